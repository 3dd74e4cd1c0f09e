/*
 * Pairs the change-supplier screen's view and presenter: the presenter loads, filters and changes
 * suppliers for a billboard detail line, and the view shows the supplier lists and the applied
 * change.
 */
package com.pelvatix.supplychain.mendianbao.app.distribution.billboard;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.model.supply.ShopSupply;
import com.pelvatix.supplychain.mendianbao.model.distribution.BillBoardDetail;

import java.util.List;

public class ChangeSupplyContract {
    interface IChangeSupplyView extends ILoadView {
        void showSuppliers(List<ShopSupply> supplierList);

        /**
         * Receives the same agentRules value that was passed to changeSupplier, once the request
         * succeeds.
         */
        void showChangedSupplier(ShopSupply supply, int agentRules);
    }

    interface IChangeSupplyPresenter extends IPresenter<IChangeSupplyView> {
        void loadSuppliers();

        void changeSupplier(ShopSupply supply, BillBoardDetail detail, int agentRules);

        void filterSuppliers(Long orgId, String ord, String distributionType);
    }
}
