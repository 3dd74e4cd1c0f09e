/*
 * Dialog for splitting one purchase-check line into several receiving rows, each with its own
 * quantity, auxiliary quantity, batch number and production date. onCreateView binds the views and
 * builds a list adapter over the shared beans list. Text watchers write each row's edits straight
 * back into its SplitCheckBean, and the date picker and the add/remove icon change the same list.
 * On confirm, validateAndConfirm checks the rows and, if they all pass, hands that list to
 * ConfirmListener and closes. When the detail is multi-batch the dialog is read-only.
 */
package com.pelvatix.supplychain.mendianbao.app.orderpurchase.check;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.dialog.BaseDialog;
import com.pelvatix.supplychain.base.widget.SimpleDecoration;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.inspection.UnitSelectWindow;
import com.pelvatix.supplychain.mendianbao.model.PurchaseCheckDetail;
import com.pelvatix.supplychain.mendianbao.model.voucher.SplitCheckBean;
import com.pelvatix.supplychain.mendianbao.util.MessUtils;
import com.pelvatix.supplychain.mendianbao.widget.NumberWatcher;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.ToastUtils;
import com.pelvatix.supplychain.util.ViewUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SplitCheckDialog extends BaseDialog {

  TextView mTxtGoodsName;
  RecyclerView mRecyclerView;
  /**
   * Rows shown by the adapter; this list is edited in place and handed to the listener on confirm.
   */
  private List<SplitCheckBean> beans;
  private ConfirmListener listener;
  private ListAdapter adapter;
  private PurchaseCheckDetail detail;
  /**
   * True when MessUtils.isMultiBatchDetail(detail). It hides the header operate column and leaves
   * out the frame background and the line margin.
   */
  private boolean readOnly;

  SplitCheckDialog(@NonNull Activity context, List<SplitCheckBean> beans, SplitCheckDialog.ConfirmListener listener, PurchaseCheckDetail detail) {
    super(context);
    this.beans = beans;
    this.listener = listener;
    this.detail = detail;
    readOnly = MessUtils.isMultiBatchDetail(detail);
  }

  /**
   * Turns a stored quantity into text for the selected unit. It is left unchanged for the standard
   * unit; otherwise it is divided by extfield4 when UserConfig.isPurchaseShowOrder() holds, or by
   * unitper when it does not. A zero factor falls back to the raw number, so nothing is divided by
   * zero. Example: goodsNum 24 with unitper 12 shows as 2.
   */
  public static String formatGoodsNum(PurchaseCheckDetail detail, double goodsNum) {
    String format;
    if (UnitSelectWindow.isStandardUnit()) {
      format = CommonUitls.formatNumber(goodsNum);
    } else if (UserConfig.isPurchaseShowOrder()) {
      if (CommonUitls.isZero(detail.getExtfield4())) {
        format = CommonUitls.formatNumber(goodsNum);
      } else {
        double ext4 = detail.getExtfield4();
        format = CommonUitls.formatNumber(CommonUitls.divide(goodsNum, ext4).doubleValue());
      }
    } else {
      if (CommonUitls.isZero(detail.getUnitper())) {
        format = CommonUitls.formatNumber(goodsNum);
      } else {
        double unitper = detail.getUnitper();
        format = CommonUitls.formatNumber(CommonUitls.divide(goodsNum, unitper).doubleValue());
      }
    }
    return format;
  }

  /**
   * Checks rows in order and stops at the first problem, with a toast naming the one-based row, so
   * index 1 is reported as row 2. The listener is called and the dialog dismissed only when every
   * row passes. A null listener or an empty list makes confirm do nothing.
   */
  private void validateAndConfirm() {
    if (listener != null && !CommonUitls.isCollectionEmpty(beans)) {
      boolean result = true;
      for (int i = 0; i < beans.size(); i++) {
        SplitCheckBean bean = beans.get(i);
        if (TextUtils.isEmpty(bean.getGoodsNum())) {
          result = false;
          ToastUtils.showToast(mActivity, "第" + (i + 1) + "行收货数量不能为空!");
          break;
        }
        // For multi-batch details only the quantity is required; the auxiliary, batch and date
        // checks are skipped for that row.
        if (TextUtils.equals(detail.getIsMultiBatch(), "1")){
          continue;
        }
        if (!TextUtils.isEmpty(bean.getAssistUnit()) && TextUtils.isEmpty(bean.getAuxiliaryNum())) {
          result = false;
          ToastUtils.showToast(mActivity, "第" + (i + 1) + "行辅助数量不能为空!");
          break;
        }

        if (TextUtils.equals(detail.getIsBatch(), "1") && TextUtils.isEmpty(bean.getBatchNumber())) {
          result = false;
          ToastUtils.showToast(mActivity, "第" + (i + 1) + "行批次号不能为空!");
          break;
        }

        // A production date of "0" counts as missing, as does a blank one.
        if (TextUtils.equals(detail.getIsShelfLife(), "1") && (TextUtils.isEmpty(bean.getProductionDate()) || TextUtils.equals(bean.getProductionDate(), "0"))) {
          result = false;
          ToastUtils.showToast(mActivity, "第" + (i + 1) + "行生产日期不能为空!");
          break;
        }
      }
      if (result) {
        listener.onConfirm(beans);
        dismiss();
      }
    }
  }

  /**
   * Click target for the confirm and cancel views; SplitCheckDialog_ViewBinding attaches it.
   */
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.txt_cancel:
        dismiss();
        break;
      case R.id.txt_confirm:
        validateAndConfirm();
        break;
    }
  }

  /**
   * 添加与删除某一行收货数据
   */
  private void addOrRemoveRow(int position, SplitCheckBean bean) {
    // Position is the index into beans, not counting the header. Index 0 is the row that shows the
    // add icon, so it appends a deep copy at the end. Every other row shows the remove icon and
    // deletes itself.
    if (position == 0) {
      SplitCheckBean newBean = CommonUitls.deepClone(bean);
      // 拆单时，不带出批次号、生产日期和数量，需要重新填写
      newBean.setBatchNumber(null);
      newBean.setProductionDate(null);
      newBean.setGoodsNum(null);
      newBean.setAuxiliaryNum(null);
      beans.add(newBean);
    } else {
      beans.remove(position);
    }
    // The adapter was built over beans, so a full refresh redraws the changed list.
    adapter.notifyDataSetChanged();
  }

  /**
   * Inverse of formatGoodsNum: the typed value is multiplied back by the same factor before it is
   * stored, so typing 2 with unitper 12 stores "24". The standard-unit and zero-factor cases store
   * the value as typed.
   */
  public static void updateGoodsNum(PurchaseCheckDetail detail, SplitCheckBean bean, double goodsNum) {
    String s;
    if (UnitSelectWindow.isStandardUnit()) {
      s = CommonUitls.formatNumber(goodsNum);
    } else {
      if (UserConfig.isPurchaseShowOrder()) {
        if (CommonUitls.isZero(detail.getExtfield4())) {
          s = CommonUitls.formatNumber(goodsNum);
        } else {
          double ext4 = detail.getExtfield4();
          s = CommonUitls.formatNumber(CommonUitls.multiplyTo2Decimals(goodsNum, ext4).doubleValue());
        }

      } else {
        if (CommonUitls.isZero(detail.getUnitper())) {
          s = CommonUitls.formatNumber(goodsNum);
        } else {
          double unitper = detail.getUnitper();
          s = CommonUitls.formatNumber(CommonUitls.multiplyTo2Decimals(goodsNum, unitper).doubleValue());
        }
      }
    }
    bean.setGoodsNum(s);
    // Send amount is the typed value times sendPrice, rounded half-up to 8 decimals with trailing
    // zeros removed; 2 × 3.5 gives 7.
    bean.setSendAmount(BigDecimal.valueOf(goodsNum).multiply(BigDecimal.valueOf(bean.getSendPrice())).setScale(8, RoundingMode.HALF_UP).stripTrailingZeros().doubleValue());
  }

  private void showProductionDatePicker(SplitCheckBean bean) {
    Calendar calendar = Calendar.getInstance();
    // Opens on the row's existing yyyyMMdd date, or on today when parsing yields null.
    Date date = CalendarUtils.parseDate(bean.getProductionDate(), "yyyyMMdd");
    if (date != null) {
      calendar.setTime(date);
    }
    DatePickerDialog datePickerDialog = new DatePickerDialog(mActivity, (view, year, month, dayOfMonth) -> {
      Calendar c = Calendar.getInstance();
      c.set(year, month, dayOfMonth);
      // Refreshes so the row shows the newly stored date at once.
      bean.setProductionDate(CalendarUtils.toDateString(c.getTime()));
      adapter.notifyDataSetChanged();
    }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)) {
      @Override
      protected void onStop() {
        // On API levels 16 and 17 the dialog's own onStop is skipped.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.JELLY_BEAN
            && Build.VERSION.SDK_INT != Build.VERSION_CODES.JELLY_BEAN_MR1) {
          super.onStop();
        }
      }
    };
    datePickerDialog.show();
  }

  private void initView() {
    adapter = new ListAdapter(beans, detail);
    // Child clicks come only from views registered in convert: the operate icon and, for
    // shelf-life items, the date field.
    adapter.setOnItemChildClickListener((adapter1, view, position) -> {
      SplitCheckBean bean = adapter.getItem(position);
      if (bean == null) {
        return;
      }
      if (view.getId() == R.id.img_operate) {
        addOrRemoveRow(position, bean);
      } else if (view.getId() == R.id.txt_productionDate) {
        showProductionDatePicker(bean);
      }
    });
    View header = LayoutInflater.from(mActivity).inflate(R.layout.dialog_split_check_title, null);
    // The title, quantity unit label and auxiliary column header all come from the first row, so
    // they are set only when a row exists.
    if (!CommonUitls.isCollectionEmpty(beans)) {
      SplitCheckBean bean = beans.get(0);
      mTxtGoodsName.setText(MessUtils.appendSuffixSpan(bean.getGoodsName(), bean.getGoodsDesc(), 0xFF9CA2AE));
      ((TextView) header.findViewById(R.id.txt_goodsNum)).setText(String.format("数量(%s)", UnitSelectWindow.getSelectedUnit(detail)));
      TextView auxiliaryNum = header.findViewById(R.id.txt_auxiliaryNum);
      if (TextUtils.isEmpty(bean.getAssistUnit())) {
        auxiliaryNum.setVisibility(View.GONE);
      } else {
        auxiliaryNum.setVisibility(View.VISIBLE);
        auxiliaryNum.setText(String.format("辅助数量(%s)", bean.getAssistUnit()));
      }
      View opView = header.findViewById(R.id.img_operate);
      opView.setVisibility(readOnly ? View.GONE : View.VISIBLE);
    }
    adapter.addHeaderView(header);
    if (!readOnly) {
      mRecyclerView.setBackgroundResource(R.drawable.bg_divider_frame2);
    }
    SimpleDecoration decoration = new SimpleDecoration(0xFFEEEEEE, ViewUtils.dp2px(mActivity, 0.75f));
    // Editable rows get a 35dp line margin on the dividers.
    if (!readOnly) {
      decoration.setLineMargin(0, 0, ViewUtils.dp2px(mActivity, 35), 0);
    }
    mRecyclerView.addItemDecoration(decoration);
    mRecyclerView.setAdapter(adapter);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Window window = this.getWindow();
    if (window != null) {
      // 重新设置背景
      window.setBackgroundDrawableResource(R.drawable.bg_white_radius_5_solid);
      // Clearing this flag lets the dialog's edit fields bring up the soft keyboard.
      window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
      WindowManager.LayoutParams layoutParams = window.getAttributes();
      if (layoutParams != null) {
        // Sized from the screen at 92% of its width and 58% of its height, so a 1080×1920 screen
        // gives 993×1113 pixels.
        layoutParams.width = (int) (0.92 * ViewUtils.getScreenWidth(mActivity));
        layoutParams.height = (int) (0.58 * ViewUtils.getScreenHeight(mActivity));
      }
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.dialog_split_check, null);
    // Binding must come first. It fills mTxtGoodsName and mRecyclerView, which initView uses, and
    // attaches the clicks that onViewClicked handles.
    ButterKnife.bind(this, view);
    initView();
    return view;
  }

  public interface ConfirmListener {
    void onConfirm(List<SplitCheckBean> beans);
  }

  private static class ListAdapter extends BaseQuickAdapter<SplitCheckBean, BaseViewHolder> {
    private final PurchaseCheckDetail detail;
    private final boolean readOnly;

    public ListAdapter(@Nullable List<SplitCheckBean> data, PurchaseCheckDetail detail) {
      super(R.layout.dialog_split_check_item, data);
      this.detail = detail;
      // Computed the same way as the dialog's readOnly, so the rows and the header agree.
      this.readOnly = MessUtils.isMultiBatchDetail(detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, SplitCheckBean bean) {
      // Shows the stored yyyyMMdd value as yyyy.MM.dd.
      helper.setText(R.id.txt_productionDate, CalendarUtils.formatDate(CalendarUtils.parseDate(bean.getProductionDate(), "yyyyMMdd"), "yyyy.MM.dd"));
      if (readOnly) {
        helper.getView(R.id.txt_productionDate).setEnabled(false);
        helper.getView(R.id.txt_batchNumber).setEnabled(false);
        helper.setGone(R.id.img_operate, false);
      } else {
        if (TextUtils.equals(detail.getIsShelfLife(), "1")) {
          helper.getView(R.id.txt_productionDate).setEnabled(true);
          helper.addOnClickListener(R.id.txt_productionDate);
        } else {
          helper.getView(R.id.txt_productionDate).setEnabled(false);
        }
        if (TextUtils.equals(detail.getIsBatch(), "1")) {
          helper.getView(R.id.txt_batchNumber).setEnabled(true);
        } else {
          helper.getView(R.id.txt_batchNumber).setEnabled(false);
        }
        helper.addOnClickListener(R.id.img_operate);
        helper.setGone(R.id.img_operate, true);
        // The header sits at adapter position 0, so position 1 is the first data row and is the
        // only one that shows add.
        helper.setImageResource(R.id.img_operate, helper.getAdapterPosition() == 1 ? R.drawable.ic_split_dialog_add : R.drawable.ic_split_dialog_remove);
      }
      EditText goodsNum = helper.getView(R.id.txt_goodsNum);
      // Rows are recycled, so the watcher kept in the tag for the previous bean is removed before
      // setText. Without this, setting the text would write this row's value into that old bean.
      // The new watcher is then stored in the tag for the next bind.
      if (goodsNum.getTag() != null) {
        goodsNum.removeTextChangedListener((TextWatcher) goodsNum.getTag());
      }
      goodsNum.setText(SplitCheckDialog.formatGoodsNum(detail, CommonUitls.parseDouble(bean.getGoodsNum())));
      // Each parsed number goes through updateGoodsNum and is stored on this row's bean.
      NumberWatcher goodsWatcher = new NumberWatcher(value -> SplitCheckDialog.updateGoodsNum(detail, bean, value));
      goodsNum.addTextChangedListener(goodsWatcher);
      goodsNum.setTag(goodsWatcher);

      EditText auxNum = helper.getView(R.id.txt_auxiliaryNum);
      if (TextUtils.isEmpty(bean.getAssistUnit())) {
        auxNum.setVisibility(View.GONE);
      } else {
        auxNum.setVisibility(View.VISIBLE);
        if (auxNum.getTag() != null) {
          auxNum.removeTextChangedListener((TextWatcher) auxNum.getTag());
        }
        auxNum.setText(CommonUitls.formatNumberText(bean.getAuxiliaryNum()));
        NumberWatcher auxWatcher = new NumberWatcher(value -> bean.setAuxiliaryNum(String.valueOf(value)));
        auxNum.addTextChangedListener(auxWatcher);
        auxNum.setTag(auxWatcher);
      }

      EditText batchNum = helper.getView(R.id.txt_batchNumber);
      if (batchNum.getTag() != null) {
        batchNum.removeTextChangedListener((TextWatcher) batchNum.getTag());
      }
      batchNum.setText(bean.getBatchNumber());
      TextWatcher batchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
          // Stores the text as typed, including an empty string, which validation treats as a
          // missing batch number.
          bean.setBatchNumber(s.toString());
        }
      };
      batchNum.addTextChangedListener(batchWatcher);
      batchNum.setTag(batchWatcher);
    }
  }
}
