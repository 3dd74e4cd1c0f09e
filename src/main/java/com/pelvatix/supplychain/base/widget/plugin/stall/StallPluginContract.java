/*
 * Pairs a stall view and presenter: loadShopStall fetches UserOrg rows for showList, while the
 * loading and error calls come from ILoadView.
 */
package com.pelvatix.supplychain.base.widget.plugin.stall;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.model.user.UserOrg;

import java.util.List;

public interface StallPluginContract {
    interface IStallView extends ILoadView {
        void showList(List<UserOrg> stallList);
    }

    interface IStallPresenter extends IPresenter<IStallView> {
        void loadShopStall();
    }
}
