/*
 * Lists the lines delivered on one chosen day that are not yet inspected, lets their inspected
 * quantities be edited in place, and submits them through the presenter. loadLines is the single
 * reload path: it runs on create, after a date is picked, after a save succeeds and when the voice
 * screen posts a VoiceInspectionChangeEvent. The query built by createQuery drives the list
 * request and is also handed to the voice screen, so both screens work on the same day and the
 * same unchecked lines. The activity stays registered on EventBus from onCreate to onDestroy, so
 * it also receives the event while in the background.
 */
package com.pelvatix.supplychain.mendianbao.app.distribution.inspection;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.LineItemDecoration;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.HttpConfig;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.widget.DateDialog;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.distribution.inspection.voice.VoiceInspectionActivity;
import com.pelvatix.supplychain.mendianbao.app.distribution.inspection.voice.VoiceInspectionAdapter;
import com.pelvatix.supplychain.mendianbao.bean.event.VoiceInspectionChangeEvent;
import com.pelvatix.supplychain.mendianbao.http.NewApiServiceProvider;
import com.pelvatix.supplychain.mendianbao.model.distribution.QueryInspectionSendReq;
import com.pelvatix.supplychain.mendianbao.model.inspection.InspectionSendData;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 验货直发: the lines sent to the distribution centre's shops on a day, still to be inspected. The
 * inspected quantities are typed per line or spoken on the voice screen, and submitted through
 * InspectionDetailPresenter.
 */
public class InspectionDetailActivity extends BaseLoadActivity implements InspectionDetailContract.IInspectionDetailView {

    private InspectionDetailPresenter presenter;
    private VoiceInspectionAdapter.ResultAdapter adapter;
    /**
     * The delivery day that is shown and queried; it starts as the current moment and changes only
     * through the date dialog.
     */
    private Date date = new Date();

    @Override
    public String getPageName() {
        return "验货直发";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspection_detail);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("验货直发");
        toolbar.showLeft(v -> finish());
        RecyclerView recyclerView = findView(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new LineItemDecoration());
        adapter = new VoiceInspectionAdapter.ResultAdapter();
        // The same ResultAdapter as the voice screen, so quantities typed here are written
        // straight into the InspectionSendData objects that submit sends.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.base_view_empty, recyclerView);
        setOnClickListener(R.id.txt_date, v -> {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            new DateDialog(this, calendar, (picker, year, month, day) -> {
                Calendar picked = Calendar.getInstance();
                // The time of day from now is kept, but it has no effect because the query formats
                // only yyyyMMdd.
                picked.set(year, month, day);
                date = picked.getTime();
                loadLines();
            }).show();
        });
        // The voice screen receives a query built from the current date, not the lines already
        // loaded here.
        setOnClickListener(R.id.txt_voice, v -> startActivity(new Intent(this, VoiceInspectionActivity.class)
                .putExtra("query", createQuery())));
        setOnClickListener(R.id.txt_submit, v -> {
            // Submit sends every listed line, edited or not; an empty list is stopped here with a
            // toast.
            if (adapter.getData().isEmpty()) {
                showToast("没有需要验货的品项");
            } else {
                presenter.updateInspection(adapter.getData());
            }
        });
        presenter = InspectionDetailPresenter.newInstance();
        presenter.register(this);
        loadLines();
        EventBus.getDefault().register(this);
    }

    private QueryInspectionSendReq createQuery() {
        QueryInspectionSendReq query = new QueryInspectionSendReq();
        // Group comes from the user config and the demand side is the user's org, with only
        // unchecked lines ("0"). The same yyyyMMdd value is used as both start and end, so the
        // range is a single day, and the page values 1 and -1 are passed as they stand.
        query.setGroupID(UserConfig.getGroupID());
        query.setDemandID(UserConfig.getOrgID());
        query.setIsChecked("0");
        query.setStartDate(CalendarUtils.format(date, "yyyyMMdd"));
        query.setEndDate(CalendarUtils.format(date, "yyyyMMdd"));
        query.setPageNo(1);
        query.setPageSize(-1);
        return query;
    }

    private void loadLines() {
        // The header is updated before the request, so it shows the new day even if loading fails.
        setText(R.id.txt_date, "发货日期：" + CalendarUtils.format(date, "yyyy.MM.dd"));
        // The response is checked for success and reduced to its records before threads are
        // switched. Loading shows on subscribe and hides on finish in every case. AutoDispose
        // drops the result once the lifecycle owner ends, so no callback reaches a destroyed
        // screen.
        NewApiServiceProvider.getNewApiService(HttpConfig.getHost())
                .queryBillDetailList(createQuery())
                .map(Precondition::checkSuccess)
                .map(Precondition::getRecords)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(d -> showLoading())
                .doFinally(this::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getOwner())))
                .subscribe(new DefaultObserver<BaseData<InspectionSendData>>() {
                    @Override
                    protected void onSuccess(BaseData<InspectionSendData> data) {
                        // the price as loaded, against which an edited price is told apart
                        ArrayList<InspectionSendData> lines = new ArrayList<>();
                        // Null records become an empty list, which brings up the empty view.
                        if (data.getRecords() != null) lines.addAll(data.getRecords());
                        for (InspectionSendData line : lines) line.setTmpInspectionPrice(line.getInspectionPrice());
                        adapter.setNewData(lines);
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        // On failure only a dialog is shown; the list keeps the lines it had
                        // before.
                        showDialog(e);
                    }
                });
    }

    @Override
    public void onSaveSuccess() {
        // After a save the list is reloaded; lines that are now inspected drop out because the
        // query asks only for unchecked ones.
        loadLines();
    }

    /**
     * Lines inspected by voice have been saved there: what is left is listed again.
     */
    @Subscribe(sticky = true)
    public void onEvent(VoiceInspectionChangeEvent event) {
        // Removed first, so the same sticky event is not delivered again on a later registration.
        EventBus.getDefault().removeStickyEvent(event);
        loadLines();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super, so no event reaches the screen while it is being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
