/*
 * Declares the view and presenter pair for one baking bill: the presenter is given the bill
 * through selectPurchase and can reverse it, and the view shows the bill, its goods detail list
 * and the end of a reversal.
 */
package com.pelvatix.mdb_baking.bill.detail;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.model.PurchaseBill;
import com.pelvatix.supplychain.base.model.bill.PurchaseDetail;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IBakingBillContract {
    interface IBakingBillView extends ILoadView {
        void showPurchase(@NotNull PurchaseBill purchase);

        void showGoodsList(@NotNull List<? extends PurchaseDetail> purchaseDetailList);

        void showRevertComplete();
    }

    interface IBakingBillPresenter extends IPresenter<IBakingBillView> {
        void selectPurchase(@NotNull PurchaseBill purchase);

        /**
         * May return null, so callers must check before use.
         */
        @Nullable
        PurchaseBill getPurchase();

        void doReverse();
    }
}
