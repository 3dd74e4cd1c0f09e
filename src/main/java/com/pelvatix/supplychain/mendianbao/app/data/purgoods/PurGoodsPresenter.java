/*
 * Drives a goods-picking screen for purchases. On the first start it fetches the category tree and
 * the full goods list, attaches each goods item to its level-3 category, and hands the tree to the
 * view. The view then walks the tree through selectCategory, openCategory and showAllCategories,
 * while categoryPath holds the breadcrumb trail shown above the list. Picks are kept in
 * selectedGoods without duplicates, and search runs a SearchTask over goodsList. register must
 * come before start or any other call, because every path dereferences view.
 */
package com.pelvatix.supplychain.mendianbao.app.data.purgoods;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.base.model.goods.GoodsCategory;
import com.pelvatix.supplychain.base.provider.IGoodsService;
import com.pelvatix.supplychain.mendianbao.util.GoodsUtils;
import com.pelvatix.supplychain.mendianbao.util.SearchTask;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.ToastUtils;
import com.pelvatix.supplychain.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PurGoodsPresenter implements PurGoodsContract.IPurGoodsPresenter {

    private PurGoodsContract.IPurGoodsView view;
    /**
     * Assigned by the ARouter inject call in the constructor, so it is set before loadCategories
     * can use it.
     */
    @Autowired(name = "/basic/goods")
    IGoodsService mGoodsService;
    private List<GoodsCategory> categories;
    /**
     * Breadcrumb of categories the user has descended through; the view redraws it on every
     * change.
     */
    private List<GoodsCategory> categoryPath;
    private List<Goods> selectedGoods;
    /**
     * Stays null until the first load succeeds; after that it holds every goods item returned,
     * including ones that match no leaf category.
     */
    private List<Goods> goodsList;
    private SearchTask<Goods> searchTask;
    /**
     * Makes the network load run once per presenter; later start calls only redraw the breadcrumb.
     */
    private boolean needLoad = true;

    public PurGoodsPresenter() {
        ARouter.getInstance().inject(this);
        categoryPath = new ArrayList<>();
        selectedGoods = new ArrayList<>();
    }

    public static PurGoodsPresenter create(PurGoodsContract.IPurGoodsView view) {
        PurGoodsPresenter presenter = new PurGoodsPresenter();
        presenter.register(view);
        return presenter;
    }

    private void loadCategories() {
        // The goods request is chained inside flatMap so both responses meet in one map step. That
        // step attaches goods to categories as a side effect and passes the category data on
        // unchanged.
        mGoodsService.queryGoodsCategory(UserConfig.getOrgID(), null, "0")
                .flatMap(data -> {
                    return mGoodsService.queryGoodsList("").map(goods -> {
                        // Flattens the tree so each goods item finds its leaf in one lookup
                        // instead of a tree walk.
                        Map<Long, GoodsCategory> tmps = mapLeafCategories(data.getRecords());
                        goodsList = new ArrayList<>();
                        if (!CommonUitls.isCollectionEmpty(goods.getRecords())) {
                            goodsList.addAll(goods.getRecords());
                            for (Goods goods1 : goods.getRecords()) {
                                // Goods whose category ID is not a level-3 node in this tree stay
                                // searchable through goodsList but appear under no category.
                                if (tmps.containsKey(goods1.getCategoryID()))
                                    tmps.get(goods1.getCategoryID()).getGoodsList().add(goods1);
                            }
                        }
                        return data;
                    });
                })
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<BaseData<GoodsCategory>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseData<GoodsCategory> data) {
                        categories = data.getRecords();
                        view.showCategoryItems(categories);
                        // The selection count starts at 0 on screen after each load.
                        view.showGoodsNum(0);
                    }
                });
    }

    /**
     * Recursively collects level-3 categories keyed by ID, descending into the children of every
     * other level. Example: A (level 1) holds B (level 2), which holds C (level 3, ID 7); the
     * result is {7: C}. A later category with the same ID overwrites the earlier one.
     */
    private Map<Long, GoodsCategory> mapLeafCategories(List<GoodsCategory> list) {
        Map<Long, GoodsCategory> out = new HashMap<>();
        if (CommonUitls.isCollectionEmpty(list))
            return out;
        for (GoodsCategory c : list) {
            if (c.getCategoryLevel() == 3) {
                out.put(c.getCategoryID(), c);
            } else {
                out.putAll(mapLeafCategories(c.getChilds()));
            }
        }
        return out;
    }

    @Override
    public void selectCategory(GoodsCategory category) {
        // Level-3 categories show their goods, and any other level shows its child categories;
        // each case toasts when there is nothing to show.
        if (category.getCategoryLevel() == 3) {
            if (!CommonUitls.isCollectionEmpty(category.getGoodsList()))
                view.showGoods(category.getGoodsList());
            else
                ToastUtils.show(Utils.getApp(), "此分类下没有品项");
        } else {
            if (category.getChilds() != null)
                view.showCategoryItems(category.getChilds());
            else
                ToastUtils.show(Utils.getApp(), "此分类下没有子分类");
        }
    }

    @Override
    public void search(String key) {
        // Cancels the previous task so results for an older keyword cannot overwrite newer ones.
        if (this.searchTask != null) this.searchTask.cancel(true);
        this.searchTask = new SearchTask<Goods>(goodsList,
                view::showGoods, new SearchTask.OnCompareWrapper<Goods>() {
            @Override
            public boolean isFirstMatchEnabled() {
                return true;
            }

            @Override
            public boolean matchesFirst(Goods item, String key) {
                return GoodsUtils.matchesGoodsNameKeyword(item, key);
            }

            @Override
            public boolean isSecondMatchEnabled() {
                return true;
            }

            @Override
            public boolean matchesSecond(Goods item, String key) {
                return GoodsUtils.matchesGoodsKeyword(item, key);
            }
        });
        this.searchTask.execute(key);
    }

    @Override
    public boolean isGoodsChecked(Goods goods) {
        // Membership relies on Goods equality, which also decides what selectGoods treats as a
        // duplicate.
        return selectedGoods.contains(goods);
    }

    @Override
    public void unselectGoods(Goods goods) {
        selectedGoods.remove(goods);
    }

    @Override
    public void unselectCategory(GoodsCategory category) {
        categoryPath.add(category);
        view.showCategories(categoryPath);
    }

    @Override
    public void register(PurGoodsContract.IPurGoodsView view) {
        this.view = view;
    }

    @Override
    public void selectGoods(Goods goods) {
        // Prevents the same goods item from being added twice, so the count in refreshChecked
        // stays accurate.
        if (!isGoodsChecked(goods))
            selectedGoods.add(goods);
    }

    @Override
    public void openCategory(GoodsCategory category) {
        // Cuts the path back to the tapped category and keeps that category. Example: path [A, B,
        // C], open B, index 1, so the loop copies A and B. A category not in the path gives -1,
        // the loop runs zero times, and the path ends empty.
        int index = categoryPath.indexOf(category);
        List<GoodsCategory> temp = this.categoryPath;
        this.categoryPath = new ArrayList<>();
        for (int i = 0; i < index + 1; i++) {
            this.categoryPath.add(temp.get(i));
        }
        // The old list object is emptied after its entries are copied into the new list.
        temp.clear();
        view.showCategories(categoryPath);
        selectCategory(category);
    }

    @Override
    public void showAllCategories() {
        // Returns to the root: an empty breadcrumb and the top-level categories kept from the last
        // load.
        categoryPath.clear();
        view.showCategories(categoryPath);
        view.showCategoryItems(categories);
    }

    @Override
    public void refreshChecked() {
        // Pushes the current selection size to the view; callers invoke it after changing picks.
        view.showGoodsNum(getSelectedGoods().size());
    }

    @Override
    public List<Goods> getSelectedGoods() {
        // Returns the live list, so callers see, and can change, the presenter's own selection.
        return selectedGoods;
    }

    @Override
    public void start() {
        if (needLoad) {
            needLoad = false;
            loadCategories();
        }
        // Runs on every start, so the breadcrumb is redrawn even when no load happens.
        view.showCategories(categoryPath);
    }

}
