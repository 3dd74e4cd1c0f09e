/*
 * Pairs the rule screen with its presenter. The presenter's one input is loadDetail with a single
 * DeliveryCostRuleDetail. The view's one draw call, showItems, takes the flat list of
 * DeliveryCostItem rows, and loading feedback comes from ILoadView.
 */
package com.pelvatix.supplychain.mendianbao.app.orderpurchase.delivery;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.mendianbao.model.delivery.DeliveryCostRuleDetail;
import java.util.List;

/**
 * Contract between the screen and its presenter.
 */
public interface DeliveryCostRuleContract {

    interface IDeliveryCostRuleView extends ILoadView {
        void showItems(List<DeliveryCostItem> list);
    }

    interface IDeliveryCostRulePresenter extends IPresenter<IDeliveryCostRuleView> {
        void loadDetail(DeliveryCostRuleDetail item);
    }
}
