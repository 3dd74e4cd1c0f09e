package com.pelvatix.supplychain.mendianbao.app.personal.ris;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import androidx.annotation.Nullable;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;

import java.util.Arrays;
import java.util.List;

/**
 * 门店零售: the plainest screen that takes what its callers hand it; the toolbar shows the title and the
 * text lists the extras it was started with.
 */
public class RisActionPrepareActivity extends BaseLoadActivity {

    /**
     * The module filters of the retail side (收银, 订单查询, 收银日报), which open through this screen.
     */
    public static final List<String> filterNames = Arrays.asList("ris-pos", "ris-pos-order", "ris-daily-report");


    public static void launch(Context context, String filter) {
        Intent intent = new Intent(context, RisActionPrepareActivity.class);
        intent.putExtra("filter", filter);
        context.startActivity(intent);
    }

    @Override
    public String getPageName() {
        return "门店零售";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain_info);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("门店零售");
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
