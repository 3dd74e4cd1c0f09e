/*
 * Shows one status tab's return orders in a pull-to-refresh list; a presenter created from the
 * tab's DeliveryStatus owns the adapter and does the loading. The fragment keeps its own date
 * range, loads once in onCreate, and reloads when the range changes, when the user pulls, or when
 * a DeliveryListEvent names its status. The presenter reports back through the view contract,
 * either opening the add screen for a bill or ending the refresh.
 */
package com.pelvatix.supplychain.mendianbao.app.delivery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pelvatix.supplychain.base.BaseLoadFragment;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.delivery.add.AddDeliveryActivity;
import com.pelvatix.supplychain.mendianbao.app.delivery.zhouheiya.ZhyAddDeliveryActivity;
import com.pelvatix.supplychain.mendianbao.model.delivery.DeliveryListEvent;
import com.pelvatix.supplychain.mendianbao.widget.invcheck.JumpBean;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.ToastUtils;
import com.pelvatix.supplychain.util.Utils;

import java.util.Date;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @Description : 统配退货单列表fragment
 */

public class DeliveryListFragment extends BaseLoadFragment
        implements DeliveryListFragmentContract.IDeliveryListFragmentView {

    private PullToRefreshListView listView;
    private DeliveryListFragmentContract.IDeliveryListFragmentPresenter presenter;
    /**
     * yyyyMMdd range sent with every load; updateDateRange replaces it.
     */
    private String startDate;
    private String endDate;
    private DeliveryStatus status;

    /**
     * The status travels as a parcelable argument that onCreate reads back; newInstanceWithJump
     * also stores the JumpBean whose dates replace the default range.
     */
    public static DeliveryListFragment newInstance(DeliveryStatus status) {
        Bundle args = new Bundle();
        args.putParcelable("delivery_instance", status);
        DeliveryListFragment fragment = new DeliveryListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static DeliveryListFragment newInstanceWithJump(DeliveryStatus status, JumpBean jumpBean) {
        Bundle args = new Bundle();
        args.putParcelable("delivery_instance", status);
        args.putParcelable("JumpBean", jumpBean);
        DeliveryListFragment fragment = new DeliveryListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        status = getArguments().getParcelable("delivery_instance");
        JumpBean jumpBean = getArguments().getParcelable("JumpBean");
        if (jumpBean != null) {
            startDate = jumpBean.getStartDate();
            endDate = jumpBean.getEndDate();
        } else {
            // 默认 7 天的查询范围
            startDate = CalendarUtils.format(CalendarUtils.getDateBefore(new Date(), 6), "yyyyMMdd");
            endDate = CalendarUtils.format(new Date(), "yyyyMMdd");
        }

        // The presenter is registered with this view before start and the first load, and it is
        // built in onCreate so presenter.getAdapter() is ready when onCreateView builds the list.
        presenter = DeliveryListFragmentPresenter.newInstance(status);
        presenter.register(this);
        presenter.start();

        presenter.loadOrders(startDate, endDate, true, true);
    }

    @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_order_purchase, container, false);
        // Paired with unregister in onDestroyView, so events arrive only while the view exists.
        EventBus.getDefault().register(this);
        initView();
        return rootView;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true)
    public void onEvent(DeliveryListEvent event) {
        // The sticky copy is removed on receipt, so a fragment that registers later does not
        // replay it.
        EventBus.getDefault().removeStickyEvent(event);
        if (presenter == null) {
            return;
        }
        // A tab reloads when the event type equals its bill status, and the Unprocessed tab ("1")
        // also reloads for type "2"; every other case returns. For example, type "1" reloads only
        // the Unprocessed tab, while type "2" reloads the Reviewed and Unprocessed tabs.
        if (status.getBillStatus().equals(event.getType())) {
            EventBus.getDefault().removeStickyEvent(event);
        } else if (TextUtils.equals(status.getBillStatus(), "1")) {
            if (TextUtils.equals(event.getType(), "2")) {
                presenter.loadOrders(startDate, endDate, true, true);
            }
            return;
        } else {
            return;
        }
        presenter.loadOrders(startDate, endDate, true, true);
    }

    private void initView() {
        listView = (PullToRefreshListView) rootView.findViewById(R.id.refresh_list_view);
        listView.setOnRefreshListener(new RefreshListener());
        // Load-more stays off until onRefreshFinished reports that more data exists.
        listView.setLoadMore(false);
        listView.setEmptyView(View.inflate(getActivity(), R.layout.base_view_empty, null));
        listView.setAdapter(presenter.getAdapter());
        listView.getRefreshableView().setDividerHeight(AutoSizeUtils.dp2px(Utils.getContext(), 5));
    }

    @Override
    public void openAddDelivery(String billId, String demandName, int billStatus, String reason) {
        // Same branch as the activity's add button: with this setting only the bill id is passed,
        // otherwise name, status and reason go along as extras.
        if (UserConfig.isRejectBillNoSource()) {
            ZhyAddDeliveryActivity.start(billId, getActivity());
        } else {
            Intent intent = new Intent(getActivity(), AddDeliveryActivity.class);
            intent.putExtra("billID", billId);
            intent.putExtra("demandName", demandName);
            intent.putExtra("billStatus", billStatus);
            intent.putExtra("reason", reason);
            startActivity(intent);
        }
    }


    @Override
    public void onRefreshFinished(boolean hasMoreData) {
        // Stops the pull spinner and enables pull-up paging only if the presenter reports more
        // pages.
        listView.onRefreshComplete();
        listView.setLoadMore(hasMoreData);
    }

    @Override public Context getContext() {
        return getActivity();
    }

    @Override public void showToast(String msg) {
        ToastUtils.show(getContext().getApplicationContext(), msg);
    }

    /**
     * Reloads only when a bound is unset or differs, so returning to a tab with the same range
     * sends no request; without a presenter only the fields change.
     */
    public void updateDateRange(String startDate, String endDate) {
        if (this.startDate == null ||
                this.endDate == null ||
                !this.startDate.equals(startDate) ||
                !this.endDate.equals(endDate)) {
            this.startDate = startDate;
            this.endDate = endDate;

            if (null != presenter) {
                presenter.loadOrders(startDate, endDate, true, true);
            }
        }
    }

    /**
     * Pull down passes refresh true and pull up passes refresh false; both pass clear false,
     * unlike the other loads in this class, which pass true.
     */
    private class RefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

        @Override public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            presenter.loadOrders(startDate, endDate, true, false);
        }

        @Override public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            presenter.loadOrders(startDate, endDate, false, false);
        }
    }

}
