/*
 * Drives an HR work-record detail screen. It posts JSON bodies built from the view's employee id
 * and work date, plus the user's group and org ids, to the home repository, and pushes the results
 * back to the registered view. register must run before any load or submit, because each path
 * calls the view directly. start triggers loadDetail once, and a loaded detail chains into
 * loadOrders, which caches the order list and shows the orders that match the detail's work id.
 * Holidays are fetched once and cached, and every callback skips both view updates and caching
 * when the view is no longer active.
 */
package com.pelvatix.supplychain.mendianbao.app.hrcheck.detail;

import android.text.TextUtils;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.model.HttpResult;
import com.pelvatix.supplychain.mendianbao.model.HrWorkDetail;
import com.pelvatix.supplychain.mendianbao.model.HrWorkHoliday;
import com.pelvatix.supplychain.mendianbao.model.HrWorkOrder;
import com.pelvatix.supplychain.mendianbao.source.HomeRepository;
import com.pelvatix.supplychain.mendianbao.source.IHomeSource;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class HrDetailPresenter implements HrDetailContract.IHrDetailPresenter{

    /**
     * Repository singleton taken in the private constructor; every network call in this presenter
     * goes through it.
     */
    private IHomeSource homeSource;
    private HrDetailContract.IHrDetailView view;
    /**
     * Guards start so that the detail is fetched only on the first start call after construction,
     * not on every later start.
     */
    private boolean firstLoad = true;
    /**
     * Last result of loadDetail, which may be null; results from loadWorkDetail are shown but
     * never stored here.
     */
    private HrWorkDetail workDetail;

    private List<HrWorkHoliday> holidays;

    private List<HrWorkOrder> workOrders;

    private HrDetailPresenter() {
        homeSource = HomeRepository.getInstance();
    }

    public static HrDetailPresenter newInstance() {
        return new HrDetailPresenter();
    }

    /**
     * Builds the shared base body with employeeId, groupID, orgID and workDate. A JSONException is
     * only printed, so the object returned may hold just the keys put before the failure.
     */
    private JSONObject buildRequestParams() {
        JSONObject params = new JSONObject();
        try {
            params.put("employeeId", view.getEmployeeId());
            params.put("groupID", String.valueOf(UserConfig.getGroupID()));
            params.put("orgID", String.valueOf(UserConfig.getOrgID()));
            params.put("workDate", view.getWorkDate());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return params;
    }

    @Override
    public List<HrWorkOrder> getWorkOrderList() {
        return workOrders;
    }

    @Override
    public void register(HrDetailContract.IHrDetailView v) {
        CommonUitls.checkNotNull(v);
        view = v;
    }

    @Override
    public void submitDetail(HrWorkDetail workDetail) {
        if (workDetail == null) return;
        workDetail.setViewType("4");                                                                    // viewtype 默认传4
        workDetail.setGroupID(String.valueOf(UserConfig.getGroupID()));
        workDetail.setOrgID(String.valueOf(UserConfig.getOrgID()));
        workDetail.setOperator(UserConfig.getUserName());
        view.showLoading();
        homeSource.saveHrWorkDetail(workDetail, new Callback<HttpResult<Object>>() {
            @Override
            public void onLoaded(HttpResult<Object> objectHttpResult) {
                if (view.isActive()) {
                    view.hideLoading();
                    view.onSaveSuccess();
                }
            }

            @Override
            public void onError(UseCaseException e) {
                if (view.isActive()) {
                    view.hideLoading();
                    view.showDialog(e);
                }
            }
        });
    }

    /**
     * The request carries the same base parameters as loadDetail, not workId; workId only filters
     * the reply locally. For example, with orders whose work ids are A, B, A and a workId of A,
     * showWorkOrder is called twice, once per match, and all three orders are cached.
     */
    public void loadOrders(String workId) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), buildRequestParams().toString());
        view.showLoading();
        homeSource.queryHrWorkOrders(body, new Callback<List<HrWorkOrder>>() {
            @Override
            public void onLoaded(List<HrWorkOrder> orderList) {
                if (view.isActive()) {
                    view.hideLoading();
                    // An empty or null list leaves the stored orders as they were.
                    if (CommonUitls.isCollectionEmpty(orderList)) {
                        return;
                    }

                    workOrders = orderList;
                    for (HrWorkOrder order : orderList) {
                        if (TextUtils.equals(order.getWorkId(), workId)) {
                            view.showWorkOrder(order);
                        }
                    }
                }
            }

            @Override
            public void onError(UseCaseException e) {
                if (view.isActive()) {
                    view.hideLoading();
                    view.showDialog(e);
                }
            }
        });
    }

    /**
     * Shows the result even when it is null, then stores it. Only a non-null detail chains into
     * loadOrders with that detail's work id, so two loading phases run back to back.
     */
    public void loadDetail() {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), buildRequestParams().toString());
        view.showLoading();
        homeSource.queryHrWorkDetailById(body, new Callback<HrWorkDetail>() {
            @Override
            public void onLoaded(HrWorkDetail workDetail) {
                if (view.isActive()) {
                    view.hideLoading();
                    view.showEditDetail(workDetail);
                    HrDetailPresenter.this.workDetail = workDetail;
                    if (workDetail != null) {
                        loadOrders(workDetail.getWorkId());
                    }
                }
            }

            @Override
            public void onError(UseCaseException e) {
                if (view.isActive()) {
                    view.hideLoading();
                    view.showDialog(e);
                }
            }
        });
    }

    @Override
    public HrWorkDetail getDetail() {
        return workDetail;
    }

    @Override
    public List<HrWorkHoliday> getHolidayList() {
        return holidays;
    }

    @Override
    public void start() {
        // Nothing loads when UserConfig.isRight() is false, and firstLoad stays true, so a later
        // start can still load.
        if (UserConfig.isRight()) {
            if (firstLoad) {
                firstLoad = false;
                loadDetail();
            }
        }
    }

    /**
     * Adds workId to the base parameters and posts them to resetHrWorkCheck; the returned detail
     * goes to showDetail.
     */
    @Override
    public void loadWorkDetail(String workId) {
        JSONObject params = buildRequestParams();
        try {
            params.put("workId", workId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());

        view.showLoading();
        homeSource.resetHrWorkCheck(body, new Callback<HrWorkDetail>() {
            @Override
            public void onLoaded(HrWorkDetail detail) {
                if (view.isActive()) {
                    view.hideLoading();
                    view.showDetail(detail);
                }
            }

            @Override
            public void onError(UseCaseException e) {
                if (view.isActive()) {
                    view.hideLoading();
                    view.showDialog(e);
                }
            }
        });
    }

    @Override
    public void loadHolidayList() {
        if (!CommonUitls.isCollectionEmpty(holidays)) {
            return;
        }

        JSONObject params = buildRequestParams();
        try {
            params.put("groupID", String.valueOf(UserConfig.getGroupID()));
            params.put("orgID", String.valueOf(UserConfig.getOrgID()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());

        view.showLoading();
        homeSource.queryHrWorkHolidays(body, new Callback<List<HrWorkHoliday>>() {
            @Override
            public void onLoaded(List<HrWorkHoliday> list) {
                if (view.isActive()) {
                    view.hideLoading();
                    // An empty result leaves holidays empty, so the next call queries again.
                    if (CommonUitls.isCollectionEmpty(list)) {
                        return;
                    }

                    holidays = list;
                    // Only the first holiday in the reply is shown; the full list stays available
                    // through getHolidayList.
                    view.showHoliday(list.get(0));
                }
            }

            @Override
            public void onError(UseCaseException e) {
                if (view.isActive()) {
                    view.hideLoading();
                    view.showDialog(e);
                }
            }
        });
    }
}
