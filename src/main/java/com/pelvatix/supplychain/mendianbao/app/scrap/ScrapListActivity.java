/*
 * Lists scrap entries for a date range. Every request to ScrapManager goes through load, which
 * shows the loading state, writes the range text and replaces the rows with the list the request
 * emits: the first fetch, a reload, a delete and submitting all. The range comes from the intent
 * or, when either date is missing, from the open month that ScrapManager fetches. onRestart
 * reloads the range so that entries saved on other screens appear.
 */
package com.pelvatix.supplychain.mendianbao.app.scrap;

import android.content.Context;
import android.content.Intent;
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
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.dialog.TipsDialog;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.scrap.add.AddScrapActivity;
import com.pelvatix.supplychain.mendianbao.app.scrap.details.ScrapDetailActivity;
import com.pelvatix.supplychain.mendianbao.dialog.ScrapDialog;
import com.pelvatix.supplychain.mendianbao.model.scrap.QueryDurationByDemandIDRes;
import com.pelvatix.supplychain.mendianbao.model.scrap.ScrapDetail;
import com.pelvatix.supplychain.util.CalendarUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 报损单: the scrap entries of a date range (the open month when no range is given), kept by
 * ScrapManager. New entries are added one at a time, an entry opens to be changed, a long press
 * deletes it, and "报损" submits them all.
 */
public class ScrapListActivity extends BaseLoadActivity {

    /**
     * How a scrap bill is added: from a template, in a batch, or one item at a time.
     */
    public enum ScrapType {
        /**
         * Only ONE opens a screen; the other types show a "not supported" toast in addScrap.
         */
        TEMPLE, BATCH, ONE
    }

    /**
     * yyyyMMdd strings, taken from the intent or set in loadMonth. They stay empty until then,
     * which onRestart checks.
     */
    private String startDate;
    private String endDate;
    private TextView dateText;
    private ScrapAdapter adapter;

    /**
     * Both dates are yyyyMMdd; leaving either empty makes the screen use the open month.
     */
    public static void start(Context context, String startDate, String endDate) {
        Intent intent = new Intent(context, ScrapListActivity.class);
        intent.putExtra("startDate", startDate);
        intent.putExtra("endDate", endDate);
        context.startActivity(intent);
    }

    @Override
    public String getPageName() {
        return "报损单";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scrap_list);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("报损单");
        toolbar.showLeft(v -> finish());
        toolbar.showRightTxt("新增", v -> new ScrapDialog(this)
                .setOnClickListener(this::addScrap)
                .showAsDropDown(toolbar, 0, 0));
        dateText = findView(R.id.txt_date);
        RecyclerView list = findView(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ScrapAdapter();
        adapter.bindToRecyclerView(list);
        adapter.setOnItemClickListener((a, view, position) ->
                ScrapDetailActivity.start(this, adapter.getItem(position), position));
        adapter.setOnItemLongClickListener((a, view, position) -> {
            confirmDelete(position);
            return true;
        });
        // Submitting emits the resulting list, which is shown like any other load.
        setOnClickListener(R.id.txt_scrap, v -> load(ScrapManager.getInstance().submitAll()));

        startDate = getIntent().getStringExtra("startDate");
        endDate = getIntent().getStringExtra("endDate");
        if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)) {
            // The duration request runs first; loadMonth stores the month's range before the
            // details are requested, so onSuccess formats the new dates.
            load(ScrapManager.getInstance().fetchDuration().flatMap(this::loadMonth));
        } else {
            load(ScrapManager.getInstance().loadDetails(startDate, endDate, true));
        }
    }

    private Observable<List<ScrapDetail>> loadMonth(QueryDurationByDemandIDRes duration) {
        startDate = duration.getMonthStart();
        endDate = duration.getMonthEnd();
        // The first load passes true, while the reload in onRestart passes false.
        return ScrapManager.getInstance().loadDetails(startDate, endDate, true);
    }

    /**
     * The entries saved on the add or detail screens are in ScrapManager's list already.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Skipped while the first load has not yet set the range.
        if (!TextUtils.isEmpty(startDate)) load(ScrapManager.getInstance().loadDetails(startDate, endDate, false));
    }

    private void addScrap(ScrapType type) {
        if (type == ScrapType.ONE) {
            AddScrapActivity.start(this);
        } else {
            showToast("暂不支持该报损方式");
        }
    }

    private void confirmDelete(int position) {
        TipsDialog.newBuilder(this)
                .setMessage("确认删除该报损品项？")
                .setButton((dialog, which) -> {
                    // The dialog is dismissed for either button; which is 1 for the second button,
                    // "确定".
                    dialog.dismiss();
                    // The position is the one long-pressed; the item is read from the adapter when
                    // the delete is confirmed.
                    if (which == 1) load(ScrapManager.getInstance().removeDetail(adapter.getItem(position), position));
                }, "取消", "确定")
                .create()
                .show();
    }

    private void load(Observable<List<ScrapDetail>> request) {
        // Loading shows on subscribe, and doFinally hides it after success, failure or disposal.
        request.compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> showLoading())
                .doFinally(this::hideLoading)
                .subscribe(new DefaultObserver<List<ScrapDetail>>() {
                    @Override
                    protected void onSuccess(List<ScrapDetail> details) {
                        // The range text is rewritten from the current fields on every success,
                        // converting yyyyMMdd to yyyy.MM.dd.
                        dateText.setText(String.format("%s - %s",
                                CalendarUtils.formatDate(startDate, "yyyyMMdd", "yyyy.MM.dd"),
                                CalendarUtils.formatDate(endDate, "yyyyMMdd", "yyyy.MM.dd")));
                        // A copy, so the adapter never shares ScrapManager's list.
                        adapter.setNewData(new ArrayList<>(details));
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        showDialog(e);
                    }
                });
    }

    /**
     * One scrap entry: item, quantity in its unit, type and reason, house and date.
     */
    static class ScrapAdapter extends BaseQuickAdapter<ScrapDetail, BaseViewHolder> {
        ScrapAdapter() {
            super(R.layout.item_scrap_list);
        }

        @Override
        protected void convert(BaseViewHolder helper, ScrapDetail item) {
            // The reason is added after " / " only when it has a name.
            String reason = TextUtils.isEmpty(item.getScrapReasonName()) ? "" : " / " + item.getScrapReasonName();
            helper.setText(R.id.txt_item_name, item.getItemName())
                    .setText(R.id.txt_num, item.getNum() + (item.getItemUnit() == null ? "" : item.getItemUnit()))
                    .setText(R.id.txt_scrap_type, item.getScrapTypeName() + reason)
                    .setText(R.id.txt_house_name, item.getHouseName())
                    .setText(R.id.txt_scrap_date, CalendarUtils.formatDate(item.getScrapDate(), "yyyyMMdd", "yyyy.MM.dd"));
        }
    }
}
