/*
 * Lists the shop's dishes for one category at a time. FoodListPresenter loads the categories and
 * dishes and answers through showFoodCategories and showFoodMenu. The filter field holds the
 * category in use. A category tab replaces the filter and reloads. A refresh event reloads with
 * the same filter, so the user's tab stays in effect. The screen is subscribed to EventBus from
 * onCreate until onDestroy.
 */
package com.pelvatix.supplychain.mendianbao.app.shopfood;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.shopfood.detail.FoodDetailActivity;
import com.pelvatix.supplychain.mendianbao.app.shopfood.search.FoodSearchActivity;
import com.pelvatix.supplychain.mendianbao.bean.event.refresh.RefreshFoodMenu;
import com.pelvatix.supplychain.mendianbao.model.FoodCategoryResp;
import com.pelvatix.supplychain.mendianbao.model.FoodMenuResp;
import com.pelvatix.supplychain.mendianbao.widget.ShopFoodMoreWindow;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的菜谱: the shop's dishes by category, loaded by {@link FoodListPresenter}; a dish opens its
 * detail, the toolbar searches or opens the "more" window that adds a dish, and an added, saved or
 * deleted dish (RefreshFoodMenu) reloads the category shown.
 */
public class FoodListActivity extends BaseLoadActivity implements FoodListContract.IShopFoodView {

    private FoodListPresenter presenter;
    private FoodListAdapter adapter;
    private LinearLayout categoriesLayout;
    /**
     * Starts with no category id, the same as the "全部" tab, which carries a null id.
     */
    private FoodMenuResp filter = new FoodMenuResp();

    @Override
    public String getPageName() {
        return "我的菜谱";
    }

    @Override
    public String getPageID() {
        return "FoodListActivity";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_food_list);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("我的菜谱");
        toolbar.showLeft(v -> finish());
        toolbar.showSecondRightTxt("搜索", v -> startActivity(new Intent(this, FoodSearchActivity.class)));
        toolbar.showRightTxt("更多", v -> new ShopFoodMoreWindow(this).showAsDropDownFix(toolbar.getTxtRight(), Gravity.END));
        categoriesLayout = findView(R.id.llayout_categories);
        ListView foods = findView(R.id.lv_food_menu);
        adapter = new FoodListAdapter(this, R.layout.item_shop_food_list, new ArrayList<>());
        adapter.setOnItemClickListener((food, position) -> {
            Intent intent = new Intent(this, FoodDetailActivity.class);
            intent.putExtra("intent_tag_food_category_id", food.getFoodCategoryID());
            intent.putExtra("intent_tag_food_id", food.getFoodID());
            // Only the string "1" marks a set dish; null or any other value sends false, since
            // TextUtils.equals accepts nulls.
            intent.putExtra("INTENT_TAG_SET", TextUtils.equals("1", food.getIsSetFood()));
            startActivity(intent);
        });
        foods.setAdapter(adapter);

        presenter = FoodListPresenter.create();
        presenter.register(this);
        presenter.start();
        // Registration comes after the presenter is started, because a sticky refresh already
        // waiting is delivered on register and calls the presenter at once.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(sticky = true)
    public void onEvent(RefreshFoodMenu event) {
        // The sticky event is removed once handled, so it is not delivered again on the next
        // registration.
        EventBus.getDefault().removeStickyEvent(event);
        presenter.loadFoodMenu(filter);
    }

    /**
     * Each tab selects itself and deselects the others by comparing views by identity. A fresh
     * filter object replaces the old one, so no earlier field carries over into the next load.
     */
    private void addCategory(String name, String categoryID) {
        TextView tab = (TextView) getLayoutInflater().inflate(R.layout.item_food_category_tab, categoriesLayout, false);
        tab.setText(name);
        tab.setOnClickListener(v -> {
            for (int i = 0; i < categoriesLayout.getChildCount(); i++) {
                categoriesLayout.getChildAt(i).setSelected(categoriesLayout.getChildAt(i) == v);
            }
            filter = new FoodMenuResp();
            filter.setFoodCategoryID(categoryID);
            presenter.loadFoodMenu(filter);
        });
        categoriesLayout.addView(tab);
    }

    @Override
    public void showFoodCategories(List<FoodCategoryResp> records) {
        // Tabs are rebuilt from scratch, with "全部" (null id) first and selected, followed by one
        // tab per category in the order received.
        categoriesLayout.removeAllViews();
        addCategory("全部", null);
        categoriesLayout.getChildAt(0).setSelected(true);
        for (FoodCategoryResp category : records) {
            addCategory(category.getFoodCategoryName(), category.getFoodCategoryID());
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void showFoodMenu(Object foods) {
        // A null result clears the list; anything else is cast unchecked to a list of dishes.
        adapter.refresh(foods == null ? new ArrayList<>() : (List<FoodMenuResp>) foods);
    }
}
