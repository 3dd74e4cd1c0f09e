/*
 * The new-purchase screen acts as a passive view. onCreate binds with ButterKnife, attaches a
 * PurchaseAddAdapter to the goods list, wires the remark watcher, and registers a
 * PurchaseAddPresenter. onResume calls start, so the presenter runs again every time the screen
 * comes back. The presenter calls the IPurchaseAddView methods below, and some of them feed a
 * choice straight back to it, such as the first category or a lone supplier.
 */
package com.pelvatix.supplychain.mendianbao.app.purchase.add;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.model.PurchaseBill;
import com.pelvatix.supplychain.base.model.bill.PurchaseCategoryType;
import com.pelvatix.supplychain.base.model.bill.PurchaseDetail;
import com.pelvatix.supplychain.base.model.bill.PurchaseGift;
import com.pelvatix.supplychain.base.model.dict.DeliveryType;
import com.pelvatix.supplychain.base.model.supply.ShopSupply;
import com.pelvatix.supplychain.base.widget.Toolbar;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.bean.address.AddressBean;
import com.pelvatix.supplychain.mendianbao.model.HasDetailsResp;
import com.pelvatix.supplychain.mendianbao.model.purchase.PurchasePromoInfo;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * 新增采购单: shows the bill the presenter builds and hands taps and edits to it.
 */
public class PurchaseAddActivity extends BaseLoadActivity implements PurchaseAddContract.IPurchaseAddView {
    public static final String TAG = "PurchaseAddActivity";

    Toolbar mToolbar;
    TextView mTxtPurchaseMessageTitle;
    TextView mTxtBillDate;
    TextView mTxtBillExecuteDateName;
    TextView mTxtBillExecuteDate;
    TextView mTxtSupply;
    TextView mTxtCategoryType;
    EditText mEdtBillRemark;
    ConstraintLayout mCLayoutTitle;
    TextView mTxtPromotionMessageTitle;
    TextView mTxtDiscountAmount;
    TextView mTxtGoodsDiscount;
    TextView mTxtOrderDiscountName;
    TextView mTxtOrderDiscount;
    TextView mTxtGiftInfoName;
    TextView mTxtGiftInfo;
    ConstraintLayout mCLayoutPromotion;
    TextView mTxtOrderPromotionRule;
    TextView mTxtOrderPromotionDetail;
    LinearLayout mLLayoutOrderPromotion;
    TextView mTxtReadTemplate;
    TextView mTxtAddGoods;
    TextView mTxtScan;
    LinearLayout mLLayoutInit;
    TextView mTxtGoodsCount;
    TextView mTxtGoodsAmountName;
    TextView mTxtGoodsAmount;
    RecyclerView mRecPurchase;
    RecyclerView mRecSearch;
    View mLine4;
    View mViewOrderPromotionBottom;
    View mViewRecyclerHeader;
    Group mGroupDeliveryType;
    TextView mTxtDeliveryType;
    TextView mAddress;
    Group mGroupTemplateName;
    TextView mTxtTemplateName;

    /**
     * Created and registered in onCreate, before the first onResume calls start on it.
     */
    PurchaseAddContract.IPurchaseAddPresenter presenter;
    private PurchaseAddAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_add);
        ButterKnife.bind(this);
        // The adapter starts empty. The showDetails family of methods replaces its whole list
        // later.
        adapter = new PurchaseAddAdapter(new ArrayList<>());
        mRecPurchase.setLayoutManager(new LinearLayoutManager(this));
        mRecPurchase.setAdapter(adapter);
        mEdtBillRemark.addTextChangedListener(new PurchaseAddTextWatcher(this));
        presenter = new PurchaseAddPresenter();
        presenter.register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including a return from another screen, not just on the first
        // start.
        presenter.start();
    }

    void onSearchTextChanged(Editable s) {
        // Sends the current remark text to the presenter on every edit.
        presenter.setRemark(s.toString());
    }

    void onViewClicked(View view) {
        // Only the commit button is handled here, and it always submits with false. Any other view
        // passed in is ignored.
        if (view.getId() == R.id.btn_commit) {
            presenter.submit(false);
        }
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void showCategories(List<PurchaseCategoryType> categoryTypes) {
        // The first category is chosen automatically. A null or empty list leaves the category
        // unset.
        if (categoryTypes != null && !categoryTypes.isEmpty()) {
            presenter.setCategoryType(categoryTypes.get(0));
        }
    }

    @Override
    public void showDetails(List<PurchaseDetail> details) {
        adapter.setNewData(details);
        // The count is the list size, or 0 when the list is null.
        mTxtGoodsCount.setText(String.valueOf(details == null ? 0 : details.size()));
    }

    @Override
    public void showPromotion(int goodsCount, PurchasePromoInfo info, List<PurchaseGift> gifts, boolean showPromotion) {
        mCLayoutPromotion.setVisibility(showPromotion ? View.VISIBLE : View.GONE);
        // The count here comes from the presenter, not from the adapter's list. The info and gifts
        // arguments are not shown by this method.
        mTxtGoodsCount.setText(String.valueOf(goodsCount));
    }

    @Override
    public void showErrorTable(String title, String[] headers, List<String[]> data) {
        // Flattens the table into toast text: the title, then one line per row with its cells
        // joined by spaces. Headers are not printed. For example, row {"A","2"} adds the line "A
        // 2".
        StringBuilder builder = new StringBuilder(title);
        for (String[] row : data) {
            builder.append('\n').append(String.join(" ", row));
        }
        showToast(builder.toString());
    }

    @Override
    public void showAddress(AddressBean bean) {
        // Area and detail are joined with no separator. A null bean clears the text.
        mAddress.setText(bean == null ? "" : bean.getArea() + bean.getAddressDetail());
    }

    @Override
    public void showRemark(String remark) {
        // Setting the text fires the remark watcher, so the presenter receives the same remark
        // back.
        mEdtBillRemark.setText(remark);
    }

    @Override
    public void showDeliveryTypes(List<DeliveryType> deliveryTypes) {
        // The delivery-type row is shown only when at least one type exists.
        mGroupDeliveryType.setVisibility(deliveryTypes == null || deliveryTypes.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showWarnedDetails(List<PurchaseDetail> warnedDetails) {
        // Replaces the whole list with only the warned details.
        adapter.setNewData(warnedDetails);
    }

    @Override
    public void showDetailResults(List<HasDetailsResp> data) {
        // Detail results only trigger the category load. The data itself is not read.
        presenter.loadCategoryTypes();
    }

    @Override
    public void showSupplies(List<ShopSupply> supplies) {
        // A supplier is applied only when exactly one is offered. With none or several, nothing is
        // chosen here.
        if (supplies != null && supplies.size() == 1) {
            presenter.setSupply(supplies.get(0));
        }
    }

    @Override
    public void showDialog(List<PurchaseDetail> pruneGoods, String msg) {
        // Only the message reaches the user. pruneGoods is not listed.
        showToast(msg);
    }

    @Override
    public void showPurchase(PurchaseBill bill) {
        // The bill must not be null. Its supplier name and remark overwrite what is on screen, and
        // setting the remark also fires the remark watcher.
        mTxtSupply.setText(bill.getSupplierName());
        mEdtBillRemark.setText(bill.getBillRemark());
    }

    @Override
    public void showChangedDetails(List<PurchaseDetail> newDetailList) {
        adapter.setNewData(newDetailList);
    }
}
