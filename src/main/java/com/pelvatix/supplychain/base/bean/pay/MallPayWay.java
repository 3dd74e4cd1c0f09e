/*
 * Describes one payment method offered by the mall: a numeric id, an image path, a method name, a
 * pay type, a payment way code and name, and a station value.
 */
package com.pelvatix.supplychain.base.bean.pay;

import lombok.ToString;

/**
 * Lombok builds toString from all seven fields in declaration order, so a new field shows up in
 * the printed form without any other change.
 */
@ToString
public class MallPayWay {
    /**
     * id : 4
     * payMethodName : 支付宝
     * payType : 1
     * paymentWay : 2
     * paymentWayName : 支付宝
     * station : 2
     */

    private int id;
    private String imgPath;
    private String payMethodName;
    private int payType;
    private int paymentWay;
    private String paymentWayName;
    /**
     * Held as a String although the sample shows a digit, unlike payType and paymentWay beside it,
     * which are ints.
     */
    private String station;

    public int getId() {
        return id;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getPayMethodName() {
        return payMethodName;
    }

    public int getPayType() {
        return payType;
    }

    public int getPaymentWay() {
        return paymentWay;
    }

    public String getPaymentWayName() {
        return paymentWayName;
    }

    public String getStation() {
        return station;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setPayMethodName(String payMethodName) {
        this.payMethodName = payMethodName;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setPaymentWay(int paymentWay) {
        this.paymentWay = paymentWay;
    }

    public void setPaymentWayName(String paymentWayName) {
        this.paymentWayName = paymentWayName;
    }

    public void setStation(String station) {
        this.station = station;
    }
}
