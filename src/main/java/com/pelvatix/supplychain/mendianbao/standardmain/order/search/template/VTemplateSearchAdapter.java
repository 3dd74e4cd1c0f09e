/*
 * Renders the goods of a purchase template in search results and keeps them in step with the
 * shared PurchaseCartManager cart. Each row binds from the cart's copy of the item when one
 * exists, so quantities and prices reflect the cart. Plus, minus, typed numbers and the keyboard's
 * Next action all change the cart, and each change reruns promotion matching through refreshPrice,
 * which writes prices back onto the detail. When the template-only setting is on, items from a
 * template other than the cart's are refused with a toast.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.search.template;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.base.GlideApp;
import com.pelvatix.supplychain.base.bean.promotion.ConditionRule;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.model.bill.PurchaseDetail;
import com.pelvatix.supplychain.base.model.bill.PurchaseGift;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.manager.PromoRuleManager;
import com.pelvatix.supplychain.mendianbao.standardmain.order.cartmanager.PurchaseCartManager;
import com.pelvatix.supplychain.mendianbao.util.GoodsUtils;
import com.pelvatix.supplychain.mendianbao.widget.NumberWatcher;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.JsonUtils;
import com.pelvatix.supplychain.util.NumberUtils;
import com.pelvatix.supplychain.util.ToastUtils;
import com.pelvatix.supplychain.util.ViewUtils;

import java.math.RoundingMode;
import java.util.List;

public class VTemplateSearchAdapter extends BaseQuickAdapter {

    public VTemplateSearchAdapter(@Nullable List data) {
        super(R.layout.item_standard_order_list_v_child, data);
    }

    /**
     * Focus moves only when the next row already has a laid-out view holder; while that row is off
     * screen, findViewHolderForAdapterPosition gives null and focus stays where it is.
     */
    private void focusNextNumInput(int currentPosition) {
        BaseViewHolder vh = (BaseViewHolder) getRecyclerView().findViewHolderForAdapterPosition(currentPosition + 1);
        if (vh != null) {
            EditText etGoodsNum = vh.getView(R.id.et_goodsNum);
            ViewUtils.requestFocus(etGoodsNum);
        }
    }

    private void decreaseGoodsNum(PurchaseDetail data, EditText etGoodsNum, BaseViewHolder helper,
                                  View view) {
        // The minus button is shown only for items in the cart, so the cart copy is looked up
        // directly.
        PurchaseDetail cartDetail = PurchaseCartManager.INSTANCE.getCartDetail(data.getGoodsID());
        if (!isSameTemplateAsCart(cartDetail)) {
            ToastUtils.showToast(mContext,"您已启用'根据采购模板分单保存'参数不能跨模板选择品项");
            return;
        }

        final double minOrdered = GoodsUtils.roundToMultiple(cartDetail.getSingleMinOrdered(), cartDetail.getOrderedMultiple(), RoundingMode.UP);
        // The item is cleared and removed from the cart once its quantity is at or under any
        // floor: the minimum order rounded up to the order multiple, one multiple, or 1. For
        // example, with a multiple of 3, a quantity of 3 is removed rather than lowered.
        if (cartDetail.getGoodsNum() <= minOrdered
                || cartDetail.getGoodsNum() <= cartDetail.getOrderedMultiple()
                || cartDetail.getGoodsNum() <= 1) {
            etGoodsNum.setText(String.valueOf(0));
            helper.getView(R.id.img_sub).setVisibility(View.GONE);
            etGoodsNum.setVisibility(View.GONE);
            PurchaseCartManager.INSTANCE.removeById(cartDetail.getGoodsID());

        } else {
            // Writing the lower quantity into the field hands it to the row's NumberWatcher, which
            // bindPurchaseDetail wires to updateGoodsNum.
            double newNum = GoodsUtils.getRoundedPurchaseNum(data);
            etGoodsNum.setText(CommonUitls.formatNumber(newNum, 8));
        }

        refreshPrice(helper, data);
    }

    /**
     * The row's NumberWatcher calls this with the parsed quantity; it stores the quantity in the
     * cart and then recomputes the promotion price for the row.
     */
    private void updateGoodsNum(PurchaseDetail data, BaseViewHolder helper, double currentQty) {
        PurchaseCartManager.INSTANCE.updateGoodsNum(data.getGoodsID(), currentQty);
        refreshPrice(helper, data);
    }

    private void increaseGoodsNum(PurchaseDetail data, BaseViewHolder helper, EditText etGoodsNum,
                                  View view) {
        // The row's own detail is used unless the goods ID is already in the cart, in which case
        // the template checks below see the cart's copy.
        PurchaseDetail cartDetail = data;
        if (PurchaseCartManager.INSTANCE.contains(data.getGoodsID())) {
            cartDetail = PurchaseCartManager.INSTANCE.getCartDetail(data.getGoodsID());
        }
        if (!isSameTemplateAsCart(cartDetail)) {
            ToastUtils.showToast(mContext,"您已启用'根据采购模板分单保存'参数不能跨模板选择品项");
            return;
        }
        // A cart entry whose source template is null is reported as already in the cart and left
        // unchanged.
        if (PurchaseCartManager.INSTANCE.contains(data.getGoodsID()) && cartDetail.getSourceTemplate() == null) {
            ToastUtils.showToast(mContext,data.getGoodsName() + " 品项已在购物车中");
            return;
        }
        // An item from another template is refused.
        if (!TextUtils.equals(cartDetail.getSourceTemplate(), data.getSourceTemplate())) {
            ToastUtils.showToast(mContext, data.getGoodsName() + " 品项已在其他模版中添加");
            return;
        }
        // The first press adds the row's detail itself to the cart and reveals the minus button
        // and field that the bind had hidden.
        if (!PurchaseCartManager.INSTANCE.contains(data.getGoodsID())) {
            PurchaseCartManager.INSTANCE.add(data);
            helper.getView(R.id.img_sub).setVisibility(View.VISIBLE);
            etGoodsNum.setVisibility(View.VISIBLE);
        }
        // As in decreaseGoodsNum, the text change carries the default rounded quantity to the
        // cart.
        double newNum = GoodsUtils.roundPurchaseNumDefault(data);
        String content = CommonUitls.formatNumber(newNum, 8);
        etGoodsNum.setText(content);
        refreshPrice(helper, data);
    }

    private boolean handleEditorAction(BaseViewHolder helper, EditText input, PurchaseDetail detail, TextView v,
                                       int actionId, KeyEvent event) {
        // Next moves to the following row and adds that row's item to the cart with its default
        // rounded quantity if it is absent, so the row gets a visible field to focus. Returning
        // true consumes the action, and any other action returns false for default handling.
        if (EditorInfo.IME_ACTION_NEXT == actionId) {
            int position = helper.getAdapterPosition();
            if (position < getItemCount() - 1) {
                RecyclerView recyclerView = getRecyclerView();
                recyclerView.smoothScrollToPosition(position + 1);
                PurchaseDetail goods = (PurchaseDetail) getItem(position + 1);
                if (goods != null && !PurchaseCartManager.INSTANCE.contains(goods.getGoodsID())) {
                    PurchaseCartManager.INSTANCE.add(goods);
                    PurchaseCartManager.INSTANCE.updateGoodsNum(goods.getGoodsID(), GoodsUtils.roundPurchaseNumDefault(goods));
                    // The next row is rebound so its minus button and field appear, since the bind
                    // shows them only for cart items that have a source template.
                    notifyItemChanged(position + 1);
                }
                // Focus waits 200 ms to give the smooth scroll and the rebind time to produce the
                // next row's view holder.
                recyclerView.postDelayed(() -> focusNextNumInput(position), 200L);
            } else {
                // 最后一个 软键盘收回
                ViewUtils.hideKeyboard((View) input);
            }
            return true;
        }
        return false;
    }

    private boolean isSameTemplateAsCart(PurchaseDetail data) {
        // The check applies only when the cart is active and the template-only setting is on. The
        // cart's first entry stands for the whole cart, and an empty cart accepts any template.
        if (PurchaseCartManager.INSTANCE.isActive() && UserConfig.isPurchaseTemplateOnly()) {
            List<PurchaseDetail> cartMan = PurchaseCartManager.INSTANCE.getDetails();
            if (!CommonUitls.isEmpty(cartMan) && !TextUtils.equals(data.getTemplateID(),
                    cartMan.get(0).getTemplateID())) {
                return false;
            }
        }
        return true;
    }

    private void refreshPrice(BaseViewHolder helper, PurchaseDetail data) {
        if (!PurchaseCartManager.INSTANCE.isActive()) {
            return;
        }

        ConditionRule matchRule = PromoRuleManager.matchGoodsRule(data);
        // The old price shows only for a matched rule whose type is not "0", because rules of type
        // "0" attach a gift below.
        helper.setGone(R.id.txt_goods_old_price, matchRule != null && !"0".equals(data.getRuleType()));
        // Unit and per-unit factor follow isPurchaseShowOrder, using the order unit when it is on
        // and the purchase unit when it is off.
        helper.setText(R.id.txt_goods_old_price, UserConfig.getUnitPriceDesc(data.getOriginalPrice(),
                UserConfig.isPurchaseShowOrder() ? data.getOrderUnitper() : data.getUnitper(),
                data.getStandardUnit(), UserConfig.isPurchaseShowOrder() ? data.getOrderUnit() : data.getPurchaseUnit()));
        // 促销前原价 不参与 促销计算
        if (matchRule == null) {
            // Without a matching rule every promotion field is reset to the original price and
            // amount, so a quantity that no longer meets a rule loses its earlier discount.
            data.setTaxPrice(data.getOriginalPrice());
            data.setTaxAmount(data.getOriginalAmount());
            data.setDiscountAmount(0);
            data.setGift(null);
            data.setConditionsRuleHit("");
            data.setPromotionID("");
        } else {
            data.setTaxPrice(matchRule.getPrice());
            // The amount is transNum times the rule price through CommonUitls.multiply with 2 as
            // its last argument, so 3 × 4.50 gives 13.5.
            data.setTaxAmount(CommonUitls.multiply(data.getTransNum(), data.getTaxPrice(), 2).doubleValue());
            data.setDiscountAmount(matchRule.getAmount());
            if ("0".equals(data.getRuleType())) {
                data.setGift(new PurchaseGift(data.getPromotionID(), data.getSubject(),
                        data.getGoodsID(), data.getGoodsName(), 1, matchRule.getTargetNum(),
                        matchRule.getTarget(), data.getRuleName(), data.getRuleType()));
            }
            data.setConditionsRuleHit(JsonUtils.toJson(matchRule));
            data.setPromotionID(matchRule.getPromotionID());
        }
        helper.setText(R.id.txt_goods_price, UserConfig.getUnitPriceDesc(data.getTaxPrice(),
                UserConfig.isPurchaseShowOrder() ? data.getOrderUnitper() : data.getUnitper(),
                data.getStandardUnit(), UserConfig.isPurchaseShowOrder() ? data.getOrderUnit() : data.getPurchaseUnit()));
    }

    protected void bindPurchaseDetail(BaseViewHolder helper, PurchaseDetail data) {
        // The cart's copy is preferred so a rebound row shows the cart's quantity and promotion
        // prices instead of the search result's.
        PurchaseDetail cartData = data;
        if(PurchaseCartManager.INSTANCE.contains(data.getGoodsID())) {
            cartData = PurchaseCartManager.INSTANCE.getCartDetail(data.getGoodsID());
        }
        helper.setText(R.id.txt_goodsName, cartData.getGoodsName());
        // The bind decides on the old price from the stored discount amount rather than by
        // matching rules again as refreshPrice does.
        helper.setGone(R.id.txt_goods_old_price, cartData.getDiscountAmount() != 0 && !TextUtils.equals("0", cartData.getRuleType()));
        helper.setText(R.id.txt_goods_old_price, UserConfig.getUnitPriceDesc(cartData.getOriginalPrice(),
                UserConfig.isPurchaseShowOrder() ? cartData.getOrderUnitper() : cartData.getUnitper(),
                cartData.getStandardUnit(), UserConfig.isPurchaseShowOrder() ? cartData.getOrderUnit() : cartData.getPurchaseUnit()));
        helper.setText(R.id.txt_goods_price, UserConfig.getUnitPriceDesc(cartData.getTaxPrice(),
                UserConfig.isPurchaseShowOrder() ? cartData.getOrderUnitper() : cartData.getUnitper(),
                cartData.getStandardUnit(), UserConfig.isPurchaseShowOrder() ? cartData.getOrderUnit() : cartData.getPurchaseUnit()));

        helper.setGone(R.id.txt_goodsDesc, !TextUtils.isEmpty(cartData.getGoodsDesc()));
        if (!TextUtils.isEmpty(cartData.getGoodsDesc())) {
            helper.setText(R.id.txt_goodsDesc, cartData.getGoodsDesc());
        }
        if (UserConfig.isPurchaseShowOrder()) {
            helper.setGone(R.id.txt_orderUnit, !TextUtils.isEmpty(cartData.getOrderUnit()));
            if (!TextUtils.isEmpty(cartData.getOrderUnit())) {
                helper.setText(R.id.txt_orderUnit, String.format("单位：%s", cartData.getOrderUnit()));

            }
        } else {
            helper.setGone(R.id.txt_orderUnit, !TextUtils.isEmpty(cartData.getPurchaseUnit()));
            if (!TextUtils.isEmpty(cartData.getPurchaseUnit())) {
                helper.setText(R.id.txt_orderUnit, String.format("单位：%s", cartData.getPurchaseUnit()));

            }
        }

        ImageView imgIcon = helper.getView(R.id.item_goods_icon);
        GlideApp.with(mContext).load(TextUtils.isEmpty(cartData.getGoodsImgPath()) ? ""
                : cartData.getGoodsImgPath().split(",")[0]).placeholder(R.drawable.icon_goods_img).error(R.drawable.icon_goods_img).into(imgIcon);
        // The minus button and the quantity field appear only for items in the cart that carry a
        // source template.
        helper.setGone(R.id.img_sub, cartData.getSourceTemplate() != null && PurchaseCartManager.INSTANCE.contains(cartData.getGoodsID()));
        helper.setGone(R.id.et_goodsNum, cartData.getSourceTemplate() != null && PurchaseCartManager.INSTANCE.contains(cartData.getGoodsID()));
        EditText etGoodsNum = helper.getView(R.id.et_goodsNum);
        // The watcher is stored under the field's own ID as the tag key and removed before
        // setText, so rebinding a recycled row neither fires the previous item's watcher nor
        // leaves it attached.
        NumberWatcher oldWatcher = (NumberWatcher)etGoodsNum.getTag(R.id.et_goodsNum);
        if (oldWatcher != null) {
            etGoodsNum.removeTextChangedListener(oldWatcher);
        }
        etGoodsNum.setText(CommonUitls.formatNumber(cartData.getGoodsNum(), 8));
        // This effectively final copy lets the lambdas below capture the detail, and they keep
        // writing to it until the row is bound again.
        PurchaseDetail finalCartData = cartData;
        NumberWatcher numberWatcher = new NumberWatcher((currentNum) -> updateGoodsNum(finalCartData, helper, currentNum));
        etGoodsNum.addTextChangedListener(numberWatcher);
        etGoodsNum.setTag(R.id.et_goodsNum, numberWatcher);
        if (!TextUtils.isEmpty(etGoodsNum.getText())) {
            ViewUtils.moveCursorToEnd(etGoodsNum);
        }
        etGoodsNum.setOnEditorActionListener((v, actionId, event) -> {
            return handleEditorAction(helper, etGoodsNum, finalCartData, v, actionId, event);
        });
        helper.getView(R.id.img_add).setOnClickListener(v -> increaseGoodsNum(finalCartData, helper, etGoodsNum, v));
        helper.getView(R.id.img_sub).setOnClickListener(v -> decreaseGoodsNum(finalCartData, etGoodsNum, helper, v));

        TextView mgoodcd = helper.getView(R.id.goodSerialCodeTv);
        TextView mnumTv = helper.getView(R.id.stockNumTv);
        // The item code and stock count come from the row's own detail, data, not from the cart
        // copy.
        if (UserConfig.isOpenU8CBalance()){
            mgoodcd.setVisibility(View.VISIBLE);
            mgoodcd.setText("编码"+data.getGoodsCode());
        }else{
            mgoodcd.setVisibility(View.GONE);
        }

        // Stock replaces the promotion label only when isOpenU8CBalance is on, the cart is active
        // and agent rules equal "0". Otherwise the label shows the rule type name when promotions
        // are enabled and a rule type is set.
        if (UserConfig.isOpenU8CBalance()&& PurchaseCartManager.INSTANCE.isActive() && TextUtils.equals("0", data.getAgentRules())){
            mnumTv.setText("库存量:"+NumberUtils.format(data.getOrderGoodsNum()));
            mnumTv.setVisibility(View.VISIBLE);
            helper.setGone(R.id.txt_promotion, false);
        }else{
            mnumTv.setVisibility(View.GONE);
            helper.setGone(R.id.txt_promotion,PurchaseCartManager.isPromotionEnabled() && !TextUtils.isEmpty(cartData.getRuleType()));
            if (!PurchaseCartManager.isPromotionEnabled() ||TextUtils.isEmpty(cartData.getRuleType())){
                // This return only skips setting the label text, since nothing follows it in the
                // method.
                return;
            }
            helper.setText(R.id.txt_promotion, cartData.getRuleTypeName());
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindPurchaseDetail(helper, (PurchaseDetail) item);
    }

}
