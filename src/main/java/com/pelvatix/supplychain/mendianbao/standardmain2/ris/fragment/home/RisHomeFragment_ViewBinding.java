/*
 * Wires RisHomeFragment to its layout. Each view is looked up by id in source, checked against the
 * class given and stored in the fragment's field, and ten sort views get a listener that forwards
 * to onViewClicked. Each clickable view is also kept here, so that after the fragment's fields are
 * nulled, unbind can remove the view's listener and drop the view. unbind works once, and a second
 * call throws IllegalStateException.
 */
package com.pelvatix.supplychain.mendianbao.standardmain2.ris.fragment.home;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.standardmain2.view.ManagerBusinessDataTimeViewRis;
import com.pelvatix.supplychain.mendianbao.standardmain2.view.ManagerBusinessDataViewRis;

/**
 * Binds RisHomeFragment's views; each sort label and its row call onViewClicked.
 */
public class RisHomeFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is what makes a second unbind throw.
   */
  private RisHomeFragment target;
  /**
   * One reference per clickable view, used only by unbind; the five rl_ views have no fragment
   * field, so this binding is their only holder.
   */
  private View txtRankCostSortView;
  private View txtRankGrossPerSortView;
  private View rlRankCostSortView;
  private View rlRankGrossSortView;
  private View rlRankGrossPerSortView;
  private View rlRankSaleAmountSortView;
  private View rlRankSaleSortView;
  private View txtRankGrossSortView;
  private View txtRankSaleAmountSortView;
  private View txtRankSaleSortView;

  @UiThread
  public RisHomeFragment_ViewBinding(final RisHomeFragment target, View source) {
    this.target = target;

    View view;
    // These ten views are fields only, with no listener, and each must be of the class passed to
    // findRequiredViewAsType.
    target.mManagerBusinessDataViewRis = Utils.findRequiredViewAsType(source, R.id.manager_business_data_view, "field 'mManagerBusinessDataViewRis'", ManagerBusinessDataViewRis.class);
    target.mManagerBusinessDataTimeViewRis = Utils.findRequiredViewAsType(source, R.id.manager_business_data_time_view, "field 'mManagerBusinessDataTimeViewRis'", ManagerBusinessDataTimeViewRis.class);
    target.mRankRecycleView = Utils.findRequiredViewAsType(source, R.id.rank_recycleview, "field 'mRankRecycleView'", RecyclerView.class);
    target.mRadioGroupType = Utils.findRequiredViewAsType(source, R.id.rg_rank_type_tab, "field 'mRadioGroupType'", RadioGroup.class);
    target.mTxtReturnNum = Utils.findRequiredViewAsType(source, R.id.txt_return_num, "field 'mTxtReturnNum'", TextView.class);
    target.mTxtReturnNumRadio = Utils.findRequiredViewAsType(source, R.id.txt_return_num_radio, "field 'mTxtReturnNumRadio'", TextView.class);
    target.mTxtReturnAmount = Utils.findRequiredViewAsType(source, R.id.txt_return_amount, "field 'mTxtReturnAmount'", TextView.class);
    target.mTxtReturnAmountRadio = Utils.findRequiredViewAsType(source, R.id.txt_return_amount_radio, "field 'mTxtReturnAmountRadio'", TextView.class);
    target.mTxtRadioReturnAmount = Utils.findRequiredViewAsType(source, R.id.txt_radio_return_amount, "field 'mTxtRadioReturnAmount'", TextView.class);
    target.mTxtRadioReturnNum = Utils.findRequiredViewAsType(source, R.id.txt_radio_return_num, "field 'mTxtRadioReturnNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_rank_cost_sort, "field 'mTxtRankCostSort' and method 'onViewClicked'");
    target.mTxtRankCostSort = Utils.castView(view, R.id.txt_rank_cost_sort, "field 'mTxtRankCostSort'", TextView.class);
    txtRankCostSortView = view;
    // DebouncingOnClickListener drops a click that comes before the main thread has run the
    // re-enable post of the previous click; the flag is shared by all such listeners, including
    // those of other screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The fragment receives the clicked view, so it must tell a label from a row, and one sort
        // from another, by that view.
        target.onViewClicked(p0);
      }
    });
    // The id ends in _sort but the field is mTxtRankGrossPer; the pairing is set here and does not
    // follow the naming.
    view = Utils.findRequiredView(source, R.id.txt_rank_gross_per_sort, "field 'mTxtRankGrossPer' and method 'onViewClicked'");
    target.mTxtRankGrossPer = Utils.castView(view, R.id.txt_rank_gross_per_sort, "field 'mTxtRankGrossPer'", TextView.class);
    txtRankGrossPerSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The rows from here on get only a listener: the fragment never holds them and sees them only
    // as the argument of onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_rank_cost_sort, "method 'onViewClicked'");
    rlRankCostSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_rank_gross_sort, "method 'onViewClicked'");
    rlRankGrossSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_rank_gross_per_sort, "method 'onViewClicked'");
    rlRankGrossPerSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_rank_sale_amount_sort, "method 'onViewClicked'");
    rlRankSaleAmountSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_rank_sale_sort, "method 'onViewClicked'");
    rlRankSaleSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three remaining labels come after the rows but are bound like the first two, with a
    // field, a TextView check and a listener.
    view = Utils.findRequiredView(source, R.id.txt_rank_gross_sort, "field 'mTxtRankGrossSort' and method 'onViewClicked'");
    target.mTxtRankGrossSort = Utils.castView(view, R.id.txt_rank_gross_sort, "field 'mTxtRankGrossSort'", TextView.class);
    txtRankGrossSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_rank_sale_amount_sort, "field 'mTxtRankSaleAmountSort' and method 'onViewClicked'");
    target.mTxtRankSaleAmountSort = Utils.castView(view, R.id.txt_rank_sale_amount_sort, "field 'mTxtRankSaleAmountSort'", TextView.class);
    txtRankSaleAmountSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_rank_sale_sort, "field 'mTxtRankSaleSort' and method 'onViewClicked'");
    target.mTxtRankSaleSort = Utils.castView(view, R.id.txt_rank_sale_sort, "field 'mTxtRankSaleSort'", TextView.class);
    txtRankSaleSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RisHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding no longer references the fragment.
    this.target = null;

    // Fragment code that reads these fields after unbind gets null.
    target.mManagerBusinessDataViewRis = null;
    target.mManagerBusinessDataTimeViewRis = null;
    target.mTxtRankSaleSort = null;
    target.mTxtRankCostSort = null;
    target.mTxtRankSaleAmountSort = null;
    target.mTxtRankGrossSort = null;
    target.mTxtRankGrossPer = null;
    target.mRankRecycleView = null;
    target.mRadioGroupType = null;
    target.mTxtReturnNum = null;
    target.mTxtReturnNumRadio = null;
    target.mTxtReturnAmount = null;
    target.mTxtReturnAmountRadio = null;
    target.mTxtRadioReturnAmount = null;
    target.mTxtRadioReturnNum = null;

    // Each listener captures the fragment as a final local, so setting it to null stops the views
    // from keeping the fragment reachable.
    txtRankCostSortView.setOnClickListener(null);
    txtRankCostSortView = null;
    txtRankGrossPerSortView.setOnClickListener(null);
    txtRankGrossPerSortView = null;
    rlRankCostSortView.setOnClickListener(null);
    rlRankCostSortView = null;
    rlRankGrossSortView.setOnClickListener(null);
    rlRankGrossSortView = null;
    rlRankGrossPerSortView.setOnClickListener(null);
    rlRankGrossPerSortView = null;
    rlRankSaleAmountSortView.setOnClickListener(null);
    rlRankSaleAmountSortView = null;
    rlRankSaleSortView.setOnClickListener(null);
    rlRankSaleSortView = null;
    txtRankGrossSortView.setOnClickListener(null);
    txtRankGrossSortView = null;
    txtRankSaleAmountSortView.setOnClickListener(null);
    txtRankSaleAmountSortView = null;
    txtRankSaleSortView.setOnClickListener(null);
    txtRankSaleSortView = null;
  }
}
