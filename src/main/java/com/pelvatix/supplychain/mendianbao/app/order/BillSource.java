package com.pelvatix.supplychain.mendianbao.app.order;

/**
 * Where an order screen was opened from; passed in intents as the "INTENT_BILL_FROM" extra.
 */
public enum BillSource {
    /** opened plainly, e.g. from the personal page or a home widget */
    DEFAULT,
    /** a store order was just added */
    ADD,
    /** a stall order was just added */
    STALL_ADD,
    /** a row of my orders */
    BILL,
    /** a row of the history orders */
    HISTORY
}
