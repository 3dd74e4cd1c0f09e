/*
 * Lets the user pick goods for a stock-in voucher in three ways: by drilling through a category
 * tree, by text search, or by ticking a whole level-3 category. A presenter holds the selection
 * state. onCreate passes the intent extras to the presenter, and each onResume calls start; the
 * presenter then pushes categories, goods, the breadcrumb trail and counts back through the view
 * methods. Both adapters ask presenter.isGoodsSelected while drawing each row, so every select or
 * unselect call is followed by notifyDataSetChanged to redraw the ticks and badges.
 */
package com.pelvatix.supplychain.mendianbao.app.warehouse.goods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.base.model.goods.GoodsCategory;
import com.pelvatix.supplychain.base.widget.Toolbar;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.widget.MainOnVoiceClickListener;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.ToastUtils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class HouseGoodsActivity extends BaseLoadActivity implements HouseGoodsContract.IGoodsView {

    private Context context;
    private ListView listView;
    private Toolbar toolbar;
    private HouseGoodsContract.IGoodsPresenter presenter;
    private GoodsAdapter goodsAdapter;
    private CategoryAdapter categoryAdapter;

    /**
     * Read from the "isSingleCheck" extra. It is passed to every presenter.selectGoods call, and
     * when true it hides the category checkboxes.
     */
    private boolean singleCheck = false;

    /**
     * Listener shared by every breadcrumb chip. The "all categories" chip carries a null tag,
     * which leads back to the top level; any other chip's tag is the GoodsCategory to return to.
     */
    private View.OnClickListener categoryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Object tag = view.getTag();
            if (tag == null)
                presenter.showTopCategories();
            else {
                presenter.backToCategory((GoodsCategory) tag);
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        context = this;

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_goods);

        initToolbar();
        initView();
        // The search list starts hidden. The refresh inside does nothing yet because neither
        // adapter exists.
        hideSearchResults();
        // The presenter field is only assigned a few lines below, but the lambda reads it at click
        // time, so this order works.
        setOnClickListener(R.id.btn_ok, v -> presenter.confirm());
        Intent intent = getIntent();
        // getIntExtra falls back to -1 when the extra is absent, and the value is boxed for
        // setReturnType.
        Integer isReturnGoods = intent.getIntExtra("isReturnGoods", -1);
        singleCheck = intent.getBooleanExtra("isSingleCheck", false);
        presenter = HouseGoodsPresenter.newInstance();
        // Registration and all setters run here, and presenter.start runs only in onResume, so the
        // first load sees every extra.
        presenter.register(this);
        presenter.setSupplier(intent.getStringExtra("supplier"));
        presenter.setReturnType(isReturnGoods);
        presenter.setVoucherType(intent.getStringExtra("voucherType"));
        presenter.setShopCustom(intent.getStringExtra("shopCustom"));
    }

    private void initToolbar() {
        toolbar = findView(R.id.toolbar);
        toolbar.setTitle("选择品项");

        toolbar.showLeft(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        toolbar.showSearch();

        toolbar.setOnVoiceClickListener(new MainOnVoiceClickListener(this));

        toolbar.getSearchView().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Text changes trigger a search only while the search bar is open.
                if (toolbar.isShowSearch()) {
                    presenter.search(charSequence.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        toolbar.setOnSearchbarChangeListener(new Toolbar.OnSearchbarChangeListener() {
            @Override
            public void onChange(boolean opened) {
                if (opened) {
                    // Opening the bar searches with an empty string. Closing it hides the overlay
                    // and redraws the main lists, so ticks made in the search results show there.
                    presenter.search("");
                } else {
                    hideSearchResults();
                }
            }
        });
    }

    private void initView() {
        listView = findView(R.id.list_view);
        listView.setEmptyView(View.inflate(this, R.layout.base_view_empty, null));
        // The breadcrumb row is hidden when UserConfig.isThirdGroup is true.
        setVisible(R.id.parent_group, !UserConfig.isThirdGroup());
    }

    /**
     * Both lists are redrawn because their checkbox states are read live from the presenter.
     */
    private void refresh() {
        if (goodsAdapter != null)
            goodsAdapter.notifyDataSetChanged();

        if (categoryAdapter != null)
            categoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void showGoods(List<Goods> data) {
        // Each call builds a new adapter and swaps it onto the one shared list. categoryAdapter
        // keeps its old value, so refresh also redraws that adapter.
        goodsAdapter = new GoodsAdapter(context, R.layout.item_goods, data);
        listView.setAdapter(goodsAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The new state is the inverse of what the presenter reports, not of the checkbox,
                // so each tap flips the item's selection.
                goodsAdapter.toggleGoods(position, !presenter.isGoodsSelected((Goods) parent.getAdapter().getItem(position)));
                presenter.refreshSelection();
            }
        });
    }

    @Override
    public void showCategories(List<GoodsCategory> data) {
        categoryAdapter = new CategoryAdapter(context, R.layout.item_category, data);
        listView.setAdapter(categoryAdapter);
        categoryAdapter.setClickListener(new OnItemClick() {
            @Override
            public void onItemClick(ViewHolder holder, int position) {
                GoodsCategory item = (GoodsCategory) categoryAdapter.getItem(position);
                // The category is opened first and then appended to the breadcrumb trail.
                presenter.openCategory(item);
                presenter.addParentCategory(item);
            }
        });
        categoryAdapter.setCheckListener(new OnItemCheck() {
            @Override
            public void onItemCheck(int position, boolean isChecked) {
                // The checkbox state after the tap decides whether every goods item in the
                // category is selected or unselected.
                categoryAdapter.setCategoryChecked(position, isChecked);
                presenter.refreshSelection();
            }
        });
    }

    @Override
    public void showGoodsCount(int count) {
        setText(R.id.goods_num, "共 " + count + " 种物品");
    }

    @Override
    public String getPageID() {
        return "HouseGoodsActivity";
    }

    @Override
    public String getPageName() {
        return "入库品项选择";
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void showParentCategories(List<GoodsCategory> items) {
        LinearLayout parentGroup = findView(R.id.parent_group);
        // The trail is rebuilt from scratch on each call: one "all categories" chip, then one chip
        // per item in list order.
        parentGroup.removeAllViews();
        View all = View.inflate(context, R.layout.view_next_textview, null);
        TextView next_txt = (TextView) all.findViewById(R.id.next_txt);
        next_txt.setText("全部分类");
        // A null tag is what makes categoryClickListener call showTopCategories.
        all.setTag(null);
        all.setOnClickListener(categoryClickListener);
        parentGroup.addView(all);
        for (GoodsCategory item : items) {
            View v = View.inflate(context, R.layout.view_next_textview, null);
            TextView textView = (TextView) v.findViewById(R.id.next_txt);
            textView.setText(item.getCategoryName());
            v.setTag(item);
            v.setOnClickListener(categoryClickListener);
            parentGroup.addView(v);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open search bar; only a second back leaves the page.
        if (toolbar.isShowSearch()) {
            toolbar.hideSearchBar();
            hideSearchResults();
        } else
            super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // start runs on every resume, not only after creation, so returning to this page runs it
        // again.
        presenter.start();
    }

    public void hideSearchResults() {
        // Only the overlay is hidden. The main lists are then redrawn to reflect selections made
        // while searching.
        setVisible(R.id.search_list_view, false);
        refresh();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(context, msg);
    }

    @Override
    public void showSearchResults(List<Goods> data) {
        ListView searchListView = findView(R.id.search_list_view);
        searchListView.setVisibility(View.VISIBLE);
        // A new local adapter is built for each result set. It is not stored in a field, so
        // refresh never redraws it.
        GoodsAdapter searchAdapter = new GoodsAdapter(context, R.layout.item_goods, data);
        searchListView.setAdapter(searchAdapter);
        searchListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                searchAdapter.toggleGoods(position, !presenter.isGoodsSelected((Goods) parent.getAdapter().getItem(position)));
                presenter.refreshSelection();
            }
        });
    }

    interface OnItemClick {
        void onItemClick(ViewHolder holder, int position);
    }

    interface OnItemCheck {
        void onItemCheck(int position, boolean isChecked);
    }

    /**
     * The checkbox in each goods row mirrors the presenter's selection. When
     * UserConfig.isZhouHeiYa is true, the label has the code appended; for example, name "Flour"
     * with code "A01" shows "Flour -A01", otherwise just "Flour".
     */
    class GoodsAdapter extends CommonAdapter<Goods> {

        private final boolean showCode;

        public GoodsAdapter(Context context, int layoutId, List<Goods> datas) {
            super(context, layoutId, datas);
            showCode = UserConfig.isZhouHeiYa();
        }

        @Override
        protected void convert(ViewHolder holder, Goods item, int position) {
            CheckBox checkBox = holder.getView(R.id.goods_name);
            checkBox.setChecked(presenter.isGoodsSelected(item));
            checkBox.setText(String.format("%s%s", item.getGoodsName(), showCode ? " -" + item.getGoodsCode() : ""));

        }

        @Override
        public void onViewHolderCreated(ViewHolder holder, View itemView) {
            super.onViewHolderCreated(holder, itemView);
        }

        /**
         * The change goes to the presenter along with singleCheck, then the list is redrawn so
         * every row's checkbox updates.
         */
        public void toggleGoods(int position, boolean isChecked) {
            Goods goods = (Goods) getItem(position);
            if (isChecked)
                presenter.selectGoods(goods, singleCheck);
            else
                presenter.unselectGoods(goods);
            this.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null data list gives zero rows instead of failing.
            return mDatas == null ? 0 : mDatas.size();
        }
    }

    /**
     * Each category row shows the name with a bracketed size and a badge counting selected goods
     * at any depth below it. Level-3 rows also get a select-all checkbox when multi-select is on.
     */
    class CategoryAdapter extends CommonAdapter<GoodsCategory> {

        private OnItemClick clickListener;
        private OnItemCheck checkListener;
        /**
         * Scratch total shared by computeCheckedCount and accumulateCheckedCount; the local of the
         * same name in convert shadows it.
         */
        int checkedCount = 0;

        public CategoryAdapter(Context context, int layoutId, List<GoodsCategory> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, GoodsCategory item, int position) {
            // Level-3 rows count their goods and other levels count their child categories, with a
            // null list counting as 0. For example, a level-2 category with 4 children shows
            // "Name[4]".
            holder.setText(R.id.category_name, item.getCategoryName() + "[" + (item.getCategoryLevel() == 3 ? (item.getGoodsList() == null ? 0 : item.getGoodsList().size()) : (item.getChilds() == null ? 0 : item.getChilds().size())) + "]");
            int checkedCount = computeCheckedCount(item);
            // The badge is hidden when nothing below the category is selected.
            holder.setVisible(R.id.category_tips, checkedCount == 0 ? false : true);
            holder.setText(R.id.category_tips, String.valueOf(checkedCount));
            // The listener is set again on each bind so it uses this row's position, because row
            // views are reused.
            holder.getView(R.id.cate_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener != null)
                        clickListener.onItemClick(holder, position);
                }
            });
            CheckBox checkBox = holder.getView(R.id.cate_checkbox);
            // The level is checked for null before comparing it to 3.
            if (item.getCategoryLevel() != null && 3 == item.getCategoryLevel() && !singleCheck) {
                checkBox.setVisibility(View.VISIBLE);
                checkBox.setChecked(allGoodsChecked(item));
                checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // By the time this runs the click has already toggled the box, so
                        // isChecked is the wanted new state.
                        if (checkListener != null)
                            checkListener.onItemCheck(position, checkBox.isChecked());
                    }
                });
            } else {
                checkBox.setVisibility(View.GONE);
            }
        }

        /**
         * An empty or null goods list counts as not all checked. Otherwise the result is true only
         * if every item is selected; the loop does not stop early.
         */
        private boolean allGoodsChecked(GoodsCategory category) {
            if (CommonUitls.isCollectionEmpty(category.getGoodsList()))
                return false;

            boolean checked = true;
            for (Goods goods : category.getGoodsList()) {
                if (!presenter.isGoodsSelected(goods))
                    checked = false;
            }
            return checked;
        }

        /**
         * Returns how many goods in this category are selected; for example, 5 goods with 2
         * selected gives 2. A null or empty list gives 0.
         */
        public int countCheckedGoods(GoodsCategory category) {
            int count = 0;
            if (CommonUitls.isCollectionEmpty(category.getGoodsList()))
                return count;

            for (Goods goods : category.getGoodsList()) {
                if (presenter.isGoodsSelected(goods))
                    count++;
            }
            return count;
        }

        /**
         * Because of allGoodsChecked, an empty category never reaches the loop. Every branch that
         * does reach it selects or unselects the goods, as isChecked points.
         */
        public void setCategoryChecked(int position, boolean isChecked) {
            // Nothing happens when the request matches the current all-selected state. For
            // example, with 3 goods and 1 selected, a tick request selects all 3, calling select
            // again on the one already chosen.
            GoodsCategory category = mDatas.get(position);
            boolean allChecked = allGoodsChecked(category);
            if (allChecked != isChecked) {
                for (Goods goods : category.getGoodsList()) {
                    if (isChecked)
                        presenter.selectGoods(goods, singleCheck);
                    else
                        presenter.unselectGoods(goods);
                }
                // refresh
                notifyDataSetChanged();
            }
        }

        public void setCheckListener(OnItemCheck checkListener) {
            this.checkListener = checkListener;
        }

        public void setClickListener(OnItemClick clickListener) {
            this.clickListener = clickListener;
        }

        /**
         * The empty body replaces the base hook without calling super, unlike GoodsAdapter.
         */
        @Override
        public void onViewHolderCreated(ViewHolder holder, View itemView) {
        }

        public int computeCheckedCount(GoodsCategory category) {
            // The field survives between rows, so without this reset each row's badge would
            // include the counts of earlier rows.
            this.checkedCount = 0;//need reset
            accumulateCheckedCount(category);
            return this.checkedCount;
        }

        /**
         * Level-3 categories add their selected goods to the total; other levels recurse into each
         * child, stopping at a null or empty child list. For example, a level-1 category whose two
         * level-3 children have 2 and 1 selected gives 3.
         */
        public void accumulateCheckedCount(GoodsCategory category) {
            if (category.getCategoryLevel() == 3) {
                this.checkedCount += countCheckedGoods(category);
            } else {
                if (CommonUitls.isCollectionEmpty(category.getChilds()))
                    return;
                for (GoodsCategory childCategory : category.getChilds()) {
                    accumulateCheckedCount(childCategory);
                }
            }
        }

        @Override
        public int getCount() {
            return mDatas == null ? 0 : mDatas.size();
        }
    }
}
