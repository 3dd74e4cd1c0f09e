/*
 * Screen where the user adds supplier, date and remark to goods passed in the intent, then submits
 * them as a purchase bill. Work is done by a PurchasePresenter, which reads goods through getGoods
 * and answers through setSupplier, showSupplierList and showBillDetail. onCreate must register and
 * start the presenter before initView, because the goods list takes its adapter from
 * presenter.getAdapter(). The date is kept only as the text shown in dateView, and that text is
 * what gets submitted.
 */
package com.pelvatix.supplychain.mendianbao.app.procurement.bill;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.dialog.TipsDialog;
import com.pelvatix.supplychain.base.model.PurchaseBill;
import com.pelvatix.supplychain.base.model.supply.ShopSupply;
import com.pelvatix.supplychain.base.widget.DateWindow;
import com.pelvatix.supplychain.base.widget.SingleSelectWindow;
import com.pelvatix.supplychain.base.widget.Toolbar;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.procurement.ChooseGoodsOutData;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.NumberUtils;
import com.pelvatix.supplychain.util.ToastUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ProcurementPurchaseActivity extends BaseLoadActivity implements PurchaseContract.IPurchaseView,
        View.OnClickListener {

    private RecyclerView                     goodsList;
    private TextView                         dateView;
    private EditText                         remarkView;
    private List<ChooseGoodsOutData>         goods;
    private PurchaseContract.IPurchasePresenter presenter;
    private RelativeLayout supplierView;
    private TextView supplierNameView;
    /**
     * Null until the presenter or the picker sets it; it is passed on as is when the bill is
     * submitted.
     */
    private ShopSupply supplier;
    private SingleSelectWindow<ShopSupply> supplierWindow;
    private DateWindow dateWindow;

    @Override
    public List<ChooseGoodsOutData> getGoods() {
        return goods;
    }

    @Override
    public void setSupplier(ShopSupply supplier) {
        this.supplier = supplier;
        // The name view is null until initView runs, so a call made during presenter.start() only
        // stores the supplier.
        if (supplierNameView != null) supplierNameView.setText(supplier.getSupplierName());
    }

    @Override
    public void showBillDetail(PurchaseBill bill) {
        // The total is worked out again from the current goods when the window opens.
        BillDetailWindow window = new BillDetailWindow(this, bill, totalPrice(), goods);
        window.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_procurement_purchase);
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        // Needs a serialized list under "goods". A null or empty list shows a toast and finishes
        // before any presenter is created.
        goods = (List<ChooseGoodsOutData>) intent.getSerializableExtra("goods");
        if (CommonUitls.isCollectionEmpty(goods)) {
            showToast("没有选择品项");
            finish();
            return;
        }
        // Presenter setup comes before initView, which reads the adapter from it.
        presenter = PurchasePresenter.newInstance();
        presenter.register(this);
        presenter.start();
        initToolbar();
        initView();
        bindClickListeners();
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findView(R.id.toolbar);
        toolbar.setTitle("添加采购信息");
        toolbar.showLeft(this);
    }

    private void initView() {
        supplierView = (RelativeLayout) findView(R.id.rlayout_supplier_view);
        supplierNameView = (TextView) findView(R.id.txt_supplier_name);
        goodsList = (RecyclerView) findView(R.id.list_view);
        goodsList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        goodsList.setAdapter(presenter.getAdapter());
        dateView = (TextView) findView(R.id.purchase_date);
        remarkView = (EditText) findView(R.id.bill_remark);

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Calendar.add rolls the month and year over, so the default date is always the day after
        // today.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        Date tomorrow = calendar.getTime();
        String tomorrowStr = CalendarUtils.formatDate(tomorrow, "yyyy.MM.dd");
        dateView.setText(tomorrowStr);

        // When prices are hidden this shows the money symbol followed by "*".
        setText(R.id.goodsnumber, "合计： " + UserConfig.getMoneySymbol() + totalPrice());
    }

    /**
     * Sums price times quantity, skipping goods whose quantity is empty. For example, price 2.5
     * with quantity "4" and price 10 with an empty quantity gives 10.0. A quantity that is not a
     * number makes Double.valueOf throw.
     */
    private String totalPrice() {
        if (UserConfig.isShowPrice()) {
            double totalPrice = 0d;
            for (ChooseGoodsOutData good : goods) {
                if (TextUtils.isEmpty(good.getGoodsNum())) continue;
                totalPrice += good.getPrice() * (Double.valueOf(good.getGoodsNum()));
            }
            // String concatenation uses Double.toString, so the example above passes "10.0" to
            // formatNumber.
            return NumberUtils.formatNumber("" + totalPrice);
        } else return "*";
    }

    private void bindClickListeners() {
        setOnClickListener(R.id.btn_commit, this);
        supplierView.setOnClickListener(this);
        dateView.setOnClickListener(this);
    }

    private void showDateWindow() {
        // Built once; its dismiss listener copies the picker's selection into dateView each time
        // the picker closes, however it is closed.
        if (dateWindow == null) {
            dateWindow = new DateWindow(this);
            dateWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    String dateStr = CalendarUtils.formatDate(dateWindow.getSelectCalendar(), "yyyy.MM.dd");
                    dateView.setText(dateStr);
                }
            });
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        Date tomorrow = calendar.getTime();
        // The picker reopens on the date already shown, falling back to tomorrow.
        Date shown = CalendarUtils.parseDate(dateView.getText().toString(), "yyyy.MM.dd");
        dateWindow.setCalendar(shown != null ? shown : tomorrow);
        dateWindow.showAtLocation(this.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private void submitBill() {
        // The date is sent as the displayed "yyyy.MM.dd" text and the supplier may be null; any
        // checks are left to the presenter.
        presenter.submitBill(supplier, dateView.getText().toString(), remarkView.getText().toString());
    }

    @Override
    public void showSupplierList(List<ShopSupply> suppliers) {
        // Built only on the first call, so it shows the list passed then; later calls only update
        // the selection and reopen it.
        if (supplierWindow == null) {
            supplierWindow = new SingleSelectWindow<>(this, suppliers, new SingleSelectWindow.ContentWarpper<ShopSupply>() {
                @Override
                public String getName(ShopSupply supply) {
                    return supply.getSupplierName();
                }
            });
            supplierWindow.setOnSingleSelectListener(new SingleSelectWindow.OnSingleSelectListener<ShopSupply>() {
                @Override
                public void onSelected(ShopSupply supply) {
                    setSupplier(supply);
                }
            });
        }
        // Marks the current supplier, which may be null, as selected before the dropdown opens.
        supplierWindow.setSelected(supplier);
        supplierWindow.showAsDropDownFix(supplierView, Gravity.END);
    }

    @Override
    public void onBackPressed() {
        // Back always asks first; buttons are indexed in the order given, cancel then confirm.
        TipsDialog.newBuilder(this).setMessage("有未保存的信息，是否确定退出？").setButton(new TipsDialog.OnClickListener() {
            @Override
            public void onItem(TipsDialog dialog, int position) {
                dialog.dismiss();
                // 1 is the confirm button
                if (position == 1) finish();
            }
        }, "取消", "确定").create().show();
    }

    @Override
    public void onClick(View v) {
        // btn_left is the toolbar's left button, wired by showLeft(this).
        if (v.getId() == R.id.btn_left) {
            onBackPressed();
        } else if (v.getId() == R.id.btn_commit) {
            submitBill();
        } else if (v.getId() == R.id.purchase_date) {
            showDateWindow();
        } else if (v.getId() == R.id.rlayout_supplier_view) {
            // forceRequest is true here; the dropdown itself is opened by showSupplierList.
            presenter.requestSuppliers(true);
        }
    }

    @Override
    public String getPageID() {
        return "ProcurementPurchaseActivity";
    }

    @Override
    public String getPageName() {
        return "填写采购信息";
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(getContext(), msg);
    }
}
