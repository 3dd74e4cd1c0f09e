/*
 * Binds delivery goods rows for choosing return quantities and keeps each goods object in step
 * with what is typed. convert fills a possibly recycled row, swaps the per-field
 * GoodsNumTextWatcher kept in the EditText tag, and shows the combined return quantity from
 * calcReturnNum. Each edit then runs through the watcher, which checks the value, writes it back
 * into the goods and calls IActivityUpData.onUpdate. When multi-unit return is on, the quantity
 * field cannot take focus and its clicks go out as child clicks. buildCombinationText also stores
 * the per-unit quantities as JSON on the goods.
 */
package com.pelvatix.supplychain.mendianbao.app.delivery.add.deliverygoods;

import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.wms.in.receiveprocess.detail.ScanReceiveProcessDetailActivity;
import com.pelvatix.supplychain.mendianbao.bean.DeliveryMulBean;
import com.pelvatix.supplychain.mendianbao.model.delivery.DeliveryGoods;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.JsonUtils;
import com.pelvatix.supplychain.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class DeliveryGoodsListAdapter extends BaseQuickAdapter<DeliveryGoods, BaseViewHolder> {
    /**
     * Notified after every bind and every accepted quantity edit; it may be null, and each call
     * site checks for that.
     */
    private IActivityUpData upDataListener;

    public DeliveryGoodsListAdapter(List<DeliveryGoods> data, IActivityUpData listener) {
        super(R.layout.item_delivery_goods_list_new, data);
        this.upDataListener = listener;
    }

    /**
     * Watches one quantity field of one row. Type 1 is the return quantity in the standard unit
     * and is checked against the remaining quantity; any other type is the auxiliary quantity,
     * stored without a limit check. countView is the hint beside the field and is hidden on
     * non-numeric input.
     */
    class GoodsNumTextWatcher implements TextWatcher {
        private DeliveryGoods goods;
        private TextView countView;
        private int type;

        public GoodsNumTextWatcher(DeliveryGoods good, int type, TextView countView) {
            this.goods = good;
            this.type = type;
            this.countView = countView;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // 校验正确的数值
            if (!CommonUitls.isNumeric(s.toString())) {
                // A non-numeric edit loses its last character. The delete changes the Editable, so
                // this watcher runs again on the shortened text and does the checks there.
                // Example: "1a" becomes "1", and the nested call handles "1".
                if (s.length() - 1 >= 0) {
                    s.delete(s.length() - 1, s.length());
                    ToastUtils.showWarning(mContext, "请输入正确的数值");
                }
                countView.setVisibility(View.GONE);
                // If text remains, the nested call has already handled it; an emptied field goes
                // on and counts as zero.
                if (s.length() > 0) {
                    return;
                }
            }

            // 校验当前数值是否超出可退货数量
            Double tempNum = s.length() == 0 ? 0d : Double.valueOf(s.toString());
            if (type == 1) {
                // The remaining quantity is rounded to two decimals before the compare. Example:
                // remaining 5 and typed "12" is too many, so "2" is removed and the nested call
                // takes "1".
                if (Double.valueOf(CommonUitls.roundToString(goods.getRemainNumber(), 2)) < tempNum) {
                    s.delete(s.length() - 1, s.length());
                    ToastUtils.showWarning(mContext, "没有足够数量的品项");
                    goods.setSelect(false);
                    return;
                }
                // A zero quantity deselects the goods; the tax amount is the send price times the
                // new standard quantity.
                goods.setSelect(tempNum != 0);
                goods.setStandardNum(tempNum);
                goods.setTaxAmount(goods.getSendPrice() * goods.getStandardNum());
            } else {
                goods.setAuxiliaryNum(tempNum);
            }
            // Refreshes the stored return total so it matches the new input.
            calcReturnNum(goods);
            if (null != upDataListener) {
                upDataListener.onUpdate();
            }
        }
    }

    /**
     * Computes the return total in the standard unit, writes it onto the goods and returns it.
     * With multi-unit return on, the purchase, order and cost quantities are converted by their
     * unitper2, unitper3 and unitper4 factors and added, while the standard quantity is taken as
     * is. Example: standard 2 and purchase 1 at factor 12, others 0, gives 14. With the option
     * off, the result is just the standard quantity.
     */
    private double calcReturnNum(DeliveryGoods goods) {
        double standardNum = goods.getStandardNum();
        double returnNum = 0d + standardNum;
        if (UserConfig.isMultiUnitReturn()) {
            double purchaseNum = goods.getPurchaseNum();
            double orderNum = goods.getOrderNum();
            double costNum = goods.getCostNum();

            double purchaseUnitUnitper2 = goods.getMultiReturnUnitUnitper2();
            double purchase = purchaseNum * purchaseUnitUnitper2;

            double orderUnitUnitper3 = goods.getMultiReturnUnitUnitper3();
            double order = orderNum * orderUnitUnitper3;

            double costUnitUnitper4 = goods.getMultiReturnUnitUnitper4();
            double cost = costNum * costUnitUnitper4;
            returnNum += purchase;
            returnNum += order;
            returnNum += cost;
        }
        goods.setReturnNum(returnNum);
        return returnNum;
    }


    /**
     * Builds the text shown in brackets: one "quantity+unit" part for each unit whose name is
     * non-empty, joined by " + ". As a side effect it saves the same parts as a JSON list in
     * combinationQuantity. Example: standard 2.0 with unit "kg" and purchase 1.0 with unit "box"
     * gives "2.0kg + 1.0box".
     */
    private String buildCombinationText(DeliveryGoods deliveryGoods) {
        StringBuffer buffer = new StringBuffer();
        List<DeliveryMulBean> list = new ArrayList<>();
        if (!TextUtils.isEmpty(deliveryGoods.getMultiReturnUnit1())) {
            buffer.append(deliveryGoods.getStandardNum() + deliveryGoods.getMultiReturnUnit1());
            DeliveryMulBean standardUnit = new DeliveryMulBean();
            standardUnit.setNum(deliveryGoods.getStandardNum());
            standardUnit.setUnit(deliveryGoods.getMultiReturnUnit1());
            list.add(standardUnit);
        }
        if (!TextUtils.isEmpty(deliveryGoods.getMultiReturnUnit2())) {
            buffer.append(" + " + deliveryGoods.getPurchaseNum() + deliveryGoods.getMultiReturnUnit2());
            DeliveryMulBean purchaseUnit = new DeliveryMulBean();
            purchaseUnit.setNum(deliveryGoods.getPurchaseNum());
            purchaseUnit.setUnit(deliveryGoods.getMultiReturnUnit2());
            list.add(purchaseUnit);
        }
        if (!TextUtils.isEmpty(deliveryGoods.getMultiReturnUnit3())) {
            buffer.append(" + " + deliveryGoods.getOrderNum() + deliveryGoods.getMultiReturnUnit3());
            DeliveryMulBean orderUnit = new DeliveryMulBean();
            orderUnit.setNum(deliveryGoods.getOrderNum());
            orderUnit.setUnit(deliveryGoods.getMultiReturnUnit3());
            list.add(orderUnit);
        }
        if (!TextUtils.isEmpty(deliveryGoods.getMultiReturnUnit4())) {
            buffer.append(" + " + deliveryGoods.getCostNum() + deliveryGoods.getMultiReturnUnit4());
            DeliveryMulBean costUnit = new DeliveryMulBean();
            costUnit.setNum(deliveryGoods.getCostNum());
            costUnit.setUnit(deliveryGoods.getMultiReturnUnit4());
            list.add(costUnit);
        }

        deliveryGoods.setCombinationQuantity(JsonUtils.toJson(list));
        return buffer.toString();
    }

    /**
     * True only when multi-unit return is on and at least one of the four quantities is non-zero.
     */
    private boolean showAssistNum(DeliveryGoods item) {
        return UserConfig.isMultiUnitReturn() && (item.getStandardNum() != 0
                || item.getPurchaseNum() != 0
                || item.getOrderNum() != 0
                || item.getCostNum() != 0);
    }

    /**
     * Runs on every bind, including recycled rows, so every field and listener is reset from the
     * item. It also calls buildCombinationText, which rewrites combinationQuantity, and ends by
     * calling onUpdate.
     */
    @Override
    protected void convert(BaseViewHolder helper, DeliveryGoods item) {
        helper.setText(R.id.txt_goods_Name, ScanReceiveProcessDetailActivity.formatGoodsName(item.getGoodsName(), item.getGoodsDesc()))
                .setText(R.id.txt_goods_price, String.format("%s/%s", UserConfig.getPriceWithSymbol(item.getTaxPrice()), item.getStandardUnit()))
                .setText(R.id.txt_risSalePrice, "售价：" + CommonUitls.formatPrice(item.getRisSalePrice()) + "/" + item.getStandardUnit())
                .setGone(R.id.txt_risSalePrice, UserConfig.isOpenShowRisSalePrice() && !TextUtils.isEmpty(item.getRisSalePrice()))
                .setText(R.id.txt_supplier_name, item.getAllotName())
                .setText(R.id.txt_voucher_No, item.getVoucherNo())
                .setText(R.id.txt_create_time, CalendarUtils.formatDate(CalendarUtils.parseDate(item.getVoucherDate(), "yyyyMMdd"), "yyyy.MM.dd"))
                .setGone(R.id.txt_batch_num, !TextUtils.isEmpty(item.getBatchNumber()))
                .setText(R.id.txt_batch_num, item.getBatchNumber())
                .setText(R.id.txt_in, "入库：" + CommonUitls.formatDecimal(item.getGoodsNum(), 2) + item.getStandardUnit())
                .setText(R.id.txt_return, "可退：" + CommonUitls.formatDecimal(item.getRemainNumber(), 2) + item.getStandardUnit())
                .setGone(R.id.ll_auxiliary_num, !TextUtils.isEmpty(item.getAssistUnit()))
                .setText(R.id.txt_auxiliary_unit, item.getAssistUnit())
                .setText(R.id.txt_item_goods_unit, item.getStandardUnit())
                .setGone(R.id.txt_assist_num, showAssistNum(item))
                .setText(R.id.txt_assist_num, String.format("（%s）", buildCombinationText(item)));

        EditText et = helper.getView(R.id.txt_item_goods_number);
        SpannableString ss = new SpannableString("退货数量");
        ss.setSpan(new AbsoluteSizeSpan(11, true), 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        et.setHint(new SpannedString(ss));
        TextView countView = helper.getView(R.id.txt_return_hint);

        // The previous watcher is kept in the field's tag. Removing it before setText stops the
        // programmatic text from being written into the goods of the row this view showed before.
        Object tag = et.getTag(R.id.txt_item_goods_number);
        if (tag != null) {
            et.removeTextChangedListener((GoodsNumTextWatcher) tag);
        }

        // Shows three decimals from calcReturnNum, which also refreshes returnNum on the item.
        et.setText(CommonUitls.roundToString(calcReturnNum(item), 3));
        countView.setVisibility(View.VISIBLE);

        // Puts the caret at the end. The new watcher is added only after the text is set, so
        // binding does not trigger it.
        et.setSelection(et.getText().length());
        GoodsNumTextWatcher tc1 = new GoodsNumTextWatcher(item, 1, countView);
        et.addTextChangedListener(tc1);
        et.setTag(R.id.txt_item_goods_number, tc1);

        EditText assistEt = helper.getView(R.id.txt_auxiliary);
        ss = new SpannableString("辅助数量");
        ss.setSpan(new AbsoluteSizeSpan(11, true), 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        assistEt.setHint(new SpannedString(ss));
        countView = helper.getView(R.id.txt_assist_hint);
        tag = assistEt.getTag(R.id.txt_auxiliary);
        if (tag != null) {
            assistEt.removeTextChangedListener((GoodsNumTextWatcher) tag);
        }

        // A zero auxiliary quantity shows an empty field with its hint hidden; otherwise the field
        // shows two decimals and the hint.
        if (item.getAuxiliaryNum() != 0) {
            if (item.getAuxiliaryNum() != 0) {
                assistEt.setText(CommonUitls.roundToString(item.getAuxiliaryNum(), 2));
                countView.setVisibility(View.VISIBLE);
            }
        } else {
            assistEt.setText("");
            countView.setVisibility(View.GONE);
        }

        assistEt.setSelection(assistEt.getText().length());
        GoodsNumTextWatcher tc2 = new GoodsNumTextWatcher(item, 2, countView);
        assistEt.addTextChangedListener(tc2);
        assistEt.setTag(R.id.txt_auxiliary, tc2);

        // In multi-unit mode the number is not typed here; the field only takes clicks, which are
        // registered in onCreateDefViewHolder.
        if (UserConfig.isMultiUnitReturn()) {
            et.setFocusable(false);
        } else {
            et.setFocusable(true);
        }

        // Fires on every bind, so the listener sees the values just refreshed by calcReturnNum.
        if (null != upDataListener) {
            upDataListener.onUpdate();
        }
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup viewGroup, int i) {
        BaseViewHolder baseViewHolder = super.onCreateDefViewHolder(viewGroup, i);
        // The setting is read when a holder is created, so holders made before it changes keep
        // their old click behaviour.
        if (UserConfig.isMultiUnitReturn()) {
            baseViewHolder.addOnClickListener(R.id.txt_item_goods_number);
        }
        return baseViewHolder;
    }

    /**
     * Callback with no arguments; the host must read the goods itself to see what changed.
     */
    public interface IActivityUpData {
        void onUpdate();
    }

    /**
     * Ids are positions, so an item's id changes when rows above it are added or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

}
