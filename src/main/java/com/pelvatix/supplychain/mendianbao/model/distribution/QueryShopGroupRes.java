/*
 * Holds one shop group in a shop group query reply: its category ID and name plus orgIDs. orgIDs
 * is kept as a single String, and this class does not split it into separate IDs.
 */
package com.pelvatix.supplychain.mendianbao.model.distribution;

public class QueryShopGroupRes {


    private String orgIDs;
    private String shopCategoryID;
    private String shopCategoryName;

    public String getOrgIDs() {
        return orgIDs;
    }

    public String getShopCategoryID() {
        return shopCategoryID;
    }

    public String getShopCategoryName() {
        return shopCategoryName;
    }

    public void setOrgIDs(String orgIDs) {
        this.orgIDs = orgIDs;
    }

    public void setShopCategoryID(String shopCategoryID) {
        this.shopCategoryID = shopCategoryID;
    }

    public void setShopCategoryName(String shopCategoryName) {
        this.shopCategoryName = shopCategoryName;
    }


}
