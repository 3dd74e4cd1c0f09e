/*
 * Holds the state of one stock-count bill being created or edited, as the bill header and a map of
 * detail lines keyed by goods ID, and pushes changes to the view. start builds a new bill once, or
 * setBillAndDetails loads an existing one. addGoods, removeDetail, setHouse and setBillDate then
 * edit that state. submit validates the lines and sends either a create or an update request,
 * depending on whether the bill already has an id. Stall lists for the house picker are fetched
 * once through the injected org service and then cached.
 */
package com.pelvatix.supplychain.mendianbao.app.separateinventory.add;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.base.model.user.UserOrg;
import com.pelvatix.supplychain.base.provider.IOrgService;
import com.pelvatix.supplychain.mendianbao.http.NewApiServiceProvider;
import com.pelvatix.supplychain.mendianbao.model.InventoryDetail;
import com.pelvatix.supplychain.mendianbao.model.inv.InvBill;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SeparateAddPresenter implements SeparateAddContract.ISeparateAddPresenter {
    private SeparateAddContract.ISeparateAddView view;
    /**
     * Filled by ARouter injection in register; it is null until register has run.
     */
    @Autowired(name = "/basic/org")
    IOrgService mOrgService;

    /**
     * Null until the first successful load, then reused by later loadStalls calls.
     */
    private List<UserOrg> stalls;

    /**
     * Keyed by goods ID, so each goods item has at most one line; LinkedHashMap keeps lines in the
     * order they were added, which is the order getDetails returns.
     */
    private Map<Long, InventoryDetail> detailMap;
    private InvBill bill;
    /**
     * Lets start build a new bill only on its first call, so a later start does not discard the
     * lines entered so far.
     */
    private boolean started = true;

    /**
     * register runs before the presenter is returned, so the view and mOrgService are both set
     * when the caller gets it.
     */
    public static SeparateAddPresenter newInstance(SeparateAddContract.ISeparateAddView view) {
        SeparateAddPresenter presenter = new SeparateAddPresenter();
        presenter.register(view);
        return presenter;
    }

    /**
     * Checks every line rather than stopping at the first failure, so all offending lines get
     * disabled and highlighted at once. For example, inventoryNum 5 with assist unit set and
     * assistNum 0 is disabled and makes the result false. A line with inventoryNum 0 passes
     * whatever its assist quantity.
     */
    private boolean checkDetails() {
        boolean flag = true;
        for (InventoryDetail detail : detailMap.values()) {
            if (detail.getInventoryNum() != 0 &&
                    !TextUtils.isEmpty(detail.getAssistUnit()) && detail.getAssistNum() == 0) {
                detail.setEnable(false);
                flag = false;
            }
        }
        return flag;
    }

    /**
     * Replaces both the map and the bill. If setBillAndDetails has already loaded a bill, a first
     * start call still overwrites it, so that call must come after start.
     */
    private void initBill() {
        detailMap = new LinkedHashMap<>();
        bill = new InvBill();

        // Dates on the bill are stored as yyyyMMdd strings; today gives, for example, 20240105.
        bill.setBillDate(CalendarUtils.format(Calendar.getInstance().getTime(), "yyyyMMdd"));
        bill.setDemandID(UserConfig.getOrgID());
        bill.setDemandName(UserConfig.getOrgName());
        bill.setDemandType("0");
        bill.setUnitType(UserConfig.isUnitsInventory() ? "5" : "1");
        bill.setHouseID(UserConfig.getOrgID());
        bill.setHouseName(UserConfig.getOrgName());

        view.showBill(bill);
    }

    @Override
    public void loadStalls() {
        // Accounts without stalls get no request and no showStalls call.
        if(!UserConfig.isExistStall()){
            return;
        }
        // Serves the cached list without a request once a load has succeeded.
        if (!CommonUitls.isCollectionEmpty(stalls)) {
            view.showStalls(stalls);
            return;
        }

        // Loading is shown on subscribe, and doFinally hides it after either success or failure.
        mOrgService.getShopStalls("2,3,7,8,9,10,11,12", UserConfig.getOrgID(), null)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<BaseData<UserOrg>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseData<UserOrg> data) {
                        // The shop itself is always placed first, ahead of the returned stall
                        // records.
                        stalls = new ArrayList<>();
                        stalls.add(UserOrg.createByShop(UserConfig.getShop()));
                        stalls.addAll(data.getRecords());
                        view.showStalls(stalls);
                    }
                });
    }

    @Override
    public void setBillAndDetails(InvBill bill, List<InventoryDetail> details) {
        this.bill = bill;
        detailMap = new LinkedHashMap<>();
        for (InventoryDetail detail : details) {
            detailMap.put(detail.getGoodsID(), detail);
        }

        view.showBill(this.bill);
        view.showDetails(details);
    }

    @Override
    public void addGoods(Collection<Goods> goods) {
        for (Goods good : goods) {
            if (!detailMap.containsKey(good.getGoodsID())) {
                detailMap.put(good.getGoodsID(), InventoryDetail.createSepDetail(good));
            }
        }
        view.showDetails(getDetails());
    }

    /**
     * Sends the bill and a snapshot of its lines. ResponseCheckFunction runs before the observer,
     * so a response that fails its check reaches onFailure instead of onSuccess.
     */
    public void createBill() {
        NewApiServiceProvider.getNewApiService()
                .addNewInvertoryBill(BaseReq.newBuilder().put("bill", bill).put("billDetail", getDetails()).create())
                .compose(ApiScheduler.getObservableScheduler())
                .map(ResponseCheckFunction.INSTANCE)
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<Object>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(Object o) {
                        view.onSubmitSuccess();
                    }
                });
    }

    @Override
    public void register(SeparateAddContract.ISeparateAddView view) {
        this.view = view;
        // Fills mOrgService, which loadStalls needs.
        ARouter.getInstance().inject(this);
    }

    /**
     * Same flow as createBill, but against the update endpoint; used once the bill has an id.
     */
    public void updateBill() {
        NewApiServiceProvider.getNewApiService()
                .updateInvertoryBill(BaseReq.newBuilder().put("bill", bill).put("billDetail", getDetails()).create())
                .compose(ApiScheduler.getObservableScheduler())
                .map(ResponseCheckFunction.INSTANCE)
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<Object>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(Object o) {
                        view.onSubmitSuccess();
                    }
                });
    }

    @Override
    public void setHouse(UserOrg org) {
        bill.setHouseID(org.getOrgID());
        bill.setHouseName(org.getOrgName());
    }

    @Override
    public void removeDetail(InventoryDetail detail) {
        // Removes by goods ID, so any detail with the same goods ID removes that line.
        detailMap.remove(detail.getGoodsID());

        view.showBill(bill);
        view.showDetails(getDetails());
    }

    @Override
    public InvBill getBill() {
        return bill;
    }

    @Override
    public void setBillDate(Date date) {
        bill.setBillDate(CalendarUtils.format(date, "yyyyMMdd"));
    }

    @Override
    public List<InventoryDetail> getDetails() {
        return new ArrayList<>(detailMap.values());
    }

    @Override
    public boolean isEmpty() {
        return detailMap.isEmpty();
    }

    @Override
    public void submit(String deskRemark) {
        // Nothing is sent while any line fails checkDetails; the disabled lines show the user
        // which ones to fix.
        if (!checkDetails()) {
            view.showMessage("盘点数量不为零时，则辅助数量不能为零，请检查");
            return;
        }

        bill.setBillRemark(deskRemark);
        // A bill without an id has not been saved yet, so it is created; otherwise it is updated.
        if (TextUtils.isEmpty(bill.getId())) {
            createBill();
        } else {
            updateBill();
        }
    }

    @Override
    public void start() {
        if (started) {
            started = false;
            initBill();
        }
    }
}
