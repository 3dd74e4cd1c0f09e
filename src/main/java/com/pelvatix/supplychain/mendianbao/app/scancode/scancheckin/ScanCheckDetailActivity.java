/*
 * Lets the user edit the scanned quantity of each line and pick the voucher date before the
 * check-in is confirmed. The supplier, the checked flag and the goods list come from the intent.
 * They are passed to ScanCheckDetailPresenter before start(), and the presenter pushes the lines
 * back through displayInitialCheckIns and displayCheckIns. Edits are written straight into the
 * ShopCheckIn objects held by the adapter. Submitting hands that same list to the presenter, which
 * reads the date through getVoucherDate. A successful save replaces this screen with
 * CheckinSuccessActivity.
 */
package com.pelvatix.supplychain.mendianbao.app.scancode.scancheckin;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.LineItemDecoration;
import com.pelvatix.supplychain.base.widget.DateDialog;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.ShopCheckIn;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 入库明细: with stalls, the scanned quantities of a check-in are shared out among the stalls here
 * before the voucher is saved (extras "supply", "Checked" and the scanned "goodlist").
 */
public class ScanCheckDetailActivity extends BaseLoadActivity implements ScanCheckDetailContract.IShopCheckView {

    /**
     * Created in onCreate after the views, so the submit listener only reaches it on a click.
     */
    private ScanCheckDetailContract.IShopCheckPresenter presenter;
    private BaseQuickAdapter<ShopCheckIn, BaseViewHolder> adapter;
    /**
     * Starts as today; the presenter reads it through getVoucherDate when the voucher is
     * submitted.
     */
    private Date voucherDate = new Date();

    @Override
    public String getPageName() {
        return "入库明细";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_submit);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("入库明细");
        toolbar.showLeft(v -> finish());
        RecyclerView recyclerView = findView(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new LineItemDecoration());
        adapter = new BaseQuickAdapter<ShopCheckIn, BaseViewHolder>(R.layout.item_scan_count_line) {
            @Override
            protected void convert(BaseViewHolder helper, ShopCheckIn item) {
                // The description is the stall name, when there is one, followed by the total to
                // inspect, with null shown as 0, and the unit. For example "A档  共12kg".
                helper.setText(R.id.txt_name, item.getGoodsName())
                        .setText(R.id.txt_desc, (TextUtils.isEmpty(item.getAllotName()) ? "" : item.getAllotName() + "  ")
                                + "共" + CommonUitls.formatNumber(item.getShopInspectionNum() == null ? 0 : item.getShopInspectionNum())
                                + item.getStandardUnit());
                EditText numEdit = helper.getView(R.id.edt_num);
                // Views are recycled, so the watcher left by the previous item is removed first.
                // Otherwise the setText below would run that watcher and write this row's number
                // into the other item.
                numEdit.removeTextChangedListener((TextWatcher) numEdit.getTag());
                // The field shows the current inspected number before the new watcher is attached,
                // so filling it changes nothing in the model.
                numEdit.setText(CommonUitls.formatNumber(item.getInspectionNum()));
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Text that is not a valid number, an empty field included, counts as 0.
                        item.setInspectionNum(CommonUitls.isValidNumber(s.toString()) ? Double.parseDouble(s.toString()) : 0);
                        // The amount follows every edit as number times price. For example 2.5 at
                        // a price of 4 gives 10.0.
                        item.setInspectionAmount(CommonUitls.multiply(item.getInspectionNum(), item.getInspectionPrice()).doubleValue());
                    }
                };
                numEdit.addTextChangedListener(watcher);
                // The tag keeps this watcher, so the next bind of the same view can remove it.
                numEdit.setTag(watcher);
            }
        };
        adapter.bindToRecyclerView(recyclerView);
        setOnClickListener(R.id.txt_date, v -> {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(voucherDate);
            new DateDialog(this, calendar, (picker, year, month, day) -> {
                Calendar picked = Calendar.getInstance();
                picked.set(year, month, day);
                voucherDate = picked.getTime();
                showDate();
            }).show();
        });
        setText(R.id.txt_submit, "确认入库");
        // The adapter's own list is submitted, so every number typed into the rows is already in
        // it.
        setOnClickListener(R.id.txt_submit, v -> presenter.submitCheckIn(adapter.getData()));
        showDate();

        Intent intent = getIntent();
        presenter = new ScanCheckDetailPresenter();
        presenter.register(this);
        // The intent values are set before start(), so the presenter has them when it first shows
        // the lines.
        presenter.setShopSupply(intent.getParcelableExtra("supply"));
        presenter.setCheckedFlag(intent.getStringExtra("Checked"));
        ArrayList<ShopCheckIn> goods = intent.getParcelableArrayListExtra("goodlist");
        // A missing list becomes an empty one, so the presenter never receives null.
        presenter.setCheckInList(goods == null ? new ArrayList<>() : goods);
        presenter.start();
    }

    private void showDate() {
        ((TextView) findView(R.id.txt_date)).setText("入库日期：" + CalendarUtils.format(voucherDate, "yyyy.MM.dd"));
    }

    @Override
    public void displayInitialCheckIns(List<ShopCheckIn> checkIns) {
        adapter.setNewData(checkIns);
    }

    @Override
    public void displayCheckIns(List<ShopCheckIn> checkIns) {
        adapter.setNewData(checkIns);
    }

    @Override
    public void onCheckInSuccess() {
        // The success page replaces this screen, so going back from it does not return to an
        // already saved voucher.
        startActivity(new Intent(this, CheckinSuccessActivity.class));
        finish();
    }

    @Override
    public Date getVoucherDate() {
        return voucherDate;
    }
}
