/*
 * Carries one add request through Lombok accessors: the goods record, its unit list, a group ID
 * and a linked shop goods record.
 */
package com.pelvatix.supplychain.base.model.goods;

import java.util.List;

@lombok.Getter
@lombok.Setter
@lombok.ToString
public class AddGoodsReq {
    private AddGoods goods;
    private List<GoodsUnit> goodsUnits;
    private long groupID;
    private SearchGoodsOutData shopGoods;
}
