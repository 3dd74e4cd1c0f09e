/*
 * Screen that builds a new purchase bill and acts as the view half of PurDcContract: onCreate
 * binds views and registers with a PurDcPresenter, and onResume either closes the screen when the
 * add right is missing or calls presenter.start. The supplier, salesman, dates, remark and goods
 * the user chooses all go to the presenter, which calls back into fillBill, showGoodsList,
 * showSupplyList and the dialogs here. Goods from other screens arrive as sticky EventBus events,
 * received only between onStart and onStop. While the goods list is non-empty, the supplier and
 * purchase-date rows are locked.
 */
package com.pelvatix.supplychain.mendianbao.app.purchasedc;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.dialog.TipsDialog;
import com.pelvatix.supplychain.base.model.PurchaseBill;
import com.pelvatix.supplychain.base.model.bill.PurchaseDetail;
import com.pelvatix.supplychain.base.model.event.AddGoodsEvent;
import com.pelvatix.supplychain.base.model.supply.ShopSupply;
import com.pelvatix.supplychain.base.util.DialogUtils;
import com.pelvatix.supplychain.base.util.PageName;
import com.pelvatix.supplychain.base.util.RightUtils;
import com.pelvatix.supplychain.base.widget.SingleSelectWindow;
import com.pelvatix.supplychain.base.widget.Toolbar;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.data.goods.GoodsActivity;
import com.pelvatix.supplychain.mendianbao.app.data.template.PurTemplateActivity;
import com.pelvatix.supplychain.mendianbao.app.purdclist.detail.PurDcDetailActivity;
import com.pelvatix.supplychain.mendianbao.bean.event.update.DeletePurchaseDetail;
import com.pelvatix.supplychain.mendianbao.bean.event.update.UpdatePurchaseDetail;
import com.pelvatix.supplychain.mendianbao.model.SalesmanRes;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.ToastUtils;
import com.pelvatix.supplychain.util.ViewUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@PageName("配送中心新增采购单")
public class PurDcActivity extends BaseLoadActivity implements PurDcContract.IPurDcView, View.OnClickListener {

    /**
     * Holds the rows shown on screen; getLastDetail, confirmDeleteGoods and showGoodsCount read
     * its item count.
     */
    private PurDcAdapter adapter;
    /**
     * Created in onCreate; every change to bill data goes through it, and the activity reads the
     * bill, both dates and the houses back from it.
     */
    private PurDcContract.IPurDcPresenter presenter;

    /**
     * Last supplier picked in the supplier window, null until the first pick; it is re-marked as
     * selected each time the window opens.
     */
    private ShopSupply selectedSupply;
    /**
     * Built on the first showSupplyList call with that call's list; later calls reuse the window
     * and do not pass it their new list.
     */
    private SingleSelectWindow<ShopSupply> supplierWindow;
    /**
     * Built once in showSalesmanWindow from the first data list it receives, then reused.
     */
    private SingleSelectWindow<SalesmanRes.SalesManBean> salesmanWindow;
    /**
     * Toolbar add menu, built lazily on the first showAddMenu call.
     */
    private SingleSelectWindow<String> actionMenu;

    /**
     * Bound in initView, so these are null until onCreate has called it; setSupplierEnabled and
     * the click paths depend on that order.
     */
    private RelativeLayout supplierLayout;
    private TextView supplierNameText;
    private TextView executeDateText;
    private RelativeLayout executeDateLayout;
    private TextView purchaseDateText;
    private RelativeLayout purchaseDateLayout;
    private TextView salesmanText;
    private EditText remarkEdit;

    private void initToolbar() {
        // The activity is the listener for both toolbar buttons, and onClick then branches on the
        // clicked view id.
        Toolbar toolbar = (Toolbar) findView(R.id.toolbar);
        toolbar.setTitle("新增采购单");
        toolbar.showLeft(this);
        toolbar.showRight(R.drawable.base_add_two, this);
    }

    private void initView() {
        supplierLayout = findViewById(R.id.rlayout_supplier_view);
        supplierNameText = findViewById(R.id.txt_supplier_name);

        executeDateText = findViewById(R.id.txt_execute_date);
        executeDateLayout = findViewById(R.id.rl_execute_date);
        executeDateLayout.setOnClickListener(this);
        purchaseDateText = findViewById(R.id.txt_purchase_date);
        purchaseDateLayout = findViewById(R.id.rl_purchase_date);
        purchaseDateLayout.setOnClickListener(this);
        // Must come after both layout lookups above, because setSupplierEnabled touches
        // supplierLayout and purchaseDateLayout; it starts unlocked since the list begins empty.
        setSupplierEnabled(true);

        salesmanText = findViewById(R.id.txt_salesmanID);
        salesmanText.setOnClickListener(this);
        remarkEdit = findViewById(R.id.bill_remark);
        RecyclerView view = (RecyclerView) findView(R.id.list_view);
        // Keeps the list out of nested scrolling with any scrolling parent.
        view.setNestedScrollingEnabled(false);
        view.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Closes the soft keyboard as soon as the user starts dragging the list; the settling and
        // idle states leave it alone.
        view.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    ViewUtils.hideSoftInput(recyclerView);
                }
            }
        });
        // Starts with no data; rows appear only once showGoodsList calls refresh.
        adapter = new PurDcAdapter(this, null);
        adapter.setOnItemClickListener(new GoodsItemClickListener());
        adapter.setOnItemLongClickListener(new GoodsItemLongClickListener());
        view.setAdapter(adapter);

        // The empty-state buttons and the commit button share onClick, which tells them apart by
        // id.
        setOnClickListener(R.id.btn_init_add, this);
        setOnClickListener(R.id.btn_init_read_template, this);
        setOnClickListener(R.id.btn_commit, this);
    }

    /**
     * Example: with three rows the label reads "共 3 种物品".
     */
    private void showGoodsCount(int count) {
        setText(R.id.goodsnumber, "共 " + count + " 种物品");
    }

    /**
     * Locks or unlocks the supplier and purchase-date rows together. Disabling removes their click
     * listeners and paints them opaque light gray; enabling restores white and reattaches this
     * activity. The execute-date row is never touched here and stays clickable. Callers pass true
     * only when the goods list is empty.
     */
    private void setSupplierEnabled(boolean enable) {
        if (enable) {
            supplierLayout.setBackgroundColor(Color.WHITE);
            supplierLayout.setOnClickListener(this);
            purchaseDateLayout.setBackgroundColor(Color.WHITE);
            purchaseDateLayout.setOnClickListener(this);
        } else {
            supplierLayout.setOnClickListener(null);
            supplierLayout.setBackgroundColor(0xfff7f7f7);
            purchaseDateLayout.setBackgroundColor(0xfff7f7f7);
            purchaseDateLayout.setOnClickListener(null);
        }
    }

    private void showAddMenu() {
        if (null == actionMenu) {
            List<String> menuItems = new ArrayList<>();
            menuItems.add("使用采购模板");
            menuItems.add("选择添加品项");
            actionMenu = new SingleSelectWindow<>(this, menuItems,
                    new SingleSelectWindow.ContentWarpper<String>() {
                        @Override
                        public String getName(String val) {
                            return val;
                        }
                    });
            actionMenu.setOnSingleSelectListener(new SingleSelectWindow.OnSingleSelectListener<String>() {
                @Override
                public void onSelected(String val) {
                    // Matches by position in menuItems, so reordering the add calls above swaps
                    // which screen each entry opens.
                    if (TextUtils.equals(val, menuItems.get(0))) {
                        openTemplateActivity();
                    } else if (TextUtils.equals(val, menuItems.get(1))) {
                        openGoodsActivity();
                    }

                }
            });
        }
        // Anchored under the toolbar's right view and aligned to its end.
        actionMenu.showAsDropDownFix(((Toolbar) findView(R.id.toolbar)).getRightView(), Gravity.END);
    }

    private void openGoodsActivity() {
        // The check reads the supplier name shown on screen, not the presenter's bill, so fillBill
        // must have set that text before goods can be added.
        if (TextUtils.isEmpty(supplierNameText.getText().toString())) {
            ToastUtils.showToast(this, "请先选择供应商");
            return;
        }

        Intent intent = new Intent(this, GoodsActivity.class);
        PurchaseBill purchase = presenter.getPurchase();
        // The supplyID extra is sent only when a bill exists and its supplier type is not "1";
        // otherwise the goods screen starts without it.
        if (purchase != null && !TextUtils.equals("1", purchase.getPurchaseSupplierType())) {
            intent.putExtra("supplyID", purchase.getSupplierID());
        }
        startActivity(intent);
    }

    /**
     * Uses the same on-screen supplier check as openGoodsActivity. Unlike that method, it reads
     * presenter.getPurchase() with no null check, so a bill must exist whenever a supplier name is
     * shown.
     */
    private void openTemplateActivity() {
        if (TextUtils.isEmpty(supplierNameText.getText().toString())) {
            ToastUtils.showToast(this, "请先选择供应商");
            return;
        }

        Intent intent = new Intent(this, PurTemplateActivity.class);
        intent.putExtra("SUPPLIER_NAME", supplierNameText.getText().toString());
        intent.putExtra("SUPPLIER_ID", presenter.getPurchase().getSupplierID());
        intent.putExtra("SUPPLIER_TYPE", presenter.getPurchase().getPurchaseSupplierType());
        // The TYPE extra carries this class's simple name.
        intent.putExtra("TYPE", PurDcActivity.class.getSimpleName());
        startActivity(intent);
    }

    private void commitBill() {
        // Every check and the request itself live in the presenter; confirmSaveEmptyQuantity calls
        // this again after empty rows are removed.
        presenter.submit();
    }

    @Override
    public String getRemark() {
        // Trimmed, so a remark made only of spaces is sent as an empty string.
        return remarkEdit.getText().toString().trim();
    }

    @Override
    public void showAuditDialog(final String billId) {
        // A null or empty id shows no dialog.
        if (TextUtils.isEmpty(billId)) {
            return;
        }
        TipsDialog
                .newBuilder(this)
                .setTitle("提示")
                .setMessage("订单添加成功，是否去审核？")
                .setButton(new TipsDialog.OnClickListener() {
                    @Override
                    public void onItem(TipsDialog dialog, int which) {
                        dialog.dismiss();
                        // Index 1 is the second button label; index 0 only dismisses and keeps the
                        // form open.
                        if (which == 1) {
                            Intent intent = new Intent(PurDcActivity.this, PurDcDetailActivity.class);
                            // Long.valueOf throws NumberFormatException if billId is not numeric.
                            intent.putExtra("billID", Long.valueOf(billId));
                            intent.putExtra("fromTag", "PURCHASE_ADD");
                            PurDcActivity.this.startActivity(intent);
                            // The form is finished after the detail screen opens, so going back
                            // from there does not return to it.
                            finish();
                        }
                    }
                }, "取消", "确定")
                .create()
                .show();
    }


    @Override
    public String getSalesmanId() {
        // The tag holds the id stored by the salesman selection; it is an empty string until one
        // is picked.
        return salesmanText.getTag() != null ? (String) salesmanText.getTag() : "";
    }

    @Override
    public void showSalesmanWindow(List<SalesmanRes.SalesManBean> data) {
        if (null == salesmanWindow) {
            salesmanWindow = new SingleSelectWindow<>(this, data,
                    new SingleSelectWindow.ContentWarpper<SalesmanRes.SalesManBean>() {
                        @Override
                        public String getName(SalesmanRes.SalesManBean salesManBean) {
                            return salesManBean.getSalesmanName();
                        }
                    });
            salesmanWindow.setOnSingleSelectListener(
                    new SingleSelectWindow.OnSingleSelectListener<SalesmanRes.SalesManBean>() {
                        @Override
                        public void onSelected(SalesmanRes.SalesManBean val) {
                            // The name goes into the text and the id into the tag; getSalesmanName
                            // and getSalesmanId read them back.
                            salesmanWindow.setSelected(val);
                            salesmanText.setText(val.getSalesmanName());
                            salesmanText.setTag(val.getSalesManID());
                        }
                    });
        }
        salesmanWindow.showAsDropDownFix(salesmanText, Gravity.END);
    }

    /**
     * The position is the adapter index captured at long-click time. This method removes the row
     * from the adapter only and makes no presenter call. It then updates the count, empty state
     * and supplier lock the same way showGoodsList does.
     */
    public void confirmDeleteGoods(final PurchaseDetail good, final int position) {
        TipsDialog.newBuilder(this)
                .setMessage("您确定要删除" + good.getGoodsName() + "吗？")
                .setButton(new TipsDialog.OnClickListener() {
                    @Override
                    public void onItem(TipsDialog dialog, int which) {
                        dialog.dismiss();
                        if (which == 1) {
                            if (null != adapter) {
                                adapter.remove(position);
                                showGoodsCount(adapter.getItemCount());
                                if (adapter.getItemCount() == 0) {
                                    setVisible(R.id.init_parent, true);
                                    setVisible(R.id.list_view, false);
                                    setSupplierEnabled(true);
                                } else {
                                    setVisible(R.id.init_parent, false);
                                    setVisible(R.id.list_view, true);
                                    setSupplierEnabled(false);
                                }
                            }
                        }
                    }
                }, "取消", "确定").create().show();
    }

    @Override
    public void fillBill(PurchaseBill bill) {
        // Both dates arrive as yyyyMMdd strings and are shown as yyyy.MM.dd.
        Date executeDate = CalendarUtils.parseDate(bill.getBillExecuteDate(), "yyyyMMdd");
        String executeTime = CalendarUtils.formatDate(executeDate, "yyyy.MM.dd");
        executeDateText.setText(executeTime);
        Date date = CalendarUtils.parseDate(bill.getBillDate(), "yyyyMMdd");
        String dateTime = CalendarUtils.formatDate(date, "yyyy.MM.dd");
        purchaseDateText.setText(dateTime);
        // The supplier name shown here is what openGoodsActivity and openTemplateActivity check
        // before opening.
        supplierNameText.setText(bill.getSupplierName());
        remarkEdit.setText(bill.getBillRemark());
    }

    @Override
    public void showSupplyList(List<ShopSupply> supplies) {
        if (null == supplierWindow) {
            supplierWindow = new SingleSelectWindow<>(this, supplies,
                    new SingleSelectWindow.ContentWarpper<ShopSupply>() {
                        @Override
                        public String getName(ShopSupply supply) {
                            return supply.getSupplierName();
                        }
                    });
            supplierWindow.setOnSingleSelectListener(
                    new SingleSelectWindow.OnSingleSelectListener<ShopSupply>() {
                        @Override
                        public void onSelected(ShopSupply supply) {
                            selectedSupply = supply;
                            // The presenter receives the pick; the supplier name row is not set in
                            // this method.
                            presenter.applySupplier(selectedSupply);
                        }
                    });
        }
        // Re-marks the previous pick before showing; this is null before the first selection.
        supplierWindow.setSelected(selectedSupply);
        supplierWindow.showAsDropDownFix(supplierLayout, Gravity.END);
    }

    @Override
    public void confirmSaveEmptyQuantity() {
        // Redraws every row from the adapter data before the question is asked.
        adapter.notifyDataSetChanged();
        TipsDialog.newBuilder(this)
                .setTitle("提示")
                .setMessage("您有品项未填写订货数量，是否保存？")
                .setButton(new TipsDialog.OnClickListener() {
                    @Override
                    public void onItem(TipsDialog dialog, int which) {
                        dialog.dismiss();
                        // Only the save button removes the rows without a quantity and submits
                        // again; cancel leaves the bill and list unchanged.
                        if (which == 1) {
                            presenter.removeEmptyGoods();
                            commitBill();
                        }
                    }
                }, "取消", "保存")
                .create()
                .show();
    }

    @Override
    public PurchaseDetail getLastDetail() {
        // Returns null when there is no adapter or no rows; with three rows it returns index 2.
        if (null != adapter && adapter.getItemCount() - 1 >= 0) {
            return adapter.getItem(adapter.getItemCount() - 1);
        } else {
            return null;
        }
    }

    @Override
    public String getSalesmanName() {
        // Reads the displayed text, not the tag that getSalesmanId uses.
        return salesmanText.getText().toString();
    }

    @Subscribe(sticky = true)
    public void oEvent(DeletePurchaseDetail event) {
        // Removing the sticky event first matters because registration repeats on every onStart;
        // without it, the same delete would be delivered again after returning from another
        // screen.
        EventBus.getDefault().removeStickyEvent(event);
        presenter.removeDetail(event.getDetail());
    }

    @Subscribe(sticky = true)
    public void oEvent(UpdatePurchaseDetail event) {
        // Removed for the same reason as the delete event, so each update reaches the presenter
        // once.
        EventBus.getDefault().removeStickyEvent(event);
        presenter.updateDetail(event.getDetail());
    }

    @Override
    public void onBackPressed() {
        // An empty bill closes at once; otherwise the screen finishes only when button index 1 is
        // pressed.
        if (presenter.isEmpty()) {
            finish();
        } else {
            TipsDialog.newBuilder(this)
                    .setMessage("有未保存的信息，是否确定退出？")
                    .setButton(new TipsDialog.OnClickListener() {
                        @Override
                        public void onItem(TipsDialog dialog, int which) {
                            dialog.dismiss();
                            if (which == 1) {
                                finish();
                            }
                        }
                    }, "取消", "确定").create().show();
        }
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden before any branch runs, for every click.
        ViewUtils.hideSoftInput(v);
        if (v.getId() == R.id.btn_left) {
            onBackPressed();
        } else if (v.getId() == R.id.btn_right) {
            showAddMenu();
        } else if (v.getId() == R.id.btn_init_add) {
            openGoodsActivity();
        } else if (v.getId() == R.id.btn_init_read_template) {
            openTemplateActivity();
        } else if (v.getId() == R.id.btn_commit) {
            commitBill();
        } else if (v.getId() == R.id.rlayout_supplier_view) {
            // Only reachable while the supplier row is unlocked, because setSupplierEnabled(false)
            // removes its listener; the same holds for the purchase-date row.
            presenter.refreshSuppliers();
        } else if (v.getId() == R.id.txt_salesmanID) {
            presenter.loadSalesmen();
        } else if (v.getId() == R.id.rl_purchase_date) {
            showPurchaseDatePicker();
        } else if (v.getId() == R.id.rl_execute_date) {
            showExecuteDatePicker();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_dc);
        initToolbar();
        initView();
        // Views exist before the presenter is created and registered, so any view call it makes
        // during register can reach them.
        presenter = PurDcPresenter.create();
        presenter.register(this);
    }

    @Subscribe(sticky = true)
    public void onEvent(AddGoodsEvent event) {
        // Removed before handling so the same goods are not added again on the next onStart
        // registration.
        EventBus.getDefault().removeStickyEvent(event);
        // Templates, their ids and single goods are all passed in one call.
        presenter.addGoods(event.getTemplates(), event.getTemplateIDs(), event.getGoodsList());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume; without the right, the dialog's only button closes the screen,
        // and start is not called.
        if (!RightUtils.checkRight("mendianbao.zongbucaigou.add")) {
            DialogUtils.showDialog(this,
                    "无权限", "您没有采购单新增权限",
                    "确定", new TipsDialog.OnClickListener() {
                        @Override
                        public void onItem(TipsDialog dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    });
        } else {
            // Runs on every resume, including each return from the goods, template and detail
            // screens.
            presenter.start();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // EventBus delivers pending sticky events when this registers, so events posted while
        // another screen was on top arrive here.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Between onStop and the next onStart no events are received; only sticky ones survive
        // until then.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Opens the goods detail screen in editable mode with the tapped row, the current bill and the
     * presenter's houses.
     */
    private class GoodsItemClickListener implements PurDcContract.OnItemClickListener {

        @Override
        public void onItemClick(View v, PurchaseDetail sp) {
            ViewUtils.hideSoftInput(v);
            Intent intent = new Intent(PurDcActivity.this, PurDcGoodsDetailActivity.class);
            intent.putExtra("goods", sp);
            intent.putExtra("editable", true);
            intent.putExtra("purchase", PurDcActivity.this.presenter.getPurchase());
            intent.putExtra("org_list", PurDcActivity.this.presenter.getHouses());
            PurDcActivity.this.startActivity(intent);
        }
    }

    private class GoodsItemLongClickListener implements PurDcContract.OnItemLongClickListener {

        /**
         * Deletion always goes through the confirmation dialog first.
         */
        @Override
        public void onItemLongClick(View v, PurchaseDetail sp, int position) {
            ViewUtils.hideSoftInput(v);
            confirmDeleteGoods(sp, position);
        }
    }

    public void showPurchaseDatePicker() {

        Calendar calendar = Calendar.getInstance();
        // Opens on the presenter's current bill date.
        calendar.setTime(presenter.getBillDate());
        DatePickerDialog dialog = new DatePickerDialog(this, (view, year, month, dayOfMonth) -> {
            Calendar picked = Calendar.getInstance();
            // DatePicker months are zero-based like Calendar's, so they pass straight through; the
            // time of day stays at the current time because only the date fields are set.
            picked.set(year, month, dayOfMonth);
            presenter.setBillDate(picked.getTime());
        }, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)) {
            @Override
            protected void onStop() {
                int sdk = Build.VERSION.SDK_INT;
                // super.onStop() is skipped on API 16 and 17
                if (sdk != 16 && sdk != 17) {
                    super.onStop();
                }
            }
        };
        // The purchase date cannot be picked later than the execute date.
        dialog.getDatePicker().setMaxDate(presenter.getExecuteDate().getTime());
        dialog.show();
    }

    public void showExecuteDatePicker() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(presenter.getExecuteDate());
        DatePickerDialog dialog = new DatePickerDialog(this, (view, year, month, dayOfMonth) -> {
            Calendar picked = Calendar.getInstance();
            picked.set(year, month, dayOfMonth);
            presenter.setExecuteDate(picked.getTime());
        }, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)) {
            @Override
            protected void onStop() {
                int sdk = Build.VERSION.SDK_INT;
                // super.onStop() is skipped on API 16 and 17
                if (sdk != 16 && sdk != 17) {
                    super.onStop();
                }
            }
        };
        // The execute date cannot be picked earlier than the bill date; together the two pickers
        // keep bill date on or before execute date.
        dialog.getDatePicker().setMinDate(presenter.getBillDate().getTime());
        dialog.show();
    }

    @Override
    public void showDialog(List<PurchaseDetail> goods, String message) {
        StringBuilder str = new StringBuilder();
        for (PurchaseDetail good : goods) {
            // Each good is appended on its own line as its name, two spaces, then its code; for
            // example two goods add two lines under the message.
            str.append("\n").append(good.getGoodsName()).append("  ").append(good.getGoodsCode());
        }
        TipsDialog.newBuilder(this)
                .setTitle("提示")
                .setMessage(message + str.toString())
                .setButton(new TipsDialog.OnClickListener() {
                    @Override
                    public void onItem(TipsDialog dialog, int which) {
                        dialog.dismiss();
                    }
                }, "确定")
                .create()
                .show();
    }

    /**
     * An empty or absent list shows the empty state and unlocks the supplier. A non-empty
     * list shows the goods and locks the supplier.
     */
    @Override
    public void showGoodsList(List<PurchaseDetail> goods) {
        setVisible(R.id.init_parent, CommonUitls.isCollectionEmpty(goods));
        setVisible(R.id.list_view, !CommonUitls.isCollectionEmpty(goods));
        setSupplierEnabled(CommonUitls.isCollectionEmpty(goods));
        // The count below is read after refresh, so it reflects the new list.
        adapter.refresh(goods);
        showGoodsCount(adapter.getItemCount());
    }
}
