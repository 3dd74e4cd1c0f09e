/*
 * Lists the distribution bills for one status tab and lets the user select and verify them in a
 * batch. initViews reads the arguments and builds the views, and the lazy initData asks the
 * presenter for the first page. Every request takes its date range and organisation from the list
 * presenter shared by all tabs. The presenter answers through showSearchResult, which replaces the
 * list, showBills, which appends to it, and setAllChecked, which ends the pull. A
 * RefreshDistributionBillListEvent makes this tab reload; it listens for it between onStart and
 * onDestroyView.
 */
package com.pelvatix.supplychain.mendianbao.app.distribution.orderverify;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pelvatix.supplychain.base.BaseLazyFragment;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.bean.event.refresh.RefreshDistributionBillListEvent;
import com.pelvatix.supplychain.mendianbao.model.distribution.DistributionBillListRes;
import com.pelvatix.supplychain.mendianbao.widget.RightTextView;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderVerifyFragment extends BaseLazyFragment
    implements OrderVerifyContract.IOrderVerifyView, View.OnClickListener {
  private PullToRefreshListView refreshListView;
  private ListView listView;
  private CheckBox selectAllBox;
  private RightTextView commitButton;
  private OrderVerifyAdapter adapter;

  private OrderVerifyListPresenter listPresenter;

  private Context context;
  private OrderVerifyContract.IOrderVerifyPresenter presenter;
  /**
   * The tab's status code, sent to the presenter as a string; values of 4 and above hide the
   * select-and-commit bar.
   */
  private int billStatus;
  /**
   * Empty by default; of the tabs built by OrderVerifyListActivity, only the last passes "2".
   */
  private String billAction;

  /**
   * Shorthand for the three-argument factory with an empty action.
   */
  public static OrderVerifyFragment newInstance(
      int status, OrderVerifyListContract.IOrderVerifyListPresenter listPresenter) {
    return newInstance(status, "", listPresenter);
  }

  public static OrderVerifyFragment newInstance(
      int status, String action, OrderVerifyListContract.IOrderVerifyListPresenter listPresenter) {
    OrderVerifyFragment fragment = new OrderVerifyFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("bill_status", status);
    bundle.putString("bill_action", action);
    // The shared list presenter travels inside the argument Bundle, which is why its contract
    // extends Parcelable.
    bundle.putParcelable("presenter", listPresenter);
    fragment.setArguments(bundle);
    return fragment;
  }

  // Only distribution-center orders (demand type "1") or store-submitted orders (status "3") can be verified.
  private boolean allCanVerify(List<DistributionBillListRes> bills) {
    // Returns false at the first bill that has neither demand type "1" nor status "3". For
    // example, demand type "2" with status "3" passes, and demand type "2" with status "2" fails.
    // An empty list returns true, but onClick rejects an empty selection before this is called.
    for (DistributionBillListRes bill : bills) {
      if (!TextUtils.equals(bill.getDemandType(), "1")
          && !TextUtils.equals(bill.getBillStatus(), "3")) {
        return false;
      }
    }
    return true;
  }

  /**
   * Pull-down calls reloadBills and pull-up calls loadBills. Both read the filter from the shared
   * list presenter at the moment of the pull, so a filter change takes effect on the next request.
   */
  private class RefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
      presenter.reloadBills(
          String.valueOf(billStatus),
          billAction,
          listPresenter.getStartDate(),
          listPresenter.getEndDate(),
          listPresenter.getBillOrg());
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
      presenter.loadBills(
          String.valueOf(billStatus),
          billAction,
          listPresenter.getStartDate(),
          listPresenter.getEndDate(),
          listPresenter.getBillOrg());
    }
  }

  private void initView() {
    this.refreshListView = (PullToRefreshListView) findView(R.id.refresh_list_view);
    this.refreshListView.setOnRefreshListener(new RefreshListener());
    // Pull-up stays disabled until setAllChecked reports that more pages exist.
    this.refreshListView.setLoadMore(false);
    this.refreshListView.setEmptyView(View.inflate(getContext(), R.layout.base_view_empty, null));
    this.listView = this.refreshListView.getRefreshableView();
    this.commitButton = (RightTextView) findView(R.id.btn_commit);
    this.selectAllBox = (CheckBox) findView(R.id.chk_order_select);
    this.selectAllBox.setOnClickListener(this);
    this.commitButton.setOnClickListener(this);

    // Tabs with status 4 and above, including the split-order tab (4 with action "2"), only show
    // bills and cannot verify them.
    if (this.billStatus >= 4) {
      setVisible(R.id.rlayout_bottom_parent, false);
    }
  }

  private void loadArguments() {
    Bundle bundle = getArguments();
    if (bundle != null) {
      // Without arguments the fields keep their defaults, and listPresenter stays unset.
      this.billStatus = bundle.getInt("bill_status", 1);
      this.billAction = bundle.getString("bill_action", "");
      this.listPresenter = (OrderVerifyListPresenter) bundle.getParcelable("presenter");
    }
  }

  private void toggleSelectAll() {
    if (this.adapter == null || this.adapter.getCount() == 0) {
      ToastUtils.showToast(getActivity(), "暂无数据");
    } else {
      // By the time onClick runs, the click has already flipped the box, so isChecked() is the
      // state the user now wants.
      this.adapter.checkAll(this.selectAllBox.isChecked());
    }
  }

  @Override
  public void showEmptyView() {
    // Called after a verification: it shows a success toast and reloads this tab. It also posts
    // the refresh event so that other tabs holding the same bills reload too.
    ToastUtils.showToast(this.context, "审核成功");
    this.presenter.reloadBills(
        String.valueOf(this.billStatus),
        this.billAction,
        this.listPresenter.getStartDate(),
        this.listPresenter.getEndDate(),
        this.listPresenter.getBillOrg());
    EventBus.getDefault().post(new RefreshDistributionBillListEvent());
  }

  @Override
  public void showBills(List<DistributionBillListRes> bills) {
    // Relies on showSearchResult having already created the adapter.
    this.adapter.appendData(bills);
  }

  @Override
  public void setAllChecked(boolean isMore) {
    // isMore turns pull-up paging on or off. onRefreshComplete stops the spinner for either pull
    // direction.
    this.refreshListView.setLoadMore(isMore);
    this.refreshListView.onRefreshComplete();
  }

  @Override
  public void showSearchResult(List<DistributionBillListRes> bills) {
    // The first result creates the adapter and attaches the listeners once. Later results only
    // replace the data.
    if (this.adapter == null) {
      this.adapter = new OrderVerifyAdapter(this.context, bills);
      this.listView.setAdapter(this.adapter);
      this.adapter.setOnItemCheckListener(
          new OrderVerifyAdapter.OnItemCheck() {
            @Override
            public void onItemCheck() {
              // Keeps the select-all box in step with single-item checks: it is ticked only when
              // the adapter reports every item checked.
              OrderVerifyFragment.this.selectAllBox.setChecked(
                  OrderVerifyFragment.this.adapter.isAllChecked());
            }
          });
      this.adapter.setOnItemClickListener(
          new OrderVerifyAdapter.OnItemClick() {
            @Override
            public void onItemClick(DistributionBillListRes bill) {
              Intent intent =
                  new Intent(
                      OrderVerifyFragment.this.context, OrderVerifyDetailActivity.class);
              // The detail screen receives the bill's ID and demand type.
              intent.putExtra("billID", bill.getBillID());
              intent.putExtra("demandType", bill.getDemandType());
              OrderVerifyFragment.this.startActivity(intent);
            }
          });
    } else {
      this.adapter.refresh(bills);
    }
  }

  @Override
  protected void initData() {
    // Runs when the lazy fragment first becomes visible, so tabs that are never opened send no
    // request.
    this.presenter.reloadBills(
        String.valueOf(this.billStatus),
        this.billAction,
        this.listPresenter.getStartDate(),
        this.listPresenter.getEndDate(),
        this.listPresenter.getBillOrg());
  }

  @Override
  protected View initViews(LayoutInflater inflater, ViewGroup root, Bundle savedInstanceState) {
    this.context = getContext();
    // Must come before initView, which reads billStatus to decide whether to hide the bottom bar.
    loadArguments();
    this.rootView = View.inflate(this.context, R.layout.fragment_order_verify_list, null);
    initView();
    return this.rootView;
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.chk_order_select) {
      toggleSelectAll();
    } else if (v.getId() == R.id.btn_commit) {
      // Until the first search result has created the adapter, nothing counts as selected.
      if (this.adapter == null || CommonUitls.isCollectionEmpty(this.adapter.getCheckedItems())) {
        ToastUtils.showToast(this.context, "请选择订单");
      } else if (allCanVerify(this.adapter.getCheckedItems())) {
        this.presenter.verifyBills(this.adapter.getCheckedItems());
      } else {
        ToastUtils.showToast(this.context, "只能审核配送中心订货单或者门店提交订货单");
      }
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The presenter is created in onCreate, so it exists before initViews and initData use it.
    this.presenter = OrderVerifyPresenter.create();
    this.presenter.register(this);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Paired with the guarded registration in onStart. onStart can run again without the view
    // being destroyed, and isRegistered prevents a duplicate registration.
    EventBus.getDefault().unregister(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(RefreshDistributionBillListEvent event) {
    // Posted by the filter window's confirm and after a verification in any tab. Every registered
    // tab reloads with the current shared filter.
    this.presenter.reloadBills(
        String.valueOf(this.billStatus),
        this.billAction,
        this.listPresenter.getStartDate(),
        this.listPresenter.getEndDate(),
        this.listPresenter.getBillOrg());
  }

  @Override
  public void onStart() {
    super.onStart();
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }
}
