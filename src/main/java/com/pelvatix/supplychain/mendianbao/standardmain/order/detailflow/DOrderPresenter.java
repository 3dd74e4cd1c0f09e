/*
 * Rebuilds the ordering cart when the screen first starts. reloadCart reads saved cart rows from
 * the local greenDAO store, fetches current goods data for their IDs and merges the saved
 * quantity, template and remark back in. loadTemplates then fetches purchase templates, and
 * applyTemplates stamps arrival dates, drops goods whose template is not returned and fills the
 * shared BillCartManager singleton. Most paths end in checkBillControl, which either auto-selects
 * an order category through loadDictionaries or shows the content, then loads check-in records.
 * register must be called before start, because the network callbacks call the view directly.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.detailflow;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.DaoSessionManager;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.greendao.ShoppingCartBean;
import com.pelvatix.supplychain.base.greendao.ShoppingCartBeanDao;
import com.pelvatix.supplychain.base.greendao.UserBean;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.base.model.template.PurchaseTemplate;
import com.pelvatix.supplychain.base.model.user.BillPlan;
import com.pelvatix.supplychain.base.provider.IGoodsService;
import com.pelvatix.supplychain.mendianbao.http.NewApiServiceProvider;
import com.pelvatix.supplychain.mendianbao.manager.BillControlManager;
import com.pelvatix.supplychain.mendianbao.model.BillCategory;
import com.pelvatix.supplychain.mendianbao.model.BillDetail;
import com.pelvatix.supplychain.mendianbao.model.HasDetailsResp;
import com.pelvatix.supplychain.mendianbao.model.TemplateGoodsReq;
import com.pelvatix.supplychain.mendianbao.model.scrap.QueryDictionaryReq;
import com.pelvatix.supplychain.mendianbao.model.scrap.QueryDictionaryRes;
import com.pelvatix.supplychain.mendianbao.source.HomeRepository;
import com.pelvatix.supplychain.mendianbao.standardmain.order.cartmanager.BillCartManager;
import com.pelvatix.supplychain.mendianbao.util.GoodsUtils;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DOrderPresenter implements DOrderContract.IDOrderPresenter {

    /**
     * Cached category choices, filled by the first successful dictionary load (or its fallback).
     * loadDictionaries only queries the server while this is null or empty, so later calls reuse
     * it.
     */
    protected List<QueryDictionaryRes.Dictionary> dictionaries;

    protected HomeRepository homeRepository;

    private DOrderContract.IDOrderView view;

    /**
     * Filled by ARouter in the constructor; loadTemplates reads it, so it is null until inject has
     * run.
     */
    @Autowired(name = "/basic/goods")
    IGoodsService mGoodsService;

    public DOrderPresenter() {
        // Injection comes first so that mGoodsService is set before any template request can be
        // made.
        ARouter.getInstance().inject(this);
        homeRepository = HomeRepository.getInstance();
    }

    /**
     * Creates a presenter and registers the view, so the view is set before start or reloadCart
     * can touch it.
     */
    public static DOrderPresenter create(DOrderContract.IDOrderView view) {
        DOrderPresenter presenter = new DOrderPresenter();
        presenter.register(view);
        return presenter;
    }

    /**
     * Runs only when check-in is required for this user. Records are passed to the view only when
     * the list is non-empty, and a failure is shown as a dialog. groupID is sent as a string
     * through concatenation.
     */
    private void loadCheckInRecords() {
        if (UserConfig.isNeedCheckIn()) {
            BaseReq<String, Object> params = BaseReq.newBuilder()
                    .put("billType", 0)
                    .put("groupID", UserConfig.getGroupID() + "")
                    .put("orgID", UserConfig.getOrgID())
                    .put("orgName", UserConfig.getOrgName())
                    .create();

            // checkSuccess and getData unwrap the response before the observer sees it.
            // hideLoading sits in doFinally, so it runs after success, failure or disposal alike.
            NewApiServiceProvider
                    .getNewApiService()
                    .getHasDetailDateV3(params)
                    .compose(ApiScheduler.getObservableScheduler())
                    .map(Precondition::checkSuccess)
                    .map(Precondition::getData)
                    .doOnSubscribe(disposable -> view.showLoading())
                    .doFinally(() -> view.hideLoading())
                    .subscribe(new DefaultObserver<BaseData<HasDetailsResp>>() {
                        @Override
                        protected void onFailure(UseCaseException e) {
                            view.showDialog(e);
                        }

                        @Override
                        protected void onSuccess(BaseData<HasDetailsResp> data) {
                            if (!CommonUitls.isCollectionEmpty(data.getRecords())) {
                                view.showDetails(data.getRecords());
                            }
                        }
                    });
        }
    }

    /**
     * The template source depends on the delivery-schedule setting: either templates for today's
     * formatted date, or a template query using the cart's controlled flag and category value. On
     * failure only a dialog is shown, so the cart is not filled and checkBillControl is not
     * reached.
     */
    private void loadTemplates(List<BillDetail> list) {
        Observable<BaseData<PurchaseTemplate>> o;
        if (UserConfig.isDeliverySchedule()) {
            o = mGoodsService
                    .loadTemplateListOnDate(UserConfig.getOrgID(), CalendarUtils.formatDate(new Date()));
        } else {
            o = mGoodsService.queryTemplate(UserConfig.getOrgID(), "", false,
                    BillCartManager.instance.isControlled(),
                    BillCartManager.instance.getCategoryValue());
        }
        o.compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(() -> view.hideLoading())
                .subscribe(new DefaultObserver<BaseData<PurchaseTemplate>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseData<PurchaseTemplate> data) {
                        applyTemplates(data.getRecords(), list);
                    }
                });
    }

    /**
     * Matches each detail to a template by ID text. Example: records with IDs 5 and 7; a detail
     * with templateID "7" takes that template's arrival date, a detail with "9" is removed from
     * the list and its goods from the stored cart, and a detail with an empty templateID is left
     * as is. If records is empty, every detail passes through unchanged.
     */
    private void applyTemplates(List<PurchaseTemplate> records, List<BillDetail> list) {
        if (!CommonUitls.isCollectionEmpty(records)) {
            Map<String, PurchaseTemplate> templateMap = new HashMap<>();
            for (PurchaseTemplate purchaseTemplate : records) {
                // Keys are stored as strings so they can be compared with the detail's string
                // template ID.
                templateMap.put(String.valueOf(purchaseTemplate.getTemplateID()), purchaseTemplate);
            }

            boolean isDeliverySchedule = UserConfig.isDeliverySchedule();

            if (!CommonUitls.isCollectionEmpty(list)) {
                Iterator<BillDetail> iterator = list.iterator();
                while (iterator.hasNext()) {
                    BillDetail detail = iterator.next();
                    if (templateMap.containsKey(detail.getTemplateID())) {
                        PurchaseTemplate template = templateMap.get(detail.getTemplateID());
                        if (template != null) {
                            detail.setBillExecuteDate(template.getArrivalDate());
                            // Under delivery scheduling the source type is fixed to "0"; otherwise
                            // it comes from the template's demand type.
                            detail.setSourceTemplateType(isDeliverySchedule ? "0" : template.getDemandType());
                        }

                    } else {
                        //去除不属于模板的商品
                        if (!TextUtils.isEmpty(detail.getTemplateID())) {
                            // Removing through the iterator lets the list shrink during the loop
                            // without a concurrent-modification error.
                            iterator.remove();
                            GoodsUtils.removeShoppingCartGoods(detail.getGoodsID());
                        }
                    }
                }
            }

        }
        // Runs whether or not any templates came back, so the merged details always reach the cart
        // before the category check.
        BillCartManager.instance.addAll(list);
        checkBillControl();
    }

    /**
     * When ordering is controlled and associate control is on, a category is picked without
     * showing the list; selectDictionary then shows the content. The check-in request starts right
     * after, without waiting for the dictionary load to finish.
     */
    private void checkBillControl() {
        if (BillControlManager.isOrderControlled() && UserConfig.isOpenAssociateControlType()) {
            loadDictionaries(false);
        } else {
            view.showContent();
        }
        loadCheckInRecords();
    }

    @Override
    public void selectDictionary(QueryDictionaryRes.Dictionary dictionary) {
        // Stores the chosen entry in the shared cart, so later template queries and bill-plan
        // lookups use its category.
        BillCartManager.instance.setCategory(new BillCategory(dictionary.getItemValue(), dictionary.getItemCode()));
        view.showCategory(dictionary.getItemValue());
        view.showContent();
    }

    @Override
    public void loadDictionaries(boolean showList) {
        if (CommonUitls.isCollectionEmpty(dictionaries)) {
            QueryDictionaryReq req = new QueryDictionaryReq();
            req.setItemType("10");
            view.showLoading();
            homeRepository.queryDictionary(req, new Callback<QueryDictionaryRes>() {
                @Override
                public void onLoaded(QueryDictionaryRes res) {
                    // Results that arrive after the view is gone are dropped, and the cache stays
                    // unset, so the next call queries again.
                    if (!view.isActive()) {
                        return;
                    }
                    view.hideLoading();
                    if (res == null || CommonUitls.isCollectionEmpty(res.getRecords())) {
                        dictionaries = new ArrayList<>();
                        dictionaries.add(new QueryDictionaryRes.Dictionary("220", "日叫货单"));
                        dictionaries.add(new QueryDictionaryRes.Dictionary("221", "周叫货单"));
                        dictionaries.add(new QueryDictionaryRes.Dictionary("229", "特殊叫货单"));
                    } else {
                        dictionaries = res.getRecords();
                    }
                    if (showList) {
                        view.showDictionaries(dictionaries);
                    } else {
                        if (BillCartManager.instance.getCategory() != null) {
                            // Rebuilding an entry from the current category keeps the earlier
                            // selection across reloads and refreshes its label on the view.
                            QueryDictionaryRes.Dictionary dictionary = new QueryDictionaryRes.Dictionary();
                            dictionary.setItemCode(BillCartManager.instance.getCategory().getCode());
                            dictionary.setItemValue(BillCartManager.instance.getCategory().getName());
                            selectDictionary(dictionary);
                        } else {
                            // The list is never empty here, because it holds either non-empty
                            // server records or the three fallback entries.
                            selectDictionary(dictionaries.get(0));
                        }
                    }
                }

                @Override
                public void onError(UseCaseException error) {
                    if (!view.isActive()) {
                        return;
                    }
                    view.hideLoading();
                    view.showDialog(error);
                }
            });
        } else {
            if (showList) {
                view.showDictionaries(dictionaries);
            } else {
                QueryDictionaryRes.Dictionary dictionary;
                if (BillCartManager.instance.getCategory() != null) {
                    dictionary = new QueryDictionaryRes.Dictionary();
                    dictionary.setItemCode(BillCartManager.instance.getCategory().getCode());
                    dictionary.setItemValue(BillCartManager.instance.getCategory().getName());
                } else {
                    // Index 0 exists because this branch is reached only when the cached list is
                    // non-empty.
                    dictionary = dictionaries.get(0);
                }
                selectDictionary(dictionary);
            }
        }
    }

    @Override
    public void register(DOrderContract.IDOrderView view) {
        this.view = view;
    }

    /**
     * This clears the in-memory cart without the flag argument's effect, then reloads the cart
     * from stored rows for this org, group and user that have a goods count above 0, using
     * greenDAO's eq and gt conditions.
     */
    @Override
    public void reloadCart() {
        BillCartManager.instance.clear(false);
        ShoppingCartBeanDao dao = DaoSessionManager.getDaoSession().getShoppingCartBeanDao();
        UserBean userBean = UserConfig.getUser();

        // Without a DAO or a logged-in user, the cart stays empty and the flow goes straight to
        // the category check.
        if (dao != null && userBean != null) {
            List<ShoppingCartBean> shoppingCartBeans = dao.queryBuilder()
                    .where(ShoppingCartBeanDao.Properties.OrgID.eq(UserConfig.getOrgID()),
                            ShoppingCartBeanDao.Properties.GroupID.eq(UserConfig.getGroupID()),
                            ShoppingCartBeanDao.Properties.Id.eq(UserConfig.getId()),
                            ShoppingCartBeanDao.Properties.GoodsNum.gt(0))
                    .list();
            if (!CommonUitls.isCollectionEmpty(shoppingCartBeans)) {
                // Under delivery scheduling or a controlled cart, rows without a template ID are
                // deleted from both the list and the database.
                if (UserConfig.isDeliverySchedule() || BillCartManager.instance.isControlled()) {
                    Iterator<ShoppingCartBean> iterator = shoppingCartBeans.iterator();
                    while (iterator.hasNext()) {
                        ShoppingCartBean cartBean = iterator.next();
                        if (TextUtils.isEmpty(cartBean.getTemplateID())) {
                            iterator.remove();
                            dao.delete(cartBean);
                        }
                    }
                }
                // If filtering removed every row, there are no goods to look up.
                if (CommonUitls.isCollectionEmpty(shoppingCartBeans)) {
                    checkBillControl();
                    return;
                }
                // Example: saved rows for goods 11 and 12 give goodsIDs "11,12". A demand org ID
                // of 0 makes the distribution ID fall back to the org ID.
                TemplateGoodsReq req = new TemplateGoodsReq();
                req.setDemandID(UserConfig.getOrgID());
                req.setPageSize("-1");
                req.setGoodsIDs(CommonUitls.joinWith(shoppingCartBeans, ",", ShoppingCartBean::getGoodsID));
                req.setIsOrdered("1");
                req.setIsActive("1");
                req.setDistributionID(UserConfig.getDemandOrgID() == 0 ? UserConfig.getOrgID() : UserConfig.getDemandOrgID());
                NewApiServiceProvider
                        .getNewApiService()
                        .queryTemplateGoods(req)
                        .compose(ApiScheduler.getObservableScheduler())
                        .map(Precondition::checkSuccess)
                        .map(Precondition::getData)
                        .doOnSubscribe(disposable -> view.showLoading())
                        .doFinally(() -> view.hideLoading())
                        .subscribe(new DefaultObserver<BaseData<Goods>>() {
                            @Override
                            protected void onFailure(UseCaseException e) {
                                // A failed lookup is not reported; the flow moves on with whatever
                                // the cart holds after the clear.
                                checkBillControl();
                            }

                            @Override
                            protected void onSuccess(BaseData<Goods> data) {
                                if (CommonUitls.isCollectionEmpty(data.getRecords())) {
                                    checkBillControl();
                                } else {

                                    List<BillDetail> billDetails = new ArrayList<>();
                                    // Computed once from the bill plan for the cart's category;
                                    // every detail starts with this date, and applyTemplates may
                                    // replace it with a template's arrival date.
                                    String billDate = BillPlan.getBillExecuteDateStr(BillControlManager.getBillPlan(BillCartManager.instance.getCategoryValue()));
                                    for (Goods detail : data.getRecords()) {
                                        BillDetail billDetail = BillDetail.createBillDetail(detail);
                                        billDetail.setEdit(false);
                                        billDetail.setGoodsImgPath(detail.getGoodsImgPath());
                                        billDetail.setBillExecuteDate(billDate);
                                        billDetails.add(billDetail);
                                    }

                                    if (!CommonUitls.isCollectionEmpty(billDetails)) {
                                        // Keyed by goods ID, so if two saved rows share a goods ID
                                        // the later row wins. Returned goods with no saved row
                                        // keep the values from createBillDetail.
                                        Map<Long, ShoppingCartBean> shoppingCartBeanMap = new HashMap<>();
                                        for (ShoppingCartBean shoppingCartBean : shoppingCartBeans) {
                                            shoppingCartBeanMap.put(shoppingCartBean.getGoodsID(), shoppingCartBean);
                                        }
                                        for (BillDetail billDetail : billDetails) {
                                            ShoppingCartBean shoppingCartBean = shoppingCartBeanMap.get(billDetail.getGoodsID());
                                            if (shoppingCartBean != null) {
                                                // Restores the saved quantity, then copies the saved
                                                // template as both the current and the source
                                                // template.
                                                GoodsUtils.setBillGoodsNum(billDetail, shoppingCartBean.getGoodsNum(), false);
                                                billDetail.setTemplateID(shoppingCartBean.getTemplateID());
                                                billDetail.setTemplateName(shoppingCartBean.getTemplateName());
                                                billDetail.setSourceTemplateID(shoppingCartBean.getTemplateID());
                                                billDetail.setSourceTemplate(shoppingCartBean.getTemplateName());
                                                billDetail.setDetailRemark(shoppingCartBean.getRemark());
                                            }
                                        }
                                    }
                                    // The merged details still have to pass the template check
                                    // before they enter the cart.
                                    loadTemplates(billDetails);
                                }
                            }
                        });
            } else {
                checkBillControl();
            }
        } else {
            checkBillControl();
        }
    }

    /**
     * This makes start() refresh only on its first call. Later calls do nothing until
     * reloadCart is called directly.
     */
    private boolean firstStart = true;

    @Override
    public void start() {
        // The flag is cleared before reloading, so any later call skips the reload.
        if (firstStart) {
            firstStart = false;
            reloadCart();
        }
    }
}
