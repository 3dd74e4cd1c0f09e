/*
 * Defines the view and presenter contract for the screen that creates or edits a purchase order.
 * The view only displays what it is handed: categories, details, promotion totals and gifts, error
 * tables, address, remark, delivery types, supplies, warning dialogs and the bill. The presenter
 * holds the order being built, including its supply, category, delivery type, dates, gifts and
 * detail list. Its calculate, load, save and submit calls feed results back through the view
 * methods.
 */
package com.pelvatix.supplychain.mendianbao.app.purchase.add;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.model.PurchaseBill;
import com.pelvatix.supplychain.base.model.bill.PurchaseCategoryType;
import com.pelvatix.supplychain.base.model.bill.PurchaseDetail;
import com.pelvatix.supplychain.base.model.bill.PurchaseGift;
import com.pelvatix.supplychain.base.model.dict.DeliveryType;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.base.model.supply.ShopSupply;
import com.pelvatix.supplychain.mendianbao.bean.address.AddressBean;
import com.pelvatix.supplychain.mendianbao.model.HasDetailsResp;
import com.pelvatix.supplychain.mendianbao.model.purchase.PurchasePromoInfo;

import java.util.Collection;
import java.util.Date;
import java.util.List;

public interface PurchaseAddContract {

    interface IPurchaseAddView extends ILoadView {
        void showMessage(String message);

        void showCategories(List<PurchaseCategoryType> categoryTypes);

        void showDetails(List<PurchaseDetail> details);

        /**
         * Receives the goods count, promotion info, gift list and whether promotion details should
         * be shown.
         */
        void showPromotion(int goodsCount, PurchasePromoInfo info, List<PurchaseGift> gifts, boolean showPromotion);

        /**
         * Takes a title, column headers and rows, where each row is an array aligned with the
         * headers.
         */
        void showErrorTable(String title, String[] headers, List<String[]> data);

        void showAddress(AddressBean bean);

        void showRemark(String remark);

        void showDeliveryTypes(List<DeliveryType> deliveryTypes);

        void showWarnedDetails(List<PurchaseDetail> warnedDetails);

        void showDetailResults(List<HasDetailsResp> data);

        void showSupplies(List<ShopSupply> supplies);

        /**
         * Takes the details to be pruned together with the message to show beside them.
         */
        void showDialog(List<PurchaseDetail> pruneGoods, String msg);

        void showPurchase(PurchaseBill bill);

        void showChangedDetails(List<PurchaseDetail> newDetailList);
    }

    interface IPurchaseAddPresenter extends IPresenter<IPurchaseAddView> {

        /**
         * The flag is passed through to the presenter's submission logic.
         */
        void submit(boolean showPromotion);

        boolean isEmpty();

        void setRemark(String remark);

        PurchaseBill getPurchase();

        void setSupply(ShopSupply supply);

        void loadAddress(String addressId);

        void loadCategoryTypes();

        void addGoods(Collection<Goods> goods);

        /**
         * Takes every order field explicitly rather than reading them from the presenter's state.
         */
        void createPurchase(long orgID, String supplierID, String supplierName, String contactName, String contactPhone, List<PurchaseDetail> details, String orderPrincipal, String remark);

        void setCategoryType(PurchaseCategoryType categoryType);

        void loadSupplies();

        void loadDefaultAddress();

        void selectDeliveryType();

        boolean isDeliverySchedule();

        void removeDetail(PurchaseDetail detail);

        void setDeliveryType(DeliveryType deliveryType);

        void searchDetails(String keyword);

        void calculate();

        void updateDetail(PurchaseDetail detail);

        /**
         * Drops the details whose quantity is zero and shows the rest.
         */
        void removeEmptyDetails();

        void setDeadline(Date date);
        void setArrivalDate(Date date);

        void setGifts(List<PurchaseGift> gifts);

        void setOrderDate(Date date);

        List<PurchaseDetail> getDetails();

        boolean isStockShown();

        Date getArrivalDate();

        Date getOrderDate();

        Date getDeadline();

        boolean hasEmptyDetails();

        /**
         * The delivery-fee check flag is passed as a string.
         */
        void savePurchase(String isCheckDeliveryFee);

        void clearDetails();

        void addDetails(Collection<PurchaseDetail> details);

        /**
         * Edit mode and editability are reported separately.
         */
        boolean isEditMode();
        boolean isEditable();
    }

}
