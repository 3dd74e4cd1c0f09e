/*
 * Shows a searchable list of the shop's foods. Typing in the search box sends the text to the
 * presenter, which filters its loaded menu and passes the matches back through showList into the
 * list adapter. onCreate builds the views before it creates and starts the presenter, and the
 * presenter loads the full menu when it starts. Tapping a row opens the food detail screen with
 * the food's category ID, food ID and a set-food flag.
 */
package com.pelvatix.supplychain.mendianbao.app.shopfood.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ListView;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.widget.ClearEditText;
import com.pelvatix.supplychain.base.widget.Toolbar;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.shopfood.FoodListAdapter;
import com.pelvatix.supplychain.mendianbao.app.shopfood.detail.FoodDetailActivity;
import com.pelvatix.supplychain.mendianbao.model.FoodMenuResp;
import com.pelvatix.supplychain.util.ToastUtils;

import java.util.List;

public class FoodSearchActivity extends BaseLoadActivity implements FoodSearchContract.IShopFoodSearchView, View.OnClickListener {

    private FoodSearchContract.IShopFoodSearchPresenter presenter;

    private FoodListAdapter adapter;

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findView(R.id.toolbar);
        toolbar.setTitle("菜品搜索");
        toolbar.showLeft(this);
    }

    private void initView() {
        initToolbar();
        ListView lvFoods = (ListView) findView(R.id.lv_food_menu);
        // The adapter starts with no data; rows appear only once the presenter calls showList.
        adapter = new FoodListAdapter(this, R.layout.item_shop_food_list, null);
        adapter.setOnItemClickListener(new ListViewItemClickListener());
        lvFoods.setAdapter(adapter);
        ClearEditText target = (ClearEditText) findView(R.id.et_search);
        // Every edit triggers a search, including clearing the box; an empty string makes the
        // presenter show the whole cached list again.
        target.addTextChangedListener(new SearchTextWatcher());
    }

    @Override
    public String getPageID() {
        return "FoodSearchActivity";
    }

    @Override
    public String getPageName() {
        return "我的菜品搜索";
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_left) {
            // Calls the superclass back behaviour to close the screen when the toolbar's left
            // button is tapped.
            FoodSearchActivity.super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_food_search);
        // The adapter must exist before the presenter starts, because the load it triggers ends in
        // showList, which refreshes the adapter.
        initView();
        presenter = FoodSearchPresenter.create();
        presenter.register(this);
        presenter.start();
    }

    @Override
    public void showList(List<FoodMenuResp> data) {
        // data can be null or empty, because for an empty query the presenter passes its cached
        // list through unchanged.
        adapter.refresh(data);
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(this, msg);
    }

    private class SearchTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Fires after every change to the text, so the presenter filters the cached list on
            // each keystroke without a new request.
            presenter.searchFood(s.toString());
        }
    }

    private class ListViewItemClickListener implements FoodListAdapter.OnItemClickListener {
        @Override
        public void onItemClick(FoodMenuResp data, int i) {
            Intent toFoodDetail = new Intent(FoodSearchActivity.this, FoodDetailActivity.class);
            toFoodDetail.putExtra("intent_tag_food_category_id", data.getFoodCategoryID());
            toFoodDetail.putExtra("intent_tag_food_id", data.getFoodID());
            // The set flag is true only when isSetFood is exactly the string "1"; null or any
            // other value gives false.
            toFoodDetail.putExtra("INTENT_TAG_SET", TextUtils.equals("1", data.getIsSetFood()));
            startActivity(toFoodDetail);
        }
    }
}
