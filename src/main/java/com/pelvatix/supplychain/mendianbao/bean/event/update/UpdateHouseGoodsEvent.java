/*
 * Pairs an AddVoucherDetail with an int position in public fields that callers read and overwrite
 * directly, since there are no accessors.
 */
package com.pelvatix.supplychain.mendianbao.bean.event.update;

import com.pelvatix.supplychain.mendianbao.model.AddVoucherDetail;

public class UpdateHouseGoodsEvent {

    public AddVoucherDetail mCurrentDetail;
    public int mPosition;

    public UpdateHouseGoodsEvent(AddVoucherDetail currentDetail, int position) {
        mCurrentDetail = currentDetail;
        mPosition = position;
    }
}
