/*
 * Wires a ManagerFragment to its layout. The constructor looks up each view by id in source,
 * checks its type and stores it in the matching fragment field, and gives thirteen views listeners
 * that all forward to onViewClicked. This object also keeps every clickable view in a field of its
 * own, so that unbind can remove their listeners after clearing the fragment's fields. source must
 * be fully inflated before construction, and after unbind the fragment's view fields are null.
 */
package com.pelvatix.supplychain.mendianbao.standardmain2.manager;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.github.mikephil.charting.charts.PieChart;
import com.pelvatix.supplychain.mendianbao.standardmain2.view.ManagerBusinessDataView;
import com.pelvatix.supplychain.mendianbao.standardmain2.view.ManagerBusinessDataViewRis;
import com.pelvatix.supplychain.mendianbao.standardmain2.view.ManagerTitleView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.supplychain.mendianbao.R;

/**
 * Binds the views of a ManagerFragment to its fields and routes the listed clicks to its
 * onViewClicked. The constructor binds and unbind releases the bindings; unbind may run only once
 * per instance.
 */
public class ManagerFragment_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; unbind uses the null left here to detect a second call.
   */
  private ManagerFragment target;

  /**
   * The View fields from here on exist only so that unbind can reach each clickable view again;
   * for the views that have no fragment field, this is the only reference kept.
   */
  private View viewTxtGrossSelect;

  private View viewTxtShopSelect;

  private View viewTxtOrderGo;

  private View viewTxtInspectWaitDo;

  private View viewTxtInspectWaitIgnore;

  private View viewTxtNoExamGo;

  private View viewTxtNoExamIgnore;

  private View viewTxtWaitExamGo;

  private View viewTxtWaitExamIgnore;

  private View viewIvGrossHint;

  private View viewTxtOrderIgnore;

  private View viewTxtWarningDetails;

  private View viewLlWarningDetails;

  @UiThread
  public ManagerFragment_ViewBinding(final ManagerFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the view found by the lookup until the view is
    // stored in its field and given a listener.
    View view;
    // findRequiredView finds the view, and castView then requires a TextView, so the layout must
    // put a TextView under this id.
    view = Utils.findRequiredView(source, R.id.txt_gross_select, "field 'mTxtGrossSelect' and method 'onViewClicked'");
    target.mTxtGrossSelect = Utils.castView(view, R.id.txt_gross_select, "field 'mTxtGrossSelect'", TextView.class);
    viewTxtGrossSelect = view;
    // DebouncingOnClickListener drops any click that comes before the main thread has run the
    // re-enable post queued by the previous click; that flag is shared by all such listeners, so a
    // click on another bound view in the same moment is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onViewClicked receives the clicked view itself, so the fragment has to tell the thirteen
        // views apart by that view, for example by its id.
        target.onViewClicked(v);
      }
    });
    // Bound in the same way as the gross select: a fragment field, a TextView check and a
    // listener.
    view = Utils.findRequiredView(source, R.id.txt_shop_select, "field 'mTxtShopSelect' and method 'onViewClicked'");
    target.mTxtShopSelect = Utils.castView(view, R.id.txt_shop_select, "field 'mTxtShopSelect'", TextView.class);
    viewTxtShopSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views get a field but no listener; findRequiredViewAsType does the lookup and the type
    // check in a single call.
    target.mRlOrderToday = Utils.findRequiredViewAsType(source, R.id.rl_order_today, "field 'mRlOrderToday'", RelativeLayout.class);
    target.mRlInspectWait = Utils.findRequiredViewAsType(source, R.id.rl_inspect_wait, "field 'mRlInspectWait'", RelativeLayout.class);
    target.mLlToDo = Utils.findRequiredViewAsType(source, R.id.ll_to_do, "field 'mLlToDo'", LinearLayout.class);
    target.mTxtInspectWaitNum = Utils.findRequiredViewAsType(source, R.id.txt_inspect_wait_num, "field 'mTxtInspectWaitNum'", TextView.class);
    target.mRlNoExam = Utils.findRequiredViewAsType(source, R.id.rl_no_exam, "field 'mRlNoExam'", RelativeLayout.class);
    target.mTxtNoExamNum = Utils.findRequiredViewAsType(source, R.id.txt_no_exam_num, "field 'mTxtNoExamNum'", TextView.class);
    target.mRlStockDown = Utils.findRequiredViewAsType(source, R.id.rl_stock_down, "field 'mRlStockDown'", RelativeLayout.class);
    target.mRlLowMarket = Utils.findRequiredViewAsType(source, R.id.rl_low_market, "field 'mRlLowMarket'", RelativeLayout.class);
    target.mRlStockUp = Utils.findRequiredViewAsType(source, R.id.rl_stock_up, "field 'mRlStockUp'", RelativeLayout.class);
    // The check here is against FrameLayout, not RelativeLayout, so the layout must keep a
    // FrameLayout under rl_over_market.
    target.mRlOverMarket = Utils.findRequiredViewAsType(source, R.id.rl_over_market, "field 'mRlOverMarket'", FrameLayout.class);
    target.mRlExpiration = Utils.findRequiredViewAsType(source, R.id.rl_expiration, "field 'mRlExpiration'", RelativeLayout.class);
    target.mLlWarningInfo = Utils.findRequiredViewAsType(source, R.id.ll_warning_info, "field 'mLlWarningInfo'", LinearLayout.class);
    target.mTxtWarningTitle = Utils.findRequiredViewAsType(source, R.id.txt_warning_title, "field 'mTxtWarningTitle'", TextView.class);
    // The gross hint is both a fragment field and a click target, and it must be an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_gross_hint, "field 'mIvGrossHint' and method 'onViewClicked'");
    target.mIvGrossHint = Utils.castView(view, R.id.iv_gross_hint, "field 'mIvGrossHint'", ImageView.class);
    viewIvGrossHint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLLGoodsWarning = Utils.findRequiredViewAsType(source, R.id.ll_goods_warning, "field 'mLLGoodsWarning'", LinearLayout.class);
    target.mPieChart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'mPieChart'", PieChart.class);
    // The id is txt_exam_wait_num while the field is mTxtWaitExamNum; the pairing is fixed here
    // and is not derived from the names, as with the txt_ex_actual_gross and txt_af_actual_gross
    // ids below.
    target.mTxtWaitExamNum = Utils.findRequiredViewAsType(source, R.id.txt_exam_wait_num, "field 'mTxtWaitExamNum'", TextView.class);
    target.mRlExamWait = Utils.findRequiredViewAsType(source, R.id.rl_exam_wait, "field 'mRlExamWait'", RelativeLayout.class);
    target.mLlMarket = Utils.findRequiredViewAsType(source, R.id.ll_market, "field 'mLlMarket'", LinearLayout.class);
    target.mTxtOutTwentyDetails = Utils.findRequiredViewAsType(source, R.id.txt_out_twenty_details, "field 'mTxtOutTwentyDetails'", TextView.class);
    target.mTxtOutTwenty = Utils.findRequiredViewAsType(source, R.id.txt_out_twenty, "field 'mTxtOutTwenty'", TextView.class);
    target.mTxtOutFiftyDetails = Utils.findRequiredViewAsType(source, R.id.txt_out_fifty_details, "field 'mTxtOutFiftyDetails'", TextView.class);
    target.mTxtOutFifty = Utils.findRequiredViewAsType(source, R.id.txt_out_fifty, "field 'mTxtOutFifty'", TextView.class);
    target.mTxtExpiration = Utils.findRequiredViewAsType(source, R.id.txt_expiration, "field 'mTxtExpiration'", TextView.class);
    target.mTxtStandardCost = Utils.findRequiredViewAsType(source, R.id.txt_standard_cost, "field 'mTxtStandardCost'", TextView.class);
    target.mTxtActualCost = Utils.findRequiredViewAsType(source, R.id.txt_actual_cost, "field 'mTxtActualCost'", TextView.class);
    // Bound as a plain View with no type check, like the four gross views below, so any view class
    // under these ids is accepted.
    target.mViewGrayLine = Utils.findRequiredView(source, R.id.v_gray_line, "field 'mViewGrayLine'");
    target.mTxtExStandardGross = Utils.findRequiredView(source, R.id.txt_ex_standard_gross, "field 'mTxtExStandardGross'");
    target.mTxtExActurlGross = Utils.findRequiredView(source, R.id.txt_ex_actual_gross, "field 'mTxtExActurlGross'");
    target.mTxtExSale = Utils.findRequiredViewAsType(source, R.id.txt_ex_sale, "field 'mTxtExSale'", TextView.class);
    target.mTxtAfStandardGross = Utils.findRequiredView(source, R.id.txt_af_standard_gross, "field 'mTxtAfStandardGross'");
    target.mTxtAfActurlGross = Utils.findRequiredView(source, R.id.txt_af_actual_gross, "field 'mTxtAfActurlGross'");
    target.mTxtAfSale = Utils.findRequiredViewAsType(source, R.id.txt_af_sale, "field 'mTxtAfSale'", TextView.class);
    target.mTxtExStandardGrossNum = Utils.findRequiredViewAsType(source, R.id.txt_ex_standard_gross_num, "field 'mTxtExStandardGrossNum'", TextView.class);
    target.mTxtExActurlGrossNum = Utils.findRequiredViewAsType(source, R.id.txt_ex_actual_gross_num, "field 'mTxtExActurlGrossNum'", TextView.class);
    target.mTxtAfStandardGrossNum = Utils.findRequiredViewAsType(source, R.id.txt_af_standard_gross_num, "field 'mTxtAfStandardGrossNum'", TextView.class);
    target.mTxtAfActurlGrossNum = Utils.findRequiredViewAsType(source, R.id.txt_af_actual_gross_num, "field 'mTxtAfActurlGrossNum'", TextView.class);
    target.mTxtDamageNum = Utils.findRequiredViewAsType(source, R.id.txt_damage_num, "field 'mTxtDamageNum'", TextView.class);
    target.mTxtDamagePre = Utils.findRequiredViewAsType(source, R.id.txt_damage_pre, "field 'mTxtDamagePre'", TextView.class);
    target.mTxtStockDown = Utils.findRequiredViewAsType(source, R.id.txt_stock_down, "field 'mTxtStockDown'", TextView.class);
    target.mTxtStockUp = Utils.findRequiredViewAsType(source, R.id.txt_stock_up, "field 'mTxtStockUp'", TextView.class);
    // The three custom views are checked against their own classes, so the layout must use those
    // classes or subclasses of them.
    target.mManagerTitleView = Utils.findRequiredViewAsType(source, R.id.manager_title, "field 'mManagerTitleView'", ManagerTitleView.class);
    target.mManagerBusinessDataView = Utils.findRequiredViewAsType(source, R.id.manager_business, "field 'mManagerBusinessDataView'", ManagerBusinessDataView.class);
    target.mManagerBusinessDataViewRis = Utils.findRequiredViewAsType(source, R.id.manager_business_ris, "field 'mManagerBusinessDataViewRis'", ManagerBusinessDataViewRis.class);
    // From here on the views get only a listener and no fragment field, so the fragment sees them
    // only as the argument of onViewClicked.
    view = Utils.findRequiredView(source, R.id.txt_order_go, "method 'onViewClicked'");
    viewTxtOrderGo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each go, do and ignore text gets its own listener instance, but all of them call the same
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.txt_inspect_wait_do, "method 'onViewClicked'");
    viewTxtInspectWaitDo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_inspect_wait_ignore, "method 'onViewClicked'");
    viewTxtInspectWaitIgnore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_no_exam_go, "method 'onViewClicked'");
    viewTxtNoExamGo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_no_exam_ignore, "method 'onViewClicked'");
    viewTxtNoExamIgnore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_wait_exam_go, "method 'onViewClicked'");
    viewTxtWaitExamGo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_wait_exam_ignore, "method 'onViewClicked'");
    viewTxtWaitExamIgnore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // txt_order_ignore is bound after the wait-exam views even though it belongs with
    // txt_order_go; the binding order only decides which missing id is reported first.
    view = Utils.findRequiredView(source, R.id.txt_order_ignore, "method 'onViewClicked'");
    viewTxtOrderIgnore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_warning_details, "method 'onViewClicked'");
    viewTxtWarningDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both the text txt_warning_details and the container ll_warning_details reach onViewClicked,
    // each with its own view as the argument.
    view = Utils.findRequiredView(source, R.id.ll_warning_details, "method 'onViewClicked'");
    viewLlWarningDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding drops its reference to the fragment before any other work.
    this.target = null;

    // After this, fragment code that reads these view fields gets null and fails with a
    // NullPointerException when it uses them.
    target.mTxtGrossSelect = null;
    target.mTxtShopSelect = null;
    target.mRlOrderToday = null;
    target.mRlInspectWait = null;
    target.mLlToDo = null;
    target.mTxtInspectWaitNum = null;
    target.mRlNoExam = null;
    target.mTxtNoExamNum = null;
    target.mRlStockDown = null;
    target.mRlLowMarket = null;
    target.mRlStockUp = null;
    target.mRlOverMarket = null;
    target.mRlExpiration = null;
    target.mLlWarningInfo = null;
    target.mTxtWarningTitle = null;
    target.mIvGrossHint = null;
    target.mLLGoodsWarning = null;
    target.mPieChart = null;
    target.mTxtWaitExamNum = null;
    target.mRlExamWait = null;
    target.mLlMarket = null;
    target.mTxtOutTwentyDetails = null;
    target.mTxtOutTwenty = null;
    target.mTxtOutFiftyDetails = null;
    target.mTxtOutFifty = null;
    target.mTxtExpiration = null;
    target.mTxtStandardCost = null;
    target.mTxtActualCost = null;
    target.mViewGrayLine = null;
    target.mTxtExStandardGross = null;
    target.mTxtExActurlGross = null;
    target.mTxtExSale = null;
    target.mTxtAfStandardGross = null;
    target.mTxtAfActurlGross = null;
    target.mTxtAfSale = null;
    target.mTxtExStandardGrossNum = null;
    target.mTxtExActurlGrossNum = null;
    target.mTxtAfStandardGrossNum = null;
    target.mTxtAfActurlGrossNum = null;
    target.mTxtDamageNum = null;
    target.mTxtDamagePre = null;
    target.mTxtStockDown = null;
    target.mTxtStockUp = null;
    target.mManagerTitleView = null;
    target.mManagerBusinessDataView = null;
    target.mManagerBusinessDataViewRis = null;

    // Each listener captures the fragment, so removing it stops the views from keeping the
    // fragment reachable; the view reference itself is dropped afterwards.
    viewTxtGrossSelect.setOnClickListener(null);
    viewTxtGrossSelect = null;
    viewTxtShopSelect.setOnClickListener(null);
    viewTxtShopSelect = null;
    viewTxtOrderGo.setOnClickListener(null);
    viewTxtOrderGo = null;
    viewTxtInspectWaitDo.setOnClickListener(null);
    viewTxtInspectWaitDo = null;
    viewTxtInspectWaitIgnore.setOnClickListener(null);
    viewTxtInspectWaitIgnore = null;
    viewTxtNoExamGo.setOnClickListener(null);
    viewTxtNoExamGo = null;
    viewTxtNoExamIgnore.setOnClickListener(null);
    viewTxtNoExamIgnore = null;
    viewTxtWaitExamGo.setOnClickListener(null);
    viewTxtWaitExamGo = null;
    viewTxtWaitExamIgnore.setOnClickListener(null);
    viewTxtWaitExamIgnore = null;
    // The gross hint is released here, apart from its binding order; each listener is independent,
    // so the release order has no effect.
    viewIvGrossHint.setOnClickListener(null);
    viewIvGrossHint = null;
    viewTxtOrderIgnore.setOnClickListener(null);
    viewTxtOrderIgnore = null;
    viewTxtWarningDetails.setOnClickListener(null);
    viewTxtWarningDetails = null;
    viewLlWarningDetails.setOnClickListener(null);
    viewLlWarningDetails = null;
  }
}
