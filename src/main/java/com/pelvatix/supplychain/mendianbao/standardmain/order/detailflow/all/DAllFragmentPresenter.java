/*
 * Loads the category tree and the goods for each category on the all-goods page and pushes them to
 * the registered view. loadCategories fetches the tree, keeps its second level as the group list
 * and clears the goods cache. loadGoodsByCategory answers from a cache keyed by category ID, or
 * fetches the whole category in one page and turns it into bill lines. register must be called
 * before either load, since every result and loading state goes to view, and setNeedRefresh(true)
 * makes the next loadCategories refetch even when categories are already held.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.detailflow.all;

import android.annotation.SuppressLint;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.HttpConfig;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.http.RetrofitFactory;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.base.model.goods.GoodsCategory;
import com.pelvatix.supplychain.base.provider.IGoodsService;
import com.pelvatix.supplychain.basic.http.GoodsAPIService;
import com.pelvatix.supplychain.mendianbao.model.BillDetail;
import com.pelvatix.supplychain.mendianbao.source.HomeRepository;
import com.pelvatix.supplychain.mendianbao.source.IHomeSource;
import com.pelvatix.supplychain.mendianbao.standardmain.order.cartmanager.BillCartManager;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DAllFragmentPresenter implements DAllFragmentContract.IAllPresenter {

    /**
     * Set by ARouter.inject in the constructor and used by loadCategories for the category tree.
     */
    @Autowired(name = "/basic/goods")
    IGoodsService mGoodsService;

    private DAllFragmentContract.IAllView view;
    private List<GoodsCategory> categories;
    /**
     * Keyed by category ID. Only successful, non-empty fetches are stored, so an empty category is
     * requested again on every tap. loadCategories empties it.
     */
    private Map<Long, List<BillDetail>> goodsCache;
    private IHomeSource homeSource;

    private boolean initialized = true;
    /**
     * Starts true so the first loadCategories always fetches.
     */
    private boolean needRefresh = true;

    @SuppressLint("UseSparseArrays")
    private DAllFragmentPresenter() {
        ARouter.getInstance().inject(this);
        goodsCache = new HashMap<>();
        homeSource = HomeRepository.getInstance();
    }

    /**
     * Each call builds a separate presenter with its own cache and injected service.
     */
    public static DAllFragmentPresenter newInstance() {
        return new DAllFragmentPresenter();
    }

    @Override
    public void loadGoodsByCategory(GoodsCategory category) {
        // Reached when the all header is tapped before any group is selected.
        if (category == null) {
            return;
        }
        // A cache hit shows the stored lines at once, with no request and no loading indicator.
        if (goodsCache.containsKey(category.getCategoryID())) {
            view.showList(goodsCache.get(category.getCategoryID()));
        } else {
            // pageNo 1 with pageSize 9999 asks for the whole category in one page. distributionID
            // is the demand org ID for a chain shop and the org ID otherwise.
            BaseReq<String, Object> body = BaseReq.newBuilder()
                    .put("categoryID", category.getCategoryID())
                    .put("categoryLevel", category.getCategoryLevel())
                    .put("categoryLevel", category.getCategoryLevel())
                    .put("searchKey", "")
                    .put("pageNo", "1")
                    .put("pageSize", "9999")
                    .put("groupID", UserConfig.getGroupID())
                    .put("demandID", UserConfig.getOrgID())
                    .put("distributionID", UserConfig.isChainShop() ? UserConfig.getDemandOrgID() : UserConfig.getOrgID())
                    .put("demandType", UserConfig.getOrgTypeID())
                    .put("isActive", "1")
                    .put("isNeedImage", "1")
                    .put("isOrdered", "1")
                    .create();
            // A response that fails checkSuccess ends in onFailure. Loading is shown on subscribe
            // and hidden in doFinally on both paths.
            RetrofitFactory.newInstance(HttpConfig.HOST)
                    .create(GoodsAPIService.class)
                    .queryDistributionShopGoodsAll(body)
                    .map(Precondition::checkSuccess)
                    .map(Precondition::getRecords)
                    .compose(ApiScheduler.getObservableScheduler())
                    .doOnSubscribe(disposable -> view.showLoading())
                    .doFinally(view::hideLoading)
                    .subscribe(new DefaultObserver<BaseData<Goods>>() {
                        @Override
                        protected void onFailure(UseCaseException e) {
                            view.showDialog(e);
                        }

                        @Override
                        protected void onSuccess(BaseData<Goods> data) {
                            // A null or empty result clears the list but is not cached.
                            if (data != null && !CommonUitls.isCollectionEmpty(data.getRecords())) {
                                cacheAndShowGoods(category.getCategoryID(), data.getRecords());
                            } else {
                                view.showList(new ArrayList<>());
                            }
                        }
                    });
        }


    }

    /**
     * Each Goods becomes a read-only BillDetail with its image path. When delivery scheduling is
     * off, the execute date is tomorrow: run on day D, cal.add gives D+1. The date is fixed at
     * conversion time and stays in the cache until loadCategories clears it.
     */
    private void cacheAndShowGoods(Long categoryID, List<Goods> records) {
        List<BillDetail> billDetail = new ArrayList<>();
        for (Goods goods : records) {
            BillDetail detail = BillDetail.createBillDetail(goods);
            detail.setEdit(false);
            detail.setGoodsImgPath(goods.getGoodsImgPath());
            if (!UserConfig.isDeliverySchedule()) {
                Calendar cal = Calendar.getInstance();
                cal.add(Calendar.DATE, 1);
                detail.setBillExecuteDate(CalendarUtils.formatDate(cal.getTime()));
            }
            billDetail.add(detail);
        }
        goodsCache.put(categoryID, billDetail);
        view.showList(billDetail);
    }

    @Override
    public void register(DAllFragmentContract.IAllView view) {
        CommonUitls.checkNotNull(view);
        this.view = view;
    }

    @Override
    public void start() {
        // initialized can only go from true to false, once UserConfig.isRight() holds.
        if (initialized && UserConfig.isRight()) {
            initialized = false;
        }
    }

    @Override
    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }

    @Override
    public void loadCategories() {
        // Held categories are reused unless a refresh was asked for. needRefresh is reset before
        // the request, so after a failed fetch the next call still refetches, because categories
        // stays empty.
        if (!CommonUitls.isCollectionEmpty(categories) && !needRefresh) {
            return;
        }
        needRefresh = false;
        // Cached goods are dropped whenever the tree is reloaded or the page is blocked, so they
        // never outlive the tree.
        goodsCache.clear();
        // Under delivery scheduling or a controlled cart, no request is made: the goods list is
        // cleared and the text empty view shown, and any held categories are kept.
        if (UserConfig.isDeliverySchedule() || BillCartManager.INSTANCE.isControlled()) {
            view.showList(null);
            view.showEmptyView(true);
            return;
        }
        view.showEmptyView(false);
        mGoodsService.queryCategoryAndGoods(UserConfig.getDemandOrgID(), UserConfig.getOrgID(), "0", "")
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
                        handleCategories(data.getRecords());
                    }
                });
    }

    private void handleCategories(List<GoodsCategory> records) {
        // Flattens one level: top-level nodes are dropped and their children become the groups.
        // Records [A{A1, A2}, B{no children}] give [A1, A2]. An empty result still reaches
        // showCategory, which shows its toast.
        categories = new ArrayList<>();
        if (!CommonUitls.isCollectionEmpty(records)) {
            for (GoodsCategory category : records) {
                if (category.getChilds() != null) {
                    categories.addAll(category.getChilds());
                }
            }
        }
        view.showCategory(categories);
    }
}
