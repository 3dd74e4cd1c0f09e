/*
 * Event holding a list of purchase details; the list is stored as passed, not copied, and there is
 * no no-argument constructor.
 */
package com.pelvatix.supplychain.mendianbao.bean.event.update;

import com.pelvatix.supplychain.base.model.bill.PurchaseDetail;
import lombok.Data;

import java.util.List;

/**
 * 采购车明细更新事件。
 */
@Data
public class AddPurchaseDetail {
    private List<PurchaseDetail> details;

    public AddPurchaseDetail(List<PurchaseDetail> details) {
        this.details = details;
    }
}
