/*
 * Shows one dish fetched by its id and offers a save button. The presenter is registered and asked
 * for the dish in onCreate. It answers through showFood, which fills the name, category and price
 * texts and puts the taste and making-method groups into one list. It also answers through
 * onFoodSaved, which closes the screen after a toast.
 */
package com.pelvatix.supplychain.mendianbao.app.shopfood.detail;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.AddFoodResp;
import com.pelvatix.supplychain.mendianbao.model.DepartmentQueryResp;
import com.pelvatix.supplychain.mendianbao.model.FoodCategoryResp;
import com.pelvatix.supplychain.mendianbao.model.HotTagResp;
import com.pelvatix.supplychain.mendianbao.model.ImageUploadResp;
import com.pelvatix.supplychain.mendianbao.model.SubjectQueryResp;
import com.pelvatix.supplychain.mendianbao.model.TakeAwayTagResp;

import java.util.HashMap;
import java.util.List;

/**
 * 菜品详情: one food of the shop, loaded by {@link FoodDetailPresenter} from the id the food list hands
 * over ("intent_tag_food_id"); shows its name, category, price and unit and its taste and making
 * groups, and saves it.
 */
public class FoodDetailActivity extends BaseLoadActivity implements FoodDetailContract.IFoodDetailView {

    /**
     * Created after the save button is wired; the button's lambda reads this field on click, so it
     * is set by then.
     */
    private FoodDetailPresenter presenter;
    private GroupListAdapter groupAdapter;
    private TextView txtFoodName;
    private TextView txtCategory;
    private TextView txtPrice;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_detail);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("菜品详情");
        toolbar.showLeft(v -> finish());
        txtFoodName = findView(R.id.txt_food_name);
        txtCategory = findView(R.id.txt_food_category);
        txtPrice = findView(R.id.txt_food_price);
        // Taste and making-method groups share this one vertical list.
        RecyclerView groups = findView(R.id.rv_groups);
        groups.setLayoutManager(new LinearLayoutManager(this));
        groupAdapter = new GroupListAdapter();
        groups.setAdapter(groupAdapter);
        findView(R.id.btn_save).setOnClickListener(v -> presenter.saveFood(new HashMap<>()));
        presenter = FoodDetailPresenter.newInstance();
        presenter.register(this);
        // The dish is loaded by the food id that the dish list put in the intent under this key.
        presenter.loadFood(getIntent().getStringExtra("intent_tag_food_id"));
    }

    @Override
    public void showFood(AddFoodResp food) {
        txtFoodName.setText(food.getFoodName());
        txtCategory.setText(food.getFoodCategoryName());
        // The price is shown as it comes, with the unit after a slash, e.g. 12.5 and 份 give
        // "12.5/份". It skips the formatting the list uses.
        txtPrice.setText(food.getPrice() + "/" + food.getUnit());
        // setNewData replaces any rows with the taste groups, and the making-method groups are
        // appended after, so tastes always come first.
        groupAdapter.setNewData(food.getTasteGroupList());
        if (food.getMakingMethodGroupList() != null) {
            groupAdapter.addData(food.getMakingMethodGroupList());
        }
    }

    @Override
    public void onFoodSaved() {
        // A toast confirms the save, then the screen closes.
        showToast("保存成功");
        finish();
    }

    @Override
    public void showTakeAwayTags(List<TakeAwayTagResp> tags) {
    }

    @Override
    public void showHotTags(List<HotTagResp> tags) {
    }

    @Override
    public void showTakeAwayTagOptions(List<TakeAwayTagResp> tags) {
    }

    @Override
    public void showHotTagOptions(List<HotTagResp> tags) {
    }

    @Override
    public void showFirstCategories(List<FoodCategoryResp> categories) {
    }

    @Override
    public void showSecondCategories(List<FoodCategoryResp> categories) {
    }

    @Override
    public void showCategories(List<FoodCategoryResp> categories) {
    }

    @Override
    public void showSubjectList(List<SubjectQueryResp> subjects) {
    }

    @Override
    public void showShopSubjects(List<SubjectQueryResp> subjects) {
    }

    @Override
    public void showDepartmentList(List<DepartmentQueryResp.DepartmentListBean> departments) {
    }

    @Override
    public void showDepartmentListWithFlag(List<DepartmentQueryResp.DepartmentListBean> departments, boolean isMed) {
    }

    @Override
    public void showUploadedImage(ImageUploadResp imageUpload) {
    }
}
