/*
 * Contract between the reject bill edit screen and its presenter. The view side receives results
 * (bill detail, reason list, submit outcome) and also exposes the user's input (remark, goods
 * rows, selected reason, annexes, bill id) for the presenter to read when it builds a request. The
 * presenter side adds nothing beyond IPresenter bound to this view.
 */
package com.pelvatix.supplychain.mendianbao.app.rejectbill.add;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.mendianbao.bean.rejectbill.RejectBillResp;
import com.pelvatix.supplychain.mendianbao.model.delivery.DeliveryOrderGoods;
import com.pelvatix.supplychain.mendianbao.model.scrap.QueryDictionaryRes;
import com.pelvatix.supplychain.mendianbao.model.voucher.AppendixData;

import java.util.List;

public interface RejectBillAddContract {

    interface IRisInventoryView extends ILoadView {
        String getRemark();

        void showBillDetail(RejectBillResp bill);

        void showReasons(List<QueryDictionaryRes.Dictionary> reasons);

        /**
         * addNew selects what the screen does after a successful submit.
         */
        void onSubmitSuccess(boolean addNew);

        List<DeliveryOrderGoods> getGoods();

        /**
         * In the screen shown here, this returns null when no reason has been set.
         */
        QueryDictionaryRes.Dictionary getSelectedReason();

        List<AppendixData.Info> getAnnexList();

        String getBillId();
    }

    interface IRisInventoryPresenter extends IPresenter<IRisInventoryView> {
    }
}
