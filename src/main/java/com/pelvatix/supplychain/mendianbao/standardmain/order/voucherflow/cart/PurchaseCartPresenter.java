/*
 * Presenter for the purchase cart screen. It holds the registered view, and submitBills passes the
 * bill id and supply type straight back to the view's showBillSubmitted.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.voucherflow.cart;

public class PurchaseCartPresenter implements PurchaseCartContract.IPurchaseCartPresenter {

    private PurchaseCartContract.IPurchaseCartView view;

    private PurchaseCartPresenter(){

    }

    /**
     * Use this factory rather than the private constructor. It registers the view before
     * returning, so submitBills has a view to call.
     */
    public static PurchaseCartPresenter create(PurchaseCartContract.IPurchaseCartView view){
        PurchaseCartPresenter purchaseCartPresenter = new PurchaseCartPresenter();
        purchaseCartPresenter.register(view);
        return purchaseCartPresenter;
    }

    @Override
    public void start() {

    }

    @Override
    public void submitBills(String billId, int supplyType) {
        view.showBillSubmitted(billId,supplyType);
    }

    @Override
    public void register(PurchaseCartContract.IPurchaseCartView view) {
        this.view = view;
    }
}
