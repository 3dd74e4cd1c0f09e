/*
 * RxJava mapping step that runs each AddPurchaseResp through Precondition.checkSuccess and returns
 * the same object unchanged.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.voucherflow.cart;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.model.bill.AddPurchaseResp;

import io.reactivex.functions.Function;

public final class PurchaseAddRespChecker implements Function<AddPurchaseResp, AddPurchaseResp> {
    /**
     * Single shared instance; the checker has no fields, so one object can serve every stream.
     */
    public static final PurchaseAddRespChecker INSTANCE = new PurchaseAddRespChecker();

    private PurchaseAddRespChecker() {
    }

    /**
     * Any exception thrown by checkSuccess escapes apply, and RxJava then delivers it as an error
     * on the stream instead of a value.
     */
    @Override public final AddPurchaseResp apply(AddPurchaseResp addBillResp) {
        Precondition.checkSuccess(addBillResp);
        return addBillResp;
    }
}
