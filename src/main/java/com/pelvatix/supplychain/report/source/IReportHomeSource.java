/*
 * Contract for loading the report home screen's data: each method takes a request body and answers
 * asynchronously through a Callback, calling onLoaded with the result or onError. ReportHomeSource
 * implements it with one network call per method. There the FormBody methods go to separate hosts,
 * and the list-returning ones deliver an empty list rather than null when the server sends no
 * records.
 */
package com.pelvatix.supplychain.report.source;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.bean.CrmResp;
import com.pelvatix.supplychain.base.model.inventory.InventoryInData;
import com.pelvatix.supplychain.report.model.AssessmentResp;
import com.pelvatix.supplychain.report.model.AuditInData;
import com.pelvatix.supplychain.report.model.BusinessAbNormalResp;
import com.pelvatix.supplychain.report.model.BusinessDetailResp;
import com.pelvatix.supplychain.report.model.ComprehensiveAnalysisData;
import com.pelvatix.supplychain.report.model.ConsumptionAnalysisData;
import com.pelvatix.supplychain.report.model.CostDetailResp;
import com.pelvatix.supplychain.report.model.FsAbnormalResp;
import com.pelvatix.supplychain.report.model.FsDetailResp;
import com.pelvatix.supplychain.report.model.FsTopNResp;
import com.pelvatix.supplychain.report.model.HrResp;
import com.pelvatix.supplychain.report.model.InStockReq;
import com.pelvatix.supplychain.report.model.InStockRes;
import com.pelvatix.supplychain.report.model.MaterialsAnalysisData;
import com.pelvatix.supplychain.report.model.ReplenishAnalysisData;
import com.pelvatix.supplychain.report.model.SupplierAnalysisData;

import java.util.List;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public interface IReportHomeSource {

    /**
     * The implementation substitutes an empty CrmResp when the reply or its data is missing, so
     * onLoaded never gets null here.
     */
    void loadAudit(AuditInData body, Callback<CrmResp> callback);


    void queryInStock(InStockReq req, Callback<List<InStockRes>> callback);


    /**
     * Like the other single-object loads except loadAudit, the implementation passes the reply's
     * data on as is, so onLoaded may receive null.
     */
    void loadFsDetail(FormBody body, Callback<FsDetailResp> callback);


    /**
     * The only method taking a plain RequestBody, so the caller picks the body's encoding.
     */
    void loadHr(RequestBody body, Callback<HrResp> callback);


    /**
     * The InventoryInData methods share one request type, but each hits its own endpoint.
     */
    void loadConsumptionAnalysis(InventoryInData body, Callback<ConsumptionAnalysisData> callback);

    void loadMaterialsAnalysis(InventoryInData body, Callback<MaterialsAnalysisData> callback);

    void loadFsTopN(FormBody body, Callback<FsTopNResp> callback);

    void loadComprehensiveAnalysis(InventoryInData body, Callback<ComprehensiveAnalysisData> callback);

    void loadBusinessAbNormal(FormBody body, Callback<BusinessAbNormalResp> callback);

    /**
     * Unlike the other InventoryInData loads, this one yields a list, empty rather than null when
     * no records come back.
     */
    void loadReplenishAnalysis(InventoryInData body, Callback<List<ReplenishAnalysisData>> callback);

    void loadCostDetail(FormBody body, Callback<CostDetailResp> callback);

    void loadSupplierAnalysis(InventoryInData body, Callback<SupplierAnalysisData> callback);

    void loadFsAbnormal(FormBody body, Callback<FsAbnormalResp> callback);

    void loadAssessment(FormBody body, Callback<AssessmentResp> callback);

    void loadBusinessDetail(FormBody body, Callback<BusinessDetailResp> callback);
}
