/*
 * Loads the store's recently ordered goods for the recent-goods view and turns them into bill
 * detail rows. start loads at most once until reload sets needLoad again. It loads only when
 * UserConfig.isRight() holds and the view reports it is editable. With delivery scheduling or a
 * controlled cart, no request is made; the view gets a null list and the text empty state.
 * Otherwise a network query runs, and toBillDetails converts its records. The callbacks touch the
 * view only while it is still active.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.detailflow.recent;

import android.text.TextUtils;

import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.http.RetrofitServiceFactory;
import com.pelvatix.supplychain.base.model.HttpResult;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.mendianbao.http.APIService;
import com.pelvatix.supplychain.mendianbao.http.ScmCallback;
import com.pelvatix.supplychain.mendianbao.model.BillDetail;
import com.pelvatix.supplychain.mendianbao.model.HttpRecords;
import com.pelvatix.supplychain.mendianbao.model.shopmall.QueryGoodsReq;
import com.pelvatix.supplychain.mendianbao.standardmain.order.cartmanager.BillCartManager;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;

public class DRecentPresenter implements DRecentContract.IRecentPresenter {

    private DRecentContract.IRecentView view;
    /**
     * Starts true so the first start loads. start clears it and reload sets it again.
     */
    private boolean needLoad = true;

    public static DRecentPresenter create() {

        return new DRecentPresenter();
    }

    /**
     * Each row is marked not editable. It gets the goods' arrival date when the cart is controlled
     * and delivery scheduling is on; otherwise it keeps whatever createBillDetail set.
     */
    private void toBillDetails(List<Goods> goods) {

        List<BillDetail> billDetails = new ArrayList<>();

        for (Goods item : goods) {

            BillDetail billDetail = BillDetail.createBillDetail(item);
            billDetail.setEdit(false);
            billDetail.setGoodsImgPath(item.getGoodsImgPath());

            boolean isMulti = BillCartManager.INSTANCE.isControlled();
            boolean hasScheduler = UserConfig.isDeliverySchedule();

            if(isMulti && hasScheduler) {
                billDetail.setBillExecuteDate(item.getArrivalDate());
            }

            // An empty or "0" date counts as unset and becomes tomorrow. For example, a call on
            // day D stores D+1, formatted by CalendarUtils.
            if (TextUtils.isEmpty(billDetail.getBillExecuteDate()) ||
                    "0".equals(billDetail.getBillExecuteDate())) {
                Date tomorrow = CalendarUtils.addDays(new Date(), 1);
                billDetail.setBillExecuteDate(CalendarUtils.formatDate(tomorrow));
            }

            billDetails.add(billDetail);
        }

        view.showList(billDetails);
    }

    @Override
    public void register(DRecentContract.IRecentView view) {

        CommonUitls.checkNotNull(view);
        this.view = view;
    }

    /**
     * 查询门店最近订货商品
     */
    public void loadRecentGoods() {

        // Either flag alone is enough to skip the network query.
        boolean isDS = UserConfig.isDeliverySchedule() ||
                       BillCartManager.INSTANCE.isControlled();

        if (isDS) {

            // The null list clears any earlier rows before the text empty state is set.
            view.showList(null);
            view.showEmpty(true);
        } else {

            view.showEmpty(false);

            QueryGoodsReq req = new QueryGoodsReq();

            req.setGroupID(String.valueOf(UserConfig.getGroupID()));
            req.setDemandID(UserConfig.getOrgID());
            // A shop-only user uses its own org ID as the distribution ID; otherwise the demand
            // org ID is sent.
            req.setDistributionID(UserConfig.isOnlyShop() ? UserConfig.getOrgID() : UserConfig.getDemandOrgID());

            Call<HttpResult<HttpRecords<Goods>>> call = RetrofitServiceFactory.create(APIService.class)
                    .queryLatelyStoreOrderGoods(req, UserConfig.accessToken());

            // Loading is shown only on the request path, and both callbacks hide it.
            view.showLoading();
            call.enqueue(new ScmCallback<HttpRecords<Goods>>() {
                @Override
                public void onError(UseCaseException e) {

                    // The view may have closed while the request was in flight, so every view call
                    // is guarded by isActive.
                    if (view.isActive()) {
                        view.hideLoading();
                        view.showDialog(e);
                    }
                }

                @Override
                public void onSuccess(HttpResult<HttpRecords<Goods>> result) {

                    if (view.isActive()) {
                        view.hideLoading();

                        // An empty record list still sends an empty list, so old rows are cleared
                        // and the empty view can show.
                        if (result == null ||
                                CommonUitls.isCollectionEmpty(result.getData().getRecords())) {
                            view.showList(new ArrayList<>());
                        } else {
                            toBillDetails(result.getData().getRecords());
                        }
                    }
                }
            });
        }
    }

    @Override
    public void reload() {

        needLoad = true;
        start();
    }

    @Override
    public void start() {

        // If UserConfig.isRight() is false, needLoad stays true, so a later start can still load.
        if (!needLoad || !UserConfig.isRight()) {
            return;
        }

        // needLoad is cleared before the editable check. A start while not editable therefore uses
        // up the load until reload is called.
        needLoad = false;

        if (view.isEditable()) {

            loadRecentGoods();
        }
    }
}
