/*
 * Singleton RxJava Function that runs Precondition.checkSuccess on a BaseResp<String> and passes
 * the same response downstream.
 */
package com.pelvatix.supplychain.mendianbao.app.inventory.more;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

public final class UnitsInventoryRespChecker implements Function<BaseResp<String>, BaseResp<String>> {
    public static final UnitsInventoryRespChecker INSTANCE = new UnitsInventoryRespChecker();

    private UnitsInventoryRespChecker() {
    }


    /**
     * Declared to throw Exception, which RxJava's Function allows; a thrown exception reaches the
     * subscriber as an error.
     */
    @Override
    public BaseResp<String> apply(BaseResp<String> resp) throws Exception {
        Precondition.checkSuccess(resp);
        return resp;
    }
}
