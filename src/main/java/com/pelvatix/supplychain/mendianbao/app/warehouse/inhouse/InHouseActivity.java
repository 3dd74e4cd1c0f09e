/*
 * Builds a receiving voucher, or a return voucher, for one supplier and house. The rows live in
 * details, which the presenter's showDetails replaces wholesale and which edits from
 * HouseGoodsDetailActivity change in place. Picked goods come back as sticky AddGoodsEvents and go
 * to the presenter for prices before they show. A supplier must be chosen before goods can be
 * added or the voucher saved, and switching to another supplier clears the rows. commit checks the
 * rows with the presenter, builds an AddVoucherModel from the page and the user's config and hands
 * it on; after saving, the list screens are told to refresh.
 */
package com.pelvatix.supplychain.mendianbao.app.warehouse.inhouse;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.dialog.TipsDialog;
import com.pelvatix.supplychain.base.model.event.AddGoodsEvent;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.base.model.supply.ShopSupply;
import com.pelvatix.supplychain.base.model.user.UserOrg;
import com.pelvatix.supplychain.base.widget.DateDialog;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.data.goods.GoodsActivity;
import com.pelvatix.supplychain.mendianbao.app.voucherlist.VoucherType;
import com.pelvatix.supplychain.mendianbao.app.voucherlist.detail.VoucherDetailActivity;
import com.pelvatix.supplychain.mendianbao.bean.event.refresh.RefreshVoucherList;
import com.pelvatix.supplychain.mendianbao.bean.event.update.UpdateHouseGoodsEvent;
import com.pelvatix.supplychain.mendianbao.model.AddVoucherDetail;
import com.pelvatix.supplychain.mendianbao.model.AddVoucherModel;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 验收入库 and, with voucherType "4", 入库退货: a voucher of goods received from (or returned to) a
 * supplier into one of the shop's houses, priced by the back end when the goods are added.
 */
public class InHouseActivity extends BaseLoadActivity implements InHouseContract.IInHouseView {

    /**
     * Holds the rows goodsAdapter shows. showDetails swaps in the presenter's list, so code must
     * read this field anew rather than keep an old reference.
     */
    List<AddVoucherDetail> details = new ArrayList<>();
    /**
     * Goods picked so far; cleared together with details when the supplier changes.
     */
    List<Goods> selectedGoods = new ArrayList<>();
    InHouseGoodsListAdapterNew goodsAdapter;
    RecyclerView goodsListView;
    TextView initAddView;

    private InHousePresenter presenter;
    private String voucherType;
    private ShopSupply supply;
    private UserOrg house;
    /**
     * Starts at the current moment and is changed by pickDate. It is sent as yyyyMMdd for pricing,
     * for the return goods window and in the saved voucher.
     */
    private Date voucherDate = new Date();
    private TextView supplierText;
    private TextView houseText;
    private TextView dateText;
    private EditText remarkEdit;

    @Override
    public String getPageName() {
        return VoucherType.valueFor(voucherType).getName();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_house);
        voucherType = getIntent().getStringExtra("voucherType");
        // A missing type falls back to CHECK_IN, so the page name and the adapter always get one.
        if (TextUtils.isEmpty(voucherType)) voucherType = VoucherType.CHECK_IN.getValue();
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle(getPageName());
        toolbar.showLeft(v -> finish());
        toolbar.showRightTxt("添加", v -> addGoods());
        supplierText = findView(R.id.txt_supplier_name);
        houseText = findView(R.id.txt_house_name);
        dateText = findView(R.id.txt_date_name);
        remarkEdit = findView(R.id.cet_remark);
        initAddView = findView(R.id.txt_init_add);
        goodsListView = findView(R.id.rList_goods);
        goodsListView.setLayoutManager(new LinearLayoutManager(this));
        goodsAdapter = new InHouseGoodsListAdapterNew(voucherType);
        goodsAdapter.bindToRecyclerView(goodsListView);
        // The total is worked out again whenever a row's focus changes, so quantities typed into
        // rows reach it.
        goodsAdapter.setOnFocusChangedListener(this::recalcTotal);
        goodsAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            TipsDialog.newBuilder(this)
                    .setMessage("确认删除该商品？")
                    .setButton(new InHouseActivityClosure(this, position), "取消", "确定")
                    .create()
                    .show();
            return true;
        });
        goodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, HouseGoodsDetailActivity.class);
            // The row goes out as a Serializable copy; the changed copy comes back through
            // UpdateHouseGoodsEvent with the same position.
            intent.putExtra("goodsDetail", details.get(position));
            intent.putExtra("position", position);
            startActivity(intent);
        });

        // The house starts as the user's shop until another is picked in showUserOrgs.
        house = UserOrg.createByShop(UserConfig.getShop());
        houseText.setText(house.getOrgName());
        dateText.setText(CalendarUtils.formatDate(voucherDate, "yyyy.MM.dd"));
        // These listeners call the presenter, which is only created further down; they run only on
        // a tap, and by then it exists.
        setOnClickListener(R.id.rLayout_supplier, v -> presenter.loadSupplies());
        setOnClickListener(R.id.rLayout_house, v -> presenter.loadOrgs(false));
        setOnClickListener(R.id.rLayout_date, v -> pickDate());
        setOnClickListener(R.id.txt_init_add, v -> addGoods());
        setOnClickListener(R.id.btn_commit, v -> commit());

        presenter = InHousePresenter.create();
        presenter.register(this);
        presenter.setVoucherType(voucherType);
        presenter.resetFirstLoad();
        presenter.start();
        // Registered last because EventBus delivers waiting sticky events during register, and
        // their handlers need the presenter, the adapter and the house already set.
        EventBus.getDefault().register(this);
    }

    /**
     * Opens the goods picker for the voucher's kind. Both kinds need a supplier first, since
     * prices and returnable goods depend on it.
     */
    private void addGoods() {
        if (supply == null) {
            showToast("请选择供应商");
            return;
        }
        // Returns are chosen among the goods this supplier delivered into the house this month.
        if (VoucherType.REFUND_IN.getValue().equals(voucherType)) {
            Intent intent = new Intent(this, ShopGoodsActivity.class);
            // Returns look from the first day of the presenter's month up to the chosen voucher
            // date.
            intent.putExtra("startDate", presenter.getMonthStart());
            intent.putExtra("endDate", CalendarUtils.formatDate(voucherDate, "yyyyMMdd"));
            intent.putExtra("houseID", String.valueOf(house.getOrgID()));
            intent.putExtra("supplierID", String.valueOf(supply.getSupplierID()));
            startActivity(intent);
        } else {
            GoodsActivity.startWithFilter(this, false, false);
        }
    }

    /**
     * The voucher date lies in the open month: from its first day on.
     */
    private void pickDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(voucherDate);
        DateDialog.Builder builder = DateDialog.newBuilder(this).calendar(calendar)
                .onDateSetListener((dialog, year, month, dayOfMonth) -> {
                    Calendar cal = Calendar.getInstance();
                    // Only the date fields change, so the time of day stays that of the moment the
                    // date was confirmed.
                    cal.set(year, month, dayOfMonth);
                    voucherDate = cal.getTime();
                    dateText.setText(CalendarUtils.formatDate(voucherDate, "yyyy.MM.dd"));
                });
        Date min = CalendarUtils.parseDate(presenter.getMonthStart(), "yyyyMMdd");
        // With no month start that can be parsed, the dialog has no lower limit.
        if (min != null) builder.minDate(min.getTime());
        builder.create().show();
    }

    @Subscribe(sticky = true)
    public void onEvent(AddGoodsEvent event) {
        // Removed at once so the same pick is not applied again on a later register.
        EventBus.getDefault().removeStickyEvent(event);
        // added begins as a copy of the current rows and gets one new row per picked good whose ID
        // is not yet in details. Example: with rows for IDs 1 and 2 and a pick of 2 and 3, only 3
        // is added.
        List<AddVoucherDetail> added = new ArrayList<>(details);
        for (Goods goods : event.getGoodsList()) {
            boolean present = false;
            for (AddVoucherDetail detail : details) present |= detail.getGoodsID() == goods.getGoodsID();
            if (present) continue;
            selectedGoods.add(goods);
            added.add(AddVoucherDetail.createAddVoucherDetail(goods));
        }
        // details itself is not changed here; pricing runs on the merged list with the house,
        // supplier and voucher date.
        presenter.loadPrices(presenter.mergeDetails(added, details), house.getOrgID(), supply,
                CalendarUtils.formatDate(voucherDate, "yyyyMMdd"), true, voucherType);
    }

    /**
     * A row changed on its detail screen takes that row's place.
     */
    @Subscribe(sticky = true)
    public void onEvent(UpdateHouseGoodsEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        // A position outside the list, such as the -1 sent when none was given, is dropped.
        if (event.mPosition < 0 || event.mPosition >= details.size()) return;
        details.set(event.mPosition, event.mCurrentDetail);
        // The same list is handed back to the adapter so it redraws, then the total follows the
        // row's new quantity.
        goodsAdapter.replaceData(details);
        recalcTotal();
    }

    /**
     * The sum of the rows' amounts with tax, shown with the number of goods.
     */
    void recalcTotal() {
        BigDecimal total = BigDecimal.ZERO;
        for (AddVoucherDetail detail : details) {
            BigDecimal price = TextUtils.isEmpty(detail.getTaxPrice()) ? BigDecimal.ZERO : new BigDecimal(detail.getTaxPrice());
            // Each row adds taxPrice × goodsNum, so return rows with negative counts lower the
            // sum. Example: 2.5×4 and 1.333×3 give 13.999, which is shown as 14.00 after rounding
            // half up to two places.
            total = total.add(price.multiply(BigDecimal.valueOf(detail.getGoodsNum())));
        }
        setText(R.id.txt_goods_number, String.format("共%d种商品", details.size()));
        setText(R.id.txt_total, UserConfig.getPriceWithSymbol(total.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()));
    }

    private void commit() {
        if (supply == null) {
            showToast("请选择供应商");
            return;
        }
        if (details.isEmpty()) {
            showToast("请添加品项");
            return;
        }
        // checkDetails returns one message per problem. Any message stops the save, and all of
        // them are shown together, one per line.
        List<String> errors = presenter.checkDetails(details);
        // The rows are redrawn after the check whether it passed or not.
        goodsAdapter.notifyDataSetChanged();
        if (!errors.isEmpty()) {
            showErrorDialog(TextUtils.join("\n", errors));
            return;
        }
        recalcTotal();
        AddVoucherModel model = new AddVoucherModel();
        // The shop is the demanding side, and the distribution ID comes from the user's demand
        // organisation.
        model.setDemandType("0");
        model.setDemandID(String.valueOf(UserConfig.getOrgID()));
        model.setDemandName(UserConfig.getOrgName());
        model.setDistributionID(String.valueOf(UserConfig.getDemandOrgID()));
        model.setGroupID(String.valueOf(UserConfig.getGroupID()));
        model.setVoucherType(voucherType);
        model.setVoucherDate(CalendarUtils.formatDate(voucherDate, "yyyyMMdd"));
        model.setVoucherRemark(remarkEdit.getText().toString().trim());
        model.setSupplierID(String.valueOf(supply.getSupplierID()));
        model.setSupplierName(supply.getSupplierName());
        model.setHouseID(String.valueOf(house.getOrgID()));
        model.setHouseName(house.getOrgName());
        // Saved with status "1", which the detail screen shows as unaudited and which there offers
        // commit or update.
        model.setVoucherStatus("1");
        model.setDetails(details);
        presenter.commitVoucher(model);
    }

    private void showErrorDialog(String message) {
        TipsDialog.newBuilder(this)
                .setTitle("提示")
                .setMessage(message)
                .setButton((dialog, which) -> dialog.dismiss(), "知道了")
                .create()
                .show();
    }

    /**
     * Called with the saved voucher's ID; it can be opened to be audited.
     */
    @Override
    public void showVoucherSaved(String voucherId) {
        // Sticky, so the refresh request waits for a list subscriber that registers later.
        EventBus.getDefault().postSticky(new RefreshVoucherList());
        TipsDialog.newBuilder(this)
                .setMessage("保存单据成功")
                .setButton((dialog, which) -> {
                    dialog.dismiss();
                    // Index 1 is the second button, 去审核, which opens the new voucher. The dialog
                    // can't be cancelled, and either button closes this screen.
                    if (which == 1) {
                        Intent intent = new Intent(this, VoucherDetailActivity.class);
                        intent.putExtra("voucherID", voucherId);
                        intent.putExtra("voucherType", voucherType);
                        startActivity(intent);
                    }
                    finish();
                }, "返回", "去审核")
                .setCancelable(false)
                .create()
                .show();
    }

    @Override
    public void finishAfterSave() {
        EventBus.getDefault().postSticky(new RefreshVoucherList());
        finish();
    }

    @Override
    public void showDetails(List<AddVoucherDetail> list, boolean editable, boolean isAlter) {
        details = list;
        goodsAdapter.replaceData(details);
        goodsListView.setVisibility(details.isEmpty() ? View.GONE : View.VISIBLE);
        initAddView.setVisibility(details.isEmpty() ? View.VISIBLE : View.GONE);
        recalcTotal();
    }

    @Override
    public void showSupplyOptions(List<ShopSupply> options) {
        String[] names = new String[options.size()];
        for (int i = 0; i < names.length; i++) names[i] = options.get(i).getSupplierName();
        new AlertDialog.Builder(this)
                .setItems(names, (dialog, which) -> {
                    ShopSupply picked = options.get(which);
                    // Prices depend on the supplier, so goods picked for another one are dropped.
                    if (supply != null && !supply.getSupplierID().equals(picked.getSupplierID())) {
                        details = new ArrayList<>();
                        selectedGoods.clear();
                        showDetails(details, true, false);
                    }
                    // Picking the same supplier again, or the first supplier, keeps the current
                    // rows.
                    supply = picked;
                    supplierText.setText(picked.getSupplierName());
                })
                .show();
    }

    /**
     * The first load only keeps the list; the supplier row shows it.
     */
    @Override
    public void showSupplies(List<ShopSupply> supplies) {
    }

    @Override
    public void showUserOrgs(List<UserOrg> orgs) {
        String[] names = new String[orgs.size()];
        for (int i = 0; i < names.length; i++) names[i] = orgs.get(i).getOrgName();
        new AlertDialog.Builder(this)
                .setItems(names, (dialog, which) -> {
                    // Changing the house keeps the rows already priced.
                    house = orgs.get(which);
                    houseText.setText(house.getOrgName());
                })
                .show();
    }

    @Override
    protected void onDestroy() {
        // Matches the register at the end of onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
