/*
 * Validates a BaseResp inside an RxJava map step by passing it to Precondition.checkSuccess and
 * returning the same object, so the chain keeps its type; callers reuse the shared INSTANCE.
 */
package com.pelvatix.supplychain.mendianbao.standardmain2.ris.fragment.member;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

/**
 * Checks a response for success and passes it on unchanged.
 */
public final class BaseRespChecker implements Function<BaseResp, BaseResp> {

    public static final BaseRespChecker INSTANCE = new BaseRespChecker();

    private BaseRespChecker() {

    }

    @Override
    public final BaseResp apply(BaseResp baseResp) {
        Precondition.checkSuccess(baseResp);
        return baseResp;
    }

}
