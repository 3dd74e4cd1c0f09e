// Stand-in for RePlugin (com.qihoo360.replugin), the plug-in loader: an installed plug-in. The
// stand-in loader installs none, and the project reads none of its members.
package com.qihoo360.replugin.model;

public class PluginInfo {
}
