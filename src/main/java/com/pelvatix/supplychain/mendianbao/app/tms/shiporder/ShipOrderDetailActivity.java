/*
 * Shows one ship order fetched from the TMS host. The request carries the intent's currentTask, id
 * and packageNo together with the user's org and group ids. The status text is taken straight from
 * the intent. The request runs in onResume, so the details reload on every return, including a
 * return from the editor. showOrder fills the header, the driver, send and sign lines and the box
 * list, and adds 编辑 for status "11".
 */
package com.pelvatix.supplychain.mendianbao.app.tms.shiporder;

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
import com.pelvatix.supplychain.base.config.HttpConfig;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.http.RetrofitServiceFactory;
import com.pelvatix.supplychain.base.model.HttpResult;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.http.APIService;
import com.pelvatix.supplychain.mendianbao.http.ScmCallback;
import com.pelvatix.supplychain.mendianbao.model.tms.ShipOrderDetailReq;
import com.pelvatix.supplychain.mendianbao.model.tms.ShipOrderDetailRes;
import com.pelvatix.supplychain.util.CommonUitls;

/**
 * 发货单详情: one ship order with its shop, house, line, car and driver, its send and sign records
 * and its boxes; an order still waiting to be sent ("11") can be edited.
 */
public class ShipOrderDetailActivity extends BaseLoadActivity {

    /**
     * The adapter is created and bound in onCreate, before the first request sent from onResume
     * can reply.
     */
    private BoxAdapter adapter;

    @Override
    public String getPageName() {
        return "发货单详情";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tms_ship_order_detail);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("发货单详情");
        toolbar.showLeft(v -> finish());
        setText(R.id.txt_status, getIntent().getStringExtra("status"));
        RecyclerView list = findView(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BoxAdapter();
        adapter.bindToRecyclerView(list);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ShipOrderDetailReq req = new ShipOrderDetailReq();
        req.setCurrentTask(getIntent().getStringExtra("currentTask"));
        req.setDistributionId(String.valueOf(UserConfig.getOrgID()));
        req.setGroupId(String.valueOf(UserConfig.getGroupID()));
        req.setId(getIntent().getStringExtra("id"));
        req.setPackageNo(getIntent().getStringExtra("packageNo"));
        showLoading();
        RetrofitServiceFactory.create(APIService.class, HttpConfig.getTmsHost())
                .queryShipOrderDetail(req, UserConfig.accessToken())
                .enqueue(new ScmCallback<ShipOrderDetailRes>() {
                    @Override
                    public void onSuccess(HttpResult<ShipOrderDetailRes> result) {
                        // A reply that reaches an inactive screen is dropped without touching any
                        // views.
                        if (!isActive()) return;
                        hideLoading();
                        showOrder(result.getData());
                    }

                    @Override
                    public void onError(UseCaseException e) {
                        if (!isActive()) return;
                        hideLoading();
                        showDialog(e);
                    }
                });
    }

    private void showOrder(ShipOrderDetailRes order) {
        setText(R.id.txt_packageNo, order.getPackageNo());
        setText(R.id.txt_demandName, order.getDemandName());
        setText(R.id.txt_outboundOrgName, order.getOutboundOrgName());
        setText(R.id.txt_lineName, order.getLineName());
        setText(R.id.txt_deliveryNo, order.getDeliveryNo());
        // With a driver name the row reads the name, a space and the plate. With no name it is
        // blank, even if a plate is set.
        setText(R.id.txt_driver, TextUtils.isEmpty(order.getDriverName()) ? "" : order.getDriverName() + " " + order.getPlateNumber());
        // The row is the send time, " 共" and the send total; a total of 12 reads as the time
        // followed by " 共12". With no send time the row is blank. The sign row below follows the
        // same rule.
        setText(R.id.txt_send, TextUtils.isEmpty(order.getSendTime()) ? "" : order.getSendTime() + " 共" + order.getSendTotalNum());
        setText(R.id.txt_sign, TextUtils.isEmpty(order.getSignTime()) ? "" : order.getSignTime() + " 共" + order.getSignTotalNum());
        setText(R.id.txt_sendRemark, order.getSendRemark());
        adapter.setNewData(CommonUitls.nullToEmpty(order.detailList));
        ToolbarNew toolbar = findView(R.id.toolbar);
        // Only status "11" adds the button. It passes the whole detail as the "order" extra, which
        // opens the editor in edit mode.
        if ("11".equals(order.getStatus())) {
            toolbar.showRightTxt("编辑", v -> startActivity(new Intent(this, EditShipOrderActivity.class).putExtra("order", order)));
        }
    }

    /**
     * One box line: the container, how many were sent and signed.
     */
    static class BoxAdapter extends BaseQuickAdapter<ShipOrderDetailRes.BoxDetail, BaseViewHolder> {
        BoxAdapter() {
            super(R.layout.item_tms_ship_box);
        }

        @Override
        protected void convert(BaseViewHolder helper, ShipOrderDetailRes.BoxDetail item) {
            // The sent count is trimmed to at most two decimals. The sign count is shown only when
            // present, so an unsigned box leaves that text empty.
            helper.setText(R.id.txt_packageName, item.getContainerName())
                    .setText(R.id.txt_sendNum, "发运 " + CommonUitls.formatTrimmedNumber(item.getSendNum(), 2))
                    .setText(R.id.txt_signNum, TextUtils.isEmpty(item.getSignNum()) ? "" : "签收 " + item.getSignNum());
        }
    }
}
