/*
 * Drives the goods picker. start picks one of four loaders by account type, mode and inventory
 * task; each fills a category tree (levels 1 to 3, with goods on level 3) and a flat goods list,
 * then shows the root categories. The tree feeds browsing through selectCategory and the
 * breadcrumb path, and the flat list feeds searchGoods. Selections pile up in a list until
 * confirmSelection posts them as a sticky event, or, for inventory check way 4, first fetches
 * inventory details for them. The setters are read when start runs or inside the load pipelines,
 * so they belong before start, and register must come before anything touches the view.
 */
package com.pelvatix.supplychain.mendianbao.app.data.goods;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.bean.inventory.InventoryGoods;
import com.pelvatix.supplychain.base.config.HttpConfig;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.http.RetrofitFactory;
import com.pelvatix.supplychain.base.model.event.AddGoodsEvent;
import com.pelvatix.supplychain.base.model.event.AddInventoryGoodsEvent;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.base.model.goods.GoodsCategory;
import com.pelvatix.supplychain.base.provider.IGoodsService;
import com.pelvatix.supplychain.mendianbao.bean.InventoryBean;
import com.pelvatix.supplychain.mendianbao.http.NewAPIService;
import com.pelvatix.supplychain.mendianbao.util.GoodsUtils;
import com.pelvatix.supplychain.mendianbao.util.SearchTask;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.StringJoiner;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class GoodsPresenter implements GoodsContract.IGoodsPresenter {
    /**
     * Filled during construction by ARouter injection from the /basic/goods provider, and all four
     * loaders call it.
     */
    @Autowired(name = "/basic/goods")
    IGoodsService mGoodsService;
    /**
     * Set only by register, and dereferenced by every loader and path method.
     */
    private GoodsContract.IGoodsView view;

    /**
     * 所有分类
     */
    private List<GoodsCategory> categories;

    /**
     * 当前的分类路径
     */
    private List<GoodsCategory> categoryPath = new ArrayList<>();

    /**
     * 是否首次加载
     */
    private boolean firstLoad = true;

    /**
     * 已经选中的货品
     */
    private List<Goods> selectedGoods = new ArrayList<>();

    /**
     * 所有的货品数据
     */
    private List<Goods> goodsList;

    /**
     * 过滤无效期且无批次属性的货品
     */
    private boolean filterNoShelfLife;

    /**
     * 过滤无溯源的商品
     */
    private boolean filterNoTrace;

    /**
     * 过滤无批次属性的商品
     */
    private boolean filterNoBatch;

    /**
     * 数据供应商ID
     */
    private long supplierId;

    /**
     * 盘点任务
     */
    private InventoryBean inventory;

    /**
     * Holds the running search so that a new searchGoods call can cancel it before starting
     * another over goodsList.
     */
    private SearchTask<Goods> searchTask;

    /**
     * 三级分类ID与分类的映射
     */
    private Map<Long, GoodsCategory> categoryMap;

    /**
     * 分类\货品检索关键字
     */
    private String keyword;

    /**
     * 需要显示所有的商品数据
     */
    private boolean distributionMode;


    /**
     * Private so that instances come from newInstance; the inject call here is what fills
     * mGoodsService.
     */
    private GoodsPresenter() {
        super();
        ARouter.getInstance().inject(this);
    }

    public static GoodsPresenter newInstance() {
        return new GoodsPresenter();
    }

    /**
     * When true, start uses loadAllGoods whatever the account type or inventory task.
     */
    @Override
    public void setDistributionMode(boolean distributionMode) {
        this.distributionMode = distributionMode;
    }

    /**
     * Returns the live field rather than a copy, and confirmSelection hands this same list to
     * AddGoodsEvent.
     */
    public List<Goods> getSelectedGoods() {
        return selectedGoods;
    }

    @Override
    public void selectCategory(GoodsCategory category) {
        // Level 3 holds goods and lower levels hold children. An empty but non-null child list
        // still reaches showCategories, while a level-3 category with no goods only toasts.
        if (category.getCategoryLevel() == 3) { //三级分类
            if (!CommonUitls.isCollectionEmpty(category.getGoodsList())) {
                view.showGoods(category.getGoodsList());
            } else {
                view.showToast("此分类下没有品项");
            }
        } else { //一级\二级分类
            if (category.getChilds() != null) {
                view.showCategories(category.getChilds());
            } else {
                view.showToast("此分类下没有子分类");
            }
        }
    }

    @Override
    public void register(GoodsContract.IGoodsView view) {
        CommonUitls.checkNotNull(view);
        this.view = view;
    }

    /**
     * 配送或全部商品模式：查询全部分类及货品
     */
    private void loadAllGoods() {
        Observable<String> goodIdsObservable;
        // Related goods IDs are fetched only outside inventory tasks, with a supplier chosen and
        // the relation switch on; otherwise an empty string flows downstream as the IDs.
        if (inventory == null && supplierId != 0 && UserConfig.isUseSupGoodsRelation()) {
            goodIdsObservable = mGoodsService.queryRelationGoodsIDBySupplier(supplierId);
        } else {
            goodIdsObservable = Observable.just("");
        }
        // The order matters: categories and categoryMap are filled first, goods are then attached
        // to their level-3 node through the map, and pruning runs last, so it sees the final goods
        // lists.
        mGoodsService.queryGoodsCategory(UserConfig.getOrgID(), null, "0")
                .flatMap((Function<BaseData<GoodsCategory>, ObservableSource<String>>) baseData -> {
                    categories = baseData.getRecords();
                    categoryMap = buildCategoryMap(baseData.getRecords());
                    return goodIdsObservable;
                })
                .flatMap((Function<String, ObservableSource<String>>) goodsIDs -> mGoodsService.queryGoodsList(goodsIDs)
                        .map(goodsList -> {
                            // goodsList gets every returned goods, including any whose category ID
                            // is not a level-3 key in categoryMap; those stay searchable but never
                            // appear in the tree.
                            GoodsPresenter.this.goodsList = new ArrayList<>();
                            if (!CommonUitls.isCollectionEmpty(goodsList.getRecords())) {
                                GoodsPresenter.this.goodsList.addAll(goodsList.getRecords());
                                for (Goods goods : goodsList.getRecords()) {
                                    if (categoryMap.containsKey(goods.getCategoryID())) {
                                        categoryMap.get(goods.getCategoryID()).getGoodsList().add(goods);
                                    }
                                }
                            }
                            // The IDs string only keeps the stream going, because onSuccess reads
                            // its results from fields.
                            return goodsIDs;
                        }))
                .map(s -> {
                    // 重复三次以便逐级移除空的三级、二级、一级分类
                    pruneEmptyCategories(categories);
                    pruneEmptyCategories(categories);
                    pruneEmptyCategories(categories);
                    return s;
                })
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    protected void onSuccess(String o) {
                        // Reads categories from the field, which the map step above has already
                        // pruned.
                        view.showCategories(categories);
                        view.showSelectedCount(0);
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }
                });

    }

    /**
     * One pass removes a node only if it is empty when visited, and a parent is checked before its
     * children, so a parent emptied during a pass survives until the next pass. Example: a level-1
     * node whose only level-2 child holds one goods-less level-3 loses the level-3 in pass one,
     * the level-2 in pass two and itself in pass three.
     */
    private void pruneEmptyCategories(List<GoodsCategory> categories) {
        if (CommonUitls.isCollectionEmpty(categories)) return;
        Iterator<GoodsCategory> iterator = categories.iterator();
        while (iterator.hasNext()) {
            GoodsCategory next = iterator.next();
            if (next.getCategoryLevel() == 1
                    && CommonUitls.isCollectionEmpty(next.getChilds())
                    || next.getCategoryLevel() == 2
                    && CommonUitls.isCollectionEmpty(next.getChilds())
                    || next.getCategoryLevel() == 3
                    && CommonUitls.isCollectionEmpty(next.getGoodsList())) {

                // Removing through the iterator keeps the loop valid and changes the caller's list
                // in place.
                iterator.remove();
            } else {
                pruneEmptyCategories(next.getChilds());
            }
        }
    }

    /**
     * 门店：查询门店分类及货品
     */
    private void loadShopCategories() {
        Observable<String> goodIdsObservable = null;
        if (inventory == null && supplierId != 0 && UserConfig.isUseSupGoodsRelation()) { //供应商有商品关系
            goodIdsObservable = mGoodsService.queryRelationGoodsIDBySupplier(supplierId);
        } else {
            goodIdsObservable = Observable.just("");
        }

        goodIdsObservable.flatMap(goodsIDs -> {
            BaseReq<String, Object> params = BaseReq.newBuilder()
                    .create();
            params.put("filterNoTrace", filterNoTrace ? "1" : "0");
            params.put("filterNoBatch", filterNoBatch ? "1" : "0");
            // Uses isUseSupGoodsRelationBySupplier, a different switch from the one that decides
            // whether relation goods IDs are fetched above.
            if (inventory == null && supplierId != 0 && UserConfig.isUseSupGoodsRelationBySupplier()) {
                /**  已选择供应商时，按供应商与商品关系过滤 **/
                params.put("relationType", "2");
                params.put("supplierID", supplierId);
                params.put("groupID", UserConfig.getGroupID());
            }

            params.put("goodsIDs", goodsIDs);
            if (inventory != null) {
                int checkWay = inventory.getCheckedWay();
                // 盘点方式
                if (inventory.getCheckedWay() == 4) {
                    // 盘点方式为4时按方式1查询
                    checkWay = 1;
                }
                params.put("houseExpend", "0");
                params.put("checkedWay", checkWay);
                params.put("isOrdered", "");
                // Way 4 sends an empty removeNoInventoryGoods instead of "0", and this reads the
                // task's raw way rather than the mapped checkWay.
                params.put("removeNoInventoryGoods", inventory.getCheckedWay() == 4 ? "" : "0");
            }
            // isPurchase is "0" whenever voucher flow is off. With voucher flow on, it is "0" only
            // when there is no supplier, no inventory task and a custom shop, and empty otherwise.
            // Example: voucher flow on with supplierId 5 gives an empty string.
            boolean isPurchaseStorate = !UserConfig.isVoucherFlow().booleanValue() ? true :
                    (supplierId == 0 && inventory == null && UserConfig.isShopCustom());
            String isPurchase = isPurchaseStorate ? "0" : "";
            // Voucher goods are requested only inside an inventory task when isNeedTrans is on.
            String isShowVoucherGoods = inventory != null && UserConfig.isNeedTrans() ? "1" : "0";
            return mGoodsService.queryShopCategory(UserConfig.getDemandOrgID(), UserConfig.getOrgID(), "1", isPurchase, isShowVoucherGoods, params);
        })
                .map(categoryPage -> {
                    GoodsPresenter.this.categories = categoryPage.getRecords();
                    // collectGoods appends to this field, so it is replaced before each collection
                    // to keep goods from earlier loads out.
                    GoodsPresenter.this.goodsList = new ArrayList<>();
                    // hideNotOrdered is true only outside inventory tasks, so there goods with
                    // isOrdered 0 are removed from both the tree and the flat list.
                    collectGoods(GoodsPresenter.this.categories, inventory == null);
                    return categories;
                })
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<List<GoodsCategory>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(List<GoodsCategory> result) {
                        view.showCategories(GoodsPresenter.this.categories);
                        view.showSelectedCount(0);
                    }
                });

    }

    /**
     * 第三方：查询货品并构建分类树
     */
    private void loadDistributionCategories() {
        Observable<String> goodIdsObservable;
        if (inventory == null && supplierId != 0 && UserConfig.isUseSupGoodsRelation()) {
            goodIdsObservable = mGoodsService.queryRelationGoodsIDBySupplier(supplierId);
        } else {
            goodIdsObservable = Observable.just("");
        }
        goodIdsObservable
                .flatMap(goodIds1 -> {
                    BaseReq<String, Object> params = BaseReq.newBuilder()
                            .create();
                    // The keyword set through setKeyword is applied on the server here; no other
                    // load mode sends it.
                    if (inventory == null && supplierId != 0 && UserConfig.isUseSupGoodsRelationBySupplier()) {
                        /*  已选择供应商时，按供应商与商品关系过滤  */
                        params.put("relationType", "2");
                        params.put("supplierID", supplierId);
                        params.put("groupID", UserConfig.getGroupID());
                    }
                    params.put("goodsIDs", goodIds1);
                    // The third argument is "1" outside inventory tasks and empty inside one, and
                    // the tree is then built on the client from the flat goods the server returns.
                    return mGoodsService.queryDistributionGoodsAndCategoryList(UserConfig.getDemandOrgID(),
                            UserConfig.getOrgID(), inventory == null ? "1" : "", keyword, params);
                })
                .map(distributionGoodsPageResponse -> buildCategoryTree(distributionGoodsPageResponse.getRecords()))
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<List<GoodsCategory>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(List<GoodsCategory> data) {
                        // Unlike the other loaders, this one assigns categories in onSuccess,
                        // because buildCategoryTree only returns the tree.
                        categories = data;
                        view.showCategories(categories);
                        view.showSelectedCount(0);
                    }
                });
    }

    /**
     * 构建商品分类树
     */
    private List<GoodsCategory> buildCategoryTree(List<Goods> goodsList) {
        this.goodsList = CommonUitls.convert(goodsList);
        List<GoodsCategory> rootCategories = new ArrayList<>();
        // No goods yields an empty root list, so the view gets an empty category list rather than
        // an error.
        if (CommonUitls.isCollectionEmpty(goodsList)) {
            return rootCategories;
        }

        fillCategoryTree(goodsList, rootCategories);
        return rootCategories;
    }

    /**
     * Reached from start only when an inventory task with multiple units exists, because it reads
     * inventory without a null check. It is the one loader bound through AutoDispose to the view
     * owner's lifecycle.
     */
    private void loadUnitCategories() {
        // Uses the same way-4 mapping as loadShopCategories: way 4 sends an empty first flag and
        // way 1.
        mGoodsService.queryGoodsCategoryUnit(inventory.getCheckedWay() == 4 ? "" : "0",
                inventory.getCheckedWay() == 4 ? 1 : inventory.getCheckedWay(),
                UserConfig.isNeedTrans() ? "1" : "0")
                .map(categoryPage -> {
                    GoodsPresenter.this.categories = categoryPage.getRecords();
                    GoodsPresenter.this.goodsList = new ArrayList<>();
                    // hideNotOrdered is false here, so only the shelf-life filter can drop goods.
                    collectGoods(GoodsPresenter.this.categories, false);
                    return categories;
                })
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new DefaultObserver<List<GoodsCategory>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(List<GoodsCategory> result) {
                        view.showCategories(categories);
                        view.showSelectedCount(0);
                    }
                });
    }

    /**
     * 填充三级商品分类
     *
     * @param goodsList  货品列表
     * @param categories 分类列表
     */
    private void fillCategoryTree(List<Goods> goodsList, List<GoodsCategory> categories) {
        GoodsCategory firstLevelCategory;
        GoodsCategory secondLevelCategory;
        GoodsCategory thirdLevelCategory;

        // A probe carrying only an ID finds existing nodes through contains and indexOf, so
        // matching depends on GoodsCategory equality. Each goods walks level 1, then 2, then 3,
        // and creates any missing node. Example: two goods with the same level-3 ID end up in one
        // node, while a goods with a new level-2 ID under an existing level-1 adds a new level-2
        // and level-3 branch.
        GoodsCategory searchCategory = new GoodsCategory();
        for (Goods goods : goodsList) {
            searchCategory.setCategoryID(goods.getCategoryLevelOneID());

            if (!categories.contains(searchCategory)) { // 没有找到对应的一级分类
                firstLevelCategory = new GoodsCategory();
                firstLevelCategory.setCategoryLevel(1);
                firstLevelCategory.setCategoryID(goods.getCategoryLevelOneID());
                firstLevelCategory.setCategoryName(goods.getCategoryLevelOneName());
                categories.add(firstLevelCategory);
            }

            // After the add above, indexOf finds the node whether it already existed or was just
            // created.
            firstLevelCategory = categories.get(categories.indexOf(searchCategory));
            searchCategory = new GoodsCategory();
            List<GoodsCategory> childCategories = firstLevelCategory.getChilds();
            if (childCategories == null) {
                childCategories = new ArrayList<>();
                firstLevelCategory.setChilds(childCategories);
            }

            searchCategory.setCategoryID(goods.getCategoryLevelTwoID());
            if (!childCategories.contains(searchCategory)) { // 没有找到二级分类，创建新的
                secondLevelCategory = new GoodsCategory();
                secondLevelCategory.setCategoryLevel(2);
                secondLevelCategory.setCategoryID(goods.getCategoryLevelTwoID());
                secondLevelCategory.setCategoryName(goods.getCategoryLevelTwoName());
                childCategories.add(secondLevelCategory);
            }

            secondLevelCategory = childCategories.get(childCategories.indexOf(searchCategory));
            searchCategory = new GoodsCategory();
            childCategories = secondLevelCategory.getChilds();
            if (childCategories == null) { // 初次设置为空，初始化子分类数组
                childCategories = new ArrayList<>();
                secondLevelCategory.setChilds(childCategories);
            }

            searchCategory.setCategoryID(goods.getCategoryID());
            if (!childCategories.contains(searchCategory)) { // 没有找到三级分类，创建新的

                thirdLevelCategory = new GoodsCategory();
                thirdLevelCategory.setCategoryLevel(3);
                thirdLevelCategory.setCategoryID(goods.getCategoryID());
                thirdLevelCategory.setCategoryName(goods.getCategoryName());
                // A new level-3 node starts with the current goods, so its goodsList is never null
                // when the else branch later adds to it.
                List<Goods> goodsCategories = new ArrayList<>();
                goodsCategories.add(goods);
                thirdLevelCategory.setGoodsList(goodsCategories);
                childCategories.add(thirdLevelCategory);

            } else { // 三级分类已经存在 直接添加商品到对应的三级分类下
                thirdLevelCategory = childCategories.get(childCategories.indexOf(searchCategory));
                thirdLevelCategory.getGoodsList().add(goods);
            }

            searchCategory = new GoodsCategory();
        }

    }

    /**
     * 收集三级分类下的货品
     *
     * @param categories 分类树
     */
    private void collectGoods(List<GoodsCategory> categories, boolean hideNotOrdered) {
        if (CommonUitls.isCollectionEmpty(categories)) return;

        for (GoodsCategory category : categories) {
            // Only level-3 nodes that have goods are filtered; every other node, including an
            // empty level 3, recurses into its children.
            if (category.getCategoryLevel() == 3 && !CommonUitls.isCollectionEmpty(category.getGoodsList())) {

                Iterator<Goods> goodsIterator = category.getGoodsList().iterator();
                while (goodsIterator.hasNext()) {
                    Goods next = goodsIterator.next();
                    if (filterNoShelfLife) {
                        if (TextUtils.equals("0", next.getIsShelfLife()) // 效期属性
                                && TextUtils.equals("0", next.getIsBatch())) { // 批次属性
                            // Removal happens in the category's own list, so the tree shown later
                            // no longer holds the goods either.
                            goodsIterator.remove();
                            continue;
                        }
                    }
                    if (hideNotOrdered && (next.getIsOrdered() == 0)) {
                        goodsIterator.remove();
                        continue;
                    }
                    // Surviving goods take the category's ID, name and code, so search results and
                    // later selections carry the category they were found under.
                    next.setCategoryID(category.getCategoryID());
                    next.setCategoryName(category.getCategoryName());
                    next.setCategoryCode(category.getCategoryCode());
                    goodsList.add(next);
                }

            } else {
                collectGoods(category.getChilds(), hideNotOrdered);
            }
        }
    }

    /**
     * 构建分类映射表
     *
     * @param categories 商品分类
     * @return 分类Map
     */
    private Map<Long, GoodsCategory> buildCategoryMap(List<GoodsCategory> categories) {
        Map<Long, GoodsCategory> categoryMap = new HashMap<>();
        if (CommonUitls.isCollectionEmpty(categories)) return categoryMap;
        for (GoodsCategory category : categories) {
            if (category.getCategoryLevel() == 3) {
                // Only level-3 categories become keys; higher levels contribute through recursion,
                // and a later duplicate ID overwrites an earlier one in putAll.
                categoryMap.put(category.getCategoryID(), category);
            } else {
                categoryMap.putAll(buildCategoryMap(category.getChilds()));
            }
        }

        return categoryMap;
    }

    @Override
    public void setInventory(InventoryBean inventory) {
        // A non-null task changes which loader start picks and which query parameters go out, and
        // makes confirmSelection check its way.
        this.inventory = inventory;
    }

    @Override
    public void searchGoods(String keyword) {
        // A running search is cancelled so that only the latest keyword's results reach
        // showSearchResult.
        if (searchTask != null) {
            searchTask.cancel(true);
        }

        // Barcode matching is tried first only when isFreshAndCookedFood is on, while the general
        // keyword match is always enabled.
        boolean distribution = UserConfig.isFreshAndCookedFood();
        searchTask = new SearchTask<>(goodsList, view::showSearchResult, new SearchTask.OnCompareWrapper<Goods>() {
            @Override
            public boolean matchesFirst(Goods goods, String keyword) {
                return GoodsUtils.containsText(goods.getBarcode(), keyword);
            }

            @Override
            public boolean isFirstMatchEnabled() {
                return distribution;
            }

            @Override
            public boolean isSecondMatchEnabled() {
                return true;
            }

            @Override
            public boolean matchesSecond(Goods goods, String keyword) {
                return GoodsUtils.matchesGoodsKeyword(goods, keyword);
            }
        });
        searchTask.execute(keyword);

    }

    @Override
    public boolean isGoodsSelected(Goods goods) {
        // Membership uses Goods equality, so a different instance equal to a selected goods counts
        // as selected.
        return selectedGoods.contains(goods);
    }

    @Override
    public void unselectGoods(Goods goods) {
        selectedGoods.remove(goods);
    }

    @Override
    public void pushCategory(GoodsCategory category) {
        categoryPath.add(category); //放入分类路径
        view.showCategoryPath(categoryPath);
    }

    @Override
    public void setSupplierId(long supplierId) {
        // Zero means no supplier; a non-zero ID enables the supplier relation filtering outside
        // inventory tasks in the loaders other than loadUnitCategories.
        this.supplierId = supplierId;
    }

    @Override
    public void selectGoods(Goods goods) {
        // The check keeps selectedGoods free of duplicates, so the selected count equals the
        // number of distinct goods.
        if (!isGoodsSelected(goods)) {
            selectedGoods.add(goods);
        }
    }

    @Override
    public void popCategory(GoodsCategory category) {
        // The path is cut just after the given category. Example: with path [A, B, C],
        // popCategory(B) leaves [A, B] and shows B's contents; a category not on the path gives
        // index -1 and an empty path.
        int index = categoryPath.indexOf(category);
        // The new list takes the field before the old one is cleared, so the copy loop reads
        // intact entries.
        List<GoodsCategory> temp = categoryPath;
        categoryPath = new ArrayList<>();
        for (int i = 0; i < index + 1; i++) {
            categoryPath.add(temp.get(i));
        }
        temp.clear();
        view.showCategoryPath(categoryPath);
        selectCategory(category);
    }

    @Override
    public void resetCategoryPath() {
        categoryPath.clear();
        view.showCategoryPath(categoryPath);
        view.showCategories(categories);
    }

    @Override
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void refreshSelectedCount() {
        view.showSelectedCount(getSelectedGoods().size());
    }

    @Override
    public void setFilterNoTrace(boolean filterNoTrace) {
        // Read only by loadShopCategories, which sends it as filterNoTrace "1" or "0".
        this.filterNoTrace = filterNoTrace;
    }

    @Override
    public void start() {
        // Distribution accounts and distribution mode always load the full tree, even during an
        // inventory task. Otherwise a multi-unit inventory task takes precedence over the
        // account-specific loader.
        if (UserConfig.isDistribution() || distributionMode) { //全部商品分类列表
            loadAllGoods();
        } else if (UserConfig.isThirdGroup()) { //第三方
            if (inventory != null && inventory.isMoreUnit()) { // 多单位盘点
                loadUnitCategories();
            } else {
                loadDistributionCategories();
            }
        } else {  //门店
            if (inventory != null && inventory.isMoreUnit()) { // 多单位盘点
                loadUnitCategories();
            } else {
                loadShopCategories();
            }
        }

        // Runs right after the load subscribes, before it finishes, so the view shows the current
        // path straight away.
        view.showCategoryPath(categoryPath);
    }

    @Override
    public void confirmSelection() {
        // Only check way 4 asks the server for inventory details of the selection; all other cases
        // post the selection directly.
        if (inventory != null && inventory.getCheckedWay() == 4) {
            // Goods IDs are joined with the "," separator into the single goodsIDs parameter.
            StringJoiner goodsIds = new StringJoiner(",");
            for (Goods goods : getSelectedGoods()) {
                goodsIds.add(String.valueOf(goods.getGoodsID()));
            }
            // Units inventory forces unit type "5" in place of the task's own unit type.
            String unitType = UserConfig.isUnitsInventory() ? "5" : inventory.getUnitType();
            submitInventory(goodsIds.toString(), inventory.getCheckedWay(), unitType, inventory.getInventoryDate(), inventory.getHouseID());
        } else {
            AddGoodsEvent event = new AddGoodsEvent();
            event.setGoodsList(getSelectedGoods());
            // Posting sticky lets a subscriber that registers after this screen closes still
            // receive the selection.
            EventBus.getDefault().postSticky(event);
            view.close();
        }
    }

    private void submitInventory(String goodsIds, int checkedWay, String unitType, String inventoryDate, String houseId) {
        // A service is built on each call against HttpConfig's host. The view closes only in
        // onSuccess, so after a failure the dialog shows and the selection stays.
        RetrofitFactory.newInstance(HttpConfig.getHost())
                .create(NewAPIService.class)
                .queryDetailByGoodsIDs(BaseReq.newBuilder()
                        .put("goodsIDs", goodsIds)
                        .put("checkedWay", checkedWay)
                        .put("inventoryDate", inventoryDate)
                        .put("unitType", unitType)
                        .put("houseID", houseId)
                        .put("shopID", UserConfig.getOrgID())
                        .put("isExistStall", UserConfig.isExistStall() ? "1" : "0")
                        .create())
                .map(Precondition::checkSuccess)
                .map(Precondition::getRecords)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<BaseData<InventoryGoods>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseData<InventoryGoods> goods) {
                        // Posts the inventory goods returned by the server, not the selected Goods
                        // objects.
                        AddInventoryGoodsEvent event = new AddInventoryGoodsEvent();
                        event.setGoods(goods.getRecords());
                        EventBus.getDefault().postSticky(event);
                        view.close();
                    }
                });
    }

    @Override
    public void setFilterNoBatch(boolean filterNoBatch) {
        // Read only by loadShopCategories, which sends it as filterNoBatch "1" or "0".
        this.filterNoBatch = filterNoBatch;
    }
}
