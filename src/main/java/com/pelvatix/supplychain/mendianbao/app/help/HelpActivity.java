/*
 * Opens the help site in the shared web screen. The help_url resource is put into the intent as
 * "url" before super.onCreate, so the extra is in place when the base screen starts.
 */
package com.pelvatix.supplychain.mendianbao.app.help;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.personal.WebActivity;

/**
 * 帮助: the help entry of the personal page, the help site (help_url) in a web page.
 */
public class HelpActivity extends WebActivity {

    @Override
    public String getPageName() {
        return "帮助";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        getIntent().putExtra("url", getString(R.string.help_url));
        super.onCreate(savedInstanceState);
    }
}
