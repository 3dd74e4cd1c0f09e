/*
 * Shows the shop's loaded foods under a column of category radio buttons, lets the user check
 * foods, and returns the checked foods to the calling screen as a sticky AddShopFood event.
 * onCreate reads the intent extras and starts the presenter. The presenter calls back
 * showCategories to build the buttons and onCategoryChanged once foods arrive. Each category
 * switch or filter-window choice rebuilds the adapter's list from the presenter's food list.
 * Checked state is stored on the FoodMenuResp objects themselves, so it is shared by every
 * filtered view of the same foods.
 */
package com.pelvatix.supplychain.mendianbao.app.shopfood.detail.set;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.widget.Toolbar;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.bean.event.add.AddShopFood;
import com.pelvatix.supplychain.mendianbao.model.FoodCategoryResp;
import com.pelvatix.supplychain.mendianbao.model.FoodListBean;
import com.pelvatix.supplychain.mendianbao.model.FoodMenuResp;
import com.pelvatix.supplychain.mendianbao.widget.ShopFoodSelectWindow;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.ToastUtils;
import com.pelvatix.supplychain.util.Utils;
import com.pelvatix.supplychain.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;

public class ShopFoodSelectActivity extends BaseLoadActivity implements
        ShopFoodSelectContract.IShopFoodView, View.OnClickListener {

    private RadioGroup radioGroup;
    private TextView saveText;
    /**
     * Passed back unchanged in the AddShopFood event; stays -1 when the INT_TYPE extra is missing.
     */
    private int type = -1;
    private ShopFoodSelectMenuAdapter menuAdapter;

    private ShopFoodSelectContract.IShopFoodPresenter presenter;
    /**
     * Items already chosen on the calling screen, read from INTENT_DATA; the presenter reads them
     * through getSelectedItems and leaves matching foods out of the list.
     */
    private ArrayList<FoodListBean.FoodLstBean.ItemsBean> selectedItems;
    private ShopFoodSelectWindow selectWindow;

    @Override
    public void showFoods(List<FoodMenuResp> data) {
        menuAdapter.refresh(data);

    }

    @Override
    public void onCategoryChanged() {
        // With no checked button, which happens before categories arrive or when none were
        // returned, the whole loaded list is shown. Otherwise the presenter narrows the list by
        // the button's category name, and 全部 gives the whole list back.
        RadioButton rb = (RadioButton) findViewById(radioGroup.getCheckedRadioButtonId());
        if (rb == null || rb.getTag() == null) {
            showFoods(presenter.getFoods());
            return;
        }
        FoodCategoryResp category = (FoodCategoryResp) rb.getTag();
        presenter.filterByCategory(category.getFoodCategoryName());
    }

    @Override
    public void showCategories(List<FoodCategoryResp> foodCategories) {
        // A synthetic 全部 category is added first so it becomes the default checked button. The
        // listener is attached only after all buttons exist, so that initial check does not fire
        // onCategoryChanged.
        FoodCategoryResp cate = new FoodCategoryResp();
        cate.setFoodCategoryName("全部");
        addCategoryButton(cate);

        for (FoodCategoryResp category : foodCategories) {
            addCategoryButton(category);
        }

        radioGroup.setOnCheckedChangeListener(new LeftCheckedChangeListener());
    }

    @Override
    public String getPageID() {
        return "ShopFoodSelectActivity";
    }

    @Override
    public String getPageName() {
        return "我的菜品套餐选择";
    }

    private void addCategoryButton(FoodCategoryResp category) {
        RadioButton rb = new RadioButton(this);
        rb.setTag(category);
        rb.setId(ViewUtils.generateViewId());
        rb.setBackgroundResource(R.drawable.bg_shop_food_button);
        rb.setGravity(Gravity.CENTER);
        rb.setTextColor(0xFF757575);
        rb.setTextSize(13);
        rb.setText(category.getFoodCategoryName());
        rb.setPadding(0, 0, 0, 0);
        //去掉radioButton默认图片
        Drawable buttonDrawable = new ColorDrawable(Color.TRANSPARENT);
        rb.setButtonDrawable(buttonDrawable);
        RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AutoSizeUtils.dp2px(Utils.getContext(), 48));
        lp.bottomMargin = ViewUtils.dp2px(this, 0.5f);
        radioGroup.addView(rb, lp);

        // Only the first button added finds no checked id, so only that button is checked.
        int checkId = radioGroup.getCheckedRadioButtonId();
        if (checkId == -1) {
            rb.setChecked(true);
        }

    }

    private void initToolbar() {
        Toolbar toolbar = findView(R.id.toolbar);
        toolbar.setTitle("选择菜品");
        toolbar.showLeft(this);
        toolbar.showRight(R.drawable.ic_order_filter, this);
    }

    private void initView() {
        initToolbar();
        radioGroup = findView(R.id.rg_classify_group);

        saveText = findView(R.id.txt_save);
        saveText.setOnClickListener(this);
        ListView lv_food_menu = findView(R.id.lv_food_menu);
        menuAdapter = new ShopFoodSelectMenuAdapter(this, R.layout.item_shop_food_list_set_select, null);
        menuAdapter.setOnItemClickListener(new ListViewOnItemClickListener());
        menuAdapter.setOnItemCheckListener(new ListViewOnItemCheck());
        lv_food_menu.setAdapter(menuAdapter);
    }

    private void toggleFood(FoodMenuResp foodMenuResp) {
        // Foods lacking a category ID or food ID can't be checked. notifyDataSetChanged redraws
        // each checkbox from the flag.
        if (foodMenuResp == null || TextUtils.isEmpty(foodMenuResp.getFoodCategoryID()) ||
                TextUtils.isEmpty(foodMenuResp.getFoodID())) {
            return;
        }
        foodMenuResp.setChecked(!foodMenuResp.isChecked());
        menuAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_left) {
            super.onBackPressed();
        } else if (v.getId() == R.id.btn_right) {
            showSelectWindow();
        } else if (v == saveText) {
            if (menuAdapter != null) {
                // getCheckedItems scans only the list currently shown, so checked foods hidden by
                // the category or window filter are not sent. Posting the event sticky lets a
                // subscriber that registers after this screen finishes still receive it.
                if (CommonUitls.isCollectionEmpty(menuAdapter.getCheckedItems())) {
                    showToast("您还没选中任何一个菜品");
                    return;
                }
                AddShopFood addShopFood = new AddShopFood(type, menuAdapter.getCheckedItems());
                EventBus.getDefault().postSticky(addShopFood);
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_shop_food_set_select);

        initView();

        // initView runs before start because presenter callbacks use radioGroup and menuAdapter.
        // The extras are read before start because the presenter calls getSelectedItems while it
        // filters the loaded foods.
        type = getIntent().getIntExtra("INT_TYPE", -1);
        selectedItems = getIntent().getParcelableArrayListExtra("INTENT_DATA");
        presenter = ShopFoodSelectPresenter.newInstance();
        presenter.register(this);
        presenter.start();
    }

    public void showSelectWindow() {
        // The window is built once and reused, so its listener is set only on the first call.
        if (selectWindow == null) {
            selectWindow = new ShopFoodSelectWindow(this);
            selectWindow.setListener(new ShopFoodSelectWindow.OnConfirmListener() {
                @Override
                public void onSelected(FoodMenuResp foodMenuResp) {
                    filterMenu(foodMenuResp);
                }
            });
        }

        selectWindow.showAtLocation(getWindow().getDecorView(), Gravity.END, 0, 0);
    }

    private void filterMenu(FoodMenuResp condition) {
        // The window's condition is applied on top of the checked category. Under 全部, or with no
        // checked button, every loaded food goes to addIfMatches; otherwise only foods whose
        // category name equals the checked one do. The result is not stored, so a later category
        // switch goes through filterByCategory and drops the window condition.
        List<FoodMenuResp> filtered = new ArrayList<>();
        RadioButton rb = (RadioButton) findViewById(radioGroup.getCheckedRadioButtonId());
        String selectedCategory =
                rb == null || rb.getTag() == null ? null : ((FoodCategoryResp) rb.getTag()).getFoodCategoryName();

        for (FoodMenuResp e : presenter.getFoods()) {
            if (selectedCategory == null || TextUtils.equals("全部", selectedCategory) ||
                    TextUtils.equals(e.getFoodCategoryName(), selectedCategory)) {
                presenter.addIfMatches(condition, e, filtered);
            }
        }

        menuAdapter.refresh(filtered);
    }

    @Override
    public List<FoodListBean.FoodLstBean.ItemsBean> getSelectedItems() {
        return selectedItems;
    }

    @Override
    public void showToast(final String msg) {
        ToastUtils.show(this, msg);
    }

    private class LeftCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
            onCategoryChanged();
        }
    }

    /**
     * Row taps and checkbox changes both end in toggleFood, which flips the stored flag and
     * ignores the checkbox's reported state.
     */
    private class ListViewOnItemCheck implements ShopFoodSelectMenuAdapter.OnItemCheck {
        @Override
        public void onItemCheck(FoodMenuResp entity, boolean isCheck) {
            toggleFood(entity);
        }
    }

    private class ListViewOnItemClickListener implements ShopFoodSelectMenuAdapter.OnItemClickListener {

        @Override
        public void onItemClick(FoodMenuResp entity, int position) {
            toggleFood(entity);
        }
    }

}
