/*
 * Pairs the transaction list screen with its presenter: the view adds showList to ILoadView's
 * loading calls, and the presenter adds nothing to IPresenter beyond binding to that view type.
 */
package com.pelvatix.supplychain.mendianbao.app.personal.sale.transaction;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.mendianbao.model.sale.SaleTransaction;

import java.util.List;

/**
 * 销售记录
 */
public interface SaleTransactionListContract {

    interface ISaleTransactionListView extends ILoadView {
        void showList(List<SaleTransaction> list);
    }

    interface ISaleTransactionListPresenter extends IPresenter<ISaleTransactionListView> {

    }
}
