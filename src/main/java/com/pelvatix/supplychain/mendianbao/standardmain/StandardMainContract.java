/*
 * Declares the two callbacks the standard main screen receives: the user is ready, and there is a
 * QR code to show.
 */
package com.pelvatix.supplychain.mendianbao.standardmain;

import com.pelvatix.supplychain.base.ILoadView;

/**
 * The standard main screen: it shows its pages once the user is ready, and the WeChat QR code
 * prompt when there is one.
 */
public interface StandardMainContract {

    interface IStandardMainView extends ILoadView {
        void onUserReady();

        void showQrCode(String qr);
    }
}
