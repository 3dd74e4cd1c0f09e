/*
 * Shows the user's suppliers as a selectable category list next to a paged supplier list, with a
 * presenter doing the fetching through MySupplierListContract. onCreate binds the views and
 * registers this screen with the presenter. If the query permission passes, it calls
 * presenter.start, which loads the categories, and showCategories then triggers the first supplier
 * refresh. Every supplier request reads the selected category and search text back through
 * getCategoryId and getSearchKey, and results arrive in showSuppliers either as a fresh first page
 * or as an appended page. Tapping a supplier opens AddShopSupplyActivity, a long press offers
 * deletion, and a sticky MyShopSupplyEvent forces a reload.
 */
package com.pelvatix.supplychain.mendianbao.app.infrastructure.supplier;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.dialog.TipsDialog;
import com.pelvatix.supplychain.base.model.supply.ShopSupply;
import com.pelvatix.supplychain.base.util.DialogUtils;
import com.pelvatix.supplychain.base.util.PageName;
import com.pelvatix.supplychain.base.util.RightUtils;
import com.pelvatix.supplychain.base.widget.ClearEditText;
import com.pelvatix.supplychain.base.widget.SimpleDecoration;
import com.pelvatix.supplychain.base.widget.Toolbar;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.bean.event.MyShopSupplyEvent;
import com.pelvatix.supplychain.mendianbao.model.SupplierCategory;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.ViewUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@PageName("我的供应商")
public class MySupplierListActivity extends BaseLoadActivity implements MySupplierListContract.IMySupplierView, View.OnClickListener {


    /**
     * These five view fields are assigned by MySupplierListActivity_ViewBinding when
     * ButterKnife.bind runs in onCreate, and they stay null until then.
     */
    Toolbar mToolbar;
    ClearEditText mEdtSearchParam;
    RecyclerView mRecyclerViewCategory;
    RecyclerView mRecyclerViewSupplier;
    SmartRefreshLayout mRefreshLayout;

    private MySupplierListContract.IMySupplierPresenter presenter;

    private CategoryListAdapter categoryAdapter;
    private SupplierListAdapter supplierAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_suppliers);
        // Binding must come before initToolbar and initView, because both dereference the view
        // fields.
        ButterKnife.bind(this);

        presenter = MySupplierListPresenter.newInstance();
        // The presenter needs its view before start, since its callbacks and the lifecycle scope
        // of its subscriptions come from this view.
        presenter.register(this);

        initToolbar();
        initView();
        // Without any of the listed rights nothing is loaded, and the dialog's button closes the
        // screen.
        if (RightUtils.checkRight("mendianbao.gongyingshang.query,mendianbao.dandiangongyingshang.query,mendianbao.newgongyingshang.query")) {
            presenter.start();
        } else {
            DialogUtils.showDialog(this, "无权限", "您没有查看供应商的权限", "确定", (dialog, which) -> {
                dialog.dismiss();
                finish();
            });
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop limits event delivery to the time the
        // screen is visible; because the subscriber is sticky, an event posted while stopped is
        // delivered on the next registration.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    private void initToolbar() {
        mToolbar.setTitle("我的供应商");
        mToolbar.showLeft(this);
        boolean isShopOrg = UserConfig.isShopOrg();
        boolean isOnlyShop = UserConfig.isOnlyShop();
        boolean isShopSupply = UserConfig.isShopCustom() && UserConfig.isChainShop();
        // The add button is offered only to a shop organisation that is either a standalone shop
        // or a chain shop with custom supply; otherwise there is no right button, and the add path
        // in onClick cannot be reached.
        if (isShopOrg && (isOnlyShop || isShopSupply)) {
            mToolbar.showRight(R.drawable.base_add_two, this);
        }
    }

    private void initView() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // pull to refresh
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads page 1 without the blocking loading view, since the
                // refresh header is already animating.
                presenter.refresh(false);
            }

            // load more
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for the page after the last one that loaded successfully; showSuppliers
                // appends the result.
                presenter.loadNextPage();
            }
        });
        mEdtSearchParam.setOnEditorActionListener((v, actionId, event) -> {
            // Either the keyboard's search action or a hardware Enter key-down starts a new search
            // from page 1; checking ACTION_DOWN keeps one Enter press from searching twice, on
            // down and on up.
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                presenter.refresh(true);
            }
            // Returning false leaves the event to the default editor handling.
            return false;
        });

        categoryAdapter = new CategoryListAdapter();
        mRecyclerViewCategory.setAdapter(categoryAdapter);
        mRecyclerViewCategory.addItemDecoration(new SimpleDecoration(Color.TRANSPARENT, ViewUtils.dp2px(this, 2)));
        categoryAdapter.setOnItemClickListener((adapter, view, position) -> {
            SupplierCategory category = categoryAdapter.getItem(position);
            // Tapping the category that is already selected does nothing, so no redundant reload
            // is made.
            if (category == null || category.isCheck()) {
                return;
            }
            // Clearing every flag before checking the tapped one keeps exactly one category
            // selected, which getCategoryId relies on.
            List<SupplierCategory> dataSource = categoryAdapter.getData();
            if (!CommonUitls.isCollectionEmpty(dataSource)) {
                for (SupplierCategory ele : dataSource) {
                    ele.setCheck(false);
                }
            }
            category.setCheck(true);
            categoryAdapter.notifyDataSetChanged();

            // The presenter reads the new selection back through getCategoryId when it builds the
            // page-1 request.
            presenter.refresh(true);
        });

        supplierAdapter = new SupplierListAdapter();
        mRecyclerViewSupplier.setAdapter(supplierAdapter);
        mRecyclerViewSupplier.addItemDecoration(new SimpleDecoration(Color.TRANSPARENT, ViewUtils.dp2px(this, 2)));
        supplierAdapter.setOnItemClickListener((adapter, view, position) -> {
            ShopSupply shopSupply = supplierAdapter.getItem(position);
            if (shopSupply == null) {
                return;
            }
            // A supplier without a category name gets one from the category whose suppliercID
            // matches before it is handed to the edit screen; if no category matches, the name
            // stays empty.
            if (TextUtils.isEmpty(shopSupply.getCategoryName())) {
                long suppliercID = shopSupply.getSuppliercID();
                List<SupplierCategory> dataSource = categoryAdapter.getData();
                if (!CommonUitls.isCollectionEmpty(dataSource)) {
                    for (SupplierCategory ele : dataSource) {
                        if (ele.getSuppliercID() == suppliercID) {
                            shopSupply.setCategoryName(ele.getCategoryName());
                            break;
                        }
                    }
                }
            }
            // Existing suppliers open the same screen as the add button, but with their data
            // attached.
            openAddSupply(shopSupply);
        });

        supplierAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            ShopSupply shopSupply = supplierAdapter.getItem(position);
            // Returning true consumes the long press so it does not also count as a click;
            // showDeleteDialog itself decides whether anything is shown.
            showDeleteDialog(shopSupply);
            return true;
        });
    }

    private void openAddSupply(ShopSupply shopSupply) {
        Intent intent = new Intent(this, AddShopSupplyActivity.class);
        // The cast picks the Parcelable overload of putExtra, so the object must be Parcelable at
        // runtime or this throws ClassCastException.
        intent.putExtra("shopSupply", (Parcelable) shopSupply);
        startActivity(intent);
    }

    @Override
    public void showCategories(List<SupplierCategory> categories) {
        // Suppliers are loaded only after the categories arrive, so the first request already sees
        // the default selection.
        categoryAdapter.setNewData(categories);
        presenter.refresh(true);
    }

    @Override
    public void showSuppliers(List<ShopSupply> suppliers, boolean loadMore, int count) {
        // For a later page, an empty or null batch leaves the list unchanged; on page 1 the list
        // is replaced outright, even by an empty result.
        if (loadMore) {
            if (!CommonUitls.isCollectionEmpty(suppliers)) {
                supplierAdapter.addData(suppliers);
            }
        } else {
            supplierAdapter.setNewData(suppliers);
        }
        // Load-more stays enabled until the adapter holds as many rows as the reported total. With
        // a total of 45 and pages of 20, counts of 20 and 40 keep it on, and 45 turns it off. When
        // the response has no page info the total is 0, so any non-empty list keeps it enabled.
        mRefreshLayout.setEnableLoadMore(supplierAdapter.getItemCount() != count);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // The presenter calls hideLoading at the end of every supplier request, on success or
        // failure, so this call is what stops the pull-to-refresh header and the load-more footer.
        mRefreshLayout.closeHeaderOrFooter();
    }

    @Override
    public String getSearchKey() {
        return mEdtSearchParam.getText().toString().trim();
    }

    @Override
    public String getCategoryId() {
        // Returns the ID of the checked category as a string, or "0" when the list is empty or
        // nothing is checked; "0" is also the ID the prepended default category carries.
        List<SupplierCategory> dataSource = categoryAdapter.getData();
        if (!CommonUitls.isCollectionEmpty(dataSource)) {
            for (SupplierCategory ele : dataSource) {
                if (ele.isCheck()) {
                    return String.valueOf(ele.getSuppliercID());
                }
            }
        }
        return "0";
    }

    @Override
    public void onClick(View v) {
        // btn_left is the back button wired by showLeft; btn_right exists only when initToolbar
        // showed it.
        if (v.getId() == R.id.btn_left) {
            finish();
        } else if (v.getId() == R.id.btn_right) {
            if (RightUtils.checkRight("mendianbao.zijiangys.add,mendianbao.newgongyingshang.add,mendianbao.dandiangongyingshang.add")) {
                // A new, empty ShopSupply is passed where a tapped supplier would otherwise be.
                openAddSupply(new ShopSupply());
            } else {
                DialogUtils.showDialog(this, "无权限", "您没有添加供应商的权限", "确定", (dialog, which) -> dialog.dismiss());
            }
        }

    }

    public void showDeleteDialog(ShopSupply shopSupply) {
        // Deletion is offered only to standalone shops, or for suppliers whose shopCustom is "1";
        // for any other supplier no dialog appears, whatever the user's rights.
        if (!UserConfig.isOnlyShop() && !"1".equals(shopSupply.getShopCustom())) {
            return;
        }
        if (RightUtils.checkRight("mendianbao.zijiangys.delete,mendianbao.newgongyingshang.delete,mendianbao.dandiangongyingshang.delete")) {
            TipsDialog.newBuilder(this)
                    .setMessage("您确定要删除" + shopSupply.getSupplierName() + "吗？")
                    .setButton(new TipsDialog.OnClickListener() {
                        @Override
                        public void onItem(TipsDialog dialog, int which) {
                            dialog.dismiss();
                            // The buttons are given cancel first, so index 1 is taken as
                            // confirmation; either button dismisses the dialog before anything
                            // else happens.
                            if (which == 1) {
                                presenter.removeSupplier(shopSupply);
                            }
                        }
                    }, "取消", "确定")
                    .create().show();
        } else {
            DialogUtils.showDialog(this, "无权限", "您没有删除供应商的权限", "确定", new TipsDialog.OnClickListener() {
                @Override
                public void onItem(TipsDialog dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
    }

    @Subscribe(sticky = true)
    public void onEvent(MyShopSupplyEvent event) {
        // Removing the sticky event stops it from being delivered again on the next onStart, so
        // one event causes one reload.
        EventBus.getDefault().removeStickyEvent(event);
        presenter.refresh(true);
    }

    private static class CategoryListAdapter extends BaseQuickAdapter<SupplierCategory, BaseViewHolder> {

        public CategoryListAdapter() {
            super(R.layout.item_supplier_category_list);
        }

        @Override
        protected void convert(BaseViewHolder holder, SupplierCategory category) {
            // Shows suppliercName when it is set, as it is for the prepended default category, and
            // otherwise falls back to the category name.
            String categoryName = TextUtils.isEmpty(category.getSuppliercName()) ? category.getCategoryName() : category.getSuppliercName();
            holder.setText(R.id.txt_category, categoryName);
            // The checked category gets a tinted background and all others white;
            // notifyDataSetChanged in the click handler redraws every row, so the old highlight
            // clears.
            holder.itemView.setBackgroundColor(category.isCheck() ? 0xFFEEF2F8 : Color.WHITE);
        }
    }

    private static class SupplierListAdapter extends BaseQuickAdapter<ShopSupply, BaseViewHolder> {

        public SupplierListAdapter() {
            super(R.layout.item_my_supplier_list);
        }

        @Override
        protected void convert(BaseViewHolder holder, ShopSupply shopSupply) {
            // Only isActive == 1 gets the active label and colour, and every other value gets the
            // inactive pair; empty contact fields show a placeholder instead of a blank.
            holder.setText(R.id.tv_supplier_name, shopSupply.getSupplierName())
                    .setText(R.id.tv_supplier_state, shopSupply.getIsActive() == 1 ? "启用" : "未启用")
                    .setTextColor(R.id.tv_supplier_state, shopSupply.getIsActive() == 1 ? 0xFF03A9F4 : 0xFF757575)
                    .setText(R.id.tv_link_man, TextUtils.isEmpty(shopSupply.getLinkMan()) ? "无" : shopSupply.getLinkMan())
                    .setText(R.id.tv_link_man_tel, TextUtils.isEmpty(shopSupply.getLinkManTel()) ? "无" : shopSupply.getLinkManTel())
                    .setText(R.id.tv_link_man_email, TextUtils.isEmpty(shopSupply.getLinkManEmail()) ? "无" : shopSupply.getLinkManEmail());
        }
    }
}
