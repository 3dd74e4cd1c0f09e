/*
 * Loads inventory batches 25 at a time for the current group and organisation, using filter values
 * read from the view when each request is built. refresh and loadNextPage set pageNo and call
 * requestBatches. Its chain checks the response, unwraps the records, shows and hides loading, and
 * is disposed with the view's lifecycle owner. On success each response item becomes a
 * BatchInfoBean passed to showBatches. Only a reply for the latest requested page is applied, and
 * lastPageNo remembers the last page shown so paging continues from it.
 */
package com.pelvatix.supplychain.mendianbao.ris.inventory;

import android.text.TextUtils;

import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.PresenterHelper;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.mendianbao.bean.ris.BatchInfoBean;
import com.pelvatix.supplychain.mendianbao.bean.ris.InvRecordBean;
import com.pelvatix.supplychain.mendianbao.bean.ris.RisInventoryResp;
import com.pelvatix.supplychain.mendianbao.http.RisApiServiceProvider;
import com.pelvatix.supplychain.util.CommonUitls;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class RisInventoryBatchPresenter implements RisInventoryBatchContract.IRisInventoryPresenter {

    private RisInventoryBatchContract.IRisInventoryView view;
    /**
     * pageNo is the page most recently requested, and lastPageNo is the page most recently
     * delivered to the view.
     */
    private int pageNo;
    private int lastPageNo;

    public static RisInventoryBatchPresenter create(RisInventoryBatchContract.IRisInventoryView view) {
        RisInventoryBatchPresenter presenter = new RisInventoryBatchPresenter();
        presenter.register(view);
        return presenter;
    }

    public void loadNextPage() {
        // Paging starts from the last page shown, not from pageNo, so a failed load-more asks for
        // the same page again. With page 2 shown and page 3 failing, the next call asks for page 3
        // again.
        pageNo = lastPageNo;
        pageNo++;
        requestBatches(false);
    }

    public void refresh(boolean showLoading) {
        pageNo = 1;
        requestBatches(showLoading);
    }

    private void requestBatches(boolean showLoading) {
        // Captured so onSuccess can tell whether a newer refresh or load has since changed pageNo.
        final int requestPageNo = pageNo;
        BaseReq<String, Object> req = BaseReq.newBuilder()
                .put("groupID", UserConfig.getGroupID())
                .put("demandType", "0")
                .put("demandID", UserConfig.getOrgID())
                .put("demandName", UserConfig.getOrgName())
                .put("houseID", UserConfig.getOrgID())
                .put("houseName", UserConfig.getOrgName())
                .put("inventoryType", view.getInventoryType())
                .put("batchStatus", view.getAuditStatus())
                .put("inventoryDateStart", view.getStartDate())
                .put("inventoryDateEnd", view.getEndDate())
                .put("pageSize", "25")
                .put("pageNo", pageNo)
                .create();
        ((ObservableSubscribeProxy) RisApiServiceProvider.getRisApiService().queryRisInventoryBatchList(req)
                .compose(ApiScheduler.getObservableScheduler())
                .map(ResponseChecker.INSTANCE)
                .map(Precondition::getRecords)
                .doOnSubscribe(disposable -> {
                    // Only showing the dialog depends on the flag. hideLoading runs in doFinally
                    // for every request, whether it succeeds or fails.
                    if (showLoading) {
                        view.showLoading();
                    }
                })
                .doFinally(view::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner()))))
                .subscribe(new DefaultObserver<BaseData<RisInventoryResp>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        // Errors go to the view as a dialog. lastPageNo is not advanced, which is
                        // what lets loadNextPage retry the page.
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseData<RisInventoryResp> data) {
                        BaseData.PageInfo pageInfo = data.getPageInfo();
                        // Drops stale replies. If a page-2 load is in flight and the user
                        // refreshes, pageNo becomes 1 and the page-2 result is ignored.
                        if (requestPageNo != pageNo) {
                            return;
                        }
                        lastPageNo = requestPageNo;
                        // Without page info the total is taken as 0.
                        int total = pageInfo != null ? pageInfo.getTotal() : 0;
                        List<BatchInfoBean> batches = toBatchList(data);
                        // Every page after the first is appended.
                        view.showBatches(batches, lastPageNo != 1, total);
                    }
                });
    }

    @NotNull
    private List<BatchInfoBean> toBatchList(BaseData<RisInventoryResp> data) {
        // Each response item carries a batch and its records. The batch bean is filled in place
        // and collected, and a null or empty list gives an empty result.
        List<RisInventoryResp> batches = data.getRecords();
        List<BatchInfoBean> result = new ArrayList<>();
        if (!CommonUitls.isCollectionEmpty(batches)) {
            for (RisInventoryResp item : batches) {
                // recordsNum holds the number of records, or "0" when there are none.
                item.getBatchInfo().setRecordsNum(!CommonUitls.isCollectionEmpty(item.getRecords()) ? String.valueOf(item.getRecords().size()) : "0".toString());
                List<InvRecordBean> recordBeans = item.getRecords();
                if (!CommonUitls.isCollectionEmpty(recordBeans)) {
                    StringBuilder sb = new StringBuilder();
                    StringBuilder sb2 = new StringBuilder();
                    for (InvRecordBean recordBean : recordBeans) {
                        // Records with isChecked "1" go into the 已审核 group and all others into
                        // 盘点中. For records A (not 1), B (1) and C (not 1) the text is
                        // "A,C盘点中B已审核".
                        if (TextUtils.equals(recordBean.getIsChecked(), "1")) {
                            sb2.append(recordBean.getActionBy());
                            sb2.append(",");
                        } else {
                            sb.append(recordBean.getActionBy());
                            sb.append(",");
                        }
                    }
                    if (sb.length() > 0) {
                        // Removes the trailing comma before adding the suffix.
                        sb.delete(sb.length() - 1, sb.length()).append("盘点中");
                    }
                    if (sb2.length() > 0) {
                        sb2.delete(sb2.length() - 1, sb2.length()).append("已审核");
                    }
                    // The two groups are joined with no separator, and batches without records
                    // never have recordsStr set here.
                    item.getBatchInfo().setRecordsStr(sb.toString() + sb2.toString());
                }
                result.add(item.getBatchInfo());
            }
        }
        return result;
    }

    @Override
    public void register(RisInventoryBatchContract.IRisInventoryView view) {
        this.view = view;
    }

    @Override
    public void start() {
        PresenterHelper.attach(this);
    }
}
