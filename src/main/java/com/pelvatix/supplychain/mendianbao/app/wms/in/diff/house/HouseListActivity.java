/*
 * Lets the user pick one warehouse of the current group and organisation, and hands it back as an
 * event rather than as an activity result. onCreate builds the list and then asks the out-bill
 * service for the warehouses, and the rows fill when the response arrives. A tap posts the chosen
 * HouseItem on the default EventBus and closes the screen, so a caller must already be registered
 * for HouseItem events to see the choice.
 */
package com.pelvatix.supplychain.mendianbao.app.wms.in.diff.house;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.bean.outbound.HouseItem;
import com.pelvatix.supplychain.mendianbao.http.ScanOutBillServiceProvider;
import com.pelvatix.supplychain.util.CommonUitls;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择仓库: the organisation's warehouses; the one tapped goes to the caller as a HouseItem event.
 */
public class HouseListActivity extends BaseLoadActivity {

    /**
     * Started with plain startActivity, not for a result; the pick comes back only as the posted
     * event.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, HouseListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public String getPageName() {
        return "选择仓库";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_list);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("选择仓库");
        toolbar.showLeft(v -> finish());
        RecyclerView list = findView(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(this));
        BaseQuickAdapter<HouseItem, BaseViewHolder> adapter = new BaseQuickAdapter<HouseItem, BaseViewHolder>(R.layout.item_pick_list) {
            @Override
            protected void convert(BaseViewHolder helper, HouseItem item) {
                helper.setText(R.id.txt_name, item.getHouseName());
            }
        };
        adapter.bindToRecyclerView(list);
        // The item is posted before finish, as a plain non-sticky post, so a subscriber that is
        // not registered at that moment never receives it.
        adapter.setOnItemClickListener((a, view, position) -> {
            EventBus.getDefault().post(adapter.getItem(position));
            finish();
        });
        // The request carries the group and organisation IDs from UserConfig as strings. The
        // response must pass Precondition.checkSuccess before its records are taken. The loading
        // indicator shows from subscription until doFinally, which runs after success and failure
        // alike.
        ScanOutBillServiceProvider.getWmsScanOutBillService()
                .getHouse(BaseReq.newBuilder()
                        .put("groupID", String.valueOf(UserConfig.getGroupID()))
                        .put("orgID", String.valueOf(UserConfig.getOrgID()))
                        .create())
                .map(Precondition::checkSuccess)
                .map(Precondition::getRecords)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> showLoading())
                .doFinally(this::hideLoading)
                .subscribe(new DefaultObserver<BaseData<HouseItem>>() {
                    @Override
                    protected void onSuccess(BaseData<HouseItem> data) {
                        // nullToEmpty keeps a missing records list from reaching the adapter, so
                        // the screen shows an empty list instead.
                        adapter.setNewData(CommonUitls.nullToEmpty(data.getRecords()));
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        // On failure the list stays empty and the error is shown in a dialog.
                        showDialog(e);
                    }
                });
    }
}
