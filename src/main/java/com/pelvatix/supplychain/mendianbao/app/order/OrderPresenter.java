/*
 * Asks the registered view to show its orders once: the first start after register sets shown and
 * calls showOrders, and every other start does nothing.
 */
package com.pelvatix.supplychain.mendianbao.app.order;

/**
 * Presenter of the order list screen: the tabs are built once, on the first start.
 */
public class OrderPresenter implements OrderContract.IOrderPresenter {

    private OrderContract.IOrderView view;
    private boolean shown;

    public static OrderPresenter newInstance() {
        return new OrderPresenter();
    }

    @Override
    public void register(OrderContract.IOrderView view) {
        this.view = view;
    }

    @Override
    public void start() {
        if (!shown && view != null) {
            shown = true;
            view.showOrders();
        }
    }
}
