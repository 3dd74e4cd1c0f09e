/*
 * Declares the view and presenter of the distribution-center purchase screen, and the row
 * listeners that PurDcAdapter calls. The presenter holds the PurchaseBill with its dates, goods,
 * supplier and houses, and the view reads the remark and salesman for it. The view fills the bill
 * into the screen and shows the supplier, goods and salesman lists, confirmations and the audit
 * prompt.
 */
package com.pelvatix.supplychain.mendianbao.app.purchasedc;

import android.view.View;
import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.model.PurchaseBill;
import com.pelvatix.supplychain.base.model.bill.PurchaseDetail;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.base.model.org.ShopHouse;
import com.pelvatix.supplychain.base.model.supply.ShopSupply;
import com.pelvatix.supplychain.mendianbao.model.SalesmanRes;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * Contract between the screen and its presenter.
 */
public interface PurDcContract {

    interface IPurDcView extends ILoadView {
        void fillBill(PurchaseBill bill);
        PurchaseDetail getLastDetail();
        void confirmSaveEmptyQuantity();
        String getRemark();
        String getSalesmanId();
        String getSalesmanName();
        void showSupplyList(List<ShopSupply> supplies);
        void showGoodsList(List<PurchaseDetail> goods);

        /**
         * Shows a message together with a list of goods for the user to look at.
         */
        void showDialog(List<PurchaseDetail> goods, String message);
        void showSalesmanWindow(List<SalesmanRes.SalesManBean> data);
        void showAuditDialog(final String billId);
    }

    interface IPurDcPresenter extends IPresenter<IPurDcView> {
        PurchaseBill getPurchase();
        void submit();
        void applySupplier(ShopSupply shopSupply);
        void removeEmptyGoods();
        void removeDetail(PurchaseDetail detail);
        void updateDetail(PurchaseDetail purchaseDetail);
        boolean isEmpty();
        void refreshSuppliers();
        void loadSalesmen();
        /**
         * The added goods carry the name and ID of the template they came from.
         */
        void addGoods(String sourceTemplateName, String sourceTemplateID, Collection<Goods> goodsSet);
        Date getBillDate();
        void setBillDate(Date date);
        Date getExecuteDate();
        void setExecuteDate(Date date);
        ArrayList<ShopHouse> getHouses();
    }

    interface OnItemClickListener {
        void onItemClick(View v, PurchaseDetail sp);
    }

    interface OnItemLongClickListener {
        /**
         * position is the row's position when it was long-pressed.
         */
        void onItemLongClick(View v, PurchaseDetail sp, int position);
    }
}
