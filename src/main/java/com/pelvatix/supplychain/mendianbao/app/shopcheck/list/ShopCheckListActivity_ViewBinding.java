/*
 * Binds the shop-check list screen's views into fields of a ShopCheckListActivity and routes
 * clicks on five of them to the activity's onViewClicked. The constructor looks up each view by id
 * inside a source view and casts it to the field's type. For the select-all checkbox, the receive
 * label and the three filter labels, it also keeps the view in a field of this class and attaches
 * a debounced click listener. unbind may run only once after construction: it nulls every bound
 * field on the activity and detaches the five listeners, so the activity no longer reaches the
 * views and the views no longer reach the activity.
 */
package com.pelvatix.supplychain.mendianbao.app.shopcheck.list;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;

public class ShopCheckListActivity_ViewBinding implements Unbinder {

    /**
     * Activity whose fields are filled in here; unbind sets it to null, which is how a second
     * unbind call is detected.
     */
    private ShopCheckListActivity target;
    /**
     * The clickable views are kept here, apart from the activity's fields, so that unbind can
     * still remove their listeners after it has nulled the activity's references.
     */
    private View chkAllView;
    private View txtReceiveView;
    private View txtNoInspectionView;
    private View txtHasDifferentView;
    private View txtNoDifferentView;

    @UiThread
    public ShopCheckListActivity_ViewBinding(ShopCheckListActivity target) {
        // Uses the window's decor view as the search root, so every id bound below must be
        // somewhere in the activity's view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopCheckListActivity_ViewBinding(final ShopCheckListActivity target, View source) {
        // Each lookup goes through ButterKnife's Utils, which throws when the id is absent from
        // source or the view is not of the given class. The quoted text only names the field and
        // method in that error message, so the layout must contain all twenty-two ids bound here.
        this.target = target;

        target.mRLayoutDate = Utils.findRequiredViewAsType(source, R.id.rlayout_date, "field 'mRLayoutDate'", ConstraintLayout.class);
        target.mLLayoutSupply = Utils.findRequiredViewAsType(source, R.id.ll_supply, "field 'mLLayoutSupply'", ConstraintLayout.class);
        target.mTxtInStockDate = Utils.findRequiredViewAsType(source, R.id.txt_in_stock_date, "field 'mTxtInStockDate'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", ToolbarNew.class);
        target.mTxtSupplyName = Utils.findRequiredViewAsType(source, R.id.txt_supply_name, "field 'mTxtSupplyName'", TextView.class);
        target.mImgPhone = Utils.findRequiredViewAsType(source, R.id.img_phone, "field 'mImgPhone'", ImageView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mRvCategorySmall = Utils.findRequiredViewAsType(source, R.id.rv_category_small, "field 'mRvCategorySmall'", RecyclerView.class);
        // One local is reused for each clickable view: it is found untyped first, so the same view
        // can be cast into the activity's field and also be given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.chk_all_check, "field 'mChkAllCheck' and method 'onViewClicked'");
        target.mChkAllCheck = Utils.castView(view, R.id.chk_all_check, "field 'mChkAllCheck'", CheckBox.class);
        chkAllView = view;
        // DebouncingOnClickListener ignores further clicks until the first one has been
        // dispatched, so a rapid double tap reaches onViewClicked once. All five clickable views
        // share that one handler, which tells them apart by the view it is passed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.mTxtMoney = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'mTxtMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txt_receive, "field 'mTxtReceive' and method 'onViewClicked'");
        target.mTxtReceive = Utils.castView(view, R.id.txt_receive, "field 'mTxtReceive'", TextView.class);
        txtReceiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.mTxtCount = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'mTxtCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txt_no_inspection, "field 'mTxtNoInspection' and method 'onViewClicked'");
        target.mTxtNoInspection = Utils.castView(view, R.id.txt_no_inspection, "field 'mTxtNoInspection'", TextView.class);
        txtNoInspectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.mTxtNoInspectionCount = Utils.findRequiredViewAsType(source, R.id.txt_no_inspection_count, "field 'mTxtNoInspectionCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txt_has_different, "field 'mTxtHasDifferent' and method 'onViewClicked'");
        target.mTxtHasDifferent = Utils.castView(view, R.id.txt_has_different, "field 'mTxtHasDifferent'", TextView.class);
        txtHasDifferentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.mTxtHasDifferentCount = Utils.findRequiredViewAsType(source, R.id.txt_has_different_count, "field 'mTxtHasDifferentCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txt_no_different, "field 'mTxtNoDifferent' and method 'onViewClicked'");
        target.mTxtNoDifferent = Utils.castView(view, R.id.txt_no_different, "field 'mTxtNoDifferent'", TextView.class);
        txtNoDifferentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.mTxtNoDifferentCount = Utils.findRequiredViewAsType(source, R.id.txt_no_different_count, "field 'mTxtNoDifferentCount'", TextView.class);
        // These four are bound as plain View with no type check, so any widget at these ids
        // satisfies the binding.
        target.mViewNoInspection = Utils.findRequiredView(source, R.id.view_no_inspection, "field 'mViewNoInspection'");
        target.mViewHasDifferent = Utils.findRequiredView(source, R.id.view_has_different, "field 'mViewHasDifferent'");
        target.mViewNoDifferent = Utils.findRequiredView(source, R.id.view_no_different, "field 'mViewNoDifferent'");
        target.mViewEmpty = Utils.findRequiredView(source, R.id.view_empty, "field 'mViewEmpty'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopCheckListActivity target = this.target;
        // A second unbind finds target already null and throws instead of touching views that may
        // already be gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are, so the binding counts as used from this point on.
        this.target = null;

        target.mRLayoutDate = null;
        target.mLLayoutSupply = null;
        target.mTxtInStockDate = null;
        target.mToolbar = null;
        target.mTxtSupplyName = null;
        target.mImgPhone = null;
        target.mRecyclerView = null;
        target.mRvCategorySmall = null;
        target.mChkAllCheck = null;
        target.mTxtMoney = null;
        target.mTxtReceive = null;
        target.mTxtCount = null;
        target.mTxtNoInspection = null;
        target.mTxtNoInspectionCount = null;
        target.mTxtHasDifferent = null;
        target.mTxtHasDifferentCount = null;
        target.mTxtNoDifferent = null;
        target.mTxtNoDifferentCount = null;
        target.mViewNoInspection = null;
        target.mViewHasDifferent = null;
        target.mViewNoDifferent = null;
        target.mViewEmpty = null;

        // The listeners are removed as well as the references dropped, because each anonymous
        // listener holds the activity; without this, a view that outlives the activity would keep
        // it reachable.
        chkAllView.setOnClickListener(null);
        chkAllView = null;
        txtReceiveView.setOnClickListener(null);
        txtReceiveView = null;
        txtNoInspectionView.setOnClickListener(null);
        txtNoInspectionView = null;
        txtHasDifferentView.setOnClickListener(null);
        txtHasDifferentView = null;
        txtNoDifferentView.setOnClickListener(null);
        txtNoDifferentView = null;
    }
}
