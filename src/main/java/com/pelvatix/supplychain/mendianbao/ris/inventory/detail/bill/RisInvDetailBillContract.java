/*
 * Pairs the bill-list screen with its presenter. The view supplies the batch id for the request
 * and receives that batch's bills to display.
 */
package com.pelvatix.supplychain.mendianbao.ris.inventory.detail.bill;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.mendianbao.bean.ris.RisInventoryDetailResp;

import java.util.List;

public interface RisInvDetailBillContract {

    interface IRisInventoryDetailView extends ILoadView {

        String getBatchId();

        void showList(List<RisInventoryDetailResp> details);
    }

    interface IRisInventoryDetailPresenter extends IPresenter<IRisInventoryDetailView> {

    }
}
