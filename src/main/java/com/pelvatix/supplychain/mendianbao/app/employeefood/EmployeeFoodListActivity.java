/*
 * Lists the employee meal scrap rows for one selected day and reloads them on pull-to-refresh,
 * date change, or a sticky refresh event. selectedDate is the shared state: it is sent to the
 * presenter through setDate and passed into every loadScrapList call and detail launch. Tapping a
 * row opens the detail screen with a request code that depends on the row's status. Adding a row
 * first checks the add right.
 */
package com.pelvatix.supplychain.mendianbao.app.employeefood;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.LineItemDecoration;
import com.pelvatix.supplychain.base.dialog.TipsDialog;
import com.pelvatix.supplychain.base.util.DialogUtils;
import com.pelvatix.supplychain.base.util.PageName;
import com.pelvatix.supplychain.base.util.RightUtils;
import com.pelvatix.supplychain.base.widget.DateWindow;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.bean.event.refresh.RefreshAddScrapEvent;
import com.pelvatix.supplychain.mendianbao.model.scrap.ScrapQueryListRes;
import com.pelvatix.supplychain.mendianbao.util.encryption.Utils;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@PageName("员工餐列表页")
public class EmployeeFoodListActivity extends BaseLoadActivity implements View.OnClickListener,
    EmployeeFoodListContract.IEmployeeFoodListView {

  private EmployeeFoodListContract.IEmployeeFoodListPresenter presenter;
  private RecyclerView recyclerView;
  private EmployeeFoodListAdaper adapter;
  private DateWindow dateWindow;
  private TextView dateText;
  /**
   * Starts at the current time in initView and changes only when the date window is dismissed.
   */
  private Date selectedDate;
  @BindView(R.id.refresh_layout) SmartRefreshLayout mRefreshLayout;
  ToolbarNew toolbar;
  @BindView(R.id.ll_bottom_parent) RelativeLayout mBottomParent;

  public static void start(Context context) {
    Intent starter = new Intent(context, EmployeeFoodListActivity.class);
    context.startActivity(starter);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_employee_food_list);
    // Binds mRefreshLayout and mBottomParent before initView, which uses both.
    ButterKnife.bind(this);
    presenter = EmployeeFoodListPresenter.create();
    // The presenter must be registered before initView, because initView calls presenter.setDate.
    presenter.register(this);
    initView();
    initData();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Runs on every resume, including returns from the detail screen.
    presenter.start();
  }

  private void initData() {

  }

  private void initView() {
    toolbar = findView(R.id.toolbar);
    toolbar.setTitle("员工餐");
    toolbar.showLeft(v -> {
      finish();
    });
    // The label keeps its fixed today text until the user picks a date, after which it shows the
    // date as yyyy.MM.dd.
    selectedDate = Calendar.getInstance().getTime();
    presenter.setDate(selectedDate);
    dateText = findView(R.id.txt_date);
    dateText.setText("今日员工餐");
    recyclerView = findView(R.id.recycle_view);
    recyclerView.addItemDecoration(new LineItemDecoration(30));
    recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    adapter = new EmployeeFoodListAdaper(null);
    recyclerView.setAdapter(adapter);
    adapter.setOnItemClickListener((adapter1, view, position) -> {
      // Taps are ignored whenever Utils.allowRequest() returns false.
      if (!Utils.allowRequest()) return;
      ScrapQueryListRes.ScrapDetail scrapDetail = (ScrapQueryListRes.ScrapDetail) adapter1.getData().get(position);
      if (scrapDetail.getStatus() == 1) {
        // Status 1 rows open with code 10001 and the presenter's edit data, status 2 rows open
        // with code 10002 and the tapped row itself, and any other status does nothing.
        EmployeeFoodDetailActivity.start(this, CalendarUtils.format(selectedDate, "yyyyMMdd"), 10001, position, null, presenter.getEditData());
      } else if (scrapDetail.getStatus() == 2){
        EmployeeFoodDetailActivity.start(this, CalendarUtils.format(selectedDate, "yyyyMMdd"), 10002, position, scrapDetail, null);
      }
    });
    // With no rows, the empty view's button is the way to add, since showScrapList hides the
    // toolbar's add button in that case.
    View emptyView = View.inflate(this, R.layout.employee_empty_layout, null);
    emptyView.findViewById(R.id.add_employee).setOnClickListener(v -> addEmployeeFood());
    adapter.setEmptyView(emptyView);
    setOnClickListener(R.id.rLayout_date, this);
    setOnClickListener(R.id.tv_audit, this);
    // Only refresh is wired, and it passes false as the second argument, whereas date changes and
    // refresh events pass true.
    mRefreshLayout.setEnableLoadMore(false);
    mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        presenter.loadScrapList(selectedDate, false);
      }

      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

      }
    });
  }

  private void addEmployeeFood() {
    if (!Utils.allowRequest()) return;
    // Without the right, only a dismissible dialog is shown and the detail screen is not opened.
    if (!RightUtils.checkRight("mendianbao.yuangongcan.add")) {
      DialogUtils.showDialog(EmployeeFoodListActivity.this, "无权限", "您没有添加员工餐权限", "确定", new TipsDialog.OnClickListener() {
        @Override
        public void onItem(TipsDialog dialog, int which) {
          dialog.dismiss();
        }
      });
      return;
    }
    // Code 10003 with position -1 marks an add, and the presenter's current data is passed along.
    EmployeeFoodDetailActivity.start(this, CalendarUtils.format(selectedDate, "yyyyMMdd"), 10003, -1, null, presenter.getData());
  }

  private void showDatePicker() {
    // The window is created once and reused. Its dismiss listener runs on every dismissal, so
    // closing it always reloads the list for whatever date it holds.
    if (dateWindow == null) {
      dateWindow = new DateWindow(EmployeeFoodListActivity.this);
      dateWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
          selectedDate = dateWindow.getSelectCalendar();
          presenter.setDate(selectedDate);
          dateText.setText(CalendarUtils.format(selectedDate, "yyyy.MM.dd"));
          presenter.loadScrapList(selectedDate, true);
        }
      });
    }
    // Preloads the current selection so the picker opens on the day being shown.
    dateWindow.setCalendar(selectedDate);
    dateWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
  }

  @Override
  public void showToast(String msg) {
    ToastUtils.show(this, msg);
  }

  @Override
  public void showScrapList(List<ScrapQueryListRes.ScrapDetail> datas) {
    // Stops the refresh indicator whether the load came from a pull, a date change or an event.
    mRefreshLayout.finishRefresh();
    // A null or empty list hides both the bottom bar and the toolbar's add button; otherwise both
    // are shown again.
    if (datas == null||datas.size()==0) {
      toolbar.hideRightImg();
      mBottomParent.setVisibility(View.GONE);
    } else {
      mBottomParent.setVisibility(View.VISIBLE);
      toolbar.showRight(R.drawable.icon_base_black_right, v -> addEmployeeFood());
    }
    adapter.setNewData(datas);

  }

  @Override
  public void onClick(View view) {
    int id = view.getId();
    if (id == R.id.tv_audit) {
      presenter.audit();
    } else if (id == R.id.rLayout_date) {
      showDatePicker();
    }
  }
  /**
   * Registration is tied to onStart and onStop, so events posted while the screen is stopped reach
   * it only if they are sticky, on the next onStart.
   */
  @Override
  protected void onStart() {
    super.onStart();
    EventBus.getDefault().register(this);
  }

  @Override
  protected void onStop() {
    super.onStop();
    EventBus.getDefault().unregister(this);
  }
  @Subscribe(sticky = true)
  public void refreshScrapList(RefreshAddScrapEvent event) {
    // Removing the sticky event makes each one trigger a single reload instead of replaying on
    // every later onStart.
    EventBus.getDefault().removeStickyEvent(event);
    presenter.loadScrapList(selectedDate, true);
  }
}
