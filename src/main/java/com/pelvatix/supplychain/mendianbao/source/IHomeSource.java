/*
 * Declares asynchronous home-module data operations for the store app. Every method returns void,
 * and every method except saveTodo hands its outcome to a Callback typed with the expected
 * payload, so callers supply input plus a receiver and never get a return value. Inputs take four
 * shapes: prebuilt OkHttp FormBody or RequestBody bodies, typed request models, a UserInfo reused
 * as a general query carrier, or bare strings and ids. Results range from plain models and lists
 * to HttpResult, HttpPayoutResult and HttpRecords wrappers, sometimes nested two deep. The
 * interface holds no state and declares no required order between calls.
 */
package com.pelvatix.supplychain.mendianbao.source;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.bean.pay.PayQueryRespV2;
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

import java.util.List;

import okhttp3.FormBody;
import okhttp3.RequestBody;

/**
 * Since no method returns a value, the Callback argument is the only channel back to the caller.
 * An implementation that never invokes it leaves the caller with nothing, so each implementing
 * method must route its outcome through the callback it was given.
 */
public interface IHomeSource {
    /**
     * The caller builds the FormBody, so field names and values are entirely its responsibility;
     * nothing in this signature constrains or checks them.
     */
    void queryRedLineData(FormBody body, Callback<RedLineData> callback);

    void queryMonthIndex(FormBody body, Callback<MonthIndexResp> callback);

    /**
     * Unlike the FormBody queries around it, this one takes a typed FoodSaleDetailReq. The
     * request's fields define what the caller must fill in, not a hand-built form.
     */
    void queryFoodSaleDetail(FoodSaleDetailReq req, Callback<FoodSaleDetailResp> callback);

    void queryFoodEstimate(FormBody body, Callback<FoodEstimateModel> callback);

    /**
     * Of the three food-estimate queries, only this one wraps its payload in HttpPayoutResult. Its
     * callback must unwrap that layer before reaching the FoodEstimateTopNList, while
     * queryFoodEstimate and queryFoodEstimateAnalyze deliver their models directly.
     */
    void queryFoodEstimateTopN(FormBody body, Callback<HttpPayoutResult<FoodEstimateTopNList>> callback);

    void queryFoodEstimateAnalyze(FormBody body, Callback<FoodEstimateAnalyzeModel> callback);

    void queryIndexReport(FormBody body, Callback<IndexReportResp> callback);

    /**
     * Delivers the same AchieveRateReportResp as queryAchieveRateSummary, so one result-handling
     * path can serve both, even though each is a separate call with its own form.
     */
    void queryAchieveRateReport(FormBody body, Callback<AchieveRateReportResp> callback);

    void queryEfficiencyReport(FormBody body, Callback<EfficiencyReportResp> callback);

    /**
     * The plain estimate and queryBusinessDayEstimateAnalyze both take a FormBody but deliver
     * different models, so a screen needing both issues two independent calls.
     */
    void queryBusinessDayEstimate(FormBody body, Callback<BusinessDayEstimate> callback);

    void queryLastMonthBusiness(FormBody body, Callback<LastMonthBusinessResp> callback);

    /**
     * Delivers a single ShopBusinessResp, whereas queryShopBusinessList delivers a List of the
     * same type from a FormBody of the same kind.
     */
    void queryShopBusiness(FormBody body, Callback<ShopBusinessResp> callback);

    /**
     * The only query here that takes a raw long shop id and a String key instead of a body or
     * model, so the implementation must turn these two values into its request. The result is
     * wrapped in HttpPayoutResult.
     */
    void queryDictList(long shopId, String key, Callback<HttpPayoutResult<DictListBean>> callback);

    /**
     * The payout month and day queries both wrap their beans in HttpPayoutResult, matching the
     * wrapper used by queryDictList and queryFoodEstimateTopN.
     */
    void queryPayOutByMonth(FormBody body, Callback<HttpPayoutResult<PayOutByMonthBean>> callback);

    /**
     * Takes no request at all, so whatever selects the scenes has to come from the implementation
     * itself. It delivers SceneModel entities from the greendao package.
     */
    void querySceneList(Callback<List<SceneModel>> callback);

    /**
     * The one method with no Callback: the caller gets no completion or result signal, so nothing
     * can wait on the save or react to it through this interface.
     */
    void saveTodo(TodoBean todoBean);

    void queryPayOutByDay(FormBody body, Callback<HttpPayoutResult<PayOutByDayBean>> callback);

    void queryAchieveRateSummary(FormBody body, Callback<AchieveRateReportResp> callback);

    void queryShopBusinessList(FormBody body, Callback<List<ShopBusinessResp>> callback);
    void queryBusinessDayEstimateAnalyze(FormBody body, Callback<BusinessDayEstimateAnalyze> callback);

    /**
     * The payout result and summary both deliver HttpPayoutResult<Object>, so the inner payload is
     * untyped and a callback must cast or convert it itself.
     */
    void queryPayoutResult(FormBody body, Callback<HttpPayoutResult<Object>> callback);

    void queryPayoutSummary(FormBody body, Callback<HttpPayoutResult<Object>> callback);

    /**
     * UserInfo is the request type for this and a dozen other queries. Which of its fields matter
     * is settled by each implementation, not by the type.
     */
    void queryDeliveryOrder(UserInfo req, Callback<DeliveryOrder> callback);

    void queryOutBoundDate(UserInfo req, Callback<OutBoundDate> callback);

    /**
     * The out-bound list and logs queries both take UserInfo and deliver Lists. queryOutBoundDate
     * delivers a single OutBoundDate from the same kind of input.
     */
    void queryOutBoundList(UserInfo req, Callback<List<OutBoundList>> callback);

    void queryOutBoundLogs(UserInfo req, Callback<List<OutBoundLog>> callback);

    void queryDeliveryOrderList(UserInfo req, Callback<DeliveryOrderList> callback);

    /**
     * Deletion here is driven by a UserInfo. By contrast, updateRejectBill takes an
     * AddDeliveryModel, so the two reject-bill operations need different request objects.
     */
    void deleteRejectBills(UserInfo info, Callback<Object> callback);

    /**
     * Takes no request and delivers two wrapper layers, HttpResult around HttpRecords, so a
     * callback unwraps twice before reaching FoodCategoryResp items.
     */
    void queryFoodCategories(Callback<HttpResult<HttpRecords<FoodCategoryResp>>> callback);

    void queryFoodSummary(FoodSummaryReq req, Callback<FoodSummaryResp> callback);

    /**
     * All six cancel-food methods take the same CancelFoodReq. Their results pair up: detail and
     * detail-info both deliver CancelFoodDetailResp, result and queryCancelFood both deliver
     * CancelFoodResp, and detail-list and summary both deliver CancelFoodDetailListResp.
     */
    void queryCancelFoodDetail(CancelFoodReq req, Callback<CancelFoodDetailResp> callback);

    void queryCancelFoodResult(CancelFoodReq req, Callback<CancelFoodResp> callback);

    void queryCancelFoodDetailList(CancelFoodReq req, Callback<CancelFoodDetailListResp> callback);

    void queryCancelFoodDetailInfo(CancelFoodReq req, Callback<CancelFoodDetailResp> callback);

    void queryCancelFood(CancelFoodReq req, Callback<CancelFoodResp> callback);
    void queryCancelFoodSummary(CancelFoodReq req, Callback<CancelFoodDetailListResp> callback);

    /**
     * Delivers the same HttpResult<HttpRecords<...>> nesting as queryFoodCategories, but takes a
     * FormBody where the category query takes nothing.
     */
    void queryFoodMenu(FormBody body, Callback<HttpResult<HttpRecords<FoodMenuResp>>> callback);

    /**
     * Takes no request, like queryScheduleJobs. The implementation alone decides the scope of the
     * schedule details it delivers.
     */
    void queryScheduleDetails(Callback<List<ScheduleDetail>> callback);

    /**
     * The result type is Object, so callers get no typed payload from this method or from
     * deleteSupplier.
     */
    void querySupply(SupplyReq req, Callback<Object> callback);

    void deleteSupplier(SupplyReq req, Callback<Object> callback);

    /**
     * Delivers a String rather than a model, as getMnemonicCode does, so any parsing falls to the
     * caller.
     */
    void getHasDetailDate(UserInfo req, Callback<String> callback);

    /**
     * Delivers a SupplyRecords model from UserInfo, unlike querySupply, which takes a SupplyReq
     * and yields an untyped Object.
     */
    void querySupplyRecords(UserInfo req, Callback<SupplyRecords> callback);

    void getMnemonicCode(UserInfo req, Callback<String> callback);

    /**
     * Takes a city id string and delivers the nested XinZhiResult.Weather type, not the outer
     * XinZhiResult.
     */
    void queryWeather(String cityId, Callback<XinZhiResult.Weather> callback);

    /**
     * PurchaseTemplate is both the request and the element type of the result list, so one model
     * shape serves as the filter and as each returned template.
     */
    void queryPurchaseTemplates(PurchaseTemplate req, Callback<List<PurchaseTemplate>> callback);

    void queryTopN(TopNReq req, Callback<TopNResult> callback);

    /**
     * Shares SupplyReq with querySupply and deleteSupplier. The isShop flag is passed separately
     * from the request, and its effect on the query is set by the implementation.
     */
    void queryShopSupplyList(SupplyReq req, boolean isShop, Callback<List<ShopSupply>> callback);

    /**
     * The category queries differ only in result shape. The tree and flat queries each deliver a
     * List<GoodsCategory>, while queryGoodsCategoryRecords delivers an HttpRecords wrapper around
     * the same type.
     */
    void queryGoodsCategoryTree(UserInfo req, Callback<List<GoodsCategory>> callback);

    void queryGoodsCategories(UserInfo req, Callback<List<GoodsCategory>> callback);

    void queryGoodsCategoryRecords(UserInfo req, Callback<HttpRecords<GoodsCategory>> callback);

    /**
     * queryTemplateGoods and queryTemplateDeliveryGoods both deliver List<Goods>, but from
     * different request models, TemplateGoodsReq and TemplateDeliveryReq.
     */
    void queryTemplateGoods(TemplateGoodsReq req, Callback<List<Goods>> callback);

    /**
     * ShopSupply is the element type delivered by queryShopSupplyList, so an item fetched there
     * can be submitted back through this method.
     */
    void submitShopSupply(ShopSupply supply, Callback<Object> callback);

    void queryRates(UserInfo req, Callback<HttpRecords<Rate>> callback);

    /**
     * Several form submitters share the FormBody input. submitFormCommand and submitFormAction
     * deliver HttpResult<Object>, while this one and submitFormUpdate, submitFormRecord and
     * submitFormData deliver a bare Object, so their callbacks are not interchangeable.
     */
    void submitHomeForm(FormBody form, Callback<Object> callback);

    void queryTemplateDeliveryGoods(TemplateDeliveryReq req, Callback<List<Goods>> callback);

    /**
     * Delivers the same List<DeliverBean> as queryAllShopStalls, though the input differs:
     * UserInfo here, QueryAllShopStallReq there.
     */
    void queryDeliverBeans(UserInfo req, Callback<List<DeliverBean>> callback);

    void addGoods(AddGoodsReq req, Callback<Object> callback);

    void queryGeneralParams(FormBody body, Callback<GeneralParamResp> callback);

    /**
     * Like the string-based queries that follow, the request is a plain String. Its expected
     * content is an agreement between caller and implementation that the signature does not
     * express.
     */
    void querySubjects(String req, Callback<HttpResult<HttpRecords<SubjectQueryResp>>> callback);

    void queryGoodsUnits(UserInfo req, Callback<GoodsUnitList> callback);

    void queryDepartments(String req, Callback<HttpResult<DepartmentQueryResp>> callback);

    void submitRequest(String req, Callback<HttpResult<Object>> callback);

    /**
     * Delivers AddFoodResp items inside HttpResult<HttpRecords<...>>, while addFood delivers a
     * single AddFoodResp inside HttpResult alone.
     */
    void queryAddFoodResult(String req, Callback<HttpResult<HttpRecords<AddFoodResp>>> callback);

    /**
     * The result type PayQueryRespV2 comes from the shared base package rather than this module's
     * models.
     */
    void queryPayStatus(String req, Callback<PayQueryRespV2> callback);

    /**
     * editWorkOrder and saveFormRecord both take a FormBody and deliver an untyped Object, so
     * callbacks get no typed confirmation.
     */
    void editWorkOrder(FormBody body, Callback<Object> callback);

    void saveFormRecord(FormBody form, Callback<Object> callback);

    /**
     * Delivers a List of ShopCheckIn, while changes go through editShopCheckIn with a separate
     * ShopCheckInEditReq rather than a ShopCheckIn.
     */
    void queryShopCheckIns(UserInfo req, Callback<List<ShopCheckIn>> callback);

    /**
     * updateVoucher and addVoucher both take AddVoucherModel but deliver different
     * results. The model therefore serves as both a create and a price-query request.
     */
    void updateVoucher(AddVoucherModel body, Callback<HttpResult<Object>> callback);

    void submitBill(BillReq body, Callback<Object> callback);

    void deleteVoucher(VoucherListReq body, Callback<HttpResult<Object>> callback);

    /**
     * Uses the same VoucherListReq as deleteVoucher but delivers a typed VoucherItemDetail
     * instead of HttpResult<Object>.
     */
    void queryVoucherItemDetail(VoucherListReq body, Callback<VoucherItemDetail> callback);

    void addVoucher(AddVoucherModel body, Callback<HttpResult<VoucherPriceListBean>> callback);

    /**
     * Delivers the same HttpResult<VoucherPriceListBean> as addVoucher, so one callback
     * implementation can serve both calls.
     */
    void queryVoucherPrice(VoucherPrice body, Callback<HttpResult<VoucherPriceListBean>> callback);

    /**
     * Takes its own CheckInVoucherReq and delivers a bare Object, unlike the other voucher
     * mutations, which deliver HttpResult<Object>.
     */
    void checkInVoucher(CheckInVoucherReq body, Callback<Object> callback);

    void submitFormCommand(FormBody body, Callback<HttpResult<Object>> callback);

    void submitFormAction(FormBody body, Callback<HttpResult<Object>> callback);

    void submitFormUpdate(FormBody body, Callback<Object> callback);

    void submitFormRecord(FormBody body, Callback<Object> callback);

    void submitFormData(FormBody body, Callback<Object> callback);

    void queryUserOrgs(UserInfo req, Callback<List<UserOrg>> callback);

    void queryDistributionVoice(UserInfo req, Callback<DistributionVoice> callback);

    /**
     * A FormBody-based query delivering a List of CrewSchedule, unlike most list queries here,
     * which take typed request models.
     */
    void queryCrewSchedules(FormBody form, Callback<List<CrewSchedule>> callback);

    void queryDuration(QueryDurationReq req, Callback<List<QueryDurationRes>> callback);

    void updateRejectBill(AddDeliveryModel addDeliveryModel, Callback<Object> objectCallback);

    /**
     * The category and order-detail queries each take their own request model,
     * DistrinbutionBillCategoryReq and DistributionOrderBillDetailReq, and deliver distinct result
     * types.
     */
    void queryDistributionBillCategories(DistrinbutionBillCategoryReq distrinbutionBillCategoryReq, Callback<List<DistrinbutionBillCategoryRes>> objectCallback);

    void queryDistributionOrderBillDetail(DistributionOrderBillDetailReq distrinbutionBillCategoryReq, Callback<DistributionOrderBillDetailRes> objectCallback);

    void updateDistributionBill(DistrinbutionBillUpdateReq distrinbutionBillUpdateReq, Callback<Object> requestCallBack);

    /**
     * The HR methods mostly take an OkHttp RequestBody. FormBody is a RequestBody subclass, so a
     * form body can be passed here too, while queryHrDict accepts only a FormBody.
     */
    void resetHrWorkCheck(RequestBody body, Callback<HrWorkDetail> callback);

    /**
     * HrWorkDetail is the result type of resetHrWorkCheck and queryHrWorkDetailById, so a detail
     * fetched by either can be edited and passed straight back here.
     */
    void saveHrWorkDetail(HrWorkDetail hrWorkDetail, Callback<HttpResult<Object>> callback);

    void queryHrWorkDetailById(RequestBody body, Callback<HrWorkDetail> callback);

    void queryHrWorkHolidays(RequestBody body, Callback<List<HrWorkHoliday>> callback);

    void queryHrWorkOrders(RequestBody body, Callback<List<HrWorkOrder>> callback);

    void submitHrRequest(RequestBody body, Callback<HttpResult<Object>> callback);

    void queryHrDict(FormBody body, Callback<HrDict> callback);

    void submitRequestRecord(RequestBody body, Callback<HttpResult<Object>> callback);

    void submitHrWorkRecord(RequestBody body, Callback<HttpResult<Object>> callback);

    /**
     * Wraps HrCheckItem entries in HttpRecords inside HttpResult, so two wrapper layers are
     * unwrapped before reaching the items.
     */
    void queryHrCheckItems(RequestBody body, Callback<HttpResult<HttpRecords<HrCheckItem>>> callback);

    void addFood(RequestBody body, Callback<HttpResult<AddFoodResp>> callback);

    void queryScheduleJobs(Callback<List<ScheduleJob>> callback);

    /**
     * Delivers NoticeMessage items inside HttpRecords without an HttpResult layer, unlike
     * queryHrCheckItems.
     */
    void queryNoticeMessages(NoticeMsgReq body, Callback<HttpRecords<NoticeMessage>> callback);

    /**
     * The result element is AccountPageInfoReq.RecordsBean, nested in the request class itself.
     * The same AccountPageInfoReq is the input to updateAccountPageInfo.
     */
    void queryAccountPageRecords(AccountPageInfoReq body, Callback<List<AccountPageInfoReq.RecordsBean>> callback);

    void setShopMallSupplierRelation(SetRelationShopMaillSupplierReq supplyReq, Callback<Object> callback);

    /**
     * TmsDriverListRes is the result element of queryTmsDrivers, queryTmsDriverList and
     * queryDriverList, and also the input of updateTmsDriver and saveTmsDriver. So one type
     * round-trips between driver queries and driver writes.
     */
    void queryTmsDrivers(TmsDriverReq tmsDriverReq, Callback<List<TmsDriverListRes>> objectCallback);

    void updateTmsDriver(TmsDriverListRes tmsDriverListRes, Callback<Object> objectCallback);

    void saveTmsDriver(TmsDriverListRes tmsDriverListRes, Callback<Object> objectCallback);

    /**
     * TmsInsertCarReq is the input of insertTmsCar and saveTmsCar and also the result element of
     * queryTmsCarDetail, so car details fetched there can be resubmitted.
     */
    void insertTmsCar(TmsInsertCarReq driverListReq, Callback<Object> objectCallback);

    void saveTmsCar(TmsInsertCarReq driverListReq, Callback<Object> objectCallback);

    void queryTmsCarDetail(TmsCarDetailReq carDetailReq, Callback<List<TmsInsertCarReq>> objectCallback);

    void queryTmsDriverList(TmsDriverListReq tmsDriverListReq, Callback<List<TmsDriverListRes>> objectCallback);

    /**
     * The driver and car status updates each take a dedicated status request and deliver an
     * untyped Object.
     */
    void updateTmsDriverStatus(TmsDriverStatusReq tmsDriverStatusReq, Callback<Object> objectCallback);

    void updateTmsCarStatus(TmsCarStatusReq tmsCarStatusReq, Callback<Object> objectCallback);

    /**
     * Delivers TaskForBackSignRes items for a TmsReturnHouseSignReq. signAllReturnHouse takes a
     * different ReturnHouseSignAllReq and yields only an Object.
     */
    void queryReturnHouseSign(TmsReturnHouseSignReq tmsReturnHouseSignReq, Callback<List<TaskForBackSignRes>> objectCallback);

    void updateTmsDriverPassword(TmsUpdateDriverPwdReq tmsUpdateDriverPwdReq, Callback<Object> objectCallback);

    void queryCarList(CarListReq carListReq, Callback<List<CarListRes>> objectCallback);

    void queryDriverList(DriverListReq driverListReq, Callback<List<TmsDriverListRes>> objectCallback);

    /**
     * ShipOrderListReq is also the input of queryShipOrderList, which delivers ShipOrderListRes
     * instead of TaskForShipOrderRes, so the request type alone does not fix the result.
     */
    void queryShipOrderTasks(ShipOrderListReq taskOrderListReq, Callback<List<TaskForShipOrderRes>> objectCallback);

    void signAllReturnHouse(ReturnHouseSignAllReq returnHouseSignAllReq, Callback<Object> objectCallback);

    void queryTmsCarLabels(TmsCarLabelReq tmsCarLabelReq, Callback<List<TmsCarLabelRes>> objectCallback);

    void queryCarrierCompanies(CarrierCompanyReq carrierCompanyReq, Callback<List<CarrierCompanyRes>> objectCallback);

    void queryAllShopStalls(QueryAllShopStallReq shopStallReq, Callback<List<DeliverBean>> objectCallback);

    void editShopCheckIn(ShopCheckInEditReq shopCheckInReq, Callback<Object> objectCallback);

    /**
     * Delivers a List of GetCostPriceRes, one entry per result the implementation returns for the
     * GetCostPriceReq.
     */
    void queryGetCostPrice(GetCostPriceReq getCostPriceReq, Callback<List<GetCostPriceRes>> objectCallback);

    /**
     * The query and deleteSupplierRelation share CorrelateSupplierInData, just as
     * queryCorrelateGoods and deleteGoodsRelation share CorrelateGoodsInData. In each pair, the
     * same input object drives both a read and a removal.
     */
    void queryCorrelateSuppliers(CorrelateSupplierInData data, Callback<CorrelateSupplierOutData> callback);

    /**
     * Has exactly the same parameter and result types as queryGoodsList, so the signature cannot
     * tell the two apart; only the implementation distinguishes them.
     */
    void queryGoodsPage(QueryGoodsReq req, Callback<HttpRecords<Goods>> callback);

    /**
     * searchChainShopGoods delivers SearchGoodsOutData from the shared base package.
     * queryAllChainGoods delivers a single AllChainGoodsOutData wrapper rather than a List.
     */
    void searchChainShopGoods(SearchChainShopGoodsInData data, Callback<List<SearchGoodsOutData>> callback);

    void queryAllChainGoods(ChainGoodsInData data, Callback<AllChainGoodsOutData> callback);

    void addChainShopGoods(AddChainShopGoodsReq req, Callback<Object> callback);

    void deleteGoodsRelation(CorrelateGoodsInData data, Callback<Object> callback);

    void deleteSupplierRelation(CorrelateSupplierInData data, Callback<Object> callback);

    void queryCorrelateGoods(CorrelateGoodsInData data, Callback<CorrelateGoodsOutData> callback);

    /**
     * Delivers one AllShopSupplierOutData wrapper, while queryShopMallSuppliers delivers a List of
     * QueryChainShopSupplierRes from ShopMallInData.
     */
    void queryAllShopSuppliers(AllShopSupplierInData data, Callback<AllShopSupplierOutData> callback);

    void addShopMallSupplier(AddShopMallSupplierReq req, Callback<Object> callback);

    /**
     * The scrap list query delivers a single ScrapQueryListRes. Dictionary entries are added with
     * InsertDictionaryReq and read back through queryDictionary with a different request type.
     */
    void queryScrapList(ScrapQueryListReq req, Callback<ScrapQueryListRes> callback);

    void insertDictionary(InsertDictionaryReq req, Callback<Object> callback);

    void queryDictionary(QueryDictionaryReq req, Callback<QueryDictionaryRes> callback);

    /**
     * One method covers both loading-for-save and audit of scrap records through a single
     * LoadSaveOrAuditReq, so the request contents select the behaviour.
     */
    void loadSaveOrAuditScrap(LoadSaveOrAuditReq req, Callback<Object> callback);

    /**
     * ProcurementInData drives this update, queryShopBusinessEstimateTotalAmount and
     * queryTurnOverData, and each delivers a different result shape.
     */
    void updateTurnoverAmount(ProcurementInData data, Callback<Object> callback);

    /**
     * Takes the same ProcurementInData as updateTurnoverAmount and queryTurnOverData, and delivers a
     * String.
     */
    void queryShopBusinessEstimateTotalAmount(ProcurementInData data, Callback<String> callback);

    /**
     * submitGoodsDosage and queryGoodsDosage share GoodsDosageInData; the submit yields an Object
     * and the query a List of GoodsDosageData.
     */
    void submitGoodsDosage(GoodsDosageInData data, Callback<Object> callback);

    void queryGoodsDosage(GoodsDosageInData data, Callback<List<GoodsDosageData>> callback);

    void chooseGoods(ChooseGoodsInData data, Callback<List<ChooseGoodsOutData>> callback);

    void queryTurnOverData(ProcurementInData data, Callback<List<TurnOverData>> callback);

    void queryGoodsList(QueryGoodsReq req, Callback<HttpRecords<Goods>> callback);

    /**
     * Delivers PurchaseBill items from the shared base package for an InspectionInData request.
     */
    void queryInspectionBills(InspectionInData data, Callback<List<PurchaseBill>> callback);

    void updateDeliveryCostAmounts(UpdateDeliveryCostAmountList updateDeliveryCostAmountList, Callback<Object> objectCallback);

    void updateAccountPageInfo(AccountPageInfoReq infoReq, Callback<Object> objectCallback);

    /**
     * deleteBills and auditDistributionBill take the same DistributionBillAuditReq, so the method
     * called, not the request, selects deletion or audit.
     */
    void deleteBills(DistributionBillAuditReq distributionBillAuditReq, Callback<Object> requestCallBack);

    void auditDistributionBill(DistributionBillAuditReq distributionBillAuditReq, Callback<Object> requestCallBack);

    void queryShipOrderList(ShipOrderListReq shipOrderListReq, Callback<List<ShipOrderListRes>> requestCallBack);

    /**
     * QueryRejectPurchaseBillReasonReq is also the input of submitRejectPurchaseBillReason.
     * Reading the reasons delivers a List, while submitting delivers only an Object.
     */
    void queryRejectPurchaseBillReasons(QueryRejectPurchaseBillReasonReq queryRejectPurchaseBillReasonReq, Callback<List<QueryRejectPurchaseBillReasonRes>> requestCallBack);

    void checkBillDetail(CheckBillDetailReq distributionOrderReq, Callback<Object> requestCallBack);

    void updateBillDetailForBoard(UpdateBillDetailForBoardReq distrinbutionBillUpdateReq, Callback<Object> requestCallBack);

    void submitRejectPurchaseBillReason(QueryRejectPurchaseBillReasonReq queryRejectPurchaseBillReasonReq, Callback<Object> requestCallBack);

    void queryBillBoard(QueryBillBoardReq queryBillBoardReq, Callback<List<BillBoardDetail>> requestCallBack);

    void queryLineListOrOrg(QueryLineListOrOrgReq queryLineListOrOrgReq, Callback<List<QueryLineListRes>> requestCallBack);

    /**
     * Delivers PurchaseDetail records inside HttpRecords, unlike the sibling board queries, which
     * deliver plain Lists.
     */
    void queryBillDetailByBillId(QueryBillDetailByBillIDReq queryBillBoardReq, Callback<HttpRecords<PurchaseDetail>> requestCallBack);

    void queryOrgAndShops(QueryOrgAndDelShopOrShopOrgReq queryLineListOrOrgReq, Callback<List<QueryOrgAndDelShopOrShopOrgRes>> requestCallBack);

    void queryShopGroups(QueryShopGroupReq queryShopGroupReq, Callback<List<QueryShopGroupRes>> requestCallBack);

    void queryShopMallSuppliers(ShopMallInData data, Callback<List<QueryChainShopSupplierRes>> callback);

    /**
     * Mirrors setShopMallSupplierRelation for goods: both take a relation request and deliver an
     * untyped Object.
     */
    void setShopMallGoodsRelation(SetRelationShopMaillGoodsReq supplyReq, Callback<Object> callback);

    /**
     * The smart-order methods each take their own request model. Only the save delivers an Object,
     * while the suggestion and thousand-amount queries deliver typed Lists.
     */
    void saveFoodAdjust(AddOrUpdateFoodDdjustReq addOrUpdateFoodDdjustReq, Callback<Object> objectCallback);

    void suggestBillNumsByTemplates(SuggestBillNumsByTemplatesReq suggestBillNumsByTemplatesReq, Callback<List<SuggestBillNumsByTemplatesRes>> objectCallback);

    void queryThousandAmount(ThousandAmountReq thousandAmountReq, Callback<List<ThousandAmountRes>> objectCallback);

}
