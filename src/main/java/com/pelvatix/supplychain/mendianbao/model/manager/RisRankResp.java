/*
 * Models a ranking response as column names plus rows of shop or product metrics, deserialized by
 * Jackson with Lombok-generated accessors.
 */
package com.pelvatix.supplychain.mendianbao.model.manager;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import lombok.Data;

@Data
public class RisRankResp {

    private List<String> columns;
    private List<DataSourceBean> dataSource;
    /**
     * Boxed, so it stays null when the response omits it.
     */
    private Integer totalSize;

    @SuppressWarnings("all")
    @Data
    public static class DataSourceBean {
        private Integer brandID;
        /**
         * Lombok names the getter getCShopCode, from which Jackson would infer a different
         * property name; the annotation pins the JSON key to cShopCode.
         */
        @JsonProperty("cShopCode")
        private String cShopCode;
        @JsonProperty("cShopID")
        private Integer cShopID;
        @JsonProperty("cShopName")
        private String cShopName;
        private Double cost;
        private String costRatio;
        private Double gross;
        private String grossMargin;
        private String grossRatio;
        private Integer groupID;
        private Double sale;
        private String saleRatio;
        private Double sell;
        private String sellRatio;
        private String productCode;
        private String productName;
        private Long productID;
        private String standardUnit;

    }
}
