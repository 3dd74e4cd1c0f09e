/*
 * Runs a goods picker screen. It loads a category tree, lets the user drill into it with a
 * breadcrumb of parent categories, searches the flattened goods, and keeps a selection that
 * confirm posts as a sticky event. start picks one of three loaders from UserConfig and the
 * supplier IDs. Each loader stores the tree, flattens goods from level 3 categories into goodsList
 * through collectGoods, and shows the root categories. The supplier, shop, voucher type and return
 * type setters must run before start, because the loaders read those fields when they build the
 * request. register must come first, since view is used without any null check.
 */
package com.pelvatix.supplychain.mendianbao.app.warehouse.goods;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.base.model.goods.GoodsCategory;
import com.pelvatix.supplychain.base.model.user.UserInfo;
import com.pelvatix.supplychain.base.provider.IGoodsService;
import com.pelvatix.supplychain.mendianbao.bean.event.add.AddHouseGoods;
import com.pelvatix.supplychain.mendianbao.http.NewApiServiceProvider;
import com.pelvatix.supplychain.mendianbao.source.HomeRepository;
import com.pelvatix.supplychain.mendianbao.util.GoodsUtils;
import com.pelvatix.supplychain.mendianbao.util.SearchTask;
import com.pelvatix.supplychain.util.CommonUitls;

import io.reactivex.Observable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HouseGoodsPresenter implements HouseGoodsContract.IGoodsPresenter {

    /**
     * Filters a goods list off the main thread and passes the matches to the view. The view and
     * the list are held only weakly, so a running task does not keep them in memory.
     */
    static class SearchGoodsTask extends AsyncTask<String, Integer, List<Goods>> {

        private WeakReference<HouseGoodsContract.IGoodsView> viewRef;
        private WeakReference<List<Goods>> goodsRef;

        SearchGoodsTask(HouseGoodsContract.IGoodsView view, List<Goods> goods) {
            viewRef = new WeakReference<>(view);
            goodsRef = new WeakReference<>(goods);
        }

        @Override
        protected List<Goods> doInBackground(String... params) {
            List<Goods> foundGoods = new ArrayList<>();
            if (CommonUitls.isCollectionEmpty(goodsRef.get())) {
                return foundGoods;
            }

            // A non-empty keyword filters item by item and checks for cancellation on each pass,
            // so a superseded search stops early with its partial matches. An empty keyword
            // returns a copy of the whole list.
            if (!TextUtils.isEmpty(params[0])) {
                for (Goods goods : goodsRef.get()) {
                    if (isCancelled()) {
                        return foundGoods;
                    }
                    if (GoodsUtils.matchesGoodsKeyword(goods, params[0])) {
                        foundGoods.add(goods);
                    }
                }
                return foundGoods;
            } else {
                foundGoods.addAll(goodsRef.get());
                return foundGoods;
            }
        }

        @Override
        protected void onPostExecute(List<Goods> goods) {
            // Results are dropped if the task was cancelled, the view was released, or the screen
            // is no longer active.
            if (!isCancelled() && viewRef.get() != null && viewRef.get().isActive()) {
                viewRef.get().showSearchResults(goods);
            }
        }
    }

    @Autowired(name = "/basic/goods")
    IGoodsService mGoodsService;
    private HouseGoodsContract.IGoodsView view;

    private List<GoodsCategory> categories;
    /**
     * Holds every goods item found under level 3 categories. It is rebuilt on each load and stays
     * null until a load succeeds.
     */
    private List<Goods> goodsList;
    /**
     * Breadcrumb of the categories the user has entered, from the root down.
     */
    private List<GoodsCategory> selectedCategories = new ArrayList<>();

    private HomeRepository homeRepository;

    /**
     * These request fields start as empty strings and change only through the setters; the loaders
     * read them when they build a query.
     */
    private String freshFlag = "";
    private String cookedFlag = "";
    private String shopCustom = "";
    private String orderType = "";
    private String supplierIds = "";
    private SearchTask<Goods> searchTask;

    public static HouseGoodsPresenter newInstance() {
        return new HouseGoodsPresenter();
    }

    public HouseGoodsPresenter() {
        homeRepository = HomeRepository.getInstance();
        // Fills mGoodsService from the /basic/goods route; the loaders call that service.
        ARouter.getInstance().inject(this);
        selectedGoods = new ArrayList<>();
    }


    /**
     * getSelectedGoods returns this list itself, not a copy, so confirm posts the live list.
     */
    private List<Goods> selectedGoods;

    public List<Goods> getSelectedGoods() {
        return selectedGoods;
    }


    @Override
    public void setReturnType(Integer returnType) {
        // 1 marks fresh goods and 2 marks cooked goods; any other value changes nothing. The flags
        // are never cleared, so calling with 1 and then 2 leaves both set. A null argument throws
        // when it is unboxed.
        if (returnType == 1) {
            freshFlag = "1";
        } else if (returnType == 2) {
            cookedFlag = "1";
        }
    }


    @Override
    public void showTopCategories() {
        selectedCategories.clear();
        view.showParentCategories(selectedCategories);
        view.showCategories(categories);
    }

    @Override
    public void confirm() {
        AddHouseGoods addHouseGoods = new AddHouseGoods();
        addHouseGoods.setGoodsList(getSelectedGoods());
        // Posted sticky so a subscriber that registers after this screen closes still gets the
        // selection.
        EventBus.getDefault().postSticky(addHouseGoods);
        view.close();
    }

    @Override
    public void setSupplier(String supplierIds) {
        this.supplierIds = supplierIds;
    }

    @Override
    public void search(String s) {
        if (searchTask != null) {
            searchTask.cancel(true);
        }
        // Barcode matching is on only for fresh-and-cooked-food accounts and is read once per
        // search; keyword matching is always on. goodsList is passed as it stands, so it is null
        // if no load has succeeded yet.
        boolean isFreshAndCookedFood = UserConfig.isFreshAndCookedFood();
        searchTask = new SearchTask<>(goodsList, view::showSearchResults, new SearchTask.OnCompareWrapper<Goods>() {
            @Override
            public boolean isSecondMatchEnabled() {
                return true;
            }

            @Override
            public boolean isFirstMatchEnabled() {
                return isFreshAndCookedFood;
            }

            @Override
            public boolean matchesFirst(Goods goods, String key) {
                return GoodsUtils.containsText(goods.getBarcode(), key);
            }

            @Override
            public boolean matchesSecond(Goods goods, String key) {
                return GoodsUtils.matchesGoodsKeyword(goods, key);
            }
        });
        searchTask.execute(s);
    }

    @Override
    public boolean isGoodsSelected(Goods goods) {
        // Relies on Goods equality, so an equal copy of a selected item also counts as selected.
        return selectedGoods.contains(goods);
    }

    @Override
    public void register(HouseGoodsContract.IGoodsView view) {
        CommonUitls.checkNotNull(view);
        this.view = view;
    }

    @Override
    public void refreshSelection() {
        view.showGoodsCount(getSelectedGoods().size());
    }

    @Override
    public void unselectGoods(Goods goods) {
        selectedGoods.remove(goods);
    }

    @Override
    public void selectGoods(Goods goods, boolean isSingleSelection) {
        // Goods that are already selected are ignored, which keeps the list free of duplicates; in
        // single selection mode the other selections then stay as they are. Otherwise, single
        // selection empties the list before adding, so exactly one item remains.
        if (!isGoodsSelected(goods)) {
            if (isSingleSelection) {
                selectedGoods.removeAll(selectedGoods);
            }
            selectedGoods.add(goods);
        }
    }

    /**
     * Walks the tree depth first. Level 3 nodes with a non-null goods list are treated as leaves
     * and their goods are stamped with the category id, name and code so search results carry
     * them. Other nodes are recursed into.
     */
    private void collectGoods(List<GoodsCategory> categories) {
        if (categories == null) {
            return;
        }
        for (GoodsCategory category : categories) {
            // A level 3 node without a goods list takes the else branch, and its children are
            // searched instead. goodsList must be non-null here; each loader assigns a new list
            // just before the call.
            if (category.getCategoryLevel() == 3 && category.getGoodsList() != null) {
                for (Goods g : category.getGoodsList()) {
                    g.setCategoryID(category.getCategoryID());
                    g.setCategoryName(category.getCategoryName());
                    g.setCategoryCode(category.getCategoryCode());
                    goodsList.add(g);
                }
            } else {
                collectGoods(category.getChilds());
            }
        }
    }

    @Override
    public void openCategory(GoodsCategory category) {
        // Level 3 categories hold goods and higher levels hold subcategories. When the matching
        // list is null, a toast is shown instead.
        if (category.getCategoryLevel() == 3) {
            if (category.getGoodsList() != null) {
                view.showGoods(category.getGoodsList());
            } else {
                view.showToast("此分类下没有品项");
            }
        } else {
            if (category.getChilds() != null) {
                view.showCategories(category.getChilds());
            } else {
                view.showToast("此分类下没有子分类");
            }
        }
    }

    @Override
    public void addParentCategory(GoodsCategory category) {
        // The breadcrumb is not deduplicated, so adding the same category twice lists it twice.
        selectedCategories.add(category);
        view.showParentCategories(selectedCategories);
    }

    @Override
    public void backToCategory(GoodsCategory category) {
        // Keeps the breadcrumb up to and including the chosen category. With [A, B, C] and B, the
        // index is 1, the loop copies A and B, and C is dropped. A category that is not in the
        // path gives index -1, so nothing is copied and the breadcrumb becomes empty.
        int categoryIndex = selectedCategories.indexOf(category);
        List<GoodsCategory> temp = selectedCategories;
        selectedCategories = new ArrayList<>();
        for (int i = 0; i < categoryIndex + 1; i++) {
            GoodsCategory cat = temp.get(i);
            selectedCategories.add(cat);
        }
        // The copy is built before the old list is cleared, because temp is that same list and
        // clearing first would leave nothing to copy.
        temp.clear();
        view.showParentCategories(selectedCategories);
        openCategory(category);


    }

    @Override
    public void setShopCustom(String shopCustom) {
        this.shopCustom = shopCustom;
    }

    @Override
    public void setVoucherType(String orderType) {
        this.orderType = orderType;
    }

    private void loadDistributionGoods() {
        // Requests the tree of active items for the current group.
        UserInfo userInfo = new UserInfo();
        userInfo.setIsActive(1);
        userInfo.setGroupID(UserConfig.getGroupID());
        userInfo.setFlag("1");
        view.showLoading();
        homeRepository.queryGoodsCategoryTree(userInfo, new Callback<List<GoodsCategory>>() {
            @Override
            public void onLoaded(List<GoodsCategory> categoryList) {
                // Results that arrive after the screen is inactive are discarded, and in that case
                // hideLoading is skipped as well.
                if (!view.isActive()) return;
                view.hideLoading();
                categories = categoryList;
                goodsList = new ArrayList<>();
                collectGoods(categories);
                view.showCategories(categories);
                view.showGoodsCount(0);
            }

            @Override
            public void onError(UseCaseException e) {
                if (!view.isActive()) return;
                view.hideLoading();
                view.showToast(e.getMsg());
            }
        });
    }

    private void loadCategoriesAndGoods() {
        String search = "";
        String isWithTransAmount = "0";
        if (UserConfig.isNeedTrans()) {
            isWithTransAmount = "1";
        }
        // Sends an empty value when process nodes are hidden, otherwise 0. It is forced to empty
        // when process nodes are shown, semi-finished goods are used in transfers, and the voucher
        // type is 10.
        String isWithProcessNode1 = UserConfig.isProceseNodeHidden() ? "" : "0";
        String isWithProcessNode2 = (UserConfig.isShowProceseNode() && UserConfig.isOpenUseSemifinishedInTransfer() && TextUtils.equals(orderType, "10"))
                ? "" : isWithProcessNode1;
        // Voucher types 1 and 24 send an empty value and all others send 0; for example, orderType
        // 24 gives empty and 10 gives 0.
        String houseExpend = ("1".equals(orderType) || "24".equals(orderType)) ? "" : "0";
        // The loading indicator is shown on subscribe, and doFinally hides it after success,
        // failure or disposal.
        mGoodsService.queryCategoryAndGoods(UserConfig.getDemandOrgID(), UserConfig.getOrgID(), "1", shopCustom,
                "", isWithTransAmount, search, freshFlag, cookedFlag, houseExpend, isWithProcessNode2)
                .map(BaseData::getRecords)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(() -> view.hideLoading())
                .subscribe(new DefaultObserver<List<GoodsCategory>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(List<GoodsCategory> data) {
                        // Stores the tree, rebuilds the flat goods list from it, shows the root
                        // and resets the count to 0.
                        categories = data;
                        goodsList = new ArrayList<>();
                        collectGoods(categories);
                        view.showCategories(categories);
                        view.showGoodsCount(0);
                    }
                });
    }

    private void loadSupplierGoods() {
        String houseExpend = ("1".equals(orderType) || "24".equals(orderType)) ? "" : "0";
        // First fetches the goods related to the chosen suppliers, failing through Precondition if
        // the response is not successful. It then queries categories limited to those goods IDs,
        // always requesting transfer amounts.
        NewApiServiceProvider.getNewApiService()
                .queryRelationBySupplier(BaseReq.newBuilder().put("supplierIDs", supplierIds)
                        .create())
                .map(Precondition::checkSuccess)
                .map(Precondition::getData)
                .flatMap(data -> {
                    // "-1" means no goods are related to the suppliers
                    if (TextUtils.equals(data.getGoodsIDs(), "-1")) {
                        // The empty list still reaches onSuccess, so the screen shows no
                        // categories and a count of 0.
                        return Observable.just(new ArrayList<GoodsCategory>());
                    }
                    return mGoodsService.queryCategoryAndGoods(UserConfig.getDemandOrgID(), UserConfig.getOrgID(), "1", shopCustom,
                            data.getGoodsIDs(), "1", "", freshFlag, cookedFlag, houseExpend).map(BaseData::getRecords);
                })
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(() -> view.hideLoading())
                .subscribe(new DefaultObserver<List<GoodsCategory>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(List<GoodsCategory> data) {
                        categories = data;
                        goodsList = new ArrayList<>();
                        collectGoods(categories);
                        view.showCategories(categories);
                        view.showGoodsCount(0);
                    }
                });
    }

    @Override
    public void start() {
        // Distribution accounts always load the group tree. Otherwise, the supplier path runs only
        // when supplier relations are enabled and supplier IDs have been set.
        if (UserConfig.isDistribution()) {
            loadDistributionGoods();
        } else {

            if (UserConfig.isUseSupGoodsRelation() && !TextUtils.isEmpty(supplierIds)) {
                loadSupplierGoods();
            } else {
                loadCategoriesAndGoods();
            }
            // The breadcrumb is shown here only on the non-distribution paths.
            view.showParentCategories(selectedCategories);
        }
    }
}
