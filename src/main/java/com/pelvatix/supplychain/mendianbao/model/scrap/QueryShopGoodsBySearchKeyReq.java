/*
 * Mutable request bean for a keyword search, holding two boxed Long ids alongside String fields
 * such as searchKey and pageSize, each reached through getters and setters.
 */
package com.pelvatix.supplychain.mendianbao.model.scrap;

public class QueryShopGoodsBySearchKeyReq {

        /**
         * Boxed Longs stay null until set, unlike the primitive ids in QueryShopFoodsReq, which
         * default to 0.
         */
        private Long demandID;
        private Long distributionID;
        private String isActive = "1";
        private String isInStorage;
        private String isSuppositionalGoods;
        /**
         * pageSize is text here, not an int as in QueryShopFoodsReq, so this class enforces no
         * numeric range.
         */
        private String pageSize;
        private String searchKey;

    public Long getDemandID() {
        return demandID;
    }

    public Long getDistributionID() {
        return distributionID;
    }

    public String getIsInStorage() {
        return isInStorage;
    }

    public String getIsSuppositionalGoods() {
        return isSuppositionalGoods;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public void setDemandID(Long demandID) {
        this.demandID = demandID;
    }

    public void setDistributionID(Long distributionID) {
        this.distributionID = distributionID;
    }

    public void setIsInStorage(String isInStorage) {
        this.isInStorage = isInStorage;
    }

    public void setIsSuppositionalGoods(String isSuppositionalGoods) {
        this.isSuppositionalGoods = isSuppositionalGoods;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }
}
