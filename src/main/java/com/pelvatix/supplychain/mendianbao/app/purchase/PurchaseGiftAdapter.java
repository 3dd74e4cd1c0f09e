/*
 * Shows purchase gift rules in a two-level list: each PurchaseGift becomes a type-1 title row that
 * holds one type-2 detail row per GiftInfo as an expandable sub-item. The editable flag, set once,
 * picks both the detail layout and whether detail rows bind input controls. In edit mode the text
 * field and the plus and minus buttons write adjustmentNum straight into the shared GiftInfo
 * objects. Typing and plus check the rule's total against its giftNum, and a row is refreshed so a
 * title's selected count can be redrawn. Title rows recompute that total from the same objects on
 * every bind.
 */
package com.pelvatix.supplychain.mendianbao.app.purchase;

import android.widget.EditText;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelvatix.supplychain.base.model.bill.PurchaseGift;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.util.PriceUtils;
import com.pelvatix.supplychain.mendianbao.widget.NumberWatcher;
import com.pelvatix.supplychain.mendianbao.widget.NumberWatcherV2;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.ToastUtils;
import com.pelvatix.supplychain.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class PurchaseGiftAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity,BaseViewHolder> {

    /**
     * Fixed after construction; the type-2 layout choice and the branch in convertDetail both read
     * it, so they always match.
     */
    private boolean editable;

    public PurchaseGiftAdapter(List<PurchaseGift> gifts,boolean editable) {
        super(buildItems(gifts));
        this.editable = editable;
        // These type numbers must equal GiftTitle.getItemType (1) and GiftDetail.getItemType (2),
        // or the layouts and the casts in convert won't line up.
        addItemType(1,R.layout.item_purchase_gift_title);
        addItemType(2, this.editable ? R.layout.item_purchase_gift_edit : R.layout.item_purchase_gift_detail);
    }

    /**
     * Only titles go in the top list; details sit inside each title as sub-items, shown when the
     * title is expanded. For rules with 3 and 0 gifts the result is 2 titles, the first holding 3
     * details and the second none.
     */
    private static List<MultiItemEntity> buildItems(List<PurchaseGift> gifts) {
        List<MultiItemEntity> items = new ArrayList<>();
        for (PurchaseGift gift : gifts) {
            GiftTitle title = new GiftTitle(gift);
            if (!CommonUitls.isEmpty(gift.getGifts())) {
                for (PurchaseGift.GiftInfo giftInfo : gift.getGifts()) {
                    title.addSubItem(new GiftDetail(gift, giftInfo));
                }
            }
            items.add(title);
        }
        return items;
    }

    private void convertDetail(BaseViewHolder helper, GiftDetail item) {
        // Price uses the gift's original price and standard unit; the read-only count below is
        // shown with 2 decimals.
        helper.setText(R.id.txt_goods_price, PriceUtils.formatPriceWithUnit(item.getGiftInfo().getOriginalPrice(), item.getGiftInfo().getStandardUnit()));
        helper.setText(R.id.txt_gift_name, item.getGiftInfo().getGoodsName());
        if (editable) {
            bindEditNum(helper, item);
        }else {
            helper.setText(R.id.txt_num, CommonUitls.formatNumber(Double.valueOf(item.getGiftInfo().getAdjustmentNum()), 2));
        }
    }

    /**
     * Sums the adjustments of every GiftInfo under the same rule, including the row being edited,
     * so callers add a change to it rather than a new value. With siblings at 2 and 1 the result
     * is 3.
     */
    private double sumAdjustmentNum(GiftDetail giftDetail) {
        double sum = 0;
        for (PurchaseGift.GiftInfo giftInfo : giftDetail.getGift().getGifts()) {
            sum += giftInfo.getAdjustmentNum();
        }
        return sum;
    }

    private void bindEditNum(BaseViewHolder helper, GiftDetail item) {
        EditText view = helper.getView(R.id.edt_num);
        // If a NumberWatcher is stored in the view's tag it is detached before setText, so showing
        // this row's value does not run that watcher.
        NumberWatcher numberWatcher = (NumberWatcher) view.getTag();
        if (numberWatcher!=null) {
            view.removeTextChangedListener(numberWatcher);
        }
        view.setText(CommonUitls.formatNumber(Double.valueOf(item.getGiftInfo().getAdjustmentNum()), 2));
        // Reject the typed value when the total of all gifts in this rule would exceed the allowed gift number
        view.addTextChangedListener(new NumberWatcherV2(value -> {
            // Example: giftNum 5, siblings at 2 and 1, user types 4 in the first row: delta 2,
            // total 5, accepted; typing 5 gives delta 3, total 6, and is refused.
            double delta = value - item.getGiftInfo().getAdjustmentNum();
            double sizeSum = sumAdjustmentNum(item) + delta;
            if (sizeSum > item.getGift().getGiftNum()) {
                ToastUtils.showToast(Utils.getContext(), item.getGift().getRelatedGoodsName() + " 赠品总数超出数量");
                return false;
            }else {
                item.getGiftInfo().setAdjustmentNum(value);
                // Redraws the row at the header count position, the first data row, so a title's
                // selected count can reflect the new value.
                refreshItem(getHeaderLayoutCount());
                return true;
            }
        }));
        helper.getView(R.id.img_add).setOnClickListener(it -> {
            // Plus checks the total plus one against giftNum before changing anything; with total
            // 5 and giftNum 5 it only shows the toast.
            if (sumAdjustmentNum(item) + 1  > item.getGift().getGiftNum()) {
                ToastUtils.showToast(Utils.getContext(), item.getGift().getRelatedGoodsName() + " 赠品总数超出数量");
            }else {
                double adjustmentNum = item.getGiftInfo().getAdjustmentNum() + 1;
                // The model is updated before setText, so if the text watcher runs on the new text
                // its delta is 0.
                item.getGiftInfo().setAdjustmentNum(adjustmentNum);
                view.setText(CommonUitls.formatNumber(Double.valueOf(adjustmentNum), 8));
            }
        });
        helper.getView(R.id.img_sub).setOnClickListener(it -> {
            String str;
            // Minus never goes below 0: at 1 or less it only writes "0" into the field, and this
            // branch does not set the model.
            if (item.getGiftInfo().getAdjustmentNum() <= 1) {
                str = String.valueOf(0);
            }else {
                double adjustmentNum = item.getGiftInfo().getAdjustmentNum() - 1;
                item.getGiftInfo().setAdjustmentNum(adjustmentNum);
                str = CommonUitls.formatNumber(Double.valueOf(adjustmentNum), 8);
            }
            view.setText(str);
        });
    }

    public void refreshItem(int position) {
        // RecyclerView does not allow notifyItemChanged while it computes layout, which can happen
        // when the watcher fires during binding, so the call is posted to run afterwards.
        if (getRecyclerView()!=null && getRecyclerView().isComputingLayout()) {
            getRecyclerView().post(() -> {
                notifyItemChanged(position);
            });
        }else {
            notifyItemChanged(position);
        }
    }

    private void convertTitle(BaseViewHolder helper, GiftTitle item) {
        // Rule category 2 shows a fixed order-level label; any other category shows the related
        // goods name.
        helper.setText(
                R.id.txt_gift_type,
                item.getGift().getRuleCategory() == 2 ? "订单满赠" : item.getGift().getRelatedGoodsName()
        );
        helper.setText(R.id.txt_gift_desc, item.getGift().getRuleName());
        // The selected total is recomputed on every bind from the shared GiftInfo objects; both
        // numbers are passed as Double, so giftNum 5 with picks 2 and 1 render as 5.0 and 3.0.
        double sum = 0;
        for (PurchaseGift.GiftInfo giftInfo : item.getGift().getGifts()) {
            sum += giftInfo.getAdjustmentNum();
        }
        helper.setText(R.id.txt_gift_num, String.format("请从以下品项中任选%s个，当前已选%s个", Double.valueOf(item.getGift().getGiftNum()), Double.valueOf(sum)));
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Item types other than 1 and 2 are left unbound.
        switch (item.getItemType()) {
            case 1:
                convertTitle(helper, (GiftTitle) item);
                break;
            case 2:
                convertDetail(helper, (GiftDetail) item);
                break;
        }
    }

    /**
     * Top-level (level 0) row for one rule; its sub-items are the GiftDetail rows built in
     * buildItems.
     */
    public static class GiftTitle extends AbstractExpandableItem<GiftDetail> implements MultiItemEntity {

        private PurchaseGift gift;

        public GiftTitle(PurchaseGift purchaseGift) {
            gift = purchaseGift;
        }

        public PurchaseGift getGift() {
            return gift;
        }

        @Override
        public int getItemType() {
            return 1;
        }

        @Override
        public int getLevel() {
            return 0;
        }
    }

    /**
     * Keeps both the parent rule and one GiftInfo, so edit checks can reach the sibling gifts and
     * the rule's giftNum.
     */
    public static class GiftDetail implements MultiItemEntity {
        private PurchaseGift gift;
        private PurchaseGift.GiftInfo giftInfo;

        public GiftDetail(PurchaseGift purchaseGift,PurchaseGift.GiftInfo giftInfo) {
            gift = purchaseGift;
            this.giftInfo = giftInfo;
        }

        public PurchaseGift getGift() {
            return gift;
        }

        public PurchaseGift.GiftInfo getGiftInfo() {
            return giftInfo;
        }

        @Override
        public int getItemType() {
            return 2;
        }
    }
}
