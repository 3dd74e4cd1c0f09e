/*
 * Builds or edits an order bill as a scrolling list of detail lines. Goods come in through sticky
 * event-bus events from the template, history, goods and scan screens, become BillDetail lines,
 * and go to txtBillPresenter, which calls back into showGoodsList, showSearchResults and the
 * dialog methods. onCreate must run before onCreateView because it creates the presenter; without
 * one, onCreateView returns the bare layout. The commit button first checks two staleness
 * conditions, then sends a bill with no number to commitBill and a numbered bill to submitBill.
 * refresh hides the add paths when a delivery schedule or bill control applies, and it may open
 * the template screen.
 */
package com.pelvatix.supplychain.mendianbao.app.bill;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.nested_scorll.RecyclerScrollView;
import com.pelvatix.supplychain.base.GlobalPreference;
import com.pelvatix.supplychain.base.LineItemDecoration;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.dialog.TipsDialog;
import com.pelvatix.supplychain.base.model.event.AddGoodsEvent;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.base.model.user.BillPlan;
import com.pelvatix.supplychain.base.model.user.UserOrg;
import com.pelvatix.supplychain.base.util.CacheUtils;
import com.pelvatix.supplychain.base.util.ElkLog;
import com.pelvatix.supplychain.base.util.OperationLog;
import com.pelvatix.supplychain.base.widget.LinearLayoutManagerWithScrollTop;
import com.pelvatix.supplychain.base.widget.SingleSelectWindow;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.data.goods.GoodsActivity;
import com.pelvatix.supplychain.mendianbao.app.data.history.HistoryActivity;
import com.pelvatix.supplychain.mendianbao.app.data.template.TemplateActivity;
import com.pelvatix.supplychain.mendianbao.app.shopcheck.ShopSupplyActivity;
import com.pelvatix.supplychain.mendianbao.bean.event.add.AddGoodsByHistory;
import com.pelvatix.supplychain.mendianbao.bean.event.update.DeleteBillDetail;
import com.pelvatix.supplychain.mendianbao.bean.event.update.UpdateBillDetial;
import com.pelvatix.supplychain.mendianbao.dialog.SaveTemplateDialog;
import com.pelvatix.supplychain.mendianbao.manager.BillControlManager;
import com.pelvatix.supplychain.mendianbao.model.Bill;
import com.pelvatix.supplychain.mendianbao.model.BillDetail;
import com.pelvatix.supplychain.mendianbao.model.HasDetailsResp;
import com.pelvatix.supplychain.mendianbao.root.RootActivity;
import com.pelvatix.supplychain.mendianbao.standardmain.order.cartmanager.BillCartManager;
import com.pelvatix.supplychain.mendianbao.standardmain.order.detailflow.scan.ScanBillActivity;
import com.pelvatix.supplychain.mendianbao.widget.ordercheck.OrderCheckDialog;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.LogUtil;
import com.pelvatix.supplychain.util.ToastUtils;
import com.pelvatix.supplychain.util.Utils;
import com.pelvatix.supplychain.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Bill-editing screen for a text list of bill details. Layout wiring, dialogs and navigation live
 * here, and bill state stays in txtBillPresenter. Event-bus subscriptions are registered only between
 * onStart and onStop, so events posted while stopped are delivered later only because they are
 * posted sticky.
 */
public class TxtBillFragment extends BaseBillFragment implements BillContract.ITxtBillView, View.OnClickListener {
    protected static final String TAG = "TxtBillFragment";
    private AddBillAdapter adapter;
    /**
     * Built lazily on the first loadBills call and reused afterwards.
     */
    private SingleSelectWindow<String> selectWindow;
    private RecyclerView searchList;
    private SearchAdapter searchAdapter;
    private RecyclerScrollView scrollView;
    private LinearLayout headLayout;
    /**
     * Set when a search result is tapped and cleared by resetSearch. locateSelectedDetail reads it
     * to pick the row to highlight.
     */
    private BillDetail selectedDetail;
    private ToolbarNew toolbar;
    private BillContract.ITxtBillPresenter txtBillPresenter;
    /**
     * Wall-clock milliseconds recorded in onCreate. On commit it is passed to
     * CacheUtils.isExpireOrder to decide whether the page has been open too long.
     */
    private long openTime;
    /**
     * Read from the "isStallBill" argument only when a bill argument is present. submitBill uses
     * it to choose updateStallBill.
     */
    private boolean stallBill;
    private RecyclerView goodsRecycler;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView is inflated before either early return so the fragment always hands back a
        // view. When txtBillPresenter is missing or there is no shop, initView is skipped and none of
        // the view fields get assigned.
        rootView = inflater.inflate(R.layout.fragment_bill_txt, container, false);
        if (txtBillPresenter == null) {
            return rootView;
        }
        if (UserConfig.getShop() == null) {
            ToastUtils.showToast(getContext(), "获取门店信息失败，请返回首页刷新");
            return rootView;
        }

        initView();
        setStallName(selectedOrg == null ? "" : selectedOrg.getOrgName());
        showGoodsCount(0);
        return rootView;
    }

    /**
     * The toolbar is looked up in the host activity rather than in rootView, so the host must
     * provide a view with id toolbar. Every field used by the other view methods is assigned here.
     */
    private void initView() {
        initViews();
        orderTypeText.setOnClickListener(this);
        scrollView = (RecyclerScrollView) findView(R.id.recycler_scroll);
        headLayout = (LinearLayout) findView(R.id.ll_head);
        scrollView.setHeaderView(headLayout);
        searchList = (RecyclerView) findView(R.id.rv_search);
        Activity activity = getActivity();
        toolbar = activity.findViewById(R.id.toolbar);

        //搜索监听
        toolbar.getSearchView().addTextChangedListener(new BillInputWatcher(this));
        searchList.setLayoutManager(new LinearLayoutManager(Utils.getContext()));
        searchList.addItemDecoration(new LineItemDecoration(1));
        searchAdapter = new SearchAdapter();
        searchAdapter.bindToRecyclerView(searchList);
        searchAdapter.setOnItemClickListener((adapter, view, position) -> {
            selectedDetail = searchAdapter.getItem(position);
            locateSelectedDetail();
        });
        // Opening the search bar (b true) clears the selection and asks for results with an empty
        // keyword. Closing it scrolls to the chosen detail, if there is one.
        toolbar.setOnSearchBarChangeListener(b -> {
            if (b) {
                resetSearch();
            } else {
                locateSelectedDetail();
            }
        });
        //列表
        goodsRecycler = rootView.findViewById(R.id.view_recycler);
        goodsRecycler.setLayoutManager(new LinearLayoutManagerWithScrollTop(getActivity(), 1, false));
        goodsRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    ViewUtils.hideSoftInput(recyclerView);
                }
            }
        });
        // Starts with no data. showGoodsList fills it through refresh.
        adapter = new AddBillAdapter(getContext(), null);
        goodsRecycler.setAdapter(adapter);
        setOnClickListener(R.id.txt_init_read_template, this);
        setOnClickListener(R.id.txt_init_read_history, this);
        setOnClickListener(R.id.txt_init_add, this);
        setOnClickListener(R.id.txt_init_scan, this);
        setOnClickListener(R.id.txt_savetemplate, this);
        setOnClickListener(R.id.txt_commit, this);

        EditText remarkEdit = (EditText) findView(R.id.edt_bill_remark);
        remarkEdit.addTextChangedListener(new BillSearchWatcher(this));

        // A numbered bill is being edited, so the stall view stops taking clicks and saving as a
        // template is hidden.
        if (hasBillNo()) {
            toolbar.setTitle("编辑订货单");
            stallView.setOnClickListener(null);
            setVisible(R.id.txt_savetemplate, false);
        }
    }

    /**
     * The search bar and result list are hidden before the null check, so the search UI closes
     * even when nothing was chosen.
     */
    private void locateSelectedDetail() {
        toolbar.hideSearchBar();
        searchList.setVisibility(View.GONE);
        if (selectedDetail == null) {
            return;
        }
        int index = adapter.indexOfDetail(selectedDetail);
        //选中项靠近列表底部时，先把外层滚动到表头之下
        if (adapter.getItemCount() > 6 && adapter.getItemCount() - index < 6) {
            scrollView.setScrollY(headLayout.getMeasuredHeight());
        }
        adapter.setSelectedPosition(index);
        goodsRecycler.smoothScrollToPosition(index);
    }

    /**
     * Clearing the selection here means that closing the search without tapping a result only
     * hides the search UI.
     */
    private void resetSearch() {
        selectedDetail = null;
        searchList.setVisibility(View.VISIBLE);
        txtBillPresenter.searchGoods("");
    }

    /**
     * Passes the lines currently in the adapter to the scan screen.
     */
    private void openScan() {
        ScanBillActivity.start(requireContext(), adapter.getDatas());
    }

    /**
     * A non-empty bill number marks a bill that was already saved. It selects submitBill over
     * commitBill and hides the template and history options.
     */
    private boolean hasBillNo() {
        return !TextUtils.isEmpty(txtBillPresenter.getBill().getBillNo());
    }

    /**
     * Button index 1 is "确定". The position is checked against the current count, so a position
     * past the end removes nothing, but the count and the empty-state views are still refreshed. A
     * row is removed from both the adapter and the presenter.
     */
    public void confirmDelete(BillDetail data, int pos) {
        TipsDialog.newBuilder(requireActivity())
                .setMessage("您确定要删除" + data.getGoodsName() + "吗？")
                .setButton((dialog, which) -> {
                    dialog.dismiss();
                    if (which != 1 || adapter == null) {
                        return;
                    }
                    if (adapter.getItemCount() > pos) {
                        adapter.remove(pos);
                        txtBillPresenter.removeDetail(data);
                    }
                    showGoodsCount(adapter.getItemCount());
                    setVisible(R.id.init_parent, adapter.getItemCount() == 0);
                    setVisible(R.id.view_recycler, adapter.getItemCount() != 0);
                }, "取消", "确定").create().show();
    }

    /**
     * Text changes are ignored unless the search bar is showing, so typing elsewhere does not
     * start a query.
     */
    public void onSearchTextChanged(String keyword) {
        if (toolbar.isShowSearching()) {
            txtBillPresenter.searchGoods(keyword);
        }
    }

    /**
     * The presenter is null before onCreate, and the guard skips the update in that case.
     */
    public void onRemarkChanged(String remark) {
        BillContract.IBaseBillPresenter presenter = this.txtBillPresenter;
        if (presenter != null) {
            presenter.setRemark(remark);
        }
    }

    /**
     * For example, a count of 3 shows "共 3 种物品".
     */
    private void showGoodsCount(int count) {
        setText(R.id.txt_goods_number, "共 " + count + " 种物品");
    }

    /**
     * Called by BillNameWrapper for each menu entry it labels.
     */
    static void handleSelectName(String name) {
        LogUtil.log(TAG, "menu item: " + name);
    }

    public static TxtBillFragment newInstance() {
        return new TxtBillFragment();
    }

    /**
     * The bundle keys must match the ones onCreate reads. A null bill makes onCreate skip the
     * restore entirely.
     */
    public static TxtBillFragment newInstanceWithBill(boolean isStallBill, Bill bill) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isStallBill", isStallBill);
        bundle.putParcelable("INTENT_BILL", bill);
        TxtBillFragment fragment = new TxtBillFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showExecuteDateHint() {
        // The date label changes to the bulk-edit hint only when no delivery schedule is active.
        if (!UserConfig.isDeliverySchedule()) {
            dateText.setText("统一编辑到货日期");
        }
    }

    /**
     * After the base class shows the name, a chosen org becomes the bill's allot ID and the
     * presenter resets the bill. With no org, only the name is shown.
     */
    @Override
    public void setStallName(String stallName) {
        super.setStallName(stallName);
        if (selectedOrg != null) {
            txtBillPresenter.getBill().setAllotID(selectedOrg.getOrgID());
            txtBillPresenter.resetBill();
        }
    }

    /**
     * The empty Bill is posted sticky, so a subscriber that registers after this activity finishes
     * still receives it.
     */
    @Override
    public void finishAndNotify() {
        EventBus.getDefault().postSticky(new Bill());
        requireActivity().finish();
    }

    /**
     * The dialog cannot be cancelled. Tapping any entry closes it and opens ShopSupplyActivity.
     */
    @Override
    public void showDetailList(List<HasDetailsResp> resps) {
        OrderCheckDialog dialog = new OrderCheckDialog(requireActivity(), resps);
        dialog.setOnItemClickListener(resp -> {
            dialog.dismiss();
            startActivity(new Intent(getContext(), ShopSupplyActivity.class));
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void showZeroNumConfirm() {
        // The list is redrawn before the dialog appears.
        adapter.notifyDataSetChanged();
        TipsDialog.newBuilder(requireActivity())
                .setTitle("提示")
                .setMessage("您有品项未填写订货数量，是否保存？")
                .setButton((dialog, i) -> {
                    dialog.dismiss();
                    // Only the "保存" button (index 1) proceeds. The lines without a quantity
                    // are dropped before the same bill-number branch used by the commit button.
                    if (i == 1) {
                        txtBillPresenter.removeEmptyDetails();
                        if (hasBillNo()) {
                            submitBill();
                        } else {
                            commitBill();
                        }
                    }
                }, "取消", "保存").create().show();
    }

    /**
     * Removing the sticky event stops it from being delivered again when the fragment re-registers
     * in onStart. The same applies to the other subscribers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void oEvent(DeleteBillDetail event) {
        EventBus.getDefault().removeStickyEvent(event);
        txtBillPresenter.removeDetail(event.getDetail());
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void oEvent(UpdateBillDetial event) {
        EventBus.getDefault().removeStickyEvent(event);
        txtBillPresenter.updateDetail(event.getDetail());
    }

    @Override
    public void onClick(View v) {
        // Each click is logged with the view's content description before it is dispatched.
        ElkLog.log(new OperationLog(TAG, "Click：" + v.getContentDescription()));
        if (v.getId() == R.id.txt_init_read_template) {
            openTemplate();
        } else if (v.getId() == R.id.txt_init_read_history) {
            openHistory();
        } else if (v.getId() == R.id.txt_init_add) {
            openGoodsPage();
        } else if (v.getId() == R.id.txt_init_scan) {
            openScan();
        } else if (v.getId() == R.id.txt_commit) {
            // The expiry check runs before the day-change check. Both dialogs cannot be cancelled
            // and send the user to RootActivity. Only when neither applies is the bill saved.
            if (CacheUtils.isExpireOrder(openTime)) {
                ElkLog.log(new OperationLog(TAG, (hasBillNo() ? "更新" : "提交") + "订货单-超时"));
                TipsDialog.newBuilder(requireActivity())
                        .setTitle("提示")
                        .setMessage("由于您停留在下单页面时间过长，订单信息可能已经发生变化，为了下单信息准确请您回到首页再重新下单")
                        .setCancelable(false)
                        .setButton((dialog, i) -> {
                            RootActivity.launch(requireContext());
                        }, "确定")
                        .create().show();
            } else if (BillControlManager.getInstance().isNewDaySinceQuery()) {
                ElkLog.log(new OperationLog(TAG, "提交采购单-订货控制初始化时间超过当天"));
                TipsDialog.newBuilder(requireActivity())
                        .setTitle("提示")
                        .setMessage("由于您订货控制初始化时间已经跨天，订单信息可能已经发生变化，为了下单信息准确请您回到首页再重新下单")
                        .setCancelable(false)
                        .setButton((dialog, i) -> RootActivity.launch(requireActivity()), "确定")
                        .create().show();
            } else {
                if (hasBillNo()) {
                    submitBill();
                } else {
                    commitBill();
                }
            }
        } else if (v.getId() == R.id.txt_savetemplate) {
            // With no lines, only a toast is shown and no dialog opens.
            if (txtBillPresenter.isEmpty()) {
                ToastUtils.showToast(getContext(), "没有选择品项");
                return;
            }
            SaveTemplateDialog saveTemplateDialog = new SaveTemplateDialog();
            saveTemplateDialog.show(getChildFragmentManager(), "save_template");
            saveTemplateDialog.setActionListener(new SaveTemplateDialog.OnDialogActionListener() {
                @Override
                public void onCancel(DialogFragment fragment) {
                    fragment.dismiss();
                }

                @Override
                public void onVerify(DialogFragment fragment) {
                    SaveTemplateDialog template = (SaveTemplateDialog) fragment;
                    if (!TextUtils.isEmpty(template.getText())) {
                        fragment.dismiss();
                        txtBillPresenter.saveTemplate(template.getText());
                    } else {
                        ToastUtils.showToast(getContext(), "模板名称不能为空!");
                    }
                }
            });
        } else if (v.getId() == R.id.txt_purchase_date) {
            ViewUtils.hideSoftInput(v);
            showDatePicker();
        } else if (v.getId() == R.id.txt_order_type) {
            // 订货控制且开启关联控制类型时，已添加品项则禁止修改订单类型
            if (BillControlManager.isOrderControlled() && UserConfig.isOpenAssociateControlType() && adapter.getItemCount() > 0) {
                ToastUtils.showToast(requireContext(), "已添加品项，不能修改订单类型");
                return;
            } else {
                ViewUtils.hideSoftInput(v);
                txtBillPresenter.loadBillCategories(true);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created before the arguments are read, because restoreBill needs it.
        // openTime is set last and anchors the expiry check on commit.
        txtBillPresenter = TxtBillPresenter.newInstance(this);
        setPresenter(txtBillPresenter);
        Bundle arguments = getArguments();
        if (arguments != null) {
            Bill bill = (Bill) arguments.getParcelable("INTENT_BILL");
            // Without a bill argument this returns early, after setting openTime.
            if (bill == null) {
                openTime = System.currentTimeMillis();
                return;
            }
            stallBill = arguments.getBoolean("isStallBill");
            selectedOrg = new UserOrg();
            selectedOrg.setOrgName(bill.getAllotName());
            selectedOrg.setOrgID(bill.getAllotID());
            txtBillPresenter.restoreBill(bill);
        }
        openTime = System.currentTimeMillis();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(AddGoodsEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        // Template IDs are passed to addFilterIds only when they are non-empty.
        if (!TextUtils.isEmpty(event.getTemplateIDs())) {
            txtBillPresenter.addFilterIds(event.getTemplates(), event.getTemplateIDs());
        }
        // 购物车受控时，使用事件中的到货日期
        if (BillCartManager.instance.isControlled()) {
            txtBillPresenter.setExecuteDate(event.getArrivalDate());
        }
        List<BillDetail> details = new ArrayList<>();
        for (Goods goods : event.getGoodsList()) {
            BillDetail detail = BillDetail.createBillDetail(goods);
            // The presenter's current date overwrites a line's date when the goods carry no
            // arrival date, or when neither a delivery schedule nor cart control is active.
            // Example: with a schedule on and goods dated, the line keeps its own date.
            if (TextUtils.isEmpty(goods.getArrivalDate()) ||
                    (!UserConfig.isDeliverySchedule() &&
                            !BillCartManager.instance.isControlled())) {
                detail.setBillExecuteDate(txtBillPresenter.getExecuteDateText());
            }
            details.add(detail);
        }
        txtBillPresenter.addDetails(details);
    }

    /**
     * No thread mode is given, so EventBus delivers this on the posting thread. Every line gets
     * the presenter's current execute date.
     */
    @Subscribe(sticky = true)
    public void onEvent(AddGoodsByHistory event) {
        EventBus.getDefault().removeStickyEvent(event);
        List<BillDetail> details = new ArrayList<>();
        for (BillDetail goods : event.getGoodsList()) {
            BillDetail detail = BillDetail.createBillDetail(goods);
            detail.setBillExecuteDate(txtBillPresenter.getExecuteDateText());
            details.add(detail);
        }
        // A scan result goes to setDetails, while other sources go to addDetails.
        if (event.isFromScan()) {
            // 来自扫码时直接设置明细
            txtBillPresenter.setDetails(details);
        } else {
            txtBillPresenter.addDetails(details);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts only while the fragment is started. Together with sticky posting,
        // this means events sent while another screen is in front arrive on return.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The empty-state view and the list are toggled together. Both click listeners are re-set on
     * each call. A tap opens BillGoodsActivity with the detail, the bill category and editable set
     * to true, and a long press asks to delete.
     */
    @Override
    public void showGoodsList(List<BillDetail> bills) {
        LogUtil.log(TAG, Thread.currentThread().getName() + " -- " + bills.size());
        setVisible(R.id.init_parent, CommonUitls.isCollectionEmpty(bills));
        setVisible(R.id.view_recycler, !CommonUitls.isCollectionEmpty(bills));
        toolbar.showSecondRightSearch();
        adapter.refresh(bills);
        adapter.setOnItemClickListener((v, data) -> {
            ViewUtils.hideSoftInput(v);
            Intent intent = new Intent(getContext(), BillGoodsActivity.class);
            intent.putExtra("goods", data);
            intent.putExtra("BillCategory", txtBillPresenter.getBill().getBillCategory());
            intent.putExtra("editable", true);
            startActivity(intent);
        });
        adapter.setOnItemLongClickListener((v, item, pos) -> {
            confirmDelete(item, pos);
        });
        showGoodsCount(adapter.getItemCount());
    }

    @Override
    public void showSearchResults(List<BillDetail> bills) {
        searchAdapter.setNewData(bills);
    }

    /**
     * The three branches are exclusive and checked in order: delivery schedule, then bill control
     * for this category, then order control. A numbered bill returns before any template prompt or
     * date change.
     */
    @Override
    public void refresh() {
        String billCategory = txtBillPresenter.getBill() == null ? "" : txtBillPresenter.getBill().getBillCategory();
        if (UserConfig.isDeliverySchedule()) {
            dateText.setOnClickListener(null);
            setVisible(R.id.txt_init_add, false);
            setVisible(R.id.txt_init_scan, false);
            setVisible(R.id.txt_init_read_history, false);
            setVisible(R.id.txt_savetemplate, false);
            ((TextView) findView(R.id.txt_order_date)).setText("订货日期");
            if (hasBillNo()) {
                return;
            }
            // After the tip has been confirmed once, later refreshes open the template screen
            // directly.
            boolean checked = GlobalPreference.getParam("templateNotCheckTip", false);
            if (checked) {
                openTemplate();
            } else {
                showTemplateTip();
            }
        } else if (BillControlManager.needsBillControl(billCategory)) {
            setVisible(R.id.txt_init_add, false);
            setVisible(R.id.txt_init_scan, false);
            setVisible(R.id.txt_init_read_history, false);
            setVisible(R.id.txt_savetemplate, false);
            if (hasBillNo()) {
                return;
            }
            boolean checked = GlobalPreference.getParam("templateNotCheckTip", false);
            if (checked) {
                // With the associate control type on, the template screen is not opened
                // automatically, even after the tip was seen.
                if (!UserConfig.isOpenAssociateControlType()) {
                    openTemplate();
                }
            } else {
                showTemplateTip();
            }
        } else if (BillControlManager.isOrderControlled()) {
            if (hasBillNo()) {
                return;
            }
            // In the order-control branch, the plan for the category supplies the execute date.
            BillPlan billPlan = BillControlManager.getBillPlan(billCategory);
            String date = BillPlan.getBillExecuteDateStr(billPlan);
            txtBillPresenter.setExecuteDate(date);
        }
    }

    /**
     * Confirming stores the "templateNotCheckTip" flag, so later refreshes skip this dialog, and
     * then opens the template screen.
     */
    private void showTemplateTip() {
        TipsDialog.newBuilder(getActivity())
                .setMessage("客官～当前已启用配送班表/订货控制，您仅能通过模板订货！").setButton((dialog, which) -> {
            dialog.dismiss();
            GlobalPreference.putParam("templateNotCheckTip", true);
            openTemplate();
        }, "确定")
                .create().show();
    }

    private void openGoodsPage() {
        GoodsActivity.startWithInventory(getContext(), null);
    }

    /**
     * An org must be chosen first because it is passed to the history screen.
     */
    private void openHistory() {
        if (selectedOrg != null) {
            Intent intent = new Intent(getContext(), HistoryActivity.class);
            intent.putExtra("org", selectedOrg);
            startActivity(intent);
        } else {
            ToastUtils.showToast(getContext(), "请您先选择组织");
        }
    }

    private void openTemplate() {
        TemplateActivity.start(requireContext(), txtBillPresenter.getBill().getBillCategory());
    }

    /**
     * Returns true only while the bill has no lines.
     */
    @Override
    public boolean isEditable() {
        return txtBillPresenter.isEmpty();
    }

    @Override
    public void loadBills() {
        String billCategory = txtBillPresenter.getBill() != null ? txtBillPresenter.getBill().getBillCategory() : "";
        // A new bill under bill control cannot use the menu until it is saved.
        if (!hasBillNo() && BillControlManager.needsBillControl(billCategory)) {
            ToastUtils.showToast(getContext(), "已启用订货控制，请保存订单后再编辑");
            return;
        }
        List<String> list = new ArrayList<>();
        list.add("选择读取模板");
        // The template entry is always present. History appears only for a new bill, and add and
        // scan appear only when neither a schedule nor bill control applies.
        if (!UserConfig.isDeliverySchedule() && !BillControlManager.needsBillControl(billCategory)) {
            if (!hasBillNo()) {
                list.add("选择历史订单");
            }
            list.add("选择添加品项");
            list.add("扫码识别");
        }
        // The window keeps the entries from the call that built it. Selections are matched on the
        // entry text.
        if (selectWindow == null) {
            selectWindow = new SingleSelectWindow<>(getActivity(), list, BillNameWrapper.instance);
            selectWindow.setOnSingleSelectListener(b -> {
                ElkLog.log(new OperationLog(TAG, "Click：" + b));
                switch (b) {
                    case "选择读取模板":
                        openTemplate();
                        break;
                    case "选择历史订单":
                        openHistory();
                        break;
                    case "选择添加品项":
                        openGoodsPage();
                        break;
                    case "扫码识别":
                        openScan();
                        break;
                    default:
                        break;
                }
            });
        }
        Activity activity = getActivity();
        ToolbarNew toolbar = activity.findViewById(R.id.toolbar);
        // The menu drops down from the toolbar's right image with an offset of 5.
        selectWindow.showAsDropDownFix(toolbar.getImgRight(), 5);
    }

    /**
     * A bill with no lines shows a toast instead of being sent.
     */
    private void submitBill() {
        if (adapter.getItemCount() == 0) {
            showToast("请添加品项");
        } else {
            // Edits are routed by type: stall bills go to updateStallBill, shop-only users to
            // updateOneShopBill, and every other case to updateBill.
            if (stallBill) {
                txtBillPresenter.updateStallBill();
            } else if (UserConfig.isOnlyShop()) {
                txtBillPresenter.updateOneShopBill();
            } else {
                txtBillPresenter.updateBill();
            }
        }
    }

    private void commitBill() {
        // Without stalls, BaseBillFragment.onCreate has already set selectedOrg to the shop.
        if (UserConfig.isExistStall() && selectedOrg == null) {
            showDialog(UseCaseException.newBuilder()
                    .setCode("提示")
                    .setMsg("请选择订货组织")
                    .create());
            return;
        }
        // An order for the user's own org is submitted directly, while a different org gets a
        // stall bill through submitStallBill.
        if (selectedOrg.getOrgID().longValue() == UserConfig.getOrgID()) {
            txtBillPresenter.submit();
        } else {
            txtBillPresenter.submitStallBill(selectedOrg);
        }
    }

}
