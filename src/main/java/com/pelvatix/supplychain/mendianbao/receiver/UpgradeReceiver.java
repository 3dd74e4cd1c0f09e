package com.pelvatix.supplychain.mendianbao.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelvatix.supplychain.mendianbao.manager.UpgradePluginManager;
import com.pelvatix.supplychain.mendianbao.model.UpdatePluginInfo;
import com.pelvatix.supplychain.util.LogUtil;

public class UpgradeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Expects the "UpdatePluginInfo" parcelable that UpgradePluginManager puts on the
        // download notification's intent. The next line would fail if it were absent.
        UpdatePluginInfo updateInfo = (UpdatePluginInfo) intent.getParcelableExtra("UpdatePluginInfo");
        // The download task is built with setPassIfAlreadyCompleted(true), so an upgrade that
        // already finished is passed over rather than run again.
        UpgradePluginManager.instance.startUpgradeService(updateInfo);
        LogUtil.log("Upgrade", "收到通知点击事件：" + updateInfo);
    }
}
