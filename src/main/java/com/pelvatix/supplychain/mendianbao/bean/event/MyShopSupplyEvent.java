/*
 * Carries a ShopSupply, a type string and an int agentRule; neither constructor sets agentRule, so
 * it stays 0 until setAgentRule is called.
 */
package com.pelvatix.supplychain.mendianbao.bean.event;

import com.pelvatix.supplychain.base.model.supply.ShopSupply;

public class MyShopSupplyEvent {

    private ShopSupply shopSupply;
    private String type;
    private int agentRule;

    public MyShopSupplyEvent() {
    }

    /**
     * Fills only shopSupply and type.
     */
    public MyShopSupplyEvent(ShopSupply shopSupply, String type) {
        this.shopSupply = shopSupply;
        this.type = type;
    }

    public int getAgentRule() {
        return agentRule;
    }

    public ShopSupply getShopSupply() {
        return shopSupply;
    }

    public String getType() {
        return type;
    }

    public void setAgentRule(int agentRule) {
        this.agentRule = agentRule;
    }

    public void setShopSupply(ShopSupply shopSupply) {
        this.shopSupply = shopSupply;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Builds its text through the getters; for example, a supply that prints as S, a null type and
     * the default rule give MyShopSupplyEvent(shopSupply=S, type=null, agentRule=0).
     */
    @Override
    public String toString() {
        return "MyShopSupplyEvent(shopSupply=" + this.getShopSupply() + ", type=" + this.getType() + ", agentRule=" + this.getAgentRule() + ")";
    }
}
