/*
 * Carries an optional VoucherListReq and an int type for refreshing a voucher list. The four
 * constructors cover no values, the type only, the request only, or both.
 */
package com.pelvatix.supplychain.mendianbao.bean.event.refresh;

import com.pelvatix.supplychain.mendianbao.model.VoucherListReq;

/**
 * 用来刷新采购单列表的event
 */
public class RefreshVoucherList {

    /**
     * Null unless a constructor that takes a request, or setReq, sets it.
     */
    private VoucherListReq req;

    /**
     * Stays -1 for the no-arg and request-only constructors; for example, new
     * RefreshVoucherList(req) keeps type at -1 with req set.
     */
    private int type = -1;

    public RefreshVoucherList() {
    }

    public RefreshVoucherList(int type) {
        this.type = type;
    }

    public RefreshVoucherList(VoucherListReq req) {
        this.req = req;
    }

    public RefreshVoucherList(VoucherListReq req, int type) {
        this.req = req;
        this.type = type;
    }

    public VoucherListReq getReq() {
        return req;
    }

    public int getType() {
        return type;
    }

    public void setReq(VoucherListReq req) {
        this.req = req;
    }

    public void setType(int type) {
        this.type = type;
    }
}
