package com.pelvatix.supplychain.mendianbao.app.data.category;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;

/**
 * 选择分类: opened from the add-inventory screen. The plainest screen: its toolbar shows the title.
 */
public class CategorySelectActivity extends BaseLoadActivity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, CategorySelectActivity.class));
    }

    @Override
    public String getPageName() {
        return "选择分类";
    }

    @Override
    public String getPageID() {
        return "CategorySelectActivity";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain_info);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("选择分类");
        toolbar.showLeft(v -> finish());
    }
}
