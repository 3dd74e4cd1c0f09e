package com.pelvatix.supplychain.mendianbao.app.personal;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;

/**
 * Contract between the screen and its presenter.
 */
public interface CheckStoreContract {

    interface ICheckStoreView extends ILoadView {
        void onSwitchSuccess();
        void showStoreGroups(Object arg0);
    }

    interface ICheckStorePresenter extends IPresenter<ICheckStoreView> {

    }
}
