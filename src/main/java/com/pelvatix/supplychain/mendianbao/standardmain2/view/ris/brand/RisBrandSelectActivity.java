/*
 * Shop picker whose shared state is selectedIds. Item binding reads it for the check mark, and row
 * taps and select-all change it. refreshSelection redraws after each change, and confirm snapshots
 * it. onCreate seeds it from the intent, wires the list and buttons, then calls loadShops. The
 * adapter wraps the shops list itself, so loadShops refills that list in place and then refreshes.
 */
package com.pelvatix.supplychain.mendianbao.standardmain2.view.ris.brand;

import android.os.Bundle;
import android.widget.TextView;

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
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.model.event.ShopListEvent;
import com.pelvatix.supplychain.base.widget.Toolbar;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.manager.RisBrandQueryResp;
import com.pelvatix.supplychain.mendianbao.model.manager.RisBusinessDataApiFactory;
import com.pelvatix.supplychain.util.CommonUitls;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the shops of the retail reports. Opens with the shop IDs under "ids" marked; confirming
 * keeps the choice in ShopDataHolder and posts it as a sticky ShopListEvent to the report pages.
 */
public class RisBrandSelectActivity extends BaseLoadActivity {
    /**
     * The adapter was built over this very list instance, so it is only cleared and refilled,
     * never replaced.
     */
    private final List<RisBrandQueryResp.RecordsBean> shops = new ArrayList<>();
    /**
     * Seeded from the intent before the shops load, so marks appear as soon as the list arrives.
     */
    private final List<String> selectedIds = new ArrayList<>();
    private BaseQuickAdapter<RisBrandQueryResp.RecordsBean, BaseViewHolder> adapter;
    private TextView selectAllView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ris_brand_select);
        List<String> ids = getIntent().getStringArrayListExtra("ids");
        if (ids != null) selectedIds.addAll(ids);
        Toolbar toolbar = findView(R.id.toolbar);
        toolbar.setTitle("选择门店");
        toolbar.showLeft(v -> finish());
        toolbar.hideSearchBar();
        adapter = new BaseQuickAdapter<RisBrandQueryResp.RecordsBean, BaseViewHolder>(R.layout.item_ris_brand_select, shops) {
            @Override
            protected void convert(BaseViewHolder helper, RisBrandQueryResp.RecordsBean item) {
                helper.setText(R.id.txt_name, item.getOrgName());
                // Marking compares shop ID strings by equality.
                helper.setVisible(R.id.img_select, selectedIds.contains(item.getShopID()));
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            String shopID = shops.get(position).getShopID();
            // remove returns false when the ID is absent, and only then is it added. Tapping shop
            // "12" twice therefore adds it and then removes it, and repeated taps never duplicate
            // an ID.
            if (!selectedIds.remove(shopID)) selectedIds.add(shopID);
            refreshSelection();
        });
        RecyclerView recyclerView = findView(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.bindToRecyclerView(recyclerView);
        selectAllView = findView(R.id.txt_select_all);
        selectAllView.setOnClickListener(v -> {
            // The flag is read before clear. If everything was selected, the list stays empty;
            // otherwise every loaded shop is added.
            boolean all = isAllSelected();
            selectedIds.clear();
            if (!all) {
                for (RisBrandQueryResp.RecordsBean shop : shops) selectedIds.add(shop.getShopID());
            }
            refreshSelection();
        });
        findView(R.id.btn_ok).setOnClickListener(v -> confirm());
        loadShops();
    }

    private boolean isAllSelected() {
        // Comparing sizes stands for "all". An empty shop list never counts as all, so the label
        // reads "全选" until shops load.
        return !shops.isEmpty() && selectedIds.size() == shops.size();
    }

    /**
     * The label and the check marks are redrawn together after any change to the selection or the
     * shops.
     */
    private void refreshSelection() {
        selectAllView.setText(isAllSelected() ? "取消全选" : "全选");
        adapter.notifyDataSetChanged();
    }

    private void loadShops() {
        BaseReq.Builder req = BaseReq.newBuilder()
                .put("groupID", String.valueOf(UserConfig.getGroupID()));
        // Brand users only get the shops under their brand.
        if (UserConfig.isBrand()) {
            req.put("brandID", String.valueOf(UserConfig.getOrgID()));
        }
        showLoading();
        RisBusinessDataApiFactory.createRisBusinessDataApi().brandQuery(req.create())
                .map(Precondition::checkSuccess)
                .map(Precondition::getData)
                .compose(ApiScheduler.getObservableScheduler())
                .doFinally(this::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getOwner())))
                .subscribe(new DefaultObserver<RisBrandQueryResp>() {
                    @Override
                    protected void onSuccess(RisBrandQueryResp data) {
                        // Clearing first keeps a reload from duplicating rows.
                        shops.clear();
                        if (!CommonUitls.isCollectionEmpty(data.getRecords())) shops.addAll(data.getRecords());
                        // Runs even when no records came back, so the label and list reflect the
                        // empty result.
                        refreshSelection();
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        showDialog(e);
                    }
                });
    }

    /**
     * No shop picked counts as all shops, as the report pages send an empty shop filter then.
     */
    private void confirm() {
        // all is true when nothing is picked or when every loaded shop is picked.
        boolean all = selectedIds.isEmpty() || isAllSelected();
        // The event gets a copy, so later changes to selectedIds cannot alter the event held by
        // ShopDataHolder.
        ShopListEvent event = new ShopListEvent(new ArrayList<>(selectedIds), all);
        // The holder serves pages that read it when created or resumed. The sticky post reaches
        // current subscribers and those that register later for sticky events.
        ShopDataHolder.getInstance().setEvent(event);
        EventBus.getDefault().postSticky(event);
        finish();
    }

    @Override
    public String getPageName() {
        return "选择门店";
    }
}
