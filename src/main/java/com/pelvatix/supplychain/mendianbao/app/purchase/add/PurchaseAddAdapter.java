/*
 * Binds each PurchaseDetail to a row of the purchase order list, showing name, stock lines, codes,
 * an editable quantity, unit prices, promotion state, subtotal and an order-range hint. convert
 * rebinds every part of a row. The quantity EditText carries a NumberWatcher, kept in a view tag,
 * that updates the item, re-runs promotion matching, calls the OnChangeNumListener and refreshes
 * the subtotal. bindPromotion also writes price, amount, discount, gift, promotion ID and the hit
 * rule back onto the item, so binding a row changes its money fields. Config flags are read once,
 * when the adapter is built.
 */
package com.pelvatix.supplychain.mendianbao.app.purchase.add;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.base.bean.promotion.ConditionRule;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.model.bill.PurchaseDetail;
import com.pelvatix.supplychain.base.model.bill.PurchaseGift;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.wms.in.receiveprocess.detail.ScanReceiveProcessDetailActivity;
import com.pelvatix.supplychain.mendianbao.manager.PromoRuleManager;
import com.pelvatix.supplychain.mendianbao.util.GoodsUtils;
import com.pelvatix.supplychain.mendianbao.widget.NumberWatcher;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.JsonUtils;
import com.pelvatix.supplychain.util.NumberUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class PurchaseAddAdapter extends BaseQuickAdapter<PurchaseDetail, BaseViewHolder> {

    /**
     * When false, the promotion label, the agent-rule stock line and all promotion matching are
     * skipped for every row.
     */
    private boolean enabled = true;
    /**
     * These flags are read from UserConfig once, when the adapter is constructed; a config change
     * takes effect only in a new adapter.
     */
    private final boolean chaBaiDaoOpen = UserConfig.isOpenChaBaiDao();
    private final boolean yuanJiOpen = UserConfig.isOpenYuanJi();

    private final boolean u8CBalanceOpen = UserConfig.isOpenU8CBalance();
    private final boolean showOrderUnit = UserConfig.isPurchaseShowOrder();

    private final boolean usePromotion = UserConfig.isUsePromotion();
    private final boolean hidePromotionAmount = UserConfig.isHidePromotionAmount();
    private final boolean risStore = UserConfig.isRisStore();

    public PurchaseAddAdapter(@Nullable List<PurchaseDetail> data) {
        super(R.layout.item_purchase_goods_add, data);
    }

    /**
     * Optional; the watcher checks for null before calling it.
     */
    private OnChangeNumListener changeNumListener;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        // Rebinds every visible row so the new flag shows at once.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, PurchaseDetail item) {
        // Items whose isEdit is false get the error background.
        helper.itemView.setBackgroundResource(item.isEdit() ? R.drawable.bg_item_add : R.drawable.bg_item_add_error);

        helper.setText(R.id.txt_goods_name, ScanReceiveProcessDetailActivity.formatGoodsName(item.getGoodsName(), item.getGoodsDesc()))
                .setText(R.id.txt_allot_name, item.getAllotName());

        // 可用量
        if ((chaBaiDaoOpen || yuanJiOpen) && !CommonUitls.isZero(item.getStockBalanceNum())) {

            // setGone(id, true) in this adapter library makes the view visible, so the line
            // appears only when either flag is on and the balance is not zero.
            helper.setText(R.id.txt_chabaidao_available, "可用量：" + CommonUitls.formatCompact(item.getStockBalanceNum()) + item.getStandardUnit())
                    .setGone(R.id.txt_chabaidao_available, true);

        } else {

            helper.setGone(R.id.txt_chabaidao_available, false);
        }

        EditText editText = helper.getView(R.id.edt_goods_number);

        // Rows are recycled, so the watcher left by the previously bound item must be removed
        // first; otherwise the setText below would fire it and write this number into that other
        // item.
        NumberWatcher oldWatcher = (NumberWatcher) editText.getTag(R.id.purchase_edit_watcher);
        if (oldWatcher != null) {
            editText.removeTextChangedListener(oldWatcher);
        }
        // Set while no watcher is attached, so binding never triggers a recalculation.
        editText.setText(CommonUitls.formatEightDecimals(item.getGoodsNum()));
        helper.setText(R.id.txt_goods_unit, String.format("%s", showOrderUnit ? item.getOrderUnit() : item.getPurchaseUnit()));
        // The order matters: the quantity is stored first, then promotion matching uses it, the
        // listener is told, and the subtotal is drawn last because bindPromotion may have
        // rewritten the tax amount.
        NumberWatcher watcher = new NumberWatcher(num -> {
            GoodsUtils.setPurchaseGoodsNumNoSync(item, num);
            bindPromotion(helper, item);
            if (changeNumListener != null) {
                changeNumListener.onNumChanged();
            }
            bindMoney(helper, item);
        });
        editText.addTextChangedListener(watcher);
        // Stored so the next bind of this recycled view can detach it.
        editText.setTag(R.id.purchase_edit_watcher, watcher);

        // Shown only when amounts are not hidden, the adapter is enabled and the item has a rule
        // type.
        helper.setGone(R.id.txt_promotion, !hidePromotionAmount && enabled && !TextUtils.isEmpty(item.getRuleType()));
        helper.setText(R.id.txt_promotion, item.getRuleTypeName());

        // The struck-through original price appears only when there is a discount and the rule
        // type is not "0", the type that bindPromotion turns into a gift.
        helper.setGone(R.id.txt_goods_old_price, !hidePromotionAmount && item.getDiscountAmount() != 0 && !TextUtils.equals("0", item.getRuleType()));
        helper.setText(R.id.txt_goods_old_price, UserConfig.getUnitPriceDesc(
                item.getOriginalPrice(),
                showOrderUnit ? item.getOrderUnitper() : item.getUnitper(),
                item.getStandardUnit(),
                showOrderUnit ? item.getOrderUnit() : item.getPurchaseUnit()));
        // With promotion in use but its amounts hidden, the original price is shown instead of the
        // discounted tax price.
        helper.setText(R.id.txt_goods_price, UserConfig.getUnitPriceDescSpannableString(
                hidePromotionAmount && usePromotion ? item.getOriginalPrice() : item.getTaxPrice(),
                showOrderUnit ? item.getOrderUnitper() : item.getUnitper(),
                item.getStandardUnit(),
                showOrderUnit ? item.getOrderUnit() : item.getPurchaseUnit()));

        TextView goodSerialCodeTv = helper.getView(R.id.goodSerialCodeTv);
        TextView stockNumTv = helper.getView(R.id.stockNumTv);

        if (u8CBalanceOpen) {
            goodSerialCodeTv.setVisibility(View.VISIBLE);
            goodSerialCodeTv.setText(item.getGoodsCode());
        } else {
            goodSerialCodeTv.setVisibility(View.GONE);
        }

        // The stock line needs U8C balance, an enabled adapter and agent rule "0" or "1".
        if (u8CBalanceOpen && enabled && (TextUtils.equals("0", item.getAgentRules()) || TextUtils.equals("1", item.getAgentRules()))) {
            stockNumTv.setVisibility(View.VISIBLE);
            stockNumTv.setText("库存量:" + NumberUtils.formatNumber(item.getOrderGoodsNum()) + item.getOrderUnit());
        } else {
            stockNumTv.setVisibility(View.GONE);
        }

        // For ris stores this overrides the goods-code visibility and text set above.
        if (risStore) {
            String barCode;

            if (UserConfig.isZhouHeiYa()) {
                goodSerialCodeTv.setVisibility(View.VISIBLE);
                barCode = item.getGoodsCode();
            } else {
                barCode = UserConfig.getRisBarcode(showOrderUnit, item.getPurchaseBarcode(), item.getOrderBarcode());
                // An empty barcode hides the line.
                goodSerialCodeTv.setVisibility(TextUtils.isEmpty(barCode) ? View.GONE : View.VISIBLE);
            }
            goodSerialCodeTv.setText(barCode);
        }

        // When this config is off, this view is not touched here.
        if (UserConfig.isAllotBillShowStock()) {
            helper.setGone(R.id.txt_stockBalanceNum, !TextUtils.isEmpty(item.getStockBalanceNum2()))
                    .setText(R.id.txt_stockBalanceNum, "配送中心库存：" + CommonUitls.parseAmountCeiling(item.getStockBalanceNum2()) + item.getStandardUnit());
        }

        // Runs after the price bindings above and may replace the old-price visibility and the
        // current price.
        bindPromotion(helper, item);
        bindMoney(helper, item);

        bindOrderRange(helper, item);
    }

    @NotNull
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The strike-through is set once, when the holder is created, instead of on every bind.
        BaseViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        TextView oldPriceTxt = viewHolder.getView(R.id.txt_goods_old_price);
        oldPriceTxt.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        return viewHolder;
    }

    public void setOnChangeNumListener(OnChangeNumListener changeNumListener) {
        this.changeNumListener = changeNumListener;
    }

    public interface OnChangeNumListener {
        void onNumChanged();
    }

    /**
     * 绑定小计
     */
    private void bindMoney(BaseViewHolder helper, PurchaseDetail item) {
        // The subtotal is hidden only when promotion is used and its amounts are hidden.
        helper.setGone(R.id.item_money_tv, !hidePromotionAmount || !usePromotion)
                .setText(R.id.item_money_tv, UserConfig.getPriceWithSymbolSpannableString(item.getTaxAmount()));
    }

    /**
     * 绑定促销价
     */
    private void bindPromotion(BaseViewHolder helper, PurchaseDetail item) {

        // When disabled or promotion is off, the item's prices are left as they are.
        if (enabled && UserConfig.isOpenPromotion()) {

            // A null result means no rule matches the item at its current quantity.
            ConditionRule conditionRule = PromoRuleManager.matchGoodsRule(item);

            helper.setGone(R.id.txt_goods_old_price, conditionRule != null && !"0".equals(item.getRuleType()));
            helper.setText(R.id.txt_goods_old_price, UserConfig.getUnitPriceDesc(
                    item.getOriginalPrice(),
                    showOrderUnit ? item.getOrderUnitper() : item.getUnitper(),
                    item.getStandardUnit(),
                    showOrderUnit ? item.getOrderUnit() : item.getPurchaseUnit()));

            if (conditionRule == null) {
                // Restores the original price and amount and clears discount, gift, hit rule and
                // promotion ID, so a rule lost after a quantity change leaves nothing behind.
                item.setTaxPrice(item.getOriginalPrice());
                item.setTaxAmount(item.getOriginalAmount());
                item.setDiscountAmount(0.0);
                item.setGift(null);

                item.setConditionsRuleHit("");
                item.setPromotionID("");
            } else {

                item.setTaxPrice(conditionRule.getPrice());
                // Amount is transNum times the rule price at scale 2; for example, transNum 3 at
                // price 12.5 gives 37.50.
                item.setTaxAmount(CommonUitls.multiplyWithScale(item.getTransNum(), item.getTaxPrice(), 2).doubleValue());
                item.setDiscountAmount(conditionRule.getAmount());
                item.setPromotionID(conditionRule.getPromotionID());

                if ("0".equals(item.getRuleType())) {
                    // Rule type "0" attaches a gift built from the item and the rule's target and
                    // target number.
                    item.setGift(new PurchaseGift(
                            item.getPromotionID(),
                            item.getSubject(),
                            Long.valueOf(item.getGoodsID()),
                            item.getGoodsName(),
                            1,
                            conditionRule.getTargetNum(),
                            conditionRule.getTarget(),
                            item.getRuleName(),
                            item.getRuleType()));
                }
                // The matched rule is kept on the item as JSON.
                item.setConditionsRuleHit(JsonUtils.toJson(conditionRule));
            }

            helper.setText(R.id.txt_goods_price, UserConfig.getUnitPriceDescSpannableString(
                    hidePromotionAmount && usePromotion ? item.getOriginalPrice() : item.getTaxPrice(),
                    showOrderUnit ? item.getOrderUnitper() : item.getUnitper(),
                    item.getStandardUnit(),
                    showOrderUnit ? item.getOrderUnit() : item.getPurchaseUnit()));
        }
    }

    /**
     * 绑定起订量、订货量和订货倍数的提示
     */
    private void bindOrderRange(BaseViewHolder helper, PurchaseDetail item) {

        // The hint needs the purchase-num config and a source template on the item.
        if (!UserConfig.isOpenSetPurchaseNum() || TextUtils.isEmpty(item.getSourceTemplateID())) {
            helper.setGone(R.id.txt_ordered, false);
            return;
        }

        // Missing limits are shown as "-".
        String min = TextUtils.isEmpty(item.getMinOrderNum()) ? "-" : item.getMinOrderNum();
        String max = TextUtils.isEmpty(item.getMaxOrderNum()) ? "-" : item.getMaxOrderNum();
        String multiple = TextUtils.isEmpty(item.getMinOrderMultiple()) ? "-" : item.getMinOrderMultiple();

        SpannableString spannableString = new SpannableString("最小起订量" + min + "  最大订货量" + max + "  最小订货倍数"+multiple);
        int color = Color.parseColor("#666666");
        // The label before min is 5 characters, the one before max adds 7 and the one before
        // multiple adds 8, giving offsets 5, 12 + len(min) and 20 + len(min) + len(max). With min
        // "10" and max "-", the spans are 5–7, 14–15 and 23 to the end. Changing a label means
        // changing these offsets.
        spannableString.setSpan(new ForegroundColorSpan(color), 5, 5 + min.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(color), 12 + min.length(), 12 + min.length() + max.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(color), 20 + min.length() + max.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        helper.setGone(R.id.txt_ordered, true)
                .setText(R.id.txt_ordered, spannableString);
    }
}
