/*
 * Popup that lists the given jobs, highlights the one whose job ID equals the preselected job's,
 * and reports the tapped job through OnItemSelect. The constructor stores the list and the
 * preselected job before calling initView, because the adapter built there reads both. Tapping a
 * row closes the popup first and then notifies the listener.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvatix.supplychain.base.widget.BaseShadowPopupWindow;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.ScheduleJob;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

/**
 * @Describe 职务
 */
public class CheckJobWindow extends BaseShadowPopupWindow {

    private View rootView;
    private List<ScheduleJob> scheduleJobs;
    /**
     * May be null, in which case no row is highlighted. When it is set, its job ID must be
     * non-null, because equals is called on it for every row.
     */
    private ScheduleJob selectJob;
    private CommonAdapter<ScheduleJob> adapter;

    private OnItemSelect itemSelect;

    public CheckJobWindow(Activity activity, List<ScheduleJob> scheduleJobs, ScheduleJob selectJob) {
        super(activity);
        this.scheduleJobs = scheduleJobs;
        this.selectJob = selectJob;
        rootView = View.inflate(activity, R.layout.window_check_job, null);
        // Tapping the root layout outside the list closes the popup.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckJobWindow.this.dismiss();
            }
        });
        setContentView(rootView);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x0000));
        initView();
    }

    private void initView() {
        ListView listView = rootView.findViewById(R.id.list_view);
        adapter = new CommonAdapter<ScheduleJob>(mActivity, R.layout.item_store, this.scheduleJobs) {
            @Override
            protected void convert(ViewHolder viewHolder, final ScheduleJob job, int position) {
                viewHolder.setText(R.id.store_name, job.getName());
                TextView tv_name = viewHolder.getView(R.id.store_name);
                if (selectJob != null) {
                    // The selected state is set on every bind while a job is preselected, so a
                    // reused row view is cleared when it shows a different job.
                    tv_name.setSelected(selectJob.getJobId().equals(job.getJobId()));
                }
            }
        };
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CheckJobWindow.this.dismiss();
                if (itemSelect != null) {
                    // The job is the adapter's item at the tapped position, taken from the list
                    // given to the constructor.
                    itemSelect.onItemSelect(adapter.getItem(position));
                }
            }
        });
    }

    public void setItemSelect(OnItemSelect itemSelect) {
        this.itemSelect = itemSelect;
    }

    public interface OnItemSelect {
        void onItemSelect(ScheduleJob job);
    }

}
