/*
 * Shows the crew schedule for a week and lets it be edited. The week shown lives in
 * ScheduleMainListTitle: the arrows move it and then refresh, and the presenter reads the range
 * back through getStartDate and getEndDate. Pages arrive in showSchedules, replacing the rows or
 * adding to them. One toolbar button both enters edit mode and saves, and edit mode ends only when
 * the presenter calls exitEditMode. The shift types loaded by the presenter fill both the tag row
 * and scheduleTypes, whose positions must match.
 */
package com.pelvatix.supplychain.mendianbao.app.schedule;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.CrewSchedule;
import com.pelvatix.supplychain.mendianbao.model.ScheduleDetail;
import com.pelvatix.supplychain.mendianbao.model.WorkDetail;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 排班: the week's shifts of the shop's crew, a row a person and a cell a day under the week header
 * ({@link ScheduleMainListTitle}), paged by {@link ScheduleMainPresenter}. In edit mode the shift
 * types show as tags: the tag picked is applied to each day cell tapped, and saving sends the
 * week's changes.
 */
public class ScheduleMainActivity extends BaseLoadActivity implements ScheduleMainContract.IScheduleView {

    /**
     * The seven day cells of a row, in order; index i lines up with title.getDateKey(i + 1) in
     * convert.
     */
    private static final int[] DAY_IDS = {R.id.txt_day_1, R.id.txt_day_2, R.id.txt_day_3, R.id.txt_day_4,
            R.id.txt_day_5, R.id.txt_day_6, R.id.txt_day_7};

    private ScheduleMainPresenter presenter;
    private ToolbarNew toolbar;
    private ScheduleMainListTitle title;
    private SmartRefreshLayout refreshLayout;
    private TagFlowLayout tagFlowLayout;
    private CrewAdapter adapter;
    /**
     * The positions here match the tag positions, since a tag click indexes straight into this
     * list.
     */
    private List<ScheduleDetail> scheduleTypes = new ArrayList<>();
    private ScheduleDetail selectedType;
    private boolean editMode;

    @Override
    public String getPageName() {
        return "排班";
    }

    @Override
    public String getPageID() {
        return "ScheduleMainActivity";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_main);
        toolbar = findView(R.id.toolbar);
        toolbar.setTitle("排班");
        toolbar.showLeft(v -> finish());
        // The first tap enters edit mode and the next one saves. The mode is left only after a
        // successful save, in exitEditMode.
        toolbar.showRightTxt("编辑", v -> {
            if (editMode) {
                presenter.save();
            } else {
                setEditMode(true);
            }
        });
        title = findView(R.id.schedule_title);
        setOnClickListener(R.id.txt_prev_week, v -> {
            // The title moves the week before the refresh, so the presenter reads the new week's
            // range.
            title.previousWeek();
            presenter.refresh();
        });
        setOnClickListener(R.id.txt_next_week, v -> {
            title.nextWeek();
            presenter.refresh();
        });
        tagFlowLayout = findView(R.id.tag_flow_layout);
        // Only one shift type can be selected at a time.
        tagFlowLayout.setMaxSelectCount(1);
        tagFlowLayout.setOnTagClickListener((view, position, parent) -> {
            // The last tag tapped stays as the type applied to each day cell tapped after it.
            selectedType = scheduleTypes.get(position);
            return true;
        });

        refreshLayout = findView(R.id.refresh_layout);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                presenter.refresh();
            }

            @Override
            public void onLoadMore(RefreshLayout layout) {
                presenter.loadMore();
            }
        });
        RecyclerView recyclerView = findView(R.id.rv_schedule);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CrewAdapter();
        recyclerView.setAdapter(adapter);

        presenter = ScheduleMainPresenter.newInstance();
        presenter.register(this);
        presenter.start();
        // Loads the first page once the presenter is registered and started.
        presenter.refresh();
    }

    private void setEditMode(boolean editMode) {
        this.editMode = editMode;
        toolbar.getTxtRight().setText(editMode ? "保存" : "编辑");
        tagFlowLayout.setVisibility(editMode ? View.VISIBLE : View.GONE);
    }

    private void onDayClick(CrewSchedule crew, String date) {
        if (!editMode) {
            return;
        }
        if (selectedType == null) {
            showToast("请先选择班次");
            return;
        }
        // The day's existing WorkDetail is passed, or null when the person has no shift that day;
        // the presenter decides how to apply the type. Then every row is redrawn.
        presenter.applyDetail(crew.getDetailMap() == null ? null : crew.getDetailMap().get(date), crew, selectedType);
        adapter.notifyDataSetChanged();
    }

    @Override
    public String getStartDate() {
        return title.getStartDate();
    }

    @Override
    public String getEndDate() {
        return title.getEndDate();
    }

    @Override
    public void onRefreshComplete() {
        // The same callback ends whichever of refresh or load-more is running, the refresh with no
        // delay.
        refreshLayout.finishRefresh(0);
        refreshLayout.finishLoadMore();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void showSchedules(Object schedules, boolean append, boolean hasMore) {
        if (append) {
            adapter.addData((List<CrewSchedule>) schedules);
        } else {
            adapter.setNewData((List<CrewSchedule>) schedules);
        }
        // Pull-up loading is turned off once the presenter reports no further pages.
        refreshLayout.setEnableLoadMore(hasMore);
    }

    @Override
    public void exitEditMode() {
        showToast("保存成功");
        setEditMode(false);
        presenter.refresh();
    }

    @Override
    public void setScheduleTypes(List<ScheduleDetail> scheduleDetails) {
        // A null list becomes empty, and a copy is kept, so tag positions always index into this
        // list.
        scheduleTypes = scheduleDetails == null ? new ArrayList<>() : new ArrayList<>(scheduleDetails);
        tagFlowLayout.setAdapter(new TagFlowAdapter(scheduleTypes, this));
    }

    private class CrewAdapter extends BaseQuickAdapter<CrewSchedule, BaseViewHolder> {
        CrewAdapter() {
            super(R.layout.item_schedule_crew, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder helper, CrewSchedule crew) {
            helper.setText(R.id.txt_name, crew.getName());
            // The date keys are read on every bind, so the rows follow the week the title
            // currently shows.
            String[] dates = {title.getDateKey1(), title.getDateKey2(), title.getDateKey3(), title.getDateKey4(),
                    title.getDateKey5(), title.getDateKey6(), title.getDateKey7()};
            for (int i = 0; i < DAY_IDS.length; i++) {
                String date = dates[i];
                WorkDetail day = crew.getDetailMap() == null ? null : crew.getDetailMap().get(date);
                TextView cell = helper.getView(DAY_IDS[i]);
                cell.setText(day == null ? "" : day.getAlias());
                // A cell with no shift, or with no color, is white. Otherwise the color string
                // must be one that Color.parseColor accepts, such as #FF8800.
                cell.setBackgroundColor(day == null || TextUtils.isEmpty(day.getColor())
                        ? Color.WHITE : Color.parseColor(day.getColor()));
                // The listener captures this row's crew and date key; onDayClick ignores taps
                // outside edit mode.
                cell.setOnClickListener(v -> onDayClick(crew, date));
            }
        }
    }
}
