package com.pelvatix.supplychain.mendianbao.source;

import android.text.TextUtils;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.bean.pay.BillPay;
import com.pelvatix.supplychain.base.bean.pay.PayQueryRespV2;
import com.pelvatix.supplychain.base.config.HttpConfig;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.greendao.SceneModel;
import com.pelvatix.supplychain.base.greendao.TodoBean;
import com.pelvatix.supplychain.base.http.RetrofitServiceFactory;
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
import com.pelvatix.supplychain.mendianbao.http.APIService;
import com.pelvatix.supplychain.mendianbao.http.BasicCallback;
import com.pelvatix.supplychain.mendianbao.http.BusinessReportCallback;
import com.pelvatix.supplychain.mendianbao.http.HttpCallBack;
import com.pelvatix.supplychain.mendianbao.http.PayOutCallback;
import com.pelvatix.supplychain.mendianbao.http.ReportCallback;
import com.pelvatix.supplychain.mendianbao.http.ScmCallback;
import com.pelvatix.supplychain.mendianbao.http.ScmRecordsCallback;
import com.pelvatix.supplychain.mendianbao.http.ShopMallCallback;
import com.pelvatix.supplychain.mendianbao.model.AccountPageInfoReq;
import com.pelvatix.supplychain.mendianbao.model.AchieveRateReportResp;
import com.pelvatix.supplychain.mendianbao.model.AddFoodResp;
import com.pelvatix.supplychain.mendianbao.model.AddVoucherModel;
import com.pelvatix.supplychain.mendianbao.model.BillReq;
import com.pelvatix.supplychain.mendianbao.model.BusinessDayEstimate;
import com.pelvatix.supplychain.mendianbao.model.BusinessDayEstimateAnalyze;
import com.pelvatix.supplychain.mendianbao.model.BusinessReportResult;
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
import com.pelvatix.supplychain.mendianbao.model.TaskReq;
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
import com.pelvatix.supplychain.mendianbao.util.HttpUtils;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.RequestBody;
import retrofit2.Call;

/**
 * Holds no fields, so every instance behaves the same and methods can be called in any order. Each
 * call builds a fresh service proxy through RetrofitServiceFactory and reads the current
 * UserConfig values at the moment of the call, so a token or shop switch takes effect on the next
 * request without rebuilding this object.
 */
public class HomeRemoteSource implements IHomeSource {

    /**
     * Returns a new instance on every call rather than a shared one; because the class keeps no
     * state, using several instances at once changes nothing about the requests they send.
     */
    public static HomeRemoteSource newInstance() {
        return new HomeRemoteSource();
    }

    /**
     * Forwards the caller's FormBody unchanged to the HR host and unwraps the paged HttpRecords
     * wrapper, so the callback receives the crew schedule list itself rather than the envelope;
     * building the form fields is left entirely to the caller.
     */
    @Override
    public void queryCrewSchedules(FormBody body, Callback<List<CrewSchedule>> callback) {
        RetrofitServiceFactory.create(APIService.class, HttpConfig.SALE_CENTER__HR_HOST)
            .queryCrewSchedules(body, UserConfig.accessToken())
            .enqueue(new ScmCallback<HttpRecords<CrewSchedule>>() {

                @Override
                public void onError(UseCaseException e) {
                    // Errors from the ScmCallback adapter are passed through as the same
                    // UseCaseException, with no retry and no wrapping, so the caller sees the
                    // adapter's code and message.
                    callback.onError(e);
                }

                @Override
                public void onSuccess(HttpResult<HttpRecords<CrewSchedule>> result) {
                    // Only the data wrapper is checked for null here; a missing wrapper becomes an
                    // empty list so list screens can render "no rows" instead of handling null.
                    if (result.getData()!=null) {
                        callback.onLoaded(result.getData().getRecords());
                    }else {
                        callback.onLoaded(new ArrayList<>());
                    }
                }
            });
    }

    /**
     * Sends the caller's form to the estimate host and uses PayOutCallback, whose success type is
     * HttpPayoutResult rather than HttpResult; the data field is handed on as is, so a null
     * payload reaches the callback as null.
     */
    @Override
    public void queryFoodEstimate(FormBody body, Callback<FoodEstimateModel> callback) {
        RetrofitServiceFactory.create(APIService.class, HttpConfig.getEstimateHost())
                .getFoodEstimate(body, UserConfig.accessToken())
                .enqueue(new PayOutCallback<FoodEstimateModel>() {

                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpPayoutResult<FoodEstimateModel> result) {
                        callback.onLoaded(result.getData());
                    }
                });
    }

    /**
     * Same estimate host and PayOutCallback pairing as queryFoodEstimate, but the analyze
     * endpoint, and the success branch hands over the data object only after the null check below.
     */
    @Override
    public void queryBusinessDayEstimateAnalyze(FormBody body, Callback<BusinessDayEstimateAnalyze> callback) {
        RetrofitServiceFactory.create(APIService.class, HttpConfig.getEstimateHost())
                .queryBusinessEstimateAnalyze(body, UserConfig.accessToken())
                .enqueue(new PayOutCallback<BusinessDayEstimateAnalyze>() {

                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpPayoutResult<BusinessDayEstimateAnalyze> result) {
                        if (result.getData() != null) {
                            callback.onLoaded(result.getData());
                        }
                    }
                });
    }

    /**
     * Uses the red-line host, shared with queryLastMonthBusiness, queryRedLineData,
     * queryIndexReport and the achieve-rate reports; the report object is delivered directly from
     * the data field with no default substitution.
     */
    @Override
    public void queryEfficiencyReport(FormBody body, Callback<EfficiencyReportResp> callback) {
        RetrofitServiceFactory.create(APIService.class, HttpConfig.getShopRedLineHost())
                .getEfficiencyReport(body, UserConfig.accessToken())
                .enqueue(new ScmCallback<EfficiencyReportResp>() {

                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<EfficiencyReportResp> result) {
                        callback.onLoaded(result.getData());
                    }
                });
    }

    /**
     * Unlike most queries here, merchantID and dictCode travel as separate service-method
     * arguments instead of inside a body, and the whole HttpPayoutResult envelope is delivered so
     * the caller can read status fields as well as the dictionary payload.
     */
    @Override
    public void queryDictList(long merchantID, String dictCode, Callback<HttpPayoutResult<DictListBean>> callback) {
        RetrofitServiceFactory.create(APIService.class, HttpConfig.getBusinessApiShopCenterHost())
                .queryDictList(merchantID, dictCode, UserConfig.accessToken())
                .enqueue(new PayOutCallback<DictListBean>() {
                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpPayoutResult<DictListBean> result) {
                        callback.onLoaded(result);
                    }
                });
    }

    /**
     * Builds its own request: a fresh UserInfo carrying only the current shop ID from UserConfig,
     * sent to the factory's default host; any other UserInfo fields are left at their defaults.
     */
    @Override
    public void querySceneList(Callback<List<SceneModel>> callback) {
        UserInfo info = new UserInfo();
        info.setShopID(UserConfig.getShopID());
        RetrofitServiceFactory.create(APIService.class)
                .querySceneList(info, UserConfig.accessToken())
                .enqueue(new ScmCallback<HttpRecords<SceneModel>>() {
                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<HttpRecords<SceneModel>> result) {
                        // Both the wrapper and its records are checked, so the callback receives a
                        // non-null list in every success case, empty when the server sent nothing.
                        if (result.getData() != null && result.getData().getRecords() != null) {
                            callback.onLoaded(result.getData().getRecords());
                        } else {
                            callback.onLoaded(new ArrayList<>());
                        }
                    }
                });
    }

    /**
     * Converts the item ID to a String and pairs it with the task status to form the TaskReq, then
     * sends it through HttpUtils.sendRequest instead of enqueue; all three result handlers have
     * empty bodies, so the outcome is not reported anywhere and the caller cannot learn whether
     * the status change was stored.
     */
    @Override
    public void saveTodo(TodoBean bean) {
        TaskReq req = new TaskReq(String.valueOf(bean.getItemID()), bean.getTaskStatus());
        HttpUtils.sendRequest(RetrofitServiceFactory.create(APIService.class)
                .updateTaskStatus(req, UserConfig.accessToken()), new HttpCallBack<HttpResult<Object>>() {
            @Override
            public void onResult(HttpResult<Object> result) {

            }

            @Override
            public void onErrorResult(HttpResult<Object> result) {

            }

            @Override
            public void onFailure(int code, String errorMsg) {

            }
        });
    }

    /**
     * Uses ShopMallCallback, whose hooks are handleError and handleSuccess rather than onError and
     * onSuccess; the data field is passed through as an Object without inspection.
     */
    @Override
    public void addGoods(AddGoodsReq req, Callback<Object> callback) {
        RetrofitServiceFactory.create(APIService.class).addChainGoods(req, UserConfig.accessToken())
                .enqueue(new ShopMallCallback<Object>() {

                    @Override
                    public void handleError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void handleSuccess(HttpResult<Object> result) {
                        callback.onLoaded(result.getData());
                    }
                });
    }

    /**
     * Posts the ShopSupply object to the addShopSupplier endpoint on the default host and relays
     * the data field through the ShopMallCallback hooks.
     */
    @Override
    public void submitShopSupply(ShopSupply shopSupply, Callback<Object> callback) {
        RetrofitServiceFactory.create(APIService.class).addShopSupplier(shopSupply, UserConfig.accessToken())
                .enqueue(new ShopMallCallback<Object>() {

                    @Override
                    public void handleError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void handleSuccess(HttpResult<Object> result) {
                        callback.onLoaded(result.getData());
                    }
                });
    }

    /**
     * Acts as a check before removing a supplier: the call succeeds at the HTTP level either way,
     * and the decision is made from the billNum count in the envelope.
     */
    @Override
    public void querySupply(SupplyReq req, Callback<Object> callback) {
        RetrofitServiceFactory.create(APIService.class).querySupplierUseData(req, UserConfig.accessToken())
                .enqueue(new ShopMallCallback<Object>() {

                    @Override
                    public void handleError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void handleSuccess(HttpResult<Object> result) {
                        // Worked cases: billNum 0 delivers the data payload through onLoaded;
                        // billNum 3 turns the success into onError with code "001" and a message
                        // that the supplier is in use and cannot be deleted, so callers only
                        // proceed to deletion on onLoaded.
                        if (result.getBillNum() == 0) {
                            callback.onLoaded(result.getData());
                        } else {
                            callback.onError(new UseCaseException("001", "该供应商被使用，不能删除~"));
                        }
                    }
                });
    }

    /**
     * Serves the supplier list from the CacheUtils singleton when possible and otherwise fetches
     * it from one of two endpoints chosen by shop mode, storing the fresh records for later calls
     * that use an equal request.
     */
    @Override
    public void queryShopSupplyList(SupplyReq req, boolean forceRefresh, Callback<List<ShopSupply>> callback) {
        // The cache key is the fixed prefix plus req.hashCode(), so two requests share an entry
        // only when their hash codes match; changing any field that feeds SupplyReq's hashCode
        // yields a separate entry.
        String key = "loadSupplierList" + req.hashCode();
        List<ShopSupply> cacheList = (List<ShopSupply>) CacheUtils.getInstance().get(key);
        // Both conditions must hold to use the cache. Example: forceRefresh false with 4 cached
        // suppliers returns those 4 at once; forceRefresh true, or a null or empty cached list,
        // falls through to the network call.
        if (!CommonUitls.isCollectionEmpty(cacheList) && !forceRefresh) {
            callback.onLoaded(cacheList);
            // The cache hit returns before any request is built, and onLoaded runs on the calling
            // thread instead of later from the network callback.
            return;
        }

        // Single-shop accounts query querySupplierList, all others
        // querySupplierListForDistribution; both share the request type and the record type, so
        // the rest of the method is mode-independent.
        Call<HttpResult<HttpRecords<ShopSupply>>> call = UserConfig.isOnlyShop()
                ? RetrofitServiceFactory.create(APIService.class).querySupplierList(req, UserConfig.accessToken())
                : RetrofitServiceFactory.create(APIService.class).querySupplierListForDistribution(req, UserConfig.accessToken());

        call.enqueue(new ScmCallback<HttpRecords<ShopSupply>>() {

            @Override
            public void onError(UseCaseException e) {
                callback.onError(e);
            }

            @Override
            public void onSuccess(HttpResult<HttpRecords<ShopSupply>> result) {
                // Only a non-null records list is cached; an empty list is cached too, but the
                // isCollectionEmpty check above treats it as a miss, so the next call fetches
                // again.
                if (result.getData() != null && result.getData().getRecords() != null) {
                    CacheUtils.getInstance().put(key, result.getData().getRecords());
                    callback.onLoaded(result.getData().getRecords());
                } else {
                    // A missing wrapper or records list is not written to the cache, so a blank
                    // response never replaces an earlier cached list.
                    callback.onLoaded(new ArrayList<>());
                }
            }
        });
    }

    /**
     * PurchaseTemplate serves as both the filter request and the element type of the result; the
     * response is unwrapped to its records with an empty list in place of a null wrapper or
     * records.
     */
    @Override
    public void queryPurchaseTemplates(PurchaseTemplate req, Callback<List<PurchaseTemplate>> callback) {
        RetrofitServiceFactory.create(APIService.class)
                .queryTemplateListOnDate(req, UserConfig.accessToken())
                .enqueue(new ScmCallback<HttpRecords<PurchaseTemplate>>() {
                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<HttpRecords<PurchaseTemplate>> result) {
                        if (result.getData() == null || result.getData().getRecords() == null) {
                            callback.onLoaded(new ArrayList<>());
                        } else {
                            callback.onLoaded(result.getData().getRecords());
                        }
                    }
                });
    }

    /**
     * Picks one of three category endpoints from UserConfig: single shop uses querySingleCategory,
     * otherwise a chain shop uses queryShopCategories and any other account
     * queryAllGoodsCategories. Example: isOnlyShop false and isChainShop true sends
     * queryShopCategories. The whole HttpRecords wrapper is delivered, not just its list, and it
     * may be null.
     */
    @Override
    public void queryGoodsCategoryRecords(UserInfo info, Callback<HttpRecords<GoodsCategory>> callback) {
        Call<HttpResult<HttpRecords<GoodsCategory>>> call;
        if (UserConfig.isOnlyShop()) {

            /*单餐厅*/
            call = RetrofitServiceFactory.create(APIService.class).querySingleCategory(info, UserConfig.accessToken());
        } else {
            if (UserConfig.isChainShop()) {

                /*总部查门店*/
                call = RetrofitServiceFactory.create(APIService.class).queryShopCategories(info, UserConfig.accessToken());
            } else {

                /*多餐厅*/
                call = RetrofitServiceFactory.create(APIService.class).queryAllGoodsCategories(info, UserConfig.accessToken());
            }
        }
        // All three branches produce the same Call type, so one ShopMallCallback serves every shop
        // mode.
        call.enqueue(new ShopMallCallback<HttpRecords<GoodsCategory>>() {

            @Override
            public void handleError(UseCaseException e) {
                callback.onError(e);
            }

            @Override
            public void handleSuccess(HttpResult<HttpRecords<GoodsCategory>> result) {
                callback.onLoaded(result.getData());
            }
        });
    }

    /**
     * Targets the shop-center host, the same one updateAccountPageInfo writes to, so a save
     * followed by this query reads back from the same service.
     */
    @Override
    public void queryAccountPageRecords(AccountPageInfoReq req, Callback<List<AccountPageInfoReq.RecordsBean>> callback) {
        RetrofitServiceFactory.create(APIService.class, HttpConfig.getShopCenterHost())
                .queryAccountHomepageInfoList(req, UserConfig.accessToken())
                .enqueue(new ScmCallback<HttpRecords<AccountPageInfoReq.RecordsBean>>() {

                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<HttpRecords<AccountPageInfoReq.RecordsBean>> result) {
                        // The result itself is also null-checked here; if the wrapper exists, its
                        // records are passed on without a further check.
                        if (result != null && result.getData() != null) {
                            callback.onLoaded(result.getData().getRecords());
                        } else {
                            callback.onLoaded(new ArrayList<>());
                        }
                    }
                });
    }

    /**
     * Delivers the whole HttpResult envelope rather than its data, so the caller can read the code
     * and message after an update as well as the payload.
     */
    @Override
    public void updateVoucher(AddVoucherModel model, Callback<HttpResult<Object>> callback) {
        RetrofitServiceFactory.create(APIService.class)
                .updateVoucher(model, UserConfig.accessToken())
                .enqueue(new ScmCallback<Object>() {
                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<Object> result) {
                        callback.onLoaded(result);
                    }
                });
    }

    /**
     * Passes the trace ID from the request's bill as an extra service argument alongside the
     * token; req.getBill() must be non-null, or the call fails with a NullPointerException before
     * any request is enqueued.
     */
    @Override
    public void submitBill(BillReq req, Callback<Object> callback) {
        RetrofitServiceFactory.create(APIService.class)
                .generateToPurchase(req, UserConfig.accessToken(), req.getBill().getTraceID())
                .enqueue(new ScmCallback<Object>() {

                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<Object> result) {
                        callback.onLoaded(result.getData());
                    }
                });
    }

    /**
     * Builds the report form from the request's fields with the page fixed at pageNo "1" and
     * pageSize "25", so at most the first 25 rows come back whatever paging the request carries.
     * FormBody.Builder.add rejects null names and values, so every getter used here must return a
     * non-null string.
     */
    @Override
    public void queryCancelFood(CancelFoodReq req, Callback<CancelFoodResp> callback) {
        FormBody body = new FormBody.Builder()
                .add("beginDate", req.getBeginDate())
                .add("endDate", req.getEndDate())
                .add("foodCategoryNameLst", req.getFoodCategoryNameLst())
                .add("foodName", req.getFoodName())
                .add("groupID", req.getGroupID())
                .add("pageNo", "1")
                .add("pageSize", "25")
                .add("reportType", req.getReportType())
                .add("shopIDs", req.getShopIDs())
                .build();
        // The REPORT host is used together with ReportCallback, the adapter shared by all the
        // cancel-food and send-food report methods in this class.
        RetrofitServiceFactory.create(APIService.class, HttpConfig.REPORT)
                .sendFood(body, UserConfig.accessToken())
                .enqueue(new ReportCallback<CancelFoodResp>() {

                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<CancelFoodResp> result) {
                        // A missing result or data is replaced by a new, empty CancelFoodResp, so
                        // the callback never receives null on success.
                        if (result == null || result.getData() == null) {
                            callback.onLoaded(new CancelFoodResp());
                        } else {
                            callback.onLoaded(result.getData());
                        }
                    }
                });
    }

    /**
     * Posts the check-in request to the default host; the callback receives the voucher ID field
     * from the envelope instead of its data, so whatever the server puts in data is ignored.
     */
    @Override
    public void checkInVoucher(CheckInVoucherReq req, Callback<Object> callback) {
        RetrofitServiceFactory.create(APIService.class).checkInVoucher(req, UserConfig.accessToken())
                .enqueue(new ScmCallback<Object>() {

                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<Object> result) {
                        callback.onLoaded(result.getVoucherIDs());
                    }
                });
    }

    /**
     * Builds the sale-detail form from the request's date range, date type, group, shops, food
     * name and unit, and sends it to the REPORT_BOSS host; BusinessReportCallback reports success
     * through handleResult with a BusinessReportResult, whose data is passed on unchecked.
     */
    @Override
    public void queryFoodSaleDetail(FoodSaleDetailReq req, Callback<FoodSaleDetailResp> callback) {
        FormBody body = new FormBody.Builder()
                .add("beginDate", req.getBeginDate())
                .add("endDate", req.getEndDate())
                .add("dateType", req.getDateType())
                .add("groupID", req.getGroupID())
                .add("shopIDs", req.getShopIDs())
                .add("foodName", req.getFoodName())
                .add("unit", req.getUnit())
                .build();
        RetrofitServiceFactory.create(APIService.class, HttpConfig.REPORT_BOSS)
                .getFoodDetail(body, UserConfig.accessToken())
                .enqueue(new BusinessReportCallback<FoodSaleDetailResp>() {

                    @Override
                    public void handleError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void handleResult(BusinessReportResult<FoodSaleDetailResp> result) {
                        callback.onLoaded(result.getData());
                    }
                });
    }

    /**
     * Sends the food summary form to the REPORT_BOSS host through BusinessReportCallback; isFood
     * and the category name list narrow the summary, and the data field is relayed as is.
     */
    @Override
    public void queryFoodSummary(FoodSummaryReq req, Callback<FoodSummaryResp> callback) {
        FormBody body = new FormBody.Builder()
                .add("beginDate", req.getBeginDate())
                .add("endDate", req.getEndDate())
                .add("groupID", req.getGroupID())
                .add("shopIDs", req.getShopIDs())
                .add("isFood", req.getIsFood())
                .add("foodCategoryNameLst", req.getFoodCategoryNameLst())
                .add("shopIDs", req.getShopIDs())
                .build();
        RetrofitServiceFactory.create(APIService.class, HttpConfig.REPORT_BOSS)
                .getFoodSummary(body, UserConfig.accessToken())
                .enqueue(new BusinessReportCallback<FoodSummaryResp>() {

                    @Override
                    public void handleError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void handleResult(BusinessReportResult<FoodSummaryResp> result) {
                        callback.onLoaded(result.getData());
                    }
                });
    }

    /**
     * Submits an HR work check to the HR host; the whole HttpResult envelope is delivered so the
     * caller can inspect the server's code and message on success.
     */
    @Override
    public void saveHrWorkDetail(HrWorkDetail detail, Callback<HttpResult<Object>> callback) {
        RetrofitServiceFactory.create(APIService.class, HttpConfig.SALE_CENTER__HR_HOST)
                .commitHrWorkCheck(detail, UserConfig.accessToken())
                .enqueue(new ScmCallback<Object>() {

                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<Object> result) {
                        callback.onLoaded(result);
                    }
                });
    }

    /**
     * Loads received notices from the default host and delivers the HttpRecords wrapper so the
     * caller keeps paging fields along with the records.
     */
    @Override
    public void queryNoticeMessages(NoticeMsgReq req, Callback<HttpRecords<NoticeMessage>> callback) {
        RetrofitServiceFactory.create(APIService.class)
                .queryMyReceivedMsg(req, UserConfig.accessToken())
                .enqueue(new ScmCallback<HttpRecords<NoticeMessage>>() {

                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<HttpRecords<NoticeMessage>> result) {
                        if (result != null && result.getData() != null) {
                            callback.onLoaded(result.getData());
                        } else {
                            // A null result or data is replaced with a freshly built, empty
                            // HttpRecords, so callers can read the wrapper without a null check.
                            HttpRecords<NoticeMessage> records = new HttpRecords<>();
                            callback.onLoaded(records);
                        }
                    }
                });
    }

    /**
     * Sends the shop-mall supplier relation request through ShopMallCallback and relays the data
     * field without inspection.
     */
    @Override
    public void setShopMallSupplierRelation(SetRelationShopMaillSupplierReq req, Callback<Object> callback) {
        RetrofitServiceFactory.create(APIService.class).setRelationShopMallSupplier(req, UserConfig.accessToken())
                .enqueue(new ShopMallCallback<Object>() {

                    @Override
                    public void handleError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void handleSuccess(HttpResult<Object> result) {
                        callback.onLoaded(result.getData());
                    }
                });
    }

    /**
     * Delegates to the saveInspection endpoint on the default host; the callback receives the data
     * field, which may be null on an otherwise successful save.
     */
    @Override
    public void editShopCheckIn(ShopCheckInEditReq req, Callback<Object> callback) {
        RetrofitServiceFactory.create(APIService.class)
                .saveInspection(req, UserConfig.accessToken())
                .enqueue(new ScmCallback<Object>() {

                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<Object> result) {
                        callback.onLoaded(result.getData());
                    }
                });
    }

    /**
     * Queries template goods for a delivery date and unwraps the records, returning an empty list
     * when either the wrapper or its records is null.
     */
    @Override
    public void queryTemplateDeliveryGoods(TemplateDeliveryReq req, Callback<List<Goods>> callback) {
        RetrofitServiceFactory.create(APIService.class)
                .queryTemplateGoodsByDate(req, UserConfig.accessToken())
                .enqueue(new ScmCallback<HttpRecords<Goods>>() {

                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<HttpRecords<Goods>> result) {
                        if (result.getData() == null || result.getData().getRecords() == null) {
                            callback.onLoaded(new ArrayList<>());
                        } else {
                            callback.onLoaded(result.getData().getRecords());
                        }
                    }
                });
    }

    /**
     * Uses the querySearchShopGoods endpoint for template goods; the null handling is the same as
     * queryTemplateDeliveryGoods, giving an empty list instead of null.
     */
    @Override
    public void queryTemplateGoods(TemplateGoodsReq req, Callback<List<Goods>> callback) {
        RetrofitServiceFactory.create(APIService.class).querySearchShopGoods(req, UserConfig.accessToken())
                .enqueue(new ScmCallback<HttpRecords<Goods>>() {

                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<HttpRecords<Goods>> result) {
                        if (result.getData() == null || result.getData().getRecords() == null) {
                            callback.onLoaded(new ArrayList<>());
                        } else {
                            callback.onLoaded(result.getData().getRecords());
                        }
                    }
                });
    }

    /**
     * Targets the REPORT host but uses BasicCallback, whose handleResult receives the parsed
     * TopNResult body directly with no HttpResult envelope, so there is no data field to unwrap.
     */
    @Override
    public void queryTopN(TopNReq req, Callback<TopNResult> callback) {
        RetrofitServiceFactory.create(APIService.class, HttpConfig.REPORT)
                .queryTopN(req, UserConfig.accessToken())
                .enqueue(new BasicCallback<TopNResult>() {

                    @Override
                    public void handleError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void handleResult(TopNResult result) {
                        callback.onLoaded(result);
                    }
                });
    }

    /**
     * Deletes vouchers and hands the whole HttpResult envelope to the caller, matching
     * updateVoucher so both report outcomes the same way.
     */
    @Override
    public void deleteVoucher(VoucherListReq req, Callback<HttpResult<Object>> callback) {
        RetrofitServiceFactory.create(APIService.class)
                .deleteVoucher(req, UserConfig.accessToken())
                .enqueue(new ScmCallback<Object>() {
                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<Object> result) {
                        callback.onLoaded(result);
                    }
                });
    }

    /**
     * Posts the price filter to the default host and treats an empty answer as a failure instead
     * of an empty list.
     */
    @Override
    public void queryVoucherPrice(VoucherPrice price, Callback<HttpResult<VoucherPriceListBean>> callback) {
        RetrofitServiceFactory.create(APIService.class).queryVoucherPrice(price, UserConfig.accessToken())
                .enqueue(new ScmCallback<VoucherPriceListBean>() {

                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<VoucherPriceListBean> result) {
                        // Worked cases: data null, or data present with null records, calls
                        // onError with code "001" and a "no data obtained" message; otherwise the
                        // full envelope, not just data, reaches onLoaded.
                        if (result.getData() == null || result.getData().getRecords() == null) {
                            callback.onError(new UseCaseException("001", "没有获取到数据"));
                        } else {
                            callback.onLoaded(result);
                        }
                    }
                });
    }

    /**
     * Sends the rejected-bill update and delivers the bill ID field from the envelope, so the
     * caller learns which bill was saved without reading data.
     */
    @Override
    public void updateRejectBill(AddDeliveryModel model, Callback<Object> callback) {
        RetrofitServiceFactory.create(APIService.class)
                .updateRejectBill(model, UserConfig.accessToken())
                .enqueue(new ScmCallback<Object>() {
                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<Object> result) {
                        callback.onLoaded(result.getBillID());
                    }
                });
    }

    /**
     * Discards the server payload and delivers a new Object, so the success callback carries only
     * the fact that the check finished.
     */
    @Override
    public void checkBillDetail(CheckBillDetailReq req, Callback<Object> callback) {
        RetrofitServiceFactory.create(APIService.class)
                .checkBillDetail(req, UserConfig.accessToken())
                .enqueue(new ScmCallback<Object>() {
                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<Object> result) {
                        callback.onLoaded(new Object());
                    }
                });
    }

    /**
     * Calls the rejectBillByDistribution endpoint with the audit request; the data field is
     * relayed, and deleteBills reuses the same request type against a different endpoint.
     */
    @Override
    public void auditDistributionBill(DistributionBillAuditReq req, Callback<Object> callback) {
        RetrofitServiceFactory.create(APIService.class)
                .rejectBillByDistribution(req, UserConfig.accessToken())
                .enqueue(new ScmCallback<Object>() {
                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<Object> result) {
                        callback.onLoaded(result.getData());
                    }
                });
    }

    /**
     * Loads one distribution bill's detail from the default host and passes data through
     * unchanged, including null.
     */
    @Override
    public void queryDistributionOrderBillDetail(DistributionOrderBillDetailReq req, Callback<DistributionOrderBillDetailRes> callback) {
        RetrofitServiceFactory.create(APIService.class)
                .queryDistributionBillDetail(req, UserConfig.accessToken())
                .enqueue(new ScmCallback<DistributionOrderBillDetailRes>() {

                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<DistributionOrderBillDetailRes> result) {
                        callback.onLoaded(result.getData());
                    }
                });
    }

    /**
     * Unwraps the category records straight from data with no null check, unlike the list queries
     * that substitute an empty list.
     */
    @Override
    public void queryDistributionBillCategories(DistrinbutionBillCategoryReq req, Callback<List<DistrinbutionBillCategoryRes>> callback) {
        RetrofitServiceFactory.create(APIService.class)
                .queryBillCategories(req, UserConfig.accessToken())
                .enqueue(new ScmCallback<HttpRecords<DistrinbutionBillCategoryRes>>() {

                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<HttpRecords<DistrinbutionBillCategoryRes>> result) {
                        callback.onLoaded(result.getData().getRecords());
                    }
                });
    }

    /**
     * Posts the bill update to the updateBill endpoint and relays the data field.
     */
    @Override
    public void updateDistributionBill(DistrinbutionBillUpdateReq req, Callback<Object> callback) {
        RetrofitServiceFactory.create(APIService.class)
                .updateBill(req, UserConfig.accessToken())
                .enqueue(new ScmCallback<Object>() {

                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<Object> result) {
                        callback.onLoaded(result.getData());
                    }
                });
    }

    /**
     * Loads bill board details and passes the records list from data directly to the callback.
     */
    @Override
    public void queryBillBoard(QueryBillBoardReq queryBillBoardReq, Callback<List<BillBoardDetail>> callback) {
        RetrofitServiceFactory.create(APIService.class)
                .queryBillBoard(queryBillBoardReq, UserConfig.accessToken())
                .enqueue(new ScmCallback<HttpRecords<BillBoardDetail>>() {
                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<HttpRecords<BillBoardDetail>> result) {
                        callback.onLoaded(result.getData().getRecords());
                    }
                });
    }

    /**
     * Returns the whole HttpRecords wrapper of purchase details rather than just its list, so
     * paging fields stay available to the caller.
     */
    @Override
    public void queryBillDetailByBillId(QueryBillDetailByBillIDReq req, Callback<HttpRecords<PurchaseDetail>> callback) {
        RetrofitServiceFactory.create(APIService.class)
                .queryBillDetailById(req, UserConfig.accessToken())
                .enqueue(new ScmCallback<HttpRecords<PurchaseDetail>>() {
                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<HttpRecords<PurchaseDetail>> result) {
                        callback.onLoaded(result.getData());
                    }
                });
    }

    /**
     * Sends the request to the queryLineList endpoint; a null result or data becomes an empty
     * list, while a present wrapper's records are passed on as they are.
     */
    @Override
    public void queryLineListOrOrg(QueryLineListOrOrgReq queryLineListOrOrgReq, Callback<List<QueryLineListRes>> callback) {
        RetrofitServiceFactory.create(APIService.class)
                .queryLineList(queryLineListOrOrgReq, UserConfig.accessToken())
                .enqueue(new ScmCallback<HttpRecords<QueryLineListRes>>() {

                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<HttpRecords<QueryLineListRes>> result) {
                        if (result != null && result.getData() != null) {
                            callback.onLoaded(result.getData().getRecords());
                        } else {
                            callback.onLoaded(new ArrayList<>());
                        }
                    }
                });
    }

    /**
     * Loads organizations and shops and passes the records from data directly.
     */
    @Override
    public void queryOrgAndShops(QueryOrgAndDelShopOrShopOrgReq req, Callback<List<QueryOrgAndDelShopOrShopOrgRes>> callback) {
        RetrofitServiceFactory.create(APIService.class)
                .queryOrgAndShops(req, UserConfig.accessToken())
                .enqueue(new ScmCallback<HttpRecords<QueryOrgAndDelShopOrShopOrgRes>>() {

                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<HttpRecords<QueryOrgAndDelShopOrShopOrgRes>> result) {
                        callback.onLoaded(result.getData().getRecords());
                    }
                });
    }

    /**
     * Sends the reject reason to the rejectPurchaseBill endpoint and reports success with a new
     * Object, ignoring any payload.
     */
    @Override
    public void submitRejectPurchaseBillReason(QueryRejectPurchaseBillReasonReq req, Callback<Object> callback) {
        RetrofitServiceFactory.create(APIService.class)
                .rejectPurchaseBill(req, UserConfig.accessToken())
                .enqueue(new ScmCallback<Object>() {

                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<Object> result) {
                        callback.onLoaded(new Object());
                    }
                });
    }

    /**
     * Loads shop groups; a null result or data yields an empty list so the selector always gets a
     * list.
     */
    @Override
    public void queryShopGroups(QueryShopGroupReq queryShopGroupReq, Callback<List<QueryShopGroupRes>> callback) {
        RetrofitServiceFactory.create(APIService.class).queryShopGroups(queryShopGroupReq, UserConfig.accessToken())
                .enqueue(new ScmCallback<HttpRecords<QueryShopGroupRes>>() {

                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<HttpRecords<QueryShopGroupRes>> result) {
                        if (result != null && result.getData() != null) {
                            callback.onLoaded(result.getData().getRecords());
                        } else {
                            callback.onLoaded(new ArrayList<>());
                        }
                    }
                });
    }

    /**
     * Posts the board edits and reports success with a new Object, so no server payload reaches
     * the caller.
     */
    @Override
    public void updateBillDetailForBoard(UpdateBillDetailForBoardReq updateBillDetailForBoardReq, Callback<Object> callback) {
        RetrofitServiceFactory.create(APIService.class).updateBillDetailForBoard(updateBillDetailForBoardReq, UserConfig.accessToken())
                .enqueue(new ScmCallback<Object>() {

                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<Object> result) {
                        callback.onLoaded(new Object());
                    }
                });
    }

    /**
     * Sends the whole list of delivery cost changes in one request and signals success with a new
     * Object.
     */
    @Override
    public void updateDeliveryCostAmounts(UpdateDeliveryCostAmountList updateDeliveryCostAmountList, Callback<Object> callback) {
        RetrofitServiceFactory.create(APIService.class)
                .updateDeliveryCostAmount(updateDeliveryCostAmountList, UserConfig.accessToken())
                .enqueue(new ScmCallback<Object>() {

                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<Object> result) {
                        callback.onLoaded(new Object());
                    }
                });
    }

    /**
     * Sends the inspection filter to the queryPurchaseBills endpoint and delivers the purchase
     * bill records from data.
     */
    @Override
    public void queryInspectionBills(InspectionInData inspectionInData, Callback<List<PurchaseBill>> callback) {
        RetrofitServiceFactory.create(APIService.class)
                .queryPurchaseBills(inspectionInData, UserConfig.accessToken())
                .enqueue(new ScmCallback<HttpRecords<PurchaseBill>>() {

                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<HttpRecords<PurchaseBill>> result) {
                        callback.onLoaded(result.getData().getRecords());
                    }
                });
    }

    /**
     * Calls the queryIntellectPurchaseGoods endpoint with the chooser filter and passes the
     * resulting goods records on.
     */
    @Override
    public void chooseGoods(ChooseGoodsInData chooseGoodsInData, Callback<List<ChooseGoodsOutData>> callback) {
        RetrofitServiceFactory.create(APIService.class)
                .queryIntellectPurchaseGoods(chooseGoodsInData, UserConfig.accessToken())
                .enqueue(new ScmCallback<HttpRecords<ChooseGoodsOutData>>() {

                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<HttpRecords<ChooseGoodsOutData>> result) {
                        callback.onLoaded(result.getData().getRecords());
                    }
                });
    }

    /**
     * Saves goods dosage through the updateThousandAmount endpoint; queryGoodsDosage reads the
     * values through queryPurchaseThousandAmount, so the two together form the dosage read and
     * write pair.
     */
    @Override
    public void submitGoodsDosage(GoodsDosageInData goodsDosageInData, Callback<Object> callback) {
        RetrofitServiceFactory.create(APIService.class)
                .updateThousandAmount(goodsDosageInData, UserConfig.accessToken())
                .enqueue(new ScmCallback<Object>() {

                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<Object> result) {
                        callback.onLoaded(result.getData());
                    }
                });
    }

    /**
     * The service call is typed with Object, and the callback gets the total turnover adjust
     * amount field of the envelope as a String instead of data.
     */
    @Override
    public void queryShopBusinessEstimateTotalAmount(ProcurementInData procurementInData, Callback<String> callback) {
        RetrofitServiceFactory.create(APIService.class)
                .queryShopBusinessEstimateTotalAmount(procurementInData, UserConfig.accessToken())
                .enqueue(new ScmCallback<Object>() {

                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<Object> result) {
                        callback.onLoaded(result.getTotalTurnoverDdjustAmount());
                    }
                });
    }

    /**
     * Adds a dictionary entry and relays the data field; queryDictionary reads entries back from
     * the same default host.
     */
    @Override
    public void insertDictionary(InsertDictionaryReq req, Callback<Object> callback) {
        RetrofitServiceFactory.create(APIService.class)
                .insertDictionary(req, UserConfig.accessToken())
                .enqueue(new ScmCallback<Object>() {

                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<Object> result) {
                        callback.onLoaded(result.getData());
                    }
                });
    }

    /**
     * Posts the scrap request to the addScrap endpoint together with the request's own trace ID as
     * an extra argument, then relays the data field.
     */
    @Override
    public void loadSaveOrAuditScrap(LoadSaveOrAuditReq req, Callback<Object> callback) {
        RetrofitServiceFactory.create(APIService.class)
                .addScrap(req, UserConfig.accessToken(), req.getTraceID())
                .enqueue(new ScmCallback<Object>() {

                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<Object> result) {
                        callback.onLoaded(result.getData());
                    }
                });
    }

    /**
     * Loads dictionary entries and passes the response object from data unchanged.
     */
    @Override
    public void queryDictionary(QueryDictionaryReq req, Callback<QueryDictionaryRes> callback) {
        RetrofitServiceFactory.create(APIService.class)
                .queryDictionary(req, UserConfig.accessToken())
                .enqueue(new ScmCallback<QueryDictionaryRes>() {

                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<QueryDictionaryRes> result) {
                        callback.onLoaded(result.getData());
                    }
                });
    }

    /**
     * Loads the scrap list page and passes the response object from data as is.
     */
    @Override
    public void queryScrapList(ScrapQueryListReq req, Callback<ScrapQueryListRes> callback) {
        RetrofitServiceFactory.create(APIService.class)
                .queryScrapList(req, UserConfig.accessToken())
                .enqueue(new ScmCallback<ScrapQueryListRes>() {

                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<ScrapQueryListRes> result) {
                        callback.onLoaded(result.getData());
                    }
                });
    }

    /**
     * Adds chain-shop goods through ShopMallCallback and relays data; this method and the ones
     * that follow up to queryShopMallSuppliers share this adapter and the default host.
     */
    @Override
    public void addChainShopGoods(AddChainShopGoodsReq req, Callback<Object> callback) {
        RetrofitServiceFactory.create(APIService.class).addChainShopGoods(req, UserConfig.accessToken())
                .enqueue(new ShopMallCallback<Object>() {

                    @Override
                    public void handleError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void handleSuccess(HttpResult<Object> result) {
                        callback.onLoaded(result.getData());
                    }
                });
    }

    /**
     * Creates a shop-mall supplier and passes the data field to the callback.
     */
    @Override
    public void addShopMallSupplier(AddShopMallSupplierReq req, Callback<Object> callback) {
        RetrofitServiceFactory.create(APIService.class).addShopMallSupplier(req, UserConfig.accessToken())
                .enqueue(new ShopMallCallback<Object>() {

                    @Override
                    public void handleError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void handleSuccess(HttpResult<Object> result) {
                        callback.onLoaded(result.getData());
                    }
                });
    }

    /**
     * Loads every shop supplier matching the request; the output object is delivered as is from
     * data.
     */
    @Override
    public void queryAllShopSuppliers(AllShopSupplierInData req, Callback<AllShopSupplierOutData> callback) {
        RetrofitServiceFactory.create(APIService.class).queryAllShopSuppliers(req, UserConfig.accessToken())
                .enqueue(new ShopMallCallback<AllShopSupplierOutData>() {

                    @Override
                    public void handleError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void handleSuccess(HttpResult<AllShopSupplierOutData> result) {
                        callback.onLoaded(result.getData());
                    }
                });
    }

    /**
     * Loads all chain goods and delivers the output object from data unchanged.
     */
    @Override
    public void queryAllChainGoods(ChainGoodsInData req, Callback<AllChainGoodsOutData> callback) {
        RetrofitServiceFactory.create(APIService.class).queryAllChainGoods(req, UserConfig.accessToken())
                .enqueue(new ShopMallCallback<AllChainGoodsOutData>() {

                    @Override
                    public void handleError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void handleSuccess(HttpResult<AllChainGoodsOutData> result) {
                        callback.onLoaded(result.getData());
                    }
                });
    }

    /**
     * Uses the selectRelationGoodsList endpoint; deleteGoodsRelation takes the same request type
     * to remove a relation.
     */
    @Override
    public void queryCorrelateGoods(CorrelateGoodsInData req, Callback<CorrelateGoodsOutData> callback) {
        RetrofitServiceFactory.create(APIService.class).selectRelationGoodsList(req, UserConfig.accessToken())
                .enqueue(new ShopMallCallback<CorrelateGoodsOutData>() {

                    @Override
                    public void handleError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void handleSuccess(HttpResult<CorrelateGoodsOutData> result) {
                        callback.onLoaded(result.getData());
                    }
                });
    }

    /**
     * Uses the querySupplierRelations endpoint; deleteSupplierRelation takes the same request type
     * to remove one.
     */
    @Override
    public void queryCorrelateSuppliers(CorrelateSupplierInData req, Callback<CorrelateSupplierOutData> callback) {
        RetrofitServiceFactory.create(APIService.class).querySupplierRelations(req, UserConfig.accessToken())
                .enqueue(new ShopMallCallback<CorrelateSupplierOutData>() {

                    @Override
                    public void handleError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void handleSuccess(HttpResult<CorrelateSupplierOutData> result) {
                        callback.onLoaded(result.getData());
                    }
                });
    }

    /**
     * Loads a page of goods by category through queryShopGoodsByCategories and keeps the
     * HttpRecords wrapper; queryGoodsList uses the same request type against queryShopGoodsList.
     */
    @Override
    public void queryGoodsPage(QueryGoodsReq req, Callback<HttpRecords<Goods>> callback) {
        RetrofitServiceFactory.create(APIService.class)
                .queryShopGoodsByCategories(req, UserConfig.accessToken())
                .enqueue(new ShopMallCallback<HttpRecords<Goods>>() {

                    @Override
                    public void handleError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void handleSuccess(HttpResult<HttpRecords<Goods>> result) {
                        callback.onLoaded(result.getData());
                    }
                });
    }

    /**
     * Calls queryChainShopGoods; the response data is already a plain list, so no records wrapper
     * is unwrapped.
     */
    @Override
    public void searchChainShopGoods(SearchChainShopGoodsInData req, Callback<List<SearchGoodsOutData>> callback) {
        RetrofitServiceFactory.create(APIService.class).queryChainShopGoods(req, UserConfig.accessToken())
                .enqueue(new ShopMallCallback<List<SearchGoodsOutData>>() {

                    @Override
                    public void handleError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void handleSuccess(HttpResult<List<SearchGoodsOutData>> result) {
                        callback.onLoaded(result.getData());
                    }
                });
    }

    /**
     * Sets the shop-mall goods relation through setRelationShopGoods and relays data.
     */
    @Override
    public void setShopMallGoodsRelation(SetRelationShopMaillGoodsReq req, Callback<Object> callback) {
        RetrofitServiceFactory.create(APIService.class).setRelationShopGoods(req, UserConfig.accessToken())
                .enqueue(new ShopMallCallback<Object>() {

                    @Override
                    public void handleError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void handleSuccess(HttpResult<Object> result) {
                        callback.onLoaded(result.getData());
                    }
                });
    }

    /**
     * Calls queryChainShopSuppliers; data is a plain list delivered without a null substitute.
     */
    @Override
    public void queryShopMallSuppliers(ShopMallInData req, Callback<List<QueryChainShopSupplierRes>> callback) {
        RetrofitServiceFactory.create(APIService.class).queryChainShopSuppliers(req, UserConfig.accessToken())
                .enqueue(new ShopMallCallback<List<QueryChainShopSupplierRes>>() {

                    @Override
                    public void handleError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void handleSuccess(HttpResult<List<QueryChainShopSupplierRes>> result) {
                        callback.onLoaded(result.getData());
                    }
                });
    }

    /**
     * Saves a food adjustment and reports success with a new Object, ignoring any payload.
     */
    @Override
    public void saveFoodAdjust(AddOrUpdateFoodDdjustReq req, Callback<Object> callback) {
        RetrofitServiceFactory.create(APIService.class).saveFoodAdjust(req, UserConfig.accessToken())
                .enqueue(new ScmCallback<Object>() {

                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<Object> result) {
                        callback.onLoaded(new Object());
                    }
                });
    }

    /**
     * ScmRecordsCallback hands onSuccess the HttpRecords directly rather than an HttpResult; a
     * null wrapper becomes an empty list, while a present wrapper's records are passed on as they
     * are.
     */
    @Override
    public void suggestBillNumsByTemplates(SuggestBillNumsByTemplatesReq req, Callback<List<SuggestBillNumsByTemplatesRes>> callback) {
        RetrofitServiceFactory.create(APIService.class).querySuggestBillNums(req, UserConfig.accessToken())
                .enqueue(new ScmRecordsCallback<SuggestBillNumsByTemplatesRes>() {
                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpRecords<SuggestBillNumsByTemplatesRes> result) {
                        if (result != null) {
                            callback.onLoaded(result.getRecords());
                        } else {
                            callback.onLoaded(new ArrayList<>());
                        }
                    }
                });
    }

    /**
     * Loads per-thousand amounts; a null result or data becomes an empty list.
     */
    @Override
    public void queryThousandAmount(ThousandAmountReq req, Callback<List<ThousandAmountRes>> callback) {
        RetrofitServiceFactory.create(APIService.class).queryThousandAmount(req, UserConfig.accessToken())
                .enqueue(new ScmCallback<HttpRecords<ThousandAmountRes>>() {

                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<HttpRecords<ThousandAmountRes>> result) {
                        if (result != null && result.getData() != null) {
                            callback.onLoaded(result.getData().getRecords());
                        } else {
                            callback.onLoaded(new ArrayList<>());
                        }
                    }
                });
    }

    /**
     * Queries the TMS host; this and the other transport methods build the service with
     * HttpConfig.getTmsHost(), and this one passes data's records directly.
     */
    @Override
    public void queryCarList(CarListReq req, Callback<List<CarListRes>> callback) {
        RetrofitServiceFactory.create(APIService.class, HttpConfig.getTmsHost()).queryCarList(req, UserConfig.accessToken())
                .enqueue(new ScmCallback<HttpRecords<CarListRes>>() {

                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<HttpRecords<CarListRes>> result) {
                        callback.onLoaded(result.getData().getRecords());
                    }
                });
    }

    /**
     * Loads carrier companies from the TMS host and delivers the records list.
     */
    @Override
    public void queryCarrierCompanies(CarrierCompanyReq req, Callback<List<CarrierCompanyRes>> callback) {
        RetrofitServiceFactory.create(APIService.class, HttpConfig.getTmsHost()).queryCarrierCompanies(req, UserConfig.accessToken())
                .enqueue(new ScmCallback<HttpRecords<CarrierCompanyRes>>() {
                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<HttpRecords<CarrierCompanyRes>> result) {
                        callback.onLoaded(result.getData().getRecords());
                    }
                });
    }

    /**
     * Uses the listData endpoint on the TMS host; the records have the TmsDriverListRes type,
     * shared with queryTmsDriverList and queryTmsDrivers.
     */
    @Override
    public void queryDriverList(DriverListReq req, Callback<List<TmsDriverListRes>> callback) {
        RetrofitServiceFactory.create(APIService.class, HttpConfig.getTmsHost()).listData(req, UserConfig.accessToken())
                .enqueue(new ScmCallback<HttpRecords<TmsDriverListRes>>() {
                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<HttpRecords<TmsDriverListRes>> result) {
                        callback.onLoaded(result.getData().getRecords());
                    }
                });
    }

    /**
     * Sends the batch return-sign request to the batchBackSign endpoint and relays data.
     */
    @Override
    public void signAllReturnHouse(ReturnHouseSignAllReq req, Callback<Object> callback) {
        RetrofitServiceFactory.create(APIService.class, HttpConfig.getTmsHost()).batchBackSign(req, UserConfig.accessToken())
                .enqueue(new ScmCallback<Object>() {
                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<Object> result) {
                        callback.onLoaded(result.getData());
                    }
                });
    }

    /**
     * Calls selectDeliveryList on the TMS host; data is already a plain list of ship-order tasks.
     */
    @Override
    public void queryShipOrderTasks(ShipOrderListReq req, Callback<List<TaskForShipOrderRes>> callback) {
        RetrofitServiceFactory.create(APIService.class,HttpConfig.getTmsHost()).selectDeliveryList(req, UserConfig.accessToken())
                .enqueue(new ScmCallback<List<TaskForShipOrderRes>>() {
                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<List<TaskForShipOrderRes>> result) {
                        callback.onLoaded(result.getData());
                    }
                });
    }

    /**
     * Looks up a car through queryCarById; the records come back typed as TmsInsertCarReq, the
     * same shape insertTmsCar and saveTmsCar send, so a loaded car can be edited and sent back.
     */
    @Override
    public void queryTmsCarDetail(TmsCarDetailReq req, Callback<List<TmsInsertCarReq>> callback) {
        RetrofitServiceFactory.create(APIService.class,HttpConfig.getTmsHost()).queryCarById(req, UserConfig.accessToken())
                .enqueue(new ScmCallback<HttpRecords<TmsInsertCarReq>>() {
                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<HttpRecords<TmsInsertCarReq>> result) {
                        callback.onLoaded(result.getData().getRecords());
                    }
                });
    }

    /**
     * Loads car labels from the TMS host and passes the records on.
     */
    @Override
    public void queryTmsCarLabels(TmsCarLabelReq req, Callback<List<TmsCarLabelRes>> callback) {
        RetrofitServiceFactory.create(APIService.class,HttpConfig.getTmsHost()).queryCarLabels(req, UserConfig.accessToken())
                .enqueue(new ScmCallback<HttpRecords<TmsCarLabelRes>>() {
                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<HttpRecords<TmsCarLabelRes>> result) {
                        callback.onLoaded(result.getData().getRecords());
                    }
                });
    }

    /**
     * Updates a car's status and reports success with a new Object.
     */
    @Override
    public void updateTmsCarStatus(TmsCarStatusReq req, Callback<Object> callback) {
        RetrofitServiceFactory.create(APIService.class,HttpConfig.getTmsHost()).updateCarStatus(req, UserConfig.accessToken())
                .enqueue(new ScmCallback<Object>() {
                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<Object> result) {
                        callback.onLoaded(new Object());
                    }
                });
    }

    /**
     * Loads driver records through queryDriverRecords and passes the list on.
     */
    @Override
    public void queryTmsDriverList(TmsDriverListReq req, Callback<List<TmsDriverListRes>> callback) {
        RetrofitServiceFactory.create(APIService.class,HttpConfig.getTmsHost()).queryDriverRecords(req, UserConfig.accessToken())
                .enqueue(new ScmCallback<HttpRecords<TmsDriverListRes>>() {
                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<HttpRecords<TmsDriverListRes>> result) {
                        callback.onLoaded(result.getData().getRecords());
                    }
                });
    }

    /**
     * Despite the update name, this sends the driver to the insertDriver endpoint; saveTmsDriver
     * is the method that calls updateDriver. Success is reported with a new Object.
     */
    @Override
    public void updateTmsDriver(TmsDriverListRes req, Callback<Object> callback) {
        RetrofitServiceFactory.create(APIService.class,HttpConfig.getTmsHost()).insertDriver(req, UserConfig.accessToken())
                .enqueue(new ScmCallback<Object>() {
                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<Object> result) {
                        callback.onLoaded(new Object());
                    }
                });
    }

    /**
     * Loads drivers by ID through queryDriverById and passes the records list on.
     */
    @Override
    public void queryTmsDrivers(TmsDriverReq req, Callback<List<TmsDriverListRes>> callback) {
        RetrofitServiceFactory.create(APIService.class,HttpConfig.getTmsHost()).queryDriverById(req, UserConfig.accessToken())
                .enqueue(new ScmCallback<HttpRecords<TmsDriverListRes>>() {
                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<HttpRecords<TmsDriverListRes>> result) {
                        callback.onLoaded(result.getData().getRecords());
                    }
                });
    }

    /**
     * Changes a driver's status and signals success with a new Object.
     */
    @Override
    public void updateTmsDriverStatus(TmsDriverStatusReq req, Callback<Object> callback) {
        RetrofitServiceFactory.create(APIService.class,HttpConfig.getTmsHost()).updateDriverStatus(req, UserConfig.accessToken())
                .enqueue(new ScmCallback<Object>() {
                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<Object> result) {
                        callback.onLoaded(new Object());
                    }
                });
    }

    /**
     * Creates a car through insertCar; saveTmsCar sends the same request type to updateCar.
     */
    @Override
    public void insertTmsCar(TmsInsertCarReq req, Callback<Object> callback) {
        RetrofitServiceFactory.create(APIService.class,HttpConfig.getTmsHost()).insertCar(req, UserConfig.accessToken())
                .enqueue(new ScmCallback<Object>() {
                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<Object> result) {
                        callback.onLoaded(new Object());
                    }
                });
    }

    /**
     * Loads return-house sign tasks; data is already a plain list.
     */
    @Override
    public void queryReturnHouseSign(TmsReturnHouseSignReq req, Callback<List<TaskForBackSignRes>> callback) {
        RetrofitServiceFactory.create(APIService.class,HttpConfig.getTmsHost()).queryReturnHouseSignList(req, UserConfig.accessToken())
                .enqueue(new ScmCallback<List<TaskForBackSignRes>>() {
                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<List<TaskForBackSignRes>> result) {
                        callback.onLoaded(result.getData());
                    }
                });
    }

    /**
     * Changes a driver's password on the TMS host and reports success with a new Object, so no
     * server payload is exposed.
     */
    @Override
    public void updateTmsDriverPassword(TmsUpdateDriverPwdReq req, Callback<Object> callback) {
        RetrofitServiceFactory.create(APIService.class,HttpConfig.getTmsHost()).updateDriverPassword(req, UserConfig.accessToken())
                .enqueue(new ScmCallback<Object>() {
                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<Object> result) {
                        callback.onLoaded(new Object());
                    }
                });
    }

    /**
     * Back on the default host, loads cost prices and passes the records from data.
     */
    @Override
    public void queryGetCostPrice(GetCostPriceReq req, Callback<List<GetCostPriceRes>> callback) {
        RetrofitServiceFactory.create(APIService.class).queryCostPrice(req, UserConfig.accessToken())
                .enqueue(new ScmCallback<HttpRecords<GetCostPriceRes>>() {

                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<HttpRecords<GetCostPriceRes>> result) {
                        callback.onLoaded(result.getData().getRecords());
                    }
                });
    }

    /**
     * Loads shop stalls through ShopMallCallback and unwraps the records from data.
     */
    @Override
    public void queryAllShopStalls(QueryAllShopStallReq req, Callback<List<DeliverBean>> callback) {
        RetrofitServiceFactory.create(APIService.class).queryAllShopStalls(req, UserConfig.accessToken())
                .enqueue(new ShopMallCallback<HttpRecords<DeliverBean>>() {

                    @Override
                    public void handleError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void handleSuccess(HttpResult<HttpRecords<DeliverBean>> result) {
                        callback.onLoaded(result.getData().getRecords());
                    }
                });
    }

    /**
     * Calls queryAccountDuration and delivers the duration records from data.
     */
    @Override
    public void queryDuration(QueryDurationReq req, Callback<List<QueryDurationRes>> callback) {
        RetrofitServiceFactory.create(APIService.class).queryAccountDuration(req, UserConfig.accessToken())
                .enqueue(new ScmCallback<HttpRecords<QueryDurationRes>>() {

                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<HttpRecords<QueryDurationRes>> result) {
                        callback.onLoaded(result.getData().getRecords());
                    }
                });
    }

    /**
     * Builds its form from the current shop and group IDs plus the caller's food ID string,
     * queries the new-shop host and delivers the whole envelope with its records; foodIds must be
     * non-null because FormBody.Builder.add rejects null values.
     */
    @Override
    public void queryAddFoodResult(String foodIds, Callback<HttpResult<HttpRecords<AddFoodResp>>> callback) {
        FormBody body = new FormBody.Builder()
                .add("shopID", String.valueOf(UserConfig.getShopID()))
                .add("groupID", String.valueOf(UserConfig.getGroupID()))
                .add("foodID", foodIds)
                .build();
        RetrofitServiceFactory.create(APIService.class, HttpConfig.getNewShopHost())
                .queryShopFoodInfoList(body, UserConfig.accessToken())
                .enqueue(new ScmCallback<HttpRecords<AddFoodResp>>() {

                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<HttpRecords<AddFoodResp>> result) {
                        callback.onLoaded(result);
                    }
                });
    }

    /**
     * Forwards the caller's form to queryShopFoodMenu on the new-shop host and returns the whole
     * envelope.
     */
    @Override
    public void queryFoodMenu(FormBody body, Callback<HttpResult<HttpRecords<FoodMenuResp>>> callback) {
        RetrofitServiceFactory.create(APIService.class, HttpConfig.getNewShopHost())
                .queryShopFoodMenu(body, UserConfig.accessToken())
                .enqueue(new ScmCallback<HttpRecords<FoodMenuResp>>() {

                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<HttpRecords<FoodMenuResp>> result) {
                        callback.onLoaded(result);
                    }
                });
    }

    /**
     * Accepts any RequestBody, not only a form, and returns the work detail from data on the HR
     * host.
     */
    @Override
    public void queryHrWorkDetailById(RequestBody body, Callback<HrWorkDetail> callback) {
        RetrofitServiceFactory.create(APIService.class, HttpConfig.SALE_CENTER__HR_HOST)
                .getWorkDetail(body, UserConfig.accessToken())
                .enqueue(new ScmCallback<HrWorkDetail>() {

                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<HrWorkDetail> result) {
                        callback.onLoaded(result.getData());
                    }
                });
    }

    /**
     * Builds the form from the current org and group IDs only, so the valid works returned follow
     * whichever org UserConfig holds when this runs.
     */
    @Override
    public void queryScheduleDetails(Callback<List<ScheduleDetail>> callback) {
        FormBody body = new FormBody.Builder()
                .add("orgID", String.valueOf(UserConfig.getOrgID()))
                .add("groupID", String.valueOf(UserConfig.getGroupID()))
                .build();
        RetrofitServiceFactory.create(APIService.class, HttpConfig.SALE_CENTER__HR_HOST)
                .queryValidWorks(body, UserConfig.accessToken())
                .enqueue(new ScmCallback<HttpRecords<ScheduleDetail>>() {

                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<HttpRecords<ScheduleDetail>> result) {
                        // Both the wrapper and the records are checked, so success always yields a
                        // list, empty when nothing came back.
                        if (result.getData() != null && result.getData().getRecords() != null) {
                            callback.onLoaded(result.getData().getRecords());
                        } else {
                            callback.onLoaded(new ArrayList<>());
                        }
                    }
                });
    }

    /**
     * Deletes a supplier through ShopMallCallback; querySupply takes the same request type and
     * reports whether the supplier is still in use.
     */
    @Override
    public void deleteSupplier(SupplyReq req, Callback<Object> callback) {
        RetrofitServiceFactory.create(APIService.class)
                .deleteSupplier(req, UserConfig.accessToken())
                .enqueue(new ShopMallCallback<Object>() {

                    @Override
                    public void handleError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void handleSuccess(HttpResult<Object> result) {
                        callback.onLoaded(result.getData());
                    }
                });
    }

    /**
     * Loads one delivery order's detail from queryDeliveryOrderDetail and passes data on.
     */
    @Override
    public void queryDeliveryOrder(UserInfo info, Callback<DeliveryOrder> callback) {
        RetrofitServiceFactory.create(APIService.class).queryDeliveryOrderDetail(info, UserConfig.accessToken())
                .enqueue(new ScmCallback<DeliveryOrder>() {
                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<DeliveryOrder> result) {
                        callback.onLoaded(result.getData());
                    }
                });
    }

    /**
     * Saves the account homepage settings on the shop-center host that queryAccountPageRecords
     * reads from.
     */
    @Override
    public void updateAccountPageInfo(AccountPageInfoReq accountPageInfoReq, Callback<Object> callback) {
        RetrofitServiceFactory.create(APIService.class, HttpConfig.getShopCenterHost())
                .setAccountHomepageInfo(accountPageInfoReq, UserConfig.accessToken())
                .enqueue(new ScmCallback<Object>() {

                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<Object> result) {
                        callback.onLoaded(result.getData());
                    }
                });
    }

    /**
     * Passes the model's trace ID as an extra argument, like submitBill, and returns the whole
     * envelope typed with VoucherPriceListBean.
     */
    @Override
    public void addVoucher(AddVoucherModel model,
                                         Callback<HttpResult<VoucherPriceListBean>> callback) {
        RetrofitServiceFactory.create(APIService.class)
                .addVoucher(model, UserConfig.accessToken(), model.getTraceID())
                .enqueue(new ScmCallback<VoucherPriceListBean>() {
                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<VoucherPriceListBean> result) {
                        callback.onLoaded(result);
                    }
                });
    }

    /**
     * Unlike queryCancelFood, takes pageNo and pageSize from the request, so the caller controls
     * paging; the getters must return non-null strings for FormBody.
     */
    @Override
    public void queryCancelFoodDetail(CancelFoodReq req, Callback<CancelFoodDetailResp> callback) {
        FormBody body = new FormBody.Builder()
                .add("beginDate", req.getBeginDate())
                .add("endDate", req.getEndDate())
                .add("foodCategoryNameLst", req.getFoodCategoryNameLst())
                .add("foodName", req.getFoodName())
                .add("groupID", req.getGroupID())
                .add("pageNo", req.getPageNo())
                .add("pageSize", req.getPageSize())
                .add("reportType", req.getReportType())
                .add("shopIDs", req.getShopIDs())
                .build();
        RetrofitServiceFactory.create(APIService.class, HttpConfig.REPORT)
                .cancelFoodDetail(body, UserConfig.accessToken())
                .enqueue(new ReportCallback<CancelFoodDetailResp>() {

                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<CancelFoodDetailResp> result) {
                        // A null result or data becomes a new CancelFoodDetailResp, so the
                        // callback receives an object on every success.
                        if (result == null || result.getData() == null) {
                            callback.onLoaded(new CancelFoodDetailResp());
                        } else {
                            callback.onLoaded(result.getData());
                        }
                    }
                });
    }

    /**
     * Loads a voucher's detail; null data becomes a new, empty VoucherItemDetail.
     */
    @Override
    public void queryVoucherItemDetail(VoucherListReq req, Callback<VoucherItemDetail> callback) {
        RetrofitServiceFactory.create(APIService.class)
                .queryVoucherDetail(req, UserConfig.accessToken())
                .enqueue(new ScmCallback<VoucherItemDetail>() {
                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<VoucherItemDetail> result) {
                        if (result.getData() != null) {
                            callback.onLoaded(result.getData());
                        } else {
                            callback.onLoaded(new VoucherItemDetail());
                        }
                    }
                });
    }

    /**
     * Sends the audit request type to the deleteBills endpoint and relays data.
     */
    @Override
    public void deleteBills(DistributionBillAuditReq req, Callback<Object> callback) {
        RetrofitServiceFactory.create(APIService.class)
                .deleteBills(req, UserConfig.accessToken())
                .enqueue(new ScmCallback<Object>() {
                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<Object> result) {
                        callback.onLoaded(result.getData());
                    }
                });
    }

    /**
     * Loads purchase-bill reject reasons; a null result or data becomes an empty list.
     */
    @Override
    public void queryRejectPurchaseBillReasons(QueryRejectPurchaseBillReasonReq req,
                                               Callback<List<QueryRejectPurchaseBillReasonRes>> callback) {
        RetrofitServiceFactory.create(APIService.class)
                .queryRejectPurchaseBillReason(req, UserConfig.accessToken())
                .enqueue(new ScmCallback<HttpRecords<QueryRejectPurchaseBillReasonRes>>() {
                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<HttpRecords<QueryRejectPurchaseBillReasonRes>> result) {
                        if (result != null && result.getData() != null) {
                            callback.onLoaded(result.getData().getRecords());
                        } else {
                            callback.onLoaded(new ArrayList<>());
                        }
                    }
                });
    }

    /**
     * Reads goods dosage through queryPurchaseThousandAmount and passes the records from data
     * directly.
     */
    @Override
    public void queryGoodsDosage(GoodsDosageInData goodsDosageInData, Callback<List<GoodsDosageData>> callback) {
        RetrofitServiceFactory.create(APIService.class).queryPurchaseThousandAmount(goodsDosageInData, UserConfig.accessToken())
                .enqueue(new ScmCallback<HttpRecords<GoodsDosageData>>() {

                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<HttpRecords<GoodsDosageData>> result) {
                        callback.onLoaded(result.getData().getRecords());
                    }
                });
    }

    /**
     * Writes the turnover amount for procurement and relays data; queryTurnOverData reads turnover
     * through a different endpoint with the same request type.
     */
    @Override
    public void updateTurnoverAmount(ProcurementInData procurementInData, Callback<Object> callback) {
        RetrofitServiceFactory.create(APIService.class)
                .updateTurnoverAmount(procurementInData, UserConfig.accessToken())
                .enqueue(new ScmCallback<Object>() {

                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<Object> result) {
                        callback.onLoaded(result.getData());
                    }
                });
    }

    /**
     * Removes a goods relation using the same request type that queryCorrelateGoods reads with.
     */
    @Override
    public void deleteGoodsRelation(CorrelateGoodsInData req, Callback<Object> callback) {
        RetrofitServiceFactory.create(APIService.class).deleteGoodsRelation(req, UserConfig.accessToken())
                .enqueue(new ShopMallCallback<Object>() {

                    @Override
                    public void handleError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void handleSuccess(HttpResult<Object> result) {
                        callback.onLoaded(result.getData());
                    }
                });
    }

    /**
     * Removes a supplier relation using the request type queryCorrelateSuppliers accepts.
     */
    @Override
    public void deleteSupplierRelation(CorrelateSupplierInData req, Callback<Object> callback) {
        RetrofitServiceFactory.create(APIService.class).deleteSupplierRelation(req, UserConfig.accessToken())
                .enqueue(new ShopMallCallback<Object>() {

                    @Override
                    public void handleError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void handleSuccess(HttpResult<Object> result) {
                        callback.onLoaded(result.getData());
                    }
                });
    }

    /**
     * Uses queryShopGoodsList rather than queryShopGoodsByCategories, and keeps the HttpRecords
     * wrapper for paging.
     */
    @Override
    public void queryGoodsList(QueryGoodsReq req, Callback<HttpRecords<Goods>> callback) {
        RetrofitServiceFactory.create(APIService.class).queryShopGoodsList(req, UserConfig.accessToken())
                .enqueue(new ShopMallCallback<HttpRecords<Goods>>() {

                    @Override
                    public void handleError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void handleSuccess(HttpResult<HttpRecords<Goods>> result) {
                        callback.onLoaded(result.getData());
                    }
                });
    }

    /**
     * Loads ship-order records from the TMS host and unwraps the list.
     */
    @Override
    public void queryShipOrderList(ShipOrderListReq req, Callback<List<ShipOrderListRes>> callback) {
        RetrofitServiceFactory.create(APIService.class, HttpConfig.getTmsHost()).queryShipOrderRecords(req, UserConfig.accessToken())
                .enqueue(new ScmCallback<HttpRecords<ShipOrderListRes>>() {

                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<HttpRecords<ShipOrderListRes>> result) {
                        callback.onLoaded(result.getData().getRecords());
                    }
                });
    }

    /**
     * Despite the save name, this calls the updateDriver endpoint; updateTmsDriver is the one that
     * calls insertDriver. Success is reported with a new Object.
     */
    @Override
    public void saveTmsDriver(TmsDriverListRes req, Callback<Object> callback) {
        RetrofitServiceFactory.create(APIService.class, HttpConfig.getTmsHost()).updateDriver(req, UserConfig.accessToken())
                .enqueue(new ScmCallback<Object>() {

                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<Object> result) {
                        callback.onLoaded(new Object());
                    }
                });
    }

    /**
     * Calls updateCar for an existing car, while insertTmsCar creates one, and reports success
     * with a new Object.
     */
    @Override
    public void saveTmsCar(TmsInsertCarReq req, Callback<Object> callback) {
        RetrofitServiceFactory.create(APIService.class, HttpConfig.getTmsHost()).updateCar(req, UserConfig.accessToken())
                .enqueue(new ScmCallback<Object>() {

                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<Object> result) {
                        callback.onLoaded(new Object());
                    }
                });
    }

    /**
     * Wraps the transaction number in a new BillPay as its pay order number and sends only that;
     * the callback receives the pay status object from data.
     */
    @Override
    public void queryPayStatus(String payTransactionNo, Callback<PayQueryRespV2> callback) {
        BillPay billPay = new BillPay();
        billPay.setPayOrderNo(payTransactionNo);
        RetrofitServiceFactory.create(APIService.class).queryPaymentOrder(billPay, UserConfig.accessToken())
                .enqueue(new ScmCallback<PayQueryRespV2>() {

                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<PayQueryRespV2> result) {
                        callback.onLoaded(result.getData());
                    }
                });
    }

    /**
     * Hits the same addOrUpdateEstimateDdjust endpoint as saveFormRecord but delivers the whole
     * HttpPayoutResult, while saveFormRecord delivers data or a placeholder Object.
     */
    @Override
    public void submitHomeForm(FormBody formBody, Callback<Object> callback) {
        RetrofitServiceFactory.create(APIService.class, HttpConfig.getEstimateHost())
                .addOrUpdateEstimateDdjust(formBody, UserConfig.accessToken())
                .enqueue(new PayOutCallback<Object>() {

                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpPayoutResult<Object> result) {
                        callback.onLoaded(result);
                    }
                });
    }

    /**
     * Loads work holidays from the HR host; null data becomes an empty list.
     */
    @Override
    public void queryHrWorkHolidays(RequestBody body, Callback<List<HrWorkHoliday>> callback) {
        RetrofitServiceFactory.create(APIService.class, HttpConfig.SALE_CENTER__HR_HOST)
                .queryWorkHoliday(body, UserConfig.accessToken())
                .enqueue(new ScmCallback<HttpRecords<HrWorkHoliday>>() {

                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<HttpRecords<HrWorkHoliday>> result) {
                        if (result.getData() != null) {
                            callback.onLoaded(result.getData().getRecords());
                        } else {
                            callback.onLoaded(new ArrayList<>());
                        }
                    }
                });
    }

    /**
     * Sends the same org and group form as queryScheduleDetails, but to queryScheduleJobs.
     */
    @Override
    public void queryScheduleJobs(Callback<List<ScheduleJob>> callback) {
        FormBody body = new FormBody.Builder()
                .add("orgID", String.valueOf(UserConfig.getOrgID()))
                .add("groupID", String.valueOf(UserConfig.getGroupID()))
                .build();

        RetrofitServiceFactory.create(APIService.class, HttpConfig.SALE_CENTER__HR_HOST)
                .queryScheduleJobs(body, UserConfig.accessToken())
                .enqueue(new ScmCallback<HttpRecords<ScheduleJob>>() {

                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<HttpRecords<ScheduleJob>> result) {
                        // Only data is checked; when it is missing the callback gets an empty
                        // list.
                        if (result.getData() != null) {
                            callback.onLoaded(result.getData().getRecords());
                        } else {
                            callback.onLoaded(new ArrayList<>());
                        }
                    }
                });
    }

    /**
     * Deletes reject bills selected by the UserInfo fields and relays data.
     */
    @Override
    public void deleteRejectBills(UserInfo info, Callback<Object> callback) {
        RetrofitServiceFactory.create(APIService.class)
                .deleteRejectBills(info, UserConfig.accessToken())
                .enqueue(new ScmCallback<Object>() {
                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<Object> result) {
                        callback.onLoaded(result.getData());
                    }
                });
    }

    /**
     * Pages are fixed at "1" and "25" like queryCancelFood, but the request goes to the
     * cancelFoodDetailList endpoint.
     */
    @Override
    public void queryCancelFoodDetailList(CancelFoodReq req, Callback<CancelFoodDetailListResp> callback) {
        FormBody body = new FormBody.Builder()
                .add("beginDate", req.getBeginDate())
                .add("endDate", req.getEndDate())
                .add("foodCategoryNameLst", req.getFoodCategoryNameLst())
                .add("foodName", req.getFoodName())
                .add("groupID", req.getGroupID())
                .add("pageNo", "1")
                .add("pageSize", "25")
                .add("reportType", req.getReportType())
                .add("shopIDs", req.getShopIDs())
                .build();
        RetrofitServiceFactory.create(APIService.class, HttpConfig.REPORT)
                .cancelFoodDetailList(body, UserConfig.accessToken())
                .enqueue(new ReportCallback<CancelFoodDetailListResp>() {

                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<CancelFoodDetailListResp> result) {
                        // A null result or data becomes a new CancelFoodDetailListResp, so the
                        // caller always has an object to read.
                        if (result == null || result.getData() == null) {
                            callback.onLoaded(new CancelFoodDetailListResp());
                        } else {
                            callback.onLoaded(result.getData());
                        }
                    }
                });
    }

    /**
     * Loads the estimated turnover rows used in procurement and turns an empty or flagged response
     * into an error carrying a hint about the arrival and estimate-period settings.
     */
    @Override
    public void queryTurnOverData(ProcurementInData procurementInData, Callback<List<TurnOverData>> callback) {
        RetrofitServiceFactory.create(APIService.class).queryShopBusinessEstimate(procurementInData, UserConfig.accessToken())
                .enqueue(new ScmCallback<HttpRecords<TurnOverData>>() {

                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<HttpRecords<TurnOverData>> result) {
                        HttpRecords<TurnOverData> data = result.getData();
                        // Any of three conditions raises the error: the response code equals the
                        // one checked here, data is null, or the records list is null or empty.
                        // Example: code matches but rows are present still fails; a different code
                        // with 5 rows succeeds with those 5 rows.
                        if (TextUtils.equals("0011611100020045", result.getCode()) || data == null || CommonUitls.isCollectionEmpty(data.getRecords())) {
                            // The error reuses the server's code, so callers can tell this case
                            // apart by code while showing the fixed message.
                            callback.onError(new UseCaseException(result.getCode(),
                                    "营业额为空,请确认预估时间段设置是否正确?\n可能存在情况:\n(1) 本次到货日期、下次到货日期设置错误\n(2) 预估时间段设置参数取值设置错误"));
                        } else {
                            callback.onLoaded(data.getRecords());
                        }
                    }
                });
    }

    /**
     * Fixes sellSubject and isActive at 1 and adds the current group ID, queries the shop-new
     * host, then stores the whole envelope in CacheUtils under the caller's key before delivering
     * it; this method only writes the cache, reading it is up to the caller.
     */
    @Override
    public void querySubjects(String cacheKey, Callback<HttpResult<HttpRecords<SubjectQueryResp>>> callback) {
        FormBody formBody = new FormBody.Builder()
                .add("sellSubject", String.valueOf(1))
                .add("isActive", String.valueOf(1))
                .add("groupID", String.valueOf(UserConfig.getGroupID()))
                .build();
        RetrofitServiceFactory.create(APIService.class, HttpConfig.getShopNewHost())
                .querySubject(formBody, UserConfig.accessToken())
                .enqueue(new ScmCallback<HttpRecords<SubjectQueryResp>>() {

                    @Override
                    public void onSuccess(HttpResult<HttpRecords<SubjectQueryResp>> result) {
                        // The cache is written on every success and overwrites any earlier entry
                        // under the same key, even when the envelope carries no records.
                        CacheUtils.getInstance().put(cacheKey, result);
                        callback.onLoaded(result);
                    }

                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }
                });
    }

    /**
     * Forwards the caller's form to the HR dictionary endpoint and passes the dictionary from
     * data.
     */
    @Override
    public void queryHrDict(FormBody body, Callback<HrDict> callback) {
        RetrofitServiceFactory.create(APIService.class, HttpConfig.SALE_CENTER__HR_HOST)
            .queryHrDict(body, UserConfig.accessToken())
            .enqueue(new ScmCallback<HrDict>() {

                @Override
                public void onError(UseCaseException e) {
                    callback.onError(e);
                }

                @Override
                public void onSuccess(HttpResult<HrDict> result) {
                    callback.onLoaded(result.getData());
                }
            });
    }

    /**
     * Sends the body to the updateShopFood endpoint on the new-shop host and returns the whole
     * envelope.
     */
    @Override
    public void submitHrRequest(RequestBody body, Callback<HttpResult<Object>> callback) {
        RetrofitServiceFactory.create(APIService.class, HttpConfig.getNewShopHost())
            .updateShopFood(body, UserConfig.accessToken())
            .enqueue(new ScmCallback<Object>() {

                @Override
                public void onError(UseCaseException e) {
                    callback.onError(e);
                }

                @Override
                public void onSuccess(HttpResult<Object> result) {
                    callback.onLoaded(result);
                }
            });
    }

    /**
     * Builds the form from the current shop and group IDs, calls queryShopFoodClass on the
     * shop-new host and returns the whole envelope.
     */
    @Override
    public void queryFoodCategories(Callback<HttpResult<HttpRecords<FoodCategoryResp>>> callback) {
        FormBody body = new FormBody.Builder()
            .add("shopID", String.valueOf(UserConfig.getShopID()))
            .add("groupID", String.valueOf(UserConfig.getGroupID()))
            .build();
        RetrofitServiceFactory.create(APIService.class, HttpConfig.getShopNewHost())
                .queryShopFoodClass(body, UserConfig.accessToken())
                .enqueue(new ScmCallback<HttpRecords<FoodCategoryResp>>() {

                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<HttpRecords<FoodCategoryResp>> result) {
                        callback.onLoaded(result);
                    }
                });
    }

    /**
     * Loads rates through ShopMallCallback and delivers the HttpRecords wrapper, which may be
     * null.
     */
    @Override
    public void queryRates(UserInfo info, Callback<HttpRecords<Rate>> callback) {
        RetrofitServiceFactory.create(APIService.class).queryRateList(info, UserConfig.accessToken())
                .enqueue(new ShopMallCallback<HttpRecords<Rate>>() {

                    @Override
                    public void handleError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void handleSuccess(HttpResult<HttpRecords<Rate>> result) {
                        callback.onLoaded(result.getData());
                    }
                });
    }

    /**
     * Same fixed first page of 25 as queryCancelFood, but sent to the cancelFood endpoint; the
     * success parameter is named data here.
     */
    @Override
    public void queryCancelFoodResult(CancelFoodReq req, Callback<CancelFoodResp> callback) {
        FormBody body = new FormBody.Builder()
                .add("beginDate", req.getBeginDate())
                .add("endDate", req.getEndDate())
                .add("foodCategoryNameLst", req.getFoodCategoryNameLst())
                .add("foodName", req.getFoodName())
                .add("groupID", req.getGroupID())
                .add("pageNo", "1")
                .add("pageSize", "25")
                .add("reportType", req.getReportType())
                .add("shopIDs", req.getShopIDs())
                .build();
        RetrofitServiceFactory.create(APIService.class, HttpConfig.REPORT)
                .cancelFood(body, UserConfig.accessToken())
                .enqueue(new ReportCallback<CancelFoodResp>() {
                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<CancelFoodResp> data) {
                        // A null envelope or payload is replaced by an empty CancelFoodResp.
                        if (data == null || data.getData() == null) {
                            callback.onLoaded(new CancelFoodResp());
                        } else {
                            callback.onLoaded(data.getData());
                        }
                    }
                });
    }

    /**
     * Queries the weather host with no access token and BasicCallback, so the parsed body arrives
     * without an HttpResult envelope.
     */
    @Override
    public void queryWeather(String location, Callback<XinZhiResult.Weather> callback) {
        // TextUtils.isEmpty is true for null and for "", so both fall back to "beijing"; any other
        // text, such as "shanghai", is sent as given.
        location = TextUtils.isEmpty(location) ? "beijing" : location;

        RetrofitServiceFactory.create(APIService.class, HttpConfig.WEATHERHOST)
                .queryWeatherNow("YOUR_THINKPAGE_API_KEY", location)
                .enqueue(new BasicCallback<XinZhiResult>() {

                    @Override
                    public void handleError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void handleResult(XinZhiResult result) {
                        // Only the first entry of results is used. Example: two results deliver
                        // the first one's now value; a null or empty results list calls onError
                        // with code "001" and a "no weather data" message.
                        if (result.getResults() != null && !result.getResults().isEmpty()) {
                            callback.onLoaded(result.getResults().get(0).getNow());
                        } else {
                            callback.onError(new UseCaseException("001", "没有获取到天气数据"));
                        }
                    }
                });
    }

    /**
     * Loads last month's business from the red-line host and passes data on.
     */
    @Override
    public void queryLastMonthBusiness(FormBody body, Callback<LastMonthBusinessResp> callback) {
        RetrofitServiceFactory.create(APIService.class, HttpConfig.getShopRedLineHost())
                .getLastMonthBusiness(body, UserConfig.accessToken())
                .enqueue(new ScmCallback<LastMonthBusinessResp>() {

                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<LastMonthBusinessResp> result) {
                        callback.onLoaded(result.getData());
                    }
                });
    }

    /**
     * Resets a work check on the HR host and returns the refreshed detail from data.
     */
    @Override
    public void resetHrWorkCheck(RequestBody body, Callback<HrWorkDetail> callback) {
        RetrofitServiceFactory.create(APIService.class, HttpConfig.SALE_CENTER__HR_HOST)
                .resetHrWorkCheck(body, UserConfig.accessToken())
                .enqueue(new ScmCallback<HrWorkDetail>() {

                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<HrWorkDetail> result) {
                        callback.onLoaded(result.getData());
                    }
                });
    }

    /**
     * Calls the queryRejectBillList endpoint and delivers the order list object from data.
     */
    @Override
    public void queryDeliveryOrderList(UserInfo info, Callback<DeliveryOrderList> callback) {
        RetrofitServiceFactory.create(APIService.class).queryRejectBillList(info, UserConfig.accessToken())
                .enqueue(new ScmCallback<DeliveryOrderList>() {
                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<DeliveryOrderList> result) {
                        callback.onLoaded(result.getData());
                    }
                });
    }

    /**
     * Takes paging from the request, like queryCancelFoodDetail, but sends to sendFoodDetail.
     */
    @Override
    public void queryCancelFoodDetailInfo(CancelFoodReq req, Callback<CancelFoodDetailResp> callback) {
        FormBody body = new FormBody.Builder()
                .add("beginDate", req.getBeginDate())
                .add("endDate", req.getEndDate())
                .add("foodCategoryNameLst", req.getFoodCategoryNameLst())
                .add("foodName", req.getFoodName())
                .add("groupID", req.getGroupID())
                .add("pageNo", req.getPageNo())
                .add("pageSize", req.getPageSize())
                .add("reportType", req.getReportType())
                .add("shopIDs", req.getShopIDs())
                .build();

        RetrofitServiceFactory.create(APIService.class, HttpConfig.REPORT)
                .sendFoodDetail(body, UserConfig.accessToken())
                .enqueue(new ReportCallback<CancelFoodDetailResp>() {

                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<CancelFoodDetailResp> result) {
                        // A present result with data is passed on; otherwise a new
                        // CancelFoodDetailResp is delivered.
                        if (result != null && result.getData() != null) {
                            callback.onLoaded(result.getData());
                        } else {
                            callback.onLoaded(new CancelFoodDetailResp());
                        }
                    }
                });
    }

    /**
     * Puts the content argument into the foodCategoryID field with the current shop and group IDs
     * and calls deleteShopFoodCategory, returning the whole envelope.
     */
    @Override
    public void submitRequest(String content, Callback<HttpResult<Object>> callback) {
        FormBody body = new FormBody.Builder()
                .add("shopID", String.valueOf(UserConfig.getShopID()))
                .add("groupID", String.valueOf(UserConfig.getGroupID()))
                .add("foodCategoryID", content)
                .build();

        RetrofitServiceFactory.create(APIService.class, HttpConfig.getNewShopHost())
                .deleteShopFoodCategory(body, UserConfig.accessToken())
                .enqueue(new ScmCallback<Object>() {

                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<Object> result) {
                        callback.onLoaded(result);
                    }
                });
    }

    /**
     * Reads the red-line value from the red-line host; submitFormUpdate writes it through
     * saveRedLine.
     */
    @Override
    public void queryRedLineData(FormBody body, Callback<RedLineData> callback) {
        RetrofitServiceFactory.create(APIService.class, HttpConfig.getShopRedLineHost())
                .getRedLineValue(body, UserConfig.accessToken())
                .enqueue(new ScmCallback<RedLineData>() {

                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<RedLineData> result) {
                        callback.onLoaded(result.getData());
                    }
                });
    }

    /**
     * Loads work orders from the HR host; null data becomes an empty list.
     */
    @Override
    public void queryHrWorkOrders(RequestBody body, Callback<List<HrWorkOrder>> callback) {
        RetrofitServiceFactory.create(APIService.class, HttpConfig.SALE_CENTER__HR_HOST)
                .queryWorkOrder(body, UserConfig.accessToken())
                .enqueue(new ScmCallback<HttpRecords<HrWorkOrder>>() {

                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<HttpRecords<HrWorkOrder>> result) {
                        if (result.getData() != null) {
                            callback.onLoaded(result.getData().getRecords());
                        } else {
                            callback.onLoaded(new ArrayList<>());
                        }
                    }
                });
    }

    /**
     * Calls queryAutoToStore and passes the outbound records from data directly.
     */
    @Override
    public void queryOutBoundList(UserInfo info, Callback<List<OutBoundList>> callback) {
        RetrofitServiceFactory.create(APIService.class).queryAutoToStore(info, UserConfig.accessToken())
                .enqueue(new ScmCallback<HttpRecords<OutBoundList>>() {
                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<HttpRecords<OutBoundList>> result) {
                        callback.onLoaded(result.getData().getRecords());
                    }
                });
    }

    /**
     * Fixed first page of 25 rows, sent to sendFoodDetailList.
     */
    @Override
    public void queryCancelFoodSummary(CancelFoodReq req, Callback<CancelFoodDetailListResp> callback) {
        FormBody body = new FormBody.Builder()
                .add("beginDate", req.getBeginDate())
                .add("endDate", req.getEndDate())
                .add("foodCategoryNameLst", req.getFoodCategoryNameLst())
                .add("foodName", req.getFoodName())
                .add("groupID", req.getGroupID())
                .add("pageNo", "1")
                .add("pageSize", "25")
                .add("reportType", req.getReportType())
                .add("shopIDs", req.getShopIDs())
                .build();
        RetrofitServiceFactory.create(APIService.class, HttpConfig.REPORT)
            .sendFoodDetailList(body, UserConfig.accessToken())
            .enqueue(new ReportCallback<CancelFoodDetailListResp>() {

                @Override
                public void onError(UseCaseException e) {
                    callback.onError(e);
                }

                @Override
                public void onSuccess(HttpResult<CancelFoodDetailListResp> result) {
                    // A null result or data becomes a new CancelFoodDetailListResp.
                    if (result == null || result.getData() == null) {
                        callback.onLoaded(new CancelFoodDetailListResp());
                    } else {
                        callback.onLoaded(result.getData());
                    }
                }
            });
    }

    /**
     * Builds a form of current group and shop IDs with isActive 1 and pagination 0, queries
     * queryShopDepartment on the new-shop host, then caches the whole envelope under the caller's
     * key before delivering it.
     */
    @Override
    public void queryDepartments(String cacheKey, Callback<HttpResult<DepartmentQueryResp>> callback) {
        FormBody formBody = new FormBody.Builder()
            .add("groupID", String.valueOf(UserConfig.getGroupID()))
            .add("isActive", String.valueOf(1))
            .add("shopID", String.valueOf(UserConfig.getShopID()))
            .add("pagination", String.valueOf(0))
            .build();

        RetrofitServiceFactory.create(APIService.class, HttpConfig.getNewShopHost())
                .queryShopDepartment(formBody, UserConfig.accessToken())
                .enqueue(new ScmCallback<DepartmentQueryResp>() {

                    @Override
                    public void onSuccess(HttpResult<DepartmentQueryResp> result) {
                        // As in querySubjects, every success overwrites the cache entry, whatever
                        // the payload holds.
                        CacheUtils.getInstance().put(cacheKey, result);
                        callback.onLoaded(result);
                    }

                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }
                });
    }

    /**
     * Loads the food estimate analysis from the estimate host through PayOutCallback and passes
     * data on.
     */
    @Override
    public void queryFoodEstimateAnalyze(FormBody body,
                    Callback<FoodEstimateAnalyzeModel> callback) {
        RetrofitServiceFactory.create(APIService.class, HttpConfig.getEstimateHost())
                .getFoodEstimateAnalyze(body, UserConfig.accessToken())
                .enqueue(new PayOutCallback<FoodEstimateAnalyzeModel>() {

                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpPayoutResult<FoodEstimateAnalyzeModel> result) {
                        callback.onLoaded(result.getData());
                    }
                });
    }

    /**
     * Sends the body to updateShopFoodCategory on the new-shop host and returns the whole
     * envelope.
     */
    @Override
    public void submitHrWorkRecord(RequestBody body, Callback<HttpResult<Object>> callback) {
        RetrofitServiceFactory.create(APIService.class, HttpConfig.getNewShopHost())
                .updateShopFoodCategory(body, UserConfig.accessToken())
                .enqueue(new ScmCallback<Object>() {

                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<Object> result) {
                        callback.onLoaded(result);
                    }
                });
    }

    /**
     * Loads outbound logs and passes the records from data directly.
     */
    @Override
    public void queryOutBoundLogs(UserInfo info, Callback<List<OutBoundLog>> callback) {
        RetrofitServiceFactory.create(APIService.class).queryOutBoundLogs(info, UserConfig.accessToken())
                .enqueue(new ScmCallback<HttpRecords<OutBoundLog>>() {
                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<HttpRecords<OutBoundLog>> result) {
                        callback.onLoaded(result.getData().getRecords());
                    }
                });
    }

    /**
     * Posts the body to the addPayOut endpoint on the business API shop-center host and delivers
     * the whole HttpPayoutResult.
     */
    @Override
    public void queryPayoutResult(FormBody body, Callback<HttpPayoutResult<Object>> callback) {
        RetrofitServiceFactory.create(APIService.class, HttpConfig.getBusinessApiShopCenterHost())
                .addPayOut(body, UserConfig.accessToken())
                .enqueue(new PayOutCallback<Object>() {
                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpPayoutResult<Object> result) {
                        callback.onLoaded(result);
                    }
                });
    }

    /**
     * Returns the whole envelope of work check items, so the caller unwraps data and records
     * itself.
     */
    @Override
    public void queryHrCheckItems(RequestBody body, Callback<HttpResult<HttpRecords<HrCheckItem>>> callback) {
        RetrofitServiceFactory.create(APIService.class, HttpConfig.SALE_CENTER__HR_HOST)
                .queryWorkCheckItems(body, UserConfig.accessToken())
                .enqueue(new ScmCallback<HttpRecords<HrCheckItem>>() {

                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<HttpRecords<HrCheckItem>> result) {
                        callback.onLoaded(result);
                    }
                });
    }

    /**
     * Two-way choice by shop mode: single shop uses querySingleCatAndGoods, everyone else
     * queryShopCategories. Unlike queryGoodsCategoryRecords, isChainShop is not consulted, and the
     * result is unwrapped to a list.
     */
    @Override
    public void queryGoodsCategories(UserInfo info, Callback<List<GoodsCategory>> callback) {
        Call<HttpResult<HttpRecords<GoodsCategory>>> call;
        if (UserConfig.isOnlyShop()) {
            /*单餐厅*/
            call = RetrofitServiceFactory.create(APIService.class).querySingleCatAndGoods(info, UserConfig.accessToken());
        } else {
            /*多餐厅*/
            call = RetrofitServiceFactory.create(APIService.class).queryShopCategories(info, UserConfig.accessToken());
        }

        call.enqueue(new ScmCallback<HttpRecords<GoodsCategory>>() {

            @Override
            public void onError(UseCaseException e) {
                callback.onError(e);
            }

            @Override
            public void onSuccess(HttpResult<HttpRecords<GoodsCategory>> result) {
                // A null wrapper or null records gives an empty list.
                if (result.getData() == null || result.getData().getRecords() == null) {
                    callback.onLoaded(new ArrayList<>());
                } else {
                    callback.onLoaded(result.getData().getRecords());
                }
            }
        });
    }

    /**
     * Loads general parameters from the new-shop host; submitFormRecord writes them through
     * updateGeneralParameters.
     */
    @Override
    public void queryGeneralParams(FormBody body, Callback<GeneralParamResp> callback) {
        RetrofitServiceFactory.create(APIService.class, HttpConfig.getNewShopHost())
            .queryGeneralParameters(body, UserConfig.accessToken())
            .enqueue(new ScmCallback<GeneralParamResp>() {

                @Override
                public void onError(UseCaseException e) {
                    callback.onError(e);
                }

                @Override
                public void onSuccess(HttpResult<GeneralParamResp> result) {
                    callback.onLoaded(result.getData());
                }
            });
    }

    /**
     * Adds a food item and returns the whole envelope typed with AddFoodResp.
     */
    @Override
    public void addFood(RequestBody body, Callback<HttpResult<AddFoodResp>> callback) {
        RetrofitServiceFactory.create(APIService.class, HttpConfig.getNewShopHost())
                .addShopFood(body, UserConfig.accessToken())
                .enqueue(new ScmCallback<AddFoodResp>() {

                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<AddFoodResp> result) {
                        callback.onLoaded(result);
                    }
                });
    }

    /**
     * The callback gets the dates field of the envelope as a String, not data.
     */
    @Override
    public void getHasDetailDate(UserInfo info, Callback<String> callback) {
        RetrofitServiceFactory.create(APIService.class).getHasDetailDate(info, UserConfig.accessToken())
                .enqueue(new ScmCallback<Object>() {
                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<Object> result) {
                        callback.onLoaded(result.getDates());
                    }
                });
    }

    /**
     * Writes general parameters and relays data.
     */
    @Override
    public void submitFormRecord(FormBody body, Callback<Object> callback) {
        RetrofitServiceFactory.create(APIService.class, HttpConfig.getNewShopHost())
                .updateGeneralParameters(body, UserConfig.accessToken())
                .enqueue(new ScmCallback<Object>() {

                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<Object> result) {
                        callback.onLoaded(result.getData());
                    }
                });
    }

    /**
     * Calls addShopFoodCategory on the new-shop host and returns the whole envelope.
     */
    @Override
    public void submitRequestRecord(RequestBody body, Callback<HttpResult<Object>> callback) {
        RetrofitServiceFactory.create(APIService.class, HttpConfig.getNewShopHost())
                .addShopFoodCategory(body, UserConfig.accessToken())
                .enqueue(new ScmCallback<Object>() {

                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<Object> result) {
                        callback.onLoaded(result);
                    }
                });
    }

    /**
     * Loads shop check-ins; null data becomes an empty list.
     */
    @Override
    public void queryShopCheckIns(UserInfo info, Callback<List<ShopCheckIn>> callback) {
        RetrofitServiceFactory.create(APIService.class).queryShopCheckIns(info, UserConfig.accessToken())
                .enqueue(new ScmCallback<HttpRecords<ShopCheckIn>>() {

                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<HttpRecords<ShopCheckIn>> result) {
                        if (result.getData() != null) {
                            callback.onLoaded(result.getData().getRecords());
                        } else {
                            callback.onLoaded(new ArrayList<>());
                        }
                    }
                });
    }

    /**
     * Loads the index report from the red-line host and passes data on.
     */
    @Override
    public void queryIndexReport(FormBody body, Callback<IndexReportResp> callback) {
        RetrofitServiceFactory.create(APIService.class, HttpConfig.getShopRedLineHost())
                .getIndexReport(body, UserConfig.accessToken())
                .enqueue(new ScmCallback<IndexReportResp>() {

                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<IndexReportResp> result) {
                        callback.onLoaded(result.getData());
                    }
                });
    }

    /**
     * Calls queryOrg with the given UserInfo; null data becomes an empty list.
     */
    @Override
    public void queryDeliverBeans(UserInfo userInfo, Callback<List<DeliverBean>> callback) {
        RetrofitServiceFactory.create(APIService.class).queryOrg(userInfo, UserConfig.accessToken())
                .enqueue(new ScmCallback<HttpRecords<DeliverBean>>() {
                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<HttpRecords<DeliverBean>> result) {
                        if (result.getData() != null) {
                            callback.onLoaded(result.getData().getRecords());
                        } else {
                            callback.onLoaded(new ArrayList<>());
                        }
                    }
                });
    }

    /**
     * Calls setShopFoodCategoryActive on the new-shop host and returns the whole envelope.
     */
    @Override
    public void submitFormAction(FormBody body, Callback<HttpResult<Object>> callback) {
        RetrofitServiceFactory.create(APIService.class, HttpConfig.getNewShopHost())
                .setShopFoodCategoryActive(body, UserConfig.accessToken())
                .enqueue(new ScmCallback<Object>() {

                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<Object> result) {
                        callback.onLoaded(result);
                    }
                });
    }

    /**
     * Calls queryGoodsCategoryAll and passes the records from data directly.
     */
    @Override
    public void queryGoodsCategoryTree(UserInfo userInfo, Callback<List<GoodsCategory>> callback) {
        RetrofitServiceFactory.create(APIService.class).queryGoodsCategoryAll(userInfo, UserConfig.accessToken())
                .enqueue(new ScmCallback<HttpRecords<GoodsCategory>>() {
                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<HttpRecords<GoodsCategory>> result) {
                        callback.onLoaded(result.getData().getRecords());
                    }
                });
    }

    /**
     * Posts to saveRedLine on the red-line host; the whole envelope is delivered as the Object
     * result.
     */
    @Override
    public void submitFormUpdate(FormBody body, Callback<Object> callback) {
        RetrofitServiceFactory.create(APIService.class, HttpConfig.getShopRedLineHost())
                .saveRedLine(body, UserConfig.accessToken())
                .enqueue(new ScmCallback<Object>() {

                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<Object> result) {
                        callback.onLoaded(result);
                    }
                });
    }

    /**
     * Despite its name, this calls getGrossProfitRateReport; queryAchieveRateSummary is the method
     * that calls getAchieveRateReport. Both return AchieveRateReportResp.
     */
    @Override
    public void queryAchieveRateReport(FormBody body, Callback<AchieveRateReportResp> callback) {
        RetrofitServiceFactory.create(APIService.class, HttpConfig.getShopRedLineHost())
                .getGrossProfitRateReport(body, UserConfig.accessToken())
                .enqueue(new ScmCallback<AchieveRateReportResp>() {

                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<AchieveRateReportResp> result) {
                        callback.onLoaded(result.getData());
                    }
                });
    }

    /**
     * Loads goods units through ShopMallCallback and passes data on.
     */
    @Override
    public void queryGoodsUnits(UserInfo info, Callback<GoodsUnitList> callback) {
        RetrofitServiceFactory.create(APIService.class).queryGoodsUnits(info, UserConfig.accessToken())
                .enqueue(new ShopMallCallback<GoodsUnitList>() {

                    @Override
                    public void handleError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void handleSuccess(HttpResult<GoodsUnitList> result) {
                        callback.onLoaded(result.getData());
                    }
                });
    }

    /**
     * Calls getShopStalls and delivers UserOrg records, with an empty list for a null wrapper or
     * records.
     */
    @Override
    public void queryUserOrgs(UserInfo info, Callback<List<UserOrg>> callback) {
        RetrofitServiceFactory.create(APIService.class).getShopStalls(info, UserConfig.accessToken())
                .enqueue(new ScmCallback<HttpRecords<UserOrg>>() {

                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<HttpRecords<UserOrg>> result) {
                        if (result.getData() == null || result.getData().getRecords() == null) {
                            callback.onLoaded(new ArrayList<>());
                        } else {
                            callback.onLoaded(result.getData().getRecords());
                        }
                    }
                });
    }

    /**
     * Calls deleteShopFood on the new-shop host and returns the whole envelope.
     */
    @Override
    public void submitFormCommand(FormBody body, Callback<HttpResult<Object>> callback) {
        RetrofitServiceFactory.create(APIService.class, HttpConfig.getNewShopHost())
                .deleteShopFood(body, UserConfig.accessToken())
                .enqueue(new ScmCallback<Object>() {

                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<Object> result) {
                        callback.onLoaded(result);
                    }
                });
    }

    /**
     * Calls querySupplierAndHouse and passes the combined records object from data.
     */
    @Override
    public void querySupplyRecords(UserInfo info, Callback<SupplyRecords> callback) {
        RetrofitServiceFactory.create(APIService.class).querySupplierAndHouse(info, UserConfig.accessToken())
                .enqueue(new ScmCallback<SupplyRecords>() {
                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<SupplyRecords> result) {
                        callback.onLoaded(result.getData());
                    }
                });
    }

    /**
     * Same endpoint as submitHomeForm, but delivers data rather than the envelope.
     */
    @Override
    public void saveFormRecord(FormBody body, Callback<Object> callback) {
        RetrofitServiceFactory.create(APIService.class, HttpConfig.getEstimateHost())
            .addOrUpdateEstimateDdjust(body, UserConfig.accessToken())
            .enqueue(new PayOutCallback<Object>() {

                @Override
                public void onError(UseCaseException e) {
                    callback.onError(e);
                }

                @Override
                public void onSuccess(HttpPayoutResult<Object> result) {
                    // A null data value is replaced by a fresh Object, so callers always get a
                    // callback.
                    if (result.getData() != null) {
                        callback.onLoaded(result.getData());
                    } else {
                        callback.onLoaded(new Object());
                    }
                }
            });
    }

    /**
     * Fetches a mnemonic code for the given info; data is already a String.
     */
    @Override
    public void getMnemonicCode(UserInfo info, Callback<String> callback) {
        RetrofitServiceFactory.create(APIService.class).getMnemonicCode(info, UserConfig.accessToken())
                .enqueue(new ShopMallCallback<String>() {

                    @Override
                    public void handleError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void handleSuccess(HttpResult<String> result) {
                        callback.onLoaded(result.getData());
                    }
                });
    }

    /**
     * Loads daily payouts from queryDailyPayOut and delivers the whole HttpPayoutResult.
     */
    @Override
    public void queryPayOutByDay(FormBody body, Callback<HttpPayoutResult<PayOutByDayBean>> callback) {
        RetrofitServiceFactory.create(APIService.class, HttpConfig.getBusinessApiShopCenterHost())
                .queryDailyPayOut(body, UserConfig.accessToken())
                .enqueue(new PayOutCallback<PayOutByDayBean>() {

                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpPayoutResult<PayOutByDayBean> result) {
                        callback.onLoaded(result);
                    }
                });
    }

    /**
     * Calls queryMonthDay and passes the date object from data.
     */
    @Override
    public void queryOutBoundDate(UserInfo info, Callback<OutBoundDate> callback) {
        RetrofitServiceFactory.create(APIService.class).queryMonthDay(info, UserConfig.accessToken())
                .enqueue(new ScmCallback<OutBoundDate>() {

                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<OutBoundDate> result) {
                        callback.onLoaded(result.getData());
                    }
                });
    }

    /**
     * Loads the top-N food estimate from the estimate host and delivers the whole
     * HttpPayoutResult.
     */
    @Override
    public void queryFoodEstimateTopN(FormBody body, Callback<HttpPayoutResult<FoodEstimateTopNList>> callback) {
        RetrofitServiceFactory.create(APIService.class, HttpConfig.getEstimateHost())
                .getFoodEstimateTopN(body, UserConfig.accessToken())
                .enqueue(new PayOutCallback<FoodEstimateTopNList>() {

                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpPayoutResult<FoodEstimateTopNList> result) {
                        callback.onLoaded(result);
                    }
                });
    }

    /**
     * Calls queryDemandAndShopForOut; data is delivered only when both it and its records are
     * present, otherwise onError with code "001" and a "no data obtained" message.
     */
    @Override
    public void queryDistributionVoice(UserInfo info, Callback<DistributionVoice> callback) {
        RetrofitServiceFactory.create(APIService.class).queryDemandAndShopForOut(info, UserConfig.accessToken())
                .enqueue(new ScmCallback<DistributionVoice>() {
                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<DistributionVoice> result) {
                        if (result.getData() != null && result.getData().getRecords() != null) {
                            callback.onLoaded(result.getData());
                        } else {
                            callback.onError(new UseCaseException("001", "没有获取到数据"));
                        }
                    }
                });
    }

    /**
     * Posts to saveMonthIndex on the business API shop-center host; queryMonthIndex reads from the
     * same host.
     */
    @Override
    public void submitFormData(FormBody body, Callback<Object> callback) {
        RetrofitServiceFactory.create(APIService.class, HttpConfig.getBusinessApiShopCenterHost())
                .saveMonthIndex(body, UserConfig.accessToken())
                .enqueue(new ScmCallback<Object>() {
                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<Object> result) {
                        callback.onLoaded(result.getData());
                    }
                });
    }

    /**
     * Loads monthly payouts through getPayOutByMonth and delivers the whole HttpPayoutResult.
     */
    @Override
    public void queryPayOutByMonth(FormBody body, Callback<HttpPayoutResult<PayOutByMonthBean>> callback) {
        RetrofitServiceFactory.create(APIService.class, HttpConfig.getBusinessApiShopCenterHost())
                .getPayOutByMonth(body, UserConfig.accessToken())
                .enqueue(new PayOutCallback<PayOutByMonthBean>() {

                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpPayoutResult<PayOutByMonthBean> result) {
                        callback.onLoaded(result);
                    }
                });
    }

    /**
     * Calls queryMonthIndexByShop and passes the index from data.
     */
    @Override
    public void queryMonthIndex(FormBody body, Callback<MonthIndexResp> callback) {
        RetrofitServiceFactory.create(APIService.class, HttpConfig.getBusinessApiShopCenterHost())
                .queryMonthIndexByShop(body, UserConfig.accessToken())
                .enqueue(new ScmCallback<MonthIndexResp>() {
                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<MonthIndexResp> result) {
                        callback.onLoaded(result.getData());
                    }
                });
    }

    /**
     * Calls controlServiceFeatures on the shop biz host and passes data on.
     */
    @Override
    public void queryShopBusiness(FormBody body, Callback<ShopBusinessResp> callback) {
        RetrofitServiceFactory.create(APIService.class, HttpConfig.getShopBizHost())
                .controlServiceFeatures(body, UserConfig.accessToken())
                .enqueue(new ScmCallback<ShopBusinessResp>() {
                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<ShopBusinessResp> result) {
                        callback.onLoaded(result.getData());
                    }
                });
    }

    /**
     * Calls queryPayOutSummary and delivers the whole HttpPayoutResult.
     */
    @Override
    public void queryPayoutSummary(FormBody body, Callback<HttpPayoutResult<Object>> callback) {
        RetrofitServiceFactory.create(APIService.class, HttpConfig.getBusinessApiShopCenterHost())
                .queryPayOutSummary(body, UserConfig.accessToken())
                .enqueue(new PayOutCallback<Object>() {
                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpPayoutResult<Object> result) {
                        callback.onLoaded(result);
                    }
                });
    }

    /**
     * Edits a work order on the HR host and relays data.
     */
    @Override
    public void editWorkOrder(FormBody body, Callback<Object> callback) {
        RetrofitServiceFactory.create(APIService.class, HttpConfig.SALE_CENTER__HR_HOST)
                .editWorkOrder(body, UserConfig.accessToken())
                .enqueue(new ScmCallback<Object>() {
                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<Object> result) {
                        callback.onLoaded(result.getData());
                    }
                });
    }

    /**
     * Calls getAchieveRateReport on the red-line host and passes data on.
     */
    @Override
    public void queryAchieveRateSummary(FormBody body, Callback<AchieveRateReportResp> callback) {
        RetrofitServiceFactory.create(APIService.class, HttpConfig.getShopRedLineHost())
            .getAchieveRateReport(body, UserConfig.accessToken())
            .enqueue(new ScmCallback<AchieveRateReportResp>() {

                @Override
                public void onError(UseCaseException e) {
                    callback.onError(e);
                }

                @Override
                public void onSuccess(HttpResult<AchieveRateReportResp> result) {
                    callback.onLoaded(result.getData());
                }
            });
    }

    /**
     * Loads the business day estimate from the estimate host through PayOutCallback, passing data
     * to the callback after the null check below.
     */
    @Override
    public void queryBusinessDayEstimate(FormBody body, Callback<BusinessDayEstimate> callback) {
        RetrofitServiceFactory.create(APIService.class, HttpConfig.getEstimateHost())
                .getBusinessEstimate(body, UserConfig.accessToken())
                .enqueue(new PayOutCallback<BusinessDayEstimate>() {

                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpPayoutResult<BusinessDayEstimate> result) {
                        if (result.getData() != null) {
                            callback.onLoaded(result.getData());
                        }
                    }
                });
    }

    /**
     * Calls getShopBusiness on the shop biz host and unwraps the records when both result and data
     * are present.
     */
    @Override
    public void queryShopBusinessList(FormBody body, Callback<List<ShopBusinessResp>> callback) {
        RetrofitServiceFactory.create(APIService.class, HttpConfig.getShopBizHost())
                .getShopBusiness(body, UserConfig.accessToken())
                .enqueue(new ScmCallback<HttpRecords<ShopBusinessResp>>() {
                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<HttpRecords<ShopBusinessResp>> result) {
                        if (result != null && result.getData() != null) {
                            callback.onLoaded(result.getData().getRecords());
                        }
                    }
                });
    }
}
