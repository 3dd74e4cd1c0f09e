package com.pelvatix.supplychain.mendianbao.app.purchasedc;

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
        void showBill(PurchaseBill purchaseBill);
        PurchaseDetail getHouseDetail();
        void showGoodsNumInvalid();
        String getRemark();
        Object getSalesmanID();
        String getSalesmanName();
        void showSuppliers(List<ShopSupply> supplierList);
        void showGoodsList(List<PurchaseDetail> goods);
        void showSalesmen(List<SalesmanRes.SalesManBean> salesmanList);
        void showSubmitSuccess(Object arg0);
        void showAuditDialog(final String billId);
        String getSalesmanId();
        void showSalesmanWindow(List<SalesmanRes.SalesManBean> data);
        void fillBill(PurchaseBill bill);
        void showSupplyList(List<ShopSupply> supplies);
        void confirmSaveEmptyQuantity();
        PurchaseDetail getLastDetail();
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
        void addGoods(String sourceTemplateName, String sourceTemplateID, Collection<Goods> goodsSet);
        Date getBillDate();
        void setBillDate(Date date);
        Date getExecuteDate();
        void setExecuteDate(Date date);
        ArrayList<ShopHouse> getHouses();
    }

    interface OnItemClickListener {
        String getRemark();
        void showAuditDialog(final String billId);
        String getSalesmanId();
        void showSalesmanWindow(List<SalesmanRes.SalesManBean> data);
        void fillBill(PurchaseBill bill);
        void showSupplyList(List<ShopSupply> supplies);
        void confirmSaveEmptyQuantity();
        PurchaseDetail getLastDetail();
        String getSalesmanName();
        void showGoodsList(List<PurchaseDetail> goods);
    }

    interface OnItemLongClickListener {
        String getRemark();
        void showAuditDialog(final String billId);
        String getSalesmanId();
        void showSalesmanWindow(List<SalesmanRes.SalesManBean> data);
        void fillBill(PurchaseBill bill);
        void showSupplyList(List<ShopSupply> supplies);
        void confirmSaveEmptyQuantity();
        PurchaseDetail getLastDetail();
        String getSalesmanName();
        void showGoodsList(List<PurchaseDetail> goods);
    }
}
