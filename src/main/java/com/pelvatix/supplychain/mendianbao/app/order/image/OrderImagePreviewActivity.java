package com.pelvatix.supplychain.mendianbao.app.order.image;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.voucher.AppendixData;

/**
 * 附件: the plainest screen that takes what its callers hand it; the toolbar shows the title and the
 * text lists the extras it was started with.
 */
public class OrderImagePreviewActivity extends BaseLoadActivity {

    public static void startPreview(Context context, AppendixData appendixData, String title, boolean readOnly) {
        Intent intent = new Intent(context, OrderImagePreviewActivity.class);
        intent.putExtra("appendixData", new Gson().toJson(appendixData));
        intent.putExtra("title", title);
        intent.putExtra("readOnly", readOnly);
        context.startActivity(intent);
    }

    @Override
    public String getPageName() {
        return "附件";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain_info);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("附件");
        toolbar.showLeft(v -> finish());
        StringBuilder info = new StringBuilder();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                info.append(key).append(": ").append(extras.get(key)).append('\n');
            }
        }
        TextView txtInfo = findView(R.id.txt_info);
        txtInfo.setText(info);
    }
}
