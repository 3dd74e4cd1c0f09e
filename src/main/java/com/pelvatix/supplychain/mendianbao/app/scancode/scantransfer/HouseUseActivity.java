/*
 * Lists the houses from the presenter as plain text rows. A null org ID asks the presenter for
 * everything (loadAll), and an ID asks only for that org (loadByOrg). Tapping a row builds a
 * UserOrg from the row's ID and name. It posts that org as a sticky HouseUseEvent and closes the
 * page.
 */
package com.pelvatix.supplychain.mendianbao.app.scancode.scantransfer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.model.supply.DeliverBean;
import com.pelvatix.supplychain.base.model.user.UserOrg;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.bean.event.refresh.HouseUseEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 领用仓库: lists the houses the user may take goods into ({@link HouseUsePresenter}); the chosen
 * one goes back to the transfer screen as a sticky {@link HouseUseEvent}.
 */
public class HouseUseActivity extends BaseLoadActivity implements HouseUseContract.IHouseUseView {

    private static final String INTENT_ORG_ID = "orgID";
    /**
     * Rows are added here by hand rather than through a list adapter.
     */
    private LinearLayout listView;

    /**
     * Lists the houses of the given org.
     */
    public static void start(Long orgId, Activity activity) {
        Intent intent = new Intent(activity, HouseUseActivity.class);
        // Null becomes -1, which onCreate reads as a request for all houses.
        intent.putExtra(INTENT_ORG_ID, orgId == null ? -1L : orgId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_use);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("领用仓库");
        toolbar.showLeft(v -> finish());
        listView = findView(R.id.ll_house_list);
        HouseUseContract.IHouseUsePresenter presenter = HouseUsePresenter.newInstance();
        presenter.register(this);
        long orgId = getIntent().getLongExtra(INTENT_ORG_ID, -1L);
        // -1 is also the default when the extra is missing, so a page opened without start() loads
        // everything.
        if (orgId == -1L) {
            presenter.loadAll();
        } else {
            presenter.loadByOrg(orgId);
        }
    }

    @Override
    public void showDelivers(List<DeliverBean> deliverBeans) {
        // Old rows are removed first, so a second call replaces the list. A null list leaves it
        // empty.
        listView.removeAllViews();
        if (deliverBeans == null) {
            return;
        }
        for (DeliverBean deliver : deliverBeans) {
            TextView item = new TextView(this);
            // Padding is given in pixels, not dp.
            item.setPadding(32, 32, 32, 32);
            item.setText(deliver.getOrgName());
            item.setOnClickListener(v -> {
                UserOrg org = new UserOrg();
                org.setOrgID(Long.valueOf(deliver.getOrgID()));
                org.setOrgName(deliver.getOrgName());
                // A sticky post is kept by EventBus, so a subscriber that registers after this
                // page closes still receives the choice.
                EventBus.getDefault().postSticky(new HouseUseEvent(org));
                finish();
            });
            listView.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
