/*
 * Declares the calls that fetch a shop's operating figures as RxJava Observables. Each takes a
 * shop id, plus either a date range or a type string. Callers obtain an implementation through
 * ARouter and subscribe to what it returns.
 */
package com.pelvatix.supplychain.base.provider;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.pelvatix.supplychain.base.bean.BusinessData;
import com.pelvatix.supplychain.base.bean.BusinessSumResp;
import com.pelvatix.supplychain.base.bean.CrmResp;
import com.pelvatix.supplychain.base.bean.CustomerData;
import com.pelvatix.supplychain.base.bean.CustomerDetailData;
import com.pelvatix.supplychain.base.bean.GainLossData;

import java.util.List;

import io.reactivex.Observable;

/**
 * ARouter provider for the shop's business figures: cash, trends, members and gain/loss.
 */
public interface IBusinessService extends IProvider {
    Observable<BusinessData> getCashSituation(Long shopId, String beginDate, String endDate);

    Observable<List<BusinessSumResp>> businessTendency(Long shopIDs, String beginDate, String endDate, String type);

    Observable<List<CrmResp>> getCrmCardData(Long shopIDs, String type);

    Observable<List<CrmResp>> getCrmCardAndPromotionData(Long shopIDs, String type);

    Observable<List<CustomerData>> getCustomerData(Long shopIDs, String beginDate);

    Observable<List<CustomerDetailData>> getCustomerTrendData(Long shopIDs, String type);

    Observable<List<CustomerDetailData>> getConsumeTrendData(Long shopIDs, String type);

    /**
     * Unlike the other calls, this one takes the day-or-range choice as the string isDay, passed
     * alongside both dates.
     */
    Observable<GainLossData> loadGainLossAnalyze(Long shopId, String isDay, String startDate, String endDate);
}
