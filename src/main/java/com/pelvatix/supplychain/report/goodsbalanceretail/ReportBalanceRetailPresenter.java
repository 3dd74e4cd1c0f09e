/*
 * Loads a paged goods balance report into the view and keeps the merged goods list, a running
 * stock-amount total, the current sort state and a cached map of filter attributes. All loads
 * reuse the single request object from buildRequest, so sort fields and page number written by
 * applySort and loadGoods carry over to later requests. The constructor registers the view, and
 * every later call reads that view. start loads page 1 once, changeSort rewrites the sort and
 * reloads from page 1, and loadGoods with loadMore set appends the next page to the held list and
 * total.
 */
package com.pelvatix.supplychain.report.goodsbalanceretail;

import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.report.http.NewApiServiceFactory;
import com.pelvatix.supplychain.report.model.balanceretail.GoodsBalanceRetail;
import com.pelvatix.supplychain.report.model.balanceretail.GoodsBalanceRetailReq;
import com.pelvatix.supplychain.report.model.balanceretail.GoodsBalanceRetailResp;
import com.pelvatix.supplychain.report.model.balanceretail.GoodsBalanceRetailSum;
import com.pelvatix.supplychain.report.model.retail.RetailGoodsAttrReq;
import com.pelvatix.supplychain.report.model.retail.RetailGoodsAttrResp;
import com.pelvatix.supplychain.util.CommonUitls;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReportBalanceRetailPresenter implements ReportBalanceRetailContract.IGoodsBalanceRetailPresenter {

    /**
     * Set by register in the constructor; every later callback writes to it without a null check.
     */
    private ReportBalanceRetailContract.IGoodsBalanceRetailView view;
    /**
     * Filter attributes keyed by item name; null or empty means loadFilterAttrs fetches them
     * again.
     */
    private Map<String, RetailGoodsAttrResp> goodsAttrMap;
    /**
     * Makes start trigger only one initial load however often it is called.
     */
    private boolean firstLoad = true;
    private int pageNo = 1;
    private GoodsBalanceRetailReq request;
    /**
     * Sent as the page size and also used to derive hasMore, so the two stay consistent.
     */
    final int pageSize = 20;

    /**
     * 商品数据
     */
    private List<GoodsBalanceRetail> goodsList = new ArrayList<>();
    /**
     * 总的库存金额
     */
    private BigDecimal stockAmountTotal = new BigDecimal(0);
    /**
     * Index 0 is the sorted column id (0 for none); index 1 is the direction step, 0 none, 1
     * ascending, 2 descending.
     */
    private int[] sortState = new int[]{0, 0};


    public ReportBalanceRetailPresenter(ReportBalanceRetailContract.IGoodsBalanceRetailView view) {
        register(view);
    }

    /**
     * Each item is keyed by its item name, so a later item with the same name replaces an earlier
     * one; a null list gives an empty map.
     */
    private Observable<Map<String, RetailGoodsAttrResp>> fetchGoodsAttrMap() {
        RetailGoodsAttrReq req = new RetailGoodsAttrReq();
        req.setGroupID(String.valueOf(UserConfig.getGroupID()));
        req.setSource("2");
        return NewApiServiceFactory.getService().queryCustomizeAttributeList(req)
                .map(Precondition::checkSuccess)
                .map(Precondition::getData)
                .map(retailGoodsAttrRespList -> {
                    Map<String, RetailGoodsAttrResp> wrapper = new HashMap<>();
                    if (retailGoodsAttrRespList != null) {
                        for (RetailGoodsAttrResp item : retailGoodsAttrRespList) {
                            wrapper.put(item.getItemName(), item);
                        }
                    }
                    return wrapper;
                });
    }

    /**
     * Sends the shared request; a non-success response becomes an error before the data is
     * unwrapped.
     */
    private Observable<GoodsBalanceRetailResp> requestBalanceResp() {
        return NewApiServiceFactory.getService()
                .getDemandSharedStock(buildRequest())
                .map(Precondition::checkSuccess)
                .map(Precondition::getData);
    }

    /**
     * A click on the same column adds sort[1] to the direction and wraps modulo 3. For example,
     * with state {price, 1} another {price, 1} gives {price, 2}, sent as "-1", and a third gives
     * {price, 0}, which clears the sort. A different column takes sort's values as they are.
     */
    private void applySort(int[] sort) {
        if (sort == null || sort[0] == 0) {
            // Only this branch replaces the array; the other branches change it in place, so the
            // array handed to updateSortState earlier sees later changes.
            sortState = new int[]{0, 0};
        } else if (sort[0] == sortState[0]) {
            sortState[1] += sort[1];
        } else {
            sortState[0] = sort[0];
            sortState[1] = sort[1];
        }
        sortState[1] %= 3;
        view.updateSortState(sortState);

        GoodsBalanceRetailReq request = buildRequest();
        if (sortState[0] == 0 || sortState[1] == 0) {
            request.setSortName(null);
            request.setSortOrder(null);
        } else {
            String sortOrder;
            if (sortState[1] == 1) {
                sortOrder = "1";
            } else {
                sortOrder = "-1";
            }
            String sortName;
            if (sortState[0] == ReportBalanceRetailContract.SORT_PRICE[0]) {
                sortName = "price";
            } else if (sortState[0] == ReportBalanceRetailContract.SORT_STOCK_NUM[0]) {
                sortName = "stockNum";
            } else {
                // Leaves the request untouched, so a column other than price or stock number keeps
                // whatever sort name and order were set before.
                return;
            }
            request.setSortName(sortName);
            request.setSortOrder(sortOrder);
        }
    }

    @Override
    public GoodsBalanceRetailReq buildRequest() {
        if (request != null) {
            return request;
        }
        request = new GoodsBalanceRetailReq();
        request.setGroupID(String.valueOf(UserConfig.getGroupID()));
        request.setPageSize(pageSize);
        return request;
    }

    @Override
    public void loadFilterAttrs() {
        // A cached non-empty map is shown without a network call.
        if (!CommonUitls.isMapEmpty(goodsAttrMap)) {
            view.showFilterOptions(goodsAttrMap);
            return;
        }

        fetchGoodsAttrMap()
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(() -> view.hideLoading())
                .subscribe(new DefaultObserver<Map<String, RetailGoodsAttrResp>>() {
                    @Override
                    protected void onSuccess(Map<String, RetailGoodsAttrResp> retailGoodsAttrRespMap) {
                        goodsAttrMap = retailGoodsAttrRespMap;
                        view.showFilterOptions(goodsAttrMap);
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }
                });

    }

    @Override
    public void register(ReportBalanceRetailContract.IGoodsBalanceRetailView view) {
        CommonUitls.checkNotNull(view);
        this.view = view;
    }


    @Override
    public void changeSort(int[] sort) {
        applySort(sort);
        loadGoods(true, false);
    }

    @Override
    public void loadGoods(boolean showLoading, boolean loadMore) {

        // A refresh clears the list and resets the stock total before the new page is merged in.
        final boolean refresh = !loadMore;

        GoodsBalanceRetailReq req = buildRequest();
        // A refresh restarts at page 1; load-more advances before the request, and a failed
        // load-more steps pageNo back.
        pageNo = loadMore ? (pageNo + 1) : 1;
        req.setPageNo(pageNo);
        // Captured so a failure can tell whether a later call has already changed pageNo.
        final int requestedPage = pageNo;

        // Filled partly in the map step (stock amount) and partly in onSuccess (goods count)
        // before it is shown.
        final GoodsBalanceRetailSum sum = new GoodsBalanceRetailSum();

        requestBalanceResp()
                .map(goodsBalanceRetails -> {
                    if (refresh) {
                        // Subtracting the value from itself resets the total to zero before this
                        // response's sum is added.
                        stockAmountTotal = stockAmountTotal.subtract(stockAmountTotal);
                    }
                    GoodsBalanceRetailSum sumData = goodsBalanceRetails.getSum();
                    if (sumData != null) {
                        try {
                            // Each page's sum is added to the running total, so after load-more
                            // the total covers all loaded pages. A sum that does not parse as a
                            // number adds nothing.
                            stockAmountTotal = stockAmountTotal.add(new BigDecimal(sumData.getStockAmount()));
                        } catch (NumberFormatException ignored) {
                        }
                    }
                    // Rounds to two places half-up and drops trailing zeros, e.g. 12.345 becomes
                    // "12.35" and 100.00 becomes "100".
                    sum.setStockAmount(stockAmountTotal.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString());
                    return goodsBalanceRetails;
                })
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> {
                    // The loading indicator is shown only on request, but hideLoading runs on
                    // every completion or failure.
                    if (showLoading) view.showLoading();
                })
                .doFinally(() -> view.hideLoading())
                .subscribe(new DefaultObserver<GoodsBalanceRetailResp>() {
                    @Override
                    protected void onSuccess(GoodsBalanceRetailResp goodsBalanceRetailResp) {

                        if (refresh) {
                            goodsList.clear();
                        }

                        List<GoodsBalanceRetail> dataSource = goodsBalanceRetailResp.getDataSource();
                        boolean hasMore = false;
                        if (CommonUitls.isCollectionEmpty(dataSource)) {
                            // An empty page reports a goods count of 0 even when earlier pages are
                            // still in goodsList, and hasMore stays false.
                            sum.setGoodsNum(0);
                        } else {
                            // Reads pageNo at callback time. For example, a total of 45 gives 45 >
                            // 40 on page 2 (more to load) and 45 > 60 on page 3 (none).
                            hasMore = goodsBalanceRetailResp.getTotalSize() > pageNo * pageSize;
                            goodsList.addAll(dataSource);
                            sum.setGoodsNum(goodsList.size());
                        }

                        view.showGoods(goodsList, refresh, hasMore);
                        view.showSum(sum);
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        // Steps back only if no newer load changed pageNo in the meantime, so a
                        // failed load-more can be retried for the same page.
                        if (!refresh && pageNo == requestedPage) {
                            pageNo--;
                        }
                        view.showDialog(e);
                    }
                });
    }

    @Override
    public void start() {
        if (firstLoad) {
            firstLoad = false;
            loadGoods(true, false);
        }
    }
}
