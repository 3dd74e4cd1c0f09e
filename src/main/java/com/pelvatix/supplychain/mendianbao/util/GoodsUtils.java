/*
 * Static helpers for store goods lines: keyword filters, quantity setters, rounding of order
 * quantities, the local shopping cart and payment-record mapping. The keyword filters test a
 * keyword against a line's mnemonic code, name or code, and the name is also checked through
 * PinyinUtils.find. The quantity setters store a new count, derive the base-unit transaction
 * quantity and, for purchases, the line amounts. When asked, they then write the line to the
 * greenDAO shopping-cart table or delete it from there. The rounding helpers share roundToMultiple
 * to keep quantities on the ordering multiple and within the single-order minimum and maximum.
 */
package com.pelvatix.supplychain.mendianbao.util;

import android.text.TextUtils;

import com.pelvatix.supplychain.base.DaoSessionManager;
import com.pelvatix.supplychain.base.bean.pay.MultiPayDetail;
import com.pelvatix.supplychain.base.bean.pay.MultiPayRecord;
import com.pelvatix.supplychain.base.bean.promotion.GoodsPromoRule;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.greendao.ShoppingCartBean;
import com.pelvatix.supplychain.base.greendao.ShoppingCartBeanDao;
import com.pelvatix.supplychain.base.model.bill.PurchaseDetail;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.base.util.PinyinUtils;
import com.pelvatix.supplychain.mendianbao.bean.decrement.DecrementGoods;
import com.pelvatix.supplychain.mendianbao.model.Bill;
import com.pelvatix.supplychain.mendianbao.model.BillDetail;
import com.pelvatix.supplychain.mendianbao.model.InventoryDetail;
import com.pelvatix.supplychain.mendianbao.model.MachiningGoods;
import com.pelvatix.supplychain.mendianbao.model.PurchaseCheckDetail;
import com.pelvatix.supplychain.mendianbao.model.ShopCheckIn;
import com.pelvatix.supplychain.mendianbao.model.delivery.DeliveryGoods;
import com.pelvatix.supplychain.util.CommonUitls;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class GoodsUtils {

    /**
     * Checks the name only. An empty or null keyword matches every item, and a null name never
     * matches. The substring test is case-sensitive.
     */
    public static boolean matchesGoodsNameKeyword(Goods goods, String keyword) {
        if (TextUtils.isEmpty(keyword))
            return true;

        return goods.getGoodsName() != null && (
                goods.getGoodsName().contains(keyword) ||
                        PinyinUtils.find(goods.getGoodsName(), keyword));
    }

    /**
     * A match on any one of mnemonic code, name (substring or PinyinUtils.find) or goods code is
     * enough. Null fields are skipped, not treated as matches.
     */
    public static boolean matchesGoodsKeyword(Goods goods, String keyword) {
        if (TextUtils.isEmpty(keyword))
            return true;

        return (goods.getGoodsMnemonicCode() != null && goods.getGoodsMnemonicCode().contains(keyword))
                || (goods.getGoodsName() != null && (goods.getGoodsName().contains(keyword)
                || PinyinUtils.find(goods.getGoodsName(), keyword)))
                || (goods.getGoodsCode() != null && goods.getGoodsCode().contains(keyword));
    }


    /**
     * Bill, inventory and decrement lines are tested on name and code only; they have no
     * mnemonic-code test.
     */
    public static boolean matchesBillKeyword(BillDetail detail, String keyword) {
        if (TextUtils.isEmpty(keyword))
            return true;

        return (detail.getGoodsName() != null && (detail.getGoodsName().contains(keyword)
                || PinyinUtils.find(detail.getGoodsName(), keyword)))
                || (detail.getGoodsCode() != null && detail.getGoodsCode().contains(keyword));
    }


    public static boolean matchesInventoryKeyword(InventoryDetail d, String keyword) {
        if (TextUtils.isEmpty(keyword))
            return true;

        return (d.getGoodsName() != null && (d.getGoodsName().contains(keyword)
                || PinyinUtils.find(d.getGoodsName(), keyword)))
                || (d.getGoodsCode() != null && d.getGoodsCode().contains(keyword));
    }

    public static boolean matchesPurchaseKeyword(PurchaseDetail detail, String keyword) {
        if (TextUtils.isEmpty(keyword))
            return true;

        return (detail.getGoodsMnemonicCode() != null && detail.getGoodsMnemonicCode().contains(keyword))
                ||
                (detail.getGoodsName() != null && (detail.getGoodsName().contains(keyword)
                        || PinyinUtils.find(detail.getGoodsName(), keyword)))
                || (detail.getGoodsCode() != null && detail.getGoodsCode().contains(keyword));
    }

    public static boolean matchesMachiningKeyword(MachiningGoods goods, String keyword) {
        if (TextUtils.isEmpty(keyword))
            return true;

        return (goods.getGoodsMnemonicCode() != null && goods.getGoodsMnemonicCode().contains(keyword))
                ||
                (goods.getGoodsName() != null && (goods.getGoodsName().contains(keyword)
                        || PinyinUtils.find(goods.getGoodsName(), keyword)))
                || (goods.getGoodsCode() != null && goods.getGoodsCode().contains(keyword));
    }

    public static boolean matchesShopCheckKeyword(ShopCheckIn checkIn, String keyword) {
        if (TextUtils.isEmpty(keyword))
            return true;

        return (checkIn.getGoodsMnemonicCode() != null && checkIn.getGoodsMnemonicCode().contains(keyword))
                ||
                (checkIn.getGoodsName() != null && (checkIn.getGoodsName().contains(keyword)
                        || PinyinUtils.find(checkIn.getGoodsName(), keyword)))
                || (checkIn.getGoodsCode() != null && checkIn.getGoodsCode().contains(keyword));
    }


    public static boolean matchesDeliveryKeyword(DeliveryGoods goods, String keyword) {
        if (TextUtils.isEmpty(keyword))
            return true;

        return (goods.getGoodsMnemonicCode() != null && goods.getGoodsMnemonicCode().contains(keyword))
                ||
                (goods.getGoodsName() != null && (goods.getGoodsName().contains(keyword)
                        || PinyinUtils.find(goods.getGoodsName(), keyword)))
                || (goods.getGoodsCode() != null && goods.getGoodsCode().contains(keyword));
    }


    public static boolean matchesCheckKeyword(PurchaseCheckDetail detail, String keyword) {
        if (TextUtils.isEmpty(keyword))
            return true;

        return (detail.getGoodsMnemonicCode() != null && detail.getGoodsMnemonicCode().contains(keyword))
                ||
                (detail.getGoodsName() != null && (detail.getGoodsName().contains(keyword)
                        || PinyinUtils.find(detail.getGoodsName(), keyword)))
                || (detail.getGoodsCode() != null && detail.getGoodsCode().contains(keyword));
    }

    public static boolean matchesDecrementKeyword(DecrementGoods goods, String keyword) {
        if (TextUtils.isEmpty(keyword))
            return true;

        return
                (goods.getGoodsName() != null && (goods.getGoodsName().contains(keyword)
                        || PinyinUtils.find(goods.getGoodsName(), keyword)))
                        || (goods.getGoodsCode() != null && goods.getGoodsCode().contains(keyword));
    }

    /**
     * An empty keyword matches anything, even empty text. Non-empty keyword with empty or null
     * text gives false.
     */
    public static boolean containsText(String text, String keyword) {
        if (TextUtils.isEmpty(keyword))
            return true;
        if (TextUtils.isEmpty(text))
            return false;

        return text.contains(keyword);
    }


    /**
     * Same as setBillGoodsNum but never writes to the shopping-cart table.
     */
    public static BillDetail setBillGoodsNumNoSync(BillDetail billDetail, double number) {
        return setBillGoodsNum(billDetail, number, false);
    }

    public static void applyPromoRule(PurchaseDetail detail, GoodsPromoRule goodsPromoRule) {
        // With no rule, all seven promotion fields are blanked, including the promotion ID and hit
        // condition.
        if (goodsPromoRule == null) {
            detail.setSubject("");
            detail.setRuleName("");
            detail.setRuleType("");
            detail.setRuleTypeStr("");
            detail.setConditionsRuleHit("");
            detail.setPromotionID("");
            detail.setStatus("");
        } else {
            // A rule copies subject, name, type and status but leaves conditionsRuleHit and
            // promotionID as they were. ruleTypeStr is still blanked.
            detail.setSubject(goodsPromoRule.getSubject());
            detail.setRuleName(goodsPromoRule.getRuleName());
            detail.setRuleType(goodsPromoRule.getRuleType());
            detail.setRuleTypeStr("");
            detail.setStatus(goodsPromoRule.getStatus());
        }
    }


    public static void setPurchaseGoodsNumNoSync(PurchaseDetail purchaseDetail, double number) {
        setPurchaseGoodsNum(purchaseDetail, number, false);
    }


    public static void setPurchaseGoodsNum(PurchaseDetail detail, double number,
                                           boolean saveToShoppingCart) {
        // The count must be stored first because getPurchaseTransNum reads it back from the
        // detail.
        detail.setGoodsNum(number);
        detail.setGoodsNumCopy(detail.getGoodsNum());
        // Adjustment and transaction quantity get the same converted value, computed once for
        // each.
        detail.setAdjustmentNum(getPurchaseTransNum(detail));
        detail.setTransNum(getPurchaseTransNum(detail));

        // The list price is used only when promotions are on and their amounts are hidden;
        // otherwise the tax price is used. Example: transNum 2.5 at price 3.2 gives a tax amount
        // of 8.00 at scale 2.
        double price = UserConfig.isHidePromotionAmount() && UserConfig.isUsePromotion()
                ? detail.getOriginalPrice()
                : detail.getTaxPrice();
        detail.setTaxAmount(CommonUitls.multiplyWithScale(detail.getTransNum(), price, 2).doubleValue());
        // Adjustment and original amounts always use their own prices, whatever the promotion
        // settings.
        detail.setAdjustmentAmount(CommonUitls.multiplyWithScale(detail.getTransNum(), detail.getAdjustmentPrice(), 2).doubleValue());
        detail.setOriginalAmount(CommonUitls.multiplyWithScale(detail.getTransNum(), detail.getOriginalPrice(), 2).doubleValue());

        if (saveToShoppingCart)
            saveToShoppingCart(detail);
    }

    /**
     * Converts the entered count to base units by the order-unit factor when the purchase screen
     * shows order units, otherwise by the plain unit factor. The scale passed is 20 or 8 to match.
     */
    private static double getPurchaseTransNum(PurchaseDetail detail) {
        boolean showOrder = UserConfig.isPurchaseShowOrder();
        return CommonUitls.multiplyPrecise(detail.getGoodsNum(), showOrder
                ? detail.getOrderUnitper()
                : detail.getUnitper(), showOrder ? 20 : 8).doubleValue();
    }

    public static BillDetail setBillGoodsNum(BillDetail billDetail, double number,
                                             boolean saveToShoppingCart) {
        // The line is marked enabled on every call, including when the count is zero.
        billDetail.setGoodsNum(number);
        billDetail.setEnable(true);
        // Example: 3 packs with unitper 12 gives transNum 36.
        billDetail.setTransNum(CommonUitls.multiplyPrecise(number, billDetail.getUnitper(), 8).doubleValue());

        if (saveToShoppingCart)
            saveBillToShoppingCart(billDetail);
        // Returns the same object it was given, so calls can be chained.
        return billDetail;
    }

    private static void saveToShoppingCart(PurchaseDetail detail) {
        // A zero count deletes the cart row instead of storing a zero-quantity row.
        if (CommonUitls.isZero(detail.getGoodsNum())) {
            removeShoppingCartGoods(detail.getGoodsID());
        } else {
            ShoppingCartBean bean = new ShoppingCartBean();
            bean.setGoodsID(detail.getGoodsID());
            // Rows are tagged with the current user's Id, GroupID and OrgID, the same three keys
            // removeShoppingCartGoods and clearShoppingCart filter on.
            bean.setId(UserConfig.getId());
            bean.setGroupID(UserConfig.getGroupID());
            bean.setOrgID(UserConfig.getOrgID());
            bean.setGoodsNum(detail.getGoodsNum());
            bean.setTemplateID(detail.getTemplateID());
            // Purchase lines take the cart template name from getSourceTemplate, while bill lines
            // use getTemplateName.
            bean.setTemplateName(detail.getSourceTemplate());
            bean.setRemark(detail.getDetailRemark());

            DaoSessionManager.getDaoSession().getShoppingCartBeanDao().insertOrReplace(bean);
        }
    }

    private static void saveBillToShoppingCart(BillDetail detail) {
        if (CommonUitls.isZero(detail.getGoodsNum())) {
            removeShoppingCartGoods(detail.getGoodsID());
        } else {
            ShoppingCartBean bean = new ShoppingCartBean();
            bean.setGoodsID(detail.getGoodsID());
            bean.setId(UserConfig.getId());
            bean.setGroupID(UserConfig.getGroupID());
            bean.setOrgID(UserConfig.getOrgID());
            bean.setGoodsNum(detail.getGoodsNum());
            bean.setTemplateID(detail.getTemplateID());
            bean.setTemplateName(detail.getTemplateName());
            bean.setRemark(detail.getDetailRemark());

            DaoSessionManager.getDaoSession().getShoppingCartBeanDao().insertOrReplace(bean);
        }
    }


    /**
     * Deletes only this goods ID within the current user, group and org. Entities already loaded
     * in the DAO session are not detached by this delete.
     */
    public static void removeShoppingCartGoods(long goodsID) {
        DaoSessionManager.getDaoSession().getShoppingCartBeanDao().queryBuilder()
                .where(
                        ShoppingCartBeanDao.Properties.GoodsID.eq(goodsID),
                        ShoppingCartBeanDao.Properties.OrgID.eq(UserConfig.getOrgID()),
                        ShoppingCartBeanDao.Properties.GroupID.eq(UserConfig.getGroupID()),
                        ShoppingCartBeanDao.Properties.Id.eq(UserConfig.getId())
                )
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    /**
     * Empties the cart for the current user, group and org only; other accounts' rows stay.
     */
    public static void clearShoppingCart() {
        DaoSessionManager.getDaoSession().getShoppingCartBeanDao().queryBuilder()
                .where(
                        ShoppingCartBeanDao.Properties.OrgID.eq(UserConfig.getOrgID()),
                        ShoppingCartBeanDao.Properties.GroupID.eq(UserConfig.getGroupID()),
                        ShoppingCartBeanDao.Properties.Id.eq(UserConfig.getId())
                )
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    /**
     * A zero minimum means no lower limit, so the check passes.
     */
    public static boolean isAboveMinOrdered(BillDetail detail) {
        return CommonUitls.isZero(detail.getSingleMinOrdered()) || detail.getGoodsNum() >= detail.getSingleMinOrdered();
    }

    /**
     * A zero maximum means no upper limit.
     */
    public static boolean isWithinMaxOrdered(BillDetail detail) {
        return CommonUitls.isZero(detail.getSingleMaxOrdered()) || detail.getGoodsNum() <= detail.getSingleMaxOrdered();
    }

    /**
     * True when there is no multiple or the count divides evenly by it. BigDecimal is used because
     * double remainder is inexact: 0.3 % 0.1 in double is about 0.1, but through BigDecimal it is
     * 0.
     */
    public static boolean isNotMultipleOfOrdered(BillDetail detail) {
        return CommonUitls.isZero(detail.getOrderedMultiple())
                || CommonUitls.isZero(BigDecimal.valueOf(detail.getGoodsNum())
                .remainder(BigDecimal.valueOf(detail.getOrderedMultiple())).doubleValue());
    }

    /**
     * Computes the quantity after one decrement step, or 0 when that would leave it below the
     * minimum. The max and min arguments go in the order roundWithinRange expects.
     */
    public static double getRoundedPurchaseNum(PurchaseDetail detail) {
        return roundWithinRange(detail.getOrderedMultiple(), detail.getGoodsNum(),
                detail.getSingleMaxOrdered(), detail.getSingleMinOrdered());
    }

    public static double getRoundedBillNum(BillDetail detail) {
        return roundWithinRange(detail.getOrderedMultiple(), detail.getGoodsNum(),
                detail.getSingleMaxOrdered(), detail.getSingleMinOrdered());
    }

    /**
     * Computes the quantity after adding targetNum to the current count, snapped to the multiple
     * and clamped to the min/max limits.
     */
    public static double roundPurchaseNum(PurchaseDetail detail, double targetNum) {
        return roundWithLimits(targetNum, detail.getOrderedMultiple(), detail.getGoodsNum(),
                detail.getSingleMinOrdered(), detail.getSingleMaxOrdered());
    }

    public static double roundPurchaseNumDefault(PurchaseDetail detail) {
        // With no multiple the step is 1, so each press adds one unit.
        return roundPurchaseNum(detail, CommonUitls.isZero(detail.getOrderedMultiple()) ? 1 : detail.getOrderedMultiple());
    }


    public static double roundBillNum(BillDetail detail, double targetNum) {
        return roundWithLimits(targetNum, detail.getOrderedMultiple(), detail.getGoodsNum(),
                detail.getSingleMinOrdered(), detail.getSingleMaxOrdered());
    }


    public static double getBillNumRoundedDefault(BillDetail detail) {
        return roundBillNum(detail, CommonUitls.isZero(detail.getOrderedMultiple()) ? 1 : detail.getOrderedMultiple());
    }

    // Adds the target (rounded up to the multiple) to the current quantity, then clamps it to the min/max bounds
    private static double roundWithLimits(double target, double orderedMultiple,
                                          double originNum, double minBound, double maxBound) {
        // The current count is floored and the target ceiled to the multiple. Example: multiple 2,
        // count 5, target 2 gives 4 + 2 = 6.
        double res = CommonUitls.sum(roundToMultiple(originNum, orderedMultiple, RoundingMode.FLOOR),
                roundToMultiple(target, orderedMultiple, RoundingMode.CEILING)).setScale(8, RoundingMode.HALF_UP).doubleValue();

        // A positive minimum above the result lifts it to the minimum ceiled to the multiple. With
        // minimum 10 the 6 becomes 10.
        if (minBound > 0 && minBound > res) {
            res = roundToMultiple(minBound, orderedMultiple, RoundingMode.CEILING);
        }

        // The maximum is checked last, so it wins over the minimum when both apply. With maximum
        // 8, the 10 is floored to 8.
        if (maxBound > 0 && maxBound < res) {
            res = roundToMultiple(maxBound, orderedMultiple, RoundingMode.FLOOR);
        }
        return res;
    }

    // Lowers the quantity (capped at max) by one multiple; yields 0 when the result is not positive or below min
    private static double roundWithinRange(double multiple, double valueToRound,
                                           double max, double min) {
        // With no multiple the step is one unit; otherwise it is one multiple.
        double newParam = CommonUitls.isZero(multiple) ? -1 : -1 * multiple;
        // roundToMultiple returns the value unchanged when the multiple is zero, so the
        // no-multiple case just subtracts 1.
        double v = roundToMultiple(valueToRound, multiple, RoundingMode.FLOOR);
        if (max > 0 && max < v) {
            v = roundToMultiple(max, multiple, RoundingMode.FLOOR);
        }

        // Example: multiple 2, value 7, no max, min 3: floored to 6, plus ceil(-2/2)*2 = -2,
        // giving 4.
        v = CommonUitls.sum(v, roundToMultiple(newParam, multiple, RoundingMode.CEILING))
                .setScale(8, RoundingMode.HALF_UP)
                .doubleValue();

        // A result at or below zero, or under the minimum, becomes 0. The example's 4 stays 4
        // since 3 is not above it.
        return v <= 0 || min > v ? 0 : v;
    }


    /**
     * Divides to a whole number of multiples with the given rounding, then multiplies back.
     * Example: 7 with multiple 3 gives 6 under FLOOR and 9 under CEILING. A zero multiple returns
     * the value untouched, avoiding division by zero.
     */
    public static double roundToMultiple(double valueToRound, double multiple, RoundingMode roundingMode) {
        if (multiple == 0)
            return valueToRound;

        BigDecimal base = BigDecimal.valueOf(valueToRound);
        BigDecimal roundFactor = BigDecimal.valueOf(multiple);
        return base.divide(roundFactor, 0, roundingMode)
                .multiply(roundFactor).setScale(8, roundingMode)
                .doubleValue();
    }

    public static double getUnitRatio(Goods goods) {
        // Maps the barcode type to the unit factor of the scanned code; unknown types give 0.
        switch (goods.getBarcodeType()) {
            case 1:
                return 1;
            case 2:
                return CommonUitls.multiplyPrecise(1, goods.getOrderUnitper(), 8).doubleValue();
            case 3:
                return CommonUitls.multiplyPrecise(1, goods.getPurchaseUnitper(), 8).doubleValue();
            case 4:
                return CommonUitls.multiplyPrecise(1, goods.getAssistUnitper(), 8).doubleValue();
            case 5:
                // Type 5 gives the reciprocal of the cost-unit factor: factor 4 gives 0.25. A zero
                // factor gives 1 instead of dividing by zero.
                return goods.getCostUnitper() == 0 ? 1 :
                        CommonUitls.divideWithScale(1, goods.getCostUnitper(), 8).doubleValue();
            default:
                return 0;
        }
    }

    public static MultiPayDetail toMultiPayDetail(Bill bill) {
        // billID fills both the bill ID and the bill detail ID. The allot fields fill the demand
        // fields, and the bill's demand fields fill the distribution fields.
        MultiPayDetail detail = new MultiPayDetail();
        detail.setBillID(bill.getBillID());
        detail.setBillDetailID(bill.getBillID());
        detail.setDemandID(bill.getAllotID());
        detail.setDemandName(bill.getAllotName());
        detail.setDemandCode(bill.getAllotCode());
        detail.setDistributionID(bill.getDemandID());
        detail.setDistributionName(bill.getDemandName());
        detail.setSupplierID(bill.getSupplierID());
        detail.setSupplierName(bill.getSupplierName());
        detail.setPayeeType(bill.getPayeeType());
        // The fee is left as an empty string and the payment amount is the bill's total price.
        detail.setPoundage("");
        detail.setPaymentAmount(bill.getTotalPrice());
        detail.setMallCompanyID(bill.getMallCompanyID());
        detail.setMallSellerCode(bill.getMallSellerCode());
        detail.setMallSellerName(bill.getMallSellerName());
        return detail;
    }

    public static MultiPayRecord toMultiPayRecord(Bill bill) {
        MultiPayRecord multiPayRecord = new MultiPayRecord();
        // The shop ID comes from the logged-in user's config, not from the bill.
        multiPayRecord.setShopID(UserConfig.getShopID());
        multiPayRecord.setBillID(bill.getBillID());
        multiPayRecord.setDemandID(bill.getAllotID());
        multiPayRecord.setDemandName(bill.getAllotName());
        multiPayRecord.setDemandCode(bill.getAllotCode());
        multiPayRecord.setPoundage("");
        multiPayRecord.setRemark("");
        multiPayRecord.setPaymentAmount(bill.getTotalPrice());
        multiPayRecord.setSellerType(bill.getSellerType());
        return multiPayRecord;
    }

}
