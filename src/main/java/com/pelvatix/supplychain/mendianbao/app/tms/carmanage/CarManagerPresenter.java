/*
 * Loads the car list page by page for the list view. pageNumber is shared state: loadCars sets it
 * to 1 and loadMoreCars adds one, then both call queryCars, which snapshots the page, builds a
 * request sorted newest first for the user's group and organisation, and sends it through
 * HomeRepository. The answer either replaces or appends the list and tells the view whether a next
 * page may exist. register must come before any load, since queryCars uses the view at once.
 */
package com.pelvatix.supplychain.mendianbao.app.tms.carmanage;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.mendianbao.model.tms.CarListReq;
import com.pelvatix.supplychain.mendianbao.model.tms.CarListRes;
import com.pelvatix.supplychain.mendianbao.source.HomeRepository;
import com.pelvatix.supplychain.mendianbao.source.IHomeSource;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.List;

/**
 * Pages through the cars of the distribution centre, like DriverManagerPresenter does for drivers:
 * loadCars resets the page to 1, loadMoreCars advances it before each request.
 */
public class CarManagerPresenter implements CarManagerContract.ICarManagerPresenter {
    private CarManagerContract.ICarManagerView view;
    private IHomeSource homeSource;
    private int pageNumber = 1;
    /**
     * Also the size that signals more data: a page of exactly 20 keeps loading more open.
     */
    private int pageSize = 20;

    public static CarManagerPresenter newInstance() {
        return new CarManagerPresenter();
    }

    private CarManagerPresenter() {
        this.homeSource = HomeRepository.getInstance();
    }

    private void queryCars(Object queryCondition, int status, final boolean isRefresh) {
        // Captured so onError can tell whether another load has moved pageNumber since this
        // request left.
        final int requestedPage = pageNumber;
        CarListReq req = new CarListReq();
        req.setGroupID(UserConfig.getGroupID());
        req.setPageNumber(pageNumber);
        req.setPageSize(pageSize);
        // A null condition stays null instead of becoming the text "null" that String.valueOf
        // gives for null.
        req.setQueryCondition(queryCondition == null ? null : String.valueOf(queryCondition));
        req.setSortName("create_time");
        req.setSortOrder("desc");
        req.setStatus(status);
        req.setDistributionCondition(UserConfig.getOrgID());
        view.showLoading();
        homeSource.queryCarList(req, new Callback<List<CarListRes>>() {
            @Override
            public void onLoaded(List<CarListRes> cars) {
                // A view that is gone gets no calls; pageNumber keeps its advance, since the page
                // did load.
                if (!view.isActive()) {
                    return;
                }
                view.hideLoading();
                if (isRefresh) {
                    view.showCars(cars);
                } else {
                    view.appendCars(cars);
                }
                // a full page means more data may follow
                view.setRefreshing(cars != null && cars.size() == pageSize);
            }

            @Override
            public void onError(UseCaseException e) {
                // A failed load-more steps pageNumber back so the next try asks for the same page:
                // page 3 fails, pageNumber returns to 2, and the next loadMoreCars requests 3
                // again. If a refresh has reset it meanwhile, requestedPage no longer matches and
                // nothing is undone. This runs before the isActive check so the page stays
                // consistent even without a view.
                if (!isRefresh && pageNumber == requestedPage) {
                    pageNumber -= 1;
                }
                if (!view.isActive()) {
                    return;
                }
                view.hideLoading();
                // A failed refresh passes false and a failed load-more passes true, which keeps
                // loading more open so the user can retry.
                view.setRefreshing(!isRefresh);
                view.showDialog(e);
            }
        });
    }

    @Override
    public void register(CarManagerContract.ICarManagerView carManagerView) {
        CommonUitls.checkNotNull(carManagerView);
        view = carManagerView;
    }

    @Override
    public void start() {

    }

    @Override
    public void loadCars(Object queryCondition, int status) {
        pageNumber = 1;
        queryCars(queryCondition, status, true);
    }

    @Override
    public void loadMoreCars(Object queryCondition, int status) {
        pageNumber += 1;
        queryCars(queryCondition, status, false);
    }
}
