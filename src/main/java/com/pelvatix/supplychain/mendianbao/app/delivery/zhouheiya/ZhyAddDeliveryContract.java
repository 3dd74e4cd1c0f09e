package com.pelvatix.supplychain.mendianbao.app.delivery.zhouheiya;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.mendianbao.model.delivery.DeliveryOrder;
import com.pelvatix.supplychain.mendianbao.model.delivery.DeliveryOrderGoods;
import com.pelvatix.supplychain.mendianbao.model.scrap.QueryDictionaryRes;

import java.util.List;

/**
 * Groups the view and presenter interfaces for the add-delivery screen so they are changed
 * together.
 */
public class ZhyAddDeliveryContract {
    /**
     * Calls the presenter makes on the screen; the screen is expected to run these on the UI
     * thread.
     */
    interface IZhyAddDeliveryView extends ILoadView {
        void showScanner();

        void showDatePicker();

        /**
         * Redraws a single row, so the rest of the list keeps its state.
         */
        void notifyGoodsChanged(int position,DeliveryOrderGoods datum);

        void showEmpty();

        void showCommitResult(String content, boolean isSuccess);

        /**
         * The needRefresh flag lets the caller choose whether the whole list is redrawn.
         */
        void showGoodsList(List<DeliveryOrderGoods> discounts, boolean needRefresh);

        void dismissDialog();

        void showMessage(String message);

        void clearInput();

        void showDate(String date);

        void refresh();

        void showDeliveryOrder(DeliveryOrder order);

        void showDictionaries(List<QueryDictionaryRes.Dictionary> result);

        void showBottomDialog();

        void showEditDialog();

        void update();
    }

    /**
     * Work the screen hands to the presenter: goods editing, filtering, committing and rejecting.
     */
    interface IZhyAddDeliveryPresenter extends IPresenter<IZhyAddDeliveryView> {

        void filterGoods(String filter);

        void searchGoods(String keyword);

        void commitDelivery(String date, String remark);

        /**
         * Swaps in the selected goods; clearFilter says whether the current filter is dropped
         * first.
         */
        void refreshGoods(List<DeliveryOrderGoods> selected,boolean clearFilter);

        void addGoods(DeliveryOrderGoods newItem);

        void initData();

        DeliveryOrder getDeliveryOrder();

        void setAllChecked(boolean allChecked);

        void batchAdd();

        void loadGoods();

        void updateGoodsRemark(String batchNumber, String remark);

        /**
         * Sets a row's count directly to the given value.
         */
        void updateGoodsCount(DeliveryOrderGoods datum, int count);

        void addAllGoods(List<DeliveryOrderGoods> selected);

        void reject();

        String getRemark();
    }
}
