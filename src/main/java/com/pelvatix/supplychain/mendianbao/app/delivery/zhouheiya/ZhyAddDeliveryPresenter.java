/*
 * Runs the screen for building, editing, auditing, deleting and rejecting a goods bill. It keeps a
 * working list of goods lines and checks each line against remaining stock fetched from the
 * server. Goods come in through addAllGoods or loadDeliveryOrder and are merged by a
 * goods/batch/production-date key. commitDelivery merges duplicates, refreshes stock and runs
 * checkGoods, which stores the accepted lines in pendingGoods and asks the view to add or update.
 * addDelivery and updateDelivery then post pendingGoods, so they depend on checkGoods having run
 * first. register must come before any call that touches the view, and loadDeliveryOrder must
 * succeed before any call that reads order.
 */
package com.pelvatix.supplychain.mendianbao.app.delivery.zhouheiya;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.HttpConfig;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.http.BaseResp;
import com.pelvatix.supplychain.mendianbao.http.NewApiServiceProvider;
import com.pelvatix.supplychain.mendianbao.model.delivery.AddDeliveryBill;
import com.pelvatix.supplychain.mendianbao.model.delivery.AddDeliveryModel;
import com.pelvatix.supplychain.mendianbao.model.delivery.DeliveryGoods;
import com.pelvatix.supplychain.mendianbao.model.delivery.DeliveryOrder;
import com.pelvatix.supplychain.mendianbao.model.delivery.DeliveryOrderGoods;
import com.pelvatix.supplychain.mendianbao.model.delivery.zhouheiya.QueryFifoNumReq;
import com.pelvatix.supplychain.mendianbao.model.scrap.InsertDictionaryReq;
import com.pelvatix.supplychain.mendianbao.model.scrap.QueryDictionaryRes;
import com.pelvatix.supplychain.mendianbao.source.HomeRepository;
import com.pelvatix.supplychain.mendianbao.source.IHomeSource;
import com.pelvatix.supplychain.util.CommonUitls;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ZhyAddDeliveryPresenter implements ZhyAddDeliveryContract.IZhyAddDeliveryPresenter {

    /**
     * Used only by addReason, to insert a new reason entry into the dictionary.
     */
    private IHomeSource repository;
    private ZhyAddDeliveryContract.IZhyAddDeliveryView view;
    /**
     * Working list shown by the view. mergeGoods, mergeDuplicates, loadDeliveryOrder and
     * checkGoods (with isBatch false) replace it with a new list instead of changing it in place,
     * so a reference to an older list no longer reflects the screen.
     */
    private List<DeliveryOrderGoods> goodsList;
    /**
     * Lines accepted by checkGoods, with zero-quantity lines removed. This is the detail list that
     * addDelivery and updateDelivery send, and checkGoods copies it back into goodsList when
     * isBatch is false.
     */
    private List<DeliveryOrderGoods> pendingGoods;
    /**
     * Null until initData's query succeeds. getItemcode iterates it, so addReason requires the
     * reasons to have been loaded first.
     */
    private List<QueryDictionaryRes.Dictionary> dictionaries;
    /**
     * Set only by a successful loadDeliveryOrder. updateDelivery, auditDelivery, deleteDelivery
     * and reject read its bill id from here.
     */
    private DeliveryOrder order;
    /**
     * Recorded by commitDelivery, and later read by checkGoods to choose between view.update and
     * view.add.
     */
    private boolean isEdit;

    @Override
    public void start() {

    }

    /**
     * dictionaries and order stay null here and are filled later by initData and
     * loadDeliveryOrder.
     */
    public ZhyAddDeliveryPresenter() {
        goodsList = new ArrayList<>();
        pendingGoods = new ArrayList<>();
        repository = HomeRepository.getInstance();
        isEdit = false;
    }

    public static ZhyAddDeliveryPresenter create() {
        return new ZhyAddDeliveryPresenter();
    }

    /**
     * The allot and supplier fields come from the current user's organisation and its demand org,
     * and the bill type is fixed at 8. The demand fields are set from the shop only when
     * multi-distribution is off; otherwise they keep the bill's defaults. Shared by addDelivery
     * and updateDelivery, so any change here affects both requests.
     */
    private AddDeliveryBill buildBill(String deliveryDate, String remark) {
        AddDeliveryBill bill = new AddDeliveryBill();
        bill.setAllotID(UserConfig.getOrgID());
        bill.setAllotName(UserConfig.getOrgName());
        bill.setBillDate(deliveryDate);
        bill.setBillRemark(remark);
        bill.setBillType(8);
        if (!UserConfig.isMultiDistribution()) {
            bill.setDemandID(UserConfig.getShop().getDemandOrgID());
            bill.setDemandName(UserConfig.getShop().getDemandOrgName());
        }
        bill.setSupplierID(UserConfig.getDemandOrgID());
        bill.setSupplierName(UserConfig.getDemandOrgName());
        return bill;
    }

    // 按原因ID从字典中填充原因编码
    static DeliveryOrder fillReasonCodes(DeliveryOrder order, QueryDictionaryRes res) throws Exception {
        // Dictionary entries are indexed by item id; if two entries share an id, the later one
        // wins.
        Map<String, QueryDictionaryRes.Dictionary> map = new HashMap<>();
        for (QueryDictionaryRes.Dictionary dictionary : res.getRecords()) {
            map.put(dictionary.getItemID(), dictionary);
        }
        // Lines without a reason id are left untouched. A reason id that is not in the dictionary
        // gets an empty code instead of keeping any earlier code. The same order object is mutated
        // and returned, because this serves as the zip combiner in loadDeliveryOrder.
        for (DeliveryOrderGoods goods : order.getDetailList()) {
            if (TextUtils.isEmpty(goods.getReasonID())) {
                continue;
            }
            QueryDictionaryRes.Dictionary dictionary = map.get(goods.getReasonID());
            goods.setReasonCode(dictionary == null ? "" : dictionary.getItemCode());
        }
        return order;
    }

    @Override
    public void updateDelivery(String deliveryDate, String remark) {
        AddDeliveryBill bill = buildBill(deliveryDate, remark);
        bill.setBillID(order.getBillID());
        List<DeliveryOrderGoods> list = getPendingGoods();
        AddDeliveryModel params = new AddDeliveryModel();
        params.setBill(bill);
        params.setGroupID(UserConfig.getGroupID());
        params.setDetails(list);
        NewApiServiceProvider.getNewApiService().updateDeliveryBill(params)
                .map(ResponseChecker.instance())
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(() -> view.hideLoading())
                .subscribe(new DefaultObserver<Object>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(Object data) {
                        view.showUpdateSuccess();
                    }
                });
    }

    /**
     * Returns a cold observable with no scheduler applied; loadDeliveryOrder composes the
     * scheduler after zipping it with queryDictionary.
     */
    private Observable<DeliveryOrder> fetchBillDetail(String id) {
        BaseReq<String, Object> params = BaseReq.newBuilder()
                .put("billID", id)
                .put("groupID", UserConfig.getGroupID())
                .create();
        return NewApiServiceProvider.getNewApiService()
                .queryRisBillAndDetail(params)
                .map(ResponseChecker.instance())
                .map(Precondition::getData);
    }

    /**
     * Builds a code for a new reason that no loaded entry uses: "th" plus a two-digit number.
     */
    @SuppressLint("DefaultLocale")
    private String getItemcode() {
        Set<String> set = new HashSet<>();
        for (QueryDictionaryRes.Dictionary dictionary : dictionaries) {
            set.add(dictionary.getItemCode());
        }
        // The count starts at distinct codes plus one and moves up until it reaches an unused
        // code. For example, codes {th01, th02, th05} give index 4 and the result "th04"; codes
        // {th01, th02, th04} start at "th04", find it taken, and return "th05". An empty set gives
        // "th01".
        int index = CommonUitls.isCollectionEmpty(set) ? 1 : set.size() + 1;
        String code = String.format("th%02d", index);
        while (set.contains(code)) {
            code = String.format("th%02d", ++index);
        }
        return code;
    }

    /**
     * Moves the loaded bill to status 2 with demand type 0; on success the view shows the audit
     * result.
     */
    @Override
    public void auditDelivery() {
        BaseReq<String, Object> params = BaseReq.newBuilder()
                .put("groupID", UserConfig.getGroupID())
                .put("billID", order.getBillID())
                .put("billStatus", 2)
                .put("demandType", 0)
                .create();
        NewApiServiceProvider.getNewApiService()
                .updateBillStatus(params)
                .map(ResponseChecker.instance())
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(() -> view.hideLoading())
                .subscribe(new DefaultObserver<BaseResp<Object>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseResp<Object> data) {
                        view.showAuditSuccess();
                    }
                });
    }

    /**
     * Fetches reason entries of item type 19 using fixed filter values. The result feeds both the
     * reason picker in initData and the reason-code lookup in loadDeliveryOrder.
     */
    private Observable<QueryDictionaryRes> queryDictionary() {
        BaseReq<String, Object> params = BaseReq.newBuilder()
                .put("itemType", "19")
                .put("pageSize", "")
                .put("pageNo", 1)
                .put("isActive", "0")
                .put("groupID", UserConfig.getGroupID())
                .create();
        return NewApiServiceProvider.getNewApiService()
                .queryDictionaryList(params)
                .compose(ApiScheduler.getObservableScheduler())
                .map(ResponseChecker.instance())
                .map(Precondition::getData);
    }

    /**
     * Builds one stock-query row per line. Batch number and production date are sent only when the
     * line's batch flag is "1" or it already has a batch number; otherwise the row queries by
     * goods id alone. Returns the raw response, so each caller applies ResponseChecker, data
     * extraction and the scheduler itself.
     */
    private Observable<BaseResp<List<DeliveryGoods>>> queryFifoNum(List<DeliveryOrderGoods> goodsList) {
        List<QueryFifoNumReq> params = new ArrayList<>();
        for (DeliveryOrderGoods goods : goodsList) {
            QueryFifoNumReq param = new QueryFifoNumReq();
            param.setGoodsID(goods.getGoodsID());
            if (TextUtils.equals("1", goods.getIsBatch()) || !TextUtils.isEmpty(goods.getBatchNumber())) {
                param.setBatchNumber(goods.getBatchNumber());
                param.setProductionDate(goods.getProductionDate());
            }
            params.add(param);
        }
        BaseReq<String, Object> request = BaseReq.newBuilder()
                .put("groupID", UserConfig.getGroupID())
                .put("houseID", UserConfig.getOrgID())
                .put("fifoDTOList", params)
                .create();
        return NewApiServiceProvider.getNewApiService()
                .batchQueryFifoNum(request);
    }

    /**
     * Builds the key for a server stock row: goods id, then "_batch" when the line is
     * batch-flagged or has a batch, then "_date" when it is shelf-life-flagged or has a production
     * date other than empty or "0". For example, id 101 with batch "B7" and production date "0"
     * gives "101_B7". The rule must match orderGoodsKey exactly, or fillRemainNumbers will find no
     * matches.
     */
    private String deliveryGoodsKey(DeliveryGoods goods) {
        StringBuilder keyBuilder = new StringBuilder(String.valueOf(goods.getGoodsID()));
        if (TextUtils.equals("1", goods.getIsBatch()) || !TextUtils.isEmpty(goods.getBatchNumber())) {
            keyBuilder.append("_");
            keyBuilder.append(goods.getBatchNumber());
        }
        if (TextUtils.equals("1", goods.getIsShelfLife()) || (!TextUtils.isEmpty(goods.getProductionDate()) && !TextUtils.equals("0", goods.getProductionDate()))) {
            keyBuilder.append("_");
            keyBuilder.append(goods.getProductionDate());
        }
        return keyBuilder.toString();
    }

    /**
     * Copies remaining stock onto lines whose key matches a server row. Lines without a match keep
     * their earlier remain number, and when the server returns duplicate keys the last row wins.
     */
    private void fillRemainNumbers(List<DeliveryOrderGoods> orderGoodsList, List<DeliveryGoods> deliveryGoodsList) {
        Map<String, Double> map = new HashMap<>();
        for (DeliveryGoods goods : deliveryGoodsList) {
            map.put(deliveryGoodsKey(goods), goods.getRemainNumber());
        }
        for (DeliveryOrderGoods o : orderGoodsList) {
            Double remainder = map.get(orderGoodsKey(o));
            if (remainder != null) {
                o.setRemainNumber(remainder);
            }
        }
    }

    /**
     * Same key rule as deliveryGoodsKey, applied to order lines. mergeGoods also uses it to decide
     * which lines count as the same entry.
     */
    private String orderGoodsKey(DeliveryOrderGoods goods) {
        StringBuilder keyBuilder = new StringBuilder(String.valueOf(goods.getGoodsID()));
        if (TextUtils.equals("1", goods.getIsBatch()) || !TextUtils.isEmpty(goods.getBatchNumber())) {
            keyBuilder.append("_");
            keyBuilder.append(goods.getBatchNumber());
        }
        if (TextUtils.equals("1", goods.getIsShelfLife()) || (!TextUtils.isEmpty(goods.getProductionDate()) && !TextUtils.equals("0", goods.getProductionDate()))) {
            keyBuilder.append("_");
            keyBuilder.append(goods.getProductionDate());
        }
        return keyBuilder.toString();
    }

    private List<DeliveryOrderGoods> getPendingGoods() {
        return pendingGoods;
    }

    /**
     * Lists the name of each line that is batch-flagged without a batch number, or
     * shelf-life-flagged without a production date, each followed by a comma. Because && binds
     * tighter than ||, these are two independent conditions. An empty result means every line is
     * complete, and commitDelivery treats that as passing.
     */
    private String buildMissingBatchMessage() {
        StringBuilder stringBuilder = new StringBuilder();
        for (DeliveryOrderGoods goods : goodsList) {
            if (TextUtils.equals("1", goods.getIsBatch()) && TextUtils.isEmpty(goods.getBatchNumber())
                    || TextUtils.equals("1", goods.getIsShelfLife()) && TextUtils.isEmpty(goods.getProductionDate())) {
                stringBuilder.append(goods.getGoodsName());
                stringBuilder.append(",");
            }
        }
        if (!TextUtils.isEmpty(stringBuilder)) {
            stringBuilder.append("\n未输入批次号或到货日期，请完善！");
        }
        return stringBuilder.toString();
    }

    /**
     * A line counts as traceable if its trace flag is "1" or it already carries source codes.
     */
    private boolean isTraceable(DeliveryOrderGoods goods) {
        return TextUtils.equals("1", goods.getIsTrace()) ||
                !TextUtils.isEmpty(goods.getTraceableSourceCodes());
    }

    @Override
    public void register(ZhyAddDeliveryContract.IZhyAddDeliveryView view) {
        // A null view is rejected here, so later view calls assume registration has happened.
        CommonUitls.checkNotNull(view);
        this.view = view;
    }

    @Override
    public void deleteGoods(DeliveryOrderGoods goods) {
        // contains and remove rely on DeliveryOrderGoods equality. showEmpty is called after every
        // removal, not only when the list becomes empty.
        if (goodsList.contains(goods)) {
            goodsList.remove(goods);
            notifyGoodsChanged();
            view.showEmpty();
        }
    }

    @Override
    public void updateGoods(DeliveryOrderGoods orderGoods, int position) {
        // Replaces the line at position without merging or re-keying, and notifies only that row.
        // A position outside the list throws.
        goodsList.set(position, orderGoods);
        view.notifyGoodsChanged(position, orderGoods);
    }

    @Override
    public void addAllGoods(List<DeliveryOrderGoods> goods) {
        // Only the first line decides the path for the whole batch. Traceable batches, and empty
        // ones, are merged directly without a stock query.
        if (CommonUitls.isCollectionEmpty(goods) || isTraceable(goods.get(0))) {
            mergeGoods(goods);
            notifyGoodsChanged();
            return;
        }
        queryFifoNum(goods)
                .map(ResponseChecker.instance())
                .map(Precondition::getData)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(() -> view.hideLoading())
                .subscribe(new DefaultObserver<List<DeliveryGoods>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(List<DeliveryGoods> data) {
                        // Server rows are matched here by goods id only, not by the full batch
                        // key. A line is kept when its goods has remaining stock above zero; a
                        // missing row or zero stock puts its name in the warning. For example, A
                        // with 3 left and B with 0 keeps A and warns about B.
                        List<DeliveryOrderGoods> availableGoods = new ArrayList<>();
                        StringBuilder tipBuilder = new StringBuilder();
                        Map<Long, DeliveryGoods> map = new HashMap<>();
                        for (DeliveryGoods o : data) {
                            map.put(o.getGoodsID(), o);
                        }
                        for (DeliveryOrderGoods g : goods) {
                            DeliveryGoods deliveryGoods = map.get(g.getGoodsID());
                            if (deliveryGoods != null && deliveryGoods.getRemainNumber() > 0) {
                                availableGoods.add(g);
                            } else {
                                tipBuilder.append(TextUtils.isEmpty(tipBuilder.toString()) ? "以下商品库存不足:\n" : ",");
                                tipBuilder.append(g.getGoodsName());
                            }
                        }
                        // The warning is shown, but the lines that passed are still merged below.
                        if (!TextUtils.isEmpty(tipBuilder.toString())) {
                            view.showDialog(UseCaseException.newBuilder()
                                    .setCode("提示")
                                    .setMsg(tipBuilder.toString())
                                    .create());
                        }
                        mergeGoods(availableGoods);
                        // Remaining numbers are refreshed across the whole working list, not only
                        // the newly added lines.
                        fillRemainNumbers(goodsList, data);
                        notifyGoodsChanged();
                    }
                });
    }

    /**
     * If the working list is empty, the new lines are appended as they are. Otherwise, a new key
     * adds the line, and an existing key merges into the line already there.
     */
    private void mergeGoods(List<DeliveryOrderGoods> goods) {
        if (CommonUitls.isCollectionEmpty(goodsList)) {
            goodsList.addAll(goods);
            return;
        }
        Map<String, DeliveryOrderGoods> map = new HashMap<>();
        for (DeliveryOrderGoods orderGoods1 : goodsList) {
            map.put(orderGoodsKey(orderGoods1), orderGoods1);
        }
        for (DeliveryOrderGoods g : goods) {
            String key = orderGoodsKey(g);
            DeliveryOrderGoods orderGoods2 = map.get(key);
            if (orderGoods2 == null) {
                map.put(key, g);
            } else {
                double size;
                // For traceable lines, quantity becomes the number of distinct source codes across
                // both lines. For example, "a,b" merged with "b,c" gives "a,b,c" and quantity 3.
                // Both lines need non-null code strings. Other lines simply add their quantities.
                if (isTraceable(g)) {
                    Set<String> set = new HashSet<>();
                    set.addAll(Arrays.asList(orderGoods2.getTraceableSourceCodes().split(",")));
                    set.addAll(Arrays.asList(g.getTraceableSourceCodes().split(",")));
                    orderGoods2.setTraceableSourceCodes(CommonUitls.joinToString(set, ","));
                    orderGoods2.getTraceAndReasonList().addAll(g.getTraceAndReasonList());
                    size = BigDecimal.valueOf(set.size()).doubleValue();
                } else {
                    size = orderGoods2.getGoodsNum() + g.getGoodsNum();
                }
                orderGoods2.setGoodsNum(size);
                // The reason always takes the incoming line's value, while the remark is
                // overwritten only when the incoming remark is non-empty.
                orderGoods2.setReason(g.getReason());
                if (!TextUtils.isEmpty(g.getDetailRemark())) {
                    orderGoods2.setDetailRemark(g.getDetailRemark());
                }
            }
        }
        // Rebuilt from HashMap values, so the display order of lines is not preserved after a
        // merge.
        goodsList = new ArrayList<>(map.values());
    }

    private void notifyGoodsChanged() {
        // Source-code display mode is decided by the first line alone.
        boolean isSourceCode = !CommonUitls.isCollectionEmpty(goodsList) && !TextUtils.isEmpty(goodsList.get(0).getTraceableSourceCodes());
        view.showGoodsList(goodsList, isSourceCode);
    }

    @Override
    public void initData() {
        // Cached reasons are reused without a request. The query is tied to the view owner's
        // lifecycle through AutoDispose, and the cache is filled only on success.
        if (!CommonUitls.isCollectionEmpty(dictionaries)) {
            view.showDictionaries(dictionaries);
            return;
        }
        queryDictionary()
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(() -> view.hideLoading())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new DefaultObserver<QueryDictionaryRes>() {
                    @Override
                    protected void onSuccess(QueryDictionaryRes data) {
                        view.showDictionaries(data.getRecords());
                        dictionaries = data.getRecords();
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }
                });

    }

    @Override
    public void checkGoods(List<DeliveryOrderGoods> goods, boolean isBatch) {
        if (!isBatch) {
            goodsList = pendingGoods;
            notifyGoodsChanged();
        }
        if (CommonUitls.isCollectionEmpty(goods)) {
            goods = goodsList;
        }
        StringBuilder errBuilder = new StringBuilder();
        StringBuilder reasonBuilder = new StringBuilder();
        List<DeliveryOrderGoods> orderGoodsList = new ArrayList<>();
        List<DeliveryOrderGoods> zeroList = new ArrayList<>();
        for (DeliveryOrderGoods o : goods) {
            // The trace flag is recomputed from the source codes, and the error mark is cleared,
            // before any other test runs.
            o.setIsTrace(TextUtils.isEmpty(o.getTraceableSourceCodes()) ? "0" : "1");
            o.setError(false);
            // Zero-quantity lines skip the stock and reason checks entirely.
            if (o.getGoodsNum() == 0) {
                zeroList.add(o);
                continue;
            }
            // Compares against whatever remain number fillRemainNumbers last set, so a line with
            // no matched stock row is compared with its earlier value.
            if (o.getGoodsNum() > o.getRemainNumber()) {
                errBuilder.append(o.getGoodsName());
                errBuilder.append(",");
                o.setError(true);
            }
            if (TextUtils.isEmpty(o.getReason())) {
                reasonBuilder.append(o.getGoodsName());
                reasonBuilder.append(",");
            }
            orderGoodsList.add(o);
        }
        // Outcomes are checked in this order: stock errors, then all quantities zero, then
        // confirmation of zero lines (batch mode only), then missing reasons, then add or update.
        if (!TextUtils.isEmpty(errBuilder)) {
            errBuilder.append("\n退货数量大于库存数量，请调整！");
            view.showDialog(new UseCaseException("提示", errBuilder.toString()));
        } else if (zeroList.size() == goods.size()) {
            view.showDialog(new UseCaseException("提示", "请正确填写退货数量！"));
        } else {
            // Example: quantities 0, 2 and 5, with enough stock and reasons set. pendingGoods gets
            // the two non-zero lines and a confirm dialog appears. Confirming calls this again
            // with isBatch false, the checks pass, and the view is told to add or update.
            if (zeroList.size() > 0 && isBatch) {
                pendingGoods = orderGoodsList;
                view.showConfirmDialog("存在退货数量为0的商品，是否继续?", isEdit);
                return;
            }
            // Only non-zero lines are checked for a reason, so a zero line without a reason does
            // not block the bill.
            if (TextUtils.isEmpty(reasonBuilder)) {
                pendingGoods = orderGoodsList;
                if (isEdit) {
                    view.update();
                } else {
                    view.add();
                }
            } else {
                reasonBuilder.append("\n未选择退货原因");
                view.showDialog(new UseCaseException("提示", reasonBuilder.toString()));
            }
        }
    }

    @Override
    public void addReason(String reason) {
        // The new entry's code comes from getItemcode, which needs initData to have loaded the
        // reasons first. The item type matches the one queryDictionary reads.
        InsertDictionaryReq params = new InsertDictionaryReq();
        params.setItemCode(getItemcode());
        params.setItemType(19);
        params.setItemValue(reason);
        repository.insertDictionary(params, new Callback<Object>() {
            @Override
            public void onError(UseCaseException e) {
                // Both callbacks return without touching the view once it is no longer active.
                if (!view.isActive()) {
                    return;
                }
                view.hideLoading();
                view.showDialog(e);
            }

            @Override
            public void onLoaded(Object data) {
                if (!view.isActive()) {
                    return;
                }
                view.hideLoading();
                view.showReasonAdded(reason);
            }
        });
    }

    @Override
    public void deleteDelivery() {
        BaseReq<String, Object> request = BaseReq.newBuilder()
                .put("billID", order.getBillID())
                .put("groupID", UserConfig.getGroupID())
                .create();
        NewApiServiceProvider.getNewApiService()
                .deleteRejectBills(request)
                .map(ResponseChecker.instance())
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(() -> view.hideLoading())
                .subscribe(new DefaultObserver<Object>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(Object data) {
                        view.showDeleteSuccess();
                    }
                });
    }

    @Override
    public DeliveryOrder getDeliveryOrder() {
        return order;
    }

    @Override
    public void loadDeliveryOrder(String billId) {
        Observable.zip(fetchBillDetail(billId), queryDictionary(), ZhyAddDeliveryPresenter::fillReasonCodes)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(() -> view.hideLoading())
                .subscribe(new DefaultObserver<DeliveryOrder>() {
                    @Override
                    protected void onSuccess(DeliveryOrder data) {
                        order = data;
                        view.showDeliveryOrder(data);
                        goodsList = data.getDetailList();
                        if (order.getBillStatus() == 1) {
                            queryFifoNum(data.getDetailList())
                                    .map(ResponseChecker.instance())
                                    .map(Precondition::getData)
                                    .compose(ApiScheduler.getObservableScheduler())
                                    .doOnSubscribe(disposable -> view.showLoading())
                                    .doFinally(() -> view.hideLoading())
                                    .subscribe(new DefaultObserver<List<DeliveryGoods>>() {
                                        @Override
                                        protected void onFailure(UseCaseException e) {
                                            view.showDialog(e);
                                        }

                                        @Override
                                        protected void onSuccess(List<DeliveryGoods> deliveryGoodsList) {
                                            fillRemainNumbers(goodsList, deliveryGoodsList);
                                            notifyGoodsChanged();
                                        }
                                    });
                        } else {
                            notifyGoodsChanged();
                        }
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }
                });
    }

    @Override
    public String getSourceCodes() {
        StringBuilder builder = new StringBuilder();
        for (DeliveryOrderGoods goods : goodsList) {
            if (TextUtils.isEmpty(goods.getTraceableSourceCodes()))
                continue;
            builder.append(goods.getTraceableSourceCodes());
            builder.append(",");
        }
        return builder.toString();
    }

    @Override
    public void commitDelivery(boolean isEdit) {
        if (CommonUitls.isCollectionEmpty(goodsList)) {
            view.showToast("请先添加品项");
            return;
        }
        this.isEdit = isEdit;
        mergeDuplicates(goodsList);
        String message = buildMissingBatchMessage();
        if (TextUtils.isEmpty(message)) {
            queryFifoNum(goodsList)
                    .map(ResponseChecker.instance())
                    .map(Precondition::getData)
                    .compose(ApiScheduler.getObservableScheduler())
                    .doOnSubscribe(disposable -> view.showLoading())
                    .doFinally(() -> view.hideLoading())
                    .subscribe(new DefaultObserver<List<DeliveryGoods>>() {
                        @Override
                        protected void onFailure(UseCaseException e) {
                            view.showDialog(e);
                        }

                        @Override
                        protected void onSuccess(List<DeliveryGoods> deliveryGoodsList) {
                            // goodsList here is the list rebuilt by mergeDuplicates, because the
                            // callback reads the field when it runs.
                            fillRemainNumbers(goodsList, deliveryGoodsList);
                            view.refresh();
                            checkGoods(goodsList, true);
                        }
                    });
        } else {
            view.showDialog(new UseCaseException("提示", message));
        }
    }

    @Override
    public void addDelivery(String deliveryDate, String remark) {
        AddDeliveryBill bill = buildBill(deliveryDate, remark);
        List<DeliveryOrderGoods> list = getPendingGoods();
        AddDeliveryModel params = new AddDeliveryModel();
        params.setBill(bill);
        params.setGroupID(UserConfig.getGroupID());
        params.setDetails(list);
        NewApiServiceProvider.getNewApiService()
                .addDeliveryBill(params)
                .map(ResponseChecker.instance())
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(() -> view.hideLoading())
                .subscribe(new DefaultObserver<Object>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(Object data) {
                        view.showAddSuccess();
                    }
                });
    }

    /**
     * Groups lines with equal goods id and identical batch number and production date strings; two
     * nulls count as equal. For example, A/B1 qty 2 plus A/B1 qty 3 gives one A/B1 line with qty
     * 5. The first occurrence is kept in place, the later line's reason replaces the earlier one,
     * and a remark replaces it only when non-empty. Unlike mergeGoods, traceable lines are also
     * summed, and the order of lines is kept.
     */
    private void mergeDuplicates(List<DeliveryOrderGoods> goods) {
        List<DeliveryOrderGoods> newList = new ArrayList<>();
        for (DeliveryOrderGoods g : goods) {
            if (!CommonUitls.isCollectionEmpty(newList)) {
                DeliveryOrderGoods merge = null;
                for (DeliveryOrderGoods good : newList) {
                    if (good.getGoodsID().equals(g.getGoodsID())
                            && TextUtils.equals(good.getBatchNumber(), g.getBatchNumber())
                            && TextUtils.equals(good.getProductionDate(), g.getProductionDate())) {
                        good.setGoodsNum(good.getGoodsNum() + g.getGoodsNum());
                        good.setReason(g.getReason());
                        if (!TextUtils.isEmpty(g.getDetailRemark())) {
                            good.setDetailRemark(g.getDetailRemark());
                        }
                        merge = good;
                    }
                }
                if (merge != null) {
                    continue;
                }
            }
            newList.add(g);
        }
        goodsList = newList;
        notifyGoodsChanged();
    }

    @Override
    public void reject() {
        BaseReq<String, Object> request = BaseReq.newBuilder()
                .put("groupID", UserConfig.getGroupID())
                .put("billIDs", order.getBillID())
                .create();
        NewApiServiceProvider.getNewApiService(HttpConfig.THIRDPARTY_ODP_HOST)
                .deleteStoreReverseBill(request)
                .map(ResponseChecker.instance())
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(() -> view.hideLoading())
                .subscribe(new DefaultObserver<Object>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(Object data) {
                        view.showRejectSuccess();
                    }
                });
    }
}
