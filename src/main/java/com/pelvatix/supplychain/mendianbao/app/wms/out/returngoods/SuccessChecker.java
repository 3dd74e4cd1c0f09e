/*
 * A shared, stateless mapper placed in response chains. A failure raised by
 * Precondition.checkSuccess stops the chain; otherwise the same response object continues
 * unchanged.
 */
package com.pelvatix.supplychain.mendianbao.app.wms.out.returngoods;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

// Passes the response through after verifying that the request succeeded
public final class SuccessChecker implements Function<BaseResp, BaseResp> {
    public static final SuccessChecker INSTANCE = new SuccessChecker();

    private SuccessChecker() {
    }

    @Override
    public final BaseResp apply(BaseResp resp) {
        Precondition.checkSuccess(resp);
        return resp;
    }
}
