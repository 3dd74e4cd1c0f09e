/*
 * Holds one purchasable specification of a goods item: its spec text, sale unit, price, stock and
 * two minimum-quantity limits. These are stored as numbers rather than the Strings used in
 * ShopGoods.
 */
package com.pelvatix.supplychain.mendianbao.model.shopmall;

public class ShopGoodsSpecs {
    /**
     * buyMinNum and minOrder are separate ints. No rule ties them together or keeps either one
     * positive.
     */
    private int buyMinNum;
    private int minOrder;
    private double productPrice;
    private int productStock;
    private int saleUnitID;
    private String saleUnitName;
    private String specContent;

    public int getBuyMinNum() {
        return this.buyMinNum;
    }

    public int getMinOrder() {
        return this.minOrder;
    }

    public double getProductPrice() {
        return this.productPrice;
    }

    public int getProductStock() {
        return this.productStock;
    }

    public int getSaleUnitID() {
        return this.saleUnitID;
    }

    public String getSaleUnitName() {
        return this.saleUnitName;
    }

    public String getSpecContent() {
        return this.specContent;
    }

    public void setBuyMinNum(int buyMinNum) {
        this.buyMinNum = buyMinNum;
    }

    public void setMinOrder(int minOrder) {
        this.minOrder = minOrder;
    }

    /**
     * The setters accept any value, including a negative price or stock, because no range is
     * checked.
     */
    public void setProductPrice(double productPrice) {
        this.productPrice = productPrice;
    }

    public void setProductStock(int productStock) {
        this.productStock = productStock;
    }

    public void setSaleUnitID(int saleUnitID) {
        this.saleUnitID = saleUnitID;
    }

    public void setSaleUnitName(String saleUnitName) {
        this.saleUnitName = saleUnitName;
    }

    public void setSpecContent(String specContent) {
        this.specContent = specContent;
    }
}
