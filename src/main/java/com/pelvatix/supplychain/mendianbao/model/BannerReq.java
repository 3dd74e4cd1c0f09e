/*
 * Request body whose groupID and orgID are filled from UserConfig at construction, with code,
 * source and text left null for the caller to set.
 */
package com.pelvatix.supplychain.mendianbao.model;

import com.pelvatix.supplychain.base.config.UserConfig;

/**
 * 获取广告轮播图
 */

public class BannerReq {
    private long groupID;
    private long orgID;
    private String code;
    private String source;
    private String text;

    public BannerReq() {
        // Read once when the object is created. Later changes in UserConfig do not reach an
        // existing instance unless setGroupID or setOrgID is called.
        this.groupID = UserConfig.getGroupID();
        this.orgID = UserConfig.getOrgID();
    }

    public String getCode() {
        return code;
    }

    public long getGroupID() {
        return groupID;
    }

    public long getOrgID() {
        return orgID;
    }

    public String getSource() {
        return source;
    }

    public String getText() {
        return text;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    public void setOrgID(long orgID) {
        this.orgID = orgID;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setText(String text) {
        this.text = text;
    }
}
