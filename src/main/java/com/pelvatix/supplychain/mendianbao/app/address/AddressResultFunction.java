/*
 * Singleton RxJava Function that runs AddressResult.checkResult on each BillHttpResult and returns
 * the same object, so as a map step any exception from the check becomes a stream error.
 */
package com.pelvatix.supplychain.mendianbao.app.address;

import com.pelvatix.supplychain.base.model.bill.BillHttpResult;

import io.reactivex.functions.Function;

public final class AddressResultFunction implements Function<BillHttpResult, BillHttpResult> {
    public static final AddressResultFunction INSTANCE = new AddressResultFunction();

    private AddressResultFunction() {
    }

    @Override
    public BillHttpResult apply(BillHttpResult billHttpResult) {
        AddressResult.checkResult(billHttpResult);
        return billHttpResult;
    }
}
