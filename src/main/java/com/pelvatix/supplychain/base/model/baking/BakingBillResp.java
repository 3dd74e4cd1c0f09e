/*
 * Extends the base response wrapper of purchase details with two extra values, the bill's creator
 * and its audit step. Both are kept as Strings, even though the samples are numeric.
 */
package com.pelvatix.supplychain.base.model.baking;

import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.http.BaseResp;
import com.pelvatix.supplychain.base.model.bill.PurchaseDetail;

public class BakingBillResp extends BaseResp<BaseData<PurchaseDetail>> {

    /**
     * billCreateBy : 110
     * auditStep : 2
     */

    private String billCreateBy;
    private String auditStep;

    public String getAuditStep() {
        return auditStep;
    }

    public String getBillCreateBy() {
        return billCreateBy;
    }

    public void setAuditStep(String auditStep) {
        this.auditStep = auditStep;
    }

    public void setBillCreateBy(String billCreateBy) {
        this.billCreateBy = billCreateBy;
    }

    @Override
    public String toString() {
        // Prints only the two fields declared here, not anything held by the BaseResp superclass.
        return "BakingBillResp(billCreateBy=" + this.getBillCreateBy() + ", auditStep=" + this.getAuditStep() + ")";
    }
}
