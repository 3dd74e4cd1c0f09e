/*
 * Collects the header of a scan transfer-out: source house, receiving house, date and remark, then
 * passes them as extras to ScanTransferOutActivity. The source house defaults to the logged-in
 * shop and can be changed through the presenter's house list only when a stall exists. The
 * receiving house comes either from the presenter's list window or from a sticky HouseUseEvent
 * received while this screen is registered on the EventBus between onStart and onStop. Each
 * selection path refuses a receiving house whose org ID equals the source's, and the list windows
 * also require the opening-balance flag "1".
 */
package com.pelvatix.supplychain.mendianbao.app.scancode.scantransfer;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.greendao.ShopBean;
import com.pelvatix.supplychain.base.model.user.UserOrg;
import com.pelvatix.supplychain.base.util.PageName;
import com.pelvatix.supplychain.base.widget.DateWindow;
import com.pelvatix.supplychain.base.widget.SingleSelectWindow;
import com.pelvatix.supplychain.base.widget.Toolbar;
import com.pelvatix.supplychain.mendianbao.MDBApp;
import com.pelvatix.supplychain.mendianbao.MDBApplication;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.bean.event.refresh.HouseUseEvent;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.ToastUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@PageName("扫码填写调拨出库信息")
public class EditTransferOutActivity extends BaseLoadActivity
        implements EditTransferOutContract.IEditTransferOutView, View.OnClickListener {

    private TextView tvHouseName;
    private TextView tvHouseUseName;

    private TextView etRemark;
    private TextView tvDate;

    /**
     * Both selection windows are built lazily on first show and then reused.
     */
    private SingleSelectWindow<UserOrg> houseWindow;
    private SingleSelectWindow<UserOrg> houseUseWindow;
    private DateWindow dateWindow;

    private EditTransferOutContract.IEditTransferOutPresenter mPresenter;
    /**
     * Stays null when no shop is configured, which later blocks the jump to scanning.
     */
    private UserOrg house;
    private UserOrg houseUse;
    private Date date;

    /**
     * Gates the source-house row in onClick; set once in initData from UserConfig.
     */
    private boolean hasStall = false;
    private boolean stallOpen = false;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before initView looks up its views, and the presenter registered
        // before initData asks it to load houses.
        setContentView(R.layout.activity_edit_transfer_out);
        MDBApp.addActivity(this);
        mPresenter = EditTransferOutPresenter.create();
        mPresenter.register(this);
        initView();
        initData();
    }

    private void initData() {
        mPresenter.loadHouseData();
        if (UserConfig.isExistStall()) {
            hasStall = true;
        }
        if (UserConfig.isOpenStalls()) {
            stallOpen = true;
        }
        // The date defaults to now and is shown in the "yyyy.MM.dd" pattern used by the picker's
        // dismiss handler too.
        date = Calendar.getInstance().getTime();
        String currentDate = CalendarUtils.format(date, "yyyy.MM.dd");
        tvDate.setText(currentDate);
    }

    private void initView() {
        Toolbar toolbar = (Toolbar) findView(R.id.toolbar);
        toolbar.setTitle("填写调拨出库信息");
        toolbar.showLeft(this);
        tvHouseName = (TextView) findView(R.id.txt_house_name);
        tvHouseUseName = (TextView) findView(R.id.txt_house_use_name);
        tvDate = (TextView) findView(R.id.txt_date_name);
        etRemark = (TextView) findView(R.id.cet_remark);

        setOnClickListener(R.id.rLayout_inhome, this);
        setOnClickListener(R.id.rLayout_house_use, this);
        setOnClickListener(R.id.rLayout_date, this);
        setOnClickListener(R.id.txt_select, this);
        ShopBean shopBean = UserConfig.getShop();
        // Without a shop, the user is sent to log in again and the method returns before setting
        // house.
        if (shopBean == null) {
            ToastUtils.showToast(MDBApplication.getAppContext(), "登录过期，请重新登录");
            MDBApp.relogin();
            return;
        }
        house = UserOrg.createByShop(shopBean);
        tvHouseName.setText(house.getOrgName());
    }

    private void showDatePicker() {
        // The window is reused, but its calendar is reset to the current date each time it opens.
        if (dateWindow == null) {
            dateWindow = new DateWindow(this);
        }
        dateWindow.setCalendar(date);
        dateWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        dateWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Any dismissal reads the window's selection back, so closing it without a change
                // rewrites the same date.
                date = dateWindow.getSelectCalendar();
                String currentDate = CalendarUtils.format(date, "yyyy.MM.dd");
                tvDate.setText(currentDate);
            }
        });
    }

    private void goToScanTransferOut() {
        // Checks run in order house, receiving house, date, and the first missing one produces the
        // toast.
        if (house == null) {
            showToast("请选择仓库");
            return;
        }
        if (houseUse == null) {
            showToast("请选择领用仓库");
            return;
        }
        if (date == null) {
            showToast("请选择日期");
            return;
        }
        Intent intent = new Intent(this, ScanTransferOutActivity.class);
        intent.putExtra("house", house);
        intent.putExtra("house_use", houseUse);
        intent.putExtra("date", date);
        intent.putExtra("remark", etRemark.getText().toString().trim());
        // True when the house has no demand org ID or it differs from the user's org ID; for
        // example, an empty or null ID short-circuits to true without parsing, and an ID equal to
        // the user's org gives false.
        intent.putExtra("shopCustom", TextUtils.isEmpty(house.getDemandOrgID())
                                      || UserConfig.getOrgID() != Long.valueOf(house.getDemandOrgID()).longValue());
        startActivity(intent);
    }

    @Override
    public void showHouseList(List<UserOrg> list) {
        // Built only on the first call, so the window keeps the list it was first given.
        if (houseWindow == null) {
            houseWindow = new SingleSelectWindow<>(this, list, new SingleSelectWindow.ContentWarpper<UserOrg>() {
                @Override
                public String getName(UserOrg bean) {
                    return bean.getOrgName();
                }
            });
            houseWindow.setOnSingleSelectListener(new SingleSelectWindow.OnSingleSelectListener<UserOrg>() {
                @Override
                public void onSelected(UserOrg bean) {
                    // Compared through longValue because == on two Long objects would compare
                    // references, not values.
                    if (houseUse != null && houseUse.getOrgID()
                            .longValue() == bean.getOrgID()
                            .longValue()) {
                        showToast("领用仓库和仓库不能相同");
                        return;
                    }
                    // Houses without a confirmed opening balance are refused with a toast, and the
                    // previous house stays selected.
                    if (TextUtils.equals(bean.getIsOpeningBalance(), "1")) {
                        house = bean;
                        tvHouseName.setText(bean.getOrgName());
                    }else {
                        showToast("该部门没有确认过期初");
                    }
                }
            });
        }
        // Marks the current house before showing, so the list reflects the last accepted choice.
        houseWindow.setSelected(house);
        houseWindow.showAsDropDownFix(tvHouseName, Gravity.END);
    }

    @Override
    public void showHouseUseList(List<UserOrg> list) {
        if (houseUseWindow == null) {
            houseUseWindow = new SingleSelectWindow<>(this, list, new SingleSelectWindow.ContentWarpper<UserOrg>() {
                @Override
                public String getName(UserOrg bean) {
                    return bean.getOrgName();
                }
            });
            houseUseWindow.setOnSingleSelectListener(new SingleSelectWindow.OnSingleSelectListener<UserOrg>() {
                @Override
                public void onSelected(UserOrg bean) {
                    if (house != null && house.getOrgID()
                            .longValue() == bean.getOrgID()
                            .longValue()) {
                        showToast("领用仓库和仓库不能相同");
                        return;
                    }
                    if (TextUtils.equals(bean.getIsOpeningBalance(), "1")) {
                        houseUse = bean;
                        // Clears the placeholder so it does not appear alongside the chosen name.
                        tvHouseUseName.setHint("");
                        tvHouseUseName.setText(bean.getOrgName());
                    }else {
                        showToast("该部门没有确认过期初");
                    }
                }
            });
        }
        houseUseWindow.setSelected(houseUse);
        houseUseWindow.showAsDropDownFix(tvHouseUseName, Gravity.END);
    }

    @Override
    public void onClick(View v) {
        if (R.id.btn_left == v.getId()) {
            finish();
        } else if (R.id.rLayout_inhome == v.getId()) {
            // Without a stall, the source house stays the shop and tapping this row does nothing.
            if (hasStall) {
                mPresenter.selectInHouse();
            }
        } else if (R.id.txt_select == v.getId()) {
            goToScanTransferOut();
        } else if (R.id.rLayout_house_use == v.getId()) {
            // The receiving house picked on that screen comes back through onEvent.
            startActivity(new Intent(this, HouseUseActivity.class));
        } else if (R.id.rLayout_date == v.getId()) {
            showDatePicker();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering here delivers any sticky HouseUseEvent posted while this screen was stopped
        // as soon as it restarts.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Subscribe(sticky = true)
    public void onEvent(HouseUseEvent houseUseEvent) {
        // Removed first, even when the choice is then refused, so the same event is not
        // redelivered on the next onStart.
        EventBus.getDefault().removeStickyEvent(houseUseEvent);
        if (houseUseEvent.getmUserOrg() != null) {
            // Unlike the list windows, this path does not check the opening-balance flag.
            if (house != null && house.getOrgID()
                    .longValue() == houseUseEvent.getmUserOrg()
                    .getOrgID()
                    .longValue()) {
                showToast("领用仓库和仓库不能相同");
                return;
            }
            houseUse = houseUseEvent.getmUserOrg();
            tvHouseUseName.setHint("");
            tvHouseUseName.setText(houseUse.getOrgName());
        }
    }
}
