/*
 * Order screen with two tabs in a ViewPager: in stall mode (UserConfig.isExistStall) a stall order
 * tab and a my order tab, otherwise a my order tab and a history tab. onCreate reads the intent
 * extras and registers an OrderPresenter, onResume calls its start, and showOrders builds the tab
 * fragments and picks the opening tab from billSource and billStatus. The toolbar's filter button
 * opens a PluginWindow built lazily per tab and mode; a choice fills a UserInfo and posts it as a
 * sticky EventBus refresh event for that tab's list. filterType follows the current page and
 * decides which window opens.
 */
package com.pelvatix.supplychain.mendianbao.app.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pelvatix.supplychain.base.BaseFragment;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.model.user.UserInfo;
import com.pelvatix.supplychain.base.util.PageName;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.base.widget.plugin.DateIntervalPluginView;
import com.pelvatix.supplychain.base.widget.plugin.PluginFlowAdapter;
import com.pelvatix.supplychain.base.widget.plugin.PluginWindow;
import com.pelvatix.supplychain.base.widget.plugin.stall.StallPresenter;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.order.historyorder.HistoryOrderFragment;
import com.pelvatix.supplychain.mendianbao.app.order.myorder.MyOrderFragment;
import com.pelvatix.supplychain.mendianbao.app.order.stallorder.StallOrderFragment;
import com.pelvatix.supplychain.mendianbao.bean.event.refresh.RefreshHistoryOrder;
import com.pelvatix.supplychain.mendianbao.bean.event.refresh.RefreshMyOrder;
import com.pelvatix.supplychain.mendianbao.bean.event.refresh.RefreshStallOrder;
import com.pelvatix.supplychain.mendianbao.widget.AnimBar;
import com.pelvatix.supplychain.mendianbao.widget.invcheck.JumpBean;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.Utils;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;

@PageName("订货单")
public class OrderActivity extends BaseLoadActivity
    implements View.OnClickListener, OrderContract.IOrderView {

  private ToolbarNew toolbar;
  private AnimBar animBar;
  private TextView myOrderTab;
  private TextView checkOrderTab;
  private ViewPager viewPager;
  /**
   * Current page index; 0 at startup, when initView places the bar, and updated in onPageSelected.
   */
  private int tabPosition = 0;
  private boolean isStallMode;
  private String billStatus;
  /**
   * 1 while the first page is shown and 2 for the second (position + 1), used to choose which
   * filter window opens.
   */
  private int filterType = 1;
  private BillSource billSource;
  /**
   * The four windows are created on first use and reused afterwards, so a window keeps its last
   * selections between openings.
   */
  private PluginWindow stallOrderFilter;
  private PluginWindow myOrderMonthFilter;
  private PluginWindow historyOrderFilter;
  private PluginWindow historyMonthFilter;
  private OrderContract.IOrderPresenter presenter;
  private int billType;
  private JumpBean jumpBean;

  /**
   * Passes only the source and status extras; the "type" and "JumpBean" extras read in onCreate
   * fall back to -1 and null when absent.
   */
  public static void start(Context cxt, BillSource billSource, String billStatus) {
    Intent intent = new Intent(cxt, OrderActivity.class);
    intent.putExtra("INTENT_BILL_FROM", billSource);
    intent.putExtra("INTENT_BILL_STATUS", billStatus);
    cxt.startActivity(intent);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_order);
    billStatus = getIntent().getStringExtra("INTENT_BILL_STATUS");
    // initToolbar must come before initTabBar, which calls toolbar.showRight and also sets
    // isStallMode for later use.
    initToolbar();
    initTabBar();
    initView();
    billSource = (BillSource) getIntent().getSerializableExtra("INTENT_BILL_FROM");
    presenter = OrderPresenter.newInstance();
    presenter.register(this);
    billType = getIntent().getIntExtra("type", -1);
    // A non-null JumpBean makes the filter windows open on its date range instead of the current
    // day.
    jumpBean = getIntent().getParcelableExtra("JumpBean");
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Sticky posts reach subscribers that register later too; in both modes each of the two tab
    // lists gets a refresh event.
    if (isStallMode) {
      EventBus.getDefault().postSticky(new RefreshStallOrder());
      EventBus.getDefault().postSticky(new RefreshMyOrder());
    } else {
      EventBus.getDefault().postSticky(new RefreshHistoryOrder());
      EventBus.getDefault().postSticky(new RefreshMyOrder());
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Runs on every resume, not just the first one.
    presenter.start();
  }

  private void initView() {
    animBar = findView(R.id.anim_bar);
    animBar.setPosition(tabPosition);
    viewPager = findView(R.id.view_pager);
    // Page gap of 10 dp, converted to pixels for the current screen.
    viewPager.setPageMargin(AutoSizeUtils.dp2px(Utils.getContext(), 10));
  }

  private void initTabBar() {
    myOrderTab = findView(R.id.tab_myorder);
    checkOrderTab = findView(R.id.tab_checkorder);
    myOrderTab.setSelected(true);
    myOrderTab.setOnClickListener(this);
    checkOrderTab.setOnClickListener(this);

    isStallMode = UserConfig.isExistStall();
    if (isStallMode) {
      setMyOrderTabText("档口订货单");
      setCheckOrderTabText("门店订货单");
      // Stall mode binds the filter button to the stall filter, otherwise to the month filter.
      toolbar.showRight(R.drawable.base_filter_new, view -> showStallFilter());
    } else {
      toolbar.showRight(R.drawable.base_filter_new, view -> showMonthFilter());
    }
  }

  @Override
  public void onClick(View view) {
    // Clicks only switch pages and selection; filterType and the bar change later in
    // onPageSelected.
    if (view.getId() == R.id.tab_myorder) {
      viewPager.setCurrentItem(0);
      myOrderTab.setSelected(true);
      checkOrderTab.setSelected(false);
    } else if (view.getId() == R.id.tab_checkorder) {
      viewPager.setCurrentItem(1);
      myOrderTab.setSelected(false);
      checkOrderTab.setSelected(true);
    }
  }

  private void initToolbar() {
    toolbar = findView(R.id.toolbar);
    toolbar.setTitle("订货单");
    toolbar.showLeft(view -> finish());
  }

  public JumpBean getJumpBean() {
    return jumpBean;
  }

  private class PageChangeListener implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      // Only scrolling out of page 0 moves the bar, by half the pixel offset: a 400 px scroll
      // shifts it 200 px.
      if (position == 0) {
        animBar.setOffsetX(positionOffsetPixels * 0.5f);
      }
    }

    @Override
    public void onPageSelected(int position) {
      animBar.setPosition(position);
      tabPosition = position;
      myOrderTab.setSelected(position == 0);
      checkOrderTab.setSelected(position == 1);
      filterType = position + 1;
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
  }

  public void setCheckOrderTabText(String text) {
    checkOrderTab.setText(text);
  }

  public String getEndDate() {
    return CalendarUtils.formatDate(Calendar.getInstance().getTime(), "yyyyMMdd");
  }

  /**
   * Without stalls the start is 30 days before today; setting a day of year below 1 rolls the
   * lenient Calendar into the previous year (day 10 gives day -20, a date in late December
   * before). In stall mode the start is today.
   */
  public String getStartDate() {
    Calendar calendar = Calendar.getInstance();
    // without stalls the list starts 30 days back
    if (!isStallMode) {
      calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - 30);
    }
    return CalendarUtils.formatDate(calendar.getTime(), "yyyyMMdd");
  }

  public void setMyOrderTabText(String text) {
    myOrderTab.setText(text);
  }

  /**
   * In stall mode page 1 uses the stall order filter and page 2 the status filter that refreshes
   * the my order list.
   */
  public void showStallFilter() {
    if (filterType == 1) {
      if (stallOrderFilter == null) {
        // A status option can stand for several IDs, sent as a comma list such as "1,2".
        List<OrderStatus> statuses = Arrays.asList(new OrderStatus("未审核", "1,2"), new OrderStatus("已审核", "3,4"));

        List<OrderStatus> generatedStatus = Arrays.asList(new OrderStatus("未生成", "1"), new OrderStatus("已生成", "2"));
        PluginWindow.Builder builder = PluginWindow.newBuilder(OrderActivity.this);

        // With a JumpBean the window starts on its dates, and bindFlow receives trailing index
        // arguments that the default branch leaves out.
        if (jumpBean != null) {
          builder
              .bindDateInterval(CalendarUtils.parseDate(jumpBean.getStartDate()),
                  CalendarUtils.parseDate(jumpBean.getEndDate()))
              .bindStall(true, StallPresenter.newInstance())
              .bindFlow("状态", false, statuses, new OrderStatusFlowWrapper(), 0, 1)
              .bindFlow("生成状态", true, generatedStatus, new OrderStatusFlowWrapper(), 0);
        } else {
          builder
              .bindDateInterval(DateIntervalPluginView.Type.TYPE_CURRENT_DAY)
              .bindStall(true, StallPresenter.newInstance())
              .bindFlow("状态", statuses, new OrderStatusFlowWrapper())
              .bindFlow("生成状态", true, generatedStatus, new OrderStatusFlowWrapper());
        }

        // The listener turns the chosen range into yyyyMMdd dates and reads each flow choice by
        // its label key before posting the stall refresh.
        stallOrderFilter = builder.create().setOnSelectListener(parseResult -> {
          stallOrderFilter.dismiss();
          UserInfo userInfo = new UserInfo();
          userInfo.setStartDate(CalendarUtils.formatDate(parseResult.getStartDate(), "yyyyMMdd"));
          userInfo.setEndDate(CalendarUtils.formatDate(parseResult.getEndDate(), "yyyyMMdd"));
          userInfo.setBillStatus(String.valueOf(parseResult.getFlows().get("状态")));
          userInfo
              .setAllotID(TextUtils.isEmpty(parseResult.getStallIDs()) ? null : Long.valueOf(parseResult.getStallIDs()));
          userInfo.setIsSubmit(String.valueOf(parseResult.getFlows().get("生成状态")));
          EventBus.getDefault().postSticky(new RefreshStallOrder(userInfo));
        });
      }
      stallOrderFilter.show();
    } else {
      if (historyOrderFilter == null) {
        List<OrderStatus> statuses = Arrays.asList(
            new OrderStatus("未审核", "1"),
            new OrderStatus("审核中", "6"),
            new OrderStatus("已审核", "2"),
            new OrderStatus("已提交", "3"),
            new OrderStatus("总部已审核", "4"),
            new OrderStatus("总部已接单", "5"),
            new OrderStatus("已驳回", "12")
        );
        PluginWindow.Builder builder = PluginWindow.newBuilder(OrderActivity.this);
        if (jumpBean != null) {
          builder
              .bindDateInterval(CalendarUtils.parseDate(jumpBean.getStartDate()),
                  CalendarUtils.parseDate(jumpBean.getEndDate()))
              .bindFlow("状态", false, statuses, new OrderStatusFlowWrapper(), 0, 1, 2);
        } else {
          builder
              .bindDateInterval(DateIntervalPluginView.Type.TYPE_CURRENT_DAY)
              .bindFlow("状态", statuses, new OrderStatusFlowWrapper());
        }
        historyOrderFilter = builder.create().setOnSelectListener(parseResult -> {
          historyOrderFilter.dismiss();
          UserInfo userInfo = new UserInfo();
          userInfo.setStartDate(CalendarUtils.formatDate(parseResult.getStartDate(), "yyyyMMdd"));
          userInfo.setEndDate(CalendarUtils.formatDate(parseResult.getEndDate(), "yyyyMMdd"));
          userInfo.setBillStatus(String.valueOf(parseResult.getFlows().get("状态")));
          // In stall mode the second tab holds MyOrderFragment, so its refresh event is sent
          // instead of the history one.
          if (UserConfig.isExistStall()) {
            EventBus.getDefault().postSticky(new RefreshMyOrder(userInfo));
          } else {
            EventBus.getDefault().postSticky(new RefreshHistoryOrder(userInfo));
          }
        });
      }
      historyOrderFilter.show();
    }
  }

  /**
   * Month-range filters whose "全部" option, ID "*", is also the default selection.
   */
  public void showMonthFilter() {
    if (filterType == 1) {
      if (myOrderMonthFilter == null) {
        List<OrderStatus> orderStatuses = Arrays.asList(
            new OrderStatus("全部", "*"),
            new OrderStatus("未审核", "1"),
            new OrderStatus("审核中", "6"),
            new OrderStatus("已审核", "2"));
        PluginWindow.Builder builder = PluginWindow.newBuilder(OrderActivity.this);
        builder.bindDateInterval(DateIntervalPluginView.Type.TYPE_MONTH)
            .bindFlow("状态", true, orderStatuses, Arrays.asList(new OrderStatus("全部", "*")),
                new OrderStatusFlowWrapper());
        myOrderMonthFilter = builder.create()
            .setOnSelectListener(parseResult -> {
              myOrderMonthFilter.dismiss();
              UserInfo userInfo = new UserInfo();
              userInfo.setStartDate(CalendarUtils.formatDate(parseResult.getStartDate(), "yyyyMMdd"));
              userInfo.setEndDate(CalendarUtils.formatDate(parseResult.getEndDate(), "yyyyMMdd"));
              String billStatusSelect = String.valueOf(parseResult.getFlows().get("状态"));
              // "*" stands for all statuses of this tab
              userInfo.setBillStatus(TextUtils.equals(billStatusSelect, "*")? "1,2,6" : billStatusSelect);
              // The stall ID handling matches the stall filter: empty gives null, otherwise one
              // parsed Long.
              userInfo.setAllotID(
                  TextUtils.isEmpty(parseResult.getStallIDs()) ? null : Long.valueOf(parseResult.getStallIDs()));
              EventBus.getDefault().postSticky(new RefreshMyOrder(userInfo));
            });
      }
      myOrderMonthFilter.show();
    } else {
      if (historyMonthFilter == null) {
        List<OrderStatus> orderStatuses = Arrays.asList(
            new OrderStatus("全部", "*"),
            new OrderStatus("已提交", "3"),
            new OrderStatus("总部已审核", "4"),
            new OrderStatus("总部已接单", "5"),
            new OrderStatus("已驳回", "12"),
            new OrderStatus("已提交至WMS", "13")
        );
        PluginWindow.Builder builder = PluginWindow.newBuilder(OrderActivity.this);
        builder.bindDateInterval(DateIntervalPluginView.Type.TYPE_MONTH)
            .bindFlow("状态", true, orderStatuses, Arrays.asList(new OrderStatus("全部", "*")),
                new OrderStatusFlowWrapper());
        historyMonthFilter = builder.create()
            .setOnSelectListener(parseResult -> {
              historyMonthFilter.dismiss();
              UserInfo userInfo = new UserInfo();
              userInfo.setStartDate(CalendarUtils.formatDate(parseResult.getStartDate(), "yyyyMMdd"));
              userInfo.setEndDate(CalendarUtils.formatDate(parseResult.getEndDate(), "yyyyMMdd"));
              String billStatusSelect = String.valueOf(parseResult.getFlows().get("状态"));
              // Here "*" expands to the history tab's statuses 3,4,5,12,13 instead of the first
              // tab's set.
              userInfo.setBillStatus(TextUtils.equals(billStatusSelect, "*")? "3,4,5,12,13" : billStatusSelect);
              EventBus.getDefault().postSticky(new RefreshHistoryOrder(userInfo));
            });
      }
      historyMonthFilter.show();
    }
  }

  /**
   * Lets the flow view use the status string as the option ID and the status name as its label.
   */
  private static class OrderStatusFlowWrapper implements PluginFlowAdapter.FlowWrapper<OrderStatus> {

    @Override
    public String getID(OrderStatus orderStatus) {
      return orderStatus.billStatus;
    }

    @Override
    public String getName(OrderStatus orderStatus) {
      return orderStatus.statusName;
    }
  }

  /**
   * Both fragments get the same billStatus and billType; their order depends on stall mode, so
   * index 1 is the my order tab in stall mode and the history tab otherwise.
   */
  @Override
  public void showOrders() {
    BaseFragment[] fragments = new BaseFragment[2];
    if (isStallMode) {
      fragments[0] = StallOrderFragment.newInstance(billStatus, billType);
      fragments[1] = MyOrderFragment.newInstance(billStatus, billType);
    } else {
      fragments[0] = MyOrderFragment.newInstance(billStatus, billType);
      fragments[1] = HistoryOrderFragment.newInstance(billStatus, billType);
    }
    TabAdapter tabAdapter = new TabAdapter(getSupportFragmentManager(), fragments);
    viewPager.setAdapter(tabAdapter);
    viewPager.addOnPageChangeListener(new OrderActivity.PageChangeListener());
    // ADD opens the my order tab (index 1 in stall mode, 0 otherwise); STALL_ADD selects page 0
    // only in stall mode.
    if (billSource == BillSource.ADD) {
      viewPager.setCurrentItem(isStallMode ? 1 : 0);
    } else if (billSource == BillSource.STALL_ADD) {
      if (isStallMode) {
        viewPager.setCurrentItem(0);
      }
    }
    // statuses other than the first tab's ones open the second tab
    if (!TextUtils.isEmpty(billStatus) && !"未审核,已审核".contains(billStatus)) {
      viewPager.setCurrentItem(1);
    }
  }

  /**
   * Serves the prebuilt fragments by index, so getItem returns the same instances each time.
   */
  private static class TabAdapter extends FragmentPagerAdapter {

    private BaseFragment[] fragments;

    TabAdapter(FragmentManager fm, BaseFragment[] fragments) {
      super(fm);
      this.fragments = fragments;
    }

    @Override
    public int getCount() {
      return fragments.length;
    }

    @Override
    public Fragment getItem(int i) {
      return fragments[i];
    }
  }

  /**
   * Filter option pairing a label with the status value sent to the server, which can be one ID, a
   * comma list or "*".
   */
  static class OrderStatus {
    String statusName;
    String billStatus;

    public OrderStatus(String statusName, String billStatus) {
      this.statusName = statusName;
      this.billStatus = billStatus;
    }

    public String getBillStatus() {
      return billStatus;
    }

    public String getStatusName() {
      return statusName;
    }

    @Override
    public String toString() {
      return "OrderActivity.OrderStatus(statusName=" + this.getStatusName() + ", billStatus=" + this.getBillStatus() + ")";
    }
  }
}
