package com.pelvatix.supplychain.base.greendao;

import lombok.ToString;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
@ToString
public class LogEventBean {
    @Id
    private Long ID = null;
    private long shopID;
    private long orgID;
    private long groupID;
    private String groupType;
    private long userID;
    private String deviceID;
    private String platformID = "Android";
    private String appName;
    private String appVersion;
    private String province;
    private String city;
    private String crateTime;

    //	事件Id
    private String eventID;
    //	事件名
    private String eventName;
    //事件标签
    private String eventTag;
    //	操作是否成功
    private boolean eventSuccess;
    //	事件追踪号
    private String eventTraceID;
    //	用户所属集团名称
    private String groupName;
    //	日志类型
    private String logType;
    //	是否为体验集团
    private String isGrayGroup;

    @Generated
    public LogEventBean(Long ID, long shopID, long orgID, long groupID,
                        String groupType, long userID, String deviceID, String platformID,
                        String appName, String appVersion, String province, String city,
                        String crateTime, String eventID, String eventName, String eventTag,
                        boolean eventSuccess, String eventTraceID, String groupName, String logType,
                        String isGrayGroup) {
        this.ID = ID;
        this.shopID = shopID;
        this.orgID = orgID;
        this.groupID = groupID;
        this.groupType = groupType;
        this.userID = userID;
        this.deviceID = deviceID;
        this.platformID = platformID;
        this.appName = appName;
        this.appVersion = appVersion;
        this.province = province;
        this.city = city;
        this.crateTime = crateTime;
        this.eventID = eventID;
        this.eventName = eventName;
        this.eventTag = eventTag;
        this.eventSuccess = eventSuccess;
        this.eventTraceID = eventTraceID;
        this.groupName = groupName;
        this.logType = logType;
        this.isGrayGroup = isGrayGroup;
    }

    @Generated
    public LogEventBean() {
    }

    public Long getID() {
        return this.ID;
    }

    public void setID(Long ID) {
        this.ID = ID;
    }

    public long getShopID() {
        return this.shopID;
    }

    public void setShopID(long shopID) {
        this.shopID = shopID;
    }

    public long getOrgID() {
        return this.orgID;
    }

    public void setOrgID(long orgID) {
        this.orgID = orgID;
    }

    public long getGroupID() {
        return this.groupID;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    public String getGroupType() {
        return this.groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public long getUserID() {
        return this.userID;
    }

    public void setUserID(long userID) {
        this.userID = userID;
    }

    public String getDeviceID() {
        return this.deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public String getPlatformID() {
        return this.platformID;
    }

    public void setPlatformID(String platformID) {
        this.platformID = platformID;
    }

    public String getAppName() {
        return this.appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppVersion() {
        return this.appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getProvince() {
        return this.province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return this.city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCrateTime() {
        return this.crateTime;
    }

    public void setCrateTime(String crateTime) {
        this.crateTime = crateTime;
    }

    public String getEventID() {
        return this.eventID;
    }

    public void setEventID(String eventID) {
        this.eventID = eventID;
    }

    public String getEventName() {
        return this.eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getEventTag() {
        return this.eventTag;
    }

    public void setEventTag(String eventTag) {
        this.eventTag = eventTag;
    }

    public boolean getEventSuccess() {
        return this.eventSuccess;
    }

    public void setEventSuccess(boolean eventSuccess) {
        this.eventSuccess = eventSuccess;
    }

    public String getEventTraceID() {
        return this.eventTraceID;
    }

    public void setEventTraceID(String eventTraceID) {
        this.eventTraceID = eventTraceID;
    }

    public String getGroupName() {
        return this.groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getLogType() {
        return this.logType;
    }

    public void setLogType(String logType) {
        this.logType = logType;
    }

    public String getIsGrayGroup() {
        return this.isGrayGroup;
    }

    public void setIsGrayGroup(String isGrayGroup) {
        this.isGrayGroup = isGrayGroup;
    }
}
