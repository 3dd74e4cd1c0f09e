/*
 * Pairs a preview view with a presenter that loads bills by ID together with their usage per ten
 * thousand of turnover, then submits, confirms promotions or goes back. The view answers with
 * lists, totals, stock warnings, promotion data and a pre-payment result. onPaymentSuccess is the
 * presenter's entry point once payment returns.
 */
package com.pelvatix.supplychain.mendianbao.app.billsmart.yihetang;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.bean.pay.PaymentRes;
import com.pelvatix.supplychain.base.model.bill.PurchaseDetail;
import com.pelvatix.supplychain.mendianbao.model.BillCheckOutResult;
import com.pelvatix.supplychain.mendianbao.model.CheckBillRes;
import com.pelvatix.supplychain.mendianbao.model.purchase.PurchasePromoInfo;
import com.pelvatix.supplychain.mendianbao.model.smartorder.ThousandAmountRes;

import java.util.ArrayList;
import java.util.List;

/**
 * Contract between the smart order preview step and its presenter.
 */
public interface SmartYhtOrderPreviewContract {
    interface ISmartYhtOrderPreviewView extends ILoadView {
        void showError(String msg);

        void showStockWarning(List<BillCheckOutResult> results);

        void showList(List<PurchaseDetail> purchaseDetails);

        void onInfo(String msg);

        void goToPurchaseList();

        /**
         * Totals arrive as an ordered list of numbers, so the view and the presenter must agree on
         * what each position holds.
         */
        void showTotals(List<Double> summaryValues);

        void showKnownDialog(String msg);

        void showPromotion(CheckBillRes data, List<PurchaseDetail> records, PurchasePromoInfo sumInfo);

        void closeView();

        void showPrePayment(PaymentRes payRes);
    }

    interface ISmartYhtOrderPreviewPresenter extends IPresenter<ISmartYhtOrderPreviewView> {
        void load(ArrayList<String> billIds, ArrayList<ThousandAmountRes> thousandAmounts);

        void onPaymentSuccess();

        void submitOrder();

        void goBack();

        void confirmPromotion();
    }
}
