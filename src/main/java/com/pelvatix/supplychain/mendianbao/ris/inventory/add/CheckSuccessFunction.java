package com.pelvatix.supplychain.mendianbao.ris.inventory.add;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

/**
 * Stateless RxJava map step that lets a BaseResp pass through unchanged after
 * Precondition.checkSuccess. Any throw from that check ends the stream as an error.
 */
public final class CheckSuccessFunction implements Function<BaseResp, BaseResp> {
    public static final CheckSuccessFunction INSTANCE = new CheckSuccessFunction();

    private CheckSuccessFunction() {

    }

    @Override
    public final BaseResp apply(BaseResp baseResp) {
        Precondition.checkSuccess(baseResp);
        return baseResp;
    }
}
