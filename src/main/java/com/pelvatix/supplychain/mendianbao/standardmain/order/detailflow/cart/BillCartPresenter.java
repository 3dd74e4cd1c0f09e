/*
 * Presenter that keeps one cart view and, when a bill is committed, hands that same bill straight
 * back to the view. create builds the presenter and registers the view in one step, so commitBill
 * is never called before a view is set.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.detailflow.cart;

import com.pelvatix.supplychain.mendianbao.model.Bill;

public class BillCartPresenter implements BillCartContract.IBillCartPresenter {

    private BillCartContract.IBillCartView view;

    public static BillCartPresenter create(BillCartContract.IBillCartView activity) {
        BillCartPresenter presenter = new BillCartPresenter();
        presenter.register(activity);
        return presenter;
    }

    @Override
    public void register(BillCartContract.IBillCartView view) {
        this.view = view;
    }

    @Override
    public void start() {

    }

    @Override
    public void commitBill(Bill bill) {
            view.onBillCommitted(bill);
    }
}
