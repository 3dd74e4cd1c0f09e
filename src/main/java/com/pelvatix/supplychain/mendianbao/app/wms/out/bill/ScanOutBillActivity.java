/*
 * Lists outbound bills for one warehouse and opens the tapped one in ScanOutBillDetailActivity.
 * The screen holds all filter state: the chosen warehouse, date type, date range, the filter
 * dialog's line and check values, and the search text. It exposes that state through the contract
 * getters and calls presenter.loadBills whenever any of it changes. Start-up registers and starts
 * the presenter, which answers through showHouses; that picks a default warehouse and triggers the
 * first bill load. Coming back to the screen reloads with the same filters but without the loading
 * indicator.
 */
package com.pelvatix.supplychain.mendianbao.app.wms.out.bill;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.wms.out.bill.detail.ScanOutBillDetailActivity;
import com.pelvatix.supplychain.mendianbao.bean.outbound.HouseItem;
import com.pelvatix.supplychain.mendianbao.bean.outbound.ScanOutBillItem;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.Date;
import java.util.List;

/**
 * 扫码出库: the bills of one warehouse still to be sent out, filtered by line, state, date and a
 * searched text; the one tapped opens for scanning out.
 */
public class ScanOutBillActivity extends BaseLoadActivity implements ScanOutBillContract.IScanReceiveView {

    private ScanOutBillPresenter presenter;
    /**
     * Last list delivered by showHouses, offered by pickHouse; null until that first answer.
     */
    private List<HouseItem> houses;
    /**
     * Null until a warehouse is chosen or defaulted; while null, getHouseIDs sends "".
     */
    private HouseItem house;
    private String dateType = "采购日期";
    /**
     * Range as "start-end", both halves in yyyy.MM.dd; onCreate sets both halves to today, and the
     * filter dialog may replace the whole string.
     */
    private String date;
    /**
     * Created on the first filter tap only; before that getAllotIDs and getIsChecked return "".
     */
    private ScanOutBillSelectDialog selectDialog;
    private EditText edtSearch;
    private BaseQuickAdapter<ScanOutBillItem, BaseViewHolder> adapter;

    @Override
    public String getPageName() {
        return "扫码出库";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_out_bill);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("扫码出库");
        toolbar.showLeft(v -> finish());
        String today = CalendarUtils.formatDate(new Date(), "yyyy.MM.dd");
        date = today + "-" + today;
        edtSearch = findView(R.id.edt_search);
        edtSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Any editor action, such as the keyboard's search key, reloads with the loading
            // indicator; the presenter side reads the text back through getMatchStr.
            presenter.loadBills(true);
            return true;
        });
        RecyclerView list = findView(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<ScanOutBillItem, BaseViewHolder>(R.layout.item_pick_list) {
            @Override
            protected void convert(BaseViewHolder helper, ScanOutBillItem item) {
                helper.setText(R.id.txt_name, item.getBillNo() + "  " + item.getAllotName() + "  " + item.getBillDate());
            }
        };
        adapter.bindToRecyclerView(list);
        // The tapped row's item is handed whole to the detail screen, which reads it back from its
        // intent.
        adapter.setOnItemClickListener((a, view, position) -> ScanOutBillDetailActivity.start(this, adapter.getItem(position)));
        setOnClickListener(R.id.txt_house, v -> pickHouse());
        setOnClickListener(R.id.txt_filter, v -> showFilter());
        presenter = new ScanOutBillPresenter();
        presenter.register(this);
        presenter.start();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning from the detail screen, or from elsewhere, reloads the list with the current
        // filters and no loading indicator.
        presenter.loadBills(false);
    }

    private void pickHouse() {
        // houses stays null until showHouses runs, which is why it goes through nullToEmpty before
        // the name array is sized from it.
        List<HouseItem> items = CommonUitls.nullToEmpty(houses);
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) names[i] = items.get(i).getHouseName();
        new AlertDialog.Builder(this).setTitle("选择仓库").setItems(names, (dialog, which) -> {
            // which indexes items directly because names was filled from items in the same order.
            house = items.get(which);
            setText(R.id.txt_house, house.getHouseName());
            presenter.loadBills(true);
        }).show();
    }

    private void showFilter() {
        if (selectDialog == null) {
            // The dialog starts from the current dateType and date; it is kept after the first
            // show, so later opens keep its own state instead of being rebuilt.
            selectDialog = new ScanOutBillSelectDialog(this, dateType, date);
            // Confirm writes the choice back into dateType and date, so getDateType and getDate
            // report it on the reload that follows.
            selectDialog.setConfirmListener((type, range) -> {
                dateType = type;
                date = range;
                presenter.loadBills(true);
            });
        }
        selectDialog.show();
    }

    @Override
    public Object getAllotIDs() {
        return selectDialog == null ? "" : selectDialog.getAllotIDs();
    }

    @Override
    public Object getIsChecked() {
        return selectDialog == null ? "" : selectDialog.getRadioValue();
    }

    @Override
    public Object getHouseIDs() {
        return house == null ? "" : house.getHouseId();
    }

    @Override
    public Object getMatchStr() {
        // Trimmed, so leading or trailing spaces from a scanner or keyboard do not change the
        // query.
        return edtSearch.getText().toString().trim();
    }

    @Override
    public String getDate() {
        return date;
    }

    @Override
    public String getDateType() {
        return dateType;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void showList(Object records) {
        // The contract passes records untyped; the cast expects a list of ScanOutBillItem, and a
        // null list is passed through nullToEmpty before reaching the adapter.
        adapter.setNewData(CommonUitls.nullToEmpty((List<ScanOutBillItem>) records));
    }

    /**
     * The first warehouse is taken until another is picked, and its bills are loaded.
     */
    @Override
    public void showHouses(List<HouseItem> houseItems, boolean showLoading) {
        houses = houseItems;
        // Checking house first keeps a warehouse the user picked when the list is delivered again;
        // with an empty list no default is set.
        if (house == null && !CommonUitls.isCollectionEmpty(houseItems)) {
            house = houseItems.get(0);
            setText(R.id.txt_house, house.getHouseName());
        }
        // The load runs even with no warehouse, in which case getHouseIDs gives "".
        presenter.loadBills(showLoading);
    }
}
