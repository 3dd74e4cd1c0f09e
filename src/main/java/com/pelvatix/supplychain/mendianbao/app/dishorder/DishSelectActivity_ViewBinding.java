/*
 * Binds DishSelectActivity's view fields for ButterKnife. ButterKnife.bind in onCreate creates it,
 * and each field is found by id under a root view. unbind nulls those fields and can run once.
 */
package com.pelvatix.supplychain.mendianbao.app.dishorder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;

public class DishSelectActivity_ViewBinding implements Unbinder {
    private DishSelectActivity target;

    @UiThread
    public DishSelectActivity_ViewBinding(DishSelectActivity target) {
        // Uses the window's decor view as the root, so the whole content view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DishSelectActivity_ViewBinding(DishSelectActivity target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field name if the id is missing or the view has
        // another type. The activity never sees a null or mis-typed view.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarNew.class);
        target.parentRv = Utils.findRequiredViewAsType(source, R.id.parent_rv, "field 'parentRv'", RecyclerView.class);
        target.childRv = Utils.findRequiredViewAsType(source, R.id.child_rv, "field 'childRv'", RecyclerView.class);
        target.dataRv = Utils.findRequiredViewAsType(source, R.id.data_rv, "field 'dataRv'", LinearLayout.class);
        target.dishNumTv = Utils.findRequiredViewAsType(source, R.id.dish_num_tv, "field 'dishNumTv'", TextView.class);
        target.confirmTv = Utils.findRequiredViewAsType(source, R.id.confirm_tv, "field 'confirmTv'", TextView.class);
        target.belowLl = Utils.findRequiredViewAsType(source, R.id.below_ll, "field 'belowLl'", RelativeLayout.class);
        target.dataRl = Utils.findRequiredViewAsType(source, R.id.dataRl, "field 'dataRl'", RelativeLayout.class);
        // This field is bound to the empty_tips id, not an id matching its own name.
        target.emptyRl = Utils.findRequiredViewAsType(source, R.id.empty_tips, "field 'emptyRl'", RelativeLayout.class);
        target.mCLayoutSearchParent = Utils.findRequiredViewAsType(source, R.id.clayout_search_parent, "field 'mCLayoutSearchParent'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DishSelectActivity target = this.target;
        // The target is cleared first, so a second unbind throws rather than nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.parentRv = null;
        target.childRv = null;
        target.dataRv = null;
        target.dishNumTv = null;
        target.confirmTv = null;
        target.belowLl = null;
        target.dataRl = null;
        target.emptyRl = null;
        target.mCLayoutSearchParent = null;
    }
}
