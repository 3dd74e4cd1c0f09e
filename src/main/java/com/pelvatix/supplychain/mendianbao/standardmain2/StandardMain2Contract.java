/*
 * Pairs a presenter interface, typed on its view through IPresenter, with a view interface that
 * adds two callbacks, onUserLoaded and showQrcodeTicket, to the loading contract of ILoadView.
 */
package com.pelvatix.supplychain.mendianbao.standardmain2;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;

/**
 * The root home screen and its presenter: the presenter loads the user and the WeChat QR code
 * prompt, the view shows its home content once the user is loaded.
 */
public interface StandardMain2Contract {

    interface IStandardMain2Presenter extends IPresenter<IStandardMain2View> {
        void loadHomeData();

        void loadUser(boolean needLoading);
    }

    interface IStandardMain2View extends ILoadView {
        void onUserLoaded();

        void showQrcodeTicket(String ticket);
    }
}
