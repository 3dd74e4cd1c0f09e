/*
 * Process entry point whose onCreate runs its setup in a fixed order before any activity opens. It
 * stores the instance for getAppContext, and initialises GlobalPreference first because the host
 * choice is read from it. Then come App, the HTTP hosts, the DAO session and logging. The
 * route-table names are written into ARouter's cache before ARouter.init reads that cache, and
 * finally lifecycle callbacks start feeding MDBApp's activity list.
 */
package com.pelvatix.supplychain.mendianbao;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.Consts;
import com.pelvatix.supplychain.App;
import com.pelvatix.supplychain.base.GlobalPreference;
import com.pelvatix.supplychain.base.config.HttpConfig;
import com.pelvatix.supplychain.base.util.ElkLog;
import com.pelvatix.supplychain.base.DaoSessionManager;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;

/**
 * The store app's Application: sets up preferences, the base module's handles, the hosts of the
 * environment last chosen, the router and the stack of live activities before any screen opens.
 */
public class MDBApplication extends Application {
    /**
     * WeChat open-platform id used for sharing; none is configured in this build.
     */
    public static String wechatAppId;

    private static MDBApplication sInstance;

    public static Context getAppContext() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so getAppContext works for anything the later setup steps call.
        sInstance = this;
        GlobalPreference.init(this);
        App.init(this);
        // Reads the stored "env" key with HttpConfig.ENV.SCM as the default, so a first run uses
        // those hosts; this needs GlobalPreference.init above.
        HttpConfig.initHost((String) GlobalPreference.getParam("env", HttpConfig.ENV.SCM));
        DaoSessionManager.init(this);
        ElkLog.init(new ElkLog.Config());
        // Must run before ARouter.init, so the cache entries it writes are in place when init
        // loads the routes.
        keepRouteTables();
        ARouter.init(this);
        // Only the create and destroy callbacks forward to MDBApp; the others are empty.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                MDBApp.onActivityCreated(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                MDBApp.onActivityDestroyed(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    /**
     * On a phone ARouter finds its route tables by scanning the installed APK's dex files and
     * keeps their names in its cache; here the classes lie in class folders, which ARouter can't
     * scan, so their names are put in that cache for ARouter.init to load.
     */
    private void keepRouteTables() {
        Set<String> tables = new HashSet<>();
        try {
            // Turns the package name into a resource path, for example "a.b.c" into "a/b/c", for
            // getResources.
            String folder = Consts.ROUTE_ROOT_PAKCAGE.replace('.', '/');
            Enumeration<URL> urls = getClassLoader().getResources(folder);
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                // Only file: URLs are listed; a jar or any other URL gives null and adds no names.
                String[] names = "file".equals(url.getProtocol()) ? new File(url.toURI()).list() : null;
                for (String name : names == null ? new String[0] : names) {
                    if (name.endsWith(".class")) {
                        // Strips ".class" (six characters) and puts the package in front, so
                        // "Foo.class" becomes the package plus ".Foo"; entries that are not class
                        // files are ignored.
                        tables.add(Consts.ROUTE_ROOT_PAKCAGE + "." + name.substring(0, name.length() - 6));
                    }
                }
            }
            // The installed package's version name and code are stored next to the name set, under
            // ARouter's cache keys.
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, MODE_PRIVATE).edit()
                    .putStringSet(Consts.AROUTER_SP_KEY_MAP, tables)
                    .putString(Consts.LAST_VERSION_NAME, info.versionName)
                    .putInt(Consts.LAST_VERSION_CODE, info.versionCode)
                    .apply();
        } catch (IOException | URISyntaxException | PackageManager.NameNotFoundException e) {
            // Any of these failures aborts onCreate with an IllegalStateException instead of
            // continuing without the cache write.
            throw new IllegalStateException("route tables", e);
        }
    }
}
