/*
 * Keeps the dish-ordering flow's state in one OrderDishDataWrapper and drives two screens: a dish
 * picker and an order screen. Dishes are fetched and grouped by category for the picker. The
 * picked dishes, with their food numbers, are posted to get cost allot records, and the raw
 * materials in those records that have positive goods numbers become the details of the submitted
 * bill. Each request runs through ApiScheduler's transformer, shows loading when subscribed and
 * hides it when finished. The order and arrival dates are fixed lazily on first read and reused by
 * every later request.
 */
package com.pelvatix.supplychain.mendianbao.app.dishorder;

import android.text.TextUtils;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.HttpConfig;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.mendianbao.bean.dishorder.BaseDishRequestBean;
import com.pelvatix.supplychain.mendianbao.bean.dishorder.BillReq;
import com.pelvatix.supplychain.mendianbao.bean.dishorder.BillRequestBean;
import com.pelvatix.supplychain.mendianbao.bean.dishorder.ChildDishBean;
import com.pelvatix.supplychain.mendianbao.bean.dishorder.ChildDishRequestData;
import com.pelvatix.supplychain.mendianbao.bean.dishorder.CommitOrderDishBean;
import com.pelvatix.supplychain.mendianbao.bean.dishorder.CommitResponse;
import com.pelvatix.supplychain.mendianbao.bean.dishorder.CostAllotRecordBean;
import com.pelvatix.supplychain.mendianbao.bean.dishorder.CostResponse;
import com.pelvatix.supplychain.mendianbao.bean.dishorder.DishRequest;
import com.pelvatix.supplychain.mendianbao.bean.dishorder.OrderDishDataWrapper;
import com.pelvatix.supplychain.mendianbao.bean.dishorder.ParentDishBean;
import com.pelvatix.supplychain.mendianbao.bean.dishorder.RawMaterial;
import com.pelvatix.supplychain.mendianbao.http.NewApiServiceProvider;
import com.pelvatix.supplychain.mendianbao.model.Bill;
import com.pelvatix.supplychain.mendianbao.model.HasDetailsResp;
import com.pelvatix.supplychain.mendianbao.model.scrap.QueryDictionaryReq;
import com.pelvatix.supplychain.mendianbao.model.scrap.QueryDictionaryRes;
import com.pelvatix.supplychain.mendianbao.source.HomeRepository;
import com.pelvatix.supplychain.mendianbao.util.DateUtils;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OrderDishPresenter implements OrderDishContact.OrderDishPresenter {

    /**
     * Single shared presenter: getInstance creates it lazily and release() nulls it, so every
     * caller between those points shares the same views and dataWrapper.
     */
    private static OrderDishPresenter instance;
    protected HomeRepository homeRepository = HomeRepository.getInstance();

    /**
     * Order screen set by attachView; several callbacks check it for null because release() can
     * clear it while a request is still in flight.
     */
    OrderDishContact.OrderDishView orderDishView;

    /**
     * Dish picker set by setDishSelectView; loadDishes and buildDishGroups report to it, while
     * updateSelectDishNum reports only when it is non-null.
     */
    OrderDishContact.DishSelectView dishSelectView;

    /**
     * Holds bill types, the current bill type, both dates, the dish lists, the selected dishes,
     * the allot records and the selected count; release() sets it to null.
     */
    private OrderDishDataWrapper dataWrapper = new OrderDishDataWrapper();

    private OrderDishPresenter() {
    }

    /**
     * Returns the existing presenter, or a new one with an empty OrderDishDataWrapper if
     * release() has cleared the previous one.
     */
    public static OrderDishPresenter getInstance() {
        if (instance == null) {
            instance = new OrderDishPresenter();
        }
        return instance;
    }

    @Override
    public void release() {
        // Clears both views and all state, then nulls the static instance so this object is no
        // longer handed out.
        orderDishView = null;
        dishSelectView = null;

        dataWrapper = null;
        instance = null;
    }

    /**
     * The wrapper keeps the count even when no picker is attached; when one is attached, it is
     * shown the stored value.
     */
    public void updateSelectDishNum(int count) {
        dataWrapper.setSelectDishNum(count);
        if (dishSelectView != null)
            dishSelectView.showSelectedCount(dataWrapper.getSelectDishNum());
    }

    public void setDishSelectView(OrderDishContact.DishSelectView dishSelectView) {
        this.dishSelectView = dishSelectView;
    }

    @Override
    public void attachView(OrderDishContact.OrderDishView orderDishView) {
        this.orderDishView = orderDishView;
    }

    @Override
    public void removeDish(ChildDishBean value) {
        // Removal uses equals(), so removing a dish that is not selected leaves the list
        // unchanged.
        dataWrapper.getSelectedChildDish().remove(value);
    }

    @Override
    public void selectOrderType(QueryDictionaryRes.Dictionary o) {
        // commitBill and commitOrderDish later read this bill type's item code as the bill
        // category.
        dataWrapper.setCurBillType(o);
        orderDishView.showOrderType(dataWrapper.getCurBillType());
    }

    @Override
    public void setArriveDate(Date date) {
        dataWrapper.setArriveDate(date);
    }

    @Override
    public void loadOrderTypes(boolean selectFirst) {
        // Cached bill types skip the network. Otherwise dictionary entries of item type "10" are
        // fetched and cached, and selectFirst decides whether the first type is applied or the
        // list is offered.
        if (!CommonUitls.isCollectionEmpty(dataWrapper.getBillTypes())) {
            if (selectFirst) {
                dataWrapper.setCurBillType(dataWrapper.getBillTypes().get(0));
                orderDishView.showOrderType(dataWrapper.getCurBillType());
            } else {
                orderDishView.showOrderTypes(dataWrapper.getBillTypes());
            }
        } else {
            QueryDictionaryReq queryDictionaryReq = new QueryDictionaryReq();
            queryDictionaryReq.setItemType("10");
            orderDishView.showLoading();
            homeRepository.queryDictionary(queryDictionaryReq, new Callback<QueryDictionaryRes>() {
                @Override
                public void onLoaded(QueryDictionaryRes queryDictionaryRes) {
                    // The reply can arrive after the screen closed or was released; returning here
                    // also leaves bill types uncached, so the next call fetches again.
                    if (orderDishView == null || !orderDishView.isActive()) {
                        return;
                    }
                    orderDishView.hideLoading();
                    List<QueryDictionaryRes.Dictionary> records;
                    // A null or empty reply falls back to three fixed default types, so the get(0)
                    // below always finds an element.
                    if (queryDictionaryRes == null || CommonUitls.isCollectionEmpty(queryDictionaryRes.getRecords())) {
                        records = new ArrayList<>();
                        records.add(new QueryDictionaryRes.Dictionary("220", "日叫货单"));
                        records.add(new QueryDictionaryRes.Dictionary("221", "周叫货单"));
                        records.add(new QueryDictionaryRes.Dictionary("229", "特殊叫货单"));
                        dataWrapper.setBillTypes(records);
                    } else {
                        dataWrapper.setBillTypes(queryDictionaryRes.getRecords());
                    }
                    // When selectFirst is true, the first bill type becomes the current one without
                    // asking the user. Otherwise the user picks from the list.
                    if (selectFirst) {
                        dataWrapper.setCurBillType(dataWrapper.getBillTypes().get(0));
                        orderDishView.showOrderType(dataWrapper.getCurBillType());
                    } else {
                        orderDishView.showOrderTypes(dataWrapper.getBillTypes());
                    }
                }

                @Override
                public void onError(UseCaseException e) {
                    if (orderDishView == null || !orderDishView.isActive()) {
                        return;
                    }
                    orderDishView.hideLoading();
                    orderDishView.showDialog(e);
                }
            });
        }
    }

    @Override
    public Date getOrderDate() {
        // The first call fixes the order date at the current time; later calls return that same
        // Date until release(), and getArriveDate derives from it.
        if (dataWrapper.getOrderDate() == null)
            dataWrapper.setOrderDate(new Date());
        return dataWrapper.getOrderDate();
    }

    public void addSelectedDish(ChildDishBean childDishBean) {
        List<ChildDishBean> selectedChildDish = dataWrapper.getSelectedChildDish();
        // Duplicates by equals() are skipped, so this path never adds the same dish twice.
        if (!selectedChildDish.contains(childDishBean))
            selectedChildDish.add(childDishBean);
    }

    @Override
    public void queryHasDetailDates() {
        // Runs only when UserConfig.isNeedCheckIn() is true; it asks which dates have bill details
        // for the current group and org.
        if (!UserConfig.isNeedCheckIn()) {
            return;
        }
        BaseReq<String, Object> netReq = BaseReq.newBuilder()
                .put("billType", 0)
                .put("groupID", String.valueOf(UserConfig.getGroupID()))
                .put("orgID", UserConfig.getOrgID())
                .put("orgName", UserConfig.getOrgName())
                .create();
        // The success check runs before getData, so a response that fails the success check
        // goes to onFailure instead of onSuccess.
        NewApiServiceProvider.getNewApiService().getHasDetailDateV3(netReq)
                .compose(ApiScheduler.getObservableScheduler())
                .map(Precondition::checkSuccess)
                .map(Precondition::getData)
                .doOnSubscribe(disposable -> orderDishView.showLoading())
                .doFinally(orderDishView::hideLoading)
                .subscribe(new DefaultObserver<BaseData<HasDetailsResp>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        if (orderDishView == null) {
                            return;
                        }
                        orderDishView.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseData<HasDetailsResp> t) {
                        // A null view or an empty record list leaves the screen unchanged and
                        // shows no message.
                        if (orderDishView != null && !CommonUitls.isCollectionEmpty(t.getRecords())) {
                            orderDishView.showBillDetails(t.getRecords());
                        }
                    }
                });
    }

    @Override
    public void queryCostCards() {
        // An empty selection, or any dish with a negative food number, ends with a toast and sends
        // no request.
        if (!checkFoodNumbersValid()) {
            orderDishView.showToast("请填写菜品预计销售数量");
            return;
        }
        if (CommonUitls.isCollectionEmpty(dataWrapper.getSelectedChildDish())) {
            orderDishView.showToast("尚未选择菜品");
            return;
        }
        for (ChildDishBean bean : dataWrapper.getSelectedChildDish()) {
            if (bean.getFoodNumber() < 0L) {
                orderDishView.showToast("请填写菜品预计销售数量");
                return;
            }
        }

        BaseDishRequestBean<BillRequestBean> request = new BaseDishRequestBean<>();
        request.setService("HTTP_SERVICE_URL_SUPPLYCHAIN");
        request.setMethod("/basic/costcard/queryCostCardByShopFoods");
        request.setType("post");
        request.setGroupID(UserConfig.getGroupID());

        BillRequestBean billRequestBean = new BillRequestBean<>();
        billRequestBean.setGroupID(UserConfig.getGroupID());
        billRequestBean.setDemandID(UserConfig.getOrgID());
        billRequestBean.setShopID(UserConfig.getShopID());
        billRequestBean.setDemandName(UserConfig.getOrgName());
        // Reading the dates here also fixes them if they were unset, so first use on day D sends D
        // as the bill date and D+1 as the execute date.
        billRequestBean.setBillDate(DateUtils.formatDate(instance.getOrderDate(), "yyyyMMdd"));
        billRequestBean.setBillExecuteDate(DateUtils.formatDate(instance.getArriveDate(), "yyyyMMdd"));
        billRequestBean.setShopFoods(dataWrapper.getSelectedChildDish());

        request.setData(billRequestBean);
        NewApiServiceProvider.getNewApiService(HttpConfig.getHost())
                .queryCostCardByShopFoods(request.getData())
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(d -> orderDishView.showLoading())
                .doFinally(orderDishView::hideLoading)
                .subscribe(new DefaultObserver<CostResponse<CostAllotRecordBean>>() {
                    @Override
                    protected void onSuccess(CostResponse<CostAllotRecordBean> costAllotRecordBeanResponse) {
                        // The presenter may have been released before the reply arrived; the
                        // result is then dropped.
                        if (dataWrapper == null || orderDishView == null) {
                            return;
                        }
                        // With no records, a FAIL-level error is built. When the server lists
                        // missing itemIDs, each selected dish whose itemID matches is named on its
                        // own line, e.g. itemIDs ["12"] and a selected dish with itemID 12 named
                        // Soup gives the header then "Soup"; with no itemIDs a generic message is
                        // used.
                        if (CommonUitls.isCollectionEmpty(costAllotRecordBeanResponse.getRecords())) {
                            UseCaseException useCaseException = new UseCaseException();
                            useCaseException.setCode("提示");
                            useCaseException.setLevel(UseCaseException.Level.FAIL);
                            List<String> itemIDs = costAllotRecordBeanResponse.getItemID();
                            StringBuilder builder = new StringBuilder();
                            if (CommonUitls.isCollectionEmpty(itemIDs)) {
                                builder.append("未查询到菜品项关品项信息, 请确认菜品成本卡\n是否设置正确");
                            } else {
                                builder.append("以下菜品未查询到成本卡信息\n");
                                for (String itemID : itemIDs) {
                                    for (ChildDishBean childDishBean : dataWrapper.getSelectedChildDish()) {
                                        // String.valueOf lets a dish's itemID be compared with the
                                        // server's string IDs; an ID that matches no selected dish
                                        // adds nothing.
                                        if (TextUtils.equals(String.valueOf(childDishBean.getItemID()), itemID)) {
                                            builder.append(childDishBean.getFoodName() + "\n");
                                        }
                                    }
                                }
                            }
                            useCaseException.setMsg(builder.toString());
                            orderDishView.showError(useCaseException);
                            return;
                        }
                        List<CostAllotRecordBean> records = costAllotRecordBeanResponse.getRecords();
                        // Replaces any earlier allot records, which submitOrder and
                        // collectRawMaterials read.
                        dataWrapper.setAllotRecords(records);
                        selectFirstAllotRecord();
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        if (orderDishView == null) {
                            return;
                        }
                        orderDishView.showDialog(e);
                    }
                });

    }


    /**
     * Marks only the first allot record as selected and shows the list; nothing happens when
     * isCollectionEmpty reports the records empty.
     */
    public void selectFirstAllotRecord() {
        if (CommonUitls.isCollectionEmpty(dataWrapper.getAllotRecords()))
            return;
        dataWrapper.getAllotRecords().get(0).setSelected(true);
        orderDishView.showAllotRecords(dataWrapper.getAllotRecords());
    }

    @Override
    public void showSelectedDishes() {
        // With nothing selected, the empty state and a toast are shown instead of the list.
        if (CommonUitls.isCollectionEmpty(dataWrapper.getSelectedChildDish())) {
            orderDishView.showToast("未勾选菜品");
            orderDishView.showNoDishSelected();
            return;
        }
        orderDishView.showSelectedDishes(dataWrapper.getSelectedChildDish());
    }

    @Override
    public Date getArriveDate() {
        // Without a date from setArriveDate, the default is one day after the order date, which
        // getOrderDate may itself fix at this moment.
        if (dataWrapper.getArriveDate() == null)
            dataWrapper.setArriveDate(CalendarUtils.addDays(getOrderDate(), 1));
        return dataWrapper.getArriveDate();
    }

    @Override
    public void submitOrder() {
        // Any negative goods number blocks submission. For orgs with stalls, an allot record whose
        // allotID equals the current org also blocks it. Stall orgs then post through
        // commitOrderDish; all others post through commitBill.
        boolean existStall = UserConfig.isExistStall();
        if (!checkGoodsNumNotNegative()) {
            orderDishView.showToast("请填写品项调整数量");
            return;
        }
        if (existStall & hasSameOrgAllot()) {
            orderDishView.showToast("不允许门店与档口同时订货");
            return;
        }
        if (existStall)
            commitOrderDish();
        else
            commitBill();
    }

    public void commitBill() {
        // The demand org is the demander and the current org the allot side; the details come from
        // collectRawMaterials.
        Bill bill = new Bill();
        bill.setDemandID(UserConfig.getDemandOrgID());
        bill.setDemandName(UserConfig.getDemandOrgName());
        bill.setDemandType(0);
        bill.setAllotID(UserConfig.getOrgID());
        bill.setAllotName(UserConfig.getOrgName());
        // getCurBillType() must have been set through selectOrderType or loadOrderTypes first.
        bill.setBillCategory(dataWrapper.getCurBillType().getItemCode());
        bill.setBillType(0);
        bill.setBillDate(DateUtils.formatDate(instance.getOrderDate(), "yyyyMMdd"));
        BillReq req = new BillReq();
        req.setGroupID(UserConfig.getGroupID());
        req.setDetails(collectRawMaterials());
        req.setBill(bill);
        req.setGroupID(UserConfig.getGroupID());
        NewApiServiceProvider.getNewApiService(HttpConfig.getHost())
                .addBill(req)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(d -> orderDishView.showLoading())
                .doFinally(orderDishView::hideLoading)
                .subscribe(new DefaultObserver<CommitResponse>() {
                    @Override
                    protected void onSuccess(CommitResponse commitResponse) {
                        // Success needs both a message equal to the success literal and
                        // getSuccess() true; anything else is shown as a FAIL-level error carrying
                        // the server's message.
                        if (commitResponse.getMsg().equals("成功") && commitResponse.getSuccess()) {
                            orderDishView.showToast("提交成功");
                            orderDishView.complete();
                        } else {
                            UseCaseException e = new UseCaseException();
                            e.setLevel(UseCaseException.Level.FAIL);
                            e.setMsg(commitResponse.getMsg());
                            orderDishView.showError(e);
                        }
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        orderDishView.showDialog(e);
                    }
                });
    }

    public boolean hasSameOrgAllot() {
        // Returns true on the first record whose allotID equals the current org ID; with no
        // records it returns false.
        for (CostAllotRecordBean allotRecord : dataWrapper.getAllotRecords()) {
            if (allotRecord.getAllotID().equals(UserConfig.getOrgID()))
                return true;
        }
        return false;
    }

    public boolean checkGoodsNumNotNegative() {
        // Zero passes this check; collectRawMaterials later drops zero amounts, so only negative
        // amounts block submission.
        for (CostAllotRecordBean allotRecord : dataWrapper.getAllotRecords()) {
            for (RawMaterial record : allotRecord.getRecords()) {
                if (record.getGoodsNum() < 0)
                    return false;
            }
        }
        return true;
    }

    /**
     * An empty selection passes; queryCostCards checks for emptiness separately.
     */
    public boolean checkFoodNumbersValid() {
        for (ChildDishBean bean : dataWrapper.getSelectedChildDish()) {
            if (bean.getFoodNumber() < 0L)
                return false;
        }
        return true;
    }

    /**
     * Bill for orgs with stalls: the current org is sent as the shop rather than the allot side,
     * demand and bill types are strings, and the special flag is 1; responses use the same success
     * rule as commitBill.
     */
    public void commitOrderDish() {
        CommitOrderDishBean orderDishBean = new CommitOrderDishBean();
        CommitOrderDishBean.BillBean billBean = new CommitOrderDishBean.BillBean();
        billBean.setDemandID(UserConfig.getDemandOrgID());
        billBean.setDemandName(UserConfig.getDemandOrgName());
        billBean.setDemandType("0");
        billBean.setShopID(UserConfig.getOrgID());
        billBean.setShopName(UserConfig.getOrgName());
        billBean.setBillCategory(dataWrapper.getCurBillType().getItemCode());
        billBean.setBillType("0");
        billBean.setSpecialflag(1);
        orderDishBean.setBill(billBean);
        orderDishBean.setDetails(collectRawMaterials());
        orderDishBean.setGroupID(UserConfig.getGroupID());
        NewApiServiceProvider.getNewApiService(HttpConfig.getHost())
                .estimateAddDepartmentBill(orderDishBean)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(d -> orderDishView.showLoading())
                .doFinally(orderDishView::hideLoading)
                .subscribe(new DefaultObserver<CommitResponse>() {
                    @Override
                    protected void onSuccess(CommitResponse commitResponse) {
                        if (commitResponse.getMsg().equals("成功") && commitResponse.getSuccess()) {
                            orderDishView.showToast("提交成功");
                            orderDishView.complete();
                        } else {
                            UseCaseException e = new UseCaseException();
                            e.setLevel(UseCaseException.Level.FAIL);
                            e.setMsg(commitResponse.getMsg());
                            orderDishView.showError(e);
                        }
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        orderDishView.showDialog(e);
                    }
                });
    }

    /**
     * Flattens the raw materials of every allot record, keeping only goods numbers above zero; for
     * example 3, 0 and -1 keep just the 3. Kept items are modified in place with the order and
     * arrival dates as yyyyMMdd.
     */
    private List<RawMaterial> collectRawMaterials() {
        List<RawMaterial> rawMaterials = new ArrayList<>();
        for (CostAllotRecordBean recordBean : dataWrapper.getAllotRecords()) {
            List<RawMaterial> records = recordBean.getRecords();
            for (RawMaterial rawMaterial : records) {
                if (rawMaterial.getGoodsNum() <= 0)
                    continue;
                rawMaterial.setBillDate(DateUtils.formatDate(instance.getOrderDate(), "yyyyMMdd"));
                rawMaterial.setBillExecuteDate(DateUtils.formatDate(instance.getArriveDate(), "yyyyMMdd"));
                rawMaterials.add(rawMaterial);
            }
        }
        return rawMaterials;
    }

    public void loadDishes() {
        // Once parent groups exist, the cached dish list is regrouped without a request; otherwise
        // the shop's dishes are fetched, and an empty reply clears the picker's selection.
        if (!CommonUitls.isCollectionEmpty(dataWrapper.getParentDishBeans())) {
            // 分组展示菜品列表
            buildDishGroups(dataWrapper.getChildDishList());
            return;
        }
        BaseDishRequestBean<ChildDishRequestData> request = new BaseDishRequestBean<>();
        request.setData(new ChildDishRequestData());
        request.setGroupID(UserConfig.getGroupID());
        request.getData().setGroupID(UserConfig.getGroupID());
        request.getData().setShopID(UserConfig.getShopID());
        NewApiServiceProvider
                .getNewApiService(HttpConfig.getShopNewHost())
                .queryShopFoodSubInfoList(request.getData())
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(d -> dishSelectView.showLoading())
                .doFinally(dishSelectView::hideLoading)
                .subscribe(new DefaultObserver<DishRequest>() {
                    @Override
                    protected void onSuccess(DishRequest dishRequest) {
                        DishRequest.DataBean data = dishRequest.getData();
                        if (data != null && data.getRecords().size() > 0) {
                            buildDishGroups(data.getRecords());
                        } else {
                            dishSelectView.clearSelection();
                        }
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        dishSelectView.showDialog(e);
                    }
                });
    }

    /**
     * Groups dishes by category in first-seen order; foodCategoryIDs and childDishBeans share
     * indexes, so the ID at index i owns the sublist at i. For example categories A, B, A give [A:
     * d1, d3] and [B: d2].
     */
    private void buildDishGroups(List<ChildDishBean> records) {
        List<ParentDishBean> parentDishBeans = new ArrayList<>();
        List<List<ChildDishBean>> childDishBeans = new ArrayList<>();
        List<Long> foodCategoryIDs = new ArrayList<>();
        for (ChildDishBean bean : records) {
            Long foodCategoryID = bean.getFoodCategoryID();
            // Each dish's select flag is reset on every regroup, including when cached dishes are
            // reused.
            bean.setSelect(false);

            // contains and indexOf compare with equals, so separate Long objects with the same
            // value share a group.
            if (foodCategoryIDs.contains(foodCategoryID)) {
                childDishBeans.get(foodCategoryIDs.indexOf(foodCategoryID)).add(bean);
            } else {
                foodCategoryIDs.add(foodCategoryID);
                ParentDishBean parentDishBean = new ParentDishBean();
                parentDishBean.setFoodCategoryID(bean.getFoodCategoryID());
                parentDishBean.setName(bean.getFoodCategoryName());
                parentDishBeans.add(parentDishBean);

                List<ChildDishBean> sub = new ArrayList<>();
                sub.add(bean);
                childDishBeans.add(sub);
            }
        }

        // The records are stored both as the full list and as the list to select from; a non-empty
        // parent list then makes loadDishes reuse them.
        dataWrapper.setChildDishList(records);
        dataWrapper.setForSelectChildDishList(records);
        dataWrapper.setParentDishBeans(parentDishBeans);
        // 添加全部
        ParentDishBean parentDishBean = new ParentDishBean();
        parentDishBean.setName("全部");
        // The synthetic entry goes first with status 1, and the first real category, now at index
        // 1, gets status 2.
        parentDishBean.setStatusSelect(1);
        parentDishBeans.add(0, parentDishBean);
        parentDishBeans.get(1).setStatusSelect(2);
        // Index 0 of the child lists holds all dishes, so child lists stay aligned with the parent
        // entries after the insert.
        childDishBeans.add(0, dataWrapper.getChildDishList());

        dishSelectView.showDishGroups(parentDishBeans, childDishBeans);
    }

    public int getSelectDishNum() {
        return dataWrapper.getSelectDishNum();
    }

    public void clearChildDishSelection() {
        // Resets the select flag on every cached dish but leaves selectedChildDish and the stored
        // count unchanged.
        if (CommonUitls.isCollectionEmpty(dataWrapper.getChildDishList()))
            return;
        for (ChildDishBean bean : dataWrapper.getChildDishList()) {
            bean.setSelect(false);
        }
    }
}
