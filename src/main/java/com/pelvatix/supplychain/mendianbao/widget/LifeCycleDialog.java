/*
 * Shows a dialog of operation logs grouped by day. show(logs) first sorts and groups the logs
 * through group, then opens the dialog. onCreateView gives the groups to a RecyclerView adapter,
 * and each of its rows holds a ListView whose child adapter lists that day's entries. Timestamps
 * are parsed from their "yyyyMMddHHmmss" text form and shown as a day heading per group and a time
 * of day per entry.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.base.dialog.BaseDialog;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.lifecycle.LifeCycleLog;
import com.pelvatix.supplychain.mendianbao.model.lifecycle.LifeCycleLogGroup;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LifeCycleDialog extends BaseDialog {

    private RecyclerView mRecyclerView;
    private LifeCycleAdapter mAdapter;
    private List<LifeCycleLogGroup> mLifeCycleLogs;

    public LifeCycleDialog(@NonNull Activity activity) {
        super(activity);
    }

    /**
     * Parses a compact timestamp and reformats it. For example, a value ending in "143005" with
     * "HH:mm:ss" gives "14:30:05".
     */
    String formatTime(String time, String fmt) {
        return CalendarUtils.format(CalendarUtils.parse(time, "yyyyMMddHHmmss"), fmt);
    }

    /**
     * Sorts the caller's list in place, newest first, then buckets the entries by their
     * "yyyy.MM.dd" day. The LinkedHashMap keeps first-seen order, so the groups run from the
     * newest day back and entries within a day stay newest first. An empty list yields no groups.
     */
    private List<LifeCycleLogGroup> group(List<LifeCycleLog> list) {
        Collections.sort(list, new Comparator<LifeCycleLog>() {
            @Override
            public int compare(LifeCycleLog o1, LifeCycleLog o2) {
                // Reversed operands give descending order by creation time.
                return o2.getCreateTime().compareTo(o1.getCreateTime());
            }
        });
        Map<String, List<LifeCycleLog>> map = new LinkedHashMap<>();
        for (LifeCycleLog info : list) {
            String date = formatTime(info.getCreateTime().toString(), "yyyy.MM.dd");
            if (!map.containsKey(date)) {
                map.put(date, new ArrayList<>());
            }
            List<LifeCycleLog> logList = map.get(date);
            logList.add(info);
        }
        List<LifeCycleLogGroup> mergeList = new ArrayList<>();
        for (Map.Entry<String, List<LifeCycleLog>> entry : map.entrySet()) {
            LifeCycleLogGroup group = new LifeCycleLogGroup();
            group.setCreateTime(entry.getKey());
            group.setLogs(entry.getValue());
            mergeList.add(group);
        }
        return mergeList;
    }

    @Override
    public View onCreateView(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.dialog_lifecycle, null);

        mRecyclerView = rootView.findViewById(R.id.recycle_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new LifeCycleAdapter(getContext(), R.layout.item_lifecycle, mLifeCycleLogs);
        mRecyclerView.setAdapter(mAdapter);

        rootView.findViewById(R.id.btn_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return rootView;
    }

    public void show(List<LifeCycleLog> logs) {
        // onCreateView passes mLifeCycleLogs to the adapter, so the grouping is done before show()
        // is called.
        mLifeCycleLogs = group(logs);
        show();
    }

    /**
     * Binds one log entry within a day group: operation type, user name and time of day.
     */
    class LifeCycleChildAdapter extends CommonAdapter<LifeCycleLog> {

        public LifeCycleChildAdapter(Context context, int layoutId, List<LifeCycleLog> datas) {
            super(context, layoutId, datas);
        }

        @Override
        public void onViewHolderCreated(ViewHolder holder, View itemView) {

        }

        @Override
        protected void convert(ViewHolder holder, LifeCycleLog data, int position) {
            holder.setText(R.id.txt_action, data.getOperationType());
            holder.setText(R.id.txt_create_by, data.getUsername());
            holder.setText(R.id.txt_create_time, formatTime(data.getCreateTime().toString(), "HH:mm:ss"));
        }
    }

    class LifeCycleAdapter extends com.zhy.adapter.recyclerview.CommonAdapter<LifeCycleLogGroup> {

        public LifeCycleAdapter(Context context, int layoutId, List<LifeCycleLogGroup> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder,
                               LifeCycleLogGroup data,
                               int position) {
            ListView listView = holder.getView(R.id.list_view);
            // A new child adapter is built on each bind, so a recycled row lists the logs of the
            // group it is now bound to.
            LifeCycleChildAdapter adapter = new LifeCycleChildAdapter(LifeCycleDialog.this.getContext(), R.layout.item_lifecycle_child, data.getLogs());
            listView.setAdapter(adapter);
            holder.setText(R.id.create_time, data.getCreateTime());
        }

        @Override
        public void onViewHolderCreated(com.zhy.adapter.recyclerview.base.ViewHolder holder, View itemView) {

        }

        /**
         * Replaces the adapter's groups with the given list and redraws every row.
         */
        public void refresh(List<LifeCycleLogGroup> flowList) {
            mDatas.clear();
            mDatas.addAll(flowList);
            notifyDataSetChanged();
        }
    }
}
