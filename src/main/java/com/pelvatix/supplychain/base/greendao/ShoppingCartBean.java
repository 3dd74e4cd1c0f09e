package com.pelvatix.supplychain.base.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class ShoppingCartBean {
    @Id(autoincrement = true)
    public Long keyID;
    private long goodsID;
    private long groupID;
    private long orgID;
    private String id;
    private double goodsNum;
    private String remark;
    private String templateID;
    private String templateName;

    @Generated(hash = 1835423013)
    public ShoppingCartBean(Long keyID, long goodsID, long groupID, long orgID,
            String id, double goodsNum, String remark, String templateID,
            String templateName) {
        this.keyID = keyID;
        this.goodsID = goodsID;
        this.groupID = groupID;
        this.orgID = orgID;
        this.id = id;
        this.goodsNum = goodsNum;
        this.remark = remark;
        this.templateID = templateID;
        this.templateName = templateName;
    }

    @Generated(hash = 677628974)
    public ShoppingCartBean() {
    }

    public Long getKeyID() {
        return this.keyID;
    }

    public void setKeyID(Long keyID) {
        this.keyID = keyID;
    }

    public long getGoodsID() {
        return this.goodsID;
    }

    public void setGoodsID(long goodsID) {
        this.goodsID = goodsID;
    }

    public long getGroupID() {
        return this.groupID;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    public long getOrgID() {
        return this.orgID;
    }

    public void setOrgID(long orgID) {
        this.orgID = orgID;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public double getGoodsNum() {
        return this.goodsNum;
    }

    public void setGoodsNum(double goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTemplateID() {
        return this.templateID;
    }

    public void setTemplateID(String templateID) {
        this.templateID = templateID;
    }

    public String getTemplateName() {
        return this.templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }
}
