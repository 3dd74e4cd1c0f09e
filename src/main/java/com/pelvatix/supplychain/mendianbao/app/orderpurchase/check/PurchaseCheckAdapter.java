/*
 * Binds purchase-check detail rows to a list. Each row shows goods info, unit price, subtotal and
 * an editable delivered-quantity field. On every bind, the watcher left by the row's previous bind
 * is taken from the field's tag and removed, and a new NumberWatcher tied to the current item is
 * attached, so a recycled view never writes into another item. A quantity edit converts the amount
 * on the item, refreshes the subtotal and calls onAmountChanged. Multi-batch rows instead pass
 * taps to onDeliverNumClicked. Whether the field is enabled depends on setEditable, a permission
 * check and a config flag read once in the constructor.
 */
package com.pelvatix.supplychain.mendianbao.app.orderpurchase.check;

import android.graphics.Color;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.util.RightUtils;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.inspection.UnitSelectWindow;
import com.pelvatix.supplychain.mendianbao.app.inspection.detail.PurchaseCheckDetailAdapter;
import com.pelvatix.supplychain.mendianbao.model.PurchaseCheckDetail;
import com.pelvatix.supplychain.mendianbao.util.MessUtils;
import com.pelvatix.supplychain.mendianbao.widget.NumberWatcher;

public class PurchaseCheckAdapter extends BaseQuickAdapter<PurchaseCheckDetail, BaseViewHolder> {

    /**
     * Read once from UserConfig when the adapter is built; when true, the goods code view is
     * hidden on every row.
     */
    private final boolean zhouHeiYa;
   /**
    * When true, every delivered-quantity field is disabled and greyed, whatever editable and the
    * permission say.
    */
   private final boolean multiDeliveryEnabled;
    /**
     * Defaults to false and is only read inside convert, so rows already on screen keep their
     * state until they are bound again.
     */
    private boolean editable;
    private OnChangeListener onChangeListener;


    public PurchaseCheckAdapter() {
      super(R.layout.item_puchase_check_detail);
       zhouHeiYa = UserConfig.isZhouHeiYa();
       multiDeliveryEnabled = UserConfig.isOpenPurchaseMutilDelivery();
   }

    @Override
    protected void convert(BaseViewHolder helper, PurchaseCheckDetail item) {
      EditText txtDeliverNum = helper.getView(R.id.txt_deliverNum);
      // Needs both setEditable(true) and the update right; the multi-delivery flag can still
      // disable the field further down.
      txtDeliverNum.setEnabled(editable && RightUtils.checkRight("mendianbao.caigouyanhuo.update"));

        if (TextUtils.isEmpty(item.getDetailRemark())){
            helper.setGone(R.id.remark_item_tv, false);
        }else {
            helper.setGone(R.id.remark_item_tv, true);
            helper.setText(R.id.remark_item_tv, "备注: " + item.getDetailRemark());
        }

      // The tag holds the watcher attached in this view's previous bind. It must come off before
      // setText below, or the new text would be pushed into the old row's item.
      TextWatcher textWatcher = (TextWatcher) txtDeliverNum.getTag();
      if (textWatcher != null) {
        txtDeliverNum.removeTextChangedListener(textWatcher);
      }

        // Multi-batch rows cannot be typed into by touch; a tap is handed to the listener instead.
        if (MessUtils.isMultiBatchDetail(item)) {
            helper.setVisible(R.id.txt_agentRules12Split, false);
            helper.getView(R.id.txt_deliverNum).setFocusableInTouchMode(false);
            helper.getView(R.id.txt_deliverNum).setOnClickListener(v -> {
                if (null != onChangeListener) {
                    onChangeListener.onDeliverNumClicked(item);
                }
            });
        } else {
            // Batch or shelf-life rows show the split link, and typing is allowed only while
            // getSplited is not "1".
            if (MessUtils.isBatchOrShelfLifeDetail(item)) {
                helper.setVisible(R.id.txt_agentRules12Split, true);
                helper.getView(R.id.txt_deliverNum).setFocusableInTouchMode(!TextUtils.equals(item.getSplited(), "1"));
            } else {
                helper.setVisible(R.id.txt_agentRules12Split, false);
                helper.getView(R.id.txt_deliverNum).setFocusableInTouchMode(true);
            }
            // Clears a tap handler that may remain from when this recycled view showed a
            // multi-batch row.
            helper.getView(R.id.txt_deliverNum).setOnClickListener(null);
        }


      txtDeliverNum.setText(UnitSelectWindow.getDeliveryNumDisplay(item));
      // Red when the delivered quantity differs from getTransNum, blue when they match.
      int color = item.getDeliveryNum() != item.getTransNum() ?
          Color.parseColor("#EE3636") : Color.parseColor("#0288d1");
      txtDeliverNum.setTextColor(color);
      helper.setText(R.id.txt_goodsName, MessUtils.appendSuffixSpan(item.getGoodsName(), item.getGoodsDesc(), 0xFFB3B3B3));
      helper.setText(R.id.txt_unit, UnitSelectWindow.getSelectedUnit(item));
        helper.setText(R.id.txt_allotName, item.getAllotName())
                .setText(R.id.txt_goodsCode, item.getGoodsCode())
                .setGone(R.id.txt_goodsCode, zhouHeiYa);
        helper.setVisible(R.id.txt_allotName, !TextUtils.isEmpty(item.getAllotName()));
        helper.setText(R.id.txt_deliverPrice,
                PurchaseCheckDetailAdapter.formatUnitPrice(item.getDeliveryPrice(), item.getStandardUnit()));
        helper.setText(R.id.goods_amount_tv, PurchaseCheckDetailAdapter.formatSubtotal(item.getDeliveryAmount()));

        // 数量变化后重新计算金额并通知监听者
        NumberWatcher numberWatcher = new NumberWatcher(num -> {
          // Updates the item from the typed number, then reads the new subtotal back from
          // item.getDeliveryAmount.
          UnitSelectWindow.applyDeliveryConversion(item, num);
            helper.setText(R.id.goods_amount_tv, PurchaseCheckDetailAdapter.formatSubtotal(item.getDeliveryAmount()));
            if (null != onChangeListener) {
                onChangeListener.onAmountChanged();
            }
        });
        // Added only after setText, so filling in the initial text does not trigger a
        // recalculation or notify the listener.
        txtDeliverNum.setTag(numberWatcher);
      txtDeliverNum.addTextChangedListener(numberWatcher);
       // Runs last so it overrides both the enabled state and the red or blue colour set above.
       if (multiDeliveryEnabled) {
          txtDeliverNum.setEnabled(false);
          txtDeliverNum.setTextColor(
              Color.parseColor("#787878"));
            }
        }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Child clicks are registered once per holder, when the holder is created, rather than on
        // each bind.
        BaseViewHolder helper = super.onCreateDefViewHolder(parent, viewType);
        helper.addOnClickListener(R.id.parent_group).
                addOnClickListener(R.id.txt_agentRules12Split);
        return helper;
    }


    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    /**
     * Optional callbacks, and every call site checks for null. onAmountChanged fires after each
     * quantity edit, and onDeliverNumClicked fires on taps on multi-batch rows.
     */
    public interface OnChangeListener {

        void onAmountChanged();

        void onDeliverNumClicked(PurchaseCheckDetail item);

    }
}
