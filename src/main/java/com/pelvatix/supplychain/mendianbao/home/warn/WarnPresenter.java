/*
 * Loads the home screen's top stock warnings for the current shop and hands them to the warning
 * view. Construction links presenter and view both ways and takes the shared home repository.
 * start then builds a TopNReq from UserConfig and queries it asynchronously, delivering the result
 * to showWarnData only while the view is still active.
 */
package com.pelvatix.supplychain.mendianbao.home.warn;

import android.text.TextUtils;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.mendianbao.model.TopNReq;
import com.pelvatix.supplychain.mendianbao.model.TopNResult;
import com.pelvatix.supplychain.mendianbao.source.HomeRepository;
import com.pelvatix.supplychain.mendianbao.source.IHomeSource;

public class WarnPresenter implements WarnContract.IWarnPresenter{

    private  WarnContract.IWarnView view;

    private IHomeSource homeSource;

    public WarnPresenter(WarnContract.IWarnView view) {
        this.view = view;
        view.setPresenter(this);
        homeSource = HomeRepository.getInstance();
    }

    public void loadWarnData() {
        if (UserConfig.getShop() == null) {
            return;
        }
        TopNReq req = new TopNReq();
        req.setGroupID(UserConfig.getGroupID());
            //设置门店id
        String shopHouseIDs = UserConfig.getShop().getHouseIDs();
        // The shop's houseIDs string is comma separated: "12,34" with org ID 7 passes 12, 34 and
        // then 7 to addHouseID. A non-numeric entry makes Long.valueOf throw
        // NumberFormatException.
        if(!TextUtils.isEmpty(shopHouseIDs)) {
            String[] houseIdArr = shopHouseIDs.split(",");
            for (String houseId : houseIdArr) {
                req.addHouseID(Long.valueOf(houseId));
            }
        }
        req.addHouseID(UserConfig.getOrgID());
        homeSource.queryTopN(req, new Callback<TopNResult>() {
            @Override
            public void onLoaded(TopNResult result) {
                if (!view.isActive()) {
                    return;
                }
                view.showWarnData(result);
            }

            @Override
            public void onError(UseCaseException useCaseException) {
            }
        });
    }

    @Override
    public void start() {
        loadWarnData();
    }
}
