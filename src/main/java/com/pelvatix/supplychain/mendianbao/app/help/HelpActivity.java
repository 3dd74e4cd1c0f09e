package com.pelvatix.supplychain.mendianbao.app.help;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;

/**
 * 帮助: the help entry of the personal page. The plainest screen: its toolbar shows the title.
 */
public class HelpActivity extends BaseLoadActivity {

    @Override
    public String getPageName() {
        return "帮助";
    }

    @Override
    public String getPageID() {
        return "HelpActivity";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain_info);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("帮助");
        toolbar.showLeft(v -> finish());
    }
}
