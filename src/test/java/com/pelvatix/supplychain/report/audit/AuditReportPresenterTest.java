/*
 * Tests AuditReportPresenter under Robolectric with reflection swapping its data source for
 * FakeSource, which answers synchronously. A RecordingView counts loading calls and keeps what the
 * bind calls receive. setUp installs a proxy user service in UserConfig so the presenter reads
 * shop 7, then registers the view. Each test calls one load and checks the request the source saw,
 * what reached the view, and that showLoading and hideLoading calls balance. Three tests then pass
 * presenter state or bound data into real widgets (ActivitiesWindow, FsTopWindow, BusinessView)
 * and read their TextViews or bar widths.
 */
package com.pelvatix.supplychain.report.audit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.bean.CrmResp;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.greendao.ShopBean;
import com.pelvatix.supplychain.base.greendao.UserBean;
import com.pelvatix.supplychain.base.model.inventory.InventoryInData;
import com.pelvatix.supplychain.base.provider.IUserService;
import com.pelvatix.supplychain.report.R;
import com.pelvatix.supplychain.report.audit.view.ActivitiesWindow;
import com.pelvatix.supplychain.report.audit.view.BusinessView;
import com.pelvatix.supplychain.report.audit.view.FsTopWindow;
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
import com.pelvatix.supplychain.report.source.IReportHomeSource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.RequestBody;

/**
 * The audit report's query: the presenter asks its source for the shop's period, hands each
 * answer to the screen, and the marketing activities it keeps are the rows the activities
 * window lists, busiest first. Its top dishes are drawn as bars against the first one. A failed
 * part shows its error.
 */
@RunWith(RobolectricTestRunner.class)
public class AuditReportPresenterTest {

    /**
     * JUnit makes a new test instance for each test method, so the fake source and the recorder
     * start empty every time.
     */
    private final FakeSource source = new FakeSource();
    private final RecordingView view = new RecordingView();
    private AuditReportPresenter presenter;

    @Before
    public void setUp() throws Exception {
        ARouter.init(RuntimeEnvironment.getApplication());
        // The signed-in user: group 3, shop 7.
        ShopBean shop = new ShopBean();
        shop.setOrgID(5);
        shop.setShopID(7);
        UserBean user = new UserBean();
        user.setGroupID(3);
        user.setShop(shop);
        // A dynamic proxy plays IUserService: getUser gives the user above and getToken a fixed
        // token. Any boolean method gives false and every other method null. A method with another
        // primitive return type would throw NullPointerException when that null is unboxed.
        IUserService users = (IUserService) Proxy.newProxyInstance(IUserService.class.getClassLoader(),
                new Class[]{IUserService.class}, (proxy, method, args) -> {
                    if (method.getName().equals("getUser")) return user;
                    if (method.getName().equals("getToken")) return "token-1";
                    return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
                });
        // Reflection writes the private sUserService field through the UserConfig instance, so
        // every later lookup of the user goes to the proxy.
        Field userService = UserConfig.class.getDeclaredField("sUserService");
        userService.setAccessible(true);
        userService.set(UserConfig.getInstance(), users);

        // The source must be swapped before register and before any load; a load issued earlier
        // would go to the real source.
        presenter = AuditReportPresenter.create();
        Field field = AuditReportPresenter.class.getDeclaredField("reportHomeSource");
        field.setAccessible(true);
        field.set(presenter, source);
        presenter.register(view);
    }

    private static CrmResp.ActivityBean activity(String name, int events, double amount) {
        CrmResp.ActivityBean bean = new CrmResp.ActivityBean();
        bean.setPromotionName(name);
        bean.setExecuteEventCount(events);
        bean.setConsumptionMoneyAmount(amount);
        return bean;
    }

    @Test
    public void marketingActivitiesOfThePeriodAreShownAsRows() {
        CrmResp crm = new CrmResp();
        // Wrapped in a resizable ArrayList, so code that adds or removes records works on it; the
        // fixed-size Arrays.asList view would reject such calls.
        crm.setRecords(new ArrayList<>(Arrays.asList(activity("满减", 2, 120.5), activity("会员日", 9, 80))));
        source.crm = crm;

        // The first argument, "2", is passed through untouched as the isDay value given to
        // bindCrmActivities. The dates are yyyyMMdd strings.
        presenter.loadCrmActivities("2", "20261207", "20261213");

        // The shop ID comes from the signed-in user (shop 7), and the two dates reach the body
        // unchanged.
        assertEquals("7", source.auditBody.getShopID());
        assertEquals("20261207", source.auditBody.getBeginDate());
        assertEquals("20261213", source.auditBody.getEndDate());
        // assertSame checks that the view receives the very response object the source returned.
        assertSame(crm, view.crm);
        assertEquals("2", view.crmIsDay);
        assertEquals(2, presenter.getActivities().size());
        // Equal counts mean every showLoading was matched by a hideLoading.
        assertEquals(view.loadings, view.hides);

        // A started bare Activity, with an empty FrameLayout as content, gives the popup window
        // its context.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        screen.setContentView(new FrameLayout(screen));
        ActivitiesWindow window = new ActivitiesWindow(screen, presenter.getActivities());
        RecyclerView list = window.getContentView().findViewById(R.id.list_view);
        RecyclerView.Adapter adapter = list.getAdapter();
        assertEquals(2, adapter.getItemCount());
        // Creating and binding the holder by hand reads row content without measuring or laying
        // out the list.
        RecyclerView.ViewHolder first = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(first, 0);
        // "会员日" was added second but shows first, because its 9 events rank above the other's 2.
        // Its amount of 80 is shown as "80", not "80.0".
        assertEquals("会员日", ((TextView) first.itemView.findViewById(R.id.txt_promotionName)).getText().toString());
        assertEquals("9", ((TextView) first.itemView.findViewById(R.id.txt_executeEventCount)).getText().toString());
        assertEquals("80", ((TextView) first.itemView.findViewById(R.id.txt_consumptionMoneyAmount)).getText().toString());
    }

    private static FsDetailResp.FoodListBean food(String name, int saleNum) {
        FsDetailResp.FoodListBean bean = new FsDetailResp.FoodListBean();
        bean.setFoodName(name);
        bean.setSaleNum(saleNum);
        return bean;
    }

    @Test
    public void topDishBarsKeepTheirWidthsWhenTheFirstRowIsBoundAgain() {
        // Sale counts of 50, 25 and 25: the bars are scaled against the first dish, so 25 should
        // get half the width of 50.
        source.fsTopN.setMostFoodList(Arrays.asList(food("红烧肉", 50), food("米饭", 25), food("青菜", 25)));
        presenter.loadFsTopN("1", "20261214", "20261214");

        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        screen.setContentView(new FrameLayout(screen));
        FsTopWindow window = new FsTopWindow(screen, false, presenter.getFsTopN(), "销量排行");
        RecyclerView list = window.getContentView().findViewById(R.id.list_view);
        RecyclerView.Adapter adapter = list.getAdapter();
        // Two separate holders, so binding row 1 cannot overwrite what row 0 shows.
        RecyclerView.ViewHolder first = adapter.createViewHolder(list, 0);
        RecyclerView.ViewHolder second = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(first, 0);
        // The width after the first bind is the full bar for the top dish, 50 sold.
        int full = first.itemView.findViewById(R.id.img_progress).getLayoutParams().width;
        // scrolled back to the top: the first row is bound again before the second
        adapter.bindViewHolder(first, 0);
        adapter.bindViewHolder(second, 1);
        assertEquals(full, first.itemView.findViewById(R.id.img_progress).getLayoutParams().width);
        assertEquals(full / 2, second.itemView.findViewById(R.id.img_progress).getLayoutParams().width);
    }

    @Test
    public void theBusinessCardShowsTheCreditAmountBesideTheCreditCount() {
        // Both are strings, so "256.50" keeps its trailing zero.
        source.abnormal.setCreditCount("3");
        source.abnormal.setCreditAmt("256.50");
        presenter.loadBusinessAbnormal("1", "20261214", "20261214");

        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // The card gets exactly what the presenter bound, so the test covers the path from source
        // through presenter to card.
        BusinessView card = new BusinessView(screen);
        card.setAbNormalData(view.abnormal);
        assertEquals("3", ((TextView) card.findViewById(R.id.txt_creditCount)).getText().toString());
        // The amount appears as given, trailing zero included, not reformatted as a number.
        assertEquals("256.50", ((TextView) card.findViewById(R.id.txt_creditAmt)).getText().toString());
    }

    @Test
    public void eachPartOfTheReportReachesItsCardAndAFailureShowsItsError() {
        // With fail set, only loadCostDetail errors in FakeSource; every other part still loads.
        source.fail = new UseCaseException("001", "服务超时，请稍后重试");
        presenter.loadAll("1", "20261214", "20261214");

        assertNotNull(view.business);
        assertEquals("1", view.businessIsDay);
        assertNotNull(view.fsDetail);
        assertNotNull(view.hr);
        // The very exception the source raised reaches showDialog.
        assertSame(source.fail, view.error);
        // A part that fails still hides its spinner, so the two counts still balance.
        assertEquals(view.loadings, view.hides);
        // A lower bound: loadAll starts at least nine spinning loads, and adding more keeps the
        // check passing.
        assertTrue(view.loadings >= 9);
    }

    /** Answers every request at once, the cost detail with the error when one is set. */
    private static class FakeSource implements IReportHomeSource {
        /**
         * The same objects are returned on every call, so a test can fill them before a load and
         * compare identity afterwards.
         */
        CrmResp crm = new CrmResp();
        FsTopNResp fsTopN = new FsTopNResp();
        BusinessAbNormalResp abnormal = new BusinessAbNormalResp();
        /**
         * Null means cost detail succeeds; set, it is passed to that callback's onError.
         */
        UseCaseException fail;
        /**
         * The last body passed to loadAudit; null until the audit load is called.
         */
        AuditInData auditBody;

        @Override
        public void loadAudit(AuditInData body, Callback<CrmResp> callback) {
            auditBody = body;
            // Callbacks run inside the load call, so the view holds the result by the time the
            // presenter method returns, and the tests need no waiting.
            callback.onLoaded(crm);
        }

        @Override
        public void loadCostDetail(FormBody body, Callback<CostDetailResp> callback) {
            if (fail != null) callback.onError(fail);
            else callback.onLoaded(new CostDetailResp());
        }

        @Override
        public void loadFsDetail(FormBody body, Callback<FsDetailResp> callback) {
            callback.onLoaded(new FsDetailResp());
        }

        @Override
        public void loadHr(RequestBody body, Callback<HrResp> callback) {
            callback.onLoaded(new HrResp());
        }

        @Override
        public void loadFsTopN(FormBody body, Callback<FsTopNResp> callback) {
            callback.onLoaded(fsTopN);
        }

        @Override
        public void loadBusinessAbNormal(FormBody body, Callback<BusinessAbNormalResp> callback) {
            callback.onLoaded(abnormal);
        }

        @Override
        public void loadFsAbnormal(FormBody body, Callback<FsAbnormalResp> callback) {
            callback.onLoaded(new FsAbnormalResp());
        }

        @Override
        public void loadAssessment(FormBody body, Callback<AssessmentResp> callback) {
            callback.onLoaded(new AssessmentResp());
        }

        @Override
        public void loadBusinessDetail(FormBody body, Callback<BusinessDetailResp> callback) {
            callback.onLoaded(new BusinessDetailResp());
        }

        /**
         * These loads never invoke their callback, so a request routed here would get neither data
         * nor an error.
         */
        @Override
        public void queryInStock(InStockReq req, Callback<List<InStockRes>> callback) {
        }

        @Override
        public void loadConsumptionAnalysis(InventoryInData body, Callback<ConsumptionAnalysisData> callback) {
        }

        @Override
        public void loadMaterialsAnalysis(InventoryInData body, Callback<MaterialsAnalysisData> callback) {
        }

        @Override
        public void loadComprehensiveAnalysis(InventoryInData body, Callback<ComprehensiveAnalysisData> callback) {
        }

        @Override
        public void loadReplenishAnalysis(InventoryInData body, Callback<List<ReplenishAnalysisData>> callback) {
        }

        @Override
        public void loadSupplierAnalysis(InventoryInData body, Callback<SupplierAnalysisData> callback) {
        }
    }

    /**
     * Keeps only what the tests assert on; the other callbacks are no-ops.
     */
    private static class RecordingView implements AuditReportContract.IAuditReportView {
        /**
         * Incremented by showLoading and hideLoading, so comparing the two shows whether every
         * load was closed.
         */
        int loadings;
        int hides;
        UseCaseException error;
        CrmResp crm;
        String crmIsDay;
        BusinessDetailResp business;
        String businessIsDay;
        FsDetailResp fsDetail;
        HrResp hr;
        BusinessAbNormalResp abnormal;

        @Override public void showLoading() { loadings++; }
        @Override public void hideLoading() { hides++; }
        @Override public void showDialog(UseCaseException e) { error = e; }
        @Override public void showToast(String msg) { }
        /**
         * getOwner returns null and isActive always returns true, so the presenter delivers
         * results whenever it checks whether the view is active.
         */
        @Override public LifecycleOwner getOwner() { return null; }
        @Override public boolean isActive() { return true; }
        @Override public void bindAssessment(AssessmentResp resp, String isDay) { }
        @Override public void bindBusinessAbnormal(BusinessAbNormalResp resp) { abnormal = resp; }
        @Override public void bindBusinessDetail(BusinessDetailResp resp, String isDay) { business = resp; businessIsDay = isDay; }
        @Override public void bindCostDetail(CostDetailResp resp) { }
        @Override public void bindCrmActivities(CrmResp resp, String isDay) { crm = resp; crmIsDay = isDay; }
        @Override public void bindActivities(CrmResp resp) { }
        @Override public void bindFsAbnormal(FsAbnormalResp resp) { }
        /**
         * isDay is not recorded here; only the business detail keeps its isDay.
         */
        @Override public void bindFsDetail(FsDetailResp resp, String isDay) { fsDetail = resp; }
        /**
         * The type argument is ignored; only the response is kept.
         */
        @Override public void bindHrData(HrResp resp, String type) { hr = resp; }
    }
}
