/*
 * Binds the purchase detail activity's views to its fields and releases them again. The
 * constructor looks up each required view by id under a root view, checks its type and assigns it
 * to the activity's field. `unbind()` nulls the same fields and marks the binding as cleared, so
 * it must run at most once after construction. The one-argument constructor searches the
 * activity's whole window.
 */
package com.pelvatix.supplychain.mendianbao.app.purdclist.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.supplychain.base.widget.Toolbar;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.widget.RightTextView;

public class PurDcDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until `unbind()`; null means the bindings have already been
     * cleared.
     */
    private PurDcDetailActivity target;

    @UiThread
    public PurDcDetailActivity_ViewBinding(PurDcDetailActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be
        // set, or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PurDcDetailActivity_ViewBinding(PurDcDetailActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent or the view is not the given class; the
        // quoted field text is used only in that error message.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.tvOrderSupply = Utils.findRequiredViewAsType(source, R.id.tv_order_supply, "field 'tvOrderSupply'", TextView.class);
        target.ivPlatformSupply = Utils.findRequiredViewAsType(source, R.id.iv_platform_supply, "field 'ivPlatformSupply'", ImageView.class);
        target.tvCreateBy = Utils.findRequiredViewAsType(source, R.id.tv_create_by, "field 'tvCreateBy'", TextView.class);
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
        target.tvOrderArrive = Utils.findRequiredViewAsType(source, R.id.tv_order_arrive, "field 'tvOrderArrive'", TextView.class);
        target.createTime = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'createTime'", TextView.class);
        target.goodsTotal = Utils.findRequiredViewAsType(source, R.id.goods_total, "field 'goodsTotal'", TextView.class);
        target.tvConsultText = Utils.findRequiredViewAsType(source, R.id.tv_consult_text, "field 'tvConsultText'", TextView.class);
        target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
        // The `list_view` id is bound to the `RecyclerView` field, so the layout element must be a
        // `RecyclerView`, whatever its id suggests.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
        // Delete, edit, examine and reject use `RightTextView`, so changing those layout elements
        // to plain `TextView` breaks binding.
        target.mTxtDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'mTxtDelete'", RightTextView.class);
        target.mTxtEdit = Utils.findRequiredViewAsType(source, R.id.btn_edit, "field 'mTxtEdit'", RightTextView.class);
        target.mTxtApproval = Utils.findRequiredViewAsType(source, R.id.txt_approval, "field 'mTxtApproval'", TextView.class);
        // The `btn_commit` id feeds `mTxtAudit`, so ids and field names don't pair by name here.
        target.mTxtAudit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'mTxtAudit'", TextView.class);
        target.mTxtUpdate = Utils.findRequiredViewAsType(source, R.id.txt_update, "field 'mTxtUpdate'", TextView.class);
        target.mTxtExamine = Utils.findRequiredViewAsType(source, R.id.btn_examine, "field 'mTxtExamine'", RightTextView.class);
        target.mTxtReject = Utils.findRequiredViewAsType(source, R.id.txt_reject, "field 'mTxtReject'", RightTextView.class);
        target.bottomParent = Utils.findRequiredViewAsType(source, R.id.bottom_parent, "field 'bottomParent'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PurDcDetailActivity target = this.target;
        // Calling `unbind()` a second time throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binder drops its own reference first, so a repeat call sees null and fails at the
        // check above.
        this.target = null;

        // Nulling every field drops the activity's references to its views; the activity must not
        // use these fields after unbinding.
        target.mToolbar = null;
        target.tvOrderSupply = null;
        target.ivPlatformSupply = null;
        target.tvCreateBy = null;
        target.tvOrderNo = null;
        target.tvOrderArrive = null;
        target.createTime = null;
        target.goodsTotal = null;
        target.tvConsultText = null;
        target.totalPrice = null;
        target.recyclerView = null;
        target.mTxtDelete = null;
        target.mTxtEdit = null;
        target.mTxtApproval = null;
        target.mTxtAudit = null;
        target.mTxtUpdate = null;
        target.mTxtExamine = null;
        target.mTxtReject = null;
        target.bottomParent = null;
    }
}
