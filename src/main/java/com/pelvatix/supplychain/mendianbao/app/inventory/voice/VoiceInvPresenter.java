/*
 * Runs the inventory-count screen: it keeps one Inventory header and the full list of
 * InventoryDetail rows, fills them from the service for a chosen house, and pushes a filtered view
 * of those rows to the registered view. Loads can add last purchase prices to rows, and step
 * counts also fetch the error limits that validateInventory checks totals and per-goods counts
 * against. User preferences kept in recorders decide which rows getDisplayDetails returns, and
 * searching, validation, category grouping and the unfinished-goods check all work on that
 * filtered list. Saving sends the header with every row, then branches into drafts, intelligent
 * detection or polling for the final result. register must come first because nearly every method
 * calls the view, and start does the one-time setup.
 */
package com.pelvatix.supplychain.mendianbao.app.inventory.voice;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.RetryException;
import com.pelvatix.supplychain.base.RetryObservable;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.bean.inventory.Inventory;
import com.pelvatix.supplychain.base.bean.inventory.InventoryGoods;
import com.pelvatix.supplychain.base.bean.inventory.LastPriceResp;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.http.BaseResp;
import com.pelvatix.supplychain.base.model.InventoryTypeBean;
import com.pelvatix.supplychain.base.model.supply.DeliverBean;
import com.pelvatix.supplychain.base.model.user.UserOrg;
import com.pelvatix.supplychain.base.provider.IOrgService;
import com.pelvatix.supplychain.mendianbao.MDBApp;
import com.pelvatix.supplychain.mendianbao.MDBApplication;
import com.pelvatix.supplychain.mendianbao.app.inventory.InvType;
import com.pelvatix.supplychain.mendianbao.bean.QueryInventoryErrorBean;
import com.pelvatix.supplychain.mendianbao.http.NewApiServiceProvider;
import com.pelvatix.supplychain.mendianbao.model.AddRecorder;
import com.pelvatix.supplychain.mendianbao.model.CategoryBean;
import com.pelvatix.supplychain.mendianbao.model.IntelligentResp;
import com.pelvatix.supplychain.mendianbao.model.InventoryBill;
import com.pelvatix.supplychain.mendianbao.model.InventoryDetail;
import com.pelvatix.supplychain.mendianbao.model.InventoryResp;
import com.pelvatix.supplychain.mendianbao.model.InventoryResult;
import com.pelvatix.supplychain.mendianbao.model.pay.AddRecorderResp;
import com.pelvatix.supplychain.mendianbao.model.voucher.RecorderType;
import com.pelvatix.supplychain.mendianbao.util.GoodsUtils;
import com.pelvatix.supplychain.mendianbao.util.compresshelper.StringUtil;
import com.pelvatix.supplychain.mendianbao.widget.invcheck.InvCheckDialog;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.NumberUtils;
import com.pelvatix.supplychain.util.StringJoiner;
import com.pelvatix.supplychain.util.ToastUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import udesk.org.jivesoftware.smack.util.StringUtils;

public class VoiceInvPresenter implements VoiceInvContract.IVoiceInvPresenter {
    /**
     * Stays true until start has done its one-time setup; it is cleared only after the shop check
     * passes, so the header and recorders load once per presenter.
     */
    private boolean initialized = true;

    private VoiceInvContract.IVoiceInvView view;
    /**
     * Keyed by the RecorderType value string; filled by loadRecorders and setRecorder and read by
     * the three preference checks, so any change here changes what getDisplayDetails returns on
     * its next call.
     */
    private Map<String, AddRecorder> recorders = new HashMap<>();
    private Inventory inventory;
    /**
     * The full row list, including rows marked invalid; what the view shows is derived from it on
     * each call to getDisplayDetails, and it stays null until a load, append or replace first sets
     * it.
     */
    private ArrayList<InventoryDetail> inventoryDetails;
    /**
     * A LinkedHashMap so that the all-goods entry put first by showCategories stays first in the
     * key list handed to the view.
     */
    private Map<CategoryBean, List<InventoryDetail>> categoryDetails;
    private UserOrg org;
    private List<UserOrg> userOrgs;
    /**
     * Set only through setInventoryBillIds; when it is non-null, loadInventory goes on to
     * queryInventoryDetails instead of showing the loaded rows directly.
     */
    private String inventoryBillIds;
    /**
     * Counts only together with inventory type 1; see isStepInventory.
     */
    private int stepType;
    /**
     * Holds the search that is running now, so that a new searchDetails call can cancel it before
     * starting another.
     */
    private Disposable disposable;
    private InvType invType;
    /**
     * Set only as a side effect of queryErrorBean, which runs only inside the step-count loads;
     * validateInventory reads it.
     */
    private QueryInventoryErrorBean errorBean;

    /**
     * Filled by the ARouter inject call in the constructor from the "/basic/org" path, so it is
     * ready for use before newInstance returns.
     */
    @Autowired(name = "/basic/org")
    IOrgService mOrgService;

    /**
     * Private so that every instance comes from newInstance and has its injected service set.
     */
    private VoiceInvPresenter() {
        ARouter.getInstance().inject(this);
    }

    public static VoiceInvPresenter newInstance() {
        return new VoiceInvPresenter();
    }

    /**
     * Copies house, type and date onto the presenter's own header rather than replacing it, so the
     * demand fields set in getInventory stay. The goods load then uses the ID of the passed
     * inventory, not the header's ID.
     */
    public void applyInventory(Inventory inventory) {
        getInventory().setHouseID(inventory.getHouseID());
        getInventory().setHouseName(inventory.getHouseName());
        getInventory().setInventoryType(inventory.getInventoryType());
        getInventory().setInventoryDate(inventory.getInventoryDate());
        view.showInventory(getInventory());
        loadInventoryData(inventory.getInventoryID());
    }

    /**
     * Orgs are cached after the first successful load; later calls show the cached list and send
     * no request.
     */
    @Override
    public void loadUserOrgs() {
        if (!CommonUitls.isCollectionEmpty(userOrgs)) {
            view.showOrgs(userOrgs);
            return;
        }
        // The "1" flag is sent only for users with house authority, and the same rule is used for
        // the second request below.
        mOrgService.getShopStalls(
                "2,3,7,8,9,10,11,12",
                UserConfig.getOrgID(),
                UserConfig.isHouseAuthority() ? "1" : ""
        ).flatMap(data -> {
            // With house authority, the second request's records become UserOrg entries through
            // createByDeliver and come before the stall records. Without it the current shop comes
            // first and the stalls follow; for example, two stalls give a list of three with the
            // shop at index 0.
            if (UserConfig.isHouseAuthority()) {
                return mOrgService.getGroupOrg(
                        ((long) UserConfig.getOrgID()),
                        null,
                        null,
                        null,
                        UserConfig.isHouseAuthority() ? "1" : ""
                ).map(page->{
                    List<UserOrg> orgList = new ArrayList<>();
                    if (!CommonUitls.isCollectionEmpty(page.getRecords())) {
                        for (DeliverBean bean : page.getRecords()) {
                            orgList.add(UserOrg.createByDeliver(bean));
                        }
                    }
                    if (!CommonUitls.isCollectionEmpty(data.getRecords())) {
                        orgList.addAll(data.getRecords());
                    }
                    return orgList;
                });
            }

            // Emits the one list and completes, so this branch has the same single-emission shape
            // as the house-authority branch.
            return Observable.<List<UserOrg>>create(emitter -> {
                List<UserOrg> orgs = new ArrayList<>();
                orgs.add(UserOrg.createByShop(UserConfig.getShop()));
                if (!CommonUitls.isCollectionEmpty(data.getRecords())) {
                    orgs.addAll(data.getRecords());
                }
                emitter.onNext(orgs);
                emitter.onComplete();
            });

        }).compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<List<UserOrg>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(List<UserOrg> data) {
                        // Cached only on success, so after a failure the next call sends the
                        // requests again.
                        userOrgs = data;
                        view.showOrgs(userOrgs);
                    }
                });
    }

    /**
     * Reads org's ID and name, so setOrg must have been called before; the request is built from
     * the header's current date.
     */
    @Override
    public void checkInventoryType(boolean needCheck) {
        BaseReq req = BaseReq.newBuilder()
                .put("groupID", String.valueOf(UserConfig.getGroupID()))
                .put("demandID", String.valueOf(UserConfig.getOrgID()))
                .put("demandType", 0)
                .put("demandName", UserConfig.getOrgName())
                .put("houseID", org.getOrgID())
                .put("houseName", org.getOrgName())
                .put("inventoryDate", getInventoryDate())
                .create();
        NewApiServiceProvider.getNewApiService()
                .ga(req)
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
                    protected void onSuccess(BaseResp<InventoryTypeBean> data) {
                        // With needCheck, a response that passes InvCheckDialog.checkAll tells the
                        // view that every type is checked, and any other response opens the type
                        // picker with false. Without needCheck the picker always opens with true.
                        if (needCheck) {
                            if (InvCheckDialog.checkAll(data.getData())) {
                                view.onAllTypesChecked();
                            } else {
                                view.showInventoryType(data.getData(), org, false);
                            }
                        } else {
                            view.showInventoryType(data.getData(), org, true);
                        }

                    }
                });
    }

    /**
     * Returns true when nothing fails; otherwise it shows one warning that joins the failing goods
     * names with the two total messages, and returns false. isIntercept tells the view whether a
     * failure has control method "1".
     */
    @Override
    public boolean validateInventory() {
        QueryInventoryErrorBean bean = getErrorBean();
        bean.getDetailList();
        StringBuilder stringBuilder = new StringBuilder();

        // Error rules are looked up by goods ID; if two rules share an ID, the later one in the
        // list wins.
        Map<String, QueryInventoryErrorBean.DetailListBean> queryInventoryBeanMap = new HashMap<>();
        for (QueryInventoryErrorBean.DetailListBean listBean : bean.getDetailList()) {
            queryInventoryBeanMap.put(listBean.getGoodsID(), listBean);
        }

        boolean isIntercept = false;
        double allWinLost = 0;//盈亏总金额
        double allInventory = 0; //结存总金额

        // Only rows that getDisplayDetails returns and that are not marked invalid add to the
        // totals and get the per-goods check, so the display preferences change what gets
        // validated.
        for (InventoryDetail detail : getDisplayDetails()) {
            if (detail.getIsValidChecked() == 0) {
                allWinLost += detail.getWinLostAmount();
                allInventory += detail.getDisplayAmount();
            }

            if (queryInventoryBeanMap.containsKey(detail.getGoodsID()) && detail.getIsValidChecked() == 0) {
                QueryInventoryErrorBean.DetailListBean ed = queryInventoryBeanMap.get(detail.getGoodsID());
                boolean isCorrect = isWithinRange(detail, ed);
                // The result is stored on the row itself so the view can mark rows that fail.
                detail.setCorrect(isCorrect);
                if (!isCorrect) {
                    // Names build up with a trailing comma, for example "Rice,Salt,".
                    stringBuilder.append(detail.getGoodsName()).append(",");
                    if (ed.getControlMethod().equals("1")) {
                        isIntercept = true;
                    }
                }
            }
        }


        // If none of the four amount limits is set, the amount checks are skipped and only failing
        // goods are reported.
        if (StringUtil.isBlank(bean.getMaxInventoryAmount()) &&
                StringUtil.isBlank(bean.getMinInventoryAmount()) &&
                StringUtil.isBlank(bean.getMaxWinLostAmount()) &&
                StringUtil.isBlank(bean.getMinWinLostAmount())) {
            if (StringUtils.isEmpty(stringBuilder.toString())) {
                return true;
            }
            view.showErrorWarning(org.getOrgName(), stringBuilder.toString(), "", "", isIntercept);
            return false;
        }
        // Stays empty when the total is in range or a limit is missing, and the final check reads
        // empty as no failure.
        String winLostNum = "";
        // Each pair of limits is parsed and checked only when both of its limits are set. Bounds
        // are inclusive; for example, with a range of -100~100, a total of 100 passes and 100.01
        // fails.
        if (!StringUtil.isBlank(bean.getMinWinLostAmount()) && !StringUtil.isBlank(bean.getMaxWinLostAmount()) &&
                (allWinLost < Double.parseDouble(bean.getMinWinLostAmount()) || allWinLost > Double.parseDouble(bean.getMaxWinLostAmount()))) {
            // The message states the formatted win-lost total and the formatted configured bounds.
            winLostNum = "当前盈亏金额为" + NumberUtils.formatAmount(allWinLost + "") + ",不在设置范围" + NumberUtils.formatAmount(bean.getMinWinLostAmount()) + "~" + NumberUtils.formatAmount(bean.getMaxWinLostAmount());
        }

        // Same rule as the win-lost pair, applied to the total of display amounts.
        String inventoryNum = "";
        if (!StringUtil.isBlank(bean.getMinInventoryAmount()) && !StringUtil.isBlank(bean.getMaxInventoryAmount()) &&
                (allInventory < Double.parseDouble(bean.getMinInventoryAmount()) || allInventory > Double.parseDouble(bean.getMaxInventoryAmount()))) {
            inventoryNum = "当前结存金额为" + NumberUtils.formatAmount(allInventory + "") + ",不在设置范围" + NumberUtils.formatAmount(bean.getMinInventoryAmount()) + "~" + NumberUtils.formatAmount(bean.getMaxInventoryAmount());
        }

        // Any one of the three failures is enough to show the warning; parts that did not fail are
        // passed as empty strings.
        if (!StringUtil.isBlank(winLostNum) || !StringUtil.isBlank(inventoryNum) || !StringUtils.isEmpty(stringBuilder.toString())) {
            view.showErrorWarning(org.getOrgName(), stringBuilder.toString(), winLostNum, inventoryNum, isIntercept);
            return  false;
        }

        return true;

    }

    /**
     * This decides whether loads also fetch the error limits, and whether an intelligent save runs
     * a second save instead of detection.
     */
    @Override
    public boolean isStepInventory() {
        return getInventory().getInventoryType() == 1 && stepType == 1;
    }

    /**
     * Sends the stored bill IDs and the header's house and date; on success the loaded records
     * replace inventoryDetails completely.
     */
    @Override
    public void queryInventoryDetails(int checkWay, boolean ignoreType) {
        BaseReq req = BaseReq.newBuilder()
                .put("checkedWay", checkWay)
                .put("ids", inventoryBillIds)
                .put("billDate", getInventoryDate())
                .put("unitType", UserConfig.getShop().getInventoryUnit())
                .put("ignoreInventoryType", ignoreType ? "1" : "0")
                .put("isExistStall", UserConfig.isExistStall() ? 1 : 0)
                .put("houseName", getInventory().getHouseName())
                .put("houseId", getInventory().getHouseID())
                .create();

        NewApiServiceProvider.getNewApiService()
                .Oa(req)
                .compose(ApiScheduler.getObservableScheduler())
                .map(BaseRespChecker.INSTANCE)
                .map(Precondition::getData)
                .flatMap(data -> {
                    // Prices are looked up only when the last-purchase-price setting is on, the
                    // mode is not SAVE and there are records. Goods IDs are made unique through
                    // the map keys and joined with commas; IDs 7 and 9 give "7,9" in the map's
                    // iteration order.
                    if (UserConfig.enableLastPurchasePrice() &&
                            invType != InvType.SAVE &&
                            !CommonUitls.isCollectionEmpty(data.getRecords())) {
                        //获取商品价格
                        Map<String, InventoryDetail> detailMap = new HashMap<>();
                        for (InventoryDetail detail : data.getRecords()) {
                            detailMap.put(String.valueOf(detail.getGoodsID()), detail);
                        }
                        String goodsIds = TextUtils.join(",", detailMap.keySet());
                        return NewApiServiceProvider.getNewApiService()
                                .hb(BaseReq.newBuilder()
                                        .put("groupID", String.valueOf(UserConfig.getGroupID()))
                                        .put("houseID", getInventory().getHouseID())
                                        .put("voucherDate", getInventory().getInventoryDate())
                                        .put("goodsIDs", goodsIds)
                                        .create())
                                .map(BaseRespChecker.INSTANCE)
                                .compose(ApiScheduler.getObservableScheduler())
                                .map(priceResp -> {
                                    // Each price bean whose goods ID matches sets its pretax price
                                    // as lastPurchasePrice on that row object, so the same data
                                    // object passed downstream now carries the prices. Beans with
                                    // unknown IDs are ignored.
                                    List<LastPriceResp.LastPriceBean> goodsInfos = ((LastPriceResp) priceResp.getData()).getGoodsInfos();
                                    if (!CommonUitls.isCollectionEmpty(goodsInfos)) {
                                        for (LastPriceResp.LastPriceBean bean : goodsInfos) {
                                            if (detailMap.get(bean.getGoodsID()) != null) {
                                                detailMap.get(bean.getGoodsID()).setLastPurchasePrice(bean.getPretaxPrice());
                                            }
                                        }
                                    }
                                    return data;
                                });

                    }
                    return Observable.just(data);
                })
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<BaseData<InventoryDetail>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseData<InventoryDetail> data) {
                        // Copies the records so that later appends and removals change only this
                        // list.
                        inventoryDetails = new ArrayList<>(data.getRecords());
                        view.showDetails(getDisplayDetails());

                    }
                });
    }

    /**
     * invType is stored first because loadInventory and queryInventoryDetails read it. FAST
     * applies the given inventory and its goods load, then setOrg points the header at the org and
     * clears its ID. STEP sets org, bill IDs and date before opening the type picker, and SAVE
     * sets the date and org before loading.
     */
    @Override
    public void startInventory(UserOrg org, Inventory inventory, String inventoryBillIds, String date, InvType invType) {
        this.invType = invType;
        switch (invType) {
            case FAST:
                applyInventory(inventory);
                setOrg(org);
                break;
            case NORMAL:
                // NORMAL with a null org only records the mode and loads nothing.
                if (org != null) {
                    setOrg(org);
                    checkInventoryType(false);
                }
                break;
            case STEP:
                setOrg(org);
                setInventoryBillIds(inventoryBillIds);
                setInventoryDate(date);
                checkInventoryType(false);
                break;
            case SAVE:
                getInventory().setInventoryDate(date);
                setOrg(org);
                loadInventory();
                break;
        }
    }

    /**
     * org must not be null. The header's inventory ID is cleared so it no longer refers to an
     * inventory loaded or saved for an earlier house.
     */
    @Override
    public void setOrg(UserOrg org) {
        this.org = org;
        getInventory().setHouseID(org.getOrgID());
        getInventory().setHouseName(org.getOrgName());
        getInventory().setInventoryID(null);
        view.showInventory(getInventory());
    }


    /**
     * Keeps the field and the header's bill IDs in step.
     */
    public void setInventoryBillIds(String inventoryBillIds) {
        this.inventoryBillIds = inventoryBillIds;
        getInventory().setInventoryBillIDs(inventoryBillIds);
    }

    /**
     * Passes the view through CommonUitls.checkNotNull before storing it.
     */
    @Override
    public void register(VoiceInvContract.IVoiceInvView iView) {
        CommonUitls.checkNotNull(iView);
        view = iView;
    }

    /**
     * Lists are found by CategoryBean equality, so the lookup only works after showCategories has
     * built the map from the same names. Before that the view gets null for both arguments.
     */
    @Override
    public void selectCategory(CategoryBean category) {
        if (categoryDetails != null) {
            view.showCategoryDetails(new ArrayList<>(categoryDetails.keySet()), categoryDetails.get(category));
        } else {
            view.showCategoryDetails(null, null);
        }
    }

    /**
     * detail must be in the current display list, because indexOf -1 would make get throw. The
     * display list holds the same row objects as inventoryDetails, so the copied counts and
     * amounts land in the full list as well.
     */
    @Override
    public void updateDetail(InventoryDetail detail) {
        //将盈亏数量、盈亏金额、结存金额刷新到原始List中
        ArrayList<InventoryDetail> details = getDisplayDetails();
        InventoryDetail inventoryDetail = details.get(details.indexOf(detail));
        inventoryDetail.setWinLostNum(detail.getWinLostNum());
        inventoryDetail.setWinLostAmount(detail.getWinLostAmount());
        inventoryDetail.setDisplayAmount(detail.getDisplayAmount());
        inventoryDetail.setInventoryAmount(detail.getInventoryAmount());
        inventoryDetail.setShowInventoryNum(detail.getShowInventoryNum());
        inventoryDetail.setInventoryNum(detail.getInventoryNum());
        inventoryDetail.setInventoryAuxiliaryNum(detail.getInventoryAuxiliaryNum());
        inventoryDetail.setIsValidChecked(detail.getIsValidChecked());
        view.refreshDetails();
    }

    /**
     * The local map is updated before the request, so the preference takes effect at once; a
     * failed save only shows a dialog and keeps the local value.
     */
    @Override
    public void setRecorder(RecorderType recorderType, String value) {
        AddRecorder addRecorder = recorders.get(recorderType.getValue());
        if (addRecorder == null) {
            addRecorder = new AddRecorder();
            addRecorder.setItemType(recorderType.getValue());
        }

        addRecorder.setItemValue(value);
        recorders.put(recorderType.getValue(), addRecorder);
        saveRecorder(recorderType.getValue(), value)
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading).subscribe(new DefaultObserver<Object>() {
            @Override
            protected void onFailure(UseCaseException e) {
                view.showDialog(e);
            }

            @Override
            protected void onSuccess(Object data) {

            }
        });
    }

    /**
     * Static so it can be used without a presenter; it sends a one-element list for the given type
     * and value. Nothing is sent until the returned observable is subscribed.
     */
    public static Observable<Object> saveRecorder(String type, String value) {
        BaseReq req = BaseReq.newBuilder()
                .put("userDictionaryList", Collections.singleton(new AddRecorder(type, value)))
                .put("itemType", type)
                .put("groupID", UserConfig.getGroupID())
                .create();
        return NewApiServiceProvider.getNewApiService()
                .f(req).map(BaseRespChecker.INSTANCE)
                .compose(ApiScheduler.getObservableScheduler());
    }

    @Override
    public void setInventoryId(Long id) {
        getInventory().setInventoryID(id);
    }

    /**
     * Cancels the previous search so that only the latest result reaches the view. An empty name
     * returns every displayed row, and no displayed rows gives an empty list.
     */
    @Override
    public void searchDetails(String name) {
        if (disposable != null) {
            disposable.dispose();
        }
        Observable.<List<InventoryDetail>>create(emitter -> {
            List<InventoryDetail> list = new ArrayList<>();
            List<InventoryDetail> displayDetails = getDisplayDetails();
            if (!CommonUitls.isCollectionEmpty(displayDetails)) {
                if (!TextUtils.isEmpty(name)) {
                    for (InventoryDetail detail : displayDetails) {
                        // Lets a cancelled search stop partway through a long list.
                        if (emitter.isDisposed()) {
                            break;
                        }
                        if (GoodsUtils.matchesInventoryKeyword(detail, name)) {
                            list.add(detail);
                        }
                    }
                } else {
                    list.addAll(displayDetails);
                }
            }
            emitter.onNext(list);
            emitter.onComplete();
        }).doOnSubscribe(i -> disposable = i).compose(ApiScheduler.getObservableScheduler())
                .subscribe(new DefaultObserver<List<InventoryDetail>>() {
                    // Search errors are dropped without telling the view.
                    @Override
                    protected void onFailure(UseCaseException e) {

                    }

                    @Override
                    protected void onSuccess(List<InventoryDetail> data) {
                        view.showSearchResult(data);
                    }
                });
    }

    /**
     * Without the price setting, or with no rows, the rows are appended straight away. Otherwise
     * they are appended only after prices are filled in, so a failed price request appends
     * nothing.
     */
    @Override
    public void loadDetailsWithPrice(ArrayList<InventoryDetail> details) {
        if (!UserConfig.enableLastPurchasePrice() || CommonUitls.isCollectionEmpty(details)) {
            appendDetails(details);
            return;
        }
        Map<String, InventoryDetail> detailMap = new HashMap<>();
        for (InventoryDetail detail : details) {
            detailMap.put(String.valueOf(detail.getGoodsID()), detail);
        }
        String goodsIds = TextUtils.join(",", detailMap.keySet());
        NewApiServiceProvider.getNewApiService()
                .hb(BaseReq.newBuilder()
                        .put("groupID", String.valueOf(UserConfig.getGroupID()))
                        .put("houseID", getInventory().getHouseID())
                        .put("voucherDate", getInventory().getInventoryDate())
                        .put("goodsIDs", goodsIds)
                        .create())
                .map(BaseRespChecker.INSTANCE)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<BaseResp<LastPriceResp>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseResp<LastPriceResp> data) {
                        List<LastPriceResp.LastPriceBean> goodsInfos = data.getData().getGoodsInfos();
                        if (!CommonUitls.isCollectionEmpty(goodsInfos)) {
                            for (LastPriceResp.LastPriceBean bean : goodsInfos) {
                                if (detailMap.get(bean.getGoodsID()) != null) {
                                    detailMap.get(bean.getGoodsID()).setLastPurchasePrice(bean.getPretaxPrice());
                                }
                            }
                        }
                        appendDetails(details);
                    }
                });
    }

    /**
     * Incoming rows equal to existing ones are removed from the caller's list first, so existing
     * rows keep their entered values and only new rows are added at the end. For example, existing
     * [A,B] plus incoming [B,C] gives [A,B,C] with the original B.
     */
    private void appendDetails(ArrayList<InventoryDetail> details) {
        if (!CommonUitls.isCollectionEmpty(inventoryDetails)) {
            details.removeAll(inventoryDetails);
        } else {
            inventoryDetails = new ArrayList<>();
        }
        inventoryDetails.addAll(details);
        view.showDetails(getDisplayDetails());
    }

    /**
     * Sends the header with the full inventoryDetails list, not the display list, so hidden rows
     * are saved too. Status 0 is the only status that leads to a draft, detection or a second
     * save; any other status ends in polling for the result by its UUID.
     */
    @Override
    public void saveInventory(int status, boolean isIntelligence) {
        if (getInventory().getInventoryType() == 4) {
            // 盘点类型为 4 时标记使用盈亏金额
            getInventory().setUseWinlostAmount("1");
        }

        getInventory().setInventoryStatus(status);
        InventoryBill bill = new InventoryBill();
        bill.setInvetory(getInventory());
        bill.setInvetoryDetails(inventoryDetails);
        NewApiServiceProvider.getNewApiService()
                .a(bill)
                .map(InventoryRespChecker.INSTANCE)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<InventoryResp<Object>>() {
                    @Override
                    protected void onSuccess(InventoryResp<Object> data) {
                        // Runs for every successful save, including the first save of the two-step
                        // intelligent path.
                        view.onSaveSuccess();

                        if (status == 0) {
                            if (isIntelligence) {
                                // For a step count the new ID is stored and the inventory is saved
                                // again with status 1; that second save takes the result-polling
                                // branch, so the recursion stops there.
                                if (isStepInventory()) {
                                    setInventoryId(data.getInventoryID());
                                    saveInventory(1, true);
                                } else {
                                    loadIntelligentDetection(data.getInventoryID());
                                }
                            } else {
                                // The returned ID is kept on the header so the next save of this
                                // draft carries it.
                                setInventoryId(data.getInventoryID());
                                view.onDraftSaved();
                            }
                        } else {
                            queryInventoryResult(data.getInventoryUuid());
                        }
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }
                });
    }

    /**
     * Shows the result with the header's inventory ID and the size of the full row list, or 0 when
     * that list is null or empty.
     */
    private void queryInventoryResult(String uuid) {
        NewApiServiceProvider.getNewApiService()
                .aa(BaseReq.newBuilder()
                        .put("groupID", UserConfig.getGroupID())
                        .put("inventoryUuid", uuid)
                        .put("houseID", getInventory().getHouseID())
                        .create())
                .map(BaseRespChecker.INSTANCE)
                .map(resp -> {
                    // 状态为 2 时抛出重试异常，交给 RetryObservable 轮询
                    if (resp.getData() != null && ((InventoryResult) resp.getData()).getStatus() == 2) {
                        // The exception carries a retry count of 5 and a 4-second timer for
                        // RetryObservable.
                        throw RetryException.newBuilder().resp(resp).retryCount(5).timer(4, TimeUnit.SECONDS).create();
                    }
                    return resp;
                })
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
                    protected void onSuccess(BaseResp<InventoryResult> data) {
                        view.showInventoryResult(data.getData(), String.valueOf(getInventoryId()),CommonUitls.isCollectionEmpty(inventoryDetails)?0:inventoryDetails.size());
                    }
                });
    }

    /**
     * After a successful reset the mode becomes NORMAL, so the reload in loadInventory is no
     * longer excluded from the price lookup.
     */
    @Override
    public void resetToInventory(Long inventoryId) {
        NewApiServiceProvider.getNewApiService().za(BaseReq.newBuilder()
                .put("inventoryID", inventoryId)
                .create())
                .map(BaseRespChecker.INSTANCE)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<BaseResp<Object>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseResp<Object> data) {
                        invType = InvType.NORMAL;
                        loadInventory();
                    }
                });
    }

    /**
     * For step counts the goods request is zipped with the error-limit request so that both finish
     * before rows are shown; only the goods result is kept, and errorBean is set as a side effect.
     * Unlike loadInventory, this path adds prices in SAVE mode too.
     */
    public void loadInventoryData(Long inventoryId) {
        Observable<BaseData<InventoryGoods>> dataObservable = fetchInventoryGoods(inventoryId);
        if (isStepInventory()) {
            // zip waits for one item from each source, so a failed error-limit request fails the
            // whole load.
            dataObservable = Observable.zip(dataObservable, queryErrorBean(), (data, bean) -> data);
        }
        dataObservable.compose(ApiScheduler.getObservableScheduler())
                .flatMap(data -> {
                    if (UserConfig.enableLastPurchasePrice() &&
                            !CommonUitls.isCollectionEmpty(data.getRecords())) {
                        //获取商品价格
                        Map<String, InventoryGoods> detailMap = new HashMap<>();
                        for (InventoryGoods goods : data.getRecords()) {
                            detailMap.put(String.valueOf(goods.getGoodsID()), goods);
                        }
                        String goodsIds = TextUtils.join(",", detailMap.keySet());
                        return NewApiServiceProvider.getNewApiService()
                                .hb(BaseReq.newBuilder()
                                        .put("groupID", String.valueOf(UserConfig.getGroupID()))
                                        .put("houseID", getInventory().getHouseID())
                                        .put("voucherDate", getInventory().getInventoryDate())
                                        .put("goodsIDs", goodsIds)
                                        .create())
                                .map(BaseRespChecker.INSTANCE)
                                .compose(ApiScheduler.getObservableScheduler())
                                .map(priceResp -> {
                                    List<LastPriceResp.LastPriceBean> goodsInfos = ((LastPriceResp) priceResp.getData()).getGoodsInfos();
                                    if (!CommonUitls.isCollectionEmpty(goodsInfos)) {
                                        for (LastPriceResp.LastPriceBean bean : goodsInfos) {
                                            if (detailMap.get(bean.getGoodsID()) != null) {
                                                detailMap.get(bean.getGoodsID()).setLastPurchasePrice(bean.getPretaxPrice());
                                            }
                                        }
                                    }
                                    return data;
                                });

                    }
                    return Observable.just(data);
                })
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<BaseData<InventoryGoods>>() {
            @Override
            protected void onFailure(UseCaseException e) {
                view.showDialog(e);
            }

            @Override
            protected void onSuccess(BaseData<InventoryGoods> data) {
                // Rows come from toDetails, so combination goods marked "0" are left out.
                inventoryDetails = toDetails(data.getRecords());

                // An empty result shows a toast unless the type is 4, and is then replaced by a
                // new list so later code never sees null.
                if (CommonUitls.isCollectionEmpty(inventoryDetails)) {
                    if (getInventory().getInventoryType().intValue() != 4) {
                        view.showToast("没有需要盘点的数据");
                    }
                    inventoryDetails = new ArrayList<>();
                }
                view.showDetails(getDisplayDetails());
            }
        });
    }


    /**
     * Cold and unscheduled, so callers add their own scheduler; showBan is sent as false.
     */
    public Observable<BaseData<InventoryGoods>> fetchInventoryGoods(Long inventoryId) {
        return NewApiServiceProvider.getNewApiService()
                .wb(BaseReq.newBuilder().put("inventoryID", inventoryId).put("showBan", false).create()).map(InventoryRespChecker.INSTANCE).map(Precondition::getRecords);
    }

    /**
     * The ID is passed to the view with the detection result so the view can refer back to the
     * saved inventory.
     */
    public void loadIntelligentDetection(Long id) {
        BaseReq req = BaseReq.newBuilder()
                .put("inventoryID", String.valueOf(id))
                .put("groupID", String.valueOf(UserConfig.getGroupID()))
                .create();
        NewApiServiceProvider.getNewApiService().ub(req)
                .compose(ApiScheduler.getObservableScheduler()).map(IntelligentRespMappers.MAP)
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading).subscribe(new DefaultObserver<IntelligentResp>() {
            @Override
            protected void onSuccess(IntelligentResp data) {
                view.showIntelligentDetection(data.getIntelligentDetection(), id);
            }

            @Override
            protected void onFailure(UseCaseException e) {
                view.showDialog(e);
            }
        });
    }

    /**
     * Does nothing until a house is set. This is the only load bound to the view owner's lifecycle
     * through AutoDispose, so a result that arrives after the owner ends is not delivered.
     */
    @Override
    public void loadInventory() {
        if (getInventory().getHouseID() == null) {
            return;
        }
        Observable<InventoryResp<BaseData<InventoryGoods>>> observable = queryInventoryGoods();
        if (isStepInventory()) {
            // Same zip as in loadInventoryData: step counts also store errorBean before rows are
            // shown.
            observable = Observable.zip(observable, queryErrorBean(), (resp, bean) -> resp);
        }
        observable
                .compose(ApiScheduler.getObservableScheduler())
                .flatMap(data -> {
                    if (UserConfig.enableLastPurchasePrice() &&
                            invType != InvType.SAVE &&
                            !CommonUitls.isCollectionEmpty(data.getData().getRecords())) {
                        //获取商品价格
                        Map<String, InventoryGoods> detailMap = new HashMap<>();
                        for (InventoryGoods goods : data.getData().getRecords()) {
                            detailMap.put(String.valueOf(goods.getGoodsID()), goods);
                        }

                        String goodsIds = TextUtils.join(",", detailMap.keySet());
                        return NewApiServiceProvider.getNewApiService()
                                .hb(BaseReq.newBuilder()
                                        .put("groupID", String.valueOf(UserConfig.getGroupID()))
                                        .put("houseID", getInventory().getHouseID())
                                        .put("voucherDate", getInventory().getInventoryDate())
                                        .put("goodsIDs", goodsIds)
                                        .create())
                                .map(BaseRespChecker.INSTANCE)
                                .compose(ApiScheduler.getObservableScheduler())
                                .map(priceResp -> {
                                    List<LastPriceResp.LastPriceBean> goodsInfos = ((LastPriceResp) priceResp.getData()).getGoodsInfos();
                                    if (!CommonUitls.isCollectionEmpty(goodsInfos)) {
                                        for (LastPriceResp.LastPriceBean bean : goodsInfos) {
                                            if (detailMap.get(bean.getGoodsID()) != null) {
                                                detailMap.get(bean.getGoodsID()).setLastPurchasePrice(bean.getPretaxPrice());
                                            }
                                        }
                                    }
                                    return data;
                                });

                    }
                    return Observable.just(data);
                })
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new DefaultObserver<InventoryResp<BaseData<InventoryGoods>>>() {
                    @Override
                    protected void onSuccess(InventoryResp<BaseData<InventoryGoods>> data) {
                        inventoryDetails = toDetails(data.getData().getRecords());

                        if (CommonUitls.isCollectionEmpty(inventoryDetails)) {
                            if (getInventory().getInventoryType().intValue() != 4) {
                                view.showToast("没有需要盘点的数据");
                            }
                            inventoryDetails = new ArrayList<>();
                            view.showDetails(getDisplayDetails());
                        } else {
                            // A non-null, non-zero inventory ID means a saved inventory exists and
                            // the view is offered it. Otherwise stored bill IDs trigger a second
                            // query that uses the inventory type as checkWay and replaces these
                            // rows, and with neither the rows are shown as they are.
                            if (data.getInventoryID() != null && data.getInventoryID() != 0) {
                                view.showSavedInventory(data.getInventoryID(), data.getInventoryDate(), getDisplayDetails());
                            } else if (inventoryBillIds != null) {
                                queryInventoryDetails(getInventory().getInventoryType(), false);
                            } else {
                                view.showDetails(getDisplayDetails());
                            }
                        }
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }
                });
    }

    /**
     * Passes when there is no rule, when the row is marked invalid, or when the rule's history
     * flag is off. Otherwise both bounds are a ratio times a count; minRatio 0.5 with min count 10
     * and maxRatio 1.5 with max count 20 give 5..30, so 30 passes and 31 fails.
     */
    private boolean isWithinRange(InventoryDetail detail, QueryInventoryErrorBean.DetailListBean bean) {
        if (bean == null) {
            return true;
        }

        if (detail.getIsValidChecked() == 1) {
            return true;
        }

        double num = detail.getInventoryNum();
        if (!bean.getHisInventoryFlag()) {
            return true;
        }

        double minRatio = Double.parseDouble(bean.getMinRatio());
        double minCheckNum = Double.parseDouble(bean.getMinInventoryNum());

        double maxRatio = Double.parseDouble(bean.getMaxRatio());
        double maxCheckNum = Double.parseDouble(bean.getMaxInventoryNum());

        return minRatio * minCheckNum <= num && num <= maxRatio * maxCheckNum;
    }

    /**
     * Built from the header, with its inventory type as checkedWay; isExistStall is sent as 1 or
     * null here, while queryInventoryDetails sends 1 or 0.
     */
    private Observable<InventoryResp<BaseData<InventoryGoods>>> queryInventoryGoods() {
        return NewApiServiceProvider.getNewApiService().lb(
                BaseReq.newBuilder()
                        .put("inventoryDate", getInventory().getInventoryDate())
                        .put("isExistStall", UserConfig.isExistStall() ? 1 : null)
                        .put("checkedWay", getInventory().getInventoryType())
                        .put("shopID", getInventory().getDemandID())
                        .put("demandType", "0")
                        .put("houseID", getInventory().getHouseID())
                        .put("unitType", getInventory().getUnitType())
                        .create())
                .map(InventoryRespChecker.INSTANCE);
    }

    /**
     * The map step that stores errorBean runs only when the observable is subscribed, which
     * happens only inside the zips in the two load methods.
     */
    private Observable<QueryInventoryErrorBean> queryErrorBean() {
        BaseReq req = BaseReq.newBuilder()
                .put("groupID", String.valueOf(UserConfig.getGroupID()))
                .put("demandID", String.valueOf(UserConfig.getOrgID()))
                .put("houseID", getInventory().getHouseID())
                .create();
        return NewApiServiceProvider.getNewApiService().fa(req)
                .compose(ApiScheduler.getObservableScheduler()).map(BaseRespChecker.INSTANCE)
                .map(Precondition::getData).map(h -> errorBean = h);
    }

    /**
     * goodsList must not be null; rows whose combination flag is exactly "0" are skipped and all
     * others, null flags included, become details.
     */
    private ArrayList<InventoryDetail> toDetails(List<InventoryGoods> goodsList) {
        ArrayList<InventoryDetail> detailList = new ArrayList<>();
        for (InventoryGoods goods : goodsList) {
            if ("0".equals(goods.getIsCombination())) {
                continue;
            }
            detailList.add(InventoryDetail.createDetail(goods));
        }

        return detailList;
    }


    @Override
    public String getInventoryDate() {
        return getInventory().getInventoryDate();
    }

    @Override
    public Map<String, AddRecorder> getRecorders() {
        return recorders;
    }

    @Override
    public InvType getInvType() {
        return invType;
    }

    @Override
    public void setInventoryType(int inventoryType) {
        getInventory().setInventoryType(inventoryType);
    }

    @Override
    public Long getInventoryId() {
        return getInventory().getInventoryID();
    }

    /**
     * Server entries overwrite local entries with the same item type; displayed rows are not
     * refreshed here.
     */
    private void loadRecorders() {
        queryRecorders().doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading).subscribe(new DefaultObserver<AddRecorderResp>() {
            @Override
            protected void onSuccess(AddRecorderResp data) {
                if (data != null && !CommonUitls.isCollectionEmpty(data.getInfo())) {
                    for (AddRecorder recorder : data.getInfo()) {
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

    /**
     * Asks for the three preference types in one comma-joined itemType value; nothing is sent
     * until the returned observable is subscribed.
     */
    public static Observable<AddRecorderResp> queryRecorders() {
        BaseReq req = BaseReq.newBuilder()
                .put("itemType",
                        RecorderType.HIDE_AMOUNT.getValue() + "," +
                                RecorderType.SHOW_INVALID.getValue() + "," +
                                RecorderType.SHOW_CATEGORY.getValue())
                .put("groupID", UserConfig.getGroupID())
                .create();
        return NewApiServiceProvider.getNewApiService()
                .e(req).map(BaseRespChecker.INSTANCE).map(Precondition::getData)
                .compose(ApiScheduler.getObservableScheduler());


    }

    /**
     * True only when the stored value is "1"; with no stored entry categories are off.
     */
    @Override
    public boolean isShowCategory() {
        AddRecorder recorder = recorders.get(RecorderType.SHOW_CATEGORY.getValue());
        if (recorder != null) {
            return TextUtils.equals("1", recorder.getItemValue());
        }
        return false;
    }

    /**
     * Created on first use with the current org as demand, the shop's inventory unit and today's
     * date formatted yyyyMMdd. That reads UserConfig.getShop, which start checks before its first
     * call to this method.
     */
    @Override
    public Inventory getInventory() {
        if (inventory == null) {
            inventory = new Inventory();
            inventory.setDemandType(0);
            inventory.setDemandID(UserConfig.getOrgID());
            inventory.setDemandName(UserConfig.getOrgName());
            inventory.setUnitType(UserConfig.getShop().getInventoryUnit());
            inventory.setInventoryDate(CalendarUtils.formatDate(new Date(), "yyyyMMdd"));
        }
        return inventory;
    }

    @Override
    public void setStepType(int stepType) {
        this.stepType = stepType;
    }

    /**
     * Incoming rows replace equal existing rows and come first, followed by the remaining existing
     * rows; existing [A,B,C] with incoming [B2,D], where B2 equals B, gives [B2,D,A,C]. The
     * caller's list gets the old rows added to it.
     */
    @Override
    public void replaceDetails(List<InventoryDetail> data) {
        if (inventoryDetails != null) {
            inventoryDetails.removeAll(data);
        } else {
            inventoryDetails = new ArrayList<>();

        }
        data.addAll(inventoryDetails);
        inventoryDetails = new ArrayList<>(data);
        view.showDetails(getDisplayDetails());
    }

    /**
     * True only when the stored value is "1"; without an entry, rows marked invalid are hidden.
     */
    private boolean isShowInvalid() {
        AddRecorder recorder = recorders.get(RecorderType.SHOW_INVALID.getValue());
        if (recorder != null) {
            return TextUtils.equals("1", recorder.getItemValue());
        }
        return false;
    }

    /**
     * The hide rule applies when the stored value is "0", the opposite of the other two checks;
     * with no entry nothing is hidden.
     */
    private boolean isHideAmount() {
        AddRecorder recorder = recorders.get(RecorderType.HIDE_AMOUNT.getValue());
        if (recorder != null) {
            return TextUtils.equals("0", recorder.getItemValue());
        }
        return false;
    }

    /**
     * Returns a new list each call, but with the same row objects as inventoryDetails. Take A
     * (valid, account 5), B (invalid, account 3) and C (valid, account 0): the default gives
     * [A,C], showing invalid rows gives [A,B,C], and hiding amounts as well gives [A,B].
     */
    @Override
    public ArrayList<InventoryDetail> getDisplayDetails() {
        ArrayList<InventoryDetail> details = new ArrayList<>();
        if (isShowInvalid()) {
            if (inventoryDetails != null) {
                details.addAll(inventoryDetails);
            }
        } else if (inventoryDetails != null) {
            for (InventoryDetail detail : inventoryDetails) {
                if (detail.getIsValidChecked() == 0) {
                    details.add(detail);
                }
            }
        }
        if (isHideAmount() && details.size() != 0) {
            ArrayList<InventoryDetail> hideAmountList = new ArrayList<>();
            for (InventoryDetail detail : details) {
                if (detail.getAccountNum() != 0) {
                    hideAmountList.add(detail);
                }
            }
            return hideAmountList;
        }
        return details;
    }

    /**
     * Empty input clears the category view. The all-goods entry maps to the whole list, and each
     * category name gets its own list in first-seen order; the view receives the keys and the full
     * list.
     */
    @Override
    @SuppressLint("CheckResult")
    public void showCategories(List<InventoryDetail> details) {
        if (CommonUitls.isCollectionEmpty(details)) {
            view.showCategoryDetails(null, null);
            return;
        }

        if (categoryDetails == null) {
            categoryDetails = new LinkedHashMap<>();
        } else {
            categoryDetails.clear();
        }
        categoryDetails.put(new CategoryBean("全部", true), details);
        Observable.just(details).map(items -> {
            for (InventoryDetail detail : items) {
                // Keys are rebuilt from the category name on each check, so grouping depends on
                // CategoryBean equality by name.
                if (categoryDetails.containsKey(new CategoryBean(detail.getCategoryName()))) {
                    categoryDetails.get(new CategoryBean(detail.getCategoryName())).add(detail);
                } else {
                    List<InventoryDetail> list = new ArrayList<>();
                    list.add(detail);
                    categoryDetails.put(new CategoryBean(detail.getCategoryName()), list);
                }
            }
            return new ArrayList<>(categoryDetails.keySet());
        }).compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(data -> view.showCategoryDetails(data, details));
    }

    /**
     * Only sets and shows the date; unlike changeDate, nothing is reloaded.
     */
    @Override
    public void setInventoryDate(String date) {
        getInventory().setInventoryDate(date);
        view.showInventory(getInventory());
    }

    /**
     * The date is stored as yyyyMMdd, and rows reload only when a house is already chosen.
     */
    @Override
    public void changeDate(Date date) {
        getInventory().setInventoryDate(CalendarUtils.formatDate(date, "yyyyMMdd"));
        view.showInventory(getInventory());
        if (getHouseId() != null) {
            loadInventory();
        }
    }

    /**
     * A row with an assist unit, an auxiliary count of 0 and a non-zero main count is disabled and
     * its name added; for example, auxiliary 0 with main 3 is listed. All other displayed rows are
     * enabled again.
     */
    @Override
    public String getUnfinishedGoodsNames() {
        StringJoiner sj = new StringJoiner(",");
        for (InventoryDetail detail : getDisplayDetails()) {
            if (!TextUtils.isEmpty(detail.getAssistUnit())
                    && detail.getInventoryAuxiliaryNum() == 0
                    && detail.getInventoryNum() != 0) {
                detail.setEnable(false);
                sj.add(detail.getGoodsName());
            } else {
                detail.setEnable(true);
            }
        }
        return sj.toString();
    }

    @Override
    public Long getHouseId() {
        return getInventory().getHouseID();
    }

    @Override
    public QueryInventoryErrorBean getErrorBean() {
        return errorBean;
    }

    /**
     * Without a shop the app restarts and initialized stays true. Otherwise the setup runs once:
     * it shows the header and loads the recorder preferences.
     */
    @Override
    public void start() {
        if (initialized) {
            if (UserConfig.getShop() == null) {
                ToastUtils.showToast(MDBApplication.getAppContext(), "登录过期，请重新登录");
                MDBApp.restartApp();
                return;
            }
            initialized = false;
            view.showInventory(getInventory());
            loadRecorders();
        }
    }

    /**
     * The header's type is unboxed here.
     */
    @Override
    public int getInventoryType() {
        return getInventory().getInventoryType();
    }
}
