package com.pelvatix.supplychain.mendianbao.app.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;

/**
 * 收货地址: opened from the purchase cart. The plainest screen: its toolbar shows the title.
 */
public class AddressListActivity extends BaseLoadActivity {
    /** Request and result codes the purchase cart checks when a picked address comes back. */
    public static final int REQUEST_CODE = 100;
    public static final int RESULT_CODE = 101;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, AddressListActivity.class));
    }

    @Override
    public String getPageName() {
        return "收货地址";
    }

    @Override
    public String getPageID() {
        return "AddressListActivity";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain_info);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("收货地址");
        toolbar.showLeft(v -> finish());
    }
}
