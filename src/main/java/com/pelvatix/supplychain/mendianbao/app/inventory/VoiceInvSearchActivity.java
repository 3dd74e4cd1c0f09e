/*
 * Lets the user search a list of inventory details and pick one of them. The list arrives as a
 * sticky EventBus event, or from saved state when the screen is recreated, and either path builds
 * the views. Typing in the toolbar search filters the list by keyword, and taps toggle a single
 * selection. The OK button returns the selected item as the goods extra with RESULT_OK.
 */
package com.pelvatix.supplychain.mendianbao.app.inventory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.widget.Toolbar;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.InventoryDetail;
import com.pelvatix.supplychain.mendianbao.util.GoodsUtils;
import com.pelvatix.supplychain.mendianbao.widget.MainOnVoiceClickListener;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VoiceInvSearchActivity extends BaseLoadActivity implements View.OnClickListener {

    /**
     * Full, unfiltered list. Filtered views hold the same objects, so selection flags set through
     * either list are shared.
     */
    private ArrayList<InventoryDetail> goodsList;

    private ListAdapter adapter;

    private Toolbar toolbar;

    private Context context;

    private void initView() {
        toolbar = (Toolbar) findView(R.id.toolbar);
        toolbar.showLeft(this);
        toolbar.setTitle("\u641c\u7d22\u54c1\u9879");
        toolbar.setOnSearchbarChangeListener(new ToolBarOnSearchChangeListener());
        toolbar.getSearchView().addTextChangedListener(new SearchTextWatcher());
        toolbar.showSearch();
        toolbar.setOnVoiceClickListener(new MainOnVoiceClickListener(this));

        setOnClickListener(R.id.btn_ok, this);

        ListView listView = (ListView) findView(R.id.search_list_view);
        // goodsList comes from the sticky event, or from the saved state when the screen is
        // recreated, so the view is built once the list is there.
        adapter = new ListAdapter(context, R.layout.item_goods, goodsList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                InventoryDetail inventoryDetail = (InventoryDetail) parent.getAdapter().getItem(position);
                adapter.setItemSelected(position, !inventoryDetail.isSelect());
            }
        });

    }

    @Override
    public String getPageID() {
        return "VoiceInvSearchActivity";
    }

    @Override
    public String getPageName() {
        return "\u76d8\u70b9\u54c1\u9879\u641c\u7d22";
    }

    @Override
    public void onBackPressed() {
        // While the search bar is open, back only closes it; a second back leaves the screen.
        if (toolbar != null && toolbar.isShowSearch()) {
            toolbar.hideSearchBar();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_left) {
            onBackPressed();
        } else if (v.getId() == R.id.btn_ok) {
            Bundle bundle = new Bundle();
            // getSelectedGoods gives null when nothing is selected, and that null goes into the
            // bundle unchanged.
            bundle.putParcelable("goods", getSelectedGoods());
            Intent intent = new Intent();
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        context = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inv_search_goods);
        // Only a recreated screen with a saved list builds its views here; a fresh start waits for
        // the sticky event.
        if (savedInstanceState != null && savedInstanceState.getParcelableArrayList("goodsList") != null) {
            goodsList = savedInstanceState.getParcelableArrayList("goodsList");
            initView();
        }
        // Registering delivers a pending sticky list to onEvent straight away, and onEvent builds
        // the views.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (goodsList != null) {
            // The sticky event is removed on receipt, so a recreated screen can only get the list
            // back from this saved state.
            outState.putParcelableArrayList("goodsList", goodsList);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true)
    public void onEvent(ArrayList<InventoryDetail> goodsList) {
        // Removing the sticky event keeps later registrations from receiving the same list again.
        EventBus.getDefault().removeStickyEvent(goodsList);
        this.goodsList = goodsList;
        initView();
    }

    private class ToolBarOnSearchChangeListener implements Toolbar.OnSearchbarChangeListener {

        @Override
        public void onChange(boolean isShow) {
            if (isShow) {
                // Opening the search bar restores the full list and undoes any earlier filter.
                adapter.refresh(goodsList);
            }
        }
    }

    private class SearchTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Each change filters the full list afresh, not the list already shown, so deleting
            // characters widens the results again.
            if (toolbar.isShowSearch()) {
                List<InventoryDetail> goodsList = new ArrayList<>();
                for (InventoryDetail goods : VoiceInvSearchActivity.this.goodsList) {
                    if (GoodsUtils.matchesInventoryKeyword(goods, s.toString())) {
                        goodsList.add(goods);
                    }
                }
                adapter.refresh(goodsList);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    private class ListAdapter extends CommonAdapter<InventoryDetail> {
        ListAdapter(Context context, int layoutId, List<InventoryDetail> datas) {
            super(context, layoutId, datas);
        }

        /**
         * Single selection: every item in the full list is cleared before the chosen one is set. Tapping a
         * selected item clears it.
         */
        void setItemSelected(int position, boolean isSelected) {
            // The full list is cleared, so an item selected before filtering loses its flag too.
            for (InventoryDetail goods : goodsList) {
                goods.setSelect(false);
            }
            // getItem reads the adapter's current list, which may be filtered, so position indexes
            // what is shown. The object it returns is the same one held in goodsList.
            getItem(position).setSelect(isSelected);
            notifyDataSetChanged();
        }

        @Override
        protected void convert(ViewHolder viewHolder, InventoryDetail item, int position) {
            CheckBox goodsName = viewHolder.getView(R.id.goods_name);
            goodsName.setChecked(item.isSelect());
            goodsName.setText(item.getGoodsName());
        }

        @Override
        public int getCount() {
            // mDatas can be null before a list is set, so the count is 0 rather than an exception.
            if (mDatas == null) {
                return 0;
            }
            return mDatas.size();
        }

        public List<InventoryDetail> getData() {
            return mDatas;
        }

        @Override
        public void onViewHolderCreated(ViewHolder holder, View itemView) {
            super.onViewHolderCreated(holder, itemView);
        }

        public void refresh(List<InventoryDetail> datas) {
            // The given list is kept by reference, not copied.
            mDatas = datas;
            notifyDataSetChanged();
        }
    }

    /**
     * Scans only the list the adapter shows now, so a selection hidden by the current filter gives
     * null. Because selection is single, at most one item matches.
     */
    public InventoryDetail getSelectedGoods() {
        for (InventoryDetail goods : adapter.getData()) {
            if (goods.isSelect()) {
                return goods;
            }
        }
        return null;
    }
}
