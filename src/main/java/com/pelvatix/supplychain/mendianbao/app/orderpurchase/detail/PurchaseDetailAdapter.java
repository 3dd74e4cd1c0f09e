/*
 * Renders each PurchaseDetail of a purchase bill as one row: goods name, quantity and unit, line
 * amount, struck-through original price, paid unit price, promotion label, barcode and stock. Four
 * UserConfig flags are read once per adapter, while others are read on every bind, so only the
 * latter follow configuration changes during the adapter's life. convert decides in sequence which
 * amounts and prices to show, and it can write back the item's original price.
 */
package com.pelvatix.supplychain.mendianbao.app.orderpurchase.detail;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.model.bill.PurchaseDetail;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.wms.in.receiveprocess.detail.ScanReceiveProcessDetailActivity;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class PurchaseDetailAdapter extends BaseQuickAdapter<PurchaseDetail, BaseViewHolder> {
	/**
	 * Captured when the adapter is constructed; a new adapter is needed to pick up changes to
	 * these four settings.
	 */
	private final boolean hidePromotionAmount = UserConfig.isHidePromotionAmount();
	private final boolean isRisStore = UserConfig.isRisStore();
	private final boolean showOrder = UserConfig.isPurchaseShowOrder();
	private final boolean usePromotion = UserConfig.isUsePromotion();

	public PurchaseDetailAdapter(@Nullable List<PurchaseDetail> list) {
		super(R.layout.item_purchase_goods_detail, list);
	}

	@Override
	@NotNull
	public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Paint setup is done once per created holder rather than on each bind, because the
		// old-price view keeps its paint when recycled.
		BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);
		((TextView) holder.getView(R.id.txt_goods_old_price)).getPaint().setAntiAlias(true);
		// 16 is the strike-through paint flag for the original price
		((TextView) holder.getView(R.id.txt_goods_old_price)).getPaint().setFlags(16);
		return holder;
	}

	/**
	 * A bill status of "1" together with hidePromotionAmount suppresses every promotion-related
	 * value below: amount, old price, promotion label, and the paid price falls back to the
	 * original price.
	 */
	@Override
	protected void convert(BaseViewHolder helper, final PurchaseDetail item) {
		helper.setText(R.id.txt_goods_name, ScanReceiveProcessDetailActivity.formatGoodsName(item.getGoodsName(), item.getGoodsDesc()));
		boolean visible = true;
		if (this.hidePromotionAmount && TextUtils.equals(item.getBillStatus(), "1")) {
			visible = false;
		}
		// setGone shows the view when its flag is true and hides it otherwise. The line amount is
		// the adjustment amount under the NineDragonsBead or show-uncheck modes, otherwise the tax
		// amount; the unit is the order unit when showOrder is set, else the purchase unit.
		helper.setGone(R.id.goods_amount_tv, visible && this.usePromotion).setText(R.id.goods_amount_tv, UserConfig.getPriceWithSymbolSpannableString((UserConfig.isNineDragonsBeadAdapter() || UserConfig.isOpenBillBoardShowUnCheck()) ? item.getAdjustmentAmount() : item.getTaxAmount())).setText(R.id.txt_allot_name, item.getAllotName()).setText(R.id.txt_goods_unit, String.format("%s", new Object[]{this.showOrder ? item.getOrderUnit() : item.getPurchaseUnit()})).setText(R.id.txt_goods_number, CommonUitls.formatCompactFromString(item.getGoodsNum()));
		boolean isUncheckGoodsBill = false;
		boolean hasPromotionInfo = true;
		if (UserConfig.isOpenBillBoardShowUnCheck()) {
			// extfield1 is parsed with a zero fallback, so an empty or non-numeric value never
			// marks the row as an uncheck goods bill.
			if (CommonUitls.parseIntOrZero(item.getExtfield1()) == 1) {
				isUncheckGoodsBill = true;
			}
		}
		// With a positive discount the old price stays shown. Otherwise it is hidden unless
		// NineDragonsBead or uncheck mode applies, and hidden whenever original equals adjustment
		// price. Example: discount 0, uncheck mode, original 10.0, adjusted 8.0 gives a visible
		// struck 10.0.
		if (this.hidePromotionAmount && TextUtils.equals(item.getBillStatus(), "1")) {
			hasPromotionInfo = false;
		} else if (!(item.getDiscountAmount() > 0.0d)) {
			if (!UserConfig.isNineDragonsBeadAdapter() && !isUncheckGoodsBill) {
				hasPromotionInfo = false;
			}
			if (item.getOriginalPrice() == item.getAdjustmentPrice()) {
				hasPromotionInfo = false;
			}
		}
		// The paid unit price starts at the tax price and switches to the adjustment price only in
		// those two modes and only when the two differ.
		double payUnitPrice = item.getTaxPrice();
		if (UserConfig.isNineDragonsBeadAdapter() || isUncheckGoodsBill) {
			if (item.getAdjustmentPrice() != item.getTaxPrice()) {
				payUnitPrice = item.getAdjustmentPrice();
			}
		}
		// This writes into the item itself, so the filled original price persists in the list and
		// is seen by the status check just below and by later binds.
		if (isUncheckGoodsBill && CommonUitls.isZero(item.getOriginalPrice())) {
			item.setOriginalPrice(item.getTaxPrice());
		}
		if (this.hidePromotionAmount && TextUtils.equals(item.getBillStatus(), "1")) {
			payUnitPrice = item.getOriginalPrice();
		}
		// Both price texts use the same order-or-purchase choice for unit-per and unit as the
		// quantity line, so price and quantity stay in the same unit.
		helper.setGone(R.id.txt_goods_old_price, hasPromotionInfo).setText(R.id.txt_goods_old_price, UserConfig.getUnitPriceDesc(item.getOriginalPrice(), this.showOrder ? item.getOrderUnitper() : item.getUnitper(), item.getStandardUnit(), this.showOrder ? item.getOrderUnit() : item.getPurchaseUnit())).setText(R.id.txt_goods_price, UserConfig.getUnitPriceDescSpannableString(payUnitPrice, this.showOrder ? item.getOrderUnitper() : item.getUnitper(), item.getStandardUnit(), this.showOrder ? item.getOrderUnit() : item.getPurchaseUnit()));
		// The promotion label needs promotion enabled, a rule type or its string, and a nonzero
		// discount; its text is empty when promotionID is empty even if the label is visible.
		visible = ((this.hidePromotionAmount && TextUtils.equals(item.getBillStatus(), "1")) || !this.usePromotion || (TextUtils.isEmpty(item.getRuleType()) && TextUtils.isEmpty(item.getRuleTypeStr())) || item.getDiscountAmount() == 0.0d) ? false : true;
		helper.setGone(R.id.txt_promotion, visible).setText(R.id.txt_promotion, !TextUtils.isEmpty(item.getPromotionID()) ? item.getRuleTypeName() : "");
		if (this.isRisStore) {
			// For this store type the goods code is always shown; otherwise the barcode view is
			// hidden when getRisBarcode returns an empty value.
			if (UserConfig.isZhouHeiYa()) {
				helper.setGone(R.id.txt_risBarcode, true);
				helper.setText(R.id.txt_risBarcode, item.getGoodsCode());
			} else {
				String risBarcode = UserConfig.getRisBarcode(this.showOrder, item.getPurchaseBarcode(), item.getOrderBarcode());
				helper.setGone(R.id.txt_risBarcode, !TextUtils.isEmpty(risBarcode));
				helper.setText(R.id.txt_risBarcode, risBarcode);
			}
		}
		if (UserConfig.isAllotBillShowStock()) {
			// The text is set even when stockBalanceNum2 is empty, but the view is then hidden.
			helper.setGone(R.id.txt_stockBalanceNum, !TextUtils.isEmpty(item.getStockBalanceNum2()));
			helper.setText(R.id.txt_stockBalanceNum, "配送中心库存：" + CommonUitls.formatTwoDecimalsFromString(item.getStockBalanceNum2()) + item.getStandardUnit());
		}
	}
}
