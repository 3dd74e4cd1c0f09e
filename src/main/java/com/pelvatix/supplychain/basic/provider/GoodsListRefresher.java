/*
 * RxJava Function that hands the captured goods list, supplier id and keyword, plus the incoming
 * response cast to BaseData, to GoodsService.access$7400, then emits the captured list instead of
 * the response.
 */
package com.pelvatix.supplychain.basic.provider;

import com.pelvatix.supplychain.base.http.BaseData;

import io.reactivex.functions.Function;

import java.util.List;

public final class GoodsListRefresher implements Function {
    private final List goods;
    private final Long supplierId;
    private final String keyword;

    public GoodsListRefresher(List goods, Long supplierId, String keyword) {
        this.goods = goods;
        this.supplierId = supplierId;
        this.keyword = keyword;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        List list = this.goods;
        GoodsService.access$7400(list, supplierId, keyword, (BaseData) obj);
        return list;
    }
}
