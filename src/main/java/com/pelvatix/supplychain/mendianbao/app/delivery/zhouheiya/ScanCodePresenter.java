/*
 * Drives the scan screen for goods returns. A scanned code is looked up on the server and checked,
 * then becomes the current goods, and can have its remaining stock queried. The goods is then
 * validated and merged into a map of selected goods, which is posted as a sticky EventBus event.
 * State shared across calls is the current goods, the last scanned code, that map and a cached
 * list of return-reason dictionary items. register must run before any other call, because every
 * result and error is reported through the view.
 */
package com.pelvatix.supplychain.mendianbao.app.delivery.zhouheiya;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.mendianbao.http.NewApiServiceProvider;
import com.pelvatix.supplychain.mendianbao.model.delivery.DeliveryGoods;
import com.pelvatix.supplychain.mendianbao.model.delivery.zhouheiya.AddDeliveryGoodsEvent;
import com.pelvatix.supplychain.mendianbao.model.delivery.zhouheiya.QueryFifoNumReq;
import com.pelvatix.supplychain.mendianbao.model.delivery.zhouheiya.TraceAndReason;
import com.pelvatix.supplychain.mendianbao.model.scrap.InsertDictionaryReq;
import com.pelvatix.supplychain.mendianbao.model.scrap.QueryDictionaryRes;
import com.pelvatix.supplychain.mendianbao.source.HomeRepository;
import com.pelvatix.supplychain.mendianbao.source.IHomeSource;
import com.pelvatix.supplychain.util.CommonUitls;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class ScanCodePresenter implements ScanCodeContract.IScanCodePresenter {

    /**
     * Set by register and used by every callback without a null check, so register has to come
     * first.
     */
    public ScanCodeContract.IScanCodeView view;
    /**
     * 当前扫描的码
     */
    private String scannedCode = "";
    /**
     * 当前扫描到的商品
     */
    private DeliveryGoods currentGoods;
    /**
     * 已选择的商品，key为 商品id_批次号_生产日期
     * 以此key为判断条件，将多次出现的相同商品合并为一条记录，merge数量
     * 相同商品多次扫描溯源码，将溯源码合并为一条记录，merge数量
     */
    private Map<String, DeliveryGoods> selectedGoodsMap = new HashMap<>();
    /**
     * 当前单据已经扫描过的溯源码
     */
    private String scannedTraceCodes = "";
    /**
     * 已加载的字典项
     */
    private List<QueryDictionaryRes.Dictionary> dictionaries;
    /**
     * Only ever compared with -1: at -1 both the trace-type check and the required return reason
     * are skipped, and any other value enforces them.
     */
    private int selectedPosition;
    private IHomeSource homeRepository = HomeRepository.getInstance();

    /**
     * Builds one request entry per goods with its id, batch number and production date, adds the
     * user's group and org ids, and asks the server for each goods' remaining stock.
     */
    private void queryFifoStock(List<DeliveryGoods> goodsList) {
        List<QueryFifoNumReq> fifoDTOList = new ArrayList<>();
        for (DeliveryGoods goods : goodsList) {
            QueryFifoNumReq queryFifoNumReq = new QueryFifoNumReq();
            queryFifoNumReq.setGoodsID(goods.getGoodsID());
            queryFifoNumReq.setBatchNumber(goods.getBatchNumber());
            queryFifoNumReq.setProductionDate(goods.getProductionDate());
            fifoDTOList.add(queryFifoNumReq);
        }
        BaseReq<String, Object> req = BaseReq.newBuilder()
                .put("groupID", UserConfig.getGroupID())
                .put("houseID", UserConfig.getOrgID())
                .put("fifoDTOList", fifoDTOList)
                .create();

        NewApiServiceProvider.getNewApiService()
                .batchQueryFifoNum(req)
                .map(ResponseChecker.instance())
                .map(Precondition::getData)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<List<DeliveryGoods>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                        // On failure the current goods is set to zero remaining stock and shown
                        // again, so a return count of 1 is then rejected as above stock instead of
                        // as unqueried.
                        if (currentGoods != null) {
                            currentGoods.setRemainNumber(0d);
                            view.showGoodsInfo(currentGoods, scannedCode, isTraceGoods());
                        }
                    }

                    @Override
                    protected void onSuccess(List<DeliveryGoods> res) {
                        // goodsList is the list captured from this call, so the results are
                        // written onto those same objects.
                        mergeRemainNumbers(goodsList, res);
                    }
                });
    }

    /**
     * Indexes the server results by buildGoodsKey and copies each remaining number onto the
     * requested goods with the same key. A requested goods missing from the results keeps its
     * previous remaining number.
     */
    private void mergeRemainNumbers(List<DeliveryGoods> targetGoods, List<DeliveryGoods> remainNumbers) {
        Map<String, Double> remainMap = new HashMap<>();
        for (DeliveryGoods goods : remainNumbers) {
            remainMap.put(buildGoodsKey(goods), goods.getRemainNumber());
        }
        for (DeliveryGoods goods : targetGoods) {
            Double remainNumber = remainMap.get(buildGoodsKey(goods));
            if (remainNumber != null) {
                goods.setRemainNumber(remainNumber);
            }
        }
        // 查询单个商品的库存时，重新展示当前商品信息
        if(targetGoods.size() == 1) {
            view.showGoodsInfo(currentGoods, scannedCode, isTraceGoods());
        }
    }


    /**
     * Only trace goods get an entry in their trace-and-reason list; that entry is built by
     * TraceAndReason.of from the goods itself.
     */
    private void addTraceAndReason(DeliveryGoods goods) {
        if (isTraceGoods()) {
            goods.getTraceAndReasonList().add(TraceAndReason.of(goods));
        }
    }

    /**
     * Turns a lookup result into the current goods, with a fresh trace list and a return count of
     * 1, or rejects it with a toast.
     */
    private void handleScannedGoods(DeliveryGoods goods) {
        if (goods == null) {
            view.showToast("未获取到商品信息");
            return;
        }
        // 溯源商品扫到的是13位条码而不是溯源码
        if (TextUtils.equals("1", goods.getIsTrace()) && scannedCode.length() == 13) {
            view.showToast("此商品是溯源商品，请扫描溯源码");
            return;
        }
        // Both rejections above return before this assignment, so a rejected scan leaves the
        // previous current goods in place.
        currentGoods = goods;
        currentGoods.setTraceAndReasonList(new ArrayList<>());
        currentGoods.setReturnNum(1d);
        if(isTraceGoods()) {
            // A trace goods stores the scanned trace code; addToReturnList later joins further
            // codes onto it with commas.
            currentGoods.setTraceCode(scannedCode);
        }else {
            if(TextUtils.equals("1", currentGoods.getIsBatch())) {
                // A non-trace batch goods is shown at once without a stock query; queryRemainStock
                // would skip it anyway while its batch number is empty.
                view.showGoodsInfo(currentGoods, scannedCode, isTraceGoods());
                return;
            }
        }
        // Trace goods, and goods without batch tracking, go straight to the stock query.
        queryRemainStock(currentGoods);
    }

    /**
     * Adds the batch number to the goods id when the goods is batch-tracked or has a batch number.
     * Adds the production date when the goods is shelf-life tracked or has a date other than "0".
     * For example, id G1, isBatch "1", batch B7, isShelfLife "0" and date "0" give "G1_B7", while
     * no batch and no date give just "G1".
     */
    private String buildGoodsKey(DeliveryGoods goods) {
        StringBuilder builder = new StringBuilder();
        builder.append(goods.getGoodsID());
        if (TextUtils.equals("1", goods.getIsBatch())
                || !TextUtils.isEmpty(goods.getBatchNumber())) {
            builder.append("_").append(goods.getBatchNumber());
        }
        if (TextUtils.equals("1", goods.getIsShelfLife())
                || (!TextUtils.isEmpty(goods.getProductionDate())
                && !TextUtils.equals("0", goods.getProductionDate()))) {
            builder.append("_").append(goods.getProductionDate());
        }
        return builder.toString();
    }

    /**
     * Codes shorter than 13 characters never count as repeats. Both checks match substrings, so a
     * code found inside a longer recorded string, such as a comma-joined list, also counts as
     * already scanned.
     */
    private boolean isTraceCodeScanned(String traceCode) {
        if (TextUtils.isEmpty(traceCode) || traceCode.length() < 13) return false;
        // 与已扫描的溯源码重复
        if (scannedTraceCodes.contains(traceCode)) return true;
        // 与已选择商品的溯源码重复
        if (CommonUitls.isMapEmpty(selectedGoodsMap)) return false;
        for (Map.Entry<String, DeliveryGoods> entry : selectedGoodsMap.entrySet()) {
            String selectedTraceCodes = entry.getValue().getTraceCode();
            if (selectedTraceCodes != null && selectedTraceCodes.contains(traceCode)) return true;
        }
        return false;
    }

    public static ScanCodePresenter newInstance() {
        return new ScanCodePresenter();
    }

    /**
     * Runs the checks in a fixed order and shows a toast for the first one that fails: mixed trace
     * types, no stock number, quantity above stock, missing batch number or production date for
     * non-trace goods, then a missing reason. For example, returning 4 against a stock of 3 fails.
     * currentGoods must be non-null.
     */
    private boolean checkBeforeReturn() {
        if (!isSameTraceType()) {
            if (isTraceGoods()) {
                view.showToast("此商品不可与非溯源商品在同一单中");
            } else {
                view.showToast("此商品不可与溯源商品在同一单中");
            }
            return false;
        } else if (currentGoods.getRemainNumber() == null) {
            view.showToast("未查询到库存，请录入有效批次号和生产日期");
            return false;
        } else if (currentGoods.getReturnNum() > currentGoods.getRemainNumber()) {
            view.showToast("退货数量不可超过库存余量");
            return false;
        } else if (!isTraceGoods() && TextUtils.equals("1", currentGoods.getIsBatch()) && TextUtils.isEmpty(currentGoods.getBatchNumber())) {
            view.showToast("请输入批次号");
            return false;
        } else if (!isTraceGoods() && TextUtils.equals("1", currentGoods.getIsShelfLife()) && (TextUtils.isEmpty(currentGoods.getProductionDate()) || TextUtils.equals("0", currentGoods.getProductionDate()))) {
            view.showToast("请选择生产日期");
            return false;
        } else if (selectedPosition != -1 && TextUtils.isEmpty(currentGoods.getReason())) {
            view.showToast("请选择退货原因");
            return false;
        } else {
            return true; // pass check
        }
    }

    /**
     * Compares the isTrace flag of every selected goods with the current one; an empty map passes.
     */
    private boolean isSameTraceType() {
        if (selectedPosition == -1) {
            return true;
        }
        for (Map.Entry<String, DeliveryGoods> entry : selectedGoodsMap.entrySet()) {
            if (!entry.getValue().getIsTrace().equals(currentGoods.getIsTrace())) {
                return false;
            }
        }
        return true;
    }


    @SuppressLint("DefaultLocale")
    private String generateItemCode() {
        int itemCode;
        Set<String> set = new HashSet<>();
        for (QueryDictionaryRes.Dictionary dictionary : dictionaries) {
            set.add(dictionary.getItemCode());
        }
        if (CommonUitls.isEmpty(set)) {
            itemCode = 1;
        } else {
            itemCode = set.size();
            ++itemCode;
        }
        String result = String.format("th%02d", itemCode);
        while (set.contains(result)) {
            ++itemCode;
            result = String.format("th%02d", itemCode);
        }
        return result;
    }

    /**
     * Reads currentGoods without a null check, so every caller needs a current goods to be set.
     */
    private boolean isTraceGoods() {
        return "1".equals(currentGoods.getIsTrace());
    }

    /**
     * Validates the current goods, then either merges it into the selected entry with the same key
     * or stores it as a new entry. The view refreshes only when validation passes.
     */
    public void addToReturnList() {
        if (!checkBeforeReturn()) return;
        String uniqueKey = buildGoodsKey(currentGoods);
        // 商品已存在，则merge数据到之前数据
        if (!CommonUitls.isMapEmpty(selectedGoodsMap) && selectedGoodsMap.get(uniqueKey) != null) {
            DeliveryGoods existGoods = selectedGoodsMap.get(uniqueKey);
            if (isTraceGoods()) {
                // 新的溯源码
                if (!existGoods.getTraceCode().contains(scannedCode)) {
                    existGoods.setTraceCode(existGoods.getTraceCode() + "," + scannedCode);
                    existGoods.setReturnNum(existGoods.getReturnNum() + 1);
                    existGoods.getTraceAndReasonList().add(TraceAndReason.of(currentGoods));
                }
            } else {
                // Non-trace quantities add up, for example 2 already selected plus 3 scanned gives
                // 5.
                existGoods.setReturnNum(existGoods.getReturnNum() + currentGoods.getReturnNum());
            }
            // 更新原因和备注
            existGoods.setReason(currentGoods.getReason());
            existGoods.setReasonID(currentGoods.getReasonID());
            // An empty remark keeps the earlier one, whereas the reason above is always replaced.
            if (!TextUtils.isEmpty(currentGoods.getDetailRemark())) {
                existGoods.setDetailRemark(currentGoods.getDetailRemark());
            }
        } else {
            addTraceAndReason(currentGoods);
            // The map stores the currentGoods object itself, so edits made to the current goods
            // before reset or the next scan also change this entry.
            selectedGoodsMap.put(uniqueKey, currentGoods);
        }
        view.showRefreshedGoods();
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void register(ScanCodeContract.IScanCodeView view) {
        CommonUitls.checkNotNull(view);
        // checkNotNull above rejects a null view before it is stored.
        this.view = view;
    }

    @Override
    public void start() {

    }

    /**
     * Skips the query when a required batch number or production date is empty. Otherwise it
     * queries this one goods, which makes mergeRemainNumbers show the current goods again.
     */
    public void queryRemainStock(DeliveryGoods goods) {
        // 是批次号商品且批次号为空，或需要生产日期且日期为空，直接返回
        if ((TextUtils.equals("1", goods.getIsBatch()) && TextUtils.isEmpty(goods.getBatchNumber()))
                || (TextUtils.equals("1", goods.getIsShelfLife()) && TextUtils.isEmpty(goods.getProductionDate()))) {
            return;
        }
        queryFifoStock(Collections.singletonList(goods));
    }

    public void insertDictionaryItem(String itemValue) {
        InsertDictionaryReq insertDictionary = new InsertDictionaryReq();
        insertDictionary.setItemCode(generateItemCode());
        // Uses type 19, the same item type that loadDictionaries queries.
        insertDictionary.setItemType(19);
        insertDictionary.setItemValue(itemValue);
        homeRepository.insertDictionary(insertDictionary, new Callback<Object>() {
            @Override
            public void onError(UseCaseException e) {
                // Both callbacks stop before touching a view that is no longer active.
                if (!view.isActive()) return;
                view.hideLoading();
                view.showDialog(e);
            }

            @Override
            public void onLoaded(Object o) {
                // The next pick of a reason loads the list again, with the new reason and its code.
                dictionaries = null;
                // The cache above is cleared even when the view is no longer active.
                if (!view.isActive()) return;
                view.hideLoading();
                view.onDictionaryAdded(itemValue);
            }
        });
    }

    /**
     * Posts a copy of the selected goods as one sticky event, so a subscriber that registers later
     * still receives it; nothing is posted when no goods are selected.
     */
    public void postAddedGoods() {
        if (!CommonUitls.isMapEmpty(selectedGoodsMap)) {
            ArrayList<DeliveryGoods> goodsList = new ArrayList<>(selectedGoodsMap.values());
            EventBus.getDefault().postSticky(new AddDeliveryGoodsEvent(goodsList));
        }
    }

    public void onBarcodeScanned(String returnText) {
        // A repeated trace code is rejected before any state changes, so scannedCode still holds
        // the previous scan.
        if (isTraceCodeScanned(returnText)) {
            view.showDialog(UseCaseException.newBuilder()
                    .setCode("提示")
                    .setMsg("扫码重复")
                    .create());
            return;
        }
        scannedCode = returnText;
        BaseReq<String, Object> req = BaseReq.newBuilder()
                .put("groupID", UserConfig.getGroupID())
                .put("barcode", scannedCode)
                .create();
        NewApiServiceProvider.getNewApiService()
                .queryRisDeliveryGoodsByBarCode(req)
                .map(ResponseChecker.instance())
                .map(Precondition::getData)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<DeliveryGoods>() {
                    @Override
                    protected void onSuccess(DeliveryGoods res) {
                        // The result still passes through handleScannedGoods, which can reject it
                        // with a toast.
                        handleScannedGoods(res);
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }
                });
    }

    /**
     * Clears only the current goods and the scanned code; the selected goods and the cached reason
     * list are kept.
     */
    public void reset() {
        currentGoods = null;
        scannedCode = "";
    }

    /**
     * isTraceCodeScanned searches this string for substrings.
     */
    public void setScannedTraceCodes(String scannedTraceCodes) {
        this.scannedTraceCodes = scannedTraceCodes;
    }

    /**
     * 避免空指针
     */
    public DeliveryGoods getCurrentGoods() {
        // The created placeholder is kept as the current goods, so later calls get this same
        // object until a scan replaces it.
        if (currentGoods == null) {
            currentGoods = new DeliveryGoods();
            currentGoods.setTraceAndReasonList(new ArrayList<>());
        }
        return currentGoods;
    }

    public void loadDictionaries() {
        // The cached list is reused until a reason is added here, so items added elsewhere on the
        // server show up only after a new presenter loads them again.
        if (!CommonUitls.isEmpty(dictionaries)) {
            view.showDictionaries(dictionaries);
            return;
        }
        BaseReq<String, Object> body = BaseReq.newBuilder()
                .put("itemType", "19")
                .put("pageSize", "")
                .put("pageNo", 1)
                .put("isActive", "0")
                .put("groupID", UserConfig.getGroupID())
                .create();
        NewApiServiceProvider.getNewApiService()
                .queryDictionaryList(body)
                .compose(ApiScheduler.getObservableScheduler())
                .map(ResponseChecker.instance())
                .map(Precondition::getData)
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new DefaultObserver<QueryDictionaryRes>() {
                    @Override
                    protected void onSuccess(QueryDictionaryRes res) {
                        view.showDictionaries(res.getRecords());
                        // The records are shown first and then cached for the next call.
                        dictionaries = res.getRecords();
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }
                });
    }
}
