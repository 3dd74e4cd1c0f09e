/*
 * Declares one contract: build a non-null map of string request parameters from a given
 * CoreContext.
 */
package com.pelvatix.ris_mobile.ris_core.basicdata;

/**
 * 请求公共参数接口
 */
public interface BaseParams {
    @org.jetbrains.annotations.NotNull()
    public abstract java.util.Map<java.lang.String, java.lang.String> buildOnlineParams(@org.jetbrains.annotations.NotNull()
    com.pelvatix.ris_mobile.ris_core.CoreContext coreContext);
}
