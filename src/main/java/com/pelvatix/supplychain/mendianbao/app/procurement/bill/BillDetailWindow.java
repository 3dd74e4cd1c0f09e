/*
 * Full-screen popup that sums up a submitted purchase bill: its date, supplier, remark and total,
 * with the chosen goods listed by ProcurementSelectGoodsAdapter. Each button sets
 * returnToProcurement before calling dismiss. The overridden dismiss reads that flag, so every way
 * of closing the window, including a back press or an outside touch, either reopens
 * ProcurementActivity or leaves the navigation a button has already started.
 */
package com.pelvatix.supplychain.mendianbao.app.procurement.bill;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.base.model.PurchaseBill;
import com.pelvatix.supplychain.base.widget.BaseShadowPopupWindow;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.procurement.ProcurementActivity;
import com.pelvatix.supplychain.mendianbao.login.LoginActivity;
import com.pelvatix.supplychain.mendianbao.model.procurement.ChooseGoodsOutData;
import com.pelvatix.supplychain.mendianbao.shop.HomeActivity;
import com.pelvatix.supplychain.util.CalendarUtils;

import java.util.List;

public class BillDetailWindow extends BaseShadowPopupWindow implements View.OnClickListener {

    private View              contentView;
    private RecyclerView      recyclerView;
    private Activity          mActivity;
    private List<ChooseGoodsOutData> goods;
    private PurchaseBill      bill;
    private String            totalPrice;
    /**
     * Starts true, so closing by back or by an outside touch also opens ProcurementActivity; only
     * btn_check and home_back clear it.
     */
    private boolean           returnToProcurement;

    public BillDetailWindow(Activity mActivity, PurchaseBill bill, String totalPrice, List<ChooseGoodsOutData> goods) {
        super(mActivity);
        this.returnToProcurement = true;
        this.mActivity = mActivity;
        this.bill = bill;
        this.totalPrice = totalPrice;
        this.goods = goods;

        contentView = View.inflate(mActivity, R.layout.window_bill_detail, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.BaseRightAnimation);
        setFocusable(true);
        setOutsideTouchable(true);
        // A background drawable is set so that outside touches and back can dismiss the popup;
        // zero alpha keeps it invisible.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        initView();
        initViewListener();
    }

    private void initView() {
        recyclerView = (RecyclerView) contentView.findViewById(R.id.list_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        ProcurementSelectGoodsAdapter adapter = new ProcurementSelectGoodsAdapter(mActivity, goods);
        recyclerView.setAdapter(adapter);

        TextView dateView = (TextView) contentView.findViewById(R.id.purchase_date);
        // The bill date arrives as an eight-digit year-month-day string and is shown with dots.
        String date = CalendarUtils.formatDate(CalendarUtils.parseDate(bill.getBillDate(), "yyyyMMdd"), "yyyy.MM.dd");
        dateView.setText(date);
        TextView supplierView = (TextView) contentView.findViewById(R.id.txt_supplier_name);
        supplierView.setText(bill.getSupplierName());
        TextView remarkView = (TextView) contentView.findViewById(R.id.txt_remark);
        remarkView.setText(bill.getBillRemark());
        TextView priceView = (TextView) contentView.findViewById(R.id.bill_price);
        // totalPrice is shown as the caller formatted it; ProcurementPurchaseActivity passes "*"
        // when prices are hidden.
        priceView.setText("合计： " + totalPrice);
    }

    private void initViewListener() {
        contentView.findViewById(R.id.window_foot_view).setOnClickListener(this);
        contentView.findViewById(R.id.btn_continue).setOnClickListener(this);
        contentView.findViewById(R.id.btn_check).setOnClickListener(this);
        contentView.findViewById(R.id.home_back).setOnClickListener(this);
    }

    @Override
    public void dismiss() {
        // Checked on every dismissal path, so ProcurementActivity is started before the popup
        // closes unless a button cleared the flag.
        if (returnToProcurement) {
            mActivity.startActivity(new Intent(mActivity, ProcurementActivity.class));
        }
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        // The footer area and the continue button leave the flag true, so dismiss goes back to
        // procurement.
        if (v.getId() == R.id.window_foot_view || v.getId() == R.id.btn_continue) {
            returnToProcurement = true;
        } else if (v.getId() == R.id.btn_check) {
            Intent intent = new Intent(mActivity, HomeActivity.class);
            intent.putExtra("jump", true);
            LoginActivity.openMainPageWithIntent(mActivity, intent);
            // Cleared after opening the main page, so dismiss does not start ProcurementActivity
            // on top of it.
            returnToProcurement = false;
        } else if (v.getId() == R.id.home_back) {
            LoginActivity.openMainPage(mActivity);
            returnToProcurement = false;
        } else {
            // Clicks on any other view return early and keep the window open.
            return;
        }
        dismiss();
    }
}
