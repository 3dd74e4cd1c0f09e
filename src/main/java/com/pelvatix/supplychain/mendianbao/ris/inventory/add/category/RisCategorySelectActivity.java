/*
 * Shows a list of goods categories loaded by the presenter and lets the user tick any number of
 * them. On confirm, it posts the ticked ones as a sticky AddGoodsEvent and closes. onCreate
 * creates the presenter, which registers this activity as its view, wires the adapter, and then
 * starts the load. The presenter hands results back through showList, which replaces the adapter's
 * data. The ticked state is stored on each GoodsCategory item itself, and the adapter and
 * submitSelection both read it from there.
 */
package com.pelvatix.supplychain.mendianbao.ris.inventory.add.category;

import android.graphics.Color;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.githang.statusbar.StatusBarCompat;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.model.event.AddGoodsEvent;
import com.pelvatix.supplychain.base.model.goods.GoodsCategory;
import com.pelvatix.supplychain.base.widget.SimpleDecoration;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RisCategorySelectActivity extends BaseLoadActivity implements RisCategorySelectContract.IRisInventoryView {


    private ListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ris_inventory_goods_category);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#EAEDF2"));

        // create registers this activity as the presenter's view, which loadCategories needs
        // before it runs at the end of onCreate; this local is the only reference kept to the
        // presenter.
        RisCategorySelectPresenter mPresenter = RisCategorySelectPresenter.create(this);

        findViewById(R.id.txt_title).setOnClickListener(v -> finish());

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.addItemDecoration(new SimpleDecoration(0, ViewUtils.dpToPx(this, 1.0F)));
        adapter = new ListAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            GoodsCategory categoryInfo = (GoodsCategory) adapter.getItem(position);
            // A null item is ignored, so a tap the adapter cannot resolve changes nothing.
            if (categoryInfo == null) return;
            // Flipping the flag on the item is the whole selection state: submitSelection later
            // reads the same objects, and notifyItemChanged redraws only this row through convert.
            categoryInfo.setChecked(!categoryInfo.isChecked());
            adapter.notifyItemChanged(position);
        });
        findViewById(R.id.txt_confirm).setOnClickListener(v -> submitSelection());


        mPresenter.loadCategories();

    }

    private void submitSelection() {

        List<GoodsCategory> data = adapter.getData();
        // Before any categories have loaded, confirm does nothing and shows no message.
        if (CommonUitls.isCollectionEmpty(data)) {
            return;
        }
        List<GoodsCategory> list = new ArrayList<>();
        for (GoodsCategory item : data) {
            if (item.isChecked()) {
                list.add(item);
            }
        }
        // Categories are loaded but none is ticked, so the screen stays open with a prompt instead
        // of posting an empty list.
        if (CommonUitls.isCollectionEmpty(list)) {
            showToast("您还没有选择任何分类");
            return;
        }
        AddGoodsEvent stickyEvent = new AddGoodsEvent();
        stickyEvent.setCategoryList(list);
        // Posting it sticky keeps the event in EventBus, so a subscriber that registers after this
        // post still receives it.
        EventBus.getDefault().postSticky(stickyEvent);
        finish();
    }

    @Override
    public void showList(List<GoodsCategory> list) {
        adapter.setNewData(list);
    }

    private static class ListAdapter extends BaseQuickAdapter<GoodsCategory, BaseViewHolder> {

        public ListAdapter() {
            super(R.layout.item_ris_inventory_category);
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodsCategory item) {
            // The icon's selected state mirrors the item's checked flag, so every rebind shows the
            // current tick.
            helper
                    .setText(R.id.txt_categoryName, item.getCategoryName())
                    .getView(R.id.img_category).setSelected(item.isChecked());

        }

    }
}
