/*
 * Butter Knife binding for HomeFragment: the constructor looks up each required view in the source
 * layout, assigns the fragment's fields, and wires thirteen views to the fragment's single
 * onViewClicked handler through debouncing listeners. Every clickable view is also kept in a field
 * of this object, including five the fragment holds no reference to, so unbind can reach them.
 * unbind reverses all of this once: it drops the target, nulls every fragment field it set, and
 * removes each click listener it added.
 */
package com.pelvatix.supplychain.mendianbao.businesscenter.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.businesscenter.home.view.ManagerBusinessDataTimeView;
import com.pelvatix.supplychain.mendianbao.standardmain2.view.ManagerBusinessDataView;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses a null here to detect a second call.
     */
    private HomeFragment target;

    /**
     * Thirteen clickable views, kept only so unbind can remove their listeners and let go of them.
     */
    private View viewReturnDishNum;
    private View viewReturnDishLine;
    private View viewGiftDishNum;
    private View viewGiftDishLine;
    private View viewChangeDishNum;
    private View viewChangeDishLine;
    private View viewVoidDishNum;
    private View viewVoidDishLine;
    private View viewBillAbnormal;
    private View viewReturnDishNumTitle;
    private View viewGiftDishNumTitle;
    private View viewChangeDishNumTitle;
    private View viewVoidDishNumTitle;

    /**
     * Must run on the UI thread. Each lookup fails with an exception naming the field or method if
     * its id is missing from source or has the wrong type, so the layout and the fragment must
     * agree on every id used here.
     */
    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType does lookup and cast in one call, for views that need a field but
        // no listener.
        target.mManagerBusinessDataView = Utils.findRequiredViewAsType(source, R.id.manager_business_data_view, "field 'mManagerBusinessDataView'", ManagerBusinessDataView.class);
        target.mManagerBusinessDataTimeView = Utils.findRequiredViewAsType(source, R.id.manager_business_data_time_view, "field 'mManagerBusinessDataTimeView'", ManagerBusinessDataTimeView.class);
        target.mTxtTablePer = Utils.findRequiredViewAsType(source, R.id.txt_table_per, "field 'mTxtTablePer'", TextView.class);
        target.mTxtTableSum = Utils.findRequiredViewAsType(source, R.id.txt_table_sum, "field 'mTxtTableSum'", TextView.class);
        target.mRecyclerViewTable = Utils.findRequiredViewAsType(source, R.id.recycler_view_table, "field 'mRecyclerViewTable'", RecyclerView.class);
        target.mTxtAbnormalNum = Utils.findRequiredViewAsType(source, R.id.txt_abnormal_num, "field 'mTxtAbnormalNum'", TextView.class);
        target.mTxtCounterNum = Utils.findRequiredViewAsType(source, R.id.txt_counter_num, "field 'mTxtCounterNum'", TextView.class);
        target.mTxtActualNum = Utils.findRequiredViewAsType(source, R.id.txt_actual_num, "field 'mTxtActualNum'", TextView.class);
        // One local is reused for every clickable view: each is found, cast into a fragment field
        // where it has one, recorded in a field here, then given a listener.
        View view;
        // The description names both the field and the method because this view is bound to both;
        // castView then gives the TextView type.
        view = Utils.findRequiredView(source, R.id.txt_return_dish_num, "field 'mTxtReturnDishNum' and method 'onViewClicked'");
        target.mTxtReturnDishNum = Utils.castView(view, R.id.txt_return_dish_num, "field 'mTxtReturnDishNum'", TextView.class);
        viewReturnDishNum = view;
        // DebouncingOnClickListener ignores further taps until the main thread resets it, so rapid
        // taps call onViewClicked once; all the listeners here share that gate.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every click funnels into the same onViewClicked(View), so the fragment must tell
                // sources apart by the passed view, for example by its id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_return_dish_line, "field 'mLineReturnDish' and method 'onViewClicked'");
        // Line views are stored as plain View, so no castView is needed; they still route clicks
        // to onViewClicked.
        target.mLineReturnDish = view;
        viewReturnDishLine = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Gift, change and void dishes repeat the return-dish pattern: a TextView count and a
        // plain line view, both clickable.
        view = Utils.findRequiredView(source, R.id.txt_gift_dish_num, "field 'mTxtGiftDishNum' and method 'onViewClicked'");
        target.mTxtGiftDishNum = Utils.castView(view, R.id.txt_gift_dish_num, "field 'mTxtGiftDishNum'", TextView.class);
        viewGiftDishNum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_gift_dish_line, "field 'mLineGiftDish' and method 'onViewClicked'");
        target.mLineGiftDish = view;
        viewGiftDishLine = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_change_dish_num, "field 'mTxtChangeDishNum' and method 'onViewClicked'");
        target.mTxtChangeDishNum = Utils.castView(view, R.id.txt_change_dish_num, "field 'mTxtChangeDishNum'", TextView.class);
        viewChangeDishNum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_change_dish_line, "field 'mLineChangeDish' and method 'onViewClicked'");
        target.mLineChangeDish = view;
        viewChangeDishLine = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_void_dish_num, "field 'mTxtVoidDishNum' and method 'onViewClicked'");
        target.mTxtVoidDishNum = Utils.castView(view, R.id.txt_void_dish_num, "field 'mTxtVoidDishNum'", TextView.class);
        viewVoidDishNum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_void_dish_line, "field 'mLineVoidDish' and method 'onViewClicked'");
        target.mLineVoidDish = view;
        viewVoidDishLine = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Pie chart and table layout get no listener, so unbind only nulls them.
        target.mPieChart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'mPieChart'", PieChart.class);
        target.mLinearTable = Utils.findRequiredViewAsType(source, R.id.linear_table, "field 'mLinearTable'", LinearLayout.class);
        // Clickable but not stored on the fragment: the description names only the method, and the
        // only reference lives in viewBillAbnormal.
        view = Utils.findRequiredView(source, R.id.ll_bill_abnormal, "method 'onViewClicked'");
        viewBillAbnormal = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The four title views likewise only take clicks; without their fields here unbind could
        // not reach them to remove listeners.
        view = Utils.findRequiredView(source, R.id.txt_return_dish_num_title, "method 'onViewClicked'");
        viewReturnDishNumTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_gift_dish_num_title, "method 'onViewClicked'");
        viewGiftDishNumTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_change_dish_num_title, "method 'onViewClicked'");
        viewChangeDishNumTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_void_dish_num_title, "method 'onViewClicked'");
        viewVoidDishNumTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Overriding subclasses must call this implementation.
     */
    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        // A second unbind throws instead of passing quietly, since target is cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The local copy keeps the fragment reachable for the resets below while the field already
        // marks this binding as unbound.
        this.target = null;

        // Nulls all eighteen fragment fields the constructor set, in the same order, so the
        // fragment keeps none of the bound views once its layout is gone.
        target.mManagerBusinessDataView = null;
        target.mManagerBusinessDataTimeView = null;
        target.mTxtTablePer = null;
        target.mTxtTableSum = null;
        target.mRecyclerViewTable = null;
        target.mTxtAbnormalNum = null;
        target.mTxtCounterNum = null;
        target.mTxtActualNum = null;
        target.mTxtReturnDishNum = null;
        target.mLineReturnDish = null;
        target.mTxtGiftDishNum = null;
        target.mLineGiftDish = null;
        target.mTxtChangeDishNum = null;
        target.mLineChangeDish = null;
        target.mTxtVoidDishNum = null;
        target.mLineVoidDish = null;
        target.mPieChart = null;
        target.mLinearTable = null;

        // Each anonymous listener captured the fragment, so removing it stops the view holding the
        // fragment; the field is nulled next so this binding lets go of the view as well.
        viewReturnDishNum.setOnClickListener(null);
        viewReturnDishNum = null;
        viewReturnDishLine.setOnClickListener(null);
        viewReturnDishLine = null;
        viewGiftDishNum.setOnClickListener(null);
        viewGiftDishNum = null;
        viewGiftDishLine.setOnClickListener(null);
        viewGiftDishLine = null;
        viewChangeDishNum.setOnClickListener(null);
        viewChangeDishNum = null;
        viewChangeDishLine.setOnClickListener(null);
        viewChangeDishLine = null;
        viewVoidDishNum.setOnClickListener(null);
        viewVoidDishNum = null;
        viewVoidDishLine.setOnClickListener(null);
        viewVoidDishLine = null;
        viewBillAbnormal.setOnClickListener(null);
        viewBillAbnormal = null;
        viewReturnDishNumTitle.setOnClickListener(null);
        viewReturnDishNumTitle = null;
        viewGiftDishNumTitle.setOnClickListener(null);
        viewGiftDishNumTitle = null;
        viewChangeDishNumTitle.setOnClickListener(null);
        viewChangeDishNumTitle = null;
        viewVoidDishNumTitle.setOnClickListener(null);
        viewVoidDishNumTitle = null;
    }
}
