/*
 * A plain data holder for one order summary. BillViewHolder fills it with Gson from a message's
 * JSON content, matching keys to these field names, and BillMessageItem stores one as its content.
 * billDate is reformatted only when it has 14 characters. goodsNum and totalPrice are kept as
 * strings and displayed verbatim.
 */
package com.pelvatix.mdb_im.bean;

public class BillMessage {

    public String billDate;
    public Long billID;
    public String billNo;
    public String goodsImage;
    public String goodsName;
    /**
     * The count and price are strings, so no number formatting or rounding happens anywhere they
     * are shown.
     */
    public String goodsNum;
    public String totalPrice;

    public String getBillDate() {
        return billDate;
    }

    public Long getBillID() {
        return billID;
    }

    public String getBillNo() {
        return billNo;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public void setBillID(Long billID) {
        this.billID = billID;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }
}
