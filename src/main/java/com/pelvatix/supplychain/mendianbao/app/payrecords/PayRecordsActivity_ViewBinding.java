package com.pelvatix.supplychain.mendianbao.app.payrecords;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;

/**
 * Assigns the activity's view fields from layout ids. Each required lookup throws if a view is
 * missing or has the wrong type.
 */
public class PayRecordsActivity_ViewBinding implements Unbinder {
    private PayRecordsActivity activity;

    @UiThread
    public PayRecordsActivity_ViewBinding(PayRecordsActivity activity) {
        // Binds against the window's decor view, so it is only valid after setContentView has run.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public PayRecordsActivity_ViewBinding(PayRecordsActivity activity, View source) {
        this.activity = activity;

        activity.toolbarNew = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbarNew'", ToolbarNew.class);
        activity.periodTv = Utils.findRequiredViewAsType(source, R.id.periodTv, "field 'periodTv'", TextView.class);
        activity.totalPayAmountTv = Utils.findRequiredViewAsType(source, R.id.totalPayAmountTv, "field 'totalPayAmountTv'", TextView.class);
        activity.payRecordRv = Utils.findRequiredViewAsType(source, R.id.payRecordRv, "field 'payRecordRv'", RecyclerView.class);
        activity.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PayRecordsActivity target = activity;
        // The activity reference is cleared on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The reference is cleared before the fields are nulled, so any further unbind fails
        // immediately.
        activity = null;

        target.toolbarNew = null;
        target.periodTv = null;
        target.totalPayAmountTv = null;
        target.payRecordRv = null;
        target.emptyView = null;
    }
}
