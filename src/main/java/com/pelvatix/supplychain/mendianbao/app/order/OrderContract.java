/*
 * Declares the views and presenters of the order bill detail screen and the order list screen. The
 * detail presenter loads, submits, withdraws, reverses and deletes one bill and its details, and
 * reports back through the detail view's show methods. OrderDetailActivity implements that view
 * and answers a status message by asking the presenter to load the bill again.
 */
package com.pelvatix.supplychain.mendianbao.app.order;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.mendianbao.model.ApprovalProcessResp;
import com.pelvatix.supplychain.mendianbao.model.Bill;
import com.pelvatix.supplychain.mendianbao.model.BillDetail;
import com.pelvatix.supplychain.mendianbao.model.CheckBillErr;
import com.pelvatix.supplychain.mendianbao.model.CheckBillRes;
import com.pelvatix.supplychain.mendianbao.model.BillStockResp;
import com.pelvatix.supplychain.mendianbao.model.lifecycle.LifeCycleLog;
import com.pelvatix.supplychain.mendianbao.model.voucher.AppendixData;
import java.util.List;

/**
 * Contract between the screen and its presenter.
 */
public interface OrderContract {

    /**
     * OrderDetailActivity reads the current bill back through IDetailPresenter.getBill when it
     * decides which buttons to show, so updateButtons depends on the presenter holding the bill.
     */
    interface IDetailView extends ILoadView {
        void onBillUpdated();
        void showExportTable(String title, String[] titles, List<String[]> rows);
        void showStocks(List<BillStockResp> stocks);
        void updateButtons();
        void showStatus(String message);
        void showBill(Bill bill);
        void showEditableState();
        void showLifeCycle(List<LifeCycleLog> logs);
        void showBillDetails(List<BillDetail> details);
        void showApprovalProcess(List<ApprovalProcessResp> list);
        void showBillWithMessage(Bill bill, String message);
        void showCheckBillError(CheckBillErr checkBillErr);
        void showCheckBillResult(CheckBillRes checkBillRes);
        void showErrorMessage(String message);
    }

    interface IOrderView extends ILoadView {
        void showOrders();
    }

    interface IDetailPresenter extends IPresenter<IDetailView> {
        void deleteBill();
        void reverseStallBill();
        void stopAudit(boolean isStall);
        void loadBill();
        void commitBill();
        void withdrawBill();
        void loadLifeCycle();
        void reverseShopBill();
        void removeEmptyDetails();
        void loadApprovalProcess(int workFlowBizType);
        Bill getBill();
        void setAppendixInfos(List<AppendixData.Info> data);
        AppendixData getAppendixData();
        void requestCheckBill();
    }

    /**
     * Adds nothing to IPresenter; OrderPresenter supplies register and start.
     */
    interface IOrderPresenter extends IPresenter<IOrderView> {

    }
}
