/*
 * Declares the view and presenter pair for the screen that adds a baking bill. The presenter keeps
 * the current PurchaseBill, takes the user's choices of purchase, category, templates and execute
 * date, and acts on a bill union number together with its detail list to update, save, submit or
 * check it; deletion goes by sub-bill ID instead. The view is handed categories, templates, the
 * bill and a dialog's detail list, and is told when save, submit or delete completes.
 */
package com.pelvatix.mdb_baking.bill.add;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.model.PurchaseBill;
import com.pelvatix.supplychain.base.model.baking.BakingBillResp;
import com.pelvatix.supplychain.base.model.baking.BakingTemplateData;
import com.pelvatix.supplychain.base.model.bill.PurchaseCategoryType;
import com.pelvatix.supplychain.base.model.bill.PurchaseDetail;
import com.pelvatix.supplychain.base.model.template.PurchaseTemplate;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IBakingBillAddContract {
    interface IBakingBillAddView extends ILoadView {
        void showPurchase(@NotNull PurchaseBill purchase);

        void showCategory(@NotNull List<? extends PurchaseCategoryType> response);

        void showSaveComplete(@NotNull BakingBillResp response);

        void showSubmitComplete(@NotNull BakingBillResp response);

        void showDeleteComplete();

        void showTemplate(@NotNull List<? extends BakingTemplateData> list);

        void showDialog(@NotNull List<? extends PurchaseDetail> detailList, @NotNull String types);
    }

    interface IBakingBillAddPresenter extends IPresenter<IBakingBillAddView> {
        void loadPurchaseCategory(boolean isOccupy);

        /**
         * Marked NotNull, so callers may use the result without a null check, unlike the nullable
         * getPurchase of the detail contract.
         */
        @NotNull
        PurchaseBill getPurchase();

        void selectPurchase(@NotNull PurchaseBill data);

        /**
         * Accepts null, so implementations must handle that case.
         */
        void selectCategory(@Nullable PurchaseCategoryType category);

        void updatePurchase(@NotNull String billUnionNo, @NotNull List<? extends PurchaseDetail> purchaseDetailList);

        void savePurchase(@NotNull String billUnionNo, @NotNull List<? extends PurchaseDetail> purchaseDetailList);

        void submitPurchase(@NotNull String billUnionNo, @NotNull List<? extends PurchaseDetail> purchaseDetailList);

        void deletePurchase(long subBillID);

        void selectTemplate(@NotNull List<? extends PurchaseTemplate> selectTemplate);

        void selectBillExecuteDate(@NotNull String executeDate);

        void checkPurchase(@NotNull String billUnionNo, @NotNull List<? extends PurchaseDetail> purchaseDetailList);
    }

}
