/*
 * Wraps one DistributionOrderBillDetailRes.BillDetail, which is the nested response type and not
 * the model BillDetail used elsewhere. The constructor and setter store it, and the getter returns
 * the same reference.
 */
package com.pelvatix.supplychain.mendianbao.bean.event.update;

import com.pelvatix.supplychain.mendianbao.model.distribution.DistributionOrderBillDetailRes;

public class UpdateDistributionGoodEvent {
    private DistributionOrderBillDetailRes.BillDetail billDetail;

    public UpdateDistributionGoodEvent(DistributionOrderBillDetailRes.BillDetail billDetail) {
        this.billDetail = billDetail;
    }

    public DistributionOrderBillDetailRes.BillDetail getBillDetail() {
        return billDetail;
    }

    public void setBillDetail(DistributionOrderBillDetailRes.BillDetail billDetail) {
        this.billDetail = billDetail;
    }
}
