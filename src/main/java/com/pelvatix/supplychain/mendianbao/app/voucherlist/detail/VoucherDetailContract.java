/*
 * Defines the view and presenter pair for the voucher detail screen. The presenter loads, submits,
 * audits, stops and deletes vouchers, and it loads and uploads appendices and approval steps. Each
 * outcome is reported through a matching show callback on the view, which extends ILoadView.
 */
package com.pelvatix.supplychain.mendianbao.app.voucherlist.detail;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.mendianbao.model.AddVoucherDetail;
import com.pelvatix.supplychain.mendianbao.model.ApprovalProcessResp;
import com.pelvatix.supplychain.mendianbao.model.VoucherItemDetail;
import com.pelvatix.supplychain.mendianbao.model.voucher.AppendixData;

import java.util.List;

interface VoucherDetailContract {
    interface IOrderPurchaseDetailView extends ILoadView {
        /**
         * Two separate display paths exist for a voucher's detail and for a draft. Both take the
         * record plus its line items.
         */
        void showVoucherDetail(VoucherItemDetail.RecordBean recordBean, List<AddVoucherDetail> addVoucherDetails);

        void showDraftDetail(VoucherItemDetail.RecordBean show, List<AddVoucherDetail> addVoucherDetails);

        void showAppendix(AppendixData appendixData);

        void showSubmitSuccess(String voucherType);

        /**
         * The shortage details arrive as a single string rather than a list.
         */
        void showStockShortage(String stocks);

        void showWorkFlowStopped(String voucherType);

        void showDeleteSuccess(String voucherType);

        void showApprovalProcess(List<ApprovalProcessResp> it);

        void showAuditSuccess(String voucherType);
    }

    interface IOrderPurchaseDetailPresenter extends IPresenter<IOrderPurchaseDetailView> {

        /**
         * Submits the voucher that the given ID refers to.
         */
        void submitVoucher(String voucherId);


        /**
         * Returns the current detail directly instead of through a view callback.
         */
        VoucherItemDetail getVoucherDetail();

        void loadAppendix();

        void uploadAppendices(List<AppendixData.Info> appendices);

        /**
         * The approval steps are chosen by an integer business type rather than by a voucher ID.
         */
        void loadApprovalProcess(int workFlowBizType);

        void auditVoucher(String voucherId, String createBy);

        void loadVoucher(String voucherId);

        void stopWorkFlow(String voucherId, String voucherType);

        void deleteVoucher(String voucherId);
    }
}
