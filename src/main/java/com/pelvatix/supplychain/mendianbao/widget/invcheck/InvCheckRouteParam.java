/*
 * ARouter paths for the pages that check rows open, plus the extra keys that jumpToDetail uses to
 * pass the day-settle date range and type.
 */
package com.pelvatix.supplychain.mendianbao.widget.invcheck;

public class InvCheckRouteParam {
    public static final String UNITE_REFUND = "/check/DeliveryListActivity";
    public static final String UNVERIFIED_BILL = "/inspection/InspectionListActivity";
    public static final String UNVERIFIED_DETAIL = "/check/ShopSupplyActivity";
    public static final String UNCHECK = "/check/AllVoucherActivity";
    public static final String INVENTORY_TRANS_OTHER_STORE = "/inventory/InventoryTabActivity";
    public static final String DAY_SETTLE = "/check/OutBoundActivity";
    public static final String INTELLIGENCE_START_DATE = "INTELLIGENCE_START_DATE";
    public static final String INTELLIGENCE_END_DATE = "INTELLIGENCE_END_DATE";
    /**
     * The key's value is "Intelligence", not the constant's own name.
     */
    public static final String INTELLIGENCE_TYPE = "Intelligence";
}
