/*
 * Package-private contract that pairs HomePresenter with the home screen. The view drives the
 * presenter through its load, refresh and query calls, and the presenter answers only through the
 * HomeView show methods and whatever ILoadView adds.
 */
package com.pelvatix.supplychain.mendianbao;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.model.template.PurchaseTemplate;
import com.pelvatix.supplychain.mendianbao.bean.ModuleBean;

import java.util.List;

/**
 * The contract between the SCM home screen and its presenter: the presenter loads the user's
 * modules, the home summary and today's ordering warning, the view shows them.
 */
interface HomeContract {

    interface HomePresenter extends IPresenter<HomeView> {

        void loadTopModules();

        void loadBottomModules();

        void refreshHomeSum();

        void queryOrderWarn();

        /**
         * Called when a module is tapped by a user without the right to use the app.
         */
        void handleNoRight();
    }

    interface HomeView extends ILoadView {

        void showTipsDialog(String title, String msg);

        void showSummary();

        void showOrderWarn(boolean visible, List<PurchaseTemplate> purchaseDates);

        void showOrgName();

        void showTopModules(List<ModuleBean> moduleBeans);

        void showBottomModules(List<ModuleBean> moduleBeans);
    }
}
