/*
 * Extends TmsBaseReq with a carrier company id and a group id. Both are primitive longs that read
 * as 0 until set, alongside the inherited boxed distribution values.
 */
package com.pelvatix.supplychain.mendianbao.model.tms;

public class TmsDriverListReq extends TmsBaseReq {

    private long carrierCompanyId;
    private long groupId;

    public long getCarrierCompanyId() {
        return carrierCompanyId;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setCarrierCompanyId(long carrierCompanyId) {
        this.carrierCompanyId = carrierCompanyId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }
}
