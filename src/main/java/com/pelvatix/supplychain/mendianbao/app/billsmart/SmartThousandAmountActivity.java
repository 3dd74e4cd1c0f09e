/*
 * Shows each goods item of the handed-in templates with its usage per ten thousand of turnover,
 * read only. It then passes every extra it received on to the next step unchanged. The query is
 * built from the template list and the startDate and endDate extras, so whoever starts this screen
 * must supply them. The hasFoodEstimate extra alone picks which screen comes next.
 */
package com.pelvatix.supplychain.mendianbao.app.billsmart;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.MDBApp;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.TabStatus;
import com.pelvatix.supplychain.mendianbao.model.smartorder.TemplateDelivery;
import com.pelvatix.supplychain.mendianbao.model.smartorder.ThousandAmountReq;
import com.pelvatix.supplychain.mendianbao.model.smartorder.ThousandAmountRes;
import com.pelvatix.supplychain.mendianbao.source.HomeRepository;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.ArrayList;
import java.util.List;

/**
 * 万元用量, a step of smart ordering for templates that order by usage per ten thousand of turnover:
 * the goods of the chosen templates with their usage; going on opens the food estimate when a
 * template estimates foods, else the order detail.
 */
public class SmartThousandAmountActivity extends BaseLoadActivity {

    @Override
    public String getPageName() {
        return "万元用量";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_business_estimate);
        MDBApp.addActivity(this);
        ToolbarNew toolbar = findView(R.id.toolbar);
        // The title follows the voucher flow, while the page name stays fixed as 万元用量.
        toolbar.setTitle(UserConfig.isVoucherFlow() ? "智能采购" : "智能订货");
        toolbar.showLeft(v -> finish());
        RecyclerView tabRecycler = findView(R.id.rv_title);
        tabRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        List<TabStatus> tabStatuses = new ArrayList<>();
        // This is the second of three tabs: only it has the first flag true, and all three have
        // the second flag true.
        tabStatuses.add(new TabStatus("计算营业额", "系统预估营业额，调整营业额", false, true));
        tabStatuses.add(new TabStatus("万元用量", "品项万元用量", true, true));
        tabStatuses.add(new TabStatus("loading...", "系统计算中，请稍后...", false, true));
        tabRecycler.setAdapter(new SmartStatusAdapter(tabStatuses));
        // Rows reuse the smart order goods layout but hide its quantity input, so the list only
        // displays usage.
        BaseQuickAdapter<ThousandAmountRes, BaseViewHolder> adapter =
                new BaseQuickAdapter<ThousandAmountRes, BaseViewHolder>(R.layout.item_smart_order_goods, new ArrayList<>()) {
                    @Override
                    protected void convert(BaseViewHolder helper, ThousandAmountRes item) {
                        helper.setText(R.id.txt_goods_name, item.getGoodsName());
                        // The info line joins the label, the formatted usage and the standard unit
                        // with no separators.
                        helper.setText(R.id.txt_goods_info, "万元用量" + CommonUitls.formatNumber(item.getThousandAmount())
                                + item.getStandardUnit());
                        helper.setGone(R.id.cet_goods_num, false);
                    }
                };
        RecyclerView list = findView(R.id.rv_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // The button works even before the query finishes, because it forwards only the incoming
        // extras, never the loaded usage list.
        setOnClickListener(R.id.btn_next, v -> {
            Intent intent = new Intent(this, getIntent().getBooleanExtra("hasFoodEstimate", false)
                    ? SmartFoodEstimateActivity.class : SmartOrderDetailActivity.class);
            // Copies every extra of the incoming intent, so the next step sees the same template
            // list, dates and flags.
            intent.putExtras(getIntent());
            startActivity(intent);
        });

        // A missing template extra leaves the ID list empty, and the request then carries an empty
        // templateIDs string.
        ArrayList<TemplateDelivery> templates = getIntent().getParcelableArrayListExtra("template");
        List<String> templateIDs = new ArrayList<>();
        if (templates != null) {
            for (TemplateDelivery template : templates) {
                // IDs are joined with commas, so templates 12 and 34 give "12,34".
                templateIDs.add(String.valueOf(template.getTemplateID()));
            }
        }
        ThousandAmountReq req = new ThousandAmountReq();
        req.setGroupID(UserConfig.getGroupID());
        req.setDemandID(UserConfig.getOrgID());
        req.setCurrentStartDate(getIntent().getStringExtra("startDate"));
        req.setCurrentEndDate(getIntent().getStringExtra("endDate"));
        req.setTemplateIDs(String.join(",", templateIDs));
        showLoading();
        HomeRepository.getInstance().queryThousandAmount(req, new Callback<List<ThousandAmountRes>>() {
            @Override
            public void onLoaded(List<ThousandAmountRes> list) {
                // Skips UI work if the activity is no longer active when the response arrives.
                if (!isActive()) return;
                hideLoading();
                // Replaces the whole list with the response.
                adapter.setNewData(list);
            }

            @Override
            public void onError(UseCaseException e) {
                if (!isActive()) return;
                hideLoading();
                showDialog(e);
            }
        });
    }
}
