/*
 * Loads one reject bill from the back end by the "billID" extra and shows its header and goods
 * rows. Tapping a row opens that row's detail page read-only. The request goes out once in
 * onCreate, and the loading view spans from subscribe to finish. A failed call ends in an error
 * dialog instead of anything being drawn.
 */
package com.pelvatix.supplychain.mendianbao.app.rejectbill.detail;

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
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.rejectbill.RejectBillListActivity;
import com.pelvatix.supplychain.mendianbao.bean.rejectbill.RejectBillResp;
import com.pelvatix.supplychain.mendianbao.http.NewApiServiceProvider;
import com.pelvatix.supplychain.mendianbao.model.delivery.DeliveryOrderGoods;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;

/**
 * 退货单详情: a distribution difference bill as the back end holds it, its header and its goods;
 * a goods row opens read-only.
 */
public class RejectBillDetailActivity extends BaseLoadActivity {

    /**
     * Holds the rows of the loaded bill; it stays empty until the request succeeds.
     */
    private GoodsAdapter adapter;

    /**
     * The only extra needed is billID; onCreate falls back to 0 if it is missing.
     */
    public static void start(Context context, long billID) {
        Intent intent = new Intent(context, RejectBillDetailActivity.class);
        intent.putExtra("billID", billID);
        context.startActivity(intent);
    }

    @Override
    public String getPageName() {
        return "退货单详情";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reject_bill_detail);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("退货单详情");
        toolbar.showLeft(v -> finish());
        RecyclerView list = findView(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GoodsAdapter();
        adapter.bindToRecyclerView(list);
        // Rows open with editable false, so the goods page never shows its confirm button from
        // here.
        adapter.setOnItemClickListener((a, view, position) ->
                RejectBillGoodsDetailActivity.start(this, adapter.getItem(position), false));
        loadBill(getIntent().getLongExtra("billID", 0));
    }

    private void loadBill(long billID) {
        // Every value goes as a string, billID included; demandType "0" and rejectFlag "1" are
        // always sent as fixed values.
        BaseReq<String, Object> req = BaseReq.newBuilder()
                .put("billID", String.valueOf(billID))
                .put("demandType", "0")
                .put("groupID", UserConfig.getGroupID())
                .put("rejectFlag", "1")
                .create();
        NewApiServiceProvider.getNewApiService()
                .queryBillDetailForReject(req)
                .map(Precondition::checkSuccess)
                .map(Precondition::getData)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> showLoading())
                .doFinally(this::hideLoading)
                .subscribe(new DefaultObserver<RejectBillResp>() {
                    @Override
                    protected void onSuccess(RejectBillResp bill) {
                        showBill(bill);
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        showDialog(e);
                    }
                });
    }

    private void showBill(RejectBillResp bill) {
        setText(R.id.txt_billNo, bill.getBillNo());
        // The status text comes from the list screen's adapter, so the list and the detail label a
        // status the same way.
        setText(R.id.txt_billStatus, RejectBillListActivity.ListAdapter.getStatusText(bill));
        setText(R.id.txt_billDate, CalendarUtils.formatDate(bill.getBillDate(), "yyyyMMdd", "yyyy.MM.dd"));
        setText(R.id.txt_allotName, bill.getAllotName());
        setText(R.id.txt_reason, bill.getReason());
        setText(R.id.txt_billRemark, bill.getBillRemark());
        // The reject-reason line is hidden when the reason is null or empty. Its text is still set
        // below, but then stays out of sight.
        setVisible(R.id.txt_rejectReason, !TextUtils.isEmpty(bill.getRejectReason()));
        setText(R.id.txt_rejectReason, "驳回原因：" + bill.getRejectReason());
        // setNewData replaces the whole row list with this bill's records.
        adapter.setNewData(CommonUitls.nullToEmpty(bill.getRecords()));
    }

    /**
     * One goods row: name and code, the applied quantity in the standard unit.
     */
    static class GoodsAdapter extends BaseQuickAdapter<DeliveryOrderGoods, BaseViewHolder> {
        GoodsAdapter() {
            super(R.layout.item_reject_bill_goods);
        }

        @Override
        protected void convert(BaseViewHolder helper, DeliveryOrderGoods item) {
            // Quantities may be held negative, so the row shows the absolute value. A null
            // quantity shows 0 and a null unit adds nothing; for example, -4 with unit 箱 shows the
            // magnitude 4 followed by 箱.
            helper.setText(R.id.txt_goods_name, item.getGoodsName())
                    .setText(R.id.txt_goods_code, item.getGoodsCode())
                    .setText(R.id.txt_goods_num, CommonUitls.formatNumber(Math.abs(item.getGoodsNumber() == null ? 0 : item.getGoodsNumber()))
                            + (item.getStandardUnit() == null ? "" : item.getStandardUnit()));
        }
    }
}
