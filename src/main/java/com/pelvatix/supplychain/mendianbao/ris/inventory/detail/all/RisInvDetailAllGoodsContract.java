/*
 * Declares the view and presenter roles for the all-goods inventory detail list: the presenter
 * reads the inventory ID from the view and pushes the loaded rows back through showList.
 */
package com.pelvatix.supplychain.mendianbao.ris.inventory.detail.all;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.mendianbao.model.InventoryDetail;

import java.util.List;

public interface RisInvDetailAllGoodsContract {

    interface IRisInventoryDetailView extends ILoadView {
        String getInventoryId();

        void showList(List<InventoryDetail> list);
    }

    interface IRisInventoryDetailPresenter extends IPresenter<IRisInventoryDetailView> {
    }

}
