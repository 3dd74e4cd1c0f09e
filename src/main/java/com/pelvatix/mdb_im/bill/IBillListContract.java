/*
 * Defines the bill-list screen contract: the presenter, bound to this view through IPresenter,
 * loads bills with getBillList, and the view displays them with showList.
 */
package com.pelvatix.mdb_im.bill;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.model.bill.BillListResp;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public interface IBillListContract {
    interface IBillListPresenter extends IPresenter<IBillListView> {
        void getBillList();
    }

    interface IBillListView extends ILoadView {
        /**
         * The list is nullable, so implementations must handle null as well as empty.
         */
        void showList(@Nullable List<? extends BillListResp> billList);
    }
}
