package com.pelvatix.supplychain.mendianbao.app.estimate.food.foodestimate;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;

/**
 * 菜品预估: opened from the food estimate top-five card. The plainest screen: its toolbar shows the title.
 */
public class FoodEstimateActivity extends BaseLoadActivity {

    @Override
    public String getPageName() {
        return "菜品预估";
    }

    @Override
    public String getPageID() {
        return "FoodEstimateActivity";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain_info);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("菜品预估");
        toolbar.showLeft(v -> finish());
    }
}
