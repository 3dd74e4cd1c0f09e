/*
 * Drives inspection by speech. The presenter is created with this view, given the query from the
 * intent and started; it listens when the voice button is tapped and reports each recognized
 * phrase through showResult and the level through showVolume. Matched lines show in the shared
 * ResultAdapter, where quantities can still be corrected, and submit passes a copy of them to the
 * presenter. On success the saved lines are posted as a sticky VoiceInspectionChangeEvent and the
 * screen closes. Listening is stopped in onPause and cancelled in onDestroy.
 */
package com.pelvatix.supplychain.mendianbao.app.distribution.inspection.voice;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.LineItemDecoration;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.bean.event.VoiceInspectionChangeEvent;
import com.pelvatix.supplychain.mendianbao.model.inspection.InspectionSendData;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 语音验货: a spoken goods name and quantity ("土豆5") finds the lines of the inspection query handed
 * over ("query"), each set to that quantity; confirming saves them and hands them back to the
 * inspection list.
 */
public class VoiceInspectionActivity extends BaseLoadActivity implements VoiceInspectionContract.IVoiceBillView {

    private VoiceInspectionContract.IVoiceBillPresenter presenter;
    private VoiceInspectionAdapter.ResultAdapter adapter;

    @Override
    public String getPageName() {
        return "语音验货";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_inspection);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("语音验货");
        toolbar.showLeft(v -> finish());
        RecyclerView recyclerView = findView(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new LineItemDecoration());
        adapter = new VoiceInspectionAdapter.ResultAdapter();
        adapter.bindToRecyclerView(recyclerView);
        presenter = VoiceInspectionPresenter.create(this);
        presenter.setQuery(getIntent().getParcelableExtra("query"));
        presenter.start();
        setOnClickListener(R.id.txt_voice, v -> presenter.startListening());
        setOnClickListener(R.id.txt_submit, v -> {
            if (adapter.getData().isEmpty()) {
                showToast("请先说出品项和数量");
            } else {
                // A copy is passed, so later changes to the adapter's list do not alter what is
                // being submitted.
                presenter.submitInspections(new ArrayList<>(adapter.getData()));
            }
        });
    }

    @Override
    public void showResult(VoiceInspectionResult result) {
        // The recognized text is shown even when nothing matched; a failed match also raises a
        // toast with the name that was heard.
        setText(R.id.txt_result, result.getResult());
        if (!result.isSuccess()) {
            showToast("没有找到品项：" + result.getName());
        }
        // Each result replaces the list, and null data gives an empty one; lines from an earlier
        // phrase are not kept.
        adapter.setNewData(result.getData() == null ? new ArrayList<>() : new ArrayList<>(result.getData()));
    }

    @Override
    public void showVolume(int volume) {
        setText(R.id.txt_volume, "音量：" + volume);
    }

    @Override
    public void onSubmitSuccess(List<InspectionSendData> data) {
        VoiceInspectionChangeEvent event = new VoiceInspectionChangeEvent();
        event.addAll(data);
        // Sticky, so the inspection list, which may be stopped behind this screen, still receives
        // it and reloads.
        EventBus.getDefault().postSticky(event);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Listening stops whenever the screen leaves the foreground; on destroy it is cancelled
        // before super runs.
        presenter.stopListening();
    }

    @Override
    protected void onDestroy() {
        presenter.cancelListening();
        super.onDestroy();
    }
}
