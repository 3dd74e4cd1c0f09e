/*
 * Shows one return task handed over by start. start writes the task into the intent as Gson JSON,
 * and onCreate reads it back and fills the text fields. The dates, back status and current task
 * travel alongside but are not read here. Tapping the phone number calls the driver through
 * CommonUitls.callPhone.
 */
package com.pelvatix.supplychain.mendianbao.app.tms.returnsign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.tms.TaskForBackSignRes;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.Date;

/**
 * 回库签收: a return task the list hands over, its number and day, line, driver and car, and how
 * many boxes were picked up to come back; the driver can be called.
 */
public class ReturnHouseSignItemActivity extends BaseLoadActivity {

    /**
     * The task is serialised to JSON, so TaskForBackSignRes needs no Parcelable support. The two
     * Dates go in as Serializable extras, and a null Date is stored as null.
     */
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
        setContentView(R.layout.activity_tms_return_house_sign_item);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("回库签收");
        toolbar.showLeft(v -> finish());
        // This screen relies on start having supplied the extra. With none, fromJson yields null
        // and the next line throws.
        TaskForBackSignRes task = new Gson().fromJson(getIntent().getStringExtra("taskForBackSignRes"), TaskForBackSignRes.class);
        setText(R.id.txt_deliveryNo, task.getDeliveryNo());
        setText(R.id.txt_date, task.getDate());
        setText(R.id.txt_lineName, task.getLineName());
        setText(R.id.txt_driverName, task.getDriverName());
        setText(R.id.txt_mobilePhone, task.getMobilePhone());
        setText(R.id.txt_plateNumber, task.getPlateNumber());
        // Only the pick-up count goes through a number formatter. Every other field is shown as
        // plain text.
        setText(R.id.txt_backPickNum, CommonUitls.formatNumber(task.getBackPickNum()));
        // The handler closes over the same parsed task, so it dials exactly the number shown.
        setOnClickListener(R.id.txt_mobilePhone, v -> CommonUitls.callPhone(this, task.getMobilePhone()));
    }
}
