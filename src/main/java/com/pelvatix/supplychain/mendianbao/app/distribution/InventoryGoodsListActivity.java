/*
 * Screen where a user ticks goods for a distribution-centre inventory count. It reads a non-zero
 * distributionID from its intent, builds the presenter and registers itself, and on resume asks
 * the presenter to start loading; lists come back through showGoods. Each edit in the toolbar
 * search box goes to the presenter's background search. Tapping a row toggles that goods in the
 * presenter's selection and refreshes the count label. The OK button hands the selection to the
 * presenter, which publishes it and closes this screen.
 */
package com.pelvatix.supplychain.mendianbao.app.distribution;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.base.util.PageName;
import com.pelvatix.supplychain.base.widget.Toolbar;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.widget.MainOnVoiceClickListener;
import com.pelvatix.supplychain.util.ToastUtils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

@PageName("配送中心盘点选择品项")
public class InventoryGoodsListActivity extends BaseLoadActivity
        implements InventoryGoodsContract.IGoodsView, View.OnClickListener {

    private Toolbar toolbar;
    private InventoryGoodsContract.IGoodsPresenter presenter;
    private Long distributionId;
    private Context context;
    private GoodsAdapter adapter;

    private void initToolbar() {
        toolbar = findView(R.id.toolbar);
        toolbar.setTitle("选择品项");
        toolbar.showLeft(this);
        toolbar.showSearch();
        toolbar.setOnVoiceClickListener(new MainOnVoiceClickListener(this));
        toolbar.getSearchView().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Searches only while the search bar is shown; text changes at other times are
                // ignored.
                if (toolbar.isShowSearch()) {
                    presenter.search(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
        toolbar.setOnSearchbarChangeListener(new Toolbar.OnSearchbarChangeListener() {
            @Override
            public void onChange(boolean newSearchy) {
                // Opening the bar searches with an empty key, which the presenter answers with the
                // full loaded list. Closing it only redraws the rows already held, so the last
                // result list stays in place.
                if (newSearchy) {
                    presenter.search("");
                } else {
                    refresh();
                }
            }
        });
    }

    private void initView() {
        ListView lvData = findView(R.id.search_list_view);
        lvData.setVisibility(View.VISIBLE);
        // The adapter starts with no data; its getCount treats null as zero until showGoods
        // supplies a list.
        adapter = new GoodsAdapter(context, R.layout.item_goods, null);
        lvData.setAdapter(adapter);
        lvData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Goods goods = (Goods) adapterView.getAdapter().getItem(i);
                // The presenter holds the selection, not the row, so the new state is the inverse
                // of what the presenter reports. updateCount then pushes the new selected total to
                // the goods_num label.
                boolean active = !presenter.isSelected(goods);
                adapter.updateSelection(i, active);
                presenter.updateCount();
            }
        });
    }

    private void refresh() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showGoods(List<Goods> goods) {
        adapter.refresh(goods);
    }

    @Override
    public void showToast(String message) {
        ToastUtils.show(context, message);
    }

    @Override
    public void showGoodsCount(int count) {
        setText(R.id.goods_num, "共 " + count + " 种物品");
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // A first back press only closes an open search bar; the next one leaves the screen.
        if (toolbar.isShowSearch()) {
            toolbar.hideSearchBar();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_left) {
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inventory_goods);
        context = this;
        initToolbar();
        initView();
        setOnClickListener(R.id.btn_ok, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.confirmSelection();
            }
        });

        // The id defaults to 0 when the extra is missing, and a zero id ends the screen before any
        // presenter is created.
        distributionId = getIntent().getLongExtra("distributionID", 0L);
        if (distributionId == 0L) {
            showToast("distributionID为0L");
            finish();
            return;
        }
        // The presenter has to be registered before onResume calls start, because load and search
        // results are delivered through the registered view.
        presenter = InventoryGoodsPresenter.newInstance();
        presenter.register(this);
        presenter.setDistributionId(distributionId);
    }

    /**
     * List adapter that reads each checkbox state from the presenter's selection on every bind, so
     * ticks survive the list being swapped for search results.
     */
    class GoodsAdapter extends CommonAdapter<Goods> {

        public GoodsAdapter(Context context, int layoutId, List<Goods> goods) {
            super(context, layoutId, goods);
        }

        @Override
        protected void convert(ViewHolder viewHolder, Goods goods, int position) {
            CheckBox checkBox = viewHolder.getView(R.id.goods_name);
            checkBox.setChecked(presenter.isSelected(goods));
            checkBox.setText(goods.getGoodsName());
        }

        /**
         * Adds or removes the row's goods in the presenter, then redraws so every visible checkbox
         * re-reads its state.
         */
        public void updateSelection(int pos, boolean checked) {
            Goods goods = getItem(pos);
            if (checked) {
                presenter.addGoods(goods);
            } else {
                presenter.removeGoods(goods);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mDatas == null ? 0 : mDatas.size();
        }

        @Override
        public void onViewHolderCreated(ViewHolder holder, View itemView) {
            super.onViewHolderCreated(holder, itemView);
        }

        /**
         * Shows the given list reference as it is, without copying, and redraws; a null list shows
         * no rows.
         */
        public void refresh(List<Goods> goods) {
            mDatas = goods;
            notifyDataSetChanged();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // start loads goods only while the presenter has none, so returning to this screen keeps
        // the loaded list and the current selection.
        presenter.start();
    }
}
