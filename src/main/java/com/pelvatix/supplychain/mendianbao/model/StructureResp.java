/*
 * Holds one named amount in a share breakdown, with an optional order count and rate.
 */
package com.pelvatix.supplychain.mendianbao.model;

/**
 * 结构占比
 */
public class StructureResp {
    private String rate;//达成率
    private String name;
    private String amount;
    private String orderNum;//订单数量

    /**
     * The money argument is stored as amount, and orderNum stays null here. Neither constructor
     * sets rate, so it stays null until setRate is called.
     */
    public StructureResp(String name,String money){
        this.name=name;
        this.amount=money;
    }
    public StructureResp(String name,String money,String num){
        this.name=name;
        this.amount=money;
        this.orderNum=num;
    }

    public String getAmount() {
        return amount;
    }

    public String getName() {
        return name;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getRate() {
        return rate;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }
}
