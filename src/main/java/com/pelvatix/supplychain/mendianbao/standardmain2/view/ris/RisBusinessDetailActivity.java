/*
 * Shows one business figure per time point of the trend report. start packs the date range, shop
 * IDs and queryType into the intent. onCreate sets up the toolbar and list, then loadTrend reads
 * those extras back and posts the trend request. On success, toDetails picks the figure by the
 * toolbar title and sizes the bars. The title field is shared by the toolbar and toDetails, so it
 * is set before loadTrend runs.
 */
package com.pelvatix.supplychain.mendianbao.standardmain2.view.ris;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.widget.Toolbar;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.manager.BusinessTrendResp;
import com.pelvatix.supplychain.mendianbao.model.manager.RisBusinessDataApiFactory;
import com.pelvatix.supplychain.util.CommonUitls;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * One figure of the retail business data (销售, 成本, 毛利, 交易数, 优惠 or 客单价) over the time
 * points of the trend report, each with a bar in proportion to the largest. queryType is the
 * sub bill type of the page that opened it: 0 all, 1 applet pick-up (bill source 7), 7 shop
 * orders (bill source 6).
 */
public class RisBusinessDetailActivity extends BaseLoadActivity {
    private String title;
    private BaseQuickAdapter<BusinessTrendResp.DataSourceBean, BaseViewHolder> adapter;

    /**
     * The extra keys written here must match those read back in onCreate and loadTrend; a missing
     * key reads as null, or 0 for queryType.
     */
    public static void start(Context context, String title, String dateType, String beginDate, String endDate, String shopIDs, int queryType) {
        Intent intent = new Intent(context, RisBusinessDetailActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("dateType", dateType);
        intent.putExtra("beginDate", beginDate);
        intent.putExtra("endDate", endDate);
        intent.putExtra("shopIDs", shopIDs);
        intent.putExtra("queryType", queryType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ris_business_detail);
        // The title is kept in a field because onSuccess later passes it to toDetails to choose
        // which figure to show.
        title = getIntent().getStringExtra("title");
        Toolbar toolbar = findView(R.id.toolbar);
        toolbar.setTitle(title);
        toolbar.showLeft(v -> finish());
        toolbar.hideSearchBar();
        adapter = new BaseQuickAdapter<BusinessTrendResp.DataSourceBean, BaseViewHolder>(R.layout.item_ris_business_detail, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, BusinessTrendResp.DataSourceBean item) {
                // Values are rounded half-up to two places and printed without exponent notation,
                // so 3.5 shows as "3.50".
                helper.setText(R.id.txt_name, item.getTitle())
                        .setText(R.id.txt_value, BigDecimal.valueOf(item.getValue()).setScale(2, RoundingMode.HALF_UP).toPlainString())
                        .setProgress(R.id.progress, item.getProgress());
            }
        };
        RecyclerView recyclerView = findView(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.bindToRecyclerView(recyclerView);
        loadTrend();
    }

    private void loadTrend() {
        // When the extra is absent, queryType is 0, which means all bill types.
        int queryType = getIntent().getIntExtra("queryType", 0);
        BaseReq.Builder req = BaseReq.newBuilder()
                .put("groupID", String.valueOf(UserConfig.getGroupID()))
                .put("dateType", getIntent().getStringExtra("dateType"))
                .put("bdate", getIntent().getStringExtra("beginDate"))
                .put("edate", getIntent().getStringExtra("endDate"))
                .put("cShopIDs", getIntent().getStringExtra("shopIDs"))
                .put("subBillType", queryType == 0 ? "" : String.valueOf(queryType))
                .put("billSource", queryType == 1 ? "7" : queryType == 7 ? "6" : "");
        // A shop-level user sends its own org ID as cShopIDs, put after the value taken from the
        // intent.
        if (UserConfig.isShopOrg()) {
            req.put("cShopIDs", String.valueOf(UserConfig.getShop().getOrgID()));
        }
        if (UserConfig.isBrand()) {
            req.put("brandID", String.valueOf(UserConfig.getOrgID()));
        }
        // Paired with doFinally(hideLoading) below, so the spinner goes away on success, on
        // failure and on disposal alike.
        showLoading();
        RisBusinessDataApiFactory.createRisBusinessDataApi()
                .trendDetail(req.create())
                .map(Precondition::checkSuccess)
                .map(Precondition::getData)
                .compose(ApiScheduler.getObservableScheduler())
                .doFinally(this::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getOwner())))
                .subscribe(new DefaultObserver<BusinessTrendResp>() {
                    @Override
                    protected void onSuccess(BusinessTrendResp data) {
                        adapter.setNewData(toDetails(title, data.getDataSource()));
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        showDialog(e);
                    }
                });
    }

    /**
     * Sets each point's title (its time name), the value of the figure named by title and its
     * progress, in percent of the largest value.
     */
    static List<BusinessTrendResp.DataSourceBean> toDetails(String title, List<BusinessTrendResp.DataSourceBean> points) {
        // The returned list is new, but it holds the same point objects, which are changed in
        // place.
        List<BusinessTrendResp.DataSourceBean> details = new ArrayList<>();
        // When CommonUitls reports the points empty, an empty list comes back and no progress is
        // computed.
        if (CommonUitls.isCollectionEmpty(points)) return details;
        float max = 0;
        for (BusinessTrendResp.DataSourceBean point : points) {
            point.setTitle(point.getTimeName());
            point.setValue(valueOf(title, point));
            // max takes absolute values, so a negative figure such as a loss still gets a bar in
            // proportion to its size.
            max = Math.max(max, Math.abs(point.getValue()));
            details.add(point);
        }
        for (BusinessTrendResp.DataSourceBean point : details) {
            // For values 50, -200 and 100, max is 200 and the progress values are 25, 100 and 50.
            // When every value is 0, max is 0 and every bar is 0, with no division.
            point.setProgress(max == 0 ? 0 : Math.round(Math.abs(point.getValue()) * 100 / max));
        }
        return details;
    }

    /**
     * TextUtils.equals accepts null, so a null or unmatched title falls through to the sale
     * figure.
     */
    static float valueOf(String title, BusinessTrendResp.DataSourceBean point) {
        if (TextUtils.equals("成本", title)) return point.getCost();
        if (TextUtils.equals("毛利", title)) return point.getGross();
        if (TextUtils.equals("交易数", title)) return point.getTransactionTotal();
        if (TextUtils.equals("优惠", title)) return point.getDiscount();
        if (TextUtils.equals("客单价", title)) return point.getUnitPrice();
        return point.getSale();
    }

    @Override
    public String getPageName() {
        return "营业数据详情";
    }
}
