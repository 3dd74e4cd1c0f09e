/*
 * RxJava map step that runs Precondition.checkSuccess on a BaseResp<String> and emits the same
 * response unchanged.
 */
package com.pelvatix.supplychain.mendianbao.app.inventory.more;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

public final class BaseRespChecker implements Function<BaseResp<String>, BaseResp<String>> {

    public static final BaseRespChecker INSTANCE = new BaseRespChecker();

    private BaseRespChecker() {
    }

    /**
     * Returns the same object; any exception the check throws becomes the stream's error.
     */
    @Override
    public BaseResp<String> apply(BaseResp<String> resp) {
        Precondition.checkSuccess(resp);
        return resp;
    }
}
