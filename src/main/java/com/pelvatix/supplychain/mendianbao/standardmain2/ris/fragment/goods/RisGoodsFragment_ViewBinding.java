/*
 * Connects RisGoodsFragment to its inflated layout. The constructor looks up each required view by
 * id, assigns the fragment's view fields, and gives every clickable view a debouncing listener
 * that forwards to onViewClicked. It keeps each view that has a listener so unbind can detach
 * them. unbind clears the fragment's fields and these listeners, and it may be called only once
 * per instance.
 */
package com.pelvatix.supplychain.mendianbao.standardmain2.ris.fragment.goods;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.supplychain.base.widget.ClearEditText;
import com.pelvatix.supplychain.mendianbao.R;

public class RisGoodsFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private RisGoodsFragment target;

    /**
     * These views back fields and also carry click listeners. They are kept so unbind can detach
     * the listeners.
     */
    private View typeSelectView;
    private View shopSelectView;
    private View saleSortView;
    private View costSortView;
    private View saleAmountSortView;
    private View grossSortView;
    private View grossPerSortView;
    private View collectGoodsView;
    /**
     * These row views have no fragment field and exist only as extra click targets for the five
     * sort columns.
     */
    private View saleSortRow;
    private View costSortRow;
    private View saleAmountSortRow;
    private View grossSortRow;
    private View grossPerSortRow;

    /**
     * Each findRequiredView call throws if the id is missing from the layout. The description
     * string names the field or method in that error.
     */
    @UiThread
    public RisGoodsFragment_ViewBinding(RisGoodsFragment target, View source) {
        this.target = target;

        // The view is checked against RecyclerView before it is assigned.
        target.mRankRecycleView = Utils.findRequiredViewAsType(source, R.id.recyle_view_goods_rank, "field 'mRankRecycleView'", RecyclerView.class);
        // A single lookup serves both as the mTxtTypeSelect field, through castView, and as a
        // click target.
        View viewTypeSelect = Utils.findRequiredView(source, R.id.txt_rank_type_select, "field 'mTxtTypeSelect' and method 'onViewClicked'");
        target.mTxtTypeSelect = Utils.castView(viewTypeSelect, R.id.txt_rank_type_select, "field 'mTxtTypeSelect'", TextView.class);
        typeSelectView = viewTypeSelect;
        // DebouncingOnClickListener ignores further clicks until its posted reset runs, so a fast
        // double tap reaches onViewClicked once.
        viewTypeSelect.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The search field gets no click listener here. Its key listener is set in the fragment's
        // initView.
        target.mCETSearchGoods = Utils.findRequiredViewAsType(source, R.id.cet_search_goods, "field 'mCETSearchGoods'", ClearEditText.class);
        View viewShopSelect = Utils.findRequiredView(source, R.id.txt_shop_select, "field 'mTxtShopSelect' and method 'onViewClicked'");
        target.mTxtShopSelect = Utils.castView(viewShopSelect, R.id.txt_shop_select, "field 'mTxtShopSelect'", TextView.class);
        shopSelectView = viewShopSelect;
        viewShopSelect.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View viewSaleSort = Utils.findRequiredView(source, R.id.txt_rank_sale_sort, "field 'mTxtRankSaleSort' and method 'onViewClicked'");
        target.mTxtRankSaleSort = Utils.castView(viewSaleSort, R.id.txt_rank_sale_sort, "field 'mTxtRankSaleSort'", TextView.class);
        saleSortView = viewSaleSort;
        viewSaleSort.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View viewCostSort = Utils.findRequiredView(source, R.id.txt_rank_cost_sort, "field 'mTxtRankCostSort' and method 'onViewClicked'");
        target.mTxtRankCostSort = Utils.castView(viewCostSort, R.id.txt_rank_cost_sort, "field 'mTxtRankCostSort'", TextView.class);
        costSortView = viewCostSort;
        viewCostSort.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View viewSaleAmountSort = Utils.findRequiredView(source, R.id.txt_rank_sale_amount_sort, "field 'mTxtRankSaleAmountSort' and method 'onViewClicked'");
        target.mTxtRankSaleAmountSort = Utils.castView(viewSaleAmountSort, R.id.txt_rank_sale_amount_sort, "field 'mTxtRankSaleAmountSort'", TextView.class);
        saleAmountSortView = viewSaleAmountSort;
        viewSaleAmountSort.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View viewGrossSort = Utils.findRequiredView(source, R.id.txt_rank_gross_sort, "field 'mTxtRankGrossSort' and method 'onViewClicked'");
        target.mTxtRankGrossSort = Utils.castView(viewGrossSort, R.id.txt_rank_gross_sort, "field 'mTxtRankGrossSort'", TextView.class);
        grossSortView = viewGrossSort;
        viewGrossSort.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View viewGrossPerSort = Utils.findRequiredView(source, R.id.txt_rank_gross_per_sort, "field 'mTxtRankGrossPer' and method 'onViewClicked'");
        target.mTxtRankGrossPer = Utils.castView(viewGrossPerSort, R.id.txt_rank_gross_per_sort, "field 'mTxtRankGrossPer'", TextView.class);
        grossPerSortView = viewGrossPerSort;
        viewGrossPerSort.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The checkbox is bound only as a field, and its checked-change listener is set in
        // initView.
        target.mCbCollect = Utils.findRequiredViewAsType(source, R.id.cb_collect, "field 'mCbCollect'", CheckBox.class);
        // The collect icon has no field and is bound only for its click, which opens the
        // collected-goods screen.
        View viewGoodCollect = Utils.findRequiredView(source, R.id.iv_collect_goods, "method 'onViewClicked'");
        collectGoodsView = viewGoodCollect;
        viewGoodCollect.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Clicks on these rows reach the same onViewClicked cases as their labels, so the whole
        // row works as the sort control.
        View viewSaleSortRow = Utils.findRequiredView(source, R.id.rl_rank_sale_sort, "method 'onViewClicked'");
        saleSortRow = viewSaleSortRow;
        viewSaleSortRow.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View viewCostSortRow = Utils.findRequiredView(source, R.id.rl_rank_cost_sort, "method 'onViewClicked'");
        costSortRow = viewCostSortRow;
        viewCostSortRow.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View viewSaleAmountSortRow = Utils.findRequiredView(source, R.id.rl_rank_sale_amount_sort, "method 'onViewClicked'");
        saleAmountSortRow = viewSaleAmountSortRow;
        viewSaleAmountSortRow.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View viewGrossSortRow = Utils.findRequiredView(source, R.id.rl_rank_gross_sort, "method 'onViewClicked'");
        grossSortRow = viewGrossSortRow;
        viewGrossSortRow.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View viewGrossPerSortRow = Utils.findRequiredView(source, R.id.rl_rank_gross_per_sort, "method 'onViewClicked'");
        grossPerSortRow = viewGrossPerSortRow;
        viewGrossPerSortRow.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * The steps run in this order: the null-target guard, clearing the fragment's fields, then
     * detaching listeners and dropping the kept view references.
     */
    @Override
    @CallSuper
    public void unbind() {
        RisGoodsFragment target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before any other work makes a repeated call detectable.
        this.target = null;

        // After this, the fragment's view fields are null, so code that still runs and uses them
        // would throw a NullPointerException.
        target.mRankRecycleView = null;
        target.mTxtTypeSelect = null;
        target.mCETSearchGoods = null;
        target.mTxtShopSelect = null;
        target.mTxtRankSaleSort = null;
        target.mTxtRankCostSort = null;
        target.mTxtRankSaleAmountSort = null;
        target.mTxtRankGrossSort = null;
        target.mTxtRankGrossPer = null;
        target.mCbCollect = null;

        // Removing the listeners means the views no longer hold anonymous listeners that reference
        // the fragment.
        typeSelectView.setOnClickListener(null);
        typeSelectView = null;
        shopSelectView.setOnClickListener(null);
        shopSelectView = null;
        saleSortView.setOnClickListener(null);
        saleSortView = null;
        costSortView.setOnClickListener(null);
        costSortView = null;
        saleAmountSortView.setOnClickListener(null);
        saleAmountSortView = null;
        grossSortView.setOnClickListener(null);
        grossSortView = null;
        grossPerSortView.setOnClickListener(null);
        grossPerSortView = null;
        collectGoodsView.setOnClickListener(null);
        collectGoodsView = null;
        saleSortRow.setOnClickListener(null);
        saleSortRow = null;
        costSortRow.setOnClickListener(null);
        costSortRow = null;
        saleAmountSortRow.setOnClickListener(null);
        saleAmountSortRow = null;
        grossSortRow.setOnClickListener(null);
        grossSortRow = null;
        grossPerSortRow.setOnClickListener(null);
        grossPerSortRow = null;
    }
}
