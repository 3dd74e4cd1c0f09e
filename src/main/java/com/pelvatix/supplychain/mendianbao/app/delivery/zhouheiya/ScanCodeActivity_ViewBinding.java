/*
 * Connects ScanCodeActivity's fields to the views of its layout and sends clicks on five of those
 * views to the activity's single onClick handler. The constructor looks up each view under the
 * given root and stores it on the activity. For each clickable view it also keeps the raw view
 * here and attaches a debouncing listener to it. unbind reverses this by clearing the activity's
 * fields and detaching the listeners, and it can run only once for each binding.
 */
package com.pelvatix.supplychain.mendianbao.app.delivery.zhouheiya;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;

public class ScanCodeActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind, which sets it to null and uses that null to detect a second call.
     */
    private ScanCodeActivity target;
    /**
     * These clickable views are kept so that unbind can still reach them and detach their
     * listeners after the activity's fields have been cleared.
     */
    private View mTxtSearchView;
    private View mTxtReasonView;
    private View mTxtCommitView;
    private View mImgScanView;
    private View mTxtSelectDateView;

    @UiThread
    public ScanCodeActivity_ViewBinding(ScanCodeActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScanCodeActivity_ViewBinding(final ScanCodeActivity target, View source) {
        this.target = target;

        // Each required lookup fails with an error that names the quoted field when the id is
        // absent from the layout or the view has a different type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarNew.class);
        target.mEdtSearchCode = Utils.findRequiredViewAsType(source, R.id.edt_search_code, "field 'mEdtSearchCode'", EditText.class);
        // The view is looked up once and cast separately, so the same instance can be kept for its
        // listener and later cleared in unbind.
        View view = Utils.findRequiredView(source, R.id.txt_search, "field 'mTxtSearch' and method 'onClick'");
        target.mTxtSearch = Utils.castView(view, R.id.txt_search, "field 'mTxtSearch'", TextView.class);
        mTxtSearchView = view;
        // The debouncing listener ignores a click that arrives while an earlier one is still being
        // handled, so a quick double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five clickable views share this handler, so the activity has to tell them
                // apart by the view passed in.
                target.onClick(p0);
            }
        });
        target.mTxtGoodsName = Utils.findRequiredViewAsType(source, R.id.txt_goods_name, "field 'mTxtGoodsName'", TextView.class);
        target.mTxtCode = Utils.findRequiredViewAsType(source, R.id.txt_code, "field 'mTxtCode'", TextView.class);
        target.mTxtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'mTxtDate'", TextView.class);
        target.mTxtStock = Utils.findRequiredViewAsType(source, R.id.txt_stock, "field 'mTxtStock'", TextView.class);
        target.mTxtBatchNum = Utils.findRequiredViewAsType(source, R.id.txt_batch_num, "field 'mTxtBatchNum'", TextView.class);
        target.mTxtInfo = Utils.findRequiredViewAsType(source, R.id.txt_info, "field 'mTxtInfo'", TextView.class);
        target.mTxtCount = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'mTxtCount'", EditText.class);
        view = Utils.findRequiredView(source, R.id.txt_reason, "field 'mTxtReason' and method 'onClick'");
        target.mTxtReason = Utils.castView(view, R.id.txt_reason, "field 'mTxtReason'", TextView.class);
        mTxtReasonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mEdtRemark = Utils.findRequiredViewAsType(source, R.id.edt_remark, "field 'mEdtRemark'", EditText.class);
        view = Utils.findRequiredView(source, R.id.txt_commit, "field 'mTxtCommit' and method 'onClick'");
        target.mTxtCommit = Utils.castView(view, R.id.txt_commit, "field 'mTxtCommit'", TextView.class);
        mTxtCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mCardGoods = Utils.findRequiredViewAsType(source, R.id.card_goods, "field 'mCardGoods'", CardView.class);
        view = Utils.findRequiredView(source, R.id.img_scan, "field 'mImgScan' and method 'onClick'");
        target.mImgScan = Utils.castView(view, R.id.img_scan, "field 'mImgScan'", ImageView.class);
        mImgScanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTxtLabel1 = Utils.findRequiredViewAsType(source, R.id.txt_label_1, "field 'mTxtLabel1'", TextView.class);
        target.mGroupTraceTop = Utils.findRequiredViewAsType(source, R.id.group_trace_top, "field 'mGroupTraceTop'", Group.class);
        target.mEdtBatchNum = Utils.findRequiredViewAsType(source, R.id.edt_batch_num, "field 'mEdtBatchNum'", EditText.class);
        view = Utils.findRequiredView(source, R.id.txt_select_date, "field 'mTxtSelectDate' and method 'onClick'");
        target.mTxtSelectDate = Utils.castView(view, R.id.txt_select_date, "field 'mTxtSelectDate'", TextView.class);
        mTxtSelectDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ScanCodeActivity target = this.target;
        // A second call throws here because target was already set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields removes the activity's references to its layout views.
        target.toolbar = null;
        target.mEdtSearchCode = null;
        target.mTxtSearch = null;
        target.mTxtGoodsName = null;
        target.mTxtCode = null;
        target.mTxtDate = null;
        target.mTxtStock = null;
        target.mTxtBatchNum = null;
        target.mTxtInfo = null;
        target.mTxtCount = null;
        target.mTxtReason = null;
        target.mEdtRemark = null;
        target.mTxtCommit = null;
        target.mCardGoods = null;
        target.mImgScan = null;
        target.mTxtLabel1 = null;
        target.mGroupTraceTop = null;
        target.mEdtBatchNum = null;
        target.mTxtSelectDate = null;

        // Each anonymous listener captures target, so every listener is detached before its stored
        // view is cleared.
        mTxtSearchView.setOnClickListener(null);
        mTxtSearchView = null;
        mTxtReasonView.setOnClickListener(null);
        mTxtReasonView = null;
        mTxtCommitView.setOnClickListener(null);
        mTxtCommitView = null;
        mImgScanView.setOnClickListener(null);
        mImgScanView = null;
        mTxtSelectDateView.setOnClickListener(null);
        mTxtSelectDateView = null;
    }
}
