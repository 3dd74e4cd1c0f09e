/*
 * Holds the state of the scan-to-count screen: one InvBill and the list of scanned details, which
 * the view reads and edits directly. newInstance registers the view, and registering also fills
 * the two routed services. After that, either loadBill brings in an existing bill or start builds
 * a fresh one for the user's own org, and the bill is set up only once. House lookups, barcode
 * searches and the save run through RxJava with loading shown around them, and any failure becomes
 * a dialog on the view.
 */
package com.pelvatix.supplychain.mendianbao.app.separateinventory.scan;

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
import com.pelvatix.supplychain.base.provider.IGoodsService;
import com.pelvatix.supplychain.base.provider.IOrgService;
import com.pelvatix.supplychain.mendianbao.app.separateinventory.add.ResponseCheckFunction;
import com.pelvatix.supplychain.mendianbao.http.NewApiServiceProvider;
import com.pelvatix.supplychain.mendianbao.model.InventoryDetail;
import com.pelvatix.supplychain.mendianbao.model.inv.InvBill;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Presenter of the scan-to-count screen of a separate inventory bill: it keeps one bill and the
 * scanned details (one per goods), looks goods up by barcode in the bill's house, and saves the
 * bill the way SeparateAddPresenter does.
 */
public class ScanSepInvPresenter implements IScanSepInv.IScanSepInvPresenter {
    @Autowired(name = "/basic/org")
    IOrgService mOrgService;
    @Autowired(name = "/basic/goods")
    IGoodsService mGoodsService;

    private IScanSepInv.IScanSepInvView view;
    private final List<InventoryDetail> details = new ArrayList<>();
    private List<UserOrg> stalls;
    private InvBill bill;
    /**
     * True until the first start, so a fresh bill is built only once and a loaded bill is kept.
     */
    private boolean started = true;

    public static ScanSepInvPresenter newInstance(IScanSepInv.IScanSepInvView view) {
        ScanSepInvPresenter presenter = new ScanSepInvPresenter();
        presenter.register(view);
        return presenter;
    }

    /**
     * Every new bill starts on today's date, with the user's org as both demander and house until
     * selectHouse changes the house; the unit type follows the units-inventory setting.
     */
    private void initBill() {
        bill = new InvBill();
        bill.setBillDate(CalendarUtils.format(Calendar.getInstance().getTime(), "yyyyMMdd"));
        bill.setDemandID(UserConfig.getOrgID());
        bill.setDemandName(UserConfig.getOrgName());
        bill.setDemandType("0");
        bill.setUnitType(UserConfig.isUnitsInventory() ? "5" : "1");
        bill.setHouseID(UserConfig.getOrgID());
        bill.setHouseName(UserConfig.getOrgName());
        view.showBill(bill);
    }

    /**
     * Lines with a count, an assist unit and no assist count are marked disabled.
     */
    private boolean checkDetails() {
        boolean flag = true;
        // The loop goes on past the first offending line, so every such line is marked, not only
        // the first. For example, a line counted as 3 with an assist unit and an assist count of 0
        // is disabled and makes the check fail. A line counted as 0 passes whatever its assist
        // count is.
        for (InventoryDetail detail : details) {
            if (detail.getInventoryNum() != 0 &&
                    !TextUtils.isEmpty(detail.getAssistUnit()) && detail.getAssistNum() == 0) {
                detail.setEnable(false);
                flag = false;
            }
        }
        return flag;
    }

    @Override
    public void register(IScanSepInv.IScanSepInvView v) {
        view = v;
        // Injection must run here, before any call that uses mOrgService or mGoodsService.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void start() {
        if (started) {
            started = false;
            initBill();
        }
    }

    @Override
    public void loadBill(InvBill bill, List<InventoryDetail> details) {
        // Clearing started stops a later start from replacing the loaded bill with a fresh one.
        started = false;
        this.bill = bill;
        this.details.clear();
        // Details are copied into the presenter's own list, so a null list simply leaves the bill
        // with no lines.
        if (details != null) {
            this.details.addAll(details);
        }
        view.showBill(bill);
    }

    @Override
    public void loadHouses() {
        // A shop without stalls gets no house choice; the call does nothing.
        if (!UserConfig.isExistStall()) {
            return;
        }
        // After one successful load the cached list is shown again. A failure leaves the cache
        // empty, so the next call asks the server again.
        if (!CommonUitls.isCollectionEmpty(stalls)) {
            view.showHouses(stalls);
            return;
        }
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
                        stalls = new ArrayList<>();
                        // The shop itself is put first, so it can be picked as the house alongside
                        // its stalls.
                        stalls.add(UserOrg.createByShop(UserConfig.getShop()));
                        stalls.addAll(data.getRecords());
                        view.showHouses(stalls);
                    }
                });
    }

    @Override
    public void selectHouse(UserOrg house) {
        // This needs a bill from start or loadBill, as do selectDate, searchGoods and saveBill.
        bill.setHouseID(house.getOrgID());
        bill.setHouseName(house.getOrgName());
    }

    @Override
    public void selectDate(Date date) {
        bill.setBillDate(CalendarUtils.format(date, "yyyyMMdd"));
    }

    @Override
    public void searchGoods(String barcode) {
        // The lookup is scoped to the bill's current house, so a house change affects all later
        // lookups.
        mGoodsService.queryShopGoodsByBarcode(bill.getHouseID(), barcode)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<BaseData<Goods>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseData<Goods> result) {
                        if (result == null || CommonUitls.isEmpty(result.getRecords())) {
                            view.showToast("没有找到品项信息!");
                            // The view gets null when nothing matched; when several records match,
                            // only the first is used.
                            view.showGoods(null);
                        } else {
                            view.showGoods(addScannedGoods(result.getRecords().get(0)));
                        }
                    }
                });
    }

    /**
     * A goods already scanned returns its line; a new one is added with a zero count.
     */
    InventoryDetail addScannedGoods(Goods goods) {
        // Goods are matched by goods id, so scanning the same goods again returns its existing
        // line instead of adding a second one.
        for (InventoryDetail detail : details) {
            if (detail.getGoodsID() == goods.getGoodsID()) {
                return detail;
            }
        }
        InventoryDetail detail = InventoryDetail.createSepDetail(goods);
        details.add(detail);
        return detail;
    }

    @Override
    public void saveBill(String billRemark) {
        // Validation runs before the remark is set, so a failed check leaves the bill unchanged,
        // while the offending lines stay disabled for the view to show.
        if (!checkDetails()) {
            view.showResult("盘点数量不为零时，则辅助数量不能为零，请检查");
            return;
        }
        bill.setBillRemark(billRemark);
        // The request carries the whole bill and the live details list under the keys "bill" and
        // "billDetail".
        BaseReq<String, Object> req = BaseReq.newBuilder().put("bill", bill).put("billDetail", details).create();
        // A bill with no id has not been saved yet, so it is created; otherwise it is updated.
        (TextUtils.isEmpty(bill.getId())
                ? NewApiServiceProvider.getNewApiService().addNewInvertoryBill(req)
                : NewApiServiceProvider.getNewApiService().updateInvertoryBill(req))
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
                        // After a successful save the view moves to the bill list.
                        view.openList();
                    }
                });
    }

    @Override
    public List<InventoryDetail> getScannedDetails() {
        // The presenter's own list is returned, not a copy, so changes the caller makes go
        // straight into the bill that will be saved.
        return details;
    }

    @Override
    public int getScannedCount() {
        return details.size();
    }
}
