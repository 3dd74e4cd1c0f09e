/*
 * Fetches report home-screen data over HTTP. Each method creates an APIReportService through
 * RetrofitServiceFactory, sends its request with UserConfig.accessToken(), and enqueues a
 * ReportCallback. That callback forwards errors unchanged and unwraps the HttpResult data into the
 * caller's Callback. Most calls use the default host; food-sale, business and cost calls go to
 * HttpConfig.getShopRedLineHost(), and the assessment call goes to getShopAssessmentHost().
 * loadShopStalls and loadDemandAndShop first consult the shared CacheUtils instance, keyed by the
 * request's hashCode, and store successful replies there.
 */
package com.pelvatix.supplychain.report.source;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.bean.CrmResp;
import com.pelvatix.supplychain.base.config.HttpConfig;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.http.RetrofitServiceFactory;
import com.pelvatix.supplychain.base.model.HttpRecords;
import com.pelvatix.supplychain.base.model.HttpResult;
import com.pelvatix.supplychain.base.model.inventory.InventoryInData;
import com.pelvatix.supplychain.base.model.supply.SupplyAndOrg;
import com.pelvatix.supplychain.base.model.supply.SupplyReq;
import com.pelvatix.supplychain.base.model.user.UserInfo;
import com.pelvatix.supplychain.base.model.user.UserOrg;
import com.pelvatix.supplychain.base.util.CacheUtils;
import com.pelvatix.supplychain.report.http.APIReportService;
import com.pelvatix.supplychain.report.http.ReportCallback;
import com.pelvatix.supplychain.report.model.AssessmentResp;
import com.pelvatix.supplychain.report.model.AuditInData;
import com.pelvatix.supplychain.report.model.BusinessAbNormalResp;
import com.pelvatix.supplychain.report.model.BusinessDetailResp;
import com.pelvatix.supplychain.report.model.ComprehensiveAnalysisData;
import com.pelvatix.supplychain.report.model.ConsumptionAnalysisData;
import com.pelvatix.supplychain.report.model.CostDetailResp;
import com.pelvatix.supplychain.report.model.DemandAndShopReq;
import com.pelvatix.supplychain.report.model.DemandAndShopResp;
import com.pelvatix.supplychain.report.model.FsAbnormalResp;
import com.pelvatix.supplychain.report.model.FsDetailResp;
import com.pelvatix.supplychain.report.model.FsTopNResp;
import com.pelvatix.supplychain.report.model.HrResp;
import com.pelvatix.supplychain.report.model.InStockReq;
import com.pelvatix.supplychain.report.model.InStockRes;
import com.pelvatix.supplychain.report.model.MaterialsAnalysisData;
import com.pelvatix.supplychain.report.model.ReplenishAnalysisData;
import com.pelvatix.supplychain.report.model.SupplierAnalysisData;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.RequestBody;

/**
 * Has no fields, so every instance behaves the same; the only shared state is the CacheUtils
 * store.
 */
public class ReportHomeSource implements IReportHomeSource {

    /**
     * Plain factory; each call returns a new object.
     */
    public static ReportHomeSource newInstance() {
        return new ReportHomeSource();
    }

    /**
     * Missing data or records in the response gives an empty list.
     */
    public void loadSupplies(SupplyReq body, final Callback<List<SupplyAndOrg>> callback) {
        // No cache here, unlike loadShopStalls: every call goes to the network.
        RetrofitServiceFactory.create(APIReportService.class)
                .querySupAndOrgByShop(body, UserConfig.accessToken())
                .enqueue(new ReportCallback<HttpRecords<SupplyAndOrg>>() {
                    @Override
                    public void onError(UseCaseException e) {
                        // The UseCaseException is passed on untouched; no empty fallback is sent
                        // on failure, unlike the success path.
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<HttpRecords<SupplyAndOrg>> body) {
                        // Checking data before records avoids a NullPointerException when data
                        // itself is missing.
                        if (body.getData() == null || body.getData().getRecords() == null) {
                            callback.onLoaded(new ArrayList<SupplyAndOrg>());
                            return;
                        }
                        callback.onLoaded(body.getData().getRecords());
                    }
                });
    }

    /**
     * Returns the stall list for a user, from the cache when a usable copy is stored, otherwise
     * from the server.
     */
    public void loadShopStalls(UserInfo userInfo, final Callback<List<UserOrg>> callback) {
        // The key depends on userInfo.hashCode(), e.g. a hash of 42 gives "loadShopStalls42"; two
        // users with equal hashes share one entry, and userInfo must not be null.
        String key = "loadShopStalls"+userInfo.hashCode();
        // Unchecked cast: whatever is stored under the key is taken as a List of UserOrg, and
        // nothing here checks the element type.
        List<UserOrg> stalls = (List<UserOrg>) CacheUtils.getInstance().get(key);
        // Served from the cache only when isCollectionEmpty rejects the stored list; otherwise the
        // call falls through to the network.
        if (!CommonUitls.isCollectionEmpty(stalls)) {
            callback.onLoaded(stalls);
            return;
        }
        // The anonymous callback captures key, so the reply is cached under the key computed
        // before the request was sent.
        RetrofitServiceFactory.create(APIReportService.class)
                .getShopStalls(userInfo, UserConfig.accessToken())
                .enqueue(new ReportCallback<HttpRecords<UserOrg>>() {
                    @Override
                    public void onError(UseCaseException e) {
                        // Failures are not cached, so a retry goes to the network again.
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<HttpRecords<UserOrg>> body) {
                        // The empty fallback list is delivered but not stored, so the next call
                        // asks the server again.
                        if (body.getData() == null || body.getData().getRecords() == null) {
                            callback.onLoaded(new ArrayList<UserOrg>());
                        }else {
                            // Caching happens before delivery, so a caller that calls
                            // loadShopStalls again from inside onLoaded already hits the cache.
                            CacheUtils.getInstance().put(key,body.getData().getRecords());
                            callback.onLoaded(body.getData().getRecords());
                        }
                    }
                });

    }






    @Override
    public void loadAudit(AuditInData body, final Callback<CrmResp> callback) {
        RetrofitServiceFactory.create(APIReportService.class)
                .getCrmCardAndPromotionData(body, UserConfig.accessToken())
                .enqueue(new ReportCallback<CrmResp>() {
                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<CrmResp> body) {
                        // The reply itself is null-checked here, unlike in the other handlers; a
                        // missing reply or missing data becomes a default-constructed CrmResp.
                        if (body == null || body.getData() == null) {
                            callback.onLoaded(new CrmResp());
                        }else {
                            callback.onLoaded(body.getData());
                        }

                    }
                });
    }

    /**
     * Works like loadShopStalls, but the cached object is a whole DemandAndShopResp, and a hit
     * needs both a non-null object and non-empty records.
     */
    public void loadDemandAndShop(DemandAndShopReq req, final Callback<DemandAndShopResp> callback) {
        // The key prefix differs from the method name; e.g. a request hash of 7 gives
        // "getDemandAndShop7".
        String key = "getDemandAndShop"+req.hashCode();
        DemandAndShopResp demandAndShopResp = (DemandAndShopResp) CacheUtils.getInstance().get(key);
        // Checking for null first keeps getRecords from being called on a cache miss.
        if (demandAndShopResp!=null && !CommonUitls.isCollectionEmpty(demandAndShopResp.getRecords()) ) {
            callback.onLoaded(demandAndShopResp);
            return;
        }
        RetrofitServiceFactory.create(APIReportService.class)
                .queryDemandAndShopForOut(req, UserConfig.accessToken())
                .enqueue(new ReportCallback<DemandAndShopResp>() {
                    @Override
                    public void onSuccess(HttpResult<DemandAndShopResp> body) {
                        // Data is cached without a null check, and the callback gets whatever it
                        // is, null included; an entry that is null or has empty records fails the
                        // hit test above, so later calls still reach the server.
                        CacheUtils.getInstance().put(key,body.getData());
                        callback.onLoaded(body.getData());
                    }

                    @Override
                    public void onError(UseCaseException e) {
                        // Errors leave the cache untouched.
                        callback.onError(e);
                    }
                });
    }

    @Override
    public void queryInStock(InStockReq req, final Callback<List<InStockRes>> callback) {
        RetrofitServiceFactory.create(APIReportService.class)
                .getStockInOutDetail(req, UserConfig.accessToken())
                .enqueue(new ReportCallback<HttpRecords<InStockRes>>() {
                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<HttpRecords<InStockRes>> body) {
                        if (body.getData() == null || body.getData().getRecords() == null) {
                            callback.onLoaded(new ArrayList<InStockRes>());
                            return;
                        }
                        callback.onLoaded(body.getData().getRecords());
                    }
                });
    }







    @Override
    public void loadFsDetail(FormBody body, final Callback<FsDetailResp> callback) {
        RetrofitServiceFactory.create(APIReportService.class, HttpConfig.getShopRedLineHost())
                .getFoodSaleDetail(body, UserConfig.accessToken())
                .enqueue(new ReportCallback<FsDetailResp>() {
                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<FsDetailResp> body) {
                        callback.onLoaded(body.getData());
                    }
                });

    }

    @Override
    public void loadHr(RequestBody body, final Callback<HrResp> callback) {
        RetrofitServiceFactory.create(APIReportService.class)
                .queryHrAudit(body, UserConfig.accessToken())
                .enqueue(new ReportCallback<HrResp>() {
                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<HrResp> body) {
                        callback.onLoaded(body.getData());
                    }
                });
    }
    @Override
    public void loadConsumptionAnalysis(InventoryInData body, final Callback<ConsumptionAnalysisData> callback) {
        RetrofitServiceFactory.create(APIReportService.class)
                .getStock(body, UserConfig.accessToken())
                .enqueue(new ReportCallback<ConsumptionAnalysisData>() {
                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<ConsumptionAnalysisData> body) {
                        callback.onLoaded(body.getData());
                    }
                });
    }

    @Override
    public void loadMaterialsAnalysis(InventoryInData body, final Callback<MaterialsAnalysisData> callback) {
        RetrofitServiceFactory.create(APIReportService.class)
                .getMaterial(body, UserConfig.accessToken())
                .enqueue(new ReportCallback<MaterialsAnalysisData>() {
                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<MaterialsAnalysisData> body) {
                        callback.onLoaded(body.getData());
                    }
                });
    }

    @Override
    public void loadFsTopN(FormBody body, final Callback<FsTopNResp> callback) {
        RetrofitServiceFactory.create(APIReportService.class, HttpConfig.getShopRedLineHost())
                .getFoodSaleTopN(body, UserConfig.accessToken())
                .enqueue(new ReportCallback<FsTopNResp>() {
                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<FsTopNResp> body) {
                        callback.onLoaded(body.getData());
                    }
                });
    }

    @Override
    public void loadComprehensiveAnalysis(InventoryInData body, final Callback<ComprehensiveAnalysisData> callback) {
        RetrofitServiceFactory.create(APIReportService.class)
                .getColligate(body, UserConfig.accessToken())
                .enqueue(new ReportCallback<ComprehensiveAnalysisData>() {
                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<ComprehensiveAnalysisData> body) {
                        callback.onLoaded(body.getData());
                    }
                });
    }

    @Override
    public void loadBusinessAbNormal(FormBody body, final Callback<BusinessAbNormalResp> callback) {
        RetrofitServiceFactory.create(APIReportService.class, HttpConfig.getShopRedLineHost())
                .getBusinessAbnormal(body, UserConfig.accessToken())
                .enqueue(new ReportCallback<BusinessAbNormalResp>() {
                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<BusinessAbNormalResp> body) {
                        callback.onLoaded(body.getData());
                    }
                });
    }


    @Override
    public void loadReplenishAnalysis(InventoryInData body, final Callback<List<ReplenishAnalysisData>> callback) {
        RetrofitServiceFactory.create(APIReportService.class)
                .getCategoryGoodsPortion(body, UserConfig.accessToken())
                .enqueue(new ReportCallback<HttpRecords<ReplenishAnalysisData>>() {
                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<HttpRecords<ReplenishAnalysisData>> body) {
                        // Unwraps to the records list; missing data or records gives an empty list.
                        if (body.getData() == null || body.getData().getRecords() == null) {
                            callback.onLoaded(new ArrayList<ReplenishAnalysisData>());
                            return;
                        }
                        callback.onLoaded(body.getData().getRecords());
                    }
                });
    }

    @Override
    public void loadCostDetail(FormBody body, final Callback<CostDetailResp> callback) {
        RetrofitServiceFactory.create(APIReportService.class, HttpConfig.getShopRedLineHost())
                .getCostDetail(body, UserConfig.accessToken())
                .enqueue(new ReportCallback<CostDetailResp>() {
                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<CostDetailResp> body) {
                        callback.onLoaded(body.getData());
                    }
                });
    }



    @Override
    public void loadSupplierAnalysis(InventoryInData body, final Callback<SupplierAnalysisData> callback) {
        RetrofitServiceFactory.create(APIReportService.class)
                .getSupplier(body, UserConfig.accessToken())
                .enqueue(new ReportCallback<SupplierAnalysisData>() {
                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<SupplierAnalysisData> body) {
                        callback.onLoaded(body.getData());
                    }
                });
    }

    @Override
    public void loadFsAbnormal(FormBody body, final Callback<FsAbnormalResp> callback) {
        RetrofitServiceFactory.create(APIReportService.class, HttpConfig.getShopRedLineHost())
                .getFoodSaleAbnormal(body, UserConfig.accessToken())
                .enqueue(new ReportCallback<FsAbnormalResp>() {
                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<FsAbnormalResp> body) {
                        callback.onLoaded(body.getData());
                    }
                });
    }

    @Override
    public void loadAssessment(FormBody body, final Callback<AssessmentResp> callback) {
        RetrofitServiceFactory.create(APIReportService.class, HttpConfig.getShopAssessmentHost())
                .queryShopAssessmentData(body, UserConfig.accessToken())
                .enqueue(new ReportCallback<AssessmentResp>() {
                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<AssessmentResp> body) {
                        callback.onLoaded(body.getData());
                    }
                });
    }

    @Override
    public void loadBusinessDetail(FormBody body, final Callback<BusinessDetailResp> callback) {
        RetrofitServiceFactory.create(APIReportService.class, HttpConfig.getShopRedLineHost())
                .getBusinessDetail(body, UserConfig.accessToken())
                .enqueue(new ReportCallback<BusinessDetailResp>() {
                    @Override
                    public void onError(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<BusinessDetailResp> body) {
                        callback.onLoaded(body.getData());
                    }
                });
    }
}
