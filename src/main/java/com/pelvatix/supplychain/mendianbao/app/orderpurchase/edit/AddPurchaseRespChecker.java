/*
 * Checks an add-purchase response inside an RxJava chain: apply casts the emitted item to
 * AddPurchaseResp, runs Precondition.checkSuccess on it, and passes the same object downstream.
 */
package com.pelvatix.supplychain.mendianbao.app.orderpurchase.edit;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.model.bill.AddPurchaseResp;

import io.reactivex.functions.Function;

/**
 * FileName: AddPurchaseRespChecker
 */
public final class AddPurchaseRespChecker implements Function {
    public static final AddPurchaseRespChecker INSTANCE;

    static {
        INSTANCE = new AddPurchaseRespChecker();
    }

    private AddPurchaseRespChecker() {
    }

    @Override
    public Object apply(Object obj) {
        // Any other item type fails here with ClassCastException before the check runs.
        AddPurchaseResp addPurchaseResp = (AddPurchaseResp) obj;
        Precondition.checkSuccess(addPurchaseResp);
        return addPurchaseResp;
    }
}
