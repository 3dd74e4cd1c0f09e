/*
 * Lists stall bills in a pull-to-refresh list and lets the user submit, anti-audit, open or tick
 * each one. The presenter is made in onCreate with this view: pull down reloads, pull up loads
 * more, and results come back through showOrders, which refreshes or appends. Dates and the jump
 * bean come from the OrderActivity host, and the ticked bills feed 生成订单. While started, the
 * fragment listens for a sticky RefreshStallOrder and passes its user info to the presenter.
 */
package com.pelvatix.supplychain.mendianbao.app.order.stallorder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pelvatix.supplychain.base.BaseLoadFragment;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.order.BillSource;
import com.pelvatix.supplychain.mendianbao.app.order.OnItemClickListener;
import com.pelvatix.supplychain.mendianbao.app.order.OrderActivity;
import com.pelvatix.supplychain.mendianbao.app.order.OrderDetailActivity;
import com.pelvatix.supplychain.mendianbao.bean.event.refresh.RefreshStallOrder;
import com.pelvatix.supplychain.mendianbao.model.Bill;
import com.pelvatix.supplychain.mendianbao.widget.invcheck.JumpBean;
import com.pelvatix.supplychain.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The stall order tab of the order list: stall bills of the dates chosen in the host's filter,
 * audited or submitted (审核/提交), their audit stopped (终止审核) and the audited ones ordered
 * together (生成订单) through {@link StallOrderPresenter}.
 */
public class StallOrderFragment extends BaseLoadFragment implements StallOrderContract.IStallOrderView {

    private PullToRefreshListView pullToRefreshListView;
    private StallOrderAdapter adapter;
    private StallOrderContract.IStallOrderPresenter presenter;

    /**
     * The argument keys match MyOrderFragment's.
     */
    public static StallOrderFragment newInstance(String type, int orderTypeCode) {
        StallOrderFragment f = new StallOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("SelectStatus", type);
        bundle.putInt("type", orderTypeCode);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate, before onCreateView, so the listeners built there always have a
        // presenter.
        presenter = StallOrderPresenter.newInstance(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_stall_order, container, false);
        root.findViewById(R.id.btn_commit).setOnClickListener(v -> presenter.generateOrder());
        pullToRefreshListView = root.findViewById(R.id.refresh_list_view);
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // false is the same showLoading flag that reloadBills passes through, so a pull
                // asks for no loading dialog.
                presenter.refreshBills(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                presenter.loadMoreBills(false);
            }
        });
        pullToRefreshListView.setEmptyView(View.inflate(getActivity(), R.layout.base_view_empty, null));
        adapter = new StallOrderAdapter(getActivity(), R.layout.item_stall_order, new ArrayList<>());
        // A row tap calls commitBill, onItemLongClick calls antiAuditBill, and onItemAltClick
        // opens the detail with the stall source and the bill's action.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Bill bill, int position) {
                presenter.commitBill(bill);
            }

            @Override
            public void onItemLongClick(Bill bill, int position) {
                presenter.antiAuditBill(bill);
            }

            @Override
            public void onItemAltClick(Bill bill, int position) {
                OrderDetailActivity.start(getContext(), BillSource.STALL_ADD, bill.getBillID(), bill.getAction());
            }
        });
        // A ticked audited bill is marked, so 生成订单 orders the ticked bills together.
        adapter.setOnItemCheck(Bill::setChecked);
        pullToRefreshListView.getRefreshableView().setAdapter(adapter);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.start();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered from onStart to onStop, so events reach the fragment only while it is
        // started; a sticky event posted meanwhile is delivered on the next register.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true)
    public void onEvent(RefreshStallOrder event) {
        // Removing the sticky event means it is handled once and not delivered again at the next
        // onStart.
        EventBus.getDefault().removeStickyEvent(event);
        presenter.onUserChanged(event.getUserInfo());
    }

    @Override
    public void showOrders(List<Bill> records, boolean isAppend) {
        if (isAppend) {
            adapter.append(records);
        } else {
            adapter.refresh(records);
        }
        // Ends the pull indicator whether the page was appended or replaced.
        pullToRefreshListView.onRefreshComplete();
    }

    @Override
    public void reloadBills(boolean showLoading) {
        presenter.refreshBills(showLoading);
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(getContext(), msg);
    }

    @Override
    public void showOrderConfirm(String billIDs, String billCategory) {
        // The presenter hands over the chosen bills' IDs and their category: they are ordered
        // together on the confirm screen.
        OrderConfirmActivity.start(requireContext(), billIDs, billCategory);
    }

    @Override
    public String getEndDate() {
        // These getters cast the host to OrderActivity, so the fragment works only inside it, and
        // requireActivity throws if the fragment is detached.
        return ((OrderActivity) requireActivity()).getEndDate();
    }

    @Override
    public String getStartDate() {
        return ((OrderActivity) requireActivity()).getStartDate();
    }

    @Override
    public JumpBean getJumpBean() {
        return ((OrderActivity) requireActivity()).getJumpBean();
    }

    @Override
    public List<Bill> getBills() {
        // Before onCreateView the adapter is null and no bills are ticked, so an empty list is
        // returned.
        return adapter == null ? new ArrayList<>() : adapter.getCheckedBills();
    }

    @Override
    public void showNotice(String notice) {
        ToastUtils.show(getContext(), notice);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Also ends any running pull, so a load that finishes without showOrders does not leave
        // the indicator spinning; the null check covers calls before the view exists.
        if (pullToRefreshListView != null) {
            pullToRefreshListView.onRefreshComplete();
        }
    }
}
