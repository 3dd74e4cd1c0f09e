/*
 * Names the store configuration items as enum constants, each bound to one string key that
 * getValue returns, so code can refer to a key by its constant instead of by raw text. Each of the
 * constants carries a distinct key. The key text is used exactly as written here, so editing a key
 * string changes the key every user of that constant sees. Where a constant's name and its key
 * differ, the key is what getValue returns.
 */
package com.pelvatix.ris_mobile.ris_core.enums.store;

import com.pelvatix.ris_mobile.ris_base.util.HasValue;

import org.jetbrains.annotations.NotNull;

/**
 * 门店配置项
 *
 */
public enum OrgParamsType implements HasValue<java.lang.String> {
    /**
     * ERASURE_RULE and ERASURE_METHOD are two separate keys, one for whether the rule is used and
     * one for the method.
     */
    ERASURE_RULE("usingTheErasureRule"),
    ERASURE_METHOD("erasureMethod"),
    BILL_RETENTION_DAY("billRetentionDays"),
    RETURN_REASON_REQUIRED("returnReasonRequired"),
    RETAIL_TYPE("typesRetailFormats"),
    ENABLE_WEIGHTING("posEnableWeighing"),
    NUMBER_COLUMN("numberOfColumns"),
    PRODUCT_CATEGORY_PICTURE("posProductCategoryPicture"),
    PRICE_TAG_PRINT("priceTagPrinting"),
    ENTER_RESERVE("enterReserve"),
    SAME_CARD_OPEN_TIPS("sameCardTypeOpeningTips"),
    MEMBER_INQUIRY_CHANNEL("memberInquiryDefaultChannel"),
    ONLY_MODIFY_MEMBER("onlyModifyOurStoreMember"),
    KITCHENPRINT("kitchenPrint"),
    BARCODE_SCALE_PRICE("barCodeScalePrice"),
    BARCODE_SCALE_FEN("barcodeScaleSortingSetting"),
    DAY_SUMMARY("dailySettlementMethod"),
    ADD_MEMBER_VERIFY("vipMobileVerify"),
    POS_ADJUST_PRICE("posAdjuestPrice"),
    CHANGE_PRICE_REFUND("posChangePriceRefund"),
    POS_ALLOW_CHARGE_BACK("posAllowChargeback"),
    IS_ALLOW_MANUAL_ENTRY("isAllowManualEntry"),
    IS_VERIFY_MEMBER_SHIP("isVerifyMembership"),
    PRINT_AFTER_MEMBER_PAYMENT("printAfterMempayment"),
    REMINDER_HOURS("reminderHours"),
    NOT_SALE_HOURS("shelfLessHoursStopSales"),
    PAYMENT_CHANNEL("paymentChannel"),
    /**
     * IS_JUDGE_STOCK and IS_NOT_JUDGE_STOCK carry two separate keys, "isJudgeStock" and
     * "isNotJudgeStock"; neither value is derived from the other here.
     */
    IS_JUDGE_STOCK("isJudgeStock"),
    IS_NOT_JUDGE_STOCK("isNotJudgeStock"),
    RETURNCOPE("numberOfReturnedCopies"),
    IS_PARTIAL_REFUND("isPartialRefund"),
    DISPLAY_CLASSIFICATION("displayClassification"),
    /**
     * The key here is "orderNumber", not a string built from the constant name
     * IS_OPEN_ORDER_NUMBER.
     */
    IS_OPEN_ORDER_NUMBER("orderNumber"),
    AUTOMATE_PROMOTION("automatePromotion"),
    PRINT_PAPER_RECEIPT("printPaperReceipt"),
    BILL_QUERY_DAYS_LIMIT("saleBillQueryDaysLimit"),
    COMBINATION_SON_TYPE("combinationSonType"),
    SCAN_PAYMENT_TEXT("scanCodePaymentBillDetails"),
    MANUAL_INPUT_BARCODE("allowManualBarcodeInput"),
    SHOW_PROCESS_NODE("showProceseNode");

    @NotNull
    private final String value;

    /**
     * Stores the key given in each constant's declaration.
     */
    OrgParamsType(String value) {
        this.value = value;
    }

    @java.lang.Override()
    @NotNull
    public java.lang.String getValue() {
        return value;
    }
}
