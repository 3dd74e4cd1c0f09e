/*
 * Raw RxJava BiFunction that joins a goods list with a dictionary response. apply passes both to
 * TraceabilityDetailPresenter.fillDictionaryName and returns the same list object it received.
 */
package com.pelvatix.supplychain.mendianbao.app.delivery.zhouheiya;

import com.pelvatix.supplychain.mendianbao.model.scrap.QueryDictionaryRes;

import io.reactivex.functions.BiFunction;

import java.util.List;

public final class DeliveryListMerger implements BiFunction {
    /**
     * Holds no state, so one shared instance serves every stream.
     */
    public static final DeliveryListMerger INSTANCE = new DeliveryListMerger();

    private DeliveryListMerger() {
    }

    @Override
    public final Object apply(Object o, Object o2) throws Exception {
        // Raw casts: arguments of other types fail here with ClassCastException.
        List list = (List) o;
        TraceabilityDetailPresenter.fillDictionaryName(list, (QueryDictionaryRes) o2);
        return list;
    }
}
