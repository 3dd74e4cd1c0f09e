/*
 * Contract pairing the add-stocktaking view, which shows check items and submit results, with its
 * presenter.
 */
package com.pelvatix.supplychain.mendianbao.ris.inventory.add;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.model.InventoryTypeBean;

public interface RisInventoryAddContract {

    interface IRisInventoryPresenter extends IPresenter<IRisInventoryView> {

    }

    interface IRisInventoryView extends ILoadView {

        void onSubmitSuccess(String id);

        void showCheckItems(InventoryTypeBean item);
    }

}
