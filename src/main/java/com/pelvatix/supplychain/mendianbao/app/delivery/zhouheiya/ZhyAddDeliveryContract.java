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
        void showRejectSuccess();

        void showAuditSuccess();

        /**
         * Redraws a single row, so the rest of the list keeps its state.
         */
        void notifyGoodsChanged(int position,DeliveryOrderGoods datum);

        void showEmpty();

        void showConfirmDialog(String message, boolean isEdit);

        /**
         * isSourceCode says whether the lines carry traceable source codes (decided by the first
         * line).
         */
        void showGoodsList(List<DeliveryOrderGoods> goodsList, boolean isSourceCode);

        void showDeleteSuccess();

        void showReasonAdded(String reason);

        void showAddSuccess();

        void showDate(String date);

        void refresh();

        void showDeliveryOrder(DeliveryOrder order);

        void showDictionaries(List<QueryDictionaryRes.Dictionary> result);

        void showUpdateSuccess();

        void add();

        void update();
    }

    /**
     * Work the screen hands to the presenter: loading the bill, goods editing, checking, adding,
     * updating, auditing, deleting and rejecting it.
     */
    interface IZhyAddDeliveryPresenter extends IPresenter<IZhyAddDeliveryView> {

        void loadDeliveryOrder(String billId);

        void addReason(String reason);

        void updateDelivery(String deliveryDate, String remark);

        /**
         * Checks the goods (the current list when null) before the bill goes out; isBatch is true
         * on the first pass, which asks before dropping zero-quantity lines, and false once the
         * user has agreed.
         */
        void checkGoods(List<DeliveryOrderGoods> goods,boolean isBatch);

        void deleteGoods(DeliveryOrderGoods goods);

        void initData();

        DeliveryOrder getDeliveryOrder();

        void commitDelivery(boolean isEdit);

        void deleteDelivery();

        void auditDelivery();

        void addDelivery(String deliveryDate, String remark);

        /**
         * Puts the goods in the row at the given position.
         */
        void updateGoods(DeliveryOrderGoods goods, int position);

        void addAllGoods(List<DeliveryOrderGoods> selected);

        void reject();

        String getSourceCodes();
    }
}
