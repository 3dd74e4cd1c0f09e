/*
 * Runs a stocktake screen for a distribution warehouse: the user picks a warehouse and a date,
 * starts the count, types counted quantities into the list, then saves a temp copy or commits. The
 * activity is the view half of DistInvContract. It forwards each user action to the presenter, and
 * the presenter calls back through the IVoiceInvView methods to fill the lists, show dialogs and
 * reset the screen. The inventoryStarted flag and the adapters' editable flag together separate
 * the idle state from the counting state. Goods that are added or edited on other screens come
 * back as sticky EventBus events and are passed on to the presenter.
 */
package com.pelvatix.supplychain.mendianbao.app.distribution.inventory;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.LineItemDecoration;
import com.pelvatix.supplychain.base.bean.inventory.Inventory;
import com.pelvatix.supplychain.base.dialog.TipsDialog;
import com.pelvatix.supplychain.base.model.event.AddGoodsEvent;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.base.model.user.UserOrg;
import com.pelvatix.supplychain.base.widget.DateDialog;
import com.pelvatix.supplychain.base.widget.SingleSelectWindow;
import com.pelvatix.supplychain.base.widget.Toolbar;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.distribution.InventoryGoodsListActivity;
import com.pelvatix.supplychain.mendianbao.app.inventory.InventoryGoodsDetailActivity;
import com.pelvatix.supplychain.mendianbao.app.voucherlist.AllVoucherActivity;
import com.pelvatix.supplychain.mendianbao.model.InventoryDetail;
import com.pelvatix.supplychain.mendianbao.model.InventoryResult;
import com.pelvatix.supplychain.mendianbao.bean.event.update.UpdateInventoryEvent;
import com.pelvatix.supplychain.mendianbao.model.voucher.RecorderType;
import com.pelvatix.supplychain.mendianbao.widget.MainOnVoiceClickListener;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DistInvActivity extends BaseLoadActivity implements DistInvContract.IVoiceInvView {

  private CheckBox validCheckBox;
  private Toolbar toolbar;
  private Date selectedDate;
  private DistInvAdapter dataAdapter, searchAdapter;
  private SingleSelectWindow<UserOrg> stallSelectWindow;
  private DistInvContract.IVoiceInvPresenter presenter;
  /**
   * True between startInventory and resetInventoryView; while it is set, the warehouse and date
   * pickers refuse to open.
   */
  private boolean inventoryStarted;
  /**
   * Both RecyclerViews are filled by the view binding during ButterKnife.bind. mRvSearch overlays
   * the search hits and is hidden when search closes.
   */
  RecyclerView mRvSearch;
  RecyclerView mRvData;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_distribution_voice_inventory);
    // Must run before initView, which uses mRvData and mRvSearch straight away.
    ButterKnife.bind(this);

    presenter = DistInvPresenter.newInstance();
    presenter.register(this);
    // The presenter is registered with this view before it is started.
    presenter.start();
    initToolbar();
    initView();
  }

  private void initToolbar() {
    toolbar = findView(R.id.toolbar);
    toolbar.setTitle("盘点");
    toolbar.showLeft(v -> onBackPressed());
    toolbar.getThirdRight().setVisibility(View.VISIBLE);
    toolbar.getThirdRight().setImageResource(R.drawable.base_add_two);

    toolbar.showSearch();
    toolbar.getSearchView().addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only queries while the search bar is open, so text changes made while it is hidden send
        // no search.
        if (toolbar.isShowSearch()) {
          presenter.searchGoods(s.toString());
        }

      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });

    toolbar.setOnSearchbarChangeListener(isSearch -> {
      if (isSearch) {
        // Opening the search bar runs an empty-name search at once; closing it goes through
        // resetSearch.
        presenter.searchGoods("");
      } else {
        resetSearch();
      }
    });
    toolbar.setOnVoiceClickListener(new MainOnVoiceClickListener(this));

  }

  private void resetSearch() {
    toolbar.hideSearchBar();
    mRvSearch.setVisibility(View.GONE);
    // After hiding the search list, the main list is redrawn so its rows are bound again.
    refreshList();
  }

  private void initView() {

    mRvData.setLayoutManager(new LinearLayoutManager(this));
    mRvData.addItemDecoration(new LineItemDecoration());
    dataAdapter = new DistInvAdapter(new ArrayList<>());
    dataAdapter.bindToRecyclerView(mRvData);
    dataAdapter.setEmptyView(R.layout.base_view_empty, mRvData);
    // Rows open the goods detail screen only while counting; the detail and its list position
    // travel as extras.
    dataAdapter.setOnItemClickListener((adapter, view, position) -> {
      if (dataAdapter.isEditable()) {
        Intent intent = new Intent(this, InventoryGoodsDetailActivity.class);
        intent.putExtra("detail", dataAdapter.getItem(position));
        intent.putExtra("position", position);
        startActivity(intent);
      }
    });
    mRvSearch.setLayoutManager(new LinearLayoutManager(this));
    mRvSearch.addItemDecoration(new LineItemDecoration());
    // The search list has its own adapter. startInventory and resetInventoryView keep its editable
    // flag in step with dataAdapter.
    searchAdapter = new DistInvAdapter(new ArrayList<>());
    searchAdapter.bindToRecyclerView(mRvSearch);
    searchAdapter.setEmptyView(R.layout.base_view_empty, mRvSearch);
    validCheckBox = findView(R.id.cb_is_valid_check);
    validCheckBox.setOnClickListener(v -> {
      // The checkbox state is sent as "1" or "0" under RecorderType.SHOW_INVALID. The main list is
      // then replaced with whatever getInventoryDetails now returns.
      presenter.setShowInvalid(RecorderType.SHOW_INVALID, validCheckBox.isChecked() ? "1" : "0");
      showInventoryList(presenter.getInventoryDetails());
    });
  }


  private void showDatePicker() {
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(presenter.getDate());
    DatePickerDialog datePickerDialog =
        new DateDialog(this, calendar, (view, year, month, dayOfMonth) -> {
          Calendar calendarNew = Calendar.getInstance();
          // Calendar.getInstance supplies the current time of day, and set(year, month, day) keeps
          // it, so the chosen date carries the present clock time.
          calendarNew.set(year, month, dayOfMonth);
          // Remembered so that continuing a temp copy in showTempDialog keeps the picked date
          // instead of today.
          selectedDate = calendarNew.getTime();
          presenter.setDate(calendarNew.getTime());
          // Reloads only once a warehouse has been chosen; before that the date is just stored.
          if (presenter.getCurrentInventory().getHouseID() != null) {
            presenter.reloadInventory();
          }
        });
    // Caps the picker at today, so future dates cannot be chosen.
    datePickerDialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
    datePickerDialog.show();
  }


  @Override
  public void resetInventoryView() {
    // Returns to the idle state: quantities can no longer be edited, rows stop opening details,
    // and the warehouse and date can be picked again.
    inventoryStarted = false;
    // bottom_parent stays visible in both states; inv_parent shows while counting and hand_parent
    // while idle.
    setVisible(R.id.bottom_parent, true);
    setVisible(R.id.inv_parent, false);
    setVisible(R.id.hand_parent, true);
    dataAdapter.setEditable(false);
    searchAdapter.setEditable(false);
    refreshList();
  }

  @Override
  public void showSearchResult(List<InventoryDetail> details) {
    mRvSearch.setVisibility(View.VISIBLE);
    // Shows the search list and replaces its rows; the main list is left as it is.
    searchAdapter.replaceData(details);
  }

  @Override
  public void showTempSaved() {
    ToastUtils.showToast(this, "盘点单已暂存");
  }

  @Override
  public void showInventoryInfo(Inventory inventory) {
    // The date comes from the presenter, not from the inventory, and is formatted as yyyy.MM.dd.
    setText(R.id.txt_voucher_time, CalendarUtils.format(presenter.getDate(), "yyyy.MM.dd"));
    setText(R.id.tv_stall_name, inventory.getHouseName());
  }

  @Override
  public void showCommitResult(InventoryResult result) {
    TipsDialog.newBuilder(this)
        .setTitle("提示")
        .setMessage(result != null && 3 == result.getStatus() ? "单据已生成，存在库存不足品项，是否前去审核？" : "单据已生成，是否前去查看？")
        .setButton((dialog, which) -> {
          dialog.dismiss();
          // Index 1 is the second label, the voucher list. Either button finishes this screen
          // afterwards.
          if (which == 1) {
            startActivity(new Intent(this, AllVoucherActivity.class));
          }
          finish();
        }, "回首页", "去单据列表")
        .create().show();
  }

  @Override
  public void showTempDialog(Long id, String inventoryDate, ArrayList<InventoryDetail> tmpList) {
    TipsDialog.newBuilder(this)
        .setMessage("客官~您存在暂存单，是否继续？")
        .setButton(new TipsDialog.OnClickListener() {
          @Override
          public void onItem(TipsDialog dialog, int position) {
            dialog.dismiss();
            // Index 0 is the first label, "删除暂存" (delete temp save): deleteTemp deletes the
            // server draft and reloads. The else branch, reached by "继续" (continue), goes
            // through setTempId, which only keeps the draft's id.
            if (position == 0) {
              presenter.deleteTemp(id);
            } else {
              presenter.setTempId(id);
              // Falls back to today when no date was picked on this screen.
              presenter.setDate(selectedDate == null ? new Date() : selectedDate);
              // The temp rows go straight into the main list without a reload.
              showInventoryList(tmpList);
            }
          }
        }, "删除暂存", "继续")
        .create().show();
  }

  @Override
  public void showInventoryList(ArrayList<InventoryDetail> details) {
    dataAdapter.replaceData(details);
  }

  @Override
  public void refreshList() {
    dataAdapter.notifyDataSetChanged();
  }

  @Override
  public void showStallList(List<UserOrg> stallList) {
    // A null or empty list shows nothing and gives no message.
    if (CommonUitls.isEmpty(stallList)) {
      return;
    }
    // The window is built once, from the first non-empty list, and reused; later calls only show
    // it again.
    if (stallSelectWindow == null) {
      stallSelectWindow = new SingleSelectWindow<>(this, stallList,
          obj -> obj.getOrgName());
      stallSelectWindow.setOnSingleSelectListener(obj -> {
        // Marks the pick in the window before telling the presenter.
        stallSelectWindow.setSelected(obj);
        presenter.selectStall(obj);
      });
    }
    stallSelectWindow.showAsDropDownFix(findView(R.id.rllayout_stall_view), Gravity.END);
  }

  @Override
  public void setValidChecked(boolean isValidChecked) {
    validCheckBox.setChecked(isValidChecked);
  }

  /**
   * Sticky, so goods picked on another screen while this activity is stopped and unregistered are
   * delivered when it registers again in onStart.
   */
  @Subscribe(sticky = true)
  public void onEvent(AddGoodsEvent event) {
    // Removed first, so the same event is not delivered again on the next onStart.
    EventBus.getDefault().removeStickyEvent(event);
    // A null or empty goods list adds nothing. Otherwise each Goods becomes one new
    // InventoryDetail, and the whole batch goes to the presenter.
    if (!CommonUitls.isEmpty(event.getGoodsList())) {
      ArrayList<InventoryDetail> details = new ArrayList<>();
      for (Goods goods : event.getGoodsList()) {
        details.add(InventoryDetail.createDetail(goods));
      }
      presenter.addDetails(details);
    }
  }

  @Subscribe(sticky = true)
  public void onEvent(UpdateInventoryEvent event) {
    // Same sticky pattern as above; the edited detail is passed to the presenter as received.
    EventBus.getDefault().removeStickyEvent(event);
    presenter.updateDetail(event.getDetail());
  }


  @Override
  protected void onStart() {
    super.onStart();
    // Registration lasts from onStart to onStop, which is what the sticky delivery above relies
    // on.
    EventBus.getDefault().register(this);
  }

  @Override
  protected void onStop() {
    super.onStop();
    EventBus.getDefault().unregister(this);

  }

  /**
   * Single click handler for the seven views wired in DistInvActivity_ViewBinding.
   */
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_right_3:

        Intent intent = new Intent(this, InventoryGoodsListActivity.class);
        // The warehouse ID passed here is null if no warehouse has been picked yet.
        intent.putExtra("distributionID", presenter.getCurrentInventory().getHouseID());
        startActivity(intent);
        break;
      case R.id.rllayout_stall_view:
        // The warehouse and date are locked once counting has started.
        if (inventoryStarted) {
          ToastUtils.showToast(this, "盘点已开始，不能选择仓库");
        } else {
          presenter.loadStalls();
        }
        break;
      case R.id.txt_voucher_time:
        if (inventoryStarted) {
          ToastUtils.showToast(this, "盘点已开始，不能选择日期");
        } else {
          showDatePicker();
        }
        break;
      case R.id.btn_hand:
        startInventory();
        break;
      case R.id.btn_cancel:
        // Cancel only acts while counting; in the idle state the tap is ignored.
        if (dataAdapter != null && dataAdapter.isEditable()) {
          showCancelDialog();
        }
        break;
      case R.id.btn_save:
        // The argument is the status: 0 for a temp save here, 1 for the final commit in
        // showCommitDialog.
        presenter.saveInventory(0);
        break;
      case R.id.btn_commit:
        showCommitDialog();
        break;
    }
  }

  public void showCancelDialog() {
    TipsDialog.newBuilder(this)
        .setMessage("有未保存的信息，是否确定取消盘点？")
        .setButton(new TipsDialog.OnClickListener() {
          @Override
          public void onItem(TipsDialog dialog, int position) {
            dialog.dismiss();
            // Position 1 is "确定" (confirm); position 0 only closes the dialog.
            if (position == 1) {
              // The view returns to idle before the presenter is asked to delete the temp copy or
              // discard the count.
              resetInventoryView();
              // A positive temp ID deletes the saved temp copy and reloads; otherwise the
              // in-progress count is discarded.
              if (presenter.getTempId() != null && presenter.getTempId() > 0) {
                presenter.deleteTemp(presenter.getTempId());
              } else {
                presenter.discardInventory();
              }
            }
          }
        }, "取消", "确定")
        .create().show();
  }

  public void showCommitDialog() {
    TipsDialog.newBuilder(this)
        .setMessage("是否结束盘点？")
        .setButton(new TipsDialog.OnClickListener() {
          @Override
          public void onItem(TipsDialog dialog, int position) {
            dialog.dismiss();
            // Same button order as showCancelDialog: only the second button commits.
            if (position == 1) {
              presenter.saveInventory(1);
            }
          }
        }, "取消", "确定")
        .create().show();
  }

  public void startInventory() {
    // Refuses to start when there are no rows, and shows a toast instead.
    if (dataAdapter == null || dataAdapter.getItemCount() == 0) {
      ToastUtils.showToast(this, "没有需要盘点的品项");
      return;
    }
    inventoryStarted = true;
    setVisible(R.id.bottom_parent, true);
    setVisible(R.id.inv_parent, true);
    setVisible(R.id.hand_parent, false);
    // Both adapters become editable, but existing rows only pick this up when refreshList binds
    // them again.
    dataAdapter.setEditable(true);
    searchAdapter.setEditable(true);
    refreshList();
  }

}
