/*
 * Reads account and password from the form, rejects a blank account (after trimming) or an empty
 * password with a toast, then chains login and initUser on the user service found by path in
 * onCreate. A loading view shows from subscription until the chain ends either way. Success posts
 * a sticky RefreshUser, opens HomeActivity and closes this screen; failure shows the error dialog.
 * The static openMainPage helpers take any activity, not only this one.
 */
package com.pelvatix.supplychain.mendianbao.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.greendao.UserBean;
import com.pelvatix.supplychain.base.provider.IUserService;
import com.pelvatix.supplychain.mendianbao.HomeActivity;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.bean.event.refresh.RefreshUser;

import org.greenrobot.eventbus.EventBus;

/**
 * Sign-in with account and password through the user service ("/auth/user"), which keeps the
 * token that UserConfig.accessToken() reads; then the user is loaded and the home screen opens.
 */
@Route(path = "/main/login")
public class LoginActivity extends BaseLoadActivity {
    /**
     * No account group is chosen for a password login.
     */
    private static final String ACCOUNT_TYPE = "";

    /**
     * Set in onCreate before the login button gets its listener, so login always finds it
     * assigned; the cast throws if the path resolves to another type.
     */
    private IUserService userService;
    private EditText accountEdit;
    private EditText passwordEdit;

    /**
     * Opens the home screen over the screens already open.
     */
    public static void openMainPage(Activity activity) {
        openMainPageWithIntent(activity, new Intent(activity, HomeActivity.class));
    }

    /**
     * Opens the main page the intent names, bringing an open instance to the front with the
     * intent's extras.
     */
    public static void openMainPageWithIntent(Activity activity, Intent intent) {
        // Without these flags each call would stack a further home screen; with them the screens
        // above an existing one are closed.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        userService = (IUserService) ARouter.getInstance().build("/auth/user").navigation();
        accountEdit = findView(R.id.edt_account);
        passwordEdit = findView(R.id.edt_password);
        findView(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    private void login() {
        // Only the account is trimmed; the password is sent exactly as typed, so leading or
        // trailing spaces are part of it.
        String account = accountEdit.getText().toString().trim();
        String password = passwordEdit.getText().toString();
        if (TextUtils.isEmpty(account)) {
            showToast("请输入账号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showToast("请输入密码");
            return;
        }
        // The user is loaded only after login emits, and flatMap passes nothing from the token on
        // to initUser; doFinally hides the loading view on success, error or disposal alike.
        userService.login(account, password, ACCOUNT_TYPE)
                .flatMap(token -> userService.initUser())
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> showLoading())
                .doFinally(this::hideLoading)
                .subscribe(new DefaultObserver<UserBean>() {
                    @Override
                    protected void onSuccess(UserBean user) {
                        // The home screen fills its user-dependent parts from this sticky event.
                        EventBus.getDefault().postSticky(new RefreshUser());
                        openMainPage(LoginActivity.this);
                        // Finishing after the home screen starts removes login from the back
                        // stack, so going back from home does not return here.
                        finish();
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        // A failed login and a failed user load both end here, and the fields keep
                        // their text for another try.
                        showDialog(e);
                    }
                });
    }

    @Override
    public String getPageID() {
        return "LoginActivity";
    }

    @Override
    public String getPageName() {
        return "登录";
    }
}
