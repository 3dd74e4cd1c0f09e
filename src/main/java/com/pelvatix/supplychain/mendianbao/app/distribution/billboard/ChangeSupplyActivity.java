/*
 * Shows the suppliers the presenter loads, filters them by the search text, and on a tap asks the
 * presenter to make the tapped supplier the supplier of the bill board row passed in. The
 * presenter answers through the view callbacks: showSuppliers fills the list, and
 * showChangedSupplier posts a sticky MyShopSupplyEvent carrying the supplier and agent rule, then
 * closes the screen. The presenter is created and registered only after the listeners are set. The
 * listeners only use it once the user acts, after onCreate has finished.
 */
package com.pelvatix.supplychain.mendianbao.app.distribution.billboard;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.model.supply.ShopSupply;
import com.pelvatix.supplychain.base.util.PageName;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.bean.event.MyShopSupplyEvent;
import com.pelvatix.supplychain.mendianbao.model.distribution.BillBoardDetail;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Lists the group suppliers and shop houses for one bill board row ("bill_board_detail"); the one
 * tapped becomes the row's supplier and is handed back to the detail screen.
 */
@PageName("更换供应商页")
public class ChangeSupplyActivity extends BaseLoadActivity implements ChangeSupplyContract.IChangeSupplyView {

    private ChangeSupplyContract.IChangeSupplyPresenter presenter;
    private BillBoardDetail billDetail;
    private BaseQuickAdapter<ShopSupply, BaseViewHolder> adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_supply);
        // The row whose supplier is being changed; its agent rules go to the presenter together
        // with the tapped supplier.
        billDetail = getIntent().getParcelableExtra("bill_board_detail");
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("更换供应商");
        toolbar.showLeft(v -> finish());
        RecyclerView recyclerView = findView(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Rows start empty (null data) and show only the supplier name; each showSuppliers call
        // replaces the whole list.
        adapter = new BaseQuickAdapter<ShopSupply, BaseViewHolder>(R.layout.item_change_supply, null) {
            @Override
            protected void convert(BaseViewHolder helper, ShopSupply item) {
                helper.setText(R.id.txt_name, item.getSupplierName());
            }
        };
        recyclerView.setAdapter(adapter);
        // A tap hands the supplier at that position, the row and the row's agent rules to the
        // presenter; the result comes back through showChangedSupplier.
        adapter.setOnItemClickListener((a, view, position) ->
                presenter.changeSupplier(adapter.getItem(position), billDetail, billDetail.getAgentRules()));
        EditText search = findView(R.id.edt_search);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit filters again with the trimmed text as the only criterion, and the
                // other two arguments are null. A cleared box passes an empty string.
                presenter.filterSuppliers(null, s.toString().trim(), null);
            }
        });
        presenter = ChangeSupplyPresenter.newInstance();
        presenter.register(this);
        presenter.loadSuppliers();
    }

    @Override
    public void showSuppliers(List<ShopSupply> supplierList) {
        adapter.setNewData(supplierList);
    }

    @Override
    public void showChangedSupplier(ShopSupply supply, int agentRules) {
        MyShopSupplyEvent event = new MyShopSupplyEvent(supply, null);
        event.setAgentRule(agentRules);
        // Sticky, so the event outlives this activity's finish and still reaches a subscriber that
        // registers later; it stays posted until a receiver removes it.
        EventBus.getDefault().postSticky(event);
        finish();
    }
}
