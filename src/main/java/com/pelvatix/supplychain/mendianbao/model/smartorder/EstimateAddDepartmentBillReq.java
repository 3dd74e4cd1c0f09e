/*
 * Request that pairs one Bill with its detail rows and a groupID. The rows reuse the
 * SuggestBillNumsByTemplate type nested in SuggestBillNumsByTemplatesRes, so suggestions in that
 * shape can be sent back as bill details without conversion.
 */
package com.pelvatix.supplychain.mendianbao.model.smartorder;

import com.pelvatix.supplychain.mendianbao.model.Bill;

import java.util.List;

public class EstimateAddDepartmentBillReq {
    private Bill bill;
    private List<SuggestBillNumsByTemplatesRes.SuggestBillNumsByTemplate> details;
    private long groupID;

    public Bill getBill() {
        return bill;
    }

    public List<SuggestBillNumsByTemplatesRes.SuggestBillNumsByTemplate> getDetails() {
        return details;
    }

    public long getGroupID() {
        return groupID;
    }

    public void setBill(Bill bill) {
        this.bill = bill;
    }

    public void setDetails(List<SuggestBillNumsByTemplatesRes.SuggestBillNumsByTemplate> details) {
        this.details = details;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }
}
