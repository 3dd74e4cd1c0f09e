/*
 * Shows a full-screen launch page, then after 1000 ms routes the user once and finishes, so back
 * never returns here. navigateNext opens GuideActivity when the "init_key" preference is unset or
 * false, the LoginActivity route when no access token is stored, and HomeActivity otherwise. Back
 * presses are ignored during the delay.
 */
package com.pelvatix.supplychain.mendianbao;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.GlobalPreference;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.mendianbao.router.RouteUtils;

public class SplashActivity extends BaseLoadActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideSystemUi();
        // Navigation runs once, 1000 ms after creation, on this thread's Handler.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                navigateNext();
            }
        }, 1000);
    }

    private void navigateNext() {
        // A missing "init_key" defaults to false, so a fresh install always goes to the guide
        // first.
        if (!(Boolean) GlobalPreference.getParam("init_key", false)) {
            startActivity(new Intent(this, GuideActivity.class));
        } else {
            String token = UserConfig.accessToken();
            if (TextUtils.isEmpty(token)) {
                startActivity(new Intent().setData(RouteUtils.getUri("LoginActivity")));
            } else {
                startActivity(new Intent(this, HomeActivity.class));
            }
        }
        // finish() after every branch removes the splash from the back stack.
        finish();
    }

    @Override
    public void onBackPressed() {
    }

    private void hideSystemUi() {
        if (Build.VERSION.SDK_INT < 19) {
            getWindow().getDecorView().setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= 19) {
            // From API 19 the navigation and status bars are hidden in sticky immersive mode, so a
            // swipe shows them only briefly.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    @Override
    public String getPageID() {
        return "SplashActivity";
    }

    @Override
    public String getPageName() {
        return "启动页";
    }
}
