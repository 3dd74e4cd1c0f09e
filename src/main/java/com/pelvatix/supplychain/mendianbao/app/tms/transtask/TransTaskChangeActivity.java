/*
 * Hands a delivery task to another driver and plate. start passes the task as Gson JSON, and
 * onCreate shows its number, line, current driver and plate. Tapping the driver row fetches the
 * centre's status-1 drivers into a pick dialog. commit sends the task, the chosen driver and the
 * typed plate to the TMS host, then posts RefreshTransTaskListEvent and finishes.
 */
package com.pelvatix.supplychain.mendianbao.app.tms.transtask;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.HttpConfig;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.http.RetrofitServiceFactory;
import com.pelvatix.supplychain.base.model.HttpResult;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.bean.event.refresh.RefreshTransTaskListEvent;
import com.pelvatix.supplychain.mendianbao.http.APIService;
import com.pelvatix.supplychain.mendianbao.http.ScmCallback;
import com.pelvatix.supplychain.mendianbao.model.tms.ConfirmChangeDriverReq;
import com.pelvatix.supplychain.mendianbao.model.tms.DeliveryOrderListRes;
import com.pelvatix.supplychain.mendianbao.model.tms.DriverListReq;
import com.pelvatix.supplychain.mendianbao.model.tms.TmsDriverListRes;
import com.pelvatix.supplychain.mendianbao.source.HomeRepository;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 更换司机: another of the distribution centre's active drivers, and the car's plate, given to a
 * delivery task; the task lists reload afterwards.
 */
public class TransTaskChangeActivity extends BaseLoadActivity {

    /**
     * The task is parsed from the intent in onCreate, and commit reads its id and delivery number
     * from it again.
     */
    private DeliveryOrderListRes item;
    /**
     * This stays null until a driver is picked from the dialog, and commit will not send anything
     * while it is null.
     */
    private TmsDriverListRes driver;
    private EditText plateEdit;

    /**
     * JSON keeps DeliveryOrderListRes free of Parcelable support. onCreate needs this extra,
     * because a missing one makes fromJson return null and the next line throw.
     */
    public static void start(Context context, DeliveryOrderListRes item) {
        Intent intent = new Intent(context, TransTaskChangeActivity.class);
        intent.putExtra("item", new Gson().toJson(item));
        context.startActivity(intent);
    }

    @Override
    public String getPageName() {
        return "更换司机";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tms_trans_task_change);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("更换司机");
        toolbar.showLeft(v -> finish());
        item = new Gson().fromJson(getIntent().getStringExtra("item"), DeliveryOrderListRes.class);
        setText(R.id.txt_deliveryNo, item.getDeliveryNo());
        setText(R.id.txt_lineName, item.getLineName());
        setText(R.id.txt_oldDriver, item.getDriverName());
        plateEdit = findView(R.id.edt_plateNumber);
        // The current plate is filled in, so keeping the same car needs no typing.
        plateEdit.setText(item.getPlateNumber());
        setOnClickListener(R.id.rl_driver, v -> loadDrivers());
        setOnClickListener(R.id.btn_commit, v -> commit());
    }

    /**
     * Every tap of the driver row sends a fresh request. Status 1 is the same value
     * DriverManageActivity uses for its 启用 tab.
     */
    private void loadDrivers() {
        DriverListReq req = new DriverListReq();
        req.setGroupID(UserConfig.getGroupID());
        req.setDistributionCondition(UserConfig.getOrgID());
        req.setPageNumber(1);
        // The request sets page 1 with a size of -1, and no further pages are ever asked for.
        req.setPageSize(-1);
        req.setStatus(1);
        // Drivers are sorted by create_time, newest first.
        req.setSortName("create_time");
        req.setSortOrder("desc");
        showLoading();
        HomeRepository.getInstance().queryDriverList(req, new Callback<List<TmsDriverListRes>>() {
            @Override
            public void onLoaded(List<TmsDriverListRes> drivers) {
                if (!isActive()) return;
                hideLoading();
                showDrivers(CommonUitls.nullToEmpty(drivers));
            }

            @Override
            public void onError(UseCaseException e) {
                if (!isActive()) return;
                hideLoading();
                showDialog(e);
            }
        });
    }

    private void showDrivers(List<TmsDriverListRes> drivers) {
        String[] names = new String[drivers.size()];
        // Each entry is the name, a space and the phone number, so drivers with the same name can
        // be told apart.
        for (int i = 0; i < names.length; i++) names[i] = drivers.get(i).getDriverName() + " " + drivers.get(i).getMobilePhone();
        // Unlike the editor's pick, an empty result still opens a dialog here, with no items in
        // it.
        new AlertDialog.Builder(this)
                .setItems(names, (dialog, which) -> {
                    driver = drivers.get(which);
                    setText(R.id.txt_newDriver, driver.getDriverName());
                })
                .show();
    }

    private void commit() {
        // The driver is checked before the plate, so only the first missing input is reported.
        if (driver == null) {
            showToast("请选择司机");
            return;
        }
        String plate = plateEdit.getText().toString().trim();
        // The plate is trimmed first, so one typed as only spaces counts as empty.
        if (TextUtils.isEmpty(plate)) {
            showToast("请输入车牌号");
            return;
        }
        ConfirmChangeDriverReq req = new ConfirmChangeDriverReq();
        req.setId(item.getId());
        req.setDeliveryNo(item.getDeliveryNo());
        req.setGroupID(UserConfig.getGroupID());
        req.setDistributionId(UserConfig.getOrgID());
        // Driver id, name and phone all come from the picked record. Only the plate comes from the
        // text box.
        req.setDriverId(driver.getId());
        req.setDriverName(driver.getDriverName());
        req.setMobilePhone(driver.getMobilePhone());
        req.setPlateNumber(plate);
        showLoading();
        RetrofitServiceFactory.create(APIService.class, HttpConfig.getTmsHost())
                .confirmChangeDriver(req, UserConfig.accessToken())
                .enqueue(new ScmCallback<Object>() {
                    @Override
                    public void onSuccess(HttpResult<Object> result) {
                        if (!isActive()) return;
                        hideLoading();
                        showToast("更换成功");
                        // The event is posted before finish, so any subscriber to
                        // RefreshTransTaskListEvent can reload its tasks.
                        EventBus.getDefault().post(new RefreshTransTaskListEvent());
                        finish();
                    }

                    @Override
                    public void onError(UseCaseException e) {
                        // On failure the screen stays open with the driver and plate still set, so
                        // the user can commit again.
                        if (!isActive()) return;
                        hideLoading();
                        showDialog(e);
                    }
                });
    }
}
