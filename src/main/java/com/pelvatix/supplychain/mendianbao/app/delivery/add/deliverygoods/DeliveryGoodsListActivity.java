/*
 * Drives the goods picker that the return bill screen opens. The presenter loads the orgs, and
 * showOrgs checks all of them and loads their goods, which fill the adapter. The org dialog
 * narrows the orgs and reloads. The adapter reports edits through onUpdate, which recounts the
 * selection. Confirm posts the presenter's selected goods as a sticky AddDeliveryGoodsEvent and
 * closes.
 */
package com.pelvatix.supplychain.mendianbao.app.delivery.add.deliverygoods;

import android.os.Bundle;
import android.text.Editable;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.model.user.UserOrg;
import com.pelvatix.supplychain.base.util.PageName;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.delivery.DeliveryGoods;
import com.pelvatix.supplychain.mendianbao.model.delivery.zhouheiya.AddDeliveryGoodsEvent;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Picks the goods to return from what the chosen orgs delivered in the last 30 days, with the
 * quantity to return per goods; the picked goods go back to the return bill screen.
 */
@PageName("退货品项选择页")
public class DeliveryGoodsListActivity extends BaseLoadActivity implements DeliveryGoodsListContract.IDeliveryGoodsListView,
        DeliveryGoodsListAdapter.IActivityUpData {

    private DeliveryGoodsListPresenter presenter;
    private DeliveryGoodsListAdapter adapter;
    private TextView mTxtOrg;
    private TextView mTxtCount;
    private List<UserOrg> orgs = new ArrayList<>();
    /**
     * Check flags that line up by index with orgs. They are created in showOrgs and then toggled
     * in place by the org dialog.
     */
    private boolean[] checkedOrgs;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_goods_list);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("选择退货品项");
        toolbar.showLeft(v -> finish());
        mTxtOrg = findView(R.id.txt_org);
        mTxtCount = findView(R.id.txt_count);
        EditText search = findView(R.id.edt_search);
        // Each change of the search text goes through onSearchTextChanged to the presenter,
        // trimmed.
        search.addTextChangedListener(new ActivityTextWatcher(this));
        RecyclerView recyclerView = findView(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DeliveryGoodsListAdapter(new ArrayList<>(), this);
        recyclerView.setAdapter(adapter);
        mTxtOrg.setOnClickListener(v -> pickOrgs());
        setOnClickListener(R.id.btn_confirm, v -> confirm());
        presenter = DeliveryGoodsListPresenter.newInstance(this);
        presenter.loadOrgs();
    }

    public void onSearchTextChanged(Editable editable) {
        presenter.search(editable.toString().trim());
    }

    private void pickOrgs() {
        // Returns before the dialog when no orgs are loaded, which also keeps a null checkedOrgs
        // away from it.
        if (orgs.isEmpty()) return;
        String[] names = new String[orgs.size()];
        for (int i = 0; i < names.length; i++) names[i] = orgs.get(i).getOrgName();
        // Checks are written straight into checkedOrgs, so they stay even when the dialog is
        // dismissed; only 确定 reloads the goods.
        new AlertDialog.Builder(this)
                .setMultiChoiceItems(names, checkedOrgs, (dialog, which, isChecked) -> checkedOrgs[which] = isChecked)
                .setPositiveButton("确定", (dialog, which) -> loadGoods())
                .show();
    }

    private void loadGoods() {
        StringBuilder ids = new StringBuilder();
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < orgs.size(); i++) {
            // For example, orgs 11, 12 and 13 with 12 unchecked give ids "11,13" and their names
            // joined the same way. With none checked, both strings are empty.
            if (!checkedOrgs[i]) continue;
            if (ids.length() > 0) {
                ids.append(",");
                names.append(",");
            }
            ids.append(orgs.get(i).getOrgID());
            names.append(orgs.get(i).getOrgName());
        }
        mTxtOrg.setText(names);
        Calendar calendar = Calendar.getInstance();
        String endDate = CalendarUtils.format(calendar.getTime(), "yyyyMMdd");
        // The start is 30 days before today, and Calendar.add moves across month and year ends.
        calendar.add(Calendar.DAY_OF_MONTH, -30);
        String startDate = CalendarUtils.format(calendar.getTime(), "yyyyMMdd");
        presenter.loadGoods(startDate, endDate, "", ids.toString(), "");
    }

    private void confirm() {
        List<DeliveryGoods> selected = presenter.getSelectedGoods();
        // The toast tells the user that no goods have a return quantity.
        if (CommonUitls.isCollectionEmpty(selected)) {
            showToast("请填写退货数量");
            return;
        }
        // Posted sticky, so the return bill screen gets it when its subscriber is registered.
        EventBus.getDefault().postSticky(new AddDeliveryGoodsEvent(selected));
        finish();
    }

    @Override
    public void showOrgs(List<UserOrg> orgList) {
        // A null list becomes empty, so pickOrgs shows nothing and loadGoods sends no ids.
        orgs = orgList == null ? new ArrayList<>() : orgList;
        // All orgs are searched until the user narrows them.
        checkedOrgs = new boolean[orgs.size()];
        java.util.Arrays.fill(checkedOrgs, true);
        loadGoods();
    }

    @Override
    public void showGoods(List<DeliveryGoods> goodsList) {
        adapter.setNewData(goodsList);
        // Recounts the selection after the list is replaced.
        onUpdate();
    }

    @Override
    public void onUpdate() {
        // Called by the adapter and after each load, so the count follows the presenter's current
        // selection.
        mTxtCount.setText(String.format("已选%d个品项", presenter.getSelectedGoods().size()));
    }
}
