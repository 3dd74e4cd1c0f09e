/*
 * Presenter for the goods-picking screen. It fetches the distribution centre's goods through an
 * injected goods service, keeps the full list as the source for searches, and holds the selected
 * goods. register must come first and setDistributionId must come before start, because start
 * triggers the network load that uses both. Searches run in an AsyncTask over the loaded list and
 * report straight to the view. confirmSelection posts the selection as a sticky event and closes
 * the view.
 */
package com.pelvatix.supplychain.mendianbao.app.distribution;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.model.event.AddGoodsEvent;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.base.model.goods.GoodsCategory;
import com.pelvatix.supplychain.base.provider.IGoodsService;
import com.pelvatix.supplychain.mendianbao.util.GoodsUtils;
import com.pelvatix.supplychain.util.CommonUitls;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class InventoryGoodsPresenter implements InventoryGoodsContract.IGoodsPresenter {

    private InventoryGoodsContract.IGoodsView view;
    /**
     * Full list from the last successful load; every search filters this list, never the subset
     * currently shown.
     */
    private List<Goods> goods;
    private Long distributionId;

    private List<GoodsCategory> categories = new ArrayList<>();
    /**
     * Selection kept across searches; the view's checkboxes and count label are both read from it.
     */
    private List<Goods> selectedGoods = new ArrayList<>();

    @Autowired(name = "/basic/goods")
    IGoodsService mGoodsService;

    private InventoryGoodsPresenter() {
        // Fills mGoodsService from its @Autowired route, so the service is available only on
        // instances built through this constructor via newInstance.
        ARouter.getInstance().inject(this);
    }

    public static InventoryGoodsPresenter newInstance() {
        return new InventoryGoodsPresenter();
    }

    private void loadGoods() {
        BaseReq baseReq = BaseReq.newBuilder()
                .put("isCombination", "1")
                .put("isProcesed", "0")
                .put("removeNoInventoryGoods", "0")
                .create();
        // Loading is shown on subscribe and hidden in doFinally, so it is cleared after both
        // success and failure. A failure is shown as a dialog and leaves goods unchanged.
        mGoodsService
                .queryDistributionGoodsAndCategoryList(UserConfig.getOrgID(), distributionId, "", "", baseReq)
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
                        goods = data.getRecords();
                        InventoryGoodsPresenter.this.view.showGoods(goods);
                    }
                });
    }

    public List<Goods> getSelectedGoods() {
        return selectedGoods;
    }

    @Override
    public void register(InventoryGoodsContract.IGoodsView iGoodsView) {
        CommonUitls.checkNotNull(iGoodsView);
        this.view = iGoodsView;
    }

    private SearchGoodsTask searchTask;

    @Override
    public void search(String searchKey) {
        // Cancels any search still running, so an older, slower result cannot replace a newer one.
        if (searchTask != null) {
            searchTask.cancel(true);
        }
        // The task takes the current goods reference. If the load has not finished yet, that
        // reference is null and the search yields an empty list.
        searchTask = new SearchGoodsTask(view, goods);
        searchTask.execute(searchKey);
    }

    @Override
    public boolean isSelected(Goods goods) {
        // Membership relies on Goods.equals, so an equal object taken from another list also
        // counts as selected.
        return selectedGoods.contains(goods);
    }

    @Override
    public void removeGoods(Goods goods) {
        selectedGoods.remove(goods);
    }

    @Override
    public void addGoods(Goods goods) {
        // The check keeps the list free of duplicates, so the count shown equals the number of
        // distinct selected goods.
        if (!isSelected(goods)) {
            selectedGoods.add(goods);
        }
    }

    @Override
    public void setDistributionId(Long distributionId) {
        this.distributionId = distributionId;
    }

    @Override
    public void updateCount() {
        view.showGoodsCount(getSelectedGoods().size());
    }

    @Override
    public void start() {
        // Loads only when nothing has been loaded yet, so repeated resumes do not re-fetch. A load
        // that returned zero records is tried again on the next start.
        if (CommonUitls.isCollectionEmpty(goods)) {
            loadGoods();
        }
    }

    @Override
    public void confirmSelection() {
        // The event carries the live selection list. Posting it sticky lets a subscriber that
        // registers after this screen closes still receive it.
        AddGoodsEvent event = new AddGoodsEvent();
        event.setGoodsList(getSelectedGoods());
        EventBus.getDefault().postSticky(event);
        view.close();
    }

    /**
     * Static and holding only weak references, so a pending search does not keep the view alive.
     */
    static class SearchGoodsTask extends AsyncTask<String, Integer, List<Goods>> {
        private WeakReference<InventoryGoodsContract.IGoodsView> viewRef;
        private WeakReference<List<Goods>> goodsRef;

        @SuppressWarnings("unchecked")
        SearchGoodsTask(InventoryGoodsContract.IGoodsView view, List<Goods> goods) {
            this.viewRef = new WeakReference(view);
            this.goodsRef = new WeakReference(goods);
        }

        @Override
        protected List<Goods> doInBackground(String... strings) {
            List<Goods> filterGoods = new ArrayList<>();
            if (CommonUitls.isCollectionEmpty(goodsRef.get())) {
                return filterGoods;
            }
            // Example: key "" copies every loaded goods, while key "x" keeps only the goods
            // GoodsUtils matches. A cancel during the loop returns the goods matched so far.
            if (!TextUtils.isEmpty(strings[0])) {
                for (Goods goods : goodsRef.get()) {
                    if (isCancelled()) {
                        break;
                    }
                    if (GoodsUtils.matchesGoodsKeyword(goods, strings[0])) {
                        filterGoods.add(goods);
                    }
                }
            } else {
                filterGoods.addAll(goodsRef.get());
            }
            return filterGoods;
        }

        @Override
        protected void onPostExecute(List<Goods> goods) {
            // Drops the result of a cancelled task, and also drops it when the view is gone or no
            // longer active.
            if (isCancelled()) {
                return;
            }
            InventoryGoodsContract.IGoodsView view = viewRef.get();
            if (view != null && view.isActive()) {
                view.showGoods(goods);
            }
        }
    }
}
