/*
 * Carries one order template, with its dates, organisations, supplier and detail lists, as a value
 * object that Jackson maps to and from JSON and that Android can write to and rebuild from a
 * Parcel. createByTemplate builds one from a PurchaseTemplate, copying fields one by one and
 * turning the text demand type into an Integer. writeToParcel and the Parcel constructor must
 * handle the fields in exactly the same order and with matching read and write calls, or every
 * later field is read wrongly. Equality and hashing look only at templateID. isChecked is kept out
 * of JSON but travels through the Parcel.
 */
package com.pelvatix.supplychain.mendianbao.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.pelvatix.supplychain.base.model.bill.PurchaseDetail;
import com.pelvatix.supplychain.base.model.template.PurchaseTemplate;
import com.pelvatix.supplychain.util.Objects;

import java.util.List;

public class DTemplate implements Parcelable {

    String actionTime; // 操作时间
    String templateName; // 模版名称
    String templateCode; // 模板编码
    String actionBy; // 操作人
    String createTime;
    String orderDate; // 要货日期
    String arrivalDate; // 到货日期

    /**
     * Identity of the template: equals and hashCode use this field alone.
     */
    Long templateID; // 模版id
    String templateIDs;
    Long groupID; // 机构id
    Long demandID; // 要货机构ID
    Long distributionID; // 配送机构ID
    /**
     * These start as empty strings rather than null, but only for objects made with the
     * no-argument constructor. createByTemplate and the Parcel constructor overwrite them with
     * whatever they read, null included.
     */
    String demandName = "";
    String distributionName = "";
    Integer demandType;
    String remark; // 备注
    Integer templateType; // 模版类型
    /**
     * The annotation pins the JSON key for this field to isSingle.
     */
    @JsonProperty("isSingle")
    Integer isSingle;
    String supplierName; // 供应商
    private String supplierCode;
    private Long supplierID;
    private String supplierIDs;
    private String templateMnemonicCode;
    /**
     * Primitive, so it defaults to 0 and cannot be null. It is the only field moved with writeInt
     * and readInt instead of writeValue and readValue.
     */
    private int orderTemplateType;
    private String billDate;
    private String billExecuteDate;
    /**
     * These flags are strings, not booleans, and Jackson reads and writes them under the pinned
     * keys isSuppositionalGoods and isOrdered.
     */
    @JsonProperty("isSuppositionalGoods")
    private String isSuppositionalGoods;
    @JsonProperty("isOrdered")
    private String isOrdered;
    private String nextArrivalDate;
    private String startDate;
    private String endDate;

    /**
     * Two detail lists, of BillDetail and PurchaseDetail elements. Both are parceled as typed
     * lists through their element CREATORs, and createByTemplate fills neither.
     */
    private List<BillDetail> list;
    private List<PurchaseDetail> listPurchase;

    /**
     * Lets Jackson create an instance before setting properties; createByTemplate also starts from
     * it.
     */
    public DTemplate() {

    }

    /**
     * Copies the PurchaseTemplate field by field through the setters. actionTime, actionBy,
     * createTime, templateIDs, isSingle, supplierIDs, both lists and isChecked are not copied, so
     * they keep their defaults: null, or false for isChecked.
     */
    public static DTemplate createByTemplate(PurchaseTemplate t) {
        DTemplate data = new DTemplate();
        data.setTemplateID(t.getTemplateID());
        data.setTemplateName(t.getTemplateName());
        data.setTemplateCode(t.getTemplateCode());
        data.setOrderDate(t.getOrderDate());
        data.setArrivalDate(t.getArrivalDate());
        data.setGroupID(t.getGroupID());
        data.setDemandID(t.getDemandID());
        data.setDistributionID(t.getDistributionID());
        data.setDemandName(t.getDemandName());
        data.setDistributionName(t.getDistributionName());
        data.setRemark(t.getRemark());
        // PurchaseTemplate carries the demand type as text; here it is the number it spells.
        data.setDemandType(TextUtils.isEmpty(t.getDemandType()) ? null : Integer.valueOf(t.getDemandType()));
        data.setTemplateType(t.getTemplateType());
        data.setSupplierName(t.getSupplierName());

        data.setSupplierID(t.getSupplierID());
        data.setSupplierCode(t.getSupplierCode());
        data.setTemplateMnemonicCode(t.getTemplateMnemonicCode());
        data.setOrderTemplateType(t.getOrderTemplateType());
        data.setBillDate(t.getBillDate());
        data.setBillExecuteDate(t.getBillExecuteDate());
        data.setIsSuppositionalGoods(t.getIsSuppositionalGoods());
        data.setIsOrdered(t.getIsOrdered());
        data.setNextArrivalDate(t.getNextArrivalDate());
        data.setStartDate(t.getStartDate());
        data.setEndDate(t.getEndDate());

        return data;
    }

    /**
     * Jackson skips this flag, but the Parcel carries it as the final byte, so it survives
     * parceling but not a JSON round trip.
     */
    @JsonIgnore
    boolean isChecked;

    /**
     * Reads fields in exactly the order writeToParcel writes them; inserting, removing or
     * reordering a field on one side only shifts every later read.
     */
    protected DTemplate(Parcel in) {
        actionTime = in.readString();
        templateName = in.readString();
        templateCode = in.readString();
        actionBy = in.readString();
        createTime = in.readString();
        orderDate = in.readString();
        arrivalDate = in.readString();
        // readValue pairs with writeValue, which records a type tag, so a null boxed ID comes back
        // as null rather than zero.
        templateID = (Long) in.readValue(Long.class.getClassLoader());
        templateIDs = in.readString();
        groupID = (Long) in.readValue(Long.class.getClassLoader());
        demandID = (Long) in.readValue(Long.class.getClassLoader());
        distributionID = (Long) in.readValue(Long.class.getClassLoader());
        demandName = in.readString();
        distributionName = in.readString();
        // demandType, templateType and isSingle are boxed Integers and read back as null when they
        // were written as null.
        demandType = (Integer) in.readValue(Integer.class.getClassLoader());
        remark = in.readString();
        templateType = (Integer) in.readValue(Integer.class.getClassLoader());
        isSingle = (Integer) in.readValue(Integer.class.getClassLoader());
        supplierName = in.readString();
        supplierCode = in.readString();
        supplierID = (Long) in.readValue(Long.class.getClassLoader());
        supplierIDs = in.readString();
        templateMnemonicCode = in.readString();
        // Must stay readInt to match writeInt for the primitive orderTemplateType.
        orderTemplateType = in.readInt();
        billDate = in.readString();
        billExecuteDate = in.readString();
        isSuppositionalGoods = in.readString();
        isOrdered = in.readString();
        nextArrivalDate = in.readString();
        startDate = in.readString();
        endDate = in.readString();
        // Typed lists are rebuilt through each element class's CREATOR; a list written as null
        // comes back as null.
        list = in.createTypedArrayList(BillDetail.CREATOR);
        listPurchase = in.createTypedArrayList(PurchaseDetail.CREATOR);
        // Any nonzero byte counts as checked; writeToParcel writes 1 or 0.
        isChecked = in.readByte() != 0;
    }

    /**
     * Android uses this to rebuild instances and arrays when unparceling. It delegates to the
     * Parcel constructor for an instance, or allocates an array of the requested size.
     */
    public static final Creator<DTemplate> CREATOR = new Creator<DTemplate>() {
        @Override
        public DTemplate createFromParcel(Parcel in) {
            return new DTemplate(in);
        }

        @Override
        public DTemplate[] newArray(int size) {
            return new DTemplate[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    public String getActionBy() {
        return actionBy;
    }

    public String getActionTime() {
        return actionTime;
    }

    public String getArrivalDate() {
        return arrivalDate;
    }

    public String getBillDate() {
        return billDate;
    }

    public String getBillExecuteDate() {
        return billExecuteDate;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Long getDemandID() {
        return demandID;
    }

    public String getDemandName() {
        return demandName;
    }

    public Integer getDemandType() {
        return demandType;
    }

    public Long getDistributionID() {
        return distributionID;
    }

    public String getDistributionName() {
        return distributionName;
    }

    public String getEndDate() {
        return endDate;
    }

    public Long getGroupID() {
        return groupID;
    }

    public String getIsOrdered() {
        return isOrdered;
    }

    public Integer getIsSingle() {
        return isSingle;
    }

    public String getIsSuppositionalGoods() {
        return isSuppositionalGoods;
    }

    public List<BillDetail> getList() {
        return list;
    }

    public List<PurchaseDetail> getListPurchase() {
        return listPurchase;
    }

    public String getNextArrivalDate() {
        return nextArrivalDate;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public int getOrderTemplateType() {
        return orderTemplateType;
    }

    public String getRemark() {
        return remark;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public Long getSupplierID() {
        return supplierID;
    }

    public String getSupplierIDs() {
        return supplierIDs;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getTemplateCode() {
        return templateCode;
    }

    public Long getTemplateID() {
        return templateID;
    }

    public String getTemplateIDs() {
        return templateIDs;
    }

    public String getTemplateMnemonicCode() {
        return templateMnemonicCode;
    }

    public String getTemplateName() {
        return templateName;
    }

    public Integer getTemplateType() {
        return templateType;
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * Two templates are equal when they are of exactly the same class and their templateID values
     * match. Names, dates and lists are ignored, so an edited copy still equals the original.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DTemplate template = (DTemplate) o;
        // Objects.equals is taken to compare the IDs while allowing null, matching hashCode below.
        return Objects.equals(templateID, template.templateID);
    }

    @Override
    public int hashCode() {
        // Hashes templateID alone, the same field equals compares, so equal templates produce
        // equal hashes.
        return Objects.hash(templateID);
    }

    public void setActionBy(String actionBy) {
        this.actionBy = actionBy;
    }

    public void setActionTime(String actionTime) {
        this.actionTime = actionTime;
    }

    public void setArrivalDate(String arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public void setBillExecuteDate(String billExecuteDate) {
        this.billExecuteDate = billExecuteDate;
    }

    /**
     * This flag is set from outside and affects neither equals nor hashCode.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDemandID(Long demandID) {
        this.demandID = demandID;
    }

    public void setDemandName(String demandName) {
        this.demandName = demandName;
    }

    public void setDemandType(Integer demandType) {
        this.demandType = demandType;
    }

    public void setDistributionID(Long distributionID) {
        this.distributionID = distributionID;
    }

    public void setDistributionName(String distributionName) {
        this.distributionName = distributionName;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setGroupID(Long groupID) {
        this.groupID = groupID;
    }

    public void setIsOrdered(String isOrdered) {
        this.isOrdered = isOrdered;
    }

    public void setIsSingle(Integer isSingle) {
        this.isSingle = isSingle;
    }

    public void setIsSuppositionalGoods(String isSuppositionalGoods) {
        this.isSuppositionalGoods = isSuppositionalGoods;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through this
     * object.
     */
    public void setList(List<BillDetail> list) {
        this.list = list;
    }

    public void setListPurchase(List<PurchaseDetail> listPurchase) {
        this.listPurchase = listPurchase;
    }

    public void setNextArrivalDate(String nextArrivalDate) {
        this.nextArrivalDate = nextArrivalDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public void setOrderTemplateType(int orderTemplateType) {
        this.orderTemplateType = orderTemplateType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    public void setSupplierID(Long supplierID) {
        this.supplierID = supplierID;
    }

    public void setSupplierIDs(String supplierIDs) {
        this.supplierIDs = supplierIDs;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public void setTemplateCode(String templateCode) {
        this.templateCode = templateCode;
    }

    public void setTemplateID(Long templateID) {
        this.templateID = templateID;
    }

    public void setTemplateIDs(String templateIDs) {
        this.templateIDs = templateIDs;
    }

    public void setTemplateMnemonicCode(String templateMnemonicCode) {
        this.templateMnemonicCode = templateMnemonicCode;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public void setTemplateType(Integer templateType) {
        this.templateType = templateType;
    }

    @Override
    public String toString() {
        // Prints every field through its getter, both lists included, so a template with many
        // detail lines gives a long string.
        return "DTemplate(actionTime=" + this.getActionTime() + ", templateName=" + this.getTemplateName() + ", templateCode=" + this.getTemplateCode() + ", actionBy=" + this.getActionBy() + ", createTime=" + this.getCreateTime() + ", orderDate=" + this.getOrderDate() + ", arrivalDate=" + this.getArrivalDate() + ", templateID=" + this.getTemplateID() + ", templateIDs=" + this.getTemplateIDs() + ", groupID=" + this.getGroupID() + ", demandID=" + this.getDemandID() + ", distributionID=" + this.getDistributionID() + ", demandName=" + this.getDemandName() + ", distributionName=" + this.getDistributionName() + ", demandType=" + this.getDemandType() + ", remark=" + this.getRemark() + ", templateType=" + this.getTemplateType() + ", isSingle=" + this.getIsSingle() + ", supplierName=" + this.getSupplierName() + ", supplierCode=" + this.getSupplierCode() + ", supplierID=" + this.getSupplierID() + ", supplierIDs=" + this.getSupplierIDs() + ", templateMnemonicCode=" + this.getTemplateMnemonicCode() + ", orderTemplateType=" + this.getOrderTemplateType() + ", billDate=" + this.getBillDate() + ", billExecuteDate=" + this.getBillExecuteDate() + ", isSuppositionalGoods=" + this.getIsSuppositionalGoods() + ", isOrdered=" + this.getIsOrdered() + ", nextArrivalDate=" + this.getNextArrivalDate() + ", startDate=" + this.getStartDate() + ", endDate=" + this.getEndDate() + ", list=" + this.getList() + ", listPurchase=" + this.getListPurchase() + ", isChecked=" + this.isChecked() + ")";
    }

    /**
     * Writes fields in the order the Parcel constructor reads them; any field added here must be
     * read at the same position there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(actionTime);
        dest.writeString(templateName);
        dest.writeString(templateCode);
        dest.writeString(actionBy);
        dest.writeString(createTime);
        dest.writeString(orderDate);
        dest.writeString(arrivalDate);
        // Boxed numbers use writeValue so that null stays distinguishable from zero.
        dest.writeValue(templateID);
        dest.writeString(templateIDs);
        dest.writeValue(groupID);
        dest.writeValue(demandID);
        dest.writeValue(distributionID);
        dest.writeString(demandName);
        dest.writeString(distributionName);
        dest.writeValue(demandType);
        dest.writeString(remark);
        dest.writeValue(templateType);
        dest.writeValue(isSingle);
        dest.writeString(supplierName);
        dest.writeString(supplierCode);
        dest.writeValue(supplierID);
        dest.writeString(supplierIDs);
        dest.writeString(templateMnemonicCode);
        dest.writeInt(orderTemplateType);
        dest.writeString(billDate);
        dest.writeString(billExecuteDate);
        dest.writeString(isSuppositionalGoods);
        dest.writeString(isOrdered);
        dest.writeString(nextArrivalDate);
        dest.writeString(startDate);
        dest.writeString(endDate);
        // writeTypedList writes each element through its own writeToParcel, matching
        // createTypedArrayList in the constructor.
        dest.writeTypedList(list);
        dest.writeTypedList(listPurchase);
        // The boolean goes as a single byte, 1 or 0, last in the Parcel.
        dest.writeByte((byte) (isChecked ? 1 : 0));
    }
}
