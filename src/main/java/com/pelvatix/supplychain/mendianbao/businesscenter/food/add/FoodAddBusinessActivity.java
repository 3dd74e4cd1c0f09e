/*
 * Lets the user tick the shop's foods to follow and stores the ticked ones in GlobalPreference
 * under a key built per group and shop. onCreate fills the focus map from the stored JSON first.
 * It then builds the list, whose checkboxes read that map, and finally calls loadFoods to fill the
 * list with the foods fetched from the server. A tap toggles a food in the map and redraws that
 * row. Save writes the map back, posts an empty FoodInfoBean on the default EventBus and closes
 * the page.
 */
package com.pelvatix.supplychain.mendianbao.businesscenter.food.add;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.GlobalPreference;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.greendao.FoodInfoBean;
import com.pelvatix.supplychain.base.widget.Toolbar;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.bean.dishabnormal.BusinessFoodResp;
import com.pelvatix.supplychain.mendianbao.model.manager.BusinessDataApiFactory;
import com.pelvatix.supplychain.mendianbao.model.manager.BusinessDataReq;
import com.pelvatix.supplychain.mendianbao.model.manager.PreconditionBoss;
import com.pelvatix.supplychain.util.JsonUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择关注菜品：列出门店菜品，勾选的存为 FOOD_FOCUS_&lt;groupID&gt;&lt;shopID&gt;（FoodBusinessFragment 读取），
 * 保存后发出 FoodInfoBean 事件让菜品页重新加载。
 */
public class FoodAddBusinessActivity extends BaseLoadActivity {
    /** Focused foods by value, in the order they were chosen. */
    private final Map<String, FoodInfoBean> focus = new LinkedHashMap<>();
    private BaseQuickAdapter<FoodInfoBean, BaseViewHolder> adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, FoodAddBusinessActivity.class));
    }

    /**
     * The group and shop IDs are joined with no separator, so group "12" and shop "345" give
     * "FOOD_FOCUS_12345". onCreate and save both build the key here, so they read and write the
     * same entry as long as the signed-in IDs do not change in between.
     */
    static String focusKey() {
        return "FOOD_FOCUS_" + UserConfig.getGroupID() + UserConfig.getShopID();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ris_business_detail);
        // The focus map is filled before the adapter exists, so the first bind already shows the
        // stored ticks. When nothing is stored, the default fails the isEmpty check and the map
        // stays empty. If the stored list holds two foods with the same value, the later one
        // replaces the earlier but keeps its position, because a LinkedHashMap keeps the first
        // insertion order for a key.
        String json = GlobalPreference.getParam(focusKey(), "");
        if (!TextUtils.isEmpty(json)) {
            for (FoodInfoBean food : JsonUtils.parseList(json, FoodInfoBean.class)) {
                focus.put(food.getValue(), food);
            }
        }
        Toolbar toolbar = findView(R.id.toolbar);
        toolbar.setTitle("关注菜品");
        toolbar.showLeft(v -> finish());
        toolbar.hideSearchBar();
        toolbar.showRightTxt("保存", v -> save());
        adapter = new BaseQuickAdapter<FoodInfoBean, BaseViewHolder>(R.layout.item_food_focus, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, FoodInfoBean item) {
                CheckBox checkBox = helper.getView(R.id.chk_food_focus);
                checkBox.setText(item.getFoodName());
                // The checked state is derived from the map on every bind rather than kept in the
                // view, so recycled rows never carry a stale tick.
                checkBox.setChecked(focus.containsKey(item.getValue()));
            }
        };
        // Map.remove returns null only when the value was not focused, so one call both tests and
        // unticks; an unfocused food is then added at the end of the order. notifyItemChanged
        // rebinds the row, so convert redraws its checkbox from the map.
        adapter.setOnItemClickListener((a, view, position) -> {
            FoodInfoBean food = adapter.getItem(position);
            if (focus.remove(food.getValue()) == null) {
                focus.put(food.getValue(), food);
            }
            adapter.notifyItemChanged(position);
        });
        RecyclerView recyclerView = findView(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // loadFoods runs only after the adapter is bound, so the fetched list has a recycler to
        // appear in.
        adapter.bindToRecyclerView(recyclerView);
        loadFoods();
    }

    private void loadFoods() {
        // Sends the group ID as groupID and the org ID as shopIDs, then unwraps the response
        // through PreconditionBoss. The loading view is shown on subscribe and hidden after
        // success, error or disposal. AutoDispose ties the request to this activity's lifecycle.
        BusinessDataApiFactory.createBusinessDataApi()
                .foodInfo(BusinessDataReq.getRequest()
                        .addFormDataPart("groupID", String.valueOf(UserConfig.getGroupID()))
                        .addFormDataPart("shopIDs", String.valueOf(UserConfig.getOrgID()))
                        .build())
                .map(PreconditionBoss::checkSuccess)
                .map(PreconditionBoss::getData)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> showLoading())
                .doFinally(this::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getOwner())))
                .subscribe(new DefaultObserver<BusinessFoodResp>() {
                    @Override
                    protected void onSuccess(BusinessFoodResp data) {
                        // Replaces the whole list. Foods in the focus map that are missing from
                        // this list stay in the map and are still saved.
                        adapter.setNewData(data.getFoodInfoList());
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        showDialog(e);
                    }
                });
    }

    private void save() {
        // Values are written in the map's order, which is the order in which foods were loaded or
        // first chosen. The posted FoodInfoBean is empty and carries no data.
        List<FoodInfoBean> foods = new ArrayList<>(focus.values());
        GlobalPreference.putParam(focusKey(), JsonUtils.toJson(foods));
        EventBus.getDefault().post(new FoodInfoBean());
        finish();
    }

    @Override
    public String getPageName() {
        return "关注菜品";
    }
}
