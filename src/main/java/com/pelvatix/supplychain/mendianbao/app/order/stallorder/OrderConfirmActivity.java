/*
 * Shows the goods of the chosen stall bills as a read-only list and orders them as one bill.
 * onCreate builds the adapter and wires the submit button, then creates the presenter, registers
 * this view, passes it the bill IDs and starts it. The presenter fills the list through
 * showGoodsList; on submit it reads the remark and calls onSubmitSuccess or one of the failure
 * dialogs. Success posts a sticky RefreshStallOrder and closes the screen.
 */
package com.pelvatix.supplychain.mendianbao.app.order.stallorder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.dialog.GridDialog;
import com.pelvatix.supplychain.base.dialog.TipsDialog;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.bean.event.refresh.RefreshStallOrder;
import com.pelvatix.supplychain.mendianbao.model.BillDetail;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单确认: the goods of the chosen stall bills, summed by the back end, ordered as one bill of their
 * category with a remark.
 */
public class OrderConfirmActivity extends BaseLoadActivity implements OrderConfirmContract.IStallDetailGoodsView {

    private OrderConfirmContract.IStallDetailGoodsPresenter presenter;
    private BaseQuickAdapter<BillDetail, BaseViewHolder> adapter;

    /**
     * billIDs arrives as one string built by the caller and is passed unchanged to the presenter's
     * loadBills.
     */
    public static void start(Context context, String billIDs, String billCategory) {
        Intent intent = new Intent(context, OrderConfirmActivity.class);
        intent.putExtra("billIDs", billIDs);
        intent.putExtra("billCategory", billCategory);
        context.startActivity(intent);
    }

    @Override
    public String getPageName() {
        return "订单确认";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_confirm);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("订单确认");
        toolbar.showLeft(v -> finish());
        adapter = new BaseQuickAdapter<BillDetail, BaseViewHolder>(R.layout.item_smart_order_goods, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, BillDetail item) {
                helper.setText(R.id.txt_goods_name, item.getGoodsName())
                        .setText(R.id.txt_goods_info, item.getGoodsDesc())
                        .setText(R.id.cet_goods_num, CommonUitls.formatNumber(item.getGoodsNum()) + item.getOrderUnit());
                // The quantity field only displays here; it is disabled so the summed amount
                // cannot be edited.
                helper.getView(R.id.cet_goods_num).setEnabled(false);
            }
        };
        RecyclerView list = findView(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // The category is read from the intent at tap time and passed as the purchase type; the
        // presenter field is assigned just below, before any tap can occur.
        setOnClickListener(R.id.btn_commit, v -> presenter.generateOrder(getIntent().getStringExtra("billCategory")));
        presenter = OrderConfirmPresenter.create();
        presenter.register(this);
        presenter.loadBills(getIntent().getStringExtra("billIDs"));
        presenter.start();
    }

    @Override
    public String getRemark() {
        // Trimmed, so a remark of only spaces is sent as empty.
        return ((EditText) findView(R.id.edit_remark)).getText().toString().trim();
    }

    @Override
    public void onSubmitSuccess() {
        showToast("订货单已生成");
        // Sticky, so StallOrderFragment receives it when it registers again in onStart after this
        // screen closes, and hands it to its presenter's onUserChanged.
        EventBus.getDefault().postSticky(new RefreshStallOrder());
        finish();
    }

    @Override
    public void showGridDialog(String title, String[] titleLine, List<String[]> lines) {
        new GridDialog.Builder<String[]>(this).setTitle(title).setTitleLine(titleLine).setLines(lines).build().show();
    }

    @Override
    public void showGoodsDialog(String code, String message, List<BillDetail> errorBillAdds) {
        // The code is not shown; the message is followed by one line per goods name of the failing
        // details.
        StringBuilder text = new StringBuilder(message).append('\n');
        for (BillDetail detail : errorBillAdds) {
            text.append(detail.getGoodsName()).append('\n');
        }
        showCheckFailure(text.toString());
    }

    @Override
    public void showCheckFailure(String message) {
        // The only button just dismisses the dialog.
        TipsDialog.newBuilder(this).setTitle("提示").setMessage(message)
                .setButton((dialog, index) -> dialog.dismiss(), "确定").create().show();
    }

    @Override
    public void showGoodsList(List<BillDetail> details) {
        adapter.setNewData(details);
    }
}
