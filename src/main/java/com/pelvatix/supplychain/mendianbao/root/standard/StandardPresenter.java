/*
 * Presenter for the standard home view: create builds one and registers the view, and start only
 * clears a pending flag once.
 */
package com.pelvatix.supplychain.mendianbao.root.standard;

public class StandardPresenter implements StandardContract.IStandardHomePresenter {

    private StandardContract.IStandardHomeView view;

    /**
     * True until the first start call; later calls find it false and do nothing further.
     */
    private boolean pendingStart = true;

    public static StandardPresenter create(StandardContract.IStandardHomeView view) {
        StandardPresenter presenter = new StandardPresenter();
        presenter.register(view);
        return presenter;
    }

    @Override
    public void register(StandardContract.IStandardHomeView view) {
        this.view = view;
    }


    @Override
    public void start() {
        if (pendingStart) {

            pendingStart = false;
        }
    }

}
