/*
 * Sends the two requests behind the driver password screen through the shared HomeRepository.
 * loadDriver looks up a driver by group and id and shows the first match. updatePassword sends the
 * driver id, org, group, phone and new password. Both calls show loading first, and each callback
 * returns early if the view is no longer active. Otherwise it hides loading and shows either an
 * error dialog or the result. register must come before either call.
 */
package com.pelvatix.supplychain.mendianbao.app.tms.drivermanage;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.mendianbao.model.tms.TmsDriverListRes;
import com.pelvatix.supplychain.mendianbao.model.tms.TmsDriverReq;
import com.pelvatix.supplychain.mendianbao.model.tms.TmsUpdateDriverPwdReq;
import com.pelvatix.supplychain.mendianbao.source.HomeRepository;
import com.pelvatix.supplychain.mendianbao.source.IHomeSource;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.List;

public class DriverPasswordPresenter implements DriverPasswordContract.IDriverPasswordPresenter {

    private DriverPasswordContract.IDriverPasswordView view;
    private IHomeSource homeSource;

    public static DriverPasswordPresenter newInstance() {
        return new DriverPasswordPresenter();
    }

    private DriverPasswordPresenter() {
        homeSource = HomeRepository.getInstance();
    }

    @Override
    public void loadDriver(long driverId) {
        TmsDriverReq req = new TmsDriverReq();
        req.setGroupId(UserConfig.getGroupID());
        req.setId(driverId);
        view.showLoading();
        homeSource.queryTmsDrivers(req, new Callback<List<TmsDriverListRes>>() {
            @Override
            public void onError(UseCaseException e) {
                if (!view.isActive()) {
                    return;
                }
                view.hideLoading();
                view.showDialog(e);
            }

            @Override
            public void onLoaded(List<TmsDriverListRes> tmsDriverListRes) {
                if (!view.isActive()) {
                    return;
                }
                view.hideLoading();
                // On an empty or null result, loading is hidden and nothing is shown, so the
                // fragment's driver stays null and save stays inert.
                if (CommonUitls.isCollectionEmpty(tmsDriverListRes)) {
                    return;
                }
                // Only the first driver in the list is used, even if the lookup returns several.
                view.showDriver(tmsDriverListRes.get(0));
            }
        });
    }

    @Override
    public void updatePassword(long driverId, String password, String mobilePhone) {
        TmsUpdateDriverPwdReq req = new TmsUpdateDriverPwdReq();
        req.setDriverId(driverId);
        // The distribution id is the user's org id, the same value the list screen uses as its
        // distribution condition.
        req.setDistributionId(UserConfig.getOrgID());
        req.setGroupId(UserConfig.getGroupID());
        req.setMobilePhone(mobilePhone);
        req.setPassword(password);
        view.showLoading();
        homeSource.updateTmsDriverPassword(req, new Callback<Object>() {
            @Override
            public void onError(UseCaseException e) {
                if (!view.isActive()) {
                    return;
                }
                view.hideLoading();
                view.showDialog(e);
            }

            @Override
            public void onLoaded(Object o) {
                if (!view.isActive()) {
                    return;
                }
                view.hideLoading();
                view.onPasswordUpdated();
            }
        });
    }

    @Override
    public void register(DriverPasswordContract.IDriverPasswordView driverPasswordView) {
        CommonUitls.checkNotNull(driverPasswordView);
        view = driverPasswordView;
    }

    @Override
    public void start() {

    }
}
