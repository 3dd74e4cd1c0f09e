/*
 * Acts as a thin view over GoodsPresenter: one RecyclerView swaps between a category adapter and a
 * goods adapter, depending on which the presenter asks to show. Every tap, search keystroke and
 * confirm is forwarded to the presenter. Selection state lives only in the presenter, and goods
 * rows read it back through isGoodsSelected each time they bind. The presenter is created and
 * configured from the intent extras at the end of onCreate, then started.
 */
package com.pelvatix.supplychain.mendianbao.app.data.goods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.base.model.goods.GoodsCategory;
import com.pelvatix.supplychain.base.widget.Toolbar;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.bean.InventoryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择品项: the goods picker of GoodsPresenter. It walks the category tree (the path above the list
 * goes back up), searches by keyword, checks goods on and off, and on confirm the presenter posts the
 * selection as a sticky AddGoodsEvent and the screen closes.
 * <p>
 * Extras: "supplyID" (long) filters by supplier, "filterNoTrace"/"filterNoBatch" (boolean), the
 * "inventory" InventoryBean of a stocktaking task, and "type" = "inventory" (the report filters)
 * loads the full category list.
 */
@Route(path = "/main/GoodsActivity")
public class GoodsActivity extends BaseLoadActivity implements GoodsContract.IGoodsView {

    /**
     * Assigned at the end of onCreate; the listeners wired earlier read it only when they fire.
     */
    private GoodsContract.IGoodsPresenter presenter;
    /**
     * Both adapters share listView, and whichever was set last is the one the user sees.
     */
    private CategoryAdapter categoryAdapter;
    private GoodsAdapter goodsAdapter;
    /**
     * Shows the breadcrumb built by showCategoryPath.
     */
    private TextView pathView;
    private TextView countView;
    private RecyclerView listView;

    /**
     * Passes the two filter flags straight to the presenter; no supplier, inventory or type extra
     * is set.
     */
    public static void startWithFilter(Context context, boolean filterNoTrace, boolean filterNoBatch) {
        Intent intent = new Intent(context, GoodsActivity.class);
        intent.putExtra("filterNoTrace", filterNoTrace);
        intent.putExtra("filterNoBatch", filterNoBatch);
        context.startActivity(intent);
    }

    /**
     * Hands a stocktaking task to the picker as a Parcelable extra, which onCreate passes on to
     * the presenter.
     */
    public static void startWithInventory(Context context, InventoryBean inventory) {
        Intent intent = new Intent(context, GoodsActivity.class);
        intent.putExtra("inventory", inventory);
        context.startActivity(intent);
    }

    @Override
    public String getPageName() {
        return "选择品项";
    }

    @Override
    public String getPageID() {
        return "GoodsActivity";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_select);
        Toolbar toolbar = findView(R.id.toolbar);
        toolbar.setTitle("选择品项");
        toolbar.showLeft(v -> finish());

        pathView = findView(R.id.txt_category_path);
        // Tapping the path goes back to the top of the tree.
        pathView.setOnClickListener(v -> presenter.resetCategoryPath());
        countView = findView(R.id.txt_selected_count);
        findView(R.id.btn_confirm).setOnClickListener(v -> presenter.confirmSelection());

        listView = findView(R.id.rv_goods);
        listView.setLayoutManager(new LinearLayoutManager(this));
        categoryAdapter = new CategoryAdapter();
        // A category tap first pushes the category onto the path and then selects it, so the path
        // already includes it when selectCategory runs.
        categoryAdapter.setOnItemClickListener((adapter, view, position) -> {
            GoodsCategory category = categoryAdapter.getItem(position);
            presenter.pushCategory(category);
            presenter.selectCategory(category);
        });
        goodsAdapter = new GoodsAdapter();
        goodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            Goods goods = goodsAdapter.getItem(position);
            // Toggles the selection, rebinds just this row so its checkbox reads the new state,
            // then asks for the updated count.
            if (presenter.isGoodsSelected(goods)) {
                presenter.unselectGoods(goods);
            } else {
                presenter.selectGoods(goods);
            }
            goodsAdapter.notifyItemChanged(position);
            presenter.refreshSelectedCount();
        });

        EditText searchView = findView(R.id.edt_search);
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every keystroke both stores the keyword and runs a search; an emptied box sends
                // an empty string, not null.
                presenter.setKeyword(s.toString());
                presenter.searchGoods(s.toString());
            }
        });

        presenter = GoodsPresenter.newInstance();
        presenter.register(this);
        Intent intent = getIntent();
        // A missing supplyID reads as 0.
        presenter.setSupplierId(intent.getLongExtra("supplyID", 0));
        presenter.setFilterNoTrace(intent.getBooleanExtra("filterNoTrace", false));
        presenter.setFilterNoBatch(intent.getBooleanExtra("filterNoBatch", false));
        // Yields null when no inventory extra was given.
        presenter.setInventory(intent.getParcelableExtra("inventory"));
        // Only the exact type "inventory" turns this mode on; a missing type gives false.
        presenter.setDistributionMode("inventory".equals(intent.getStringExtra("type")));
        presenter.start();
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void showCategories(List<GoodsCategory> categories) {
        // Fills the category adapter and then swaps the list over to it.
        categoryAdapter.setNewData(categories);
        listView.setAdapter(categoryAdapter);
    }

    @Override
    public void showGoods(List<Goods> goods) {
        goodsAdapter.setNewData(goods);
        listView.setAdapter(goodsAdapter);
    }

    @Override
    public void showCategoryPath(List<GoodsCategory> categories) {
        // Builds the breadcrumb from the root label 全部, so a path of Meat then Beef reads "全部 >
        // Meat > Beef". An empty path shows just 全部.
        StringBuilder path = new StringBuilder("全部");
        for (GoodsCategory category : categories) {
            path.append(" > ").append(category.getCategoryName());
        }
        pathView.setText(path);
    }

    @Override
    public void showSelectedCount(int count) {
        countView.setText("已选 " + count + " 个品项");
    }

    @Override
    public void showSearchResult(List<Goods> goodsList) {
        // A null result shows an empty goods list rather than keeping the previous one.
        showGoods(goodsList == null ? new ArrayList<>() : goodsList);
    }

    @Override
    public void showToast(String msg) {
        // Meets the view interface by delegating to the base activity's toast.
        super.showToast(msg);
    }

    /**
     * Static because binding needs only the item, whereas GoodsAdapter is an inner class because
     * its binding reads presenter.
     */
    private static class CategoryAdapter extends BaseQuickAdapter<GoodsCategory, BaseViewHolder> {
        CategoryAdapter() {
            super(R.layout.item_goods_category_select, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodsCategory item) {
            helper.setText(R.id.txt_category_name, item.getCategoryName());
        }
    }

    private class GoodsAdapter extends BaseQuickAdapter<Goods, BaseViewHolder> {
        GoodsAdapter() {
            super(R.layout.item_goods_select, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder helper, Goods item) {
            helper.setText(R.id.txt_goods_name, item.getGoodsName());
            helper.setText(R.id.txt_goods_desc, item.getGoodsDesc());
            CheckBox checkBox = helper.getView(R.id.cb_goods);
            // The checked state is re-read from the presenter on every bind, so recycled rows
            // never keep a tick from another item.
            checkBox.setChecked(presenter.isGoodsSelected(item));
        }
    }
}
