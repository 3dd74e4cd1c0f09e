package com.pelvatix.ris_mobile.ris_data.remote.scmapi;

import androidx.annotation.NonNull;

import com.pelvatix.ris_mobile.ris_data.base.BaseResp;
import com.pelvatix.ris_mobile.ris_data.local.good.GoodAttribute;
import com.pelvatix.ris_mobile.ris_data.local.good.GoodBarcode;
import com.pelvatix.ris_mobile.ris_data.local.good.GoodCategory;
import com.pelvatix.ris_mobile.ris_data.local.good.GoodMaster;
import com.pelvatix.ris_mobile.ris_data.local.good.GoodPos;
import com.pelvatix.ris_mobile.ris_data.local.good.GoodsBlacklist;
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.LoginResp;
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.goods.AdjustGoodsPriceReq;
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.goods.SyncGoodSetGroupResp;
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.goods.SyncGoodsNotesResp;
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.goods.SyncGoodsPriceResp;
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.goods.SyncIncreaseGoodsBasicResp;
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.goods.SyncProductGroupResp;
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.handover.AddHandOverRecordReq;
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.handover.QueryCashierSalesSummaryReq;
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.handover.QueryCashierSalesSummaryResp;
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.handover.QueryHandOverRecordReq;
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.handover.QueryShiftChangeRecordResp;
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.mqtt.PostMqttMsgReq;
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.order.OrderBackReasonReq;
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.order.OrderBackReasonResp;
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.order.OrderRefundVerifyResp;
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.order.QueryShopOrderNumberReq;
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.print.SyncPrintTemplateReq;
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.print.SyncPrintTemplateResp;
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report.CheckGoodsStoreReq;
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report.CheckGoodsStoreResp;
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report.DailyClientCashierReq;
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report.DailySalesReportReq;
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report.DailySalesReportResp;
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.AddPosVersionReq;
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.BindDeviceResp;
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.BusinessParaReq;
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.BusinessParaResp;
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.CheckGoodsStockReq;
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.CloseShopReq;
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.DaySummaryResp;
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.GetClerkReq;
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.GetClerkResp;
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.GiveTryEatGoodsReq;
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.GiveTryEatGoodsResp;
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.OpenShiftsReq;
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.OpenShopReq;
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.OrgParamsResp;
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.QueryRegisterCodeReq;
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.QueryShopConfigReq;
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.QueryShopConfigResp;
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.QueryShopOpenStatusResp;
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.ShopLicenceReq;
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.ShopLicenceResp;
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.subject.SyncBasicDataReq;
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.subject.SyncSubjectMapResp;
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.subject.SyncSubjectResp;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * scm相关api，即：{@link ScmService}
 */
public interface ScmService {

    /**
     * 订单流程需要调用的接口
     */
    @SuppressWarnings("SpellCheckingInspection")
    @POST("/master/basic/activity/occupyStock")
    @NotNull
    Call<BaseResp<Object>> checkGoodsStock(@Body @NonNull @NotNull CheckGoodsStockReq req);

    /**
     * 收银签到
     */
    @POST("/master/ris/basic/clerkManagement/loginForRetailPos")
    @NotNull
    Call<BaseResp<LoginResp>> login(@Body @NonNull @NotNull Map<String, String> params);

    /**
     * 查询机构配置项
     */
    @SuppressWarnings("SpellCheckingInspection")
    @POST("/shopcenter/queryGroupParams")
    @NotNull
    Call<BaseResp<OrgParamsResp>> getSCMOrgParams(@Body @NonNull @NotNull Map<String, String> params);

    /**
     * 查询门店信息
     */
    @POST("master/ris/basic/shop/queryShopConfigForApp")
    @NotNull
    Call<BaseResp<QueryShopConfigResp>> queryShopConfig(@Body @NonNull @NotNull QueryShopConfigReq requestBody);

    /**
     * 查询某门店下某商品ID的销售数据
     */
    @POST("/master/report/cashierDaily/getClientCashierDailyExclude")
    @NotNull
    Call<BaseResp<DailySalesReportResp>>
    getClientCashierDailyExclude(@Body @NonNull @NotNull DailyClientCashierReq requestBody);

    /**
     * 查询店内订单号
     */
    @POST("/master/ris/basic/ordernumber/getShopOrderNumber")
    @NotNull
    Call<BaseResp<String>> getShopOrderNumber(@Body @NonNull @NotNull QueryShopOrderNumberReq req);

    /**
     * 过期FIFO批次库存量
     */
    @SuppressWarnings("SpellCheckingInspection")
    @POST("/apiv2/inventory/voucher/queryGoodsBalanceByFifo")
    @NotNull
    Call<BaseResp<CheckGoodsStoreResp>> queryGoodsStoreByFifo(@Body @NonNull @NotNull CheckGoodsStoreReq req);


    /**
     * 同步SAP黑名单：
     */
    @POST("/master/ris/basic/sap/blacklist/list")
    @NotNull
    Call<BaseResp<List<GoodsBlacklist>>> syncGoodsBlacklist(
            @Body @NonNull @NotNull Map<String, Long> params);

    /**
     * 同步商品备注：
     */
    @POST("/master/basic/brand/product/notes/queryProductNotesForApp")
    @NotNull
    Call<BaseResp<SyncGoodsNotesResp>> syncGoodRequirement(
            @Body @NonNull @NotNull Map<String, Long> params);

    /**
     * 同步售卖品类：
     */
    @POST("/master/basic/goodsCategory/getList")
    @NotNull
    Call<BaseResp<List<GoodCategory>>> syncGoodCategory(
            @Body @NonNull @NotNull Map<String, Long> params);

    /**
     * 同步核算主体
     */
    @POST("/master/ris/basic/subject/getSubjectListForShop")
    @NotNull
    Call<BaseResp<List<SyncSubjectResp>>> syncSubject(@Body @NonNull @NotNull SyncBasicDataReq req);

    /**
     * 同步核算主体配置
     */
    @POST("/master/ris/basic/subject/getSubMappingList")
    @NotNull
    Call<BaseResp<List<SyncSubjectMapResp>>> syncSubjectMap(@Body @NonNull @NotNull Map<String, Long> params);

    /**
     * 同步商品的基本信息
     */
    @POST("/master/basic/orggoods/findAllGoodsForApp")
    @NotNull
    Call<BaseResp<List<GoodPos>>> syncGoodBasic(@Body @NonNull @NotNull SyncBasicDataReq req);

    /**
     * 同步商品的新增（门店）信息
     */
    @POST("/master/basic/orggoods/findOrgGoodsForApp")
    @NotNull
    Call<BaseResp<SyncIncreaseGoodsBasicResp>> syncIncreaseGoodBasic(
            @Body @NonNull @NotNull SyncBasicDataReq req);

    /**
     * 获取分页商品的价格信息
     */
    @POST("/master/ris/basic/price/queryPriceByTimesForShopPage")
    @NotNull
    Call<BaseResp<SyncGoodsPriceResp>> syncGoodPriceByPage(@Body @NonNull @NotNull SyncBasicDataReq req);

    /**
     * 同步商品的主信息
     */
    @POST("/master/basic/brandgoods/getMasterGoodsSon")
    @NotNull
    Call<BaseResp<List<GoodMaster>>> syncGoodMaster(
            @Body @NonNull @NotNull Map<String, Long> param);

    /**
     * 同步商品的组合信息
     */
    @POST("/master/basic/goods/son/getCombinationDetailForApp")
    @NotNull
    Call<BaseResp<SyncGoodSetGroupResp>> syncGoodSetGroup(
            @Body @NonNull @NotNull Map<String, Long> param);

    /**
     * 同步商品的组装信息
     */
    @POST("/master/basic/goods/son/queryAssemblyGoodsForApp")
    @NotNull
    Call<BaseResp<List<GoodMaster>>> syncGoodAssembly(
            @Body @NonNull @NotNull Map<String, Object> param);

    /**
     * 同步商品的属性信息
     */
    @POST("/master/basic/orggoods/findAllAttrsForApp")
    @NotNull
    Call<BaseResp<List<GoodAttribute>>> syncGoodBasicAttr(
            @Body @NonNull @NotNull SyncBasicDataReq req);

    /**
     * 同步商品的条码信息
     */
    @POST("/master/basic/orggoods/findAllBarcodeForApp")
    @NotNull
    Call<BaseResp<List<GoodBarcode>>> syncGoodBasicBarcode(
            @Body @NonNull @NotNull SyncBasicDataReq req);

    /**
     * 同步商品信息分组
     */
    @POST("master/basic/product/info/group/getProductInfoGroupListForApp")
    @NotNull
    Call<BaseResp<List<SyncProductGroupResp>>> syncProductGroup(
            @Body @NonNull @NotNull Map<String, Long> params);

    /**
     * 新的轮询策略
     */
    @SuppressWarnings("SpellCheckingInspection")
    @POST("/master/ris/basic/mqtt/add")
    @NotNull
    Call<BaseResp<Object>> postMqttMsg(@Body @NonNull @NotNull PostMqttMsgReq req);

    /**
     * 查询机构参数，这里面包含了获取收银员的配置
     */
    @POST("/master/ris/basic/params/queryMParams")
    @NotNull
    Call<BaseResp<BusinessParaResp>> getBusinessPara(@Body @NonNull @NotNull BusinessParaReq req);

    /**
     * 验证注册码,获取secretKey
     */
    @POST("/master/ris/basic/device/getRegistrationCode")
    @NotNull
    Call<BaseResp<String>> queryRegisterCode(@Body @NonNull @NotNull QueryRegisterCodeReq req);

    /**
     * 权限验证:获取服务器时间,客户端心跳
     */
    @SuppressWarnings("SpellCheckingInspection")
    @POST("/master/ris/basic/auth/getServiceTime")
    @NotNull
    Call<BaseResp<Long>> getServerTime(
            @Body @NonNull @NotNull Map<String, Long> params);

    /**
     * 获取授权列表
     */
    @POST("/master/ris/basic/auth/queryShopLicenses")
    @NotNull
    Call<BaseResp<List<ShopLicenceResp>>> getShopLicence(@Body @NonNull @NotNull ShopLicenceReq param);

    /**
     * 绑定设备
     */
    @POST("/master/ris/basic/device/bind")
    @NotNull
    Call<BaseResp<BindDeviceResp>> bindDevice(
            @Body @NonNull @NotNull Map<String, String> params);

    /**
     * 绑定版本
     */
    @POST("/master/ris/basic/device/addPosVersion")
    @NotNull
    Call<BaseResp<Object>> addPosVersion(@Body @NonNull @NotNull AddPosVersionReq req);

    /**
     * 查询模板
     */
    @POST("/master/ris/basic/receipt/template/query")
    @NotNull
    Call<BaseResp<List<SyncPrintTemplateResp>>> syncPrintTemplate(
            @Body @NonNull @NotNull SyncPrintTemplateReq req);

    /**
     * 获取店员管理列表
     */
    @POST("/master/ris/basic/clerkManagement/getClerkManagement")
    @NotNull
    Call<BaseResp<GetClerkResp>> getClerkManagement(@Body @NonNull @NotNull GetClerkReq req);

    /**
     * 获取门店驳回原因
     */
    @POST("/master/ris/basic/params/queryParamsForApp")
    @NotNull
    Call<BaseResp<List<OrderBackReasonResp>>> orderBackReason(
            @Body @NonNull @NotNull OrderBackReasonReq param);

    /**
     * 获取查询商品促销活动商品
     */
    @POST("/master/basic/activity/listForShop")
    @NotNull
    Call<BaseResp<GiveTryEatGoodsResp>> getGiveTryEatGoods(@Body @NonNull @NotNull GiveTryEatGoodsReq param);

    /**
     * 退货鉴权
     */
    @POST("/master/ris/basic/clerkManagement/verifyAuth")
    @NotNull
    Call<BaseResp<OrderRefundVerifyResp>> refundVerifyAuth(@Body @NonNull @NotNull Map<String, String> param);

    /**
     * 提交调价审批单
     */
    @POST("/master/ris/basic/adjustprice/save")
    @NotNull
    Call<BaseResp<Object>> adjustGoodsPrice(@Body @NonNull @NotNull AdjustGoodsPriceReq req);

    /**
     * 查询门店开业状态
     */
    @POST("/master/ris/basic/openstatus/getShopStatus")
    @NotNull
    Call<BaseResp<QueryShopOpenStatusResp>> queryShopStatus(@Body @NonNull @NotNull Map<String, Long> param);

    /**
     * 开店接口
     */
    @POST("/master/ris/basic/openstatus/openShop")
    @NotNull
    Call<BaseResp<Object>> openShop(@Body @NonNull @NotNull OpenShopReq param);

    /**
     * 打烊接口
     */
    @POST("/master/ris/basic/openstatus/closeShop")
    @NotNull
    Call<BaseResp<DaySummaryResp>> closeShop(@Body @NonNull @NotNull CloseShopReq param);

    /**
     * 查询分页日营业分类销售报表
     */
    @POST("/master/report/cashierDaily/getClientCashierDaily")
    @NotNull
    Call<BaseResp<DailySalesReportResp>> dailySalesReport(
            @Body @NonNull @NotNull DailySalesReportReq param);

    /**
     * 打开班次
     */
    @POST("/master/ris/basic/shifts/openShifts")
    @NotNull
    Call<BaseResp<Object>> openShift(@Body @NonNull @NotNull OpenShiftsReq params);

    /**
     * 关闭班次
     */
    @POST("/master/ris/basic/shifts/closeShifts")
    @NotNull
    Call<BaseResp<Object>> closeShift(@Body @NonNull @NotNull AddHandOverRecordReq param);

    /**
     * 添加交接班记录，与关闭班次使用同一个实体
     */
    @POST("/master/ris/basic/shifts/addShifts")
    @NotNull
    Call<BaseResp<Object>> addShiftRecord(@Body @NonNull @NotNull AddHandOverRecordReq param);

    /**
     * 查询交接班记录列表
     */
    @POST("/master/ris/basic/shifts/getShifts")
    @NotNull
    Call<BaseResp<QueryShiftChangeRecordResp>> queryShiftRecord(@Body @NonNull @NotNull QueryHandOverRecordReq param);

    /**
     * 查询收银汇总
     */
    @POST("/master/report/summaryHandoverRevenue/getSummaryHandoverRevenue")
    @NotNull
    Call<BaseResp<QueryCashierSalesSummaryResp>> queryCashierSalesSummary(@Body @NonNull @NotNull QueryCashierSalesSummaryReq param);

}
