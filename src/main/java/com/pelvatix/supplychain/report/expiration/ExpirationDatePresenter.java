/*
 * Loads the expiration-date report list page by page and hands the rows to a registered view.
 * start() runs once per presenter: it takes the default request and, when a non-empty filter was
 * given, narrows it to items not yet expired dated within the last three months, then asks for
 * page 1. loadExpirationDates writes the page number and sort fields into the request, keeps it as
 * the current request and sends it with the access token. The callback merges pages into one list
 * and tells the view whether more may follow. register has to come before start or any load, since
 * loading reads the view directly.
 */
package com.pelvatix.supplychain.report.expiration;

import android.text.TextUtils;

import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.http.RetrofitServiceFactory;
import com.pelvatix.supplychain.base.model.HttpResult;
import com.pelvatix.supplychain.report.http.APIReportService;
import com.pelvatix.supplychain.report.http.ReportCallback;
import com.pelvatix.supplychain.report.model.ExpirationDateReq;
import com.pelvatix.supplychain.report.model.ExpirationDateResp;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;

/**
 * 临期报表 - 列表
 */
public class ExpirationDatePresenter implements ExpirationDateContract.IReportInStockPresenter {

    /**
     * The request sent most recently; getRequest falls back to a default one, so callers such as a
     * filter screen always get an object to edit.
     */
    private ExpirationDateReq request;
    private ExpirationDateContract.IReportInStockView view;
    /**
     * Rows of every page loaded so far; a new list is made when page 1 returns, and later pages
     * are appended to it.
     */
    private List<ExpirationDateResp.ExpirationDateItem> expirationItems;

    private int pageNo = 1;
    /**
     * Only used to judge whether more pages exist: a page of exactly 20 rows gives hasMore true,
     * 13 rows gives false. It is not written into the request here.
     */
    private int pageSize = 20;
    /**
     * True until start() first runs, so the default request and first load happen once per
     * presenter instance.
     */
    private boolean initialized = true;
    private String filter;

    private ExpirationDatePresenter(String filter) {
        this.filter = filter;
    }

    public static ExpirationDatePresenter create(String filter) {
        return new ExpirationDatePresenter(filter);
    }

    @Override
    public void register(ExpirationDateContract.IReportInStockView view) {
        CommonUitls.checkNotNull(view);
        this.view = view;
    }

    /**
     * 加载临期报表列表
     */
    @Override
    public void loadExpirationDates(ExpirationDateReq request, boolean isShowLoading,
                                    final boolean isLoadMore) {
        // Load-more moves to the next page, and any other load starts again at page 1. A failed
        // load-more steps the page counter back so the same page is asked for again.
        if (isLoadMore) {
            pageNo += 1;
        } else {
            pageNo = 1;
        }
        request.setPageNo(pageNo);
        // Kept so the error handler can tell whether a later load has already changed pageNo
        // before this call failed.
        final int requestedPage = pageNo;
        // A non-empty sort order from the view sorts by the "days" column; otherwise both fields
        // are cleared so an earlier sort does not stick to the reused request.
        if (!TextUtils.isEmpty(view.getSortOrder())){
            request.setSortName("days");
            request.setSortOrder(view.getSortOrder());
        }else {
            request.setSortName(null);
            request.setSortOrder(null);
        }
        this.request = request;
        Call<HttpResult<ExpirationDateResp>> call = RetrofitServiceFactory.create(APIReportService.class)
                .getExpirationDate(this.request, UserConfig.accessToken());
        if (isShowLoading) {
            view.showLoading();
        }
        call.enqueue(new ReportCallback<ExpirationDateResp>() {
            @Override
            public void onError(UseCaseException exception) {
                // e.g. a load-more from page 2 asks for page 3 and fails, so pageNo returns to 2.
                // If a refresh reset pageNo to 1 in the meantime, the counts differ and it is left
                // alone.
                if (isLoadMore && pageNo == requestedPage) {
                    pageNo -= 1;
                }
                // The page rollback above runs even when the view is gone; the UI calls below need
                // an active view.
                if (!view.isActive()) return;
                view.hideLoading();
                view.showDialog(exception);
            }

            @Override
            public void onSuccess(HttpResult<ExpirationDateResp> response) {
                if (!view.isActive()) return;
                view.hideLoading();
                // A missing body hides the spinner but leaves the shown list unchanged.
                if (response == null || response.getData() == null) return;
                List<ExpirationDateResp.ExpirationDateItem> dataSource = response.getData().getDataSource();
                // The same list object is handed to the view on every success and grows as pages
                // arrive.
                if (pageNo == 1) {
                    expirationItems = new ArrayList<>();
                }
                boolean hasMore = false;
                if (!CommonUitls.isCollectionEmpty(dataSource)) {
                    expirationItems.addAll(dataSource);
                    // An empty page leaves hasMore false but still calls showList, so the view can
                    // stop paging.
                    hasMore = dataSource.size() == pageSize;
                }
                view.showList(expirationItems, hasMore);
            }
        });
    }

    @Override
    public ExpirationDateReq getRequest() {
        if (request == null) {
            request = ExpirationDateReq.getDefault();
        }
        return request;
    }

    @Override
    public void start() {
        if (initialized) {
            initialized = false;
            request = getRequest();
            if (!TextUtils.isEmpty(filter)) {
                request.setIsNotExpiration(true);
                Calendar c = Calendar.getInstance();
                request.setEdate(CalendarUtils.toDateString(c.getTime(), "yyyyMMdd"));
                // The same Calendar is moved back after edate was taken from it, so bdate falls
                // three calendar months before today.
                c.add(Calendar.MONTH, -3);
                request.setBdate(CalendarUtils.toDateString(c.getTime(), "yyyyMMdd"));
            }
            loadExpirationDates(request, true, false);
        }
    }
}
