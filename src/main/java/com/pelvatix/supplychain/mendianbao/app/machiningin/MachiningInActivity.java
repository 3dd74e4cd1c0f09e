/*
 * Lists the production-in vouchers of the signed-in org and opens any of them. onCreate builds a
 * single VoucherListReq from the user's group and org and a default date range, then lets a
 * JumpBean extra override parts of it. onResume sends that same request every time the screen
 * comes to the front and replaces the list. Rows open the detail screen and the toolbar's 新增 opens
 * the add screen, both as plain starts with no result.
 */
package com.pelvatix.supplychain.mendianbao.app.machiningin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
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
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.machiningin.add.MachiningInAddActivity;
import com.pelvatix.supplychain.mendianbao.app.machiningin.detail.MachiningInDetailActivity;
import com.pelvatix.supplychain.mendianbao.app.voucherlist.AllVoucherAdapter;
import com.pelvatix.supplychain.mendianbao.app.voucherlist.VoucherType;
import com.pelvatix.supplychain.mendianbao.http.NewApiServiceProvider;
import com.pelvatix.supplychain.mendianbao.model.VoucherItem;
import com.pelvatix.supplychain.mendianbao.model.VoucherListReq;
import com.pelvatix.supplychain.mendianbao.widget.invcheck.JumpBean;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.Date;

/**
 * 加工入库: the shop's production-in vouchers of a range (the last seven days, or what the stock
 * check hands it), each opening its detail; "新增" adds one.
 */
public class MachiningInActivity extends BaseLoadActivity {

    private VoucherAdapter adapter;
    /**
     * Built once in onCreate and reused unchanged by every onResume query.
     */
    private VoucherListReq req;

    /**
     * Puts the JumpBean under the "JumpBean" key that onCreate reads back; a plain intent without
     * it keeps the default range.
     */
    public static void start(Context context, JumpBean jumpBean) {
        Intent intent = new Intent(context, MachiningInActivity.class);
        intent.putExtra("JumpBean", jumpBean);
        context.startActivity(intent);
    }

    @Override
    public String getPageName() {
        return "加工入库";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_machiningin);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("加工入库");
        toolbar.showLeft(v -> finish());
        // The add screen is started without a result; a saved voucher still shows because onResume
        // queries again when this screen returns to the front.
        toolbar.showRightTxt("新增", v -> startActivity(new Intent(this, MachiningInAddActivity.class)));
        RecyclerView list = findView(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new VoucherAdapter();
        adapter.bindToRecyclerView(list);
        adapter.setOnItemClickListener((a, view, position) -> {
            Intent intent = new Intent(this, MachiningInDetailActivity.class);
            // The detail gets the row's voucherID and PRODUCT_IN as voucherType, the same type the
            // list query filters on.
            intent.putExtra("voucherID", adapter.getItem(position).getVoucherID());
            intent.putExtra("voucherType", VoucherType.PRODUCT_IN.getValue());
            startActivity(intent);
        });

        req = new VoucherListReq();
        req.setGroupID(String.valueOf(UserConfig.getGroupID()));
        req.setDemandID(String.valueOf(UserConfig.getOrgID()));
        req.setVoucherTypes(VoucherType.PRODUCT_IN.getValue());
        // minusDays(today, 6) as start and today as end make seven days counting today, both sent
        // as yyyyMMdd strings.
        req.setStartDate(CalendarUtils.format(CalendarUtils.minusDays(new Date(), 6), "yyyyMMdd"));
        req.setEndDate(CalendarUtils.format(new Date(), "yyyyMMdd"));
        req.setHouseID("");
        // Only page 1 with up to 100 vouchers is requested; nothing here asks for further pages.
        req.setPageNum("1");
        req.setPageSize("100");
        JumpBean jump = getIntent().getParcelableExtra("JumpBean");
        // Each JumpBean field replaces the default only when non-empty, so a JumpBean carrying
        // just a status keeps the seven-day range, and the status stays unset unless one is given.
        if (jump != null) {
            if (!TextUtils.isEmpty(jump.getStartDate())) req.setStartDate(jump.getStartDate());
            if (!TextUtils.isEmpty(jump.getEndDate())) req.setEndDate(jump.getEndDate());
            if (!TextUtils.isEmpty(jump.getHouseID())) req.setHouseID(jump.getHouseID());
            if (!TextUtils.isEmpty(jump.getVoucherStatus())) req.setVoucherStatus(jump.getVoucherStatus());
        }
        // Read back from req after the overrides and reformatted from yyyyMMdd to yyyy.MM.dd, so
        // the label shows the range actually queried.
        setText(R.id.txt_date, String.format("%s - %s", CalendarUtils.formatDate(req.getStartDate(), "yyyyMMdd", "yyyy.MM.dd"),
                CalendarUtils.formatDate(req.getEndDate(), "yyyyMMdd", "yyyy.MM.dd")));
    }

    /**
     * Reloaded each time it shows, so vouchers added, audited or deleted meanwhile are seen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // checkSuccess and getData unwrap the response before the scheduler switch; a failed check
        // ends in onFailure, and doFinally hides the loading on success, failure and disposal
        // alike.
        NewApiServiceProvider.getNewApiService().queryVoucherListV2(req)
                .map(Precondition::checkSuccess)
                .map(Precondition::getData)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> showLoading())
                .doFinally(this::hideLoading)
                .subscribe(new DefaultObserver<BaseData<VoucherItem>>() {
                    @Override
                    protected void onSuccess(BaseData<VoucherItem> data) {
                        // nullToEmpty keeps null records from the adapter, and setNewData replaces
                        // the whole list, so an empty result clears it.
                        adapter.setNewData(CommonUitls.nullToEmpty(data.getRecords()));
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        showDialog(e);
                    }
                });
    }

    /**
     * One voucher: its number and status, house and date.
     */
    static class VoucherAdapter extends BaseQuickAdapter<VoucherItem, BaseViewHolder> {
        VoucherAdapter() {
            super(R.layout.item_machiningin);
        }

        @Override
        protected void convert(BaseViewHolder helper, VoucherItem item) {
            // Status goes through AllVoucherAdapter.statusLabel so it reads as in the all-vouchers
            // list; the date is reformatted from yyyyMMdd.
            helper.setText(R.id.txt_voucherNo, item.getVoucherNo())
                    .setText(R.id.txt_voucherStatus, AllVoucherAdapter.statusLabel(item.getVoucherStatus()))
                    .setText(R.id.txt_houseName, item.getHouseName())
                    .setText(R.id.txt_voucherDate, CalendarUtils.formatDate(item.getVoucherDate(), "yyyyMMdd", "yyyy.MM.dd"));
        }
    }
}
