/*
 * Background worker that reads an UpdatePluginInfo parcelable from each incoming intent and passes
 * it to the shared UpgradePluginManager to download; IntentService runs these intents one at a
 * time on its own worker thread.
 */
package com.pelvatix.supplychain.mendianbao.service;

import android.app.IntentService;
import android.content.Intent;
import androidx.annotation.Nullable;

import com.pelvatix.supplychain.mendianbao.manager.UpgradePluginManager;
import com.pelvatix.supplychain.mendianbao.model.UpdatePluginInfo;

public class UpgradePluginService extends IntentService {

    public UpgradePluginService() {
        // The name given here becomes the worker thread's name.
        super("downloadPlugin");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        UpdatePluginInfo plugin = intent.getParcelableExtra("UpdatePluginInfo");
        UpgradePluginManager.instance.downloadPlugin(plugin);
    }

}
