/*
 * Screen for searching goods by typed text, voice input or a tap on a saved history tag. The
 * results list replaces the history panel. Each non-empty search first saves its key into a
 * comma-joined history string in GlobalPreference, newest first and capped at ten entries. It then
 * asks DOrderSearchPresenter to query either paged goods or template goods. The presenter reports
 * back through onSearchStart, onSearchEnd and showList, which animate the search icon and turn
 * each Goods into a BillDetail row. Clearing the text brings the history panel back, and finishing
 * the screen posts a sticky CartClearEvent.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.search;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.githang.statusbar.StatusBarCompat;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.GlobalPreference;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.model.event.CartClearEvent;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.BillDetail;
import com.pelvatix.supplychain.mendianbao.standardmain.order.detailflow.AddBillGoodsAdapter;
import com.pelvatix.supplychain.mendianbao.widget.MainOnVoiceClickListener;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.ViewUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered with ARouter under this path so other screens open it by route; the caller may pass
 * "TYPE" and "shopCustom" string extras, which onCreate hands to the presenter.
 */
@Route(path = "/goods/D/search")
public class DOrderSearchActivity extends BaseLoadActivity
    implements OrderSearchContract.IOrderSearchView<Goods>, View.OnClickListener {

  private EditText searchEdit;
  private ImageView searchIcon;
  private AddBillGoodsAdapter goodsAdapter;
  private MainOnVoiceClickListener voiceListener;
  /**
   * Set in onCreate after initView, so nothing run from initView may use it; searches only start
   * from later user input.
   */
  private DOrderSearchPresenter presenter;
  /**
   * Tag panel for saved history; refreshHistory gives it a new adapter each time the stored list
   * changes.
   */
  private TagFlowLayout historyFlow;

  /**
   * Callback through which a tapped history tag passes its text out of the static adapter.
   */
  interface OnItemClickListener {
    void onItemClick(String item);
  }

  /**
   * Builds one TextView per history string. Its data is fixed when it is created, so a changed
   * history needs a new adapter.
   */
  private static class FlowHistoryAdapter extends TagAdapter<String> {
    private LayoutInflater inflater;
    private OnItemClickListener itemClickListener;

    FlowHistoryAdapter(Context context, List<String> datas) {
      super(datas);
      inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(FlowLayout parent, int position, final String item) {
      // Inflated against the parent for its layout params but not attached, because the flow
      // layout adds the returned view itself.
      TextView tv = (TextView) inflater
          .inflate(R.layout.item_supply_flow, parent, false);
      tv.setText(item);
      tv.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // With no listener set, a tap does nothing.
          if (itemClickListener != null) itemClickListener.onItemClick(item);
        }
      });
      return tv;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
      this.itemClickListener = itemClickListener;
    }
  }

  @Override
  public void onClick(View view) {
    // One handler for all four header controls, told apart by view id; any other id is ignored.
    if (view.getId() == R.id.img_back) {
      finish();
    } else if (view.getId() == R.id.img_voice) {
      // Created on the first voice tap and reused afterwards; recognised text goes straight to
      // search, which ignores an empty result.
      if (voiceListener == null) {
        voiceListener = new MainOnVoiceClickListener(this) {
          @Override
          public void onVoiceResult(String result) {
            search(result);
          }
        };
      }
      voiceListener.onVoiceClick(searchEdit);
    } else if (view.getId() == R.id.txt_search) {
      search(searchEdit.getText().toString().trim());
    } else if (view.getId() == R.id.txt_clearHistory) {
      // An empty string makes loadHistory return null, so the rebuilt panel shows no tags.
      GlobalPreference.putParam("search_history", "");
      refreshHistory();
    }
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_order_search);
    StatusBarCompat.setStatusBarColor(this, -16537100, true);
    // Views must exist before the presenter is registered, because its callbacks use searchIcon
    // and the list adapter.
    initView();
    presenter = DOrderSearchPresenter.create(getIntent().getStringExtra("TYPE"));
    presenter.setShopCustom(getIntent().getStringExtra("shopCustom"));
    presenter.register(this);
  }

  /**
   * Enabling the icon switches its state-list background to the enabled-state drawable, and if
   * that drawable is an animation it is started. onSearchEnd disables the icon again, which
   * returns the background to its disabled-state drawable.
   */
  @Override public void onSearchStart() {
    searchIcon.setEnabled(true);
    StateListDrawable stateListDrawable = (StateListDrawable) searchIcon.getBackground();
    if (stateListDrawable.getCurrent() instanceof AnimationDrawable) {
      AnimationDrawable drawable = (AnimationDrawable) stateListDrawable.getCurrent();
      drawable.start();
    }
  }

  @Override public void onSearchEnd() {
    searchIcon.setEnabled(false);
  }

  /**
   * Always swaps the history panel for the list, even for no results; a null or empty list gives
   * no rows, so the adapter shows the empty view set in initView.
   */
  @Override public void showList(List<Goods> list) {
    setVisible(R.id.rl_list, true);
    setVisible(R.id.ll_history, false);
    List<BillDetail> details = new ArrayList<>();
    if (!CommonUitls.isCollectionEmpty(list)) {
      for (Goods g : list) {
        details.add(BillDetail.createBillDetail(g));
      }
    }
    goodsAdapter.setNewData(details);
  }

  @Override
  public void finish() {
    super.finish();
    // Posted sticky, so a subscriber that registers after this screen has closed still receives
    // it.
    EventBus.getDefault().postSticky(new CartClearEvent());
  }


  private void initView() {
    findViewById(R.id.img_back).setOnClickListener(this);
    findViewById(R.id.img_voice).setOnClickListener(this);
    findViewById(R.id.txt_search).setOnClickListener(this);
    findViewById(R.id.txt_clearHistory).setOnClickListener(this);
    searchIcon = (ImageView) findViewById(R.id.img_search);
    searchIcon.setEnabled(false);
    searchEdit = (EditText) findViewById(R.id.edt_search);
    searchEdit.addTextChangedListener(new SearchTextWatcher());
    searchEdit.setOnKeyListener(new View.OnKeyListener() {
      public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-up half of Enter runs a search, so one press sends one query; returning
        // true consumes it, and every other key event is left to the field.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
          String key = searchEdit.getText().toString().trim();
          search(key);
          return true;
        }
        return false;
      }
    });

    historyFlow = (TagFlowLayout) findViewById(R.id.flow_history);
    refreshHistory();
    final RecyclerView listAll = findView(R.id.list_all);
    // The list stays hidden until showList delivers results.
    setVisible(R.id.rl_list, false);
    listAll.setLayoutManager(new LinearLayoutManager(this));
    // A zero change duration makes updated rows redraw at once instead of cross-fading.
    if (listAll.getItemAnimator() != null) listAll.getItemAnimator().setChangeDuration(0);
    // Starts with no data; showList supplies the rows later.
    goodsAdapter = new AddBillGoodsAdapter(R.layout.item_standard_order_list_d_child, null);
    goodsAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.view_list_empty, null));
    goodsAdapter.bindToRecyclerView(listAll);
  }

  /**
   * Returns a fixed-size list backed by the split string, or null when nothing is stored; a caller
   * that edits it must copy it first, as saveHistory does.
   */
  private List<String> loadHistory() {
    String s = GlobalPreference.getParam("search_history", "");
    if (!TextUtils.isEmpty(s)) return Arrays.asList(s.split(","));
    return null;
  }

  private void refreshHistory() {
    FlowHistoryAdapter adapter = new FlowHistoryAdapter(this, loadHistory());
    adapter.setOnItemClickListener(new OnItemClickListener() {
      @Override public void onItemClick(String item) {
        // Setting the text fires SearchTextWatcher, but the text is non-empty so the panels stay
        // as they are; the cursor is then moved to the end.
        searchEdit.setText(item);
        ViewUtils.hideSoftInput(searchEdit);
        Selection.setSelection(searchEdit.getText(), searchEdit.getText().length());
        search(item);
      }
    });
    historyFlow.setAdapter(adapter);
  }

  /**
   * A key already in history returns early, so it keeps its old position instead of moving to the
   * front. Otherwise, when ten keys are stored the last one is dropped before the new key is put
   * first, so at most ten remain. For example, stored "tea,milk" plus key "rice" becomes
   * "rice,tea,milk".
   */
  private void saveHistory(String key) {
    if (TextUtils.isEmpty(key)) return;
    List<String> oldHistoryList = loadHistory();
    LinkedList<String> historyList;
    if (oldHistoryList != null) {
      if (oldHistoryList.contains(key)) return;
      historyList = new LinkedList<>(oldHistoryList);
      if (historyList.size() >= 10) historyList.removeLast();
    } else {
      historyList = new LinkedList<>();
    }
    historyList.addFirst(key);
    GlobalPreference.putParam("search_history", TextUtils.join(",", historyList));
    refreshHistory();
  }

  private class SearchTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      //do nothing
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      //do nothing
    }

    @Override
    public void afterTextChanged(Editable s) {
      // Only the empty case switches panels; typing alone never shows the list, which appears only
      // when showList runs.
      if (TextUtils.isEmpty(s)) {
        setVisible(R.id.ll_history, true);
        setVisible(R.id.rl_list, false);
      }
    }
  }

  /**
   * Empty keys do nothing. History is saved before the query goes out, so a key is kept even if
   * the query fails.
   */
  private void search(String key) {
    if (!TextUtils.isEmpty(key)) {
      saveHistory(key);
      // Chain shops use the paged goods service. Other shops query template goods.
      if (UserConfig.isChainShop()) {
        presenter.searchGoods(key);
      } else {
        presenter.searchTemplateGoods(key);
      }
    }
  }
}
