/*
 * Hands the push service its connection settings through Tray preferences, then starts it. The
 * user id and token are copied when init runs, so a change of user needs another init call.
 */
package com.pelvatix.supplychain.mendianbao.manager;

import android.content.Context;
import android.content.Intent;

import com.pelvatix.supplychain.base.config.HttpConfig;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.push.PushService;

import net.grandcentrix.tray.AppPreferences;

/**
 * 推送：登录用户加载后，把推送连接信息交给 PushService 并启动它。
 */
public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /**
     * Saves what PushService reads on each start (isConnect, host, userID, userToken) for the
     * current user, then starts the service, which connects with them.
     */
    public void init(Context context) {
        AppPreferences preferences = new AppPreferences(context);
        // A null WSHOST is stored as an empty host rather than left unset.
        preferences.put("host", HttpConfig.WSHOST == null ? "" : HttpConfig.WSHOST);
        preferences.put("userID", parseUserId(UserConfig.getUserIdInternal()));
        preferences.put("userToken", UserConfig.accessToken());
        preferences.put("isConnect", true);
        context.startService(new Intent(context, PushService.class));
    }

    private static long parseUserId(String userId) {
        try {
            // A null or non-numeric id is stored as 0, since parseLong throws
            // NumberFormatException for both.
            return Long.parseLong(userId);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
