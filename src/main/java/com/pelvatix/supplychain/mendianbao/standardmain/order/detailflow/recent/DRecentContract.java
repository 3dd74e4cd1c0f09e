/*
 * Declares the presenter and view contract for the recent-goods list. The presenter can be asked
 * to reload. The view shows rows or one of two empty states, and reports whether loading may run.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.detailflow.recent;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.mendianbao.model.BillDetail;

import java.util.List;

interface DRecentContract {

    interface IRecentPresenter extends IPresenter<IRecentView> {

        void reload();
    }

    interface IRecentView extends ILoadView {

        void showEmpty(boolean isDelivery);

        boolean isEditable();

        void showList(List<BillDetail> records);
    }

}
