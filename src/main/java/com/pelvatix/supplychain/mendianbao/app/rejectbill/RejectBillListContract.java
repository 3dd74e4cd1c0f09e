/*
 * Defines the contract between the reject-bill list page and its presenter. The view supplies the
 * date range and status filter for each query and receives each page with a load-more flag and the
 * server's total count.
 */
package com.pelvatix.supplychain.mendianbao.app.rejectbill;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.mendianbao.bean.rejectbill.RejectBillResp;

import java.util.List;

public interface RejectBillListContract {

    interface IRisInventoryPresenter extends IPresenter<IRisInventoryView> {
    }

    interface IRisInventoryView extends ILoadView {
        void updateList(List<RejectBillResp> infos, boolean isLoadMore, int totalCount);

        String getStartDate();

        String getEndDate();

        String getStatusFilter();
    }
}
