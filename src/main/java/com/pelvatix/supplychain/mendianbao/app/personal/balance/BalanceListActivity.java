/*
 * Lists the account's balance transactions for a window that ends today. onCreate computes a start
 * date 30 days back and shows the range above the list. It binds a BaseQuickAdapter with an empty
 * view, then builds a PaymentReq with the same dates plus the user's group and org, and enqueues
 * queryTransactionRecords. The loading indicator stays up until the callback either fills the
 * adapter or shows the error as a dialog.
 */
package com.pelvatix.supplychain.mendianbao.app.personal.balance;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.bean.pay.PaymentReq;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.http.RetrofitServiceFactory;
import com.pelvatix.supplychain.base.model.HttpResult;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.http.APIService;
import com.pelvatix.supplychain.mendianbao.http.ScmCallback;
import com.pelvatix.supplychain.mendianbao.model.BalanceRecord;
import com.pelvatix.supplychain.mendianbao.model.HttpRecords;
import com.pelvatix.supplychain.util.CalendarUtils;

import java.util.ArrayList;
import java.util.Date;

/**
 * 余额明细: the account's transactions of the last 30 days, each with its amount and the balance
 * after it.
 */
public class BalanceListActivity extends BaseLoadActivity {

    @Override
    public String getPageName() {
        return "余额明细";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_day_detail);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("余额明细");
        toolbar.showLeft(v -> finish());
        // The start date is computed once and used both for the header text and for the request.
        // The header shows it as yyyy.MM.dd and the request sends it as yyyyMMdd, 30 days before
        // the end date.
        Date start = CalendarUtils.subtractDays(new Date(), 30);
        setText(R.id.txt_date, CalendarUtils.formatDate(start, "yyyy.MM.dd") + "-" + CalendarUtils.formatDate(new Date(), "yyyy.MM.dd"));
        RecyclerView recyclerView = findView(R.id.recycler_view);
        BaseQuickAdapter<BalanceRecord, BaseViewHolder> adapter = new BaseQuickAdapter<BalanceRecord, BaseViewHolder>(R.layout.item_report_row) {
            @Override
            protected void convert(BaseViewHolder helper, BalanceRecord item) {
                // The row title is the amount. The second text stacks the balance, the action date
                // and the remark on separate lines. The remark line is left out only when the
                // remark is null, so an empty remark still adds a blank line.
                helper.setText(R.id.txt_title, item.getMonetary())
                        .setText(R.id.txt_figures, "余额：" + item.getBalance() + "\n" + item.getActionDate()
                                + (item.getRemark() == null ? "" : "\n" + item.getRemark()));
            }
        };
        adapter.bindToRecyclerView(recyclerView);
        // The empty view appears whenever the list has no rows: before the response arrives, after
        // an empty response, and after an error.
        adapter.setEmptyView(View.inflate(this, R.layout.base_view_empty, null));

        PaymentReq req = new PaymentReq();
        // The group ID is sent as a string, and the org ID goes into the demand ID field.
        req.setGroupID(String.valueOf(UserConfig.getGroupID()));
        req.setDemandID(UserConfig.getOrgID());
        req.setStartDate(CalendarUtils.formatDate(start, "yyyyMMdd"));
        req.setEndDate(CalendarUtils.formatDate(new Date(), "yyyyMMdd"));
        showLoading();
        RetrofitServiceFactory.create(APIService.class).queryTransactionRecords(req, UserConfig.accessToken())
                .enqueue(new ScmCallback<HttpRecords<BalanceRecord>>() {
                    @Override
                    public void onSuccess(HttpResult<HttpRecords<BalanceRecord>> response) {
                        // The response can arrive after the screen has closed. Returning early
                        // keeps the callback from touching the views of a finished activity.
                        if (!isActive()) return;
                        hideLoading();
                        HttpRecords<BalanceRecord> data = response.getData();
                        // A null body or a null record list becomes an empty list, so the empty
                        // view shows instead of the adapter being handed null.
                        adapter.setNewData(data == null || data.getRecords() == null ? new ArrayList<>() : data.getRecords());
                    }

                    @Override
                    public void onError(UseCaseException e) {
                        if (!isActive()) return;
                        hideLoading();
                        // On failure the list stays empty and the error is shown in a dialog.
                        showDialog(e);
                    }
                });
    }
}
