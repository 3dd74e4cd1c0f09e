/*
 * Wraps a list of query entries, each giving a house ID, an optional supplier ID and a goods ID
 * string; Lombok supplies accessors and toString for both levels.
 */
package com.pelvatix.supplychain.base.model.goods;

import java.util.List;

@lombok.Getter
@lombok.Setter
@lombok.ToString
public class BalanceNumReq {
    private List<InnerClass> queryList;

    @lombok.Getter
    @lombok.Setter
    @lombok.ToString
    public static class InnerClass {
        private String houseID;
        private String supplierID;
        private String goodsIDs;

        /**
         * Leaves all three fields null until the setters fill them.
         */
        public InnerClass() {
        }

        /**
         * Leaves supplierID null for queries that give only house and goods.
         */
        public InnerClass(String houseID, String goodsIDs) {
            this.houseID = houseID;
            this.goodsIDs = goodsIDs;
        }

        public InnerClass(String houseID, String supplierID, String goodsIDs) {
            this.houseID = houseID;
            this.supplierID = supplierID;
            this.goodsIDs = goodsIDs;
        }
    }
}
