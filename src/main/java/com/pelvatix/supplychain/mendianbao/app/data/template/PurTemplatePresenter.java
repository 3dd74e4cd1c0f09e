/*
 * Drives the screen where a store picks purchase templates and turns the chosen templates into an
 * order's goods list. register supplies the view, load stores the supplier, date and delivery
 * mode, and start fetches the template list once, either as scheduled templates or as templates
 * from the goods service. selectTemplates then takes one of two detail paths, and each path fills
 * goodsMap with the first goods record per goods ID. queryTemplateGoods checks those IDs against
 * the store's goods, copies template data onto the returned records, posts a sticky AddGoodsEvent
 * and closes the view. register and load must come before start or selectTemplates, because every
 * callback uses view and the queries read supplierID and deliveryMode.
 */
package com.pelvatix.supplychain.mendianbao.app.data.template;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.bean.PurchaseTemplateData;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.http.RetrofitServiceFactory;
import com.pelvatix.supplychain.base.model.HttpResult;
import com.pelvatix.supplychain.base.model.event.AddGoodsEvent;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.base.model.template.PurchaseTemplate;
import com.pelvatix.supplychain.base.provider.IGoodsService;
import com.pelvatix.supplychain.base.util.ElkLog;
import com.pelvatix.supplychain.base.util.OperationLog;
import com.pelvatix.supplychain.mendianbao.http.APIService;
import com.pelvatix.supplychain.mendianbao.http.ScmCallback;
import com.pelvatix.supplychain.mendianbao.manager.BillControlManager;
import com.pelvatix.supplychain.mendianbao.model.HttpRecords;
import com.pelvatix.supplychain.mendianbao.model.TemplateGoodsReq;
import com.pelvatix.supplychain.mendianbao.source.HomeRepository;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.StringJoiner;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class PurTemplatePresenter implements PurTemplateContract.IPurchaseTemplatePresenter {

    /**
     * Set only by register, and read by every callback without a null check, so register must run
     * before any load starts.
     */
    private PurTemplateContract.IPurchaseTemplateView view;

    /**
     * Cleared on the first start call, so the template list is fetched only once per presenter
     * even if start runs again.
     */
    private boolean needLoad = true;
    protected HomeRepository homeRepository;
    private Long supplierID;
    private String templateDate;
    private String deliveryMode;
    /**
     * Comma-joined names and IDs of the selected templates, written only by a successful
     * loadTemplateDetail and copied into AddGoodsEvent; the date-based path leaves them empty or
     * at an earlier call's values.
     */
    private String templateNames = "";
    private String templateIds = "";
    /**
     * Set through setBillDate; loadScheduledTemplates uses today's formatted date when it is null
     * or empty.
     */
    private String orderDate;
    /**
     * An empty value makes queryTemplateGoods search the store's goods; any other value switches
     * it to the plain goods-list query.
     */
    private String deliveryType;
    private String shopCode;

    /**
     * Filled by the ARouter.inject call in the constructor, from the "/basic/goods" route.
     */
    @Autowired(name = "/basic/goods")
    IGoodsService mGoodsService;

    public static PurTemplatePresenter newInstance(String deliveryType, String shopCode) {
        return new PurTemplatePresenter(deliveryType, shopCode);
    }

    /**
     * Private so that instances come from newInstance; inject runs last, so mGoodsService is set
     * before any method can use it.
     */
    private PurTemplatePresenter(String deliveryType, String shopCode) {
        this.deliveryType = deliveryType;
        this.shopCode = shopCode;
        homeRepository = HomeRepository.getInstance();
        ARouter.getInstance().inject(this);
    }

    @Override
    public void setBillDate(String s) {
        orderDate = s;
    }

    /**
     * Maps goods ID to goods in insertion order, keeping the first record seen per ID; each detail
     * path rebuilds it and queryTemplateGoods prunes and updates it.
     */
    private HashMap<Long, Goods> goodsMap;

     /**
      * Queries type-3 templates for this organisation and supplier through the repository, ordered
      * for orderDate or for today when orderDate is empty.
      */
     public void loadScheduledTemplates(String templateDate, long supplierID) {
        PurchaseTemplate e = new PurchaseTemplate();
        e.setDemandID(UserConfig.getOrgID());
        e.setOrderDate(TextUtils.isEmpty(orderDate) ? CalendarUtils.formatDate(new Date()) : orderDate);
        e.setTemplateType(3);
        e.setSupplierID(supplierID);

        view.showLoading();
        homeRepository.queryPurchaseTemplates(e, new Callback<List<PurchaseTemplate>>() {
            @Override
            public void onLoaded(List<PurchaseTemplate> datas) {
                // A result that arrives after the view is no longer active is dropped, and the
                // loading indicator is not hidden.
                if (!view.isActive()) return;

                view.hideLoading();
                // An empty or missing list only shows a dialog, and showTemplates is not called.
                if (CommonUitls.isCollectionEmpty(datas)) {
                    view.showDialog(new UseCaseException("提示", "没有获取到品项模板，请检查是否添加"));
                    return;
                }

                view.showTemplates(datas);
            }

            @Override
            public void onError(UseCaseException e) {
                if (!view.isActive()) return;

                view.hideLoading();
                view.showDialog(e);
            }
        });
     }

    /**
     * True when deliveryMode is "1" or the convenient router is on; it decides between bill
     * control and the scheduled paths.
     */
    private boolean isDeliveryModeOrConvenient() {
        return TextUtils.equals("1", deliveryMode) || UserConfig.isOpenConvenientRouter();
    }

    public void loadTemplateDetail(List<PurchaseTemplate> purchaseTemplates) {
        // By default the stream emits one empty string, so the flatMap runs once with no supplier
        // filter; when the mode is not "1" and supplier-goods relation is on, it uses the goods
        // IDs linked to supplierID.
        Observable<String> supIdsObservable = Observable.just("");
        if (!TextUtils.equals("1", deliveryMode) && UserConfig.isUseSupGoodsRelation()) {
            supIdsObservable = mGoodsService.queryRelationGoodsIDBySupplier(supplierID);
        }

        // Joins the selected template IDs, for example 11 and 12 into "11,12", and logs them
        // before the detail query.
        supIdsObservable.flatMap(supIds -> {
            StringJoiner sb = new StringJoiner(",");
            for (PurchaseTemplate t : purchaseTemplates) {
                sb.add(t.getTemplateID().toString());
            }
            ElkLog.log(new OperationLog(PurTemplateActivity.TAG,  "选择模板页面-loadTemplateDetail-templateIDs："+sb.toString()));
            // The second argument is 0 for a chain shop and 1 otherwise; null or empty records
            // become an empty list, so onSuccess always receives a list.
            return mGoodsService.queryPurchaseTemplateByTemplateIDs(sb.toString(), UserConfig.isChainShop() ? 0 : 1, supIds)
                    .map(t -> CommonUitls.isCollectionEmpty(t.getRecords()) ? new ArrayList<Goods>() : t.getRecords());
        })
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(() -> view.hideLoading())
                .subscribe(new DefaultObserver<List<Goods>>() {

                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(List<Goods> goods) {
                        // An empty detail list stops here with a dialog, so goodsMap and the
                        // template strings stay unchanged.
                        if (CommonUitls.isCollectionEmpty(goods)) {
                            view.showDialog(new UseCaseException("提示", "所选模板没有此门店可用品项"));
                            return;
                        }
                        StringJoiner sbTemplate = new StringJoiner(",");
                        StringJoiner sbTemplateIds = new StringJoiner(",");
                        // Keyed by the template ID as a string; goods whose templateID string
                        // matches a key receive that template's code, name, dates and type, and
                        // other goods keep their own values.
                        Map<String, PurchaseTemplate> templateMap = new HashMap<>();
                        for (PurchaseTemplate t : purchaseTemplates) {
                            templateMap.put(t.getTemplateID().toString(), t);
                            sbTemplate.add(t.getTemplateName());
                            sbTemplateIds.add(t.getTemplateID().toString());
                        }
                        for (Goods t : goods) {
                            PurchaseTemplate fit = templateMap.get(t.getTemplateID());
                            if (fit != null) {
                                t.setTemplateCode(fit.getTemplateCode());
                                t.setTemplateID(fit.getTemplateID().toString());
                                t.setTemplateName(fit.getTemplateName());
                                t.setArrivalDate(fit.getArrivalDate());
                                t.setEstimateTime(fit.getEstimateTime());
                                t.setTemplateTypeCode(fit.getTemplateTypeCode());
                                t.setTemplateTypeName(fit.getTemplateTypeName());
                            }
                        }
                        // These joined strings follow the order of the selected templates and are
                        // later copied into AddGoodsEvent.
                        templateNames = sbTemplate.toString();
                        templateIds = sbTemplateIds.toString();

                        // Continues through collectGoods into queryTemplateGoods, which posts the
                        // event when it succeeds.
                        collectGoods(goods);
                    }
                });
  }

    /**
     * Bill control is requested only when the shop needs it and the mode is "1" or the convenient
     * router is on; with the convenient router the supplier ID is sent as an empty string.
     */
    public void loadTemplates(String templateDate, long supplierID) {
        boolean needsBillControl = BillControlManager.needsBillControl(shopCode) && isDeliveryModeOrConvenient();
        mGoodsService.queryTemplate(UserConfig.getOrgID(),
                UserConfig.isOpenConvenientRouter() ? "" : String.valueOf(supplierID),
                true, needsBillControl, shopCode)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(() -> view.hideLoading())
                .subscribe(new DefaultObserver<BaseData<PurchaseTemplate>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseData<PurchaseTemplate> data) {
                        // The message says whether the schedule or bill control could have
                        // filtered templates out, and an empty list is still passed to
                        // showTemplates.
                        if (CommonUitls.isCollectionEmpty(data.getRecords())) {
                            if (!needsBillControl && !UserConfig.isDeliverySchedule()) {
                                view.showDialog(UseCaseException.newBuilder().setMsg("客官~没有可用订货模板，请检查是否添加！").create());
                            } else {
                                view.showDialog(UseCaseException.newBuilder().setMsg("客官~根据配送班表/订货控制今天没有可用订货模板，如需紧急订货请联系配送中心业务人员！").create());
                            }
                            view.showTemplates(new ArrayList<>());
                            return;
                        }

                        view.showTemplates(data.getRecords());
                    }
                });
    }

    /**
     * An empty ID string returns at once, with no request and no loading shown. With no
     * deliveryType it searches the store's ordered, active goods on one unpaged request ("-1"),
     * falling back to its own org ID when the demand org ID is 0. Otherwise it queries active,
     * in-storage goods with the suppositional flag set.
     */
    private void queryTemplateGoods(String goodsIDs) {
        if (TextUtils.isEmpty(goodsIDs)) return;
        Call<HttpResult<HttpRecords<Goods>>> call = null;
        if (TextUtils.isEmpty(deliveryType)) {
            TemplateGoodsReq req = new TemplateGoodsReq();
            req.setDemandID(UserConfig.getOrgID());
            req.setPageSize("-1");
            req.setGoodsIDs(goodsIDs);
            req.setIsOrdered("1");
            req.setIsActive("1");
            req.setDistributionID(UserConfig.getDemandOrgID() == 0 ? UserConfig.getOrgID() : UserConfig.getDemandOrgID());
            call = RetrofitServiceFactory.create(APIService.class).querySearchShopGoods(req, UserConfig.accessToken());
        } else {
            TemplateGoodsReq req = new TemplateGoodsReq();
            req.setIsActive("1");
            req.setIsInStorage("1");
            req.setIsSuppositionalGoods("1");
            req.setGoodsIDs(goodsIDs);
            call = RetrofitServiceFactory.create(APIService.class).queryGoodsList(req, UserConfig.accessToken());
        }

        view.showLoading();
        call.enqueue(new ScmCallback<HttpRecords<Goods>>() {
            @Override
            public void onError(UseCaseException e) {
                if (!view.isActive()) return;
                view.hideLoading();
                view.showDialog(e);
            }

            @Override
            public void onSuccess(HttpResult<HttpRecords<Goods>> result) {
                if (!view.isActive()) return;
                view.hideLoading();
                // A null result or null data hides the loading indicator and returns without a
                // dialog or closing the view.
                if (result == null || result.getData() == null) return;
                List<Goods> data = result.getData().getRecords();

                if (CommonUitls.isCollectionEmpty(data)) {
                    view.showDialog(UseCaseException.newBuilder().setCode("提示").setMsg("所选模板品项没有分配到该门店").create());
                    return;
                }

                // Runs only when fewer goods come back than were collected: map entries whose
                // goods are not in data, by Goods equality, are removed. For example, 5 collected
                // and 3 returned leaves at most the 3 that match.
                if (data.size() < goodsMap.size()) {
                    Iterator<Map.Entry<Long, Goods>> it = goodsMap.entrySet().iterator();
                    while (it.hasNext()) {
                        if (!data.contains(it.next().getValue())) {
                            it.remove();
                        }
                    }
                }
                // Returned goods whose ID is in the map take the collected record's template data,
                // remark and order limits, then replace it; the replacement keeps its place in the
                // LinkedHashMap, and returned goods not in the map are ignored.
                for (Goods g : data) {
                    if (goodsMap.containsKey(g.getGoodsID())) {
                        Goods tmp = goodsMap.get(g.getGoodsID());
                        g.setTemplateCode(tmp.getTemplateCode());
                        g.setTemplateID(tmp.getTemplateID());
                        g.setTemplateName(tmp.getTemplateName());
                        g.setArrivalDate(tmp.getArrivalDate());
                        g.setEstimateTime(tmp.getEstimateTime());
                        g.setTemplateTypeCode(tmp.getTemplateTypeCode());
                        g.setTemplateTypeName(tmp.getTemplateTypeName());
                        g.setRemark(tmp.getRemark());
                        g.setMinOrderMultiple(tmp.getMinOrderMultiple());
                        g.setMinOrderNum(tmp.getMinOrderNum());
                        g.setMaxOrderNum(tmp.getMaxOrderNum());
                        goodsMap.put(g.getGoodsID(), g);
                    }
                }

                // Arrival date and estimate time come from the first goods in map order; the event
                // is posted sticky, so a subscriber that registers after the view closes still
                // receives it.
                List<Goods> goods = new ArrayList<>(goodsMap.values());
                AddGoodsEvent event = new AddGoodsEvent();
                if (!goods.isEmpty()) {
                    event.setArrivalDate(goods.get(0).getArrivalDate());
                    event.setEstimateTime(goods.get(0).getEstimateTime());
                    ElkLog.log(new OperationLog(PurTemplateActivity.TAG,  "选择模板页面-AddGoodsEvent 到货日期："+event.getArrivalDate()));
                }
                event.setTemplates(templateNames);
                ElkLog.log(new OperationLog(PurTemplateActivity.TAG,  "选择模板页面-AddGoodsEvent templates："+event.getTemplates()));
                event.setTemplateIDs(templateIds);
                ElkLog.log(new OperationLog(PurTemplateActivity.TAG,  "选择模板页面-AddGoodsEvent templateIDs："+event.getTemplateIDs()));
                event.setGoodsList(goods);
                EventBus.getDefault().postSticky(event);
                view.close();
            }
        });
    }

    /**
     * Every ID is joined, duplicates included, but the map keeps only the first record per ID;
     * goods 7, 9, 7 give "7,9,7" and a map holding 7 and 9.
     */
    private void collectGoods(List<Goods> goods) {
        StringJoiner joiner = new StringJoiner(",");
        goodsMap = new LinkedHashMap<>();
        for (Goods t : goods) {
            joiner.add(String.valueOf(t.getGoodsID()));
            if (!goodsMap.containsKey(t.getGoodsID())) {
                goodsMap.put(t.getGoodsID(), t);
            }
        }

        queryTemplateGoods(joiner.toString());
    }

    /**
     * Asks for template details for a bill dated today and executed tomorrow, with this store as
     * demand and its demand org as distribution.
     */
    public void loadTemplateDetailOnDate(List<PurchaseTemplate> purchaseTemplates) {
        PurchaseTemplate r = new PurchaseTemplate();
        r.setTemplateIDs(CommonUitls.joinWith(purchaseTemplates, ",", PurchaseTemplate::getTemplateID));
        ElkLog.log(new OperationLog(PurTemplateActivity.TAG,  "选择模板页面-loadTemplateDetailOnDate-templateIDs："+r.getTemplateIDs()));
        r.setDemandID(UserConfig.getOrgID());
        r.setDistributionID(UserConfig.getDemandOrgID());
        r.setBillDate(CalendarUtils.formatDate(new Date()));
        r.setBillExecuteDate(CalendarUtils.formatDate(CalendarUtils.addDays(new Date(), 1)));
        r.setDemandName(UserConfig.getOrgName());
        r.setDistributionName(UserConfig.getDemandOrgName());
        view.showLoading();
        RetrofitServiceFactory.create(APIService.class)
                .queryPurchaseTemplateDetail(r, UserConfig.accessToken())
                .enqueue(new ScmCallback<List<PurchaseTemplateData>>() {
                    @Override
                    public void onError(UseCaseException e) {
                        if (!view.isActive()) return;
                        view.hideLoading();
                        view.showDialog(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<List<PurchaseTemplateData>> result) {
                        if (!view.isActive()) return;

                        view.hideLoading();
                        // Each returned record gets the arrival date of the selected template with
                        // the same ID; a match depends on equals of the ID objects, and with no
                        // match the date is set to null.
                        Map<Object, String> m = new HashMap<>();
                        for (PurchaseTemplate s : purchaseTemplates) {
                            m.put(s.getTemplateID(), s.getArrivalDate());
                        }
                        List<Goods> goods = new ArrayList<>();
                        for (PurchaseTemplateData s : result.getData()) {
                            for (Goods t : s.getRecords()) {
                                t.setArrivalDate(m.get(s.getTemplateID()));
                            }
                            goods.addAll(s.getRecords());
                        }

                        if (CommonUitls.isCollectionEmpty(goods)) {
                            view.showDialog(new UseCaseException("提示", "所选模板没有此门店可用品项"));
                            return;
                        }
                        // Keeps the first record per goods ID, as in collectGoods, while the ID
                        // string passed below is joined from every record.
                        goodsMap = new LinkedHashMap<>();
                        for (Goods t : goods) {
                            if (!goodsMap.containsKey(t.getGoodsID())) {
                                goodsMap.put(t.getGoodsID(), t);
                            }
                        }

                        queryTemplateGoods(CommonUitls.joinWith(goods, ",", Goods::getGoodsID));
                    }
                });
    }

    @Override
    public void load(Long supplierID, String templateDate, String deliveryMode) {
        this.supplierID = supplierID;
        this.templateDate = templateDate;
        this.deliveryMode = deliveryMode;
    }

    @Override
    public void register(PurTemplateContract.IPurchaseTemplateView view) {
        // Rejects a null view here, because every later callback uses it without checking.
        CommonUitls.checkNotNull(view);
        this.view = view;
    }

    @Override
    public void selectTemplates(List<PurchaseTemplate> templates) {
        // The date-based detail path runs only when delivery schedule is on and the mode is "1" or
        // the convenient router is on; every other case uses the supplier-based path.
        if (UserConfig.isDeliverySchedule() && isDeliveryModeOrConvenient()) {
            loadTemplateDetailOnDate(templates);
            return;
        }

        loadTemplateDetail(templates);
    }

    @Override
    public void start() {
        // The same condition as in selectTemplates picks the list: scheduled templates when
        // delivery schedule is on and the mode check holds, otherwise the goods-service templates.
        if (needLoad) {
            needLoad = false;
            if (!UserConfig.isDeliverySchedule() || !isDeliveryModeOrConvenient()) {
                loadTemplates(templateDate, supplierID);
            } else {
                loadScheduledTemplates(templateDate, supplierID);
            }
        }
    }
}
