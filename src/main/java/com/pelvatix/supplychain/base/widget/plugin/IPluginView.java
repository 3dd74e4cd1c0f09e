/*
 * The base for filter plugin rows. Subclasses implement onShow, onHide, reset and setSelected,
 * which writes the row's value into a PluginWindow.Selected. The ILoadView loading, dialog, toast,
 * owner and active calls are all forwarded to the hosting context.
 */
package com.pelvatix.supplychain.base.widget.plugin;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.UseCaseException;

public abstract class IPluginView extends FrameLayout implements ILoadView {

    protected ILoadView mLoadView;
    protected String mKey;

    public IPluginView(Context context) {
        this(context, null);
    }

    public IPluginView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IPluginView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The context must itself implement ILoadView; building any plugin view with another
        // context throws in the constructor.
        if (context instanceof ILoadView) {
            mLoadView = (ILoadView) context;
        } else {
            throw new RuntimeException("plugin view context must is ILoadView");
        }
    }

    public abstract void onShow();

    public abstract void onHide();

    public abstract void setSelected(PluginWindow.Selected selected);

    public abstract void reset();

    public void setKey(String key) {
        this.mKey = key;
    }

    public String getKey() {
        // Without setKey the key is the runtime class's simple name, such as "FlowPluginView",
        // which subclasses compare against to tell that no label was given.
        return mKey == null ? getClass().getSimpleName() : mKey;
    }

    @Override
    public void showLoading() {
        mLoadView.showLoading();
    }

    @Override
    public void hideLoading() {
        mLoadView.hideLoading();
    }

    @Override
    public void showDialog(UseCaseException e) {
        mLoadView.showDialog(e);
    }

    @Override
    public LifecycleOwner getOwner() {
        return mLoadView.getOwner();
    }

    @Override
    public void showToast(String msg) {
        mLoadView.showToast(msg);
    }

    @Override
    public boolean isActive() {
        return mLoadView.isActive();
    }
}
