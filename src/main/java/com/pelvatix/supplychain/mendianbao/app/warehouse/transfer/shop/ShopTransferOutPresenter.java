/*
 * Drives a shop transfer-out voucher screen: it keeps the rows to transfer in details, checks
 * their stock through a FIFO-number query, merges duplicate rows, validates quantities, then
 * creates or updates the voucher through homeSource. Added or loaded goods run fetchFifoNumbers,
 * lose rows with no remaining stock, then go through mergeDetails and fillBalanceNum before the
 * list is shown. commit checks batch data, runs mergeSameGoods, refreshes balances and calls
 * submitVoucher, which parks the rows that pass in pendingDetails and asks the view to confirm,
 * save or update. saveDraft and updateVoucher(String, boolean) send pendingDetails, so they depend
 * on submitVoucher having filled it. register must run first, since every path calls view without
 * a null check.
 */
package com.pelvatix.supplychain.mendianbao.app.warehouse.transfer.shop;

import android.text.TextUtils;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.http.BaseResp;
import com.pelvatix.supplychain.base.model.HttpResult;
import com.pelvatix.supplychain.base.model.supply.DeliverBean;
import com.pelvatix.supplychain.base.model.user.UserInfo;
import com.pelvatix.supplychain.base.model.user.UserOrg;
import com.pelvatix.supplychain.base.util.TraceIDUtils;
import com.pelvatix.supplychain.mendianbao.app.scrap.ScrapManager;
import com.pelvatix.supplychain.mendianbao.http.NewApiServiceProvider;
import com.pelvatix.supplychain.mendianbao.model.AddVoucherDetail;
import com.pelvatix.supplychain.mendianbao.model.AddVoucherModel;
import com.pelvatix.supplychain.mendianbao.model.VoucherItemDetail;
import com.pelvatix.supplychain.mendianbao.model.VoucherPriceListBean;
import com.pelvatix.supplychain.mendianbao.model.delivery.DeliveryGoods;
import com.pelvatix.supplychain.mendianbao.model.delivery.zhouheiya.QueryFifoNumReq;
import com.pelvatix.supplychain.mendianbao.model.scrap.QueryDurationByDemandIDRes;
import com.pelvatix.supplychain.mendianbao.source.HomeRepository;
import com.pelvatix.supplychain.mendianbao.source.IHomeSource;
import com.pelvatix.supplychain.util.CommonUitls;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 门店调拨出库
 */
public class ShopTransferOutPresenter implements ShopTransferOutContract.IShopTransferOutPresenter {

    /**
     * Sends an already built model; on success it hides loading and reports submit success. Both
     * callbacks return early when the view is no longer active, so no view call happens after it
     * is gone.
     */
    public void updateVoucher(AddVoucherModel vouchermodel) {
        view.showLoading();
        homeSource.updateVoucher(vouchermodel, new Callback<HttpResult<Object>>() {
            @Override
            public void onLoaded(HttpResult<Object> s) {
                if (!view.isActive())
                    return;
                view.hideLoading();
                view.onSubmitSuccess();
            }

            @Override
            public void onError(UseCaseException ex) {
                if (!view.isActive())
                    return;
                view.showDialog(ex);
                view.hideLoading();
            }
        });
    }

    public void createVoucher(AddVoucherModel voucherModel) {
        view.showLoading();
        // The current traceId goes with the request; it is only renewed after a success, so a
        // retry after a failure resends the same trace ID.
        voucherModel.setTraceID(traceId);
        homeSource.addVoucher(voucherModel, new Callback<HttpResult<VoucherPriceListBean>>() {
            @Override
            public void onLoaded(HttpResult<VoucherPriceListBean> voucherPriceListBeanHttpResult) {
                if (!view.isActive())
                    return;
                view.hideLoading();
                // Fresh trace ID for the next save, so a later voucher does not reuse the one just
                // accepted.
                traceId = TraceIDUtils.getTraceID();
                view.onSaveSuccess(voucherPriceListBeanHttpResult.getVoucherID());
            }

            @Override
            public void onError(UseCaseException ex) {
                if (!view.isActive())
                    return;
                view.showDialog(ex);
                view.hideLoading();
            }
        });
    }


    /**
     * Set by register and used without null checks everywhere below.
     */
    ShopTransferOutContract.IShopTransferOutView view;
    /**
     * 门店列表
     */
    List<UserOrg> storeOrgs = new ArrayList<>();

    /**
     * 本店及下属门店列表
     */
    private List<UserOrg> shopOrgList;

    /**
     * 调拨列表
     */
    List<AddVoucherDetail> details = new ArrayList<>();

    /**
     * 待确定的调拨列表
     */
    private List<AddVoucherDetail> pendingDetails;

    private String traceId = TraceIDUtils.getTraceID();

    private final IHomeSource homeSource = HomeRepository.getInstance();

    @Override
    public void start() {
    }

    @Override
    public List<AddVoucherDetail> getSelectedDetails() {
        // Returns the live list, not a copy, so changes by the caller change presenter state.
        return details;
    }

    @Override
    public void updateDetailAt(AddVoucherDetail detail, int pos) {
        // pos must be a valid index into details, or set throws IndexOutOfBoundsException.
        details.set(pos, detail);
        view.updateGoodsAt(pos, detail);
    }

    /**
     * Set with monthEnd by loadData; getVoucherDate returns this value, not voucherDate, and it
     * stays null until that request succeeds.
     */
    private String monthStart;

    private String monthEnd;
    /**
     * Set by setHouseOrg, setAllotOrg or loadVoucher; buildVoucherModel dereferences both, so both
     * must be set before saving or updating.
     */
    private UserOrg houseOrg;
    private UserOrg allotOrg;

    public static ShopTransferOutPresenter newInstance() {
        return new ShopTransferOutPresenter();
    }

    @Override
    public String getScanSource() {
        // Joins the trace codes of every row that has any, each followed by a comma: rows "A,B"
        // and "C" give "A,B,C,"; no coded rows give "".
        StringBuilder sb = new StringBuilder();
        for (AddVoucherDetail detail : details) {
            String source = detail.getTraceableSourceCodes();
            if (TextUtils.isEmpty(source)) {
                continue;
            }
            sb.append(detail.getTraceableSourceCodes());
            sb.append(",");
        }
        return sb.toString();
    }

    @Override
    public void setVoucherDate(String voucherDate) {
        this.voucherDate = voucherDate;
    }

    @Override
    public void updateChildList(long goodsID, List<AddVoucherDetail> dtoList) {
        // Drops the untraced rows of goodsID, the same set getChildList returns, while traced rows
        // of that goods stay; the iterator's remove avoids a ConcurrentModificationException.
        Iterator<AddVoucherDetail> it = details.iterator();
        while (it.hasNext()) {
            AddVoucherDetail detail = it.next();
            if (detail.getGoodsID() == goodsID && TextUtils.isEmpty(detail.getTraceableSourceCodes())) {
                it.remove();
            }
        }
        // A null or empty dtoList just leaves those rows removed.
        if (!CommonUitls.isEmpty(dtoList)) {
            details.addAll(dtoList);
        }
        view.showGoodsList(details);
    }

    @Override
    public void register(ShopTransferOutContract.IShopTransferOutView view) {
        CommonUitls.checkNotNull(view);
        this.view = view;
    }

    /**
     * Held by loadVoucher; updateVoucher(String, boolean) reads its voucher ID, so that path needs
     * a loaded voucher.
     */
    private VoucherItemDetail voucherItem;

    @Override
    public void loadVoucher(VoucherItemDetail detail) {
        this.voucherItem = detail;
        VoucherItemDetail.RecordBean record = detail.getRecord();

        // Rebuilds the house and allot orgs from the record's IDs and names so buildVoucherModel
        // can use them without a new selection.
        houseOrg = new UserOrg();
        allotOrg = new UserOrg();
        houseOrg.setOrgID(Long.valueOf(record.getHouseID()));
        houseOrg.setOrgName(record.getHouseName());
        allotOrg.setOrgID(Long.valueOf(record.getAllotID()));
        allotOrg.setOrgName(record.getAllotName());

        voucherDate = record.getVoucherDate();
        view.showVoucher(record);
        // Loaded rows take the same path as newly added goods, so they are stock-checked and
        // merged, and rows without stock are dropped.
        addGoods(detail.getRecords());
    }

    @Override
    public void addGoods(List<AddVoucherDetail> dtoList) {
        // checkSuccess turns a failed response into an error before getData unwraps it; loading is
        // shown on subscribe and hidden in doFinally on both success and failure.
        fetchFifoNumbers(dtoList)
                .map(Precondition::checkSuccess)
                .map(Precondition::getData)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(v -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<List<DeliveryGoods>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(List<DeliveryGoods> deliveryGoods) {
                        List<AddVoucherDetail> validList = new ArrayList<>();
                        StringBuilder sb = new StringBuilder();
                        // Keyed by goods ID only, so when several batches of one goods come back
                        // the last one wins; this stock check is per goods, while fillBalanceNum
                        // below matches per batch key.
                        Map<Long, DeliveryGoods> map = new HashMap<>();
                        for (DeliveryGoods goods : deliveryGoods) {
                            map.put(goods.getGoodsID(), goods);
                        }

                        for (AddVoucherDetail detail : dtoList) {
                            DeliveryGoods goods = map.get(detail.getGoodsID());
                            // A row is rejected when its goods is missing from the reply or has no
                            // positive remaining number; the first name gets a header line and
                            // later names are comma-separated, as in header then "A,B".
                            if (goods == null || !(goods.getRemainNumber() > 0)) {
                                sb.append(TextUtils.isEmpty(sb.toString()) ? "以下商品库存不足:\n" : ",")
                                        .append(detail.getGoodsName());
                                continue;
                            }
                            validList.add(detail);
                        }
                        if (!TextUtils.isEmpty(sb.toString())) {
                            // The warning is only shown; the rows that passed are still merged and
                            // listed.
                            view.showDialog(UseCaseException.newBuilder().setCode("提示").setMsg(sb.toString()).create());
                        }
                        mergeDetails(validList);
                        // Balances are filled over the whole merged list, so earlier rows also get
                        // current stock.
                        fillBalanceNum(details, deliveryGoods);
                        view.showGoodsList(details);
                    }
                });
    }

    @Override
    public void submitVoucher(List<AddVoucherDetail> dtoList, boolean showSubmitConfirm) {
        // false means the second pass after the zero-quantity confirmation, so details become the
        // parked rows and zero rows disappear from the list.
        if (!showSubmitConfirm) {
            details = pendingDetails;
            view.showGoodsList(details);
        }
        // An empty or null dtoList falls back to the current rows.
        if (CommonUitls.isEmpty(dtoList)) {
            dtoList = details;
        }
        StringBuilder sb = new StringBuilder();
        List<AddVoucherDetail> validList = new ArrayList<>();
        List<AddVoucherDetail> zeroList = new ArrayList<>();
        for (AddVoucherDetail dto : dtoList) {
            // Every row is marked editable first; only rows over stock are unmarked below, so
            // earlier errors clear on a new pass.
            dto.setEdit(true);
            // Zero rows are set aside without a stock check.
            if (dto.getGoodsNum() == 0) {
                zeroList.add(dto);
                continue;
            }
            // balanceNum comes from fillBalanceNum: goodsNum 5 against balanceNum 3 lists that
            // goods and blocks the whole submit.
            if (dto.getGoodsNum() > dto.getBalanceNum()) {
                sb.append(dto.getGoodsName()).append(",");
                dto.setEdit(false);
            }
            validList.add(dto);
        }
        // Any over-stock row stops here, before zero-quantity handling and before pendingDetails
        // changes.
        if (!TextUtils.isEmpty(sb)) {
            sb.append("\n调拨数量大于库存数量，请调整！");
            view.showErrorDialog(sb.toString());
            return;
        }
        // All rows zero, including the case of no rows at all (0 == 0), only prompts for
        // quantities.
        if (zeroList.size() == dtoList.size()) {
            view.showDialog(new UseCaseException("提示", "请正确填写调拨数量！"));
        } else if (zeroList.size() > 0 && showSubmitConfirm) {
            pendingDetails = validList;
            view.showConfirmDialog("存在调拨数量为0的商品，是否继续?", editMode);
        } else {
            pendingDetails = validList;
            // editMode comes from commit and picks an update of the loaded voucher over a new
            // save.
            if (editMode) {
                view.update();
            } else {
                view.requestSave();
            }
        }
    }

    @Override
    public void saveDraft(String memo, boolean needCar) {
        AddVoucherModel model = buildVoucherModel(memo);
        // Overrides the "0" that buildVoucherModel sets by default.
        model.setIsNeedCar(needCar ? "1" : "0");
        model.setDetails(pendingDetails);
        model.setTotalPrice(calcTotalPrice(pendingDetails));
        createVoucher(model);
    }

    private String calcTotalPrice(List<AddVoucherDetail> dtoList) {
        // The running total is rounded half-up to two decimals after each addition, so the result
        // is a sum of rounded steps; toPlainString keeps it out of exponent notation.
        BigDecimal amount = BigDecimal.ZERO;
        for (AddVoucherDetail detail : dtoList) {
            double price = Double.valueOf(detail.getSendPrice());
            double goodsNum = detail.getGoodsNum();
            amount = amount.add(CommonUitls.multiply(price, goodsNum)).setScale(2, BigDecimal.ROUND_HALF_UP);
        }
        return amount.toPlainString();
    }

    @Override
    public void setAllotOrg(UserOrg org) {
        this.allotOrg = org;
    }

    @Override
    public List<AddVoucherDetail> getChildList(long goodsID) {
        // Returns the untraced rows of goodsID in list order; traced rows of the same goods are
        // left out.
        List<AddVoucherDetail> childList = new ArrayList<>();
        for (AddVoucherDetail detail : details) {
            if (detail.getGoodsID() == goodsID) {
                if (TextUtils.isEmpty(detail.getTraceableSourceCodes())) {
                    childList.add(detail);
                }
            }
        }
        return childList;
    }

    @Override
    public void updateVoucher(String memo, boolean needCar) {
        AddVoucherModel model = buildVoucherModel(memo);
        model.setIsNeedCar(needCar ? "1" : "0");
        // voucherItem must be set by loadVoucher, or this line throws a NullPointerException.
        model.setVoucherID(voucherItem.getRecord().getVoucherID());
        model.setDetails(pendingDetails);
        model.setTotalPrice(calcTotalPrice(pendingDetails));
        updateVoucher(model);
    }

    @Override
    public void setHouseOrg(UserOrg org) {
        this.houseOrg = org;
    }

    /**
     * Set by commit from confirmFinish and read by submitVoucher.
     */
    private boolean editMode;

    @Override
    public void commit(boolean confirmFinish) {
        // Nothing is checked or sent while there are no rows.
        if (CommonUitls.isEmpty(details)) {
            view.showToast("请先添加品项");
            return;
        }
        editMode = confirmFinish;
        // An empty warning means every batch or shelf-life row has its batch number and date.
        String missingBatch = buildMissingBatchWarning();
        if (TextUtils.isEmpty(missingBatch)) {
            // Rows are merged, and details replaced, before the stock query, so balances are
            // fetched for the merged rows.
            mergeSameGoods(details);
            fetchFifoNumbers(details)
                    .map(Precondition::checkSuccess)
                    .map(Precondition::getData)
                    .compose(ApiScheduler.getObservableScheduler())
                    .doOnSubscribe(v -> view.showLoading())
                    .doFinally(view::hideLoading)
                    .subscribe(new DefaultObserver<List<DeliveryGoods>>() {
                        @Override
                        protected void onFailure(UseCaseException e) {
                            view.showDialog(e);
                        }

                        @Override
                        protected void onSuccess(List<DeliveryGoods> deliveryGoods) {
                            fillBalanceNum(details, deliveryGoods);
                            view.refresh();
                            // Always the first pass with confirmation on, so zero-quantity rows
                            // lead to the confirm dialog.
                            submitVoucher(details, true);
                        }
                    });
        } else {
            view.showDialog(new UseCaseException("提示", missingBatch));
        }
    }

    @Override
    public String getVoucherDate() {
        return monthStart;
    }

    @Override
    public void removeGoodsAt(int pos) {
        // A traced row with more quantity than scanned codes keeps its manual part: goodsNum 5
        // with codes "a,b" becomes 3 with no codes, while goodsNum 2 with "a,b", or any untraced
        // row, is removed.
        AddVoucherDetail detail = details.get(pos);
        String traceableSourceCodes = detail.getTraceableSourceCodes();
        int len = TextUtils.isEmpty(traceableSourceCodes) ? 0 : traceableSourceCodes.split(",").length;
        if (len > 0 && detail.getGoodsNum() > len) {
            double newVal = detail.getGoodsNum() - len;
            detail.setGoodsNum(newVal);
            detail.setTraceableSourceCodes("");
        } else {
            details.remove(pos);
        }
        view.showGoodsList(details);
        view.refreshSummary();
    }

    @Override
    public void loadData() {
        // Only stores the month bounds from fetchDuration; a failure shows a dialog and leaves
        // them unchanged.
        ScrapManager.getInstance().fetchDuration()
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<QueryDurationByDemandIDRes>() {
                    @Override
                    protected void onSuccess(QueryDurationByDemandIDRes res) {
                        monthEnd = res.getMonthEnd();
                        monthStart = res.getMonthStart();
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }
                });
    }

    @Override
    public void selectInHouse() {
        // A cached list skips the request entirely.
        if (!CommonUitls.isEmpty(shopOrgList)) {
            view.showInHouseOptions(shopOrgList);
            return;
        }
        // Query for active store orgs under the logged-in org, limited to the listed org type IDs.
        UserInfo user = new UserInfo();
        user.setIsActive(1);
        user.setOrgDuty("store");
        user.setParentID(UserConfig.getOrgID());
        user.setOrgTypeIDs("7,8,9,10,11,12");
        user.setPageSize(-1);//获取全部门店
        view.showLoading();
        homeSource.queryUserOrgs(user, new Callback<List<UserOrg>>() {
            @Override
            public void onLoaded(List<UserOrg> userOrgs) {
                if (!view.isActive())
                    return;
                view.hideLoading();
                // safeList lets a null result still show the logged-in shop alone.
                prependShop(CommonUitls.safeList(userOrgs));
            }

            @Override
            public void onError(UseCaseException ex) {
                if (!view.isActive())
                    return;
                view.hideLoading();
                view.showDialog(ex);
            }
        });


    }

    /**
     * Same query as selectInHouse, but results feed the allot options and are appended to
     * storeOrgs on each success; an empty result shows no options.
     */
    final void fetchStoreOrgs() {
        UserInfo user = new UserInfo();
        user.setIsActive(1);
        user.setOrgDuty("store");
        user.setParentID(UserConfig.getOrgID());
        user.setOrgTypeIDs("7,8,9,10,11,12");
        user.setPageSize(-1);//获取全部门店
        view.showLoading();
        homeSource.queryUserOrgs(user, new Callback<List<UserOrg>>() {
            @Override
            public void onLoaded(List<UserOrg> userOrgs) {
                if (!view.isActive())
                    return;
                view.hideLoading();
                if (storeOrgs == null) {
                    storeOrgs = new ArrayList<>();
                }
                if (!CommonUitls.isEmpty(userOrgs)) {
                    storeOrgs.addAll(userOrgs);
                    view.showAllotOptions(storeOrgs);
                }
            }

            @Override
            public void onError(UseCaseException ex) {
                if (!view.isActive())
                    return;
                view.hideLoading();
                view.showDialog(ex);
            }
        });
    }

    private String voucherDate;

    /**
     * Demand side comes from the logged-in org in UserConfig, house and allot sides from houseOrg
     * and allotOrg, which must both be non-null; the fixed demand type, voucher type and status
     * codes are set for every voucher.
     */
    private AddVoucherModel buildVoucherModel(String memo) {
        AddVoucherModel model = new AddVoucherModel();
        model.setDemandType("0");
        model.setDemandID(String.valueOf(UserConfig.getOrgID()));
        model.setDistributionID(String.valueOf(UserConfig.getDemandOrgID()));
        model.setDemandName(String.valueOf(UserConfig.getOrgName()));
        model.setVoucherDate(voucherDate);
        model.setVoucherType("10");
        model.setVoucherRemark(memo);
        model.setHouseID(String.valueOf(houseOrg.getOrgID()));
        model.setAllotID(String.valueOf(allotOrg.getOrgID()));
        model.setHouseName(houseOrg.getOrgName());
        model.setAllotName(allotOrg.getOrgName());
        model.setVoucherStatus("1");
        model.setGroupID(String.valueOf(UserConfig.getGroupID()));
        model.setIsNeedCar("0");
        return model;
    }


    /**
     * Converts only the beans whose org ID equals the logged-in org's ID, copying the same fields
     * as convertToUserOrgs.
     */
    private List<UserOrg> filterCurrentOrg(List<DeliverBean> warehouseList) {
        List<UserOrg> houseOrgs = new ArrayList<>();
        for (DeliverBean bean : warehouseList) {
            if (UserConfig.getOrgID() == Long.valueOf(bean.getOrgID())) {
                UserOrg org = new UserOrg();
                org.setAlias(bean.getAlias());
                org.setGroupID(Long.valueOf(bean.getGroupID()));
                org.setIsOpeningBalance(bean.getIsOpeningBalance());
                org.setOrgID(Long.valueOf(bean.getOrgID()));
                org.setOrgMnemonicCode(bean.getOrgMnemonicCode());
                org.setOrgName(bean.getOrgName());
                org.setOrgTypeID(Integer.valueOf(bean.getOrgTypeID()));
                org.setParentID(bean.getParentID());
                houseOrgs.add(org);
            }
        }
        return houseOrgs;
    }

    /**
     * 合并明细品项
     */
    private void mergeDetails(List<AddVoucherDetail> arg) {
        // With no existing rows the new rows are appended as they are and no merging happens among
        // them.
        if (CommonUitls.isEmpty(details)) {
            details.addAll(arg);
            return;
        }
        // Existing rows are indexed by their goods key; new rows with an unknown key are added,
        // and rows with a known key are folded into the existing object.
        Map<String, AddVoucherDetail> map = new HashMap<>();
        for (AddVoucherDetail detail : details) {
            map.put(buildGoodsKey(detail), detail);
        }

        for (AddVoucherDetail detail : arg) {
            String key = buildGoodsKey(detail);
            AddVoucherDetail temp = map.get(key);

            if (null == temp) {
                map.put(key, detail);
            } else {
                double prevNum;
                double newNum;
                // Traced rows join their codes in a set, so a code scanned twice counts once:
                // existing "a,b" plus incoming "b,c" gives three codes and quantity 0 + 3 = 3; an
                // existing untraced row of 4 plus incoming "x" gives 4 + 1 = 5.
                if (isTraceable(detail)) {
                    prevNum = 0;
                    HashSet<String> traceableSourceCodes = new HashSet<>();
                    if (!TextUtils.isEmpty(temp.getTraceableSourceCodes())) {
                        traceableSourceCodes.addAll(Arrays.asList(temp.getTraceableSourceCodes().split(",")));
                    } else {
                        prevNum = temp.getGoodsNum();
                    }
                    traceableSourceCodes.addAll(Arrays.asList(detail.getTraceableSourceCodes().split(",")));
                    temp.setTraceableSourceCodes(CommonUitls.join(traceableSourceCodes, ","));
                    newNum = BigDecimal.valueOf(traceableSourceCodes.size()).doubleValue();
                } else {
                    // Untraced rows simply add quantities.
                    prevNum = temp.getGoodsNum();
                    newNum = detail.getGoodsNum();
                }
                temp.setGoodsNum(prevNum + newNum);
                // A non-empty incoming remark replaces the old one; an empty one keeps it.
                if (!TextUtils.isEmpty(detail.getDetailRemark())) {
                    temp.setDetailRemark(detail.getDetailRemark());
                }
            }
        }
        // Rebuilt from HashMap values, so row order is not kept after a merge.
        details = new ArrayList<>(map.values());
    }

    private void mergeSameGoods(List<AddVoucherDetail> arg) {
        List<AddVoucherDetail> validList = new ArrayList<>();
        for (AddVoucherDetail detail : arg) {
            // Rows match only when goods, batch number and production date are all equal;
            // a null batch number or production date matches only another null.
            if (!CommonUitls.isEmpty(validList)) {
                AddVoucherDetail source = null;
                for (AddVoucherDetail dto : validList) {
                    // The quantity is added into every row that matches, and its trace codes are
                    // overwritten, not joined.
                    if ((dto.getGoodsID() == detail.getGoodsID()) &&
                            TextUtils.equals(dto.getBatchNumber(), detail.getBatchNumber()) &&
                            TextUtils.equals(dto.getProductionDate(), detail.getProductionDate())) {
                        double newVal = dto.getGoodsNum() + detail.getGoodsNum();
                        dto.setGoodsNum(newVal);
                        if (!TextUtils.isEmpty(detail.getTraceableSourceCodes())) {
                            dto.setTraceableSourceCodes(detail.getTraceableSourceCodes());
                        }
                        if (!TextUtils.isEmpty(detail.getDetailRemark())) {
                            dto.setDetailRemark(detail.getDetailRemark());
                        }
                        source = dto;
                    }
                }
                if (source != null) {
                    continue;
                }
            }
            // Unmatched rows keep their first-seen order.
            validList.add(detail);
        }
        details = validList;
        view.showGoodsList(details);
    }

    /**
     * Key is the goods ID, plus the batch number when batch-managed or present, plus the
     * production date when shelf-life managed or a date other than "0" is present: goods 12, batch
     * "B1", date "0" gives "12_B1"; a batch-managed row with a null batch gives "12_null".
     */
    private String buildGoodsKey(AddVoucherDetail detail) {
        StringBuilder sb = new StringBuilder(String.valueOf(detail.getGoodsID()));
        if (TextUtils.equals("1", detail.getIsBatch()) || !TextUtils.isEmpty(detail.getBatchNumber())) {
            sb.append("_").append(detail.getBatchNumber());
        }
        if (TextUtils.equals("1", detail.getIsShelfLife()) || (!TextUtils.isEmpty(detail.getProductionDate())
                && !TextUtils.equals("0", detail.getProductionDate()))) {
            sb.append("_").append(detail.getProductionDate());
        }
        return sb.toString();
    }

    /**
     * Same rule for stock rows, so keys from both sides line up in fillBalanceNum.
     */
    private String buildGoodsKey(DeliveryGoods detail) {
        StringBuilder sb = new StringBuilder(String.valueOf(detail.getGoodsID()));
        if (TextUtils.equals("1", detail.getIsBatch()) || !TextUtils.isEmpty(detail.getBatchNumber())) {
            sb.append("_").append(detail.getBatchNumber());
        }
        if (TextUtils.equals("1", detail.getIsShelfLife()) || (!TextUtils.isEmpty(detail.getProductionDate())
                && !TextUtils.equals("0", detail.getProductionDate()))) {
            sb.append("_").append(detail.getProductionDate());
        }
        return sb.toString();
    }

    /**
     * Rows without a matching key keep their previous balance; when two stock rows share a key the
     * last one wins.
     */
    private void fillBalanceNum(List<AddVoucherDetail> dataList, List<DeliveryGoods> arg) {
        Map<String, Double> map = new HashMap<>();
        for (DeliveryGoods detail : arg) {
            map.put(buildGoodsKey(detail), detail.getRemainNumber());
        }
        for (AddVoucherDetail detail : dataList) {
            Double old = map.get(buildGoodsKey(detail));
            if (old != null) {
                detail.setBalanceNum(old);
            }
        }
    }

    /**
     * Copies every bean into a UserOrg field by field, without filtering.
     */
    private List<UserOrg> convertToUserOrgs(List<DeliverBean> warehouseList) {
        List<UserOrg> houseOrgs = new ArrayList<>();
        for (DeliverBean bean : warehouseList) {
            UserOrg org = new UserOrg();
            org.setAlias(bean.getAlias());
            org.setGroupID(Long.valueOf(bean.getGroupID()));
            org.setIsOpeningBalance(bean.getIsOpeningBalance());
            org.setOrgID(Long.valueOf(bean.getOrgID()));
            org.setOrgMnemonicCode(bean.getOrgMnemonicCode());
            org.setOrgName(bean.getOrgName());
            org.setOrgTypeID(Integer.valueOf(bean.getOrgTypeID()));
            org.setParentID(bean.getParentID());
            houseOrgs.add(org);
        }
        return houseOrgs;
    }

    /**
     * Sends one lookup item per row with its goods ID, batch number and production date, so
     * balances can be matched back by buildGoodsKey.
     */
    private Observable<BaseResp<List<DeliveryGoods>>> fetchFifoNumbers(List<AddVoucherDetail> dataList) {
        List<QueryFifoNumReq> arg = new ArrayList<>();
        for (AddVoucherDetail detail : dataList) {
            QueryFifoNumReq req = new QueryFifoNumReq();
            req.setGoodsID(detail.getGoodsID());
            req.setBatchNumber(detail.getBatchNumber());
            req.setProductionDate(detail.getProductionDate());
            arg.add(req);
        }
        // The stock is looked up for the chosen houseOrg, or for the logged-in org when no house
        // has been chosen yet.
        BaseReq req = BaseReq.newBuilder()
                .put("groupID", UserConfig.getGroupID())
                .put("houseID", houseOrg != null ? houseOrg.getOrgID() : UserConfig.getOrgID())
                .put("fifoDTOList", arg)
                .create();
        return NewApiServiceProvider.getNewApiService().batchQueryFifoNum(req);
    }

    /**
     * 列出缺少批次号或到货日期的品项
     */
    private String buildMissingBatchWarning() {
        // A row is listed when it is batch-managed without a batch number, or shelf-life managed
        // without a production date; && binds tighter than ||, so each pair is checked on its own.
        StringBuilder sb = new StringBuilder();
        for (AddVoucherDetail detail : details) {
            if (TextUtils.equals("1", detail.getIsBatch()) && TextUtils.isEmpty(detail.getBatchNumber())
                    || TextUtils.equals("1", detail.getIsShelfLife()) && TextUtils.isEmpty(detail.getProductionDate())) {
                sb.append(detail.getGoodsName()).append(",");
            }
        }
        if (!TextUtils.isEmpty(sb)) {
            sb.append("\n未输入批次号或到货日期，请完善！");
        }
        // Returns "" when no row is listed, which commit treats as passing.
        return sb.toString();
    }

    private boolean isTraceable(AddVoucherDetail detail) {
        // Needs both the trace flag "1" and at least one code; a flagged row without codes merges
        // by quantity.
        return TextUtils.equals("1", detail.getIsTrace()) && !TextUtils.isEmpty(detail.getTraceableSourceCodes());
    }

    /**
     * The logged-in shop always comes first, followed by the fetched orgs; the list is kept for
     * later selectInHouse calls.
     */
    private void prependShop(List<UserOrg> orgs) {
        shopOrgList = new ArrayList<>();
        UserOrg shop = UserOrg.createByShop(UserConfig.getShop());
        shopOrgList.add(0, shop);
        shopOrgList.addAll(orgs);
        view.showInHouseOptions(shopOrgList);
    }
}
