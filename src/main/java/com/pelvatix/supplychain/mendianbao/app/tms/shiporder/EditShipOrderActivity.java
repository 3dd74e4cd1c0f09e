/*
 * Creates a ship order or, when an "order" Parcelable comes in, edits it; every branch keys on
 * whether order is null. In create mode the house, shop and date rows are tappable and
 * presenter.start runs. Picking a shop loads its box kinds, and the line list is asked for with
 * the current house, shop and date. In edit mode the fixed fields come from the order, and its box
 * counts are laid over the freshly loaded kinds. commit validates, keeps boxes with a positive
 * count and calls createOrder or updateOrder. Either success posts RefreshShipOrderEvent and
 * finishes.
 */
package com.pelvatix.supplychain.mendianbao.app.tms.shiporder;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.widget.DateDialog;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.bean.event.refresh.RefreshShipOrderEvent;
import com.pelvatix.supplychain.mendianbao.model.tms.ShipOrderDetailRes;
import com.pelvatix.supplychain.mendianbao.model.tms.TmsHouse;
import com.pelvatix.supplychain.mendianbao.model.tms.TmsLineRes;
import com.pelvatix.supplychain.mendianbao.model.tms.TmsPackageRes;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 新增发运单: a ship order from one of the centre's houses to a shop on a line and day, with the
 * boxes of each kind sent. Handed an order ("order") it edits that order's line, remark and boxes.
 */
public class EditShipOrderActivity extends BaseLoadActivity implements EditShipOrderContract.IEditShipOrderView {

    private EditShipOrderPresenter presenter;
    private PackageAdapter adapter;
    /**
     * This is null in create mode. Its presence switches the title, the rows that can be tapped,
     * the checks in commit and the presenter call made.
     */
    private ShipOrderDetailRes order;
    /**
     * house and demand are set only by the pickers, whose rows are wired only in create mode, so
     * both stay null while editing.
     */
    private TmsHouse house;
    private TmsHouse demand;
    /**
     * This stays null until a line is picked, and pickDate clears it again whenever the day
     * changes.
     */
    private TmsLineRes line;
    /**
     * Defaults to now. In edit mode it is replaced by the order's send time, parsed as yyyyMMdd.
     */
    private Date sendDate = new Date();
    private EditText remarkEdit;

    @Override
    public String getPageName() {
        return "新增发运单";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tms_edit_ship_order);
        order = getIntent().getParcelableExtra("order");
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle(order == null ? "新增发运单" : "编辑发运单");
        toolbar.showLeft(v -> finish());
        remarkEdit = findView(R.id.edt_remark);
        RecyclerView list = findView(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PackageAdapter(new ArrayList<>());
        adapter.bindToRecyclerView(list);
        presenter = EditShipOrderPresenter.newInstance();
        // The view is registered before any load starts, so the presenter has somewhere to deliver
        // its answers.
        presenter.register(this);
        if (order == null) {
            setOnClickListener(R.id.rl_house, v -> presenter.loadHouses(false));
            setOnClickListener(R.id.rl_demand, v -> presenter.loadDemandShops());
            setOnClickListener(R.id.rl_date, v -> pickDate());
            presenter.start();
        } else {
            // The house, shop and day of a saved order stay as they are.
            setText(R.id.txt_house, order.getOutboundOrgName());
            setText(R.id.txt_demand, order.getDemandName());
            // Send dates travel as yyyyMMdd in both directions; yyyy.MM.dd is used only for
            // display.
            sendDate = CalendarUtils.parseDate(order.getDeliveryOrderSendTime(), "yyyyMMdd");
            setText(R.id.txt_line, order.getLineName());
            remarkEdit.setText(order.getSendRemark());
            // The order already carries the shop id as a string. In create mode showShops builds
            // that string with String.valueOf on the org id.
            presenter.loadPackages(order.getDemandId());
        }
        setText(R.id.txt_date, CalendarUtils.formatDate(sendDate, "yyyy.MM.dd"));
        // House, shop and date are read when the row is tapped, not when the listener is set. In
        // edit mode house and demand are null here, and the order is passed instead.
        setOnClickListener(R.id.rl_line, v -> presenter.loadLines(house, demand, CalendarUtils.formatDate(sendDate, "yyyyMMdd"), order));
        setOnClickListener(R.id.btn_commit, v -> commit());
    }

    /**
     * The dialog opens at the current sendDate. A pick replaces only the day and clears the chosen
     * line.
     */
    private void pickDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(sendDate);
        DateDialog.newBuilder(this).calendar(calendar)
                .onDateSetListener((dialog, year, month, dayOfMonth) -> {
                    Calendar cal = Calendar.getInstance();
                    // set(year, month, day) leaves the current time of day on cal, and the month
                    // arrives zero-based from the dialog.
                    cal.set(year, month, dayOfMonth);
                    sendDate = cal.getTime();
                    setText(R.id.txt_date, CalendarUtils.formatDate(sendDate, "yyyy.MM.dd"));
                    // Lines are arranged by day.
                    line = null;
                    setText(R.id.txt_line, "");
                })
                .create()
                .show();
    }

    private interface OnPicked {
        void onPicked(int which);
    }

    /**
     * The tapped index points into the array the caller built from its list, so callers index that
     * same list. With no names the method shows a toast instead of an empty dialog.
     */
    private void pick(String[] names, OnPicked picked) {
        if (names.length == 0) {
            showToast("暂无可选项");
            return;
        }
        new AlertDialog.Builder(this).setItems(names, (dialog, which) -> picked.onPicked(which)).show();
    }

    /**
     * Boxes with a count of zero are dropped. For example, counts 3, 0 and 2 send only the first
     * and third box.
     */
    private void commit() {
        List<TmsPackageRes> packages = new ArrayList<>();
        for (TmsPackageRes pkg : adapter.getData()) {
            if (pkg.getSendNum() > 0) packages.add(pkg);
        }
        // House, shop and line are checked in create mode only. While editing, a line that was
        // never repicked is still null and is passed to updateOrder as it is.
        if (order == null && (house == null || demand == null)) {
            showToast("请选择仓库或门店");
            return;
        }
        if (order == null && line == null) {
            showToast("请选择线路");
            return;
        }
        // This check counts only boxes left after filtering, so a list where every count is zero
        // is refused as well.
        if (packages.isEmpty()) {
            showToast("请输入发运数量");
            return;
        }
        String remark = remarkEdit.getText().toString().trim();
        if (order == null) {
            presenter.createOrder(house, demand, line, CalendarUtils.formatDate(sendDate, "yyyyMMdd"), remark, packages);
        } else {
            presenter.updateOrder(order, line, remark, packages);
        }
    }

    /**
     * On opening, the only house is taken at once; a tap on the row offers them all.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void showHouses(Object houses, boolean first) {
        // When first is set, exactly one house is taken without asking. With none or several,
        // nothing happens until the user taps the row.
        List<TmsHouse> list = CommonUitls.nullToEmpty((List<TmsHouse>) houses);
        if (first) {
            if (list.size() == 1) setHouse(list.get(0));
            return;
        }
        String[] names = new String[list.size()];
        for (int i = 0; i < names.length; i++) names[i] = list.get(i).getOrgName();
        // A house picked here does not clear the line, so a line chosen earlier stays selected.
        pick(names, which -> setHouse(list.get(which)));
    }

    private void setHouse(TmsHouse picked) {
        house = picked;
        setText(R.id.txt_house, picked.getOrgName());
    }

    @Override
    @SuppressWarnings("unchecked")
    public void showPackages(Object packages) {
        List<TmsPackageRes> list = CommonUitls.nullToEmpty((List<TmsPackageRes>) packages);
        // An order being edited starts from the boxes it was sent with.
        if (order != null) for (TmsPackageRes pkg : list) for (ShipOrderDetailRes.BoxDetail box : order.getDetailList())
            if (TextUtils.equals(box.getContainerName(), pkg.getContainerName())) pkg.setSendNum(box.getSendNum());
        // setNewData replaces the adapter's rows, so counts typed for a previous shop are
        // discarded.
        adapter.setNewData(list);
    }

    /**
     * A shop picked loads the kinds of boxes sent to it.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void showShops(Object shops) {
        List<TmsHouse> list = CommonUitls.nullToEmpty((List<TmsHouse>) shops);
        String[] names = new String[list.size()];
        for (int i = 0; i < names.length; i++) names[i] = list.get(i).getOrgName();
        pick(names, which -> {
            // Picking a shop reloads its box kinds through showPackages, which replaces the
            // current rows. The line already chosen is kept.
            demand = list.get(which);
            setText(R.id.txt_demand, demand.getOrgName());
            presenter.loadPackages(String.valueOf(demand.getOrgID()));
        });
    }

    @Override
    @SuppressWarnings("unchecked")
    public void showLines(Object lines) {
        List<TmsLineRes> list = CommonUitls.nullToEmpty((List<TmsLineRes>) lines);
        String[] names = new String[list.size()];
        for (int i = 0; i < names.length; i++) {
            TmsLineRes item = list.get(i);
            // A line with an arrive time is listed with it: line "A" with "08:00" shows as "A
            // 08:00", and with no time just "A". After the pick, only the line name is shown.
            names[i] = TextUtils.isEmpty(item.getArriveTime()) ? item.getLineName() : item.getLineName() + " " + item.getArriveTime();
        }
        pick(names, which -> {
            line = list.get(which);
            setText(R.id.txt_line, line.getLineName());
        });
    }

    @Override
    public void onAddSuccess() {
        showToast("添加成功");
        // The event is posted before finish, so any subscriber to RefreshShipOrderEvent hears of
        // the new order.
        EventBus.getDefault().post(new RefreshShipOrderEvent());
        finish();
    }

    @Override
    public void onEditSuccess() {
        showToast("修改成功");
        // The same event as for an add is posted, so subscribers reload after an edit too.
        EventBus.getDefault().post(new RefreshShipOrderEvent());
        finish();
    }
}
