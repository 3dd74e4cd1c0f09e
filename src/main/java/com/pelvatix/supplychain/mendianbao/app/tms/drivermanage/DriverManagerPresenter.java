/*
 * Builds paged driver-list requests and hands the results to the registered view. refresh resets
 * the page counter to 1, and loadMore advances it. A failed load-more steps the counter back, so
 * the next pull asks for the same page again. Every callback checks view.isActive before touching
 * the view. register must be called before refresh or loadMore, because loadDrivers uses the view
 * immediately.
 */
package com.pelvatix.supplychain.mendianbao.app.tms.drivermanage;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.mendianbao.model.tms.DriverListReq;
import com.pelvatix.supplychain.mendianbao.model.tms.TmsDriverListRes;
import com.pelvatix.supplychain.mendianbao.source.HomeRepository;
import com.pelvatix.supplychain.mendianbao.source.IHomeSource;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.List;

public class DriverManagerPresenter implements DriverManagerContract.IDriverManagerPresenter {
    private DriverManagerContract.IDriverManagerView view;
    private IHomeSource homeSource;
    /**
     * One-based page counter shared by refresh and loadMore. The page size is fixed at 20 rows.
     */
    private int pageNumber = 1;
    private int pageSize = 20;


    public static DriverManagerPresenter newInstance() {
        return new DriverManagerPresenter();
    }

    private DriverManagerPresenter() {
        this.homeSource = HomeRepository.getInstance();
    }

    private void loadDrivers(String queryCondition, int status, final boolean isRefresh) {
        // Records the page this request asked for. onError steps back only if pageNumber has not
        // moved since. For example, loadMore sends page 3, then a pull-down resets pageNumber to
        // 1; when page 3 fails, 1 ≠ 3, so nothing is decremented.
        final int requestedPage = pageNumber;
        final DriverListReq req = new DriverListReq();
        req.setGroupID(UserConfig.getGroupID());
        req.setPageNumber(pageNumber);
        req.setPageSize(pageSize);
        req.setQueryCondition(queryCondition);
        // Newest drivers come first, which keeps page boundaries stable between loads.
        req.setSortName("create_time");
        req.setSortOrder("desc");
        req.setStatus(status);
        req.setDistributionCondition(UserConfig.getOrgID());
        view.showLoading();
        homeSource.queryDriverList(req, new Callback<List<TmsDriverListRes>>() {

            @Override
            public void onLoaded(List<TmsDriverListRes> tmsDriverListRes) {
                // If the view is gone, nothing is shown and setHasMore is skipped as well.
                if (!view.isActive()) {
                    return;
                }
                view.hideLoading();
                // isRefresh chooses replace or append. With pageSize 20, a reply of 20 rows keeps
                // pull-up on, while 7 rows or a null reply turns it off.
                if (isRefresh) {
                    view.showDrivers(tmsDriverListRes);
                } else {
                    view.appendDrivers(tmsDriverListRes);
                }
                // a full page means more data may follow
                view.setHasMore(tmsDriverListRes != null && tmsDriverListRes.size() == pageSize);
            }

            @Override
            public void onError(UseCaseException e) {
                // The step-back happens before the isActive check, so the counter stays correct
                // even when the view has gone.
                if (!isRefresh && pageNumber == requestedPage) {
                    pageNumber -= 1;
                }
                if (!view.isActive()) {
                    return;
                }
                view.hideLoading();
                // The pull animation ends here too; a failed load-more steps pageNumber back and
                // keeps pull-up on, so the same page is requested again.
                view.setHasMore(!isRefresh);
                view.showDialog(e);
            }
        });
    }

    @Override
    public void register(DriverManagerContract.IDriverManagerView driverManagerView) {
        CommonUitls.checkNotNull(driverManagerView);
        view = driverManagerView;
    }

    @Override
    public void start() {

    }

    @Override
    public void refresh(String queryCondition, int status) {
        // Resetting first means a new search or pull-down always starts from the first page,
        // whatever had been loaded before.
        pageNumber = 1;
        loadDrivers(queryCondition, status, true);
    }

    @Override
    public void loadMore(String queryCondition, int status) {
        // The page number advances before the request and is stepped back if the request fails.
        pageNumber += 1;
        loadDrivers(queryCondition, status, false);
    }
}
