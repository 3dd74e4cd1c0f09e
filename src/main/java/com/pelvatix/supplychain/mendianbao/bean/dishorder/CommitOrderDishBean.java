/*
 * Carries one shop dish-order submission: a bill header identifying the demand and the shop, the
 * raw-material detail lines and a group ID.
 */
package com.pelvatix.supplychain.mendianbao.bean.dishorder;

import java.util.List;

import lombok.Data;

/**
 * 门店点餐，提交
 */
@Data
public class CommitOrderDishBean {

    private BillBean bill;
    private List<RawMaterial> details;
    private Long groupID;

    @Data
    public static class BillBean {
        private Long demandID;
        private String demandName;
        private String demandType;
        private Long shopID;
        private String shopName;

        private String billCategory;
        private String billRemark;

        private String billType;

        private Integer specialflag;


    }


}
