/*
 * Pairs the inventory task screen with its presenter: the view supplies the batch id and receives
 * the loaded task or the delete confirmation, while the presenter interface adds nothing of its
 * own.
 */
package com.pelvatix.supplychain.mendianbao.ris.inventory.task;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.mendianbao.bean.ris.RisInventoryTaskResp;

public interface RisInvTaskContract {
    interface IRisInventoryPresenter extends IPresenter<IRisInventoryView> {

    }

    interface IRisInventoryView extends ILoadView {
        void showTask(RisInventoryTaskResp resp);

        void onDeleteSuccess();

        String getBatchId();
    }
}
