/*
 * Declares the contract between the purchase-bill edit screen and its presenter. The presenter
 * side holds the bill's working state (details, bill and execute dates, category type, gifts, bill
 * id) and the operations that change, recalculate or submit it; the view side is what the
 * presenter calls back to render details, search results, promotions, supplier lists, the address,
 * dialogs and the commit button state.
 */
package com.pelvatix.supplychain.mendianbao.app.orderpurchase.edit;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.model.PurchaseBill;
import com.pelvatix.supplychain.base.model.bill.CbdBean;
import com.pelvatix.supplychain.base.model.bill.PurchaseCategoryType;
import com.pelvatix.supplychain.base.model.bill.PurchaseDetail;
import com.pelvatix.supplychain.base.model.bill.PurchaseGift;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.mendianbao.bean.address.AddressBean;
import com.pelvatix.supplychain.mendianbao.model.purchase.PurchasePromoInfo;

import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * FileName: PurchaseEditContract
 */
public interface PurchaseEditContract {
    /**
     * Parameterised with IPurchaseEditView, tying each presenter to this contract's view type.
     */
    public interface IPurchaseEditPresenter extends IPresenter<IPurchaseEditView> {
        void removeDetail(PurchaseDetail detail);

        /**
         * Takes catalogue Goods rather than PurchaseDetail entries; PurchaseEditActivityClosure4
         * calls clearGoods right before it so the new goods replace the list instead of extending
         * it.
         */
        void addGoods(Collection<Goods> goods);

        boolean canSubmit();

        void clearGoods();

        List<PurchaseDetail> getDetails();

        Date getBillDate();

        Date getExecuteDate();

        PurchaseBill getPurchase();

        /**
         * Edit mode is on for supplier type "1" or in convenient-router mode; isDeliverySchedule
         * also needs the delivery-schedule setting.
         */
        boolean isEditMode();

        boolean isDeliverySchedule();

        boolean isGoodsEditable();

        void setBillId(long billId);

        void loadDefaultAddress();

        void removeEmptyDetails();

        void updateDetail(PurchaseDetail detail);

        /**
         * Sets the quantity of details already present and appends the new ones, unlike
         * removeDetail and updateDetail, which change one entry.
         */
        void mergeDetails(Collection<PurchaseDetail> details);

        void calculate();

        void setBillDate(Date date);

        void setCategoryType(PurchaseCategoryType type);

        void submit(boolean showPromotion);

        void setGifts(List<PurchaseGift> gifts);

        /**
         * The delivery-fee flag is passed as a String, not a boolean, so callers must pass the
         * text form the implementation reads.
         */
        void updatePurchase(String isCheckDeliveryFee);

        void searchDetails(String keyword);

        void loadCategoryTypes();
    }

    /**
     * Extends ILoadView, so implementations also carry that interface's members;
     * PurchaseEditPresenterClosure7 calls a showDialog that takes a UseCaseException, which is not
     * among the methods below.
     */
    public interface IPurchaseEditView extends ILoadView {

        void setCommitEnabled(boolean enabled);

        void showAddress(AddressBean address);

        void showCategoryTypes(List<PurchaseCategoryType> categoryTypes);

        void showCommitSuccess();

        void showDetails(List<PurchaseDetail> details);

        /**
         * Shows a message together with a list of details, unlike showMessage, which takes text
         * alone.
         */
        void showDialog(List<PurchaseDetail> details, String message);

        void showEmptyState();

        void showGoodsList(List<PurchaseDetail> details);

        void showMessage(String message);

        void showOptions(String option, String[] optionList, List<String[]> flavorSets);

        void showPromotion(int type, PurchasePromoInfo promoInfo, List<PurchaseGift> gifts);

        void showPurchase(PurchaseBill purchase);

        void showSupplyList(List<CbdBean.RecordBean> supplyList);
    }
}
