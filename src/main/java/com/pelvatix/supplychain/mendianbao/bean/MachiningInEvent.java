/*
 * Pairs one voucher detail record with a list of added voucher detail lines; both start null and
 * are stored and returned as given, with no copying.
 */
package com.pelvatix.supplychain.mendianbao.bean;

import com.pelvatix.supplychain.mendianbao.model.AddVoucherDetail;
import com.pelvatix.supplychain.mendianbao.model.VoucherItemDetail;

import java.util.List;

public class MachiningInEvent {
    private VoucherItemDetail.RecordBean details;
    private List<AddVoucherDetail> list;

    public VoucherItemDetail.RecordBean getDetails() {
        return details;
    }

    public void setDetails(VoucherItemDetail.RecordBean details) {
        this.details = details;
    }

    public List<AddVoucherDetail> getList() {
        return list;
    }

    public void setList(List<AddVoucherDetail> list) {
        this.list = list;
    }
}
