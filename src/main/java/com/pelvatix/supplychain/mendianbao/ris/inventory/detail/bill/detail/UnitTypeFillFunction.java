/*
 * Copies the bill's unit type onto each detail line of a loaded bill record. It changes the lines
 * in place and returns the same record, so every goods row carries the bill-level unit type.
 */
package com.pelvatix.supplychain.mendianbao.ris.inventory.detail.bill.detail;

import com.pelvatix.supplychain.mendianbao.bean.ris.BillInfoBean;
import com.pelvatix.supplychain.mendianbao.bean.ris.RisInventoryDetailResp;
import com.pelvatix.supplychain.mendianbao.model.HttpRecord;
import com.pelvatix.supplychain.mendianbao.model.InventoryDetail;
import com.pelvatix.supplychain.util.CommonUitls;

import io.reactivex.functions.Function;

import java.util.List;

public final class UnitTypeFillFunction implements Function<HttpRecord<RisInventoryDetailResp>, HttpRecord<RisInventoryDetailResp>> {

    public static final UnitTypeFillFunction INSTANCE = new UnitTypeFillFunction();

    private UnitTypeFillFunction() {
    }

    @Override
    public HttpRecord<RisInventoryDetailResp> apply(HttpRecord<RisInventoryDetailResp> resp) throws Exception {
        BillInfoBean bill = resp.getRecord().getBill();
        List<InventoryDetail> details = resp.getRecord().getDetails();
        // When there are no lines or no bill, the record passes through unchanged.
        if (CommonUitls.isCollectionEmpty(details) || bill == null) {
            return resp;
        }
        for (InventoryDetail detail : details) {
            detail.setUnitType(bill.getUnitType());
        }
        return resp;
    }
}
