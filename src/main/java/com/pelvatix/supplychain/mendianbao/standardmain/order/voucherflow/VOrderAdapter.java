/*
 * Renders each purchase goods row of the ordering list and keeps the shared PurchaseCartManager
 * cart in step with what the user types or taps. For every row, convert picks the cart's copy of
 * the goods when one exists and fills name, unit, image, codes and stock from it. It then wires a
 * quantity watcher, the editor "next" action, focus loss, and the add and subtract buttons, all of
 * which write into the cart. refreshPrice runs last in convert and again after every quantity
 * change: it matches a promotion rule, writes the resulting prices back into the detail and
 * redraws both price texts. In template mode, addToCart and the subtract button first run template
 * and delivery-date checks and stop with a toast when one fails.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.voucherflow;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.base.GlideApp;
import com.pelvatix.supplychain.base.bean.promotion.ConditionRule;
import com.pelvatix.supplychain.base.config.HttpConfig;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.model.bill.PurchaseDetail;
import com.pelvatix.supplychain.base.model.bill.PurchaseGift;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.manager.BillControlManager;
import com.pelvatix.supplychain.mendianbao.manager.PromoRuleManager;
import com.pelvatix.supplychain.mendianbao.standardmain.order.OnItemClick;
import com.pelvatix.supplychain.mendianbao.standardmain.order.cartmanager.PurchaseCartManager;
import com.pelvatix.supplychain.mendianbao.util.GoodsUtils;
import com.pelvatix.supplychain.mendianbao.widget.NumberWatcher;
import com.pelvatix.supplychain.mendianbao.widget.SellOutViewTarget;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.JsonUtils;
import com.pelvatix.supplychain.util.NumberUtils;
import com.pelvatix.supplychain.util.ToastUtils;
import com.pelvatix.supplychain.util.ViewUtils;

import java.math.RoundingMode;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class VOrderAdapter extends BaseQuickAdapter<PurchaseDetail, BaseViewHolder> {


    private VOrderFragment fragment;
    /**
     * When true, addToCart and the subtract button check the template and delivery date before
     * touching the cart.
     */
    private boolean templateMode = false;
    /**
     * Called with the row's list item when its image is tapped, unless the goods are sold out
     * under either of two store flags.
     */
    private OnItemClick<PurchaseDetail> itemClickListener;

    public void setItemClickListener(OnItemClick<PurchaseDetail> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public VOrderAdapter() {
        super(R.layout.item_standard_order_list_v_child);
    }

    public void setFragment(VOrderFragment fragment) {
        this.fragment = fragment;
    }

    public VOrderAdapter(boolean templateMode) {
        super(R.layout.item_standard_order_list_v_child);
        this.templateMode = templateMode;
    }

    public boolean isTemplateMode() {
        return this.templateMode;
    }


    /**
     * Matches the promotion rule for the detail and stores the outcome on the detail, so the cart
     * and later submission read these fields. With no rule, tax price and amount fall back to the
     * original ones and the discount, gift, rule-hit and promotion fields are cleared.
     */
    private void refreshPrice(BaseViewHolder baseViewHolder, PurchaseDetail purchaseDetail) {
        ConditionRule rule = PromoRuleManager.matchGoodsRule(purchaseDetail);
        // Old price shows only when promotion amounts aren't hidden, a rule matched and the rule
        // type isn't "0".
        baseViewHolder.setGone(R.id.txt_goods_old_price, (UserConfig.isHidePromotionAmount() || rule == null || "0".equals(purchaseDetail.getRuleType())) ? false : true);
        baseViewHolder.setText(R.id.txt_goods_old_price, UserConfig.getUnitPriceDesc(purchaseDetail
                .getOriginalPrice(),
                UserConfig.isPurchaseShowOrder() ? purchaseDetail.getOrderUnitper() : purchaseDetail.getUnitper(),
                purchaseDetail.getStandardUnit(),
                UserConfig.isPurchaseShowOrder() ? purchaseDetail.getOrderUnit() : purchaseDetail.getPurchaseUnit()));
        if (rule == null) {
            purchaseDetail.setTaxPrice(purchaseDetail.getOriginalPrice());
            purchaseDetail.setTaxAmount(purchaseDetail.getOriginalAmount());
            purchaseDetail.setDiscountAmount(0.0d);
            purchaseDetail.setGift(null);
            purchaseDetail.setConditionsRuleHit("");
            purchaseDetail.setPromotionID("");
        } else {
            purchaseDetail.setTaxPrice(rule.getPrice());
            // Tax amount is transNum times the rule price at scale 2, so 3 × 2.5 gives 7.50.
            purchaseDetail.setTaxAmount(CommonUitls.multiplyWithScale(purchaseDetail.getTransNum(), purchaseDetail.getTaxPrice(), 2).doubleValue());
            purchaseDetail.setDiscountAmount(rule.getAmount());
            // Rule type "0" also attaches a gift line built from the rule's target and target
            // count.
            if ("0".equals(purchaseDetail.getRuleType())) {
                purchaseDetail.setGift(new PurchaseGift(purchaseDetail.getPromotionID(), purchaseDetail.getSubject(), Long.valueOf(purchaseDetail.getGoodsID()), purchaseDetail.getGoodsName(), 1, rule.getTargetNum(), rule.getTarget(), purchaseDetail.getRuleName(), purchaseDetail.getRuleType()));
            }
            purchaseDetail.setConditionsRuleHit(JsonUtils.toJson(rule));
            purchaseDetail.setPromotionID(rule.getPromotionID());
        }
        // The rule price is shown unless promotion amounts are hidden while promotions are in use;
        // then the original price is shown.
        baseViewHolder.setText(R.id.txt_goods_price, UserConfig.getUnitPriceDesc((!UserConfig.isHidePromotionAmount() || !UserConfig.isUsePromotion()) ? purchaseDetail.getTaxPrice() : purchaseDetail.getOriginalPrice(),
                UserConfig.isPurchaseShowOrder() ? purchaseDetail.getOrderUnitper() : purchaseDetail.getUnitper(),
                purchaseDetail.getStandardUnit(),
                UserConfig.isPurchaseShowOrder() ? purchaseDetail.getOrderUnit() : purchaseDetail.getPurchaseUnit()));
    }

    /**
     * Returns false only when supply checks and template-only purchasing are both on, the cart is
     * not empty, and the detail differs from the first cart line in both source template and
     * template ID. Otherwise it returns true.
     */
    private boolean isSameTemplate(PurchaseDetail purchaseDetail) {
        if (!PurchaseCartManager.instance.needsSupplyCheck() || !UserConfig.isPurchaseTemplateOnly()) {
            return true;
        }
        List<PurchaseDetail> details = PurchaseCartManager.instance.getDetails();
        if (CommonUitls.isCollectionEmpty(details)) {
            return true;
        }
        if (TextUtils.equals(purchaseDetail.getSourceTemplate(), details.get(0).getSourceTemplate())) {
            return true;
        }
        if (!TextUtils.equals(purchaseDetail.getTemplateID(), details.get(0).getTemplateID())) {
            return false;
        }
        return true;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PurchaseDetail purchaseDetail) {
        PurchaseDetail displayDetail;
        // Goods already in the cart are drawn from the cart's own detail, so the row shows the
        // cart quantity rather than the list's.
        if (PurchaseCartManager.instance.contains(Long.valueOf(purchaseDetail.getGoodsID()))) {
            displayDetail = PurchaseCartManager.instance.getCartDetail(Long.valueOf(purchaseDetail.getGoodsID()));
        } else {
            displayDetail = purchaseDetail;
        }
        baseViewHolder.setGone(R.id.txt_inventory_info, UserConfig.isYiHeTang());
        StringBuilder sb = new StringBuilder();
        // An empty or "0" last inventory date leaves only the label, with no date or stock number.
        sb.append(TextUtils.isEmpty(displayDetail.getLastInventoryDate()) || "0".equals(displayDetail.getLastInventoryDate()) ? "最后盘点日期/库存：" : String.format("最后盘点日期/库存：%s / %s%s", CalendarUtils.formatDate(displayDetail.getLastInventoryDate()), Double.valueOf(displayDetail.getLastInventoryStockNum()), displayDetail.getStandardUnit()));
        baseViewHolder.setText(R.id.txt_inventory_info, sb.toString());
        baseViewHolder.setText(R.id.txt_goodsName, displayDetail.getGoodsName());
        // These price settings read the list item; the closing refreshPrice call redraws both
        // prices and the old-price visibility from the bound detail.
        baseViewHolder.setGone(R.id.txt_goods_old_price, (UserConfig.isHidePromotionAmount() || purchaseDetail.getDiscountAmount() == 0.0d || "0".equals(purchaseDetail.getRuleType())) ? false : true);
        baseViewHolder.setText(R.id.txt_goods_old_price, UserConfig.getUnitPriceDesc(purchaseDetail.getOriginalPrice(),
                UserConfig.isPurchaseShowOrder() ? purchaseDetail.getOrderUnitper() : purchaseDetail.getUnitper(),
                purchaseDetail.getStandardUnit(),
                UserConfig.isPurchaseShowOrder() ? purchaseDetail.getOrderUnit() : purchaseDetail.getPurchaseUnit()));
        baseViewHolder.setText(R.id.txt_goods_price, UserConfig.getUnitPriceDesc((!UserConfig.isHidePromotionAmount() || !UserConfig.isUsePromotion()) ? purchaseDetail.getTaxPrice() : purchaseDetail.getOriginalPrice(),
                UserConfig.isPurchaseShowOrder() ? purchaseDetail.getOrderUnitper() : purchaseDetail.getUnitper(),
                purchaseDetail.getStandardUnit(),
                UserConfig.isPurchaseShowOrder() ? purchaseDetail.getOrderUnit() : purchaseDetail.getPurchaseUnit()));
        if (TextUtils.isEmpty(displayDetail.getGoodsDesc())) {
            baseViewHolder.setGone(R.id.txt_goodsDesc, false);
        } else {
            baseViewHolder.setGone(R.id.txt_goodsDesc, true);
            baseViewHolder.setText(R.id.txt_goodsDesc, displayDetail.getGoodsDesc());
        }
        // The unit label follows the same order-unit versus purchase-unit switch as the prices and
        // hides when that unit is empty.
        if (UserConfig.isPurchaseShowOrder()) {
            if (!TextUtils.isEmpty(displayDetail.getOrderUnit())) {
                baseViewHolder.setGone(R.id.txt_orderUnit, true);
                String unitText = String.format("单位：%s", displayDetail.getOrderUnit());
                baseViewHolder.setText(R.id.txt_orderUnit, unitText);
            } else {
                baseViewHolder.setGone(R.id.txt_orderUnit, false);
            }
        } else if (!TextUtils.isEmpty(displayDetail.getPurchaseUnit())) {
            baseViewHolder.setGone(R.id.txt_orderUnit, true);
            String unitText = String.format("单位：%s", displayDetail.getPurchaseUnit());
            baseViewHolder.setText(R.id.txt_orderUnit, unitText);
        } else {
            baseViewHolder.setGone(R.id.txt_orderUnit, false);
        }
        final ImageView imageView = (ImageView) baseViewHolder.getView(R.id.item_goods_icon);
        imageView.setOnClickListener(view -> {
            // Sold-out goods under either store flag ignore the tap.
            if ((UserConfig.isOpenChaBaiDao() || UserConfig.isOpenYuanJi()) && purchaseDetail.isSellOut()) {
            } else if (itemClickListener != null) {
                itemClickListener.onItemClick(purchaseDetail);
            }
        });
        // Only the first of a comma-separated image list is loaded, so "a.jpg,b.jpg" loads
        // "a.jpg". Paths not starting with "http" get the image host prefixed, including an empty
        // path.
        String goodsImgPath = TextUtils.isEmpty(displayDetail.getGoodsImgPath()) ? "" : displayDetail.getGoodsImgPath().split(",")[0];
        if (!goodsImgPath.startsWith("http")) {
            goodsImgPath = HttpConfig.getImageHost() + goodsImgPath;
        }
        final TextView availableTextView = (TextView) baseViewHolder.getView(R.id.txt_chabaidao_available);
        // Sold-out goods lose the add button, and their image goes through SellOutViewTarget
        // instead of straight into the ImageView.
        if ((UserConfig.isOpenChaBaiDao() || UserConfig.isOpenYuanJi()) && purchaseDetail.isSellOut()) {
            availableTextView.setVisibility(View.GONE);
            baseViewHolder.setGone(R.id.img_add, false);
            GlideApp.with(this.mContext).load(goodsImgPath).placeholder(R.drawable.icon_goods_img).error(R.drawable.icon_goods_img).transform(new RoundedCorners(ViewUtils.dpToPx(mContext, 5.0f))).into(new SellOutViewTarget(imageView, true));
        } else {
            availableTextView.setVisibility(View.GONE);
            baseViewHolder.setGone(R.id.img_add, true);
            GlideApp.with(this.mContext).load(goodsImgPath).placeholder(R.drawable.icon_goods_img).error(R.drawable.icon_goods_img).transform(new RoundedCorners(ViewUtils.dpToPx(mContext, 5.0f))).into(imageView);
        }
        final EditText goodsNumEdit = (EditText) baseViewHolder.getView(R.id.et_goodsNum);
        // The quantity box and subtract button show only for goods in the cart.
        baseViewHolder.setGone(R.id.et_goodsNum, PurchaseCartManager.instance.contains(Long.valueOf(displayDetail.getGoodsID())));
        baseViewHolder.setGone(R.id.img_sub, PurchaseCartManager.instance.contains(Long.valueOf(displayDetail.getGoodsID())));
        // Recycled holders still carry the previous row's watcher in the tag. It must be removed
        // before setText, or filling in this row's number would write into the old row's cart
        // line.
        NumberWatcher removeNumberWatcher = (NumberWatcher) goodsNumEdit.getTag();
        if (removeNumberWatcher != null) {
            goodsNumEdit.removeTextChangedListener(removeNumberWatcher);
        }
        goodsNumEdit.setText(CommonUitls.formatTrimmedNumber(Double.valueOf(displayDetail.getGoodsNum()), 8));
        // Final copy of the displayed detail for the listeners below.
        final PurchaseDetail boundDetail = displayDetail;
        // Each edit updates the cart quantity and then recomputes the promotion price for the new
        // quantity.
        NumberWatcher addNumberWatcher = new NumberWatcher(text -> {
            PurchaseCartManager.instance.update(Long.valueOf(boundDetail.getGoodsID()), text, true);
            refreshPrice(baseViewHolder, boundDetail);
        });
        goodsNumEdit.addTextChangedListener(addNumberWatcher);
        goodsNumEdit.setTag(addNumberWatcher);
        if (!TextUtils.isEmpty(goodsNumEdit.getText())) {
            ViewUtils.moveCursorToEnd(goodsNumEdit);
        }
        goodsNumEdit.setOnEditorActionListener((v, actionId, keyEvent) -> {
            // "Next" action: jump to the following item and put it into the cart
            if (5 == actionId) {
                final int position = baseViewHolder.getAdapterPosition();
                // On the last row the keyboard is hidden instead of moving on.
                if (position < getItemCount() - 1) {
                    getRecyclerView().smoothScrollToPosition(position + 1);
                    PurchaseDetail itemDetail = getItem(position + 1);
                    if (itemDetail == null) {
                        return true;
                    }
                    // The next goods are added to the cart if missing, so its quantity box can be
                    // shown.
                    if (!PurchaseCartManager.instance.contains(Long.valueOf(itemDetail.getGoodsID()))) {
                        PurchaseCartManager.instance.add(itemDetail);
                    }
                    // The 200 ms delay lets the smooth scroll bind the next row. If its holder
                    // still isn't found, the goods stay in the cart but no keyboard opens.
                    getRecyclerView().postDelayed(() -> {
                        BaseViewHolder holder = (BaseViewHolder) getRecyclerView().findViewHolderForAdapterPosition(position + 1);
                        if (holder != null) {
                            holder.setGone(R.id.img_sub, true).setGone(R.id.et_goodsNum, true);
                            ViewUtils.showKeyboard((EditText) holder.getView(R.id.et_goodsNum));
                        }
                    }, 200L);
                } else {
                    ViewUtils.hideKeyboard(goodsNumEdit);
                }
                return true;
            }
            return false;
        });
        goodsNumEdit.setOnFocusChangeListener((view, hasFocus) -> {
            // On focus loss, a cart line is removed and its controls hidden when its quantity is
            // zero, below the minimum order rounded up to the order multiple, or below the
            // multiple itself. For example, if that rounded minimum is 4, a quantity of 3 is
            // removed.
            if (!hasFocus && PurchaseCartManager.instance.contains(Long.valueOf(boundDetail.getGoodsID()))) {
                if (CommonUitls.isZero(boundDetail.getGoodsNum()) || boundDetail.getGoodsNum() < GoodsUtils.roundToMultiple(boundDetail.getSingleMinOrdered(), boundDetail.getOrderedMultiple(), RoundingMode.CEILING) || boundDetail.getGoodsNum() < boundDetail.getOrderedMultiple()) {
                    baseViewHolder.setGone(R.id.img_sub, false).setGone(R.id.et_goodsNum, false);
                    PurchaseCartManager.instance.removeById(Long.valueOf(boundDetail.getGoodsID()));
                }
            }
        });
        // The add button gets the adapter, both details, the holder and the quantity box.
        baseViewHolder.getView(R.id.img_add).setOnClickListener(new AddQuantityListener(this, boundDetail, purchaseDetail, baseViewHolder, goodsNumEdit));
        baseViewHolder.getView(R.id.img_sub).setOnClickListener(view -> {
            PurchaseDetail cartDetail = PurchaseCartManager.instance.getCartDetail(Long.valueOf(boundDetail.getGoodsID()));
            // In template mode the subtract button applies the first two addToCart checks and
            // stops with a toast on failure.
            if (templateMode) {
                if (!isSameTemplate(cartDetail)) {
                    ToastUtils.showToast(mContext, "您已启用'根据采购模板分单保存'参数不能跨模板选择品项");
                    return;
                } else if (PurchaseCartManager.instance.contains(Long.valueOf(boundDetail.getGoodsID())) && cartDetail.getSourceTemplate() == null) {
                    ToastUtils.showToast(mContext, boundDetail.getGoodsName() + " 品项已在购物车中");
                    return;
                }
            }
            // Setting the text fires the quantity watcher, which writes the new number into the
            // cart.
            goodsNumEdit.setText(CommonUitls.formatEightDecimals(GoodsUtils.getRoundedPurchaseNum(boundDetail)));
            // A result of zero hides the controls and drops the goods from the cart.
            if (CommonUitls.isZero(CommonUitls.parseYuanAmount(goodsNumEdit.getText().toString()))) {
                baseViewHolder.getView(R.id.img_sub).setVisibility(View.GONE);
                goodsNumEdit.setVisibility(View.GONE);
                PurchaseCartManager.instance.removeById(Long.valueOf(cartDetail.getGoodsID()));
            }
        });
        TextView goodSerialCodeTv = (TextView) baseViewHolder.getView(R.id.goodSerialCodeTv);
        TextView stockNumTv = (TextView) baseViewHolder.getView(R.id.stockNumTv);

        // The goods code is shown under one balance flag; the barcode step below may overwrite it.
        if (UserConfig.isOpenU8CBalance()) {
            goodSerialCodeTv.setVisibility(View.VISIBLE);
            goodSerialCodeTv.setText(purchaseDetail.getGoodsCode());
        }

        if (UserConfig.isRisStore()) {
            String risBarcode;
            if (UserConfig.isZhouHeiYa()) {
                goodSerialCodeTv.setVisibility(View.VISIBLE);
                risBarcode = purchaseDetail.getGoodsCode();
            } else {
                // The barcode is picked from the purchase or order barcode by the show-order
                // setting, and the view hides when it is empty.
                risBarcode = UserConfig.getRisBarcode(UserConfig.isPurchaseShowOrder(), purchaseDetail.getPurchaseBarcode(), purchaseDetail.getOrderBarcode());
                goodSerialCodeTv.setVisibility(!TextUtils.isEmpty(risBarcode) ? View.VISIBLE : View.GONE);
            }
            goodSerialCodeTv.setText(risBarcode);
        }

        // Stock shows only under the balance flag, when supply is required and agent rules are "0"
        // or "1".
        if (UserConfig.isOpenU8CBalance() && PurchaseCartManager.isSupplyRequired()
                && (TextUtils.equals("0", purchaseDetail.getAgentRules()) ||
                TextUtils.equals("1", purchaseDetail.getAgentRules()))) {
            stockNumTv.setVisibility(View.VISIBLE);
            stockNumTv.setText("库存量:" + NumberUtils.formatNumber(purchaseDetail.getOrderGoodsNum()) + purchaseDetail.getOrderUnit());
        } else {
            stockNumTv.setVisibility(View.GONE);
        }

        refreshPrice(baseViewHolder, boundDetail);

        // The promotion tag needs visible promotion amounts, required supply, a rule type and a
        // nonzero discount on the list item.
        boolean flag = !UserConfig.isHidePromotionAmount() && PurchaseCartManager.isSupplyRequired()
                && !TextUtils.isEmpty(purchaseDetail.getRuleType())
                && !CommonUitls.isZero(purchaseDetail.getDiscountAmount());
        baseViewHolder.setGone(R.id.txt_promotion, flag);
        baseViewHolder.setText(R.id.txt_promotion, purchaseDetail.getRuleTypeName());
    }

    @NotNull
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final BaseViewHolder baseViewHolder = super.onCreateViewHolder(parent, viewType);
        if (baseViewHolder.getView(R.id.txt_goods_old_price) != null) {
            TextView textView = (TextView) baseViewHolder.getView(R.id.txt_goods_old_price);
            // Each holder's old-price text gets a strikethrough once, when it is created rather
            // than on every bind.
            textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
        return baseViewHolder;
    }

    /**
     * In template mode four checks run in order and the first failure shows a toast and returns:
     * the template clash from isSameTemplate, goods already in the cart without a source template,
     * goods already added from another template, and, when bill control applies to the cart's
     * category, a different execute date or, if enabled, estimate time.
     */
    public void addToCart(PurchaseDetail purchaseDetail, PurchaseDetail targetDetail, BaseViewHolder baseViewHolder, EditText editText, View view) {
        if (isTemplateMode()) {
            PurchaseDetail cartDetail;
            if (PurchaseCartManager.instance.contains(Long.valueOf(purchaseDetail.getGoodsID()))) {
                cartDetail = PurchaseCartManager.instance.getCartDetail(Long.valueOf(purchaseDetail.getGoodsID()));
            } else {
                cartDetail = targetDetail;
            }
            if (!isSameTemplate(cartDetail)) {
                ToastUtils.showToast(this.mContext, "您已启用'根据采购模板分单保存'参数不能跨模板选择品项");
                return;
            } else if (PurchaseCartManager.instance.contains(Long.valueOf(targetDetail.getGoodsID())) && cartDetail.getSourceTemplate() == null) {
                ToastUtils.showToast(this.mContext, targetDetail.getGoodsName() + " 品项已在购物车中");
                return;
            } else if (cartDetail.getSourceTemplate() != null && !cartDetail.getSourceTemplate().equals(targetDetail.getSourceTemplate())) {
                ToastUtils.showToast(this.mContext, targetDetail.getGoodsName() + " 品项已在其他模版中添加");
                return;
            } else if (PurchaseCartManager.instance.needsSupplyCheck() && BillControlManager.needsBillControl(PurchaseCartManager.instance.getCategoryCode()) && (!PurchaseCartManager.instance.isSameExecuteDate(targetDetail.getBillExecuteDate()) || (UserConfig.isOpenBillControlEstimateTime() && !PurchaseCartManager.instance.isSameEstimateTime(targetDetail.getEstimateTime())))) {
                ToastUtils.showToast(this.mContext, targetDetail.getGoodsName() + " 品项与已加购物车品项到货日期不一致");
                return;
            }
        }
        // New goods enter the cart, and their subtract button and quantity box become visible.
        if (!PurchaseCartManager.instance.contains(Long.valueOf(targetDetail.getGoodsID()))) {
            PurchaseCartManager.instance.add(targetDetail);
            baseViewHolder.getView(R.id.img_sub).setVisibility(View.VISIBLE);
            editText.setVisibility(View.VISIBLE);
        }
        // Setting the text fires the row's watcher, so the cart quantity and price update from
        // this number.
        editText.setText(CommonUitls.formatEightDecimals(GoodsUtils.roundPurchaseNumDefault(purchaseDetail)));
    }
}
