/*
 * RxJava function that hands an add-purchase response to Precondition.checkSuccess and returns
 * that same object, so anything checkSuccess throws ends the stream with an error.
 */
package com.pelvatix.supplychain.mendianbao.app.purchase.add;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.model.bill.AddPurchaseResp;

import io.reactivex.functions.Function;

public final class AddPurchaseRespChecker implements Function<AddPurchaseResp, AddPurchaseResp> {

    public static final AddPurchaseRespChecker INSTANCE = new AddPurchaseRespChecker();

    private AddPurchaseRespChecker() {
    }

    @Override
    public AddPurchaseResp apply(AddPurchaseResp resp) {
        Precondition.checkSuccess(resp);
        return resp;
    }
}
