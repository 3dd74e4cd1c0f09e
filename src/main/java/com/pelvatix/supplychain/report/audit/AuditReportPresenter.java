/*
 * Presenter for the audit report screen. loadAll starts nine separate requests to ReportHomeSource
 * for one date range. Each loader shows the view's loading state and sends its request; its
 * callback then hides loading and either passes the response to a matching bind method or shows an
 * error dialog. Most loaders post a form with the current group, shop, dates and isDay flag, while
 * the CRM loader sends an AuditInData object and the HR loader a JSON body. Two results are also
 * kept in fields: the CRM activity records and the top-N response, which are read back through
 * getters.
 */
package com.pelvatix.supplychain.report.audit;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.bean.CrmResp;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.provider.IBusinessService;
import com.pelvatix.supplychain.report.model.AssessmentResp;
import com.pelvatix.supplychain.report.model.AuditInData;
import com.pelvatix.supplychain.report.model.BusinessAbNormalResp;
import com.pelvatix.supplychain.report.model.BusinessDetailResp;
import com.pelvatix.supplychain.report.model.CostDetailResp;
import com.pelvatix.supplychain.report.model.FsAbnormalResp;
import com.pelvatix.supplychain.report.model.FsDetailResp;
import com.pelvatix.supplychain.report.model.FsTopNResp;
import com.pelvatix.supplychain.report.model.HrResp;
import com.pelvatix.supplychain.report.source.IReportHomeSource;
import com.pelvatix.supplychain.report.source.ReportHomeSource;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one view, set by register; every loader calls that view without a null check, so register
 * must come before any load.
 */
class AuditReportPresenter implements AuditReportContract.IAuditReportPresenter {

    /**
     * Source for every request, obtained from ReportHomeSource.newInstance() when the presenter is
     * built.
     */
    private IReportHomeSource reportHomeSource = ReportHomeSource.newInstance();
    private AuditReportContract.IAuditReportView view;
    /**
     * Records from the last CRM response that arrived while the view was active; null until then.
     */
    private List<CrmResp.ActivityBean> activities;
    /**
     * Last top-N response that arrived while the view was active; this class stores it but never
     * binds it to the view.
     */
    private FsTopNResp fsTopN;

    /**
     * Assigned from the "/main/business" route during construction; it is package-visible so the
     * injector in the same package can set it.
     */
    @Autowired(name = "/main/business")
    IBusinessService mBusinessService;

    /**
     * Private so instances come from create(); inject runs the route-based field injection that
     * assigns mBusinessService.
     */
    private AuditReportPresenter() {
        ARouter.getInstance().inject(this);
    }

    public static AuditReportPresenter create() {
        return new AuditReportPresenter();
    }

    @Override
    public List<CrmResp.ActivityBean> getActivities() {
        // Returns null before the first CRM response has been handled.
        return activities;
    }

    @Override
    public FsTopNResp getFsTopN() {
        return fsTopN;
    }

    @Override
    public void register(AuditReportContract.IAuditReportView view) {
        // Rejects a null view at once, since the loaders would otherwise fail later on their first
        // view call.
        CommonUitls.checkNotNull(view);
        this.view = (AuditReportContract.IAuditReportView) view;
    }

    @Override
    public void start() {

    }

    /**
     * The calls run back to back without waiting, so responses can arrive and bind in any order.
     * Each loader calls showLoading once and calls hideLoading only if its result arrives while
     * the view is active. The isDay value reaches loadHrData as its type.
     */
    @Override
    public void loadAll(String isDay, String startDate, String endDate) {

        loadCrmActivities(isDay, startDate, endDate);

        loadFsAbnormal(isDay, startDate, endDate);

        loadBusinessAbnormal(isDay, startDate, endDate);

        loadBusinessDetail(isDay, startDate, endDate);

        loadCostDetail(isDay, startDate, endDate);

        loadAssessment(isDay, startDate, endDate);

        loadHrData(isDay, startDate, endDate);

        loadFsDetail(isDay, startDate, endDate);

        loadFsTopN(isDay, startDate, endDate);

    }

    public void loadAssessment(final String isDay, String startDate, String endDate) {
        // Form fields shared by the form-based loaders: group and shop are read from UserConfig at
        // call time, and the rest come from the arguments.
        FormBody formBody = new FormBody.Builder()
                .add("groupID", String.valueOf(UserConfig.getGroupID()))
                .add("shopID", String.valueOf(UserConfig.getShopID()))
                .add("startDate", startDate)
                .add("endDate", endDate)
                .add("isDay", isDay)
                .build();
        // Shown before the request is handed off; only the callback below clears it.
        view.showLoading();
        reportHomeSource.loadAssessment(formBody, new Callback<AssessmentResp>() {
            @Override
            public void onLoaded(AssessmentResp assessmentResp) {
                // A result that arrives after the view is no longer active is dropped entirely,
                // including the hideLoading call.
                if (view.isActive()) {
                    view.hideLoading();
                    // isDay is captured by the callback (hence final) so the binding knows which
                    // period was requested.
                    view.bindAssessment(assessmentResp, isDay);
                }
            }

            @Override
            public void onError(UseCaseException e) {
                if (view.isActive()) {
                    view.hideLoading();
                    view.showDialog(e);
                }
            }
        });
    }

    public void loadBusinessAbnormal(final String isDay, final String startDate, String endDate) {
        FormBody formBody = new FormBody.Builder()
                .add("groupID", String.valueOf(UserConfig.getGroupID()))
                .add("shopID", String.valueOf(UserConfig.getShopID()))
                .add("startDate", startDate)
                .add("endDate", endDate)
                .add("isDay", isDay)
                .build();
        view.showLoading();
        reportHomeSource.loadBusinessAbNormal(formBody, new Callback<BusinessAbNormalResp>() {
            @Override
            public void onLoaded(BusinessAbNormalResp abNormalResp) {
                if (view.isActive()) {
                    view.hideLoading();
                    view.bindBusinessAbnormal(abNormalResp);
                }
            }

            @Override
            public void onError(UseCaseException e) {
                if (view.isActive()) {
                    view.hideLoading();
                    view.showDialog(e);
                }
            }
        });
    }

    public void loadBusinessDetail(final String isDay, String startDate, String endDate) {
        FormBody formBody = new FormBody.Builder()
                .add("groupID", String.valueOf(UserConfig.getGroupID()))
                .add("shopID", String.valueOf(UserConfig.getShopID()))
                .add("startDate", startDate)
                .add("endDate", endDate)
                .add("isDay", isDay)
                .build();
        view.showLoading();
        reportHomeSource.loadBusinessDetail(formBody, new Callback<BusinessDetailResp>() {
            @Override
            public void onLoaded(BusinessDetailResp businessDetailResp) {
                if (view.isActive()) {
                    view.hideLoading();
                    // The period flag goes along so the detail can be labelled for the requested
                    // range.
                    view.bindBusinessDetail(businessDetailResp, isDay);
                }
            }

            @Override
            public void onError(UseCaseException e) {
                if (view.isActive()) {
                    view.hideLoading();
                    view.showDialog(e);
                }
            }
        });
    }

    public void loadCostDetail(String isDay, String startDate, String endDate) {
        FormBody formBody = new FormBody.Builder()
                .add("groupID", String.valueOf(UserConfig.getGroupID()))
                .add("shopID", String.valueOf(UserConfig.getShopID()))
                .add("startDate", startDate)
                .add("endDate", endDate)
                .add("isDay", isDay)
                .build();
        view.showLoading();
        reportHomeSource.loadCostDetail(formBody, new Callback<CostDetailResp>() {
            @Override
            public void onLoaded(CostDetailResp costDetailResp) {
                if (view.isActive()) {
                    view.hideLoading();
                    view.bindCostDetail(costDetailResp);
                }
            }

            @Override
            public void onError(UseCaseException e) {
                if (view.isActive()) {
                    view.hideLoading();
                    view.showDialog(e);
                }
            }
        });
    }

    /**
     * Sends an AuditInData object rather than a form: only the shop and the dates go to the
     * server, while isDay stays local and is used only for binding.
     */
    public void loadCrmActivities(final String isDay, String startDate, String endDate) {
        AuditInData data = new AuditInData();
        data.setShopID(String.valueOf(UserConfig.getShopID()));
        data.setBeginDate(startDate);
        data.setEndDate(endDate);
        view.showLoading();
        reportHomeSource.loadAudit(data, new Callback<CrmResp>() {
            @Override
            public void onLoaded(CrmResp crmResp) {
                if (view.isActive()) {
                    view.hideLoading();
                    // Cached before binding so getActivities already returns these records when
                    // the view reacts; this happens only while the view is active.
                    activities = crmResp.getRecords();
                    // The same response feeds two bindings: one labelled by period and one for the
                    // activity list.
                    view.bindCrmActivities(crmResp, isDay);
                    view.bindActivities(crmResp);
                }
            }

            @Override
            public void onError(UseCaseException e) {
                if (view.isActive()) {
                    view.hideLoading();
                    view.showDialog(e);
                }
            }
        });
    }

    public void loadFsAbnormal(String isDay, String startDate, String endDate) {
        FormBody formBody = new FormBody.Builder()
                .add("groupID", String.valueOf(UserConfig.getGroupID()))
                .add("shopID", String.valueOf(UserConfig.getShopID()))
                .add("startDate", startDate)
                .add("endDate", endDate)
                .add("isDay", isDay)
                .build();
        view.showLoading();
        reportHomeSource.loadFsAbnormal(formBody, new Callback<FsAbnormalResp>() {
            @Override
            public void onLoaded(FsAbnormalResp fsAbnormalResp) {
                if (view.isActive()) {
                    view.hideLoading();
                    view.bindFsAbnormal(fsAbnormalResp);
                }
            }

            @Override
            public void onError(UseCaseException e) {
                if (view.isActive()) {
                    view.hideLoading();
                    view.showDialog(e);
                }
            }
        });
    }

    public void loadFsDetail(final String isDay, String startDate, String endDate) {
        FormBody formBody = new FormBody.Builder()
                .add("groupID", String.valueOf(UserConfig.getGroupID()))
                .add("shopID", String.valueOf(UserConfig.getShopID()))
                .add("startDate", startDate)
                .add("endDate", endDate)
                .add("isDay", isDay)
                .build();
        view.showLoading();
        reportHomeSource.loadFsDetail(formBody, new Callback<FsDetailResp>() {
            @Override
            public void onLoaded(FsDetailResp response) {
                if (view.isActive()) {
                    view.hideLoading();
                    view.bindFsDetail(response, isDay);
                }
            }

            @Override
            public void onError(UseCaseException e) {
                if (view.isActive()) {
                    view.hideLoading();
                    view.showDialog(e);
                }
            }
        });
    }

    /**
     * Same form as the other loaders, but on success the result is only stored and nothing is
     * bound; callers read it through getFsTopN.
     */
    public void loadFsTopN(String isDay, String startDate, String endDate) {
        FormBody formBody = new FormBody.Builder()
                .add("groupID", String.valueOf(UserConfig.getGroupID()))
                .add("shopID", String.valueOf(UserConfig.getShopID()))
                .add("startDate", startDate)
                .add("endDate", endDate)
                .add("isDay", isDay)
                .build();
        view.showLoading();
        reportHomeSource.loadFsTopN(formBody, new Callback<FsTopNResp>() {
            @Override
            public void onLoaded(FsTopNResp response) {
                if (view.isActive()) {
                    view.hideLoading();
                    // Replaces any earlier top-N result, so the field reflects the last response
                    // received.
                    fsTopN = response;
                }
            }

            @Override
            public void onError(UseCaseException e) {
                if (view.isActive()) {
                    view.hideLoading();
                    view.showDialog(e);
                }
            }
        });
    }

    /**
     * Posts JSON instead of a form, keyed by organisation rather than by group and shop; the
     * period flag is sent as "type".
     */
    public void loadHrData(final String type, String startDate, String endDate) {
        JSONObject jsonObject = null;
        // Stays empty if building the JSON fails, which the check below turns into a silent return
        // before any loading state is shown.
        String json = "";
        try {
            jsonObject = new JSONObject();
            jsonObject.put("orgID", String.valueOf(UserConfig.getOrgID()));
            jsonObject.put("startDate", startDate);
            jsonObject.put("type", type);
            jsonObject.put("endDate", endDate);
            json = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(json)) {
            return;
        }
        // Declared as UTF-8 JSON so the body is not form-encoded like the other requests.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        view.showLoading();
        reportHomeSource.loadHr(body, new Callback<HrResp>() {
            @Override
            public void onLoaded(HrResp response) {
                if (view.isActive()) {
                    view.hideLoading();
                    view.bindHrData(response, type);
                }
            }

            // HR failures only clear the loading state; unlike the other loaders, no dialog is
            // shown.
            @Override
            public void onError(UseCaseException e) {
                if (view.isActive()) {
                    view.hideLoading();
                }
            }
        });
    }

}
