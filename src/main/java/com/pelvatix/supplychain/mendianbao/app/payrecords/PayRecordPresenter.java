package com.pelvatix.supplychain.mendianbao.app.payrecords;

import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.http.BaseResp;
import com.pelvatix.supplychain.base.widget.plugin.PluginWindow;
import com.pelvatix.supplychain.mendianbao.bean.payrecords.PayRecordData;
import com.pelvatix.supplychain.mendianbao.bean.payrecords.PayRecordRsp;
import com.pelvatix.supplychain.mendianbao.bean.payrecords.PayRecordsReq;
import com.pelvatix.supplychain.mendianbao.http.NewApiServiceProvider;
import com.pelvatix.supplychain.mendianbao.util.compresshelper.StringUtil;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.NumberUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Process-wide singleton shared by the list screen and its detail view. The paging and filter
 * state in dataWrapper lives until refresh() drops the instance.
 */
public class PayRecordPresenter implements PayRecordContract.PayRecordsPresenter {
    private static PayRecordContract.PayRecordsPresenter instance;
    private PayRecordContract.PayRecordView recordView;
    private PayRecordContract.PayDetailView detailView;
    private DataWrapper dataWrapper = new DataWrapper();
    private boolean loadingPage;

    private PayRecordPresenter() {

    }

    /**
     * Records whose paymentAmount fails NumberUtils.isNumber are skipped instead of aborting the
     * sum, and an empty or null list gives 0. For example, "12.5", "abc" and "7" sum to 19.5.
     */
    private double sumPaymentAmount(List<PayRecordRsp> records) {
        if (CommonUitls.isEmpty(records)) {
            return 0;
        }

        double sumPayment = 0;
        for (PayRecordRsp record : records) {
            if (NumberUtils.isNumber(record.getPaymentAmount())) {
                sumPayment += Double.parseDouble(record.getPaymentAmount());
            }
        }

        return sumPayment;
    }

    /**
     * Shared by the first load, filter changes and paging. onSuccess decides whether the result
     * replaces or extends dataWrapper's data.
     */
    private void requestRecords(PayRecordsReq req) {
        NewApiServiceProvider
                .getNewApiService()
                .queryPayRecordList(req)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> recordView.showLoading())
                .doFinally(recordView::hideLoading)
                .doFinally(() -> loadingPage = false)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(recordView.getOwner())))
                .subscribe(new DefaultObserver<BaseResp<PayRecordData>>() {
            @Override
            protected void onFailure(UseCaseException e) {
                recordView.showDialog(e);
            }

            @Override
            protected void onSuccess(BaseResp<PayRecordData> t) {
                if (req != dataWrapper.getPayRecordsReq()) {
                    return;
                }

                // A null payRecordData marks a first page, because onFilterSelected clears it.
                // Later pages are appended to the same list object.
                PayRecordData payRecordData = dataWrapper.getPayRecordData();
                if (payRecordData == null) {
                    dataWrapper.setPayRecordData(t.getData());
                    dataWrapper.setRecordId(NumberUtils.isNumber(t.getData().getPageInfo().getTotal()) ? Long.parseLong(t.getData().getPageInfo().getTotal()) : 0);
                } else {
                    payRecordData.getRecords().addAll(t.getData().getRecords());
                    dataWrapper.setPageNum(dataWrapper.getPageNum() + 1);
                }

                // The total is recomputed over every loaded record, not just the newly received
                // page.
                dataWrapper.getPayRecordData().setChargeAmount(sumPaymentAmount(dataWrapper.getPayRecordData().getRecords()));

                recordView.showPayRecords(dataWrapper.getPayRecordData());
            }
        });
    }

    /**
     * Lazy and unsynchronized. The shown caller gets the instance from onCreate.
     */
    public static PayRecordContract.PayRecordsPresenter getInstance() {
        if (instance == null) {
            instance = new PayRecordPresenter();
        }
        return instance;
    }

    @Override
    public void refresh() {
        // Dropping the static instance means the next getInstance() starts with a new DataWrapper,
        // so filters, dates and pages do not carry over.
        recordView = null;
        detailView = null;
        instance = null;
    }

    @Override
    public void onFilterSelected(PluginWindow.Selected selected) {

        // Page and data are reset before the request, so onSuccess treats the response as a first
        // page instead of appending it.
        dataWrapper.setPageNum(1);
        dataWrapper.setPayRecordData(null);
        setStartDate(selected.getStartDate());
        setEndDate(selected.getEndDate());

        PayRecordsReq payRecordsReq = new PayRecordsReq();
        payRecordsReq.setDemandIDs(UserConfig.getOrgID());
        payRecordsReq.setDistributionID(UserConfig.getDemandOrgID());
        payRecordsReq.setGroupID(UserConfig.getGroupID());
        payRecordsReq.setPageNo(dataWrapper.getPageNum());
        payRecordsReq.setPageSize(dataWrapper.getPageSize());
        payRecordsReq.setStartDate(CalendarUtils.format(dataWrapper.getStartDate(), "yyyyMMdd"));
        payRecordsReq.setEndDate(CalendarUtils.format(dataWrapper.getEndDate(), "yyyyMMdd"));

        Map<String, Object> flows = selected.getFlows();

        // payTypes is only changed when the filter carries this key. "全部" or any other value sends
        // null.
        if (flows.containsKey("支付类型")) {
            String payType = (String) flows.get("支付类型");

            if (StringUtil.isEqual("订单支付", payType)) {
                payRecordsReq.setPayTypes(1);
            } else if (StringUtil.isEqual("订单退款", payType)) {
                payRecordsReq.setPayTypes(2);
            } else {
                payRecordsReq.setPayTypes(null);
            }
        }

        if (flows.containsKey("支付流水号")) {
            payRecordsReq.setPayRefundKey((String) flows.get("支付流水号"));
        }

        if (flows.containsKey("采购单号")) {
            payRecordsReq.setBillNos((String) flows.get("采购单号"));
        }

        // Stored so loadRecords can reuse the same filters and change only the page number.
        dataWrapper.setPayRecordsReq(payRecordsReq);

        requestRecords(payRecordsReq);
    }

    @Override
    public void register(PayRecordContract.PayRecordView recordView) {
        this.recordView = recordView;
    }

    public void setEndDate(Date endDate) {
        dataWrapper.setEndDate(endDate);
    }

    @Override
    public void loadNextPage() {

        PayRecordsReq payRecordsReq = new PayRecordsReq();
        payRecordsReq.setDemandIDs(UserConfig.getOrgID());
        payRecordsReq.setDistributionID(UserConfig.getDemandOrgID());
        payRecordsReq.setGroupID(UserConfig.getGroupID());
        payRecordsReq.setPageNo(dataWrapper.getPageNum());
        payRecordsReq.setPageSize(dataWrapper.getPageSize());
        payRecordsReq.setStartDate(CalendarUtils.format(dataWrapper.getStartDate(), "yyyyMMdd"));
        payRecordsReq.setEndDate(CalendarUtils.format(dataWrapper.getEndDate(), "yyyyMMdd"));
        // The initial load always requests payType 1, without the filter choices.
        payRecordsReq.setPayTypes(1);
        dataWrapper.setPayRecordsReq(payRecordsReq);

        requestRecords(payRecordsReq);
    }

    public void setStartDate(Date startDate) {
        dataWrapper.setStartDate(startDate);
    }

    @Override
    public void loadRecords() {

        // 已加载条数达到总数时不再请求
        if (loadingPage || dataWrapper.getPayRecordData() == null
                || dataWrapper.getPayRecordData().getRecords().size() >= dataWrapper.getRecordId()) {
            return;
        }

        dataWrapper.getPayRecordData().getPageInfo();

        // The next page is requested with the stored request, so later pages keep the active
        // filters. The page counter advances once that page arrives.
        loadingPage = true;
        PayRecordsReq payRecordsReq = dataWrapper.getPayRecordsReq();
        payRecordsReq.setPageNo(dataWrapper.getPageNum() + 1);
        requestRecords(payRecordsReq);
    }

    @Override
    public Date getEndDate() {
        return dataWrapper.getEndDate();
    }

    @Override
    public Date getStartDate() {
        return dataWrapper.getStartDate();
    }
}
