/*
 * Shows the template suggestions as editable order lines and submits them. onCreate reads
 * executeDate, billCategory and the template list from the extras and asks
 * SmartOrderDetailPresenter for suggestions for today. showSuggestBills flattens the answer into
 * one list. Submit keeps the lines with a quantity above 0 and sends them either as a purchase or
 * as an order. The presenter answers with onSubmitSuccess or with one of the dialogs; a delivery
 * fee tip can lead to a second submit with the fee check set to "1".
 */
package com.pelvatix.supplychain.mendianbao.app.billsmart;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.dialog.TipsDialog;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.MDBApp;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.TabStatus;
import com.pelvatix.supplychain.mendianbao.model.delivery.AddDeliveryBill;
import com.pelvatix.supplychain.mendianbao.model.smartorder.SuggestBillNumsByTemplatesRes;
import com.pelvatix.supplychain.mendianbao.model.smartorder.SuggestBillNumsByTemplatesRes.SuggestBillNumsByTemplate;
import com.pelvatix.supplychain.mendianbao.model.smartorder.TemplateDelivery;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The last step of smart ordering: the goods the templates suggest for the arrival date, with their
 * quantities to adjust; submitting makes the purchase bill (voucher flow) or the order bill of the
 * lines that have a quantity and closes the smart ordering screens.
 */
public class SmartOrderDetailActivity extends BaseLoadActivity implements SmartOrderDetailContract.ISmartOrderDetailView {

    private SmartOrderDetailContract.ISmartOrderDetailPresenter presenter;
    private BaseQuickAdapter<SuggestBillNumsByTemplate, BaseViewHolder> adapter;
    /**
     * Read once from the extras in onCreate: executeDate goes to the suggestion request and to
     * submitOrder, and billCategory goes to both submit paths.
     */
    private String executeDate;
    private String billCategory;

    @Override
    public String getPageName() {
        return UserConfig.isVoucherFlow() ? "智能采购" : "智能订货";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_business_estimate);
        MDBApp.addActivity(this);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle(getPageName());
        toolbar.showLeft(v -> finish());
        RecyclerView tabRecycler = findView(R.id.rv_title);
        tabRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        List<TabStatus> tabStatuses = new ArrayList<>();
        tabStatuses.add(new TabStatus("计算营业额", "系统预估营业额，调整营业额", false, true));
        tabStatuses.add(new TabStatus("生成订单", "系统建议订货量，调整订货量", true, true));
        tabRecycler.setAdapter(new SmartStatusAdapter(tabStatuses));
        adapter = new BaseQuickAdapter<SuggestBillNumsByTemplate, BaseViewHolder>(R.layout.item_smart_order_goods, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, SuggestBillNumsByTemplate item) {
                helper.setText(R.id.txt_goods_name, item.getGoodsName());
                helper.setText(R.id.txt_goods_info, item.getTemplateName() + "  建议" + CommonUitls.formatNumber(item.getSuggestOrderNum())
                        + item.getOrderUnit());
                EditText num = helper.getView(R.id.cet_goods_num);
                // Same rebind rule as the estimate step: the recycled field's old watcher is
                // removed before setText and the new one is added after it, so a line's quantity
                // changes only when the user types.
                if (num.getTag() instanceof TextWatcher) {
                    num.removeTextChangedListener((TextWatcher) num.getTag());
                }
                num.setText(CommonUitls.formatNumber(item.getGoodsNum()));
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Typed quantities land in the line object itself, which submit later
                        // reads back through adapter.getData().
                        item.setGoodsNum(CommonUitls.parseDouble(s.toString()));
                    }
                };
                num.addTextChangedListener(watcher);
                num.setTag(watcher);
            }
        };
        RecyclerView list = findView(R.id.rv_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        setText(R.id.btn_next, "提交");
        // The first submit always sends the fee check as "0"; only the confirmation in
        // showDeliveryFeeTips sends "1".
        setOnClickListener(R.id.btn_next, v -> submit("0"));

        executeDate = getIntent().getStringExtra("executeDate");
        billCategory = getIntent().getStringExtra("billCategory");
        ArrayList<TemplateDelivery> templates = getIntent().getParcelableArrayListExtra("template");
        presenter = SmartOrderDetailPresenter.newInstance();
        presenter.register(this);
        // Today as yyyyMMdd is sent with the arrival date and the chosen templates; the answer
        // comes back through showSuggestBills.
        presenter.loadSuggestBills(CalendarUtils.format(new Date(), "yyyyMMdd"), executeDate, templates);
    }

    private void submit(String isCheckDeliveryFee) {
        List<SuggestBillNumsByTemplate> lines = new ArrayList<>();
        for (SuggestBillNumsByTemplate item : adapter.getData()) {
            // Only quantities above zero count: a line suggested at 5 but set to 0 is left out.
            if (item.getGoodsNum() > 0) {
                lines.add(item);
            }
        }
        if (lines.isEmpty()) {
            showToast("请填写订货数量");
            return;
        }
        // A purchase is sent only in voucher flow with purchase-show-order off, and it takes the
        // demand org ID and the fee check flag; an order takes executeDate and no flag.
        if (UserConfig.isVoucherFlow() && !UserConfig.isPurchaseShowOrder()) {
            presenter.submitPurchase(lines, String.valueOf(UserConfig.getDemandOrgID()), billCategory, isCheckDeliveryFee);
        } else {
            presenter.submitOrder(lines, executeDate, billCategory);
        }
    }

    @Override
    public void showSuggestBills(List<SuggestBillNumsByTemplatesRes> bills) {
        List<SuggestBillNumsByTemplate> lines = new ArrayList<>();
        // A null answer, or a template without records, adds nothing; with no records at all the
        // list is empty and the label reads "共0个品项".
        if (bills != null) {
            for (SuggestBillNumsByTemplatesRes bill : bills) {
                if (bill.getRecords() != null) {
                    lines.addAll(bill.getRecords());
                }
            }
        }
        adapter.setNewData(lines);
        setText(R.id.txt_total, "共" + lines.size() + "个品项");
    }

    @Override
    public void showDeliveryFeeTips(String msg) {
        TipsDialog.newBuilder(this).setTitle("提示").setMessage(msg).setButton((dialog, index) -> {
            dialog.dismiss();
            // Index 1 is the second button, 确定; the repeated submit collects the lines again from
            // the current quantities.
            if (index == 1) {
                submit("1");
            }
        }, "取消", "确定").create().show();
    }

    @Override
    public void showDeliveryReasons(List<AddDeliveryBill> bills, String reason, String code) {
        // The reason heads the message, and each listed line follows as goods name, colon and its
        // own reason, one per line.
        StringBuilder message = new StringBuilder(reason);
        for (AddDeliveryBill bill : bills) {
            message.append(bill.getGoodsName()).append("：").append(bill.getReason()).append('\n');
        }
        TipsDialog.newBuilder(this).setTitle("提示").setMessage(message.toString())
                .setButton((dialog, index) -> dialog.dismiss(), "确定").create().show();
    }

    @Override
    public void onSubmitSuccess() {
        showToast("提交成功");
        // Both smart ordering steps call MDBApp.addActivity in onCreate; this success path relies
        // on MDBApp.finishActivities() to close them together.
        MDBApp.finishActivities();
    }

    @Override
    public void showDialog(List<Goods> goods, String message) {
        // The message is followed by the name of each listed goods, one per line.
        StringBuilder text = new StringBuilder(message);
        for (Goods item : goods) {
            text.append(item.getGoodsName()).append('\n');
        }
        TipsDialog.newBuilder(this).setTitle("提示").setMessage(text.toString())
                .setButton((dialog, index) -> dialog.dismiss(), "确定").create().show();
    }
}
