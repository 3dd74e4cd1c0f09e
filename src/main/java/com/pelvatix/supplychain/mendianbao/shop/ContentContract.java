/*
 * Pairs a shop scene's content view with its presenter. The presenter drives the view through
 * these show calls. Each data-card call adds one card, and showToolsEnd follows the last one.
 */
package com.pelvatix.supplychain.mendianbao.shop;

import com.pelvatix.supplychain.base.BaseContract;
import com.pelvatix.supplychain.base.greendao.TodoBean;
import com.pelvatix.supplychain.base.model.template.PurchaseTemplate;
import com.pelvatix.supplychain.mendianbao.model.ActionBean;

import java.util.List;

/**
 * The content of one scene of the shop home page and its presenter: the scene's quick actions,
 * today's delivery templates, its to-do list and its data cards.
 */
interface ContentContract {

    /**
     * Adds nothing to BaseContract.IPresenter. ContentFragment calls the concrete ContentPresenter
     * directly.
     */
    interface IContentPresenter extends BaseContract.IPresenter {
    }

    interface IContentView extends BaseContract.IView<IContentPresenter> {

        void showActions(List<ActionBean> actions);

        /**
         * Hidden when the shop does not order by delivery schedule.
         */
        void showDeliveryTemplates(boolean visible, List<PurchaseTemplate> templates);

        /**
         * hasCompleted decides whether the "show all" checkbox appears. tasks is the list to show
         * as given.
         */
        void showTasks(List<TodoBean> tasks, boolean hasCompleted, boolean showAll);

        void showCustomer();

        void showCustomerIncrease();

        void showCustomerConsume();

        void showSaleAmount();

        void showFoodTop();

        void showTopN();

        void showYingkuiAnalysis();

        /**
         * Called after the last data card of the scene.
         */
        void showToolsEnd();
    }
}
