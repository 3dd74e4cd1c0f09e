package com.pelvatix.supplychain.base.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

@Entity
public class RightBean {
    @Id
    private long rightID;
    @Property
    private long userID;
    @Property
    private int viewpointID;
    @Property
    private int systemID;
    @Property
    private long moduleID;
    @Property
    private long entryID;
    @Property
    private String rightCode;
    @Property
    private String viewpoint;

    @Generated
    public RightBean(long rightID, long userID, int viewpointID, int systemID,
            long moduleID, long entryID, String rightCode, String viewpoint) {
        this.rightID = rightID;
        this.userID = userID;
        this.viewpointID = viewpointID;
        this.systemID = systemID;
        this.moduleID = moduleID;
        this.entryID = entryID;
        this.rightCode = rightCode;
        this.viewpoint = viewpoint;
    }

    @Generated
    public RightBean() {
    }

    public long getRightID() {
        return this.rightID;
    }

    public void setRightID(long rightID) {
        this.rightID = rightID;
    }

    public long getUserID() {
        return this.userID;
    }

    public void setUserID(long userID) {
        this.userID = userID;
    }

    public int getViewpointID() {
        return this.viewpointID;
    }

    public void setViewpointID(int viewpointID) {
        this.viewpointID = viewpointID;
    }

    public int getSystemID() {
        return this.systemID;
    }

    public void setSystemID(int systemID) {
        this.systemID = systemID;
    }

    public long getModuleID() {
        return this.moduleID;
    }

    public void setModuleID(long moduleID) {
        this.moduleID = moduleID;
    }

    public long getEntryID() {
        return this.entryID;
    }

    public void setEntryID(long entryID) {
        this.entryID = entryID;
    }

    public String getRightCode() {
        return this.rightCode;
    }

    public void setRightCode(String rightCode) {
        this.rightCode = rightCode;
    }

    public String getViewpoint() {
        return this.viewpoint;
    }

    public void setViewpoint(String viewpoint) {
        this.viewpoint = viewpoint;
    }

    @Override
    public String toString() {
        return "RightBean(" +
                "rightID=" + getRightID() +
                ", userID=" + getUserID() +
                ", viewpointID=" + getViewpointID() +
                ", systemID=" + getSystemID() +
                ", moduleID=" + getModuleID() +
                ", entryID=" + getEntryID() +
                ", rightCode=" + getRightCode() +
                ", viewpoint=" + getViewpoint() +
                ")";
    }
}
