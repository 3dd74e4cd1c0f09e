package com.pelvatix.supplychain.mendianbao.util;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.mendianbao.http.HttpCallBack;
import com.pelvatix.supplychain.mendianbao.http.ShopCallback;
import com.pelvatix.supplychain.mendianbao.model.ShopResult;

/**
 * Ignores results once the view is inactive, so no callback fires after it closes. Otherwise hides
 * loading if it was shown, then calls onFinish before the result.
 */
public class ShopHttpCallback extends ShopCallback {
    final HttpCallBack callback;
    final boolean showLoading;
    final ILoadView view;

    public ShopHttpCallback(ILoadView view, boolean showLoading, HttpCallBack callback) {
        this.view = view;
        this.showLoading = showLoading;
        this.callback = callback;
    }

    @Override
    public void onError(UseCaseException e) {
        if (!view.isActive())
            return;

        if (showLoading)
            view.hideLoading();
        callback.onFinish();
        // A FAIL-level error carries the ShopResult in its tag, and that result goes to
        // onErrorResult. Other levels report only the message, with code -1.
        if (e.getLevel() == UseCaseException.Level.FAIL) {
            callback.onErrorResult((ShopResult) e.getTag());
        } else {
            callback.onFailure(-1, e.getMsg());
        }
    }

    @Override
    public void onSuccess(ShopResult shopResult) {
        if (!view.isActive())
            return;

        if (showLoading)
            view.hideLoading();
        callback.onFinish();
        callback.onResult(shopResult);
    }
}
