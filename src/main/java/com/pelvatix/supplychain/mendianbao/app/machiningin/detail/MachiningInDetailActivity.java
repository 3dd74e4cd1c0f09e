/*
 * Shows one machining-in voucher and drives the actions on it. onCreate binds the views, hands the
 * voucher id from the launching intent to the presenter and sets up the list. Every onResume asks
 * the presenter to reload, and the presenter answers through showVoucher, onActionSuccess or
 * onDeleted. showVoucher fills the header, totals and list, and keeps the detail list and an edit
 * event in fields that the item-click and edit handlers read later, so those handlers depend on a
 * load having finished. Audit, anti-audit, deduct, delete and edit each pass a permission check
 * before they call the presenter or open the edit screen.
 */
package com.pelvatix.supplychain.mendianbao.app.machiningin.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.LineItemDecoration;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.util.RightUtils;
import com.pelvatix.supplychain.base.widget.Toolbar;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.machiningin.add.MachiningInAddActivity;
import com.pelvatix.supplychain.mendianbao.app.warehouse.inhouse.HouseGoodsDetailActivity;
import com.pelvatix.supplychain.mendianbao.bean.MachiningInEvent;
import com.pelvatix.supplychain.mendianbao.model.AddVoucherDetail;
import com.pelvatix.supplychain.mendianbao.model.VoucherItemDetail;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MachiningInDetailActivity extends BaseLoadActivity
    implements MachiningInDetailContract.IMachiningInDetailView {

  /**
   * The views below are assigned by the generated binding during ButterKnife.bind and set back to
   * null on unbind.
   */
  Toolbar mToolbar;

  TextView mTxtHouseName;
  TextView mTxtVoucherStatus;
  TextView mTxtVoucherNo;
  TextView mTxtCreateTime;
  TextView mTxtGoodsTotal;
  TextView mTxtRemark;
  LinearLayout mLlayoutRemark;
  RecyclerView mRecycleView;
  TextView mTxtItem;
  TextView mTxtItemNum;
  TextView mTxtAmout;
  TextView mBackAudit;

  private MachiningInDetailPresenter presenter;
  private MachiningInDetailAdapter adapter;
  /**
   * The list last passed to showVoucher; item clicks index into it by adapter position.
   */
  private List<AddVoucherDetail> details;
  /**
   * Snapshot of the loaded voucher header and its lines, posted to the edit screen when edit is
   * tapped.
   */
  private MachiningInEvent event;

  /**
   * Adds each line's goodsNum into a running sum through CommonUitls.sum. For lines of 1.5 and
   * 2.25 the sum is 3.75, which is then formatted with a scale argument of 2. An empty list shows
   * zero.
   */
  private void updateItemNum(List<AddVoucherDetail> list) {
    double num = 0;
    for (AddVoucherDetail d : list) {
      num = CommonUitls.sum(new double[]{num, d.getGoodsNum()}).doubleValue();
    }
    mTxtItemNum.setText(CommonUitls.formatTrimmedNumber(num, 2));
  }

  private void initView() {
    mToolbar.setTitle("单据详情");
    mToolbar.showLeft(view -> finish());

    mRecycleView.setLayoutManager(new LinearLayoutManager(this));
    mRecycleView.addItemDecoration(new LineItemDecoration());
    adapter = new MachiningInDetailAdapter();
    mRecycleView.setAdapter(adapter);

    // Opens the goods detail in read-only form (noEdit true) for the tapped line and passes the
    // line object and its position.
    adapter.setOnItemClickListener((adapter, view, position) -> {
      Intent intent = new Intent(this, HouseGoodsDetailActivity.class);
      intent.putExtra("goodsDetail", details.get(position));
      intent.putExtra("position", position);
      intent.putExtra("noEdit",true);
      startActivity(intent);
    });

    // The anti-audit button is hidden when the shop's store account equals "1" and is shown for
    // any other value.
    boolean isSingleGroup = TextUtils.equals("1",
        UserConfig.getShop().getStoreAccount());
    mBackAudit.setVisibility(isSingleGroup ? View.GONE : View.VISIBLE);
  }

  @Override
  public void showVoucher(VoucherItemDetail.RecordBean bean, List<AddVoucherDetail> list) {
    mTxtHouseName.setText(bean.getHouseName());
    // Status "1" shows the unaudited label; any other value, including null, shows the audited
    // label.
    mTxtVoucherStatus
        .setText(TextUtils.equals(bean.getVoucherStatus(), "1") ? "未审核" : "已审核");
    // The audited panel appears only for status "2" with isSubtracted "0", so an audited voucher
    // that has already been deducted shows neither panel.
    setVisible(R.id.rl_audit,
        TextUtils.equals(bean.getVoucherStatus(), "2") && TextUtils
            .equals(bean.getIsSubtracted(), "0"));
    setVisible(R.id.rl_noaudit, TextUtils.equals(bean.getVoucherStatus(), "1"));

    mTxtVoucherNo.setText(bean.getVoucherNo());
    // Converts the voucher date from the yyyyMMdd form to the dotted yyyy.MM.dd form.
    String time = CalendarUtils.formatDate(CalendarUtils.parseDate(bean.getVoucherDate(), "yyyyMMdd"),
        "yyyy.MM.dd");
    mTxtCreateTime.setText(time);
    mTxtGoodsTotal.setText(CommonUitls.formatFloatDecimal(list.size()) + "种商品");
    if (TextUtils.isEmpty(bean.getVoucherRemark())) {
      mLlayoutRemark.setVisibility(View.GONE);
    } else {
      mLlayoutRemark.setVisibility(View.VISIBLE);
      mTxtRemark.setText(bean.getVoucherRemark());
    }
    // The line count is shown as plain text, while the total amount is formatted with scale 2.
    mTxtItem.setText(list.size() + "");
    mTxtAmout.setText(CommonUitls.formatScaledPlain(bean.getTotalPrice(), 2));
    updateItemNum(list);

    // Adapter data and details are set from the same list, so a click position indexes the row
    // that is shown.
    adapter.replaceData(list);
    details = list;

    // A new event is built on each load, so the edit screen always receives the most recently
    // loaded voucher.
    event = new MachiningInEvent();
    event.setDetails(bean);
    event.setList(list);
  }

  @Override
  public void onActionSuccess() {
    showToast("完成");
    // Reloads the voucher so that the status and action panels reflect the completed action.
    presenter.start();
  }

  @Override
  public void onDeleted() {
    showToast("完成");
    finish();
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_machiningin_detail);
    // Binding has to happen before initView, which uses the bound views.
    ButterKnife.bind(this);

    presenter = MachiningInDetailPresenter.create(this);
    // The voucher id comes from the voucherID extra and has to be set before onResume triggers the
    // first load.
    presenter.setVoucherId(getIntent().getStringExtra("voucherID"));
    initView();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Runs on first display and on every return, for example back from editing, so the detail is
    // fetched again each time.
    presenter.start();
  }

  /**
   * Routes the five bound buttons by view id. When an action lacks its permission, msg gets a
   * denial text that is shown as a toast; a permitted action leaves msg empty, so no toast is
   * shown here.
   */
  public void onViewClicked(View view) {
    String msg = "";
    switch (view.getId()) {
      //反审核
      case R.id.txt_back_audit:
        if (RightUtils.checkRight("mendianbao.jiagongruku.antiAudit")) {
          presenter.antiAudit();
        } else {
          msg = "您没有反审核权限";
        }
        break;
      case R.id.txt_aotudeduct:
        if (RightUtils.checkRight("mendianbao.jiagongruku.kouku")) {
          presenter.deduct();
        } else {
          msg = "您没有自动扣库权限";
        }
        break;
      case R.id.txt_audit:
        if (RightUtils.checkRight("mendianbao.jiagongruku.check")) {
          presenter.audit();
        } else {
          msg = "您没有审核权限";
        }
        break;
      case R.id.txt_delete:
        if (RightUtils.checkRight("mendianbao.jiagongruku.delete")) {
          presenter.delete();
        } else {
          msg = "您没有删除权限";
        }
        break;
      case R.id.txt_edit:
        if (RightUtils.checkRight("mendianbao.jiagongruku.update")) {
          // Sticky posting keeps the event available to the edit screen, which subscribes only
          // after it has started.
          EventBus.getDefault().postSticky(event);
          startActivity(new Intent(this, MachiningInAddActivity.class));
        } else {
          msg = "您没有编辑权限";
        }
        break;
    }
    if (!TextUtils.isEmpty(msg)) {
      showToast(msg);
    }
  }
}
