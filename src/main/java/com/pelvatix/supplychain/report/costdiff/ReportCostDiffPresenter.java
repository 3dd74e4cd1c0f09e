/*
 * Loads the cost-difference report page by page through the report API and hands the growing row
 * list to a registered view. register must run before start, setSort or loadReport, because each
 * of them reaches the view. start sends the first page-1 request only once per presenter. setSort
 * merges a tap into the shared sort state, writes the matching sort name and order into the
 * current request, and reloads from page 1. The page counter, the collected rows and the last
 * columns stay across calls, and the asynchronous callbacks read and change them.
 */
package com.pelvatix.supplychain.report.costdiff;

import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.http.RetrofitServiceFactory;
import com.pelvatix.supplychain.base.model.HttpResult;
import com.pelvatix.supplychain.report.http.APIReportService;
import com.pelvatix.supplychain.report.http.ReportCallback;
import com.pelvatix.supplychain.report.model.CostDiffReq;
import com.pelvatix.supplychain.report.model.ReportDate;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class ReportCostDiffPresenter implements ReportCostDiffContract.IReportCostDiffPresenter {

    private boolean firstLoad = true;

    private ReportCostDiffContract.IReportCostDiffView view;

    private CostDiffReq request;

    private int page;

    private List<Map<String, String>> rows = new ArrayList<>();

    private List<ReportDate.Column> columns = new ArrayList<>();

    // {sorted column, order step}; the order step cycles through 0 (none), 1 and 2
    private int[] sortState = new int[]{0, 0};

    public static ReportCostDiffPresenter create() {
        return new ReportCostDiffPresenter();
    }

    /**
     * Clears the state when the argument is null or names column 0. A tap on the same column adds
     * its step and wraps modulo 3: column 2 at step 1, tapped with step 1, goes to 2, and the next
     * tap gives 3 % 3 = 0. A tap on another column takes that column and its step. The view gets
     * the result in every branch.
     */
    private void updateSortState(int[] state) {
        if (state == null || state[0] == 0) {
            sortState = new int[]{0, 0};
        } else {
            if (state[0] == sortState[0]) {
                sortState[1] += state[1];
            } else {
                sortState[0] = state[0];
                sortState[1] = state[1];
            }
            sortState[1] %= 3;
        }
        view.showSortState(sortState);
    }

    /**
     * Matches the sorted column against the first element of each contract constant to pick the
     * request's sort field; column 0 or an unmatched column gives an empty name.
     */
    private String getSortName() {
        if (sortState[0] == ReportCostDiffContract.sortAvgPrice[0]) {
            return "diffNum";
        } else if (sortState[0] == ReportCostDiffContract.sortQmNum[0]) {
            return "diffAmount";
        } else if (sortState[0] == ReportCostDiffContract.sortQmAmount[0]) {
            return "diffRate";
        } else {
            return "";
        }
    }

    /**
     * Turns the step from updateSortState into the request order: step 1 gives "1", step 2 gives
     * "-1" and step 0 gives an empty order.
     */
    private String getSortOrder() {
        if (sortState[1] == 1) {
            return "1";
        } else if (sortState[1] == 2) {
            return "-1";
        } else {
            return "";
        }
    }

    @Override
    public void register(ReportCostDiffContract.IReportCostDiffView view) {
        CommonUitls.checkNotNull(view);
        this.view = view;
    }

    @Override
    public void loadReport(CostDiffReq req, final boolean loading, boolean loadMore) {
        // The page counter moves before the request is sent, and a failed load-more steps it back.
        if (loadMore) {
            page++;
        } else {
            page = 1;
        }
        req.setPageNo(page);
        // Captured so the error path can tell whether a newer load has moved the counter since
        // this request went out.
        final int requestedPage = page;
        this.request = req;
        ReportCallback<ReportDate<Map<String, String>>> callback = new ReportCallback<ReportDate<Map<String, String>>>() {
            @Override
            public void onError(UseCaseException e) {
                // Steps back only when this load-more failed and no later load has changed page
                // since. For example, a failed request for page 3 while page is still 3 returns
                // the counter to 2.
                if (loadMore && page == requestedPage) {
                    page--;
                }
                if (view.isActive()) {
                    view.hideLoading();
                    view.showDialog(e);
                }
            }

            @Override
            public void onSuccess(HttpResult<ReportDate<Map<String, String>>> data) {
                if (!view.isActive()) {
                    return;
                }
                view.hideLoading();
                // A first-page result replaces the collected rows; later pages are appended to
                // them.
                if (page == 1) {
                    rows = new ArrayList<>();
                }
                if (data != null && data.getData() != null && data.getData().getDataSource() != null) {
                    rows.addAll(data.getData().getDataSource());
                    columns = data.getData().getColumns();
                }
                // More pages remain while the server's total is larger than the rows held. For
                // example, a total of 45 with 40 rows loaded shows more.
                boolean isMore = data != null && data.getData() != null && data.getData().getTotalSize() > rows.size();
                view.showData(rows, isMore);
            }
        };
        Call<HttpResult<ReportDate<Map<String, String>>>> call = RetrofitServiceFactory.create(APIReportService.class).getGoodsCostDiff(req, UserConfig.accessToken());
        if (loading) {
            view.showLoading();
        }
        // enqueue returns at once, and the callback later runs against the presenter's current
        // page and rows.
        call.enqueue(callback);
    }

    @Override
    public void setSort(int[] sortState) {
        updateSortState(sortState);
        getReq().setSortName(getSortName());
        getReq().setSortOrder(getSortOrder());
        loadReport(getReq(), true, false);
    }

    @Override
    public CostDiffReq getReq() {
        // Falls back to the default request, so setSort works even before start has run.
        if (request == null) {
            request = CostDiffReq.getDefault();
        }
        return request;
    }

    @Override
    public List<ReportDate.Column> getColumns() {
        return columns;
    }

    @Override
    public void start() {
        // Later calls, for example when the screen comes back, keep the rows already loaded
        // instead of reloading.
        if (firstLoad) {
            firstLoad = false;
            request = CostDiffReq.getDefault();
            loadReport(request, true, false);
        }
    }
}
