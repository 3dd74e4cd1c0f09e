/*
 * Drives a goods check of one purchase bill through a presenter. onCreate builds the views and the
 * adapter, then registers the presenter, loads the check lines and calls start. The presenter
 * answers through the show* callbacks below. Row edits recompute the total from
 * presenter.getData(), and split requests go from the presenter to SplitCheckDialog and back into
 * presenter.splitDetail. The adapter, category tabs and remark box are shared state read by those
 * callbacks.
 */
package com.pelvatix.supplychain.mendianbao.app.orderpurchase.check;

import android.os.Bundle;
import android.text.Editable;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.model.PurchaseBill;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.bean.evaluate.CheckResponseBean;
import com.pelvatix.supplychain.mendianbao.model.PurchaseCheckDetail;
import com.pelvatix.supplychain.mendianbao.model.voucher.AppendixData;
import com.pelvatix.supplychain.mendianbao.model.voucher.SplitCheckBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 验货: checks a purchase bill in, opened by the "purchasecheck" link with the bill's "intent_bill_id".
 * The presenter loads the bill's lines by category; the received quantities are typed into the rows
 * or split by batch, and the check is sent with the remark. A sent check closes the screen with
 * RESULT_OK.
 */
public class PurchaseCheckActivity extends BaseLoadActivity implements PurchaseCheckContract.IPurchaseCheckView {

    /**
     * Assigned only near the end of onCreate. The listeners set up before that line read this
     * field lazily, so they work because they run only on later user taps.
     */
    private PurchaseCheckContract.IPurchaseCheckPresenter presenter;
    private PurchaseCheckAdapter adapter;
    private LinearLayout categoryLayout;
    private EditText remarkEdit;

    @Override
    public String getPageName() {
        return "验货";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_check);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("验货");
        toolbar.showLeft(v -> finish());
        categoryLayout = findView(R.id.llayout_category);
        remarkEdit = findView(R.id.edit_remark);
        ((EditText) findView(R.id.edit_search)).addTextChangedListener(new PurchaseCheckWatcher(this));
        adapter = new PurchaseCheckAdapter();
        adapter.setOnChangeListener(new PurchaseCheckAdapter.OnChangeListener() {
            @Override
            public void onAmountChanged() {
                showTotal();
            }

            @Override
            public void onDeliverNumClicked(PurchaseCheckDetail item) {
                // Tapping a row's delivered quantity asks the presenter for that line's batch
                // splits. The answer arrives in showSplitDetail, which opens the split dialog.
                presenter.loadSplitDetails(item);
            }
        });
        adapter.setOnItemChildClickListener((a, view, position) -> {
            PurchaseCheckDetail item = adapter.getItem(position);
            // getItem can return null for a position outside the data, so the tap is ignored.
            if (item == null) {
                return;
            }
            if (view.getId() == R.id.txt_agentRules12Split) {
                presenter.loadSplitDetails(item);
            } else {
                PurchaseBill bill = presenter.getPurchase();
                // Any child tap other than the split label opens the read-only line detail. It
                // passes presenter.getBillOrVoucher() as the check number, and a null supplier
                // type when no bill has been loaded yet.
                GoodsDetailCheckActivity.start(this, item, presenter.getBillOrVoucher(), bill == null ? null : bill.getPurchaseSupplierType());
            }
        });
        RecyclerView recyclerView = findView(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The commit button hands everything to the presenter. The presenter reads the remark back
        // through getRemarkText.
        setOnClickListener(R.id.btn_commit, v -> presenter.commit());

        presenter = PurchaseCheckPresenter.newInstance();
        presenter.register(this);
        // The bill is checked into this shop, its allot.
        presenter.loadCheckDetails(getIntent().getLongExtra("intent_bill_id", 0L), UserConfig.getOrgID(), null);
        presenter.start();
    }

    /**
     * The search box narrows the lines of the chosen category.
     */
    public void handleTextChanged(Editable editable) {
        // Trimming means a box holding only spaces searches with an empty string.
        presenter.search(editable.toString().trim());
    }

    /**
     * Adds getDeliveryAmount over every line the presenter holds, not only the visible rows. For
     * example, lines of 12.5 and 7.5 show 合计： followed by 20 with the user's currency symbol.
     */
    private void showTotal() {
        double total = 0;
        for (PurchaseCheckDetail detail : presenter.getData()) {
            total += detail.getDeliveryAmount();
        }
        setText(R.id.txt_total, "合计：" + UserConfig.getPriceWithSymbol(total));
    }

    private void openSplit(PurchaseCheckDetail item, List<SplitCheckBean> list) {
        // A null split list is replaced by an empty one, so the dialog always gets a list.
        // Confirming passes the edited beans and the same item to presenter.splitDetail.
        new SplitCheckDialog(this, list == null ? new ArrayList<>() : list,
                beans -> presenter.splitDetail(item, beans), item).show();
    }

    @Override
    public void showPurchase(PurchaseBill bill) {
        setText(R.id.txt_bill_info, String.format(Locale.getDefault(), "单号：%s\n供应商：%s\n到货日期：%s",
                bill.getBillNo(), bill.getSupplierName(), bill.getBillExecuteDate()));
        // Rows become editable only once the bill header has arrived. Before that, the check lines
        // are shown read-only.
        adapter.setEditable(true);
    }

    @Override
    public void showCheckResult(PurchaseBill bill, CheckResponseBean responseBean) {
        showToast("验货成功");
        // RESULT_OK lets the caller tell a finished check from a plain back press.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showSplitDetail(PurchaseCheckDetail item, List<SplitCheckBean> list) {
        openSplit(item, list);
    }

    /**
     * A split result reopens the same dialog with the updated list, just as loading the splits
     * does.
     */
    @Override
    public void showDetailSplitResult(PurchaseCheckDetail item, List<SplitCheckBean> list) {
        openSplit(item, list);
    }

    @Override
    public String getRemarkText() {
        return remarkEdit.getText().toString().trim();
    }

    /**
     * After a successful commit, every row is redrawn and the total is recomputed from the
     * presenter's data.
     */
    @Override
    public void onCommitSuccess() {
        adapter.notifyDataSetChanged();
        showTotal();
    }

    @Override
    public List<AppendixData.Info> getAppendixList() {
        // A new empty list is returned on every call, so this screen never adds attachments to the
        // check.
        return new ArrayList<>();
    }

    @Override
    public void showCheckDetails(List<PurchaseCheckDetail> checkDetailList) {
        // The data is replaced without recomputing the total. showGoodsList below does both.
        adapter.setNewData(checkDetailList);
    }

    @Override
    public void showGoodsList(List<PurchaseCheckDetail> checkList) {
        adapter.setNewData(checkList);
        showTotal();
    }

    @Override
    public void showUnitOptions(List<String> categoryNames) {
        // Clearing first means repeated calls rebuild the tab strip instead of appending duplicate
        // tabs.
        categoryLayout.removeAllViews();
        for (String name : categoryNames) {
            TextView tab = new TextView(this);
            tab.setText(name);
            // setPadding takes raw pixels, so the tab spacing does not scale with screen density.
            tab.setPadding(24, 16, 24, 16);
            // Each tab captures its own name, and a tap asks the presenter to switch to that
            // category.
            tab.setOnClickListener(v -> presenter.selectCategory(name));
            categoryLayout.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
