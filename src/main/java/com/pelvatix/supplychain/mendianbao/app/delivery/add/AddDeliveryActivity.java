/*
 * Runs one return bill screen against AddDeliveryPresenter. Taps become presenter calls, and the
 * presenter answers through the view methods here. The screen keeps the loaded bill, a picked
 * deliverer, a picked reason and the bill date, which buildBill merges into an AddDeliveryBill.
 * Goods come back from DeliveryGoodsListActivity as a sticky EventBus event and are merged into
 * the presenter's goods adapter. The bill status decides which buttons and fields are live. Every
 * success callback closes the screen with RESULT_OK.
 */
package com.pelvatix.supplychain.mendianbao.app.delivery.add;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.model.supply.DeliverBean;
import com.pelvatix.supplychain.base.util.PageName;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.delivery.add.deliverygoods.DeliveryGoodsListActivity;
import com.pelvatix.supplychain.mendianbao.app.delivery.zhouheiya.ZhyAddDeliveryActivity;
import com.pelvatix.supplychain.mendianbao.model.delivery.AddDeliveryBill;
import com.pelvatix.supplychain.mendianbao.model.delivery.DeliveryOrder;
import com.pelvatix.supplychain.mendianbao.model.delivery.zhouheiya.AddDeliveryGoodsEvent;
import com.pelvatix.supplychain.mendianbao.model.scrap.QueryDictionaryRes;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.ToastUtils;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Adds a distribution return bill ("from" = "add") or opens the one with the passed billID, with
 * its deliverer, reason, remark and goods; a new bill (status 1) can be saved, submitted, deleted
 * and audited.
 */
@PageName("统配退货单详情页")
public class AddDeliveryActivity extends BaseLoadActivity implements AddDeliveryContract.IAddDeliveryView {

    private AddDeliveryContract.IAddDeliveryPresenter presenter;
    private TextView mTxtDeliver;
    private TextView mTxtDate;
    private TextView mTxtReason;
    private EditText mEdtRemark;
    private TextView mTxtSummary;
    private TextView mBtnSave;
    private TextView mBtnSubmit;
    private TextView mBtnDelete;
    private TextView mBtnAudit;
    private TextView mTxtAddGoods;

    /**
     * Set by a pick or by the presenter's default deliverer. When set, it overrides the loaded
     * bill's demand org in buildBill.
     */
    private DeliverBean deliverBean;
    /**
     * Set only by a pick from the reason list. When null, buildBill falls back to the loaded
     * bill's reason.
     */
    private QueryDictionaryRes.Dictionary reason;
    /**
     * Today as yyyyMMdd for a new bill, otherwise the loaded bill's date.
     */
    private String billDate;
    /**
     * The bill last shown by showBill. Once a save returns it, later saves and submits carry its
     * billID.
     */
    private DeliveryOrder bill;
    /**
     * Cached reason list, so the reason field only asks the presenter while this is still null.
     */
    private List<QueryDictionaryRes.Dictionary> dictionaries;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_delivery);
        // The presenter must exist before initView, because initView fetches the goods adapter
        // from it.
        presenter = AddDeliveryPresenter.newInstance();
        presenter.register(this);
        initView();
        // Registered after initView and the presenter, because a pending sticky goods event is
        // delivered at once and calls presenter.mergeGoods.
        EventBus.getDefault().register(this);
        String billID = getIntent().getStringExtra("billID");
        if (TextUtils.isEmpty(billID)) {
            billDate = CalendarUtils.format(new Date(), "yyyyMMdd");
            mTxtDate.setText(billDate);
            // A new bill starts with status 0 (save only). The presenter is asked for deliverers
            // with false here; the deliverer tap passes true.
            presenter.loadDeliverBeans(false);
            showButtons(0);
        } else {
            // The list row's values are shown at once, and the bill that loadBill brings replaces
            // them in showBill.
            mTxtDeliver.setText(getIntent().getStringExtra("demandName"));
            mTxtReason.setText(getIntent().getStringExtra("reason"));
            showButtons(getIntent().getIntExtra("billStatus", 0));
            presenter.loadBill(billID);
        }
    }

    private void initView() {
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("统配退货单");
        // The same close action that success callbacks use, but without setting a result.
        toolbar.showLeft(v -> finish());
        mTxtDeliver = findView(R.id.txt_deliver);
        mTxtDate = findView(R.id.txt_date);
        mTxtReason = findView(R.id.txt_reason);
        mEdtRemark = findView(R.id.edt_remark);
        mTxtSummary = findView(R.id.txt_summary);
        mBtnSave = findView(R.id.btn_save);
        mBtnSubmit = findView(R.id.btn_submit);
        mBtnDelete = findView(R.id.btn_delete);
        mBtnAudit = findView(R.id.btn_audit);
        mTxtAddGoods = findView(R.id.txt_add_goods);
        mTxtAddGoods.setOnClickListener(v -> startActivity(new android.content.Intent(this, DeliveryGoodsListActivity.class)));
        RecyclerView recyclerView = findView(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(presenter.getGoodsAdapter());
        mTxtDeliver.setOnClickListener(v -> presenter.loadDeliverBeans(true));
        // The first tap loads reasons through the presenter; later taps reuse the list cached by
        // showDictionaries.
        mTxtReason.setOnClickListener(v -> {
            if (dictionaries == null) presenter.loadDictionaries();
            else showDictionaries(dictionaries);
        });
        // Save and submit both need buildBill to pass. A null bill means a toast was already
        // shown.
        mBtnSave.setOnClickListener(v -> {
            AddDeliveryBill b = buildBill();
            if (b != null) presenter.returnBill(b);
        });
        mBtnSubmit.setOnClickListener(v -> {
            AddDeliveryBill b = buildBill();
            if (b != null) presenter.submitBill(b);
        });
        mBtnDelete.setOnClickListener(v -> presenter.deleteBill());
        mBtnAudit.setOnClickListener(v -> presenter.auditBill());
    }

    /**
     * Status 0 is a bill not saved yet; 1 is a new bill; any other status is read-only.
     */
    private void showButtons(int billStatus) {
        // For example, status 0 shows only save and leaves the deliverer editable; status 1 locks
        // the deliverer and shows submit, delete and audit; status 2 hides every button and
        // disables remark and reason.
        mBtnSave.setVisibility(billStatus == 0 ? View.VISIBLE : View.GONE);
        mBtnSubmit.setVisibility(billStatus == 1 ? View.VISIBLE : View.GONE);
        mBtnDelete.setVisibility(billStatus == 1 ? View.VISIBLE : View.GONE);
        mBtnAudit.setVisibility(billStatus == 1 ? View.VISIBLE : View.GONE);
        mEdtRemark.setEnabled(billStatus <= 1);
        mTxtDeliver.setEnabled(billStatus == 0);
        mTxtReason.setEnabled(billStatus <= 1);
        mTxtAddGoods.setVisibility(billStatus <= 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * The goods picked on the goods list screen join the bill.
     */
    @Subscribe(sticky = true)
    public void onEvent(AddDeliveryGoodsEvent event) {
        // Removed first, so the same goods are not merged again when another subscriber registers
        // for this sticky event later.
        EventBus.getDefault().removeStickyEvent(event);
        presenter.mergeGoods(ZhyAddDeliveryActivity.toOrderGoods(event.getGoods()));
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private AddDeliveryBill buildBill() {
        // A bill needs a demand org, either from a picked deliverer or from a loaded bill.
        if (deliverBean == null && bill == null) {
            showToast("请选择配送方");
            return null;
        }
        AddDeliveryBill b = new AddDeliveryBill();
        // The loaded bill's id and demand org come first, so an existing bill is updated instead
        // of created again.
        if (bill != null) {
            b.setBillID(bill.getBillID());
            b.setDemandID(bill.getDemandID());
            b.setDemandName(bill.getDemandName());
        }
        // A deliverer picked on this screen wins over the loaded bill's demand org.
        if (deliverBean != null) {
            b.setDemandID(Long.valueOf(deliverBean.getOrgID()));
            b.setDemandName(deliverBean.getOrgName());
        }
        // The allotting side is always the user's current org.
        b.setAllotID(UserConfig.getOrgID());
        b.setAllotName(UserConfig.getOrgName());
        b.setBillDate(billDate);
        b.setBillRemark(mEdtRemark.getText().toString());
        // A newly picked reason wins. Otherwise the loaded bill keeps its reason; a new bill with
        // no pick sends none.
        if (reason != null) {
            b.setReasonID(reason.getItemID());
            b.setReason(reason.getItemValue());
        } else if (bill != null) {
            b.setReasonID(bill.getReasonID());
            b.setReason(bill.getReason());
        }
        return b;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(this, msg);
    }

    @Override
    public void setHasGoods(boolean flag) {
        // Only the empty case writes text; a non-empty list shows its count and total through
        // showGoodsSummary.
        if (!flag) mTxtSummary.setText("暂无退货品项");
    }

    @Override
    public void setDefaultDeliver(DeliverBean deliverBean) {
        this.deliverBean = deliverBean;
        mTxtDeliver.setText(deliverBean.getOrgName());
    }

    @Override
    public void showGoodsSummary(int size, Double price) {
        // For example, 3 rows and a price of 12.5 read as "共3个品项，合计" followed by 12.5 formatted by
        // UserConfig.getPriceWithSymbol.
        mTxtSummary.setText(String.format("共%d个品项，合计%s", size, UserConfig.getPriceWithSymbol(price)));
    }

    @Override
    public void showDeliverBeans(List<DeliverBean> deliverBeans) {
        // Dialog rows follow list order, so the tapped index picks the same DeliverBean.
        String[] items = new String[deliverBeans.size()];
        for (int i = 0; i < items.length; i++) items[i] = deliverBeans.get(i).getOrgName();
        new AlertDialog.Builder(this)
                .setItems(items, (dialog, which) -> setDefaultDeliver(deliverBeans.get(which)))
                .show();
    }

    @Override
    public void onSubmitSuccess() {
        showToast("提交成功");
        // RESULT_OK tells a screen that started this one for result that the bill was submitted.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showNewBill(DeliveryOrder record) {
        showToast("保存成功");
        // Shows the saved record. Its status then drives the buttons, for example status 1 brings
        // up submit, delete and audit.
        showBill(record);
    }

    @Override
    public void showBill(DeliveryOrder record) {
        // Stored even when null, so a failed load leaves buildBill depending on a picked
        // deliverer.
        bill = record;
        if (record == null) return;
        billDate = record.getBillDate();
        mTxtDate.setText(billDate);
        // Empty server values keep the text that onCreate copied from the intent.
        if (!TextUtils.isEmpty(record.getDemandName())) mTxtDeliver.setText(record.getDemandName());
        if (!TextUtils.isEmpty(record.getReason())) mTxtReason.setText(record.getReason());
        mEdtRemark.setText(record.getBillRemark());
        showButtons(record.getBillStatus());
    }

    @Override
    public void showDictionaries(List<QueryDictionaryRes.Dictionary> records) {
        dictionaries = records;
        // A null or empty list gives size 0, so the dialog offers only the add item.
        int size = CommonUitls.isCollectionEmpty(records) ? 0 : records.size();
        // The last item adds a new reason to the dictionary.
        String[] items = new String[size + 1];
        // For example, with 3 reasons the dialog has 4 rows: index 0 to 2 pick a reason and index
        // 3 opens the add dialog.
        for (int i = 0; i < size; i++) items[i] = records.get(i).getItemValue();
        items[size] = "新增原因";
        new AlertDialog.Builder(this)
                .setItems(items, (dialog, which) -> {
                    if (which < size) {
                        reason = records.get(which);
                        mTxtReason.setText(reason.getItemValue());
                    } else {
                        showAddReasonDialog();
                    }
                })
                .show();
    }

    private void showAddReasonDialog() {
        EditText input = new EditText(this);
        new AlertDialog.Builder(this)
                .setTitle("新增原因")
                .setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    String value = input.getText().toString().trim();
                    // Blank or all-space input is dropped without calling the presenter.
                    if (!TextUtils.isEmpty(value)) presenter.addDictionaryItem(value);
                })
                .show();
    }

    @Override
    public void onDictionaryAdded(String itemValue) {
        // Only the text changes here; the reason field used by buildBill is set only by a later
        // pick from the reloaded list.
        mTxtReason.setText(itemValue);
        // Reloaded so the new reason (and its id) can be picked.
        dictionaries = null;
        presenter.loadDictionaries();
    }

    @Override
    public void onDeleteSuccess() {
        showToast("删除成功");
        // As with submit, RESULT_OK tells the caller that the bill is gone.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onAuditSuccess() {
        showToast("审核成功");
        // As with submit, RESULT_OK tells the caller that the bill's status changed.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {
        mBtnSubmit.setEnabled(enabled);
    }
}
