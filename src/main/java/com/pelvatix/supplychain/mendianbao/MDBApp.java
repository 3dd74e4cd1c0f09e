/*
 * Static, process-wide registry of activities with two lists: sActivities, fed by MDBApplication's
 * lifecycle callbacks, and sFlow, fed by screens that call addActivity. onActivityDestroyed
 * removes an activity from both lists, so a destroyed flow screen does not stay in sFlow. The
 * session-end entry points all lead to logout, and installApk leads to restartApp, which closes
 * every screen and relaunches the splash.
 */
package com.pelvatix.supplychain.mendianbao;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.pelvatix.supplychain.base.config.UserConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * The store app's process-wide actions: the activity stacks, signing out when the session ends,
 * restarting, and handing a downloaded update to the installer.
 */
public class MDBApp {
    /**
     * Every live activity, kept by MDBApplication's lifecycle callbacks.
     */
    private static final List<Activity> sActivities = new ArrayList<>();
    /**
     * The activities of one flow, added by the flow's screens and closed together by
     * finishActivities.
     */
    private static final List<Activity> sFlow = new ArrayList<>();

    private MDBApp() {
    }

    static void onActivityCreated(Activity activity) {
        sActivities.add(activity);
    }

    static void onActivityDestroyed(Activity activity) {
        sActivities.remove(activity);
        sFlow.remove(activity);
    }

    public static void addActivity(Activity activity) {
        sFlow.add(activity);
    }

    public static void finishActivities() {
        // Loops over a copy, so the list can change while screens are being finished without
        // breaking the loop; clear then drops every entry at once.
        for (Activity activity : new ArrayList<>(sFlow)) {
            activity.finish();
        }
        sFlow.clear();
    }

    public static void finishAllActivities() {
        // Also loops over a copy; sActivities is not cleared here, and entries leave only as each
        // activity's destroy callback arrives.
        for (Activity activity : new ArrayList<>(sActivities)) {
            activity.finish();
        }
    }

    /**
     * Signs out: the login screen opens and the stored user is cleared (UserConfig.logoff).
     */
    public static void logout() {
        UserConfig.logoff();
    }

    /**
     * onLoginExpired, handleLoginExpired and relogin all do exactly what logout does.
     */
    public static void onLoginExpired() {
        logout();
    }

    public static void handleLoginExpired() {
        logout();
    }

    public static void relogin() {
        logout();
    }

    /**
     * Closes every screen and starts again from the splash screen, the launcher (named, so that
     * this class builds before the screens).
     */
    public static void restartApp() {
        Context context = MDBApplication.getAppContext();
        // Every screen is finished before the restart. FLAG_ACTIVITY_NEW_TASK is needed because
        // the context is the application rather than an activity, and CLEAR_TASK drops whatever
        // remains of the old task.
        finishAllActivities();
        String splash = MDBApp.class.getPackage().getName() + ".SplashActivity";
        context.startActivity(new Intent().setClassName(context, splash)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    /**
     * Called once the upgrade progress ends and the chosen version is stored per user: no package
     * is downloaded in this flow, so the version takes effect by starting the app again.
     */
    public static void installApk(Context context) {
        restartApp();
    }
}
