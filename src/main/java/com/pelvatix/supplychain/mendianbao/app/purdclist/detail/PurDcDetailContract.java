/*
 * Declares the package-private view and presenter interfaces for the purchase bill detail screen.
 * The presenter loads the bill and runs its actions (delete, audit, update, reject, add goods).
 * The view renders the bill, its goods and its dialogs.
 */
package com.pelvatix.supplychain.mendianbao.app.purdclist.detail;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.model.PurchaseBill;
import com.pelvatix.supplychain.base.model.bill.PurchaseDetail;
import com.pelvatix.supplychain.base.model.goods.Goods;

import java.util.Collection;
import java.util.List;

interface PurDcDetailContract {

    interface IPurDcDetailView extends ILoadView {

        void showGoodsList(List<PurchaseDetail> goodsList);

        /**
         * Shows a dialog with the given message and a list of purchase details.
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
         * Rejects the bill with the given reason; like the other actions, it acts on the bill the
         * presenter was created for.
         */
        void rejectOrder(String reason);

        void processOrder();

        /**
         * Adds goods together with the source template name and id they came from.
         */
        void addGoods(String sourceTemplateName, String sourceTemplateID, Collection<Goods> goods);

        /**
         * Returns the bill the presenter currently holds.
         */
        PurchaseBill getPurchase();

        void deleteOrder();

        void queryRejectReason();

        void removeEmptyDetails();

        void updateDetail(PurchaseDetail detail);

        void loadPurchase();

        void auditOrder();

        void updateOrder();
    }
}
