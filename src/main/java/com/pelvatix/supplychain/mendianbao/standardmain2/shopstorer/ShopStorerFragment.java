/*
 * Drives a store dashboard screen whose data arrives through presenter callbacks. refresh fires a
 * batch of presenter loads, and the presenter answers through the show* methods, which fill
 * counters, warning rows, a purchase-trend line chart and a draggable grid of shortcut modules.
 * onViewClicked routes taps to other screens, and many branches switch on UserConfig.isVoucherFlow
 * and RightUtils permission checks. selectedRange and trendRange hold the chosen periods and are
 * reused by every refresh and bill-list jump. allExpanded and the cached layout params track the
 * expand/collapse state of the module grid and the header. The presenter must exist before
 * onCreateView, which starts it and then runs initView.
 */
package com.pelvatix.supplychain.mendianbao.standardmain2.shopstorer;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.jobs.MoveViewJob;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;
import com.pelvatix.supplychain.base.GlobalPreference;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.HttpConfig;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.greendao.UserBean;
import com.pelvatix.supplychain.base.util.RightUtils;
import com.pelvatix.supplychain.base.widget.SingleSelectWindow;
import com.pelvatix.supplychain.mendianbao.MDBApplication;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.inspection.InspectionListActivity;
import com.pelvatix.supplychain.mendianbao.app.inventory.InventoryTypeActivity;
import com.pelvatix.supplychain.mendianbao.app.message.MessageActivity;
import com.pelvatix.supplychain.mendianbao.app.order.BillSource;
import com.pelvatix.supplychain.mendianbao.app.order.OrderActivity;
import com.pelvatix.supplychain.mendianbao.app.orderpurchase.list.PurchaseListActivity;
import com.pelvatix.supplychain.mendianbao.app.personal.AllActionActivity;
import com.pelvatix.supplychain.mendianbao.app.personal.ris.RisActionPrepareActivity;
import com.pelvatix.supplychain.mendianbao.app.shopcheck.ShopSupplyActivity;
import com.pelvatix.supplychain.mendianbao.app.voucherlist.AllVoucherActivity;
import com.pelvatix.supplychain.mendianbao.model.BillNumsResp;
import com.pelvatix.supplychain.mendianbao.model.HomeMessageCountResp;
import com.pelvatix.supplychain.mendianbao.model.PurchaseTrendResp;
import com.pelvatix.supplychain.mendianbao.model.VoucherNumsResp;
import com.pelvatix.supplychain.mendianbao.model.XinZhiResult;
import com.pelvatix.supplychain.mendianbao.root.IRefreshEnable;
import com.pelvatix.supplychain.mendianbao.standardmain2.IStoreFragment;
import com.pelvatix.supplychain.mendianbao.standardmain2.ModuleDragAdapter;
import com.pelvatix.supplychain.mendianbao.standardmain2.ModuleDragItemClickListener;
import com.pelvatix.supplychain.mendianbao.widget.CircleImageView;
import com.pelvatix.supplychain.mendianbao.widget.HomeRollView;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.ToastUtils;
import com.pelvatix.supplychain.util.Utils;
import com.squareup.picasso.Picasso;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class ShopStorerFragment extends IStoreFragment implements ShopStorerContract.IShopStorerView {

    /**
     * Released in onDestroyView once the fragment's view is torn down.
     */
    Unbinder unbinder;
    CircleImageView mIconPerson;
    TextView mTxtAllVoucher;
    TextView mTxtInventoryNum;
    TextView mTxtExamWaitNum;
    RelativeLayout mRlExamBack;
    TextView mTxtInspectNum;
    TextView mTxtInspectWaitNum;
    RelativeLayout mRlExpiration;
    TextView mTxtExpiration;
    RelativeLayout mRlStockDown;
    TextView mTxtStockDown;
    RelativeLayout mRlStockUp;
    TextView mTxtStockUp;
    RelativeLayout mRlMobileOrder;
    RelativeLayout mRlMobileSearch;
    ConstraintLayout mClInOutAmount;
    TextView mTxtInOutAmount;
    TextView mTxtInWarehouseNum;
    TextView mTxtOutWarehouseNum;
    TextView mTxtGrossNum;
    TextView mTxtInAmountNum;
    TextView mTxtWeather;
    TextView mTxtOutAmountNum;
    RelativeLayout mRlReviewed;
    TextView mTxtReviewWaitNum;
    TextView mTxtReviewingNum;
    TextView mTxtRejectedNum;
    RelativeLayout mRlSendWait;
    TextView mTxtSendWaitNum;
    TextView mTxtReviewedNum;
    TextView mTxtAllOrder;
    TextView mTxtTitleOne;
    TextView mTxtTitleTwo;
    TextView mTxtTitleThree;
    TextView mTxtOrder;
    ImageView mIvReviewWait;
    ImageView mIvReviewingNum;
    ImageView mIvInspectWait;
    ImageView mIvRejectedNum;
    ImageView mIvExamWaitNum;
    NestedScrollView mLlContainer;
    RecyclerView mRecycleIcon;
    LinearLayout mLlPurchaseTrend;
    TextView mTxtTrendNum;
    TextView mTxtSelectTrend;
    LineChart mLineChart;
    LinearLayout mLlWarningInfo;
    TextView mTxtSelect;
    ImageView mIvMessageHint;
    TextView mTxtOpenAll;
    RelativeLayout mRlHead;

    /**
     * Both selection windows are built lazily on first use and then reused, so their listeners are
     * attached only once.
     */
    private SingleSelectWindow<String> dateSelectWindow;
    private SingleSelectWindow<String> trendSelectWindow;
    private ShopStorerPresenter presenter;
    private ModuleDragAdapter moduleAdapter;
    private ItemTouchHelper itemTouchHelper;
    /**
     * Last rejected-bill date taken from the status "12" entry in showBillNums. It is written to
     * GlobalPreference when the rejected row is tapped, and stays null until such an entry has
     * arrived.
     */
    private String maxDate;
    /**
     * Cached in initView and mutated in place by the drag gesture and by expandList, so they must
     * be the same objects the views hold.
     */
    private LinearLayout.LayoutParams recycleLayoutParams;
    private RelativeLayout.LayoutParams headLayoutParams;
    /**
     * Raw screen Y coordinates of the gesture start and the latest touch point on the expand
     * label.
     */
    private float downY = 0, touchY = 0;
    /**
     * Heights captured at ACTION_DOWN, so each MOVE applies the total finger delta to these start
     * values instead of accumulating per event.
     */
    private int recycleHeightAtDown;
    private int headHeightAtDown;
    private boolean allExpanded = false;
    private int expandedHeight;
    /**
     * Set when getData arrives while the fragment is hidden, and consumed by onHiddenChanged so
     * the skipped refresh runs once the fragment becomes visible.
     */
    private boolean pendingRefresh;
    /**
     * Both ranges default to a week, matching the initial selections of the two drop-down windows.
     */
    private int selectedRange = ShopStorerPresenter.TYPE_WEEK, trendRange = ShopStorerPresenter.TYPE_WEEK;

    public static ShopStorerFragment newInstance() {
        return new ShopStorerFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here rather than in onCreateView because onCreateView calls presenter.start
        // immediately.
        presenter = ShopStorerPresenter.create(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_standard_shopstore, container, false);
        // Binds the inflated layout to this fragment. The Unbinder is kept so onDestroyView can
        // release the bindings.
        unbinder = ButterKnife.bind(this, rootView);
        // The presenter is started before initView creates the module adapter and the chart setup.
        presenter.start();
        initView();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment becomes visible, it re-enables the host activity's refresh
        // control if the host supports one.
        if (!isHidden() && getActivity() instanceof IRefreshEnable) {
            ((IRefreshEnable) getActivity()).setEnabled(true);
        }
        // Runs a refresh that getData deferred while hidden, clearing the flag first so it runs
        // only once.
        if (pendingRefresh && !isHidden()) {
            pendingRefresh = false;
            refresh();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MoveViewJob.getInstance(null, 0, 0, null, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every dashboard section each time the fragment resumes, using the currently
        // selected ranges.
        refresh();
    }

    /**
     * Dispatches a tapped dashboard element by view id. Permission-guarded entries show a toast
     * instead of navigating when the check fails, and unknown ids are ignored.
     */
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.icon_person:
                ARouter.getInstance().build("/main/person").navigation();
                break;
            case R.id.iv_message:
                startActivity(new Intent(getContext(), MessageActivity.class));
                break;
            case R.id.rl_exam_wait:
                //待审核
                intent = new Intent(getContext(), AllVoucherActivity.class);
                // Passes the dashboard's current period so the voucher list opens on the same
                // range as the counters.
                intent.putExtra("type", selectedRange);
                startActivity(intent);
                break;
            case R.id.rl_inspect:
                //验货
                if (RightUtils.checkRight("mendianbao.yanhuo.query,mendianbao.dandianyanhuo.query")) {
                    // Voucher-flow accounts get the inspection list, while the others get the shop
                    // supply screen.
                    if (UserConfig.isVoucherFlow()) {
                        intent = new Intent(getContext(), InspectionListActivity.class);
                        startActivity(intent);
                    } else {
                        intent = new Intent(getContext(), ShopSupplyActivity.class);
                        startActivity(intent);
                    }
                } else {
                    ToastUtils.showShort(getContext(), "您没有验货查看权限");
                }
                break;
            case R.id.rl_inspect_wait:
                //待验货
                jumpToBillList(UserConfig.isVoucherFlow() ? "已发货" : "总部已接单");
                break;
            case R.id.rl_inventory:
                //盘点
                if (RightUtils.checkRight("mendianbao.pandian.query, mendianbao.dandianpandian.query")) {
                    intent = new Intent(getContext(), InventoryTypeActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtils.showShort(getContext(), "您没有盘点权限");
                }
                break;
            case R.id.rl_expiration:
                //效期
                ARouter.getInstance().build("/report/expirationDate").navigation();
                break;
            case R.id.rl_order:
                //订货&采购
                if (UserConfig.isVoucherFlow()) {
                    if (RightUtils.checkRight("mendianbao.caigou.add, mendianbao.dandiancaigou.add")) {
                        ARouter.getInstance().build("/main/fastPurchase").navigation();
                    } else {
                        ToastUtils.showShort(getContext(), "您没有采购权限");
                    }
                } else {
                    if (RightUtils.checkRight("mendianbao.mendianbaodinghuodan.add,mendianbao.dandiandinghuodan.add")) {
                        ARouter.getInstance().build("/main/fastPurchase").navigation();
                    } else {
                        ToastUtils.showShort(getContext(), "您没有订货权限");
                    }
                }
                break;
            // Falls through, so the stock-down and stock-up warning rows both open the same bound
            // report.
            case R.id.rl_stock_down:
                //预警提示
            case R.id.rl_stock_up:
                ARouter.getInstance().build("/report/bound").navigation();
                break;
            case R.id.txt_select:
                showDateWindow();
                break;
            case R.id.txt_select_trend:
                showTrendWindow();
                break;
            case R.id.rl_review_wait:
                jumpToBillList("未审核");
                break;
            case R.id.rl_reviewed:
                jumpToBillList("已提交");
                break;
            case R.id.rl_reviewing:
                jumpToBillList("已审核");
                break;
            case R.id.rl_send_wait:
                jumpToBillList(UserConfig.isVoucherFlow() ? "已接单" : "总部已审核");
                break;
            case R.id.rl_rejected:
                jumpToBillList("已驳回");
                // Stores the rejected date captured by showBillNums after starting the list
                // screen.
                GlobalPreference.putParam("lastDate", maxDate);
                break;
            case R.id.txt_open_all:
                toggleExpand();
                break;
            case R.id.rl_mobile_order:
                // Both mobile rows launch the same preparation activity with different action
                // keys.
                RisActionPrepareActivity.launch(requireContext(), "ris-pos");
                break;
            case R.id.rl_mobile_search:
                RisActionPrepareActivity.launch(requireContext(), "ris-pos-order");
                break;
            default:
                break;

        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        // Nested scrolling is turned off so the grid does not scroll on its own inside the
        // NestedScrollView container.
        mRecycleIcon.setNestedScrollingEnabled(false);
        // Five columns, which is the same divisor expandList uses to compute the row count.
        mRecycleIcon.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        mRecycleIcon.setItemAnimator(new DefaultItemAnimator());
        // Starts with no data; showModules later supplies the module list.
        moduleAdapter = new ModuleDragAdapter(null);
        moduleAdapter.setOnItemClickListener(new ModuleDragItemClickListener(getActivity()));
        ItemDragAndSwipeCallback mItemDragAndSwipeCallback = new ItemDragAndSwipeCallback(moduleAdapter);
        itemTouchHelper = new ItemTouchHelper(mItemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(mRecycleIcon);
        // Drag starts enabled. collapseList disables it by passing null, and expandList re-enables
        // it with the same helper.
        moduleAdapter.enableDragItem(itemTouchHelper);
        moduleAdapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                // After a drop, the grid is re-bound and the new order is handed to the presenter
                // to persist.
                moduleAdapter.notifyDataSetChanged();
                presenter.saveHomeActions(moduleAdapter.getData());
            }
        });

        mRecycleIcon.setAdapter(moduleAdapter);
        if (!isHidden() && getActivity() instanceof IRefreshEnable) {
            ((IRefreshEnable) getActivity()).setEnabled(true);
        }
        // Cached params are the objects the touch handler and expandList adjust.
        recycleLayoutParams = (LinearLayout.LayoutParams) mRecycleIcon.getLayoutParams();
        headLayoutParams = (RelativeLayout.LayoutParams) mRlHead.getLayoutParams();
        mTxtOpenAll.setOnTouchListener((view, motionEvent) ->
        {
            // The expand label handles its own drag gesture so the grid and header can be resized
            // by finger.
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downY = motionEvent.getRawY();
                    recycleHeightAtDown = mRecycleIcon.getMeasuredHeight();
                    headHeightAtDown = mRlHead.getLayoutParams().height;
                    // Stops the scroll container from intercepting, so vertical movement resizes
                    // the grid instead of scrolling the page.
                    mLlContainer.requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    touchY = motionEvent.getRawY();
                    if (touchY - downY > 50 || touchY - downY < 50) {
                        // Both heights follow the finger delta. For example, a grid of 270 px and
                        // a header of 1400 px, dragged down by 120 px, become 390 and 1520.
                        int newRecyHeight = recycleHeightAtDown + (int) (touchY - downY);
                        int newHeadHeight = headHeightAtDown + (int) (touchY - downY);
                        recycleLayoutParams.height = newRecyHeight;
                        headLayoutParams.height = newHeadHeight;
                        // setLayoutParams, which triggers a relayout, is called only while the new
                        // grid height exceeds 264 px or the new header height exceeds 1371 px.
                        if (recycleLayoutParams.height > 264) {
                            mRecycleIcon.setLayoutParams(recycleLayoutParams);
                        }
                        if (headLayoutParams.height > 1371) {
                            mRlHead.setLayoutParams(headLayoutParams);
                        }
                    }
                    break;

                // On release, a drag of more than 50 px downward expands the grid and more than 50
                // px upward collapses it. Anything under 50 px is treated as a tap and toggles;
                // for example, a 30 px movement toggles.
                case MotionEvent.ACTION_UP:
                    touchY = motionEvent.getRawY();
                    mLlContainer.requestDisallowInterceptTouchEvent(false);
                    if (touchY - downY > 50) {
                        expandList();
                    } else if (touchY - downY < -50) {
                        collapseList();
                    } else if (Math.abs(touchY - downY) < 50) {
                        toggleExpand();
                    }
                    break;
            }

            // Returning true consumes every event, so this handler receives the whole DOWN–MOVE–UP
            // sequence.
            return true;
        });
        // The grid and gesture wiring come first, then the flow-dependent labels, the chart
        // styling and the rolling tips.
        updateTitles();
        initChart();
        initRollView();
    }

    private void updateTitles() {
        // In the non-voucher flow the exam-back row stays INVISIBLE, keeping its space, while in
        // the voucher flow it and the two review rows are removed with GONE.
        mRlExamBack.setVisibility(UserConfig.isVoucherFlow() ? View.GONE : View.INVISIBLE);
        mRlReviewed.setVisibility(UserConfig.isVoucherFlow() ? View.GONE : View.VISIBLE);
        mRlSendWait.setVisibility(UserConfig.isVoucherFlow() ? View.GONE : View.VISIBLE);
        mTxtTitleOne.setText(UserConfig.isVoucherFlow() ? "已审核" : "待提交");
        mTxtTitleTwo.setText(UserConfig.isVoucherFlow() ? "待发货" : "总部已审核");
        mTxtTitleThree.setText(UserConfig.isVoucherFlow() ? "待验货" : "总部已接单");
        mTxtOrder.setText(UserConfig.isVoucherFlow() ? "快速采购" : "快速订货");
    }

    /**
     * The items list is rebuilt on every call but is used only when the window is first created.
     */
    private void showDateWindow() {
        List<String> items = new ArrayList<>();
        items.add("今日");
        items.add("本周");
        items.add("本月");
        if (dateSelectWindow == null) {
            dateSelectWindow = new SingleSelectWindow<>(
                    (Activity) getContext(),
                    items,
                    // items are shown as they are
                    item -> item
            );
            dateSelectWindow.setOnSingleSelectListener(selected -> {
                mTxtSelect.setText(selected);
                // Maps the chosen label to a presenter range constant. Only the voucher and bill
                // counters are reloaded; the trend keeps its own range.
                switch (selected) {
                    case "今日":
                        selectedRange = ShopStorerPresenter.TYPE_DAY;
                        break;
                    case "本周":
                        selectedRange = ShopStorerPresenter.TYPE_WEEK;
                        break;
                    case "本月":
                        selectedRange = ShopStorerPresenter.TYPE_MONTH;
                        break;
                }
                presenter.loadVoucherNums(selectedRange);
                presenter.loadBillNums(selectedRange);
            });
        }
        // showAsDropDown with a gravity argument exists from API 19, so older devices use the
        // window's showAsDropDownFix instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            dateSelectWindow.showAsDropDown(mTxtSelect, 220, 0, Gravity.END);
        } else {
            dateSelectWindow.showAsDropDownFix(mTxtSelect, Gravity.END);
        }
    }

    private void showTrendWindow() {
        List<String> items = new ArrayList<>();
        items.add("本周");
        items.add("本月");
        if (trendSelectWindow == null) {
            trendSelectWindow = new SingleSelectWindow<>(
                    (Activity) getContext(),
                    items,
                    // items are shown as they are
                    item -> item
            );
            trendSelectWindow.setOnSingleSelectListener(selected -> {
                mTxtSelectTrend.setText(selected);
                switch (selected) {
                    case "本周":
                        trendRange = ShopStorerPresenter.TYPE_WEEK;
                        break;
                    case "本月":
                        trendRange = ShopStorerPresenter.TYPE_MONTH;
                        break;
                }
                // Reloads only the trend chart for the new range.
                presenter.loadPurchaseTrend(trendRange);
            });
        }
        // Unlike the date window, this one always uses showAsDropDownFix regardless of API level.
        trendSelectWindow.showAsDropDownFix(mTxtSelectTrend, Gravity.END);
    }

    private void refresh() {
        // The inspect count comes from a different presenter load depending on the flow, and both
        // report back through showMessage or showSubtitle.
        if (UserConfig.isVoucherFlow()) {
            presenter.loadInspectVoucherNum();
        } else {
            presenter.loadInspectNum();
        }
        presenter.loadTemporaryInventory();
        presenter.loadStockUpDown();
        presenter.loadExpirationCount();
        presenter.showHomeModules();
        presenter.loadTurnOverData();
        presenter.loadVoucherNums(selectedRange);
        presenter.loadBillNums(selectedRange);
        presenter.loadPurchaseTrend(trendRange);
        presenter.loadHomeMessageCount();
        presenter.loadWeather();

        // The trend section needs both the trend permission and price display. The in/out amount
        // views depend only on price display.
        mLlPurchaseTrend.setVisibility(RightUtils.checkRight("mendianbao.caigouqushi.query") && UserConfig.isShowPrice() ? View.VISIBLE : View.GONE);
        mTxtInOutAmount.setVisibility(UserConfig.isShowPrice() ? View.VISIBLE : View.GONE);
        mClInOutAmount.setVisibility(UserConfig.isShowPrice() ? View.VISIBLE : View.GONE);
        // RIS rows are made INVISIBLE rather than GONE, so the layout keeps their space for
        // non-RIS accounts.
        mRlMobileOrder.setVisibility(UserConfig.isRisAccount() ? View.VISIBLE : View.INVISIBLE);
        mRlMobileSearch.setVisibility(UserConfig.isRisAccount() ? View.VISIBLE : View.INVISIBLE);
    }


    private void toggleExpand() {
        if (allExpanded) {
            collapseList();
        } else {
            expandList();
        }
    }

    /**
     * Shrinks the grid from its measured height to one 90 dp row and the header to 457 dp, and
     * disables dragging while collapsed.
     */
    private void collapseList() {
        mTxtOpenAll.setText("展开全部");
        moduleAdapter.enableDragItem(null);
        animateHeight(mRecycleIcon, mRecycleIcon.getMeasuredHeight(), AutoSizeUtils.dp2px(getContext(), 90));
        animateHeight(mRlHead, headLayoutParams.height, AutoSizeUtils.dp2px(getContext(), 457));
        allExpanded = false;
    }

    private void expandList() {
        mTxtOpenAll.setText("收起全部");
        moduleAdapter.enableDragItem(itemTouchHelper);
        // Row count is the module count divided by five, rounded up. For example, 12 modules give
        // 2.4, which becomes 3 rows and a 270 dp grid.
        double a = (double) moduleAdapter.getData().size() / 5;
        int rows = BigDecimal.valueOf(a).setScale(0, BigDecimal.ROUND_UP).intValue();
        expandedHeight = rows * AutoSizeUtils.dp2px(getContext(), 90);
        animateHeight(mRecycleIcon, recycleLayoutParams.height, expandedHeight);
        // The header grows by the grid height on top of 367 dp. One row gives 367 + 90 = 457 dp,
        // the same header height collapseList uses.
        animateHeight(mRlHead, headLayoutParams.height, AutoSizeUtils.dp2px(getContext(), 367) + expandedHeight);
        allExpanded = true;
    }

    /**
     * Animates a view's layout height over 300 ms, rewriting the height on every frame so the
     * parent relayouts as it grows or shrinks.
     */
    private void animateHeight(final View view, int from, int to) {
        ValueAnimator va = ValueAnimator.ofInt(from, to);
        va.addUpdateListener(valueAnimator -> {
            int value = (Integer) valueAnimator.getAnimatedValue();
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = value;
            view.setLayoutParams(layoutParams);
        });
        va.setDuration(300);
        va.start();
    }

    @Override
    public void showMessage(String msg) {
        // Fills the inspect counter and hides it only when the text is exactly "0".
        mTxtInspectNum.setText(msg);
        mTxtInspectNum.setVisibility(TextUtils.equals(msg, "0") ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showTitle(String title) {
        // Appends the temporary-storage suffix to the count, and the view is hidden when the count
        // is exactly "0".
        mTxtInventoryNum.setText(title + "条暂存");
        mTxtInventoryNum.setVisibility(TextUtils.equals(title, "0") ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showSubtitle(String msg) {
        // Writes the same inspect counter as showMessage, with the same "0" hiding rule.
        mTxtInspectNum.setText(msg);
        mTxtInspectNum.setVisibility(TextUtils.equals(msg, "0") ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showBillNums(List<BillNumsResp.BillNumsBean> nums) {
        // Each status code feeds one counter, and the total sums every matched entry; unknown
        // codes are ignored. For example, entries 1:3, 2:2 and 12:1 give a total of 6. Counters
        // whose status is missing keep their previous text.
        int sum = 0;
        for (BillNumsResp.BillNumsBean num : nums) {
            switch (num.getBillStatus()) {
                // Codes 7 and 4 share the send-wait counter, so when both are present, the later
                // entry's number is the one shown.
                case "7":
                case "4":
                    sum += num.getNum();
                    mTxtSendWaitNum.setText(String.valueOf(num.getNum()));
                    break;
                case "1":
                    sum += num.getNum();
                    mTxtReviewWaitNum.setText(String.valueOf(num.getNum()));
                    setViewVisible(mIvReviewWait, num.getNum() > 0);
                    break;
                case "2":
                    sum += num.getNum();
                    mTxtReviewingNum.setText(String.valueOf(num.getNum()));
                    // The reviewing hint icon can appear only outside the voucher flow and when
                    // the count is positive.
                    setViewVisible(!UserConfig.isVoucherFlow() ? mIvReviewingNum : mIvReviewingNum, !UserConfig.isVoucherFlow() ? num.getNum() > 0 : false);
                    break;
                case "3":
                    sum += num.getNum();
                    mTxtReviewedNum.setText(String.valueOf(num.getNum()));
                    break;
                case "5":
                case "8":
                    sum += num.getNum();
                    mTxtInspectWaitNum.setText(String.valueOf(num.getNum()));
                    // Codes 5 and 8 share the inspect-wait counter, and its hint icon can appear
                    // only in the voucher flow.
                    setViewVisible(UserConfig.isVoucherFlow() ? mIvInspectWait : mIvInspectWait, UserConfig.isVoucherFlow() ? num.getNum() > 0 : false);
                    break;
                case "12":
                    sum += num.getNum();
                    mTxtRejectedNum.setText(String.valueOf(num.getNum()));
                    // The rejected hint follows the entry's date flag, not its count, and its max
                    // date is remembered for the rejected-row tap.
                    maxDate = num.getMaxDate();
                    setViewVisible(mIvRejectedNum, num.isDateFlag());
                    break;
            }
        }
        mTxtAllOrder.setText("共采购" + sum + "笔订单");
    }

    private void setViewVisible(ImageView view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showTurnover(double turnover) {
        // The value is shown as a count of items nearing expiry, with up to two decimals, and the
        // row is hidden at zero.
        mTxtExpiration.setText(
                CommonUitls.formatTrimmedNumber(turnover, 2) + "项品项临近保质期，尽快关注"
        );
        mRlExpiration.setVisibility(turnover == 0 ? View.GONE : View.VISIBLE);

        // showTurnover and showRatios both recheck all three warning rows, so whichever callback
        // arrives last decides the container's visibility from the current state.
        if (mRlStockDown.getVisibility() == View.GONE && mRlStockUp.getVisibility() == View.GONE &&
                mRlExpiration.getVisibility() == View.GONE) {
            mLlWarningInfo.setVisibility(View.GONE);
        } else {
            mLlWarningInfo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showRatios(double upLimit, double lowerLimit) {
        // The lower and upper stock-limit counts each control their own row, and a zero count
        // hides that row.
        mTxtStockDown.setText(CommonUitls.formatTrimmedNumber(lowerLimit, 2) + "项品项库存达到库存下限，尽快补齐库存");
        mTxtStockUp.setText(CommonUitls.formatTrimmedNumber(upLimit, 2) + "项品项库存达到库存上限，尽快关注");
        mRlStockDown.setVisibility(lowerLimit == 0 ? View.GONE : View.VISIBLE);
        mRlStockUp.setVisibility(upLimit == 0 ? View.GONE : View.VISIBLE);

        if (mRlStockDown.getVisibility() == View.GONE && mRlStockUp.getVisibility() == View.GONE &&
                mRlExpiration.getVisibility() == View.GONE) {
            mLlWarningInfo.setVisibility(View.GONE);
        } else {
            mLlWarningInfo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showUserInfo(UserBean user) {
        // A null user leaves the current avatar in place.
        if (user == null) {
            return;
        }
        // Loads the brand logo from the image host into an 86 dp square, using the settings icon
        // as both placeholder and error image.
        Picasso.with(getActivity()).load(HttpConfig.IMAGEHOST + user.getBrandLogoImg()).error(R.drawable.icon_shopstore_setting)
                .placeholder(R.drawable.icon_shopstore_setting).centerCrop().resize(AutoSizeUtils.dp2px(Utils.getContext(), 86), AutoSizeUtils.dp2px(Utils.getContext(), 86)).into(mIconPerson);
    }

    @Override
    public void showMessageCount(HomeMessageCountResp resp) {
        // The message hint dot shows only when getNoRedCount is positive.
        mIvMessageHint.setVisibility(resp.getNoRedCount() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showVoucherNums(VoucherNumsResp resp) {
        // The total is out + in + unchecked vouchers. For example, 2 + 5 + 1 gives "8" in the
        // summary text.
        mTxtAllVoucher.setText("共生成" + (resp.getOutVouchers() + resp.getInVouchers() + resp.getUnCheckVouchers()) + "条单据");
        mTxtExamWaitNum.setText(String.valueOf(resp.getUnCheckVouchers()));
        mTxtInWarehouseNum.setText(String.valueOf(resp.getInVouchers()));
        mTxtOutWarehouseNum.setText(String.valueOf(resp.getOutVouchers()));
        setViewVisible(mIvExamWaitNum, resp.getUnCheckVouchers() > 0);
    }

    @Override
    public void showWeather(XinZhiResult.Weather weather) {
        // A null weather result leaves the previous text. Otherwise the description, two spaces
        // and the temperature with a "C" suffix are shown.
        if (weather != null) {
            mTxtWeather.setText(weather.getText() + "  " + weather.getTemperature() + "C");
        }
    }

    /**
     * Pop-up drawn by the chart beside a highlighted point, showing that point's amount and date.
     */
    public class MyMarkerView extends MarkerView {

        /**
         * One offset object is reused on every draw rather than allocated per frame.
         */
        private MPPointF offset = new MPPointF();
        private TextView amountView;
        private TextView dateView;

        public MyMarkerView(Context context, int layoutResource) {
            super(context, layoutResource);
            amountView = (TextView) findViewById(R.id.txt_trend_num);
            dateView = (TextView) findViewById(R.id.txt_trend_date);
        }

        @Override
        public MPPointF getOffsetForDrawingAtPoint(float xpos, float ypos) {
            offset.x = getOffset().getX();
            // Points in the right half get the marker on their left, shifted by its width plus 20
            // px, and points in the left half get it 20 px to the right. Points in the lower half
            // get it above the point.
            if (xpos > getChartView().getRight() / 2) {
                offset.x = -getWidth() - 20;
            } else {
                offset.x = 20;
            }

            if (ypos > getChartView().getHeight() / 2) {
                offset.y = -getHeight();
            } else {
                offset.y = 0;
            }
            return offset;
        }

        @Override
        public void refreshContent(Entry e, Highlight highlight) {
            // Y holds the tax amount, and the entry's data is the voucher date string in yyyyMMdd
            // set by showPurchaseTrend, re-rendered as dd.MM.yyyy.
            amountView.setText("¥" + CommonUitls.formatScaledPlain(Double.valueOf(e.getY()), 2));
            dateView.setText(CalendarUtils.formatDate(
                    CalendarUtils.parseDate(
                            (String)e.getData(), "yyyyMMdd"
                    ),
                    "dd.MM.yyyy"));
            // The super call comes after the text is set because the base MarkerView measures and
            // lays itself out there, so it sizes to the new content.
            super.refreshContent(e, highlight);
        }
    }
    /**
     * Attaches the marker and styles the chart: dragging on, scaling off, no legend or
     * description, hidden x labels, and dashed left-axis grid lines with labels.
     */
    private void initChart() {
        MyMarkerView mv = new MyMarkerView(getContext(), R.layout.item_marker_purchase_trend);
        mv.setChartView(mLineChart);
        mLineChart.setMarker(mv);
        mLineChart.setDrawBorders(false);
        mLineChart.setDrawGridBackground(false);
        mLineChart.setNoDataText("暂无数据");
        mLineChart.setDragEnabled(true);
        mLineChart.setScaleEnabled(false);
        mLineChart.setDragDecelerationEnabled(false);
        mLineChart.setDescription(null);
        mLineChart.getLegend().setEnabled(false);
        mLineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            // Remembers the entry that carries the blue hint icon, so selecting another point or
            // deselecting clears it and only one point shows the icon.
            private Entry previousEntry;

            @SuppressLint("NewApi")
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                if (previousEntry != null) {
                    previousEntry.setIcon(null);
                }
                // Reads data set 0, which is the only set showPurchaseTrend creates.
                LineDataSet dataSet = (LineDataSet) mLineChart.getLineData().getDataSetByIndex(0);
                int currentIndex = dataSet.getEntryIndex(e);
                previousEntry = dataSet.getEntryForIndex(currentIndex);
                // Context.getDrawable(int) requires API 21.
                previousEntry.setIcon(getContext().getDrawable(R.drawable.icon_linechart_blue_hint));
            }

            @Override
            public void onNothingSelected() {
                if (previousEntry != null) {
                    previousEntry.setIcon(null);
                }
            }
        });

        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(8f);
        xAxis.setTextColor(getResources().getColor(R.color.base_txt_desc));
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setGranularity(1f);

        YAxis axisLeft = mLineChart.getAxisLeft();
        axisLeft.setDrawAxisLine(false);
        axisLeft.enableGridDashedLine(2f, 10f, 0f);
        axisLeft.setDrawLabels(true);
        axisLeft.setTextSize(8f);
        axisLeft.setTextColor(getResources().getColor(R.color.base_txt_desc));
        axisLeft.setSpaceBottom(0f);

        YAxis axisRight = mLineChart.getAxisRight();
        axisRight.setDrawAxisLine(false);
        axisRight.enableGridDashedLine(2f, 10f, 0f);
        axisRight.setDrawGridLines(false);
        axisRight.setDrawLabels(false);
        axisRight.setTextSize(8f);
        axisRight.setTextColor(getResources().getColor(R.color.base_txt_desc));
    }

    private void initRollView() {
        // removeAllViews comes first, so repeated calls do not pile up duplicate tips in the
        // flipper.
        ViewFlipper vf = (ViewFlipper) findViewById(R.id.view_roll);
        vf.removeAllViews();
        View v1 = HomeRollView.newFlipperView(getContext(), "微笑拥抱每一天，做像向日葵般温暖的人");
        View v2 = HomeRollView.newFlipperView(getContext(), "工作再累，别忘了多喝水哦");
        View v3 = HomeRollView.newFlipperView(getContext(), "干不完的工作，停一停，放松心情");
        vf.addView(v1);
        vf.addView(v2);
        vf.addView(v3);
    }

    @Override
    public void showPurchaseTrend(List<PurchaseTrendResp.PurchaseTrendBean> nums) {
        // A null or empty list returns early and leaves the previous chart and total on screen.
        if (CommonUitls.isCollectionEmpty(nums)) {
            return;
        }
        mLineChart.clear();
        ArrayList<Entry> yVals = new ArrayList<>();
        double sum = 0;
        for (int i = 0; i < nums.size(); i++) {
            // X is the list index, Y is the tax amount narrowed to float, and the voucher date
            // rides along as entry data for the marker.
            yVals.add(new Entry(i, (float) nums.get(i).getTaxAmount(), nums.get(i).getVoucherDate()));
            // The total is summed in double from the original amounts. For example, 100.5 and
            // 200.25 give 300.75, shown as "¥300.75".
            sum += nums.get(i).getTaxAmount();
        }
        mTxtTrendNum.setText(formatAmount(CommonUitls.formatScaledPlain(sum, 2)));
        LineDataSet set = new LineDataSet(yVals, "");
        set.setColors(new int[] { Color.parseColor("#399AFF")});
        // From Lollipop on, the area under the line uses the gradient drawable; older versions
        // fall back to a flat fill in the line colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            set.setFillDrawable(getContext().getDrawable(R.drawable.bg_trend_color));
        } else {
            set.setFillColor(Color.parseColor("#399AFF"));
        }
        set.setDrawFilled(true);
        set.setLineWidth(2f);
        set.setCircleRadius(3f);
        set.setDrawHighlightIndicators(false);
        set.setDrawValues(false);
        set.setDrawCircleHole(false);
        set.setMode(LineDataSet.Mode.LINEAR);
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set);
        LineData data = new LineData(dataSets);
        // The chart is cleared above and rebuilt from this single data set; invalidate then
        // redraws it.
        mLineChart.setData(data);
        mLineChart.invalidate();
    }

    @Override
    public void showInboundAmounts(double costTaxAmount, double costExcludingTaxAmount) {
        // Only the tax-inclusive inbound amount is displayed, formatted through formatAmount.
        mTxtInAmountNum.setText(formatAmount(CommonUitls.formatTrimmedNumber(costTaxAmount, 2)));

    }

    @Override
    public void showOutboundAmounts(double costTaxAmount, double costExcludingTaxAmount) {
        mTxtOutAmountNum.setText(formatAmount(CommonUitls.formatTrimmedNumber(costTaxAmount, 2)));
    }

    @Override
    public void showStockAmounts(double costTaxAmount, double costExcludingTaxAmount) {
        // The stock value is rendered as a percentage with up to two decimals and without the
        // currency prefix.
        mTxtGrossNum.setText(CommonUitls.formatTrimmedNumber(costTaxAmount, 2) + "%");
    }

    @Override
    public void showModules(List<AllActionActivity.ModuleWrapper> modules) {
        // Replaces the grid's whole data list with the presenter's module list.
        moduleAdapter.setNewData(modules);
    }

    @Override
    public void getData() {
        // Refreshes now when visible; otherwise it defers the refresh until onHiddenChanged shows
        // the fragment.
        if (!isHidden()) {
            refresh();
        } else {
            pendingRefresh = true;
        }
    }

    /**
     * Prefixes the amount with ¥. When there is a decimal point, the ¥ and the fraction, including
     * the point, are drawn at 80% size.
     */
    private SpannableString formatAmount(String amount) {
        SpannableString spannableString = new SpannableString("¥" + amount);
        if (amount.contains(".")) {
            spannableString.setSpan(new RelativeSizeSpan(0.8f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Offsets shift by one for the ¥ prefix. For "1234.56" the point is at index 4 in the
            // amount, so the span covers 5–8 of "¥1234.56", which is ".56".
            spannableString.setSpan(new RelativeSizeSpan(0.8f), amount.indexOf(".") + 1, amount.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    private void jumpToBillList(String status) {
        Intent intent;
        // Voucher-flow accounts open the purchase list filtered by status; the others open the
        // order list with the default bill source.
        if (UserConfig.isVoucherFlow()) {
            intent = new Intent(getContext(), PurchaseListActivity.class);
            intent.putExtra("SelectStatus", status);
        } else {
            intent = new Intent(getContext(), OrderActivity.class);
            intent.putExtra("INTENT_BILL_FROM", BillSource.DEFAULT);
            intent.putExtra("INTENT_BILL_STATUS", status);
        }
        // Both screens receive the dashboard's current period under the same "type" key.
        intent.putExtra("type", selectedRange);
        startActivity(intent);
    }

    @Override
    public void showDialog(UseCaseException error) {
        // Error dialogs are suppressed while the fragment is hidden, so the dialog shows only if
        // the dashboard is visible.
        if (!isHidden()) {
            super.showDialog(error);
        }
    }

    @Override
    public void showToast(String msg) {
        // Toasts go through the application context rather than this fragment's context.
        ToastUtils.showShort(MDBApplication.getAppContext(), msg);
    }
}
