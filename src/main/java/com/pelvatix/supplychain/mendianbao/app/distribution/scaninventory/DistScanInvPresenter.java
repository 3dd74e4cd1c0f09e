/*
 * Presenter for a scan-based stock count at a chosen warehouse (stall). The view registers first,
 * then picks a stall, date and check type; each of these may reload the goods rows from the server
 * into inventoryDetails. Scanned barcodes are resolved through the injected goods service and
 * merged into those rows with unit conversion. submit sends the shared Inventory header with the
 * rows as one bill. Every network callback first checks view.isActive and drops the result when
 * the view is gone.
 */
package com.pelvatix.supplychain.mendianbao.app.distribution.scaninventory;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.bean.inventory.Inventory;
import com.pelvatix.supplychain.base.bean.inventory.InventoryGoods;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.http.RetrofitServiceFactory;
import com.pelvatix.supplychain.base.model.HttpResult;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.base.model.user.UserInfo;
import com.pelvatix.supplychain.base.model.user.UserOrg;
import com.pelvatix.supplychain.base.provider.IGoodsService;
import com.pelvatix.supplychain.mendianbao.http.APIService;
import com.pelvatix.supplychain.mendianbao.http.HttpCallBack;
import com.pelvatix.supplychain.mendianbao.http.ScmCallback;
import com.pelvatix.supplychain.mendianbao.model.HttpRecords;
import com.pelvatix.supplychain.mendianbao.model.InventoryBill;
import com.pelvatix.supplychain.mendianbao.model.InventoryDetail;
import com.pelvatix.supplychain.mendianbao.model.InventoryReq;
import com.pelvatix.supplychain.mendianbao.model.distribution.DistributionVoice;
import com.pelvatix.supplychain.mendianbao.source.HomeRepository;
import com.pelvatix.supplychain.mendianbao.util.HttpUtils;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.ToastUtils;
import com.pelvatix.supplychain.util.Utils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DistScanInvPresenter implements DistScanInvContract.IScanInventoryPresenter {
    /**
     * Lets start show the inventory header only on its first call.
     */
    private boolean pendingStart = true;
    private DistScanInvContract.IScanInventoryView view;
    private Inventory inventory;
    /**
     * Cached stall list, so loadStalls only queries the server while this is empty.
     */
    private List<UserOrg> orgList;
    private UserOrg selectedOrg;
    /**
     * Set by setCheckType, copied into the inventory type and sent with the goods query; value 4
     * suppresses the empty-list toast and marks the bill in submit.
     */
    private int checkedWay;
    private List<InventoryDetail> inventoryDetails = new ArrayList<>();
    private HomeRepository homeRepository;

    @Autowired(name = "/basic/goods")
    IGoodsService mGoodsService;

    /**
     * Injection runs here, so mGoodsService is set before any onScanResult call can use it.
     */
    private DistScanInvPresenter() {
        homeRepository = HomeRepository.getInstance();
        ARouter.getInstance().inject(this);
    }

    public static DistScanInvPresenter newInstance() {

        return new DistScanInvPresenter();
    }

    @Override
    public void clearCurrent() {
        // A fresh list is assigned rather than the old one being cleared, so a list reference held
        // earlier keeps its rows. The reload below does nothing until a stall is selected.
        inventoryDetails = new ArrayList<>();
        view.showInventory(getInventory());
        loadInventoryGoods();

    }

    @Override
    public List<InventoryDetail> getGoodsList() {
        // The rows start as an empty list, so a scan before the first load adds to them.
        return inventoryDetails == null ? new ArrayList<>() : inventoryDetails;
    }

    @Override
    public void loadStalls() {
        if (!CommonUitls.isEmpty(orgList)) {
            view.showStalls(orgList);
            return;
        }

        // The request reuses UserInfo only to carry the group and the current org as distribution
        // ID.
        UserInfo distributionVoice = new UserInfo();
        distributionVoice.setGroupID(UserConfig.getGroupID());
        distributionVoice.setDistributionID(UserConfig.getOrgID());

        view.showLoading();
        homeRepository.queryDistributionVoice(distributionVoice, new Callback<DistributionVoice>() {
            @Override
            public void onLoaded(DistributionVoice distributionVoice) {
                // Returning here also skips hideLoading, because the view is no longer shown.
                if (!view.isActive())
                    return;
                view.hideLoading();
                // nonNullList keeps orgList non-null, so the emptiness check and the cache check
                // in loadStalls both work on it.
                orgList = CommonUitls.nonNullList(distributionVoice.getRecords());
                if (!CommonUitls.isEmpty(orgList)) {
                    view.showStalls(orgList);
                } else {
                    view.showToast("没有仓库数据");
                }
            }

            @Override
            public void onError(UseCaseException e) {
                if (!view.isActive())
                    return;
                view.hideLoading();
                view.showDialog(e);
            }
        });
    }

    @Override
    public void selectStall(UserOrg stall) {
        this.selectedOrg = stall;
        // getInventory creates the header if needed, which is why the next line can use the field
        // directly.
        getInventory().setHouseID(stall.getOrgID());
        getInventory().setHouseName(stall.getOrgName());
        view.showInventory(inventory);
        loadInventoryGoods();
    }

    @Override
    public void start() {
        if (pendingStart) {
            pendingStart = false;
            view.showInventory(getInventory());
        }
    }

    @Override
    public void register(DistScanInvContract.IScanInventoryView view) {
        // Must run before any other method, since each of them calls view.
        CommonUitls.checkNotNull(view);
        this.view = view;
    }

    @Override
    public void loadDraft(Long id) {
        inventory.setInventoryID(id);
    }

    @Override
    public void setInventoryDate(Date date, boolean isFresh) {
        // The date is stored as a yyyyMMdd string; the rows are reloaded only when isFresh is set
        // and a house is already chosen.
        getInventory().setInventoryDate(CalendarUtils.format(date, "yyyyMMdd"));
        view.showInventory(inventory);
        if (isFresh && getInventory().getHouseID() != null)
            loadInventoryGoods();
    }

    public void loadInventoryGoods() {
        // No stall selected means there is nothing to query, so the call returns without touching
        // the view.
        if (selectedOrg == null)
            return;
        UserInfo queryInfo = new UserInfo();
        queryInfo.setInventoryDate(CalendarUtils.format(getInventoryDate(), "yyyyMMdd"));
        queryInfo.setCheckedWay(checkedWay);
        // When stalls exist the flag is added; ShopID is set here and again below, so it always
        // ends up as the current org ID.
        if (UserConfig.isExistStall()) {
            queryInfo.setIsExistStall(1);
            queryInfo.setShopID(UserConfig.getOrgID());
        }
        queryInfo.setHouseID(selectedOrg.getOrgID());
        queryInfo.setShopID(UserConfig.getOrgID());
        queryInfo.setUnitType(UserConfig.getShop().getInventoryUnit());
        view.showLoading();
        RetrofitServiceFactory.create(APIService.class).queryInventoryGoods(queryInfo,
                UserConfig.accessToken()).enqueue(new ScmCallback<HttpRecords<InventoryGoods>>() {
            @Override
            public void onError(UseCaseException e) {
                if (!view.isActive())
                    return;
                view.hideLoading();
                view.showDialog(e);

            }

            @Override
            public void onSuccess(HttpResult<HttpRecords<InventoryGoods>> result) {
                if (!view.isActive())
                    return;
                view.hideLoading();
                // The server rows replace the list, so any rows scanned before this reload are
                // dropped.
                inventoryDetails = createDetails(result.getData().getRecords());
                if (CommonUitls.isEmpty(inventoryDetails)) {
                    if (checkedWay != 4)
                        view.showToast("没有需要盘点的品项");
                } else {
                    // A non-zero inventory ID in the response means a saved draft exists, and the
                    // view is asked what to do with it instead of showing the header.
                    if (result.getInventoryID() != null && result.getInventoryID() != 0) {
                        view.showDraftDialog(result.getInventoryID(), result.getInventoryDate());
                    } else {
                        view.showInventory(inventory);
                    }
                }
            }
        });
    }

    /**
     * Builds one row per goods item, skipping every item whose isCombination is "0"; an empty
     * input gives an empty list.
     */
    private ArrayList<InventoryDetail> createDetails(List<InventoryGoods> goodsList) {
        ArrayList<InventoryDetail> details = new ArrayList<>();
        for (InventoryGoods goods : goodsList) {
            // Comparing the literal first means a null isCombination is not skipped.
            if ("0".equals(goods.getIsCombination())) {
                continue;
            }
            details.add(InventoryDetail.createDetail(goods));
        }
        return details;
    }

    @Override
    public void addGoods(InventoryDetail inventoryDetail) {
        // Appends to the current list, so the row is part of the next submitted bill.
        inventoryDetails.add(inventoryDetail);
        view.showGoods(inventoryDetail);
    }

    @Override
    public void deleteDraft(Long id) {
        InventoryReq req = new InventoryReq();
        req.setInventoryID(id);
        view.showLoading();
        RetrofitServiceFactory.create(APIService.class).deleteInventory(req,
                UserConfig.accessToken()).enqueue(new ScmCallback<Object>() {
            @Override
            public void onError(UseCaseException e) {
                if (!view.isActive())
                    return;
                view.hideLoading();
                view.showDialog(e);
            }

            @Override
            public void onSuccess(HttpResult<Object> result) {
                if (!view.isActive())
                    return;
                view.hideLoading();
                // After the draft is deleted the rows are reloaded; with no draft ID left the
                // header is shown instead of the draft dialog.
                loadInventoryGoods();
            }
        });
    }

    @Override
    public void submit(int status) {
        // Check type 4 sets the win/lost amount flag to "1" before the bill is built.
        if (checkedWay == 4) {
            inventory.setUseWinlostAmount("1");
        }
        inventory.setInventoryStatus(status);
        InventoryBill inventoryBill = new InventoryBill();
        // The bill carries the current list object, so rows added by scans or addGoods are
        // included.
        inventoryBill.setInvetory(inventory);
        inventoryBill.setInvetoryDetails(inventoryDetails);

        HttpUtils.sendRequest(RetrofitServiceFactory.create(APIService.class).addInventory(inventoryBill,
                UserConfig.accessToken()), new HttpCallBack<HttpResult<HttpRecords<Object>>>() {
            @Override
            public void onFinish() {
                if (!view.isActive())
                    return;
                // The loading shown in onStart, before the request, is hidden here once it ends.
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!view.isActive())
                    return;
                view.showToast(msg);
            }

            @Override
            public void onErrorResult(HttpResult<HttpRecords<Object>> result) {
                if (!view.isActive())
                    return;
                view.showToast(result.getMsg());
            }

            @Override
            public void onStart() {
                if (!view.isActive())
                    return;
                view.showLoading();
            }

            @Override
            public void onResult(HttpResult<HttpRecords<Object>> result) {
                if (!view.isActive())
                    return;
                view.showToast("提交成功");
                // Status 0 keeps the returned inventory ID on the header, so a later submit sends
                // that ID in the bill.
                if (status == 0) {
                    loadDraft(result.getInventoryID());
                }
                view.onSubmitSuccess(status);
            }
        });
    }

    @Override
    public void setCheckType(int checkedWay) {
        this.checkedWay = checkedWay;
        getInventory().setInventoryType(this.checkedWay);
    }

    @Override
    public Date getInventoryDate() {
        Date date;
        // An empty or missing stored date falls back to today; otherwise the yyyyMMdd string is
        // parsed back.
        if (getInventory().getInventoryDate() == null || TextUtils.isEmpty(inventory.getInventoryDate())) {
            date = new Date();
        } else {
            date = CalendarUtils.parse(inventory.getInventoryDate(), "yyyyMMdd");
        }
        return date;
    }

    @Override
    public void onScanResult(String variableName) {
        // In distribution mode the lookup is scoped to the chosen house ID, otherwise to the
        // current org. Loading shows on subscribe and hides in doFinally on both paths, and the
        // subscription is disposed with the view's lifecycle owner.
        mGoodsService.queryShopGoodsByBarcode(UserConfig.isDistribution() ?
                getInventory().getHouseID() : UserConfig.getOrgID(), variableName)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(() -> view.hideLoading())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new DefaultObserver<BaseData<Goods>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseData<Goods> data) {
                        if (data == null || CommonUitls.isEmpty(data.getRecords())) {
                            view.showToast("没有找到品项信息!");
                            return;
                        }
                        // Only the first matching record is used when a barcode returns several.
                        addGoodsToInventory(data.getRecords().get(0));
                    }
                });
    }

    /**
     * Turns one scan into two amounts: barcodeNum is the count in the base unit, from the unit
     * rate of the barcode's type; validInventoryNum re-expresses it in the shop's count unit. For
     * example, barcode type 3 with purchaseUnitper 12 gives barcodeNum 12; with count unit "4" and
     * costUnitper 4, validInventoryNum is 12 / 4 = 3.
     */
    private void addGoodsToInventory(Goods goods) {
        double barcodeNum = 1.0;
        // Type 1, or any type outside 1 to 5, leaves barcodeNum at 1.0.
        if (goods.getBarcodeType() == 1) {
            barcodeNum *= 1;
        } else if (goods.getBarcodeType() == 2) {
            barcodeNum *= goods.getOrderUnitper();
        } else if (goods.getBarcodeType() == 3) {
            barcodeNum *= goods.getPurchaseUnitper();
        } else if (goods.getBarcodeType() == 4) {
            barcodeNum *= goods.getAssistUnitper();
        } else if (goods.getBarcodeType() == 5) {
            barcodeNum *= 1.0 / goods.getCostUnitper(); // 成本单位转采购单位的转换率,所以要除以这个转换率
        }
        double validInventoryNum = barcodeNum;
        String unitType = UserConfig.getShop().getInventoryUnit();
        if ("1".equals(unitType)) {
            //无需换算
        } else if ("2".equals(unitType)) {
            validInventoryNum = barcodeNum * goods.getOrderUnitper();
        } else if ("3".equals(unitType)) {
            validInventoryNum = barcodeNum * goods.getPurchaseUnitper();
        } else if ("4".equals(unitType)) {
            //成本单位
            if (goods.getCostUnitper() != 0) {
                validInventoryNum = barcodeNum / goods.getCostUnitper();
            } else {
                ToastUtils.showToast(Utils.getContext(), goods.getGoodsName() + " 成本单位转换率为0");
            }
        }

        // contains and indexOf use InventoryDetail.equals, so a row counted as equal to an
        // existing one is found and updated there.
        InventoryDetail inventoryDetail = InventoryDetail.createDetail(goods);
        boolean isAdd = true;
        if (inventoryDetails.contains(inventoryDetail)) {
            inventoryDetail = inventoryDetails.get(inventoryDetails.indexOf(inventoryDetail));
            isAdd = false;
        }
        // The shown quantity grows by the converted amount, the stored quantity by the base
        // amount; both add to any earlier scans of the same row.
        inventoryDetail.setShowInventoryNum(inventoryDetail.getShowInventoryNum() + validInventoryNum);

        inventoryDetail.setInventoryNum(inventoryDetail.getInventoryNum() + barcodeNum);
        // A new row is passed to showAddGoods and is not put into inventoryDetails in this method;
        // an existing row is only refreshed.
        if (isAdd) {
            view.showAddGoods(inventoryDetail);
        } else {
            view.showGoods(inventoryDetail);
        }
    }

    @Override
    public Inventory getInventory() {
        if (inventory == null) {
            // The field is assigned before getInventoryDate runs below, so that method's nested
            // getInventory call returns this object instead of recursing, and the empty date gives
            // today.
            inventory = new Inventory();
            inventory.setDemandType(1);
            inventory.setInventoryID(0L);
            inventory.setInventoryType(0);
            inventory.setDemandID(UserConfig.getOrgID());
            inventory.setDemandName(UserConfig.getOrgName());
            inventory.setUnitType(UserConfig.getShop().getInventoryUnit());
            inventory.setInventoryDate(CalendarUtils.format(getInventoryDate(), "yyyyMMdd"));
        }
        return inventory;
    }


}
