/*
 * Builds a two-level expandable list of purchase templates, where each title row expands into a
 * search row followed by one row per purchase detail of that template. Goods rows read and change
 * the shared PurchaseCartManager.instance. A goods row shows the cart's copy when its goods ID is
 * already in the cart, and otherwise shows the template's own detail. The add and subtract buttons
 * and the quantity field change the cart, then refreshPrices recomputes price, amount, discount
 * and gift from the rule that PromoRuleManager matches. setTemplates rebuilds all rows and
 * re-expands the template that was last opened, and listeners are told about expansion, search
 * taps and goods image taps.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.voucherflow.template;

import android.graphics.Paint;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelvatix.supplychain.base.GlideApp;
import com.pelvatix.supplychain.base.bean.promotion.ConditionRule;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.model.bill.PurchaseDetail;
import com.pelvatix.supplychain.base.model.bill.PurchaseGift;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.manager.BillControlManager;
import com.pelvatix.supplychain.mendianbao.manager.PromoRuleManager;
import com.pelvatix.supplychain.mendianbao.model.DTemplate;
import com.pelvatix.supplychain.mendianbao.standardmain.order.cartmanager.PurchaseCartManager;
import com.pelvatix.supplychain.mendianbao.util.GoodsUtils;
import com.pelvatix.supplychain.mendianbao.widget.NumberWatcher;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.JsonUtils;
import com.pelvatix.supplychain.util.NumberUtils;
import com.pelvatix.supplychain.util.ToastUtils;
import com.pelvatix.supplychain.util.ViewUtils;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * The view type of each row comes from its entity's getItemType, and the constructor maps each of
 * the three types to a layout.
 */
public class VTemplateAdapter extends BaseMultiItemQuickAdapter {
    private OnClickListener clickListener;
    private OnExpandListener expandListener;
    private OnSearchListener searchListener;

    /**
     * Set when a title is expanded, and read by setTemplates to re-open the same template after
     * the data is replaced. It is matched with equals and becomes null only when setTemplates
     * receives an empty list, so collapsing a title leaves it set.
     */
    private DTemplate expandedTemplate;

    /**
     * Both TEMPLATE_DETAIL and SEARCH rows are TemplateDetail objects; which layout a row gets
     * depends only on whether its purchaseDetail is null.
     */
    public VTemplateAdapter(List data) {
        super(data);
        addItemType(ItemType.TEMPLATE_TITLE, R.layout.item_standard_order_list_group);
        addItemType(ItemType.TEMPLATE_DETAIL, R.layout.item_standard_order_list_v_child);
        addItemType(ItemType.SEARCH, R.layout.item_standard_order_list_d_child_search);
    }

    /**
     * Looks up the holder one position after the row whose IME Next fired and focuses its quantity
     * field. The holder is null if that row is not laid out yet, which is why the call is posted
     * with a delay and null-checked.
     */
    private void clearNumFocus(int position) {
        BaseViewHolder viewHolder = (BaseViewHolder) getRecyclerView().findViewHolderForAdapterPosition(position + 1);
        if (viewHolder != null) {
            ViewUtils.focusEditText(viewHolder.getView(R.id.et_goodsNum));
        }
    }

    /**
     * Changes the item in place and returns early while the cart is inactive, so the item keeps
     * whatever prices it had. The struck-through old price is shown only when a rule matched and
     * the item's rule type is not "0".
     */
    private void refreshPrices(BaseViewHolder helper, PurchaseDetail item) {
        if (!PurchaseCartManager.instance.isActive()) {
            return;
        }
        ConditionRule rule = PromoRuleManager.matchGoodsRule(item);
        helper.setGone(R.id.txt_goods_old_price, rule != null && !"0".equals(item.getRuleType()));
        // Both price labels pick order units when isPurchaseShowOrder is on and purchase units
        // otherwise; bindDetail makes the same choice.
        helper.setText(R.id.txt_goods_old_price, UserConfig.getUnitPriceDesc(item.getOriginalPrice(),
                UserConfig.isPurchaseShowOrder() ? item.getOrderUnitper() : item.getUnitper(),
                item.getStandardUnit(),
                UserConfig.isPurchaseShowOrder() ? item.getOrderUnit() : item.getPurchaseUnit()));
        // When no rule matches, the price and amount go back to their originals and the discount,
        // gift, rule hit and promotion ID are cleared, so nothing from an earlier match stays on
        // the item.
        if (rule == null) {
            item.setTaxPrice(item.getOriginalPrice());
            item.setTaxAmount(item.getOriginalAmount());
            item.setDiscountAmount(0.0);
            item.setGift(null);
            item.setConditionsRuleHit("");
            item.setPromotionID("");
        } else {
            item.setTaxPrice(rule.getPrice());
            // Amount is transNum times the rule price, kept to two decimals, e.g. 3 × 4.5 gives
            // 13.50.
            item.setTaxAmount(CommonUitls.multiply(item.getTransNum(), item.getTaxPrice(), 2).doubleValue());
            item.setDiscountAmount(rule.getAmount());
            // Rule type "0" attaches a gift with a fixed count of 1 and the rule's target and
            // targetNum. The gift takes the item's promotion ID as it stands before it is replaced
            // from the rule below.
            if ("0".equals(item.getRuleType())) {
                PurchaseGift gift = new PurchaseGift(item.getPromotionID(),
                        item.getSubject(),
                        item.getGoodsID(),
                        item.getGoodsName(),
                        1,
                        rule.getTargetNum(),
                        rule.getTarget(),
                        item.getRuleName(),
                        item.getRuleType()
                );
                item.setGift(gift);
            }
            // The matched rule is stored as JSON in the rule-hit field, next to its promotion ID.
            item.setConditionsRuleHit(JsonUtils.toJson(rule));
            item.setPromotionID(rule.getPromotionID());
        }

        // The current price label always shows the tax price set just above, whichever branch ran.
        helper.setText(R.id.txt_goods_price, UserConfig.getUnitPriceDesc(item.getTaxPrice(),
                UserConfig.isPurchaseShowOrder() ? item.getOrderUnitper() : item.getUnitper(),
                item.getStandardUnit(),
                UserConfig.isPurchaseShowOrder() ? item.getOrderUnit() : item.getPurchaseUnit()));
    }

    /**
     * Search rows carry a template and no purchase detail, so only a row click is bound.
     */
    private void bindSearchClick(BaseViewHolder helper, TemplateDetail item) {
        helper.itemView.setOnClickListener(view -> onSearchClick(item, helper, view));
    }

    /**
     * The selected state of ll_content follows whether the title is expanded, so the layout can
     * style open and closed titles differently.
     */
    private void bindTitle(BaseViewHolder helper, TemplateTitle item) {
        helper.setText(R.id.txt_templateName, item.template.getTemplateName());
        helper.getView(R.id.ll_content).setSelected(item.isExpanded());
        helper.itemView.setOnClickListener(view -> onTitleClick(helper, item, view));
    }

    /**
     * The position is read at click time because expanding and collapsing shift the positions of
     * the rows below. On expand, the template is recorded and the listener is called before expand
     * runs.
     */
    private void onTitleClick(BaseViewHolder helper, TemplateTitle item, View view) {
        int pos = helper.getAdapterPosition();
        if (item.isExpanded()) {
            collapse(pos);
        } else {
            expandedTemplate = item.template;
            if (expandListener != null) {
                expandListener.onExpand(item.template, pos);
            }
            expand(pos);
        }
    }

    /**
     * The cart copy is read with no contains check; bindDetail makes the subtract button visible
     * only for goods already in the cart. When the quantity is at or below the rounded minimum
     * order, the ordered multiple, or 1, the goods is removed instead of being decremented. For
     * example, with orderedMultiple 2 and a current quantity of 2, the goods leaves the cart
     * rather than dropping to 0.
     */
    private void onSubClick(PurchaseDetail item, EditText editText, BaseViewHolder helper, View view) {
        PurchaseDetail detailItem = PurchaseCartManager.instance.getCartDetail(item.getGoodsID());

        if (!canAddDetail(detailItem)) {
            ToastUtils.showError(mContext, "您已启用'根据采购模板分单保存'参数不能跨模板选择品项");
            return;
        }

        double unitper = GoodsUtils.roundToMultiple(detailItem.getSingleMinOrdered(), detailItem.getOrderedMultiple(), RoundingMode.UP);
        if (detailItem.getGoodsNum() <= unitper
                || detailItem.getGoodsNum() <= detailItem.getOrderedMultiple()
                || detailItem.getGoodsNum() <= 1) {
            editText.setText(String.valueOf(0));
            helper.getView(R.id.img_sub).setVisibility(View.GONE);
            editText.setVisibility(View.GONE);
            PurchaseCartManager.instance.removeById(detailItem.getGoodsID());
        } else {
            // Only the field text changes here. The cart quantity follows through the
            // NumberWatcher installed in bindDetail, whose callback calls updateGoodsNum.
            double num = GoodsUtils.getRoundedPurchaseNum(item);
            editText.setText(CommonUitls.formatNumber(num, 8));
        }
        refreshPrices(helper, item);
    }

    /**
     * The cart is updated before refreshPrices so that the price recompute sees the new quantity.
     */
    private void updateGoodsNum(PurchaseDetail item, BaseViewHolder helper, double goodsNum) {
        PurchaseCartManager.instance.updateGoodsNum(item.getGoodsID(), goodsNum);
        refreshPrices(helper, item);
    }

    /**
     * The checks run in order: the single-template rule, goods already in the cart but added
     * outside any template, goods added from another template, and the execution date under bill
     * control. Any failure shows an error toast and stops.
     */
    private void onAddClick(PurchaseDetail item, BaseViewHolder helper, EditText editText, View view) {
        PurchaseDetail detailItem = item;
        if (PurchaseCartManager.instance.contains(item.getGoodsID())) {
            detailItem = PurchaseCartManager.instance.getCartDetail(item.getGoodsID());
        }

        if (!canAddDetail(detailItem)) {
            ToastUtils.showError(mContext, "您已启用'根据采购模板分单保存'参数不能跨模板选择品项");
            return;
        }

        // In the cart with a null source template means the goods was put in the cart by something
        // other than a template row.
        if (PurchaseCartManager.instance.contains(item.getGoodsID())
                && detailItem.getSourceTemplate() == null) {
            ToastUtils.showError(mContext, item.getGoodsName() + " 品项已在购物车中");
            return;
        }

        // For goods not yet in the cart, detailItem is item itself, so this comparison only
        // matters for cart copies.
        if (!detailItem.getSourceTemplate().equals(item.getSourceTemplate())) {
            ToastUtils.showError(mContext, item.getGoodsName() + " 品项已在其他模版中添加");
            return;
        }

        // The execution date must match the cart's only when the cart is active and its category
        // code requires bill control.
        if (PurchaseCartManager.instance.isActive() && BillControlManager.needsBillControl(PurchaseCartManager.instance.getCategoryCode())) {
            if (!PurchaseCartManager.instance.isSameExecuteDate(item.getBillExecuteDate())) {
                ToastUtils.showError(mContext, item.getGoodsName() + " 品项与已加购物车到货日期不一致");
                return;
            }
        }
        // New goods are added once, and their subtract button and quantity field are revealed. The
        // quantity text is then set in both cases.
        if (!PurchaseCartManager.instance.contains(item.getGoodsID())) {
            PurchaseCartManager.instance.add(item);
            helper.getView(R.id.img_sub).setVisibility(View.VISIBLE);
            editText.setVisibility(View.VISIBLE);
        }
        editText.setText(CommonUitls.formatNumber(GoodsUtils.roundPurchaseNumDefault(item), 8));
        refreshPrices(helper, item);
    }

    /**
     * Reports the search row's template together with its current adapter position.
     */
    private void onSearchClick(TemplateDetail item, BaseViewHolder helper, View view) {
        if (searchListener != null) {
            searchListener.onSearch(item.template, helper.getAdapterPosition());
        }
    }

    /**
     * Handles only IME Next and returns false for any other action, so the default handling still
     * runs. Hitting a title row next consumes the action without moving focus. If the next row
     * holds goods not yet in the cart, they are added and that row is rebound. On the last row the
     * keyboard is hidden instead.
     */
    private boolean onEditorAction(BaseViewHolder helper, EditText editText, PurchaseDetail item, TextView textView, int actionId, KeyEvent event) {
        if (EditorInfo.IME_ACTION_NEXT == actionId) {
            int pos = helper.getAdapterPosition();
            if (pos < getItemCount() - 1) {
                RecyclerView recyclerView = getRecyclerView();
                recyclerView.smoothScrollToPosition(pos + 1);
                PurchaseDetail goodsEntity = null;
                switch (((MultiItemEntity)getItem(pos+1)).getItemType()) {
                    case ItemType.TEMPLATE_TITLE:
                        return true;
                    case ItemType.TEMPLATE_DETAIL:
                        goodsEntity = ((TemplateDetail) getItem(pos + 1)).getPurchaseDetail();
                        break;
                    case ItemType.SEARCH:
                        break;
                }
                if (goodsEntity != null && !PurchaseCartManager.instance.contains(goodsEntity.getGoodsID())) {
                    PurchaseCartManager.instance.add(goodsEntity);
                    editText.setText(CommonUitls.formatNumber(GoodsUtils.roundPurchaseNumDefault(goodsEntity), 8));
                    refreshPrices(helper, item);
                    // Rebinding the next row makes it show the cart copy along with its
                    // now-visible quantity controls.
                    notifyItemChanged(pos + 1);
                }
                // The 200 ms delay lets the smooth scroll and rebind finish, so the next row's
                // holder exists when focus moves.
                recyclerView.postDelayed(() -> clearNumFocus(pos), 200);
            } else {
                ViewUtils.hideSoftInput(editText);
            }
            return true;
        }
        return false;
    }

    /**
     * When the cart is active and the template-only setting is on, a detail is allowed only if its
     * template ID equals that of the first cart detail. An empty cart, an inactive cart or the
     * setting being off always allows it, and TextUtils.equals treats two null IDs as equal.
     */
    private boolean canAddDetail(PurchaseDetail detail) {
        if (PurchaseCartManager.instance.isActive() && UserConfig.isPurchaseTemplateOnly()) {
            List<PurchaseDetail> purchaseDetails = PurchaseCartManager.instance.getDetails();
            if (!CommonUitls.isCollectionEmpty(purchaseDetails)) {
                return TextUtils.equals(detail.getTemplateID(),purchaseDetails.get(0).getTemplateID());
            }
        }
        return true;
    }
    /**
     * Prefers the cart copy, so the price, quantity and discount shown reflect the cart rather
     * than the template's detail.
     */
    private void bindDetail(BaseViewHolder helper, TemplateDetail item) {
        PurchaseDetail goods;
        if (PurchaseCartManager.instance.contains(item.purchaseDetail.getGoodsID())) {
            goods = PurchaseCartManager.instance.getCartDetail(item.purchaseDetail.getGoodsID());
        } else {
            goods = item.purchaseDetail;
        }
        helper.setText(R.id.txt_goodsName, goods.getGoodsName());
        // Here the old price is shown when a discount amount is present and the rule type is not
        // "0".
        helper.setGone(R.id.txt_goods_old_price, goods.getDiscountAmount() != 0 && !TextUtils.equals("0", goods.getRuleType()));
        helper.setText(R.id.txt_goods_old_price, UserConfig.getUnitPriceDesc(goods.getOriginalPrice(),
                UserConfig.isPurchaseShowOrder() ? goods.getOrderUnitper() : goods.getUnitper(),
                goods.getStandardUnit(),
                UserConfig.isPurchaseShowOrder() ? goods.getOrderUnit() : goods.getPurchaseUnit()));
        helper.setText(R.id.txt_goods_price, UserConfig.getUnitPriceDesc(goods.getTaxPrice(),
                UserConfig.isPurchaseShowOrder() ? goods.getOrderUnitper() : goods.getUnitper(),
                goods.getStandardUnit(),
                UserConfig.isPurchaseShowOrder() ? goods.getOrderUnit() : goods.getPurchaseUnit()));
        helper.setGone(R.id.txt_promotion, PurchaseCartManager.isPromotionEnabled() && !TextUtils.isEmpty(goods.getRuleType()));
        if (PurchaseCartManager.isPromotionEnabled() && !TextUtils.isEmpty(goods.getRuleType())) {
            helper.setText(R.id.txt_promotion, goods.getRuleTypeName());
        }
        helper.setGone(R.id.txt_goodsDesc, !TextUtils.isEmpty(goods.getGoodsDesc()));
        if (!TextUtils.isEmpty(goods.getGoodsDesc())) {
            helper.setText(R.id.txt_goodsDesc, goods.getGoodsDesc());
        }
        if (UserConfig.isPurchaseShowOrder()) {
            helper.setGone(R.id.txt_orderUnit, !TextUtils.isEmpty(goods.getOrderUnit()));
            if (!TextUtils.isEmpty(goods.getOrderUnit())) {
                helper.setText(R.id.txt_orderUnit, String.format("单位：%s", goods.getOrderUnit()));
            }
        } else {
            helper.setGone(R.id.txt_orderUnit, !TextUtils.isEmpty(goods.getPurchaseUnit()));
            if (!TextUtils.isEmpty(goods.getPurchaseUnit())) {
                helper.setText(R.id.txt_orderUnit, String.format("单位：%s", goods.getPurchaseUnit()));
            }
        }
        ImageView goodsIcon = helper.getView(R.id.item_goods_icon);
        // Only the first of the comma-separated image paths is loaded. An empty path falls back to
        // the goods placeholder and error drawables.
        GlideApp.with(mContext).load(TextUtils.isEmpty(goods.getGoodsImgPath()) ? "" : goods.getGoodsImgPath().split(",")[0])
                .placeholder(R.drawable.icon_goods_img).error(R.drawable.icon_goods_img).into(goodsIcon);
        helper.getView(R.id.item_goods_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener == null) {
                    return;
                }
                // The click reports the template's own detail, even when the row shows the cart
                // copy.
                clickListener.onGoodsClick(v, item.getPurchaseDetail());
            }
        });
        // The subtract button and quantity field appear only for goods that came from a template
        // and are already in the cart.
        helper.setGone(R.id.img_sub, goods.getSourceTemplate() != null && PurchaseCartManager.instance.contains(goods.getGoodsID()));
        helper.setGone(R.id.et_goodsNum, goods.getSourceTemplate() != null && PurchaseCartManager.instance.contains(goods.getGoodsID()));
        EditText editText = helper.getView(R.id.et_goodsNum);
        // The watcher is kept in the field's tag and removed before setText. Otherwise a recycled
        // holder's old watcher would fire on the new text and update the goods the row showed
        // before.
        NumberWatcher oldListener = (NumberWatcher) editText.getTag(R.id.et_goodsNum);
        if (oldListener != null) {
            editText.removeTextChangedListener(oldListener);
        }
        editText.setText(CommonUitls.formatNumber(goods.getGoodsNum(), 8));
        // The new watcher captures this bind's goods, so quantity edits reach the right cart
        // entry.
        NumberWatcher onNumChange = new NumberWatcher(num -> updateGoodsNum(goods, helper, num));
        editText.addTextChangedListener(onNumChange);
        editText.setTag(R.id.et_goodsNum, onNumChange);
        // A non-empty quantity field is passed to ViewUtils.hideSoftInput after each bind.
        if (!TextUtils.isEmpty(editText.getText())) {
            ViewUtils.hideSoftInput(editText);
        }
        // All three listeners are bound again on every bind so that they capture the current goods
        // and holder.
        editText.setOnEditorActionListener((v, actionId, event) -> onEditorAction(helper, editText, goods, v, actionId, event));
        helper.getView(R.id.img_add).setOnClickListener(v -> onAddClick(goods, helper, editText, v));
        helper.getView(R.id.img_sub).setOnClickListener(v -> onSubClick(goods, editText, helper, v));

        TextView textGoodsCode = (TextView) helper.getView(R.id.goodSerialCodeTv);
        TextView stockNumTv = (TextView) helper.getView(R.id.stockNumTv);
        TextView txtPromotion = (TextView) helper.getView(R.id.txt_promotion);
        // The goods code line shows only when the U8C balance setting is on.
        if (UserConfig.isOpenU8CBalance()) {
            textGoodsCode.setVisibility(View.VISIBLE);
            textGoodsCode.setText("编码" + item.getPurchaseDetail().getGoodsCode());
        } else {
            textGoodsCode.setVisibility(View.GONE);
        }

        // With U8C balance, promotions enabled and agentRules "0", stock is shown and the
        // promotion label is hidden. Otherwise the promotion label is set again from the
        // template's detail, overriding the value bound from the cart copy above.
        if (UserConfig.isOpenU8CBalance() && PurchaseCartManager.isPromotionEnabled() && TextUtils.equals("0", item.getPurchaseDetail().getAgentRules())) {
            stockNumTv.setVisibility(View.VISIBLE);
            stockNumTv.setText("库存量:" + NumberUtils.formatNumber(item.getPurchaseDetail().getOrderGoodsNum()) + item.getPurchaseDetail().getOrderUnit());
            txtPromotion.setVisibility(View.GONE);
        } else {
            stockNumTv.setVisibility(View.GONE);
            helper.setGone(R.id.txt_promotion, PurchaseCartManager.isPromotionEnabled() && !TextUtils.isEmpty(item.getPurchaseDetail().getRuleType()));
            if (PurchaseCartManager.isPromotionEnabled() && !TextUtils.isEmpty(item.getPurchaseDetail().getRuleType())) {
                helper.setText(R.id.txt_promotion, item.getPurchaseDetail().getRuleTypeName());
            }
        }
    }

    /**
     * Routes each entity to its binder by item type; SEARCH entities are cast to TemplateDetail
     * because that is their class.
     */
    protected void bindEntity(BaseViewHolder helper, MultiItemEntity entity) {
        switch (entity.getItemType()) {
            case ItemType.TEMPLATE_TITLE:
                bindTitle(helper, (TemplateTitle) entity);
                break;
            case ItemType.TEMPLATE_DETAIL:
                bindDetail(helper, (TemplateDetail) entity);
                break;
            case ItemType.SEARCH:
                bindSearchClick(helper, (TemplateDetail) entity);
                break;
        }
    }

    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setExpandListener(OnExpandListener expandListener) {
        this.expandListener = expandListener;
    }

    public void setSearchListener(OnSearchListener searchListener) {
        this.searchListener = searchListener;
    }

    /**
     * Builds one title per template. A template with purchases gets a search row first and then
     * one row per purchase, while a template with none has only its title. After replaceData, the
     * first title equal to expandedTemplate is expanded, or position 0 if none matches.
     */
    public void setTemplates(List<DTemplate> templates) {
        if (CommonUitls.isCollectionEmpty(templates)) {
            expandedTemplate = null;
        }
        List<MultiItemEntity> entities = new ArrayList<>();
        TemplateTitle itemToExpand = null;
        for (DTemplate t : templates) {
            TemplateTitle titleItem = new TemplateTitle(t);
            // Once a match is found it is kept, so the first equal template wins.
            if (itemToExpand == null) {
                if (t.equals(expandedTemplate)) {
                    itemToExpand = titleItem;
                } else {
                    itemToExpand = null;
                }
            }
            if (!CommonUitls.isCollectionEmpty(t.getListPurchase())) {
                titleItem.addSubItem(new TemplateDetail(t));
                for (PurchaseDetail pItem : t.getListPurchase()) {
                    titleItem.addSubItem(new TemplateDetail(pItem));
                }
            }
            entities.add(titleItem);
        }
        replaceData(entities);
        // getParentPosition finds the title's position in the new data, which is needed because
        // the earlier positions no longer apply.
        expand(itemToExpand==null ? 0 : getParentPosition(itemToExpand));
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
            // Every item is a MultiItemEntity, since only TemplateTitle and TemplateDetail are
            // placed in the data.
            bindEntity(helper, (MultiItemEntity) item);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder helper = super.onCreateViewHolder(parent, viewType);
        // Title and search layouts return null here. Paint.setFlags replaces the paint's flags
        // with strike-through, and this runs once per holder rather than on every bind.
        if (helper.getView(R.id.txt_goods_old_price) != null) {
            ((TextView) helper.getView(R.id.txt_goods_old_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
        return helper;
    }

    /**
     * Receives taps on a goods image together with that row's template detail.
     */
    public interface OnClickListener {
        void onGoodsClick(View view, PurchaseDetail purchaseDetail);
    }

    /**
     * Called with the template and its title position just before the title expands.
     */
    public interface OnExpandListener {
        void onExpand(DTemplate template, int pos);
    }

    /**
     * Called when a search row is tapped, with its template and position.
     */
    public interface OnSearchListener {
        void onSearch(DTemplate template, int pos);
    }

    /**
     * View type codes shared by the constructor's layout mapping and by each entity's getItemType.
     */
    private static class ItemType {
        public static final int TEMPLATE_TITLE = 0;
        public static final int TEMPLATE_DETAIL = 1;
        public static final int SEARCH = 2;
    }

    /**
     * Only one field is set, depending on the constructor used: template for a search row,
     * purchaseDetail for a goods row.
     */
    public static class TemplateDetail implements MultiItemEntity {
        private DTemplate template;
        private PurchaseDetail purchaseDetail;

        public TemplateDetail(DTemplate template) {
            this.template = template;
        }

        public TemplateDetail(PurchaseDetail purchaseDetail) {
            this.purchaseDetail = purchaseDetail;
        }

        public PurchaseDetail getPurchaseDetail() {
            return purchaseDetail;
        }

        /**
         * A row without a purchase detail is a search row; any other row is a goods row.
         */
        @Override
        public int getItemType() {
            if (purchaseDetail == null) {
                return ItemType.SEARCH;
            }
            return ItemType.TEMPLATE_DETAIL;
        }
    }

    /**
     * An expandable top-level row whose sub items are the search and goods rows built by
     * setTemplates.
     */
    public static class TemplateTitle extends AbstractExpandableItem<TemplateDetail> implements MultiItemEntity {
        private DTemplate template;

        public TemplateTitle(DTemplate template) {
            this.template = template;
        }

        @Override
        public int getItemType() {
            return ItemType.TEMPLATE_TITLE;
        }

        /**
         * Level 0 marks this as a top-level item for the base adapter's expand and collapse.
         */
        @Override
        public int getLevel() {
            return 0;
        }
    }
}
