/*
 * Drives an inventory-count screen. It builds the count header (Inventory), loads goods to count
 * from the server into a full list of InventoryDetail, lets the view edit, add and filter them,
 * and saves the count back. start() creates the header and reads the per-user settings (recorders)
 * that later decide which details getInventoryDetails hides. The usual flow is loadOrgs,
 * selectOrg, loadInventoryType, then loadInventory, which may fall through to loadBillGoods.
 * Editing goes through updateDetail, updateDetails or addDetails, and saveInventory then either
 * fetches an intelligent result or polls the submit result. register must come first, since the
 * loading and result callbacks report to the view.
 */
package com.pelvatix.supplychain.mendianbao.app.inventory.more;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.RetryException;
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
import com.pelvatix.supplychain.base.http.RetrofitServiceFactory;
import com.pelvatix.supplychain.base.model.HttpResult;
import com.pelvatix.supplychain.base.model.InventoryTypeBean;
import com.pelvatix.supplychain.base.model.user.UserInfo;
import com.pelvatix.supplychain.base.model.user.UserOrg;
import com.pelvatix.supplychain.mendianbao.MDBApp;
import com.pelvatix.supplychain.mendianbao.MDBApplication;
import com.pelvatix.supplychain.mendianbao.app.inventory.voice.VoiceInvPresenter;
import com.pelvatix.supplychain.mendianbao.http.APIService;
import com.pelvatix.supplychain.mendianbao.http.NewApiServiceProvider;
import com.pelvatix.supplychain.mendianbao.http.ScmCallback;
import com.pelvatix.supplychain.mendianbao.model.AddRecorder;
import com.pelvatix.supplychain.mendianbao.model.CategoryBean;
import com.pelvatix.supplychain.mendianbao.model.IntelligentResp;
import com.pelvatix.supplychain.mendianbao.model.InventoryBill;
import com.pelvatix.supplychain.mendianbao.model.InventoryDetail;
import com.pelvatix.supplychain.mendianbao.model.InventoryReq;
import com.pelvatix.supplychain.mendianbao.model.InventoryResp;
import com.pelvatix.supplychain.mendianbao.model.InventoryResult;
import com.pelvatix.supplychain.mendianbao.model.pay.AddRecorderResp;
import com.pelvatix.supplychain.mendianbao.model.voucher.RecorderType;
import com.pelvatix.supplychain.mendianbao.source.HomeRepository;
import com.pelvatix.supplychain.mendianbao.widget.invcheck.InvCheckDialog;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.StringJoiner;
import com.pelvatix.supplychain.util.ToastUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * newInstance returns a new presenter on each call, so each screen gets its own mutable state.
 */
public class UnitsInventoryPresenter implements UnitsInventoryContract.IUnitsInventoryPresenter {

    /**
     * Set by register; the callbacks use it without null checks, so register must precede any
     * load.
     */
    private UnitsInventoryContract.IUnitsInventoryView view;

    private HomeRepository homeRepository;

    /**
     * Full, unfiltered list of goods being counted; each load replaces it. saveInventory sends it
     * whole, while the view only receives the filtered copy from getInventoryDetails.
     */
    private ArrayList<InventoryDetail> inventoryDetails;

    /**
     * Count header, created lazily by getInventory. selectOrg, setInventoryId, getInventoryId and
     * saveInventory read the field directly, so it must already exist, which start ensures.
     */
    private Inventory inventory;

    /**
     * Stays true until start passes its login check, so start's setup runs only once.
     */
    private boolean initialized = true;

    /**
     * Set by setInventoryBillIds; when non-null, loadInventory loads the bills' goods for a new
     * count instead of showing the fetched goods.
     */
    private String inventoryBillIds;

    private int inventoryType;

    private List<UserOrg> userOrgs;

    /**
     * Category groups built by groupByCategory, in insertion order with the 全部 entry first;
     * selectCategory reads it.
     */
    private Map<CategoryBean, List<InventoryDetail>> categoryDetails;

    /**
     * Per-user settings keyed by recorder item type. loadRecorders and addRecorder fill it, and
     * isHideAmount, isShowInvalid and isShowCategory read it.
     */
    private Map<String, AddRecorder> recorders;

    private UnitsInventoryPresenter() {
        homeRepository = HomeRepository.getInstance();
        recorders = new HashMap<>();
    }

    public static UnitsInventoryPresenter newInstance(){
        return new UnitsInventoryPresenter();
    }

    /**
     * 状态为2时抛出重试异常（最多重试5次，间隔4秒）
     */
    private static BaseResp<InventoryResult> checkInventoryResult(BaseResp<InventoryResult> resp) throws Exception {
        // Any other status, or missing data, passes through unchanged. The thrown exception is
        // handed to retryWhen(new RetryObservable()) in loadInventoryByUuid.
        if (resp.getData() != null && resp.getData().getStatus() == 2) {
            throw RetryException.newBuilder().resp(resp).retryCount(5).timer(4, TimeUnit.SECONDS).create();
        }
        return resp;
    }

    /**
     * Converts server goods to details, dropping goods whose isCombination is exactly "0"; null or
     * any other value is kept. For example, goods flagged "0", "1" and null give two details.
     */
    private ArrayList<InventoryDetail> toInventoryDetails(List<InventoryGoods> goods) {
        ArrayList<InventoryDetail> result = new ArrayList<>();

        for (InventoryGoods inventoryGoods : goods) {
            if ("0".equals(inventoryGoods.getIsCombination())) {
                continue;
            }
            InventoryDetail detail = InventoryDetail.createDetail(inventoryGoods);
            result.add(detail);
        }

        return result;
    }

    /**
     * Loads the goods of an existing count by id and replaces the full list; setInventory calls
     * it.
     */
    private void loadInventoryDetails(Long inventoryId) {
        BaseReq req = BaseReq.newBuilder()
                .put("inventoryID", inventoryId)
                .put("showBan", false)
                .create();
        // Unwraps through InventoryRespChecker and then Precondition::getRecords, so onSuccess
        // receives the page of goods.
        NewApiServiceProvider.getNewApiService()
                .queryInventoryDetail(req)
                .map(InventoryRespChecker.INSTANCE)
                .map(Precondition::getRecords)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<BaseData<InventoryGoods>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseData<InventoryGoods> data) {
                        inventoryDetails = toInventoryDetails(data.getRecords());
                        // An empty result shows a toast except for inventory type 4; the empty
                        // list is still passed to the view.
                        if (CommonUitls.isCollectionEmpty(inventoryDetails) && 4 != getInventory().getInventoryType()) {
                            view.showToast("没有需要盘点的数据");
                        }
                        view.showDetails(getInventoryDetails());
                    }
                });
    }

    /**
     * Puts the user's shop first, followed by the fetched orgs, and caches the result so loadOrgs
     * can reuse it.
     */
    private void applyUserOrgs(List<UserOrg> orgs) {
        userOrgs = new ArrayList<>();
        userOrgs.add(UserOrg.createByShop(UserConfig.getShop()));
        userOrgs.addAll(orgs);
        view.showOrgs(userOrgs);
    }

    /**
     * Fetches the submit result of a saved count by uuid, polling through checkInventoryResult
     * while the status is 2.
     */
    private void loadInventoryByUuid(String inventoryUuid) {
        BaseReq req = BaseReq.newBuilder()
                .put("groupID", UserConfig.getGroupID())
                .put("inventoryUuid", inventoryUuid)
                .put("houseID", getInventory().getHouseID())
                .create();
        NewApiServiceProvider.getNewApiService()
                .queryInventoryResult(req)
                .map(BaseRespChecker.INSTANCE)
                .map(UnitsInventoryPresenter::checkInventoryResult)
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
                    protected void onSuccess(BaseResp<InventoryResult> inventoryResultBaseResp) {
                        // Reports the size of the full list, not the filtered one: 10 stored
                        // details with 3 hidden still report 10.
                        view.showSubmitResult(String.valueOf(getInventoryId()), CommonUitls.isCollectionEmpty(inventoryDetails) ? 0 : inventoryDetails.size());
                    }
                });

    }

    /**
     * True only when the HIDE_AMOUNT setting exists with value "0"; a missing setting means
     * zero-account details are not hidden.
     */
    private boolean isHideAmount() {
        return (recorders.get(RecorderType.HIDE_AMOUNT.getValue()) != null &&
                "0".equals(recorders.get(RecorderType.HIDE_AMOUNT.getValue()).getItemValue()));
    }

    /**
     * True only when SHOW_INVALID is "1". Without that setting, details with a non-zero
     * isValidChecked are hidden.
     */
    private boolean isShowInvalid() {
        return (recorders.get(RecorderType.SHOW_INVALID.getValue()) != null &&
                "1".equals(recorders.get(RecorderType.SHOW_INVALID.getValue()).getItemValue()));
    }

    @Override
    public List<InventoryDetail> getInventoryDetails() {
        // Builds a new filtered list whose elements are the same objects as the stored list. Edits
        // made through it, as in updateDetail and getGoodsWithoutAuxiliaryNum, therefore change
        // the stored details.
        List<InventoryDetail> inventoryDetailList = inventoryDetails == null ? new ArrayList<>() : new ArrayList<>(inventoryDetails);
        ListIterator<InventoryDetail> iterator = inventoryDetailList.listIterator();
        while (iterator.hasNext()) {
            InventoryDetail detail = iterator.next();
            // A detail is dropped in two cases: invalid ones are hidden and its isValidChecked is
            // non-zero, or zero-account ones are hidden and its accountNum is 0. With no settings
            // loaded, only the first case applies.
            if ((!isShowInvalid() && detail.getIsValidChecked() != 0) || (isHideAmount() && detail.getAccountNum() == 0)) {
                iterator.remove();
            }
        }
        return inventoryDetailList;
    }

    /**
     * Reads saved settings into recorders, adding or replacing entries by item type without
     * clearing. A null or empty response leaves the map as it is.
     */
    private void loadRecorders() {
        VoiceInvPresenter.queryRecorders()
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<AddRecorderResp>() {
                    @Override
                    protected void onSuccess(AddRecorderResp addRecorderResp) {
                        if (addRecorderResp != null && !CommonUitls.isCollectionEmpty(addRecorderResp.getInfo())) {
                            for (AddRecorder recorder : addRecorderResp.getInfo()) {
                                recorders.put(recorder.getItemType(), recorder);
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
    public void setInventoryBillIds(String billIds) {
        // Stored on the presenter, where loadInventory and loadBillGoods read it, and also on the
        // header that saveInventory sends.
        inventoryBillIds = billIds;
        getInventory().setInventoryBillIDs(billIds);
    }

    /**
     * 获取当前用户所在门店的所有组织
     */
    @Override
    public void loadOrgs() {
        // Served from the cache once applyUserOrgs has filled it; otherwise fetched with fixed
        // filters under the current org.
        if (!CommonUitls.isCollectionEmpty(userOrgs)) {
            view.showOrgs(userOrgs);
        } else {
            UserInfo userInfo = new UserInfo();
            userInfo.setIsActive(1);
            userInfo.setOrgDuty("store");
            userInfo.setParentID(UserConfig.getOrgID());
            userInfo.setOrgTypeIDs("7,8,9,10,11,12");
            userInfo.setPageSize(-1);
            view.showLoading();
            homeRepository.queryUserOrgs(userInfo, new Callback<List<UserOrg>>() {
                @Override
                public void onLoaded(List<UserOrg> list) {
                    // Callbacks return early once the view is inactive, which also leaves its
                    // loading indicator untouched.
                    if (!view.isActive()) {
                        return;
                    }
                    view.hideLoading();
                    applyUserOrgs(CommonUitls.copyList(list));
                }

                @Override
                public void onError(UseCaseException e) {
                    if (!view.isActive()) {
                        return;
                    }
                    view.hideLoading();
                    view.showDialog(e);
                }
            });
        }
    }

    /**
     * 选择分类
     */
    @Override
    public void selectCategory(CategoryBean categoryBean) {
        // Shows all category keys with the chosen category's details; before any grouping both are
        // null.
        if (categoryDetails != null) {
            view.showCategories(new ArrayList<>(categoryDetails.keySet()), categoryDetails.get(categoryBean));
        } else {
            view.showCategories((List<CategoryBean>) null, null);
        }
    }

    /**
     * 更新盘点数据
     */
    @Override
    public void updateDetail(InventoryDetail inventoryDetail) {
        // The edited detail must match an entry in the visible list. indexOf uses equals to find
        // the stored object, and its counted fields are then overwritten, so the full list sees
        // the change.
        List<InventoryDetail> inventoryDetails = getInventoryDetails();
        InventoryDetail detail = inventoryDetails.get(inventoryDetails.indexOf(inventoryDetail));
        detail.setWinLostNum(inventoryDetail.getWinLostNum());
        detail.setWinLostAmount(inventoryDetail.getWinLostAmount());
        detail.setDisplayAmount(inventoryDetail.getDisplayAmount());
        detail.setInventoryAmount(inventoryDetail.getInventoryAmount());
        detail.setShowInventoryNum(inventoryDetail.getShowInventoryNum());
        detail.setInventoryNum(inventoryDetail.getInventoryNum());
        detail.setInventoryAuxiliaryNum(inventoryDetail.getInventoryAuxiliaryNum());
        detail.setIsValidChecked(inventoryDetail.getIsValidChecked());
        view.finishEdit();
    }

    @Override
    public void selectOrg(UserOrg org, int type) {
        // Writes the header field directly, so the header must already exist.
        inventory.setHouseID(org.getOrgID());
        inventory.setHouseName(org.getOrgName());
    }

    @Override
    public void loadInventoryType(UserOrg org, boolean needReload) {
        // The count date comes from the header, falling back to today through getInventoryDate.
        BaseReq inventoryTypeReq = BaseReq.newBuilder()
                .put("groupID", String.valueOf(UserConfig.getGroupID()))
                .put("demandID", String.valueOf(UserConfig.getOrgID()))
                .put("demandType", 0)
                .put("demandName", UserConfig.getOrgName())
                .put("houseID", org.getOrgID())
                .put("houseName", org.getOrgName())
                .put("inventoryDate", CalendarUtils.format(getInventoryDate(), "yyyyMMdd"))
                .create();
        NewApiServiceProvider.getNewApiService()
                .queryInventoryType(inventoryTypeReq)
                .compose(ApiScheduler.getObservableScheduler())
                .map(BaseRespChecker.INSTANCE)
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<BaseResp<InventoryTypeBean>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseResp<InventoryTypeBean> typeBeanBaseResp) {
                        // When reloading and InvCheckDialog.checkHaveTo accepts the returned type
                        // data, the dialog is dismissed instead of showing the type and org.
                        if (needReload && InvCheckDialog.checkHaveTo(typeBeanBaseResp.getData())) {
                            view.dismissDialog();
                        } else {
                            view.showTypeAndOrg(typeBeanBaseResp.getData(), org);
                        }
                    }
                });
    }

    @Override
    public void loadInventory(int inventoryType) {
        // The type is kept in a field as well as on the inventory because the success callback and
        // saveInventory read the field.
        this.inventoryType = inventoryType;
        inventory.setInventoryType(inventoryType);
        // isExistStall is sent as 1 when stalls exist and as null otherwise, unlike loadBillGoods
        // which sends 0.
        BaseReq inventoryOrgReq = BaseReq.newBuilder()
                .put("inventoryDate", getInventory().getInventoryDate())
                .put("isExistStall", UserConfig.isExistStall() ? 1 : null)
                .put("checkedWay", getInventory().getInventoryType())
                .put("shopID", getInventory().getDemandID())
                .put("demandType", "0")
                .put("houseID", getInventory().getHouseID())
                .put("unitType", getInventory().getUnitType())
                .create();
        // AutoDispose ties the request to the view owner's lifecycle, so the callbacks stop once
        // that scope ends.
        NewApiServiceProvider.getNewApiService()
                .queryInventoryGoods(inventoryOrgReq)
                .map(InventoryRespChecker.INSTANCE)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new DefaultObserver<InventoryResp<BaseData<InventoryGoods>>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(InventoryResp<BaseData<InventoryGoods>> inventoryData) {
                        // The fetched goods replace the full list before any branch runs.
                        inventoryDetails = toInventoryDetails(inventoryData.getData().getRecords());
                        if (CommonUitls.isCollectionEmpty(inventoryDetails)) {
                            if (UnitsInventoryPresenter.this.inventoryType != 4) {
                                view.showToast("没有需要盘点的数据");
                            }
                            // Replaces a possibly null result with an empty list so later calls
                            // such as updateDetails and addDetails can add to it.
                            inventoryDetails = new ArrayList<>();
                            view.showDetails(getInventoryDetails());
                        } else if (inventoryData.getInventoryID() == null || inventoryData.getInventoryID() == 0) {
                            if (inventoryBillIds != null) {
                                loadBillGoods(getInventory().getInventoryType(), false);
                            } else {
                                view.showDetails(getInventoryDetails());
                            }
                        } else {
                            view.showInventoryDetails(inventoryData.getInventoryID(), inventoryData.getInventoryDate(), getInventoryDetails());
                        }
                    }
                });
    }

    @Override
    public void loadBillGoods(int inventoryType, boolean ignoreInventoryType) {
        // Requests the goods of the bills in inventoryBillIds with unit type fixed at 5;
        // ignoreInventoryType is sent as "1" or "0".
        BaseReq req = BaseReq.newBuilder()
                .put("checkedWay", inventoryType)
                .put("groupID", String.valueOf(UserConfig.getGroupID()))
                .put("ids", inventoryBillIds)
                .put("ignoreInventoryType", ignoreInventoryType ? "1" : "0")
                .put("isExistStall", UserConfig.isExistStall() ? 1 : 0)
                .put("unitType", 5)
                .put("billDate", CalendarUtils.format(getInventoryDate(), "yyyyMMdd"))
                .put("houseName", getInventory().getHouseName())
                .put("houseId", getInventory().getHouseID())
                .create();
        NewApiServiceProvider.getNewApiService()
                .queryBillGoods(req)
                .compose(ApiScheduler.getObservableScheduler())
                .map(BaseRespChecker.INSTANCE)
                .map(Precondition::getData)
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<BaseData<InventoryDetail>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseData<InventoryDetail> data) {
                        // The bill goods replace the whole stored list, copied into a new list.
                        inventoryDetails = new ArrayList<>(data.getRecords());
                        view.showDetails(getInventoryDetails());
                    }
                });
    }

    @Override
    public void setInventory(Inventory inventory) {
        // Copies house, type and date onto the presenter's own header, leaving its id unchanged,
        // then loads the details for the given count's id.
        getInventory().setHouseID(inventory.getHouseID());
        getInventory().setHouseName(inventory.getHouseName());
        getInventory().setInventoryType(inventory.getInventoryType());
        getInventory().setInventoryDate(inventory.getInventoryDate());
        view.showFooter();
        view.showMessage(inventory.getHouseName());
        loadInventoryDetails(inventory.getInventoryID());
    }

    @Override
    public void register(UnitsInventoryContract.IUnitsInventoryView view) {
        // A null view is rejected through checkNotNull before it is stored.
        CommonUitls.checkNotNull(view);
        this.view = view;
    }

    @Override
    public void addRecorder(RecorderType recorderType, String value) {
        // The local setting changes before the save request is sent, so it stays changed even if
        // saving fails; the failure is only shown in a dialog.
        AddRecorder recorder = recorders.get(recorderType.getValue());
        if (recorder == null) {
            recorder = new AddRecorder();
            recorder.setItemType(recorderType.getValue());
        }
        recorder.setItemValue(value);
        recorders.put(recorderType.getValue(), recorder);
        VoiceInvPresenter.saveRecorder(recorderType.getValue(), value)
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<Object>() {
                    @Override
                    protected void onSuccess(Object o) {

                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }
                });
    }

    @Override
    public void setInventoryId(Long inventoryId) {
        // Writes the header field directly, so the header must already exist.
        inventory.setInventoryID(inventoryId);
    }

    @Override
    public void deleteInventory(Long inventoryId, int inventoryType) {
        // The existing inventory is deleted on the server first, and the inventory of the given
        // type is reloaded only after the delete succeeds.
        InventoryReq delete = new InventoryReq();
        delete.setInventoryID(inventoryId);
        view.showLoading();
        // Uses a callback call instead of an Rx stream, so loading is shown and hidden by hand and
        // the callbacks return early once the view is inactive.
        RetrofitServiceFactory.create(APIService.class)
                .deleteInventory(delete, UserConfig.accessToken())
                .enqueue(new ScmCallback<Object>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        if (!view.isActive()) {
                            return;
                        }
                        view.hideLoading();
                        view.showDialog(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<Object> result) {
                        if (!view.isActive()) {
                            return;
                        }
                        view.hideLoading();
                        loadInventory(inventoryType);
                    }
                });
    }

    @Override
    public void saveInventory(int inventoryStatus, boolean intelligent) {
        String goodsNames = getGoodsWithoutAuxiliaryNum();
        // Saving is blocked while any item with an assist unit has a counted quantity but no
        // auxiliary quantity; getGoodsWithoutAuxiliaryNum also disables those items.
        if (!TextUtils.isEmpty(goodsNames)) {
            view.finishEdit();
            view.showDialog(UseCaseException.newBuilder().setCode("提示").setMsg("以下品项未填写辅助数量：\n" + goodsNames).create());
            return;
        }
        // Type 4 counts are sent with useWinlostAmount "1".
        if (inventoryType == 4) {
            inventory.setUseWinlostAmount("1");
        }
        inventory.setInventoryStatus(inventoryStatus);
        InventoryBill inventoryBill = new InventoryBill();
        inventoryBill.setInvetory(inventory);
        // The full stored list is sent, including details hidden by the settings.
        inventoryBill.setInvetoryDetails(inventoryDetails);
        NewApiServiceProvider.getNewApiService()
                .saveInventory(inventoryBill)
                .map(InventoryRespChecker.INSTANCE)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new DefaultObserver<InventoryResp<Object>>() {
                    @Override
                    protected void onSuccess(InventoryResp<Object> objectInventoryResp) {
                        view.showEmptyView();
                        // Status 0 stores the returned id on the header, and an intelligent save
                        // then fetches its result. Any other status polls the submit result by
                        // uuid.
                        if (inventoryStatus == 0) {
                            setInventoryId(objectInventoryResp.getInventoryID());
                            if (intelligent) {
                                loadIntelligentResult(objectInventoryResp.getInventoryID());
                            } else {
                                setInventoryId(objectInventoryResp.getInventoryID());
                            }
                        } else {
                            loadInventoryByUuid(objectInventoryResp.getInventoryUuid());
                        }
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }
                });
    }

    /**
     * 获取智能盘点结果
     */
    public void loadIntelligentResult(Long inventoryId) {
        // Fetches the intelligent check for a saved count and passes it to the view together with
        // the count id.
        BaseReq baseReq = BaseReq.newBuilder()
                .put("inventoryID", String.valueOf(inventoryId))
                .put("groupID", String.valueOf(UserConfig.getGroupID()))
                .create();
        NewApiServiceProvider.getNewApiService()
                .queryIntelligentResult(baseReq)
                .map(IntelligentRespChecker.INSTANCE)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<IntelligentResp>() {
                    @Override
                    protected void onSuccess(IntelligentResp intelligentResp) {
                        view.showIntelligentResult(intelligentResp.getIntelligentDetection(), inventoryId);
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }
                });
    }

    /**
     * 更新选择的日期
     */
    @Override
    public void setInventoryDate(Date date) {
        getInventory().setInventoryDate(CalendarUtils.format(date, "yyyyMMdd"));
        view.showFooter();
    }

    /**
     * 获取选择的日期
     */
    @Override
    public Date getInventoryDate() {
        // A null header, or a missing or empty date, gives today's date; otherwise the stored text
        // is parsed as yyyyMMdd.
        if (inventory == null || inventory.getInventoryDate() == null || TextUtils.isEmpty(inventory.getInventoryDate())) {
            return new Date();
        }
        return CalendarUtils.parse(inventory.getInventoryDate(), "yyyyMMdd");
    }

    @Override
    public Map<String, AddRecorder> getRecorders() {
        // Returns the live map, so changes made by callers affect the filters.
        return recorders;
    }

    @Override
    public Long getInventoryId() {
        return inventory.getInventoryID();
    }

    @Override
    public boolean isShowCategory() {
        // The category view is on only when SHOW_CATEGORY is "1".
        AddRecorder recorder = recorders.get(RecorderType.SHOW_CATEGORY.getValue());
        return recorder != null && TextUtils.equals("1", recorder.getItemValue());
    }

    /**
     * 获取单据
     */
    @Override
    public Inventory getInventory() {
        // Defaults are id 0, type 3, unit type "5", demand type 0 and the current org as demand.
        // The date call runs before any date is set, so the default date is today.
        if (inventory == null) {
            inventory = new Inventory();
            inventory.setDemandType(0);
            inventory.setInventoryID(0L);
            inventory.setInventoryType(3);
            inventory.setDemandID(UserConfig.getOrgID());
            inventory.setDemandName(UserConfig.getOrgName());
            inventory.setUnitType("5");
            inventory.setInventoryDate(CalendarUtils.format(getInventoryDate(), "yyyyMMdd"));
        }
        return inventory;
    }

    /**
     * 添加或者更新数据
     */
    @Override
    public void updateDetails(List<InventoryDetail> inventoryDetails) {
        // Incoming details replace equal stored ones and come first, with the remaining stored
        // ones after them. For example, stored [A, B, C] and incoming [B2, D], with B2 equal to B,
        // give [B2, D, A, C]. The caller's list is also extended in place.
        if (this.inventoryDetails != null) {
            this.inventoryDetails.removeAll(inventoryDetails);
        } else {
            this.inventoryDetails = new ArrayList<>();
        }
        inventoryDetails.addAll(this.inventoryDetails);
        this.inventoryDetails = new ArrayList<>(inventoryDetails);
        view.showDetails(getInventoryDetails());
    }

    @Override
    @SuppressLint("CheckResult")
    public void groupByCategory(List<InventoryDetail> inventoryDetails) {
        // A null or empty input clears the category view without touching categoryDetails.
        if (CommonUitls.isCollectionEmpty(inventoryDetails)) {
            view.showCategories((List<CategoryBean>) null, null);
        } else {
            if (categoryDetails == null) {
                categoryDetails = new LinkedHashMap<>();
            } else {
                categoryDetails.clear();
            }
            // The 全部 entry maps to the given list itself and is added first, so the LinkedHashMap
            // keeps it at the head.
            categoryDetails.put(new CategoryBean("全部", true), inventoryDetails);
            Observable.just(inventoryDetails)
                    .map(inventoryDetails1 -> {
                        for (InventoryDetail detail : inventoryDetails1) {
                            // Groups by a fresh CategoryBean per name, so matching relies on
                            // CategoryBean's equals and hashCode. Details in categories X, Y, X
                            // give keys [全部, X, Y], with X holding two details.
                            if (categoryDetails.containsKey(new CategoryBean(detail.getCategoryName()))) {
                                categoryDetails.get(new CategoryBean(detail.getCategoryName())).add(detail);
                            } else {
                                List<InventoryDetail> details = new ArrayList<>();
                                details.add(detail);
                                categoryDetails.put(new CategoryBean(detail.getCategoryName()), details);
                            }
                        }
                        return new ArrayList<>(categoryDetails.keySet());
                    })
                    .compose(ApiScheduler.getObservableScheduler())
                    .doOnSubscribe(disposable -> view.showLoading())
                    .doFinally(view::hideLoading)
                    .subscribe(categoryBeans -> view.showCategories(categoryBeans, inventoryDetails));
        }
    }

    /**
     * 设置盘点日期
     */
    @Override
    public void setInventoryDate(String inventoryDate) {
        // The date text is stored as given, unlike setInventoryDate(Date), which formats it.
        getInventory().setInventoryDate(inventoryDate);
        view.showFooter();
    }

    /**
     * 获取辅助数量为空的数据
     */
    @Override
    public String getGoodsWithoutAuxiliaryNum() {
        StringJoiner joiner = new StringJoiner(",");
        // Checks only visible details and sets each one's enable flag. An item with an assist
        // unit, a zero auxiliary count and a non-zero count is disabled and named; every other
        // item is enabled. For example, a detail with an assist unit, auxiliary count 0 and count
        // 3 is listed.
        for (InventoryDetail detail : getInventoryDetails()) {
            if (!TextUtils.isEmpty(detail.getAssistUnit()) &&
                    detail.getInventoryAuxiliaryNum() == 0.0d &&
                    detail.getInventoryNum() != 0.0d) {
                detail.setEnable(false);
                joiner.add(detail.getGoodsName());
            } else {
                detail.setEnable(true);
            }
        }
        return joiner.toString();
    }

    @Override
    public void start() {
        // If the shop is missing, the user is logged out and initialized stays true, so a later
        // start repeats the check.
        if (initialized) {
            if (UserConfig.getShop() == null) {
                ToastUtils.showToast(MDBApplication.getAppContext(), "登录过期，请重新登录");
                MDBApp.logout();
                return;
            }
            initialized = false;
            // Creates the default header before anything else uses it.
            getInventory();
            view.showFooter();
            loadRecorders();
        }
    }

    @Override
    public void addDetails(List<InventoryDetail> details) {
        // Details already present are removed from the incoming list, so existing entries keep
        // their place and values while new ones are appended. For example, stored [A, B] and
        // incoming [B2, C] give [A, B, C]. The caller's list is changed in place.
        if (!CommonUitls.isCollectionEmpty(inventoryDetails)) {
            details.removeAll(inventoryDetails);
        } else {
            inventoryDetails = new ArrayList<>();
        }

        inventoryDetails.addAll(details);
        view.showDetails(getInventoryDetails());
    }
}
