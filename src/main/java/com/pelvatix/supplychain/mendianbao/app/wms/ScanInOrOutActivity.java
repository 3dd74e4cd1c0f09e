/*
 * Shows the warehouse scan jobs as a tappable list and starts the screen for the tapped job. JOBS
 * supplies the rows to ScanEnumAdapter and SCREENS supplies the activity to start, matched by list
 * position, so the two lists must stay the same length and in the same order.
 */
package com.pelvatix.supplychain.mendianbao.app.wms;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.wms.in.receive.ScanReceiveActivity;
import com.pelvatix.supplychain.mendianbao.app.wms.in.receivewithout.ScanReceiveWithoutActivity;
import com.pelvatix.supplychain.mendianbao.app.wms.out.bill.ScanOutBillActivity;
import com.pelvatix.supplychain.mendianbao.app.wms.out.returngoods.ScanOutReturnActivity;
import com.pelvatix.supplychain.mendianbao.dialog.scan.ScanEnumAdapter;
import com.pelvatix.supplychain.mendianbao.dialog.scan.ScanEnumDialog.ScanEnum;

import java.util.Arrays;
import java.util.List;

/**
 * 扫码出入库: the warehouse's scan jobs, one row each as the 智能扫码 menu lists its kinds; a row opens
 * the first screen of its job.
 */
public class ScanInOrOutActivity extends BaseLoadActivity {

    /**
     * Row data for the adapter, in display order. Each entry's index is also its index into
     * SCREENS, so a job inserted here without its screen at the same index in SCREENS opens the
     * wrong screen, or throws IndexOutOfBoundsException for the last row.
     */
    private static final List<ScanEnum> JOBS = Arrays.asList(
            new ScanEnum("scanReceive", "扫码收货", "", R.drawable.scan_checkin),
            new ScanEnum("scanReceiveWithout", "无单收货", "", R.drawable.scan_inhouse),
            new ScanEnum("scanOutBill", "扫码出库", "", R.drawable.scan_transfer),
            new ScanEnum("scanOutReturn", "退货出库", "", R.drawable.scan_transfer));

    /** The screen each row of JOBS opens, in the same order. */
    private static final List<Class<?>> SCREENS = Arrays.asList(ScanReceiveActivity.class,
            ScanReceiveWithoutActivity.class, ScanOutBillActivity.class, ScanOutReturnActivity.class);

    @Override
    public String getPageName() {
        return "扫码出入库";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_list);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("扫码出入库");
        toolbar.showLeft(v -> finish());
        RecyclerView list = findView(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(this));
        ScanEnumAdapter adapter = new ScanEnumAdapter(JOBS);
        adapter.bindToRecyclerView(list);
        // The clicked position indexes SCREENS directly; for example, tapping the third row
        // (position 2) starts ScanOutBillActivity.
        adapter.setOnItemClickListener((a, view, position) -> startActivity(new Intent(this, SCREENS.get(position))));
    }
}
