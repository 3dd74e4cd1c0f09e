package com.pelvatix.supplychain.mendianbao.app.tms.transtask;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.tms.DeliveryOrderListRes;

/**
 * 更换司机: the plainest screen that takes what its callers hand it; the toolbar shows the title and the
 * text lists the extras it was started with.
 */
public class TransTaskChangeActivity extends BaseLoadActivity {

    public static void start(Context context, DeliveryOrderListRes item) {
        Intent intent = new Intent(context, TransTaskChangeActivity.class);
        intent.putExtra("item", new Gson().toJson(item));
        context.startActivity(intent);
    }

    @Override
    public String getPageName() {
        return "更换司机";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain_info);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("更换司机");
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
