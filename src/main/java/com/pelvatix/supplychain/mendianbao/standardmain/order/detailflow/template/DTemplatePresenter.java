/*
 * Drives the template screen: it fetches the store's purchase templates, turns them into DTemplate
 * objects for the view and, when one is selected, loads that template's goods grouped by category.
 * start picks one of two template sources, the delivery-schedule query through the home repository
 * or the goods service's observable query, and runs it once until loadCategories asks for a
 * refresh. selectTemplate likewise picks between the delivery-goods request and the
 * detail-with-image request. Both store their grouped result on the DTemplate, so a later
 * selection of the same template reuses it. register must be called before start or
 * selectTemplate, since every path calls the view.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.detailflow.template;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.http.RetrofitServiceFactory;
import com.pelvatix.supplychain.base.model.HttpResult;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.base.model.goods.TemplateInfo;
import com.pelvatix.supplychain.base.model.template.ImgTemplateDetailRes;
import com.pelvatix.supplychain.base.model.template.PurchaseTemplate;
import com.pelvatix.supplychain.base.provider.IGoodsService;
import com.pelvatix.supplychain.mendianbao.http.APIService;
import com.pelvatix.supplychain.mendianbao.http.ScmCallback;
import com.pelvatix.supplychain.mendianbao.model.BillDetail;
import com.pelvatix.supplychain.mendianbao.model.HttpRecords;
import com.pelvatix.supplychain.mendianbao.model.TemplateDeliveryReq;
import com.pelvatix.supplychain.mendianbao.model.template.DGoodsCategory;
import com.pelvatix.supplychain.mendianbao.model.template.DTemplate;
import com.pelvatix.supplychain.mendianbao.source.HomeRepository;
import com.pelvatix.supplychain.mendianbao.source.IHomeSource;
import com.pelvatix.supplychain.mendianbao.standardmain.order.cartmanager.BillCartManager;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DTemplatePresenter implements DTemplateContract.ITemplatePresenter {

    /**
     * Filled by the ARouter syringe during the constructor; queryTemplates calls it, so injection
     * must have set it first.
     */
    @Autowired(name = "/basic/goods")
    IGoodsService mGoodsService;

    private final IHomeSource homeSource;
    private DTemplateContract.ITemplateView view;

    /**
     * Gate for start: true lets the next start fetch templates. start clears it before the view's
     * editing check, so a start while not editing uses up the load, and only loadCategories sets
     * it again.
     */
    private boolean needLoad = true;

    /**
     * Private so instances come from create; injection runs first so mGoodsService is set before
     * any query.
     */
    private DTemplatePresenter() {
        ARouter.getInstance().inject(this);
        homeSource = HomeRepository.getInstance();
    }

    /**
     * Maps each PurchaseTemplate to one DTemplate in the same order; an empty input gives an empty
     * list, which callers treat as having no templates.
     */
    private List<DTemplate> toDTemplates(List<PurchaseTemplate> purchaseTemplates) {
        List<DTemplate> templates = new ArrayList<>();
        for (PurchaseTemplate purchaseTemplate : purchaseTemplates) {
            templates.add(DTemplate.createByTemplate(purchaseTemplate));
        }
        return templates;
    }

    /**
     * Builds bill lines for the delivery-schedule path and groups them by category ID. The
     * LinkedHashMap keeps categories in the order each ID first appears: goods in categories 5, 7,
     * 5 give two categories, 5 with two lines and then 7 with one, while the flat list keeps all
     * three lines in input order.
     */
    private void fillGoodsDetails(DTemplate dTemplate, List<Goods> goodsList) {
        List<BillDetail> billDetails = new ArrayList<>();
        boolean deliveryVersion = BillCartManager.instance.isControlled();
        Map<Long, DGoodsCategory> categories = new LinkedHashMap<>();
        for (Goods goods : goodsList) {
            BillDetail billDetail = BillDetail.createBillDetail(goods);
            // Lines from this path are tagged with template type "0", whereas fillImgDetails
            // copies the template's demand type.
            billDetail.setSourceTemplateType("0");
            billDetail.setEdit(false);
            billDetail.setGoodsImgPath(goods.getGoodsImgPath());
            billDetail.setBillExecuteDate(goods.getArrivalDate());
            if (deliveryVersion) {
                billDetail.setBillExecuteDate(goods.getArrivalDate());
            }
            // An empty or "0" date falls back to tomorrow: an item without an arrival date gets
            // the day after today, formatted by CalendarUtils.
            if (TextUtils.isEmpty(billDetail.getBillExecuteDate()) || "0".equals(billDetail.getBillExecuteDate())) {
                billDetail.setBillExecuteDate(CalendarUtils.formatDate(CalendarUtils.addDays(new Date(), 1)));
            }
            billDetails.add(billDetail);
            DGoodsCategory dGoodsCategory = categories.get(goods.getCategoryID());
            if (dGoodsCategory == null) {
                dGoodsCategory = new DGoodsCategory();
                dGoodsCategory.setCategoryCode(goods.getCategoryCode());
                dGoodsCategory.setCategoryID(goods.getCategoryID());
                dGoodsCategory.setCategoryName(goods.getCategoryName());
                categories.put(dGoodsCategory.getCategoryID(), dGoodsCategory);
            }
            dGoodsCategory.addBillDetail(billDetail);
        }
        // Both results are stored on the template; requestTemplateGoods and showTemplateDetail
        // check the categories to skip the network call next time.
        dTemplate.setCategories(new ArrayList<>(categories.values()));
        dTemplate.setList(billDetails);
    }

    /**
     * Used when the delivery schedule is off. A template that already holds categories is shown at
     * once; otherwise its details and images are fetched for the current organization and filled
     * in.
     */
    private void showTemplateDetail(final DTemplate dTemplate) {
        if (!CommonUitls.isCollectionEmpty(dTemplate.getCategories())) {
            view.showCategory(dTemplate.getCategories());
            view.showDetails(dTemplate.getList());
            return;
        }

        PurchaseTemplate purchaseTemplate = new PurchaseTemplate();
        purchaseTemplate.setDemandID(UserConfig.getOrgID());
        purchaseTemplate.setTemplateID(dTemplate.getTemplateID());
        view.showLoading();
        RetrofitServiceFactory.create(APIService.class).queryTemplateDetailAndImg(purchaseTemplate, UserConfig.accessToken()).enqueue(new ScmCallback<HttpRecords<ImgTemplateDetailRes>>() {
            @Override
            public void onError(UseCaseException e) {
                // The screen may be gone by the time the reply arrives, so every view call in
                // these callbacks is guarded by isActive.
                if (view.isActive()) {
                    view.hideLoading();
                    view.showDialog(e);
                }
            }

            @Override
            public void onSuccess(HttpResult<HttpRecords<ImgTemplateDetailRes>> result) {
                if (view.isActive()) {
                    view.hideLoading();
                    // An empty record list leaves the template unfilled, so selecting it again
                    // repeats the request.
                    if (CommonUitls.isCollectionEmpty(result.getData().getRecords())) {
                        view.showDialog(new UseCaseException("提示", "所选模板没有此门店可用品项"));
                    } else {
                        fillImgDetails(dTemplate, result.getData().getRecords());
                        view.showCategory(dTemplate.getCategories());
                        view.showDetails(dTemplate.getList());
                    }
                }
            }
        });
    }

    /**
     * Same grouping as fillGoodsDetails, but for image detail records. The execution date comes
     * from the template's arrival date only when the cart is controlled. Otherwise the value from
     * createBillDetail stays, unless it is empty or "0".
     */
    private void fillImgDetails(DTemplate dTemplate, List<ImgTemplateDetailRes> goodsList) {
        List<BillDetail> billDetails = new ArrayList<>();
        boolean deliveryVersion = BillCartManager.instance.isControlled();
        Map<Long, DGoodsCategory> categories = new LinkedHashMap<>();
        for (ImgTemplateDetailRes goods : goodsList) {
            BillDetail billDetail = BillDetail.createBillDetail(goods);
            billDetail.setEdit(false);
            billDetail.setGoodsImgPath(goods.getGoodsImgPath());
            billDetail.setSourceTemplateType(dTemplate.getDemandType());
            if (deliveryVersion) {
                billDetail.setBillExecuteDate(dTemplate.getArrivalDate());
            }
            if (TextUtils.isEmpty(billDetail.getBillExecuteDate()) || "0".equals(billDetail.getBillExecuteDate())) {
                billDetail.setBillExecuteDate(CalendarUtils.formatDate(CalendarUtils.addDays(new Date(), 1)));
            }
            billDetails.add(billDetail);
            DGoodsCategory dGoodsCategory = categories.get(goods.getCategoryID());
            if (dGoodsCategory == null) {
                dGoodsCategory = new DGoodsCategory();
                dGoodsCategory.setCategoryCode(goods.getCategoryCode());
                dGoodsCategory.setCategoryID(goods.getCategoryID());
                dGoodsCategory.setCategoryName(goods.getCategoryName());
                categories.put(dGoodsCategory.getCategoryID(), dGoodsCategory);
            }
            dGoodsCategory.addBillDetail(billDetail);
        }
        dTemplate.setCategories(new ArrayList<>(categories.values()));
        dTemplate.setList(billDetails);
    }


    public static DTemplatePresenter create() {
        return new DTemplatePresenter();
    }

    /**
     * Delivery-schedule path: asks the home source for the goods deliverable under this template
     * on its arrival date, and reuses cached categories when they are present.
     */
    private void requestTemplateGoods(final DTemplate dTemplate) {
        if (!CommonUitls.isCollectionEmpty(dTemplate.getCategories())) {
            view.showCategory(dTemplate.getCategories());
            view.showDetails(dTemplate.getList());
            return;
        }

        TemplateDeliveryReq deliveryReq = new TemplateDeliveryReq();
        deliveryReq.setDemandID(UserConfig.getOrgID());
        TemplateInfo templateInfo = new TemplateInfo();
        templateInfo.setTemplateID(dTemplate.getTemplateID());
        templateInfo.setArrivalDate(dTemplate.getArrivalDate());
        deliveryReq.addTemplateInfo(templateInfo);
        view.showLoading();
        homeSource.queryTemplateDeliveryGoods(deliveryReq, new Callback<List<Goods>>() {
            @Override
            public void onLoaded(List<Goods> list) {
                if (view.isActive()) {
                    view.hideLoading();
                    if (CommonUitls.isCollectionEmpty(list)) {
                        view.showDialog(new UseCaseException("提示", "所选模板没有此门店可用品项"));
                    } else {
                        fillGoodsDetails(dTemplate, list);
                        view.showCategory(dTemplate.getCategories());
                        view.showDetails(dTemplate.getList());
                    }
                }
            }

            @Override
            public void onError(UseCaseException e) {
                if (view.isActive()) {
                    view.hideLoading();
                    view.showDialog(e);
                }
            }
        });
    }


    /**
     * Lists the templates valid for today's order date through the home source. On an empty result
     * the dialog wording depends on whether the delivery schedule is on, and the view's template
     * list is left as it was.
     */
    public void loadPurchaseTemplates() {
        PurchaseTemplate purchaseTemplate = new PurchaseTemplate();
        purchaseTemplate.setDemandID(UserConfig.getOrgID());
        purchaseTemplate.setOrderDate(CalendarUtils.formatDate(new Date()));
        view.showLoading();
        homeSource.queryPurchaseTemplates(purchaseTemplate, new Callback<List<PurchaseTemplate>>() {
            @Override
            public void onLoaded(List<PurchaseTemplate> list) {
                if (view.isActive()) {
                    view.hideLoading();
                    List<DTemplate> dataList = toDTemplates(list);
                    if (CommonUitls.isCollectionEmpty(dataList)) {
                        if (UserConfig.isDeliverySchedule()) {
                            view.showDialog(new UseCaseException("提示", "客官~根据配送班表今天没有可用订货模板，如需紧急订货请联系配送中心业务人员"));
                        } else {
                            view.showDialog(new UseCaseException("提示", "没有获取到品项模板，请检查是否添加"));
                        }
                    } else {
                        view.showTemplates(dataList);
                    }
                }
            }

            @Override
            public void onError(UseCaseException e) {
                if (view.isActive()) {
                    view.hideLoading();
                    view.showDialog(e);
                }
            }
        });
    }


    /**
     * The delivery-schedule flag chooses the goods source, matching the choice start makes for the
     * template list.
     */
    @Override
    public void selectTemplate(DTemplate template) {
        if (UserConfig.isDeliverySchedule()) {
            requestTemplateGoods(template);
        } else {
            showTemplateDetail(template);
        }
    }

    @Override
    public void register(DTemplateContract.ITemplateView view) {
        // The view is checked before it is stored, since every other path calls methods on it.
        CommonUitls.checkNotNull(view);
        this.view = view;
    }


    /**
     * Goods-service path: passes the organization, an empty string, false, and the cart's
     * controlled flag and category value. Loading shows on subscribe and hides in doFinally, so it
     * clears on success and on failure alike. Unlike the callback paths, these handlers do not
     * check isActive.
     */
    public void queryTemplates() {
        mGoodsService.queryTemplate(UserConfig.getOrgID(), "", false,
                BillCartManager.instance.isControlled(), BillCartManager.instance.getCategoryValue())
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<BaseData<PurchaseTemplate>>() {
                    @Override
                    protected void onFailure(UseCaseException throwable) {
                        view.showDialog(throwable);
                    }

                    @Override
                    protected void onSuccess(BaseData<PurchaseTemplate> data) {
                        List<DTemplate> dataList = toDTemplates(data.getRecords());
                        // On an empty result the dialog names the delivery schedule or order
                        // control when either is on. The view also gets an empty list, so any
                        // earlier templates are cleared.
                        if (CommonUitls.isCollectionEmpty(dataList)) {
                            if (BillCartManager.instance.isControlled() || UserConfig.isDeliverySchedule()) {
                                view.showDialog(new UseCaseException("提示", "客官~根据配送班表/订货控制今天没有可用订货模板，如需紧急订货请联系配送中心业务人员！"));
                            } else {
                                view.showDialog(new UseCaseException("提示", "没有获取到品项模板，请检查是否添加"));
                            }
                            view.showTemplates(new ArrayList<>());
                        } else {
                            view.showTemplates(dataList);
                        }
                    }
                });
    }


    /**
     * Resets the gate so that start reloads the templates.
     */
    @Override
    public void loadCategories() {
        // refresh
        needLoad = true;
        start();
    }

    @Override
    public void start() {
        // UserConfig.isRight must also hold; when it does not, needLoad stays true and a later
        // start can still load.
        if (needLoad && UserConfig.isRight()) {
            needLoad = false;
            if (!view.isEditing()) return;
            if (UserConfig.isDeliverySchedule()) {
                //如果开启了配送班表  ，则使用该接口
                loadPurchaseTemplates();
            } else {
                queryTemplates();
            }
        }
    }
}
