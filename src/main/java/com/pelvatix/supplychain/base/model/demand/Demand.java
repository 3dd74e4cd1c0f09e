/*
 * Describes one organization node that can receive a demand, with identity, hierarchy, contact,
 * audit and third-party code fields, almost all held as plain strings, plus a list of DeliverBean
 * children. Instances are plain data: every accessor reads or writes its field directly, with no
 * validation, defaulting or copying. DemandGroup reads orgTypeID from each instance to pick a
 * group title and collects instances into its list. There, duplicates are judged by identity,
 * because equals is not overridden here.
 */
package com.pelvatix.supplychain.base.model.demand;

import com.pelvatix.supplychain.base.model.supply.DeliverBean;

import java.io.Serializable;
import java.util.List;

/**
 * Because the class implements Serializable, Java serialization of an instance succeeds only if
 * the childs list and every DeliverBean in it are serializable too; otherwise it throws
 * NotSerializableException.
 */
public class Demand implements Serializable {

    /**
     * Children are DeliverBean objects, not nested Demand instances, so the level below this node
     * has a different type from the node itself.
     */
    private List<DeliverBean> childs;

    private String shopID; // 门店
    private String orgID;
    private String demandOrgName; // 	需求部门名称
    private String demandOrgID; // 	所属需求部门
    private String orgMnemonicCode; // 	助记码
    /**
     * Flags and counts such as this one, isActive, isOpeningBalance and depth are kept as text;
     * nothing here parses them, so callers must compare strings.
     */
    private String hasChildOrg; // 	是否还有子节点
    private String createTime; // 	创建时间
    private String createBy; // 	创建人
    private String modifyBy; // 	修改人
    private String orgName;
    private String orgCode;
    /**
     * Both parentOrgID and parentID are stored, and no code in this class links them or checks one
     * against the other.
     */
    private String parentOrgID; // 父节点标识
    private String parentID;
    private String linkTel;
    private String isActive;
    /**
     * Nothing in this class fills action or actionTime automatically; they change only through
     * their setters.
     */
    private String actionTime;
    private String action;
    private String charge;
    private String alias;
    /**
     * DemandGroup switches on this value: "0" and "8" give the same title, "1", "14" and "9" each
     * give their own, and any other value gives an empty title. A null value throws
     * NullPointerException there.
     */
    private String orgTypeID;
    private String isOpeningBalance;
    private String orgDuty;
    private String depth;
    private String path;
    private String departmentID;
    private String orgTag;
    private String groupID; // 集团ID
    private String orgDesc;
    private String thirdCode;
    private String thirdCode2;

    public String getAction() {
        return action;
    }

    public String getActionTime() {
        return actionTime;
    }

    public String getAlias() {
        return alias;
    }

    public String getCharge() {
        return charge;
    }

    /**
     * Returns the stored list itself, so any change a caller makes to it changes this object; it
     * is null until setChilds is called.
     */
    public List<DeliverBean> getChilds() {
        return childs;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getCreateTime() {
        return createTime;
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

    public String getGroupID() {
        return groupID;
    }

    public String getHasChildOrg() {
        return hasChildOrg;
    }

    public String getIsActive() {
        return isActive;
    }

    public String getIsOpeningBalance() {
        return isOpeningBalance;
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

    public String getOrgID() {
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

    public String getOrgTypeID() {
        return orgTypeID;
    }

    public String getParentID() {
        return parentID;
    }

    public String getParentOrgID() {
        return parentOrgID;
    }

    public String getPath() {
        return path;
    }

    public String getShopID() {
        return shopID;
    }

    public String getThirdCode() {
        return thirdCode;
    }

    public String getThirdCode2() {
        return thirdCode2;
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

    public void setCharge(String charge) {
        this.charge = charge;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later edits to that list show
     * through getChilds and toString.
     */
    public void setChilds(List<DeliverBean> childs) {
        this.childs = childs;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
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

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setHasChildOrg(String hasChildOrg) {
        this.hasChildOrg = hasChildOrg;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public void setIsOpeningBalance(String isOpeningBalance) {
        this.isOpeningBalance = isOpeningBalance;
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

    public void setOrgID(String orgID) {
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

    public void setOrgTypeID(String orgTypeID) {
        this.orgTypeID = orgTypeID;
    }

    public void setParentID(String parentID) {
        this.parentID = parentID;
    }

    public void setParentOrgID(String parentOrgID) {
        this.parentOrgID = parentOrgID;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setShopID(String shopID) {
        this.shopID = shopID;
    }

    public void setThirdCode(String thirdCode) {
        this.thirdCode = thirdCode;
    }

    public void setThirdCode2(String thirdCode2) {
        this.thirdCode2 = thirdCode2;
    }

    /**
     * No equals or hashCode override accompanies this, so two Demand objects with identical fields
     * are still distinct in lists and sets.
     */
    @Override
    public String toString() {
        // Lists the fields in an order different from their declarations and appends childs last,
        // expanding each DeliverBean through its own toString. A large childs list therefore makes
        // this string long.
        return "Demand(thirdCode2=" + getThirdCode2() + ", actionTime=" + getActionTime() + ", isOpeningBalance=" + getIsOpeningBalance() + ", isActive=" + getIsActive() + ", linkTel=" + getLinkTel() + ", parentID=" + getParentID() + ", orgTypeID=" + getOrgTypeID() + ", path=" + getPath() + ", demandOrgID=" + getDemandOrgID() + ", orgCode=" + getOrgCode() + ", action=" + getAction() + ", alias=" + getAlias() + ", hasChildOrg=" + getHasChildOrg() + ", thirdCode=" + getThirdCode() + ", modifyBy=" + getModifyBy() + ", charge=" + getCharge() + ", orgName=" + getOrgName() + ", groupID=" + getGroupID() + ", departmentID=" + getDepartmentID() + ", parentOrgID=" + getParentOrgID() + ", orgMnemonicCode=" + getOrgMnemonicCode() + ", orgID=" + getOrgID() + ", createBy=" + getCreateBy() + ", orgDuty=" + getOrgDuty() + ", depth=" + getDepth() + ", createTime=" + getCreateTime() + ", orgTag=" + getOrgTag() + ", shopID=" + getShopID() + ", orgDesc=" + getOrgDesc() + ", demandOrgName=" + getDemandOrgName() + ", childs=" + getChilds() + ")";
    }
}
