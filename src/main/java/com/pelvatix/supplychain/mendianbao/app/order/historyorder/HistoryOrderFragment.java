/*
 * Shows one tab of history orders in a pull-to-refresh list and forwards paging gestures to a
 * HistoryOrderPresenter. Arguments set the status and bill type in onCreate. The first load
 * happens only once the query right has been granted in onResume and the fragment is visible to
 * the user. A sticky EventBus event can swap the query and reload. showBills creates the adapter
 * on first use, and the load-more footer stays on while the adapter holds fewer rows than the
 * server total.
 */
package com.pelvatix.supplychain.mendianbao.app.order.historyorder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pelvatix.supplychain.base.BaseLoadFragment;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.util.RightUtils;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.order.BillActionHelper;
import com.pelvatix.supplychain.mendianbao.app.order.BillSource;
import com.pelvatix.supplychain.mendianbao.app.order.OnItemClickListener;
import com.pelvatix.supplychain.mendianbao.app.order.OrderActivity;
import com.pelvatix.supplychain.mendianbao.app.order.OrderDetailActivity;
import com.pelvatix.supplychain.mendianbao.app.order.myorder.OrderAdapter;
import com.pelvatix.supplychain.mendianbao.bean.event.refresh.RefreshHistoryOrder;
import com.pelvatix.supplychain.mendianbao.model.Bill;
import com.pelvatix.supplychain.mendianbao.widget.invcheck.JumpBean;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.ToastUtils;
import com.pelvatix.supplychain.util.Utils;

import java.util.Calendar;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HistoryOrderFragment extends BaseLoadFragment implements HistoryOrderContract.IHistoryOrderView {

    private PullToRefreshListView refreshView;
    private OrderAdapter adapter;
    private HistoryOrderContract.IHistoryOrderPresenter presenter;
    private ListView listView;
    private String selectStatus;
    private int billType;
    /**
     * started stops a second presenter.start from setUserVisibleHint or onResume. canLoad is true
     * only after the right check passes in onResume.
     */
    private boolean started;
    private boolean rightGranted;
    private boolean canLoad;


    /**
     * onCreate reads the keys set here; the status defaults to "" and the type to -1 there.
     */
    public static HistoryOrderFragment newInstance(String selectStatus, int type) {
        HistoryOrderFragment fragment = new HistoryOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("SelectStatus", selectStatus);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public JumpBean getJumpBean() {
        // A host other than OrderActivity yields null; the presenter's year branch checks for
        // that.
        if (requireActivity() instanceof OrderActivity) {
            return ((OrderActivity) requireActivity()).getJumpBean();

        } else return null;
    }

    @Override
    public void showBills(List<Bill> bills, boolean hasLoad) {
        // Created lazily on the first result, so the list has no adapter until a load succeeds.
        if (adapter == null) {
            adapter = new OrderAdapter(getActivity(), R.layout.item_my_order, null, UserConfig.getPaymenMethod());
            listView.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(Bill bill, int positon) {
                }

                @Override
                public void onItemLongClick(Bill bill, int positon) {
                    // Passes the anonymous listener itself as the listener argument.
                    BillActionHelper.dispatchBillAction(this, bill, positon);
                }

                @Override
                public void onItemAltClick(Bill bill, int position) {
                    OrderDetailActivity.start(getContext(), BillSource.HISTORY, bill.getBillID(), bill.getAction());

                }
            });

        }
        // Page one replaces the rows, and later pages append.
        if (hasLoad) {
            adapter.appendData(bills);
        } else {
            adapter.refresh(bills);
        }
        refreshView.onRefreshComplete();
        // For example, with total 45, the adapter holds 20 rows after page one, so load-more stays
        // on; after page three it holds 45 and load-more turns off.
        refreshView.setLoadMore(adapter.getCount() != presenter.getTotal());
    }


    @Override
    public void reloadData(boolean withLoading) {
        // Load-more stays off until the next showBills computes it again from the new counts.
        refreshView.setLoadMore(false);
        presenter.refreshFirstPage(true);
    }

    @Override
    public String getEndDate() {
        if (requireActivity() instanceof OrderActivity) {
            return ((OrderActivity) requireActivity()).getEndDate();
        } else {
            // Without OrderActivity the range ends today, as yyyyMMdd.
            return CalendarUtils.formatDate(Calendar.getInstance().getTime(), "yyyyMMdd");
        }
    }

    @Override
    public String getStartDate() {
        if (requireActivity() instanceof OrderActivity) {
            return ((OrderActivity) requireActivity()).getStartDate();
        } else {
            Calendar calendar = Calendar.getInstance();
            // Calendar is lenient by default, so going below day 1 rolls back into the previous
            // year: for example, day 10 minus 30 is -20, which lands in late December of the year
            // before.
            calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - 30);
            return CalendarUtils.formatDate(calendar.getTime(), "yyyyMMdd");
        }
    }


    @Override
    public void hideLoading() {
        super.hideLoading();
        // The presenter calls hideLoading in doFinally, so the pull-to-refresh spinner also stops
        // after a failed request.
        refreshView.onRefreshComplete();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must exist before the filters are set on it. Without arguments,
        // selectStatus stays null and billType stays 0, not -1.
        presenter = HistoryOrderPresenter.create(this);
        if (getArguments() != null) {
            selectStatus = getArguments().getString("SelectStatus", "");
            billType = getArguments().getInt("type", -1);
        }
        presenter.setBillStatus(selectStatus);
        presenter.setBillType(billType);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_order, container, false);
        refreshView = (PullToRefreshListView) findView(R.id.refresh_list_view);
        // Load-more starts disabled; showBills enables it once the total is known.
        refreshView.setLoadMore(false);
        refreshView.setOnRefreshListener(new RefreshListener2());
        refreshView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                // The toast shows only when the adapter already holds every record the server
                // reported.
                if (adapter != null && adapter.getCount() == presenter.getTotal()) {
                    ToastUtils.showToast(getContext(), "没有更多了");
                }
            }
        });
        listView = refreshView.getRefreshableView();
        listView.setDividerHeight(AutoSizeUtils.dp2px(Utils.getContext(), 5));
        refreshView.setEmptyView(View.inflate(getActivity(), R.layout.base_view_empty, null));
        return rootView;
    }

    @Subscribe(sticky = true)
    public void onEvent(RefreshHistoryOrder RefreshOrder) {
        // Removed so the next register in onStart does not deliver it again. On the first start,
        // register runs before onResume sets rightGranted, so an event already posted there is
        // removed without a reload.
        EventBus.getDefault().removeStickyEvent(RefreshOrder);
        if (rightGranted) {
            presenter.reload(RefreshOrder.getUserInfo());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both query rights are passed as one comma-separated string.
        if (RightUtils.checkRight("mendianbao.dinghuodan.query,mendianbao.dandiandinghuodan.query")) {
            rightGranted = true;
            canLoad = true;
            // presenter.start loads only on its first call, so later resumes do not reload.
            if (getUserVisibleHint()) {
                started = true;
                presenter.start();
            }

        } else {
            // Without the right, the pull gestures are switched off, and no load is ever started.
            refreshView.setEnabled(false);
            refreshView.setMode(PullToRefreshBase.Mode.DISABLED);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop, so events arrive only between onStart and onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Pager visibility can change before onResume; canLoad defers the first load until the
        // rights check has passed.
        if (getUserVisibleHint() && !started && canLoad) {
            started = true;
            presenter.start();
        }
    }

    private class RefreshListener2 implements PullToRefreshBase.OnRefreshListener2<ListView> {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            // Pull-down reloads page one without the loading dialog; pull-up fetches the next page
            // the same way.
            presenter.refreshFirstPage(false);
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            presenter.loadNextPage(false);
        }
    }
}
