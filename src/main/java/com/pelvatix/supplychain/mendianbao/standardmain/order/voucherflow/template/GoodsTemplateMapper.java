/*
 * Runs as an RxJava map step that stamps one template's arrival date and estimate time onto every
 * goods in a list. It also refills a map that the caller owns, keyed by goods ID, so that a later
 * step in the same pipeline can find each item's template-level fields. The list it returns is the
 * same instance it received, changed in place.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.voucherflow.template;

import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.mendianbao.model.template.DTemplate;
import com.pelvatix.supplychain.util.CommonUitls;

import io.reactivex.functions.Function;

import java.util.List;
import java.util.Map;

/**
 * Copies the template's dates onto each goods item and caches the first item per goods ID.
 */
public final class GoodsTemplateMapper implements Function<List<Goods>, List<Goods>> {
    /**
     * Owned and read by the caller. apply empties it first, so it holds entries only from the most
     * recent list passed in.
     */
    private final Map<Long, Goods> goodsMap;
    private final DTemplate template;

    public GoodsTemplateMapper(Map<Long, Goods> goodsMap, DTemplate template) {
        this.goodsMap = goodsMap;
        this.template = template;
    }

    @Override
    public List<Goods> apply(List<Goods> goodsList) throws Exception {
        goodsMap.clear();
        if (!CommonUitls.isCollectionEmpty(goodsList)) {
            for (Goods g : goodsList) {
                g.setArrivalDate(template.getArrivalDate());
                g.setEstimateTime(template.getEstimateTime());
                // If a goods ID appears twice, the earlier item stays mapped; later duplicates
                // still get the dates.
                if (!goodsMap.containsKey(g.getGoodsID())) {
                    goodsMap.put(g.getGoodsID(), g);
                }
            }
        }
        return goodsList;
    }
}
