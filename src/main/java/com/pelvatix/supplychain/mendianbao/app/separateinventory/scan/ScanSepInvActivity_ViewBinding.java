/*
 * Binds thirteen fields of ScanSepInvActivity to views in its layout and routes clicks from six
 * views to onViewClick. Three of those views also fill a field, so each is found once with
 * findRequiredView and then cast, serving both roles; the other three only get a listener. Each
 * listener is a DebouncingOnClickListener, which ignores clicks that follow the first in a quick
 * burst, so a double tap on save or scan reaches onViewClick once. unbind nulls the fields and
 * then detaches all six listeners, and may run only once.
 */
package com.pelvatix.supplychain.mendianbao.app.separateinventory.scan;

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

public class ScanSepInvActivity_ViewBinding implements Unbinder {
  private ScanSepInvActivity target;

  /**
   * Like the other view fields below, kept only so unbind can remove this view's click listener.
   */
  private View viewHouseName;

  private View viewDateName;

  private View viewGoodsOk;

  private View viewScan;

  private View viewCommit;

  private View viewSuccess;

  @UiThread
  public ScanSepInvActivity_ViewBinding(ScanSepInvActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanSepInvActivity_ViewBinding(final ScanSepInvActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarNew.class);
    target.txtGoodsName = Utils.findRequiredViewAsType(source, R.id.txt_goods_name, "field 'txtGoodsName'", TextView.class);
    target.txtGoodsDesc = Utils.findRequiredViewAsType(source, R.id.txt_goods_desc, "field 'txtGoodsDesc'", TextView.class);
    // txtGoodsUnit is bound to R.id.goods_unit and txtInvDate to R.id.txt_date_name, so ids and
    // field names do not match one to one; onViewClick's txt_date_name case is the date field.
    target.txtGoodsUnit = Utils.findRequiredViewAsType(source, R.id.goods_unit, "field 'txtGoodsUnit'", TextView.class);
    // The description string appears in the exception if the id is missing, naming both the field
    // and the click method that need this view.
    view = Utils.findRequiredView(source, R.id.txt_house_name, "field 'txtHouseName' and method 'onViewClick'");
    target.txtHouseName = Utils.castView(view, R.id.txt_house_name, "field 'txtHouseName'", TextView.class);
    viewHouseName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_date_name, "field 'txtInvDate' and method 'onViewClick'");
    target.txtInvDate = Utils.castView(view, R.id.txt_date_name, "field 'txtInvDate'", TextView.class);
    viewDateName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_goods_ok, "field 'txtGoodsOk' and method 'onViewClick'");
    target.txtGoodsOk = Utils.castView(view, R.id.txt_goods_ok, "field 'txtGoodsOk'", TextView.class);
    viewGoodsOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.txtCount = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'txtCount'", TextView.class);
    target.edtNum = Utils.findRequiredViewAsType(source, R.id.edt_number, "field 'edtNum'", EditText.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.edtRemark = Utils.findRequiredViewAsType(source, R.id.edt_remark, "field 'edtRemark'", EditText.class);
    target.goodsCard = Utils.findRequiredViewAsType(source, R.id.card_goods, "field 'goodsCard'", CardView.class);
    // The raw ScanResultView class is passed because the type argument is erased at runtime; the
    // field's InventoryDetail element type is not checked here.
    target.viewScanResult = Utils.findRequiredViewAsType(source, R.id.view_scan_result, "field 'viewScanResult'", ScanResultView.class);
    view = Utils.findRequiredView(source, R.id.lLayout_scan, "method 'onViewClick'");
    viewScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClick'");
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_success, "method 'onViewClick'");
    viewSuccess = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanSepInvActivity target = this.target;
    // Guards against a second unbind, since target is nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.txtGoodsName = null;
    target.txtGoodsDesc = null;
    target.txtGoodsUnit = null;
    target.txtHouseName = null;
    target.txtInvDate = null;
    target.txtGoodsOk = null;
    target.txtCount = null;
    target.edtNum = null;
    target.edtSearch = null;
    target.edtRemark = null;
    target.goodsCard = null;
    target.viewScanResult = null;

    // Each view field is non-null here because the constructor assigns all six before returning.
    viewHouseName.setOnClickListener(null);
    viewHouseName = null;
    viewDateName.setOnClickListener(null);
    viewDateName = null;
    viewGoodsOk.setOnClickListener(null);
    viewGoodsOk = null;
    viewScan.setOnClickListener(null);
    viewScan = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
    viewSuccess.setOnClickListener(null);
    viewSuccess = null;
  }
}
