/*
 * Request body carrying a bill type, the group id and a list of GoodsBean entries, each with agent
 * rules, a goods id and a house id. The group id is taken from UserConfig when the object is
 * created.
 */
package com.pelvatix.supplychain.mendianbao.model;

import com.pelvatix.supplychain.base.config.UserConfig;

import java.util.List;

public class StockBalanceReq {
    /**
     * Offered values for billType. The field itself is a free String that is never checked against
     * them, and it stays null unless set.
     */
    public static final String BILL_TYPE_0 = "0";
    public static final String BILL_TYPE_2 = "2";

    private String billType;

    /**
     * Read from UserConfig once, when each instance is built, so a later change in UserConfig does
     * not reach an existing request. setGroupID overrides it.
     */
    private long groupID = UserConfig.getGroupID();

    private List<GoodsBean> houseGoodsList;

    public String getBillType() {
        return billType;
    }

    public long getGroupID() {
        return groupID;
    }

    public List<GoodsBean> getHouseGoodsList() {
        return houseGoodsList;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    public void setHouseGoodsList(List<GoodsBean> houseGoodsList) {
        this.houseGoodsList = houseGoodsList;
    }

    public static class GoodsBean{

        public GoodsBean(){}

        /**
         * Arguments are stored in the order agentRules, goodsID, houseID. All three are Strings,
         * so swapping two of them still compiles.
         */
        public GoodsBean(String agentRules, String goodsID, String houseID) {
            this.agentRules = agentRules;
            this.goodsID = goodsID;
            this.houseID = houseID;
        }

        private String agentRules;

        private String goodsID;

        private String houseID;

        public String getAgentRules() {
            return agentRules;
        }

        public String getGoodsID() {
            return goodsID;
        }

        public String getHouseID() {
            return houseID;
        }

        public void setAgentRules(String agentRules) {
            this.agentRules = agentRules;
        }

        public void setGoodsID(String goodsID) {
            this.goodsID = goodsID;
        }

        public void setHouseID(String houseID) {
            this.houseID = houseID;
        }
    }
}
