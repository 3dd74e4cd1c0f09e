/*
 * Carries the filter and paging parameters of an inspection-send query as a Parcelable, so it can
 * travel between Android components inside an Intent or Bundle. writeToParcel writes the eighteen
 * fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in
 * the same order. The two sequences must stay aligned field by field and type by type, or every
 * later value is read from the wrong slot. toString reads the same eighteen values through the
 * getters for logging.
 */
package com.pelvatix.supplychain.mendianbao.model.distribution;

import android.os.Parcel;
import android.os.Parcelable;

public class QueryInspectionSendReq implements Parcelable {


    /**
     * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them. The
     * strings use readString, pageNo and pageSize use readInt, and groupID and demandID use
     * readLong. A null string written by writeString comes back as null.
     */
    protected QueryInspectionSendReq(Parcel in) {
        startDate = in.readString();
        pageNo = in.readInt();
        pageSize = in.readInt();
        isPrinted = in.readString();
        billNo = in.readString();
        endDate = in.readString();
        supplierIDs = in.readString();
        ireportType = in.readString();
        allotIDs = in.readString();
        isChecked = in.readString();
        // The two longs sit between isChecked and goodsIDs in the stream. Reading either one with
        // a different type or in a different position would misalign goodsIDs and every field
        // after it.
        groupID = in.readLong();
        demandID = in.readLong();
        goodsIDs = in.readString();
        dateType = in.readString();
        billStartDate = in.readString();
        billEndDate = in.readString();
        searchKey = in.readString();
        agentRules = in.readString();
    }

    /**
     * Android's Parcelable machinery looks up this public static field to recreate the object on
     * the receiving side. newArray only allocates an array of the requested size, filled with
     * nulls.
     */
    public static final Creator<QueryInspectionSendReq> CREATOR = new Creator<QueryInspectionSendReq>() {
        @Override
        public QueryInspectionSendReq createFromParcel(Parcel in) {
            return new QueryInspectionSendReq(in);
        }

        @Override
        public QueryInspectionSendReq[] newArray(int size) {
            return new QueryInspectionSendReq[size];
        }
    };

    private String startDate;             //开始日期
    private int pageNo;                   //当前页
    private int pageSize;                 //每页显示条数
    private String isPrinted;             //是否打印
    private String billNo;                //单据号搜索
    private String endDate;               //结束日期
    private String supplierIDs;           //供应商ID
    private String ireportType;           //单据类型
    private String allotIDs;              //部门IDS
    private String isChecked;             //是否复核
    /**
     * As a primitive long, an unset group ID is 0 rather than null, and it is parcelled and logged
     * as 0.
     */
    private long groupID;                 //集团ID
    private long demandID;                //需求单位id
    private String goodsIDs;              //商品ID 多个,分割
    private String dateType;              //日期类型
    private String billStartDate;         //单据开始时间
    private String billEndDate;           //单据结束时间
    private String searchKey;             //模糊查询
    private String agentRules;            //供应商代理规则

    /**
     * Leaves every String field null and pageNo, pageSize, groupID and demandID at 0. Callers fill
     * in only the filters they need through the setters.
     */
    public QueryInspectionSendReq() {
    }

    public String getAgentRules() {
        return agentRules;
    }

    public void setAgentRules(String agentRules) {
        this.agentRules = agentRules;
    }

    public String getAllotIDs() {
        return allotIDs;
    }

    public void setAllotIDs(String allotIDs) {
        this.allotIDs = allotIDs;
    }

    public String getBillEndDate() {
        return billEndDate;
    }

    public void setBillEndDate(String billEndDate) {
        this.billEndDate = billEndDate;
    }

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public String getBillStartDate() {
        return billStartDate;
    }

    public void setBillStartDate(String billStartDate) {
        this.billStartDate = billStartDate;
    }

    public String getDateType() {
        return dateType;
    }

    public void setDateType(String dateType) {
        this.dateType = dateType;
    }

    public long getDemandID() {
        return demandID;
    }

    public void setDemandID(long demandID) {
        this.demandID = demandID;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getGoodsIDs() {
        return goodsIDs;
    }

    public void setGoodsIDs(String goodsIDs) {
        this.goodsIDs = goodsIDs;
    }

    public long getGroupID() {
        return groupID;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    public String getIreportType() {
        return ireportType;
    }

    public void setIreportType(String ireportType) {
        this.ireportType = ireportType;
    }

    public String getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(String isChecked) {
        this.isChecked = isChecked;
    }

    public String getIsPrinted() {
        return isPrinted;
    }

    public void setIsPrinted(String isPrinted) {
        this.isPrinted = isPrinted;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getSupplierIDs() {
        return supplierIDs;
    }

    public void setSupplierIDs(String supplierIDs) {
        this.supplierIDs = supplierIDs;
    }

    @Override
    public String toString() {
        // Builds the text from the getters. A null string prints as the word null, and the int and
        // long values print as plain numbers, so an unset groupID shows as 0.
        return "QueryInspectionSendReq(startDate=" + this.getStartDate() + ", pageNo=" + this.getPageNo() + ", pageSize=" + this.getPageSize() + ", isPrinted=" + this.getIsPrinted() + ", billNo=" + this.getBillNo() + ", endDate=" + this.getEndDate() + ", supplierIDs=" + this.getSupplierIDs() + ", ireportType=" + this.getIreportType() + ", allotIDs=" + this.getAllotIDs() + ", isChecked=" + this.getIsChecked() + ", groupID=" + this.getGroupID() + ", demandID=" + this.getDemandID() + ", goodsIDs=" + this.getGoodsIDs() + ", dateType=" + this.getDateType() + ", billStartDate=" + this.getBillStartDate() + ", billEndDate=" + this.getBillEndDate() + ", searchKey=" + this.getSearchKey() + ", agentRules=" + this.getAgentRules() + ")";
    }

    /**
     * Returns 0 because no field needs special marshalling such as a file descriptor; every field
     * is a String, int or long.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is unused. Adding a field means adding a write here and a read at the
     * same position in the Parcel constructor. For example, appending a String after agentRules
     * needs a readString as the last statement there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(startDate);
        dest.writeInt(pageNo);
        dest.writeInt(pageSize);
        dest.writeString(isPrinted);
        dest.writeString(billNo);
        dest.writeString(endDate);
        dest.writeString(supplierIDs);
        dest.writeString(ireportType);
        dest.writeString(allotIDs);
        dest.writeString(isChecked);
        dest.writeLong(groupID);
        dest.writeLong(demandID);
        dest.writeString(goodsIDs);
        dest.writeString(dateType);
        dest.writeString(billStartDate);
        dest.writeString(billEndDate);
        dest.writeString(searchKey);
        dest.writeString(agentRules);
    }
}
