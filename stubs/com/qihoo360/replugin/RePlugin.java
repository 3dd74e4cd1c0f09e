// Stand-in for RePlugin (com.qihoo360.replugin), the plug-in loader: a host-program stand-in.
// Loading a downloaded plug-in APK into the running app needs the loader's host framework, which
// is not here, so nothing is installed: install returns null (no plug-in) and preload loads
// nothing.
package com.qihoo360.replugin;

import android.util.Log;

import com.qihoo360.replugin.model.PluginInfo;

public class RePlugin {

    /** Installs the plug-in APK at the path; null when it was not installed. */
    public static PluginInfo install(String path) {
        Log.w("RePlugin", "no plug-in host: " + path + " not installed");
        return null;
    }

    /** Loads an installed plug-in ahead of its first use; false when it was not loaded. */
    public static boolean preload(PluginInfo pluginInfo) {
        return false;
    }
}
