/*
 * A form for one employee-meal row, whose mode, day and row come from the intent extras. The
 * presenter loads the person dictionary, confirms dish cost and saves, and results return through
 * the view callbacks. A dish arrives as an EventBus ScrapFoodEvent and goes to
 * presenter.checkFoodCost; only showFoodCost stores it in food, which an add requires. Edits call
 * updateScrapDetail with the whole day's list, and adds call saveScrapList. Every successful save
 * posts a sticky RefreshAddScrapEvent.
 */
package com.pelvatix.supplychain.mendianbao.app.employeefood;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.util.PageName;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.bean.event.ScrapFoodEvent;
import com.pelvatix.supplychain.mendianbao.bean.event.refresh.RefreshAddScrapEvent;
import com.pelvatix.supplychain.mendianbao.model.scrap.QueryDictionaryRes;
import com.pelvatix.supplychain.mendianbao.model.scrap.QueryShopFoodsRes;
import com.pelvatix.supplychain.mendianbao.model.scrap.ScrapQueryListRes;
import com.pelvatix.supplychain.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Adds (mode 10003), edits (mode 10001, the row at position of the passed list) or shows
 * (mode 10002, the passed row) one employee meal of the list's day.
 */
@PageName("员工餐详情页")
public class EmployeeFoodDetailActivity extends BaseLoadActivity implements EmployeeFoodDetailContract.IEmployeeFoodDetailView {
  /**
   * These values travel as the "mode" extra; any value other than MODE_SHOW leaves the form
   * editable.
   */
  public static final int MODE_EDIT = 10001;
  public static final int MODE_SHOW = 10002;
  public static final int MODE_ADD = 10003;

  @BindView(R.id.txt_createTime_name) TextView mTxtCreateTime;
  @BindView(R.id.rl_person) LinearLayout mLayoutPerson;
  @BindView(R.id.divide_person) View mDividePerson;
  @BindView(R.id.divide_top) View mDivideTop;
  @BindView(R.id.rl_date) LinearLayout mLayoutDate;
  @BindView(R.id.iv_createTime_next) ImageView mCreateTimeNext;
  @BindView(R.id.divide_date) View mDivideDate;
  @BindView(R.id.ll_content) LinearLayout mLayoutContent;
  @BindView(R.id.rl_item_code) LinearLayout mLayoutCode;
  @BindView(R.id.divide_code) View mDivideCode;
  @BindView(R.id.tv_createTime) TextView mCreateTime;
  @BindView(R.id.tv_scrap_type) TextView mScrapType;
  @BindView(R.id.tv_name) TextView mPersonName;
  @BindView(R.id.tv_num) TextView mNum;
  @BindView(R.id.tv_remark) TextView mRemark;
  @BindView(R.id.txt_save_continue) TextView mSaveContinue;
  @BindView(R.id.ll_number_unit) LinearLayout mLayoutMunberUnit;
  @BindView(R.id.rl_createTime) LinearLayout mLayoutCreateTime;

  private EmployeeFoodDetailContract.IEmployeeFoodDetailPresenter presenter;
  private String date;
  private int mode;
  private int position;
  private ScrapQueryListRes.ScrapDetail detail;
  private ArrayList<ScrapQueryListRes.ScrapDetail> datas;
  private QueryShopFoodsRes food;
  private List<QueryDictionaryRes.Dictionary> dictionaries;

  /**
   * Packs the arguments into extras that onCreate reads back under the same keys; detail and datas
   * travel as Parcelable rows.
   */
  public static void start(Context context, String date, int mode, int position,
      ScrapQueryListRes.ScrapDetail detail, ArrayList<ScrapQueryListRes.ScrapDetail> datas) {
    Intent starter = new Intent(context, EmployeeFoodDetailActivity.class);
    starter.putExtra("date", date);
    starter.putExtra("mode", mode);
    starter.putExtra("position", position);
    starter.putExtra("detail", detail);
    starter.putParcelableArrayListExtra("datas", datas);
    context.startActivity(starter);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_employee_food_detail);
    ButterKnife.bind(this);
    Intent intent = getIntent();
    date = intent.getStringExtra("date");
    // A missing mode falls back to add, and a missing position to -1, which the bounds check below
    // rejects.
    mode = intent.getIntExtra("mode", MODE_ADD);
    position = intent.getIntExtra("position", -1);
    detail = intent.getParcelableExtra("detail");
    datas = intent.getParcelableArrayListExtra("datas");
    // In edit mode the row is taken from the list itself, so updateScrapDetail receives one of the
    // elements of datas. For example, position 2 of a 5-row list picks datas.get(2), while
    // position -1 or 5 keeps the passed detail.
    if (mode == MODE_EDIT && datas != null && position >= 0 && position < datas.size()) {
      detail = datas.get(position);
    }
    presenter = EmployeeFoodDetailPresenter.create();
    // Registered before initView because the click handlers set up there call the presenter.
    presenter.register(this);
    initView();
    // Paired with the unregister in onDestroy; onFoodSelected only receives events from this point
    // on.
    EventBus.getDefault().register(this);
  }

  private void initView() {
    ToolbarNew toolbar = findView(R.id.toolbar);
    toolbar.setTitle("员工餐");
    toolbar.showLeft(v -> finish());
    mCreateTime.setText(date);
    mLayoutPerson.setOnClickListener(v -> {
      // The dictionary is fetched on the first tap only, and showDictionary caches the reply so
      // later taps reuse it. A null reply stays uncached, so the next tap fetches again.
      if (dictionaries == null) {
        presenter.loadDictionary();
      } else {
        showDictionary(dictionaries);
      }
    });
    if (detail != null) {
      mScrapType.setText(detail.getItemName());
      mNum.setText(detail.getNum());
      mRemark.setText(detail.getRemark());
    }
    // A shown (audited) row is read-only.
    boolean editable = mode != MODE_SHOW;
    mNum.setEnabled(editable);
    mRemark.setEnabled(editable);
    mLayoutPerson.setEnabled(editable);
    mSaveContinue.setVisibility(editable ? View.VISIBLE : View.GONE);
  }

  @OnClick(R.id.txt_save_continue)
  public void saveAndcontinue(View view) {
    String num = mNum.getText().toString().trim();
    String remark = mRemark.getText().toString().trim();
    // An empty or whitespace-only quantity stops the save before the presenter is called.
    if (TextUtils.isEmpty(num)) {
      showToast("请输入数量");
      return;
    }
    // An edit without a row does nothing, and in show mode neither branch runs.
    if (mode == MODE_EDIT && detail != null) {
      presenter.updateScrapDetail(date, datas, null, null, num, remark, detail);
    } else if (mode == MODE_ADD) {
      // An add needs a dish that has passed checkFoodCost; an event alone does not set food.
      if (food == null) {
        showToast("请选择菜品");
        return;
      }
      presenter.saveScrapList(date, datas, null, food, num, remark);
    }
  }

  /**
   * A dish picked elsewhere is taken only once its cost is known (showFoodCost).
   */
  @Subscribe
  public void onFoodSelected(ScrapFoodEvent event) {
    // Events in edit or show mode are ignored, so the dish of an existing row never changes here.
    if (mode == MODE_ADD && event.mFood != null) presenter.checkFoodCost(event.mFood);
  }

  @Override
  public void showDictionary(List<QueryDictionaryRes.Dictionary> dictionaryList) {
    // The list is stored before the empty check, so an empty list is cached too; later taps then
    // show nothing instead of fetching again.
    dictionaries = dictionaryList;
    if (dictionaryList == null || dictionaryList.isEmpty()) return;
    String[] items = new String[dictionaryList.size()];
    // Each dialog entry is a dictionary item value, and the choice only fills the name text.
    for (int i = 0; i < items.length; i++) items[i] = dictionaryList.get(i).getItemValue();
    new AlertDialog.Builder(this)
        .setItems(items, (dialog, which) -> mPersonName.setText(items[which]))
        .show();
  }

  @Override
  public void onSaveSuccess() {
    // Posted sticky, so a list screen that subscribes later still receives the refresh.
    EventBus.getDefault().postSticky(new RefreshAddScrapEvent());
    // Outside add mode, a successful save closes the screen and returns to the list.
    if (mode == MODE_ADD) {
      // Save and continue: the form is cleared for the next meal.
      food = null;
      mScrapType.setText("");
      mNum.setText("");
      mRemark.setText("");
      showToast("保存成功");
    } else {
      finish();
    }
  }

  @Override
  public void showFoodCost(QueryShopFoodsRes res) {
    // This is the only place food is set, and saving in add mode depends on it.
    food = res;
    mScrapType.setText(res.getFoodName());
  }

  @Override
  public void showToast(String msg) {
    ToastUtils.show(this, msg);
  }

  @Override
  protected void onDestroy() {
    // Unregisters before super.onDestroy, so events stop reaching the screen as it is torn down.
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }
}
