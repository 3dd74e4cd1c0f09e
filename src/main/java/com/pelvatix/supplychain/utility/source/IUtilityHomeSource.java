package com.pelvatix.supplychain.utility.source;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.model.user.UserInfo;
import com.pelvatix.supplychain.utility.model.UtilitiesMeterList;
import com.pelvatix.supplychain.utility.model.UtilitiesPayOutList;
import com.pelvatix.supplychain.utility.model.UtilitiesPayOutListByDay;
import com.pelvatix.supplychain.utility.model.UtilityInData;

/**
 * Utilities (水电气) data source; each method sends one request and delivers exactly one outcome
 * to the callback, either onLoaded or onError.
 */
public interface IUtilityHomeSource {

    /**
     * One week by day, from data's startDate to endDate.
     */
    void queryWeekPayOutList(UtilityInData data, Callback<UtilitiesPayOutList> callback);

    /**
     * One year by month, for data's makeYear.
     */
    void queryYearPayOutList(UtilityInData data, Callback<UtilitiesPayOutList> callback);

    /**
     * The records of the days from data's startDate to endDate, one page of them.
     */
    void queryDayPayOutList(UtilityInData data, Callback<UtilitiesPayOutListByDay> callback);

    /**
     * The meters of userInfo's shop whose type is userInfo's meterType.
     */
    void queryMeterList(UserInfo userInfo, Callback<UtilitiesMeterList> callback);
}
