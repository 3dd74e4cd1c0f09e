/*
 * Holds one summed expense line as four strings (category, cost, key and name), set and read
 * through plain accessors with no calculation.
 */
package com.pelvatix.supplychain.mendianbao.model.payout;

public class MonthPayOutSumListBean {

    /**
     * categoryName : 类别名称
     * cost : 费用
     * costKey : 费用Key
     * costName : 费用名称
     */

    private String categoryName;
    /**
     * The total is held as text, and the class computes nothing itself.
     */
    private String cost;
    private String costKey;
    private String costName;

    public String getCategoryName() {
        return categoryName;
    }

    public String getCost() {
        return cost;
    }

    public String getCostKey() {
        return costKey;
    }

    public String getCostName() {
        return costName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public void setCostKey(String costKey) {
        this.costKey = costKey;
    }

    public void setCostName(String costName) {
        this.costName = costName;
    }
}
