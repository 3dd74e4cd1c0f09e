/*
 * Turns the fragment's inputs, plus the organisation and group ids from UserConfig, into
 * return-warehouse requests sent through the shared HomeRepository. Results go back to one
 * registered view, so register must come before signAll or loadTasks, which both use it. Each call
 * shows loading first. Each callback ignores the result while the view is inactive; otherwise it
 * hides loading, then delivers the data, the success notice or an error dialog.
 */
package com.pelvatix.supplychain.mendianbao.app.tms.returnsign;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.mendianbao.model.tms.ReturnHouseSignAllReq;
import com.pelvatix.supplychain.mendianbao.model.tms.TaskForBackSignRes;
import com.pelvatix.supplychain.mendianbao.model.tms.TmsReturnHouseSignReq;
import com.pelvatix.supplychain.mendianbao.source.HomeRepository;
import com.pelvatix.supplychain.mendianbao.source.IHomeSource;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.Date;
import java.util.List;

public class TodoReturnHouseTaskPresenter implements TodoReturnHouseTaskContract.ITodoReturnHouseTaskPresenter {
    private TodoReturnHouseTaskContract.ITodoReturnHouseTaskView view;

    /**
     * Taken from HomeRepository.getInstance in the constructor; the only source used for both
     * requests.
     */
    private IHomeSource homeSource;

    /**
     * Private so instances come only from create().
     */
    private TodoReturnHouseTaskPresenter() {
        homeSource = HomeRepository.getInstance();
    }

    public static TodoReturnHouseTaskPresenter create() {
        return new TodoReturnHouseTaskPresenter();
    }

    @Override
    public void signAll(String deliveryNo) {
        ReturnHouseSignAllReq req = new ReturnHouseSignAllReq();
        req.setDeliveryNo(deliveryNo);
        // The ids are passed as returned here, whereas loadTasks wraps them in String.valueOf.
        req.setDistributionId(UserConfig.getOrgID());
        req.setGroupId(UserConfig.getGroupID());

        view.showLoading();
        homeSource.signAllReturnHouse(req, new Callback<Object>() {
            @Override
            public void onLoaded(Object result) {
                // An inactive view gets nothing, not even hideLoading, so a loading indicator
                // shown earlier stays as it was.
                if (!view.isActive()) {
                    return;
                }
                view.hideLoading();
                // Success is reported as showSignAllSuccess, which the fragment turns into a list
                // reload.
                view.showSignAllSuccess();
            }

            @Override
            public void onError(UseCaseException e) {
                if (!view.isActive()) {
                    return;
                }
                view.hideLoading();
                view.showDialog(e);
            }
        });
    }

    @Override
    public void start() {

    }

    @Override
    public void register(TodoReturnHouseTaskContract.ITodoReturnHouseTaskView view) {
        // Rejects a null view before storing it for every later callback.
        CommonUitls.checkNotNull(view);
        this.view = view;
    }

    @Override
    public void loadTasks(String backStatus, String queryCondition, Date startDate, Date endDate) {
        TmsReturnHouseSignReq req = new TmsReturnHouseSignReq();
        req.setBackStatus(backStatus);
        req.setDistributionId(String.valueOf(UserConfig.getOrgID()));
        req.setGroupId(String.valueOf(UserConfig.getGroupID()));
        req.setQueryCondition(queryCondition);
        // A null date is sent as an empty string; otherwise only the day is kept, in yyyyMMdd
        // form, so the time of day is dropped.
        req.setSendDateStart(startDate == null ? "" : CalendarUtils.toDateString(startDate, "yyyyMMdd"));
        req.setSendDateEnd(endDate == null ? "" : CalendarUtils.toDateString(endDate, "yyyyMMdd"));

        view.showLoading();
        homeSource.queryReturnHouseSign(req, new Callback<List<TaskForBackSignRes>>() {
            @Override
            public void onLoaded(List<TaskForBackSignRes> result) {
                if (!view.isActive()) {
                    return;
                }
                view.hideLoading();
                // The result list goes to the view unchanged; the fragment replaces its whole
                // adapter data with it.
                view.showTasks(result);
            }

            @Override
            public void onError(UseCaseException e) {
                if (!view.isActive()) {
                    return;
                }
                view.hideLoading();
                view.showDialog(e);
            }
        });
    }
}
