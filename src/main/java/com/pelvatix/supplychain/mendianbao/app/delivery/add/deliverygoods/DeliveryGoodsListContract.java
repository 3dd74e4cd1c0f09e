/*
 * Pairs the goods list screen with its presenter: the presenter adds nothing to the base contract,
 * and the view, beyond loading state, shows org lists and goods lists.
 */
package com.pelvatix.supplychain.mendianbao.app.delivery.add.deliverygoods;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.model.user.UserOrg;
import com.pelvatix.supplychain.mendianbao.model.delivery.DeliveryGoods;

import java.util.List;

public interface DeliveryGoodsListContract {
    interface IDeliveryGoodsListPresenter extends IPresenter<IDeliveryGoodsListView> {

    }

    interface IDeliveryGoodsListView extends ILoadView {
        void showOrgs(List<UserOrg> orgList);

        void showGoods(List<DeliveryGoods> goodsList);
    }
}
