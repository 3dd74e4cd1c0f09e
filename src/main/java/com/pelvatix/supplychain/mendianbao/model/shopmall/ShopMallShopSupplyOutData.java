/*
 * Describes a supply group as a Serializable mutable bean: business registration, contact,
 * address, logo and licence details, online and active state, action fields, and start and end
 * times. Codes such as action, businessModel, groupType, operationModel, reason and resourceType
 * are bare ints. Every time-like field except onLineTime is a String, so no meaning or format is
 * checked here. Each setter overwrites its field, and Strings start null and ints start 0 until
 * set.
 */
package com.pelvatix.supplychain.mendianbao.model.shopmall;

import java.io.Serializable;

/**
 * Serialization needs each field type to be serializable. The String and int fields here all are,
 * and any new field must be too.
 */
public class ShopMallShopSupplyOutData implements Serializable {
    /**
     * action, actionBy and actionTime are set separately, and nothing keeps them in step.
     */
    private int action;
    private String actionBy;
    private String actionTime;
    private String brandName;
    private String businessEntity;
    private int businessModel;
    private String businessNo;
    private String businessScope;
    /**
     * createTime, actionTime, startTime and endTime are text with no format rule here, so
     * comparing them as times needs parsing first.
     */
    private String createTime;
    /**
     * The accessors for this field are getCreateby and setCreateby, so accessor-based tools see
     * the property createby with a lowercase b.
     */
    private String createby;
    private String endTime;
    private String entityIDNo;
    private String examInfo;
    private String extData;
    private String extGroupID;
    private String fax;
    private String groupAddress;
    private String groupArea;
    /**
     * groupID is an int here but a long in the other shop-mall beans, so it holds at most
     * 2147483647. Narrowing a larger long with a cast wraps around, for example (int) 2147483648L
     * gives -2147483648.
     */
    private int groupID;
    private String groupLogoUrl;
    private String groupMail;
    private String groupName;
    private String groupPhone;
    private int groupType;
    /**
     * isActive and isOnline are ints here, whereas QueryGoodsReq carries isActive as a String.
     * Values must be converted when moving between the two forms.
     */
    private int isActive;
    private int isOnline;
    private String licencePhotoUrl;
    private String linkman;
    private String mobile;
    /**
     * onLineTime is the one time-like field stored as an int rather than a String, and its unit is
     * not given in this class.
     */
    private int onLineTime;
    private int operationModel;
    private int reason;
    private int resourceType;
    private String startTime;

    public int getAction() {
        return this.action;
    }

    public String getActionBy() {
        return this.actionBy;
    }

    public String getActionTime() {
        return this.actionTime;
    }

    public String getBrandName() {
        return this.brandName;
    }

    public String getBusinessEntity() {
        return this.businessEntity;
    }

    public int getBusinessModel() {
        return this.businessModel;
    }

    public String getBusinessNo() {
        return this.businessNo;
    }

    public String getBusinessScope() {
        return this.businessScope;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public String getCreateby() {
        return this.createby;
    }

    public String getEndTime() {
        return this.endTime;
    }

    public String getEntityIDNo() {
        return this.entityIDNo;
    }

    public String getExamInfo() {
        return this.examInfo;
    }

    public String getExtData() {
        return this.extData;
    }

    public String getExtGroupID() {
        return this.extGroupID;
    }

    public String getFax() {
        return this.fax;
    }

    public String getGroupAddress() {
        return this.groupAddress;
    }

    public String getGroupArea() {
        return this.groupArea;
    }

    public int getGroupID() {
        return this.groupID;
    }

    public String getGroupLogoUrl() {
        return this.groupLogoUrl;
    }

    public String getGroupMail() {
        return this.groupMail;
    }

    public String getGroupName() {
        return this.groupName;
    }

    public String getGroupPhone() {
        return this.groupPhone;
    }

    public int getGroupType() {
        return this.groupType;
    }

    public int getIsActive() {
        return this.isActive;
    }

    public int getIsOnline() {
        return this.isOnline;
    }

    public String getLicencePhotoUrl() {
        return this.licencePhotoUrl;
    }

    public String getLinkman() {
        return this.linkman;
    }

    public String getMobile() {
        return this.mobile;
    }

    public int getOnLineTime() {
        return this.onLineTime;
    }

    public int getOperationModel() {
        return this.operationModel;
    }

    public int getReason() {
        return this.reason;
    }

    public int getResourceType() {
        return this.resourceType;
    }

    public String getStartTime() {
        return this.startTime;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setActionBy(String actionBy) {
        this.actionBy = actionBy;
    }

    public void setActionTime(String actionTime) {
        this.actionTime = actionTime;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setBusinessEntity(String businessEntity) {
        this.businessEntity = businessEntity;
    }

    public void setBusinessModel(int businessModel) {
        this.businessModel = businessModel;
    }

    public void setBusinessNo(String businessNo) {
        this.businessNo = businessNo;
    }

    public void setBusinessScope(String businessScope) {
        this.businessScope = businessScope;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateby(String createby) {
        this.createby = createby;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setEntityIDNo(String entityIDNo) {
        this.entityIDNo = entityIDNo;
    }

    public void setExamInfo(String examInfo) {
        this.examInfo = examInfo;
    }

    public void setExtData(String extData) {
        this.extData = extData;
    }

    public void setExtGroupID(String extGroupID) {
        this.extGroupID = extGroupID;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public void setGroupAddress(String groupAddress) {
        this.groupAddress = groupAddress;
    }

    public void setGroupArea(String groupArea) {
        this.groupArea = groupArea;
    }

    /**
     * Accepts any int, including 0 or negative values, and no check ties it to an existing group.
     */
    public void setGroupID(int groupID) {
        this.groupID = groupID;
    }

    public void setGroupLogoUrl(String groupLogoUrl) {
        this.groupLogoUrl = groupLogoUrl;
    }

    public void setGroupMail(String groupMail) {
        this.groupMail = groupMail;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupPhone(String groupPhone) {
        this.groupPhone = groupPhone;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public void setLicencePhotoUrl(String licencePhotoUrl) {
        this.licencePhotoUrl = licencePhotoUrl;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOnLineTime(int onLineTime) {
        this.onLineTime = onLineTime;
    }

    public void setOperationModel(int operationModel) {
        this.operationModel = operationModel;
    }

    public void setReason(int reason) {
        this.reason = reason;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    /**
     * startTime and endTime are set independently, so nothing guarantees that the start comes
     * before the end.
     */
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
