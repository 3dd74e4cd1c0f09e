/*
 * One-screen guide whose single button ends it. navigateNext stores the init flag, then opens
 * login or home depending on whether an access token is stored, and finishes the guide.
 */
package com.pelvatix.supplychain.mendianbao;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.GlobalPreference;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.mendianbao.router.RouteUtils;

/**
 * First-launch guide. Leaving it sets the init flag that SplashActivity checks, so the guide shows
 * once; then the next screen is chosen as the splash does.
 */
public class GuideActivity extends BaseLoadActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        findView(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateNext();
            }
        });
    }

    private void navigateNext() {
        // The flag is set whichever screen follows, so a user sent to login also skips the guide
        // on the next launch.
        GlobalPreference.putParam("init_key", true);
        if (TextUtils.isEmpty(UserConfig.accessToken())) {
            // Login is opened by the route URI that RouteUtils gives for "LoginActivity", not by a
            // class reference.
            startActivity(new Intent().setData(RouteUtils.getUri("LoginActivity")));
        } else {
            startActivity(new Intent(this, HomeActivity.class));
        }
        // finish runs after the next screen starts, so the guide leaves the back stack and back
        // does not return to it.
        finish();
    }

    @Override
    public String getPageID() {
        return "GuideActivity";
    }

    @Override
    public String getPageName() {
        return "引导页";
    }
}
