/*
 * Contract between the home sales card and its presenter. The view receives business detail,
 * target and gain-loss data and reports whether its equilibrium block is shown. The presenter is
 * told when that block is toggled and is given the actual revenue value the view found.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.widget.home.sale;

import com.pelvatix.supplychain.base.BaseContract;
import com.pelvatix.supplychain.base.bean.GainLossData;
import com.pelvatix.supplychain.mendianbao.model.manager.BusinessDetailResp;

public interface HomeWidgetSaleContract {
    interface IView extends BaseContract.IView<IPresenter> {

        void showBusinessDetail(BusinessDetailResp body);

        void showTarget(String planRevenue, String actualRevenue);

        void showGainLoss(GainLossData data);

        boolean isEquilibriumVisible();
    }

    interface IPresenter extends BaseContract.IPresenter {

        void onEquilibriumToggled();

        void onActualRevenue(String actualRevenue);
    }

}
