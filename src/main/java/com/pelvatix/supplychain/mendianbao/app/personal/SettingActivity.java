/*
 * Builds the settings screen: a toolbar whose back button closes it, the app's version name, a
 * privacy entry that opens WebActivity with a title and the privacy_url, and a sign-out button
 * that calls MDBApp.logout and then closes the screen.
 */
package com.pelvatix.supplychain.mendianbao.app.personal;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.MDBApp;
import com.pelvatix.supplychain.mendianbao.R;

/**
 * 设置: the account's name, the app's version, the privacy policy page and signing out.
 */
public class SettingActivity extends BaseLoadActivity {

    @Override
    public String getPageName() {
        return "设置";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("设置");
        toolbar.showLeft(v -> finish());
        try {
            // The version name comes from this app's own package info; flags 0 ask for nothing
            // extra.
            setText(R.id.txt_version, getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // If the app's own package is not found, the version shows blank instead of failing.
            setText(R.id.txt_version, "");
        }
        setOnClickListener(R.id.txt_privacy, v -> startActivity(new Intent(this, WebActivity.class)
                .putExtra("title", "隐私政策")
                .putExtra("url", getString(R.string.privacy_url))));
        // Sign-out first, then finish, so the screen closes only after MDBApp.logout has returned.
        setOnClickListener(R.id.btn_logout, v -> {
            MDBApp.logout();
            finish();
        });
    }
}
