/*
 * Opens with a figure title, a date type, a date range and a page type as extras, fetches the time
 * breakdown for that range and shows one row per time point. loadDetail chooses the endpoint and
 * any extra filter parts by type. toDetails then copies each point's time name into its title,
 * moves the figure chosen by the activity title into its value and scales its progress against the
 * largest absolute value. The adapter only formats what toDetails has prepared, so the title extra
 * decides both the toolbar text and which figure is shown.
 */
package com.pelvatix.supplychain.mendianbao.businesscenter.home.business;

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
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.widget.Toolbar;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.BusinessReportResult;
import com.pelvatix.supplychain.mendianbao.model.manager.BusinessDataApiFactory;
import com.pelvatix.supplychain.mendianbao.model.manager.BusinessDataReq;
import com.pelvatix.supplychain.mendianbao.model.manager.BusinessDetailResp;
import com.pelvatix.supplychain.mendianbao.model.manager.PreconditionBoss;
import com.pelvatix.supplychain.util.CommonUitls;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import okhttp3.MultipartBody;

/**
 * 营业数据的一项（实收、流水、客流、订单、优惠、单均、人均）按时段列出，每段一条与最大值成比例的进度条。
 * type 为打开它的页面："1" 全部，"2" 外卖，"3" 堂食。
 */
public class BusinessDetailActivity extends BaseLoadActivity {
    /**
     * Kept from the intent because onSuccess needs it to choose the figure.
     */
    private String title;
    private BaseQuickAdapter<BusinessDetailResp.TimeInfoBean, BaseViewHolder> adapter;

    /**
     * Every value travels as a string extra. A title that valueOf does not know makes the rows
     * show the paid amount.
     */
    public static void start(Context context, String title, String dateType, String beginDate, String endDate, String type) {
        Intent intent = new Intent(context, BusinessDetailActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("dateType", dateType);
        intent.putExtra("beginDate", beginDate);
        intent.putExtra("endDate", endDate);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ris_business_detail);
        title = getIntent().getStringExtra("title");
        Toolbar toolbar = findView(R.id.toolbar);
        toolbar.setTitle(title);
        toolbar.showLeft(v -> finish());
        toolbar.hideSearchBar();
        adapter = new BaseQuickAdapter<BusinessDetailResp.TimeInfoBean, BaseViewHolder>(R.layout.item_ris_business_detail, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, BusinessDetailResp.TimeInfoBean item) {
                // The value is rounded half up to two decimals, so 12.5 shows as 12.50.
                helper.setText(R.id.txt_name, item.getTitle())
                        .setText(R.id.txt_value, BigDecimal.valueOf(item.getValue()).setScale(2, RoundingMode.HALF_UP).toPlainString())
                        .setProgress(R.id.progress, item.getProgress());
            }
        };
        RecyclerView recyclerView = findView(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.bindToRecyclerView(recyclerView);
        loadDetail();
    }

    private void loadDetail() {
        String type = getIntent().getStringExtra("type");
        // addFormDataPart adds to the same builder, so each branch below appends its filter parts
        // after the three date parts before building.
        MultipartBody.Builder body = BusinessDataReq.getRequest()
                .addFormDataPart("dateType", getIntent().getStringExtra("dateType"))
                .addFormDataPart("beginDate", getIntent().getStringExtra("beginDate"))
                .addFormDataPart("endDate", getIntent().getStringExtra("endDate"));
        Observable<BusinessReportResult<BusinessDetailResp>> detail;
        // Type "2" goes to takeOutDetail with orderSubTypes 20,21. Type "3" goes to businessDetail
        // with orderType 1 and orderSubTypes 0. Any other type, null included, goes to
        // businessDetail with only the dates.
        if (TextUtils.equals("2", type)) {
            detail = BusinessDataApiFactory.createBusinessDataApi().takeOutDetail(body.addFormDataPart("orderSubTypes", "20,21").build());
        } else if (TextUtils.equals("3", type)) {
            detail = BusinessDataApiFactory.createBusinessDataApi().businessDetail(body.addFormDataPart("orderType", "1").addFormDataPart("orderSubTypes", "0").build());
        } else {
            detail = BusinessDataApiFactory.createBusinessDataApi().businessDetail(body.build());
        }
        // Loading is shown before subscribing; doFinally hides it after success, failure or
        // disposal.
        showLoading();
        detail.map(PreconditionBoss::checkSuccess)
                .map(PreconditionBoss::getData)
                .compose(ApiScheduler.getObservableScheduler())
                .doFinally(this::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getOwner())))
                .subscribe(new DefaultObserver<BusinessDetailResp>() {
                    @Override
                    protected void onSuccess(BusinessDetailResp data) {
                        // toDetails rewrites the received beans in place before they reach the
                        // adapter.
                        adapter.setNewData(toDetails(title, data.getTimeInfoList()));
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        showDialog(e);
                    }
                });
    }

    /**
     * Sets each time point's title (its time name), the value of the figure named by title and its
     * progress, in percent of the largest value.
     */
    static List<BusinessDetailResp.TimeInfoBean> toDetails(String title, List<BusinessDetailResp.TimeInfoBean> points) {
        List<BusinessDetailResp.TimeInfoBean> details = new ArrayList<>();
        if (CommonUitls.isCollectionEmpty(points)) return details;
        float max = 0;
        for (BusinessDetailResp.TimeInfoBean point : points) {
            point.setTitle(point.getTimeName());
            point.setValue(valueOf(title, point));
            max = Math.max(max, Math.abs(point.getValue()));
            details.add(point);
        }
        for (BusinessDetailResp.TimeInfoBean point : details) {
            point.setProgress(max == 0 ? 0 : Math.round(Math.abs(point.getValue()) * 100 / max));
        }
        return details;
    }

    static float valueOf(String title, BusinessDetailResp.TimeInfoBean point) {
        // Titles are compared exactly. Any other title, null included, falls back to the paid
        // amount, which is also what 实收 uses.
        if (TextUtils.equals("流水", title)) return point.getFoodAmount();
        if (TextUtils.equals("客流", title)) return point.getPersonNum();
        if (TextUtils.equals("订单", title)) return point.getOrderNum();
        if (TextUtils.equals("优惠", title)) return point.getPromotionAmount();
        if (TextUtils.equals("单均", title)) return point.getAvgOrderAmount();
        if (TextUtils.equals("人均", title)) return point.getAvgPersonAmount();
        return point.getPaidAmount();
    }

    @Override
    public String getPageName() {
        return "营业数据详情";
    }
}
