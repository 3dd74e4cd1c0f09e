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
    public interface IPurchaseEditPresenter extends IPresenter<IPurchaseEditView> {
        void addDetail(PurchaseDetail detail);

        void addGoods(Collection<Goods> goods);

        boolean canSubmit();

        void clearGoods();

        List<PurchaseDetail> getDetails();

        Date getBillDate();

        Date getExecuteDate();

        PurchaseBill getPurchase();

        /**
         * hasUnsavedChanges and isDirty are separate methods; this contract does not say whether
         * they agree.
         */
        boolean hasUnsavedChanges();

        boolean isDirty();

        boolean isGoodsEditable();

        void loadAddress(long entID);

        void loadPurchaseInfo();

        void refreshSummary();

        void removeDetail(PurchaseDetail detail);

        /**
         * Replaces the whole detail set, unlike addDetail and removeDetail, which change one
         * entry.
         */
        void replaceDetails(Collection<PurchaseDetail> details);

        void save();

        void setBillDate(Date date);

        void setCategoryType(PurchaseCategoryType type);

        void setEditable(boolean editable);

        void setGifts(List<PurchaseGift> gifts);

        void setRemark(String remark);

        void setSupplyName(String name);

        void validatePurchase();
    }

    public interface IPurchaseEditView extends ILoadView {

        void setCommitEnabled(boolean enabled);

        void showAddress(AddressBean address);

        void showCategoryTypes(List<PurchaseCategoryType> categoryTypes);

        void showCommitSuccess();

        void showDetails(List<PurchaseDetail> details);

        /**
         * Shows a message together with the details it is about, so the user can see which lines
         * it concerns.
         */
        void showDialog(List<PurchaseDetail> details, String message);

        void showEmptyState();

        void showGoodsList(List<PurchaseDetail> details);

        void showMessage(String message);

        /**
         * Each element of flavorSets is a separate String array; this contract gives no tie
         * between them and optionList.
         */
        void showOptions(String option, String[] optionList, List<String[]> flavorSets);

        /**
         * Type is a plain int code; its meaning is set by the implementers.
         */
        void showPromotion(int type, PurchasePromoInfo promoInfo, List<PurchaseGift> gifts);

        void showPurchase(PurchaseBill purchase);

        void showSupplyList(List<CbdBean.RecordBean> supplyList);
    }
}
