/*
 * Shows one transport task without editing. start turns the task into a JSON string with Gson and
 * puts it under "item", and onCreate turns that string back into a DeliveryOrderListRes. onCreate
 * then fills six text fields from it. Tapping the phone field dials the number shown there.
 */
package com.pelvatix.supplychain.mendianbao.app.tms.transtask;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.tms.DeliveryOrderListRes;
import com.pelvatix.supplychain.util.CommonUitls;

/**
 * 运输任务详情: the task the list hands over, its number, line, car, driver and when it was made;
 * the driver's number can be called.
 */
public class TransTaskDetailActivity extends BaseLoadActivity {

    public static void start(Context context, DeliveryOrderListRes item) {
        Intent intent = new Intent(context, TransTaskDetailActivity.class);
        // The object travels as JSON text, so DeliveryOrderListRes needs no Parcelable or
        // Serializable support, and only the fields Gson writes arrive on the other side.
        intent.putExtra("item", new Gson().toJson(item));
        context.startActivity(intent);
    }

    @Override
    public String getPageName() {
        return "运输任务详情";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tms_trans_task_detail);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("运输任务详情");
        toolbar.showLeft(v -> finish());
        // Must use the same key and class that start used. The result is a fresh copy, so nothing
        // done to it here reaches the object the list holds.
        DeliveryOrderListRes item = new Gson().fromJson(getIntent().getStringExtra("item"), DeliveryOrderListRes.class);
        setText(R.id.txt_deliveryNo, item.getDeliveryNo());
        setText(R.id.txt_lineName, item.getLineName());
        setText(R.id.txt_plateNumber, item.getPlateNumber());
        setText(R.id.txt_driverName, item.getDriverName());
        setText(R.id.txt_mobilePhone, item.getMobilePhone());
        setText(R.id.txt_createTime, item.getCreateTimeStr());
        // Dials the number read from the parsed copy, the same one the field displays.
        setOnClickListener(R.id.txt_mobilePhone, v -> CommonUitls.dialPhone(this, item.getMobilePhone()));
    }
}
