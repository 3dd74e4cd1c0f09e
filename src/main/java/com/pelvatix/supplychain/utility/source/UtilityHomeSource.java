/*
 * A single shared instance turns each query into one call on APIUtilityService. It spreads the
 * fields of UtilityInData or UserInfo into the call's parameters and adds UserConfig's access
 * token as read at that moment. Every call is queued with a DataCallback, which unwraps HttpResult
 * and forwards either its data or the error to the caller's Callback. The caller must supply a
 * non-null callback, because DataCallback calls it without checking.
 */
package com.pelvatix.supplychain.utility.source;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.HttpConfig;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.http.RetrofitServiceFactory;
import com.pelvatix.supplychain.base.model.HttpResult;
import com.pelvatix.supplychain.base.model.user.UserInfo;
import com.pelvatix.supplychain.utility.http.APIUtilityService;
import com.pelvatix.supplychain.utility.http.UtilityCallback;
import com.pelvatix.supplychain.utility.model.AddUtilitiesPayOut;
import com.pelvatix.supplychain.utility.model.UtilitiesMeterList;
import com.pelvatix.supplychain.utility.model.UtilitiesPayOutList;
import com.pelvatix.supplychain.utility.model.UtilitiesPayOutListByDay;
import com.pelvatix.supplychain.utility.model.UtilityInData;
import com.pelvatix.supplychain.util.JsonUtils;

/**
 * Sends the utilities requests to the shop-center business host, with the current access token,
 * and hands each result's data to the callback.
 */
public class UtilityHomeSource implements IUtilityHomeSource {

    private static final UtilityHomeSource INSTANCE = new UtilityHomeSource();

    public static UtilityHomeSource getInstance() {
        return INSTANCE;
    }

    private static APIUtilityService service() {
        // Each request asks RetrofitServiceFactory for a service, using the shop-center host as
        // configured at that moment.
        return RetrofitServiceFactory.create(APIUtilityService.class, HttpConfig.getBusinessApiShopCenterHost());
    }

    @Override
    public void queryWeekPayOutList(UtilityInData data, final Callback<UtilitiesPayOutList> callback) {
        // Week and day queries send startDate and endDate, while the year query below sends
        // makeYear instead.
        service().getUtilitiesPayOutByWeek(data.getGroupID(), data.getShopIDs(), data.getCostType(),
                data.getMeterNames(), data.getStartDate(), data.getEndDate(), UserConfig.accessToken())
                .enqueue(new DataCallback<UtilitiesPayOutList>(callback));
    }

    @Override
    public void queryYearPayOutList(UtilityInData data, final Callback<UtilitiesPayOutList> callback) {
        service().getUtilitiesPayOutByYear(data.getGroupID(), data.getShopIDs(), data.getCostType(),
                data.getMeterNames(), data.getMakeYear(), UserConfig.accessToken())
                .enqueue(new DataCallback<UtilitiesPayOutList>(callback));
    }

    @Override
    public void queryDayPayOutList(UtilityInData data, final Callback<UtilitiesPayOutListByDay> callback) {
        // pageNo and pageSize come from the caller, so only that one page of records is requested.
        service().getUtilitiesPayOutByDay(data.getGroupID(), data.getShopIDs(), data.getCostType(),
                data.getMeterNames(), data.getStartDate(), data.getEndDate(), data.getPageNo(),
                data.getPageSize(), UserConfig.accessToken())
                .enqueue(new DataCallback<UtilitiesPayOutListByDay>(callback));
    }

    @Override
    public void queryMeterList(UserInfo userInfo, final Callback<UtilitiesMeterList> callback) {
        // The meter query takes group, shop and meter type from userInfo, not from UserConfig.
        service().getUtilitiesMeterByType(userInfo.getGroupID(), userInfo.getShopID(), userInfo.getMeterType(),
                UserConfig.accessToken())
                .enqueue(new DataCallback<UtilitiesMeterList>(callback));
    }

    /**
     * Records one reading of a meter of the signed-in group.
     */
    public void addPayOut(AddUtilitiesPayOut payOut, final Callback<Object> callback) {
        // The group comes from UserConfig. The record is sent as a single JSON string from
        // JsonUtils rather than as separate fields.
        service().addUtilitiesPayOut(UserConfig.getGroupID(), JsonUtils.toJson(payOut), UserConfig.accessToken())
                .enqueue(new DataCallback<Object>(callback));
    }

    /**
     * Passes the data of a successful result on; a null data is passed on as null.
     */
    private static class DataCallback<E> extends UtilityCallback<E> {
        private final Callback<E> callback;

        DataCallback(Callback<E> callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(HttpResult<E> body) {
            // A null body and a body with null data both reach onLoaded as null, so callers must
            // handle a null result.
            callback.onLoaded(body == null ? null : body.getData());
        }

        @Override
        public void onError(UseCaseException throwable) {
            // Errors pass through unchanged, as the UseCaseException that UtilityCallback
            // supplies.
            callback.onError(throwable);
        }
    }
}
