/*
 * Fills FrozenInfoActivity's three view fields by ID lookup and clears them again on unbind. The
 * one-argument constructor searches the activity window's decor view. findRequiredViewAsType fails
 * if an ID is missing or the view has the wrong type, and it uses the quoted field description in
 * its message.
 */
package com.pelvatix.supplychain.mendianbao.app.personal.frozen;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.supplychain.base.widget.Toolbar;
import com.pelvatix.supplychain.mendianbao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FrozenInfoActivity_ViewBinding implements Unbinder {
    private FrozenInfoActivity target;

    @UiThread
    public FrozenInfoActivity_ViewBinding(FrozenInfoActivity target) {
        // Uses the whole window as the lookup root, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FrozenInfoActivity_ViewBinding(FrozenInfoActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'",
                Toolbar.class);
        target.mRVInfo = Utils.findRequiredViewAsType(source, R.id.r_v_info, "field 'mRVInfo'",
                RecyclerView.class);
        target.mSRLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'mSRLayout'",
                SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FrozenInfoActivity target = this.target;
        // A second unbind throws here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The stored reference is dropped before the fields are cleared, which marks this binding
        // as used.
        this.target = null;

        target.mToolbar = null;
        target.mRVInfo = null;
        target.mSRLayout = null;
    }
}
