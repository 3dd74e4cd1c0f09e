/*
 * Pairs a view that shows a list of DeliverBean entries with a presenter that loads them, either
 * all at once or for one org id, and answers through showDelivers.
 */
package com.pelvatix.supplychain.mendianbao.app.scancode.scantransfer;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.model.supply.DeliverBean;
import java.util.List;

/**
 * Contract between the screen and its presenter.
 */
public interface HouseUseContract {

    interface IHouseUseView extends ILoadView {
        void showDelivers(List<DeliverBean> deliverBeans);
    }

    interface IHouseUsePresenter extends IPresenter<IHouseUseView> {
        void loadAll();
        void loadByOrg(long orgId);
    }
}
