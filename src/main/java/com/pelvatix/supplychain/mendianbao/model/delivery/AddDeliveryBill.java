/*
 * Holds the header of a bill sent when adding a delivery record: supplier, allot, reason, demand
 * and bill identifiers, plus date and remarks. Lombok @Getter generates the getters, while the
 * setters are written by hand. billType starts at 8, so a bill built without calling setBillType
 * has the 调拨单 type listed in the field's comment.
 */
package com.pelvatix.supplychain.mendianbao.model.delivery;

import lombok.Getter;

/**
 * 值机单 bill
 */
@Getter
public class AddDeliveryBill {
    /**
     * supplierID : 0
     * supplierName : 选择供应商
     * allotID : 2018033110402720
     * allotName : 20180331011
     * reasonID :
     * reason :
     * billDate : 2018-04-17
     * billRemark :
     * demandID : 50008730
     * demandName :
     * billID : 50008983
     * goodsName :
     * isExistStall : 1
     */

    private long supplierID;
    private String supplierName;
    /**
     * allotID, demandID and billID are boxed Long values that stay null until set. supplierID is a
     * primitive long, so it defaults to 0.
     */
    private Long allotID;
    private String allotName;
    private String reasonID;
    private String reason;
    /**
     * The date is plain year-month-day text, as in the sample; nothing here parses or checks its
     * format.
     */
    private String billDate;
    private String billRemark;
    private Long demandID;
    private String demandName;
    private Long billID;
    private String goodsName;
    /**
     * A String flag, "1" or "0" per its comment, so tests must compare text rather than a boolean.
     */
    private String isExistStall; //是否需要档口（1代表需要，0表示不需要）
    private int billType=8;//值机单类型（申购单：1，采购单：2，自营采购单：3，生产加工：4，成品转拆：5，分档转换：6，调拨单：8，废弃单：7' 预约订货 ：9）

    public void setSupplierID(long supplierID) {
        this.supplierID = supplierID;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public void setAllotID(Long allotID) {
        this.allotID = allotID;
    }

    public void setAllotName(String allotName) {
        this.allotName = allotName;
    }

    public void setReasonID(String reasonID) {
        this.reasonID = reasonID;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public void setBillRemark(String billRemark) {
        this.billRemark = billRemark;
    }

    public void setDemandID(Long demandID) {
        this.demandID = demandID;
    }

    public void setDemandName(String demandName) {
        this.demandName = demandName;
    }

    public void setBillID(Long billID) {
        this.billID = billID;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setIsExistStall(String isExistStall) {
        this.isExistStall = isExistStall;
    }

    /**
     * Replaces the default of 8; any int is accepted, with no check against the types listed on
     * the field.
     */
    public void setBillType(int billType) {
        this.billType = billType;
    }
}
