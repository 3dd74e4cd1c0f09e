/*
 * Wraps a list of UserOrg records; the getter returns the stored list itself, which is null until
 * setRecords is called.
 */
package com.pelvatix.supplychain.mendianbao.model.distribution;

import com.pelvatix.supplychain.base.model.user.UserOrg;

import java.util.List;

public class DistributionVoice {
    private List<UserOrg> records;

    public List<UserOrg> getRecords() {
        return records;
    }

    public void setRecords(List<UserOrg> records) {
        this.records = records;
    }
}
