/*
 * Builds the request for a paged goods stock report. getDefault fills the goods, group, house,
 * period, balance status and service name from the user configuration and the current date, and
 * callers may then adjust paging or lists through the setters. The list fields start as empty
 * lists, so add and remove calls work on a fresh object.
 */
package com.pelvatix.supplychain.mendianbao.model;

import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GoodsInventoryReq {
    /**
     * These are boxed types, so any field that is never set reads as null rather than zero or
     * false.
     */
    Integer balanceStatus;
    List<Long> categoryIDs = new ArrayList<>();
    List<String> goodsID = new ArrayList<>();
    Long groupID;
    List<Long> houseIDs = new ArrayList<>();
    Integer level;
    /**
     * Paging starts at page 1 with 100 rows per page unless setPageNo or setPageSize changes it.
     */
    Integer pageNo = 1;
    Integer pageSize = 100;
    String serviceName;
    String year;
    Boolean zeroFilter;

    public static GoodsInventoryReq getDefault() {
        GoodsInventoryReq goodsInventoryReq = new GoodsInventoryReq();
        goodsInventoryReq.setGoodsID(CommonUitls.splitToList(UserConfig.getGoodsIDs(), ","));
        goodsInventoryReq.setGroupID(UserConfig.getGroupID());
        // The house list begins empty, so after this line the configured org ID is its only entry.
        goodsInventoryReq.addHouseID(UserConfig.getOrgID());
        // The pattern yyyyMM names a month as well as a year, so this field carries both despite
        // its name.
        goodsInventoryReq.setYear(CalendarUtils.formatDate(new Date(), "yyyyMM"));
        goodsInventoryReq.setBalanceStatus(0);
        goodsInventoryReq.setServiceName("GoodsBalanceReport");
        return goodsInventoryReq;
    }

    public void addHouseID(Long houseID) {
        this.houseIDs.add(houseID);
    }

    public Integer getBalanceStatus() {
        return balanceStatus;
    }

    public List<Long> getCategoryIDs() {
        return categoryIDs;
    }

    public List<String> getGoodsID() {
        return goodsID;
    }

    public Long getGroupID() {
        return groupID;
    }

    public List<Long> getHouseIDs() {
        return houseIDs;
    }

    public Integer getLevel() {
        return level;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getYear() {
        return year;
    }

    public Boolean getZeroFilter() {
        return zeroFilter;
    }

    /**
     * The argument is a Long, so List.remove(Object) is chosen rather than remove(int): it drops
     * the first equal ID and does nothing if none matches.
     */
    public void removeHouseID(Long houseID) {
        this.houseIDs.remove(houseID);
    }

    public void setBalanceStatus(Integer balanceStatus) {
        this.balanceStatus = balanceStatus;
    }

    public void setCategoryIDs(List<Long> categoryIDs) {
        this.categoryIDs = categoryIDs;
    }

    public void setGoodsID(List<String> goodsID) {
        this.goodsID = goodsID;
    }

    public void setGroupID(Long groupID) {
        this.groupID = groupID;
    }

    /**
     * Replaces the list itself, so later addHouseID calls add to the list passed in, and passing
     * null makes them throw NullPointerException.
     */
    public void setHouseIDs(List<Long> houseIDs) {
        this.houseIDs = houseIDs;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public void setZeroFilter(Boolean zeroFilter) {
        this.zeroFilter = zeroFilter;
    }
}
