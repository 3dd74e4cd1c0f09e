/*
 * Drives a voucher detail screen. It loads one voucher through the repository, then caches the
 * detail, its ID and its type. It later reuses them for appendix upload and query, approval
 * history, audit, submit, delete and stopping the approval workflow. A view must be registered
 * before any call, and start must run before a load result arrives because fillModel writes into
 * the model it creates. Repository calls report back through inner Callback classes that skip all
 * UI work once the view is inactive. Direct API calls instead run as Rx chains that show loading
 * on subscribe and hide it in doFinally.
 */
package com.pelvatix.supplychain.mendianbao.app.voucherlist.detail;

import android.text.TextUtils;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.HttpConfig;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.http.BaseResp;
import com.pelvatix.supplychain.base.model.HttpResult;
import com.pelvatix.supplychain.base.widget.Loading;
import com.pelvatix.supplychain.mendianbao.bean.event.refresh.RefreshVoucherList;
import com.pelvatix.supplychain.mendianbao.http.NewApiServiceProvider;
import com.pelvatix.supplychain.mendianbao.model.AddVoucherDetail;
import com.pelvatix.supplychain.mendianbao.model.AddVoucherModel;
import com.pelvatix.supplychain.mendianbao.model.ApprovalProcessResp;
import com.pelvatix.supplychain.mendianbao.model.BillStockResp;
import com.pelvatix.supplychain.mendianbao.model.VoucherItemDetail;
import com.pelvatix.supplychain.mendianbao.model.VoucherListReq;
import com.pelvatix.supplychain.mendianbao.model.voucher.AppendixData;
import com.pelvatix.supplychain.mendianbao.model.voucher.AppendixReq;
import com.pelvatix.supplychain.mendianbao.source.HomeRepository;
import com.pelvatix.supplychain.mendianbao.source.IHomeSource;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.ToastUtils;
import com.pelvatix.supplychain.util.Utils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VoucherDetailPresenter implements VoucherDetailContract.IOrderPurchaseDetailPresenter {

    private IHomeSource repository;
    /**
     * Holds the last loaded detail. uploadAppendices and loadApprovalProcess read its record, so
     * loadVoucher has to have completed first.
     */
    private VoucherItemDetail voucherDetail;
    private AppendixData appendixData;
    /**
     * Created once in start and filled from the loaded record by fillModel.
     */
    private AddVoucherModel addVoucherModel;
    private VoucherDetailContract.IOrderPurchaseDetailView view;
    private String voucherId;
    /**
     * Taken from the loaded record and passed to the view's success callbacks. It stays null until
     * a load returns both a record and a record list.
     */
    private String voucherType;
    /**
     * Guards start so the model is created only on the first call.
     */
    private boolean firstStart = true;


    private VoucherDetailPresenter() {
        repository = HomeRepository.getInstance();
    }

    /**
     * Each call builds an independent presenter with its own cached state, backed by
     * HomeRepository.getInstance().
     */
    public static VoucherDetailPresenter create() {
        return new VoucherDetailPresenter();
    }

    @Override
    public void start() {
        // Later start calls keep the existing model, so values filled by an earlier load are not
        // reset.
        if (firstStart) {
            addVoucherModel = new AddVoucherModel();
            firstStart = false;
        }
    }

    private class VoucherItemDetailCallback implements Callback<VoucherItemDetail> {
        @Override
        public void onLoaded(VoucherItemDetail voucherItemDetail) {
            // The result may arrive after the screen is gone; in that case the loading indicator
            // is left as is and nothing is shown.
            if (!view.isActive()) return;
            Loading.instance().dismiss();
            List<AddVoucherDetail> addVoucherDetail = voucherItemDetail.getRecords();
            VoucherItemDetail.RecordBean recordBean = voucherItemDetail.getRecord();
            // The detail is cached even when the checks below fail, so getVoucherDetail can return
            // a detail whose record is null.
            voucherDetail = voucherItemDetail;
            // Both parts are required; if either is null, the view is not updated and voucherType
            // keeps its earlier value.
            if (recordBean != null && addVoucherDetail != null) {
                view.showVoucherDetail(recordBean, addVoucherDetail);
                view.showDraftDetail(recordBean, addVoucherDetail);
                fillModel(recordBean);
                voucherType = recordBean.getVoucherType();
            }
        }

        @Override
        public void onError(UseCaseException e) {
            if (!view.isActive()) return;
            Loading.instance().dismiss();
            view.showToast(e.getMsg());
        }

        private void fillModel(VoucherItemDetail.RecordBean recordBean) {
            // Demand type is fixed at "0" here, unlike buildAppendixReq, which picks it from
            // UserConfig.isDistribution.
            addVoucherModel.setDemandType("0");
            addVoucherModel.setDemandID(String.valueOf(UserConfig.getOrgID()));
            addVoucherModel.setVoucherID(recordBean.getVoucherID());
            addVoucherModel.setDemandName(String.valueOf(UserConfig.getOrgName()));
            addVoucherModel.setVoucherStatus(recordBean.getVoucherStatus());
            addVoucherModel.setVoucherDate(recordBean.getVoucherDate());
            addVoucherModel.setVoucherType(recordBean.getVoucherType());
            // Falls back to the org ID when no demand org is set. For example, demandOrgID 0 and
            // orgID 123 give "123", while demandOrgID 45 gives "45".
            addVoucherModel.setDistributionID(String.valueOf(UserConfig.getDemandOrgID() == 0L ? UserConfig.getOrgID() : UserConfig.getDemandOrgID()));
            addVoucherModel.setHouseID(recordBean.getHouseID());
            addVoucherModel.setHouseName(recordBean.getHouseName());
            addVoucherModel.setSupplierID(recordBean.getSupplierID());
            addVoucherModel.setSupplierName(recordBean.getSupplierName());
            addVoucherModel.setTotalPrice(recordBean.getTotalPrice());
            addVoucherModel.setVoucherRemark(recordBean.getVoucherRemark());
            addVoucherModel.setGroupID(String.valueOf(UserConfig.getGroupID()));
        }
    }


    @Override
    public VoucherItemDetail getVoucherDetail() {
        // Null until the first load result arrives.
        return voucherDetail;
    }

    @Override
    public void uploadAppendices(List<AppendixData.Info> data) {
        AppendixReq req = buildAppendixReq();
        req.setDetails(data);
        // The success check runs in map before the scheduler is applied. doFinally hides loading
        // on success, on error and on dispose alike.
        NewApiServiceProvider.getNewApiService().saveChainAppendix(req)
                .map(CheckSuccessFunction.instance())
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(() -> view.hideLoading())
                .subscribe(new DefaultObserver<Object>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(Object o) {
                        ToastUtils.showToast(Utils.getContext(), "附件保存成功");
                    }
                });
    }

    @Override
    public void loadAppendix() {
        // Queries by the voucherId saved in loadVoucher, so it sends a null relationID if no
        // voucher was loaded yet.
        NewApiServiceProvider.getNewApiService()
                .queryChainAppendix(BaseReq.newBuilder()
                        .put("relationID", voucherId)
                        .put("groupID", UserConfig.getGroupID())
                        .create())
                .map(CheckSuccessFunction.instance())
                .map(Precondition::getData)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(() -> view.hideLoading())
                .subscribe(new DefaultObserver<AppendixData>() {
                    @Override
                    protected void onSuccess(AppendixData data) {
                        appendixData = data;
                        view.showAppendix(appendixData);
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }
                });
    }

    private class DeleteCallback implements Callback<HttpResult<Object>> {
        @Override
        public void onLoaded(HttpResult<Object> objectHttpResult) {
            if (!view.isActive()) return;
            Loading.instance().dismiss();
            // Only isSuccess together with code "000" counts as deleted; any other result closes
            // the loading indicator and shows nothing.
            if (objectHttpResult.isSuccess() && TextUtils.equals(objectHttpResult.getCode(), "000")) {
                view.showDeleteSuccess(voucherType);
            }
        }

        @Override
        public void onError(UseCaseException e) {
            if (!view.isActive()) return;
            Loading.instance().dismiss();
            view.showToast(e.getMsg());
        }
    }

    @Override
    public void deleteVoucher(String voucherIDs) {
        VoucherListReq req = new VoucherListReq();
        req.setVoucherIDs(voucherIDs);
        view.showLoading();
        repository.deleteVoucher(req, new DeleteCallback());
    }

    @Override
    public void loadApprovalProcess(int id) {
        // Uses the approval host rather than the default one, with the loaded voucher's number as
        // billNo and id as the workflow business type.
        NewApiServiceProvider.getNewApiService(HttpConfig.APPROVAL_PROCESS_HOST)
                .queryTaskComment(BaseReq.newBuilder()
                        .put("billNo", voucherDetail.getRecord().getVoucherNo())
                        .put("workFlowBizType", id)
                        .create())
                .map(CheckSuccessFunction.instance())
                .map(Precondition::getData)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(() -> view.hideLoading())
                .subscribe(new DefaultObserver<List<ApprovalProcessResp>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(List<ApprovalProcessResp> list) {
                        view.showApprovalProcess(list);
                    }
                });
    }

    @Override
    public void loadVoucher(String voucherID) {
        // Saved so loadAppendix and the reload after an update can reuse the same voucher ID.
        voucherId = voucherID;
        VoucherListReq req = new VoucherListReq();
        req.setGroupID(String.valueOf(UserConfig.getGroupID()));
        req.setVoucherID(voucherID);
        view.showLoading();
        repository.queryVoucherItemDetail(
                req,
                new VoucherItemDetailCallback());
    }

    @Override
    public void auditVoucher(String voucherID, String userName) {
        // When creator and auditor must differ and the current user is the given creator, a dialog
        // is shown and no request is sent.
        if (UserConfig.isCreatAuditNotSame()) {
            if (UserConfig.getUser().getUserName().equals(userName)) {
                view.showDialog(UseCaseException.newBuilder()
                        .setCode("提示")
                        .setMsg("单据创建人和审核人不能为同一个人")
                        .create());
                return;
            }
        }

        BaseReq<String, Object> req = BaseReq.newBuilder()
                .put("voucherIDs", voucherID)
                .put("groupID", UserConfig.getGroupID())
                .create();
        // Here compose comes before map, so the success check runs after the scheduler is applied.
        // The subscription is also disposed with the view owner's lifecycle.
        NewApiServiceProvider.getNewApiService()
                .auditVoucher(req)
                .compose(ApiScheduler.getObservableScheduler())
                .map(CheckSuccessFunction.instance())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(() -> view.hideLoading())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new DefaultObserver<BaseResp<BaseData<BillStockResp>>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseResp<BaseData<BillStockResp>> resp) {
                        // Three outcomes: success with code "000" reports the audit; otherwise
                        // goods records in the data are listed as a stock shortage; otherwise the
                        // server message is toasted.
                        if (resp.isSuccess() && TextUtils.equals(resp.getCode(), "000")) {
                            view.showAuditSuccess(voucherType);
                        } else if (resp.getData() != null && !CommonUitls.isEmpty(resp.getData().getRecords())) {
                            showBillStocks(resp.getData().getRecords());
                        } else {
                            view.showToast(resp.getMsg());
                        }
                    }
                });
    }

    /**
     * Produces one "code:name" line per goods. For example, records A1/Rice and B2/Oil give
     * "A1:Rice\nB2:Oil".
     */
    private void showBillStocks(List<BillStockResp> billStocks) {
        List<String> stocks = new ArrayList<>();
        for (BillStockResp bill : billStocks) {
            stocks.add(bill.getGoodsCode() + ":" + bill.getGoodsName());
        }
        view.showStockShortage(CommonUitls.join(stocks, "\n"));
    }

    private class UpdateCallback implements Callback<HttpResult<Object>> {
        @Override
        public void onLoaded(HttpResult<Object> objectHttpResult) {
            if (!view.isActive()) return;
            Loading.instance().dismiss();
            if (objectHttpResult.isSuccess() && TextUtils.equals(objectHttpResult.getCode(), "000")) {
                view.showToast("修改成功");
                loadVoucher(voucherId);
                EventBus.getDefault().postSticky(new RefreshVoucherList(TextUtils.isEmpty(voucherType) ? -1 : Integer.parseInt(voucherType)));
            }
        }

        @Override
        public void onError(UseCaseException e) {
            if (!view.isActive()) return;
            Loading.instance().dismiss();
            view.showToast(e.getMsg());
        }
    }


    @Override
    public void register(VoucherDetailContract.IOrderPurchaseDetailView view) {
        // The view is checked with CommonUitls.checkNotNull before it is stored; every other
        // method uses it without further checks.
        CommonUitls.checkNotNull(view);
        this.view = view;
    }

    /**
     * Relation fields come from the cached detail, so a voucher must be loaded first. Function
     * type is always 1, and demand type is 1 for a distribution user and 0 otherwise.
     */
    private AppendixReq buildAppendixReq() {
        AppendixReq req = new AppendixReq();
        req.setGroupID(UserConfig.getGroupID());
        req.setDemandID(UserConfig.getOrgID());
        req.setFunctionType(1);
        req.setDemandType(UserConfig.isDistribution() ? 1 : 0);
        req.setRelationID(voucherDetail.getRecord().getVoucherID());
        req.setRelationNo(voucherDetail.getRecord().getVoucherNo());
        req.setRelationType(voucherDetail.getRecord().getVoucherType());
        return req;
    }

    @Override
    public void stopWorkFlow(String voucherID, String voucherType) {
        // 单据类型转换为审批流程编码
        String type = "";
        // Example: voucher type "11" sends workFlowCode "2". Any type other than "1", "11" or
        // "26", including null, sends an empty code.
        if (TextUtils.equals(voucherType, "1")) {
            type = "4";
        } else if (TextUtils.equals(voucherType, "11")) {
            type = "2";
        } else if (TextUtils.equals(voucherType, "26")) {
            type = "3";
        }

        NewApiServiceProvider.getNewApiService(HttpConfig.getHost())
                .stopVoucherWorkFlow(BaseReq.newBuilder()
                        .put("voucherID", voucherID)
                        .put("workFlowCode", type)
                        .create())
                .map(CheckSuccessFunction.instance())
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(() -> view.hideLoading())
                .subscribe(new DefaultObserver<BaseResp<String>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseResp<String> data) {
                        // Reports the presenter's cached voucherType, not the parameter of the
                        // same name, which only chooses the workflow code.
                        view.showWorkFlowStopped(VoucherDetailPresenter.this.voucherType);
                    }
                });
    }

    @Override
    public void submitVoucher(String id) {
        BaseReq req = BaseReq.newBuilder()
                .put("voucherIDs", id)
                .put("groupID", UserConfig.getGroupID())
                .create();

        // Uses CheckCodeFunction rather than CheckSuccessFunction, so a different precondition
        // decides whether the submit reaches onSuccess.
        NewApiServiceProvider.getNewApiService()
                .submitVouchers(req)
                .map(CheckCodeFunction.instance())
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(() -> view.hideLoading())
                .subscribe(new DefaultObserver<BaseResp<Object>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseResp<Object> data) {
                        // Passes the cached voucherType, not anything taken from the submit
                        // response.
                        view.showSubmitSuccess(voucherType);
                    }
                });
    }
}
