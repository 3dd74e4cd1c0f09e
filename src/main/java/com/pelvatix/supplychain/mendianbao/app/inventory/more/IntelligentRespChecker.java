/*
 * Singleton RxJava Function that runs Precondition.checkSuccess on an IntelligentResp and hands
 * the same response on, so it can sit in a map step.
 */
package com.pelvatix.supplychain.mendianbao.app.inventory.more;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.mendianbao.model.IntelligentResp;

import io.reactivex.functions.Function;

public final class IntelligentRespChecker implements Function<IntelligentResp, IntelligentResp> {

    public static final IntelligentRespChecker INSTANCE = new IntelligentRespChecker();

    private IntelligentRespChecker() {
    }

    /**
     * No copy is made; the caller gets back its own instance.
     */
    @Override
    public IntelligentResp apply(IntelligentResp intelligentResp) {
        Precondition.checkSuccess(intelligentResp);
        return intelligentResp;
    }
}
