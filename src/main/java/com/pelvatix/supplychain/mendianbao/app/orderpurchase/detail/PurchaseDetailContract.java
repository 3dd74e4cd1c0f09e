/*
 * Declares the contract between the purchase-bill detail screen and its presenter, as two nested
 * interfaces. The presenter side takes the screen's requests on one bill (loading, committing,
 * auditing, rejecting, paying, reversing, sharing, promotion checks) and answers queries about it;
 * the view side is everything the presenter can push back, from the bill and its goods to dialogs,
 * messages and share requests.
 */
package com.pelvatix.supplychain.mendianbao.app.orderpurchase.detail;

import android.os.Bundle;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.model.PurchaseBill;
import com.pelvatix.supplychain.base.model.bill.PurchaseDetail;
import com.pelvatix.supplychain.base.model.bill.PurchaseGift;
import com.pelvatix.supplychain.mendianbao.bean.address.AddressBean;
import com.pelvatix.supplychain.mendianbao.model.ApprovalProcessResp;
import com.pelvatix.supplychain.mendianbao.model.BillCheckOutResult;
import com.pelvatix.supplychain.mendianbao.model.RePreOrderResp;
import com.pelvatix.supplychain.mendianbao.model.YhtRelatedBillResp;
import com.pelvatix.supplychain.mendianbao.model.purchase.PurchasePromoInfo;
import com.pelvatix.supplychain.mendianbao.model.voucher.AppendixData;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import java.util.List;

interface PurchaseDetailContract {

    /**
     * Bound to an IOrderPurchaseDetailView through IPresenter. getPurchase, getAppendixData,
     * isEditable and isReadOnly are synchronous queries, while the void methods start work whose
     * outcome reaches the view through its callbacks.
     */
    public interface IOrderPurchaseDetailPresenter extends IPresenter<IOrderPurchaseDetailView> {
        void queryRejectReason();

        void commitBill();

        void stopAudit();

        void doReverse();

        void examineBill();

        AppendixData getAppendixData();

        PurchaseBill getPurchase();

        boolean isEditable();

        boolean isReadOnly();

        /**
         * Audits the bill with the given delivery-fee check flag, through the pre-pay check in the
         * new-bill flow.
         */
        void verifyBill(String isCheckDeliveryFee);

        void cancelPayRecord(YhtRelatedBillResp yhtRelatedBillResp);

        void payBill();

        void prePay();

        void checkPromotion();

        /**
         * Loads the approval-process comments of the bill for the given workflow business type and
         * shows them.
         */
        void loadApprovalProcess(int workFlowBizType);

        void loadDetail();

        void shareBill(int shareType);

        /**
         * Replaces the bill's appendix entries with the given list.
         */
        void setAppendixes(List<AppendixData.Info> list);

        void rejectBill(String reason);

        void loadAddress(String addressID);

        void confirmPay();

        void cancelPay();

        /**
         * Unlike cancelPay and cancelPayRecord, this one names the bills to cancel by an array of
         * ids.
         */
        void cancelPayments(String[] billIds);
    }

    /**
     * Extends ILoadView, which PurchaseDetailPresenterClosure21 uses for showDialog on failure.
     */
    public interface IOrderPurchaseDetailView extends ILoadView {
        void showCommitSuccess();

        void showAuditSuccess();

        void showReverseSuccess();

        void shareToQQ(Bundle bundle);

        void shareToWeChat(SendMessageToWX.Req req);

        void showAddress(AddressBean addressBean);

        void showApprovalProcess(List<ApprovalProcessResp> list);

        void showOrderPay(PurchaseBill purchaseBill);

        void showCheckOutResult(List<BillCheckOutResult> list);

        void closePage();

        void showError(String msg);

        /**
         * deliveryCost is a boxed Double, so callers may pass null.
         */
        void showGoods(List<PurchaseDetail> list, Double deliveryCost);

        void showGridDialog(String title, String[] titleLine, List<String[]> lines);

        /**
         * The three flags are positional: reload, refreshList and close.
         * PurchaseDetailPresenterClosure21 passes true, true, false, reloading and refreshing
         * without closing the page.
         */
        void showMessage(String msg, boolean reload, boolean refreshList, boolean close);

        void showPromotion(PurchasePromoInfo purchasePromoInfo, List<PurchaseGift> list);

        void showPurchase(PurchaseBill purchaseBill);

        void showDiscountConfirm(PurchaseBill purchaseBill, List<PurchaseDetail> list, PurchasePromoInfo purchasePromoInfo);

        void showRePreOrder(RePreOrderResp rePreOrderResp);

        void showRejectInput();

        void showTipsDialog(String msg);

        void showYhtRelatedBill(YhtRelatedBillResp yhtRelatedBillResp);
    }

}
