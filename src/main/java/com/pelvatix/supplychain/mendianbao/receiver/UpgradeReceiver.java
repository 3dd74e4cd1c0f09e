package com.pelvatix.supplychain.mendianbao.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelvatix.supplychain.mendianbao.manager.UpgradeManager;
import com.pelvatix.supplychain.mendianbao.model.UpdateInfo;
import com.pelvatix.supplychain.util.LogUtil;

public class UpgradeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Expects an "UpdateInfo" parcelable in the intent. The next line would fail if it were
        // absent.
        UpdateInfo updateInfo = (UpdateInfo) intent.getParcelableExtra("UpdateInfo");
        // This is set before starting, so an upgrade that already finished is passed over rather
        // than run again.
        updateInfo.setPassIfAlreadyCompleted(true);
        UpgradeManager.instance.startUpgrade(updateInfo);
        LogUtil.log("Upgrade", "收到通知点击事件：" + updateInfo);
    }
}
