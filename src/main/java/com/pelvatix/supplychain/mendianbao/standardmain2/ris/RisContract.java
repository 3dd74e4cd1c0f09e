/*
 * Pairs the report screen's view and presenter types: the view adds showUserInfo to ILoadView, and
 * the presenter adds nothing beyond IPresenter.
 */
package com.pelvatix.supplychain.mendianbao.standardmain2.ris;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.greendao.UserBean;

public interface RisContract {

    public interface IRisView extends ILoadView {
        void showUserInfo(UserBean userInfo);
    }

    public interface IRisPresenter extends IPresenter<IRisView> {
    }
}
