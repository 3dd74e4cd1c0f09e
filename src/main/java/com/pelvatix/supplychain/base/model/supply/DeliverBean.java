/*
 * Holds one node of a tree of string-valued records: each node keeps 34 string fields plus a list
 * of child nodes of the same type. Jackson maps it to and from JSON, and Lombok generates the
 * getters, setters and a toString that includes the children. The object can also cross Android
 * component boundaries as a Parcelable. In that path, writeToParcel flattens the node and then its
 * children. The CREATOR rebuilds each node through the Parcel constructor, which reads the fields
 * back in the same order.
 */
package com.pelvatix.supplychain.base.model.supply;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class DeliverBean implements Serializable, Parcelable {

    private String corporation;
    private String thirdCode2;
    private String actionTime;
    /**
     * Pins the JSON key to "isOpeningBalance", so it matches the name written here whatever Lombok
     * names the accessor.
     */
    @JsonProperty("isOpeningBalance")
    private String isOpeningBalance;
    /**
     * Pins the JSON key to "isActive" in the same way.
     */
    @JsonProperty("isActive")
    private String isActive;
    private String linkTel;
    private String parentID;
    private String orgTypeID;
    private String path;
    private String demandOrgID;
    private String orgCode;
    private String action;
    private String alias;
    private String hasChildOrg;
    private String thirdCode;
    private String modifyBy;
    private String charge;
    private String orgName;
    private String groupID;
    private String departmentID;
    private String parentOrgID;
    private String orgMnemonicCode;
    private String orgID;
    private String createBy;
    private String orgDuty;
    private String depth;
    private String createTime;
    private String orgTag;
    private String shopID;
    private String orgDesc;
    private String demandOrgName;
    private String businessMode;
    private String shopType;
    private String companyCode;
    /**
     * Child nodes of the same type, so Parcel writing, Parcel reading and Java serialization all
     * recurse through the whole subtree.
     */
    private List<DeliverBean> childs;

    /**
     * No-arg constructor, used by JSON mapping and direct creation; all fields start as null.
     */
    public DeliverBean() {
    }

    /**
     * Rebuilds a node from a Parcel, which stores values by position, not by name. Each read must
     * line up one-for-one with the writes in writeToParcel. If a field is added, removed or moved
     * in only one of the two methods, every later value is read into the wrong field.
     */
    protected DeliverBean(Parcel in) {
        this.corporation = in.readString();
        this.thirdCode2 = in.readString();
        this.actionTime = in.readString();
        this.isOpeningBalance = in.readString();
        this.isActive = in.readString();
        this.linkTel = in.readString();
        this.parentID = in.readString();
        this.orgTypeID = in.readString();
        this.path = in.readString();
        this.demandOrgID = in.readString();
        this.orgCode = in.readString();
        this.action = in.readString();
        this.alias = in.readString();
        this.hasChildOrg = in.readString();
        this.thirdCode = in.readString();
        this.modifyBy = in.readString();
        this.charge = in.readString();
        this.orgName = in.readString();
        this.groupID = in.readString();
        this.departmentID = in.readString();
        this.parentOrgID = in.readString();
        this.orgMnemonicCode = in.readString();
        this.orgID = in.readString();
        this.createBy = in.readString();
        this.orgDuty = in.readString();
        this.depth = in.readString();
        this.createTime = in.readString();
        this.orgTag = in.readString();
        this.shopID = in.readString();
        this.orgDesc = in.readString();
        this.demandOrgName = in.readString();
        this.businessMode = in.readString();
        this.shopType = in.readString();
        this.companyCode = in.readString();
        // Reads the child count written by writeTypedList and rebuilds each child through CREATOR.
        // CREATOR calls this constructor again, so the subtree is restored level by level. A null
        // list that was written comes back as null, not as an empty list.
        this.childs = in.createTypedArrayList(DeliverBean.CREATOR);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the Parcel holds only strings and nested nodes, with no file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.corporation);
        dest.writeString(this.thirdCode2);
        dest.writeString(this.actionTime);
        dest.writeString(this.isOpeningBalance);
        dest.writeString(this.isActive);
        dest.writeString(this.linkTel);
        dest.writeString(this.parentID);
        dest.writeString(this.orgTypeID);
        dest.writeString(this.path);
        dest.writeString(this.demandOrgID);
        dest.writeString(this.orgCode);
        dest.writeString(this.action);
        dest.writeString(this.alias);
        dest.writeString(this.hasChildOrg);
        dest.writeString(this.thirdCode);
        dest.writeString(this.modifyBy);
        dest.writeString(this.charge);
        dest.writeString(this.orgName);
        dest.writeString(this.groupID);
        dest.writeString(this.departmentID);
        dest.writeString(this.parentOrgID);
        dest.writeString(this.orgMnemonicCode);
        dest.writeString(this.orgID);
        dest.writeString(this.createBy);
        dest.writeString(this.orgDuty);
        dest.writeString(this.depth);
        dest.writeString(this.createTime);
        dest.writeString(this.orgTag);
        dest.writeString(this.shopID);
        dest.writeString(this.orgDesc);
        dest.writeString(this.demandOrgName);
        dest.writeString(this.businessMode);
        dest.writeString(this.shopType);
        dest.writeString(this.companyCode);
        // Writes the list size, then calls writeToParcel on each child, so the Parcel's size and
        // the recursion depth grow with the tree.
        dest.writeTypedList(this.childs);
    }

    /**
     * Android uses this creator to unparcel single nodes and arrays; the Parcel constructor also
     * relies on it for the children list.
     */
    public static final Parcelable.Creator<DeliverBean> CREATOR = new Parcelable.Creator<DeliverBean>() {
        @Override
        public DeliverBean createFromParcel(Parcel source) {
            return new DeliverBean(source);
        }

        @Override
        public DeliverBean[] newArray(int size) {
            return new DeliverBean[size];
        }
    };
}
