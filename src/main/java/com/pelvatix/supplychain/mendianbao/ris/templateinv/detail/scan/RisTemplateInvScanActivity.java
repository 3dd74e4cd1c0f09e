package com.pelvatix.supplychain.mendianbao.ris.templateinv.detail.scan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import androidx.annotation.Nullable;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;

/**
 * 扫码盘点: the plainest screen that takes what its callers hand it; the toolbar shows the title and the
 * text lists the extras it was started with.
 */
public class RisTemplateInvScanActivity extends BaseLoadActivity {

    public static void start(Context context, String houseID) {
        Intent intent = new Intent(context, RisTemplateInvScanActivity.class);
        intent.putExtra("houseID", houseID);
        context.startActivity(intent);
    }

    @Override
    public String getPageName() {
        return "扫码盘点";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain_info);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("扫码盘点");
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
