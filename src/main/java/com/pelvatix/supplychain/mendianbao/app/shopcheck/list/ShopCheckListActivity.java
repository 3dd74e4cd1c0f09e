/*
 * Lets the user check one supply's goods for one day. The supply, date and date type arrive as
 * extras and go to ShopCheckListPresenter, which loads the rows and categories and calls back
 * through showList, showCategories and refreshItem. Three tabs choose the mode sent to the
 * presenter ("0" 待验货, "1" 无差异, "2" 有差异), and the category list beside the rows narrows them. The
 * checked rows come from the presenter, and both the totals bar and the receive button work from
 * that list.
 */
package com.pelvatix.supplychain.mendianbao.app.shopcheck.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.model.supply.ShopSupply;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.ShopCheckIn;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店验货列表: one supplier's goods of a day, by tab (待验货, 有差异, 无差异) and category; the
 * checked rows are sent as the inspection.
 */
public class ShopCheckListActivity extends BaseLoadActivity implements ShopCheckListContract.IShopListView {

    ConstraintLayout mRLayoutDate;
    ConstraintLayout mLLayoutSupply;
    TextView mTxtInStockDate;
    ToolbarNew mToolbar;
    TextView mTxtSupplyName;
    ImageView mImgPhone;
    RecyclerView mRecyclerView;
    RecyclerView mRvCategorySmall;
    CheckBox mChkAllCheck;
    TextView mTxtMoney;
    TextView mTxtReceive;
    TextView mTxtCount;
    TextView mTxtNoInspection;
    TextView mTxtNoInspectionCount;
    TextView mTxtHasDifferent;
    TextView mTxtHasDifferentCount;
    TextView mTxtNoDifferent;
    TextView mTxtNoDifferentCount;
    View mViewNoInspection;
    View mViewHasDifferent;
    View mViewNoDifferent;
    View mViewEmpty;

    private ShopCheckListContract.IShopListPresenter presenter;
    private ShopCheckListAdapter adapter;
    private CategoryAdapter categoryAdapter;

    public static void start(Context context, ShopSupply supply, String date, String dateType) {
        Intent intent = new Intent(context, ShopCheckListActivity.class);
        intent.putExtra("supply", (Parcelable) supply);
        intent.putExtra("date", date);
        intent.putExtra("dateType", dateType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_check_list);
        ButterKnife.bind(this);

        // start must be used to open this screen, because the supply name is read from this extra
        // straight away.
        ShopSupply supply = getIntent().getParcelableExtra("supply");
        String date = getIntent().getStringExtra("date");
        presenter = new ShopCheckListPresenter();
        presenter.register(this);
        presenter.setSupplyInfo(supply, date, getIntent().getStringExtra("dateType"));

        mToolbar.setTitle("门店验货");
        mToolbar.showLeft(v -> finish());
        mTxtSupplyName.setText(supply.getSupplierName());
        mTxtInStockDate.setText(date);

        adapter = new ShopCheckListAdapter(new ArrayList<>());
        // Whether quantities can be edited is decided once by the presenter, after setSupplyInfo
        // has given it the supply.
        adapter.setEditable(presenter.isNumEditable());
        // Any row change recomputes the select-all box and the totals from the current data.
        adapter.setOnItemChangeListener(isEdit -> {
            mChkAllCheck.setChecked(adapter.isAllChecked());
            showTotal();
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);

        categoryAdapter = new CategoryAdapter();
        categoryAdapter.setOnItemClickListener((a, v, position) -> {
            // The chosen category is stored on the adapter before the redraw, so convert marks the
            // right row; then the presenter is told.
            categoryAdapter.selected = categoryAdapter.getItem(position);
            categoryAdapter.notifyDataSetChanged();
            presenter.selectCategory(categoryAdapter.selected);
        });
        mRvCategorySmall.setLayoutManager(new LinearLayoutManager(this));
        mRvCategorySmall.setAdapter(categoryAdapter);

        // The first tab is selected before start, so the adapter already has mode "0" when the
        // first rows arrive.
        selectTab("0");
        presenter.start();
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.chk_all_check) {
            if (mChkAllCheck.isChecked()) {
                // Select-all acts on the adapter's rows; the totals are then read back from the
                // presenter's checked items.
                adapter.checkAll();
            } else {
                adapter.uncheckAll();
            }
            showTotal();
        } else if (id == R.id.txt_receive) {
            List<ShopCheckIn> checked = presenter.getCheckedItems();
            // When nothing is checked the user gets a toast and no request is sent.
            if (CommonUitls.isCollectionEmpty(checked)) {
                showToast("请选择要验货的商品");
                return;
            }
            presenter.submitEdits(checked);
        } else if (id == R.id.txt_no_inspection) {
            switchTab("0");
        } else if (id == R.id.txt_no_different) {
            switchTab("1");
        } else if (id == R.id.txt_has_different) {
            switchTab("2");
        }
    }

    private void switchTab(String mode) {
        // Tapping the current tab does nothing; another tab resets the select-all box and the
        // totals, then reloads for the new mode.
        if (mode.equals(adapter.getMode())) {
            return;
        }
        selectTab(mode);
        presenter.loadData("", "", mode, true);
    }

    private void selectTab(String mode) {
        adapter.setMode(mode);
        // Only the underline of the chosen tab is visible; INVISIBLE keeps the other two taking up
        // their space.
        mViewNoInspection.setVisibility("0".equals(mode) ? View.VISIBLE : View.INVISIBLE);
        mViewNoDifferent.setVisibility("1".equals(mode) ? View.VISIBLE : View.INVISIBLE);
        mViewHasDifferent.setVisibility("2".equals(mode) ? View.VISIBLE : View.INVISIBLE);
        mChkAllCheck.setChecked(false);
        showTotal();
    }

    /**
     * Count and inspection amount of the checked rows of the whole loaded list.
     */
    private void showTotal() {
        List<ShopCheckIn> checked = presenter.getCheckedItems();
        // For example, two checked rows with inspection amounts 12.5 and 7.5 show a count of 2 and
        // 20 with the price symbol from UserConfig.
        double money = 0;
        for (ShopCheckIn item : checked) {
            money += item.getInspectionAmount();
        }
        mTxtCount.setText(String.valueOf(checked.size()));
        mTxtMoney.setText(UserConfig.getPriceWithSymbol(money));
    }

    @Override
    public void showCategories(List<String> categories, String selectedCategory) {
        categoryAdapter.selected = selectedCategory;
        categoryAdapter.setNewData(categories);
    }

    @Override
    public void refreshItem(int position) {
        adapter.notifyItemChanged(position);
    }

    @Override
    public void showList(List<ShopCheckIn> items, boolean isSearch) {
        adapter.setNewData(items);
        mViewEmpty.setVisibility(CommonUitls.isCollectionEmpty(items) ? View.VISIBLE : View.GONE);
        // The badge of the current tab uses the size of the presenter's data, not the size of
        // items.
        String count = String.valueOf(presenter.getData().size());
        if ("0".equals(adapter.getMode())) {
            mTxtNoInspectionCount.setText(count);
        } else if ("1".equals(adapter.getMode())) {
            mTxtNoDifferentCount.setText(count);
        } else {
            mTxtHasDifferentCount.setText(count);
        }
        mChkAllCheck.setChecked(adapter.isAllChecked());
        showTotal();
    }

    @Override
    public void onSubmitSuccess() {
        showToast("验货成功");
        // After a successful submit the current tab reloads, so its list and badge are fetched
        // again.
        presenter.loadData("", "", adapter.getMode(), true);
    }

    private static class CategoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        String selected;

        CategoryAdapter() {
            super(android.R.layout.simple_list_item_1);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(android.R.id.text1, item);
            // A row is highlighted through its selected state when its text equals selected; a
            // null selected highlights nothing.
            helper.itemView.setSelected(item.equals(selected));
        }
    }
}
