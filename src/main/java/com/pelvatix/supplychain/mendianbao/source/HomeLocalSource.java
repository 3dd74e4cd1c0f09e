package com.pelvatix.supplychain.mendianbao.source;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.DaoSessionManager;
import com.pelvatix.supplychain.base.GlobalPreference;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.bean.pay.PayQueryRespV2;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.greendao.DaoSession;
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
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.AccountPageInfoReq;
import com.pelvatix.supplychain.mendianbao.model.AchieveRateReportResp;
import com.pelvatix.supplychain.mendianbao.model.AdResp;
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

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.RequestBody;

/**
 * Obtained through newInstance; each instance holds its own reference to the shared DaoSession and
 * keeps no other state, so separate instances read and write the same tables.
 */
public class HomeLocalSource implements IHomeSource {

    /**
     * Captured once in the constructor and used by saveScenes, clearLocalData and saveTodo. A
     * session replaced later in DaoSessionManager is not seen by an instance already built.
     */
    private DaoSession daoSession;

    /**
     * Private so that construction goes through newInstance. The session is fetched here rather
     * than per call, so DaoSessionManager must already be able to supply one when the source is
     * created.
     */
    private HomeLocalSource() {
        daoSession = DaoSessionManager.getDaoSession();
    }

    /**
     * Builds a fresh instance on every call rather than returning a cached one. This is cheap
     * because the only work is fetching the shared session.
     */
    public static HomeLocalSource newInstance() {
        return new HomeLocalSource();
    }

    @Override
    public void addGoods(AddGoodsReq req, Callback<Object> callback) {

    }

    @Override
    public void submitShopSupply(ShopSupply shopSupply, Callback<Object> callback) {

    }

    @Override
    public void querySupply(SupplyReq req, Callback<Object> callback) {

    }

    @Override
    public void queryShopSupplyList(SupplyReq req, boolean isNewWorkFlow, Callback<List<ShopSupply>> callback) {

    }

    @Override
    public void queryPurchaseTemplates(PurchaseTemplate template, Callback<List<PurchaseTemplate>> callback) {

    }

    @Override
    public void queryGoodsCategoryRecords(UserInfo userInfo, Callback<HttpRecords<GoodsCategory>> callback) {

    }

    /**
     * Picks a fixed record list for the account page from the user's configuration alone; the
     * request argument is not read. The checks run in a set order and the first match wins. A
     * third-group user gets the default records even if also marked as distribution. A
     * distribution user gets delivery records whatever the role. Only after that is the role
     * string tested.
     */
    @Override
    public void queryAccountPageRecords(AccountPageInfoReq req, Callback<List<AccountPageInfoReq.RecordsBean>> callback) {
        // Without valid user information, no record set can be chosen, so the caller gets an error
        // and onLoaded is never called for this request.
        if (!UserConfig.isRight()) {
            callback.onError(new UseCaseException("提示", "获取用户信息失败"));
            return;
        }
        if (UserConfig.isThirdGroup()){
            callback.onLoaded(ActionConfig.getDefaultRecords());
            return;
        }
        if (UserConfig.isDistribution()) {
            callback.onLoaded(ActionConfig.getDeliveryRecords());
            return;
        }
        String roleType = UserConfig.getRoleType();
        // This test uses contains, not equals. A role string that merely includes one of the three
        // names, for example "shopManager,area-manager", still selects the inventory records.
        // querySceneList and loadDataCenterScene compare the whole string, so the same user can
        // fall into different branches there.
        if (roleType.contains("shopManager") || roleType.contains("singleManager") || roleType.contains("shopStorer")) {
            callback.onLoaded(ActionConfig.getInventoryRecords());
            return;
        }
        // Any role not matched above, such as "general" or "manager", falls through to the
        // chain-shop records.
        callback.onLoaded(ActionConfig.getChainShopRecords());
    }

    @Override
    public void updateVoucher(AddVoucherModel model, Callback<HttpResult<Object>> callback) {

    }

    @Override
    public void submitBill(BillReq req, Callback<Object> callback) {

    }

    @Override
    public void queryCancelFood(CancelFoodReq req, Callback<CancelFoodResp> callback) {

    }

    @Override
    public void checkInVoucher(CheckInVoucherReq req, Callback<Object> callback) {

    }

    @Override
    public void queryFoodSaleDetail(FoodSaleDetailReq req, Callback<FoodSaleDetailResp> callback) {

    }

    @Override
    public void queryFoodSummary(FoodSummaryReq req, Callback<FoodSummaryResp> callback) {

    }

    @Override
    public void saveHrWorkDetail(HrWorkDetail detail, Callback<HttpResult<Object>> callback) {

    }

    @Override
    public void queryNoticeMessages(NoticeMsgReq req, Callback<HttpRecords<NoticeMessage>> callback) {

    }

    @Override
    public void setShopMallSupplierRelation(SetRelationShopMaillSupplierReq req, Callback<Object> callback) {

    }

    @Override
    public void editShopCheckIn(ShopCheckInEditReq req, Callback<Object> callback) {

    }

    @Override
    public void queryTemplateDeliveryGoods(TemplateDeliveryReq req, Callback<List<Goods>> callback) {

    }

    @Override
    public void queryTemplateGoods(TemplateGoodsReq req, Callback<List<Goods>> callback) {

    }

    @Override
    public void queryTopN(TopNReq req, Callback<TopNResult> callback) {

    }

    @Override
    public void deleteVoucher(VoucherListReq req, Callback<HttpResult<Object>> callback) {

    }

    @Override
    public void queryVoucherPrice(VoucherPrice req, Callback<HttpResult<VoucherPriceListBean>> callback) {

    }

    @Override
    public void updateRejectBill(AddDeliveryModel model, Callback<Object> callback) {

    }

    @Override
    public void checkBillDetail(CheckBillDetailReq req, Callback<Object> callback) {

    }

    @Override
    public void auditDistributionBill(DistributionBillAuditReq req, Callback<Object> callback) {

    }

    @Override
    public void queryDistributionOrderBillDetail(DistributionOrderBillDetailReq req, Callback<DistributionOrderBillDetailRes> callback) {

    }

    @Override
    public void queryDistributionBillCategories(DistrinbutionBillCategoryReq req, Callback<List<DistrinbutionBillCategoryRes>> callback) {
    }

    @Override
    public void updateDistributionBill(DistrinbutionBillUpdateReq req, Callback<Object> callback) {

    }

    @Override
    public void queryBillBoard(QueryBillBoardReq req, Callback<List<BillBoardDetail>> callback) {

    }

    @Override
    public void queryBillDetailByBillId(QueryBillDetailByBillIDReq req, Callback<HttpRecords<PurchaseDetail>> callback) {

    }

    @Override
    public void queryLineListOrOrg(QueryLineListOrOrgReq req, Callback<List<QueryLineListRes>> callback) {

    }

    @Override
    public void queryOrgAndShops(QueryOrgAndDelShopOrShopOrgReq req, Callback<List<QueryOrgAndDelShopOrShopOrgRes>> callback) {

    }

    @Override
    public void submitRejectPurchaseBillReason(QueryRejectPurchaseBillReasonReq req, Callback<Object> callback) {

    }

    @Override
    public void queryShopGroups(QueryShopGroupReq req, Callback<List<QueryShopGroupRes>> callback) {

    }

    @Override
    public void updateBillDetailForBoard(UpdateBillDetailForBoardReq req, Callback<Object> callback) {

    }

    @Override
    public void updateDeliveryCostAmounts(UpdateDeliveryCostAmountList req, Callback<Object> callback) {

    }

    @Override
    public void queryInspectionBills(InspectionInData req, Callback<List<PurchaseBill>> callback) {

    }

    @Override
    public void chooseGoods(ChooseGoodsInData req, Callback<List<ChooseGoodsOutData>> callback) {

    }

    @Override
    public void submitGoodsDosage(GoodsDosageInData req, Callback<Object> callback) {

    }

    @Override
    public void queryShopBusinessEstimateTotalAmount(ProcurementInData req, Callback<String> callback) {

    }

    @Override
    public void insertDictionary(InsertDictionaryReq req, Callback<Object> callback) {

    }

    @Override
    public void loadSaveOrAuditScrap(LoadSaveOrAuditReq req, Callback<Object> callback) {

    }

    @Override
    public void queryDictionary(QueryDictionaryReq req, Callback<QueryDictionaryRes> callback) {

    }

    @Override
    public void queryScrapList(ScrapQueryListReq req, Callback<ScrapQueryListRes> callback) {

    }

    @Override
    public void addChainShopGoods(AddChainShopGoodsReq req, Callback<Object> callback) {

    }

    @Override
    public void addShopMallSupplier(AddShopMallSupplierReq req, Callback<Object> callback) {

    }

    @Override
    public void queryAllShopSuppliers(AllShopSupplierInData req, Callback<AllShopSupplierOutData> callback) {

    }

    @Override
    public void queryAllChainGoods(ChainGoodsInData req, Callback<AllChainGoodsOutData> callback) {

    }

    @Override
    public void queryCorrelateGoods(CorrelateGoodsInData req, Callback<CorrelateGoodsOutData> callback) {

    }

    @Override
    public void queryCorrelateSuppliers(CorrelateSupplierInData req, Callback<CorrelateSupplierOutData> callback) {

    }

    @Override
    public void queryGoodsPage(QueryGoodsReq req, Callback<HttpRecords<Goods>> callback) {

    }

    @Override
    public void searchChainShopGoods(SearchChainShopGoodsInData req, Callback<List<SearchGoodsOutData>> callback) {

    }

    @Override
    public void setShopMallGoodsRelation(SetRelationShopMaillGoodsReq req, Callback<Object> callback) {

    }

    @Override
    public void queryShopMallSuppliers(ShopMallInData req, Callback<List<QueryChainShopSupplierRes>> callback) {

    }

    @Override
    public void saveFoodAdjust(AddOrUpdateFoodDdjustReq req, Callback<Object> callback) {

    }

    @Override
    public void suggestBillNumsByTemplates(SuggestBillNumsByTemplatesReq req, Callback<List<SuggestBillNumsByTemplatesRes>> callback) {

    }

    @Override
    public void queryThousandAmount(ThousandAmountReq req, Callback<List<ThousandAmountRes>> callback) {

    }

    @Override
    public void queryCarList(CarListReq req, Callback<List<CarListRes>> callback) {

    }

    @Override
    public void queryCarrierCompanies(CarrierCompanyReq req, Callback<List<CarrierCompanyRes>> callback) {

    }

    @Override
    public void queryDriverList(DriverListReq req, Callback<List<TmsDriverListRes>> callback) {

    }

    @Override
    public void signAllReturnHouse(ReturnHouseSignAllReq req, Callback<Object> callback) {

    }

    @Override
    public void queryShipOrderTasks(ShipOrderListReq req, Callback<List<TaskForShipOrderRes>> callback) {

    }

    @Override
    public void queryTmsCarDetail(TmsCarDetailReq req, Callback<List<TmsInsertCarReq>> callback) {

    }

    @Override
    public void queryTmsCarLabels(TmsCarLabelReq req, Callback<List<TmsCarLabelRes>> callback) {

    }

    @Override
    public void updateTmsCarStatus(TmsCarStatusReq req, Callback<Object> callback) {

    }

    @Override
    public void queryTmsDriverList(TmsDriverListReq req, Callback<List<TmsDriverListRes>> callback) {

    }

    @Override
    public void updateTmsDriver(TmsDriverListRes req, Callback<Object> callback) {

    }

    @Override
    public void queryTmsDrivers(TmsDriverReq req, Callback<List<TmsDriverListRes>> callback) {

    }

    @Override
    public void updateTmsDriverStatus(TmsDriverStatusReq req, Callback<Object> callback) {

    }

    @Override
    public void insertTmsCar(TmsInsertCarReq req, Callback<Object> callback) {

    }

    @Override
    public void queryReturnHouseSign(TmsReturnHouseSignReq req, Callback<List<TaskForBackSignRes>> callback) {

    }

    @Override
    public void updateTmsDriverPassword(TmsUpdateDriverPwdReq req, Callback<Object> callback) {

    }

    @Override
    public void queryGetCostPrice(GetCostPriceReq req, Callback<List<GetCostPriceRes>> callback) {

    }

    @Override
    public void queryAllShopStalls(QueryAllShopStallReq req, Callback<List<DeliverBean>> callback) {

    }

    @Override
    public void queryDuration(QueryDurationReq req, Callback<List<QueryDurationRes>> callback) {

    }

    @Override
    public void queryAddFoodResult(String params, Callback<HttpResult<HttpRecords<AddFoodResp>>> callback) {

    }

    /**
     * Writes the whole list in one greenDAO transaction. Rows whose key already exists are
     * replaced rather than duplicated, so saving the same scene IDs twice leaves one row per ID.
     */
    public void saveScenes(List<SceneModel> sceneModels) {
        daoSession.getSceneModelDao().insertOrReplaceInTx(sceneModels);
    }

    @Override
    public void queryFoodMenu(FormBody formBody, Callback<HttpResult<HttpRecords<FoodMenuResp>>> callback) {

    }

    @Override
    public void queryHrWorkDetailById(RequestBody body, Callback<HrWorkDetail> callback) {

    }

    @Override
    public void queryScheduleDetails(Callback<List<ScheduleDetail>> callback) {

    }

    @Override
    public void deleteSupplier(SupplyReq req, Callback<Object> callback) {

    }

    @Override
    public void queryDeliveryOrder(UserInfo info, Callback<DeliveryOrder> callback) {

    }

    @Override
    public void updateAccountPageInfo(AccountPageInfoReq req, Callback<Object> callback) {

    }

    @Override
    public void addVoucher(AddVoucherModel model, Callback<HttpResult<VoucherPriceListBean>> callback) {

    }

    @Override
    public void queryCancelFoodDetail(CancelFoodReq req, Callback<CancelFoodDetailResp> callback) {

    }

    @Override
    public void queryVoucherItemDetail(VoucherListReq req, Callback<VoucherItemDetail> callback) {

    }

    @Override
    public void deleteBills(DistributionBillAuditReq req, Callback<Object> callback) {

    }

    @Override
    public void queryRejectPurchaseBillReasons(QueryRejectPurchaseBillReasonReq req, Callback<List<QueryRejectPurchaseBillReasonRes>> callback) {

    }

    @Override
    public void queryGoodsDosage(GoodsDosageInData req, Callback<List<GoodsDosageData>> callback) {

    }

    @Override
    public void updateTurnoverAmount(ProcurementInData req, Callback<Object> callback) {

    }

    @Override
    public void deleteGoodsRelation(CorrelateGoodsInData req, Callback<Object> callback) {

    }

    @Override
    public void deleteSupplierRelation(CorrelateSupplierInData req, Callback<Object> callback) {

    }

    @Override
    public void queryGoodsList(QueryGoodsReq req, Callback<HttpRecords<Goods>> callback) {

    }

    @Override
    public void queryShipOrderList(ShipOrderListReq req, Callback<List<ShipOrderListRes>> callback) {

    }

    @Override
    public void saveTmsDriver(TmsDriverListRes req, Callback<Object> callback) {

    }

    @Override
    public void saveTmsCar(TmsInsertCarReq req, Callback<Object> callback) {

    }

    @Override
    public void queryPayStatus(String orderID, Callback<PayQueryRespV2> callback) {

    }

    @Override
    public void submitHomeForm(FormBody formBody, Callback<Object> callback) {

    }

    @Override
    public void queryHrWorkHolidays(RequestBody body, Callback<List<HrWorkHoliday>> callback) {

    }

    @Override
    public void queryScheduleJobs(Callback<List<ScheduleJob>> callback) {

    }

    @Override
    public void deleteRejectBills(UserInfo info, Callback<Object> callback) {

    }

    @Override
    public void queryCancelFoodDetailList(CancelFoodReq req, Callback<CancelFoodDetailListResp> callback) {

    }

    @Override
    public void queryTurnOverData(ProcurementInData req, Callback<List<TurnOverData>> callback) {

    }

    @Override
    public void querySubjects(String token, Callback<HttpResult<HttpRecords<SubjectQueryResp>>> callback) {

    }

    @Override
    public void queryHrDict(FormBody formBody, Callback<HrDict> callback) {

    }

    @Override
    public void submitHrRequest(RequestBody body, Callback<HttpResult<Object>> callback) {

    }

    @Override
    public void queryFoodCategories(Callback<HttpResult<HttpRecords<FoodCategoryResp>>> callback) {

    }

    @Override
    public void queryRates(UserInfo info, Callback<HttpRecords<Rate>> callback) {

    }

    @Override
    public void queryCancelFoodResult(CancelFoodReq req, Callback<CancelFoodResp> callback) {

    }

    /**
     * Answers a weather query from values stored in preferences, not from a remote call. Each key
     * is the city string followed by a fixed suffix, so the city passed here must match exactly
     * the one used when the values were stored. For example, city "Chengdu" reads
     * "Chengdu_weather_code", "Chengdu_weather_text" and "Chengdu_weather_temprature".
     */
    @Override
    public void queryWeather(String city, Callback<XinZhiResult.Weather> callback) {
        XinZhiResult.Weather data = new XinZhiResult.Weather();
        // 99, "未知" and 25 are passed as the second argument of each lookup. Their types, int and
        // String, match the setters they feed.
        data.setCode(GlobalPreference.getParam(city + "_weather_code",99));
        data.setText(GlobalPreference.getParam(city + "_weather_text","未知"));
        // The key suffix is spelled "temprature" and must stay identical to the key under which
        // the temperature is stored, or this lookup no longer finds it.
        data.setTemperature(GlobalPreference.getParam(city + "_weather_temprature",25));
        callback.onLoaded(data);
    }

    @Override
    public void queryLastMonthBusiness(FormBody formBody, Callback<LastMonthBusinessResp> callback) {

    }

    @Override
    public void resetHrWorkCheck(RequestBody body, Callback<HrWorkDetail> callback) {

    }

    /**
     * Builds an ad response holding exactly one slot with exactly one creative, the bundled
     * ic_banner drawable. The result does not depend on the user or on stored data and is
     * delivered at once.
     */
    public void buildDefaultAd(Callback<AdResp> callback) {
        AdResp response = new AdResp();
        ArrayList<AdResp.SlotBean.CreativeBean> data = new ArrayList<>();
        // The creative is made from a drawable resource id, so this banner comes from the app's
        // own resources.
        data.add(new AdResp.SlotBean.CreativeBean(R.drawable.ic_banner));
        AdResp.SlotBean slot = new AdResp.SlotBean();
        slot.setCreative(data);
        response.setSlot(slot);
        callback.onLoaded(response);
    }

    @Override
    public void queryDeliveryOrderList(UserInfo info, Callback<DeliveryOrderList> callback) {

    }

    @Override
    public void queryCancelFoodDetailInfo(CancelFoodReq req, Callback<CancelFoodDetailResp> callback) {

    }

    @Override
    public void submitRequest(String params, Callback<HttpResult<Object>> callback) {

    }

    @Override
    public void queryRedLineData(FormBody formBody, Callback<RedLineData> callback) {

    }

    @Override
    public void queryHrWorkOrders(RequestBody body, Callback<List<HrWorkOrder>> callback) {

    }

    /**
     * Builds the single data-center scene for the current user. Both failure cases report an error
     * and return, so onLoaded is only called once a normal shop with valid user information is
     * confirmed.
     */
    public void loadDataCenterScene(Callback<SceneModel> callback) {
        if (!UserConfig.isRight()) {
            callback.onError(new UseCaseException("提示", "获取用户信息失败"));
            return;
        }
        // Only normal shops may open the data center; any other shop type gets the error message
        // instead of a scene.
        if (!UserConfig.isNormalShop()) {
            callback.onError(new UseCaseException("提示", "非普通门店无法查看数据中心"));
            return;
        }

        // The scene is created in memory and not stored. Its ID is fixed at 0, and attaching the
        // session lets its session-dependent methods work even though it was never loaded from the
        // database.
        SceneModel scene = new SceneModel();
        scene.__setDaoSession(DaoSessionManager.getDaoSession());
        scene.setSceneID(0L);
        // isRight already held at the top of the method, so in practice only the distribution flag
        // decides here. A distribution user who passed the normal-shop check gets the scene with
        // ID 0 and no function or tool IDs set.
        if (!UserConfig.isDistribution() && UserConfig.isRight()) {
            scene.setFuncIDs("sale_amount,yingkuiFenXi,auditReport,report");
            // Exact string comparison. For example, a role of "shopStorer" gets the two-tool list,
            // while "manager" or "area-manager" gets the six-tool list.
            if ("shopManager".equals(UserConfig.getRoleType())
                    || "singleManager".equals(UserConfig.getRoleType())
                    || "shopStorer".equals(UserConfig.getRoleType())) {
                scene.setToolIDs("kucun_zhouzhuan,topN");
            } else {
                scene.setToolIDs("yingkuiFenXi,sale_amount,kucun_zhouzhuan,customer,food_top,topN");
            }
        }
        callback.onLoaded(scene);
    }

    @Override
    public void queryOutBoundList(UserInfo info, Callback<List<OutBoundList>> callback) {

    }

    @Override
    public void queryCancelFoodSummary(CancelFoodReq req, Callback<CancelFoodDetailListResp> callback) {

    }

    @Override
    public void queryDepartments(String params, Callback<HttpResult<DepartmentQueryResp>> callback) {

    }

    @Override
    public void queryFoodEstimateAnalyze(FormBody formBody, Callback<FoodEstimateAnalyzeModel> callback) {

    }

    @Override
    public void submitHrWorkRecord(RequestBody body, Callback<HttpResult<Object>> callback) {

    }

    @Override
    public void queryOutBoundLogs(UserInfo info, Callback<List<OutBoundLog>> callback) {

    }

    @Override
    public void queryPayoutResult(FormBody formBody, Callback<HttpPayoutResult<Object>> callback) {

    }

    @Override
    public void queryHrCheckItems(RequestBody body, Callback<HttpResult<HttpRecords<HrCheckItem>>> callback) {

    }

    @Override
    public void queryGoodsCategories(UserInfo info, Callback<List<GoodsCategory>> callback) {

    }

    @Override
    public void queryGeneralParams(FormBody formBody, Callback<GeneralParamResp> callback) {

    }

    @Override
    public void addFood(RequestBody body, Callback<HttpResult<AddFoodResp>> callback) {

    }

    @Override
    public void getHasDetailDate(UserInfo info, Callback<String> callback) {

    }

    @Override
    public void submitFormRecord(FormBody formBody, Callback<Object> callback) {

    }

    @Override
    public void submitRequestRecord(RequestBody body, Callback<HttpResult<Object>> callback) {

    }

    @Override
    public void queryShopCheckIns(UserInfo info, Callback<List<ShopCheckIn>> callback) {

    }

    @Override
    public void queryIndexReport(FormBody formBody, Callback<IndexReportResp> callback) {

    }

    @Override
    public void queryDeliverBeans(UserInfo info, Callback<List<DeliverBean>> callback) {

    }

    @Override
    public void submitFormAction(FormBody formBody, Callback<HttpResult<Object>> callback) {

    }

    @Override
    public void queryGoodsCategoryTree(UserInfo info, Callback<List<GoodsCategory>> callback) {

    }

    @Override
    public void submitFormUpdate(FormBody formBody, Callback<Object> callback) {

    }

    @Override
    public void queryGoodsUnits(UserInfo info, Callback<GoodsUnitList> callback) {

    }

    @Override
    public void queryAchieveRateReport(FormBody formBody, Callback<AchieveRateReportResp> callback) {

    }

    @Override
    public void queryUserOrgs(UserInfo info, Callback<List<UserOrg>> callback) {

    }

    @Override
    public void queryCrewSchedules(FormBody formBody, Callback<List<CrewSchedule>> callback) {

    }

    @Override
    public void queryFoodEstimate(FormBody formBody, Callback<FoodEstimateModel> callback) {

    }

    @Override
    public void submitFormCommand(FormBody formBody, Callback<HttpResult<Object>> callback) {

    }

    @Override
    public void getMnemonicCode(UserInfo info, Callback<String> callback) {

    }

    @Override
    public void querySupplyRecords(UserInfo info, Callback<SupplyRecords> callback) {

    }

    @Override
    public void saveFormRecord(FormBody formBody, Callback<Object> callback) {

    }

    @Override
    public void queryBusinessDayEstimateAnalyze(FormBody formBody, Callback<BusinessDayEstimateAnalyze> callback) {

    }

    @Override
    public void queryPayOutByDay(FormBody formBody, Callback<HttpPayoutResult<PayOutByDayBean>> callback) {

    }

    @Override
    public void queryEfficiencyReport(FormBody formBody, Callback<EfficiencyReportResp> callback) {

    }

    @Override
    public void queryOutBoundDate(UserInfo info, Callback<OutBoundDate> callback) {

    }

    @Override
    public void queryFoodEstimateTopN(FormBody formBody, Callback<HttpPayoutResult<FoodEstimateTopNList>> callback) {

    }

    @Override
    public void queryDistributionVoice(UserInfo type, Callback<DistributionVoice> callback) {

    }

    @Override
    public void editWorkOrder(FormBody form, Callback<Object> callback) {

    }

    public void clearLocalData() {

        daoSession.getSceneModelDao().deleteAll();
        daoSession.getTodoBeanDao().deleteAll();
    }

    @Override
    public void queryPayOutByMonth(FormBody formBody, Callback<HttpPayoutResult<PayOutByMonthBean>> callback) {

    }

    @Override
    public void queryMonthIndex(FormBody formBody, Callback<MonthIndexResp> callback) {

    }

    @Override
    public void queryShopBusiness(FormBody formBody, Callback<ShopBusinessResp> callback) {

    }

    @Override
    public void queryPayoutSummary(FormBody formBody, Callback<HttpPayoutResult<Object>> callback) {

    }

    @Override
    public void submitFormData(FormBody formBody, Callback<Object> callback) {

    }

    @Override
    public void queryAchieveRateSummary(FormBody formBody, Callback<AchieveRateReportResp> callback) {

    }

    @Override
    public void queryBusinessDayEstimate(FormBody formBody, Callback<BusinessDayEstimate> callback) {

    }

    @Override
    public void queryShopBusinessList(FormBody formBody, Callback<List<ShopBusinessResp>> callback) {

    }

    /**
     * Returns the list of business-phase scenes that drives the home screen. It follows the same
     * ordered gate as queryAccountPageRecords: an error without user information, default scenes
     * for a third-group user, delivery scenes for a distribution user, and otherwise a choice
     * between the basic and the full scene set built in this class.
     */
    @Override
    public void querySceneList(Callback<List<SceneModel>> callback) {
        if (!UserConfig.isRight()) {
            callback.onError(new UseCaseException("提示", "获取用户信息失败"));
            return;
        }
        if (UserConfig.isThirdGroup()){
            callback.onLoaded(ActionConfig.createDefaultScenes());
            return;
        }
        if (UserConfig.isDistribution()) {
            callback.onLoaded(ActionConfig.createDeliveryScenes());
            return;
        }
        // The value delivered to the caller is decided by the expression after this switch. Every
        // case here only breaks, and a role with no case simply passes through.
        switch (UserConfig.getRoleType()) {
            case "general":
            case "area-manager":
                break;
            case "shopManager":
            case "shopStorer":
            case "singleManager":
                break;
            case "manager":
                break;
        }
        // Exact equality on the role type. For example, "singleManager" gets the three basic
        // scenes, while "general", "manager" or any unlisted role gets the full set.
        callback.onLoaded("shopManager".equals(UserConfig.getRoleType())
                || "singleManager".equals(UserConfig.getRoleType())
                || "shopStorer".equals(UserConfig.getRoleType()) ? createBasicScenes() : createFullScenes());
    }

    @Override
    public void queryDictList(long typeCode, String orgId, Callback<HttpPayoutResult<DictListBean>> callback) {

    }

    /**
     * Builds three in-memory scenes with IDs 0, 1 and 2, taking name and icon from parallel arrays
     * at the same index. The loop runs names.length times, so icons must have at least as many
     * entries as names. All three scenes share the same tool IDs, "topN,kucun_zhouzhuan".
     */
    private List<SceneModel> createBasicScenes() {
        List<SceneModel> list = new ArrayList<>();
        String[] icons = new String[]{"yingyeqian", "yingyezhong", "yingyehou"};
        String[] names = new String[]{"营业前", "营业中", "营业后"};
        // i also becomes the scene ID, so scene IDs follow array order. Reordering the arrays
        // changes which name and icon go with which ID and which case below applies.
        for (int i = 0; i < names.length; i++) {
            SceneModel cell = new SceneModel();
            // Attached like the data-center scene so the entity can use session-dependent methods
            // without having been loaded from the database.
            cell.__setDaoSession(DaoSessionManager.getDaoSession());
            cell.setSceneID(i);
            cell.setSceneName(names[i]);
            cell.setIcon(icons[i]);
            String ids;
            // The start and end values chain together: 0 to 1100, then 1100 to 2100, then 2100 to
            // 0. Each end equals the next start, and the last wraps back to the first start.
            switch (i) {
                case 0:
                    cell.setStartDate(0);
                    cell.setEndDate(1100);
                    ids = "shopsupply,order,yanhuoRuku,rukuTuihuo,voucher";
                    break;
                case 1:
                    cell.setStartDate(1100);
                    cell.setEndDate(2100);
                    ids = "purchase,shopsupply";
                    break;
                // default covers i == 2, the last element. If the arrays grew, every extra scene
                // would also take these values.
                default:
                    cell.setStartDate(2100);
                    cell.setEndDate(0);
                    ids = "purchase,order,voice,yanhuoRuku,rukuTuihuo,voucher,report";
                    break;
            }
            // Function IDs are a single comma-separated string. A scene may list an ID that
            // another scene also lists, as "shopsupply" appears for both IDs 0 and 1.
            cell.setFuncIDs(ids);
            cell.setToolIDs("topN,kucun_zhouzhuan");
            list.add(cell);
        }
        return list;
    }


    /**
     * Builds the same three scenes as createBasicScenes, with the same IDs, names, icons and
     * start/end chain, but with longer function lists. Each scene also gets its own tool list
     * instead of one shared value.
     */
    private List<SceneModel> createFullScenes() {
        List<SceneModel> list = new ArrayList<>();
        String[] icons = new String[]{"yingyeqian", "yingyezhong", "yingyehou"};
        String[] names = new String[]{"营业前", "营业中", "营业后"};
        for (int i = 0; i < names.length; i++) {
            SceneModel cell = new SceneModel();
            cell.__setDaoSession(DaoSessionManager.getDaoSession());
            cell.setSceneID(i);
            cell.setSceneName(names[i]);
            cell.setIcon(icons[i]);
            String ids;
            // Assigned in every branch of the switch below, including default, so it is always set
            // before setToolIDs uses it.
            String toolIds;
            switch (i) {
                // Scene ID 0 runs from 0 to 1100. It carries the widest tool list, the same six
                // tools that loadDataCenterScene gives to non-store roles.
                case 0:
                    cell.setStartDate(0);
                    cell.setEndDate(1100);
                    ids = "shopsupply,order,shopPurchaseOrd,yanhuoRuku,rukuTuihuo,voucher,yingyeYugu,caipinYuGu,cookbook";
                    toolIds = "yingkuiFenXi,sale_amount,kucun_zhouzhuan,customer,food_top,topN";
                    break;
                // Scene ID 1 runs from 1100 to 2100. From here the tool list changes to the
                // customer-oriented set, which the last scene repeats.
                case 1:
                    cell.setStartDate(1100);
                    cell.setEndDate(2100);
                    ids = "purchase,shopsupply,yingyeYugu,caipinYuGu,keepAccount,cookbook";
                    toolIds = "sale_amount,customer,customer_increa,customer_consum,topN";
                    break;
                // Reached for i == 2. It holds the longest function list and reuses the tool list
                // of scene ID 1.
                default:
                    cell.setStartDate(2100);
                    cell.setEndDate(0);
                    ids = "purchase,order,shopPurchase,shopPurchaseOrd,voice,report,schedule,hrCheck,noteToday,keepAccount,yingyeYuguFenxi,caipinYuGuFenxi,shuiDianQi";
                    toolIds = "sale_amount,customer,customer_increa,customer_consum,topN";
                    break;
            }
            cell.setFuncIDs(ids);
            cell.setToolIDs(toolIds);
            list.add(cell);
        }
        return list;
    }

    @Override
    public void saveTodo(TodoBean todo) {
        daoSession.getTodoBeanDao().update(todo);
    }

}
