/*
 * Interfaces for the purchase bill screen: the view supplies the chosen goods and shows the
 * supplier, the supplier picker, the bill summary and messages, while the presenter supplies the
 * goods adapter, submits the bill and loads suppliers.
 */
package com.pelvatix.supplychain.mendianbao.app.procurement.bill;

import android.content.Context;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.model.PurchaseBill;
import com.pelvatix.supplychain.base.model.supply.ShopSupply;
import com.pelvatix.supplychain.mendianbao.model.procurement.ChooseGoodsOutData;

import java.util.List;

public interface PurchaseContract {

    public interface IPurchaseView extends ILoadView {
        List<ChooseGoodsOutData> getGoods();
        void setSupplier(ShopSupply supplier);
        void showBillDetail(PurchaseBill bill);
        Context getContext();
        void showSupplierList(List<ShopSupply> suppliers);
        @Override
        void showToast(String msg);
    }

    public interface IPurchasePresenter extends IPresenter<IPurchaseView> {
        ProcurementSelectGoodsAdapter getAdapter();
        /**
         * The activity passes strDate as shown, in "yyyy.MM.dd" form, and supplier may be null.
         */
        void submitBill(ShopSupply supplier, String strDate, String remark);
        /**
         * The activity passes true when the supplier row is tapped.
         */
        void requestSuppliers(boolean forceRequest);
    }
}
