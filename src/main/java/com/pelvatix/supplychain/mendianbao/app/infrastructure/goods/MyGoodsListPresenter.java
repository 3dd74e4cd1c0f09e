/*
 * Drives the goods list screen: it loads goods categories and paged goods through the home
 * repository, deletes goods through a routed goods service, and pushes results into two list
 * adapters and the registered view. register must run before anything that touches the view, and
 * getCategoryAdapter and getMenuAdapter must run before loads, because the load callbacks write to
 * those adapters. The selected category ID and level decide which goods each query asks for, with
 * "0" meaning all categories. The category click handler, loadGoodsByCategory and loadGoods all
 * share that selection, while pageNo tracks the page last requested.
 */
package com.pelvatix.supplychain.mendianbao.app.infrastructure.goods;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.http.BaseResp;
import com.pelvatix.supplychain.base.model.PageInfo;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.base.model.goods.GoodsCategory;
import com.pelvatix.supplychain.base.model.user.UserInfo;
import com.pelvatix.supplychain.base.provider.IGoodsService;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.HttpRecords;
import com.pelvatix.supplychain.mendianbao.model.shopmall.QueryGoodsReq;
import com.pelvatix.supplychain.mendianbao.source.HomeRepository;
import com.pelvatix.supplychain.mendianbao.source.IHomeSource;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.ArrayList;
import java.util.List;

class MyGoodsListPresenter implements MyGoodsListContract.IMyGoodsPresenter {
    /**
     * Flattened category list: a leading "全部" entry followed by the direct children of each root
     * category the server returns; the category adapter is built on it and refreshed with it.
     */
    private List<GoodsCategory> categories = new ArrayList<>();
    /**
     * Entries rebuilt by fillSubCategories and returned by getCategories; its size also decides
     * whether the header is shown.
     */
    private List<GoodsCategory> displayCategories = new ArrayList<>();
    private MyGoodsMenuAdapter menuAdapter;
    private MyGoodsListContract.IMyGoodsView view;
    private int pageNo = 1;
    private int pageSize = 20;
    private IHomeSource homeSource;
    private MyGoodsCategoryAdapter categoryAdapter;
    /**
     * "0" means no category filter; the click handler and loadGoodsByCategory overwrite it, and
     * loadGoods sends it as the category ID.
     */
    private String selectedCategoryId = "0";
    private int selectedCategoryLevel = 0;
    @Autowired(name = "/basic/goods")
    IGoodsService mGoodsService;
    /**
     * Reachable only through newInstance. The inject call sets mGoodsService from the
     * "/basic/goods" route, which deleteGoods relies on.
     */
    private MyGoodsListPresenter() {
        homeSource = HomeRepository.getInstance();
        ARouter.getInstance().inject(MyGoodsListPresenter.this);
    }

    public static MyGoodsListPresenter newInstance() {
        return new MyGoodsListPresenter();
    }

    /**
     * Rebuilds displayCategories from scratch. It adds a "全部" entry carrying the parent's ID and
     * level, then the parent's children, then, only while selectedCategoryId is "0", the children
     * of every entry in categories. At first load the parent is the ID 0 entry with no children
     * and the selection is "0", so the result is "全部" plus the children of each category taken
     * from the roots' child lists.
     */
    private void fillSubCategories(GoodsCategory parent) {
        displayCategories.clear();
        GoodsCategory secondCategory = new GoodsCategory();
        secondCategory.setCategoryID(parent.getCategoryID());
        secondCategory.setCategoryLevel(parent.getCategoryLevel());
        secondCategory.setCategoryName("全部");
        displayCategories.add(secondCategory);
        if(parent.getChilds() != null && parent.getChilds().size() > 0){
            displayCategories.addAll(parent.getChilds());
        }
        if(selectedCategoryId.equals("0")){
            for(GoodsCategory  category : categories){
                if(!CommonUitls.isCollectionEmpty(category.getChilds())){
                    displayCategories.addAll(category.getChilds());
                }
            }
        }

    }

    @Override
    public MyGoodsCategoryAdapter getCategoryAdapter() {
        // Uses view.getContext(), so register must have been called; the adapter is kept so
        // loadCategories and the click handler can refresh it.
        categoryAdapter = new MyGoodsCategoryAdapter(view.getContext(), R.layout.item_goods_category_list, categories);
        categoryAdapter.setOnItemClickListener(new MyGoodsCategoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(GoodsCategory goodsCategory, int position) {
                // Any item named "全部" resets the filter to ID "0" and level 0 instead of using its
                // own ID and level.
                if(!"全部".equals(goodsCategory.getCategoryName())){
                    selectedCategoryId = goodsCategory.getCategoryID() + "";
                    selectedCategoryLevel = goodsCategory.getCategoryLevel();
                }else {
                    selectedCategoryId = "0";
                    selectedCategoryLevel = 0;
                }

                // Unchecks every other entry. Re-clicking an entry that is already checked skips
                // rebuilding the sub-list, showing loading and clearing the search text, although
                // the selection above is still updated.
                for(GoodsCategory categoryNode : categories){
                    if(!categoryNode.getCategoryID().equals(goodsCategory.getCategoryID())){
                        categoryNode.setChecked(false);
                    }else {
                        //判断当前节点是否选中
                        if(!goodsCategory.isChecked()){
                            categoryNode.setChecked(true);
                            fillSubCategories(goodsCategory);
                            view.showLoading();
                            // The search box is cleared for each newly checked category; this
                            // handler itself sends no goods query.
                            view.setSearchText("");
                        }
                    }
                }
                // More than two entries means the "全部" entry plus at least two subcategories; with
                // one subcategory or none the header is hidden.
                if(displayCategories.size() > 2){
                    view.setHeaderVisibility(View.VISIBLE);
                }else{
                    view.setHeaderVisibility(View.GONE);
                }
                categoryAdapter.notifyDataSetChanged();
            }
        });
        return categoryAdapter;
    }

    @Override
    public MyGoodsMenuAdapter getMenuAdapter() {
        // Starts with no data; the adapter's getCount treats the null list as empty until
        // loadGoods refreshes it.
        menuAdapter = new MyGoodsMenuAdapter(view.getContext(), R.layout.item_my_goods_list, null);
        menuAdapter.setOnItemClickListener(new MyGoodsMenuAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Goods goods, int position) {
                if(goods == null){
                    return;
                }
                view.openAddGoods(goods);

            }

            @Override
            public void onItemLongClick(Goods goods, int position) {
                // A long press only asks the view to confirm; nothing is deleted here.
                view.confirmDelete(goods);
            }
        });
        return menuAdapter;
    }

    @Override
    public List<GoodsCategory> getCategories() {
        // Returns the live displayCategories list, so later fillSubCategories calls change what
        // the caller holds.
        return displayCategories;
    }

    @Override
    public void handleShopGoods(Goods data, String content) {
        view.showLoading();
        loadGoods(view.getSearchText(), true);

    }

    @Override
    public void loadGoodsByCategory(GoodsCategory category, String content) {
        // Stores the selection before reloading, so this load and later load-more pages use the
        // same category.
        selectedCategoryId = String.valueOf(category.getCategoryID());
        selectedCategoryLevel = category.getCategoryLevel();
        loadGoods(content, true);
    }

    @Override
    public void register(MyGoodsListContract.IMyGoodsView view) {
        CommonUitls.checkNotNull(view);
        this.view = view;
    }

    @Override
    public void deleteGoods(Goods goods) {
        // Loading is shown on subscribe and hidden in doFinally, so it clears after success and
        // failure alike. On success the goods is removed from the list locally instead of
        // reloading the page.
        mGoodsService.deleteGoods(UserConfig.getOrgID(),goods.getGoodsID())
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<BaseResp<Object>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseResp<Object> result) {
                        menuAdapter.removeGoods(goods);
                        view.showToast("删除成功");
                    }
                });
    }

    @Override
    public void loadGoods(String searchKey, boolean isRefresh) {
        // When a load-more request fails, pageNo is rolled back, so the next load-more requests
        // the same page again.
        if(isRefresh){
            pageNo = 1;
        }else{
            pageNo ++;
        }
        QueryGoodsReq req = new QueryGoodsReq();
        req.setCategoryID(selectedCategoryId);
        req.setCategoryLevel(selectedCategoryLevel);
        req.setSearchKey(searchKey);
        req.setPageNo(String.valueOf(pageNo));
        req.setPageSize(String.valueOf(pageSize));
        req.setGroupID(String.valueOf(UserConfig.getGroupID()));
        req.setDemandID(UserConfig.getOrgID());
        req.setDemandType(UserConfig.getOrgTypeID());
        // Shop-only accounts send their own org ID as the distribution ID; others send the demand
        // org ID.
        req.setDistributionID(UserConfig.isOnlyShop()?UserConfig.getOrgID():UserConfig.getDemandOrgID());
        homeSource.queryGoodsList(req, new Callback<HttpRecords<Goods>>() {
            @Override
            public void onLoaded(HttpRecords<Goods> goodsHttpRecords) {
                // Results that arrive after the view is no longer active are dropped, and the
                // loading state is left as it is.
                if(!view.isActive()){
                return;
                }
                view.hideLoading();
                // With no records, a refresh empties the list by passing null. A load-more instead
                // leaves the shown goods in place and keeps pageNo advanced.
                if(goodsHttpRecords == null || goodsHttpRecords.getRecords() == null){
                    if(isRefresh){
                        menuAdapter.refresh(null);
                    }
                return;
                }

                PageInfo pageInfo = goodsHttpRecords.getPageInfo();
                // Without page info, the callback stops before finishRefresh and before touching
                // the list.
                if(pageInfo == null){
                return;
                }

                // The flag is true while pages remain: pageNum 2 of 3 gives true, and 3 of 3 gives
                // false.
                view.finishRefresh(pageInfo.getPageNum() < pageInfo.getPages()?true:false);
                if(isRefresh){
                    menuAdapter.refresh(goodsHttpRecords.getRecords());
                }else{
                    menuAdapter.appendGoods(goodsHttpRecords.getRecords());
                }

            }

            @Override
            public void onError(UseCaseException e) {
                if(!isRefresh){
                    pageNo --;
                }
                view.hideLoading();
                // Passes true, the same value sent when more pages remain, so another load can be
                // tried after the error.
                view.finishRefresh(true);
                view.showDialog(e);
            }
        });
    }


    @Override
    public void start() {
        if(!UserConfig.isRight()){

        }
    }

    @Override
    public void loadCategories() {
        // The request carries the org as demand ID plus the group ID; loading stays visible until
        // a callback runs.
        UserInfo req = new UserInfo();
        req.setDemandID(UserConfig.getOrgID());
        req.setGroupID(UserConfig.getGroupID());
        view.showLoading();
        homeSource.queryGoodsCategoryRecords(req, new Callback<HttpRecords<GoodsCategory>>() {
            @Override
            public void onLoaded(HttpRecords<GoodsCategory> goodsCategoryHttpRecords) {
                if(!view.isActive()){
                    return;
                }
                view.hideLoading();
                //增加一个全类目的条目
                GoodsCategory allCategory = new GoodsCategory();
                // The "全部" entry starts checked with ID 0 and level 2, and is appended to
                // categories before the server result is read.
                allCategory.setChecked(true);
                allCategory.setCategoryID(0L);
                allCategory.setCategoryLevel(2);
                allCategory.setCategoryName("全部");
                categories.add(allCategory);
                // With no records, only a toast is shown; categoryAdapter is not refreshed, and
                // displayCategories is left as it was.
                if(CommonUitls.isCollectionEmpty(goodsCategoryHttpRecords.getRecords())){
                    view.showToast("没有获取到品项分类列表");
                }else{
                    // Root categories themselves are skipped; only their direct children join
                    // categories after the "全部" entry.
                    for(GoodsCategory category : goodsCategoryHttpRecords.getRecords()){
                        if(category.getChilds() != null && category.getChilds().size() > 0){
                            for(GoodsCategory child : category.getChilds()){
                                categories.add(child);
                            }
                        }
                    }
                    // With the initial "0" selection, this also adds the children of each entry in
                    // categories. categoryAdapter must already exist from getCategoryAdapter.
                    fillSubCategories(allCategory);
                    categoryAdapter.refresh(categories);
                }
            }

            @Override
            public void onError(UseCaseException e) {
                view.hideLoading();
                view.showDialog(e);
            }
        });
    }
}
