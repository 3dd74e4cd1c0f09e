/*
 * Holds one balance row: a house, a numeric goods ID and three quantities kept as strings.
 */
package com.pelvatix.supplychain.base.model.goods;

@lombok.Getter
@lombok.Setter
@lombok.ToString
public class BalanceRsp {
    private String purchaseGoodsNum;
    private String houseID;
    private long goodsID;
    private String goodsNum;
    private String orderGoodsNum;
}
