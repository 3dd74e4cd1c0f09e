/*
 * Declares the HTTP contract the app uses to reach its back-end services, and Retrofit generates
 * the implementation at runtime. Annotations on each method give its verb, path, fixed headers and
 * how its arguments are encoded. Older calls send a caller-built OkHttp FormBody or RequestBody,
 * or separate @Field values. Newer calls pass a request bean as @Body, which the converter
 * registered on the Retrofit instance serializes. Most calls carry the session token in the
 * accessToken query parameter, and several create calls also take a traceID header. A Call does
 * nothing until execute or enqueue, an RxJava Observable sends when subscribed, and the declared
 * wrapper type (HttpResult, HttpPayoutResult, ShopResult, ShopResp or a bare bean) decides what
 * the reply is converted into.
 */
package com.pelvatix.supplychain.mendianbao.http;

import androidx.annotation.NonNull;

import com.pelvatix.supplychain.base.bean.DistributionPricesReq;
import com.pelvatix.supplychain.base.bean.DistributionPricesRes;
import com.pelvatix.supplychain.base.bean.PurchasePricesRes;
import com.pelvatix.supplychain.base.bean.PurchaseTemplateData;
import com.pelvatix.supplychain.base.bean.home.DurationResp;
import com.pelvatix.supplychain.base.bean.home.TurnOverRateReq;
import com.pelvatix.supplychain.base.bean.inventory.InventoryGoods;
import com.pelvatix.supplychain.base.bean.pay.BillPay;
import com.pelvatix.supplychain.base.bean.pay.MallPayWay;
import com.pelvatix.supplychain.base.bean.pay.MultiPayReq;
import com.pelvatix.supplychain.base.bean.pay.PayQueryRespV2;
import com.pelvatix.supplychain.base.bean.pay.PaymentReq;
import com.pelvatix.supplychain.base.bean.pay.PaymentRes;
import com.pelvatix.supplychain.base.greendao.SceneModel;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.model.HttpResult;
import com.pelvatix.supplychain.base.model.PurchaseBill;
import com.pelvatix.supplychain.base.model.ShopReq;
import com.pelvatix.supplychain.base.model.bill.PurchaseDetail;
import com.pelvatix.supplychain.base.model.demand.Demand;
import com.pelvatix.supplychain.base.model.goods.AddGoodsReq;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.base.model.goods.GoodsCategory;
import com.pelvatix.supplychain.base.model.goods.SearchGoodsOutData;
import com.pelvatix.supplychain.base.model.supply.DeliverBean;
import com.pelvatix.supplychain.base.model.supply.ShopSupply;
import com.pelvatix.supplychain.base.model.supply.SupplyReq;
import com.pelvatix.supplychain.base.model.template.ImgTemplateDetailRes;
import com.pelvatix.supplychain.base.model.template.PurchaseTemplate;
import com.pelvatix.supplychain.base.model.user.UserInfo;
import com.pelvatix.supplychain.base.model.user.UserOrg;
import com.pelvatix.supplychain.mendianbao.bean.evaluate.CheckResponseBean;
import com.pelvatix.supplychain.mendianbao.model.AccountPageInfoReq;
import com.pelvatix.supplychain.mendianbao.model.AchieveRateReportResp;
import com.pelvatix.supplychain.mendianbao.model.AddFoodResp;
import com.pelvatix.supplychain.mendianbao.model.AddSevent;
import com.pelvatix.supplychain.mendianbao.model.AddVoucherModel;
import com.pelvatix.supplychain.mendianbao.model.AreaInfoResp;
import com.pelvatix.supplychain.mendianbao.model.BalanceRecord;
import com.pelvatix.supplychain.mendianbao.model.BankAccountResp;
import com.pelvatix.supplychain.mendianbao.model.Bill;
import com.pelvatix.supplychain.mendianbao.model.BillAgentRes;
import com.pelvatix.supplychain.mendianbao.model.BillCheckOut;
import com.pelvatix.supplychain.mendianbao.model.BillCheckOutResult;
import com.pelvatix.supplychain.mendianbao.model.BillDetail;
import com.pelvatix.supplychain.mendianbao.model.BillReq;
import com.pelvatix.supplychain.mendianbao.model.BusinessDayEstimate;
import com.pelvatix.supplychain.mendianbao.model.BusinessDayEstimateAnalyze;
import com.pelvatix.supplychain.mendianbao.model.BusinessReportResult;
import com.pelvatix.supplychain.mendianbao.model.CancelFoodDetailListResp;
import com.pelvatix.supplychain.mendianbao.model.CancelFoodDetailResp;
import com.pelvatix.supplychain.mendianbao.model.CancelFoodResp;
import com.pelvatix.supplychain.mendianbao.model.CheckBill;
import com.pelvatix.supplychain.mendianbao.model.CheckBillRes;
import com.pelvatix.supplychain.mendianbao.model.CheckInVoucherReq;
import com.pelvatix.supplychain.mendianbao.model.CityInfoResp;
import com.pelvatix.supplychain.mendianbao.model.CrewSchedule;
import com.pelvatix.supplychain.mendianbao.model.CuisineInfoResp;
import com.pelvatix.supplychain.mendianbao.model.DepartmentQueryResp;
import com.pelvatix.supplychain.mendianbao.model.Dict;
import com.pelvatix.supplychain.mendianbao.model.EfficiencyReportResp;
import com.pelvatix.supplychain.mendianbao.model.FoodCategoryResp;
import com.pelvatix.supplychain.mendianbao.model.FoodEstimateTopNList;
import com.pelvatix.supplychain.mendianbao.model.FoodMenuPrinterBean;
import com.pelvatix.supplychain.mendianbao.model.FoodMenuResp;
import com.pelvatix.supplychain.mendianbao.model.FoodNoteBean;
import com.pelvatix.supplychain.mendianbao.model.FoodSaleDetailResp;
import com.pelvatix.supplychain.mendianbao.model.FoodSummaryResp;
import com.pelvatix.supplychain.mendianbao.model.GeneralParamResp;
import com.pelvatix.supplychain.mendianbao.model.GoodsUnitList;
import com.pelvatix.supplychain.mendianbao.model.HrCheckItem;
import com.pelvatix.supplychain.mendianbao.model.HrDict;
import com.pelvatix.supplychain.mendianbao.model.HrWorkDetail;
import com.pelvatix.supplychain.mendianbao.model.HrWorkHoliday;
import com.pelvatix.supplychain.mendianbao.model.HrWorkOrder;
import com.pelvatix.supplychain.mendianbao.model.HttpRecords;
import com.pelvatix.supplychain.mendianbao.model.ImageUploadResp;
import com.pelvatix.supplychain.mendianbao.model.IndexReportResp;
import com.pelvatix.supplychain.mendianbao.model.InventoryBill;
import com.pelvatix.supplychain.mendianbao.model.InventoryReq;
import com.pelvatix.supplychain.mendianbao.model.LastMonthBusinessResp;
import com.pelvatix.supplychain.mendianbao.model.MonthIndexResp;
import com.pelvatix.supplychain.mendianbao.model.NoticeMessage;
import com.pelvatix.supplychain.mendianbao.model.NoticeMsgReq;
import com.pelvatix.supplychain.mendianbao.model.OdrDcReportReq;
import com.pelvatix.supplychain.mendianbao.model.OdrDcReportResp;
import com.pelvatix.supplychain.mendianbao.model.OutInfo;
import com.pelvatix.supplychain.mendianbao.model.PrinterBean;
import com.pelvatix.supplychain.mendianbao.model.PurchaseAuditReq;
import com.pelvatix.supplychain.mendianbao.model.PurchaseCheckReq;
import com.pelvatix.supplychain.mendianbao.model.PurchaseCheckResp;
import com.pelvatix.supplychain.mendianbao.model.PurchasePricesReq;
import com.pelvatix.supplychain.mendianbao.model.QuerySevent;
import com.pelvatix.supplychain.mendianbao.model.Rate;
import com.pelvatix.supplychain.mendianbao.model.RealTimeStockReq;
import com.pelvatix.supplychain.mendianbao.model.RealTimeStockResp;
import com.pelvatix.supplychain.mendianbao.model.RechargeItem;
import com.pelvatix.supplychain.mendianbao.model.RedLineData;
import com.pelvatix.supplychain.mendianbao.model.RelationItem;
import com.pelvatix.supplychain.mendianbao.model.RlAddGoodsReq;
import com.pelvatix.supplychain.mendianbao.model.RlAddGoodsResp;
import com.pelvatix.supplychain.mendianbao.model.RlInvAddBalance;
import com.pelvatix.supplychain.mendianbao.model.ScheduleDetail;
import com.pelvatix.supplychain.mendianbao.model.ScheduleJob;
import com.pelvatix.supplychain.mendianbao.model.SetRelationShopMaillSupplierReq;
import com.pelvatix.supplychain.mendianbao.model.ShopBusinessDetailResp;
import com.pelvatix.supplychain.mendianbao.model.ShopBusinessResp;
import com.pelvatix.supplychain.mendianbao.model.ShopCheckIn;
import com.pelvatix.supplychain.mendianbao.model.ShopCheckInEditReq;
import com.pelvatix.supplychain.mendianbao.model.ShopInfoResp;
import com.pelvatix.supplychain.mendianbao.model.ShopResult;
import com.pelvatix.supplychain.mendianbao.model.SubjectQueryResp;
import com.pelvatix.supplychain.mendianbao.model.SupplyRecords;
import com.pelvatix.supplychain.mendianbao.model.TaskReq;
import com.pelvatix.supplychain.mendianbao.model.Template;
import com.pelvatix.supplychain.mendianbao.model.TemplateDeliveryReq;
import com.pelvatix.supplychain.mendianbao.model.TemplateGoodsReq;
import com.pelvatix.supplychain.mendianbao.model.TopNReq;
import com.pelvatix.supplychain.mendianbao.model.TopNResult;
import com.pelvatix.supplychain.mendianbao.model.UpdateParamsReq;
import com.pelvatix.supplychain.mendianbao.model.VoucherItemDetail;
import com.pelvatix.supplychain.mendianbao.model.VoucherListReq;
import com.pelvatix.supplychain.mendianbao.model.VoucherPrice;
import com.pelvatix.supplychain.mendianbao.model.VoucherPriceListBean;
import com.pelvatix.supplychain.mendianbao.model.XinZhiResult;
import com.pelvatix.supplychain.mendianbao.model.delivery.AddDeliveryModel;
import com.pelvatix.supplychain.mendianbao.model.delivery.DeliveryOrder;
import com.pelvatix.supplychain.mendianbao.model.delivery.DeliveryOrderList;
import com.pelvatix.supplychain.mendianbao.model.distribution.BillBoardDetail;
import com.pelvatix.supplychain.mendianbao.model.distribution.ChangeSupplierReq;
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
import com.pelvatix.supplychain.mendianbao.model.emp.EmpRight;
import com.pelvatix.supplychain.mendianbao.model.emp.EmpRole;
import com.pelvatix.supplychain.mendianbao.model.emp.EmpSubject;
import com.pelvatix.supplychain.mendianbao.model.emp.EmployeeRes;
import com.pelvatix.supplychain.mendianbao.model.foodestimate.FoodEstimateAnalyzeModel;
import com.pelvatix.supplychain.mendianbao.model.foodestimate.FoodEstimateModel;
import com.pelvatix.supplychain.mendianbao.model.inspection.InspectionInData;
import com.pelvatix.supplychain.mendianbao.model.outBound.OutBoundDate;
import com.pelvatix.supplychain.mendianbao.model.outBound.OutBoundList;
import com.pelvatix.supplychain.mendianbao.model.outBound.OutBoundLog;
import com.pelvatix.supplychain.mendianbao.model.pay.AddCardBankInfo;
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
import com.pelvatix.supplychain.mendianbao.model.purchase.PurchaseReq;
import com.pelvatix.supplychain.mendianbao.model.scrap.InsertDictionaryReq;
import com.pelvatix.supplychain.mendianbao.model.scrap.LoadSaveOrAuditReq;
import com.pelvatix.supplychain.mendianbao.model.scrap.QueryDictionaryReq;
import com.pelvatix.supplychain.mendianbao.model.scrap.QueryDictionaryRes;
import com.pelvatix.supplychain.mendianbao.model.scrap.ScrapQueryListReq;
import com.pelvatix.supplychain.mendianbao.model.scrap.ScrapQueryListRes;
import com.pelvatix.supplychain.mendianbao.model.shopcenter.ShopResp;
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
import com.pelvatix.supplychain.mendianbao.model.smartorder.EstimateAddDepartmentBillReq;
import com.pelvatix.supplychain.mendianbao.model.smartorder.SuggestBillNumsByTemplatesReq;
import com.pelvatix.supplychain.mendianbao.model.smartorder.SuggestBillNumsByTemplatesRes;
import com.pelvatix.supplychain.mendianbao.model.smartorder.ThousandAmountReq;
import com.pelvatix.supplychain.mendianbao.model.smartorder.ThousandAmountRes;
import com.pelvatix.supplychain.mendianbao.model.tms.CarListReq;
import com.pelvatix.supplychain.mendianbao.model.tms.CarListRes;
import com.pelvatix.supplychain.mendianbao.model.tms.CarLocationReq;
import com.pelvatix.supplychain.mendianbao.model.tms.CarLocationRes;
import com.pelvatix.supplychain.mendianbao.model.tms.CarrierCompanyReq;
import com.pelvatix.supplychain.mendianbao.model.tms.CarrierCompanyRes;
import com.pelvatix.supplychain.mendianbao.model.tms.CommitShipOrderReq;
import com.pelvatix.supplychain.mendianbao.model.tms.ConfirmChangeDriverReq;
import com.pelvatix.supplychain.mendianbao.model.tms.DeleteDeliveryOrderReq;
import com.pelvatix.supplychain.mendianbao.model.tms.DeliveryOrderListReq;
import com.pelvatix.supplychain.mendianbao.model.tms.DeliveryOrderListRes;
import com.pelvatix.supplychain.mendianbao.model.tms.DeliveryOrderReq;
import com.pelvatix.supplychain.mendianbao.model.tms.DemandPackageNumReq;
import com.pelvatix.supplychain.mendianbao.model.tms.DemandPackageNumRes;
import com.pelvatix.supplychain.mendianbao.model.tms.DriverListReq;
import com.pelvatix.supplychain.mendianbao.model.tms.HouseAndShopReq;
import com.pelvatix.supplychain.mendianbao.model.tms.RerturnHouseConfirmReq;
import com.pelvatix.supplychain.mendianbao.model.tms.ReturnHouseDetailRes;
import com.pelvatix.supplychain.mendianbao.model.tms.ReturnHouseOrderListReq;
import com.pelvatix.supplychain.mendianbao.model.tms.ReturnHouseOrderListRes;
import com.pelvatix.supplychain.mendianbao.model.tms.ReturnHouseSignAllReq;
import com.pelvatix.supplychain.mendianbao.model.tms.ShipOrderDetailReq;
import com.pelvatix.supplychain.mendianbao.model.tms.ShipOrderDetailRes;
import com.pelvatix.supplychain.mendianbao.model.tms.ShipOrderListReq;
import com.pelvatix.supplychain.mendianbao.model.tms.ShipOrderListRes;
import com.pelvatix.supplychain.mendianbao.model.tms.ShopSignDetailReq;
import com.pelvatix.supplychain.mendianbao.model.tms.ShopSignDetailRes;
import com.pelvatix.supplychain.mendianbao.model.tms.TaskForBackSignRes;
import com.pelvatix.supplychain.mendianbao.model.tms.TaskForShipOrderRes;
import com.pelvatix.supplychain.mendianbao.model.tms.TmsBackSignDetailReq;
import com.pelvatix.supplychain.mendianbao.model.tms.TmsBackSignDetailRes;
import com.pelvatix.supplychain.mendianbao.model.tms.TmsCar;
import com.pelvatix.supplychain.mendianbao.model.tms.TmsCarDetailReq;
import com.pelvatix.supplychain.mendianbao.model.tms.TmsCarLabelReq;
import com.pelvatix.supplychain.mendianbao.model.tms.TmsCarLabelRes;
import com.pelvatix.supplychain.mendianbao.model.tms.TmsCarListReq;
import com.pelvatix.supplychain.mendianbao.model.tms.TmsCarStatusReq;
import com.pelvatix.supplychain.mendianbao.model.tms.TmsConfirmBackSignReq;
import com.pelvatix.supplychain.mendianbao.model.tms.TmsDriverListReq;
import com.pelvatix.supplychain.mendianbao.model.tms.TmsDriverListRes;
import com.pelvatix.supplychain.mendianbao.model.tms.TmsDriverReq;
import com.pelvatix.supplychain.mendianbao.model.tms.TmsDriverRes;
import com.pelvatix.supplychain.mendianbao.model.tms.TmsDriverStatusReq;
import com.pelvatix.supplychain.mendianbao.model.tms.TmsHouse;
import com.pelvatix.supplychain.mendianbao.model.tms.TmsInsertCarReq;
import com.pelvatix.supplychain.mendianbao.model.tms.TmsLineReq;
import com.pelvatix.supplychain.mendianbao.model.tms.TmsLineRes;
import com.pelvatix.supplychain.mendianbao.model.tms.TmsPackageRes;
import com.pelvatix.supplychain.mendianbao.model.tms.TmsReturnHouseSignReq;
import com.pelvatix.supplychain.mendianbao.model.tms.TmsReturnHouseSignRes;
import com.pelvatix.supplychain.mendianbao.model.tms.TmsShopSignListReq;
import com.pelvatix.supplychain.mendianbao.model.tms.TmsShopSignReq;
import com.pelvatix.supplychain.mendianbao.model.tms.TmsShopSignRes;
import com.pelvatix.supplychain.mendianbao.model.tms.TmsUpdateDriverPwdReq;
import com.pelvatix.supplychain.mendianbao.model.tms.TransDriverReq;
import com.pelvatix.supplychain.mendianbao.model.tms.TransPackageItem;
import com.pelvatix.supplychain.mendianbao.model.tms.TransTaskDetailRes;
import com.pelvatix.supplychain.mendianbao.model.voucher.GetCostPriceReq;
import com.pelvatix.supplychain.mendianbao.model.voucher.GetCostPriceRes;
import com.pelvatix.supplychain.mendianbao.model.voucher.QueryAllShopStallReq;
import com.pelvatix.supplychain.mendianbao.model.voucher.QueryDurationReq;
import com.pelvatix.supplychain.mendianbao.model.voucher.QueryDurationRes;
import com.pelvatix.supplychain.mendianbao.model.voucher.SplitCheckBean;
import com.pelvatix.supplychain.mendianbao.model.voucher.SplitCheckResp;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Retrofit builds one proxy for this interface and parses each method's annotations on first use,
 * unless eager validation is turned on, so a bad annotation here only fails when that method is
 * first called. Overloads such as the two checkPurchaseBill methods work because Retrofit resolves
 * methods one by one, not by name.
 */
public interface APIService {

    /**
     * 获取营业报表
     */
    @Headers("Origin: *")
    @POST("/boss/foodSummary")
    Call<BusinessReportResult<FoodSummaryResp>> getFoodSummary(@Body @NonNull FormBody body,
                                                               @Query("accessToken") String accessToken);

    /**
     * 菜品销售详情
     */

    @Headers("Origin: *")
    @POST("/boss/foodDetail")
    Call<BusinessReportResult<FoodSaleDetailResp>> getFoodDetail(@Body @NonNull FormBody body,
                                                                 @Query("accessToken") String accessToken);

    /**
     * 获取基础分析
     */
    @Headers("Origin: *")
    @POST("/bizapi/getShopBussiness.svc")
    Call<HttpResult<HttpRecords<ShopBusinessResp>>> getShopBusiness(@Body @NonNull FormBody body,
                                                                    @Query("accessToken") String accessToken);

    /**
     * 获取基础详细分析
     */
    @Headers("Origin: *")
    @POST("/bizapi/getShopBussinessDetail.svc")
    Call<HttpResult<ShopBusinessDetailResp>> getShopBusinessDetail(@Body @NonNull FormBody body,
                                                                   @Query("accessToken") String accessToken);

    /**
     * 服务功能开通
     */
    @Headers("Origin: *")
    @POST("/bizapi/controlServiceFeatures.svc")
    Call<HttpResult<ShopBusinessResp>> controlServiceFeatures(@Body @NonNull FormBody body,
                                                              @Query("accessToken") String accessToken);
    //==================显示管理相关==========================
    @Headers("Origin: *")
    @POST("/shopapi/queryCuisine.svc")
    Call<ShopResult<CuisineInfoResp>> queryCuisine(@Body @NonNull FormBody body,
                                                   @Query("accessToken") String accessToken);

    /**
     * Follows the same pattern as queryCuisine: the caller fills the FormBody with the query
     * fields and the token goes on the URL. The reply is read as a ShopResult, a different
     * envelope from the HttpResult used by most later calls.
     */
    @Headers("Origin: *")
    @POST("/shopapi/queryCity.svc")
    Call<ShopResult<CityInfoResp>> queryCity(@Body @NonNull FormBody body,
                                             @Query("accessToken") String accessToken);

    /**
     * Works like queryCity but returns AreaInfoResp rows. Whatever city key it needs travels in
     * the caller's FormBody, since the method declares no parameter of its own.
     */
    @Headers("Origin: *")
    @POST("/shopapi/queryCityArea.svc")
    Call<ShopResult<AreaInfoResp>> queryCityArea(@Body @NonNull FormBody body,
                                                 @Query("accessToken") String accessToken);

    /**
     * Reads shop details into ShopInfoResp. Because the body is a FormBody, every field is
     * form-encoded and the media type comes from OkHttp's FormBody.
     */
    @Headers("Origin: *")
    @POST("/shopapi/queryShop.svc")
    Call<ShopResult<ShopInfoResp>> queryShopInfo(@Body @NonNull FormBody body,
                                                 @Query("accessToken") String accessToken);

    /**
     * Unlike the queries around it, this takes any RequestBody, so the caller fixes the media type
     * (form or JSON) when building the body. The data part of the ShopResult is left untyped, and
     * callers can only inspect status fields.
     */
    @Headers("Origin: *")
    @POST("/shop/updateShopBaseInfo.ajax")
    Call<ShopResult<Object>> updateShopInfo(@Body @NonNull RequestBody body,
                                            @Query("accessToken") String accessToken);

    /**
     * Sits under /shopapi/ like its neighbours but is read as HttpResult rather than ShopResult.
     * Code that handles the results must not assume one envelope per path prefix.
     */
    @Headers("Origin: *")
    @POST("/shopapi/queryShopDepartment.svc")
    Call<HttpResult<DepartmentQueryResp>> queryShopDepartment(@Body @NonNull FormBody body,
                                                              @Query("accessToken") String accessToken);

    //========================菜品类别管理接口============================================
    @Headers("Origin: *")
    @POST("/shopapi/queryShopFoodClass.svc")
    Call<HttpResult<HttpRecords<FoodCategoryResp>>> queryShopFoodClass(@Body @NonNull FormBody body,
                                                                       @Query("accessToken") String accessToken);

    /**
     * Add and update take a generic RequestBody, while delete and the active toggle below take a
     * FormBody. Callers must build the body type each method expects, or the call will not
     * compile.
     */
    @Headers("Origin: *")
    @POST("/shopapi/addShopFoodCategory.svc")
    Call<HttpResult<Object>> addShopFoodCategory(@Body @NonNull RequestBody body,
                                                 @Query("accessToken") String accessToken);

    /**
     * Paired with addShopFoodCategory. Both use the same envelope with an untyped data part, so
     * success is judged from the HttpResult status only.
     */
    @Headers("Origin: *")
    @POST("/shopapi/updateShopFoodCategory.svc")
    Call<HttpResult<Object>> updateShopFoodCategory(@Body @NonNull RequestBody body,
                                                    @Query("accessToken") String accessToken);

    /**
     * The category to delete is named inside the FormBody. The method adds nothing but the token,
     * so a body with no key fields is still sent.
     */
    @Headers("Origin: *")
    @POST("/shopapi/delShopFoodCategory.svc")
    Call<HttpResult<Object>> deleteShopFoodCategory(@Body @NonNull FormBody body,
                                                    @Query("accessToken") String accessToken);

    /**
     * Toggles a category through fields in the FormBody. The result carries no data beyond its
     * status.
     */
    @Headers("Origin: *")
    @POST("/shopapi/isActiveShopFoodCategory.svc")
    Call<HttpResult<Object>> setShopFoodCategoryActive(@Body @NonNull FormBody body,
                                                       @Query("accessToken") String accessToken);

    //=============================菜品管理接口======================================
    @Headers("Origin: *")
    @POST(" /shopapi/queryShopFoodInfoList.svc")
    Call<HttpResult<HttpRecords<AddFoodResp>>> queryShopFoodInfoList(@Body @NonNull FormBody body,
                                                                     @Query("accessToken") String accessToken);

    /**
     * Hits the same endpoint as queryShopFoodInfoList with the same body type, and differs only in
     * declared response. The same JSON reply is converted into FoodMenuResp rows here and
     * AddFoodResp rows there, so callers choose by the bean they want to fill.
     */
    @Headers("Origin: *")
    @POST(" /shopapi/queryShopFoodInfoList.svc")
    Call<HttpResult<HttpRecords<FoodMenuResp>>> queryShopFoodMenu(@Body @NonNull FormBody body,
                                                                  @Query("accessToken") String accessToken);

    /**
     * Returns the created food as AddFoodResp, unlike updateShopFood, which returns an untyped
     * result. Callers that need server-assigned fields of the new food take them from this reply.
     */
    @Headers("Origin: *")
    @POST("/shopapi/addShopFood.svc")
    Call<HttpResult<AddFoodResp>> addShopFood(@Body @NonNull RequestBody body,
                                              @Query("accessToken") String accessToken);

    /**
     * Accepts any RequestBody, so the caller sets its media type. The reply only carries status.
     */
    @Headers("Origin: *")
    @POST("/shopapi/updateShopFood.svc")
    Call<HttpResult<Object>> updateShopFood(@Body @NonNull RequestBody body,
                                            @Query("accessToken") String accessToken);

    /**
     * Deletion goes through a FormBody, while add and update above use RequestBody. Keep that
     * split in mind when changing the body-building helpers.
     */
    @Headers("Origin: *")
    @POST("/shopapi/delShopFood.svc")
    Call<HttpResult<Object>> deleteShopFood(@Body @NonNull FormBody body,
                                            @Query("accessToken") String accessToken);

    /**
     * Three methods post to /food/json/sendFood with the same argument types. The reply is
     * converted into whichever of CancelFoodResp, CancelFoodDetailListResp or CancelFoodDetailResp
     * the chosen method declares. The caller must pick the method whose type matches the form
     * fields it sends.
     */
    @Headers("Origin: *")
    @POST("/food/json/sendFood")
    Call<HttpResult<CancelFoodResp>> sendFood(@Body @NonNull FormBody body,
                                              @Query("accessToken") String accessToken);

    /**
     * Same endpoint as sendFood. Only the declared response bean differs, here a detail list.
     */
    @Headers("Origin: *")
    @POST("/food/json/sendFood")
    Call<HttpResult<CancelFoodDetailListResp>> sendFoodDetailList(@Body @NonNull FormBody body,
                                                                  @Query("accessToken") String accessToken);

    /**
     * Third variant on /food/json/sendFood, read as a single CancelFoodDetailResp. The request
     * body alone separates it from the other two calls.
     */
    @Headers("Origin: *")
    @POST("/food/json/sendFood")
    Call<HttpResult<CancelFoodDetailResp>> sendFoodDetail(@Body @NonNull FormBody body,
                                                          @Query("accessToken") String accessToken);

    /**
     * Mirrors the sendFood trio: three methods share /food/json/cancelFood and differ only in the
     * bean the reply is converted into.
     */
    @Headers("Origin: *")
    @POST("/food/json/cancelFood")
    Call<HttpResult<CancelFoodResp>> cancelFood(@Body @NonNull FormBody body,
                                                @Query("accessToken") String accessToken);

    /**
     * cancelFood variant whose reply is read as CancelFoodDetailListResp.
     */
    @Headers("Origin: *")
    @POST("/food/json/cancelFood")
    Call<HttpResult<CancelFoodDetailListResp>> cancelFoodDetailList(@Body @NonNull FormBody body,
                                                                    @Query("accessToken") String accessToken);

    /**
     * cancelFood variant whose reply is read as a single CancelFoodDetailResp.
     */
    @Headers("Origin: *")
    @POST("/food/json/cancelFood")
    Call<HttpResult<CancelFoodDetailResp>> cancelFoodDetail(@Body @NonNull FormBody body,
                                                            @Query("accessToken") String accessToken);

    //======================门店自定义参数设置======================
    @Headers("Origin: *")
    @POST("/shopapi/queryGeneralParameters.svc")
    Call<HttpResult<GeneralParamResp>> queryGeneralParameters(@Body @NonNull FormBody body,
                                                              @Query("accessToken") String accessToken);

    /**
     * Writes the parameters the caller puts in the FormBody. Its query counterpart above returns
     * GeneralParamResp, which callers can use to rebuild the form for a round trip.
     */
    @Headers("Origin: *")
    @POST("/shopapi/updateGeneralParameters.svc")
    Call<HttpResult<Object>> updateGeneralParameters(@Body @NonNull FormBody body,
                                                     @Query("accessToken") String accessToken);

    //======================获取经营推理列表======================
    @Headers("Origin: *")
    @POST("/business/getBusinessEstimate.svc")
    Call<HttpPayoutResult<BusinessDayEstimate>> getBusinessEstimate(@Body @NonNull FormBody body,
                                                                    @Query("accessToken") String accessToken);


    //======================营收分析探索======================
    //--------------------菜品推理时，获取营业推理数据--------------------
    @Headers("Origin: *")
    @POST("/business/getBusinessEstimateAnalyze.svc")
    Call<HttpPayoutResult<BusinessDayEstimateAnalyze>> queryBusinessEstimateAnalyze(@Body @NonNull FormBody body,
                                                                                    @Query("accessToken") String accessToken);

    //--------------------获取营收分析推理-- -------------------
    @POST("/business/getFoodEstimateTopN.svc")
    Call<HttpPayoutResult<FoodEstimateTopNList>> getFoodEstimateTopN(@Body @NonNull FormBody body,
                                                                     @Query("accessToken") String accessToken);

    //--------------------获取营收分析推理详情--------------------
    @POST("/business/getFoodEstimate.svc")
    Call<HttpPayoutResult<FoodEstimateModel>> getFoodEstimate(@Body @NonNull FormBody body,
                                                              @Query("accessToken") String accessToken);

    //--------------------保存菜品推理调整-------------------------
    @POST("/business/foodDdjust/addOrUpdate.svc")
    Call<HttpPayoutResult<Object>> addOrUpdateFoodDdjust(@Body @NonNull FormBody body,
                                                         @Query("accessToken") String accessToken);

    //--------------------获取推理分析模板列表----------------------
    @POST("/business/getFoodEstimateAnalyze.svc")
    Call<HttpPayoutResult<FoodEstimateAnalyzeModel>> getFoodEstimateAnalyze(@Body @NonNull FormBody body,
                                                                            @Query("accessToken") String accessToken);

    //--------------------保存营收推理调整-----------------------
    @Headers("Origin: *")
    @POST("/business/estimateDdjust/addOrUpdate.svc")
    Call<HttpPayoutResult<Object>> addOrUpdateEstimateDdjust(@Body @NonNull FormBody body,
                                                             @Query("accessToken") String accessToken);

    /**
     * Lives under /business/ like the estimate calls above, but is read as HttpResult rather than
     * HttpPayoutResult. The two envelopes are separate classes and are not interchangeable.
     */
    @Headers("Origin: *")
    @POST("/business/monthIndex/save.svc")
    Call<HttpResult<Object>> saveMonthIndex(@Body @NonNull FormBody body,
                                            @Query("accessToken") String accessToken);

    /**
     * Reads the saved month index for a shop into MonthIndexResp. The shop key is carried inside
     * the FormBody.
     */
    @Headers("Origin: *")
    @POST("/business/monthIndex/getByShop.svc")
    Call<HttpResult<MonthIndexResp>> queryMonthIndexByShop(@Body @NonNull FormBody body,
                                                           @Query("accessToken") String accessToken);

    //======================班次设置相关=========================
    @POST("/hr/job/query.htm")
    Call<HttpResult<HttpRecords<ScheduleJob>>> queryScheduleJobs(@Body @NonNull FormBody body,
                                                                 @Query("accessToken") String accessToken);

    //======================员工设置相关=========================
    @Headers({"Origin: *"
            , "Content-Type:application/x-www-form-urlencoded;charset=utf-8"})
    @POST("/empapi/empInsert.svc")
    Observable<ShopResp<Object>> insertEmp(@Body @NonNull RequestBody body);

    /**
     * Like insertEmp, the fixed Content-Type replaces whatever media type the passed RequestBody
     * carries. Any body is therefore sent as form-encoded text. Being an Observable, nothing goes
     * out until a subscriber attaches, and no accessToken parameter is added.
     */
    @Headers({"Origin: *"
            , "Content-Type:application/x-www-form-urlencoded;charset=utf-8"})
    @POST("/empapi/empUpdate.svc")
    Observable<ShopResp<Object>> updateEmp(@Body @NonNull RequestBody body);

    @Headers("Origin: *")
    @FormUrlEncoded
    @POST("/empapi/empDelete.svc")
    Observable<ShopResp<Object>> deleteEmp(@Field("groupID") long groupID,
                                           @Field("empKey") String empKey,
                                           @Field("shopID") String shopID);

    /**
     * The four fields are URL-encoded into the form body. shopID is a primitive long here, so it
     * can never be omitted the way a null String can.
     */
    @Headers("Origin: *")
    @FormUrlEncoded
    @POST("/empapi/resetEmpPWD.svc")
    Observable<ShopResp<Object>> resetEmpPassword(@Field("groupID") long groupID,
                                                  @Field("empKey") String empKey,
                                                  @Field("shopID") long shopID,
                                                  @Field("empPWD") String empPWD);

    /**
     * accountStatus is passed through as text. The method does not restrict its values, so the
     * caller must send one the server accepts.
     */
    @Headers("Origin: *")
    @FormUrlEncoded
    @POST("/empapi/updateEmpAccountStatus.svc")
    Observable<ShopResp<Object>> updateEmpAccountStatus(@Field("groupID") long groupID,
                                                        @Field("accountStatus") String accountStatus,
                                                        @Field("empKey") String empKey,
                                                        @Field("shopID") String shopID);

    /**
     * isActive is an int form field, sent as its decimal text, for example isActive=1.
     */
    @Headers("Origin: *")
    @FormUrlEncoded
    @POST("/empapi/queryRole.svc")
    Observable<ShopResp<EmpRole>> queryRoles(@Field("groupID") @NonNull long groupID,
                                             @Field("isActive") @NonNull int isActive);

    /**
     * Reads the rights attached to one role. roleID is a String, so a null value drops the field
     * from the form.
     */
    @Headers("Origin: *")
    @FormUrlEncoded
    @POST("/empapi/queryRight.svc")
    Observable<ShopResp<EmpRight>> queryRights(@Field("groupID") @NonNull long groupID,
                                               @Field("roleID") @NonNull String roleID);

    @Headers({"Origin: *"
            , "Content-Type:application/x-www-form-urlencoded;charset=utf-8"})
    @FormUrlEncoded
    @POST("/empapi/setEmpRight.svc")
    Observable<ShopResp<Object>> setEmpRights(@Field("groupID") @NonNull long groupID,
                                              @Field("shopID") @NonNull String shopID,
                                              @Field("empKey") @NonNull String empKey,
                                              @Field("roleIDLst") @NonNull String roleIDLst,
                                              @Field("roleNameLst") @NonNull String roleNameLst,
                                              @Field("rightIDLst") @NonNull String rightIDLst,
                                              @Field("notRightLst") @NonNull String notRightLst);

    /**
     * Both keys are longs here, so the form always carries groupID and shopID even when they are
     * zero.
     */
    @Headers("Origin: *")
    @FormUrlEncoded
    @POST("/shopapi/shopSubjectQuery.svc")
    Observable<ShopResp<EmpSubject>> queryShopSubjects(@Field("groupID") @NonNull long groupID,
                                                       @Field("shopID") @NonNull long shopID);

    /**
     * Same two-field form as queryShopSubjects, read into ShopResp<EmployeeRes>.
     */
    @Headers("Origin: *")
    @FormUrlEncoded
    @POST("/empapi/getShopCheckoutByEmployees.svc")
    Observable<ShopResp<EmployeeRes>> queryShopEmployees(@Field("groupID") @NonNull long groupID,
                                                         @Field("shopID") @NonNull long shopID);

    /**
     * Field order follows the parameters, so the form is shopID=...&groupID=... here. The server
     * should not depend on that order, but the order is fixed by this declaration.
     */
    @Headers({"Origin: *"
            , "Content-Type:application/x-www-form-urlencoded; charset=UTF-8"})
    @FormUrlEncoded
    @POST("/deptapi/queryKitchenPrinterList.svc")
    Observable<ShopResp<FoodMenuPrinterBean>> queryKitchenPrinters(@Field("shopID") @NonNull long shopID,
                                                                   @Field("groupID") @NonNull long groupID);

    /**
     * Same two-field form as queryKitchenPrinters, but the reply is read into PrinterBean rather
     * than FoodMenuPrinterBean.
     */
    @Headers({"Origin: *"
            , "Content-Type:application/x-www-form-urlencoded; charset=UTF-8"})
    @FormUrlEncoded
    @POST("/deptapi/querySaasPrinter.svc")
    Observable<ShopResp<PrinterBean>> querySaasPrinter(@Field("shopID") @NonNull long shopID,
                                                       @Field("groupID") @NonNull long groupID);

    /**
     * Adds itemID to the two keys used by querySaasPrinter. Unlike the other printer writes, the
     * reply is declared as ShopResp<PrinterBean>, not an untyped result.
     */
    @Headers({"Origin: *"
            , "Content-Type:application/x-www-form-urlencoded; charset=UTF-8"})
    @FormUrlEncoded
    @POST("/deptapi/deleteSaasPrinter.svc")
    Observable<ShopResp<PrinterBean>> deleteSaasPrinter(@Field("shopID") @NonNull long shopID,
                                                        @Field("groupID") @NonNull long groupID,
                                                        @Field("itemID") @NonNull String itemID);

    @Headers({"Origin: *"
            , "Content-Type:application/x-www-form-urlencoded; charset=UTF-8"})
    @POST("/deptapi/insertSaasPrinter.svc")
    Observable<ShopResp<Object>> insertSaasPrinter(@Body @NonNull FormBody body);

    /**
     * Built like insertSaasPrinter; the caller's FormBody must carry the printer's identifying
     * field along with the changed values.
     */
    @Headers({"Origin: *"
            , "Content-Type:application/x-www-form-urlencoded; charset=UTF-8"})
    @POST("/deptapi/updateSaasPrinter.svc")
    Observable<ShopResp<Object>> updateSaasPrinter(@Body @NonNull FormBody body);

    /**
     * Same prebuilt-FormBody pattern as the other printer writes; the reply carries no typed data.
     */
    @Headers({"Origin: *"
            , "Content-Type:application/x-www-form-urlencoded; charset=UTF-8"})
    @POST("/deptapi/setKitchenPrinter.svc")
    Observable<ShopResp<Object>> setKitchenPrinter(@Body @NonNull FormBody body);

    /**
     * Name check before saving a printer; the ShopResp data is untyped, so the result must be read
     * from its status fields.
     */
    @Headers({"Origin: *"
            , "Content-Type:application/x-www-form-urlencoded; charset=UTF-8"})
    @POST("/deptapi/checkPrinterNameExist.svc")
    Observable<ShopResp<Object>> checkPrinterNameExist(@Body @NonNull FormBody body);

    /**
     * Unlike the neighbouring printer calls, this returns a Call wrapped in HttpPayoutResult and
     * sends the token as the accessToken query parameter. It runs when the caller executes or
     * enqueues it.
     */
    @Headers({"Origin: *"
            , "Content-Type:application/x-www-form-urlencoded; charset=UTF-8"})
    @POST("/business/payOut/addPayOut.svc")
    Call<HttpPayoutResult<Object>> addPayOut(@Body @NonNull FormBody body, @Query("accessToken") String accessToken);

    /**
     * 收支规划 - 附加数据
     *
     * @param accessToken token
     * @return body
     */
    @FormUrlEncoded
    @Headers({"Origin: *"
            , "Content-Type:application/x-www-form-urlencoded; charset=UTF-8"})
    @POST(" /business/dict/getDict.svc")
    Call<HttpPayoutResult<DictListBean>> queryDictList(@Field("groupID") @NonNull long groupID,
                                                       @Field("dictType") @NonNull String dictType,
                                                       @Query("accessToken") String accessToken);

    /**
     * Writes a dictionary entry through a caller-built FormBody. The listed Content-Type replaces
     * the FormBody's media type, which is already form-encoded.
     */
    @Headers({"Origin: *"
            , "Content-Type:application/x-www-form-urlencoded; charset=UTF-8"})
    @POST("/business/dict/addDict.svc")
    Call<HttpPayoutResult<Object>> addDict(@Body @NonNull FormBody body, @Query("accessToken") String accessToken);

    /**
     * 高级统计 - 收入占比
     *
     * @param xtoken token
     * @return body
     */
    @POST("/esReport/homePageData/getDurationByDemandID")
    Call<HttpResult<DurationResp>> queryDurationByDemand(@Body @NonNull TurnOverRateReq body, @Query("accessToken") String
            xtoken);

    /**
     * 高级统计 - 收支规划/日
     *
     * @return body
     */
    @Headers({"Origin: *"
            , "Content-Type:application/x-www-form-urlencoded; charset=UTF-8"})
    @POST(" /business/payOut/getPayOutByDay.svc")
    Call<HttpPayoutResult<PayOutByDayBean>> queryDailyPayOut(@Body @NonNull FormBody body, @Query("accessToken") String
            xtoken);

    /**
     * 高级统计 - 收支规划/月
     *
     * @param body        请求
     * @param accessToken token
     * @return body
     */
    @Headers({"Origin: *"
            , "Content-Type:application/x-www-form-urlencoded; charset=UTF-8"})
    @POST(" /business/payOut/getPayOutByMonth.svc")
    Call<HttpPayoutResult<PayOutByMonthBean>> getPayOutByMonth(@Body @NonNull FormBody body, @Query("accessToken") String accessToken);

    /**
     * 高级统计 - 收支汇总
     */
    @Headers({"Origin: *"
            , "Content-Type:application/x-www-form-urlencoded; charset=UTF-8"})
    @POST("/business/payOut/getPayOutSummary.svc")
    Call<HttpPayoutResult<Object>> queryPayOutSummary(@Body @NonNull FormBody body, @Query("accessToken") String accessToken);

    /**
     * From here most bodies are beans rather than form bodies, so the registered converter decides
     * the wire format. This call keeps the Origin header used by the older form calls.
     */
    @Headers("Origin: *")
    @POST("/stocks/payment/v2/orderQuery")
    Call<HttpResult<PayQueryRespV2>> queryPaymentOrder(@Body @NonNull BillPay body, @Query("accessToken") String xtoken);

    /**
     * Posts a MultiPayReq bean to a v3 path and reads back a PaymentRes.
     */
    @POST("/bill/billPay/v3/addBillPayRecorder")
    Call<HttpResult<PaymentRes>> addBillPayRecord(@Body @NonNull MultiPayReq body, @Query("accessToken") String xtoken);

    /**
     * PaymentReq is shared with the two record queries, queryVoucherOutInfo and
     * queryTransactionRecords. A field set for one of them is serialized for all, unless the
     * converter drops null fields.
     */
    @POST("/stocks/payment/addPayment")
    Call<HttpResult<Object>> addPayment(@Body @NonNull PaymentReq body, @Query("accessToken") String xtoken);

    /**
     * Returns a page of RechargeItem rows inside HttpRecords; paging fields, if any, travel in the
     * PaymentReq.
     */
    @POST("/stocks/payment/queryPaymentRecord")
    Call<HttpResult<HttpRecords<RechargeItem>>> queryPaymentRecords(@Body @NonNull PaymentReq body, @Query("accessToken") String xtoken);

    /**
     * Same request bean as queryPaymentRecords, read into RelationItem rows.
     */
    @POST("/stocks/payment/queryPaymentRelation")
    Call<HttpResult<HttpRecords<RelationItem>>> queryPaymentRelations(@Body @NonNull PaymentReq body, @Query("accessToken") String xtoken);

    /**
     * Reuses PaymentReq for a voucher endpoint and returns a single OutInfo rather than a record
     * list.
     */
    @POST("/stocks/voucher/queryOutInfo")
    Call<HttpResult<OutInfo>> queryVoucherOutInfo(@Body @NonNull PaymentReq body, @Query("accessToken") String xtoken);

    /**
     * BaseReq is generic; here both its type arguments are String and Object, so the values in the
     * body are left untyped for the converter.
     */
    @POST("/purchaseBill/getShopMallPayWays")
    Call<HttpResult<HttpRecords<MallPayWay>>> getShopMallPayWays(@Body @NonNull BaseReq<String, Object> body, @Query("accessToken") String xtoken);

    /**
     * This path has no leading slash, so it resolves against the base URL's path, while slash-led
     * paths resolve from the host root. The two forms only agree when the base URL has no path
     * segment.
     */
    @POST("purchaseBillCheckIn/queryPurchaseBillCheckInList")
    Call<HttpResult<PurchaseCheckResp>> queryPurchaseCheckInList(@Body @NonNull PurchaseBill body, @Query("accessToken") String xtoken);

    /**
     * Takes a ShopReq listing shops and returns Demand rows in HttpRecords.
     */
    @POST("/basic/organization/queryMultipeAllShopAndDemand")
    Call<HttpResult<HttpRecords<Demand>>> queryDemandsByShops(@Body @NonNull ShopReq body, @Query("accessToken") String xtoken);

    /**
     * Posts an AddGoodsReq bean; the reply carries status only.
     */
    @POST("/chainShop/addChainGoods")
    Call<HttpResult<Object>> addChainGoods(@Body @NonNull AddGoodsReq body, @Query("accessToken") String xtoken);

    /**
     * Sends a ShopSupply bean, the same type querySupplierList returns. A record read from that
     * list can therefore be posted back here.
     */
    @POST("/shopSupplier/addShopSupplier")
    Call<HttpResult<Object>> addShopSupplier(@Body @NonNull ShopSupply body, @Query("accessToken") String xtoken);

    /**
     * SupplyReq is also the body for both supplier list queries and querySupplierUseData.
     */
    @POST("/basic/supplier/deleteSupplier")
    Call<HttpResult<Object>> deleteSupplier(@Body @NonNull SupplyReq body, @Query("accessToken") String xtoken);

    /**
     * Sends a PurchaseTemplate as the filter and gets PurchaseTemplate rows back, so one bean
     * serves as both query and result.
     */
    @POST("/basic/template/queryTemplateByDemandIDForAPP")
    Call<HttpResult<HttpRecords<PurchaseTemplate>>> queryTemplateByDemand(@Body @NonNull PurchaseTemplate body, @Query("accessToken") String xtoken);

    /**
     * UserInfo is used as a general request bean by many calls in this interface. Each endpoint
     * reads only the fields it needs from it.
     */
    @POST("/basic/organization/getShopStalls")
    Call<HttpResult<HttpRecords<UserOrg>>> getShopStalls(@Body @NonNull UserInfo body, @Query("accessToken") String xtoken);

    /**
     * The amount comes back as a String inside HttpResult, so callers must parse it before doing
     * arithmetic.
     */
    @POST("/stocks/payment/queryMaxUsedMoney")
    Call<HttpResult<String>> queryMaxUsedMoney(@Body @NonNull UserOrg body, @Query("accessToken") String xtoken);

    /**
     * Returns the saved bill's details in HttpRecords, the same shape as insertPurchaseBill.
     * Unlike insert, it takes no traceID.
     */
    @POST("/purchaseBill/updatePurchaseBill")
    Call<HttpResult<HttpRecords<PurchaseDetail>>> updatePurchaseBill(@Body @NonNull PurchaseReq body, @Query("accessToken") String xtoken);

    @POST("/purchaseBill/insertPurchaseBill")
    Call<HttpResult<HttpRecords<PurchaseDetail>>> insertPurchaseBill(@Body @NonNull PurchaseReq body, @Query("accessToken") String xtoken, @Header("traceID") String traceID);

    /**
     * Writes homepage settings with the same AccountPageInfoReq bean that
     * queryAccountHomepageInfoList later reads back.
     */
    @POST("/auth/setAccountHomepageInfo.svc")
    Call<HttpResult<Object>> setAccountHomepageInfo(@Body @NonNull AccountPageInfoReq body, @Query("accessToken") String xtoken);


    /**
     * The query is sent with an AddSevent bean, the same type addSevent posts. Callers can
     * therefore reuse one object for both calls.
     */
    @POST("/shopinfo/querySevent")
    Call<HttpResult<QuerySevent>> querySevent(@Body @NonNull AddSevent body, @Query("accessToken") String xtoken);

    /**
     * Update takes no traceID and returns untyped data, while addVoucher below takes a traceID and
     * returns a price list.
     */
    @POST("/stocks/voucher/updateVoucher")
    Call<HttpResult<Object>> updateVoucher(@Body @NonNull AddVoucherModel body, @Query("accessToken") String xtoken);

    /**
     * Reads the reply into VoucherPriceListBean, the type queryVoucherPrice also returns. traceID
     * goes in a header and is skipped when null.
     */
    @POST("/stocks/voucher/addVoucher")
    Call<HttpResult<VoucherPriceListBean>> addVoucher(@Body @NonNull AddVoucherModel body, @Query("accessToken") String xtoken, @Header("traceID") String traceID);

    /**
     * The request bean is BankAccountResp and the reply AddCardBankInfo. The names do not match
     * their roles, so go by the parameter position, not the class name.
     */
    @POST("/shopsettle/queryBankInfo")
    Call<HttpResult<AddCardBankInfo>> queryBankInfo(@Body @NonNull BankAccountResp body, @Query("accessToken") String xtoken);

    /**
     * /bill/queryBillDetail is declared three times: here with a Bill in and out, in
     * queryDeliveryOrderDetail, and in queryDistributionBillDetail. Each reads the reply into a
     * different bean.
     */
    @POST("/bill/queryBillDetail")
    Call<HttpResult<Bill>> queryBillDetail(@Body @NonNull Bill body, @Query("accessToken") String xtoken);

    /**
     * DistributionBillAuditReq is also the body of deleteBills, so both calls can share one
     * request object.
     */
    @POST("/bill/rejectBillByDistribution")
    Call<HttpResult<Object>> rejectBillByDistribution(@Body @NonNull DistributionBillAuditReq body, @Query("accessToken") String xtoken);

    /**
     * Same SupplyReq and ShopSupply types as querySupplierList, but under the distributionSupplier
     * path. Swapping one for the other changes which endpoint answers.
     */
    @POST("/basic/distributionSupplier/querySupplierList")
    Call<HttpResult<HttpRecords<ShopSupply>>> querySupplierListForDistribution(@Body @NonNull SupplyReq body, @Query("accessToken") String xtoken);

    /**
     * The PurchasePricesReq type comes from this app's model package, while the response bean
     * comes from the shared base package.
     */
    @POST("/purchaseBill/queryPurchaseAgreePrices")
    Call<HttpResult<HttpRecords<PurchasePricesRes>>> queryPurchaseAgreePrices(@Body @NonNull PurchasePricesReq body, @Query("accessToken") String xtoken);

    /**
     * Takes several goods in one DistributionPricesReq and returns their prices as HttpRecords
     * rows.
     */
    @POST("/basic/goodPrice/getMulityGoodsPriceByRouter")
    Call<HttpResult<HttpRecords<DistributionPricesRes>>> queryDistributionPrices(@Body @NonNull DistributionPricesReq body, @Query("accessToken") String xtoken);

    /**
     * Takes a BillCheckOut and returns BillCheckOutResult rows.
     */
    @POST("/bill/queryGoodsStockInUsed")
    Call<HttpResult<HttpRecords<BillCheckOutResult>>> queryGoodsStockInUsed(@Body @NonNull BillCheckOut body, @Query("accessToken") String xtoken);

    /**
     * Updates a multi-department bill with a BillReq. The add counterpart, addMulityDepartBill,
     * also takes a traceID.
     */
    @POST("/bill/mulityDepartUpdateBill")
    Call<HttpResult<Object>> updateMulityDepartBill(@Body @NonNull BillReq body, @Query("accessToken") String xtoken);

    // ************************ 高级库存 ************************* //
    @POST("/invetory/deleteInvetory")
    Call<HttpResult<Object>> deleteInventory(@Body @NonNull InventoryReq body, @Query("accessToken") String xtoken);

    /**
     * The reply's data part is HttpRecords<Object>, so the records are untyped and callers can
     * only rely on the list structure.
     */
    @POST("/invetory/addInvetory")
    Call<HttpResult<HttpRecords<Object>>> addInventory(@Body @NonNull InventoryBill body, @Query("accessToken") String xtoken);

    /**
     * Reads InventoryGoods rows using UserInfo as the filter bean.
     */
    @POST("/invetory/queryInvetoryGoods")
    Call<HttpResult<HttpRecords<InventoryGoods>>> queryInventoryGoods(@Body @NonNull UserInfo body, @Query("accessToken") String xtoken);

    /**
     * A reporting endpoint; the reply is a single RealTimeStockResp, not a record list.
     */
    @POST("/esReport/stock/realTimeStock")
    Call<HttpResult<RealTimeStockResp>> queryRealTimeStock(@Body @NonNull RealTimeStockReq body, @Query("accessToken") String xtoken);

    /**
     * TopNResult is the whole reply, with no HttpResult envelope, so status checks written for
     * HttpResult do not apply to this call.
     */
    @POST("/inventory/topN/json")
    Call<TopNResult> queryTopN(@Body @NonNull TopNReq body, @Query("accessToken") String xtoken);

    /**
     * Posts an RlInvAddBalance bean; the reply carries status only.
     */
    @POST("/stocks/balance/addBalance")
    Call<HttpResult<Object>> addBalance(@Body @NonNull RlInvAddBalance body, @Query("accessToken") String xtoken);

    /**
     * Returns an RlAddGoodsResp describing what was added, unlike most writes here, whose data is
     * untyped.
     */
    @POST("/basic/goodsExtend/addFoodToGoodsForApp")
    Call<HttpResult<RlAddGoodsResp>> addFoodToGoods(@Body @NonNull RlAddGoodsReq body, @Query("accessToken") String xtoken);

    /**
     * Creates one shop's bill and returns its BillDetail rows. traceID is sent as a header and
     * omitted when null.
     */
    @POST("/bill/addOneShopBill")
    Call<HttpResult<HttpRecords<BillDetail>>> addOneShopBill(@Body @NonNull BillReq body, @Query("accessToken") String xtoken, @Header("traceID") String traceID);

    /**
     * CheckBill is also the body of addShopGroupBill, deleteCheckBills, queryAgentRulesByBillIds
     * and other calls, and it is answered here with CheckBillRes.
     */
    @POST("/bill/checkBill")
    Call<HttpResult<CheckBillRes>> checkBill(@Body @NonNull CheckBill body, @Query("accessToken") String xtoken);

    /**
     * Creates bills from a CheckBill bean rather than a BillReq, and takes a traceID header.
     */
    @POST("/bill/addShopGroupBill")
    Call<HttpResult<HttpRecords<BillDetail>>> addShopGroupBill(@Body @NonNull CheckBill body, @Query("accessToken") String xtoken, @Header("traceID") String traceID);

    /**
     * ProcurementInData is reused by updateTurnoverAmount and
     * queryShopBusinessEstimateTotalAmount, so one filter bean drives the read, the update and the
     * total.
     */
    @POST("/intellectPurchase/getShopBusinessEstimate")
    Call<HttpResult<HttpRecords<TurnOverData>>> queryShopBusinessEstimate(@Body @NonNull ProcurementInData body, @Query("accessToken") String xtoken);

    /**
     * Under /intellectPurchase/. queryThousandAmount posts to /estimate/ with different bean
     * types, so the two are not interchangeable.
     */
    @POST("/intellectPurchase/queryPurchaseThousandAmount")
    Call<HttpResult<HttpRecords<GoodsDosageData>>> queryPurchaseThousandAmount(@Body @NonNull GoodsDosageInData body, @Query("accessToken") String xtoken);

    /**
     * ChooseGoodsInData in, ChooseGoodsOutData rows out.
     */
    @POST("/basic/distributionGoods/queryIntellectPurchaseGoods")
    Call<HttpResult<HttpRecords<ChooseGoodsOutData>>> queryIntellectPurchaseGoods(@Body @NonNull ChooseGoodsInData body, @Query("accessToken") String xtoken);

    /**
     * First of two overloads on this path. This one sends the full PurchaseAuditReq, and the
     * overload below sends a CheckBill.
     */
    @POST("/purchaseBill/checkPurchaseBill")
    Call<HttpResult<Object>> checkPurchaseBill(@Body @NonNull PurchaseAuditReq body, @Query("accessToken") String xtoken);

    /**
     * Same check endpoint, sent with the bill IDs only (submitting a saved bill).
     */
    @POST("/purchaseBill/checkPurchaseBill")
    Call<HttpResult<Object>> checkPurchaseBill(@Body @NonNull CheckBill body, @Query("accessToken") String xtoken);

    /**
     * The share link of a purchase bill, returned as a String. The path follows the method name;
     * the tree holds no other record of it.
     */
    @POST("/purchaseBill/queryShareUrl")
    Call<HttpResult<String>> queryShareUrl(@Body @NonNull UserInfo body, @Query("accessToken") String xtoken);

    /**
     * Shares PurchaseAuditReq with the first checkPurchaseBill overload, so the same prepared
     * request can be sent to either endpoint.
     */
    @POST("/purchaseBill/purchaseGetPriceAgain")
    Call<HttpResult<Object>> purchaseGetPriceAgain(@Body @NonNull PurchaseAuditReq body, @Query("accessToken") String xtoken);

    /**
     * Both check-in calls take PurchaseCheckReq. This one returns untyped data, while
     * checkInVoucherNew returns a CheckResponseBean.
     */
    @POST("/purchaseBillCheckIn/checkInVoucher")
    Call<HttpResult<Object>> checkInPurchaseVoucher(@Body @NonNull PurchaseCheckReq body, @Query("accessToken") String xtoken);

    /**
     * Same request as checkInPurchaseVoucher, posted to the New path and read into
     * CheckResponseBean.
     */
    @POST("/purchaseBillCheckIn/checkInVoucherNew")
    Call<HttpResult<CheckResponseBean>> checkInVoucherNew(@Body @NonNull PurchaseCheckReq body, @Query("accessToken") String xtoken);

    /**
     * Uses CheckInVoucherReq on the /shop/check/ path, separate from the purchase check-in calls
     * above.
     */
    @POST("/shop/check/checkInVoucher")
    Call<HttpResult<Object>> checkInVoucher(@Body @NonNull CheckInVoucherReq body, @Query("accessToken") String xtoken);

    /**
     * Posts to /bill/deleteBills, as deleteCheckBills does, but with a DistributionBillAuditReq
     * instead of a CheckBill.
     */
    @POST("/bill/deleteBills")
    Call<HttpResult<Object>> deleteBills(@Body @NonNull DistributionBillAuditReq body, @Query("accessToken") String xtoken);

    /**
     * A relative path with no leading slash; the FormBody carries the query fields and the reply
     * holds FoodNoteBean rows.
     */
    @POST("shopapi/queryFoodRemark.svc")
    Call<HttpResult<HttpRecords<FoodNoteBean>>> queryFoodRemark(@Body @NonNull FormBody body, @Query("accessToken") String accessToken);

    @POST("/shopinfo/querySeventDict")
    Call<HttpResult<HttpRecords<Dict>>> querySeventDict(@Query("accessToken") String accessToken);

    /**
     * TaskReq carries the task key and its new status; the reply is status only.
     */
    @POST("/shopinfo/updateTaskStatus")
    Call<HttpResult<Object>> updateTaskStatus(@Body @NonNull TaskReq body, @Query("accessToken") String accessToken);

    /**
     * Returns SceneModel rows, a type from the shared greendao package.
     */
    @POST("/shopinfo/querySceneList")
    Call<HttpResult<HttpRecords<SceneModel>>> querySceneList(@Body @NonNull UserInfo body, @Query("accessToken") String accessToken);

    @POST("/rejectbill/queryRejectBillList")
    Call<HttpResult<DeliveryOrderList>> queryRejectBillList(@Body UserInfo body, @Query("accessToken") String accessToken);

    /**
     * Posts an AddDeliveryModel; the reply carries status only.
     */
    @POST("/rejectbill/updateBill")
    Call<HttpResult<Object>> updateRejectBill(@Body AddDeliveryModel body, @Query("accessToken") String accessToken);

    /**
     * UserInfo carries the keys of the bills to delete.
     */
    @POST("/rejectbill/deleteRejectBills")
    Call<HttpResult<Object>> deleteRejectBills(@Body UserInfo body, @Query("accessToken") String accessToken);

    /**
     * Second use of /bill/queryBillDetail; here the reply is read into DeliveryOrder.
     */
    @POST("/bill/queryBillDetail")
    Call<HttpResult<DeliveryOrder>> queryDeliveryOrderDetail(@Body UserInfo body, @Query("accessToken") String accessToken);

    /**
     * /bill/updateBill is also declared as updateBillDetail, which sends a BillReq and reads back
     * BillDetail rows.
     */
    @POST("/bill/updateBill")
    Call<HttpResult<Object>> updateBill(@Body @NonNull DistrinbutionBillUpdateReq body, @Query("accessToken") String xToken);

    /**
     * begin-----------配货代码--------------begin
     */

    //--------------门店配货--------------//
    @POST("/basic/line/queryList")
    Call<HttpResult<HttpRecords<QueryLineListRes>>> queryLineList(@Body @NonNull QueryLineListOrOrgReq body, @Query("accessToken") String xTokne);

    /**
     * Relative path. QueryGoodsReq is shared with queryShopGoodsByCategories and
     * queryLatelyStoreOrderGoods.
     */
    @POST("basic/distributionGoods/queryShopGoodsList")
    Call<HttpResult<HttpRecords<Goods>>> queryShopGoodsList(@Body @NonNull QueryGoodsReq body, @Query("accessToken") String xToken);

    /**
     * QueryLineListOrOrgReq is the same filter bean queryLineList uses.
     */
    @POST("/basic/organization/queryDemandAndSubDem")
    Call<HttpResult<HttpRecords<Demand>>> queryDemandAndSubDemand(@Body @NonNull QueryLineListOrOrgReq body, @Query("accessToken") String xToken);

    /**
     * Returns DeliverBean rows, the same type queryAllShopStalls returns.
     */
    @POST("/basic/organization/getOrg")
    Call<HttpResult<HttpRecords<DeliverBean>>> queryOrg(@Body @NonNull UserInfo body, @Query("accessToken") String xToken);

    /**
     * Returns one DistributionVoice object, not a list.
     */
    @POST("/basic/organization/queryDemandAndShopForOut")
    Call<HttpResult<DistributionVoice>> queryDemandAndShopForOut(@Body @NonNull UserInfo body, @Query("accessToken") String xToken);


    /**
     * TemplateGoodsReq is also the body of queryGoodsList under /basic/goods/.
     */
    @POST("/basic/distributionGoods/queryShopGoodsBySearchKey")
    Call<HttpResult<HttpRecords<Goods>>> querySearchShopGoods(@Body @NonNull TemplateGoodsReq body, @Query("accessToken") String xToken);

    /**
     * Same QueryGoodsReq as queryShopGoodsList, with the category filter carried in its fields.
     */
    @POST("/basic/distributionGoods/queryShopGoodsListByCategorys")
    Call<HttpResult<HttpRecords<Goods>>> queryShopGoodsByCategories(@Body @NonNull QueryGoodsReq body, @Query("accessToken") String xToken);

    /**
     * Relative path with no leading slash; returns Goods rows.
     */
    @POST("bill/queryLatelyStoreOrderGoods")
    Call<HttpResult<HttpRecords<Goods>>> queryLatelyStoreOrderGoods(@Body @NonNull QueryGoodsReq body, @Query("accessToken") String xToken);

    /**
     * Posts to /bill/addBill with an EstimateAddDepartmentBillReq and reads Goods rows. addBill
     * posts to the same path with a BillReq and reads BillDetail rows, so the body type selects
     * which call a caller uses.
     */
    @POST("/bill/addBill")
    Call<HttpResult<HttpRecords<Goods>>> addDepartmentBill(@Body @NonNull EstimateAddDepartmentBillReq body, @Query("accessToken") String xToken, @Header("traceID") String traceID);

    //--------------采购配货--------------//
    @POST("/basic/organizationStall/queryAllShopStall")
    Call<HttpResult<HttpRecords<DeliverBean>>> queryAllShopStalls(@Body @NonNull QueryAllShopStallReq body, @Query("accessToken") String xToken);

    /**
     * Takes QueryOrgAndDelShopOrShopOrgReq and returns the matching Res rows.
     */
    @POST("/basic/organization/queryOrgAndDelShopOrShopOrg")
    Call<HttpResult<HttpRecords<QueryOrgAndDelShopOrShopOrgRes>>> queryOrgAndShops(@Body @NonNull QueryOrgAndDelShopOrShopOrgReq body, @Query("accessToken") String xToken);

    //--------------营业看板--------------//
    @POST("/basic/distributionGoods/queryShopCategory")
    Call<HttpResult<HttpRecords<GoodsCategory>>> queryShopCategories(@Body @NonNull UserInfo body, @Query("accessToken") String xToken);

    /**
     * Reads BillBoardDetail rows for the board.
     */
    @POST("/bill/queryBillBoard")
    Call<HttpResult<HttpRecords<BillBoardDetail>>> queryBillBoard(@Body @NonNull QueryBillBoardReq body, @Query("accessToken") String xToken);

    /**
     * OdrDcReportReq in, OdrDcReportResp rows out.
     */
    @POST("/bill/queryBillCommitInfo")
    Call<HttpResult<HttpRecords<OdrDcReportResp>>> queryBillCommitInfo(@Body @NonNull OdrDcReportReq body, @Query("accessToken") String xToken);

    /**
     * CheckBillDetailReq is posted and only a status comes back.
     */
    @POST("/bill/checkBillDetail")
    Call<HttpResult<Object>> checkBillDetail(@Body @NonNull CheckBillDetailReq body, @Query("accessToken") String xToken);

    /**
     * UpdateDeliveryCostAmountList is the whole body, so the caller builds every cost change into
     * that one object.
     */
    @POST("/purchaseBill/updateDeliveryCostAmountValue")
    Call<HttpResult<Object>> updateDeliveryCostAmount(@Body @NonNull UpdateDeliveryCostAmountList body, @Query("accessToken") String xToken);

    /**
     * Returns PurchaseDetail rows, the same bean the purchase bill calls use.
     */
    @POST("/bill/queryBillDetailByBillID")
    Call<HttpResult<HttpRecords<PurchaseDetail>>> queryBillDetailById(@Body @NonNull QueryBillDetailByBillIDReq body, @Query("accessToken") String xToken);

    /**
     * Writes board edits from UpdateBillDetailForBoardReq; the reply carries status only.
     */
    @POST("/bill/updateBillDetailForBoard")
    Call<HttpResult<Object>> updateBillDetailForBoard(@Body @NonNull UpdateBillDetailForBoardReq body, @Query("accessToken") String xToken);

    /**
     * Returns the affected Goods rows after the supplier change.
     */
    @POST("/bill/changeSupplier")
    Call<HttpResult<HttpRecords<Goods>>> changeSupplier(@Body @NonNull ChangeSupplierReq body, @Query("accessToken") String xToken);

    /**
     * Third declaration of /bill/queryBillDetail, read into DistributionOrderBillDetailRes.
     */
    @POST("/bill/queryBillDetail")
    Call<HttpResult<DistributionOrderBillDetailRes>> queryDistributionBillDetail(@Body @NonNull DistributionOrderBillDetailReq body, @Query("accessToken") String xToken);

    /**
     * Two methods post to rejectPurchaseBill: this one with QueryRejectPurchaseBillReasonReq, and
     * rejectPurchaseBillByBill with a Bill.
     */
    @POST("/purchaseBill/rejectPurchaseBill")
    Call<HttpResult<Object>> rejectPurchaseBill(@Body @NonNull QueryRejectPurchaseBillReasonReq body, @Query("accessToken") String xToken);

    /**
     * Same endpoint as rejectPurchaseBill, sent with a Bill bean.
     */
    @POST("/purchaseBill/rejectPurchaseBill")
    Call<HttpResult<Object>> rejectPurchaseBillByBill(@Body @NonNull Bill body, @Query("accessToken") String xToken);

    /**
     * Uses the same request bean as rejectPurchaseBill and reads the reason rows.
     */
    @POST("/purchaseBill/queryRejectPurchaseBillReason")
    Call<HttpResult<HttpRecords<QueryRejectPurchaseBillReasonRes>>> queryRejectPurchaseBillReason(@Body @NonNull QueryRejectPurchaseBillReasonReq body, @Query("accessToken") String xToken);

    /**
     * /basic/dictionary/queryDictionary is declared three times, here, in queryGoodsUnits and in
     * queryDictionary, each with its own request and response beans.
     */
    @POST("/basic/dictionary/queryDictionary")
    Call<HttpResult<HttpRecords<DistrinbutionBillCategoryRes>>> queryBillCategories(@Body @NonNull DistrinbutionBillCategoryReq body, @Query("accessToken") String xToken);

    /**
     * QueryShopGroupReq in, QueryShopGroupRes rows out.
     */
    @POST("/basic/organization/getShopGroupForCG")
    Call<HttpResult<HttpRecords<QueryShopGroupRes>>> queryShopGroups(@Body @NonNull QueryShopGroupReq body, @Query("accessToken") String xToken);

    /**
     * Same /bill/deleteBills endpoint as deleteBills, here sent with a CheckBill.
     */
    @POST("/bill/deleteBills")
    Call<HttpResult<Object>> deleteCheckBills(@Body @NonNull CheckBill body, @Query("accessToken") String xToken);

    /**
     * Updates a single shop's bill from BillReq; no traceID is taken.
     */
    @POST("/bill/updateOneShopBill")
    Call<HttpResult<Object>> updateOneShopBill(@Body @NonNull BillReq body, @Query("accessToken") String xToken);

    /**
     * Second /bill/addBill declaration, with a BillReq body, BillDetail rows back and a traceID
     * header that is dropped when null.
     */
    @POST("/bill/addBill")
    Call<HttpResult<HttpRecords<BillDetail>>> addBill(@Body @NonNull BillReq body, @Query("accessToken") String xToken, @Header("traceID") String traceID);

    /**
     * The bill keys travel in a CheckBill and BillAgentRes rows come back.
     */
    @POST("/bill/queryAgentRulesByBillIDs")
    Call<HttpResult<HttpRecords<BillAgentRes>>> queryAgentRulesByBillIds(@Body @NonNull CheckBill body, @Query("accessToken") String xToken);

    /**
     * Like addShopGroupBill, it sends a CheckBill and takes a traceID.
     */
    @POST("/bill/addOneShopGroupBill")
    Call<HttpResult<HttpRecords<BillDetail>>> addOneShopGroupBill(@Body @NonNull CheckBill body, @Query("accessToken") String xToken, @Header("traceID") String traceID);


    /**
     * end-----------配货代码--------------end
     */

    //消息通知相关接口
    @POST("/shop/msg/v2/queryMyReceivedMsg")
    Call<HttpResult<HttpRecords<NoticeMessage>>> queryMyReceivedMsg(@Body @NonNull NoticeMsgReq body, @Query("accessToken") String xToken);

    /**
     * NoticeMsgReq is shared with queryMyReceivedMsg. Here the reply is one NoticeMessage rather
     * than a list.
     */
    @POST("/shop/msg/queryMessageByID")
    Call<HttpResult<NoticeMessage>> queryMessageById(@Body @NonNull NoticeMsgReq body, @Query("accessToken") String xToken);


    /**
     * Posts to /estimate/ with ThousandAmountReq; queryPurchaseThousandAmount is a separate call.
     */
    @POST("/estimate/queryPurchaseThousandAmount")
    Call<HttpResult<HttpRecords<ThousandAmountRes>>> queryThousandAmount(@Body @NonNull ThousandAmountReq body, @Query("accessToken") String xToken);


    /**
     * Reuses ProcurementInData from queryShopBusinessEstimate, so the caller can send back the
     * edited filter object.
     */
    @POST("/intellectPurchase/updateTurnoverDdjustAmount")
    Call<HttpResult<Object>> updateTurnoverAmount(@Body @NonNull ProcurementInData body, @Query("accessToken") String xToken);

    /**
     * The total adjusted amount comes at the top level of the result (totalTurnoverDdjustAmount),
     * so the data part is left untyped.
     */
    @POST("/intellectPurchase/getShopBusinessEstimateTotalDdjustAmount")
    Call<HttpResult<Object>> queryShopBusinessEstimateTotalAmount(@Body @NonNull ProcurementInData body, @Query("accessToken") String xToken);

    /**
     * Writes with GoodsDosageInData, the same bean queryPurchaseThousandAmount uses as its filter.
     */
    @POST("/basic/thousandAmout/updateThousandAmount")
    Call<HttpResult<Object>> updateThousandAmount(@Body @NonNull GoodsDosageInData body, @Query("accessToken") String xToken);

    /**
     * 门店保存相关接口
     */
    @POST("/estimate/addOrUpdateFoodDdjust")
    Call<HttpResult<Object>> saveFoodAdjust(@Body @NonNull AddOrUpdateFoodDdjustReq body, @Query("accessToken") String xToken);

    /**
     * 供应商相关接口
     */
    @POST("/shopSupplier/querySupplierRelationList")
    Call<HttpResult<CorrelateSupplierOutData>> querySupplierRelations(@Body @NonNull CorrelateSupplierInData body, @Query("accessToken") String xToken);

    /**
     * CorrelateGoodsInData is also the body of selectRelationGoodsList.
     */
    @POST("/chainShop/deleteGoodsRelation")
    Call<HttpResult<Object>> deleteGoodsRelation(@Body @NonNull CorrelateGoodsInData body, @Query("accessToken") String xToken);

    /**
     * Uses the same CorrelateSupplierInData as querySupplierRelations.
     */
    @POST("/shopSupplier/deleteSupplierRelation")
    Call<HttpResult<Object>> deleteSupplierRelation(@Body @NonNull CorrelateSupplierInData body, @Query("accessToken") String xToken);

    /**
     * SetRelationShopMaillSupplierReq carries the link to set; the reply is status only.
     */
    @POST("/shopSupplier/setRelationShopMaillSupplier")
    Call<HttpResult<Object>> setRelationShopMallSupplier(@Body @NonNull SetRelationShopMaillSupplierReq body, @Query("accessToken") String xToken);

    /**
     * Fetches a template's goods for a date given in TemplateDeliveryReq.
     */
    @POST("/basic/template/queryTemplateByTemplateIDAndOrderDate")
    Call<HttpResult<HttpRecords<Goods>>> queryTemplateGoodsByDate(@Body @NonNull TemplateDeliveryReq body, @Query("accessToken") String accessToken);

    /**
     * Posts a Template bean; the reply carries status only.
     */
    @POST("/basic/template/saveTemplate")
    Call<HttpResult<Object>> saveTemplate(@Body @NonNull Template body, @Query("accessToken") String accessToken);

    /**
     * Relative path; reads one AllShopSupplierOutData object.
     */
    @POST("shopSupplier/queryAllshopSupplier")
    Call<HttpResult<AllShopSupplierOutData>> queryAllShopSuppliers(@Body @NonNull AllShopSupplierInData body, @Query("accessToken") String xToken);

    /**
     * Relative path; QueryDurationReq in, QueryDurationRes rows out.
     */
    @POST("basic/accounts/queryDuration")
    Call<HttpResult<HttpRecords<QueryDurationRes>>> queryAccountDuration(@Body @NonNull QueryDurationReq body, @Query("accessToken") String xToken);

    /**
     * Reads VoucherPriceListBean, the same type addVoucher returns.
     */
    @POST("/basic/goodPrice/queryVoucherPrice")
    Call<HttpResult<VoucherPriceListBean>> queryVoucherPrice(@Body @NonNull VoucherPrice body, @Query("accessToken") String xToken);

    /**
     * 品类相关接口
     */

    @POST("/basic/goodsCategory/queryAll")
    Call<HttpResult<HttpRecords<GoodsCategory>>> queryGoodsCategoryAll(@Body @NonNull UserInfo body, @Query("accessToken") String xToken);

    /**
     * Reads single categories as GoodsCategory rows, the same bean the queryAll calls use.
     */
    @POST("/basic/single/querySingleCategory")
    Call<HttpResult<HttpRecords<GoodsCategory>>> querySingleCategory(@Body @NonNull UserInfo body, @Query("accessToken") String xToken);

    /**
     * Same request and row type as querySingleCategory, from the CatANDGoods path.
     */
    @POST("/basic/single/querySingleCatANDGoods")
    Call<HttpResult<HttpRecords<GoodsCategory>>> querySingleCatAndGoods(@Body @NonNull UserInfo body, @Query("accessToken") String xToken);

    /**
     * Second queryDictionary declaration, read into GoodsUnitList rather than a record list.
     */
    @POST("/basic/dictionary/queryDictionary")
    Call<HttpResult<GoodsUnitList>> queryGoodsUnits(@Body @NonNull UserInfo body, @Query("accessToken") String xToken);

    /**
     * 有进无出相关接口
     */

    @POST("/purchaseBill/queryPurchaseBills")
    Call<HttpResult<HttpRecords<PurchaseBill>>> queryPurchaseBills(@Body @NonNull InspectionInData body, @Query("accessToken") String xToken);


    /**
     * Sends a BillReq with a traceID header; the reply is untyped.
     */
    @POST("/intellectPurchase/generateToPurchase")
    Call<HttpResult<Object>> generateToPurchase(@Body @NonNull BillReq body, @Query("accessToken") String xToken, @Header("traceID") String traceID);

    /**
     * The reply is read straight into HttpRecords with no HttpResult around it, so HttpResult
     * status handling does not apply.
     */
    @POST("/bill/querySuggestBillNumsByTemplates")
    Call<HttpRecords<SuggestBillNumsByTemplatesRes>> querySuggestBillNums(@Body @NonNull SuggestBillNumsByTemplatesReq body, @Query("accessToken") String xToken);

    /**
     * UpdateParamsReq carries all the parameters in one batch.
     */
    @POST("/orgapi/batchUpdateOrgParams")
    Call<HttpResult<Object>> batchUpdateOrgParams(@Body @NonNull UpdateParamsReq body, @Query("accessToken") String xToken);


    /**
     * 报损单相关接口
     */
    @POST("/stocks/scrap/addScrap")
    Call<HttpResult<Object>> addScrap(@Body @NonNull LoadSaveOrAuditReq body, @Query("accessToken") String xToken, @Header("traceID") String traceID);

    /**
     * Dictionary insert. Reads go through queryDictionary below, which uses its own request type.
     */
    @POST("/basic/dictionary/insertDictionary")
    Call<HttpResult<Object>> insertDictionary(@Body @NonNull InsertDictionaryReq body, @Query("accessToken") String xToken);

    /**
     * Third queryDictionary declaration, read into QueryDictionaryRes.
     */
    @POST("/basic/dictionary/queryDictionary")
    Call<HttpResult<QueryDictionaryRes>> queryDictionary(@Body @NonNull QueryDictionaryReq body, @Query("accessToken") String xToken);

    /**
     * ScrapQueryListReq in, one ScrapQueryListRes object out.
     */
    @POST("/stocks/scrap/queryList")
    Call<HttpResult<ScrapQueryListRes>> queryScrapList(@Body @NonNull ScrapQueryListReq body, @Query("accessToken") String xToken);


    /**
     * 集团对集团相关接口
     */
    @POST("/chainShop/addChainShopGoods")
    Call<HttpResult<Object>> addChainShopGoods(@Body @NonNull AddChainShopGoodsReq body, @Query("accessToken") String xToken);

    /**
     * AddShopMallSupplierReq carries the supplier to add.
     */
    @POST("/shopSupplier/addShopMallSupplier")
    Call<HttpResult<Object>> addShopMallSupplier(@Body @NonNull AddShopMallSupplierReq body, @Query("accessToken") String xToken);

    /**
     * Relative path; reads one AllChainGoodsOutData object.
     */
    @POST("chainShop/queryAllChainShopGoods")
    Call<HttpResult<AllChainGoodsOutData>> queryAllChainGoods(@Body @NonNull ChainGoodsInData body, @Query("accessToken") String xToken);

    /**
     * The data part is a plain List, not HttpRecords, so callers iterate it directly.
     */
    @POST("chainShop/queryChainShopGoods")
    Call<HttpResult<List<SearchGoodsOutData>>> queryChainShopGoods(@Body @NonNull SearchChainShopGoodsInData body, @Query("accessToken") String xToken);

    /**
     * SetRelationShopMaillGoodsReq carries the goods link to set.
     */
    @POST("/chainShop/setRelationShopMaillGoods")
    Call<HttpResult<Object>> setRelationShopGoods(@Body @NonNull SetRelationShopMaillGoodsReq body, @Query("accessToken") String xToken);

    /**
     * Relative path; the data part is a plain List of QueryChainShopSupplierRes.
     */
    @POST("shopSupplier/queryChainShopSupplier")
    Call<HttpResult<List<QueryChainShopSupplierRes>>> queryChainShopSuppliers(@Body @NonNull ShopMallInData body, @Query("accessToken") String xToken);

    /**
     * Reads one CorrelateGoodsOutData for the filter in CorrelateGoodsInData.
     */
    @POST("/chainShop/selectRelationGoodsList")
    Call<HttpResult<CorrelateGoodsOutData>> selectRelationGoodsList(@Body @NonNull CorrelateGoodsInData body, @Query("accessToken") String xToken);




    /**
     * The only GET here. The fixed language and unit query values are in the path, and Retrofit
     * appends key and location after them, skipping either one when it is null. No accessToken is
     * sent.
     */
    @GET("weather/now.json?language=zh-Hans&unit=c")
    Call<XinZhiResult> queryWeatherNow(@Query("key") String key, @Query("location") String location);

    /**
     * The HR work calls take a raw RequestBody, so the caller fixes its media type.
     */
    @POST("/hr/check/work/query")
    Call<HttpResult<HttpRecords<HrCheckItem>>> queryWorkCheckItems(@Body @NonNull RequestBody body, @Query("accessToken") String xToken);

    /**
     * Reads one HrWorkDetail, the same type commitHrWorkCheck sends back.
     */
    @POST("/hr/check/work/detail")
    Call<HttpResult<HrWorkDetail>> getWorkDetail(@Body @NonNull RequestBody body, @Query("accessToken") String xToken);

    /**
     * Returns HrWorkHoliday rows for the query in the body.
     */
    @POST("/hr/check/work/holiday")
    Call<HttpResult<HttpRecords<HrWorkHoliday>>> queryWorkHoliday(@Body @NonNull RequestBody body, @Query("accessToken") String xToken);

    /**
     * Returns an HrWorkDetail, which can be edited and passed to commitHrWorkCheck.
     */
    @POST("/hr/check/work/reset")
    Call<HttpResult<HrWorkDetail>> resetHrWorkCheck(@Body @NonNull RequestBody body, @Query("accessToken") String xToken);

    /**
     * The body is the HrWorkDetail bean itself, serialized by the converter rather than prebuilt
     * like the other HR work calls.
     */
    @POST("/hr/check/work/commit")
    Call<HttpResult<Object>> commitHrWorkCheck(@Body @NonNull HrWorkDetail body, @Query("accessToken") String xToken);

    /**
     * Returns HrWorkOrder rows.
     */
    @POST("/hr/check/work/order")
    Call<HttpResult<HttpRecords<HrWorkOrder>>> queryWorkOrder(@Body @NonNull RequestBody body, @Query("accessToken") String xToken);

    /**
     * The .htm HR calls take a FormBody, unlike the /hr/check/work/ calls above.
     */
    @POST("/hr/dicdata.htm")
    Call<HttpResult<HrDict>> queryHrDict(@Body @NonNull FormBody body,
                                         @Query("accessToken") String accessToken);
    /**
     * Sends the order changes as form fields; the reply carries status only.
     */
    @POST("/hr/work/order/edit.htm")
    Call<HttpResult<Object>> editWorkOrder(@Body @NonNull FormBody body,
                                                  @Query("accessToken") String accessToken);

    /**
     * Returns CrewSchedule rows.
     */
    @POST("/hr/work/order/query.htm")
    Call<HttpResult<HttpRecords<CrewSchedule>>> queryCrewSchedules(@Body @NonNull FormBody body,
                                                                   @Query("accessToken") String accessToken);

    /**
     * Returns ScheduleDetail rows.
     */
    @POST("/hr/valid/works.htm")
    Call<HttpResult<HttpRecords<ScheduleDetail>>> queryValidWorks(@Body @NonNull FormBody body,
                                                                  @Query("accessToken") String accessToken);

    /**
     * tms
     */
    @POST("/car/listData")
    Call<HttpResult<HttpRecords<CarListRes>>> queryCarList(@Body @NonNull CarListReq body, @Query("accessToken") String xToken);

    /**
     * TmsInsertCarReq serves as the body for update and insert and as the row type from
     * queryCarById. A car read by id can be edited and sent back.
     */
    @POST("/car/update")
    Call<HttpResult<Object>> updateCar(@Body @NonNull TmsInsertCarReq body, @Query("accessToken") String xToken);

    /**
     * Returns HttpRecords even for a lookup by id, so the car sits in the record list.
     */
    @POST("/car/selectById")
    Call<HttpResult<HttpRecords<TmsInsertCarReq>>> queryCarById(@Body @NonNull TmsCarDetailReq body, @Query("accessToken") String xToken);

    /**
     * Same body bean as updateCar.
     */
    @POST("/car/insert")
    Call<HttpResult<Object>> insertCar(@Body @NonNull TmsInsertCarReq body, @Query("accessToken") String xToken);

    /**
     * TmsLineReq carries the dock type and demand filter.
     */
    @POST("/line/selectLineByDockTypeAndDemandId")
    Call<HttpResult<HttpRecords<TmsLineRes>>> queryLinesByDockType(@Body @NonNull TmsLineReq body, @Query("accessToken") String xToken);

    /**
     * HouseAndShopReq is also the body of selectPackageType and queryDemandHouses.
     */
    @POST("/orgnazation/tms/getHouse")
    Call<HttpResult<HttpRecords<TmsHouse>>> queryHouses(@Body @NonNull HouseAndShopReq body, @Query("accessToken") String xToken);

    /**
     * The data part is a plain List.
     */
    @POST("/package/tms/selectDemandPackageNum")
    Call<HttpResult<List<DemandPackageNumRes>>> queryDemandPackageNums(@Body @NonNull DemandPackageNumReq body, @Query("accessToken") String xToken);

    /**
     * Relative path; DeliveryOrderReq is shared with cancelDeliverySend, sendDeliveryOrder and
     * completeDeliveryOrder.
     */
    @POST("package/mendianbao/selectPackageList")
    Call<HttpResult<List<TransTaskDetailRes>>> selectPackageList(@Body @NonNull DeliveryOrderReq body, @Query("accessToken") String xToken);

    /**
     * The request bean is ConfirmChangeDriverReq, the same one confirmChangeDriver sends.
     */
    @POST("/packageDetail/mendianbao/getPackageDetail")
    Call<HttpResult<List<TransPackageItem>>> queryPackageDetail(@Body @NonNull ConfirmChangeDriverReq body, @Query("accessToken") String xToken);

    /**
     * Reads a plain List of TmsPackageRes.
     */
    @POST("/package/tms/selectPackageType")
    Call<HttpResult<List<TmsPackageRes>>> selectPackageType(@Body @NonNull HouseAndShopReq body, @Query("accessToken") String xToken);

    /**
     * CommitShipOrderReq is the body for both insert and update.
     */
    @POST("/package/insert")
    Call<HttpResult<Object>> insertPackage(@Body @NonNull CommitShipOrderReq body, @Query("accessToken") String xToken);

    /**
     * Reads a plain List of TaskForShipOrderRes.
     */
    @POST("/package/mendianbao/selectDeliveryList")
    Call<HttpResult<List<TaskForShipOrderRes>>> selectDeliveryList(@Body @NonNull ShipOrderListReq body, @Query("accessToken") String xToken);

    /**
     * Same body bean as insertPackage.
     */
    @POST("/package/update")
    Call<HttpResult<Object>> updatePackage(@Body @NonNull CommitShipOrderReq body, @Query("accessToken") String xToken);

    /**
     * Relative path with no leading slash.
     */
    @POST("deliveryOrder/tms/cancelSend")
    Call<HttpResult<Object>> cancelDeliverySend(@Body @NonNull DeliveryOrderReq body, @Query("accessToken") String xToken);

    /**
     * Relative path; returns DeliveryOrderListRes rows.
     */
    @POST("deliveryOrder/appListData")
    Call<HttpResult<HttpRecords<DeliveryOrderListRes>>> queryDeliveryOrderList(@Body @NonNull DeliveryOrderListReq body, @Query("accessToken") String xToken);

    /**
     * Relative path; same request bean as cancelDeliverySend.
     */
    @POST("deliveryOrder/send")
    Call<HttpResult<Object>> sendDeliveryOrder(@Body @NonNull DeliveryOrderReq body, @Query("accessToken") String xToken);

    /**
     * Shares TemplateGoodsReq with querySearchShopGoods but posts to /basic/goods/.
     */
    @POST("/basic/goods/queryGoodsList")
    Call<HttpResult<HttpRecords<Goods>>> queryGoodsList(@Body @NonNull TemplateGoodsReq body, @Query("accessToken") String xToken);

    /**
     * Relative path; the reply carries status only.
     */
    @POST("deliveryOrder/confirmChangeDriver")
    Call<HttpResult<Object>> confirmChangeDriver(@Body @NonNull ConfirmChangeDriverReq body, @Query("accessToken") String xToken);

    /**
     * Relative path; DeleteDeliveryOrderReq carries the task to delete.
     */
    @POST("deliveryOrder/tms/delTask")
    Call<HttpResult<Object>> deleteDeliveryOrder(@Body @NonNull DeleteDeliveryOrderReq body, @Query("accessToken") String xToken);

    /**
     * Relative path; posts a DeliveryOrderReq.
     */
    @POST("taskDeliveryOrder/tms/completeDeliveryOrder")
    Call<HttpResult<Object>> completeDeliveryOrder(@Body @NonNull DeliveryOrderReq body, @Query("accessToken") String xToken);

    /**
     * /taskPackage/tms/selectDetailById is also declared as queryShipOrderDetail with the same
     * request bean. Here the reply is read into ReturnHouseDetailRes.
     */
    @POST("/taskPackage/tms/selectDetailById")
    Call<HttpResult<ReturnHouseDetailRes>> queryReturnHouseDetail(@Body @NonNull ShipOrderDetailReq body, @Query("accessToken") String xToken);

    /**
     * ReturnHouseOrderListReq is shared with queryConfirmedRejections.
     */
    @POST("/taskPackage/tms/waitToConfirmRejection")
    Call<HttpResult<HttpRecords<ReturnHouseOrderListRes>>> queryWaitToConfirmRejections(@Body @NonNull ReturnHouseOrderListReq body, @Query("accessToken") String xToken);

    /**
     * RerturnHouseConfirmReq carries the confirmation; the reply carries status only.
     */
    @POST("/taskPackage/tms/confirmBackSendByDemand")
    Call<HttpResult<Object>> confirmBackSendByDemand(@Body @NonNull RerturnHouseConfirmReq body, @Query("accessToken") String xToken);

    /**
     * Same request bean as queryWaitToConfirmRejections, under /package/.
     */
    @POST("/package/tms/alreadyConfirmRejection")
    Call<HttpResult<HttpRecords<ReturnHouseOrderListRes>>> queryConfirmedRejections(@Body @NonNull ReturnHouseOrderListReq body, @Query("accessToken") String xToken);

    /**
     * Same request and row types as queryHouses, from the getDemand path.
     */
    @POST("/orgnazation/tms/getDemand")
    Call<HttpResult<HttpRecords<TmsHouse>>> queryDemandHouses(@Body @NonNull HouseAndShopReq body, @Query("accessToken") String xToken);

    /**
     * TmsConfirmBackSignReq in, status only out.
     */
    @POST("/taskPackage/tms/confirmBackSignByDistribution")
    Call<HttpResult<Object>> confirmBackSignByDistribution(@Body @NonNull TmsConfirmBackSignReq body, @Query("accessToken") String xToken);

    /**
     * Returns one TmsBackSignDetailRes.
     */
    @POST("/package/tms/selectDetailByIdForBackSign")
    Call<HttpResult<TmsBackSignDetailRes>> queryBackSignDetail(@Body @NonNull TmsBackSignDetailReq body, @Query("accessToken") String xToken);

    /**
     * ReturnHouseSignAllReq carries the whole batch in one body.
     */
    @POST("/package/mendianbao/batchBackSign")
    Call<HttpResult<Object>> batchBackSign(@Body @NonNull ReturnHouseSignAllReq body, @Query("accessToken") String xToken);

    /**
     * Shares TmsReturnHouseSignReq with queryReturnHouseSignRecords; the data part here is a plain
     * List.
     */
    @POST("/package/mendianbao/selectListForBackSign")
    Call<HttpResult<List<TaskForBackSignRes>>> queryReturnHouseSignList(@Body @NonNull TmsReturnHouseSignReq body, @Query("accessToken") String xToken);

    /**
     * /package/listData is declared three times (here, queryShipOrderRecords and
     * queryShipOrderList), and the declared types decide what the reply is read into.
     */
    @POST("/package/listData")
    Call<HttpResult<HttpRecords<TmsReturnHouseSignRes>>> queryReturnHouseSignRecords(@Body @NonNull TmsReturnHouseSignReq body, @Query("accessToken") String xToken);

    /**
     * TmsShopSignListReq is shared with queryAlreadySignList.
     */
    @POST("/taskPackage/tms/waitToSignList")
    Call<HttpResult<HttpRecords<TmsShopSignRes>>> queryWaitToSignList(@Body @NonNull TmsShopSignListReq body, @Query("accessToken") String xToken);

    /**
     * Same request bean as queryWaitToSignList, under /package/.
     */
    @POST("/package/tms/alreadySignList")
    Call<HttpResult<HttpRecords<TmsShopSignRes>>> queryAlreadySignList(@Body @NonNull TmsShopSignListReq body, @Query("accessToken") String xToken);

    /**
     * TmsShopSignReq carries the sign data; the reply carries status only.
     */
    @POST("/taskPackage/tms/confirmSignByDemand")
    Call<HttpResult<Object>> confirmSignByDemand(@Body @NonNull TmsShopSignReq body, @Query("accessToken") String xToken);

    /**
     * Relative path; TransDriverReq in, TmsDriverRes rows out.
     */
    @POST("driver/selectDriverList")
    Call<HttpResult<HttpRecords<TmsDriverRes>>> queryTransDrivers(@Body @NonNull TransDriverReq body, @Query("accessToken") String xToken);

    /**
     * CarrierCompanyReq in, CarrierCompanyRes rows out.
     */
    @POST("/carrierCompany/listData")
    Call<HttpResult<HttpRecords<CarrierCompanyRes>>> queryCarrierCompanies(@Body @NonNull CarrierCompanyReq body, @Query("accessToken") String xToken);

    /**
     * Relative path; returns TmsCar rows.
     */
    @POST("car/selectCarList")
    Call<HttpResult<HttpRecords<TmsCar>>> selectCarList(@Body @NonNull TmsCarListReq body, @Query("accessToken") String xToken);

    /**
     * Returns one CarLocationRes object.
     */
    @POST("/locus/mendianbao/carLocation")
    Call<HttpResult<CarLocationRes>> queryCarLocation(@Body @NonNull CarLocationReq body, @Query("accessToken") String xToken);

    /**
     * Same endpoint and request bean as queryReturnHouseDetail; here the reply is read into
     * ShipOrderDetailRes.
     */
    @POST(" /taskPackage/tms/selectDetailById")
    Call<HttpResult<ShipOrderDetailRes>> queryShipOrderDetail(@Body @NonNull ShipOrderDetailReq body, @Query("accessToken") String xToken);

    /**
     * Declared with the same path and types as queryShipOrderList, so the two behave alike.
     */
    @POST("/package/listData")
    Call<HttpResult<HttpRecords<ShipOrderListRes>>> queryShipOrderRecords(@Body @NonNull ShipOrderListReq body, @Query("accessToken") String xToken);

    /**
     * Same declaration as queryShipOrderRecords.
     */
    @POST("/package/listData")
    Call<HttpResult<HttpRecords<ShipOrderListRes>>> queryShipOrderList(@Body @NonNull ShipOrderListReq body, @Query("accessToken") String xToken);

    /**
     * TmsCarLabelReq in, TmsCarLabelRes rows out.
     */
    @POST("/dictionary/listData")
    Call<HttpResult<HttpRecords<TmsCarLabelRes>>> queryCarLabels(@Body @NonNull TmsCarLabelReq body, @Query("accessToken") String xToken);

    /**
     * DriverListReq in; the row type TmsDriverListRes is also the body of updateDriver and
     * insertDriver.
     */
    @POST("/driver/listData")
    Call<HttpResult<HttpRecords<TmsDriverListRes>>> listData(@Body @NonNull DriverListReq body, @Query("accessToken") String xToken);

    /**
     * Uses TmsDriverListReq rather than DriverListReq and returns the same row type.
     */
    @POST("/driver/queryList")
    Call<HttpResult<HttpRecords<TmsDriverListRes>>> queryDriverRecords(@Body @NonNull TmsDriverListReq body, @Query("accessToken") String xToken);

    /**
     * The body is a driver row bean, so a record from queryDriverRecords can be edited and posted
     * back.
     */
    @POST("/driver/update")
    Call<HttpResult<Object>> updateDriver(@Body @NonNull TmsDriverListRes body, @Query("accessToken") String xToken);

    /**
     * The data part is a plain List of ShopSignDetailRes.
     */
    @POST("/taskPackage/tms/signPackageDetail")
    Call<HttpResult<List<ShopSignDetailRes>>> querySignPackageDetails(@Body @NonNull ShopSignDetailReq body, @Query("accessToken") String xToken);

    /**
     * TmsCarStatusReq carries the car and its new status.
     */
    @POST("/car/updateStatus")
    Call<HttpResult<Object>> updateCarStatus(@Body @NonNull TmsCarStatusReq body, @Query("accessToken") String xToken);

    /**
     * Same body bean as updateDriver.
     */
    @POST("/driver/insert")
    Call<HttpResult<Object>> insertDriver(@Body @NonNull TmsDriverListRes body, @Query("accessToken") String xToken);

    /**
     * A lookup by id that still returns the driver inside HttpRecords.
     */
    @POST("/driver/selectById")
    Call<HttpResult<HttpRecords<TmsDriverListRes>>> queryDriverById(@Body @NonNull TmsDriverReq body, @Query("accessToken") String xToken);

    /**
     * TmsDriverStatusReq carries the driver and its new status.
     */
    @POST("/driver/updateStatus")
    Call<HttpResult<Object>> updateDriverStatus(@Body @NonNull TmsDriverStatusReq body, @Query("accessToken") String xToken);

    /**
     * TmsUpdateDriverPwdReq carries the password change.
     */
    @POST("/driverUser/updatePassword")
    Call<HttpResult<Object>> updateDriverPassword(@Body @NonNull TmsUpdateDriverPwdReq body, @Query("accessToken") String xToken);


    /**
     * The token goes in as a form field, not the accessToken query parameter every other Call here
     * uses.
     */
    @FormUrlEncoded
    @POST("/common/getIP")
    Call<HttpResult<String>> queryIp(@Field("accessToken") @NonNull String xToken);

    /**
     * GetCostPriceReq in, GetCostPriceRes rows out.
     */
    @POST("/stocks/voucher/getCostPrice")
    Call<HttpResult<HttpRecords<GetCostPriceRes>>> queryCostPrice(@Body @NonNull GetCostPriceReq body, @Query("accessToken") String xToken);

    /**
     * UserInfo serves as the filter and OutBoundList rows come back.
     */
    @POST("/stocks/voucher/queryAutoToStore")
    Call<HttpResult<HttpRecords<OutBoundList>>> queryAutoToStore(@Body @NonNull UserInfo body, @Query("accessToken") String xToken);

    /**
     * Reads OutBoundLog rows.
     */
    @POST("/stockoutLog/queryList")
    Call<HttpResult<HttpRecords<OutBoundLog>>> queryOutBoundLogs(@Body @NonNull UserInfo body, @Query("accessToken") String xToken);

    /**
     * VoucherListReq is shared with queryVoucherDetail.
     */
    @POST("/stocks/voucher/deleteVoucher")
    Call<HttpResult<Object>> deleteVoucher(@Body @NonNull VoucherListReq body, @Query("accessToken") String xToken);

    /**
     * Returns one OutBoundDate object.
     */
    @POST("/basic/accounts/queryMonthDay")
    Call<HttpResult<OutBoundDate>> queryMonthDay(@Body @NonNull UserInfo body, @Query("accessToken") String xToken);

    /**
     * Same request bean as deleteVoucher; reads one VoucherItemDetail.
     */
    @POST("/stocks/voucher/queryVoucherDetail")
    Call<HttpResult<VoucherItemDetail>> queryVoucherDetail(@Body @NonNull VoucherListReq body, @Query("accessToken") String xToken);

    /**
     * Returns ShopCheckIn rows.
     */
    @POST("/shop/check/queryList")
    Call<HttpResult<HttpRecords<ShopCheckIn>>> queryShopCheckIns(@Body @NonNull UserInfo body, @Query("accessToken") String xToken);

    /**
     * Returns one SupplyRecords object.
     */
    @POST("/shop/check/getSupplierAndHouse")
    Call<HttpResult<SupplyRecords>> querySupplierAndHouse(@Body @NonNull UserInfo body, @Query("accessToken") String xToken);

    /**
     * Relative path; BaseReq here is parameterized with String and Long.
     */
    @POST("shop/check/querySplitDetails")
    Call<HttpResult<HttpRecords<SplitCheckBean>>> querySplitDetails(@Body @NonNull BaseReq<String, Long> body, @Query("accessToken") String xToken);

    /**
     * The reply is untyped; the SupplyReq body also drives the supplier list queries.
     */
    @POST("/bill/querySupplierUseData")
    Call<HttpResult<Object>> querySupplierUseData(@Body @NonNull SupplyReq body, @Query("accessToken") String xToken);

    /**
     * PurchaseTemplate serves as both filter and row type, as in queryTemplateByDemand.
     */
    @POST("/basic/template/queryTemplateListOnDate")
    Call<HttpResult<HttpRecords<PurchaseTemplate>>> queryTemplateListOnDate(@Body @NonNull PurchaseTemplate body, @Query("accessToken") String xToken);

    /**
     * Same types as querySupplierListForDistribution, under /basic/supplier/.
     */
    @POST("/basic/supplier/querySupplierList")
    Call<HttpResult<HttpRecords<ShopSupply>>> querySupplierList(@Body @NonNull SupplyReq body, @Query("accessToken") String xToken);

    /**
     * The filter is a PurchaseTemplate and ImgTemplateDetailRes rows come back.
     */
    @POST("/basic/template/templateDetailAndImg")
    Call<HttpResult<HttpRecords<ImgTemplateDetailRes>>> queryTemplateDetailAndImg(@Body @NonNull PurchaseTemplate body, @Query("accessToken") String xToken);

    /**
     * PurchaseBill serves as the filter and PurchaseDetail rows come back.
     */
    @POST("/purchaseBill/queryPurchaseBillDetail")
    Call<HttpResult<HttpRecords<PurchaseDetail>>> queryPurchaseBillDetail(@Body @NonNull PurchaseBill body, @Query("accessToken") String xToken);

    /**
     * The data part is a plain List of PurchaseTemplateData.
     */
    @POST("/purchaseBill/queryPurchaseTemplateDetail")
    Call<HttpResult<List<PurchaseTemplateData>>> queryPurchaseTemplateDetail(@Body @NonNull PurchaseTemplate body, @Query("accessToken") String xToken);

    /**
     * Returns PurchaseBill rows.
     */
    @POST("/purchaseBill/queryPurchaseBillList")
    Call<HttpResult<HttpRecords<PurchaseBill>>> queryPurchaseBillList(@Body @NonNull UserInfo body, @Query("accessToken") String xToken);

    /**
     * The reply is untyped.
     */
    @POST("/shop/check/getHasDetailDateV2")
    Call<HttpResult<Object>> getHasDetailDate(@Body @NonNull UserInfo body, @Query("accessToken") String xToken);

    /**
     * Relative path; same types as queryPurchaseCheckInList.
     */
    @POST("purchaseBillCheckIn/queryPurchaseBillDetailCheckIn")
    Call<HttpResult<PurchaseCheckResp>> queryPurchaseBillDetailCheckIn(@Body @NonNull PurchaseBill body, @Query("accessToken") String xToken);

    /**
     * Rows are AccountPageInfoReq.RecordsBean, a type nested in the request bean used by
     * setAccountHomepageInfo.
     */
    @POST("/auth/queryAccountHomepageInfoList.svc")
    Call<HttpResult<HttpRecords<AccountPageInfoReq.RecordsBean>>> queryAccountHomepageInfoList(@Body @NonNull AccountPageInfoReq body, @Query("accessToken") String xToken);

    /**
     * Same path and types as queryGoodsCategoryAll.
     */
    @POST("/basic/goodsCategory/queryAll")
    Call<HttpResult<HttpRecords<GoodsCategory>>> queryAllGoodsCategories(@Body @NonNull UserInfo body, @Query("accessToken") String xToken);

    /**
     * Posts the same AddSevent bean querySevent sends.
     */
    @POST("/shopinfo/addSevent")
    Call<HttpResult<Object>> addSevent(@Body @NonNull AddSevent body, @Query("accessToken") String xToken);

    /**
     * Second declaration of /bill/updateBill, with a BillReq body and BillDetail rows back.
     */
    @POST("/bill/updateBill")
    Call<HttpResult<HttpRecords<BillDetail>>> updateBillDetail(@Body @NonNull BillReq body, @Query("accessToken") String xToken);

    /**
     * traceID is a header and is dropped when null.
     */
    @POST("/bill/mulityDepartAddBill")
    Call<HttpResult<HttpRecords<BillDetail>>> addMulityDepartBill(@Body @NonNull BillReq body, @Query("accessToken") String xToken, @Header("traceID") String traceID);

    /**
     * The bill keys travel in a CheckBill.
     */
    @POST("/purchaseBill/deletePurchaseBill")
    Call<HttpResult<Object>> deletePurchaseBill(@Body @NonNull CheckBill body, @Query("accessToken") String xToken);

    /**
     * The data part is a Map of String to Object, so callers read fields by key.
     */
    @POST("/apiv2/bill/purchaseBill/checkPurchaseBill")
    Call<HttpResult<Map<String, Object>>> checkPurchaseBillApi(@Body @NonNull BaseReq<String, Object> body, @Query("accessToken") String xToken);

    @Headers("Origin: */*")
    @Multipart
    @POST("/imageUpload.action")
    Call<ImageUploadResp> uploadImage(@Part MultipartBody.Part img, @Query("accessToken") String xToken);

    @POST("/file/goodsUpload")
    Call<HttpResult<Object>> uploadGoodsFile(@Body MultipartBody img, @Query("accessToken") String xToken);

    /**
     * Uses the same EstimateAddDepartmentBillReq as addDepartmentBill, under its own path.
     */
    @POST("/bill/estimateAddDepartmentBill")
    Call<HttpResult<HttpRecords<Goods>>> estimateAddDepartmentBill(@Body @NonNull EstimateAddDepartmentBillReq body, @Query("accessToken") String xToken, @Header("traceID") String traceID);

    /**
     * A FormBody query with the Origin header; returns SubjectQueryResp rows.
     */
    @Headers("Origin: *")
    @POST("/shopapi/querySubject.svc")
    Call<HttpResult<HttpRecords<SubjectQueryResp>>> querySubject(@Body @NonNull FormBody body, @Query("accessToken") String accessToken);

    /**
     * Relative path; the body is a bare List, so the converter writes a top-level array.
     */
    @POST("shop/check/splitCheckBillDetail")
    Call<HttpResult<SplitCheckResp>> splitCheckBillDetail(@Body @NonNull List<SplitCheckBean> body, @Query("accessToken") String xToken);

    /**
     * Returns Rate rows.
     */
    @POST("/basic/rate/getRateList")
    Call<HttpResult<HttpRecords<Rate>>> queryRateList(@Body @NonNull UserInfo body, @Query("accessToken") String xToken);

    /**
     * ShopCheckInEditReq carries the edits; the reply carries status only.
     */
    @POST("/shop/check/saveInspection")
    Call<HttpResult<Object>> saveInspection(@Body @NonNull ShopCheckInEditReq body, @Query("accessToken") String xToken);

    /**
     * Reuses PaymentReq, as the other payment calls do.
     */
    @POST("/stocks/payment/queryTransactionRecord")
    Call<HttpResult<HttpRecords<BalanceRecord>>> queryTransactionRecords(@Body @NonNull PaymentReq body, @Query("accessToken") String xToken);

    /**
     * The code comes back as a String.
     */
    @POST("/mnemonic/getMnemonicCode")
    Call<HttpResult<String>> getMnemonicCode(@Body @NonNull UserInfo body, @Query("accessToken") String xToken);

    /**
     * The audit calls post a caller-built FormBody with the Origin header.
     */
    @Headers("Origin: *")
    @POST("/audit/gainLossAnalyze/getEfficiencyReport.svc")
    Call<HttpResult<EfficiencyReportResp>> getEfficiencyReport(@Body @NonNull FormBody body, @Query("accessToken") String xToken);

    /**
     * Shares AchieveRateReportResp with getGrossProfitRateReport.
     */
    @Headers("Origin: *")
    @POST("/audit/gainLossAnalyze/getAchieveRateReport.svc")
    Call<HttpResult<AchieveRateReportResp>> getAchieveRateReport(@Body @NonNull FormBody body, @Query("accessToken") String xToken);

    /**
     * Read into the same AchieveRateReportResp as getAchieveRateReport.
     */
    @Headers("Origin: *")
    @POST("/audit/gainLossAnalyze/getGrossProfitRateReport.svc")
    Call<HttpResult<AchieveRateReportResp>> getGrossProfitRateReport(@Body @NonNull FormBody body, @Query("accessToken") String xToken);

    /**
     * Returns one LastMonthBusinessResp.
     */
    @Headers("Origin: *")
    @POST("/audit/gainLossAnalyze/getLastMonthBusiness.svc")
    Call<HttpResult<LastMonthBusinessResp>> getLastMonthBusiness(@Body @NonNull FormBody body, @Query("accessToken") String xToken);

    /**
     * Returns one IndexReportResp.
     */
    @Headers("Origin: *")
    @POST("/audit/gainLossAnalyze/getIndexReport.svc")
    Call<HttpResult<IndexReportResp>> getIndexReport(@Body @NonNull FormBody body, @Query("accessToken") String xToken);

    /**
     * addOrUpdate path; the FormBody carries the values and the reply carries status only.
     */
    @Headers("Origin: *")
    @POST("/audit/redLine/addOrUpdate.svc")
    Call<HttpResult<Object>> saveRedLine(@Body @NonNull FormBody body, @Query("accessToken") String xToken);

    /**
     * Reads the saved values into RedLineData.
     */
    @Headers("Origin: *")
    @POST("/audit/redLine/get.svc")
    Call<HttpResult<RedLineData>> getRedLineValue(@Body @NonNull FormBody body, @Query("accessToken") String xToken);

    /**
     * The URL comes back as a String.
     */
    @POST("/shopcenter/getUrl")
    Call<HttpResult<String>> getShopCenterUrl(@Body @NonNull UserInfo body, @Query("accessToken") String xToken);

    /**
     * Same path and types as queryShopCategories.
     */
    @POST("/basic/distributionGoods/queryShopCategory")
    Call<HttpResult<HttpRecords<GoodsCategory>>> distributionQueryShopCategory(@Body @NonNull UserInfo body, @Query("accessToken") String xToken);

}
