/*
 * Reads only the "module_name" extra and shows it twice: as the toolbar title, with a generic
 * title when the extra is missing or empty, and inside the not-supported message.
 */
package com.pelvatix.supplychain.mendianbao;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.widget.ToolbarNew;

/**
 * The page of a module that names no page of its own (its URI is empty): its callers hand it the
 * module's name as "module_name", and it says that this version does not offer that module.
 */
public class UnknowActivity extends BaseLoadActivity {

    @Override
    public String getPageName() {
        return "未知功能";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain_info);
        String moduleName = getIntent().getStringExtra("module_name");
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle(TextUtils.isEmpty(moduleName) ? "未知功能" : moduleName);
        toolbar.showLeft(v -> finish());
        TextView txtInfo = findView(R.id.txt_info);
        // A null name becomes empty text here, so string concatenation never puts the word "null"
        // into the message.
        txtInfo.setText("当前版本暂不支持“" + (moduleName == null ? "" : moduleName) + "”功能，请升级到最新版本后使用");
    }
}
