/*
 * Value object pairing a goods ID with a sale price, with equality and hashing defined over both
 * fields.
 */
package com.pelvatix.supplychain.base.bean;

public class PriceBean {
    private double salePrice;

    private long goodsID;

    /**
     * A subclass that adds state can override this to refuse equality with plain PriceBean
     * instances, which keeps equals symmetric.
     */
    protected boolean canEqual(Object other) {
        return other instanceof PriceBean;
    }

    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PriceBean)) return false;
        PriceBean other = (PriceBean) o;
        // Asks the other object too, so a subclass's stricter canEqual is honoured from either
        // side.
        if (!other.canEqual((Object) this)) return false;
        // Unlike ==, Double.compare treats NaN as equal to NaN and separates 0.0 from -0.0.
        if (Double.compare(this.getSalePrice(), other.getSalePrice()) != 0) return false;
        if (this.getGoodsID() != other.getGoodsID()) return false;
        return true;
    }

    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        // Each long is folded to an int by XOR-ing its high and low halves. Example: salePrice 0.0
        // gives bits 0, so result becomes 59; goodsID 5 then gives 59 * 59 + 5 = 3486.
        final long temp1 = Double.doubleToLongBits(this.getSalePrice());
        result = result * PRIME + (int) (temp1 ^ (temp1 >>> 32));
        final long temp2 = this.getGoodsID();
        result = result * PRIME + (int) (temp2 ^ (temp2 >>> 32));
        return result;
    }

    public long getGoodsID() {
        return goodsID;
    }

    public double getSalePrice() {
        return salePrice;
    }

    /**
     * The setters change fields that hashCode uses, so an instance mutated while inside a
     * hash-based collection gets a different hash.
     */
    public void setGoodsID(long goodsID) {
        this.goodsID = goodsID;
    }

    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }

    public String toString() {
        return "PriceBean(salePrice=" + this.getSalePrice() + ", goodsID=" + this.getGoodsID() + ")";
    }
}
