package com.pelvatix.supplychain.mendianbao.app.purdclist.detail;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.model.PurchaseBill;
import com.pelvatix.supplychain.base.model.bill.PurchaseDetail;
import com.pelvatix.supplychain.base.model.goods.Goods;

import java.util.Collection;
import java.util.List;

/**
 * Package-private MVP contract pairing the purchase detail view with its presenter.
 */
interface PurDcDetailContract {

    interface IPurDcDetailView extends ILoadView {

        void showGoodsList(List<PurchaseDetail> goodsList);

        /**
         * Shows a dialog listing the given details together with a message.
         */
        void showDialog(List<PurchaseDetail> lstDirty, String msg);

        void dismissDialog();

        void showDeleteDialog();

        void showApprovalDialog();

        void showEmptyView();

        void hideEditButton();

        void finishPage();

        void showActionButtons();

        void showPurchase(PurchaseBill purchase);
    }

    interface IPurDcDetailPresenter extends IPresenter<IPurDcDetailView> {

        /**
         * Loads a bill by ID; the other actions take no ID, so they act on whatever bill the
         * presenter last holds.
         */
        void loadPurchase(String billID);

        void loadDetail();

        void saveGoods(String storeID, String orderRemark, Collection<Goods> lstGoods);

        /**
         * May be read before any load finishes, so callers should not assume it is non-null.
         */
        PurchaseBill getPurchase();

        void deleteOrder();

        void submitOrder();

        void refresh();

        void deleteDetail(PurchaseDetail detail);

        void approveOrder();

        void rejectOrder();

        void examineOrder();
    }
}
