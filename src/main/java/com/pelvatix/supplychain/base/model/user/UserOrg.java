/*
 * Holds one organisation record as exchanged with the server through Jackson, plus a few in-memory
 * fields used when these objects are shown as selectable rows. Most values are kept as text, and
 * IDs are boxed Long or Integer, so a missing value is null rather than zero. Two static factories
 * reshape shop and delivery records into this type, each filling only a subset of fields. A
 * three-argument constructor builds bare status-option rows instead of organisations. Fields
 * marked with JsonIgnore (check, statusName and billStatus) never travel in JSON and hold only
 * what local code sets.
 */
package com.pelvatix.supplychain.base.model.user;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.pelvatix.supplychain.base.greendao.ShopBean;
import com.pelvatix.supplychain.base.model.supply.DeliverBean;

import java.io.Serializable;

/**
 * Every field is a String, a boxed number, an int or a boolean, so Java serialization can write an
 * instance without needing any other serializable types.
 */
public class UserOrg implements Serializable {
    private String action;
    private String actionTime;
    private String alias;
    private String auditReserveOrder;
    /**
     * beginDate, endDate, reportType, statusName and check have no access modifier, so code in
     * this package can read and write them directly without going through the accessors. Jackson
     * still maps beginDate, endDate and reportType through their public getters and setters.
     */
    String beginDate;
    /**
     * JsonIgnore on the field makes Jackson drop the whole billStatus property, getter and setter
     * included. It is never read from or written to JSON, and a parsed object holds 0 here.
     */
    @JsonIgnore
    int billStatus;
    /**
     * 负责人
     */
    private String charge;
    private String createBy;
    private String createTime;
    /**
     * Keeps the capitalised JSON key. Without the annotation, Jackson would derive
     * "deliverySchedule" from the getter and the server's field would not bind.
     */
    @JsonProperty("DeliverySchedule")
    private String DeliverySchedule;
    private String demandOrgID;
    private String demandOrgName;
    private String departmentID;
    private String depth;
    /**
     * IDs typed Long or Integer stay null when the JSON omits them, unlike the primitive
     * billStatus. Code that unboxes them must check for null first.
     */
    private Long distributionID;
    String endDate;
    private Long groupID;
    private String hasChildOrg;
    private String isActive;
    private String isExistStall;
    private String isOpeningBalance;
    private String limitOrderSubmission;
    /**
     * 联系方式
     */
    private String linkTel;
    private String modifyBy;
    private String orgCode;
    private String orgDesc;
    /**
     * 岗位职责
     */
    private String orgDuty;
    private Long orgID;
    private String orgMnemonicCode;
    /**
     * 组织机构名称
     */
    private String orgName;
    private String orgTag;
    private Integer orgTypeID;
    private String parentID;
    private String path;
    private String paymentMethod;
    private String purchaseAudit;
    String reportType;
    private String serviceFeatures;
    private String settleUnitID;
    private String shopAuditReserveOrder;
    private Long shopID;
    private String showPrice;
    /**
     * Like billStatus, statusName is left out of JSON. It gets a value only from the status-option
     * constructor or from setStatusName.
     */
    @JsonIgnore
    String statusName;
    private String supplyKey;
    private String writeInStorageOrder;
    /**
     * Same as DeliverySchedule: the exact key "Inventoryunit" must be kept.
     */
    @JsonProperty("Inventoryunit")
    private String Inventoryunit;
    /**
     * Same as DeliverySchedule: the exact key "UnitsInventory" must be kept.
     */
    @JsonProperty("UnitsInventory")
    private String UnitsInventory;
    private String iSBookinventory;

    /**
     * The lowercase letter after "get" makes Jackson derive the name "iSProductRemark", which
     * matches the field. Renaming this to getIsProductRemark would change the JSON key.
     */
    public String getiSProductRemark() {
        return iSProductRemark;
    }

    public void setiSProductRemark(String iSProductRemark) {
        this.iSProductRemark = iSProductRemark;
    }

    private String iSProductRemark;

    public UserOrg() {

    }

    /**
     * Builds a row used only as a selectable status option. Only check, statusName and billStatus
     * are set; every org field stays null, and billStatus is 0 unless it is passed here.
     */
    public UserOrg(boolean check, String statuesName, int status) {
        this.check = check;
        this.statusName = statuesName;
        this.billStatus = status;
    }

    /**
     * Builds an org from a shop record. Every value passed through `+ ""` becomes the text "null"
     * when the shop returns null, so callers can't test these fields for null. OrgName, orgID,
     * orgTypeID and isOpeningBalance are copied as they are and can still be null.
     */
    public static UserOrg createByShop(ShopBean shopBean) {
        // shopBean must not be null, because the first getter call would throw
        // NullPointerException. The setters below do not depend on one another, so their order
        // carries no meaning.
        UserOrg userOrg = new UserOrg();
        userOrg.setOrgName(shopBean.getOrgName());
        userOrg.setOrgID(shopBean.getOrgID());
        userOrg.setOrgTypeID(shopBean.getOrgTypeID());
        // DepartmentID is filled from the shop's demandOrgID. The demandOrgID field itself is left
        // unset here.
        userOrg.setDepartmentID(shopBean.getDemandOrgID() + "");
        userOrg.setDemandOrgName(shopBean.getDemandOrgName() + "");
        userOrg.setDeliverySchedule((shopBean.getDeliverySchedule()) + "");
        userOrg.setInventoryunit(shopBean.getInventoryunit() + "");
        userOrg.setUnitsInventory(shopBean.getUnitsInventory() + "");
        userOrg.setIsExistStall((shopBean.getIsExistStall()) + "");
        userOrg.setPurchaseAudit((shopBean.getPurchaseAudit()) + "");
        userOrg.setPaymentMethod((shopBean.getPaymentMethod()) + "");
        userOrg.setIsOpeningBalance(shopBean.getIsOpeningBalance());

        // Fields not set above stay at their defaults on the returned object: orgCode, parentID,
        // shopID and the rest are null, check is false and billStatus is 0.
        return userOrg;
    }

    /**
     * Builds an org from a delivery org record, whose numbers arrive as text; empty text stays null.
     */
    public static UserOrg createByDeliver(DeliverBean deliverBean) {
        // deliverBean must not be null. Unlike createByShop, this copies orgCode and parentID, and
        // it leaves departmentID, demandOrgName and the schedule and inventory fields null.
        UserOrg userOrg = new UserOrg();
        userOrg.setOrgName(deliverBean.getOrgName());
        userOrg.setOrgCode(deliverBean.getOrgCode());
        // TextUtils.isEmpty treats both null and "" as empty, so either one gives a null orgID.
        // For example, "42" becomes 42L. Text that is not a plain whole number, such as "4a" or "
        // 42", makes Long.valueOf throw NumberFormatException, which leaves this method.
        userOrg.setOrgID(TextUtils.isEmpty(deliverBean.getOrgID()) ? null : Long.valueOf(deliverBean.getOrgID()));
        // orgTypeID follows the same rule with Integer.valueOf. A number beyond the int range,
        // such as "3000000000", also throws NumberFormatException.
        userOrg.setOrgTypeID(TextUtils.isEmpty(deliverBean.getOrgTypeID()) ? null : Integer.valueOf(deliverBean.getOrgTypeID()));
        // demandOrgID and parentID stay text and are copied exactly as given, so an empty string
        // stays empty here instead of becoming null.
        userOrg.setDemandOrgID(deliverBean.getDemandOrgID());
        userOrg.setParentID(deliverBean.getParentID());
        return userOrg;
    }

    /**
     * Selection flag for list rows. Because Jackson ignores it, an object parsed from JSON starts
     * as false and the flag is never sent to the server.
     */
    @JsonIgnore
    boolean check;


    public String getAction() {
        return action;
    }

    public String getActionTime() {
        return actionTime;
    }

    public String getAlias() {
        return alias;
    }

    public String getAuditReserveOrder() {
        return auditReserveOrder;
    }

    public String getBeginDate() {
        return beginDate;
    }

    /**
     * Returns 0 for any object not built by the status-option constructor and not changed through
     * setBillStatus, because the field is a primitive and JSON never fills it.
     */
    public int getBillStatus() {
        return billStatus;
    }

    public String getCharge() {
        return charge;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDeliverySchedule() {
        return DeliverySchedule;
    }

    public String getDemandOrgID() {
        return demandOrgID;
    }

    public String getDemandOrgName() {
        return demandOrgName;
    }

    public String getDepartmentID() {
        return departmentID;
    }

    public String getDepth() {
        return depth;
    }

    public Long getDistributionID() {
        return distributionID;
    }

    public String getEndDate() {
        return endDate;
    }

    public Long getGroupID() {
        return groupID;
    }

    public String getHasChildOrg() {
        return hasChildOrg;
    }

    public String getInventoryunit() {
        return Inventoryunit;
    }

    public String getIsActive() {
        return isActive;
    }

    public String getIsExistStall() {
        return isExistStall;
    }

    public String getIsOpeningBalance() {
        return isOpeningBalance;
    }

    public String getLimitOrderSubmission() {
        return limitOrderSubmission;
    }

    public String getLinkTel() {
        return linkTel;
    }

    public String getModifyBy() {
        return modifyBy;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getOrgDesc() {
        return orgDesc;
    }

    public String getOrgDuty() {
        return orgDuty;
    }

    /**
     * Can be null after createByDeliver when the delivery record had no org ID, and also after
     * parsing when the key is absent. Callers that need a long must check first.
     */
    public Long getOrgID() {
        return orgID;
    }

    public String getOrgMnemonicCode() {
        return orgMnemonicCode;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getOrgTag() {
        return orgTag;
    }

    /**
     * Same null rule as getOrgID. createByShop copies the shop's value unchanged, so a null there
     * stays null here.
     */
    public Integer getOrgTypeID() {
        return orgTypeID;
    }

    public String getParentID() {
        return parentID;
    }

    public String getPath() {
        return path;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getPurchaseAudit() {
        return purchaseAudit;
    }

    public String getReportType() {
        return reportType;
    }

    public String getServiceFeatures() {
        return serviceFeatures;
    }

    public String getSettleUnitID() {
        return settleUnitID;
    }

    public String getShopAuditReserveOrder() {
        return shopAuditReserveOrder;
    }

    public Long getShopID() {
        return shopID;
    }

    public String getShowPrice() {
        return showPrice;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getSupplyKey() {
        return supplyKey;
    }

    public String getUnitsInventory() {
        return UnitsInventory;
    }

    public String getWriteInStorageOrder() {
        return writeInStorageOrder;
    }

    /**
     * As a boolean accessor named with "is", this maps to the property "check", which the field's
     * JsonIgnore excludes from JSON.
     */
    public boolean isCheck() {
        return check;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setActionTime(String actionTime) {
        this.actionTime = actionTime;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setAuditReserveOrder(String auditReserveOrder) {
        this.auditReserveOrder = auditReserveOrder;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public void setBillStatus(int billStatus) {
        this.billStatus = billStatus;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    /**
     * Only assigns the field. Nothing in this class tells any list or view that the selection
     * changed.
     */
    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * The parameter is lower case and the field is capitalised, so the plain assignment reaches
     * the field without a this prefix.
     */
    public void setDeliverySchedule(String deliverySchedule) {
        DeliverySchedule = deliverySchedule;
    }

    public void setDemandOrgID(String demandOrgID) {
        this.demandOrgID = demandOrgID;
    }

    public void setDemandOrgName(String demandOrgName) {
        this.demandOrgName = demandOrgName;
    }

    public void setDepartmentID(String departmentID) {
        this.departmentID = departmentID;
    }

    public void setDepth(String depth) {
        this.depth = depth;
    }

    public void setDistributionID(Long distributionID) {
        this.distributionID = distributionID;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setGroupID(Long groupID) {
        this.groupID = groupID;
    }

    public void setHasChildOrg(String hasChildOrg) {
        this.hasChildOrg = hasChildOrg;
    }

    /**
     * Same pattern as setDeliverySchedule: the capitalised field Inventoryunit is assigned from
     * the lower-case parameter.
     */
    public void setInventoryunit(String inventoryunit) {
        Inventoryunit = inventoryunit;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public void setIsExistStall(String isExistStall) {
        this.isExistStall = isExistStall;
    }

    public void setIsOpeningBalance(String isOpeningBalance) {
        this.isOpeningBalance = isOpeningBalance;
    }

    public void setLimitOrderSubmission(String limitOrderSubmission) {
        this.limitOrderSubmission = limitOrderSubmission;
    }

    public void setLinkTel(String linkTel) {
        this.linkTel = linkTel;
    }

    public void setModifyBy(String modifyBy) {
        this.modifyBy = modifyBy;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setOrgDesc(String orgDesc) {
        this.orgDesc = orgDesc;
    }

    public void setOrgDuty(String orgDuty) {
        this.orgDuty = orgDuty;
    }

    public void setOrgID(Long orgID) {
        this.orgID = orgID;
    }

    public void setOrgMnemonicCode(String orgMnemonicCode) {
        this.orgMnemonicCode = orgMnemonicCode;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setOrgTag(String orgTag) {
        this.orgTag = orgTag;
    }

    public void setOrgTypeID(Integer orgTypeID) {
        this.orgTypeID = orgTypeID;
    }

    public void setParentID(String parentID) {
        this.parentID = parentID;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setPurchaseAudit(String purchaseAudit) {
        this.purchaseAudit = purchaseAudit;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public void setServiceFeatures(String serviceFeatures) {
        this.serviceFeatures = serviceFeatures;
    }

    public void setSettleUnitID(String settleUnitID) {
        this.settleUnitID = settleUnitID;
    }

    public void setShopAuditReserveOrder(String shopAuditReserveOrder) {
        this.shopAuditReserveOrder = shopAuditReserveOrder;
    }

    public void setShopID(Long shopID) {
        this.shopID = shopID;
    }

    public void setShowPrice(String showPrice) {
        this.showPrice = showPrice;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setSupplyKey(String supplyKey) {
        this.supplyKey = supplyKey;
    }

    /**
     * Same pattern again for UnitsInventory. Renaming either side so that the names match would
     * need a this prefix to keep assigning the field.
     */
    public void setUnitsInventory(String unitsInventory) {
        UnitsInventory = unitsInventory;
    }

    public void setWriteInStorageOrder(String writeInStorageOrder) {
        this.writeInStorageOrder = writeInStorageOrder;
    }

    /**
     * Like getiSProductRemark, this accessor's spelling fixes the JSON key as "iSBookinventory".
     */
    public String getiSBookinventory() {
        return iSBookinventory;
    }

    /**
     * Paired with getiSBookinventory. With both spellings alike, Jackson reads and writes the same
     * key "iSBookinventory", and the two accessors form one property.
     */
    public void setiSBookinventory(String iSBookinventory) {
        this.iSBookinventory = iSBookinventory;
    }
}
