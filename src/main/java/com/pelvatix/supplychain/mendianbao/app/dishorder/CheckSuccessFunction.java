/*
 * Reusable RxJava mapping step that runs Precondition.checkSuccess on a BaseResp and passes the
 * same response on unchanged, shared through one instance and a private constructor.
 */
package com.pelvatix.supplychain.mendianbao.app.dishorder;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

public final class CheckSuccessFunction implements Function<BaseResp, BaseResp> {
    public static final CheckSuccessFunction instance = new CheckSuccessFunction();

    private CheckSuccessFunction() {
    }

    @Override
    public final BaseResp apply(BaseResp it) {
        Precondition.checkSuccess(it);
        return it;
    }
}
