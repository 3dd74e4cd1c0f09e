/*
 * Binds each VoucherItem to a list row: voucher header fields, a status label and color, a
 * supplier-or-allot line, reformatted dates, price and an optional evaluation button. The
 * presenter owns the row list, replacing it with refresh for a first page and growing it with
 * appendData for later pages. Row taps go to the listener the presenter installs, while taps on
 * the evaluation button open EvaluationActivity directly.
 */
package com.pelvatix.supplychain.mendianbao.app.voucherlist;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.orderpurchase.evaluate.EvaluationActivity;
import com.pelvatix.supplychain.mendianbao.bean.evaluate.EvalWrapperBean;
import com.pelvatix.supplychain.mendianbao.model.VoucherItem;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class AllVoucherAdapter extends CommonAdapter<VoucherItem> {
  /**
   * Read once when the adapter is built, so a later change to this setting does not reach an
   * existing adapter; it decides whether the total-quantity views are visible.
   */
  private final boolean zhouHeiYaEnabled = UserConfig.isZhouHeiYa();
  /**
   * Stays null until setOnItemClickListener is called; row taps are ignored while it is null.
   */
  private OnItemClickListener itemClickListener;

  AllVoucherAdapter(Context context, int layoutId, List<VoucherItem> datas) {
    super(context, layoutId, datas);
  }

  public interface OnItemClickListener {
    void onItemClick(VoucherItem item, int position);
  }

  public void setOnItemClickListener(OnItemClickListener itemClickListener) {
    this.itemClickListener = itemClickListener;
  }

  @Override
  protected void convert(ViewHolder holder, VoucherItem item, final int position) {
    if (UserConfig.isOpenFeedBack() && item.getStatus() != null) {
      // Null was ruled out above. Status 2 means an evaluation exists, so the button opens it in
      // mode 2 with only the bill ID; any other value opens mode 1 with the group, organization,
      // supplier and row position.
      if (item.getStatus() == 2) {
        TextView evaluate = holder.getView(R.id.evaluate_action_tv);
        evaluate.setVisibility(View.VISIBLE);
        evaluate.setText("查看评价");
        evaluate.setTextColor(mContext.getResources().getColor(R.color.base_bg_button2_new));
        // The background is cleared because a recycled view may still carry the drawable set by
        // the other branch.
        evaluate.setBackground(null);
        evaluate.setOnClickListener(view -> {
          EvalWrapperBean ewb = new EvalWrapperBean.Builder()
            .setBillId(item.getVoucherID())
            .build();
          EvaluationActivity.start(mContext, 2, ewb);
        });
      } else {
        TextView evaluate = holder.getView(R.id.evaluate_action_tv);
        evaluate.setVisibility(View.VISIBLE);
        evaluate.setText("去评价");
        evaluate.setTextColor(mContext.getResources().getColor(R.color.base_bg_button2_new));
        evaluate.setBackground(mContext.getResources().getDrawable(R.drawable.base_bg_evaluate_action_bt));
        evaluate.setOnClickListener(view -> {
          EvalWrapperBean ewb = new EvalWrapperBean.Builder()
            .setGroupId(String.valueOf(UserConfig.getGroupID()))
            .setDemandID(String.valueOf(UserConfig.getDemandOrgID()))
            .setOrgID(String.valueOf(UserConfig.getOrgID()))
            .setBillId(item.getVoucherID())
            .setBillType("1")
            .setSupplyId(item.getSupplierID())
            .setSupplyName(item.getSupplierName())
            .setSupplyType("1")
            .setPosition(position)
            .build();
          EvaluationActivity.start(mContext, 1, ewb);
        });
      }
    } else {
      // Hidden when feedback is off or the item has no evaluation status.
      holder.setVisible(R.id.evaluate_action_tv, false);
    }
    holder.setText(R.id.txt_voucher_type, String.format("【%s】", item.getVoucherTypeName()));
    holder.setText(R.id.txt_allot_Name, item.getHouseName());
    holder.setText(R.id.txt_voucher_No, item.getVoucherNo());
    // statusLabel maps the voucher status code; code "2" uses the description color, and any other
    // code, including an empty one, uses the not-reviewed color.
    holder.setText(R.id.txt_voucher_Status, statusLabel(item.getVoucherStatus()));
    holder.setTextColorRes(R.id.txt_voucher_Status, (TextUtils.equals("2", item.getVoucherStatus()))
                                        ? R.color.base_txt_desc_new
                                        : R.color.base_no_reviewed_new);
    // Rows with a supplier name show it with the supply icon; otherwise the allot name is shown
    // with the allot icon.
    if (!TextUtils.isEmpty(item.getSupplierName())) {
      holder.setText(R.id.txt_supplier_name, item.getSupplierName());
      holder.setImageResource(R.id.iv_supplier_name, R.drawable.icon_supply_new);
    } else {
      holder.setText(R.id.txt_supplier_name, item.getAllotName());
      holder.setImageResource(R.id.iv_supplier_name, R.drawable.icon_allot_new);
    }
    // Dates arrive as compact digit strings (yyyyMMdd, and yyyyMMddHHmmss for creation time) and
    // are shown with dot separators.
    holder.setText(R.id.txt_voucherDate, CalendarUtils.format(CalendarUtils.parse(item.getVoucherDate(), "yyyyMMdd"), "yyyy.MM.dd"));
    holder.setText(R.id.txt_create_time, CalendarUtils.format(CalendarUtils.parse(item.getCreateTime(), "yyyyMMddHHmmss"), "yyyy.MM.dd HH:mm:ss"));
    holder.setText(R.id.txt_create_by, item.getCreateBy());
    holder.setText(R.id.txt_total_price, UserConfig.getPriceWithSymbol(item.getTotalPrice()));
    // The listener is set again on each bind so the captured item and position match the row this
    // recycled view now shows.
    holder.setOnClickListener(R.id.parent_group, v -> {
      if (itemClickListener != null) {
        itemClickListener.onItemClick(item, position);
      }
    });

    // The total quantity text is set even when the flag hides it.
    holder.setVisible(R.id.txt_totalNum, zhouHeiYaEnabled)
      .setVisible(R.id.txt_totalNum_title, zhouHeiYaEnabled)
      .setText(R.id.txt_totalNum, CommonUitls.formatTwoDecimalsFromString(item.getTotalNum()));
  }

  @Override
  public int getCount() {
    // The presenter builds the adapter with a null list, so the count is 0 until the first page
    // arrives.
    return mDatas == null ? 0 : mDatas.size();
  }

  @Override
  public void onViewHolderCreated(ViewHolder holder, View itemView) {
    super.onViewHolderCreated(holder, itemView);
  }

  /**
   * Maps codes "1" to "4" to their labels and any other code to an empty string; a null status
   * throws NullPointerException, because a switch on a String cannot take null.
   */
  public static String statusLabel(String status) {
    switch (status) {
      case "1": return "未审核";
      case "2": return "已审核";
      case "3": return "审核中";
      case "4": return "已驳回";
      default: return "";
    }
  }

  /**
   * Keeps the given list itself, not a copy, so a later appendData adds into this same list.
   */
  public void refresh(List<VoucherItem> mDatas) {
    this.mDatas = mDatas;
    notifyDataSetChanged();
  }

  /**
   * Adopts the list when none is held yet, otherwise appends into the held list; either way the
   * view redraws.
   */
  public void appendData(List<VoucherItem> mDatas) {
    if (this.mDatas == null) {
      this.mDatas = mDatas;
    } else {
      this.mDatas.addAll(mDatas);
    }
    notifyDataSetChanged();
  }
}
