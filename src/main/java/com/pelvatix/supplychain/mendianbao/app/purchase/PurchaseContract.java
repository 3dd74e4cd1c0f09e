/*
 * Declares two view/presenter pairs for purchase screens, plus two row listeners. Every view
 * extends ILoadView, and every presenter extends IPresenter typed by its own view. Many parameters
 * are typed Object, so callers and implementations must agree on the real types between
 * themselves.
 */
package com.pelvatix.supplychain.mendianbao.app.purchase;

import android.content.Context;
import android.view.View;
import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.model.PurchaseBill;
import com.pelvatix.supplychain.base.model.supply.ShopSupply;
import com.pelvatix.supplychain.mendianbao.model.PurchaseDetail;
import com.pelvatix.supplychain.mendianbao.model.procurement.ChooseGoodsOutData;
import java.util.List;

/**
 * Contract between the screen and its presenter.
 */
public interface PurchaseContract {

    /**
     * Gives the presenter the chosen goods and a Context, and receives the supplier, the bill
     * detail and the supplier list.
     */
    interface IPurchaseView extends ILoadView {
        List<ChooseGoodsOutData> getGoods();
        void setSupplier(ShopSupply supplier);
        void showBillDetail(PurchaseBill bill);
        Context getContext();
        void showSupplierList(List<ShopSupply> suppliers);
        String getPageID();
        String getPageName();
    }

    /**
     * Asks the user to confirm a save and reports success with the new bill's ID. It also shows
     * the bill, its details, and a list to confirm along with a message.
     */
    interface PurchaseView extends ILoadView {
        void confirmSave();
        void showBill(PurchaseBill bill);
        void showAddSuccess(final String billId);
        void showDetails(List<PurchaseDetail> details);
        void showConfirmList(List<PurchaseDetail> details, String message);
        PurchaseDetail getLastDetail();
        void showSuppliers(List<ShopSupply> suppliers);
        String getPageID();
        String getPageName();
    }

    interface DetailItemClickListener {
        void onItemClick(View v, PurchaseDetail detail);
    }

    /**
     * position is the row's place in the list when it was long-pressed.
     */
    interface DetailItemLongClickListener {
        void onItemLongClick(View v, PurchaseDetail detail, int position);
    }

    interface IPurchasePresenter extends IPresenter<IPurchaseView> {
        Object getAdapter();
        /**
         * strDate and remark are typed Object, so the implementation decides which types it
         * accepts.
         */
        void submitBill(ShopSupply supplier, Object strDate, Object remark);
        void requestSuppliers(boolean forceRequest);
    }

    /**
     * Holds the bill being edited. Changes to the date, supplier, details, goods and remark go
     * through these methods, and isSaved reports whether a save has happened.
     */
    interface PurchasePresenter extends IPresenter<PurchaseView> {
        void setExecuteDate(Object calendar);
        Object getBill();
        void save();
        void savePending();
        void selectSupplier(ShopSupply supplier);
        void removeDetail(Object detail);
        void updateDetail(Object detail);
        boolean isSaved();
        void loadSuppliers(boolean forceRequest);
        void addGoods(Object templates, Object goodsList);
        void updateRemark(Object remark);
    }
}
