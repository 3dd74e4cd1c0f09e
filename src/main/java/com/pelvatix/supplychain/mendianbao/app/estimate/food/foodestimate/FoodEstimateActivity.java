/*
 * Shows one week's estimate per dish and lets each day's adjustment be edited in place. load fills
 * the week headers and queries the estimates; showFoods then rebuilds a row per dish, binding
 * column i to the dish's i-th day entry. A TextWatcher writes each edit straight into that day
 * object. loaded keeps each day's adjustment as it arrived, and save sends only non-empty values
 * that differ from it, then reloads. Changing week reloads the rows and drops unsaved edits.
 */
package com.pelvatix.supplychain.mendianbao.app.estimate.food.foodestimate;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.foodestimate.FoodEstimate;
import com.pelvatix.supplychain.mendianbao.model.foodestimate.FoodEstimateByDay;
import com.pelvatix.supplychain.mendianbao.model.foodestimate.FoodEstimateModel;
import com.pelvatix.supplychain.mendianbao.model.smartorder.AddOrUpdateFoodDdjustReq;
import com.pelvatix.supplychain.mendianbao.source.HomeRepository;
import com.pelvatix.supplychain.mendianbao.source.IHomeSource;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

/**
 * 菜品预估: opened from the food estimate top-five card. A week's estimated sales of each dish, a
 * column a day (the days of a dish's list in date order); each day's adjustment may be edited, and
 * saving sends the changed ones.
 */
public class FoodEstimateActivity extends BaseLoadActivity {

    /**
     * Header cells and edit cells for the seven columns, indexed alike.
     */
    private static final int[] DATE_IDS = {R.id.txt_date_1, R.id.txt_date_2, R.id.txt_date_3, R.id.txt_date_4,
            R.id.txt_date_5, R.id.txt_date_6, R.id.txt_date_7};
    private static final int[] DAY_IDS = {R.id.edt_ddjust_1, R.id.edt_ddjust_2, R.id.edt_ddjust_3, R.id.edt_ddjust_4,
            R.id.edt_ddjust_5, R.id.edt_ddjust_6, R.id.edt_ddjust_7};

    private final IHomeSource homeSource = HomeRepository.getInstance();
    /**
     * changeWeek moves this in 7-day steps, and every load derives its range from it.
     */
    private Date weekStart = CalendarUtils.getDateOfWeek(0, 1);
    private LinearLayout foodsLayout;
    /**
     * Replaced on each successful load; save reads its day objects, which the edit fields keep
     * updated.
     */
    private List<FoodEstimate> foods = new ArrayList<>();
    /** The adjustment each day had when it loaded, to send only the changed ones. */
    private final Map<FoodEstimateByDay, String> loaded = new HashMap<>();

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
        setContentView(R.layout.activity_food_estimate);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("菜品预估");
        toolbar.showLeft(v -> finish());
        toolbar.showRightTxt("保存", v -> save());
        foodsLayout = findView(R.id.llayout_foods);
        setOnClickListener(R.id.txt_prev_week, v -> changeWeek(-7));
        setOnClickListener(R.id.txt_next_week, v -> changeWeek(7));
        load();
    }

    private void changeWeek(int days) {
        weekStart = CalendarUtils.addDays(weekStart, days);
        load();
    }

    private void load() {
        // Start plus 6 days, so the range covers seven days inclusive.
        Date weekEnd = CalendarUtils.addDays(weekStart, 6);
        setText(R.id.txt_week, CalendarUtils.format(weekStart, "yyyy.MM.dd") + "~" + CalendarUtils.format(weekEnd, "yyyy.MM.dd"));
        for (int i = 0; i < DATE_IDS.length; i++) {
            Date date = CalendarUtils.addDays(weekStart, i);
            setText(DATE_IDS[i], CalendarUtils.format(date, "MM.dd") + "\n" + CalendarUtils.getWeekday(date));
        }
        // Empty name and category filters ask for every dish. Only page 1, with at most 100
        // dishes, is requested, and no further page is fetched.
        FormBody body = new FormBody.Builder()
                .add("groupID", String.valueOf(UserConfig.getGroupID()))
                .add("shopID", String.valueOf(UserConfig.getShopID()))
                .add("startDate", CalendarUtils.format(weekStart, "yyyyMMdd"))
                .add("endDate", CalendarUtils.format(weekEnd, "yyyyMMdd"))
                .add("foodName", "")
                .add("foodCategoryKeys", "")
                .add("pageNo", "1")
                .add("pageSize", "100")
                .build();
        showLoading();
        homeSource.queryFoodEstimate(body, new Callback<FoodEstimateModel>() {
            @Override
            public void onLoaded(FoodEstimateModel model) {
                if (!isActive()) return;
                hideLoading();
                // A null model or list becomes an empty list, which clears the rows and shows the
                // empty text.
                showFoods(model == null || model.getFoodEstimateList() == null ? new ArrayList<>() : model.getFoodEstimateList());
            }

            @Override
            public void onError(UseCaseException e) {
                if (!isActive()) return;
                hideLoading();
                // On failure the previous rows, and any edits in them, stay on screen.
                showDialog(e);
            }
        });
    }

    private void showFoods(List<FoodEstimate> foods) {
        this.foods = foods;
        loaded.clear();
        foodsLayout.removeAllViews();
        for (FoodEstimate food : foods) {
            // Inflated against the container for its layout params, but not attached until its
            // cells are filled.
            View row = getLayoutInflater().inflate(R.layout.item_food_estimate, foodsLayout, false);
            setText(row, R.id.txt_food_name, food.getFoodName() + "(" + food.getUnit() + ")");
            List<FoodEstimateByDay> days = food.getFoodEstimateByDayList() == null ? new ArrayList<>() : food.getFoodEstimateByDayList();
            for (int i = 0; i < DAY_IDS.length; i++) {
                EditText edit = row.findViewById(DAY_IDS[i]);
                // Columns follow the day list's order, not its dates. A dish with 5 day entries
                // fills columns 1 to 5 and disables 6 and 7.
                if (i >= days.size()) {
                    edit.setEnabled(false);
                    continue;
                }
                FoodEstimateByDay day = days.get(i);
                // The snapshot is taken before the field is filled, so save can tell a user change
                // from the loaded value.
                loaded.put(day, day.getFoodDdjust());
                // The estimate shows as a hint while the adjustment is empty.
                edit.setHint(day.getFoodEstimate());
                edit.setText(day.getFoodDdjust());
                // Added after setText, so filling the field does not fire it.
                edit.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // The trimmed text goes into the day object itself, because save reads the
                        // model rather than the views.
                        day.setFoodDdjust(s.toString().trim());
                    }
                });
            }
            foodsLayout.addView(row);
        }
        setVisible(R.id.txt_empty, foods.isEmpty());
    }

    /**
     * Looks the view up inside one row, since every row repeats the same ids.
     */
    private static void setText(View row, int id, String text) {
        ((android.widget.TextView) row.findViewById(id)).setText(text);
    }

    private void save() {
        List<AddOrUpdateFoodDdjustReq.FoodEstimateDdjust> changed = new ArrayList<>();
        for (FoodEstimate food : foods) {
            if (food.getFoodEstimateByDayList() == null) continue;
            for (FoodEstimateByDay day : food.getFoodEstimateByDayList()) {
                // Empty adjustments are never sent, so clearing a field sends nothing. Unchanged
                // text is skipped too: a loaded "5" that is typed as "5 " trims to "5" and is
                // skipped.
                if (TextUtils.isEmpty(day.getFoodDdjust()) || TextUtils.equals(day.getFoodDdjust(), loaded.get(day))) continue;
                AddOrUpdateFoodDdjustReq.FoodEstimateDdjust adjust = new AddOrUpdateFoodDdjustReq.FoodEstimateDdjust();
                adjust.setEstimateDate(day.getEstimateDate());
                // The text is converted with CommonUitls.parseDouble; the remaining fields come
                // from the dish and the current shop.
                adjust.setFoodDdjust(CommonUitls.parseDouble(day.getFoodDdjust()));
                adjust.setFoodCode(food.getFoodCode());
                adjust.setFoodName(food.getFoodName());
                adjust.setShopID(UserConfig.getShopID());
                adjust.setUnit(food.getUnit());
                changed.add(adjust);
            }
        }
        if (changed.isEmpty()) {
            showToast("没有调整的预估");
            return;
        }
        AddOrUpdateFoodDdjustReq req = new AddOrUpdateFoodDdjustReq();
        req.setGroupID(UserConfig.getGroupID());
        req.setFoodEstimateDdjustList(changed);
        showLoading();
        homeSource.saveFoodAdjust(req, new Callback<Object>() {
            @Override
            public void onLoaded(Object o) {
                if (!isActive()) return;
                hideLoading();
                showToast("保存成功");
                // Reloading refreshes loaded, so the same values are not sent again on the next
                // save.
                load();
            }

            @Override
            public void onError(UseCaseException e) {
                if (!isActive()) return;
                hideLoading();
                showDialog(e);
            }
        });
    }
}
