/*
 * Binds one PurchaseDetail per row of a purchase form that splits a total quantity between two
 * bill execute dates, taken from the item's BillExecuteDateDetail children. convert puts the
 * earlier-dated child in the first slot and fills in names, counts, prices and gifts. It then
 * wires two EditTexts whose NumberWatchers keep the first and second numbers summing to the item's
 * total copy. The plus and minus buttons go through applyNumChange, which only writes text, so
 * every quantity change reaches the model through those watchers. Each change also notifies the
 * registered OnChangeNumListener.
 */
package com.pelvatix.supplychain.mendianbao.app.billsmart.yihetang;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.base.GlideApp;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.model.bill.BillExecuteDateDetail;
import com.pelvatix.supplychain.base.model.bill.PurchaseDetail;
import com.pelvatix.supplychain.base.model.bill.PurchaseGift;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.purchase.PurchaseGiftActivity;
import com.pelvatix.supplychain.mendianbao.util.GoodsUtils;
import com.pelvatix.supplychain.mendianbao.widget.NumberWatcher;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.StringJoiner;
import com.pelvatix.supplychain.util.ViewUtils;

import java.util.Collections;
import java.util.Date;
import java.util.List;

public class SmartYhtGoodsAdapter extends BaseQuickAdapter<PurchaseDetail, BaseViewHolder> {
    /**
     * These three UserConfig flags are read once when the adapter is built, while some bind steps
     * below call UserConfig.isPurchaseShowOrder() again on each bind.
     */
    private final boolean purchaseShowOrder = UserConfig.isPurchaseShowOrder();
    private final boolean mallPromotionOpen = UserConfig.isOpenMallPromotion();
    private final boolean hidePromotionAmount = UserConfig.isHidePromotionAmount();

    public SmartYhtGoodsAdapter(@Nullable List<PurchaseDetail> data) {
        super(R.layout.item_yht_order_goods, data);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final PurchaseDetail item) {
        // Rows that are not editable get the error background.
        if (item.isEdit()) {
            holder.itemView.setBackgroundResource(R.drawable.base_bg_fillet);
        } else {
            holder.itemView.setBackgroundResource(R.drawable.bg_item_add_error);
        }

        TextView txtFirstOldGoodsPrice = holder.getView(R.id.txt_first_old_goods_price);
        // Draws the original prices crossed out; both views are reused for every bound item.
        txtFirstOldGoodsPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        TextView txtSecondOldGoodsPrice = holder.getView(R.id.txt_second_old_goods_price);
        txtSecondOldGoodsPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);


        // Only the first of the comma-separated image paths is loaded; with no path, the
        // placeholder and error drawables stand in.
        GlideApp
                .with(mContext)
                .load(TextUtils.isEmpty(item.getGoodsImgPath()) ? "" : item.getGoodsImgPath().split(",")[0])
                .placeholder(R.drawable.icon_goods_img)
                .error(R.drawable.icon_goods_img)
                .into((ImageView) holder.getView(R.id.item_goods_icon));

        PurchaseDetail first = null;

        PurchaseDetail second = null;

        double firstNum = 0;

        double secondNum = 0;

        // keep the earliest execute date as the first detail, the other as the second
        for (BillExecuteDateDetail d : item.getBillExecuteDateDetails()) {
            // The first entry seen fills the first slot; a missing child is replaced by an empty
            // PurchaseDetail so later getters have an object.
            if (first == null) {
                if (d.getChild() == null) {
                    first = new PurchaseDetail();
                } else {
                    first = d.getChild();
                }
                firstNum = d.getSuggestOrderNum();
            } else {
                Date rawFirstExecuteDate = CalendarUtils.parseDate(first.getBillExecuteDate(), "yyyyMMdd");
                Date rawSecondExecuteDate = CalendarUtils.parseDate(d.getBillExecuteDate(), "yyyyMMdd");
                // An entry dated before the current first pushes that first, with its suggested
                // number, down to the second slot; otherwise the entry takes the second slot.
                // Given a later date and then an earlier one, the earlier ends up first.
                if (rawSecondExecuteDate.before(rawFirstExecuteDate)) {
                    PurchaseDetail temp = d.getChild() == null ? new PurchaseDetail() : d.getChild();
                    second = first;
                    secondNum = firstNum;

                    first = temp;
                    firstNum = d.getSuggestOrderNum();
                } else {
                    second = d.getChild() == null ? new PurchaseDetail() : d.getChild();
                    secondNum = d.getSuggestOrderNum();
                }
            }
        }


        final PurchaseDetail firstDetail = first;
        final PurchaseDetail secondDetail = second;

        // Units follow purchaseShowOrder: the order unit when order units are shown, otherwise the
        // purchase unit.
        String showUnit = String.format("%s", purchaseShowOrder ? item.getOrderUnit() : item.getPurchaseUnit());
        // setGone shows a view when its condition is true. Suggested counts are divided by the
        // per-unit factor, so firstNum 12 with factor 6 shows 2.00 plus the unit. Old prices
        // appear only when promotion amounts are not hidden, the discount is non-zero and ruleType
        // is not "0".
        holder.setText(R.id.txt_goodsName, item.getGoodsName())
                .setGone(R.id.txt_goods_desc, !TextUtils.isEmpty(item.getGoodsDesc()))
                .setText(R.id.txt_goods_desc, String.format("(%s)", item.getGoodsDesc()))
                .setGone(R.id.txt_promotion, !hidePromotionAmount && !TextUtils.isEmpty(item.getRuleType()))
                .setText(R.id.txt_promotion, item.getRuleTypeName())
                .setGone(R.id.goodSerialCodeTv, !TextUtils.isEmpty(item.getGoodsCode()))
                .setText(R.id.goodSerialCodeTv, String.format("编码：%s    仓库库存：%s", item.getGoodsCode(), item.getStockNum()))

                .setText(R.id.txt_inventory_info,
                        (TextUtils.isEmpty(item.getLastInventoryDate()) || "0".equals(item.getLastInventoryDate())) ? "最后盘点日期/库存：" : String.format("最后盘点日期/库存：%s / %s%s", CalendarUtils.formatDate(item.getLastInventoryDate()), item.getLastInventoryStockNum(), item.getStandardUnit()))
                .setText(R.id.txt_total_count, String.format("%s%s", CommonUitls.formatScaledPlain(item.getTotalSuggestNum(), 2), showUnit))
                .setText(R.id.txt_total_unit, showUnit)
                .setText(R.id.txt_first_count, String.format("%s%s", CommonUitls.formatScaledPlain(firstNum / (UserConfig.isPurchaseShowOrder() ? item.getOrderUnitper() : item.getUnitper()), 2), showUnit))
                .setText(R.id.txt_first_unit, showUnit)
                .setText(R.id.txt_second_count, String.format("%s%s", CommonUitls.formatScaledPlain(secondNum / (UserConfig.isPurchaseShowOrder() ? item.getOrderUnitper() : item.getUnitper()), 2), showUnit))

                .setText(R.id.txt_second_goodsNum, CommonUitls.formatScaledPlain(secondDetail.getGoodsNumCopy(), 2))

                .setText(R.id.txt_second_goods_unit, showUnit)

                .setGone(R.id.group_first_gift, firstDetail.getGift() != null)
                .setGone(R.id.group_second_gift, secondDetail.getGift() != null)
                .setText(R.id.txt_first_gift_info, firstDetail.getGift() == null ? "" : joinGiftNames(Collections.singletonList(firstDetail.getGift())))
                .setText(R.id.txt_second_gift_info, secondDetail.getGift() == null ? "" : joinGiftNames(Collections.singletonList(secondDetail.getGift())))

                .setGone(R.id.txt_first_old_goods_price, (!hidePromotionAmount && firstDetail.getDiscountAmount() != 0 && !TextUtils.equals("0", firstDetail.getRuleType())))
                .setGone(R.id.txt_second_old_goods_price, (!hidePromotionAmount && secondDetail.getDiscountAmount() != 0 && !TextUtils.equals("0", secondDetail.getRuleType())))
                .setText(R.id.txt_first_old_goods_price, UserConfig.getUnitPriceDesc(firstDetail.getOriginalPrice(), purchaseShowOrder ? firstDetail.getOrderUnitper() : firstDetail.getUnitper(), firstDetail.getStandardUnit(), purchaseShowOrder ? firstDetail.getOrderUnit() : firstDetail.getPurchaseUnit()))
                .setText(R.id.txt_second_old_goods_price, UserConfig.getUnitPriceDesc(secondDetail.getOriginalPrice(), purchaseShowOrder ? secondDetail.getOrderUnitper() : secondDetail.getUnitper(), secondDetail.getStandardUnit(), purchaseShowOrder ? secondDetail.getOrderUnit() : secondDetail.getPurchaseUnit()))
                .setText(R.id.txt_first_goods_price, UserConfig.getUnitPriceDesc((hidePromotionAmount && mallPromotionOpen) ? firstDetail.getOriginalPrice() : firstDetail.getTaxPrice(), purchaseShowOrder ? firstDetail.getOrderUnitper() : firstDetail.getUnitper(), firstDetail.getStandardUnit(), purchaseShowOrder ? firstDetail.getOrderUnit() : firstDetail.getPurchaseUnit()))
                .setText(R.id.txt_second_goods_price, UserConfig.getUnitPriceDesc((hidePromotionAmount && mallPromotionOpen) ? secondDetail.getOriginalPrice() : secondDetail.getTaxPrice(), purchaseShowOrder ? secondDetail.getOrderUnitper() : secondDetail.getUnitper(), secondDetail.getStandardUnit(), purchaseShowOrder ? secondDetail.getOrderUnit() : secondDetail.getPurchaseUnit()));


        final EditText etTotalCount = holder.getView(R.id.et_total_goodsNum);

        // Rows are recycled, so the watcher kept in the tag by an earlier bind is removed first;
        // otherwise setting this item's text would fire it and write into the earlier item.
        final NumberWatcher oldTotalCountWatcher = (NumberWatcher) etTotalCount.getTag();

        if (oldTotalCountWatcher != null) {
            etTotalCount.removeTextChangedListener(oldTotalCountWatcher);
        }

        // The text is set before the new watcher is attached, so filling the field is not handled
        // as an edit.
        etTotalCount.setText(CommonUitls.formatCurrencyDouble(item.getTotalSuggestNumCopy()));

        holder.setText(R.id.txt_total_unit, String.format("%s", purchaseShowOrder ? item.getOrderUnit() : item.getPurchaseUnit()));

        // On losing focus the text is set to itself, which fires the watcher again while
        // unfocused, so the split is recomputed only after editing ends.
        etTotalCount.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                etTotalCount.setText(etTotalCount.getText());
            }
        });

        // Each text change notifies the listener, but the split is redone only while unfocused. A
        // total of 10 with first at 4 sets second to 6. A total below first, such as 3, becomes
        // the total and is written into the first field, whose watcher then sets first to 3 and
        // second to 0.
        NumberWatcher totalCountNumberWatcher = new NumberWatcher(inputNum -> {
            numChangeListener.onNumChanged();
            if (etTotalCount.hasFocus()) {
                return;
            }

            if (inputNum != 0 && !(inputNum < firstDetail.getGoodsNumCopy())) {
                item.setTotalSuggestNumCopy(inputNum);
                GoodsUtils.setPurchaseGoodsNumNoSync(secondDetail, item.getTotalSuggestNumCopy() - firstDetail.getGoodsNumCopy());
                holder.setText(R.id.txt_second_goodsNum, CommonUitls.formatCurrencyDouble(secondDetail.getGoodsNumCopy()));
            } else {
                item.setTotalSuggestNumCopy(inputNum);
                holder.setText(R.id.et_first_goodsNum, CommonUitls.formatCurrencyDouble(inputNum));
            }
        });
        etTotalCount.addTextChangedListener(totalCountNumberWatcher);

        // Kept in the tag so the next bind of this recycled view can remove it.
        etTotalCount.setTag(totalCountNumberWatcher);


        final EditText etFirstCount = holder.getView(R.id.et_first_goodsNum);

        final NumberWatcher oldFirstCountWatcher = (NumberWatcher) etFirstCount.getTag();
        if (oldFirstCountWatcher != null) {
            etFirstCount.removeTextChangedListener(oldFirstCountWatcher);
        }

        etFirstCount.setText(CommonUitls.formatCurrencyDouble(firstDetail.getGoodsNumCopy()));

        holder.setText(R.id.txt_first_unit, String.format("%s", purchaseShowOrder ? firstDetail.getOrderUnit() : firstDetail.getPurchaseUnit()));

        // An input above the total is replaced by the total's text, which fires this watcher again
        // with a valid value. Otherwise first takes the input and second takes the remainder, e.g.
        // total 10 and input 7 leave 3.
        NumberWatcher firstCountNumberWatcher = new NumberWatcher(inputNum -> {
            if (inputNum > item.getTotalSuggestNumCopy()) {
                etFirstCount.setText(CommonUitls.formatCurrencyDouble(item.getTotalSuggestNumCopy()));
                return;
            }
            GoodsUtils.setPurchaseGoodsNumNoSync(firstDetail, inputNum);
            GoodsUtils.setPurchaseGoodsNumNoSync(secondDetail, item.getTotalSuggestNumCopy() - inputNum);
            holder.setText(R.id.txt_second_goodsNum, CommonUitls.formatCurrencyDouble(secondDetail.getGoodsNumCopy()));

            numChangeListener.onNumChanged();
        });

        etFirstCount.addTextChangedListener(firstCountNumberWatcher);

        etFirstCount.setTag(firstCountNumberWatcher);


        // Buttons only set the field text through applyNumChange; the watchers above then store
        // the value.
        holder.getView(R.id.img_total_sub).setOnClickListener(v -> {
            applyNumChange(etTotalCount, item, false, true, item.getTotalSuggestNumCopy());
        });

        holder.getView(R.id.img_total_add).setOnClickListener(v -> {
            applyNumChange(etTotalCount, item, true, true, item.getTotalSuggestNumCopy());
        });

        holder.getView(R.id.img_first_sub).setOnClickListener(v -> {
            applyNumChange(etFirstCount, firstDetail, false, false, item.getTotalSuggestNumCopy());
        });

        holder.getView(R.id.img_first_add).setOnClickListener(v -> {
            applyNumChange(etFirstCount, firstDetail, true, false, item.getTotalSuggestNumCopy());
        });

        // Opens the gift screen for the slot's single gift; this text view is only visible when
        // that gift exists.
        holder.getView(R.id.txt_first_gift_info).setOnClickListener(v -> {
            PurchaseGiftActivity.start(mContext, Collections.singletonList(firstDetail.getGift()), true);
        });

        holder.getView(R.id.txt_second_gift_info).setOnClickListener(v -> {
            PurchaseGiftActivity.start(mContext, Collections.singletonList(secondDetail.getGift()), true);
        });

        // Applies the ViewUtils input setup to the total field only.
        ViewUtils.initInputView(etTotalCount);
    }

    /**
     * Builds name×quantity for every GiftInfo of every gift, comma-separated, with quantities
     * formatted to 2 decimals.
     */
    private String joinGiftNames(List<PurchaseGift> gifts) {
        StringJoiner joiner = new StringJoiner(",");

        for (PurchaseGift gift : gifts) {
            for (PurchaseGift.GiftInfo info : gift.getGifts()) {
                joiner.add(info.getGoodsName() + "×" + CommonUitls.formatNumber(Double.valueOf(info.getAdjustmentNum()), 2));
            }
        }
        return joiner.toString();
    }


    /**
     * Called on quantity changes; the host registers it through setOnChangeNumListener.
     */
    public interface OnChangeNumListener {
        void onNumChanged();
    }

    private OnChangeNumListener numChangeListener;

    public void setOnChangeNumListener(OnChangeNumListener listener) {
        this.numChangeListener = listener;
    }

    /**
     * Steps the detail through GoodsUtils and writes the result as text, so the field's watcher
     * updates the model. For the total row, the item's total copy is first copied into goodsNum. A
     * decrease never goes below 0. An increase on the first row is capped at maxNum, the current
     * total, so total 5 with a stepped value of 6 gives 5. Total-row increases are not capped.
     */
    private void applyNumChange(EditText editText, PurchaseDetail detail, boolean isAdd, boolean isTotal, double maxNum) {
        if (isTotal) {
            detail.setGoodsNum(detail.getTotalSuggestNumCopy());
        }
        double roundNum;
        if (!isAdd) {
            roundNum = GoodsUtils.getRoundedPurchaseNum(detail);
            roundNum = roundNum < 0 ? 0 : roundNum;
        } else {
            roundNum = GoodsUtils.roundPurchaseNumDefault(detail);
            if (!isTotal) {
                roundNum = roundNum > maxNum ? maxNum : roundNum;
            }
        }
        editText.setText(CommonUitls.formatCurrencyDouble(roundNum));
    }

}
