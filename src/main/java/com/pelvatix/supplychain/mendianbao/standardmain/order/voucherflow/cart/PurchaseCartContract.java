/*
 * Pairs two presenters with two views. The outer pair lets the cart presenter tell the activity
 * that bills were submitted, passing the bill id and supply type. The detail pair covers the page
 * itself. Its presenter holds the PurchaseBill, the order and arrival dates, the delivery and
 * category choices and the gifts, and exposes getters, setters, loaders and submit actions. It
 * answers through the detail view's show methods, which cover the goods, the address, promotions,
 * stock shortages, tables, warnings and the submitted bill.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.voucherflow.cart;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.IView;
import com.pelvatix.supplychain.base.model.PurchaseBill;
import com.pelvatix.supplychain.base.model.bill.CbdBean;
import com.pelvatix.supplychain.base.model.bill.PurchaseCategoryType;
import com.pelvatix.supplychain.base.model.bill.PurchaseDetail;
import com.pelvatix.supplychain.base.model.bill.PurchaseGift;
import com.pelvatix.supplychain.base.model.dict.DeliveryType;
import com.pelvatix.supplychain.mendianbao.bean.address.AddressBean;
import com.pelvatix.supplychain.mendianbao.model.purchase.PurchasePromoInfo;

import java.util.Date;
import java.util.List;

/**
 * The purchase cart screen: the cart's detail page (goods, dates, delivery, promotions, submit)
 * and the screen around it, which shows the submitted bills.
 */
public interface PurchaseCartContract {

    interface IPurchaseCartPresenter extends IPresenter<IPurchaseCartView> {
        /**
         * The view's showBillSubmitted takes the same two values.
         */
        void submitBills(String billId, int supplyType);
    }

    interface IPurchaseCartView extends IView {
        void showBillSubmitted(String billId, int supplyType);
    }

    interface IPurchaseCartDetailPresenter extends IPresenter<IPurchaseCartDetailView> {
        void refreshPrices();

        Date getArrivalDate();

        Date getOrderDate();

        PurchaseBill getPurchaseBill();

        boolean isAddressRequired();

        boolean isEditable();

        boolean isDeliverySchedule();

        void loadDefaultAddress();

        void selectDeliveryType();

        void removeGoods(PurchaseDetail detail);

        void submit(String billRemark, boolean isCod);

        void setCategoryType(PurchaseCategoryType type);

        void setOrderDate(Date date);

        void setDeliveryType(DeliveryType type);

        void loadCategoryTypes(boolean showList);

        void setGifts(List<PurchaseGift> gifts);

        void setArrivalDate(Date date);

        /**
         * Posts the bill; isCheckDeliveryFee is the bill's delivery-fee check flag ("0" drops the
         * fee).
         */
        void savePurchase(String isCheckDeliveryFee);

        void calculate();
    }

    interface IPurchaseCartDetailView extends ILoadView {
        void refreshView();

        void showAddress(AddressBean address);

        void showBill(PurchaseBill bill);

        /**
         * Takes a bill number and a pay type, unlike the outer view's bill id and supply type.
         */
        void showBillSubmitted(String billNo, int payType);

        void showCategoryTypes(List<PurchaseCategoryType> list);

        void showDeliveryTypes(List<DeliveryType> list);

        void showDialog(List<PurchaseDetail> list, String message);

        void showGoodsList(List<PurchaseDetail> goodsList);

        void showInsufficientStock(List<CbdBean.RecordBean> data);

        void showPromotionInfo(int goodsCount, PurchasePromoInfo promoInfo, List<PurchaseGift> realGiftList, boolean realGift);

        void showTable(String title, String[] titleLine, List<String[]> data);

        void showWarning(String msg);
    }
}
