/*
 * Wraps StandardMain2Presenter for the standard main screen. register builds an inner view that
 * forwards each callback to this screen's view, renaming onUserLoaded to onUserReady and
 * showQrcodeTicket to showQrCode. register must run before start, loadUserData or loadWxQrcode,
 * since all three use the presenter it creates.
 */
package com.pelvatix.supplychain.mendianbao.standardmain;

import androidx.lifecycle.LifecycleOwner;

import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.mendianbao.standardmain2.StandardMain2Contract;
import com.pelvatix.supplychain.mendianbao.standardmain2.StandardMain2Presenter;

/**
 * The presenter of the standard main screen: the user loading and the WeChat QR code prompt of
 * StandardMain2Presenter, reported to this screen's view.
 */
public class StandardMainPresenter {
    /**
     * Null until register is called.
     */
    private StandardMain2Presenter presenter;

    private StandardMainPresenter() {
    }

    public static StandardMainPresenter create() {
        return new StandardMainPresenter();
    }

    public void register(StandardMainContract.IStandardMainView view) {
        // Each call replaces the earlier inner presenter with a new one bound to the given view.
        presenter = StandardMain2Presenter.newInstance(new StandardMain2Contract.IStandardMain2View() {
            @Override
            public void onUserLoaded() {
                view.onUserReady();
            }

            @Override
            public void showQrcodeTicket(String ticket) {
                view.showQrCode(ticket);
            }

            @Override
            public void showLoading() {
                view.showLoading();
            }

            @Override
            public void hideLoading() {
                view.hideLoading();
            }

            @Override
            public void showDialog(UseCaseException e) {
                view.showDialog(e);
            }

            @Override
            public void showToast(String msg) {
                view.showToast(msg);
            }

            @Override
            public LifecycleOwner getOwner() {
                // Passes on the view's lifecycle owner, so the inner presenter's work is tied to
                // this screen's lifecycle.
                return view.getOwner();
            }

            @Override
            public boolean isActive() {
                return view.isActive();
            }
        });
    }

    public void start() {
        presenter.start();
    }

    public void loadUserData(boolean needLoading) {
        // needLoading is passed through unchanged.
        presenter.loadUser(needLoading);
    }

    public void loadWxQrcode() {
        // This is the same loadHomeData call that RootActivity makes after the user loads.
        presenter.loadHomeData();
    }
}
