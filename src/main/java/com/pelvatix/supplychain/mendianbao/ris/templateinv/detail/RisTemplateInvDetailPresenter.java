/*
 * Drives the template inventory detail screen: it loads goods and batch rows from the service,
 * checks the counted rows, and submits or cancels the inventory through the view interface. The
 * request methods read their parameters from the view's TemporaryInventoryBean. Each request shows
 * loading on subscribe, hides it in doFinally after success or failure, and reports failures with
 * showDialog. The static toDetails and mergeDetails turn service goods into editable
 * InventoryDetail rows. loadInventoryDetails keeps its first response in goodsList so that the
 * second request and the merge can share it. register must run before any other method touches
 * view, and newInstance does that.
 */
package com.pelvatix.supplychain.mendianbao.ris.templateinv.detail;

import android.text.TextUtils;

import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.PresenterHelper;
import com.pelvatix.supplychain.base.bean.inventory.Inventory;
import com.pelvatix.supplychain.base.bean.inventory.InventoryGoods;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.http.BaseResp;
import com.pelvatix.supplychain.mendianbao.bean.GoodsFifoReq;
import com.pelvatix.supplychain.mendianbao.bean.TemporaryInventoryBean;
import com.pelvatix.supplychain.mendianbao.http.NewApiServiceProvider;
import com.pelvatix.supplychain.mendianbao.model.InventoryBill;
import com.pelvatix.supplychain.mendianbao.model.InventoryDetail;
import com.pelvatix.supplychain.mendianbao.model.InventoryResp;
import com.pelvatix.supplychain.mendianbao.util.GoodsUtils;
import com.pelvatix.supplychain.mendianbao.util.SearchTask;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.JsonUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RisTemplateInvDetailPresenter implements RisTemplateInvDetailContract.IRisInventoryPresenter
{

    private RisTemplateInvDetailContract.IRisInventoryView view;
    /**
     * Records of the latest queryDetailByGoodsIDs response. It is written inside the flatMap of
     * loadInventoryDetails, then used both as the query list for batchQueryGoodsFifoList and as
     * the base rows for mergeDetails in that call's onSuccess.
     */
    private List<InventoryGoods> goodsList;
    /**
     * Search started most recently; searchGoods cancels it before it creates the next one.
     */
    private SearchTask<InventoryDetail> searchTask;

    /**
     * Returns a presenter already bound to view, so its methods can be called at once.
     */
    public static RisTemplateInvDetailPresenter newInstance(RisTemplateInvDetailContract.IRisInventoryView view) {
        RisTemplateInvDetailPresenter p = new RisTemplateInvDetailPresenter();
        p.register(view);
        return p;
    }


    /**
     * Builds one InventoryDetail per goods record, in input order. A goods record whose
     * isCombination is exactly "0" gets no row, while null or any other value is kept. A null list
     * would throw here, since it is iterated directly.
     */
    public static ArrayList<InventoryDetail> toDetails(List<InventoryGoods> goodsList)
    {
        ArrayList<InventoryDetail> details = new ArrayList<>();
        for (InventoryGoods goods : goodsList)
        {
            if("0".equals(goods.getIsCombination()))
                continue;
            InventoryDetail detail = InventoryDetail.createDetail(goods);
            details.add(detail);
        }
        return details;
    }

    /**
     * Builds the batch rows for each goods. For every entry of invDetails whose goods ID matches a
     * converted goods, it adds a copy of that goods' row, filled with the entry's batch,
     * production date, price and remaining quantity. Rows for goods that no entry matched are then
     * put in front. An empty or null goodsList gives an empty list, even if invDetails has
     * entries, and entries with unknown goods IDs are dropped.
     */
    public static List<InventoryDetail> mergeDetails(List<InventoryGoods> goodsList , List<InventoryDetail> invDetails)
    {
        List<InventoryDetail> result = new ArrayList<>();
        if (CommonUitls.isCollectionEmpty(goodsList))
            return result;

        ArrayList<InventoryDetail> details = toDetails(goodsList);
        Map<Long,InventoryDetail> detailMap = new HashMap<>();
        for (InventoryDetail detail : details)
        {
            // If two goods share an ID, the later row replaces the earlier one in the map, so only
            // that row is copied for batch entries.
            detailMap.put(detail.getGoodsID(), detail);
        }

        if (!CommonUitls.isCollectionEmpty(invDetails))
        {
            InventoryDetail temp;
            for (InventoryDetail invDetail : invDetails)
            {
                if (detailMap.containsKey(invDetail.getGoodsID()))
                {
                    // The JSON round trip gives each batch entry its own InventoryDetail object,
                    // so two batches of one goods don't overwrite each other's fields.
                    temp = JsonUtils.fromJson(JsonUtils.toJson(detailMap.get(invDetail.getGoodsID())),InventoryDetail.class);
                    temp.setBatchNumber(invDetail.getBatchNumber());
                    temp.setProductionDate(invDetail.getProductionDate());
                    temp.setStockAveragePrice(invDetail.getPrice());
                    // The account quantity becomes the entry's remaining number and the win/lost
                    // quantity its negation, kept to 8 decimal places. For a remaining number of
                    // 4, winLostNum is 0 minus 4, which is -4. Both amounts come from the entry's
                    // price combined with these quantities through multiplyWithScale at scale 8.
                    temp.setAccountAmount(CommonUitls.multiplyWithScale(invDetail.getPrice(), invDetail.getRemainNumber(), 8).doubleValue());
                    temp.setAccountNum(invDetail.getRemainNumber());
                    temp.setWinLostNum(CommonUitls.subtract(0.0, invDetail.getRemainNumber()).setScale(8, RoundingMode.HALF_UP).doubleValue());
                    temp.setWinLostAmount(CommonUitls.multiplyWithScale(invDetail.getPrice(), temp.getWinLostNum(), 8).doubleValue());
                    result.add(temp);
                }
            }
        }

        for (InventoryDetail detail : details)
        {
            // Each unmatched row is inserted at index 0, so unmatched rows end up in front, in
            // reverse of their order in details. Whether a row counts as present depends on
            // InventoryDetail.equals, because result holds copies rather than the rows themselves.
            if (!result.contains(detail))
                result.add(0, detail);
        }

        return result;
    }

    /**
     * If there is no bean or no inventory ID, nothing is sent, and the view shows the success
     * message and redirects as if the cancel had worked. Otherwise the server deletes the
     * temporary inventory by ID and group, and the same message follows only on success.
     */
    public void cancelInventory() {
        if(view.getInventoryBean() == null || TextUtils.isEmpty(view.getInventoryBean().getInventoryID())){
            view.showMessageAndRedirect("取消成功");
            return;
        }
        BaseReq<String, Object> baseReq = BaseReq.newBuilder()
                .put("inventoryID", view.getInventoryBean().getInventoryID())
                .put("groupID", UserConfig.getGroupID())
                .create();
        NewApiServiceProvider.getNewApiService()
                .deleteTemporaryInventory(baseReq)
                .compose(ApiScheduler.getObservableScheduler())
                .map(BaseRespSuccessCheck.instance())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(() -> view.hideLoading())
                .subscribe(new DefaultObserver<BaseResp<Object>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseResp<Object> resp) {
                        view.showMessageAndRedirect("取消成功");
                    }
                });
    }

    /**
     * Loads the goods for the given comma-style goodsIDs string, as the service expects it. It
     * then asks for their batch lists for the bean's house and merges both answers into rows. A
     * null bean makes it do nothing.
     */
    public void loadInventoryDetails(String goodsIDs)
    {
        TemporaryInventoryBean bean = view.getInventoryBean();
        if (bean == null)
            return;

        BaseReq<String, Object> baseReq = BaseReq.newBuilder()
                .put("groupID", UserConfig.getGroupID())
                .put("checkedWay", bean.getCheckedWay())
                .put("shopID", UserConfig.getOrgID())
                .put("goodsIDs", goodsIDs)
                .put("inventoryDate", bean.getInventoryDate())
                .put("houseID", bean.getHouseID())
                .put("unitType", "1")
                .create();

        // The two requests run in sequence inside one observable. The batch query is built only
        // after the goods query succeeds, and a failure in either one reaches onFailure.
        Observable<BaseData<InventoryDetail>> ob = NewApiServiceProvider
                .getNewApiService()
                .queryDetailByGoodsIDs(baseReq)
                .map(BaseRespSuccessCheck.instance())
                .map(Precondition::getData)
                .flatMap(new Function<BaseData<InventoryGoods>, ObservableSource<BaseResp<BaseData<InventoryDetail>>>>() {
                    @Override
                    public ObservableSource<BaseResp<BaseData<InventoryDetail>>> apply(BaseData<InventoryGoods> inventoryGoodsBaseData) throws Exception
                    {
                        GoodsFifoReq req = new GoodsFifoReq();
                        req.setGroupID(String.valueOf(UserConfig.getGroupID()));
                        req.setHouseID(bean.getHouseID());
                        // Stored on the presenter so that onSuccess below can merge the batch
                        // records against the same goods list that was queried.
                        goodsList = inventoryGoodsBaseData.getRecords();
                        req.setQueryDtos(goodsList);
                        return NewApiServiceProvider.getNewApiService().batchQueryGoodsFifoList(req);
                    }
                })
                .compose(ApiScheduler.getObservableScheduler())
                .map(BaseRespSuccessCheck.instance())
                .map(Precondition::getData)
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(() -> view.hideLoading());

        ob.subscribe(new DefaultObserver<BaseData<InventoryDetail>>() {
            @Override
            protected void onFailure(UseCaseException e) {
                view.showDialog(e);
            }

            @Override
            protected void onSuccess(BaseData<InventoryDetail> data) {
                // mergeDetails receives the goods list saved during the flatMap together with the
                // batch records just returned.
                List<InventoryDetail> details = mergeDetails(goodsList, data.getRecords());
                if (!CommonUitls.isCollectionEmpty(details))
                {
                    for (InventoryDetail detail : details)
                    {
                        // The counted quantity starts equal to the account quantity, so
                        // calculateAmounts computes each row's amounts from that starting count
                        // before the list is shown.
                        detail.setShowInventoryNum(detail.getAccountNum());
                        RisTemplateInvDetailActivity.ListAdapter.calculateAmounts(detail);
                    }
                }
                view.showList(details);
            }
        });
    }

    /**
     * Filters searchList by key on a SearchTask and delivers the matches to view.setSearchList.
     * Any earlier task is cancelled first. Matching uses GoodsUtils.matchesInventoryKeyword
     * through the first-match hook, which is switched on.
     */
    public void searchGoods(String key, List<InventoryDetail> searchList)
    {
        if(searchTask != null){
            searchTask.cancel(true);
        }
        searchTask = new SearchTask<>(searchList, view::setSearchList, new SearchTask.OnCompareWrapper<InventoryDetail>() {
            @Override
            public boolean isFirstMatchEnabled() {
                return true;
            }

            @Override
            public boolean matchesFirst(InventoryDetail model, String key) {
                return GoodsUtils.matchesInventoryKeyword(model,key);
            }
        });
        searchTask.execute(key);
    }

    /**
     * Checks the rows and, if they pass, sends them as one inventory with status state. The view's
     * success callback depends on state: 0 calls onSaveSuccess and any other value calls
     * onFinishSuccess. The checks run in this order: empty list, duplicated added rows, missing
     * batch number or production date, and, for checked way 9, batch totals. Each failing check
     * marks the offending rows with setSelect(true), refreshes the list, shows a toast and returns
     * without a request.
     */
    public void submitInventory(List<InventoryDetail> details, int state)
    {
        TemporaryInventoryBean bean = view.getInventoryBean();
        if (bean == null)
            return;

        if (CommonUitls.isCollectionEmpty(details))
        {
            view.showToast("您还没有添加任何品项");
            return;
        }

        // For checked way 8 with state 1, rows whose counted and account quantities are both 0 are
        // removed from the caller's own list, so they are neither checked nor sent.
        if (bean.getCheckedWay() == 8 && state == 1)
        {
            for (Iterator<InventoryDetail> it = details.iterator(); it.hasNext();){
                InventoryDetail detail = it.next();
                if (detail.getShowInventoryNum() == 0 && detail.getAccountNum() == 0)
                    it.remove();
            }
        }

        // Groups the rows not flagged isAdd by goods ID. The added rows are then compared only
        // against rows of the same goods.
        Map<Long , List<InventoryDetail>> detailMap = new HashMap<>();
        for (InventoryDetail detail : details)
        {
            if (!detail.isAdd())
            {
                if (detailMap.containsKey(detail.getGoodsID()))
                {
                    detailMap.get(detail.getGoodsID()).add(detail);
                }
                else
                {
                    List<InventoryDetail> list = new ArrayList<>();
                    list.add(detail);
                    detailMap.put(detail.getGoodsID(), list);
                }
            }
        }

        // Mark added items whose batch number / production date duplicate an existing item
        boolean alreadyAdd = false;
        for (InventoryDetail detail : details)
        {
            // An added row clashes with an existing row of the same goods when the fields the
            // existing row tracks are equal. Both batch and shelf-life flags set means batch
            // number and production date must match, batch alone means the batch number, and shelf
            // life alone means the date. An existing row with neither flag set never clashes.
            if (detail.isAdd() && detailMap.containsKey(detail.getGoodsID()))
            {
                List<InventoryDetail> details1 = detailMap.get(detail.getGoodsID());
                if (CommonUitls.isCollectionEmpty(details1))
                    return;
                for (InventoryDetail d : details1)
                {
                    if (TextUtils.equals("1",d.getIsBatch()) && TextUtils.equals("1",d.getIsShelfLife()))
                    {
                        if (TextUtils.equals(d.getBatchNumber(), detail.getBatchNumber()) && TextUtils.equals(d.getProductionDate(), detail.getProductionDate()))
                        {
                            detail.setSelect(true);
                            alreadyAdd = true;
                            break;
                        }
                    }
                    else if(TextUtils.equals("1",d.getIsBatch()) && !TextUtils.equals("1",d.getIsShelfLife()))
                    {
                        if (TextUtils.equals(d.getBatchNumber(), detail.getBatchNumber()))
                        {
                            detail.setSelect(true);
                            alreadyAdd = true;
                            break;
                        }
                    }
                    else if(!TextUtils.equals("1",d.getIsBatch()) && TextUtils.equals("1",d.getIsShelfLife()))
                    {
                        if (TextUtils.equals(d.getProductionDate(), detail.getProductionDate()))
                        {
                            detail.setSelect(true);
                            alreadyAdd = true;
                            break;
                        }
                    }
                }
            }
        }

        // At least one added row matched an existing one; those rows are marked, and submission
        // stops.
        if (alreadyAdd)
        {
            view.refreshList();
            view.showToast("新添加的品项同原有品项重复，请删除后在继续");
            return;
        }

        boolean goodBatchValue = true;
        boolean goodShelfLifeValue = true;
        // Per goods: sum of (account quantity - counted quantity)
        Map<Long , Double> countMap = new HashMap<>();
        for (InventoryDetail detail : details)
        {
            // Marks from earlier runs are cleared first, so only rows failing this pass end up
            // selected.
            detail.setSelect(false);

            // With checked way 8, rows at zero for both quantities skip the checks below. When
            // state is 0 they are still sent, because they were removed only when state was 1.
            if (bean.getCheckedWay() == 8 && (detail.getAccountNum() == 0 && detail.getShowInventoryNum() == 0))
                continue;

            if (TextUtils.equals("1",detail.getIsBatch()) && TextUtils.isEmpty(detail.getBatchNumber()))
            {
                detail.setSelect(true);
                goodBatchValue = false;
            }
            if (TextUtils.equals("1",detail.getIsShelfLife()) && TextUtils.isEmpty(detail.getProductionDate()))
            {
                detail.setSelect(true);
                goodShelfLifeValue = false;
            }

            // For checked way 9, each batch or shelf-life row adds account minus counted quantity
            // to its goods' total. For example, two batches with account 5 and 3 and counts 4 and
            // 4 give 1 + (-1) = 0.
            if (bean.getCheckedWay() == 9 && (TextUtils.equals("1",detail.getIsBatch()) || TextUtils.equals("1",detail.getIsShelfLife())))
            {
                countMap.put(detail.getGoodsID(), countMap.containsKey(detail.getGoodsID()) ? countMap.get(detail.getGoodsID()) + (detail.getAccountNum() - detail.getShowInventoryNum()) : detail.getAccountNum() - detail.getShowInventoryNum());
            }
        }

        if (!goodBatchValue || !goodShelfLifeValue)
        {
            view.refreshList();
            view.showToast("请填写批次号和生产日期");
            return;
        }

        if (bean.getCheckedWay() == 9) //批次商品时
        {
            // Goods whose total rounds to zero are removed from the map; any goods left have
            // counts that do not add up to their account quantity.
            for (Iterator<Long> it = countMap.keySet().iterator(); it.hasNext();)
            {
                long goodsId = it.next();
                Double count = countMap.get(goodsId);
                // The sum is rounded to 8 decimal places before comparing, so a sum like
                // 0.1 + 0.2 - 0.3 counts as 0.
                if (count != null && BigDecimal.valueOf(count).setScale(8, RoundingMode.HALF_UP).signum() == 0)
                    it.remove();
            }
            // Every row of a goods with a nonzero total is marked, not only the batch that
            // differs.
            if(!CommonUitls.isMapEmpty(countMap)){
                for (InventoryDetail detail : details)
                {
                    if (countMap.containsKey(detail.getGoodsID()))
                        detail.setSelect(true);
                }
                view.refreshList();
                view.showToast("批次商品盘点数量和账面数量必须一致");
                return;
            }
        }

        // The inventory header is built from the bean and the user's organisation. The house ID
        // and inventory ID strings are turned into longs with CommonUitls.parseYuanLong.
        Inventory inventory = new Inventory();
        inventory.setDemandID(UserConfig.getOrgID());
        inventory.setDemandName(UserConfig.getDemandOrgName());
        inventory.setDemandType(0);
        inventory.setInventoryDate(bean.getInventoryDate());
        inventory.setInventoryType(bean.getCheckedWay());
        inventory.setUnitType("1");
        inventory.setInventoryStatus(state);
        inventory.setHouseID(CommonUitls.parseYuanLong(bean.getHouseID()));
        inventory.setHouseName(bean.getHouseName());
        inventory.setInventoryID(CommonUitls.parseYuanLong(bean.getInventoryID()));
        inventory.setTemplateID(bean.getTemplateID());

        // The whole details list is sent, including rows that only skipped validation.
        InventoryBill body = new InventoryBill();
        body.setInvetory(inventory);
        body.setInvetoryDetails(details);

        NewApiServiceProvider.getNewApiService()
                .addInventory(body)
                .map(InventoryRespSuccessCheck.instance())
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(() -> view.hideLoading())
                .subscribe(new DefaultObserver<InventoryResp<Object>>() {
                    @Override
                    protected void onSuccess(InventoryResp<Object> resp) {
                        // State 0 is reported as a save, and every other state as a finish.
                        if(state==0){
                            view.onSaveSuccess();
                        }else {
                            view.onFinishSuccess();
                        }
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }
                });
    }

    /**
     * Loads the goods of the bean's template and shows them as rows. A null bean makes it do
     * nothing.
     */
    public void loadInventoryGoods()
    {
        TemporaryInventoryBean bean = view.getInventoryBean();
        if (bean == null)
            return;

        // isExistStall is "0" when the bean's house ID equals the organisation ID written as a
        // string, and "1" otherwise.
        BaseReq.Builder builder = BaseReq.newBuilder()
                .put("groupID", UserConfig.getGroupID())
                .put("demandType", "0")
                .put("houseID", bean.getHouseID())
                .put("unitType", "1")
                .put("shopID", UserConfig.getOrgID())
                .put("inventoryDate", bean.getInventoryDate())
                .put("inventoryID", bean.getInventoryID())
                .put("checkedWay", bean.getCheckedWay())
                .put("templateID", bean.getTemplateID())
                .put("showBan", false)
                .put("isExistStall", TextUtils.equals(bean.getHouseID(), String.valueOf(UserConfig.getOrgID())) ? "0" : "1");

        // autoDisposable ties this subscription to the view's lifecycle owner, so its callbacks
        // stop once that scope ends, unlike the other requests here.
        NewApiServiceProvider.getNewApiService().queryInvetoryGoods(builder.create())
                .compose(ApiScheduler.getObservableScheduler())
                .map(InventoryRespSuccessCheck.instance())
                .map(Precondition::getRecords)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(() -> view.hideLoading())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new DefaultObserver<BaseData<InventoryGoods>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseData<InventoryGoods> data) {
                        List<InventoryDetail> details = toDetails(data.getRecords());
                        // Only a new inventory, one with an empty inventory ID, starts its counted
                        // quantities at the account quantities. A saved inventory shows its rows
                        // as loaded.
                        if (!CommonUitls.isCollectionEmpty(details) && TextUtils.isEmpty(bean.getInventoryID()))
                        {
                            for (InventoryDetail detail : details)
                            {
                                detail.setShowInventoryNum(detail.getAccountNum());
                                RisTemplateInvDetailActivity.ListAdapter.calculateAmounts(detail);
                            }
                        }
                        view.showList(details);
                    }
                });
    }

    @Override
    public void register(RisTemplateInvDetailContract.IRisInventoryView view) {
        this.view = view;
    }

    @Override
    public void start() {
        PresenterHelper.attach(this);
    }
}
