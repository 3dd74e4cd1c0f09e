/*
 * Builds the form for one separate inventory bill and hands every user action to the presenter,
 * which owns the bill and its goods. The goods picked in GoodsActivity and a bill to edit both
 * arrive as sticky EventBus events, which this screen consumes and forwards to the presenter. The
 * presenter then calls showBill, showDetails, showStalls or showMessage to redraw the form. A tap
 * on the save button submits the typed remark, and a successful submit opens
 * SeparateInventoryActivity and closes this screen.
 */
package com.pelvatix.supplychain.mendianbao.app.separateinventory.add;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.model.event.AddGoodsEvent;
import com.pelvatix.supplychain.base.model.user.UserOrg;
import com.pelvatix.supplychain.base.widget.ClearEditText;
import com.pelvatix.supplychain.base.widget.DateDialog;
import com.pelvatix.supplychain.base.widget.SingleSelectWindow;
import com.pelvatix.supplychain.base.widget.Toolbar;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.data.goods.GoodsActivity;
import com.pelvatix.supplychain.mendianbao.app.separateinventory.SeparateInventoryActivity;
import com.pelvatix.supplychain.mendianbao.bean.event.UpdateSeparateEvent;
import com.pelvatix.supplychain.mendianbao.model.InventoryDetail;
import com.pelvatix.supplychain.mendianbao.model.inv.InvBill;
import com.pelvatix.supplychain.util.CalendarUtils;

import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Adds or edits a separate inventory bill: house, date, the goods picked in GoodsActivity with
 * their counts, and a remark; SeparateAddPresenter creates or updates it.
 */
public class SeparateAddActivity extends BaseLoadActivity implements SeparateAddContract.ISeparateAddView {
    Toolbar mToolbar;
    TextView mTxtHouseName;
    TextView mTxtDateName;
    TextView mTxtInitAdd;
    RecyclerView mRListGoods;
    TextView mTxtGoodsnumber;
    ClearEditText mCltDesc;

    private SeparateAddContract.ISeparateAddPresenter presenter;
    private InvAddAdapter adapter;
    private SingleSelectWindow<UserOrg> stallWindow;
    private DateDialog dateDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_separate_add);
        ButterKnife.bind(this);
        mToolbar.setTitle("分仓盘点");
        mToolbar.showLeft(v -> finish());
        // The units-inventory setting picks which of the two InvAddAdapter kinds draws the rows;
        // ScanSepInvPresenter reads the same setting to set its bill's unit type.
        adapter = UserConfig.isUnitsInventory() ? new MulAddAdapter() : new SingAddAdapter();
        mRListGoods.setLayoutManager(new LinearLayoutManager(this));
        adapter.bindToRecyclerView(mRListGoods);
        presenter = SeparateAddPresenter.newInstance(this);
        presenter.start();
        // Registration comes after the presenter exists because EventBus delivers pending sticky
        // events while register runs, and both handlers call the presenter.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true)
    public void onEvent(UpdateSeparateEvent event) {
        // Removing the sticky event makes it a one-shot delivery, so a later registration does not
        // load the same bill again.
        EventBus.getDefault().removeStickyEvent(event);
        presenter.setBillAndDetails(event.getBill(), event.getDetails());
    }

    @Subscribe(sticky = true)
    public void onEvent(AddGoodsEvent event) {
        // The goods event is consumed the same way, so the picked goods are added only once.
        EventBus.getDefault().removeStickyEvent(event);
        presenter.addGoods(event.getGoodsList());
    }

    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.txt_house_name:
                presenter.loadStalls();
                break;
            case R.id.txt_date_name:
                showDateDialog();
                break;
            case R.id.txt_init_add:
                startActivity(new Intent(this, GoodsActivity.class));
                break;
            case R.id.btn_commit:
                // An empty bill is stopped here with a toast; otherwise the typed remark goes with
                // the submit.
                if (presenter.isEmpty()) {
                    showToast("请添加品项后保存");
                } else {
                    presenter.submit(mCltDesc.getText().toString());
                }
                break;
        }
    }

    private void showDateDialog() {
        // The dialog is built on first use and reused on later taps.
        if (dateDialog == null) {
            dateDialog = DateDialog.newBuilder(this)
                    .onDateSetListener((p, y, m, d) -> {
                        Calendar calendar = Calendar.getInstance();
                        // Calendar.set changes only the year, month and day, so the stored Date
                        // keeps the current time of day. The presenter gets that Date, and the
                        // label shows it as yyyy.MM.dd.
                        calendar.set(y, m, d);
                        presenter.setBillDate(calendar.getTime());
                        mTxtDateName.setText(CalendarUtils.dateToString(calendar.getTime(), "yyyy.MM.dd"));
                    }).create();
        }
        dateDialog.show();
    }

    @Override
    public void showBill(InvBill bill) {
        mTxtHouseName.setText(bill.getHouseName());
        // The bill keeps its date as yyyyMMdd; it is parsed and shown again as yyyy.MM.dd, the
        // same pattern the date picker writes.
        mTxtDateName.setText(CalendarUtils.formatDate(CalendarUtils.parseDate(bill.getBillDate(), "yyyyMMdd"), "yyyy.MM.dd"));
        mCltDesc.setText(bill.getBillRemark());
    }

    @Override
    public void showStalls(List<UserOrg> orgs) {
        // The window is created with the first list it receives; later calls ignore orgs and
        // reopen the same window.
        if (stallWindow == null) {
            stallWindow = new SingleSelectWindow<>(this, orgs, UserOrg::getOrgName);
            stallWindow.setOnSingleSelectListener(org -> {
                presenter.setHouse(org);
                mTxtHouseName.setText(org.getOrgName());
            });
        }
        stallWindow.showAsDropDownFix(mTxtHouseName, Gravity.END);
    }

    @Override
    public void onSubmitSuccess() {
        startActivity(new Intent(this, SeparateInventoryActivity.class));
        // Finishing after starting the list keeps Back from returning to the submitted form.
        finish();
    }

    @Override
    public void showDetails(List<InventoryDetail> goods) {
        adapter.setNewData(goods);
        mTxtGoodsnumber.setText(String.valueOf(goods.size()));
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
        // Besides the toast, every row is redrawn so the list shows any change made to the details
        // the adapter holds.
        adapter.notifyDataSetChanged();
    }
}
