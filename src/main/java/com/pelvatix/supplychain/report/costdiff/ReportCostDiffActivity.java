/*
 * Shows the cost-difference report as rows of text, where each row is a map from column key to
 * value. The presenter owns the request, the column list, the sort and the paging. The screen
 * relays the sort headers, the "more" button and the date filter, then draws whatever rows and
 * sort state come back. Each row is drawn against the presenter's current columns, flattened to
 * leaves, so the same row map renders differently if the columns change.
 */
package com.pelvatix.supplychain.report.costdiff;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.base.widget.plugin.PluginWindow;
import com.pelvatix.supplychain.report.R;
import com.pelvatix.supplychain.report.model.CostDiffReq;
import com.pelvatix.supplychain.report.model.ReportDate;
import com.pelvatix.supplychain.util.CalendarUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 成本差异: a row per goods with the columns the report sends (the first is the row's title),
 * sorted by difference quantity, amount or rate, a month back from yesterday unless a date range is
 * chosen.
 */
@Route(path = "/report/costDiff")
public class ReportCostDiffActivity extends BaseLoadActivity implements ReportCostDiffContract.IReportCostDiffView, View.OnClickListener {
    private ReportCostDiffContract.IReportCostDiffPresenter presenter;
    private BaseQuickAdapter<Map<String, String>, BaseViewHolder> adapter;
    /**
     * Built on the first filter tap and reused afterwards, so the window keeps the range picked
     * last.
     */
    private PluginWindow filterWindow;

    @Override
    public String getPageName() {
        return "成本差异";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_cost_diff);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("成本差异");
        toolbar.showLeft(v -> finish());
        toolbar.showRightTxt("筛选", v -> showFilter());
        setOnClickListener(R.id.txt_sort_num, this);
        setOnClickListener(R.id.txt_sort_amount, this);
        setOnClickListener(R.id.txt_sort_rate, this);
        setOnClickListener(R.id.txt_more, this);
        RecyclerView recyclerView = findView(R.id.recycler_view);
        adapter = new BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.item_report_row) {
            @Override
            protected void convert(BaseViewHolder helper, Map<String, String> row) {
                // The columns are read and flattened again for every bound row. The first leaf
                // becomes the title, and each later leaf becomes a "title：value" line. For
                // example, leaves [goods, qty, amount] with row {goods:"Rice", qty:"2"} give the
                // title "Rice" and the lines "qty's title：2" and "amount's title：".
                List<ReportDate.Column> columns = leafColumns(presenter.getColumns());
                StringBuilder figures = new StringBuilder();
                for (int i = 1; i < columns.size(); i++) {
                    // The separator goes only between lines, so there is no trailing newline.
                    if (figures.length() > 0) figures.append('\n');
                    figures.append(columns.get(i).getTitle()).append("：").append(valueOf(row, columns.get(i)));
                }
                // With no columns, both the title and the figures are empty.
                helper.setText(R.id.txt_title, columns.isEmpty() ? "" : valueOf(row, columns.get(0)))
                        .setText(R.id.txt_figures, figures);
            }
        };
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(View.inflate(this, R.layout.base_view_empty, null));

        // The presenter is registered before start so that its first results reach this view.
        presenter = ReportCostDiffPresenter.create();
        presenter.register(this);
        presenter.start();
    }

    private static String valueOf(Map<String, String> row, ReportDate.Column column) {
        // A key missing from the row shows as an empty string.
        String value = row.get(column.getKey());
        return value == null ? "" : value;
    }

    /** The columns that hold values: a grouped column stands for its children. */
    private static List<ReportDate.Column> leafColumns(List<ReportDate.Column> columns) {
        List<ReportDate.Column> leaves = new ArrayList<>();
        // Null columns give an empty list, which makes every row blank.
        if (columns == null) return leaves;
        for (ReportDate.Column column : columns) {
            // Groups are flattened depth-first in order: [goods, diff{num, amount}] becomes
            // [goods, num, amount].
            if (column.getChildren() == null || column.getChildren().isEmpty()) leaves.add(column);
            else leaves.addAll(leafColumns(column.getChildren()));
        }
        return leaves;
    }

    private void showFilter() {
        if (filterWindow == null) {
            // The starting interval comes from the presenter's request at the first open only.
            // Later opens reuse the window as it is.
            CostDiffReq req = presenter.getReq();
            filterWindow = PluginWindow.newBuilder(this)
                    .bindDateInterval(CalendarUtils.parseDate(req.getBdate()), CalendarUtils.parseDate(req.getEdate()))
                    .create()
                    .setOnSelectListener(selected -> {
                        filterWindow.dismiss();
                        // The presenter's request is changed in place, then page one is reloaded
                        // with the loading view shown.
                        CostDiffReq request = presenter.getReq();
                        request.setBdate(CalendarUtils.formatDate(selected.getStartDate()));
                        request.setEdate(CalendarUtils.formatDate(selected.getEndDate()));
                        presenter.loadReport(request, true, false);
                    });
        }
        filterWindow.show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.txt_sort_num) {
            // Each header sends the constant whose column id showSortState checks for that same
            // header, so the pairings here and below must stay matched.
            presenter.setSort(ReportCostDiffContract.sortAvgPrice);
        } else if (id == R.id.txt_sort_amount) {
            presenter.setSort(ReportCostDiffContract.sortQmNum);
        } else if (id == R.id.txt_sort_rate) {
            presenter.setSort(ReportCostDiffContract.sortQmAmount);
        } else if (id == R.id.txt_more) {
            // Loads the next page with the unchanged request.
            presenter.loadReport(presenter.getReq(), true, true);
        }
    }

    @Override
    public void showSortState(int[] sortState) {
        showSort(R.id.txt_sort_num, "差异数量", ReportCostDiffContract.sortAvgPrice[0], sortState);
        showSort(R.id.txt_sort_amount, "差异金额", ReportCostDiffContract.sortQmNum[0], sortState);
        showSort(R.id.txt_sort_rate, "差异率", ReportCostDiffContract.sortQmAmount[0], sortState);
    }

    private void showSort(int id, String name, int column, int[] sortState) {
        // An arrow appears only when this header's column is the sorted one and the step is not 0:
        // step 1 gives " ↑" and any other step gives " ↓". For example, state {2, 2} gives "差异金额
        // ↓" and leaves the other headers plain.
        String arrow = sortState[0] != column || sortState[1] == 0 ? "" : sortState[1] == 1 ? " ↑" : " ↓";
        setText(id, name + arrow);
    }

    @Override
    public void showData(List<Map<String, String>> rows, boolean hasMore) {
        // The adapter gets its own copy, and the list shown is exactly rows. Nothing is appended
        // here, even after "more".
        adapter.setNewData(new ArrayList<>(rows));
        TextView more = findView(R.id.txt_more);
        more.setVisibility(hasMore ? View.VISIBLE : View.GONE);
    }
}
