/*
 * Declares the Retrofit contract for the backend HTTP endpoints, covering purchase, distribution
 * and reject bills, inventory counts and split bills, stock vouchers, payments, delivery
 * addresses, promotions, cost cards, evaluations, dashboards and reports. Most methods post a
 * BaseReq<String, Object> map and get back a BaseResp wrapper whose data is a single bean, a plain
 * List or a paged BaseData. Some take a typed request bean or a bare List instead, and some return
 * their own response types such as PurchaseTrendResp, CommitResponse, HttpResult or
 * BillHttpResult. The interface holds no state, so any order between calls is kept by the callers
 * that chain the returned streams. Paths with a leading slash resolve from the host root of the
 * base URL, and paths without one resolve from the base URL's own path, so the two forms meet only
 * when the base URL has no path segment.
 */
package com.pelvatix.supplychain.mendianbao.http;

import androidx.annotation.NonNull;

import com.pelvatix.supplychain.base.bean.GainLossData;
import com.pelvatix.supplychain.base.bean.home.DurationResp;
import com.pelvatix.supplychain.base.bean.home.TurnOverRateReq;
import com.pelvatix.supplychain.base.bean.inventory.InventoryGoods;
import com.pelvatix.supplychain.base.bean.inventory.LastPriceResp;
import com.pelvatix.supplychain.base.bean.pay.PayAmountData;
import com.pelvatix.supplychain.base.bean.promotion.GoodsPromoRule;
import com.pelvatix.supplychain.base.bean.promotion.OrderPromoRule;
import com.pelvatix.supplychain.base.greendao.ShopBean;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.http.BaseResp;
import com.pelvatix.supplychain.base.model.HttpResult;
import com.pelvatix.supplychain.base.model.InventoryTypeBean;
import com.pelvatix.supplychain.base.model.StoreAccount.StoreAccountBean;
import com.pelvatix.supplychain.base.model.StoreAccountReq;
import com.pelvatix.supplychain.base.model.bill.AddPurchaseResp;
import com.pelvatix.supplychain.base.model.bill.AddYhtPurchaseResp;
import com.pelvatix.supplychain.base.model.bill.BillHttpResult;
import com.pelvatix.supplychain.base.model.bill.CbdBean;
import com.pelvatix.supplychain.base.model.bill.NewAuditResp;
import com.pelvatix.supplychain.base.model.bill.PurchaseDetail;
import com.pelvatix.supplychain.base.model.bill.SmartYhtHasUnpaidResp;
import com.pelvatix.supplychain.base.model.goods.BalanceNumReq;
import com.pelvatix.supplychain.base.model.goods.BalanceRsp;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.base.model.template.PurchaseTemplate;
import com.pelvatix.supplychain.base.model.supply.DeliverBean;
import com.pelvatix.supplychain.base.model.supply.ShopSupply;
import com.pelvatix.supplychain.base.model.supply.SupplyReq;
import com.pelvatix.supplychain.base.model.template.TemplateDetail;
import com.pelvatix.supplychain.base.model.user.UserInfo;
import com.pelvatix.supplychain.mendianbao.bean.AnalysisMonthBean;
import com.pelvatix.supplychain.mendianbao.bean.BuriedPointBean;
import com.pelvatix.supplychain.mendianbao.bean.DateRecordBean;
import com.pelvatix.supplychain.mendianbao.bean.GoodsFifoReq;
import com.pelvatix.supplychain.mendianbao.bean.HomeGrossBean;
import com.pelvatix.supplychain.mendianbao.bean.HomeGrossShopResp;
import com.pelvatix.supplychain.mendianbao.bean.OutStockResp;
import com.pelvatix.supplychain.mendianbao.bean.QueryInventoryErrorBean;
import com.pelvatix.supplychain.mendianbao.bean.WarningBean;
import com.pelvatix.supplychain.mendianbao.bean.address.AddressBean;
import com.pelvatix.supplychain.mendianbao.bean.dishorder.BillReq;
import com.pelvatix.supplychain.mendianbao.bean.dishorder.BillRequestBean;
import com.pelvatix.supplychain.mendianbao.bean.dishorder.ChildDishBean;
import com.pelvatix.supplychain.mendianbao.bean.dishorder.ChildDishRequestData;
import com.pelvatix.supplychain.mendianbao.bean.dishorder.CommitOrderDishBean;
import com.pelvatix.supplychain.mendianbao.bean.dishorder.CommitResponse;
import com.pelvatix.supplychain.mendianbao.bean.dishorder.CostAllotRecordBean;
import com.pelvatix.supplychain.mendianbao.bean.dishorder.CostResponse;
import com.pelvatix.supplychain.mendianbao.bean.dishorder.DishRequest;
import com.pelvatix.supplychain.mendianbao.bean.evaluate.EvalCategoryBean;
import com.pelvatix.supplychain.mendianbao.bean.evaluate.EvalCommitRequestBean;
import com.pelvatix.supplychain.mendianbao.bean.evaluate.EvalCommitResponseBean;
import com.pelvatix.supplychain.mendianbao.bean.evaluate.EvaluateQueryListBean;
import com.pelvatix.supplychain.mendianbao.bean.evaluate.EvaluateQueryResponseBean;
import com.pelvatix.supplychain.mendianbao.bean.evaluate.EvaluateReviewRequestBean;
import com.pelvatix.supplychain.mendianbao.bean.evaluate.UploadFileResponseBean;
import com.pelvatix.supplychain.mendianbao.bean.outbound.bean.AutoOutStockReqBean;
import com.pelvatix.supplychain.mendianbao.bean.outbound.bean.PreOutStockCheckDataReqBean;
import com.pelvatix.supplychain.mendianbao.bean.outbound.bean.PreOutStockCheckDataRespBean;
import com.pelvatix.supplychain.mendianbao.bean.payrecords.PayRecordData;
import com.pelvatix.supplychain.mendianbao.bean.payrecords.PayRecordsReq;
import com.pelvatix.supplychain.mendianbao.bean.rejectbill.RejectBillResp;
import com.pelvatix.supplychain.mendianbao.bean.statistics.StatisticsBean;
import com.pelvatix.supplychain.mendianbao.bean.statistics.StatisticsResp;
import com.pelvatix.supplychain.mendianbao.model.AccountBalance;
import com.pelvatix.supplychain.mendianbao.model.AddVoucherModel;
import com.pelvatix.supplychain.mendianbao.model.ApprovalProcessResp;
import com.pelvatix.supplychain.mendianbao.model.Bill;
import com.pelvatix.supplychain.mendianbao.model.BillNumsResp;
import com.pelvatix.supplychain.mendianbao.model.BillStockResp;
import com.pelvatix.supplychain.mendianbao.model.HasDetailsResp;
import com.pelvatix.supplychain.mendianbao.model.HomeMessageCountResp;
import com.pelvatix.supplychain.mendianbao.model.HttpRecords;
import com.pelvatix.supplychain.mendianbao.model.InspectNumResp;
import com.pelvatix.supplychain.mendianbao.model.InspectNumVoucherResp;
import com.pelvatix.supplychain.mendianbao.model.IntelligentResp;
import com.pelvatix.supplychain.mendianbao.model.InventoryBill;
import com.pelvatix.supplychain.mendianbao.model.InventoryDetail;
import com.pelvatix.supplychain.mendianbao.model.InventoryResp;
import com.pelvatix.supplychain.mendianbao.model.InventoryResult;
import com.pelvatix.supplychain.mendianbao.model.MachiningGoods;
import com.pelvatix.supplychain.mendianbao.model.PurchaseAuditReq;
import com.pelvatix.supplychain.mendianbao.model.PurchaseTrendResp;
import com.pelvatix.supplychain.mendianbao.model.RePreOrderResp;
import com.pelvatix.supplychain.mendianbao.model.RejectReason;
import com.pelvatix.supplychain.mendianbao.model.SAPTokenData;
import com.pelvatix.supplychain.mendianbao.model.SalesmanReq;
import com.pelvatix.supplychain.mendianbao.model.SalesmanRes;
import com.pelvatix.supplychain.mendianbao.model.SeparateDetails;
import com.pelvatix.supplychain.mendianbao.model.SeparateInventoryBean;
import com.pelvatix.supplychain.mendianbao.model.SeparateInventoryResp;
import com.pelvatix.supplychain.mendianbao.model.ShopCheckIn;
import com.pelvatix.supplychain.mendianbao.model.ShopCheckInEditReq;
import com.pelvatix.supplychain.mendianbao.model.StallBillData;
import com.pelvatix.supplychain.mendianbao.model.StockBalanceReq;
import com.pelvatix.supplychain.mendianbao.model.StockBalanceResp;
import com.pelvatix.supplychain.mendianbao.model.SupplierCategory;
import com.pelvatix.supplychain.mendianbao.model.TemplateGoodsReq;
import com.pelvatix.supplychain.mendianbao.model.TemplateLossBean;
import com.pelvatix.supplychain.mendianbao.model.TemporaryInventoryResp;
import com.pelvatix.supplychain.mendianbao.model.VoucherItem;
import com.pelvatix.supplychain.mendianbao.model.VoucherItemDetail;
import com.pelvatix.supplychain.mendianbao.model.VoucherItemResp;
import com.pelvatix.supplychain.mendianbao.model.VoucherListReq;
import com.pelvatix.supplychain.mendianbao.model.VoucherNumsResp;
import com.pelvatix.supplychain.mendianbao.model.XinZhiResult;
import com.pelvatix.supplychain.mendianbao.model.YhtRelatedBillResp;
import com.pelvatix.supplychain.mendianbao.model.YhtRelatedPayInfo;
import com.pelvatix.supplychain.mendianbao.model.business.BusinessReq;
import com.pelvatix.supplychain.mendianbao.model.business.BusinessStructure;
import com.pelvatix.supplychain.mendianbao.model.business.DiscountStructure;
import com.pelvatix.supplychain.mendianbao.model.business.InComeStructure;
import com.pelvatix.supplychain.mendianbao.model.business.PersonStructure;
import com.pelvatix.supplychain.mendianbao.model.delivery.AddDeliveryBill;
import com.pelvatix.supplychain.mendianbao.model.delivery.AddDeliveryModel;
import com.pelvatix.supplychain.mendianbao.model.delivery.DeliveryGoods;
import com.pelvatix.supplychain.mendianbao.model.delivery.DeliveryOrder;
import com.pelvatix.supplychain.mendianbao.model.delivery.DeliveryOrderGoods;
import com.pelvatix.supplychain.mendianbao.model.delivery.DeliveryResp;
import com.pelvatix.supplychain.mendianbao.model.distribution.DistributionBillListReq;
import com.pelvatix.supplychain.mendianbao.model.distribution.DistributionBillListRes;
import com.pelvatix.supplychain.mendianbao.model.distribution.DistributionGoods;
import com.pelvatix.supplychain.mendianbao.model.distribution.PurchaseBoardDetail;
import com.pelvatix.supplychain.mendianbao.model.distribution.QueryBillListForBoardReq;
import com.pelvatix.supplychain.mendianbao.model.distribution.QueryInspectionSendReq;
import com.pelvatix.supplychain.mendianbao.model.distribution.UpdateBillDetailBatchReq;
import com.pelvatix.supplychain.mendianbao.model.inspection.InspectionSendData;
import com.pelvatix.supplychain.mendianbao.model.lifecycle.LifeCycleLog;
import com.pelvatix.supplychain.mendianbao.model.pay.AddRecorderResp;
import com.pelvatix.supplychain.mendianbao.model.pay.FrozenInfo;
import com.pelvatix.supplychain.mendianbao.model.pay.SeparateVaildateResp;
import com.pelvatix.supplychain.mendianbao.model.payout.PayOutByDayBean;
import com.pelvatix.supplychain.mendianbao.model.promo.PromoData;
import com.pelvatix.supplychain.mendianbao.model.purchase.PurchaseCheckData;
import com.pelvatix.supplychain.mendianbao.model.purchase.PurchaseData;
import com.pelvatix.supplychain.mendianbao.model.purchase.PurchaseReq;
import com.pelvatix.supplychain.mendianbao.model.sale.SaleAccount;
import com.pelvatix.supplychain.mendianbao.model.sale.SaleTransaction;
import com.pelvatix.supplychain.mendianbao.model.sale.SaleTransactionDetail;
import com.pelvatix.supplychain.mendianbao.model.scrap.Dictionary;
import com.pelvatix.supplychain.mendianbao.model.scrap.QueryDictionaryRes;
import com.pelvatix.supplychain.mendianbao.model.scrap.QueryDurationByDemandIDRes;
import com.pelvatix.supplychain.mendianbao.model.scrap.QueryFoodHasCostReq;
import com.pelvatix.supplychain.mendianbao.model.scrap.QueryShopFoodsReq;
import com.pelvatix.supplychain.mendianbao.model.scrap.QueryShopFoodsRes;
import com.pelvatix.supplychain.mendianbao.model.scrap.ScrapDetail;
import com.pelvatix.supplychain.mendianbao.model.smartorder.EstimateAddDepartmentBillReq;
import com.pelvatix.supplychain.mendianbao.model.smartorder.SuggestBillNumsByTemplatesReq;
import com.pelvatix.supplychain.mendianbao.model.voucher.AppendixData;
import com.pelvatix.supplychain.mendianbao.model.voucher.AppendixReq;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface NewAPIService {

    /**
     * First of three /wx/hll calls that all take the generic map body. This one reads the response
     * data as a String ticket.
     */
    @POST("/wx/hll/qrcodeTicket")
    Observable<BaseResp<String>> queryHllQrcodeTicket(@Body BaseReq<String, Object> bean);

    /**
     * Reads the response data as a Boolean, so the caller has to check both the wrapper result and
     * this flag.
     */
    @POST("/wx/hll/noticeUser")
    Observable<BaseResp<Boolean>> noticeHllUser(@Body BaseReq<String, Object> bean);

    /**
     * Reads the binding status as a raw String, so any comparison against expected values is left
     * to the caller.
     */
    @POST("/wx/hll/bindingStatus")
    Observable<BaseResp<String>> queryHllBindingStatus(@Body BaseReq<String, Object> bean);


    /**
     * 查询单据统计数量
     */
    @POST("/reportv2/queryBillStatisticsCount")
    Observable<BillNumsResp> queryBillStatisticsCount(@Body @NonNull BaseReq<String, Object> bean);

    /**
     * 查询单据被拒绝的原因
     */
    @POST("/purchaseBill/queryRejectPurchaseBillReason")
    Observable<BaseResp<BaseData<RejectReason>>> queryRejectPurchaseBillReason(@Body @NonNull BaseReq<String, Object> bean);

    /**
     * 查询单据明细
     */
    @POST("/bill/queryBillDetail")
    Observable<BaseResp<Bill>> queryBillDetail(@Body @NonNull BaseReq<String, Object> bean);

    /**
     * 查询菜品预估
     */
    @POST("estimate/getFoodEstimateV2")
    Observable<HttpRecords<Object>> getFoodEstimate(@Body @NonNull BaseReq<String, Object> bean);

    /**
     * 保存合同、发票附件接口
     */
    @POST("/upload/saveChainAppendix")
    Observable<BaseResp<Object>> saveChainAppendix(@Body @NonNull AppendixReq bean);

    /**
     * 批量查询合同、发票附件
     */
    @POST("/upload/queryChainAppendixForBatch")
    Observable<BaseResp<BaseData<AppendixData>>> queryChainAppendixForBatch(@Body @NonNull BaseReq<String, Object> bean);


    /**
     * 查询合同、发票附件
     */
    @POST("/upload/queryChainAppendix")
    Observable<BaseResp<AppendixData>> queryChainAppendix(@Body @NonNull BaseReq<String, Object> bean);


    /**
     * 按日查询支出
     */
    @POST(" /business/payOut/getPayOutByDay.svc")
    Observable<BaseResp<PayOutByDayBean>> getPayOutByDay(@Body @NonNull BaseReq<String, Object> bean);

    /**
     * 修改支出
     */
    @POST("/business/payOut/updatePayOut.svc")
    Observable<BaseResp<Object>> updatePayOut(@Body @NonNull BaseReq<String, Object> bean);

    /**
     * 修改支出状态
     */
    @POST("/business/payOut/updateStatus.svc")
    Observable<BaseResp<Object>> updatePayOutStatus(@Body @NonNull BaseReq<String, Object> bean);

    /**
     * 删除支出记录
     */
    @POST("/business/payOut/deletePayOut.svc")
    Observable<BaseResp<Object>> deletePayOut(@Body @NonNull BaseReq<String, Object> bean);


    /**
     * 免密支付开启
     */
    @POST("/userDictionary/addRecorder")
    Observable<BaseResp<Object>> addRecorder(@Body @NonNull BaseReq<String, Object> bean);

    /**
     * 新增字典项
     */
    @POST("/basic/dictionary/insertDic")
    Observable<BaseResp<String>> insertDictionary(@Body BaseReq<String, Object> dataReq);

    /**
     * 查询免密支付是否开启
     */
    @POST("userDictionary/queryRecorder")
    Observable<BaseResp<AddRecorderResp>> queryRecorder(@Body @NonNull BaseReq<String, Object> bean);

    /**
     * 修改单据信息（单据明细变动）
     */
    @POST("/invetory/updateInventoryDetail")
    Observable<BaseResp<Object>> updateInventoryDetail(@Body @NonNull BaseReq<String, Object> bean);

    /**
     * 拆单
     */
    @POST("/invertoryBill/chooseBillsToInventory")
    Observable<BaseResp<BaseData<InventoryDetail>>> chooseBillsToInventory(@Body @NonNull BaseReq<String, Object> bean);

    /**
     * 新增拆单
     */
    @POST("/invertoryBill/addNewInvertoryBill")
    Observable<BaseResp<Object>> addNewInvertoryBill(@Body @NonNull BaseReq<String, Object> bean);

    /**
     * 盘点生成凭证
     */
    @POST("/stocks/voucher/insertVoucher")
    Observable<BaseResp<Object>> insertVoucher(@Body @NonNull AddVoucherModel bean);

    /**
     * 盘点修改凭证
     */
    @POST("/stocks/voucher/updateVoucherInfo")
    Observable<BaseResp<Object>> updateVoucherInfo(@Body @NonNull AddVoucherModel bean);

    /**
     * 拆单提交
     */
    @POST("/invertoryBill/updateInvertoryBill")
    Observable<BaseResp<Object>> updateInvertoryBill(@Body @NonNull BaseReq<String, Object> bean);

    /**
     * 拆单详情
     */
    @POST("/invertoryBill/queryInvertoryBillDetailByID")
    Observable<BaseResp<SeparateDetails>> queryInvertoryBillDetail(@Body @NonNull BaseReq<String, Object> bean);

    /**
     * 删除拆单
     */
    @POST("/invertoryBill/deleteInvertoryBills")
    Observable<BaseResp<Object>> deleteInvertoryBills(@Body @NonNull BaseReq<String, Object> bean);

    /**
     * 校验勾选单据是否盘点
     */
    @POST("/invertoryBill/validateBillsToInventory")
    Observable<SeparateVaildateResp> validateBillsToInventory(@Body @NonNull BaseReq<String, Object> bean);

    /**
     * 审核拆单单据
     */
    @POST("/invertoryBill/checkInvertoryBill")
    Observable<BaseResp<Object>> checkInvertoryBill(@Body @NonNull BaseReq<String, Object> bean);

    /**
     * 拆单反审核
     */
    @POST("/invertoryBill/reverseCheckInvertoryBills")
    Observable<BaseResp<Object>> reverseCheckInvertoryBills(@Body @NonNull BaseReq<String, Object> bean);

    /**
     * 返回拆单列表
     */
    @POST("/invertoryBill/queryInvertoryBillList")
    Observable<BaseResp<BaseData<SeparateInventoryBean>>> queryInvertoryBillList(@Body @NonNull SeparateInventoryResp req);

    /**
     * 查询凭证列表
     */
    @POST("/stocks/voucher/queryList")
    Observable<BaseResp<BaseData<VoucherItem>>> queryVoucherListV2(@Body @NonNull VoucherListReq listReq);

    /**
     * 删除盘点
     */
    @POST("/invetory/deleteInvetory")
    Observable<BaseResp<Object>> deleteInvetoryRecord(@Body @NonNull BaseReq<String, Object> bean);

    /**
     * 查询盘点物品列表
     */
    @POST("/invetory/queryInvetoryGoods")
    Observable<InventoryResp<BaseData<InventoryGoods>>> queryInvetoryGoods(@Body @NonNull BaseReq<String, Object> bean);

    /**
     * 快速盘点
     */
    @POST("/invetory/quickReInventory")
    Observable<InventoryResp<BaseData<InventoryGoods>>> quickReInventory(@Body @NonNull BaseReq<String, Object> bean);

    /**
     * 根据条形码查询商品盘点信息
     */
    @POST("/apiv2/ris/voucher/queryRisByBarCode")
    Observable<BaseResp<InventoryGoods>> queryRisInventoryGoodsByBarCode(@Body @NonNull BaseReq<String, Object> bean);

    /**
     * 根据条形码查询
     */
    @POST("/apiv2/ris/voucher/queryRisByBarCode")
    Observable<BaseResp<DeliveryGoods>> queryRisDeliveryGoodsByBarCode(@Body @NonNull BaseReq<String, Object> bean);


    /**
     * 根据id查询凭证
     */
    @POST("/stocks/voucher/queryVoucherByID")
    Observable<BaseResp<VoucherItemDetail>> queryVoucherByID(@Body @NonNull BaseReq<String, Object> bean);

    /**
     * 查询临时盘点
     */
    @POST("/invetory/queryTemporaryInventory")
    Observable<TemporaryInventoryResp> queryTemporaryInventory(@Body @NonNull BaseReq<String, Object> bean);

    /**
     * 删除临时盘点
     */
    @POST("/invetory/deleteTemporaryInventory")
    Observable<BaseResp<Object>> deleteTemporaryInventory(@Body @NonNull BaseReq<String, Object> bean);

    /**
     * 删除盘点单
     */
    @POST("/invetory/deleteInvetory")
    Observable<BaseResp<Object>> deleteInventory(@Body @NonNull BaseReq<String, Object> bean);

    /**
     * 查询未审核单据数量
     */
    @POST("/reportv2/queryNotExamineBillCount")
    Observable<InspectNumVoucherResp> queryNotExamineBillCount(@Body @NonNull BaseReq<String, Object> bean);

    /**
     * 查询物品悬浮提示
     */
    @POST("/reportv2/homePageData/getYesTodayInPrice")
    Observable<BaseResp<WarningBean>> getYesTodayInPrice(@Body @NonNull BaseReq<String, Object> bean);

    /**
     * 获取毛利看板
     */
    @POST("/reportv2/inventoryQuery/cost/getShopGrossProfit")
    Observable<BaseResp<HomeGrossBean>> getShopGrossProfit(@Body @NonNull BaseReq<String, Object> bean);

    /**
     * 获取毛利看板店铺列表
     */
    @POST("/basic/organizationStall/queryShopOrg")
    Observable<BaseResp<HomeGrossShopResp>> queryShopOrg(@Body @NonNull BaseReq<String, Object> bean);

    /**
     * 临时盘点
     */
    @POST("/invetory/queryDetailByGoodsIDs")
    Observable<BaseResp<BaseData<InventoryGoods>>> queryDetailByGoodsIDs(@Body @NonNull BaseReq<String, Object> bean);

    /**
     * 店铺盘点巡检提醒
     */
    @POST("/shop/check/getWaitingCheckInCount")
    Observable<InspectNumResp> getWaitingCheckInCount(@Body @NonNull BaseReq<String, Object> bean);

    /**
     * Belongs with the other /shop/check calls (waiting count, saveInspection,
     * queryShopCheckInList). Its data comes back as a paged BaseData of HasDetailsResp.
     */
    @POST("/shop/check/getHasDetailDateV3")
    Observable<BaseResp<BaseData<HasDetailsResp>>> getHasDetailDateV3(@Body @NonNull BaseReq<String, Object> bean);

    /**
     * 生成配送差异单
     */
    @POST("rejectbill/createDistributionDifferencesOrder")
    Observable<BaseResp<List<DeliveryOrderGoods>>> createDistributionDifferencesOrder(@Body @NonNull BaseReq<String, Object> bean);

    /**
     * 新中继列表
     */
    @POST("rejectbill/queryRejectBillList")
    Observable<BaseResp<BaseData<RejectBillResp>>> queryRejectBillList(@Body @NonNull BaseReq bean);

    /**
     * 新中继单据详情
     */
    @POST("/bill/queryBillDetail")
    Observable<BaseResp<RejectBillResp>> queryBillDetailForReject(@Body @NonNull BaseReq<String, Object> bean);

    /**
     * 开启盘点
     */
    @POST("/invetory/addInvetory")
    Observable<InventoryResp<Object>> addInventory(@Body @NonNull InventoryBill bean);

    /**
     * 查询正在盘点的单据
     */
    @POST("/invetory/inventoryIntelligentDetection")
    Observable<IntelligentResp> inventoryIntelligentDetection(@Body @NonNull BaseReq<String, Object> bean);

    /**
     * 根据模板查询模板物品（损益上报）
     */
    @POST("/basic/template/queryTemplateByDemandIDforSuggest")
    Observable<BaseResp<BaseData<TemplateLossBean>>> queryTemplateByDemandIDforSuggest(@Body @NonNull BaseReq<String, Object> bean);


    /**
     * 查询凭证列表
     */
    @POST("/stocks/voucher/queryList")
    Observable<BaseResp<BaseData<VoucherItem>>> queryVoucherList(@Body @NonNull VoucherItemResp listReq);

    /**
     * 查询区域列表
     */
    @POST(" /invetory/queryStoreInvetoryResult")
    Observable<BaseResp<InventoryResult>> queryStoreInventoryResult(@Body @NonNull BaseReq<String, Object> bean);

    /**
     * 盘点凭证批量删除
     */
    @POST("/stocks/voucher/deleteVoucher")
    Observable<BaseResp<Object>> deleteVoucher(@Body @NonNull BaseReq<String, Object> bean);


    /**
     * Posts to the same path as queryPurchaseData further down but reads the data into
     * SaleTransactionDetail. Pick between the two by the fields the caller needs.
     */
    @POST("/purchaseBill/queryPurchaseBillDetail")
    Observable<BaseResp<SaleTransactionDetail>> queryPurchaseBillDetail(@Body @NonNull BaseReq<String, Object> bean);

    /**
     * 获取限额
     */
    @POST("/stocks/payment/queryMoneyForPage")
    Observable<BaseResp<BaseData<StoreAccountBean>>> queryMoneyForPage(@Body @NonNull StoreAccountReq bean);

    /**
     * Returns PurchaseTrendResp directly rather than inside BaseResp, so that type alone decides
     * how a result or error is read.
     */
    @POST("/reportv2/queryDemandTaxAmount")
    Observable<PurchaseTrendResp> queryDemandTaxAmount(@Body @NonNull BaseReq<String, Object> req);


    /**
     * Both /bill/saleAccount calls take the generic map. This one pages SaleAccount rows per shop.
     */
    @POST("/bill/saleAccount/queryShopList")
    Observable<BaseResp<BaseData<SaleAccount>>> querySaleAccountShopList(@Body @NonNull BaseReq<String, Object> bean);

    /**
     * Pages SaleTransaction rows through the same BaseData wrapper that the shop list above uses.
     */
    @POST("/bill/saleAccount/queryDetailList")
    Observable<BaseResp<BaseData<SaleTransaction>>> querySaleAccountDetailList(@Body @NonNull BaseReq<String, Object> bean);

    /**
     * ris 库存业务单据删除
     */
    @POST("/apiv2/ris/bill/deleteRejectBill")
    Observable<BaseResp<Object>> deleteRejectBill(@Body @NonNull BaseReq<String, Object> bean);

    /**
     * ris 单据审核驳回
     */
    @POST("/apiv2/ris/bill/auditRejectBill")
    Observable<BaseResp<Object>> auditRejectBill(@Body @NonNull BaseReq<String, Object> bean);

    /**
     * 单据审核驳回
     */
    @POST("/rejectbill/auditReject")
    Observable<BaseResp<Object>> auditReject(@Body UserInfo bean);

    /*查询Ris单据及明细*/
    @POST("/apiv2/ris/bill/queryBillAndDetail")
    Observable<BaseResp<DeliveryOrder>> queryRisBillAndDetail(@Body @NonNull BaseReq<String, Object> bean);

    /**
     * 更新信用额
     */
    @POST("/stocks/payment/updataCreditMoney")
    Observable<BaseResp<Object>> updateCreditMoney(@Body @NonNull BaseReq<String, Object> bean);

    /**
     * 获取多个商品的最新进货价
     */
    @POST("stocks/voucherDetail/queryMultipeGoodsLastPurchasePrice")
    Observable<BaseResp<LastPriceResp>> queryMultipleGoodsLastPurchasePrice(@Body @NonNull BaseReq<String, Object> bean);

    /**
     * 冲红列表查询
     */
    @POST("stocks/voucherDetail/selectTongReverse")
    Observable<BaseResp<BaseData<DeliveryGoods>>> selectTongReverse(@Body @NonNull BaseReq<String, Object> bean);

    /**
     * 采购单重新取价
     */
    @POST("/purchaseBill/purchaseGetPriceAgain")
    Observable<HttpResult<Object>> purchaseGetPriceAgain(@Body @NonNull BaseReq<String, Object> bean);

    /**
     * 查询支付记录
     */
    @POST("/bill/billPay/queryPayRecordList")
    Observable<BaseResp<PayRecordData>> queryPayRecordList(@Body @NonNull PayRecordsReq bean);

    /**
     * 查询支付金额
     */
    @POST("/stocks/payment/queryEachAllotMoney")
    Observable<BaseResp<BaseData<AccountBalance>>> queryEachAllotMoney(@Body @NonNull BaseReq<String, Object> bean);

    /**
     * 反窜货
     */
    @POST("/odp/platformapi/brandPartner/deleteStoreReverseBill")
    Observable<BaseResp<Object>> deleteStoreReverseBill(@Body @NonNull BaseReq<String, Object> bean);

    /**
     * 库存查阅
     */
    @POST("/stocks/balance/queryStockBalance")
    Observable<BaseResp<StockBalanceResp>> queryStockBalance(@Body @NonNull StockBalanceReq bean);

    /**
     * 校验token
     */
    @POST("/mdb-api/auth.htmls")
    Observable<BaseResp<SAPTokenData>> authSapToken(@Body @NonNull BaseReq<String, Object> bean);

    /**
     * 重新生成订单
     */
    @POST("/bill/billPay/rePreOrder")
    Observable<BaseResp<RePreOrderResp>> rePreOrder(@Body @NonNull BaseReq<String, Object> bean);

    /**
     * Reads the frozen amounts as a paged BaseData of FrozenInfo.
     */
    @POST("/purchaseBill/queryFrozenAmountList")
    Observable<BaseResp<BaseData<FrozenInfo>>> queryFrozenAmountList(@Body @NonNull BaseReq<String, Object> bean);

    /**
     * 查询商品在各个库房的数量
     */
    @POST("/bill/checkBillStock")
    Observable<BaseResp<BaseData<BillStockResp>>> checkBillStock(@Body @NonNull BaseReq<String, Object> bean);

    /**
     * Carries no useful data (Object), so the caller judges the outcome from the BaseResp wrapper
     * alone.
     */
    @POST("/purchaseBill/checkPurchaseBillWhenNeedWorkFlowControl")
    Observable<BaseResp<Object>> checkPurchaseBillWhenNeedWorkFlowControl(@Body @NonNull BaseReq<String, Object> bean);


    /**
     * 新增提货单
     */
    @POST("/rejectbill/addBill")
    Observable<DeliveryResp> addDeliveryBill(@Body AddDeliveryModel bean);

    /**
     * Sends the same AddDeliveryModel body as addDeliveryBill, but under /apiv2/ris, and expects
     * BaseResp<Object> instead of DeliveryResp. Callers therefore read the two results
     * differently.
     */
    @POST("/apiv2/ris/bill/addRejectBill")
    Observable<BaseResp<Object>> addRisRejectBill(@Body @NonNull AddDeliveryModel bean);

    /**
     * 编辑提货单
     */
    @POST("/rejectbill/updateBill")
    Observable<BaseResp<Object>> updateDeliveryBill(@Body AddDeliveryModel bean);

    @POST("/apiv2/ris/bill/updateRejectBill")
    Observable<BaseResp<Object>> updateRisRejectBill(@Body @NonNull AddDeliveryModel bean);

    /**
     * 根据关键字查询物品
     */
    @POST("/basic/distributionGoods/queryShopGoodsBySearchKey")
    Observable<BaseResp<BaseData<Goods>>> queryShopGoodsBySearchKey(@Body @NonNull TemplateGoodsReq bean);

    /**
     * 获取供应商中分类
     */
    @POST("/basic/single/category/querySingleSupplierCategorys")
    Observable<BaseResp<BaseData<SupplierCategory>>> querySingleSupplierCategorys(@Body @NonNull BaseReq<String, Object> bean);

    /**
     * 获取供应商小分类
     */
    @POST("/basic/supplierCategory/querySupplierCategory")
    Observable<BaseResp<BaseData<SupplierCategory>>> querySupplierCategory(@Body @NonNull BaseReq<String, Object> bean);

    /*通过供应商获得模板商品*/
    @POST("/basic/supGoods/queryRelationBySupplier")
    Observable<BaseResp<DistributionGoods>> queryRelationBySupplier(@Body @NonNull BaseReq<String, Object> bean);

    /**
     * Reads the shops into ShopBean, the entity type from the greendao package, so the results can
     * be stored without mapping.
     */
    @POST("/basic/organization/queryShop")
    Observable<BaseResp<BaseData<ShopBean>>> queryShop(@Body @NonNull BaseReq<String, Object> bean);

    /**
     * Posts the UserInfo bean itself as the body instead of a BaseReq map. Its paged data reuses
     * DeliverBean.
     */
    @POST("/basic/organization/getOrg")
    Observable<BaseResp<BaseData<DeliverBean>>> getOrg(@Body @NonNull UserInfo bean);

    /*模板列表*/
    @POST("/basic/inventory/inventoryTemplate/queryShopInventoryTemplateList")
    Observable<BaseResp<BaseData<TemplateDetail>>> queryShopInventoryTemplateList(@Body @NonNull BaseReq<String, Object> bean);


    /**
     * 获取供应商
     */
    @POST("/basic/supplier/querySupplierList")
    Observable<BaseResp<BaseData<ShopSupply>>> querySupplierList(@Body @NonNull SupplyReq bean);

    /**
     * 获取所有分类
     */
    @POST("assistant/queryAllOptionCategoryByGroupId")
    Observable<BaseResp<List<EvalCategoryBean>>> queryAllOptionCategoryV2();

    /**
     * 更新评价
     */
    @POST("assistant/updateEval")
    Observable<BaseResp<List<EvalCommitResponseBean>>> updateEval(@Body @NonNull EvalCommitRequestBean requestBean);

    /**
     * 评价单品查询
     */
    @POST("/assistant/queryEvalDetail")
    Observable<BaseResp<EvalCommitRequestBean>> queryEvalDetail(@Body @NonNull EvaluateReviewRequestBean bean);

    /**
     * 查询评价状态
     */
    @POST("/assistant/batchQueryEval")
    Observable<BaseResp<List<EvaluateQueryResponseBean>>> batchQueryEval(@Body EvaluateQueryListBean bean);


    /**
     * Uses a relative path, so it resolves under the base URL's own path. Its request and response
     * are the pre-out-stock check beans from the same outbound package as the auto out-stock
     * request below.
     */
    @POST("shopcenter/queryEndDaySuccess")
    Observable<BaseResp<PreOutStockCheckDataRespBean>> queryEndDaySuccess(@Body PreOutStockCheckDataReqBean bean);

    /**
     * 调用shopCenter自动出库
     */
    @POST("shopcenter/shopCostCardOutboundNoMq")
    Observable<BaseResp<Object>> autoOutStorehouseByDemandID(@Body AutoOutStockReqBean bean);

    /**
     * 上传日志
     */
    @POST("/log/upload")
    Call<BaseResp<Object>> uploadLog(@Body @NonNull RequestBody params, @Header("file") String fileName);

    /**
     * 获取是否可以删除某些单据
     */
    @POST("/bill/checkBillByBillIDs")
    Observable<BaseResp<Object>> checkBillByBillIDs(@Body @NonNull BaseReq<String, Object> billIDs);

    /**
     * 查询加工品基本所有信息
     */
    @POST("/basic/semifinishedCostcard/querySemifinishedCostcardListByShop")
    Observable<BaseResp<BaseData<MachiningGoods>>> querySemifinishedCostcardListByShop(@Body @NonNull BaseReq<String, Object> dataReq);

    /**
     * 查询月度营业额，毛利率，百分比
     */
    @POST("/esReport/shopCenter/getBusinessAnalysisMonthV2")
    Observable<BaseResp<AnalysisMonthBean>> getBusinessAnalysisMonthV2(@Body @NonNull BaseReq<String, Object> dataReq);

    /**
     * Sends a bare JSON-style list rather than a BaseReq wrapper. An empty list still produces a
     * request.
     */
    @POST("/dataBuriedPoint/add")
    Observable<BaseResp<Object>> addBuriedPoints(@Body @NonNull List<BuriedPointBean> dataReq);

    /**
     * 进入MDB首页提示消息数量、提示
     */
    @POST("/shop/msg/v2/queryMessageCounts")
    Observable<BaseResp<HomeMessageCountResp>> queryMessageCounts(@Body @NonNull BaseReq<String, Object> dataReq);

    /**
     * 智慧云采提交
     */
    @POST("/purchaseBill/insertPurchaseBills4Yht")
    Observable<BaseResp<List<AddYhtPurchaseResp>>> insertPurchaseBills4Yht(@Body @NonNull List<PurchaseReq> dataReq);

    /**
     * Takes the generic map and returns no data, so success is read from the wrapper.
     */
    @POST("/purchaseBill/rejectPurchaseBill")
    Observable<BaseResp<Object>> rejectPurchaseBill(@Body @NonNull BaseReq<String, Object> dataReq);

    /*门店新增收口单据禁用*/
    @POST("/basic/template/timeIsAllowOrder")
    Observable<BaseResp<Object>> timeIsAllowOrder(@Body @NonNull BaseReq<String, Object> bean);

    /**
     * Batch update of inspection numbers. Only the wrapper result matters, because the data type
     * is Object.
     */
    @POST("/bill/updateInspectionNumBatch")
    Observable<BaseResp<Object>> updateInspectionNumBatch(@Body @NonNull BaseReq<String, Object> bean);


    /*查询账期*/
    @POST("basic/accounts/queryDuration")
    Observable<BaseResp<DateRecordBean>> queryDuration(@Body @NonNull BaseReq<String, Object> req);

    /**
     * One of four /basic/deliveryAddress calls (remove, addOrUpdate, detail, list). This one and
     * addOrUpdate read their data as a String.
     */
    @POST("/basic/deliveryAddress/remove")
    Observable<BaseResp<String>> removeDeliveryAddress(@Body @NonNull BaseReq<String, Object> req);

    /**
     * Posts to /dictionary/queryDictionaryList. That is a different path and response type from
     * queryDictionary under /basic/dictionary.
     */
    @POST("/dictionary/queryDictionaryList")
    Observable<BaseResp<QueryDictionaryRes>> queryDictionaryList(@Body @NonNull BaseReq<String, Object> req);

    /**
     * Changes a bill's date. The response carries no typed data.
     */
    @POST("/bill/changeBillDate")
    Observable<BaseResp<Object>> changeBillDate(@Body @NonNull BaseReq<String, Object> req);

    /**
     * The /apiv2 purchase-bill check, which returns a NewAuditResp. checkPurchaseBill further down
     * posts a PurchaseAuditReq to /purchaseBill/checkPurchaseBill and gets HttpResult instead.
     */
    @POST("/apiv2/bill/purchaseBill/checkPurchaseBill")
    Observable<BaseResp<NewAuditResp>> checkNewPurchaseBill(@Body @NonNull BaseReq<String, Object> req);

    /**
     * One of three stop-workflow calls, alongside stopCheckBillWorkFlow for bills and
     * stopVoucherWorkFlow for vouchers.
     */
    @POST("/purchaseBill/stopCheckPurchaseBillWorkFlow")
    Observable<BaseResp<Object>> stopCheckPurchaseBillWorkFlow(@Body @NonNull BaseReq<String, Object> req);

    /**
     * Its data is an untyped Map<String, String>, so callers look up entries by key and must
     * handle a key that is missing.
     */
    @POST("/purchaseBill/useNewPurchaseBill")
    Observable<BaseResp<Map<String, String>>> useNewPurchaseBill(@Body @NonNull BaseReq<String, Object> req);

    /**
     * Returns the order history as StatisticsResp, while queryOrgOrderStatistics on the sibling
     * /dataAnalysis path returns StatisticsBean.
     */
    @POST("/dataAnalysis/orgOrderHistory")
    Observable<BaseResp<StatisticsResp>> queryOrgOrderHistory(@Body @NonNull BaseReq<String, Object> req);

    /**
     * Its data is a Map<String, Object>, so numeric values arrive as whatever type the converter
     * produces and need a checked cast. shopCancelPayPurchaseBill undoes this call.
     */
    @POST("/apiv2/bill/purchaseBill/shopPayPurchaseBill")
    Observable<BaseResp<Map<String, Object>>> shopPayPurchaseBill(@Body @NonNull BaseReq<String, Object> req);

    /**
     * Relative path. batchQueryGoodsFifoList uses the rooted /stocks/fifo form, so the two reach
     * the same prefix only when the base URL has no path.
     */
    @POST("stocks/fifo/queryFifoList")
    Observable<BaseResp<BaseData<DeliveryGoods>>> queryFifoList(@Body @NonNull BaseReq<String, Object> req);

    /**
     * Bill-level stop-workflow call, which returns no data.
     */
    @POST("/bill/stopCheckBillWorkFlow")
    Observable<BaseResp<Object>> stopCheckBillWorkFlow(@Body @NonNull BaseReq<String, Object> req);

    /**
     * Turns bills into vouchers. billToVoucherCheckStockNumForBoard is the stock-number check on
     * the same /bill prefix.
     */
    @POST("/bill/billToVoucher")
    Observable<BaseResp<Object>> billToVoucher(@Body @NonNull BaseReq<String, Object> req);

    /**
     * Shop-side counter check, distinct from counterCheckBill at /bill/counterCheckBill. Both
     * return no data.
     */
    @POST("/bill/shopCounterCheckBill")
    Observable<BaseResp<Object>> shopCounterCheckBill(@Body @NonNull BaseReq<String, Object> req);

    /**
     * Cancels a shop payment started with shopPayPurchaseBill. Only the wrapper result is
     * returned.
     */
    @POST("/apiv2/bill/purchaseBill/shopCancelPayPurchaseBill")
    Observable<BaseResp<Object>> shopCancelPayPurchaseBill(@Body @NonNull BaseReq<String, Object> req);

    /**
     * 预支付检查: the data map carries isNeedPrePay ("1" when the bill must be paid first) and the
     * pay amounts. The path follows the method name; the tree holds no other record of it.
     */
    @POST("/apiv2/bill/purchaseBill/queryPrePay")
    Observable<BaseResp<Map<String, Object>>> queryPrePay(@Body @NonNull BaseReq<String, Object> req);

    /**
     * 检查配送排期 for a bill's demand, order date and template. The path follows the method
     * name; the tree holds no other record of it.
     */
    @POST("/purchaseBill/queryDeliverySchedule")
    Observable<BaseResp<Object>> queryDeliverySchedule(@Body @NonNull BaseReq<String, Object> req);

    /**
     * Adds or updates a delivery address. Its String data is read the same way as the remove
     * call's.
     */
    @POST("/basic/deliveryAddress/addOrUpdate")
    Observable<BaseResp<String>> addOrUpdateDeliveryAddress(@Body @NonNull BaseReq<String, Object> req);

    /**
     * Adds a scrap record. queryScrapList lists them as paged ScrapDetail.
     */
    @POST("/stocks/scrap/addScrap")
    Observable<BaseResp<Object>> addScrap(@Body @NonNull BaseReq<String, Object> req);

    /**
     * Returns a plain List of DeliveryGoods rather than a paged BaseData, so there is no page
     * information.
     */
    @POST("/apiv2/ris/voucher/batchQueryFifoNum")
    Observable<BaseResp<List<DeliveryGoods>>> batchQueryFifoNum(@Body @NonNull BaseReq<String, Object> req);

    /**
     * Pages Dictionary rows from /basic/dictionary. Entries are added with insertDictionary on the
     * same prefix.
     */
    @POST("/basic/dictionary/queryDictionary")
    Observable<BaseResp<BaseData<Dictionary>>> queryDictionary(@Body @NonNull BaseReq<String, Object> req);

    /**
     * Returns the approval comments as a plain list of ApprovalProcessResp.
     */
    @POST("/bill/queryTaskComment")
    Observable<BaseResp<List<ApprovalProcessResp>>> queryTaskComment(@Body @NonNull BaseReq<String, Object> req);

    /**
     * Same path as queryDurationByDemandID, but this method sends a typed TurnOverRateReq and
     * reads DurationResp. The other sends a map and reads QueryDurationByDemandIDRes.
     */
    @POST("/esReport/homePageData/getDurationByDemandID")
    Observable<BaseResp<DurationResp>> getDurationByDemandID(@Body @NonNull TurnOverRateReq req);

    /**
     * Shares its path with queryPurchaseBillDetail and reads the data into PurchaseData instead.
     */
    @POST("/purchaseBill/queryPurchaseBillDetail")
    Observable<BaseResp<PurchaseData>> queryPurchaseData(@Body @NonNull BaseReq<String, Object> req);

    /**
     * Sends a CbdBean and reads the paged data as its nested RecordBean type. The path is
     * relative.
     */
    @POST("thirdpartydocking/beforeSaveOrderCheck")
    Observable<BaseResp<BaseData<CbdBean.RecordBean>>> beforeSaveOrderCheck(@Body @NonNull CbdBean req);

    @POST("thirdpartydocking/queryBalanceNumBatch")
    Observable<BillHttpResult<List<BalanceRsp>>> queryBalanceNumBatch(@Body BalanceNumReq req);

    /**
     * Sends GoodsFifoReq and reads paged InventoryDetail, the same data type as
     * chooseBillsToInventory.
     */
    @POST("/stocks/fifo/batchQueryGoodsFifoList")
    Observable<BaseResp<BaseData<InventoryDetail>>> batchQueryGoodsFifoList(@Body @NonNull GoodsFifoReq req);

    /**
     * Relative path. It returns CommitResponse directly, the same type estimateAddDepartmentBill
     * returns.
     */
    @POST("bill/addBill")
    Observable<CommitResponse> addBill(@Body @NonNull BillReq req);

    /**
     * Both the request and the response are generic wrappers, parameterised with ChildDishBean and
     * CostAllotRecordBean.
     */
    @POST("/basic/costcard/queryCostCardByShopFoods")
    Observable<CostResponse<CostAllotRecordBean>> queryCostCardByShopFoods(@Body @NonNull BillRequestBean<ChildDishBean> req);

    /**
     * Relative .svc path. The response is read into the type named DishRequest.
     */
    @POST("shopapi/queryShopFoodSubInfoList.svc")
    Observable<DishRequest> queryShopFoodSubInfoList(@Body @NonNull ChildDishRequestData req);

    /**
     * Sends CommitOrderDishBean and returns the same CommitResponse type as addBill.
     */
    @POST("bill/estimateAddDepartmentBill")
    Observable<CommitResponse> estimateAddDepartmentBill(@Body @NonNull CommitOrderDishBean req);

    /**
     * Older check endpoint. It takes a typed PurchaseAuditReq and answers with HttpResult instead
     * of BaseResp.
     */
    @POST("/purchaseBill/checkPurchaseBill")
    Observable<HttpResult<Object>> checkPurchaseBill(@Body @NonNull PurchaseAuditReq req);

    /**
     * Typed request and response beans for the salesman list.
     */
    @POST("/basic/salesMan/querySalesManList")
    Observable<BaseResp<SalesmanRes>> querySalesManList(@Body @NonNull SalesmanReq req);

    /**
     * Saves a shop inspection from ShopCheckInEditReq. Only the wrapper result comes back.
     */
    @POST("/shop/check/saveInspection")
    Observable<BaseResp<Object>> saveInspection(@Body @NonNull ShopCheckInEditReq req);

    /**
     * Posts YhtRelatedPayInfo as the body to cancel a payment record.
     */
    @POST("/shopcenter/cancelPayRecord")
    Observable<BaseResp<Object>> cancelPayRecord(@Body @NonNull YhtRelatedPayInfo req);

    /**
     * One of four /boss calls that all take BusinessReq and return a plain List. This one returns
     * PersonStructure.
     */
    @POST("/boss/indexPerson")
    Observable<BaseResp<List<PersonStructure>>> queryIndexPerson(@Body @NonNull BusinessReq req);

    /**
     * Same path as queryBillList, but it sends DistributionBillListReq and reads
     * DistributionBillListRes. queryBillList sends UserInfo and reads Bill.
     */
    @POST("/bill/queryBillList")
    Observable<BaseResp<BaseData<DistributionBillListRes>>> queryDistributionBillList(@Body @NonNull DistributionBillListReq req);

    /**
     * Pages PurchaseBoardDetail for a QueryBillListForBoardReq.
     */
    @POST("/bill/queryBillListForBoard")
    Observable<BaseResp<BaseData<PurchaseBoardDetail>>> queryBillListForBoard(@Body @NonNull QueryBillListForBoardReq req);

    /**
     * Pages InspectionSendData for a QueryInspectionSendReq.
     */
    @POST("/bill/queryBillDetailList")
    Observable<BaseResp<BaseData<InspectionSendData>>> queryBillDetailList(@Body @NonNull QueryInspectionSendReq req);

    /**
     * Batch update of bill details from UpdateBillDetailBatchReq. No data is returned.
     */
    @POST("/bill/updateBillDetailBatch")
    Observable<BaseResp<Object>> updateBillDetailBatch(@Body @NonNull UpdateBillDetailBatchReq req);

    /**
     * Takes the same PurchaseReq and returns the same AddPurchaseResp as insertPurchaseBill, but
     * sends no traceID header.
     */
    @POST("/purchaseBill/updatePurchaseBill")
    Observable<AddPurchaseResp> updatePurchaseBill(@Body @NonNull PurchaseReq req);

    /**
     * The traceID argument is sent as a request header. Retrofit leaves out the header when the
     * value is null.
     */
    @POST("/purchaseBill/insertPurchaseBill")
    Observable<AddPurchaseResp> insertPurchaseBill(@Body @NonNull PurchaseReq req, @Header("traceID") String traceID);

    /**
     * Brand-level check that shares QueryFoodHasCostReq with queryFoodHasCost. Both read data as
     * Object.
     */
    @POST("/basic/costcard/queryBrandFoodHasCost")
    Observable<BaseResp<Object>> queryBrandFoodHasCost(@Body @NonNull QueryFoodHasCostReq req);

    /**
     * Shares its request and response types with queryShopFoodNoCardByBrand. Only the path
     * differs.
     */
    @POST("/basic/costcard/queryShopFoods")
    Observable<BaseResp<BaseData<QueryShopFoodsRes>>> queryShopFoods(@Body @NonNull QueryShopFoodsReq req);

    /**
     * Relative path. It sends EstimateAddDepartmentBillReq and gets paged AddDeliveryBill.
     */
    @POST("purchaseBill/estimateAddPurchaseBill")
    Observable<BaseResp<BaseData<AddDeliveryBill>>> estimateAddPurchaseBill(@Body @NonNull EstimateAddDepartmentBillReq req);

    /**
     * Sends the template-based request and reads paged PurchaseDetail, the suggested purchase
     * numbers.
     */
    @POST("/intellectPurchase/querySuggestPurchaseBillNumsByTemplates")
    Observable<BaseResp<BaseData<PurchaseDetail>>> querySuggestPurchaseBillNumsByTemplates(@Body @NonNull SuggestBillNumsByTemplatesReq req);

    /**
     * 查询实时天气
     */
    @GET("weather/now.json?language=zh-Hans&unit=c")
    Observable<XinZhiResult> queryWeather(@Query("key") String key, @Query("location") String location);

    /**
     * A MultipartBody is a RequestBody, so Retrofit sends it as-is without a converter. The caller
     * builds every part.
     */
    @POST("/assistant/uploadFile")
    Observable<BaseResp<UploadFileResponseBean>> uploadFile(@Body @NonNull MultipartBody body);

    /**
     * Creates an evaluation from the same EvalCommitRequestBean that updateEval sends. The
     * response data is untyped here.
     */
    @POST("/assistant/insertEval")
    Observable<BaseResp<Object>> insertEval(@Body @NonNull EvalCommitRequestBean bean);

    /**
     * /boss call that returns DiscountStructure rows.
     */
    @POST("/boss/businessPay")
    Observable<BaseResp<List<DiscountStructure>>> queryBusinessPay(@Body @NonNull BusinessReq req);

    /**
     * Shop-level counterpart of queryBrandFoodHasCost, using the same request type.
     */
    @POST("/basic/costcard/queryFoodHasCost")
    Observable<BaseResp<Object>> queryFoodHasCost(@Body @NonNull QueryFoodHasCostReq req);

    /**
     * Paged shop foods without cost cards, looked up by brand.
     */
    @POST("/basic/brandCostcard/queryShopFoodNoCardByBrand")
    Observable<BaseResp<BaseData<QueryShopFoodsRes>>> queryShopFoodNoCardByBrand(@Body @NonNull QueryShopFoodsReq req);

    /**
     * Returns LifeCycleLog entries as a plain list.
     */
    @POST("/esReport/lifecycle/queryLifecycleData")
    Observable<BaseResp<List<LifeCycleLog>>> queryLifecycleData(@Body @NonNull BaseReq<String, Object> req);

    /**
     * Updates a reverse purchase. No data comes back.
     */
    @POST("/purchaseBill/updateReversePurchase")
    Observable<BaseResp<Object>> updateReversePurchase(@Body @NonNull BaseReq<String, Object> req);

    /**
     * Posts UserInfo as the body and pages ShopCheckIn rows.
     */
    @POST("/shop/check/queryList")
    Observable<BaseResp<BaseData<ShopCheckIn>>> queryShopCheckInList(@Body @NonNull UserInfo userInfo);

    /**
     * /boss call that returns InComeStructure rows.
     */
    @POST("/boss/businessChannelOrIncome")
    Observable<BaseResp<List<InComeStructure>>> queryBusinessChannelOrIncome(@Body @NonNull BusinessReq req);

    /**
     * Same path as queryDistributionBillList, read through UserInfo and Bill.
     */
    @POST("/bill/queryBillList")
    Observable<BaseResp<BaseData<Bill>>> queryBillList(@Body @NonNull UserInfo userInfo);

    /**
     * /boss call that returns BusinessStructure rows.
     */
    @POST("/boss/businessStructure")
    Observable<BaseResp<List<BusinessStructure>>> queryBusinessStructure(@Body @NonNull BusinessReq req);

    /**
     * Resets goods prices on a bill. Only the wrapper result matters.
     */
    @POST("/bill/resetGoodsPrice")
    Observable<BaseResp<Object>> resetGoodsPrice(@Body @NonNull BaseReq<String, Object> req);

    /**
     * Uses the /inventory prefix, while most inventory calls here use /invetory. The two spellings
     * are separate paths.
     */
    @POST("/inventory/queryInventoryErrorCorrectionList")
    Observable<BaseResp<QueryInventoryErrorBean>> queryInventoryErrorCorrectionList(@Body @NonNull BaseReq<String, Object> req);

    /**
     * Returns InventoryTypeBean from the /invetory prefix.
     */
    @POST("/invetory/inventoryCheck")
    Observable<BaseResp<InventoryTypeBean>> inventoryCheck(@Body @NonNull BaseReq<String, Object> req);

    /**
     * Plural delete under /rejectbill, distinct from deleteRejectBill under /apiv2/ris/bill.
     */
    @POST("/rejectbill/deleteRejectBills")
    Observable<BaseResp<Object>> deleteRejectBills(@Body @NonNull BaseReq<String, Object> req);

    /**
     * Counter check at /bill, separate from the shop-side shopCounterCheckBill.
     */
    @POST("/bill/counterCheckBill")
    Observable<BaseResp<Object>> counterCheckBill(@Body @NonNull BaseReq<String, Object> req);

    /**
     * Anti-audit of stall bills. No data comes back.
     */
    @POST("/bill/stallBillAntiAudit")
    Observable<BaseResp<Object>> stallBillAntiAudit(@Body @NonNull BaseReq<String, Object> req);

    /**
     * Returns StatisticsBean, while queryOrgOrderHistory returns StatisticsResp.
     */
    @POST("/dataAnalysis/orgOrderStatistics")
    Observable<BaseResp<StatisticsBean>> queryOrgOrderStatistics(@Body @NonNull BaseReq<String, Object> req);

    /**
     * The method name has no version suffix, but the path targets getPromotionInfoV2.
     */
    @POST("/purchaseBill/getPromotionInfoV2")
    Observable<BaseResp<PromoData>> getPromotionInfo(@Body @NonNull BaseReq<String, Object> req);

    /**
     * Reads SmartYhtHasUnpaidResp to tell whether unpaid purchase bills exist.
     */
    @POST("/purchaseBill/hasUnpaidPurchaseBill")
    Observable<BaseResp<SmartYhtHasUnpaidResp>> hasUnpaidPurchaseBill(@Body @NonNull BaseReq<String, Object> req);

    /**
     * The last word of the path is spelled "Borad", unlike the method name. Renaming the method
     * leaves the path unchanged.
     */
    @POST("/bill/billToVoucherCheckStockNumForBorad")
    Observable<BaseResp<Object>> billToVoucherCheckStockNumForBoard(@Body @NonNull BaseReq<String, Object> req);

    /**
     * Posts to subtractBuckleLibrary under /stocks/voucher. The response data is untyped.
     */
    @POST("/stocks/voucher/subtractBuckleLibrary")
    Observable<BaseResp<Object>> subtractBuckleLibrary(@Body @NonNull BaseReq<String, Object> req);

    /**
     * Returns voucher counts as VoucherNumsResp.
     */
    @POST("/reportv2/queryVoucherNums")
    Observable<BaseResp<VoucherNumsResp>> queryVoucherNums(@Body @NonNull BaseReq<String, Object> req);

    /**
     * Returns one AddressBean as the detail of a delivery address.
     */
    @POST("/basic/deliveryAddress/detail")
    Observable<BaseResp<AddressBean>> queryDeliveryAddressDetail(@Body @NonNull BaseReq<String, Object> req);

    /**
     * Returns YhtRelatedBillResp for the related purchase bill.
     */
    @POST("/purchaseBill/relatedPurchaseBill4YhtIntellect")
    Observable<BaseResp<YhtRelatedBillResp>> relatedPurchaseBill4YhtIntellect(@Body @NonNull BaseReq<String, Object> req);

    /**
     * Relative path. It withdraws a bill and returns no data.
     */
    @POST("bill/withDrawBill")
    Observable<BaseResp<Object>> withDrawBill(@Body @NonNull BaseReq<String, Object> req);

    /**
     * V2 detail that reads PurchaseCheckData, separate from the older queryPurchaseBillDetail
     * path.
     */
    @POST("/purchaseBill/queryPurchaseBillDetailV2")
    Observable<BaseResp<PurchaseCheckData>> queryPurchaseBillDetailV2(@Body @NonNull BaseReq<String, Object> req);

    /**
     * Matches payment rules and returns PayAmountData.
     */
    @POST("/stocks/payment/matchRules")
    Observable<BaseResp<PayAmountData>> matchPaymentRules(@Body @NonNull BaseReq<String, Object> req);

    /**
     * Returns the shop group bill as StallBillData.
     */
    @POST("/bill/queryShopGroupBill")
    Observable<BaseResp<StallBillData>> queryShopGroupBill(@Body @NonNull BaseReq<String, Object> req);

    /**
     * Reads a Boolean data flag, so a null data value must be handled separately from false.
     */
    @POST("/shopcenter/getTipForOrder")
    Observable<BaseResp<Boolean>> getTipForOrder(@Body @NonNull BaseReq<String, Object> req);

    /**
     * Relative path, which spells the rule list as "Lastest". The method name uses "Latest".
     */
    @POST("basic/goodsPromotion/queryLastestGoodsPromotionRuleList")
    Observable<BaseResp<BaseData<GoodsPromoRule>>> queryLatestGoodsPromotionRuleList(@Body @NonNull BaseReq<String, Object> req);

    /**
     * The .svc path under /audit returns GainLossData.
     */
    @POST("/audit/gainLossAnalyze/get.svc")
    Observable<BaseResp<GainLossData>> getGainLossAnalyze(@Body @NonNull BaseReq<String, Object> req);

    /**
     * 当日营业目标（data.dayBusinessReceipts），按 shopID、groupID、businessDay 查询。
     */
    @POST("/assistant/queryDayBusinessReceipts")
    Observable<BaseResp<Map<String, Object>>> queryDayBusinessReceipts(@Body @NonNull BaseReq<String, Object> req);

    /**
     * Anti-check of vouchers. No data comes back.
     */
    @POST("/stocks/voucher/antiCheckVoucher")
    Observable<BaseResp<Object>> antiCheckVoucher(@Body @NonNull BaseReq<String, Object> req);

    /**
     * The path spells "querOrder", unlike the method name. Results are paged OrderPromoRule.
     */
    @POST("/basic/orderPromotion/querOrderPromotionRuleListByCondition")
    Observable<BaseResp<BaseData<OrderPromoRule>>> queryOrderPromotionRuleListByCondition(@Body @NonNull BaseReq<String, Object> req);

    /**
     * Adds a payment. Only the wrapper result is returned.
     */
    @POST("/stocks/payment/addPayment")
    Observable<BaseResp<Object>> addPayment(@Body @NonNull BaseReq<String, Object> req);

    /**
     * Pages the ScrapDetail rows created through addScrap.
     */
    @POST("/stocks/scrap/queryList")
    Observable<BaseResp<BaseData<ScrapDetail>>> queryScrapList(@Body @NonNull BaseReq<String, Object> req);

    /**
     * Validates promotions. No data comes back, so failure shows only in the wrapper.
     */
    @POST("/purchaseBill/validatePromotion")
    Observable<BaseResp<Object>> validatePromotion(@Body @NonNull BaseReq<String, Object> req);

    /**
     * Map-based twin of getDurationByDemandID on the same path.
     */
    @POST("/esReport/homePageData/getDurationByDemandID")
    Observable<BaseResp<QueryDurationByDemandIDRes>> queryDurationByDemandID(@Body @NonNull BaseReq<String, Object> req);

    /**
     * Wraps a plain list in BillHttpResult, unlike the other address calls, which use BaseResp.
     */
    @POST("/basic/deliveryAddress/list")
    Observable<BillHttpResult<List<AddressBean>>> queryDeliveryAddressList(@Body @NonNull BaseReq<String, Object> req);

    /**
     * Returns RIS outbound organisations as a plain list of DeliverBean.
     */
    @POST("/apiv2/ris/voucher/queryRisOutOrgInfo")
    Observable<BaseResp<List<DeliverBean>>> queryRisOutOrgInfo(@Body @NonNull BaseReq<String, Object> req);

    /**
     * The path spells "stopVoucherlWorkFlow". The data is read as a String.
     */
    @POST("/stocks/voucher/stopVoucherlWorkFlow")
    Observable<BaseResp<String>> stopVoucherWorkFlow(@Body @NonNull BaseReq<String, Object> req);

    /**
     * Checks a bill. No data comes back.
     */
    @POST("/bill/checkBill")
    Observable<BaseResp<Object>> checkBill(@Body @NonNull BaseReq<String, Object> req);

    /**
     * Pages template goods without prices and reads them as ScrapDetail.
     */
    @POST("/basic/template/queryTemplateByTemplateIDNoPrice")
    Observable<BaseResp<BaseData<ScrapDetail>>> queryTemplateByTemplateIDNoPrice(@Body @NonNull BaseReq<String, Object> req);

    /**
     * Returns OutStockResp directly, without a BaseResp wrapper.
     */
    @POST("/bill/quickHandle")
    Observable<OutStockResp> quickHandle(@Body @NonNull BaseReq<String, Object> req);

    /**
     * Audits vouchers and reads paged BillStockResp, the same data type as checkBillStock.
     */
    @POST("/stocks/voucher/auditVoucher")
    Observable<BaseResp<BaseData<BillStockResp>>> auditVoucher(@Body @NonNull BaseReq<String, Object> req);

    /**
     * Third method bound to /invetory/deleteInvetory, after deleteInvetoryRecord and
     * deleteInventory. All three send the same map and read the same type.
     */
    @POST("/invetory/deleteInvetory")
    Observable<BaseResp<Object>> deleteInvetory(@Body @NonNull BaseReq<String, Object> req);

    /**
     * Deletes purchase bills. Only the wrapper result comes back.
     */
    @POST("/purchaseBill/deletePurchaseBill")
    Observable<BaseResp<Object>> deletePurchaseBill(@Body @NonNull BaseReq<String, Object> req);

    /**
     * Templates of one type (templateType) for a demand organisation.
     */
    @POST("/basic/template/queryTemplateByDemandID")
    Observable<BaseResp<BaseData<PurchaseTemplate>>> queryPurchaseTemplates(@Body @NonNull BaseReq<String, Object> req);

    /**
     * Goods of the given templates (templateIDs) valid on billDate.
     */
    @POST("/basic/template/queryTemplateByTemplateIDAndOrderDate")
    Observable<BaseResp<BaseData<Goods>>> queryTemplateGoods(@Body @NonNull BaseReq<String, Object> req);

    /**
     * 按 goodsIDs 查询可订物品（demandID、distributionID、isOrdered、isActive），用于核对购物车。
     */
    @POST("/basic/template/queryTemplateGoods")
    Observable<BaseResp<BaseData<Goods>>> queryTemplateGoods(@Body @NonNull TemplateGoodsReq req);

    /**
     * Houses (warehouses) of one organisation (groupID, orgID), as a plain list.
     */
    @POST("/basic/organization/queryHouseByOrgID")
    Observable<BaseResp<List<DeliverBean>>> queryHousesByOrg(@Body @NonNull BaseReq<String, Object> req);

    /**
     * Voucher detail lines by their IDs (voucherDetailIDs), as goods of a reject bill.
     */
    @POST("/stocks/voucher/queryVoucherDetails")
    Observable<BaseResp<List<DeliveryOrderGoods>>> queryVoucherDetails(@Body @NonNull BaseReq<String, Object> req);

    /**
     * Submits vouchers (voucherIDs) for approval; only the code counts.
     */
    @POST("/stocks/voucher/submitVoucher")
    Observable<BaseResp<Object>> submitVouchers(@Body @NonNull BaseReq<String, Object> req);

    /**
     * Marks a distribution purchase bill (billID) as being processed.
     */
    @POST("/purchaseBill/processBill")
    Observable<BaseResp<Object>> processBill(@Body @NonNull BaseReq<String, Object> req);

    /**
     * Paged goods of a shop house with their stock, for in-house vouchers.
     */
    @POST("/stocks/fifo/queryShopGoods")
    Observable<BaseResp<BaseData<DeliveryGoods>>> queryShopGoods(@Body @NonNull BaseReq<String, Object> req);

    /**
     * Sets the status (billStatus) of the bills in billID or billIDs: a distribution bill verified
     * by the shop, a return bill audited.
     */
    @POST("/bill/updateBillStatus")
    Observable<BaseResp<Object>> updateBillStatus(@Body @NonNull BaseReq<String, Object> req);
}
