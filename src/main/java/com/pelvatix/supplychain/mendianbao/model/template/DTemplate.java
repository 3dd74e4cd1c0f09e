/*
 * Models a store purchase template: its identity and type, the demand and distribution parties,
 * the supplier, key dates and flags, and goods lines held as bill details, purchase details or
 * per-category groups. An instance comes from Jackson, from createByTemplate copying a
 * PurchaseTemplate, or from a parcel through CREATOR. writeToParcel and the parcel constructor
 * must keep the same field order. Equality and hashing use templateID alone, so hash-based
 * collections treat two templates with the same ID as one. isChecked is kept out of JSON but
 * written to parcels, while categories is kept out of parcels but stays in JSON.
 */
package com.pelvatix.supplychain.mendianbao.model.template;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.pelvatix.supplychain.base.model.bill.PurchaseDetail;
import com.pelvatix.supplychain.base.model.template.PurchaseTemplate;
import com.pelvatix.supplychain.mendianbao.model.BillDetail;
import com.pelvatix.supplychain.util.Objects;

import java.util.List;

/**
 * 类说明：采购单模板，门店用 《采购模板》
 */
public class DTemplate implements Parcelable {

    String actionTime;
    String templateName;
    String templateTypeName;
    String templateCode;
    String templateTypeCode;
    String actionBy;
    String createTime;
    String orderDate;
    String arrivalDate;
    String estimateTime;
    /**
     * This is the only field that equals and hashCode look at, so changing it on an instance
     * already stored in a HashSet or used as a HashMap key leaves it filed under its old hash.
     */
    Long templateID;   // 采购单模板ID
    String templateIDs;   // 采购单模板IDs
    Long groupID;
    Long demandID;
    Long distributionID;
    /**
     * The initial value applies only to instances built by the no-argument constructor.
     * createByTemplate and the parcel constructor overwrite it, so either path can leave it null.
     */
    String demandName = "";
    String distributionName = "";
    String demandType;
    String remark;
    Integer templateType;

    /**
     * The explicit name, repeated on the setter, binds the JSON key isSingle to this boxed field.
     * A missing key leaves it null.
     */
    @JsonProperty("isSingle")
    Integer isSingle;  // 是否单次模板
    String supplierName;
    private String supplierCode;
    private Long supplierID;

    private String supplierIDs;  // 供应商ID串联的字符串

    private String templateMnemonicCode;  // 采购模板助记码

    /**
     * This is a primitive, so it is 0 when JSON omits it and is parcelled with writeInt. Unlike
     * the boxed fields, it can never be null.
     */
    private int orderTemplateType;

    private String billDate;
    private String billExecuteDate;

    /**
     * Held as a string, not a boolean, so the value passes through exactly as the JSON sends it.
     * The annotation keeps the key name fixed.
     */
    @JsonProperty("isSuppositionalGoods")
    private String isSuppositionalGoods;   // 是否预估商品

    @JsonProperty("isOrdered")
    private String isOrdered;  // 是否已下单

    private String nextArrivalDate;
    private String startDate;
    private String endDate;

    private List<BillDetail> list;
    private List<PurchaseDetail> listPurchase;

    /**
     * Kept out of JSON in both directions, with the setter annotated to match, yet written to
     * parcels as the last byte. A selection state therefore survives passing between components
     * but never reaches the server payload.
     */
    @JsonIgnore
    boolean isChecked;

    /**
     * Neither writeToParcel nor the parcel constructor touches this field, so it is always null on
     * an instance rebuilt from a parcel. createByTemplate does not fill it either.
     */
    private List<DGoodsCategory> categories;

    /**
     * Copies field by field from the given template, so the template must not be null. actionTime,
     * actionBy, createTime, templateIDs, isSingle, supplierIDs, both line lists, categories and
     * isChecked keep their defaults. Every copied value is taken as it is, nulls included.
     */
    public static DTemplate createByTemplate(PurchaseTemplate template) {
        DTemplate dTemplate = new DTemplate();
        dTemplate.templateID = template.getTemplateID();
        dTemplate.templateName = template.getTemplateName();
        dTemplate.templateTypeName = template.getTemplateTypeName();
        dTemplate.templateCode = template.getTemplateCode();
        dTemplate.templateTypeCode = template.getTemplateTypeCode();
        dTemplate.orderDate = template.getOrderDate();
        dTemplate.arrivalDate = template.getArrivalDate();
        dTemplate.estimateTime = template.getEstimateTime();
        dTemplate.groupID = template.getGroupID();
        dTemplate.demandID = template.getDemandID();
        dTemplate.distributionID = template.getDistributionID();
        dTemplate.demandName = template.getDemandName();
        dTemplate.distributionName = template.getDistributionName();
        dTemplate.remark = template.getRemark();
        dTemplate.demandType = template.getDemandType();
        dTemplate.templateType = template.getTemplateType();

        dTemplate.supplierName = template.getSupplierName();
        dTemplate.supplierID = template.getSupplierID();
        dTemplate.supplierCode = template.getSupplierCode();

        dTemplate.templateMnemonicCode = template.getTemplateMnemonicCode();
        dTemplate.orderTemplateType = template.getOrderTemplateType();

        dTemplate.billDate = template.getBillDate();
        dTemplate.billExecuteDate = template.getBillExecuteDate();
        dTemplate.isSuppositionalGoods = template.getIsSuppositionalGoods();
        dTemplate.isOrdered = template.getIsOrdered();
        dTemplate.nextArrivalDate = template.getNextArrivalDate();

        dTemplate.startDate = template.getStartDate();

        dTemplate.endDate = template.getEndDate();

        return dTemplate;
    }

    public DTemplate() {
    }

    /**
     * Mirrors writeToParcel value for value. Strings use readString, boxed numbers use readValue,
     * the primitive uses readInt, the two lists use createTypedArrayList and isChecked uses one
     * byte. A change to either method's order must be made in both.
     */
    protected DTemplate(Parcel in) {
        actionTime = in.readString();
        templateName = in.readString();
        templateTypeName = in.readString();
        templateCode = in.readString();
        templateTypeCode = in.readString();
        actionBy = in.readString();
        createTime = in.readString();
        orderDate = in.readString();
        arrivalDate = in.readString();
        estimateTime = in.readString();
        // Boxed IDs go through writeValue and readValue, which store a type tag with the value, so
        // a null ID comes back as null instead of failing as a primitive long read would.
        templateID = (Long) in.readValue(Long.class.getClassLoader());
        templateIDs = in.readString();
        groupID = (Long) in.readValue(Long.class.getClassLoader());
        demandID = (Long) in.readValue(Long.class.getClassLoader());
        distributionID = (Long) in.readValue(Long.class.getClassLoader());
        demandName = in.readString();
        distributionName = in.readString();
        demandType = in.readString();
        remark = in.readString();
        templateType = (Integer) in.readValue(Integer.class.getClassLoader());
        isSingle = (Integer) in.readValue(Integer.class.getClassLoader());
        supplierName = in.readString();
        supplierCode = in.readString();
        supplierID = (Long) in.readValue(Long.class.getClassLoader());
        supplierIDs = in.readString();
        templateMnemonicCode = in.readString();
        // Must stay a plain readInt to match the writeInt for this primitive field.
        orderTemplateType = in.readInt();
        billDate = in.readString();
        billExecuteDate = in.readString();
        isSuppositionalGoods = in.readString();
        isOrdered = in.readString();
        nextArrivalDate = in.readString();
        startDate = in.readString();
        endDate = in.readString();
        // Each element is rebuilt through its class's CREATOR. A list written as null comes back
        // as null rather than empty.
        list = in.createTypedArrayList(BillDetail.CREATOR);
        listPurchase = in.createTypedArrayList(PurchaseDetail.CREATOR);
        // Any nonzero byte reads as true; writeToParcel writes 1 for true and 0 for false.
        isChecked = in.readByte() != 0;
    }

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

    /**
     * Compares only templateID through Objects.equal. Two templates with the same ID but different
     * names, dates, lines or check state are therefore equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // Uses an exact class match instead of instanceof, so an instance of a subclass never
        // equals a plain DTemplate.
        if (obj == null || DTemplate.class != obj.getClass()) {
            return false;
        }

        DTemplate other = (DTemplate) obj;
        return Objects.equal(this.templateID, other.templateID);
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

    /**
     * Returns the stored list itself. It is null unless setCategories was called, for example
     * after unparcelling.
     */
    public List<DGoodsCategory> getCategories() {
        return categories;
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

    public String getDemandType() {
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

    public String getEstimateTime() {
        return estimateTime;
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

    public String getTemplateTypeCode() {
        return templateTypeCode;
    }

    public String getTemplateTypeName() {
        return templateTypeName;
    }

    /**
     * Hashes only templateID, which matches equals, so two equal templates always land in the same
     * hash bucket.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(new Object[]{this.templateID});
    }

    public boolean isChecked() {
        return isChecked;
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

    public void setCategories(List<DGoodsCategory> categories) {
        this.categories = categories;
    }

    /**
     * Carries the same annotation as the field, so Jackson never sets the check state from JSON.
     */
    @JsonIgnore
    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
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

    public void setDemandType(String demandType) {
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

    public void setEstimateTime(String estimateTime) {
        this.estimateTime = estimateTime;
    }

    public void setGroupID(Long groupID) {
        this.groupID = groupID;
    }

    /**
     * This annotation and the two like it below keep Jackson deserialising the keys isOrdered,
     * isSingle and isSuppositionalGoods through these setters.
     */
    @JsonProperty("isOrdered")
    public void setIsOrdered(String isOrdered) {
        this.isOrdered = isOrdered;
    }

    @JsonProperty("isSingle")
    public void setIsSingle(Integer isSingle) {
        this.isSingle = isSingle;
    }

    @JsonProperty("isSuppositionalGoods")
    public void setIsSuppositionalGoods(String isSuppositionalGoods) {
        this.isSuppositionalGoods = isSuppositionalGoods;
    }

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

    public void setTemplateTypeCode(String templateTypeCode) {
        this.templateTypeCode = templateTypeCode;
    }

    public void setTemplateTypeName(String templateTypeName) {
        this.templateTypeName = templateTypeName;
    }

    /**
     * Prints every field, including the three line collections through their elements' toString,
     * so the output can get long for templates with many lines.
     */
    @Override
    public String toString() {
        return "DTemplate(" +
                "actionTime=" + this.getActionTime() + ", " +
                "templateName=" + this.getTemplateName() + ", " +
                "templateTypeName=" + this.getTemplateTypeName() + ", " +
                "templateCode=" + this.getTemplateCode() + ", " +
                "templateTypeCode=" + this.getTemplateTypeCode() + ", " +
                "actionBy=" + this.getActionBy() + ", " +
                "createTime=" + this.getCreateTime() + ", " +
                "orderDate=" + this.getOrderDate() + ", " +
                "arrivalDate=" + this.getArrivalDate() + ", " +
                "estimateTime=" + this.getEstimateTime() + ", " +
                "templateID=" + this.getTemplateID() + ", " +
                "templateIDs=" + this.getTemplateIDs() + ", " +
                "groupID=" + this.getGroupID() + ", " +
                "demandID=" + this.getDemandID() + ", " +
                "distributionID=" + this.getDistributionID() + ", " +
                "demandName=" + this.getDemandName() + ", " +
                "distributionName=" + this.getDistributionName() + ", " +
                "demandType=" + this.getDemandType() + ", " +
                "remark=" + this.getRemark() + ", " +
                "templateType=" + this.getTemplateType() + ", " +
                "isSingle=" + this.getIsSingle() + ", " +
                "supplierName=" + this.getSupplierName() + ", " +
                "supplierCode=" + this.getSupplierCode() + ", " +
                "supplierID=" + this.getSupplierID() + ", " +
                "supplierIDs=" + this.getSupplierIDs() + ", " +
                "templateMnemonicCode=" + this.getTemplateMnemonicCode() + ", " +
                "orderTemplateType=" + this.getOrderTemplateType() + ", " +
                "billDate=" + this.getBillDate() + ", " +
                "billExecuteDate=" + this.getBillExecuteDate() + ", " +
                "isSuppositionalGoods=" + this.getIsSuppositionalGoods() + ", " +
                "isOrdered=" + this.getIsOrdered() + ", " +
                "nextArrivalDate=" + this.getNextArrivalDate() + ", " +
                "startDate=" + this.getStartDate() + ", " +
                "endDate=" + this.getEndDate() + ", " +
                "list=" + this.getList() + ", " +
                "listPurchase=" + this.getListPurchase() + ", " +
                "categories=" + this.getCategories() + ", " +
                "isChecked=" + this.isChecked() + ")";
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the order the parcel constructor reads them. categories is not written,
     * and isChecked goes last as one byte.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(actionTime);
        dest.writeString(templateName);
        dest.writeString(templateTypeName);
        dest.writeString(templateCode);
        dest.writeString(templateTypeCode);
        dest.writeString(actionBy);
        dest.writeString(createTime);
        dest.writeString(orderDate);
        dest.writeString(arrivalDate);
        dest.writeString(estimateTime);
        dest.writeValue(templateID);
        dest.writeString(templateIDs);
        dest.writeValue(groupID);
        dest.writeValue(demandID);
        dest.writeValue(distributionID);
        dest.writeString(demandName);
        dest.writeString(distributionName);
        dest.writeString(demandType);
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
        // Writes each element through its own writeToParcel. A null list is written as a marker
        // that the reader turns back into null.
        dest.writeTypedList(list);
        dest.writeTypedList(listPurchase);
        dest.writeByte((byte) (isChecked ? 1 : 0));
    }
}
