/*
 * Serves the business-data queries of IBusinessService and is registered with ARouter under
 * "/main/business". Each query builds a request, creates a BusinessAPIService through
 * RetrofitFactory for the configured host, and passes the response through
 * Precondition.checkSuccess before Precondition.getData, which turns it into the emitted data. The
 * three trend queries add a ListNormalizeMapper step at the end. The class keeps no state; the two
 * static sort helpers order lists of BusinessSumResp and CustomerDetailData by date.
 */
package com.pelvatix.supplychain.mendianbao.source;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelvatix.supplychain.base.bean.BusinessData;
import com.pelvatix.supplychain.base.bean.BusinessSumResp;
import com.pelvatix.supplychain.base.bean.CrmResp;
import com.pelvatix.supplychain.base.bean.CustomerData;
import com.pelvatix.supplychain.base.bean.CustomerDetailData;
import com.pelvatix.supplychain.base.bean.GainLossData;
import com.pelvatix.supplychain.base.config.HttpConfig;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.http.RetrofitFactory;
import com.pelvatix.supplychain.base.provider.IBusinessService;
import com.pelvatix.supplychain.mendianbao.http.BusinessAPIService;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.List;

import okhttp3.FormBody;

@Route(path = "/main/business", name = "营业数据")
public class BusinessService implements IBusinessService {

    /**
     * Nothing to set up, because every call builds its own request and API instance.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public Observable<BusinessData> getCashSituation(Long shopId, String beginDate, String endDate) {
        // Only this query and loadGainLossAnalyze send groupID, read from UserConfig at the moment
        // of the call.
        BaseReq<String, Object> request = BaseReq.newBuilder()
                .put("groupID", UserConfig.getGroupID())
                .put("shopID", shopId)
                .put("beginDate", beginDate)
                .put("endDate", endDate)
                .create();
        return RetrofitFactory.newInstance(HttpConfig.getHost())
                .create(BusinessAPIService.class)
                .getCashSituation(request)
                .map(Precondition::checkSuccess)
                .map(Precondition::getData);
    }

    @Override
    public Observable<List<BusinessSumResp>> businessTendency(Long shopIDs,
                                                              String beginDate,
                                                              String endDate,
                                                              String type) {
        // The single shop ID goes out under the "shopIDs" key, with no groupID.
        BaseReq<String, Object> request = BaseReq.newBuilder()
                .put("shopIDs", shopIDs)
                .put("beginDate", beginDate)
                .put("endDate", endDate)
                .put("type", type)
                .create();
        return RetrofitFactory.newInstance(HttpConfig.getHost())
                .create(BusinessAPIService.class)
                .getBusinessTendency(request)
                .map(Precondition::checkSuccess)
                .map(Precondition::getData)
                .map(ListNormalizeMapper.INSTANCE);
    }

    @Override
    public Observable<List<CrmResp>> getCrmCardData(Long shopIDs, String type) {
        // This payload is identical to getCrmCardAndPromotionData's; only the endpoint differs.
        BaseReq<String, Object> request = BaseReq.newBuilder()
                .put("shopIDs", shopIDs)
                .put("type", type)
                .create();
        return RetrofitFactory.newInstance(HttpConfig.getHost())
                .create(BusinessAPIService.class)
                .getCrmCardData(request)
                .map(Precondition::checkSuccess)
                .map(Precondition::getData);
    }

    @Override
    public Observable<List<CrmResp>> getCrmCardAndPromotionData(Long shopIDs, String type) {
        BaseReq<String, Object> request = BaseReq.newBuilder()
                .put("shopIDs", shopIDs)
                .put("type", type)
                .create();
        return RetrofitFactory.newInstance(HttpConfig.getHost())
                .create(BusinessAPIService.class)
                .getCrmCardAndPromotionData(request)
                .map(Precondition::checkSuccess)
                .map(Precondition::getData);
    }

    @Override
    public Observable<List<CustomerData>> getCustomerData(Long shopIDs, String beginDate) {
        // Sends a begin date only, with no end date.
        BaseReq<String, Object> request = BaseReq.newBuilder()
                .put("shopIDs", shopIDs)
                .put("beginDate", beginDate)
                .create();
        return RetrofitFactory.newInstance(HttpConfig.getHost())
                .create(BusinessAPIService.class)
                .getCustomerData(request)
                .map(Precondition::checkSuccess)
                .map(Precondition::getData);
    }

    @Override
    public Observable<List<CustomerDetailData>> getCustomerTrendData(Long shopIDs, String type) {
        // Same request shape as getConsumeTrendData; the endpoints differ, and both results pass
        // through ListNormalizeMapper.
        BaseReq<String, Object> request = BaseReq.newBuilder()
                .put("shopIDs", shopIDs)
                .put("type", type)
                .create();
        return RetrofitFactory.newInstance(HttpConfig.getHost())
                .create(BusinessAPIService.class)
                .getNewCrmIncreaseTendency(request)
                .map(Precondition::checkSuccess)
                .map(Precondition::getData)
                .map(ListNormalizeMapper.INSTANCE);
    }

    @Override
    public Observable<List<CustomerDetailData>> getConsumeTrendData(Long shopIDs, String type) {
        BaseReq<String, Object> request = BaseReq.newBuilder()
                .put("shopIDs", shopIDs)
                .put("type", type)
                .create();
        return RetrofitFactory.newInstance(HttpConfig.getHost())
                .create(BusinessAPIService.class)
                .getNewCrmConsumptionTendency(request)
                .map(Precondition::checkSuccess)
                .map(Precondition::getData)
                .map(ListNormalizeMapper.INSTANCE);
    }

    @Override
    public Observable<GainLossData> loadGainLossAnalyze(Long shopId, String isDay, String startDate, String endDate) {
        // A form-encoded body instead of BaseReq; String.valueOf turns a null shopId into the text
        // "null" rather than leaving the field out.
        FormBody requestBody = new FormBody.Builder()
                .add("endDate", endDate)
                .add("startDate", startDate)
                .add("isDay", isDay)
                .add("groupID", String.valueOf(UserConfig.getGroupID()))
                .add("shopID", String.valueOf(shopId)).build();
        // Uses the shop red-line host, unlike every other query here.
        return RetrofitFactory.newInstance(HttpConfig.getShopRedLineHost())
                .create(BusinessAPIService.class)
                .getGainLossAnalyze(requestBody)
                .map(Precondition::checkSuccess)
                .map(Precondition::getData);
    }

    /**
     * Sorts the list in place, ascending by getDate, and returns the same list; for example, dates
     * [b, a] become [a, b]. The raw List is cast per comparison, so a non-BusinessSumResp element
     * raises ClassCastException, and a null date on the left operand raises NullPointerException.
     */
    static List sortByDate(List list) throws Exception {
        Collections.sort(list, (o1, o2) -> {
            BusinessSumResp resp1 = (BusinessSumResp) o1;
            BusinessSumResp resp2 = (BusinessSumResp) o2;
            return resp1.getDate().compareTo(resp2.getDate());
        });
        return list;
    }

    /**
     * Same in-place ascending sort, for CustomerDetailData by getReportDate, with the same cast
     * and null behaviour.
     */
    static List sortByReportDate(List list) throws Exception {
        Collections.sort(list, (o1, o2) -> {
            CustomerDetailData data1 = (CustomerDetailData) o1;
            CustomerDetailData data2 = (CustomerDetailData) o2;
            return data1.getReportDate().compareTo(data2.getReportDate());
        });
        return list;
    }
}
