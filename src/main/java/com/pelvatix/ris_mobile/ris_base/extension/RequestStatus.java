package com.pelvatix.ris_mobile.ris_base.extension;

import org.jetbrains.annotations.NotNull;

/**
 * 扩展数据请求接口
 */
public interface RequestStatus {

    /**
     * 请求订单加载loading状态
     */
    @NotNull()
    public abstract androidx.lifecycle.MutableLiveData<java.lang.Boolean> getLoadingState();
}
