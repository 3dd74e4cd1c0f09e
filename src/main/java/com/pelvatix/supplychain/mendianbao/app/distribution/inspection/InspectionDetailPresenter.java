/*
 * Saves edited inspection lines in one batch request. updateInspection turns each
 * InspectionSendData into an UpdateInspectionSendReq, wraps the list with the group ID and voucher
 * type, and sends it. The response passes through InspectionSuccessChecker before the view hears
 * of success. register must run before updateInspection, which uses the stored view for loading,
 * lifecycle and results.
 */
package com.pelvatix.supplychain.mendianbao.app.distribution.inspection;

import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.HttpConfig;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.http.BaseResp;
import com.pelvatix.supplychain.mendianbao.http.NewApiServiceProvider;
import com.pelvatix.supplychain.mendianbao.model.distribution.UpdateInspectionSendReq;
import com.pelvatix.supplychain.mendianbao.model.inspection.InspectionSendData;
import com.pelvatix.supplychain.util.CommonUitls;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;

public class InspectionDetailPresenter implements InspectionDetailContract.IInspectionDetailPresenter{
    private InspectionDetailContract.IInspectionDetailView view;

    private InspectionDetailPresenter(){}

    public static InspectionDetailPresenter newInstance(){return new InspectionDetailPresenter();}

    @Override
    public void start() {

    }

    @Override
    public void register(InspectionDetailContract.IInspectionDetailView view) {
        CommonUitls.requireNotNull(view);
        this.view = view;
    }

    /**
     * Builds one request row per input row, in input order; an empty list still sends a request
     * with no details.
     */
    public void updateInspection(List<InspectionSendData> inspectionDetail){
        List<UpdateInspectionSendReq> reqList=new ArrayList<>();
        for (InspectionSendData data:inspectionDetail){
            UpdateInspectionSendReq req=new UpdateInspectionSendReq();
            req.setAssistNum(data.getAuxiliaryNum());
            req.setBatchNumber(data.getBatchNumber());
            req.setBillDetailID(data.getBillDetailID());
            req.setDetailRemark(data.getDetailRemark());
            req.setNum(data.getInspectionNum());
            req.setPrice(data.getTmpInspectionPrice());
            // The row is marked "1" when the edited price and the original inspection price are
            // not == equal, and "0" otherwise.
            String forceChangeInPrice=data.getInspectionPrice()==data.getTmpInspectionPrice()?"0":"1";
            req.setForceChangeInPrice(forceChangeInPrice);
            req.setUnitper(data.getUnitper());
            req.setProductionDate(data.getProductionDate());
            reqList.add(req);
        }

        // The body holds the group ID as a string, the fixed voucher type and the detail rows. The
        // subscription is bound to the view owner's lifecycle through AutoDispose, so it is
        // disposed along with that lifecycle.
        BaseReq<String, Object> req = new BaseReq<>();
        req.put("groupID", String.valueOf(UserConfig.getGroupID()));
        req.put("voucherType", 13);
        req.put("details", reqList);
        ((ObservableSubscribeProxy) NewApiServiceProvider.getNewApiService(HttpConfig.getHost())
                .updateInspectionNumBatch(req)
                .map(InspectionSuccessChecker.instance)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(d -> view.showLoading())
                .doFinally(view::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner()))))
                .subscribe(new DefaultObserver<BaseResp<Object>>() {
                    // Errors end here as a dialog, including the case where
                    // InspectionSuccessChecker's check throws.
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseResp<Object> data) {
                        // The save callback runs before the toast shows the server's message.
                        view.onSaveSuccess();
                        view.showToast(data.getMessage());
                    }
                });
    }
}
