/*
 * Holds one order's delivery-tracking snapshot: courier, shop and receiver positions as
 * decimal-degree doubles, plus the third-party delivery platform and the courier's name and phone.
 * All fields are public with no accessors, so callers read and write them directly.
 */
package com.pelvatix.supplychain.base.model.mall;

/**
 * The six coordinate fields start at fixed non-zero values rather than 0.0, so an instance whose
 * coordinates are never assigned still reports a position instead of 0,0.
 */
public class OrderTakeLocationResp {


    /**
     * longitude : 116.352607730000000000
     * latitude : 39.940834050000000000
     * shopLongitude : 116.342716
     * shopLatitude : 39.887037
     * platformCode : dada
     * platformName : fsdfg
     */

    /**
     * 订单号
     */
    public String sassOrderNo;
    /**
     * 配送员经度
     */
    public double longitude = 116.35260773;
    /**
     * 配送员纬度
     */
    public double latitude = 39.94083405;
    /**
     * 商家经度
     */
    public double shopLongitude = 116.342716;

    /**
     * 商家纬度
     */
    public double shopLatitude = 39.887037;

    /**
     * 用户经度
     */
    public double receiverLongitude = 116.352829;

    /**
     * 用户纬度
     */
    public double receiverLatitude = 39.941601;

    /**
     * 第三方配送平台code
     */
    public String platformCode;
    /**
     * 第三方配送平台名称
     */
    public String platformName;
    /**
     * 配送员名称
     */
    public String transporterName;
    /**
     * 配送员电话
     */
    public String transporterPhone;


}
