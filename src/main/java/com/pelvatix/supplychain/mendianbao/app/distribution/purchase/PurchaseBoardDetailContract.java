/*
 * Declares the presenter and view interfaces for the purchase board detail screen. The presenter
 * loads a bill's lines and reject reasons, confirms or rejects the bill, checks stock before
 * out-stock, and batches edited lines into one submit. Each outcome comes back through the view's
 * callbacks.
 */
package com.pelvatix.supplychain.mendianbao.app.distribution.purchase;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.model.PurchaseBill;
import com.pelvatix.supplychain.base.model.bill.PurchaseDetail;
import com.pelvatix.supplychain.mendianbao.bean.OutStockResult;
import com.pelvatix.supplychain.mendianbao.bean.event.update.UpdatePurchaseBoardGood;
import com.pelvatix.supplychain.mendianbao.model.distribution.CheckStockNumResultBean;
import com.pelvatix.supplychain.mendianbao.model.distribution.PurchaseBoardDetail;
import com.pelvatix.supplychain.mendianbao.model.distribution.QueryRejectPurchaseBillReasonRes;
import com.pelvatix.supplychain.mendianbao.model.distribution.UpdateDeliveryCostAmountList;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class PurchaseBoardDetailContract {

    interface IPurchaseBoardDetailPresenter extends IPresenter<IPurchaseBoardDetailView> {

        void confirmBill(String billId);

        String getStatusText(String status);

        void queryBillDetail(String billId);

        void queryRejectReason(String billId);

        void rejectPurchaseBill(String billId, String reason);

        /**
         * The date passed here is kept as the voucher date for the out-stock request that follows.
         */
        void checkStock(String billId, Date date);

        void submitOutStock(String billId, boolean forceDemand);

        /**
         * Edits are only held until submitBoardDetails sends them together.
         */
        void cacheUpdatedGood(UpdatePurchaseBoardGood updatePurchaseBoardGood);

        void submitBoardDetails();

        void submitDeliveryCost(UpdateDeliveryCostAmountList updateDeliveryCostAmountList);

        String formatBillDate(PurchaseBoardDetail boardDetail);
    }

    interface IPurchaseBoardDetailView extends ILoadView {

        /**
         * Also called when there was nothing pending to send.
         */
        void onBoardSubmitted();

        void showDetails(List<PurchaseDetail> records);

        void showRejectReason(QueryRejectPurchaseBillReasonRes queryRejectPurchaseBillReasonRes);

        void showEmptyRejectReason();

        void onRejectSubmitted();

        /**
         * Keys map to the stock-check rows parsed from a shortage error.
         */
        void showCheckStockResult(Map<String, List<CheckStockNumResultBean>> beanMap);

        /**
         * Called for both success and failure of out-stock.
         */
        void showOutStockResult(OutStockResult outStockResult);

        void onDeliveryCostSubmitted();

        @Override
        void showToast(String msg);

        void showPurchase(PurchaseBill purchaseBill);

        void onBillConfirmed();
    }
}
