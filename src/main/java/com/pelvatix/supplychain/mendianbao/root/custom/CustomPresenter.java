/*
 * Presenter for the custom home view: create builds one and registers the view, and start only
 * clears a pending flag.
 */
package com.pelvatix.supplychain.mendianbao.root.custom;

public class CustomPresenter implements CustomContract.ICustomHomePresenter {

    private CustomContract.ICustomHomeView view;

    /**
     * True until the first start call; after that, start finds it false and does nothing.
     */
    private boolean pendingStart = true;

    public static CustomPresenter create(CustomContract.ICustomHomeView view) {
        CustomPresenter presenter = new CustomPresenter();
        presenter.register(view);
        return presenter;
    }

    @Override
    public void register(CustomContract.ICustomHomeView view) {
        this.view = view;
    }


    @Override
    public void start() {
        if (pendingStart) {

            pendingStart = false;
        }
    }

}
