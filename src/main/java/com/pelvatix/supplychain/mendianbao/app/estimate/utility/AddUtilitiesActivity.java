package com.pelvatix.supplychain.mendianbao.app.estimate.utility;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;

/**
 * 添加水电气: the "/main/addUtilities" route. The plainest screen: its toolbar shows the title.
 */
@Route(path = "/main/addUtilities")
public class AddUtilitiesActivity extends BaseLoadActivity {

    @Override
    public String getPageName() {
        return "添加水电气";
    }

    @Override
    public String getPageID() {
        return "AddUtilitiesActivity";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain_info);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("添加水电气");
        toolbar.showLeft(v -> finish());
    }
}
