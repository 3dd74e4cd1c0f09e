package com.pelvatix.supplychain.base.greendao;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.ToString;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@ToString
@Entity
public class LogPageBean implements Parcelable {

    @Id
    private Long ID = null;
    //    店铺ID
    private long shopID;
    //	机构ID
    private long orgID;
    //	集团ID
    private long groupID;
    //	集团类型
    private String groupType;
    //	用户ID
    private long userID;
    //	设备标识
    private String deviceID;
    //	平台标识
    private String platformID = "Android";
    //	应用程序名
    private String appName;
    //	应用程序版本
    private String appVersion;
    //	省份
    private String province;
    //	城市
    private String city;
    //	日期
    private String crateTime;

    //	页面Id
    private String pageID;
    //	页面名
    private String pageName;
    //	页面停留时长
    private String pageTime;
    //	前页面Id
    private String refPageID;
    //	用户所属集团名称
    private String groupName;
    //	日志类型
    private String logType;
    //	是否为体验集团
    private String isGrayGroup;

    @Generated
    public LogPageBean(Long ID, long shopID, long orgID, long groupID,
                       String groupType, long userID, String deviceID, String platformID,
                       String appName, String appVersion, String province, String city,
                       String crateTime, String pageID, String pageName, String pageTime,
                       String refPageID, String groupName, String logType,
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
        this.pageID = pageID;
        this.pageName = pageName;
        this.pageTime = pageTime;
        this.refPageID = refPageID;
        this.groupName = groupName;
        this.logType = logType;
        this.isGrayGroup = isGrayGroup;
    }

    @Generated
    public LogPageBean() {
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

    public String getPageID() {
        return this.pageID;
    }

    public void setPageID(String pageID) {
        this.pageID = pageID;
    }

    public String getPageName() {
        return this.pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public String getPageTime() {
        return this.pageTime;
    }

    public void setPageTime(String pageTime) {
        this.pageTime = pageTime;
    }

    public String getRefPageID() {
        return this.refPageID;
    }

    public void setRefPageID(String refPageID) {
        this.refPageID = refPageID;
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

    protected LogPageBean(Parcel in) {
        ID = (Long) in.readValue(Long.class.getClassLoader());
        shopID = in.readLong();
        orgID = in.readLong();
        groupID = in.readLong();
        groupType = in.readString();
        userID = in.readLong();
        deviceID = in.readString();
        platformID = in.readString();
        appName = in.readString();
        appVersion = in.readString();
        province = in.readString();
        city = in.readString();
        crateTime = in.readString();
        pageID = in.readString();
        pageName = in.readString();
        pageTime = in.readString();
        refPageID = in.readString();
        groupName = in.readString();
        logType = in.readString();
        isGrayGroup = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(ID);
        dest.writeLong(shopID);
        dest.writeLong(orgID);
        dest.writeLong(groupID);
        dest.writeString(groupType);
        dest.writeLong(userID);
        dest.writeString(deviceID);
        dest.writeString(platformID);
        dest.writeString(appName);
        dest.writeString(appVersion);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(crateTime);
        dest.writeString(pageID);
        dest.writeString(pageName);
        dest.writeString(pageTime);
        dest.writeString(refPageID);
        dest.writeString(groupName);
        dest.writeString(logType);
        dest.writeString(isGrayGroup);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LogPageBean> CREATOR = new Creator<LogPageBean>() {
        @Override
        public LogPageBean createFromParcel(Parcel in) {
            return new LogPageBean(in);
        }

        @Override
        public LogPageBean[] newArray(int size) {
            return new LogPageBean[size];
        }
    };


}
