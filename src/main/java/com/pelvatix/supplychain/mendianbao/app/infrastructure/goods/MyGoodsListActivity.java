/*
 * Screen that lists the user's goods items, with a search box, a category side list, and a
 * pull-to-refresh list whose header opens a category picker. The presenter owns both adapters and
 * the data. This activity implements the view contract: it passes typing, pulls, category picks,
 * add and delete on to the presenter, and the presenter calls back finishRefresh, confirmDelete,
 * openAddGoods and setHeaderVisibility. onCreate registers the presenter before building views,
 * because initView reads the presenter's adapters. Loading starts only when the query rights check
 * passes. Goods changed on other screens come back as sticky MyShopGoodsEvents, delivered while
 * the screen is between onStart and onStop.
 */
package com.pelvatix.supplychain.mendianbao.app.infrastructure.goods;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.dialog.TipsDialog;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.base.model.goods.GoodsCategory;
import com.pelvatix.supplychain.base.util.DialogUtils;
import com.pelvatix.supplychain.base.util.RightUtils;
import com.pelvatix.supplychain.base.widget.ClearEditText;
import com.pelvatix.supplychain.base.widget.SingleSelectWindow;
import com.pelvatix.supplychain.base.widget.Toolbar;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.bean.event.MyShopGoodsEvent;
import com.pelvatix.supplychain.util.ToastUtils;
import com.pelvatix.supplychain.util.Utils;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyGoodsListActivity extends BaseLoadActivity implements MyGoodsListContract.IMyGoodsView, View.OnClickListener {


    private MyGoodsListContract.IMyGoodsPresenter presenter;

    private Toolbar toolbar;
    private MyGoodsListHeaderView headerView;

    private ClearEditText searchEdit;
    private SingleSelectWindow<GoodsCategory> categoryWindow;
    private PullToRefreshListView listView;

    private void initToolbar() {
        toolbar = (Toolbar) findView(R.id.toolbar);
        toolbar.setTitle("我的品项");
        toolbar.showLeft(this);
        boolean shopRignt = UserConfig.isShopOrg();
        boolean isShop = UserConfig.isOnlyShop();
        boolean isShopReginon = UserConfig.isShopCustom() && UserConfig.isChainShop();
        // The add button shows only for a shop organisation that is either a plain shop or a
        // custom chain shop.
        if (shopRignt && (isShop|| isShopReginon)) {
            toolbar.showRight(R.drawable.base_add_two, this);
        }
    }

    private void initView() {
        searchEdit = (ClearEditText) findView(R.id.edt_goods_name);
        ListView categoryList = (ListView) findView(R.id.goods_category);
        // presenter must already be created and registered here, which onCreate ensures.
        categoryList.setAdapter(presenter.getCategoryAdapter());

        listView = (PullToRefreshListView) findView(R.id.refresh_list_view);
        // Load-more starts off, and finishRefresh later sets it from the flag the presenter
        // reports.
        listView.setLoadMore(false);
        ListView menuList = listView.getRefreshableView();
        menuList.setDivider(new ColorDrawable(getResources().getColor(R.color.base_color_activity)));
        menuList.setDividerHeight(AutoSizeUtils.dp2px(Utils.getContext(), 1));
        headerView = new MyGoodsListHeaderView(getContext());
        // The header is added as not selectable, so it never acts as a list item; it handles its
        // own click through setOnClick.
        menuList.addHeaderView(headerView, null, false);
        menuList.setAdapter(presenter.getMenuAdapter());
        View emptyView = View.inflate(this, R.layout.base_view_empty, null);
        listView.setEmptyView(emptyView);

    }

    private void setListeners() {
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each text change reloads from the first page with the raw text, and
                // setSearchText triggers this too. Pull actions trim the text instead.
                presenter.loadGoods(editable.toString(), true);
            }
        });
        headerView.setOnClick(new MyGoodsListHeaderView.onClick() {
            @Override
            public void onClick(View view) {
                showCategoryWindow(view);
            }
        });

        // Pull-down restarts the list with refresh true. Pull-up asks for the next page with
        // refresh false. Both use the trimmed search text.
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                String key = searchEdit.getText().toString().trim();
                presenter.loadGoods(key, true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                String key = searchEdit.getText().toString().trim();
                presenter.loadGoods(key, false);
            }
        });

    }

    private void showCategoryWindow(View view) {
        // The window is built lazily from the categories the presenter holds at that moment. It is
        // dropped after a pick, so the next open rebuilds it from the current categories.
        if (categoryWindow == null) {
            List<GoodsCategory> categories = presenter.getCategories();
            categoryWindow = new SingleSelectWindow<>(this, categories, new SingleSelectWindow.ContentWarpper<GoodsCategory>() {
                @Override
                public String getName(GoodsCategory goodsCategory) {
                    return goodsCategory.getCategoryName();
                }
            });
            categoryWindow.setOnSingleSelectListener(new SingleSelectWindow.OnSingleSelectListener<GoodsCategory>() {
                @Override
                public void onSelected(final GoodsCategory selected) {
                    // The loading state and the header label are updated before the presenter is
                    // asked to filter by the chosen category and current search.
                    MyGoodsListActivity.this.showLoading();
                    headerView.setHeaderCategory(selected.getCategoryName());
                    presenter.loadGoodsByCategory(selected, searchEdit.getText().toString().trim());
                    categoryWindow = null;
                }
            });
        }
        // Anchored to the header_category view, which sits inside the list header.
        categoryWindow.showAsDropDownFix(findView(R.id.header_category), Gravity.FILL);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public String getPageID() {
        return "MyGoodsListActivity";
    }

    @Override
    public String getPageName() {
        return "我的品项";
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_left) {
            finish();
        } else if (view.getId() == R.id.btn_right) {
            // Only plain-shop users are checked here. When checkRight rejects the listed add
            // rights, a notice is shown and the add screen does not open.
            if(UserConfig.isOnlyShop()&&(!RightUtils.checkRight("mendianbao.zijianpinxiang.add,mendianbao.newpinxiang.add,mendianbao.dandianpinxiang.add"))){
                DialogUtils.showDialog(this, "无权限", "您没有添加品项的权限", "确定", new TipsDialog.OnClickListener() {
                    @Override
                    public void onItem(TipsDialog dialog, int which) {
                        dialog.dismiss();
                    }
                });
                return;
            }
            // An empty Goods opens the add screen for a new item.
            openAddGoods(new Goods());
        }
    }

    @Override
    public void setSearchText(String text) {
        searchEdit.setText(text);
    }

    @Override
    public String getSearchText() {
        return searchEdit.getText().toString().trim();
    }

    @Override
    public void finishRefresh(boolean isLoadAll) {
        listView.onRefreshComplete();
        listView.setLoadMore(isLoadAll);
    }

    @Override
    public void openAddGoods(Goods goods) {
        Intent intent = new Intent(getContext(), AddShopGoodsActivity.class);
        // Goods is cast to Parcelable and sent under the "goods" key.
        intent.putExtra("goods", (Parcelable) goods);
        startActivity(intent);
    }

    @Override
    public void setHeaderVisibility(int visibility) {
        headerView.setVisibility(visibility);
        // Any visibility change also resets the label to the all-categories text.
        headerView.setHeaderCategory("全部品项类");
    }

    @Override
    public void confirmDelete(final Goods item) {
        // Returns without any dialog unless the user is a plain shop or the item's shopCustom is
        // "1".
        if(!UserConfig.isOnlyShop()&& !"1".equals(item.getShopCustom())) {return;}

        if(RightUtils.checkRight("mendianbao.zijianpinxiang.delete,mendianbao.newpinxiang.delete,mendianbao.dandianpinxiang.delete")) {
            TipsDialog deleteDialog = TipsDialog.newBuilder(this)
                    .setMessage("您确定要删除" + item.getGoodsName() + "吗？")
                    .setButton(new TipsDialog.OnClickListener() {
                        @Override
                        public void onItem(TipsDialog dialog, int which) {
                            dialog.dismiss();
                            // Only which == 1 deletes; any other choice just closes the dialog.
                            if (which == 1) {
                                presenter.deleteGoods(item);
                            }
                        }
                    }, "取消", "确定")
                    .create();
            deleteDialog.show();
        }else {
            DialogUtils.showDialog(this, "无权限", "您没有删除品项的权限", "确定", new TipsDialog.OnClickListener() {
                @Override
                public void onItem(TipsDialog dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_goods);
        presenter = MyGoodsListPresenter.newInstance();
        presenter.register(this);
        initToolbar();
        initView();
        setListeners();
        // Without the query rights nothing is loaded, and closing the notice also finishes the
        // screen. With them, the presenter starts, loads categories, then loads the first page
        // with an empty search.
        if(RightUtils.checkRight("mendianbao.pinxiang.query,mendianbao.dandianpinxiang.query,mendianbao.newpinxiang.query")) {
            presenter.start();
            presenter.loadCategories();
            presenter.loadGoods("", true);
        }else{
              DialogUtils.showDialog(this, "无权限", "您没有查看品项的权限", "确定", new TipsDialog.OnClickListener() {
                  @Override
                  public void onItem(TipsDialog dialog, int which) {
                      dialog.dismiss();
                      MyGoodsListActivity.this.finish();
                  }
              });
        }

    }


    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(getContext(), msg);
    }

    /**
     * Sticky, so an event posted while this screen was stopped is still delivered when it
     * registers in onStart. Removing it afterwards stops it from being handled again on the next
     * start.
     */
    @Subscribe(sticky = true)
    public void onEvent(MyShopGoodsEvent event) {
        presenter.handleShopGoods(event.getShopGoods(), event.getType());
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration is tied to onStart and onStop, so events reach the presenter only while the
        // screen is visible.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

}
