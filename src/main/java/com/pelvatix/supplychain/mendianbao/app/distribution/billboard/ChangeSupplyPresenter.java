/*
 * Loads, filters and applies the supplier choices for a billboard detail line. loadSuppliers
 * fetches the group suppliers and tags them type 1 through SupplierTypeMarker. It then fetches
 * shops and houses, appends them as type 0 through SupplierRecordsMerger, and caches the merged
 * list in supplierList. filterSuppliers searches that cached list in a SearchTask, and
 * changeSupplier posts the chosen supplier, whose type decides the isHouse flag. register must run
 * first, since every other method calls the stored view.
 */
package com.pelvatix.supplychain.mendianbao.app.distribution.billboard;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.http.RetrofitServiceFactory;
import com.pelvatix.supplychain.base.model.HttpResult;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.base.model.org.ShopHouse;
import com.pelvatix.supplychain.base.model.org.ShopHouseRes;
import com.pelvatix.supplychain.base.model.supply.ShopSupply;
import com.pelvatix.supplychain.base.provider.IOrgService;
import com.pelvatix.supplychain.mendianbao.http.APIService;
import com.pelvatix.supplychain.mendianbao.http.ScmErrorCallback;
import com.pelvatix.supplychain.mendianbao.model.HttpRecords;
import com.pelvatix.supplychain.mendianbao.model.distribution.BillBoardDetail;
import com.pelvatix.supplychain.mendianbao.model.distribution.ChangeSupplierReq;
import com.pelvatix.supplychain.mendianbao.util.SearchTask;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.ArrayList;
import java.util.List;

public class ChangeSupplyPresenter implements ChangeSupplyContract.IChangeSupplyPresenter {

    private ChangeSupplyContract.IChangeSupplyView view;
    /**
     * Filled by ARouter.inject in the constructor, and used by loadSuppliers for both supplier
     * requests.
     */
    @Autowired
    IOrgService mOrgService;
    /**
     * Cache of the merged list: once it is non-empty, loadSuppliers reuses it with no network
     * call, and filterSuppliers searches it.
     */
    private List<ShopSupply> supplierList;
    /**
     * The running search, kept so that a newer filter can cancel it before it reports stale
     * results.
     */
    private SearchTask<ShopSupply> searchTask;

    private ChangeSupplyPresenter() {
        ARouter.getInstance().inject(this);
    }

    public static ChangeSupplyPresenter newInstance() {
        return new ChangeSupplyPresenter();
    }

    /**
     * 加载供应商
     */
    @Override
    public void loadSuppliers() {
        // A null or empty cache still triggers a fresh load.
        if (!CommonUitls.isCollectionEmpty(supplierList)) {
            view.showSuppliers(supplierList);
            return;
        }

        // The shop-and-house request starts only after the group suppliers arrive, and the merger
        // appends to that same result; loading shows on subscribe and hides on completion or
        // error.
        mOrgService.getGroupSupplier(null, null, null, "1")
                .map(SupplierTypeMarker.instance)
                .flatMap(data -> mOrgService.getShopAndHouse(UserConfig.getOrgID(), "0,9", "1", "")
                        .map(new SupplierRecordsMerger((BaseData) data)))
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<BaseData<ShopSupply>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseData<ShopSupply> data) {
                        supplierList = data.getRecords();
                        view.showSuppliers(supplierList);
                    }
                });
    }

    /**
     * Tags every group supplier with type 1 and replaces null records with an empty list, so
     * mergeShopHouses always has a list to add to.
     */
    static BaseData markSupplierType(BaseData data) throws Exception {
        if (data.getRecords() != null) {
            for (ShopSupply goods : (List<ShopSupply>) data.getRecords()) {
                goods.setSupplierType(1);
            }
        } else {
            data.setRecords(new ArrayList<>());
        }
        return data;
    }

    /**
     * Flattens each ShopHouseRes's inner list and appends one type 0 ShopSupply per entry, using
     * the demand ID and name, to supply's own records, which it changes in place and returns.
     * Example: two group suppliers plus one ShopHouseRes holding three entries give five records,
     * and the last three are typed 0.
     */
    static BaseData mergeShopHouses(BaseData supply, BaseData house) throws Exception {
        List<ShopHouse> list = new ArrayList<>();
        for (ShopHouseRes shopHouse : (List<ShopHouseRes>) house.getRecords()) {
            list.addAll(shopHouse.getList());
        }
        for (ShopHouse goods : list) {
            ShopSupply shopSupply = new ShopSupply();
            shopSupply.setSupplierID(goods.getDemandID());
            shopSupply.setSupplierName(goods.getDemandName());
            shopSupply.setSupplierType(0);
            supply.getRecords().add(shopSupply);
        }
        return supply;
    }

    @Override
    public void changeSupplier(ShopSupply supply, BillBoardDetail detail, int agentRules) {
        ChangeSupplierReq changeSupplierReq = new ChangeSupplierReq();
        // Only this one detail's ID is sent, as a string.
        changeSupplierReq.setBillDetailIDs(String.valueOf(detail.getBillDetailID()));
        changeSupplierReq.setGroupID(UserConfig.getGroupID());
        changeSupplierReq.setAgentRules(agentRules);
        // Group suppliers (type 1) are sent with isHouse "0", and the shop and house entries (type
        // 0) with "1".
        changeSupplierReq.setIsHouse(1 == supply.getSupplierType() ? "0" : "1");
        changeSupplierReq.setSupplierID(supply.getSupplierID());
        changeSupplierReq.setSupplierName(supply.getSupplierName());
        view.showLoading();
        RetrofitServiceFactory.create(APIService.class)
                .changeSupplier(changeSupplierReq, UserConfig.accessToken())
                .enqueue(new ScmErrorCallback<HttpRecords<Goods>>() {
                    @Override
                    public void onError(UseCaseException e) {
                        // The callback may arrive after the screen is gone, so the view is touched
                        // only while it is active.
                        if (view.isActive()) {
                            view.hideLoading();
                            showFailure(e);
                        }
                    }

                    @Override
                    public void onSuccess(HttpResult<HttpRecords<Goods>> data) {
                        if (view.isActive()) {
                            view.hideLoading();
                            view.showChangedSupplier(supply, agentRules);
                        }
                    }
                });
    }

    /**
     * A tagged error carries the HttpResult whose data lists the goods involved. Their names are
     * joined by commas into a new error that keeps the server message, so goods named A and B show
     * "A,B". An untagged error goes to the dialog unchanged.
     */
    private void showFailure(UseCaseException e) {
        if (e.getTag() != null) {
            HttpResult result = (HttpResult) e.getTag();
            List<String> goodsNames = new ArrayList<>();
            for (Goods goods : ((HttpRecords<Goods>) result.getData()).getRecords()) {
                goodsNames.add(goods.getGoodsName());
            }
            String names = CommonUitls.joinToString(goodsNames, ",");
            UseCaseException exception = new UseCaseException(result.getMsg(), names);
            view.showDialog(exception);
        } else {
            view.showDialog(e);
        }
    }

    @Override
    public void start() {

    }

    @Override
    public void register(ChangeSupplyContract.IChangeSupplyView view) {
        CommonUitls.checkNotNull(view);
        this.view = view;

    }

    @Override
    public void filterSuppliers(Long orgId, String ord, String distributionType) {
        // Cancelling first keeps a slower, older search from overwriting the newer result.
        if (searchTask != null) {
            searchTask.cancel(true);
        }
        // An empty query shows the whole cached list without searching.
        if (TextUtils.isEmpty(ord)) {
            view.showSuppliers(supplierList);
        } else {
            searchTask = new SearchTask<>(supplierList, view::showSuppliers,
                    new SearchTask.OnCompareWrapper() {
                        @Override
                        public boolean matchesFirst(Object o, String ord) {
                            return matchesSupplier((ShopSupply) o, ord);
                        }

                        @Override
                        public boolean isFirstMatchEnabled() {
                            return true;
                        }
                    });
            searchTask.execute(ord);
        }
    }

    /**
     * A case-sensitive substring test on the mnemonic code or the name. String.valueOf keeps a
     * null field from throwing. Example: the query "12" matches the code "A123".
     */
    private boolean matchesSupplier(ShopSupply sup, String ord) {
        return String.valueOf(sup.getSupplierMnemonicCode()).contains(ord)
                || String.valueOf(sup.getSupplierName()).contains(ord);
    }
}
