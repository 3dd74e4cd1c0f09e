/*
 * Links the org switcher's view with its presenter. The presenter filters by keyword and switches
 * the org, and the view redraws the groups or closes on success.
 */
package com.pelvatix.supplychain.mendianbao.app.personal;

import com.pelvatix.supplychain.base.greendao.ShopBean;
import com.pelvatix.supplychain.mendianbao.model.CheckStoreData;
import java.util.List;
import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;

/**
 * Contract between the screen and its presenter.
 */
public interface CheckStoreContract {

    interface ICheckStoreView extends ILoadView {
        void onSwitchSuccess();
        void showStoreGroups(List<CheckStoreData> groups);
    }

    interface ICheckStorePresenter extends IPresenter<ICheckStoreView> {
        void switchStore(ShopBean store);
        void search(String keyword);
    }
}
