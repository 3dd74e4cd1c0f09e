/*
 * Pairs the batch list screen with its presenter. The view supplies the four filter values used in
 * each request and receives pages through showBatches, where isAppend marks pages after the first
 * and total is the server's count.
 */
package com.pelvatix.supplychain.mendianbao.ris.inventory;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.mendianbao.bean.ris.BatchInfoBean;

import java.util.List;

public interface RisInventoryBatchContract {

    interface IRisInventoryView extends ILoadView {
        String getStartDate();

        String getEndDate();

        String getAuditStatus();

        String getInventoryType();

        void showBatches(List<BatchInfoBean> batches, boolean isAppend, int total);
    }

    interface IRisInventoryPresenter extends IPresenter<RisInventoryBatchContract.IRisInventoryView> {

    }
}
