/*
 * Getters and setters only; boxingDetails is null rather than empty when never set.
 */
package com.pelvatix.supplychain.mendianbao.bean.turnover;

import lombok.Getter;
import lombok.Setter;

import java.util.List;

/**
 * 周转箱信息：所属门店、箱号与装箱明细。
 */
@Getter
@Setter
public class DataTurnoverBox {
    private String demandName;
    private String boxingNo;
    private List<BoxingDetail> boxingDetails;
}
