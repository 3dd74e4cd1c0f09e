/*
 * Connects ScanBillActivity's view fields to views found by ID and routes clicks on four views to
 * onViewClick. The one-argument constructor searches the window's decor view. Each click goes
 * through a DebouncingOnClickListener. The clickable views are kept in fields so unbind can detach
 * their listeners. unbind clears the activity's fields and those references, and may run only
 * once.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.detailflow.scan;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.widget.ScanResultView;

public class ScanBillActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, and it marks whether the bindings are still live.
   */
  private ScanBillActivity target;

  private View viewTxtGoodsOk;
  private View viewTxtOk;
  private View viewLayoutScan;
  private View viewIvSuccess;

  @UiThread
  public ScanBillActivity_ViewBinding(ScanBillActivity target) {
    // Searches the whole window, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanBillActivity_ViewBinding(final ScanBillActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups raise an error naming the quoted field if the ID is missing from the layout
    // or has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarNew.class);
    target.goodsCard = Utils.findRequiredViewAsType(source, R.id.card_goods, "field 'goodsCard'", CardView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.edtNum = Utils.findRequiredViewAsType(source, R.id.edt_number, "field 'edtNum'", EditText.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_goods_name, "field 'txtName'", TextView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_goods_desc, "field 'txtDesc'", TextView.class);
    target.txtUnit = Utils.findRequiredViewAsType(source, R.id.goods_unit, "field 'txtUnit'", TextView.class);
    target.txtCount = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'txtCount'", TextView.class);
    // txt_goods_ok is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.txt_goods_ok, "field 'txtGoodsOk' and method 'onViewClick'");
    target.txtGoodsOk = Utils.castView(view, R.id.txt_goods_ok, "field 'txtGoodsOk'", TextView.class);
    viewTxtGoodsOk = view;
    // Debouncing ignores a quick repeat click, so a double tap does not run onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.viewScanResult = Utils.findRequiredViewAsType(source, R.id.view_scan_result, "field 'viewScanResult'", ScanResultView.class);
    // txt_ok, lLayout_scan and iv_success have no field; only their clicks are bound.
    view = Utils.findRequiredView(source, R.id.txt_ok, "method 'onViewClick'");
    viewTxtOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lLayout_scan, "method 'onViewClick'");
    viewLayoutScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_success, "method 'onViewClick'");
    viewIvSuccess = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanBillActivity target = this.target;
    // A second unbind throws instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.goodsCard = null;
    target.edtSearch = null;
    target.edtNum = null;
    target.txtName = null;
    target.txtDesc = null;
    target.txtUnit = null;
    target.txtCount = null;
    target.txtGoodsOk = null;
    target.viewScanResult = null;

    // Removing the listeners drops the references they hold to the activity.
    viewTxtGoodsOk.setOnClickListener(null);
    viewTxtGoodsOk = null;
    viewTxtOk.setOnClickListener(null);
    viewTxtOk = null;
    viewLayoutScan.setOnClickListener(null);
    viewLayoutScan = null;
    viewIvSuccess.setOnClickListener(null);
    viewIvSuccess = null;
  }
}
