/*
 * Pairs two money amounts, discountPrice and promotionPrice, with bean accessors and a toString.
 * The class neither computes nor checks either value, and both read 0.0 until set.
 */
package com.pelvatix.supplychain.mendianbao.model.promo;

public class PromoSum {
    private double discountPrice;
    private double promotionPrice;

    public double getDiscountPrice() {
        return discountPrice;
    }

    public double getPromotionPrice() {
        return promotionPrice;
    }

    public void setDiscountPrice(double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setPromotionPrice(double promotionPrice) {
        this.promotionPrice = promotionPrice;
    }

    public String toString() {
        return "PromoSum(discountPrice=" + this.getDiscountPrice() + ", promotionPrice=" + this.getPromotionPrice() + ")";
    }
}
