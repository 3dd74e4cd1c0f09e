/*
 * Shows one status tab of transport tasks as a pull-to-refresh list with a search box and a date
 * range. The fragment acts as the view for a TransTaskListPresenter: it sends refresh, load-more
 * and row actions to the presenter, which calls back showTasks, appendTasks and onLoadFinished.
 * The adapter is built on the first result and has its row actions attached at that point. Each
 * action asks for confirmation before reaching the presenter. A RefreshTransTaskListEvent from the
 * EventBus reloads the list, optionally with a new date range. The subscription is active from
 * onResume until onDestroyView.
 */
package com.pelvatix.supplychain.mendianbao.app.tms.transtask;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pelvatix.supplychain.base.BaseLoadFragment;
import com.pelvatix.supplychain.base.dialog.TipsDialog;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.bean.event.refresh.RefreshTransTaskListEvent;
import com.pelvatix.supplychain.mendianbao.model.tms.DeliveryOrderListRes;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.ToastUtils;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TransTaskListFragment extends BaseLoadFragment implements View.OnClickListener, TransTaskContract.ITransTaskListView {

    private Context context;
    /**
     * Status filter read from the "status" argument; passed both to every presenter query and to
     * the adapter to choose the row buttons.
     */
    private String status;
    private TransTaskContract.ITransTaskListPresenter presenter;

    private PullToRefreshListView refreshListView;
    private ListView listView;
    private EditText searchEdit;
    private TransTaskListAdapter adapter;
    /**
     * Day strings in yyyyMMdd form; the presenter turns them into whole-day time bounds.
     */
    private String startDate;
    private String endDate;

    public static TransTaskListFragment newInstance(String status) {
        TransTaskListFragment fragment = new TransTaskListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Must run after initView, because getSearchText reads searchEdit.
     */
    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            status = bundle.getString("status");
        }
        // Both bounds are set to today, so the first load covers only tasks created today until an
        // event supplies other dates.
        startDate = CalendarUtils.format(new Date(), "yyyyMMdd");
        endDate = CalendarUtils.format(new Date(), "yyyyMMdd");
        presenter.refresh(getSearchText(), status, startDate, endDate);
    }

    private void initView(View view) {
        refreshListView = (PullToRefreshListView) view.findViewById(R.id.refresh_list_view);
        refreshListView.setOnRefreshListener(new RefreshListener());
        listView = refreshListView.getRefreshableView();
        // Pull-up loading is off until a response tells onLoadFinished whether a full page came
        // back.
        refreshListView.setLoadMore(false);
        View emptyView = LayoutInflater.from(requireContext()).inflate(R.layout.view_list_empty, listView, false);
        listView.setEmptyView(emptyView);
        searchEdit = (EditText) view.findViewById(R.id.edt_search);
        // Only the search action key starts a new refresh. Returning false lets the keyboard's
        // default handling continue.
        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                presenter.refresh(getSearchText(), status, startDate, endDate);
            }
            return false;
        });
    }

    /**
     * Trimmed, so input made only of spaces searches with "".
     */
    private String getSearchText() {
        return searchEdit.getText().toString().trim();
    }

    @Override
    public void appendTasks(List<DeliveryOrderListRes> tasks) {
        if (adapter == null) {
            return;
        }
        adapter.addData(tasks);
    }

    @Override
    public void onLoadFinished(boolean loadMore) {
        refreshListView.onRefreshComplete();
        refreshListView.setLoadMore(loadMore);
    }

    @Override
    public void showTasks(List<DeliveryOrderListRes> tasks) {
        if (adapter == null) {
            // The adapter is created on the first result for each view and reused afterwards, so
            // the click listeners below are installed once per view.
            adapter = new TransTaskListAdapter(requireActivity(), R.layout.item_trans_task, tasks, status);
            listView.setAdapter(adapter);
            // positions are shifted by one for the pull-to-refresh header row
            listView.setOnItemClickListener((parent, view, position, id) -> {
                TransTaskDetailActivity.start(requireActivity(), adapter.getItem(position - 1));
            });
            adapter.setOnAdapterClickListener(new TransTaskListAdapter.OnAdapterClickListener() {
                @Override
                public void onSend(DeliveryOrderListRes item) {
                    // Each confirm dialog calls the presenter only for which == 1, the second
                    // button, and closes either way.
                    TipsDialog.newBuilder(getActivity())
                            .setMessage("确认发运任务吗？")
                            .setButton((dialog, which) -> {
                                dialog.dismiss();
                                if (which == 1) {
                                    presenter.dispatchDelivery(item);
                                }
                            }, "取消", "确定")
                            .create()
                            .show();
                }

                @Override
                public void onChangeDriver(DeliveryOrderListRes item) {
                    // Changing the driver opens another screen directly, without a confirmation
                    // step.
                    TransTaskChangeActivity.start(requireActivity(), item);
                }

                @Override
                public void onDelete(DeliveryOrderListRes item) {
                    TipsDialog.newBuilder(getActivity())
                            .setMessage("确认删除任务吗？")
                            .setButton((dialog, which) -> {
                                dialog.dismiss();
                                if (which == 1) {
                                    presenter.deleteDelivery(item);
                                }
                            }, "取消", "确定")
                            .create()
                            .show();
                }

                @Override
                public void onComplete(DeliveryOrderListRes item) {
                    TipsDialog.newBuilder(getActivity())
                            .setMessage("确认完成运输任务吗？")
                            .setButton((dialog, which) -> {
                                dialog.dismiss();
                                if (which == 1) {
                                    presenter.completeDelivery(item);
                                }
                            }, "取消", "确定")
                            .create()
                            .show();
                }

                @Override
                public void onCancel(DeliveryOrderListRes item) {
                    TipsDialog.newBuilder(getActivity())
                            .setMessage("确认取消发运吗？")
                            .setButton((dialog, which) -> {
                                dialog.dismiss();
                                if (which == 1) {
                                    presenter.cancelDelivery(item);
                                }
                            }, "取消", "确定")
                            .create()
                            .show();
                }
            });
        } else {
            // Later refresh results replace the rows, and the listeners set above stay in place.
            adapter.setData(tasks);
        }

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate rather than with the view, so the same presenter and its page
        // counter survive the view being recreated.
        presenter = TransTaskListPresenter.create();
        presenter.register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = getContext();
        // initView must come before initData because the first refresh reads the search box.
        View view = View.inflate(context, R.layout.fragment_trans_task, null);
        initView(view);
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the adapter makes the next showTasks build a new one bound to the new ListView.
        // Unregistering here pairs with registration in onResume.
        EventBus.getDefault().unregister(this);
        adapter = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshTransTaskListEvent event) {
        // An event with empty dates keeps the current range. The presenter posts such events after
        // each successful action, which causes any registered list to reload with its own search
        // text and status.
        if (!TextUtils.isEmpty(event.getEndDate())) {
            endDate = event.getEndDate();
        }
        if (!TextUtils.isEmpty(event.getStartDate())) {
            startDate = event.getStartDate();
        }
        presenter.refresh(getSearchText(), status, startDate, endDate);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs on every return to the screen, and registering the same subscriber twice
        // with EventBus throws, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(requireContext(), msg);
    }

    /**
     * Pull down restarts from page one; pull up asks the presenter for the next page with the same
     * filters.
     */
    private class RefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            presenter.refresh(getSearchText(), status, startDate, endDate);
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            presenter.loadMore(getSearchText(), status, startDate, endDate);
        }
    }
}
