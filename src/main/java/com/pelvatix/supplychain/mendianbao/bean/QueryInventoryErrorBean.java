/*
 * Holds one inventory-error record and its per-goods detail rows as plain mutable data, with
 * Lombok generating accessors, equals, hashCode and toString; nothing here validates or converts
 * values.
 */
package com.pelvatix.supplychain.mendianbao.bean;

import java.util.List;

import lombok.Data;

@Data
public class QueryInventoryErrorBean {

    private String id;
    private String groupID;
    private String demandType;
    private String houseID;
    private String houseName;
    private String demandID;
    /**
     * The amount bounds are strings, so callers must parse them before comparing, and non-numeric
     * text is stored unchanged.
     */
    private String minWinLostAmount;
    private String maxWinLostAmount;
    private String minInventoryAmount;
    private String maxInventoryAmount;
    private String createBy;
    private String actionBy;
    private String createTime;
    private String actionTime;
    private String action;
    /**
     * Null until set; the generated equals compares the detail rows element by element.
     */
    private List<DetailListBean> detailList;

    @Data
    public static class DetailListBean {

        private String id;
        private String detailID;
        private String groupID;
        private String demandType;
        private String demandID;
        private String houseID;
        private String houseName;
        /**
         * A primitive long, so an unset ID reads as 0 rather than null.
         */
        private long goodsID;
        private String goodsName;
        private String goodsDesc;
        private String goodsCode;
        private String standardUnit;
        private String minInventoryNum;
        private String maxInventoryNum;
        private String minRatio;
        private String maxRatio;
        private String createBy;
        private String actionBy;
        private String createTime;
        private String actionTime;
        /**
         * Boxed, so this flag can be true, false or null when unset.
         */
        private Boolean hisInventoryFlag;
        private String controlMethod;
    }
}
