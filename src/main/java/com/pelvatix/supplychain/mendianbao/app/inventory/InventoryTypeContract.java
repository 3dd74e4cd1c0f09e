/*
 * The view gets only two callbacks, and the presenter interface is just IPresenter bound to this
 * view.
 */
package com.pelvatix.supplychain.mendianbao.app.inventory;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.mendianbao.bean.TemporaryInventoryBean;

import java.util.List;

/**
 * Contract between the inventory type screen and its presenter: the presenter checks the month's end date and offers the temporary inventories still open.
 */
public interface InventoryTypeContract {
    interface IInventoryTypeView extends ILoadView {
        /**
         * 月盘不可用
         */
        void disableMonthTab();

        /**
         * 显示未完成的临时盘点
         */
        void showTemporaryDialog(List<TemporaryInventoryBean> inventoryList, String endDate);
    }

    /**
     * Adds no methods of its own; the activity holds the concrete InventoryTypePresenter so it can
     * call removeInventory.
     */
    interface IInventoryTypePresenter extends IPresenter<IInventoryTypeView> {
    }
}
