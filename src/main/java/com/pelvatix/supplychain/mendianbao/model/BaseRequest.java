/*
 * Base holder whose groupId is taken from UserConfig when an instance is created and can be
 * overwritten through its setter.
 */
package com.pelvatix.supplychain.mendianbao.model;

import com.pelvatix.supplychain.base.config.UserConfig;

public class BaseRequest {
    private long groupId = UserConfig.getGroupID();

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }
}
