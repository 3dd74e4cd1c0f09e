/*
 * Holds a static entry point that takes a click listener, a bill and that bill's list position.
 */
package com.pelvatix.supplychain.mendianbao.app.order;

import com.pelvatix.supplychain.mendianbao.model.Bill;

public final class BillActionHelper {
    public static void dispatchBillAction(OnItemClickListener listener, Bill bill, int position) {
    }
}
