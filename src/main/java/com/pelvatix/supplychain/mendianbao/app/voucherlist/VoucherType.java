/*
 * Lists voucher types by string code and display name, and resolves a code back to its constant.
 */
package com.pelvatix.supplychain.mendianbao.app.voucherlist;

import android.text.TextUtils;

import androidx.annotation.NonNull;

public enum VoucherType {
    UN_KNOW("0", ""),
    CHECK_IN("1", "验收入库"),
    INV_IN("2", "盘盈入库"),
    CHARGE_IN("3", "入库冲销"),
    REFUND_IN("4", "入库退货"),
    PRODUCT_IN("5", "生产入库"),
    NORMAL_OUT("6", "正常出库"),
    INV_OUT("7", "盘亏出库"),
    CHARGE_OUT("8", "出库冲销"),
    REFUND_OUT("9", "出库退货"),
    TRANSFER_OUT("10", "调拨出库"),
    SCRAP_OUT("11", "报损出库"),
    BATCH_OUT("12", "批次出库"),
    ZHI_FA("13", "直发单"),
    SALE_DE("14", "销售扣减"),
    TRANSFER_IN("15", "调拨入库"),
    OTHER_PAY("16", "其他应付款"),
    MACHINE_PICK("17", "加工领料"),
    PURCHASE_CHECK("18", "采购验货"),
    PURCHASE_REFUND("19", "采购退货"),
    STAFF_MEAL("20", "员工餐"),
    MACHINE_OUT("21", "加工出库"),
    CHARGE_ZHI_FA("22", "直发冲销"),
    REFUND_ZHI_FS("23", "直发退货"),
    GIFT_IN("24", "赠品入库"),
    GIFT_OUT("25", "赠品出库"),
    PICK_CONSUME("26", "领用直耗"),
    STOCK_ADJUST("28", "库存调整");

    /**
     * The string code sent and received for the voucher type; valueFor matches on it.
     */
    private String value;
    private String name;

    VoucherType(String value, String name) {
        this.value = value;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    /**
     * Compares codes with TextUtils.equals, so a null or unknown code such as "27" returns UN_KNOW
     * rather than null; the first constant with a matching code wins.
     */
    @NonNull
    public static VoucherType valueFor(String value) {
        for (VoucherType voucherType : VoucherType.values()) {
            if (TextUtils.equals(voucherType.getValue(), value)) {
                return voucherType;
            }
        }
        return UN_KNOW;
    }
}
