package com.pelvatix.supplychain.mendianbao.app.tms.returnsign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.tms.TaskForBackSignRes;

import java.util.Date;

/**
 * 回库签收: the plainest screen that takes what its callers hand it; the toolbar shows the title and the
 * text lists the extras it was started with.
 */
public class ReturnHouseSignItemActivity extends BaseLoadActivity {

    public static void start(Context context, Date startDate, Date endDate, String backStatus, String currentTask, TaskForBackSignRes taskForBackSignRes) {
        Intent intent = new Intent(context, ReturnHouseSignItemActivity.class);
        intent.putExtra("startDate", startDate);
        intent.putExtra("endDate", endDate);
        intent.putExtra("backStatus", backStatus);
        intent.putExtra("currentTask", currentTask);
        intent.putExtra("taskForBackSignRes", new Gson().toJson(taskForBackSignRes));
        context.startActivity(intent);
    }

    @Override
    public String getPageName() {
        return "回库签收";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain_info);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("回库签收");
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
