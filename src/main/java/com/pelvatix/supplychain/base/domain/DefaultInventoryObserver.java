/*
 * Failure handler for inventory calls: error code "004" gets a fixed notice put in front of the
 * server message, and other codes are left untouched.
 */
package com.pelvatix.supplychain.base.domain;

import android.text.TextUtils;

import com.pelvatix.supplychain.base.UseCaseException;

public abstract class DefaultInventoryObserver<T> extends DefaultObserver<T> {
    @Override
    protected void onFailure(UseCaseException e) {
        if (TextUtils.equals("004", e.getCode())) {
            e.setMsg("以下品项被半成品成本卡引用，且已设置禁盘，请解除以下品项的禁盘设置！\n" + e.getMsg());
        }
    }
}
