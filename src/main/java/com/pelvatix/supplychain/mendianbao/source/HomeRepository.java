/*
 * Answers the home screen's data requests by sitting in front of a remote source and a local
 * source that implement the same query interface. Most methods pass the request and the caller's
 * callback straight to the remote source. A few first look in the shared CacheUtils memory cache,
 * under a key built from a fixed prefix plus the request's hashCode, and store the remote result
 * there on success. Weather uses a one-hour timestamp kept in GlobalPreference to choose between
 * network and local data. The scene list and account page records depend on UserConfig role flags
 * and fall back to the local source. Callers get the one shared instance through getInstance or
 * createInstance, and results arrive through Callback.onLoaded or onError; a cache hit calls back
 * on the caller's thread before the method returns.
 */
package com.pelvatix.supplychain.mendianbao.source;

import androidx.annotation.NonNull;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.GlobalPreference;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.bean.pay.PayQueryRespV2;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.greendao.SceneModel;
import com.pelvatix.supplychain.base.greendao.TodoBean;
import com.pelvatix.supplychain.base.model.HttpResult;
import com.pelvatix.supplychain.base.model.PurchaseBill;
import com.pelvatix.supplychain.base.model.bill.PurchaseDetail;
import com.pelvatix.supplychain.base.model.goods.AddGoodsReq;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.base.model.goods.GoodsCategory;
import com.pelvatix.supplychain.base.model.goods.SearchGoodsOutData;
import com.pelvatix.supplychain.base.model.supply.DeliverBean;
import com.pelvatix.supplychain.base.model.supply.ShopSupply;
import com.pelvatix.supplychain.base.model.supply.SupplyReq;
import com.pelvatix.supplychain.base.model.template.PurchaseTemplate;
import com.pelvatix.supplychain.base.model.user.UserInfo;
import com.pelvatix.supplychain.base.model.user.UserOrg;
import com.pelvatix.supplychain.base.util.CacheUtils;
import com.pelvatix.supplychain.mendianbao.model.AccountPageInfoReq;
import com.pelvatix.supplychain.mendianbao.model.AchieveRateReportResp;
import com.pelvatix.supplychain.mendianbao.model.AddFoodResp;
import com.pelvatix.supplychain.mendianbao.model.AddVoucherModel;
import com.pelvatix.supplychain.mendianbao.model.BillReq;
import com.pelvatix.supplychain.mendianbao.model.BusinessDayEstimate;
import com.pelvatix.supplychain.mendianbao.model.BusinessDayEstimateAnalyze;
import com.pelvatix.supplychain.mendianbao.model.CancelFoodDetailListResp;
import com.pelvatix.supplychain.mendianbao.model.CancelFoodDetailResp;
import com.pelvatix.supplychain.mendianbao.model.CancelFoodReq;
import com.pelvatix.supplychain.mendianbao.model.CancelFoodResp;
import com.pelvatix.supplychain.mendianbao.model.CheckInVoucherReq;
import com.pelvatix.supplychain.mendianbao.model.CrewSchedule;
import com.pelvatix.supplychain.mendianbao.model.DepartmentQueryResp;
import com.pelvatix.supplychain.mendianbao.model.EfficiencyReportResp;
import com.pelvatix.supplychain.mendianbao.model.FoodCategoryResp;
import com.pelvatix.supplychain.mendianbao.model.FoodEstimateTopNList;
import com.pelvatix.supplychain.mendianbao.model.FoodMenuResp;
import com.pelvatix.supplychain.mendianbao.model.FoodSaleDetailReq;
import com.pelvatix.supplychain.mendianbao.model.FoodSaleDetailResp;
import com.pelvatix.supplychain.mendianbao.model.FoodSummaryReq;
import com.pelvatix.supplychain.mendianbao.model.FoodSummaryResp;
import com.pelvatix.supplychain.mendianbao.model.GeneralParamResp;
import com.pelvatix.supplychain.mendianbao.model.GoodsUnitList;
import com.pelvatix.supplychain.mendianbao.model.HrCheckItem;
import com.pelvatix.supplychain.mendianbao.model.HrDict;
import com.pelvatix.supplychain.mendianbao.model.HrWorkDetail;
import com.pelvatix.supplychain.mendianbao.model.HrWorkHoliday;
import com.pelvatix.supplychain.mendianbao.model.HrWorkOrder;
import com.pelvatix.supplychain.mendianbao.model.HttpRecords;
import com.pelvatix.supplychain.mendianbao.model.IndexReportResp;
import com.pelvatix.supplychain.mendianbao.model.LastMonthBusinessResp;
import com.pelvatix.supplychain.mendianbao.model.MonthIndexResp;
import com.pelvatix.supplychain.mendianbao.model.NoticeMessage;
import com.pelvatix.supplychain.mendianbao.model.NoticeMsgReq;
import com.pelvatix.supplychain.mendianbao.model.Rate;
import com.pelvatix.supplychain.mendianbao.model.RedLineData;
import com.pelvatix.supplychain.mendianbao.model.ScheduleDetail;
import com.pelvatix.supplychain.mendianbao.model.ScheduleJob;
import com.pelvatix.supplychain.mendianbao.model.SetRelationShopMaillSupplierReq;
import com.pelvatix.supplychain.mendianbao.model.ShopBusinessResp;
import com.pelvatix.supplychain.mendianbao.model.ShopCheckIn;
import com.pelvatix.supplychain.mendianbao.model.ShopCheckInEditReq;
import com.pelvatix.supplychain.mendianbao.model.SubjectQueryResp;
import com.pelvatix.supplychain.mendianbao.model.SupplyRecords;
import com.pelvatix.supplychain.mendianbao.model.TemplateDeliveryReq;
import com.pelvatix.supplychain.mendianbao.model.TemplateGoodsReq;
import com.pelvatix.supplychain.mendianbao.model.TopNReq;
import com.pelvatix.supplychain.mendianbao.model.TopNResult;
import com.pelvatix.supplychain.mendianbao.model.VoucherItemDetail;
import com.pelvatix.supplychain.mendianbao.model.VoucherListReq;
import com.pelvatix.supplychain.mendianbao.model.VoucherPrice;
import com.pelvatix.supplychain.mendianbao.model.VoucherPriceListBean;
import com.pelvatix.supplychain.mendianbao.model.XinZhiResult;
import com.pelvatix.supplychain.mendianbao.model.delivery.AddDeliveryModel;
import com.pelvatix.supplychain.mendianbao.model.delivery.DeliveryOrder;
import com.pelvatix.supplychain.mendianbao.model.delivery.DeliveryOrderList;
import com.pelvatix.supplychain.mendianbao.model.distribution.BillBoardDetail;
import com.pelvatix.supplychain.mendianbao.model.distribution.CheckBillDetailReq;
import com.pelvatix.supplychain.mendianbao.model.distribution.DistributionBillAuditReq;
import com.pelvatix.supplychain.mendianbao.model.distribution.DistributionOrderBillDetailReq;
import com.pelvatix.supplychain.mendianbao.model.distribution.DistributionOrderBillDetailRes;
import com.pelvatix.supplychain.mendianbao.model.distribution.DistributionVoice;
import com.pelvatix.supplychain.mendianbao.model.distribution.DistrinbutionBillCategoryReq;
import com.pelvatix.supplychain.mendianbao.model.distribution.DistrinbutionBillCategoryRes;
import com.pelvatix.supplychain.mendianbao.model.distribution.DistrinbutionBillUpdateReq;
import com.pelvatix.supplychain.mendianbao.model.distribution.QueryBillBoardReq;
import com.pelvatix.supplychain.mendianbao.model.distribution.QueryBillDetailByBillIDReq;
import com.pelvatix.supplychain.mendianbao.model.distribution.QueryLineListOrOrgReq;
import com.pelvatix.supplychain.mendianbao.model.distribution.QueryLineListRes;
import com.pelvatix.supplychain.mendianbao.model.distribution.QueryOrgAndDelShopOrShopOrgReq;
import com.pelvatix.supplychain.mendianbao.model.distribution.QueryOrgAndDelShopOrShopOrgRes;
import com.pelvatix.supplychain.mendianbao.model.distribution.QueryRejectPurchaseBillReasonReq;
import com.pelvatix.supplychain.mendianbao.model.distribution.QueryRejectPurchaseBillReasonRes;
import com.pelvatix.supplychain.mendianbao.model.distribution.QueryShopGroupReq;
import com.pelvatix.supplychain.mendianbao.model.distribution.QueryShopGroupRes;
import com.pelvatix.supplychain.mendianbao.model.distribution.UpdateBillDetailForBoardReq;
import com.pelvatix.supplychain.mendianbao.model.distribution.UpdateDeliveryCostAmountList;
import com.pelvatix.supplychain.mendianbao.model.foodestimate.FoodEstimateAnalyzeModel;
import com.pelvatix.supplychain.mendianbao.model.foodestimate.FoodEstimateModel;
import com.pelvatix.supplychain.mendianbao.model.inspection.InspectionInData;
import com.pelvatix.supplychain.mendianbao.model.outBound.OutBoundDate;
import com.pelvatix.supplychain.mendianbao.model.outBound.OutBoundList;
import com.pelvatix.supplychain.mendianbao.model.outBound.OutBoundLog;
import com.pelvatix.supplychain.mendianbao.model.payout.DictListBean;
import com.pelvatix.supplychain.mendianbao.model.payout.HttpPayoutResult;
import com.pelvatix.supplychain.mendianbao.model.payout.PayOutByDayBean;
import com.pelvatix.supplychain.mendianbao.model.payout.PayOutByMonthBean;
import com.pelvatix.supplychain.mendianbao.model.procurement.ChooseGoodsInData;
import com.pelvatix.supplychain.mendianbao.model.procurement.ChooseGoodsOutData;
import com.pelvatix.supplychain.mendianbao.model.procurement.GoodsDosageData;
import com.pelvatix.supplychain.mendianbao.model.procurement.GoodsDosageInData;
import com.pelvatix.supplychain.mendianbao.model.procurement.ProcurementInData;
import com.pelvatix.supplychain.mendianbao.model.procurement.TurnOverData;
import com.pelvatix.supplychain.mendianbao.model.scrap.InsertDictionaryReq;
import com.pelvatix.supplychain.mendianbao.model.scrap.LoadSaveOrAuditReq;
import com.pelvatix.supplychain.mendianbao.model.scrap.QueryDictionaryReq;
import com.pelvatix.supplychain.mendianbao.model.scrap.QueryDictionaryRes;
import com.pelvatix.supplychain.mendianbao.model.scrap.ScrapQueryListReq;
import com.pelvatix.supplychain.mendianbao.model.scrap.ScrapQueryListRes;
import com.pelvatix.supplychain.mendianbao.model.shopmall.AddChainShopGoodsReq;
import com.pelvatix.supplychain.mendianbao.model.shopmall.AddShopMallSupplierReq;
import com.pelvatix.supplychain.mendianbao.model.shopmall.AllChainGoodsOutData;
import com.pelvatix.supplychain.mendianbao.model.shopmall.AllShopSupplierInData;
import com.pelvatix.supplychain.mendianbao.model.shopmall.AllShopSupplierOutData;
import com.pelvatix.supplychain.mendianbao.model.shopmall.ChainGoodsInData;
import com.pelvatix.supplychain.mendianbao.model.shopmall.CorrelateGoodsInData;
import com.pelvatix.supplychain.mendianbao.model.shopmall.CorrelateGoodsOutData;
import com.pelvatix.supplychain.mendianbao.model.shopmall.CorrelateSupplierInData;
import com.pelvatix.supplychain.mendianbao.model.shopmall.CorrelateSupplierOutData;
import com.pelvatix.supplychain.mendianbao.model.shopmall.QueryChainShopSupplierRes;
import com.pelvatix.supplychain.mendianbao.model.shopmall.QueryGoodsReq;
import com.pelvatix.supplychain.mendianbao.model.shopmall.SearchChainShopGoodsInData;
import com.pelvatix.supplychain.mendianbao.model.shopmall.SetRelationShopMaillGoodsReq;
import com.pelvatix.supplychain.mendianbao.model.shopmall.ShopMallInData;
import com.pelvatix.supplychain.mendianbao.model.smartorder.AddOrUpdateFoodDdjustReq;
import com.pelvatix.supplychain.mendianbao.model.smartorder.SuggestBillNumsByTemplatesReq;
import com.pelvatix.supplychain.mendianbao.model.smartorder.SuggestBillNumsByTemplatesRes;
import com.pelvatix.supplychain.mendianbao.model.smartorder.ThousandAmountReq;
import com.pelvatix.supplychain.mendianbao.model.smartorder.ThousandAmountRes;
import com.pelvatix.supplychain.mendianbao.model.tms.CarListReq;
import com.pelvatix.supplychain.mendianbao.model.tms.CarListRes;
import com.pelvatix.supplychain.mendianbao.model.tms.CarrierCompanyReq;
import com.pelvatix.supplychain.mendianbao.model.tms.CarrierCompanyRes;
import com.pelvatix.supplychain.mendianbao.model.tms.DriverListReq;
import com.pelvatix.supplychain.mendianbao.model.tms.ReturnHouseSignAllReq;
import com.pelvatix.supplychain.mendianbao.model.tms.ShipOrderListReq;
import com.pelvatix.supplychain.mendianbao.model.tms.ShipOrderListRes;
import com.pelvatix.supplychain.mendianbao.model.tms.TaskForBackSignRes;
import com.pelvatix.supplychain.mendianbao.model.tms.TaskForShipOrderRes;
import com.pelvatix.supplychain.mendianbao.model.tms.TmsCarDetailReq;
import com.pelvatix.supplychain.mendianbao.model.tms.TmsCarLabelReq;
import com.pelvatix.supplychain.mendianbao.model.tms.TmsCarLabelRes;
import com.pelvatix.supplychain.mendianbao.model.tms.TmsCarStatusReq;
import com.pelvatix.supplychain.mendianbao.model.tms.TmsDriverListReq;
import com.pelvatix.supplychain.mendianbao.model.tms.TmsDriverListRes;
import com.pelvatix.supplychain.mendianbao.model.tms.TmsDriverReq;
import com.pelvatix.supplychain.mendianbao.model.tms.TmsDriverStatusReq;
import com.pelvatix.supplychain.mendianbao.model.tms.TmsInsertCarReq;
import com.pelvatix.supplychain.mendianbao.model.tms.TmsReturnHouseSignReq;
import com.pelvatix.supplychain.mendianbao.model.tms.TmsUpdateDriverPwdReq;
import com.pelvatix.supplychain.mendianbao.model.voucher.GetCostPriceReq;
import com.pelvatix.supplychain.mendianbao.model.voucher.GetCostPriceRes;
import com.pelvatix.supplychain.mendianbao.model.voucher.QueryAllShopStallReq;
import com.pelvatix.supplychain.mendianbao.model.voucher.QueryDurationReq;
import com.pelvatix.supplychain.mendianbao.model.voucher.QueryDurationRes;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.LogUtil;

import java.util.List;

import okhttp3.FormBody;
import okhttp3.RequestBody;

/**
 * Implements the same IHomeSource interface as the remote source it wraps, so each override below
 * has a remote counterpart with the same signature. That lets a call be forwarded unchanged or
 * wrapped in a new Callback before the result reaches the caller.
 */
public class HomeRepository implements IHomeSource {

    /**
     * The single shared repository. It is assigned only through createInstance, and nothing in
     * this class sets it back to null, so once built it lasts for the life of the class.
     */
    private static HomeRepository instance;
    /**
     * Receives nearly every call. It is typed as the interface, so createInstance can be given any
     * IHomeSource, not only HomeRemoteSource.
     */
    private IHomeSource remoteSource;
    /**
     * Package-private and typed as the concrete class. It is used for the weather and scene reads,
     * the account page fallback, saveTodo, saveScenes and clearCache.
     */
    HomeLocalSource localSource;

    private HomeRepository(@NonNull IHomeSource remoteSource, HomeLocalSource localSource) {
        this.remoteSource = remoteSource;
        this.localSource = localSource;
    }


    /**
     * Synchronized on the class, so two threads racing here still build only one repository. The
     * arguments are used only by the first call. For example, if getInstance runs first and builds
     * with the default sources, a later createInstance(customRemote, customLocal) returns that
     * existing object and the custom sources are never used.
     */
    public static synchronized HomeRepository createInstance(IHomeSource IHomeSource, HomeLocalSource homeLocalSource) {
        if (instance == null) {
            instance = new HomeRepository(IHomeSource, homeLocalSource);
        }
        return instance;
    }

    /**
     * Reports whether the weather for one city should be fetched again. Example: last update
     * stored at 10:00 and now 10:30 gives a 1,800,000 ms difference, not above the limit, so the
     * result is false and the local copy is used.
     */
    private boolean isWeatherStale(String city) {
        // The key is the city name plus a fixed suffix, so each city keeps its own timestamp. A
        // city never fetched gets the default 0L, and the difference from the current time then
        // always exceeds an hour, so the first request for a city goes to the network.
        long lastTime = GlobalPreference.getParam(city + "_weather_last_update", 0L);
        // 60 * 60 * 1000 is 3,600,000 ms, one hour, and stays well within int range. The
        // comparison is strictly greater-than, so data exactly one hour old still counts as fresh.
        return System.currentTimeMillis() - lastTime > 60 * 60 * 1000;
    }

    /**
     * The null check here runs without a lock, but createInstance checks again while holding the
     * class lock, so a race between two first callers still leaves a single instance. The default
     * remote and local sources are created only when no instance exists yet.
     */
    public static HomeRepository getInstance() {
        if (instance == null) {
            instance = createInstance(HomeRemoteSource.newInstance(), HomeLocalSource.newInstance());
        }
        return instance;
    }
    /**
     * Hands the whole job to the local source's clearLocalData. This method itself does not remove
     * the CacheUtils entries or the GlobalPreference weather keys written elsewhere in this class.
     */
    public void clearCache() {
        localSource.clearLocalData();
    }

    /**
     * Passes the form body and the caller's callback on unchanged. The repository adds no caching
     * or fallback, so results and errors come exactly as the remote source reports them.
     */
    @Override
    public void queryShopBusinessList(FormBody body, Callback<List<ShopBusinessResp>> callback) {
        remoteSource.queryShopBusinessList(body, callback);
    }

    /**
     * This and the following cancel-food queries all take the same CancelFoodReq and forward it
     * with the caller's callback. They differ only in which remote query runs and in the response
     * type the callback expects.
     */
    @Override
    public void queryCancelFood(CancelFoodReq cancelFoodReq, Callback<CancelFoodResp> callback) {
        remoteSource.queryCancelFood(cancelFoodReq, callback);
    }

    @Override
    public void queryCancelFoodDetail(CancelFoodReq cancelFoodReq, Callback<CancelFoodDetailResp> callback) {
        remoteSource.queryCancelFoodDetail(cancelFoodReq, callback);
    }

    @Override
    public void queryCancelFoodDetailList(CancelFoodReq cancelFoodReq, Callback<CancelFoodDetailListResp> callback) {
        remoteSource.queryCancelFoodDetailList(cancelFoodReq, callback);
    }

    @Override
    public void queryCancelFoodResult(CancelFoodReq cancelFoodReq, Callback<CancelFoodResp> callback) {
        remoteSource.queryCancelFoodResult(cancelFoodReq, callback);
    }

    @Override
    public void queryCancelFoodDetailInfo(CancelFoodReq cancelFoodReq, Callback<CancelFoodDetailResp> callback) {
        remoteSource.queryCancelFoodDetailInfo(cancelFoodReq, callback);
    }

    @Override
    public void queryCancelFoodSummary(CancelFoodReq cancelFoodReq, Callback<CancelFoodDetailListResp> callback) {
        remoteSource.queryCancelFoodSummary(cancelFoodReq, callback);
    }


    /**
     * Cache-first read keyed by the caller's own string. A hit is delivered straight away, and a
     * miss goes to the remote source with the caller's callback. This method does not store the
     * remote result, so every miss reaches the network again.
     */
    @Override
    public void querySubjects(String key, Callback<HttpResult<HttpRecords<SubjectQueryResp>>> callback) {
        // The cache stores plain objects, so whatever sits under this key must be an HttpResult,
        // or the cast throws ClassCastException before any callback runs. The raw type also means
        // the generic records type inside is not checked here.
        HttpResult cc = (HttpResult) CacheUtils.getInstance().get(key);
        if (cc != null) callback.onLoaded(cc);
        else {
            remoteSource.querySubjects(key, callback);
        }

    }

    /**
     * Same cache-first pattern as querySubjects, but the department id itself is the cache key,
     * with no prefix. It therefore shares the key space with any other raw string key. A remote
     * result is not written back here either.
     */
    @Override
    public void queryDepartments(String departmentId, Callback<HttpResult<DepartmentQueryResp>> callback) {
        HttpResult result = (HttpResult) CacheUtils.getInstance().get(departmentId);
        if (result != null) callback.onLoaded(result);
        else remoteSource.queryDepartments(departmentId, callback);
    }

    /**
     * Decides between network and local weather using isWeatherStale. Only a successful network
     * fetch refreshes the stored values and the timestamp.
     */
    @Override
    public void queryWeather(String city, Callback<XinZhiResult.Weather> callback) {
        //拉取天气状况
        if (isWeatherStale(city)) {
            //从网络更新数据
            LogUtil.log("Weather", "从网络获取天气数据");
            // The caller's callback is wrapped so a successful result can be stored before it is
            // handed on. On error the timestamp stays unchanged, so the next call tries the
            // network again instead of waiting out the hour.
            remoteSource.queryWeather(city, new Callback<XinZhiResult.Weather>() {
                @Override
                public void onError(UseCaseException e) {
                    callback.onError(e);
                }

                @Override
                public void onLoaded(XinZhiResult.Weather weather) {
                    // The timestamp for this city is written first, then text, code and
                    // temperature, each under a key made of the city name plus a suffix. A reader
                    // of these values must use the same spellings, including "_weather_temprature"
                    // as written.
                    GlobalPreference.putParam(city + "_weather_last_update", System.currentTimeMillis());
                    GlobalPreference.putParam(city + "_weather_text", weather.getText());
                    GlobalPreference.putParam(city + "_weather_code", weather.getCode());
                    GlobalPreference.putParam(city + "_weather_temprature", weather.getTemperature());
                    callback.onLoaded(weather);
                }
            });
        } else {
            // Fresh branch: no network request is made and the local source answers the caller's
            // callback directly.
            LogUtil.log("Weather", "从本地获取天气数据");
            localSource.queryWeather(city, callback);
        }

    }

    /**
     * Where the scene list comes from depends on the user's role. Some roles use only local
     * scenes; the others try the remote source first and fall back to local scenes when it returns
     * nothing or fails.
     */
    @Override
    public void querySceneList(Callback<List<SceneModel>> callback) {

        // For third-group or distribution users the remote source is never asked and only the
        // local scenes are returned.
        if (UserConfig.isThirdGroup() || UserConfig.isDistribution()) {
            localSource.querySceneList(callback);
        } else {
            remoteSource.querySceneList(new Callback<List<SceneModel>>() {
                @Override
                public void onLoaded(List<SceneModel> data) {
                    // An empty remote list is treated like a failure: local scenes are returned
                    // instead and the empty list is not saved, so stored scenes are not replaced
                    // by nothing.
                    if (CommonUitls.isCollectionEmpty(data)) {
                        localSource.querySceneList(callback);
                    } else {
                        // The caller gets the fresh list before saveScenes runs, so the data
                        // appears without waiting for the local write.
                        callback.onLoaded(data);
                        saveScenes(data);
                    }
                }

                @Override
                public void onError(UseCaseException e) {
                    // The remote error is not passed on. The caller receives the local scene list
                    // instead and cannot tell that the network call failed.
                    localSource.querySceneList(callback);
                }
            });

        }

    }

    /**
     * Public, so other code can store scenes through the repository too. It only forwards to the
     * local source; what saving does to scenes already stored is decided there.
     */
    public void saveScenes(List<SceneModel> toSave) {
        localSource.saveScenes(toSave);
    }

    /**
     * Form submissions and the business and report queries below forward the FormBody and callback
     * without looking inside. Building the form fields is the caller's job.
     */
    @Override
    public void submitFormCommand(FormBody body, Callback<HttpResult<Object>> callback) {
        remoteSource.submitFormCommand(body, callback);
    }

    /**
     * Report queries from here through queryBusinessDayEstimateAnalyze go straight to the remote
     * source on every call. None of them are cached, so opening a report twice makes two requests.
     */
    @Override
    public void queryLastMonthBusiness(FormBody body, Callback<LastMonthBusinessResp> callback) {
        remoteSource.queryLastMonthBusiness(body, callback);
    }

    @Override
    public void queryAchieveRateReport(FormBody body, Callback<AchieveRateReportResp> callback) {
        remoteSource.queryAchieveRateReport(body, callback);
    }

    @Override
    public void queryAchieveRateSummary(FormBody body, Callback<AchieveRateReportResp> callback) {
        remoteSource.queryAchieveRateSummary(body, callback);
    }

    @Override
    public void queryEfficiencyReport(FormBody body, Callback<EfficiencyReportResp> callback) {
        remoteSource.queryEfficiencyReport(body, callback);
    }

    @Override
    public void queryBusinessDayEstimate(FormBody body, Callback<BusinessDayEstimate> callback) {
        remoteSource.queryBusinessDayEstimate(body, callback);
    }

    @Override
    public void queryRedLineData(FormBody body, Callback<RedLineData> callback) {
        remoteSource.queryRedLineData(body, callback);
    }

    @Override
    public void queryIndexReport(FormBody body, Callback<IndexReportResp> callback) {
        remoteSource.queryIndexReport(body, callback);
    }

    @Override
    public void queryMonthIndex(FormBody body, Callback<MonthIndexResp> callback) {
        remoteSource.queryMonthIndex(body, callback);
    }

    @Override
    public void queryShopBusiness(FormBody body, Callback<ShopBusinessResp> callback) {
        remoteSource.queryShopBusiness(body, callback);
    }

    @Override
    public void queryCrewSchedules(FormBody body, Callback<List<CrewSchedule>> callback) {
        remoteSource.queryCrewSchedules(body, callback);
    }

    @Override
    public void queryBusinessDayEstimateAnalyze(FormBody body, Callback<BusinessDayEstimateAnalyze> callback) {
        remoteSource.queryBusinessDayEstimateAnalyze(body, callback);
    }

    /**
     * The key is passed to the remote source as is. Unlike querySubjects, this method does not
     * look in CacheUtils under that key first.
     */
    @Override
    public void queryAddFoodResult(String key, Callback<HttpResult<HttpRecords<AddFoodResp>>> callback) {
        remoteSource.queryAddFoodResult(key, callback);
    }

    /**
     * Saves locally first, then remotely, so the local copy exists even if the remote call fails.
     * Neither call takes a callback, so the caller cannot learn whether either save succeeded.
     */
    @Override
    public void saveTodo(TodoBean toSave) {
        localSource.saveTodo(toSave);
        remoteSource.saveTodo(toSave);
    }

    /**
     * Food menu reads and adding food are forwarded unchanged. A menu fetched before addFood is
     * not refreshed by this class, so callers must query again to see the new item.
     */
    @Override
    public void queryFoodMenu(FormBody body, Callback<HttpResult<HttpRecords<FoodMenuResp>>> callback) {
        remoteSource.queryFoodMenu(body, callback);
    }

    @Override
    public void addFood(RequestBody body, Callback<HttpResult<AddFoodResp>> callback) {
        remoteSource.addFood(body, callback);
    }

    /**
     * The HR work methods from here through submitHrWorkRecord forward a prebuilt RequestBody or
     * model to the remote source. Field layout and validation are left to the caller and the
     * remote side.
     */
    @Override
    public void queryHrWorkDetailById(RequestBody body, Callback<HrWorkDetail> callback) {
        remoteSource.queryHrWorkDetailById(body, callback);
    }

    @Override
    public void queryHrWorkHolidays(RequestBody body, Callback<List<HrWorkHoliday>> callback) {
        remoteSource.queryHrWorkHolidays(body, callback);
    }

    @Override
    public void saveHrWorkDetail(HrWorkDetail hrWorkDetail, Callback<HttpResult<Object>> callback) {
        remoteSource.saveHrWorkDetail(hrWorkDetail, callback);
    }

    @Override
    public void resetHrWorkCheck(RequestBody body, Callback<HrWorkDetail> callback) {
        remoteSource.resetHrWorkCheck(body, callback);
    }

    @Override
    public void queryHrCheckItems(RequestBody body, Callback<HttpResult<HttpRecords<HrCheckItem>>> callback) {
        remoteSource.queryHrCheckItems(body, callback);
    }

    /**
     * The token string is handed on unchanged; this class does not check for empty or null values.
     */
    @Override
    public void submitRequest(String token, Callback<HttpResult<Object>> callback) {
        remoteSource.submitRequest(token, callback);
    }

    @Override
    public void submitRequestRecord(RequestBody body, Callback<HttpResult<Object>> callback) {
        remoteSource.submitRequestRecord(body, callback);
    }

    @Override
    public void submitHrWorkRecord(RequestBody body, Callback<HttpResult<Object>> callback) {
        remoteSource.submitHrWorkRecord(body, callback);
    }

    /**
     * TopN and food estimate queries are forwarded as is, each returning the response type named
     * in its callback.
     */
    @Override
    public void queryTopN(TopNReq topNReq, Callback<TopNResult> callback) {
        remoteSource.queryTopN(topNReq, callback);
    }

    @Override
    public void queryFoodEstimateAnalyze(FormBody body, Callback<FoodEstimateAnalyzeModel> callback) {
        remoteSource.queryFoodEstimateAnalyze(body, callback);
    }

    @Override
    public void queryFoodEstimateTopN(FormBody body, Callback<HttpPayoutResult<FoodEstimateTopNList>> callback) {
        remoteSource.queryFoodEstimateTopN(body, callback);
    }

    /**
     * General parameters are fetched from the remote source on every call, with no caching here.
     */
    @Override
    public void queryGeneralParams(FormBody body, Callback<GeneralParamResp> callback) {
        remoteSource.queryGeneralParams(body, callback);
    }

    /**
     * The payout queries from here through queryPayoutSummary come back wrapped in
     * HttpPayoutResult rather than HttpResult, and are all forwarded without change.
     */
    @Override
    public void queryPayoutResult(FormBody body, Callback<HttpPayoutResult<Object>> callback) {
        remoteSource.queryPayoutResult(body, callback);
    }

    /**
     * The numeric param and the type string go to the remote source in the same order they arrive.
     */
    @Override
    public void queryDictList(long param, String type, Callback<HttpPayoutResult<DictListBean>> callback) {
        remoteSource.queryDictList(param, type, callback);
    }

    @Override
    public void queryPayOutByDay(FormBody body, Callback<HttpPayoutResult<PayOutByDayBean>> callback) {
        remoteSource.queryPayOutByDay(body, callback);
    }

    @Override
    public void queryPayOutByMonth(FormBody body, Callback<HttpPayoutResult<PayOutByMonthBean>> callback) {
        remoteSource.queryPayOutByMonth(body, callback);
    }

    @Override
    public void queryPayoutSummary(FormBody body, Callback<HttpPayoutResult<Object>> callback) {
        remoteSource.queryPayoutSummary(body, callback);
    }

    /**
     * Builds the account page record list from the user's role. Invalid user info gives an error,
     * two roles get a fixed record list from ActionConfig, and everyone else gets the remote list,
     * with a local fallback only when that list is empty.
     */
    @Override
    public void queryAccountPageRecords(AccountPageInfoReq model, Callback<List<AccountPageInfoReq.RecordsBean>> callback) {
        // Checked before any role test. When UserConfig reports the user as not valid, the caller
        // gets an error whose title and message are the two Chinese strings, and no source is
        // asked.
        if (!UserConfig.isRight()) {
            callback.onError(new UseCaseException("提示", "获取用户信息失败"));
            return;
        }
        // The third-group test comes first, so a user for whom both isThirdGroup and
        // isDistribution are true gets the default records, not the delivery records. Both fixed
        // branches answer at once with no remote call.
        if (UserConfig.isThirdGroup()) {
            callback.onLoaded(ActionConfig.getDefaultRecords());
            return;
        } else if (UserConfig.isDistribution()) {
            callback.onLoaded(ActionConfig.getDeliveryRecords());
            return;
        } else {
            // Only users in neither special role reach the network. The wrapper decides between
            // the remote list and the local one.
            remoteSource.queryAccountPageRecords(model, new Callback<List<AccountPageInfoReq.RecordsBean>>() {
                @Override
                public void onLoaded(List<AccountPageInfoReq.RecordsBean> data) {
                    // An empty remote list makes the local source answer the same request model,
                    // so the page still has records to show.
                    if (CommonUitls.isCollectionEmpty(data)) {
                        localSource.queryAccountPageRecords(model, callback);
                    } else {
                        callback.onLoaded(data);
                    }
                }

                @Override
                public void onError(UseCaseException e) {
                    // Unlike querySceneList, a remote failure is passed on to the caller and the
                    // local source is not tried.
                    callback.onError(e);
                }
            });
        }

    }

    /**
     * The update is forwarded without touching any cached or local record list. A later
     * queryAccountPageRecords reads from the remote source again.
     */
    @Override
    public void updateAccountPageInfo(AccountPageInfoReq model, Callback<Object> callback) {
        remoteSource.updateAccountPageInfo(model, callback);
    }

    /**
     * Food estimate and HR dictionary reads are forwarded unchanged on every call.
     */
    @Override
    public void queryFoodEstimate(FormBody body, Callback<FoodEstimateModel> callback) {
        remoteSource.queryFoodEstimate(body, callback);
    }

    @Override
    public void queryHrDict(FormBody body, Callback<HrDict> callback) {
        remoteSource.queryHrDict(body, callback);
    }

    /**
     * Cost price lookup goes to the remote source with the request and callback unchanged.
     */
    @Override
    public void queryGetCostPrice(GetCostPriceReq getCostPriceReq, Callback<List<GetCostPriceRes>> callback) {
        remoteSource.queryGetCostPrice(getCostPriceReq,callback);
    }


    /**
     * The transport methods from here through queryTmsDrivers (return-house signing, cars,
     * carriers, drivers and ship orders) are plain pass-throughs. Changes such as saveTmsCar or
     * updateTmsDriverStatus do not clear any cached lists, and none are kept for these queries.
     */
    @Override
    public void queryReturnHouseSign(TmsReturnHouseSignReq tmsReturnHouseSignReq, Callback<List<TaskForBackSignRes>> callback) {
        remoteSource.queryReturnHouseSign(tmsReturnHouseSignReq,callback);
    }

    @Override
    public void signAllReturnHouse(ReturnHouseSignAllReq returnHouseSignAllReq, Callback<Object> callback) {
        remoteSource.signAllReturnHouse(returnHouseSignAllReq,callback);
    }

    @Override
    public void queryCarList(CarListReq carListReq, Callback<List<CarListRes>> callback) {
        remoteSource.queryCarList(carListReq,callback);
    }

    @Override
    public void queryDriverList(DriverListReq driverListReq, Callback<List<TmsDriverListRes>> callback) {
         remoteSource.queryDriverList(driverListReq,callback);
    }

    @Override
    public void queryCarrierCompanies(CarrierCompanyReq carrierCompanyReq, Callback<List<CarrierCompanyRes>> callback) {
         remoteSource.queryCarrierCompanies(carrierCompanyReq,callback);
    }

    /**
     * The scrap load, save or audit request is forwarded as one call; which of these actions runs
     * is carried inside the request.
     */
    @Override
    public void loadSaveOrAuditScrap(LoadSaveOrAuditReq loadSaveOrAuditReq, Callback<Object> callback) {
        remoteSource.loadSaveOrAuditScrap(loadSaveOrAuditReq,callback);
    }

    @Override
    public void updateTmsCarStatus(TmsCarStatusReq tmsCarStatusReq, Callback<Object> callback) {
          remoteSource.updateTmsCarStatus(tmsCarStatusReq,callback);
    }

    @Override
    public void queryTmsCarDetail(TmsCarDetailReq tmsCarDetailReq, Callback<List<TmsInsertCarReq>> callback) {
          remoteSource.queryTmsCarDetail(tmsCarDetailReq,callback);
    }

    @Override
    public void saveTmsCar(TmsInsertCarReq tmsInsertCarReq, Callback<Object> callback) {
          remoteSource.saveTmsCar(tmsInsertCarReq,callback);
    }

    @Override
    public void insertTmsCar(TmsInsertCarReq tmsInsertCarReq, Callback<Object> callback) {
          remoteSource.insertTmsCar(tmsInsertCarReq,callback);
    }

    @Override
    public void queryTmsCarLabels(TmsCarLabelReq tmsCarLabelReq, Callback<List<TmsCarLabelRes>> callback) {
          remoteSource.queryTmsCarLabels(tmsCarLabelReq,callback);
    }

    @Override
    public void updateTmsDriver(TmsDriverListRes tmsDriverListRes, Callback<Object> callback) {
          remoteSource.updateTmsDriver(tmsDriverListRes,callback);
    }

    @Override
    public void saveTmsDriver(TmsDriverListRes tmsDriverListRes, Callback<Object> callback) {
        remoteSource.saveTmsDriver(tmsDriverListRes,callback);
    }

    @Override
    public void queryTmsDriverList(TmsDriverListReq tmsDriverListReq, Callback<List<TmsDriverListRes>> callback) {
        remoteSource.queryTmsDriverList(tmsDriverListReq,callback);
    }

    @Override
    public void updateTmsDriverStatus(TmsDriverStatusReq tmsDriverStatusReq, Callback<Object> callback) {
        remoteSource.updateTmsDriverStatus(tmsDriverStatusReq,callback);
    }

    @Override
    public void updateTmsDriverPassword(TmsUpdateDriverPwdReq tmsUpdateDriverPwdReq, Callback<Object> callback) {
        remoteSource.updateTmsDriverPassword(tmsUpdateDriverPwdReq,callback);
    }

    @Override
    public void queryShipOrderList(ShipOrderListReq shipOrderListReq, Callback<List<ShipOrderListRes>> callback) {
        remoteSource.queryShipOrderList(shipOrderListReq,callback);
    }

    @Override
    public void queryShipOrderTasks(ShipOrderListReq shipOrderListReq, Callback<List<TaskForShipOrderRes>> callback) {
        remoteSource.queryShipOrderTasks(shipOrderListReq,callback);
    }

    @Override
    public void queryTmsDrivers(TmsDriverReq tmsDriverReq, Callback<List<TmsDriverListRes>> callback) {
        remoteSource.queryTmsDrivers(tmsDriverReq,callback);
    }

    /**
     * Bill submission, food adjustment and supply queries are forwarded with an Object callback,
     * so the caller receives whatever the remote source returns, untyped.
     */
    @Override
    public void submitBill(BillReq billReq, Callback<Object> callback) {
        remoteSource.submitBill(billReq, callback);
    }

    @Override
    public void saveFoodAdjust(AddOrUpdateFoodDdjustReq saveFoodAdjustReq, Callback<Object> callback) {
        remoteSource.saveFoodAdjust(saveFoodAdjustReq, callback);
    }

    @Override
    public void querySupply(SupplyReq supplyReq, Callback<Object> callback) {
        remoteSource.querySupply(supplyReq, callback);
    }


    /**
     * Cache-first supplier list, keyed by the request's hashCode. A true refreshTemplate skips the
     * cache and is also passed on to the remote source, and a successful result replaces the
     * cached list.
     */
    @Override
    public void queryShopSupplyList(SupplyReq supplyReq, boolean refreshTemplate, Callback<List<ShopSupply>> callback) {
        // Example: a request whose hashCode is 12345 gives "loadSupplierList12345", and one with
        // hashCode -42 gives "loadSupplierList-42". Two requests share a cache entry only when
        // their hashCodes match.
        final String key = "loadSupplierList" + supplyReq.hashCode();
        List<ShopSupply> data = (List<ShopSupply>) CacheUtils.getInstance().get(key);
        // A cached but empty list counts as a miss, as does a missing entry, so an empty answer
        // never ends further network attempts.
        if (refreshTemplate || CommonUitls.isCollectionEmpty(data)) {
            remoteSource.queryShopSupplyList(supplyReq, refreshTemplate, new Callback<List<ShopSupply>>() {
                @Override
                public void onError(UseCaseException e) {
                    callback.onError(e);
                }

                @Override
                public void onLoaded(List<ShopSupply> shopSupplies) {
                    // The remote result is stored even when it is empty. By the check above such
                    // an entry is ignored next time, so empty results keep going to the network.
                    CacheUtils.getInstance().put(key, shopSupplies);
                    callback.onLoaded(shopSupplies);
                }
            });
        } else callback.onLoaded(data);
    }

    /**
     * Same cache-first pattern as the supplier list, but with no refresh flag. Once a non-empty
     * goods list is stored under this request's hashCode, it is returned until that cache entry
     * goes away.
     */
    @Override
    public void queryTemplateGoods(TemplateGoodsReq templateGoodsReq, Callback<List<Goods>> callback) {
        final String key = "loadShopGoodsBySearchKey" + templateGoodsReq.hashCode();
        List<Goods> data = (List<Goods>) CacheUtils.getInstance().get(key);
        if (CommonUitls.isCollectionEmpty(data)) {
            remoteSource.queryTemplateGoods(templateGoodsReq, new Callback<List<Goods>>() {
                @Override
                public void onError(UseCaseException e) {
                    callback.onError(e);
                }

                @Override
                public void onLoaded(List<Goods> goodsList) {
                    CacheUtils.getInstance().put(key, goodsList);
                    callback.onLoaded(goodsList);
                }
            });
        } else {
            callback.onLoaded(data);
        }

    }

    /**
     * Submitting or deleting a supplier does not touch the "loadSupplierList" entries. A later
     * queryShopSupplyList with refreshTemplate false can still return the list cached before the
     * change.
     */
    @Override
    public void submitShopSupply(ShopSupply toSubmit, Callback<Object> callback) {
        remoteSource.submitShopSupply(toSubmit, callback);
    }

    @Override
    public void deleteSupplier(SupplyReq supplyReq, Callback<Object> callback) {
        remoteSource.deleteSupplier(supplyReq, callback);
    }

    /**
     * Cached under one fixed key for all callers, regardless of any user or request. A non-empty
     * cached list is returned straight away without calling the remote source.
     */
    @Override
    public void queryScheduleDetails(Callback<List<ScheduleDetail>> callback) {
        List<ScheduleDetail> list = (List<ScheduleDetail>) CacheUtils.getInstance().get("getValidWorksList");
        if (CommonUitls.isCollectionEmpty(list))
            remoteSource.queryScheduleDetails(new Callback<List<ScheduleDetail>>() {
                @Override
                public void onError(UseCaseException e) {
                    callback.onError(e);
                }

                @Override
                public void onLoaded(List<ScheduleDetail> scheduleDetails) {
                    // Before caching, an extra entry with alias "清除" and an empty work id is
                    // appended to the list the remote source returned. The list must therefore
                    // allow add, or this throws UnsupportedOperationException and the caller gets
                    // no callback.
                    ScheduleDetail temp = new ScheduleDetail();
                    temp.setAlias("清除");
                    temp.setWorkId("");
                    scheduleDetails.add(temp);
                    // The cached list already holds the appended entry, and cache hits return it
                    // without adding again, so the extra entry appears once. Because the list is
                    // never empty after this, the remote source is asked only once while the entry
                    // stays cached.
                    CacheUtils.getInstance().put("getValidWorksList", scheduleDetails);
                    callback.onLoaded(scheduleDetails);
                }

            });
        else {
            callback.onLoaded(list);
        }
    }

    /**
     * Template delivery goods and purchase templates are forwarded unchanged. Unlike
     * queryTemplateGoods, these goods are not cached.
     */
    @Override
    public void queryTemplateDeliveryGoods(TemplateDeliveryReq templateDeliveryReq, Callback<List<Goods>> callback) {
        remoteSource.queryTemplateDeliveryGoods(templateDeliveryReq, callback);
    }

    @Override
    public void queryPurchaseTemplates(PurchaseTemplate purchaseTemplate, Callback<List<PurchaseTemplate>> callback) {
        remoteSource.queryPurchaseTemplates(purchaseTemplate, callback);
    }

    /**
     * Check-in edits go straight to the remote source. queryShopCheckIns further down reads from
     * the remote source each time, so no cached list here needs refreshing.
     */
    @Override
    public void editShopCheckIn(ShopCheckInEditReq editReq, Callback<Object> callback) {
        remoteSource.editShopCheckIn(editReq, callback);
    }

    /**
     * The voucher methods from here through queryVoucherPrice forward their request models
     * unchanged. addVoucher and queryVoucherPrice both answer with a VoucherPriceListBean inside
     * an HttpResult.
     */
    @Override
    public void updateVoucher(AddVoucherModel model, Callback<HttpResult<Object>> callback) {
        remoteSource.updateVoucher(model, callback);
    }


    @Override
    public void deleteVoucher(VoucherListReq voucherListReq, Callback<HttpResult<Object>> callback) {
        remoteSource.deleteVoucher(voucherListReq, callback);
    }

    @Override
    public void queryVoucherItemDetail(VoucherListReq voucherListReq, Callback<VoucherItemDetail> callback) {
        remoteSource.queryVoucherItemDetail(voucherListReq, callback);
    }

    @Override
    public void addVoucher(AddVoucherModel voucherListReq, Callback<HttpResult<VoucherPriceListBean>> callback) {
        remoteSource.addVoucher(voucherListReq, callback);
    }

    @Override
    public void queryVoucherPrice(VoucherPrice voucherListReq, Callback<HttpResult<VoucherPriceListBean>> callback) {
        remoteSource.queryVoucherPrice(voucherListReq, callback);
    }

    /**
     * Distribution bill audit, delete, reject-reason, update and check calls are forwarded one to
     * one. Bill lists or board data fetched before them are not refreshed by this class.
     */
    @Override
    public void auditDistributionBill(DistributionBillAuditReq distributionBillAuditReq, Callback<Object> callback) {
        remoteSource.auditDistributionBill(distributionBillAuditReq, callback);
    }

    @Override
    public void deleteBills(DistributionBillAuditReq distributionBillAuditReq, Callback<Object> callback) {
        remoteSource.deleteBills(distributionBillAuditReq, callback);
    }

    @Override
    public void submitRejectPurchaseBillReason(QueryRejectPurchaseBillReasonReq req, Callback<Object> callback) {
        remoteSource.submitRejectPurchaseBillReason(req, callback);
    }

    @Override
    public void queryRejectPurchaseBillReasons(QueryRejectPurchaseBillReasonReq queryRejectPurchaseBillReasonReq, Callback<List<QueryRejectPurchaseBillReasonRes>> callback) {
        remoteSource.queryRejectPurchaseBillReasons(queryRejectPurchaseBillReasonReq, callback);
    }

    @Override
    public void updateDistributionBill(DistrinbutionBillUpdateReq distrinbutionBillUpdateReq, Callback<Object> callback) {
        remoteSource.updateDistributionBill(distrinbutionBillUpdateReq, callback);
    }

    @Override
    public void checkBillDetail(CheckBillDetailReq checkBillDetailReq, Callback<Object> callback) {
        remoteSource.checkBillDetail(checkBillDetailReq, callback);
    }

    /**
     * Line lists, board updates and bill detail lookups go straight to the remote source with the
     * request unchanged.
     */
    @Override
    public void queryLineListOrOrg(QueryLineListOrOrgReq lineListOrOrgReq, Callback<List<QueryLineListRes>> callback) {
        remoteSource.queryLineListOrOrg(lineListOrOrgReq, callback);
    }

    @Override
    public void updateBillDetailForBoard(UpdateBillDetailForBoardReq listForBoardReq, Callback<Object> callback) {
        remoteSource.updateBillDetailForBoard(listForBoardReq, callback);
    }

    @Override
    public void queryBillDetailByBillId(QueryBillDetailByBillIDReq listForBoardReq, Callback<HttpRecords<PurchaseDetail>> callback) {
        remoteSource.queryBillDetailByBillId(listForBoardReq, callback);
    }

    /**
     * Shop groups, organisations and the bill board are fetched fresh on each call; the repository
     * keeps no copy.
     */
    @Override
    public void queryShopGroups(QueryShopGroupReq req, Callback<List<QueryShopGroupRes>> callback) {
        remoteSource.queryShopGroups(req, callback);

    }

    @Override
    public void queryOrgAndShops(QueryOrgAndDelShopOrShopOrgReq req, Callback<List<QueryOrgAndDelShopOrShopOrgRes>> callback) {
        remoteSource.queryOrgAndShops(req, callback);

    }

    @Override
    public void queryBillBoard(QueryBillBoardReq req, Callback<List<BillBoardDetail>> callback) {
        remoteSource.queryBillBoard(req, callback);

    }

    /**
     * The list of delivery cost changes is sent as one request. Partial failure, if any, is
     * reported only through the callback the remote source calls.
     */
    @Override
    public void updateDeliveryCostAmounts(UpdateDeliveryCostAmountList updatePriceReq, Callback<Object> callback) {
        remoteSource.updateDeliveryCostAmounts(updatePriceReq, callback);

    }

    /**
     * Distribution order detail and bill categories are forwarded as is.
     */
    @Override
    public void queryDistributionOrderBillDetail(DistributionOrderBillDetailReq req, Callback<DistributionOrderBillDetailRes> callback) {
        remoteSource.queryDistributionOrderBillDetail(req, callback);
    }

    @Override
    public void queryDistributionBillCategories(DistrinbutionBillCategoryReq req, Callback<List<DistrinbutionBillCategoryRes>> callback) {
        remoteSource.queryDistributionBillCategories(req, callback);
    }

    /**
     * Cache-first stall list keyed by "queryAllShopStall" plus the request's hashCode. An empty or
     * missing entry triggers a remote call, and a successful result is stored before the caller
     * sees it.
     */
    @Override
    public void queryAllShopStalls(QueryAllShopStallReq req, Callback<List<DeliverBean>> callback) {

        String key = "queryAllShopStall" + req.hashCode();
        List<DeliverBean> data = (List<DeliverBean>) CacheUtils.getInstance().get(key);
        if (CommonUitls.isCollectionEmpty(data)) {
            remoteSource.queryAllShopStalls(req, new Callback<List<DeliverBean>>() {
                @Override
                public void onError(UseCaseException e) {
                    callback.onError(e);
                }

                @Override
                public void onLoaded(List<DeliverBean> data) {
                    CacheUtils.getInstance().put(key, data);
                    callback.onLoaded(data);
                }
            });

        } else callback.onLoaded(data);

    }

    /**
     * The UserInfo-based delivery and outbound queries below pass the user object through as the
     * request. This repository does not read any field of it for these calls.
     */
    @Override
    public void queryDeliveryOrder(UserInfo userInfo, Callback<DeliveryOrder> callback) {
        remoteSource.queryDeliveryOrder(userInfo, callback);
    }

    @Override
    public void queryDeliveryOrderList(UserInfo userInfo, Callback<DeliveryOrderList> callback) {
        remoteSource.queryDeliveryOrderList(userInfo, callback);
    }

    @Override
    public void queryOutBoundList(UserInfo userInfo, Callback<List<OutBoundList>> callback) {
        remoteSource.queryOutBoundList(userInfo, callback);
    }

    /**
     * The rejected-bill update is forwarded unchanged; cached lists in this class are not touched.
     */
    @Override
    public void updateRejectBill(AddDeliveryModel model, Callback<Object> callback) {
        remoteSource.updateRejectBill(model, callback);
    }

    @Override
    public void queryOutBoundLogs(UserInfo userInfo, Callback<List<OutBoundLog>> callback) {
        remoteSource.queryOutBoundLogs(userInfo, callback);
    }

    @Override
    public void queryOutBoundDate(UserInfo userInfo, Callback<OutBoundDate> callback) {
        remoteSource.queryOutBoundDate(userInfo, callback);
    }

    /**
     * Caches the deliver list under "getOrg" plus the UserInfo hashCode. Users whose UserInfo
     * objects hash alike share one entry, and an empty stored list is fetched again.
     */
    @Override
    public void queryDeliverBeans(UserInfo userInfo, Callback<List<DeliverBean>> callback) {
        String key = "getOrg" + userInfo.hashCode();
        List<DeliverBean> data = (List<DeliverBean>) CacheUtils.getInstance().get(key);
        if (CommonUitls.isCollectionEmpty(data)) {
            remoteSource.queryDeliverBeans(userInfo, new Callback<List<DeliverBean>>() {
                @Override
                public void onError(UseCaseException e) {
                    callback.onError(e);
                }

                @Override
                public void onLoaded(List<DeliverBean> data) {
                    CacheUtils.getInstance().put(key, data);
                    callback.onLoaded(data);
                }
            });
        } else callback.onLoaded(data);
    }

    /**
     * Category records are fetched from the remote source on every call, unlike
     * queryGoodsCategoryTree below.
     */
    @Override
    public void queryGoodsCategoryRecords(UserInfo userInfo, Callback<HttpRecords<GoodsCategory>> callback) {
        remoteSource.queryGoodsCategoryRecords(userInfo, callback);
    }

    /**
     * Cache-first category tree, keyed by "queryDistributionGoodsList" plus the UserInfo hashCode.
     * A successful remote result is stored and then passed to the caller, and an empty tree is not
     * served from the cache.
     */
    @Override
    public void queryGoodsCategoryTree(UserInfo userInfo, Callback<List<GoodsCategory>> callback) {
        String key = "queryDistributionGoodsList" + userInfo.hashCode();
        List<GoodsCategory> categories = (List<GoodsCategory>) CacheUtils.getInstance().get(key);
        if (CommonUitls.isCollectionEmpty(categories)) {
            remoteSource.queryGoodsCategoryTree(userInfo, new Callback<List<GoodsCategory>>() {
                @Override
                public void onError(UseCaseException e) {
                    callback.onError(e);
                }

                @Override
                public void onLoaded(List<GoodsCategory> categories) {
                    CacheUtils.getInstance().put(key, categories);
                    callback.onLoaded(categories);
                }
            });
        } else callback.onLoaded(categories);
    }

    /**
     * Wraps the caller's callback but forwards both the loaded list and the error unchanged.
     * Nothing is cached or filtered, so the result matches a direct remote call.
     */
    @Override
    public void queryGoodsCategories(UserInfo userInfo, Callback<List<GoodsCategory>> callback) {
        remoteSource.queryGoodsCategories(userInfo, new Callback<List<GoodsCategory>>() {
            @Override
            public void onLoaded(List<GoodsCategory> categories) {
                callback.onLoaded(categories);
            }

            @Override
            public void onError(UseCaseException e) {
                callback.onError(e);
            }
        });
    }

    /**
     * Goods units and goods adding are forwarded as is. A new goods item does not clear the cached
     * category tree or template goods.
     */
    @Override
    public void queryGoodsUnits(UserInfo userInfo, Callback<GoodsUnitList> callback) {
        remoteSource.queryGoodsUnits(userInfo, callback);
    }

    @Override
    public void addGoods(AddGoodsReq addGoods, Callback<Object> callback) {
        remoteSource.addGoods(addGoods, callback);
    }

    /**
     * Cache-first org list keyed by "loadShopStalls_" plus the UserInfo hashCode. It reads through
     * a local CacheUtils reference but writes through a fresh getInstance call; both reach the
     * cache's shared instance.
     */
    @Override
    public void queryUserOrgs(UserInfo companyOrg, Callback<List<UserOrg>> callback) {
        final String key = "loadShopStalls_" + companyOrg.hashCode();
        CacheUtils cacheUtils = CacheUtils.getInstance();
        List<UserOrg> result = (List<UserOrg>) cacheUtils.get(key);
        if (CommonUitls.isCollectionEmpty(result)) {
            remoteSource.queryUserOrgs(companyOrg, new Callback<List<UserOrg>>() {
                @Override
                public void onError(UseCaseException e) {
                    callback.onError(e);
                }

                @Override
                public void onLoaded(List<UserOrg> data) {
                    CacheUtils.getInstance().put(key, data);
                    callback.onLoaded(data);
                }
            });
        } else callback.onLoaded(result);
    }

    /**
     * Check-ins, supply records, the detail date and the mnemonic code are read from the remote
     * source on every call. The two String callbacks receive the remote value unchanged.
     */
    @Override
    public void queryShopCheckIns(UserInfo userInfo, Callback<List<ShopCheckIn>> callback) {
        remoteSource.queryShopCheckIns(userInfo, callback);
    }

    @Override
    public void querySupplyRecords(UserInfo supplyReq, Callback<SupplyRecords> callback) {
        remoteSource.querySupplyRecords(supplyReq, callback);
    }

    @Override
    public void getHasDetailDate(UserInfo userInfo, Callback<String> callback) {
        remoteSource.getHasDetailDate(userInfo, callback);
    }

    @Override
    public void getMnemonicCode(UserInfo supplyReq, Callback<String> callback) {
        remoteSource.getMnemonicCode(supplyReq, callback);
    }

    /**
     * Deletion and rate lookups are forwarded directly; no cached data in this class is cleared.
     */
    @Override
    public void deleteRejectBills(UserInfo userInfo, Callback<Object> callback) {
        remoteSource.deleteRejectBills(userInfo, callback);
    }

    @Override
    public void queryRates(UserInfo userInfo, Callback<HttpRecords<Rate>> callback) {
        remoteSource.queryRates(userInfo, callback);
    }

    /**
     * Unlike the list caches, a hit here only needs a non-null cached object, so any stored
     * DistributionVoice is reused. Example: userInfo hashCode 7 gives the key
     * "loadDistributions_7", and after the first success every later call with that hashCode is
     * answered from the cache.
     */
    @Override
    public void queryDistributionVoice(UserInfo userInfo, Callback<DistributionVoice> callback) {
        String key = "loadDistributions_" + userInfo.hashCode();
        DistributionVoice voice = (DistributionVoice) CacheUtils.getInstance().get(key);
        if (voice != null) callback.onLoaded(voice);
        else {
            remoteSource.queryDistributionVoice(userInfo, new Callback<DistributionVoice>() {
                @Override
                public void onError(UseCaseException e) {
                    callback.onError(e);
                }

                @Override
                public void onLoaded(DistributionVoice data) {
                    CacheUtils.getInstance().put(key, data);
                    callback.onLoaded(data);
                }
            });
        }
    }

    /**
     * Home form submission and voucher check-in are forwarded unchanged.
     */
    @Override
    public void submitHomeForm(FormBody formBody, Callback<Object> callback) {
        remoteSource.submitHomeForm(formBody, callback);
    }

    @Override
    public void checkInVoucher(CheckInVoucherReq req, Callback<Object> callback) {
        remoteSource.checkInVoucher(req, callback);
    }

    /**
     * The procurement methods from here through queryGoodsDosage (dosage, estimate totals,
     * turnover, inspection bills and goods choosing) pass their input data straight on. An update
     * such as updateTurnoverAmount is not followed by any re-read here.
     */
    @Override
    public void submitGoodsDosage(GoodsDosageInData data, Callback<Object> callback) {
    remoteSource.submitGoodsDosage(data,callback);
    }

    @Override
    public void queryShopBusinessEstimateTotalAmount(ProcurementInData data, Callback<String> callback) {
    remoteSource.queryShopBusinessEstimateTotalAmount(data,callback);
    }

    @Override
    public void queryTurnOverData(ProcurementInData data, Callback<List<TurnOverData>> callback) {
        remoteSource.queryTurnOverData(data,callback);
    }

    @Override
    public void updateTurnoverAmount(ProcurementInData data, Callback<Object> callback) {
    remoteSource.updateTurnoverAmount(data,callback);
    }

    @Override
    public void queryInspectionBills(InspectionInData data, Callback<List<PurchaseBill>> callback) {
remoteSource.queryInspectionBills(data,callback);
    }

    @Override
    public void chooseGoods(ChooseGoodsInData data, Callback<List<ChooseGoodsOutData>> callback) {
    remoteSource.chooseGoods(data,callback);
    }

    @Override
    public void queryGoodsDosage(GoodsDosageInData data, Callback<List<GoodsDosageData>> callback) {
        remoteSource.queryGoodsDosage(data,callback);
    }

    /**
     * Suggested bill quantities come from the remote source for each template request; the
     * repository does no calculation of its own.
     */
    @Override
    public void suggestBillNumsByTemplates(SuggestBillNumsByTemplatesReq suggestReq, Callback<List<SuggestBillNumsByTemplatesRes>> callback) {
        remoteSource.suggestBillNumsByTemplates(suggestReq, callback);
    }

    /**
     * Scrap list and dictionary reads and dictionary inserts are forwarded. An insert does not
     * refresh a dictionary fetched earlier, so callers must query again to see it.
     */
    @Override
    public void queryScrapList(ScrapQueryListReq queryReq, Callback<ScrapQueryListRes> callback) {
        remoteSource.queryScrapList(queryReq,callback);
    }

    @Override
    public void queryDictionary(QueryDictionaryReq queryReq, Callback<QueryDictionaryRes> callback) {
        remoteSource.queryDictionary(queryReq,callback);
    }

    @Override
    public void insertDictionary(InsertDictionaryReq insertReq, Callback<Object> callback) {
        remoteSource.insertDictionary(insertReq,callback);
    }

    /**
     * The shop mall methods from here through setShopMallSupplierRelation (goods and supplier
     * search, relation queries, adds, deletes and relation sets) are plain pass-throughs with no
     * caching.
     */
    @Override
    public void searchChainShopGoods(SearchChainShopGoodsInData inData, Callback<List<SearchGoodsOutData>> callback) {
        remoteSource.searchChainShopGoods(inData,callback);
    }

    @Override
    public void queryShopMallSuppliers(ShopMallInData inData, Callback<List<QueryChainShopSupplierRes>> callback) {
        remoteSource.queryShopMallSuppliers(inData,callback);
    }

    @Override
    public void queryAllShopSuppliers(AllShopSupplierInData inData, Callback<AllShopSupplierOutData> callback) {
    remoteSource.queryAllShopSuppliers(inData,callback);
    }

    @Override
    public void queryAllChainGoods(ChainGoodsInData inData, Callback<AllChainGoodsOutData> callback) {
        remoteSource.queryAllChainGoods(inData,callback);
    }

    @Override
    public void queryCorrelateGoods(CorrelateGoodsInData inData, Callback<CorrelateGoodsOutData> callback) {
        remoteSource.queryCorrelateGoods(inData,callback);
    }

    @Override
    public void deleteGoodsRelation(CorrelateGoodsInData inData, Callback<Object> callback) {
        remoteSource.deleteGoodsRelation(inData,callback);
    }

    @Override
    public void queryCorrelateSuppliers(CorrelateSupplierInData showData, Callback<CorrelateSupplierOutData> callback) {
        remoteSource.queryCorrelateSuppliers(showData,callback);
    }

    @Override
    public void deleteSupplierRelation(CorrelateSupplierInData showData, Callback<Object> callback) {
       remoteSource.deleteSupplierRelation(showData,callback);
    }

    @Override
    public void addChainShopGoods(AddChainShopGoodsReq addGoodsReq, Callback<Object> callback) {
        remoteSource.addChainShopGoods(addGoodsReq,callback);
    }

    @Override
    public void addShopMallSupplier(AddShopMallSupplierReq addSupplierReq, Callback<Object> callback) {
        remoteSource.addShopMallSupplier(addSupplierReq,callback);
    }

    @Override
    public void setShopMallGoodsRelation(SetRelationShopMaillGoodsReq setRelationReq, Callback<Object> callback) {
        remoteSource.setShopMallGoodsRelation(setRelationReq,callback);
    }

    @Override
    public void setShopMallSupplierRelation(SetRelationShopMaillSupplierReq setRelationReq, Callback<Object> callback) {
        remoteSource.setShopMallSupplierRelation(setRelationReq,callback);
    }

    /**
     * The HR request body is sent unchanged, like the other HR RequestBody calls above.
     */
    @Override
    public void submitHrRequest(RequestBody body, Callback<HttpResult<Object>> callback) {
    remoteSource.submitHrRequest(body,callback);
    }

    /**
     * Schedule jobs are not cached and get no extra entry appended, unlike queryScheduleDetails.
     */
    @Override
    public void queryScheduleJobs(Callback<List<ScheduleJob>> callback) {
      remoteSource.queryScheduleJobs(callback);
    }

    /**
     * Form actions are sent as given and answered with an HttpResult of Object.
     */
    @Override
    public void submitFormAction(FormBody body, Callback<HttpResult<Object>> callback) {
        remoteSource.submitFormAction(body,callback);

    }

    /**
     * The list and page goods queries take the same QueryGoodsReq and both return HttpRecords;
     * which remote call runs decides the shape of the result.
     */
    @Override
    public void queryGoodsList(QueryGoodsReq queryGoodsReq, Callback<HttpRecords<Goods>> callback) {
        remoteSource.queryGoodsList(queryGoodsReq,callback);
    }

    @Override
    public void queryGoodsPage(QueryGoodsReq queryGoodsReq, Callback<HttpRecords<Goods>> callback) {
        remoteSource.queryGoodsPage(queryGoodsReq,callback);
    }

    /**
     * Food sale detail and food summary are read from the remote source on every call.
     */
    @Override
    public void queryFoodSaleDetail(FoodSaleDetailReq req, Callback<FoodSaleDetailResp> callback) {
        remoteSource.queryFoodSaleDetail(req, callback);
    }

    @Override
    public void queryFoodSummary(FoodSummaryReq req, Callback<FoodSummaryResp> callback) {
        remoteSource.queryFoodSummary(req, callback);
    }

    /**
     * Notice messages come back as HttpRecords from the remote source, with any paging data inside
     * the request left untouched here.
     */
    @Override
    public void queryNoticeMessages(NoticeMsgReq req, Callback<HttpRecords<NoticeMessage>> callback) {
        remoteSource.queryNoticeMessages(req, callback);
    }

    /**
     * Thousand-amount and duration queries forward their request objects unchanged.
     */
    @Override
    public void queryThousandAmount(ThousandAmountReq req, Callback<List<ThousandAmountRes>> callback) {
        remoteSource.queryThousandAmount(req, callback);
    }

    @Override
    public void queryDuration(QueryDurationReq req, Callback<List<QueryDurationRes>> callback) {
        remoteSource.queryDuration(req, callback);
    }

    /**
     * Payment status is asked of the remote source each time with the given key; no earlier result
     * is reused, so repeated polling reaches the network on every call.
     */
    @Override
    public void queryPayStatus(String key, Callback<PayQueryRespV2> callback) {
        remoteSource.queryPayStatus(key, callback);
    }

    /**
     * Food categories take no request argument and are not cached.
     */
    @Override
    public void queryFoodCategories(Callback<HttpResult<HttpRecords<FoodCategoryResp>>> callback) {
        remoteSource.queryFoodCategories(callback);
    }

    /**
     * Work orders are listed through a RequestBody, while edits use a FormBody; both go straight
     * to the remote source.
     */
    @Override
    public void queryHrWorkOrders(RequestBody body, Callback<List<HrWorkOrder>> callback) {
        remoteSource.queryHrWorkOrders(body, callback);
    }

    @Override
    public void editWorkOrder(FormBody body, Callback<Object> callback) {
        remoteSource.editWorkOrder(body, callback);
    }

    /**
     * The last form calls save, update, submit or send form data. Each forwards its FormBody to
     * the matching remote method, and the caller gets an Object result.
     */
    @Override
    public void saveFormRecord(FormBody body, Callback<Object> callback) {
        remoteSource.saveFormRecord(body, callback);
    }

    @Override
    public void submitFormUpdate(FormBody body, Callback<Object> callback) {
        remoteSource.submitFormUpdate(body, callback);
    }

    @Override
    public void submitFormRecord(FormBody body, Callback<Object> callback) {
        remoteSource.submitFormRecord(body, callback);
    }

    @Override
    public void submitFormData(FormBody body, Callback<Object> callback) {
        remoteSource.submitFormData(body, callback);
    }

}
