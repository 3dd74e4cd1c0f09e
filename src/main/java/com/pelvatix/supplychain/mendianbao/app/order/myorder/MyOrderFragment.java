/*
 * Shows one tab of the order list in a pull-to-refresh list and hands all loading and bill actions
 * to a presenter created in onCreate from the status and order-type arguments. Pull-down reloads
 * the first page and pull-up requests the next. setBills compares the adapter row count with the
 * presenter's total to decide whether pull-up stays enabled. Loading starts only after onResume
 * confirms the query right and the tab is visible, with dataStarted stopping setUserVisibleHint
 * from starting it again. Sticky EventBus events received between onStart and onStop reload the
 * list or reselect a committed bill.
 */
package com.pelvatix.supplychain.mendianbao.app.order.myorder;

import android.content.Intent;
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
import com.pelvatix.supplychain.base.dialog.GridDialog;
import com.pelvatix.supplychain.base.dialog.TipsDialog;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.base.util.RightUtils;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.order.BillSource;
import com.pelvatix.supplychain.mendianbao.app.order.MultiPayActivity;
import com.pelvatix.supplychain.mendianbao.app.order.OnItemClickListener;
import com.pelvatix.supplychain.mendianbao.app.order.OrderActivity;
import com.pelvatix.supplychain.mendianbao.app.order.OrderDetailActivity;
import com.pelvatix.supplychain.mendianbao.app.order.OrderPayActivity;
import com.pelvatix.supplychain.mendianbao.bean.event.refresh.CommitOrder;
import com.pelvatix.supplychain.mendianbao.bean.event.refresh.MultiPayEvent;
import com.pelvatix.supplychain.mendianbao.bean.event.refresh.RefreshMyOrder;
import com.pelvatix.supplychain.mendianbao.model.Bill;
import com.pelvatix.supplychain.mendianbao.model.BillStockResp;
import com.pelvatix.supplychain.mendianbao.model.CheckBillErr;
import com.pelvatix.supplychain.mendianbao.model.CheckBillRes;
import com.pelvatix.supplychain.mendianbao.widget.CheckFailureTipsDialog;
import com.pelvatix.supplychain.mendianbao.widget.invcheck.JumpBean;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.ToastUtils;
import com.pelvatix.supplychain.util.Utils;

import java.util.Calendar;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyOrderFragment extends BaseLoadFragment implements MyOrderContract.IMyOrderView {

    private PullToRefreshListView pullToRefreshListView;
    private ListView listView;
    private String selectStatus;
    private OrderAdapter adapter;
    /**
     * Set in onResume once the query right passes; RefreshMyOrder events are ignored while it is
     * false.
     */
    private boolean queryRightGranted;
    /**
     * Gates setUserVisibleHint so that a visibility change before onResume has confirmed the query
     * right starts nothing.
     */
    private boolean queryEnabled;
    /**
     * Records that presenter.start has been called, so setUserVisibleHint does not call it a
     * second time.
     */
    private boolean dataStarted;
    /**
     * Order-type code from the arguments (-1 when the key is absent); it is handed to the
     * presenter as its date type.
     */
    private int orderType;
    private MyOrderContract.IMyOrderPresenter presenter;

    /**
     * Must run after rootView is inflated, because it looks up the list there and wires both the
     * pull listeners and the last-item listener.
     */
    private void initView() {
        pullToRefreshListView = rootView.findViewById(R.id.refresh_list_view);
        pullToRefreshListView.setOnRefreshListener(new RefreshListener());
        pullToRefreshListView.setOnLastItemVisibleListener(() -> {
            if (adapter != null) {
                // When the adapter already holds presenter.getTotal() rows, reaching the last row
                // only shows a "no more" toast.
                if (adapter.getCount() == presenter.getTotal()) {
                    ToastUtils.show(getContext(), "没有更多了");
                }
            }
        });
        // Pull-up starts disabled; setBills turns it on once a page arrives and more bills remain.
        pullToRefreshListView.setLoadMore(false);
        listView = pullToRefreshListView.getRefreshableView();
        listView.setDividerHeight(AutoSizeUtils.dp2px(Utils.getContext(), 5));
        pullToRefreshListView.setEmptyView(View.inflate(getActivity(), R.layout.base_view_empty, null));
    }

    /**
     * Pull-down reloads the first page and pull-up requests the next one, both without the loading
     * dialog.
     */
    private class RefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            presenter.loadBills(false);
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            presenter.loadMoreBills(false);
        }
    }


    /**
     * Both arguments are read back in onCreate: type becomes the select status and orderTypeCode
     * becomes the date type passed to the presenter.
     */
    public static MyOrderFragment newInstance(String type, int orderTypeCode) {
        MyOrderFragment f = new MyOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("SelectStatus", type);
        bundle.putInt("type", orderTypeCode);
        f.setArguments(bundle);
        return f;
    }

    /**
     * Only an OrderActivity host can supply a jump bean; any other host yields null.
     */
    @Override
    public JumpBean getJumpBean() {
        if (requireActivity() instanceof OrderActivity) {
            OrderActivity activity = (OrderActivity) requireActivity();
            return activity.getJumpBean();
        } else {
            return null;
        }
    }

    /**
     * An empty result gives a generic toast. Otherwise each short item is listed as name:
     * remaining balance, one per line, in a dialog whose single button only dismisses it.
     */
    @Override
    public void showStockShortage(List<BillStockResp> result) {
        if (CommonUitls.isCollectionEmpty(result)) {
            showToast("订单有库存不足的品项");
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append("库存余量不足：\n");
            for (BillStockResp billStockResp : result) {
                builder.append(billStockResp.getGoodsName()).append("：").append(billStockResp.getStockBalanceNum());
                builder.append("\n");
            }
            TipsDialog.newBuilder(getActivity())
                    .setTitle("错误提示")
                    .setMessage(builder.toString())
                    .setButton(new TipsDialog.OnClickListener() {
                        @Override
                        public void onItem(TipsDialog dialog, int index) {
                            dialog.dismiss();
                        }
                    }, "确定")
                    .create()
                    .show();
        }
    }

    /**
     * Both buttons dismiss the dialog. Paying needs a non-null bill, visible prices and the pay
     * right, and each missing condition ends in its own toast instead of the payment screen.
     */
    @Override
    public void showPayConfirm(Bill bill, String message) {
        TipsDialog.newBuilder(getActivity())
                .setMessage(message)
                .setButton(new TipsDialog.OnClickListener() {
                    @Override
                    public void onItem(TipsDialog dialog, int index) {
                        dialog.dismiss();
                        // index 1 is the pay button
                        if (index == 1 && bill != null) {
                            if (UserConfig.isShowPrice()) {
                                if (RightUtils.checkRight("mendianbao.dinghuodan.pay")) {
                                    OrderPayActivity.start(requireContext(), bill.getBillID(), bill.getTotalPrice(), 0D);
                                } else {
                                    ToastUtils.show(getContext(), "您没有订单支付权限");
                                }
                            } else {
                                ToastUtils.show(getContext(), "当前已隐藏价格，不支持支付");
                            }
                        }
                    }
                }, "取消", "付款")
                .create()
                .show();
    }

    /**
     * A null error gives a generic toast. Otherwise the dialog is titled with the bill number and
     * lists each goods item as name: code.
     */
    @Override
    public void showCheckBillErr(CheckBillErr checkBillErr) {
        if (checkBillErr == null) {
            showToast("订单有不可入库的品项");
        } else {
            List<Goods> errList = checkBillErr.getGoodsInfos();
            StringBuilder b = new StringBuilder();
            b.append("订单有不可入库的品项：").append("\n");
            for (Goods req : errList) {
                b.append(req.getGoodsName()).append("：").append(req.getGoodsCode()).append("\n");
            }
            TipsDialog.newBuilder(getActivity())
                    .setTitle(checkBillErr.getBillNo())
                    .setMessage(b.toString())
                    .setButton(new TipsDialog.OnClickListener() {
                        @Override
                        public void onItem(TipsDialog dialog, int index) {
                            dialog.dismiss();
                        }
                    }, "确定")
                    .create()
                    .show();
        }
    }

    /**
     * Passes the whole check result to the multi-pay screen, tagged with type "order".
     */
    @Override
    public void navigateMultiPay(CheckBillRes result) {
        Intent intent = new Intent(getContext(), MultiPayActivity.class);
        intent.putExtra("type", "order");
        intent.putExtra("MULTI_PAY", result);
        startActivity(intent);
    }

    @Override
    public void showGridDialog(String title, String[] titleLine, List<String[]> items) {
        showGridDialogWithWeights(title, titleLine, items, null);
    }

    /**
     * Any text after the first newline in the title becomes the tip, so "A\nB" gives the tip "B"
     * and a title without a newline gives an empty tip. Without explicit weights, a first header
     * of 编码 selects two equal columns, and any other header selects three columns weighted 1:2:3.
     * titleLine must therefore have at least one element.
     */
    public void showGridDialogWithWeights(String title, String[] titleLine, List<String[]> items, float[] weights) {
        GridDialog.Builder b = new GridDialog.Builder<>(requireActivity())
                .setTitle(title)
                .setTip(title.contains("\n") ? title.substring(title.indexOf("\n") + 1) : "")
                .setTitleLine(titleLine);
        if (weights == null) {
            if ("编码".equals(titleLine[0])) {
                weights = new float[]{1.f, 1.f};
            } else {
                weights = new float[]{1.f, 2.f, 3.f};
            }
        }
        b.setColumnWeight(weights)
                .setLines(items)
                .build()
                .show();
    }

    /**
     * Creates the adapter on the first call, so initView must already have set listView. Pull-up
     * stays enabled while the row count differs from the presenter's total: for example, 20 rows
     * of 45 keeps it on, while 45 of 45 turns it off.
     */
    @Override
    public void setBills(List<Bill> bills, boolean append) {
        if (adapter == null) {
            adapter = new OrderAdapter(getActivity(), R.layout.item_my_order, null, UserConfig.getPaymenMethod());
            listView.setAdapter(adapter);
            adapter.setOnItemClickListener(new ListViewItemClickListener());
        }
        if (append) {
            adapter.appendData(bills);
        } else {
            adapter.refresh(bills);
        }
        // Ends the pull animation before pull-up is re-evaluated, whether this page came from a
        // pull or not.
        pullToRefreshListView.onRefreshComplete();
        pullToRefreshListView.setLoadMore(adapter.getCount() != presenter.getTotal());
    }


    /**
     * Ignores loadMore and always reloads the first page with the loading dialog; pull-up stays
     * off until setBills decides again.
     */
    @Override
    public void onReloadRequested(boolean loadMore) {
        pullToRefreshListView.setLoadMore(false);
        presenter.loadBills(true);
    }

    @Override
    public void showCheckFailure(String message) {
        CheckFailureTipsDialog dialog = new CheckFailureTipsDialog(requireActivity());
        dialog.showMessage(message);
        dialog.show();
    }

    /**
     * Outside an OrderActivity the end date is today, formatted as yyyyMMdd.
     */
    @Override
    public String getEndDate() {
        if (requireActivity() instanceof OrderActivity) {
            OrderActivity activity = (OrderActivity) requireActivity();
            return activity.getEndDate();
        } else {
            return CalendarUtils.format(Calendar.getInstance().getTime(), "yyyyMMdd");
        }
    }

    /**
     * Outside an OrderActivity the start date is 30 days before today, formatted as yyyyMMdd. A
     * lenient Calendar rolls a DAY_OF_YEAR below 1 back into the previous year, so on day 10 it
     * lands in December of the year before.
     */
    @Override
    public String getStartDate() {
        if (requireActivity() instanceof OrderActivity) {
            OrderActivity activity = (OrderActivity) requireActivity();
            return activity.getStartDate();
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - 30);
            return CalendarUtils.format(calendar.getTime(), "yyyyMMdd");
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(getContext(), msg);
    }

    /**
     * Also stops the pull indicator, so it ends whenever loading ends and not only when setBills
     * runs.
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        pullToRefreshListView.onRefreshComplete();
    }

    /**
     * A tap selects the bill through the presenter, and a long press asks the presenter to stop
     * the bill's check workflow. The alternate click opens the bill's detail page directly,
     * without the presenter.
     */
    private class ListViewItemClickListener implements OnItemClickListener {

        @Override
        public void onItemClick(Bill bill, int position) {
            MyOrderFragment.this.presenter.onBillSelected(bill);
        }

        @Override
        public void onItemLongClick(Bill bill, int position) {
            MyOrderFragment.this.presenter.stopCheckBillWorkFlow(bill);
        }

        @Override
        public void onItemAltClick(Bill bill, int position) {
            OrderDetailActivity.start(getContext(), BillSource.BILL, bill.getBillID(), bill.getAction());
        }
    }

    /**
     * The presenter is created before the arguments are read. Without arguments, selectStatus
     * stays null and orderType stays 0, and both are still passed to the presenter.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = MyOrderPresenter.newInstance(this);
        if (getArguments() != null) {
            selectStatus = getArguments().getString("SelectStatus", "");
            orderType = getArguments().getInt("type", -1);
        }
        presenter.setSelectStatus(selectStatus);
        presenter.setDateType(orderType);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_order, container, false);
        initView();
        return rootView;
    }

    /**
     * Each sticky handler removes its event first, so the event is not delivered again when
     * onStart registers the fragment next time. A committed bill is looked up by ID among the
     * presenter's bills and selected again.
     */
    @Subscribe(sticky = true)
    public void onEvent(CommitOrder event) {
        EventBus.getDefault().removeStickyEvent(event);
        presenter.onBillSelected(presenter.findBill(event.getBillID()));
    }

    @Subscribe(sticky = true)
    public void onEvent(MultiPayEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        presenter.loadBills(true);
    }

    /**
     * The event is consumed even when the query right has not been granted, in which case no
     * refresh happens.
     */
    @Subscribe(sticky = true)
    public void onEvent(RefreshMyOrder event) {
        EventBus.getDefault().removeStickyEvent(event);
        if (queryRightGranted) {
            presenter.refreshWithUser(event.getUserInfo());
        }
    }

    /**
     * Re-checks the query right on every resume. With the right, a visible tab calls
     * presenter.start on each such resume. Without it, pull gestures are disabled, but flags set
     * on an earlier resume keep their true values.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (RightUtils.checkRight("mendianbao.dinghuodan.query,mendianbao.dandiandinghuodan.query")) {
            queryRightGranted = true;
            queryEnabled = true;
            if (getUserVisibleHint()) {
                dataStarted = true;
                presenter.start();
            }
        } else {
            pullToRefreshListView.setEnabled(false);
            pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        }
    }

    /**
     * Registration spans onStart to onStop, so sticky events posted while the fragment is stopped
     * are delivered on its next start.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Starts loading for a tab that becomes visible after onResume has granted the query right.
     * Before that, queryEnabled blocks it and onResume starts loading instead.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint() && !dataStarted && queryEnabled) {
            dataStarted = true;
            presenter.start();
        }
    }
}
