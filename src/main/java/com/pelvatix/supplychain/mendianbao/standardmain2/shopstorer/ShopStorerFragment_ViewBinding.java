/*
 * Connects a store dashboard fragment's layout to its view fields and click handling, using
 * ButterKnife. The constructor looks up each required view in the inflated source by resource id,
 * stores it in a field of the fragment, and attaches a debouncing click listener to the views that
 * react to taps. Every listener forwards to the same onViewClicked method on the fragment. The
 * binder keeps its own references to the clickable views so that unbind can detach their listeners
 * after the fragment's fields have been cleared. unbind may run once per binding.
 */
package com.pelvatix.supplychain.mendianbao.standardmain2.shopstorer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.widget.CircleImageView;

/**
 * Holds the bound fragment plus one reference per clickable view; the fragment's own fields cover
 * the views it reads, while these fields exist only so the listeners can be removed later.
 */
public class ShopStorerFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null and uses that as its "already
   * unbound" marker.
   */
  private ShopStorerFragment target;

  /**
   * Each view field below holds the same object that received a click listener in the constructor,
   * kept so unbind can pass null to setOnClickListener on it.
   */
  private View viewIconPerson;

  private View viewTxtOpenAll;

  private View viewTxtSelect;

  private View viewTxtSelectTrend;

  private View viewRlStockDown;

  private View viewRlStockUp;

  private View viewRlExpiration;

  private View viewRlReviewed;

  private View viewRlSendWait;

  private View viewRlMobileOrder;

  private View viewRlMobileSearch;

  /**
   * This and the views after it have no matching fragment field, so this binder field is the only
   * reference through which their listeners can be removed.
   */
  private View viewIvMessage;

  private View viewRlOrder;

  private View viewRlInspect;

  private View viewRlInventory;

  private View viewRlReviewWait;

  private View viewRlReviewing;

  private View viewRlInspectWait;

  private View viewRlRejected;

  private View viewRlExamWait;

  private View viewRlInAmount;

  /**
   * Must be called on the main thread with a source view that already contains every id listed
   * below. Any missing id or wrong view type throws at once, so the layout and these lookups have
   * to change together.
   */
  @UiThread
  public ShopStorerFragment_ViewBinding(final ShopStorerFragment target, View source) {
    this.target = target;

    // Reused scratch variable for each clickable view, so it can be both cast into a fragment
    // field and kept in a binder field.
    View view;
    // findRequiredViewAsType looks the id up and casts in one step. It throws
    // IllegalStateException, naming the quoted field, when the view is absent or of another class.
    target.mTxtWeather = Utils.findRequiredViewAsType(source, R.id.txt_weather, "field 'mTxtWeather'", TextView.class);
    // The description string names both the field and the method so that a failure message points
    // at both bindings that depend on this id.
    view = Utils.findRequiredView(source, R.id.icon_person, "field 'mIconPerson' and method 'onViewClicked'");
    // castView checks the already-found view against CircleImageView. A layout that uses a plain
    // ImageView here fails at bind time rather than at first use.
    target.mIconPerson = Utils.castView(view, R.id.icon_person, "field 'mIconPerson'", CircleImageView.class);
    viewIconPerson = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending on the main thread, so rapid double taps reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener captures the constructor's final target parameter, not
        // this.target. Nulling the field in unbind does not silence it, which is why unbind also
        // detaches the listener.
        target.onViewClicked(v);
      }
    });
    // Plain lookups such as this one only fill a fragment field and attach no listener, so unbind
    // clears the field but has no binder reference to release.
    target.mTxtInspectNum = Utils.findRequiredViewAsType(source, R.id.txt_inspect_num, "field 'mTxtInspectNum'", TextView.class);
    target.mTxtInventoryNum = Utils.findRequiredViewAsType(source, R.id.txt_inventory_num, "field 'mTxtInventoryNum'", TextView.class);
    target.mTxtStockDown = Utils.findRequiredViewAsType(source, R.id.txt_stock_down, "field 'mTxtStockDown'", TextView.class);
    target.mTxtStockUp = Utils.findRequiredViewAsType(source, R.id.txt_stock_up, "field 'mTxtStockUp'", TextView.class);
    target.mTxtExpiration = Utils.findRequiredViewAsType(source, R.id.txt_expiration, "field 'mTxtExpiration'", TextView.class);
    // The fragment receives the RecyclerView here; no adapter or layout manager is set by this
    // binding.
    target.mRecycleIcon = Utils.findRequiredViewAsType(source, R.id.recycler_icon, "field 'mRecycleIcon'", RecyclerView.class);
    // Same find, cast, remember and listen sequence as the person icon; the view is kept in
    // viewTxtOpenAll for unbind.
    view = Utils.findRequiredView(source, R.id.txt_open_all, "field 'mTxtOpenAll' and method 'onViewClicked'");
    target.mTxtOpenAll = Utils.castView(view, R.id.txt_open_all, "field 'mTxtOpenAll'", TextView.class);
    viewTxtOpenAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The header container is bound for the fragment's own use; taps on it are not routed through
    // onViewClicked.
    target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
    target.mTxtReviewWaitNum = Utils.findRequiredViewAsType(source, R.id.txt_review_wait_num, "field 'mTxtReviewWaitNum'", TextView.class);
    target.mTxtReviewingNum = Utils.findRequiredViewAsType(source, R.id.txt_reviewing_num, "field 'mTxtReviewingNum'", TextView.class);
    target.mTxtAllOrder = Utils.findRequiredViewAsType(source, R.id.txt_all_order, "field 'mTxtAllOrder'", TextView.class);
    target.mTxtReviewedNum = Utils.findRequiredViewAsType(source, R.id.txt_reviewed_num, "field 'mTxtReviewedNum'", TextView.class);
    target.mTxtSendWaitNum = Utils.findRequiredViewAsType(source, R.id.txt_send_wait_num, "field 'mTxtSendWaitNum'", TextView.class);
    target.mTxtInspectWaitNum = Utils.findRequiredViewAsType(source, R.id.txt_inspect_wait_num, "field 'mTxtInspectWaitNum'", TextView.class);
    target.mTxtRejectedNum = Utils.findRequiredViewAsType(source, R.id.txt_rejected_num, "field 'mTxtRejectedNum'", TextView.class);
    target.mTxtTitleOne = Utils.findRequiredViewAsType(source, R.id.txt_title_one, "field 'mTxtTitleOne'", TextView.class);
    target.mTxtTitleTwo = Utils.findRequiredViewAsType(source, R.id.txt_title_two, "field 'mTxtTitleTwo'", TextView.class);
    target.mTxtTitleThree = Utils.findRequiredViewAsType(source, R.id.txt_title_three, "field 'mTxtTitleThree'", TextView.class);
    target.mRlExamBack = Utils.findRequiredViewAsType(source, R.id.rl_exam_back, "field 'mRlExamBack'", RelativeLayout.class);
    // Both selector texts share the single onViewClicked entry point. The clicked view passed as v
    // is all that tells the handler which one fired.
    view = Utils.findRequiredView(source, R.id.txt_select, "field 'mTxtSelect' and method 'onViewClicked'");
    target.mTxtSelect = Utils.castView(view, R.id.txt_select, "field 'mTxtSelect'", TextView.class);
    viewTxtSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_select_trend, "field 'mTxtSelectTrend' and method 'onViewClicked'");
    target.mTxtSelectTrend = Utils.castView(view, R.id.txt_select_trend, "field 'mTxtSelectTrend'", TextView.class);
    viewTxtSelectTrend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTxtAllVoucher = Utils.findRequiredViewAsType(source, R.id.txt_all_voucher, "field 'mTxtAllVoucher'", TextView.class);
    target.mTxtExamWaitNum = Utils.findRequiredViewAsType(source, R.id.txt_exam_wait_num, "field 'mTxtExamWaitNum'", TextView.class);
    target.mTxtInWarehouseNum = Utils.findRequiredViewAsType(source, R.id.txt_in_warehouse_num, "field 'mTxtInWarehouseNum'", TextView.class);
    target.mTxtOutWarehouseNum = Utils.findRequiredViewAsType(source, R.id.txt_out_warehouse_num, "field 'mTxtOutWarehouseNum'", TextView.class);
    target.mTxtInAmountNum = Utils.findRequiredViewAsType(source, R.id.txt_in_amount_num, "field 'mTxtInAmountNum'", TextView.class);
    target.mTxtOutAmountNum = Utils.findRequiredViewAsType(source, R.id.txt_out_amount_num, "field 'mTxtOutAmountNum'", TextView.class);
    target.mTxtGrossNum = Utils.findRequiredViewAsType(source, R.id.txt_gross_num, "field 'mTxtGrossNum'", TextView.class);
    // The id says ll_container, but the required class is NestedScrollView. Changing the layout
    // element's type means changing this class argument too.
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", NestedScrollView.class);
    target.mIvReviewWait = Utils.findRequiredViewAsType(source, R.id.iv_review_wait, "field 'mIvReviewWait'", ImageView.class);
    target.mIvReviewingNum = Utils.findRequiredViewAsType(source, R.id.iv_reviewing_num, "field 'mIvReviewingNum'", ImageView.class);
    target.mIvInspectWait = Utils.findRequiredViewAsType(source, R.id.iv_inspect_wait, "field 'mIvInspectWait'", ImageView.class);
    target.mIvRejectedNum = Utils.findRequiredViewAsType(source, R.id.iv_rejected_num, "field 'mIvRejectedNum'", ImageView.class);
    target.mIvExamWaitNum = Utils.findRequiredViewAsType(source, R.id.iv_exam_wait_num, "field 'mIvExamWaitNum'", ImageView.class);
    // Binds the chart view from the MPAndroidChart library by type. The fragment is expected to
    // supply the chart's data after binding.
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'mLineChart'", LineChart.class);
    target.mTxtTrendNum = Utils.findRequiredViewAsType(source, R.id.txt_trend_num, "field 'mTxtTrendNum'", TextView.class);
    target.mLlPurchaseTrend = Utils.findRequiredViewAsType(source, R.id.ll_purchase_trend, "field 'mLlPurchaseTrend'", LinearLayout.class);
    // The three stock warning rows are bound both as RelativeLayout fields and as click sources,
    // each kept in its own binder field.
    view = Utils.findRequiredView(source, R.id.rl_stock_down, "field 'mRlStockDown' and method 'onViewClicked'");
    target.mRlStockDown = Utils.castView(view, R.id.rl_stock_down, "field 'mRlStockDown'", RelativeLayout.class);
    viewRlStockDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_stock_up, "field 'mRlStockUp' and method 'onViewClicked'");
    target.mRlStockUp = Utils.castView(view, R.id.rl_stock_up, "field 'mRlStockUp'", RelativeLayout.class);
    viewRlStockUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_expiration, "field 'mRlExpiration' and method 'onViewClicked'");
    target.mRlExpiration = Utils.castView(view, R.id.rl_expiration, "field 'mRlExpiration'", RelativeLayout.class);
    viewRlExpiration = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The warning container is bound without a listener; only its child rows above react to taps.
    target.mLlWarningInfo = Utils.findRequiredViewAsType(source, R.id.ll_warning_info, "field 'mLlWarningInfo'", LinearLayout.class);
    target.mIvMessageHint = Utils.findRequiredViewAsType(source, R.id.iv_message_hint, "field 'mIvMessageHint'", ImageView.class);
    target.mTxtInOutAmount = Utils.findRequiredViewAsType(source, R.id.txt_in_out_amount, "field 'mTxtInOutAmount'", TextView.class);
    target.mClInOutAmount = Utils.findRequiredViewAsType(source, R.id.cl_in_out_amount, "field 'mClInOutAmount'", ConstraintLayout.class);
    target.mTxtOrder = Utils.findRequiredViewAsType(source, R.id.txt_order, "field 'mTxtOrder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_reviewed, "field 'mRlReviewed' and method 'onViewClicked'");
    target.mRlReviewed = Utils.castView(view, R.id.rl_reviewed, "field 'mRlReviewed'", RelativeLayout.class);
    viewRlReviewed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_send_wait, "field 'mRlSendWait' and method 'onViewClicked'");
    target.mRlSendWait = Utils.castView(view, R.id.rl_send_wait, "field 'mRlSendWait'", RelativeLayout.class);
    viewRlSendWait = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Mobile order and mobile search rows follow the same pattern and are both released in unbind.
    view = Utils.findRequiredView(source, R.id.rl_mobile_order, "field 'mRlMobileOrder' and method 'onViewClicked'");
    target.mRlMobileOrder = Utils.castView(view, R.id.rl_mobile_order, "field 'mRlMobileOrder'", RelativeLayout.class);
    viewRlMobileOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mobile_search, "field 'mRlMobileSearch' and method 'onViewClicked'");
    target.mRlMobileSearch = Utils.castView(view, R.id.rl_mobile_search, "field 'mRlMobileSearch'", RelativeLayout.class);
    viewRlMobileSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only the method is bound for iv_message, so castView is skipped and the fragment gets no
    // field for this view.
    view = Utils.findRequiredView(source, R.id.iv_message, "method 'onViewClicked'");
    viewIvMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The order, inspect and inventory rows are listener-only bindings. Lookup still throws if the
    // id is missing from the layout, even though no field depends on it.
    view = Utils.findRequiredView(source, R.id.rl_order, "method 'onViewClicked'");
    viewRlOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_inspect, "method 'onViewClicked'");
    viewRlInspect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_inventory, "method 'onViewClicked'");
    viewRlInventory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_review_wait, "method 'onViewClicked'");
    viewRlReviewWait = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_reviewing, "method 'onViewClicked'");
    viewRlReviewing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_inspect_wait, "method 'onViewClicked'");
    viewRlInspectWait = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_rejected, "method 'onViewClicked'");
    viewRlRejected = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_exam_wait, "method 'onViewClicked'");
    viewRlExamWait = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last listener-only binding. Together with the earlier ones there are twenty-one click
    // sources, matching the twenty-one binder view fields released in unbind.
    view = Utils.findRequiredView(source, R.id.rl_in_amount, "method 'onViewClicked'");
    viewRlInAmount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases all references the constructor created. It must be called at most once, and any
   * subclass that overrides it has to call this version because of CallSuper.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first so the field can be cleared before the fragment's fields are, while
    // this method still has the fragment to write to.
    ShopStorerFragment target = this.target;
    // A second call sees null here and throws instead of failing on a null listener view further
    // down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other work so that a failure partway through still leaves the binding
    // marked as released.
    this.target = null;

    // Every fragment field assigned in the constructor is set back to null, dropping the
    // fragment's hold on the view tree. Listener-only views had no field and so are absent from
    // this list.
    target.mTxtWeather = null;
    target.mIconPerson = null;
    target.mTxtInspectNum = null;
    target.mTxtInventoryNum = null;
    target.mTxtStockDown = null;
    target.mTxtStockUp = null;
    target.mTxtExpiration = null;
    target.mRecycleIcon = null;
    target.mTxtOpenAll = null;
    target.mRlHead = null;
    target.mTxtReviewWaitNum = null;
    target.mTxtReviewingNum = null;
    target.mTxtAllOrder = null;
    target.mTxtReviewedNum = null;
    target.mTxtSendWaitNum = null;
    target.mTxtInspectWaitNum = null;
    target.mTxtRejectedNum = null;
    target.mTxtTitleOne = null;
    target.mTxtTitleTwo = null;
    target.mTxtTitleThree = null;
    target.mRlExamBack = null;
    target.mTxtSelect = null;
    target.mTxtSelectTrend = null;
    target.mTxtAllVoucher = null;
    target.mTxtExamWaitNum = null;
    target.mTxtInWarehouseNum = null;
    target.mTxtOutWarehouseNum = null;
    target.mTxtInAmountNum = null;
    target.mTxtOutAmountNum = null;
    target.mTxtGrossNum = null;
    target.mLlContainer = null;
    target.mIvReviewWait = null;
    target.mIvReviewingNum = null;
    target.mIvInspectWait = null;
    target.mIvRejectedNum = null;
    target.mIvExamWaitNum = null;
    target.mLineChart = null;
    target.mTxtTrendNum = null;
    target.mLlPurchaseTrend = null;
    target.mRlStockDown = null;
    target.mRlStockUp = null;
    target.mRlExpiration = null;
    target.mLlWarningInfo = null;
    target.mIvMessageHint = null;
    target.mTxtInOutAmount = null;
    target.mClInOutAmount = null;
    target.mTxtOrder = null;
    target.mRlReviewed = null;
    target.mRlSendWait = null;
    target.mRlMobileOrder = null;
    target.mRlMobileSearch = null;

    // Each listener is removed before the binder's reference is dropped, because the listener
    // still holds the fragment through its captured parameter.
    viewIconPerson.setOnClickListener(null);
    viewIconPerson = null;
    viewTxtOpenAll.setOnClickListener(null);
    viewTxtOpenAll = null;
    viewTxtSelect.setOnClickListener(null);
    viewTxtSelect = null;
    viewTxtSelectTrend.setOnClickListener(null);
    viewTxtSelectTrend = null;
    viewRlStockDown.setOnClickListener(null);
    viewRlStockDown = null;
    viewRlStockUp.setOnClickListener(null);
    viewRlStockUp = null;
    viewRlExpiration.setOnClickListener(null);
    viewRlExpiration = null;
    viewRlReviewed.setOnClickListener(null);
    viewRlReviewed = null;
    viewRlSendWait.setOnClickListener(null);
    viewRlSendWait = null;
    viewRlMobileOrder.setOnClickListener(null);
    viewRlMobileOrder = null;
    viewRlMobileSearch.setOnClickListener(null);
    viewRlMobileSearch = null;
    // The listener-only views are released here in the same way, using the binder fields that were
    // their sole stored references.
    viewIvMessage.setOnClickListener(null);
    viewIvMessage = null;
    viewRlOrder.setOnClickListener(null);
    viewRlOrder = null;
    viewRlInspect.setOnClickListener(null);
    viewRlInspect = null;
    viewRlInventory.setOnClickListener(null);
    viewRlInventory = null;
    viewRlReviewWait.setOnClickListener(null);
    viewRlReviewWait = null;
    viewRlReviewing.setOnClickListener(null);
    viewRlReviewing = null;
    viewRlInspectWait.setOnClickListener(null);
    viewRlInspectWait = null;
    viewRlRejected.setOnClickListener(null);
    viewRlRejected = null;
    viewRlExamWait.setOnClickListener(null);
    viewRlExamWait = null;
    // After this last pair the binder holds no views and no fragment, and any further call to
    // unbind throws at the null check.
    viewRlInAmount.setOnClickListener(null);
    viewRlInAmount = null;
  }
}
