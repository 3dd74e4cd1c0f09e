/*
 * Lets the user set a new password for the driver whose id is passed in the arguments. initViews
 * builds the views and registers a new presenter, and initData then asks that presenter for the
 * driver. showDriver fills in the name and phone rows and keeps the driver. Save checks the edit
 * right first, then validates the new password, then checks that the two entries match. Only then
 * does it send the password together with the loaded driver's phone number. A successful update
 * clears both fields and shows a toast.
 */
package com.pelvatix.supplychain.mendianbao.app.tms.drivermanage;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelvatix.supplychain.base.BaseLazyFragment;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.dialog.TipsDialog;
import com.pelvatix.supplychain.base.util.DialogUtils;
import com.pelvatix.supplychain.base.util.RightUtils;
import com.pelvatix.supplychain.base.widget.ClearEditText;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.tms.TmsDriverListRes;
import com.pelvatix.supplychain.mendianbao.widget.food.MDBFoodItemView;
import com.pelvatix.supplychain.util.ToastUtils;

public class DriverPasswordFragment extends BaseLazyFragment implements DriverPasswordContract.IDriverPasswordView,
        View.OnClickListener {
    private Context context;

    private MDBFoodItemView driverNameItem;
    private MDBFoodItemView phoneItem;
    private ClearEditText newPasswordEdit;
    private ClearEditText verifyPasswordEdit;
    /**
     * Read from the arguments; getLong gives 0 when the key is absent.
     */
    private long driverId;

    private DriverPasswordContract.IDriverPasswordPresenter presenter;
    /**
     * Stays null until showDriver runs. Save does nothing while it is null, for example when the
     * lookup returned no driver.
     */
    private TmsDriverListRes driver;

    public static DriverPasswordFragment newInstance(long driverId) {
        DriverPasswordFragment fragment = new DriverPasswordFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("driver_id", driverId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Not trimmed, so spaces count as password characters in both the length check and the match
     * check.
     */
    private String getText(ClearEditText view) {
        return view.getText().toString();
    }

    private void initView() {
        driverNameItem = (MDBFoodItemView) findView(R.id.rl_driverName);

        phoneItem = (MDBFoodItemView) findView(R.id.rl_phoneNum);

        newPasswordEdit = (ClearEditText) findView(R.id.cet_new_password);

        verifyPasswordEdit = (ClearEditText) findView(R.id.cet_verify_password);

        setOnClickListener(R.id.txt_save, this);
    }


    /**
     * Shows its own dialog and returns false on failure. For example, 5 characters fails the range
     * check, 6 or 16 passes, and 17 fails.
     */
    private boolean validateNewPassword() {
        UseCaseException useCaseException;
        if (TextUtils.isEmpty(getText(newPasswordEdit))) {
            useCaseException = new UseCaseException("提示", "请输入新密码");
        } else if (getText(newPasswordEdit).length() < 6 ||
                getText(newPasswordEdit).length() > 16) {
            useCaseException = new UseCaseException("提示", "密码长度必须在6位到16位之间");
        } else {
            return true;
        }
        showDialog(useCaseException);
        return false;
    }

    /**
     * Runs only after validateNewPassword has passed. The comparison is exact, so differences in
     * case or spacing count as a mismatch.
     */
    private boolean validatePasswordMatch() {
        UseCaseException useCaseException;
        if (TextUtils.isEmpty(getText(verifyPasswordEdit))) {
            useCaseException = new UseCaseException("提示", "请输入确认密码");
        } else if (!getText(newPasswordEdit).equals(getText(verifyPasswordEdit))) {
            useCaseException = new UseCaseException("提示", "两次输入密码不一致");
        } else {
            return true;
        }
        showDialog(useCaseException);
        return false;
    }

    @Override
    public void onPasswordUpdated() {
        // Clears both fields after success, so a second tap on save cannot resend the old entry
        // without retyping.
        newPasswordEdit.setText("");
        verifyPasswordEdit.setText("");
        ToastUtils.show(context, "修改成功");
    }

    @Override
    public void showDriver(TmsDriverListRes driver) {
        driverNameItem.setName(driver.getDriverName());
        phoneItem.setName(driver.getMobilePhone());
        this.driver = driver;
    }

    @Override
    protected void initData() {
        presenter.loadDriver(driverId);
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        context = getContext();
        driverId = getArguments().getLong("driver_id");
        rootView = View.inflate(context, R.layout.fragment_tms_driver_password, null);
        presenter = DriverPasswordPresenter.newInstance();
        presenter.register(this);
        initView();
        return rootView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_save:
                // The permission check comes before validation, so a user without the right only
                // ever sees the no-permission dialog.
                if (!RightUtils.checkRight("mendianbao.siji.update")) {
                    DialogUtils.showDialog(this.getActivity(), "无权限", "您没有门店宝编辑司机的权限",
                            "确定", new TipsDialog.OnClickListener() {
                                @Override
                                public void onItem(TipsDialog dialog, int position) {
                                    dialog.dismiss();
                                }
                            });
                    return;
                }

                if (!validateNewPassword()) {
                    return;
                }

                if (!validatePasswordMatch()) {
                    return;
                }
                // If the driver has not loaded, the tap is silently ignored. The request needs the
                // driver's stored phone number.
                if (driver != null) {
                    presenter.updatePassword(driverId, getText(newPasswordEdit), driver.getMobilePhone());
                }
                break;
        }
    }
}
