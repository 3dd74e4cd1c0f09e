/*
 * One packed-goods line; only @Getter and @Setter are used, so no equals, hashCode or toString are
 * generated.
 */
package com.pelvatix.supplychain.mendianbao.bean.turnover;

import lombok.Getter;
import lombok.Setter;

/**
 * 周转箱装箱明细的一行。
 */
@Getter
@Setter
public class BoxingDetail {
    private String goodsName;
    private String goodsDesc;
    private String barcode;
    private String standardUnit;
    private String goodsNum;
}
