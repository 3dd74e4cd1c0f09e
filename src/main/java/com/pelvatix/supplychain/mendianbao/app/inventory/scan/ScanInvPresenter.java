/*
 * Drives the scan-inventory screen: it picks a warehouse or stall, loads the goods to count for
 * the chosen date and check type, adds scanned barcodes to per-goods counts, and submits the bill
 * as a draft or for processing, then polls for the result. Every network call runs on the API
 * scheduler, shows loading on subscribe, hides it when finished and reports failures through
 * view.showDialog. The calls share state: the lazily built Inventory, the detail list, the cached
 * org list and the chosen house. register must run before anything touches view, and no goods load
 * until a house is set.
 */
package com.pelvatix.supplychain.mendianbao.app.inventory.scan;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.RetryObservable;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.bean.inventory.Inventory;
import com.pelvatix.supplychain.base.bean.inventory.InventoryGoods;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.http.BaseResp;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.base.model.supply.DeliverBean;
import com.pelvatix.supplychain.base.model.user.UserOrg;
import com.pelvatix.supplychain.base.provider.IGoodsService;
import com.pelvatix.supplychain.base.provider.IOrgService;
import com.pelvatix.supplychain.mendianbao.http.NewApiServiceProvider;
import com.pelvatix.supplychain.mendianbao.model.InventoryBill;
import com.pelvatix.supplychain.mendianbao.model.InventoryDetail;
import com.pelvatix.supplychain.mendianbao.model.InventoryResp;
import com.pelvatix.supplychain.mendianbao.model.InventoryResult;
import com.pelvatix.supplychain.mendianbao.source.HomeRepository;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.ToastUtils;
import com.pelvatix.supplychain.util.Utils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ScanInvPresenter implements ScanInvContract.IScanInventoryPresenter {
    /**
     * Both services are set by ARouter injection in the constructor and stay null until then.
     */
    @Autowired(name = "/basic/goods")
    IGoodsService mGoodsService;
    @Autowired(name = "/basic/org")
    IOrgService mOrgService;

    private ScanInvContract.IScanInventoryView view;
    /**
     * Counted lines for the current house and date. Each successful goods load replaces the list
     * and resetInventory empties it; it stays null until one of them runs.
     */
    private List<InventoryDetail> inventoryDetails;
    /**
     * Cache of selectable houses; once it is filled, selectStall shows it without another request.
     */
    private List<UserOrg> orgs;
    private Inventory inventory;
    private HomeRepository repository;
    private boolean started = true;
    /**
     * The chosen warehouse or stall; loadInventoryGoods does nothing while it is null.
     */
    private UserOrg houseOrg;
    /**
     * Check type from setCheckType; 4 suppresses the empty-list toast and sets useWinlostAmount to
     * "1" on submit.
     */
    private int checkedWay;

    private ScanInvPresenter() {
        repository = HomeRepository.getInstance();
        ARouter.getInstance().inject(this);
    }

    /**
     * Builds one InventoryDetail per record, skipping records whose isCombination is "0"; empty
     * input gives an empty list.
     */
    private ArrayList<InventoryDetail> convertToDetails(List<InventoryGoods> records) {
        ArrayList<InventoryDetail> details = new ArrayList<>();
        for (InventoryGoods goods : records) {
            if ("0".equals(goods.getIsCombination())) {
                continue;
            }
            details.add(InventoryDetail.createDetail(goods));
        }
        return details;
    }

    /**
     * Adds one scanned unit to the counts. toBaseUnit converts the barcode's unit into base units,
     * and toUserUnitPre then converts base units into the shop's inventory unit for display.
     * Example: a purchase barcode (type 3) with purchaseUnitper 12, in a shop whose inventory unit
     * is "1", adds 12 to both inventoryNum and showInventoryNum.
     */
    private void addScannedGoods(Goods goods) {
        double toBaseUnit = 1.0d;
        // barcode type: 1 base, 2 order, 3 purchase, 4 assist, 5 cost unit
        if (goods.getBarcodeType() == 1) {
            // base unit barcode needs no conversion
        } else if (goods.getBarcodeType() == 2) {
            toBaseUnit *= goods.getOrderUnitper();
        } else if (goods.getBarcodeType() == 3) {
            toBaseUnit *= goods.getPurchaseUnitper();
        } else if (goods.getBarcodeType() == 4) {
            toBaseUnit *= goods.getAssistUnitper();
        } else if (goods.getBarcodeType() == 5) {
            // A cost-unit barcode divides by its rate instead of multiplying; an unknown type
            // leaves the factor at 1.
            toBaseUnit *= 1.0 / goods.getCostUnitper();
        }

        // inventory unit: 1 base, 2 order, 3 purchase, 4 cost unit
        double toUserUnitPre = toBaseUnit;
        String inventoryUnit = UserConfig.getShop().getInventoryUnit();
        if ("2".equals(inventoryUnit)) {
            toUserUnitPre *= goods.getOrderUnitper();
        } else if ("3".equals(inventoryUnit)) {
            toUserUnitPre *= goods.getPurchaseUnitper();
        } else if ("4".equals(inventoryUnit)) {
            // With a zero rate the display factor stays equal to toBaseUnit and a toast names the
            // goods. With costUnitper 0.5, a base barcode shows as 2.
            if (goods.getCostUnitper() != 0) {
                toUserUnitPre /= goods.getCostUnitper();
            } else {
                ToastUtils.showToast(Utils.getContext(), goods.getGoodsName() + " 成本单位转换率为0");
            }
        }
        boolean isNewDetail;

        // The fresh detail serves as a lookup key: contains and indexOf match it by
        // InventoryDetail's equality, and an existing entry is reused so the counts add up on it.
        InventoryDetail detail = InventoryDetail.createDetail(goods);
        if (inventoryDetails.contains(detail)) {
            int i = inventoryDetails.indexOf(detail);
            detail = inventoryDetails.get(i);
            isNewDetail = false;
        } else {
            isNewDetail = true;
        }
        detail.setShowInventoryNum(detail.getShowInventoryNum() + toUserUnitPre);
        detail.setInventoryNum(detail.getInventoryNum() + toBaseUnit);

        // A new detail is not put into inventoryDetails here; addGoods appends it. An existing
        // line goes straight to the detail view.
        if (isNewDetail) {
            view.showAddGoodsDialog(detail);
        } else {
            view.showGoodsDetail(detail);
        }
    }

    /**
     * Polls the processing result of a submitted bill by its uuid. SuccessCheck turns a failed
     * response into an error, InventoryStatusCheck throws while status is 2, and retryWhen with
     * RetryObservable decides whether to resubscribe.
     */
    private void loadInventory(String voucher) {
        NewApiServiceProvider.getNewApiService().queryStoreInventoryResult(BaseReq.newBuilder()
                .put("groupID", UserConfig.getGroupID())
                .put("inventoryUuid", voucher)
                .put("houseID", houseOrg.getOrgID())
                .create())
                .map(SuccessCheck.INSTANCE)
                .map(InventoryStatusCheck.INSTANCE)
                .retryWhen(new RetryObservable())
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<BaseResp<InventoryResult>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseResp<InventoryResult> result) {
                        // Passes the result together with the bill's id and the number of counted
                        // lines, which is 0 when the list is null or empty.
                        view.showVoucherResult(result.getData(),
                                String.valueOf(getInventory().getInventoryID()),
                                CommonUitls.isEmpty(inventoryDetails) ? 0 : inventoryDetails.size());
                    }
                });
    }

    public static ScanInvPresenter createPresenter() {
        return new ScanInvPresenter();
    }

    /**
     * Clears the counts, redraws the header, then reloads goods; the reload is skipped if no house
     * has been chosen.
     */
    @Override
    public void resetInventory() {
        inventoryDetails = new ArrayList<>();
        view.showInventory(getInventory());
        loadInventoryGoods();
    }

    @Override
    public List<InventoryDetail> getInventoryDetails() {
        return inventoryDetails == null ? new ArrayList<>() : inventoryDetails;
    }

    @Override
    public void selectStall() {
        // Only the first successful call requests the org list; later calls reuse orgs.
        if (!CommonUitls.isEmpty(orgs)) {
            view.showStallList(orgs);
        } else {
            // The last argument is "1" for users with house authority and empty otherwise.
            mOrgService.getShopStalls("2,3,7,8,9,10,11,12", UserConfig.getOrgID(),
                    UserConfig.isHouseAuthority() ? "1" : "")
                    .flatMap(data -> UserConfig.isHouseAuthority()
                            ? mOrgService.getGroupOrg(Long.valueOf(UserConfig.getOrgID()), null,
                            null, null, UserConfig.isHouseAuthority() ? "1" : "")
                            .map(deliverBeanRspBaseData -> {
                                List<UserOrg> orgs = new ArrayList<>();
                                if (!CommonUitls.isEmpty(deliverBeanRspBaseData.getRecords())) {
                                    for (DeliverBean deliverBean : deliverBeanRspBaseData.getRecords()) {
                                        orgs.add(UserOrg.createByDeliver(deliverBean));
                                    }
                                }
                                if (!CommonUitls.isEmpty(data.getRecords())) {
                                    orgs.addAll(data.getRecords());
                                }
                                return orgs;
                            })
                            : Observable.create(emitter -> {
                        List<UserOrg> orgs = new ArrayList<>();
                        orgs.add(UserOrg.createByShop(UserConfig.getShop()));
                        if (!CommonUitls.isEmpty(data.getRecords())) {
                            orgs.addAll(data.getRecords());
                        }
                        emitter.onNext(orgs);
                        emitter.onComplete();
                    }))
                    .compose(ApiScheduler.getObservableScheduler())
                    .doOnSubscribe(disposable -> view.showLoading())
                    .doFinally(view::hideLoading)
                    .subscribe(new DefaultObserver<List<UserOrg>>() {
                        @Override
                        protected void onFailure(UseCaseException e) {
                            view.showDialog(e);
                        }

                        @Override
                        protected void onSuccess(List<UserOrg> orgList) {
                            // Caches the merged list for the next selectStall call.
                            orgs = orgList;
                            view.showStallList(orgs);
                        }
                    });
        }
    }

    @Override
    public void setStall(UserOrg stall) {
        // Records the house and copies its id and name onto the inventory before redrawing and
        // reloading goods for it.
        houseOrg = stall;
        getInventory().setHouseID(stall.getOrgID());
        getInventory().setHouseName(stall.getOrgName());
        view.showInventory(inventory);
        loadInventoryGoods();
    }

    @Override
    public void register(ScanInvContract.IScanInventoryView view) {
        CommonUitls.checkNotNull(view);
        // Must run before start and every loading call, since all of them use view.
        this.view = (ScanInvContract.IScanInventoryView) view;
    }

    @Override
    public void loadDraft(Long invId) {
        // Only sets the id and reloads nothing. After a draft save it receives the returned id, so
        // the next submit carries that id.
        inventory.setInventoryID(invId);
    }

    @Override
    public void setVoucherDate(Date date, boolean last) {
        // Stores the date as yyyyMMdd text; goods reload only when a house is set and last is
        // true.
        getInventory().setInventoryDate(CalendarUtils.format(date, "yyyyMMdd"));
        view.showInventory(inventory);
        if (getInventory().getHouseID() != null && last) loadInventoryGoods();
    }

    public void loadInventoryGoods() {
        // Nothing can be queried until a house is chosen through setStall or start.
        if (houseOrg == null) return;
        // The date comes from getVoucherDate, so it falls back to today. isExistStall is sent as 1
        // or null, and unitType follows the shop's inventory unit.
        NewApiServiceProvider.getNewApiService().queryInvetoryGoods(BaseReq.newBuilder()
                .put("inventoryDate", CalendarUtils.format(getVoucherDate(), "yyyyMMdd"))
                .put("isExistStall", UserConfig.isExistStall() ? 1 : null)
                .put("checkedWay", checkedWay)
                .put("shopID", UserConfig.getOrgID())
                .put("houseID", houseOrg.getOrgID())
                .put("unitType", UserConfig.getShop().getInventoryUnit())
                .create())
                .map(InventoryRespCheck.INSTANCE)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<InventoryResp<BaseData<InventoryGoods>>>() {
                    @Override
                    protected void onSuccess(InventoryResp<BaseData<InventoryGoods>> data) {
                        // Replaces any counts already scanned with the freshly loaded list.
                        inventoryDetails = convertToDetails(data.getData().getRecords());
                        if (CommonUitls.isEmpty(inventoryDetails)) {
                            if (checkedWay != 4) view.showToast("没有需要盘点的品项");
                        } else {
                            // A null or 0 inventoryID means there is no draft for this date.
                            // Otherwise the view is asked whether to open that draft, and it
                            // receives the draft's id and date.
                            if (data.getInventoryID() == null || data.getInventoryID() == 0) view.showInventory(inventory);
                            else view.showDraftDialog(data.getInventoryID(), getInventory().getInventoryDate());
                        }
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }
                });
    }

    @Override
    public void addGoods(InventoryDetail detail) {
        // Appends a line that addScannedGoods left out of the list; the list must already exist
        // from a goods load or resetInventory.
        inventoryDetails.add(detail);
        view.showGoodsDetail(detail);
    }

    @Override
    public void deleteDraft(Long invId) {
        NewApiServiceProvider.getNewApiService().deleteInventory(BaseReq.newBuilder()
                .put("inventoryID", invId)
                .create())
                .map(SuccessCheck.INSTANCE)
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
                        // Reloads goods for the current house and date once the deletion succeeds.
                        loadInventoryGoods();
                    }
                });
    }

    /**
     * Sends the whole inventory and its lines as one bill. Status 0 saves a draft and keeps the
     * returned id on the inventory; any other status hands the returned uuid to loadInventory,
     * which polls for the result.
     */
    @Override
    public void submitInventory(final int status) {
        if (checkedWay == 4) {
            inventory.setUseWinlostAmount("1");
        }
        inventory.setInventoryStatus(status);
        InventoryBill bill = new InventoryBill();
        bill.setInvetory(inventory);
        bill.setInvetoryDetails(inventoryDetails);
        NewApiServiceProvider.getNewApiService().addInventory(bill)
                .map(InventoryRespCheck.INSTANCE)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<InventoryResp<Object>>() {
                    @Override
                    protected void onSuccess(InventoryResp<Object> data) {
                        if (status == 0) {
                            loadDraft(data.getInventoryID());
                            view.onTempSaved();
                        } else {
                            loadInventory(data.getInventoryUuid());
                        }
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }
                });
    }

    @Override
    public void setCheckType(int checkedWay) {
        // Kept both here, for goods queries and submit, and on the inventory as its type.
        this.checkedWay = checkedWay;
        getInventory().setInventoryType(this.checkedWay);
    }

    @Override
    public Date getVoucherDate() {
        // A missing or empty date falls back to the current date; otherwise the yyyyMMdd text is
        // parsed.
        if (getInventory().getInventoryDate() == null || TextUtils.isEmpty(inventory.getInventoryDate())) {
            return new Date();
        } else {
            return CalendarUtils.parse(inventory.getInventoryDate(), "yyyyMMdd");
        }
    }

    @Override
    public void searchGoods(String barcode) {
        // Goods are looked up under the inventory's house when UserConfig.isDistribution() is true
        // and under the user's org otherwise, and Long.valueOf needs that id to be numeric. The
        // subscription is disposed with the view's lifecycle owner.
        mGoodsService.queryShopGoodsByBarcode(Long.valueOf(UserConfig.isDistribution()
                ? getInventory().getHouseID() : UserConfig.getOrgID()), barcode)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new DefaultObserver<BaseData<Goods>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseData<Goods> result) {
                        if (result == null || CommonUitls.isEmpty(result.getRecords())) {
                            view.showToast("没有找到品项信息!");
                        } else {
                            // Only the first match is counted.
                            addScannedGoods(result.getRecords().get(0));
                        }
                    }
                });
    }

    @Override
    public Inventory getInventory() {
        // Built lazily with these defaults: id 0, type 3, demand type 0, the user's org as
        // demander and the shop's unit type. The date line calls getVoucherDate, which finds the
        // inventory already assigned but with no date yet, and so it yields today.
        if (inventory == null) {
            inventory = new Inventory();
            inventory.setDemandType(0);
            inventory.setInventoryID(0L);
            inventory.setInventoryType(3);
            inventory.setDemandID(UserConfig.getOrgID());
            inventory.setDemandName(UserConfig.getOrgName());
            inventory.setUnitType(UserConfig.getShop().getInventoryUnit());
            inventory.setInventoryDate(CalendarUtils.format(getVoucherDate(), "yyyyMMdd"));
        }
        return inventory;
    }

    @Override
    public void start() {
        // started makes this setup run only once; later calls do nothing.
        if (started) {
            started = false;
            view.showInventory(getInventory());
            // A shop without stalls uses itself as the house, and that triggers the first goods
            // load.
            if (!UserConfig.isExistStall()) {
                setStall(UserOrg.createByShop(UserConfig.getShop()));
            }
        }
    }
}
