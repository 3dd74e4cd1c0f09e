package com.pelvatix.supplychain.mendianbao.standardmain2.manager;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.mendianbao.model.BillNumsResp;

import io.reactivex.functions.Function;

/**
 * Singleton mapper that checks a BillNumsResp for success. A failure ends the stream with an
 * error, and a success passes the response through unchanged.
 */
public final class BillNumsSuccessCheck implements Function {
    public static final BillNumsSuccessCheck INSTANCE;

    static {
        INSTANCE = new BillNumsSuccessCheck();
    }

    private BillNumsSuccessCheck() {
    }

    public final Object apply(Object object) {
        BillNumsResp resp = (BillNumsResp) object;
        Precondition.checkSuccess(resp);
        return resp;
    }
}
