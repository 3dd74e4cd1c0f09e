/*
 * Presenter for a warehouse stock-count screen. It reads the user's display setting, loads the
 * warehouse list, fetches the goods to count for the chosen warehouse and date, and then saves a
 * draft or commits the count and polls for its result. One lazily built Inventory header, the
 * allDetails and uncheckedDetails lists (which hold the same objects), and recorderMap are shared
 * across calls, and recorderMap decides which list getInventoryDetails returns. register must come
 * first because every callback uses view, and start or selectStall must build the header before
 * setDate, setTempId, getTempId or saveInventory dereference it.
 */
package com.pelvatix.supplychain.mendianbao.app.distribution.inventory;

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
import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.http.BaseResp;
import com.pelvatix.supplychain.base.model.org.ShopHouse;
import com.pelvatix.supplychain.base.model.org.ShopHouseRes;
import com.pelvatix.supplychain.base.model.user.UserOrg;
import com.pelvatix.supplychain.base.provider.IOrgService;
import com.pelvatix.supplychain.mendianbao.http.NewApiServiceProvider;
import com.pelvatix.supplychain.mendianbao.model.AddRecorder;
import com.pelvatix.supplychain.mendianbao.model.InventoryBill;
import com.pelvatix.supplychain.mendianbao.model.InventoryDetail;
import com.pelvatix.supplychain.mendianbao.model.InventoryResp;
import com.pelvatix.supplychain.mendianbao.model.InventoryResult;
import com.pelvatix.supplychain.mendianbao.model.pay.AddRecorderResp;
import com.pelvatix.supplychain.mendianbao.model.voucher.RecorderType;
import com.pelvatix.supplychain.mendianbao.util.GoodsUtils;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.ToastUtils;
import com.pelvatix.supplychain.util.Utils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DistInvPresenter implements DistInvContract.IVoiceInvPresenter {
    private DistInvContract.IVoiceInvView view;
    /**
     * Lets start run its loading only on the first call for this presenter.
     */
    private boolean firstLoad = true;
    private Inventory inventory;
    /**
     * Every line of the current count, including those added through addDetails; updateDetail and
     * discardInventory change these objects in place.
     */
    private ArrayList<InventoryDetail> allDetails;
    /**
     * Subset of allDetails whose isValidChecked is 0. It is rebuilt only in reloadInventory and
     * addDetails, so later flag changes leave it as it was.
     */
    private ArrayList<InventoryDetail> uncheckedDetails;
    /**
     * Recorders keyed by item type; the entry for RecorderType.SHOW_INVALID picks the list that
     * getInventoryDetails returns.
     */
    private Map<String, AddRecorder> recorderMap = new HashMap<>();
    /**
     * Subscription of the latest search, disposed before a new search starts so that the older
     * loop stops early.
     */
    private Disposable searchDisposable;
    /**
     * Cached warehouse list; while it is empty, reloadInventory loads warehouses instead of goods.
     */
    private List<UserOrg> houseOrgs;
    private UserOrg selectedOrg;

    @Autowired
    IOrgService mOrgService;

    /**
     * Injection has to run here so that mOrgService is set before loadStalls calls it.
     */
    private DistInvPresenter() {
        ARouter.getInstance().inject(this);
    }

    public static DistInvPresenter newInstance() {
        return new DistInvPresenter();
    }


    /**
     * Builds one detail per goods row and skips rows whose isCombination is "0"; for example,
     * three rows with one "0" give two details. The show fields start as copies of the stored
     * number and unit.
     */
    private ArrayList<InventoryDetail> toInventoryDetails(List<InventoryGoods> list) {
        ArrayList<InventoryDetail> result = new ArrayList<>();
        for (InventoryGoods g : list) {
            if ("0".equals(g.getIsCombination()))
                continue;
            InventoryDetail d = InventoryDetail.createDetail(g);
            d.setShowInventoryNum(d.getInventoryNum());
            d.setShowInventoryUnit(d.getInventoryUnit());
            result.add(d);
        }
        return result;
    }

    /**
     * Fetches the result of a committed count. The success check runs first so that a failed
     * response errors out; InventoryRetryFunction then throws for status 2, which lets retryWhen
     * resubscribe and repeat the whole request. This reads houseID from the current header.
     */
    private void loadInventoryByUuid(String uuid) {
        BaseReq baseReq = BaseReq.newBuilder()
                .put("groupID", UserConfig.getGroupID())
                .put("inventoryUuid", uuid)
                .put("houseID", inventory.getHouseID())
                .create();
        NewApiServiceProvider.getNewApiService().queryStoreInventoryResult(baseReq)
                .map(BaseRespCheckFunction.instance())
                .map(InventoryRetryFunction.INSTANCE)
                .retryWhen(new RetryObservable())
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<BaseResp<InventoryResult>>() {
                    @Override
                    protected void onSuccess(BaseResp<InventoryResult> result) {
                        view.showCommitResult(result.getData());
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }
                });
    }


    /**
     * Returns true only when a SHOW_INVALID recorder exists and its value is exactly "1"; a
     * missing recorder gives false.
     */
    private boolean isShowInvalid() {
        if (recorderMap.get(RecorderType.SHOW_INVALID.getValue()) != null) {
            return "1".equals(recorderMap.get(RecorderType.SHOW_INVALID.getValue()).getItemValue());
        }
        return false;
    }

    /**
     * Loads this group's recorders for item type "8" into recorderMap and then tells the view how
     * to set its checkbox.
     */
    private void loadRecorders() {
        BaseReq<String, Object> baseReq = BaseReq.newBuilder()
                .put("itemType", "8")
                .put("groupID", String.valueOf(UserConfig.getGroupID()))
                .create();
        NewApiServiceProvider.getNewApiService().queryRecorder(baseReq)
                .compose(ApiScheduler.getObservableScheduler())
                .map(BaseRespCheckFunction.instance())
                .map(Precondition::getData)
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<AddRecorderResp>() {
                    @Override
                    protected void onSuccess(AddRecorderResp result) {
                        for (AddRecorder recorder : result.getInfo()) {
                            // When two recorders share an item type, the later one overwrites the
                            // earlier.
                            recorderMap.put(recorder.getItemType(), recorder);
                        }
                        view.setValidChecked(isShowInvalid());
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }
                });
    }

    /**
     * Returns the live list rather than a copy, so callers that change it change presenter state.
     * The empty fallback list is not stored, so changes made to it are lost.
     */
    @Override
    public ArrayList<InventoryDetail> getInventoryDetails() {
        if (isShowInvalid()) {
            return allDetails == null ? new ArrayList<>() : allDetails;
        } else {
            return uncheckedDetails == null ? new ArrayList<>() : uncheckedDetails;
        }
    }

    @Override
    public void reloadInventory() {
        if(CommonUitls.isCollectionEmpty(houseOrgs)){
            loadStalls();
            return;
        }
        if (selectedOrg == null) {
            ToastUtils.showShort(Utils.getContext(), "请选择盘点仓库");
            return;
        }
        BaseReq baseReq = BaseReq.newBuilder()
                .put("inventoryDate", CalendarUtils.format(getDate(), "yyyyMMdd"))
                .put("houseID", selectedOrg.getOrgID())//传入仓库ID
                .put("inventoryStatus", 0)//传入盘点状态
                .create();
        NewApiServiceProvider.getNewApiService().queryInvetoryGoods(baseReq)
                .map(InventoryRespCheckFunction.instance())
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<InventoryResp<BaseData<InventoryGoods>>>() {

                    @Override
                    protected void onSuccess(InventoryResp<BaseData<InventoryGoods>> resp) {
                        // The existing list is emptied in place rather than replaced.
                        if (uncheckedDetails == null) {
                            uncheckedDetails = new ArrayList<>();
                        } else {
                            uncheckedDetails.clear();
                        }

                        //仓库返回数据可能为空
                        allDetails = toInventoryDetails(resp.getData().getRecords());
                        // An empty result shows an empty list and returns before filtering, so
                        // uncheckedDetails stays empty too.
                        if (CommonUitls.isCollectionEmpty(allDetails)) {
                            view.showToast("没有需要盘点的数据");
                            allDetails = new ArrayList<>();
                            view.showInventoryList(allDetails);
                            return;
                        }

                        for (InventoryDetail detail : allDetails) {
                            if (detail.getIsValidChecked() == 0) {
                                uncheckedDetails.add(detail);
                            }
                        }

                        // A non-null, non-zero inventoryID means the server already holds a draft
                        // for this warehouse, so the view is asked through a dialog that carries
                        // the draft id and date. Otherwise the list is shown straight away.
                        if (resp.getInventoryID() == null || resp.getInventoryID() == 0) {
                            view.showInventoryList(getInventoryDetails());
                        } else {
                            view.showTempDialog(resp.getInventoryID(), resp.getInventoryDate(), getInventoryDetails());
                        }
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }
                });
    }

    @Override
    public void loadStalls() {
        if (!CommonUitls.isCollectionEmpty(houseOrgs)) {
            view.showStallList(houseOrgs);
            return;
        }
        mOrgService.getShopAndHouse(UserConfig.getOrgID(), "0,3,9", "1", "1")
                .map(data -> {
                    List<ShopHouse> result = new ArrayList<>();
                    if (!CommonUitls.isCollectionEmpty(data.getRecords())) {
                        for (ShopHouseRes res : data.getRecords()) {
                            result.addAll(res.getList());
                        }
                    }
                    return result;
                })
                .map(list -> {
                    List<UserOrg> result = new ArrayList<>();
                    if (!CommonUitls.isCollectionEmpty(list)) {
                        for (ShopHouse item : list) {
                            // A house row names its org as the demand side.
                            UserOrg org = new UserOrg();
                            org.setOrgID(item.getDemandID());
                            org.setOrgName(item.getDemandName());
                            org.setOrgCode(item.getOrgCode());
                            org.setOrgTypeID(item.getDemandType());
                            result.add(org);
                        }
                    }
                    return result;
                })
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<List<UserOrg>>() {
                    @Override
                    protected void onSuccess(List<UserOrg> list) {
                        // An empty result leaves houseOrgs empty, so the next reloadInventory asks
                        // the server again.
                        houseOrgs = CommonUitls.copyList(list);
                        if (!CommonUitls.isCollectionEmpty(houseOrgs)) {
                            view.showStallList(houseOrgs);
                        } else {
                            view.showToast("没有仓库数据");
                        }
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }
                });
    }

    @Override
    public void selectStall(UserOrg stall) {
        this.selectedOrg = stall;
        getCurrentInventory().setHouseID(stall.getOrgID());
        getCurrentInventory().setHouseName(stall.getOrgName());
        view.showInventoryInfo(getCurrentInventory());
        reloadInventory();
    }

    @Override
    public void register(DistInvContract.IVoiceInvView v) {
        this.view = CommonUitls.checkNotNull(v);
    }

    /**
     * This depends on InventoryDetail equality to find the stored line. If the line is not in the
     * list currently shown, it is looked up in allDetails. The line's fields are copied onto
     * the stored object so that both lists keep sharing it. Changing isValidChecked does not
     * rebuild uncheckedDetails.
     */
    @Override
    public void updateDetail(InventoryDetail detail) {
        ArrayList<InventoryDetail> details = getInventoryDetails();
        int position = details.indexOf(detail);
        if (position < 0) {
            details = allDetails;
            position = details.indexOf(detail);
        }
        InventoryDetail oldDetail = details.get(position);
        oldDetail.setWinLostNum(detail.getWinLostNum());
        oldDetail.setWinLostAmount(detail.getWinLostAmount());
        oldDetail.setDisplayAmount(detail.getDisplayAmount());
        oldDetail.setInventoryAmount(detail.getInventoryAmount());
        oldDetail.setShowInventoryNum(detail.getShowInventoryNum());
        oldDetail.setInventoryNum(detail.getInventoryNum());
        oldDetail.setInventoryAuxiliaryNum(detail.getInventoryAuxiliaryNum());
        oldDetail.setIsValidChecked(detail.getIsValidChecked());
        view.refreshList();
    }


    @Override
    public void setShowInvalid(RecorderType type, String value) {
        AddRecorder r = recorderMap.get(type.getValue());
        if (r == null) {
            r = new AddRecorder();
            r.setItemType(type.getValue());
        }
        r.setItemValue(value);
        recorderMap.put(type.getValue(), r);
        saveUserDictionary(type.getValue(), value);
    }


    /**
     * Only stores the id on the current inventory; makes no call.
     */
    @Override
    public void setTempId(Long inventoryId) {
        inventory.setInventoryID(inventoryId);
    }

    @Override
    public void searchGoods(String keyword) {
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
        Observable.create((ObservableOnSubscribe<List<InventoryDetail>>) emitter -> {
            List<InventoryDetail> result = new ArrayList<>();
            if (!CommonUitls.isCollectionEmpty(allDetails)) {
                if (!TextUtils.isEmpty(keyword)) {
                    for (InventoryDetail detail : allDetails) {
                        // Stops scanning once a newer search has disposed this one.
                        if (emitter.isDisposed())
                            break;
                        if (GoodsUtils.matchesInventoryKeyword(detail, keyword)) {
                            result.add(detail);
                        }
                    }
                } else {
                    result.addAll(allDetails);
                }
            }
            emitter.onNext(result);
            emitter.onComplete();
        })
                .doOnSubscribe(d -> searchDisposable = d)
                .compose(ApiScheduler.getObservableScheduler())
                .subscribe(new DefaultObserver<List<InventoryDetail>>() {

                    @Override
                    protected void onSuccess(List<InventoryDetail> inventoryDetails) {
                        view.showSearchResult(inventoryDetails);
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                    }
                });
    }


    @Override
    public void addDetails(ArrayList<InventoryDetail> details) {
        if (!CommonUitls.isCollectionEmpty(allDetails)) {
            details.removeAll(allDetails);
        } else {
            allDetails = new ArrayList<>();
        }
        allDetails.addAll(details);
        if (uncheckedDetails == null) {
            uncheckedDetails = new ArrayList<>();
        } else {
            uncheckedDetails.clear();
        }
        for (InventoryDetail d : allDetails) {
            if (d.getIsValidChecked() == 0)
                uncheckedDetails.add(d);
        }
        view.showInventoryList(getInventoryDetails());
    }

    /**
     * Deletes the server draft with the given id, then reloads a fresh count.
     */
    @Override
    public void deleteTemp(Long id) {
        BaseReq baseReq = BaseReq.newBuilder()
                .put("inventoryID", id)
                .create();
        NewApiServiceProvider.getNewApiService().deleteInventory(baseReq)
                .map(BaseRespCheckFunction.instance())
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<BaseResp<Object>>() {

                    @Override
                    protected void onSuccess(BaseResp<Object> result) {
                        reloadInventory();
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }
                });
    }

    @Override
    public void setDate(Date date) {
        inventory.setInventoryDate(CalendarUtils.format(date, "yyyyMMdd"));
        view.showInventoryInfo(getCurrentInventory());
    }

    @Override
    public void saveInventory(int status) {
        inventory.setInventoryStatus(status);
        InventoryBill bill = new InventoryBill();
        bill.setInvetory(inventory);
        bill.setInvetoryDetails(getInventoryDetails());
        NewApiServiceProvider.getNewApiService().addInventory(bill)
                .map(InventoryRespCheckFunction.instance())
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<InventoryResp<Object>>() {

                    @Override
                    protected void onSuccess(InventoryResp<Object> resp) {
                        view.resetInventoryView();
                        if (status == 0) {
                            setTempId(resp.getInventoryID());
                            view.showTempSaved();
                        } else {
                            if (!TextUtils.isEmpty(resp.getInventoryUuid())) {
                                loadInventoryByUuid(resp.getInventoryUuid());
                            } else {
                                view.showCommitResult(null);
                            }
                        }
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }
                });
    }


    @Override
    public void discardInventory() {
        if (CommonUitls.isCollectionEmpty(allDetails)) {
            return;
        }
        for (InventoryDetail d : allDetails) {
            d.setShowInventoryNum(0.0);
            d.setInventoryNum(0.0);
        }
    }

    @Override
    public Date getDate() {
        if (inventory == null || inventory.getInventoryDate() == null
                || TextUtils.isEmpty(inventory.getInventoryDate())) {
            return new Date();
        } else {
            return CalendarUtils.parse(inventory.getInventoryDate(), "yyyyMMdd");
        }
    }

    @Override
    public Long getTempId() {
        return inventory.getInventoryID();
    }

    @Override
    public Inventory getCurrentInventory() {
        if (inventory == null) {
            inventory = new Inventory();
            inventory.setDemandType(1);
            inventory.setInventoryID(0l);
            inventory.setInventoryType(0);
            inventory.setDemandID(UserConfig.getOrgID());
            inventory.setDemandName(UserConfig.getOrgName());
            inventory.setUnitType(UserConfig.getShop().getInventoryUnit());
            inventory.setInventoryDate(CalendarUtils.format(getDate(), "yyyyMMdd"));
        }
        return inventory;
    }


    /**
     * Sends the single recorder to the server; success needs no action, and a failure opens a
     * dialog.
     */
    private void saveUserDictionary(String itemType, String itemValue) {
        Collection<AddRecorder> recorder = Collections.singleton(new AddRecorder(itemType, itemValue));
        BaseReq baseReq = BaseReq.newBuilder()
                .put("userDictionaryList", recorder)
                .put("itemType", itemType)
                .put("groupID", String.valueOf(UserConfig.getGroupID()))
                .create();
        NewApiServiceProvider.getNewApiService().addRecorder(baseReq)
                .compose(ApiScheduler.getObservableScheduler())
                .map(BaseRespCheckFunction.instance())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<Object>() {
                    @Override
                    protected void onSuccess(Object result) {

                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }
                });
    }


    @Override
    public void start() {
        if (firstLoad) {
            firstLoad = false;
            loadRecorders();
            view.showInventoryInfo(getCurrentInventory());
        }
    }
}
