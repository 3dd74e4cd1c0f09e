/*
 * Declares the contract for the order-dish screen. The presenter takes user actions and requests
 * for data. The main view receives results, errors and empty-selection notices, and gets loading
 * behaviour from ILoadView. A separate selection view shows dish groups and a selected count.
 * Because they are nested in one interface, the three roles are referred to together as
 * OrderDishContact.OrderDishPresenter, OrderDishView and DishSelectView.
 */
package com.pelvatix.supplychain.mendianbao.app.dishorder;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.mendianbao.bean.dishorder.ChildDishBean;
import com.pelvatix.supplychain.mendianbao.bean.dishorder.CostAllotRecordBean;
import com.pelvatix.supplychain.mendianbao.bean.dishorder.ParentDishBean;
import com.pelvatix.supplychain.mendianbao.model.HasDetailsResp;
import com.pelvatix.supplychain.mendianbao.model.scrap.QueryDictionaryRes;

import java.util.Date;
import java.util.List;

public interface OrderDishContact {

    interface OrderDishPresenter {
        /**
         * The presenter may report only to the view attached here, until another view (or null) is attached.
         */
        void attachView(OrderDishView view);
        void queryCostCards();
        void removeDish(ChildDishBean childDishBean);
        void release();
        void loadOrderTypes(boolean selectFirst);
        void submitOrder();
        void queryHasDetailDates();
        void showSelectedDishes();
        void setArriveDate(Date date);
        void selectOrderType(QueryDictionaryRes.Dictionary dictionary);

        /**
         * Expose the presenter's current dates so the view can read them, for example when showing
         * the date fields.
         */
        Date getOrderDate();
        Date getArriveDate();

    }

    /**
     * All results reach the screen through these callbacks, and only for the view most recently
     * passed to attachView.
     */
    interface OrderDishView extends ILoadView {
        void complete();
        void showError(UseCaseException e);
        void showSelectedDishes(List<ChildDishBean> list);
        void showAllotRecords(List<CostAllotRecordBean> list);
        void showBillDetails(List<HasDetailsResp> result);
        void showOrderTypes(List<QueryDictionaryRes.Dictionary> result);
        void showOrderType(QueryDictionaryRes.Dictionary orderType);
        void showNoDishSelected();
    }

    /**
     * Extends ILoadView like the main view, so it can show loading state separately while dishes
     * are being picked.
     */
    interface DishSelectView extends ILoadView {
        void showDishGroups(List<ParentDishBean> parentDishBeanList, List<List<ChildDishBean>> listChildDish);
        void clearSelection();
        void showSelectedCount(int selectedCount);
    }
}
