/*
 * Singleton that reads the current store's group and organization IDs from the application
 * service's basic data on every call, holding no state of its own.
 */
package com.pelvatix.ris_mobile.order.utils;

import com.pelvatix.ris_mobile.App;

import org.jetbrains.annotations.NotNull;

/**
 * @description: 配置文件帮助类
 */
public final class ConfigHelper {

    @NotNull
    public static final ConfigHelper INSTANCE = new ConfigHelper();

    private ConfigHelper() {
    }

    public final long getGroupId() {
        return App.Companion.getService().getBasicData().store().getGroupID();
    }

    public final long getOrgId() {
        return App.Companion.getService().getBasicData().store().getOrgID();
    }

}
