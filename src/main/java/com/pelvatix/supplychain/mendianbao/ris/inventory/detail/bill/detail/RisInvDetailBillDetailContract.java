/*
 * Pairs the bill detail screen with its presenter. The view gives the bill id for the request and
 * receives the loaded bill together with its lines.
 */
package com.pelvatix.supplychain.mendianbao.ris.inventory.detail.bill.detail;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.mendianbao.bean.ris.RisInventoryDetailResp;

public interface RisInvDetailBillDetailContract {

    interface IRisInventoryView extends ILoadView {

        String getBillId();

        void showDetail(RisInventoryDetailResp details);
    }

    interface IRisInventoryPresenter extends IPresenter<IRisInventoryView> {

    }
}
