/*
 * Loads the product rank list for the goods screen and keeps the filters that shape each request.
 * Every filter setter except setBillSource stores its value and then reloads, and start reloads
 * too, so the view must already be registered (create does this) because loadRank reads dates and
 * the lifecycle owner from it. loadRank builds one request from the stored filters and the view's
 * values, adjusts it for shop and brand accounts, and hands the unwrapped data to showRankData.
 * The loading indicator is hidden however the call ends.
 */
package com.pelvatix.supplychain.mendianbao.standardmain2.ris.fragment.goods;

import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.mendianbao.model.manager.RisBusinessDataApiFactory;
import com.pelvatix.supplychain.mendianbao.model.manager.RisProductResp;
import com.pelvatix.supplychain.mendianbao.model.manager.RisRankResp;
import com.pelvatix.supplychain.util.StringJoiner;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;

public class RisGoodsPresenter implements RisGoodsContract.IRisGoodsPresenter {
    /**
     * Set by register; loadRank dereferences it, so any load before register throws.
     */
    private RisGoodsContract.IRisGoodsView view;

    /**
     * Holds the caller's own list, not a copy, so later edits to that list show in getShopIdList
     * but reach shopIds only when setShopIdList runs again.
     */
    private List<String> shopIdList = new ArrayList<>();

    public static RisGoodsPresenter create(RisGoodsContract.IRisGoodsView view) {
        RisGoodsPresenter instance = new RisGoodsPresenter();
        instance.register(view);
        return instance;
    }

    public List<String> getShopIdList() {
        return shopIdList;
    }

    @Override
    public void register(RisGoodsContract.IRisGoodsView view) {
        this.view = view;
    }

    @Override
    public void start() {
        loadRank("");
    }

    /**
     * Comma-joined product ids from selectProducts; stays an empty string until products are
     * picked.
     */
    private String productIds = "";

    private int rankType = 0;

    private String subBillType = "";

    /**
     * Changing this does not reload, so the new value is sent with the next load that start or
     * another setter triggers.
     */
    private String billSource = "";

    /**
     * Null until setShopIdList runs, so requests made before that carry a null cShopIDs value.
     */
    private String shopIds;

    public void setShopIdList(List<String> shopIdList) {
        this.shopIdList = shopIdList;
        // For example, ["101", "205"] joins to "101,205", and an empty list gives "".
        StringJoiner joiner = new StringJoiner(",");
        for (String shopId : shopIdList) {
            joiner.add(shopId);
        }
        shopIds = joiner.toString();
        start();
    }

    public void setBillSource(String billSource) {
        this.billSource = billSource;
    }

    public void setRankType(int rankType) {
        this.rankType = rankType;
        loadRank("");
    }

    public void setSubBillType(String subBillType) {
        this.subBillType = subBillType;
        loadRank("");
    }


    /**
     * The product name is passed in and not stored, and every setter reloads with "", so a name
     * search is dropped on the next filter change.
     */
    public void loadRank(String productName){
        BaseReq.Builder request = BaseReq.newBuilder()
                .put("groupID", String.valueOf(UserConfig.getGroupID()))
                .put("searchType", view.getStartDate())
                .put("bdate", view.getShopId())
                .put("edate", view.getEndDate())
                .put("rankType", rankType)
                .put("subBillType", subBillType)
                .put("billSource", billSource)
                .put("cShopIDs", shopIds)
                .put("productIDs", productIds)
                .put("productName", productName);
        // a shop account only ranks its own shop
        if (UserConfig.isShopOrg()) {
            request.put("cShopIDs", String.valueOf(UserConfig.getShop().getOrgID()));
        }
        // Brand accounts also send their org id as brandID, on top of the shop filter above.
        if (UserConfig.isBrand()) {
            request.put("brandID", String.valueOf(UserConfig.getOrgID()));
        }

        // Precondition.checkSuccess runs before getData unwraps the body. doFinally hides loading
        // on success, error or dispose. AutoDispose ties the subscription to the view owner's
        // lifecycle, so no result is delivered after that owner is torn down.
        RisBusinessDataApiFactory.createRisBusinessDataApi()
                .productRank(request.create())
                .map(Precondition::checkSuccess)
                .map(Precondition::getData)
                .compose(ApiScheduler.getObservableScheduler())
                .doFinally(view::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new DefaultObserver<RisRankResp>() {
                    @Override
                    protected void onSuccess(RisRankResp resp) {
                        view.showRankData(resp);
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {

                    }
                });
    }

    /**
     * The joined ids replace any earlier selection. An empty list resets productIds to "", the
     * same as its starting value.
     */
    public void selectProducts(List<RisProductResp.RowsBean> rowsBeans) {
        StringJoiner joiner = new StringJoiner(",");
        for (RisProductResp.RowsBean bean:rowsBeans){
            joiner.add(bean.getProductID());
        }

        productIds = joiner.toString();
        loadRank("");
    }
}
