package com.pelvatix.supplychain.mendianbao.bean.turnover;

import lombok.Data;

/**
 * 周转箱装箱明细的一行。
 */
@Data
public class BoxingDetail {
    private String goodsName;
    private String goodsDesc;
    private String barcode;
    private String standardUnit;
    private String goodsNum;
}
