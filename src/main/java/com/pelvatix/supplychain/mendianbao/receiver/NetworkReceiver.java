/*
 * Checks connectivity whenever the broadcast arrives and shows a "no network" toast when the link
 * is unusable; it shows nothing when the link is fine. Wi-Fi counts only while connected, and
 * mobile data counts only while connected and not roaming.
 */
package com.pelvatix.supplychain.mendianbao.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.pelvatix.supplychain.util.ToastUtils;

public class NetworkReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The service name strings are the values of Context.CONNECTIVITY_SERVICE and
        // Context.TELEPHONY_SERVICE.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Disabled background data is treated the same as having no active network.
        if (activeNetworkInfo == null || !connectivityManager.getBackgroundDataSetting()) {
            ToastUtils.show(context, "无网络连接");
            return;
        }
        int type = activeNetworkInfo.getType();
        // Type 1 is ConnectivityManager.TYPE_WIFI and type 0 is TYPE_MOBILE, so any other type
        // (for example Ethernet), or mobile data while roaming, is reported as no connection.
        if (type != 1) {
            if (type != 0 || telephonyManager.isNetworkRoaming()) {
                ToastUtils.show(context, "无网络连接");
                return;
            }
            if (!activeNetworkInfo.isConnected()) {
                ToastUtils.show(context, "无网络连接");
            }
        } else if (!activeNetworkInfo.isConnected()) {
            ToastUtils.show(context, "无网络连接");
        }
    }
}
