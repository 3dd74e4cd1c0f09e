/*
 * Holds one right record in a plain mutable class: three long IDs, two int IDs and two Strings,
 * each with a getter and setter that read or overwrite the field directly. The fields have package
 * access, so classes in this package can also change them without the accessors.
 */
package com.pelvatix.supplychain.base.model;

public class RightRes {
    /**
     * The numeric IDs are primitives, so an unset one reads as 0 and cannot be told apart from a
     * real ID of 0, while unset Strings read as null.
     */
    long entryID;
    long moduleID;
    String rightCode;
    long rightID;
    int systemID;
    String viewpoint;
    int viewpointID;

    public long getEntryID() {
        return entryID;
    }

    public long getModuleID() {
        return moduleID;
    }

    public String getRightCode() {
        return rightCode;
    }

    public long getRightID() {
        return rightID;
    }

    public int getSystemID() {
        return systemID;
    }

    public String getViewpoint() {
        return viewpoint;
    }

    public int getViewpointID() {
        return viewpointID;
    }

    public void setEntryID(long entryID) {
        this.entryID = entryID;
    }

    public void setModuleID(long moduleID) {
        this.moduleID = moduleID;
    }

    public void setRightCode(String rightCode) {
        this.rightCode = rightCode;
    }

    public void setRightID(long rightID) {
        this.rightID = rightID;
    }

    public void setSystemID(int systemID) {
        this.systemID = systemID;
    }

    public void setViewpoint(String viewpoint) {
        this.viewpoint = viewpoint;
    }

    public void setViewpointID(int viewpointID) {
        this.viewpointID = viewpointID;
    }
}
