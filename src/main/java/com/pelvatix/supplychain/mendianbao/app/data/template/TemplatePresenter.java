/*
 * Presenter for choosing purchase templates and turning the chosen ones into goods for an order.
 * start loads the template list, by date when the delivery schedule flag is set and through the
 * plain order-template query otherwise; selectTemplate then picks one of three goods queries using
 * the same flag and estimateMode. Every request shows loading on subscribe, hides it in doFinally
 * and sends failures to the view as a dialog. On success the goods go out as a sticky
 * AddGoodsEvent on EventBus and the view goes back. register must run before start or
 * selectTemplate, since every path dereferences view.
 */
package com.pelvatix.supplychain.mendianbao.app.data.template;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.model.event.AddGoodsEvent;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.base.model.goods.TemplateInfo;
import com.pelvatix.supplychain.base.model.template.PurchaseTemplate;
import com.pelvatix.supplychain.base.provider.IGoodsService;
import com.pelvatix.supplychain.mendianbao.manager.BillControlManager;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.StringJoiner;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class TemplatePresenter implements TemplateContract.ITemplatePresenter {
    @Autowired(name = "/basic/goods")
    IGoodsService mGoodsService;

    {
        // Instance initializer, so injection happens inside the constructor and mGoodsService is
        // set before create returns and before any load method uses it.
        ARouter.getInstance().inject(this);
    }

    public static TemplatePresenter create() {
        return new TemplatePresenter();
    }

    TemplateContract.ITemplateView view;
    /**
     * Set through setBillControl; it chooses the estimate query in selectTemplate and the wording
     * of the empty-template message.
     */
    private boolean estimateMode;

    /**
     * Goods ID to remark, read by TemplatePresenterClosure6 when it sets each goods' remark.
     */
    Map<Long, String> goodsRemarks = new HashMap<>();

    /**
     * Copies template name, id, remark and demand type from the template goods onto the shop goods.
     */
    static BaseData access$6200(Map goodsMap, Map demandTypeMap, BaseData data) throws Exception {
        // Records are changed in place; goods with no entry in goodsMap keep their own fields. One
        // template ID fills both templateID and sourceTemplateID, and one name fills both
        // templateName and sourceTemplate.
        for (Goods goods : (List<Goods>) data.getRecords()) {
            Goods templateGoods = (Goods) goodsMap.get(goods.getGoodsID());
            if (templateGoods != null) {
                goods.setRemark(templateGoods.getRemark());
                goods.setTemplateID(templateGoods.getTemplateID());
                goods.setSourceTemplateID(templateGoods.getTemplateID());
                goods.setTemplateName(templateGoods.getTemplateName());
                goods.setSourceTemplate(templateGoods.getTemplateName());
                // The demand type is looked up by the template goods' template ID and copied only
                // when non-empty, so an empty or missing entry leaves the existing source template
                // type untouched.
                if (!TextUtils.isEmpty((CharSequence) demandTypeMap.get(templateGoods.getTemplateID()))) {
                    goods.setSourceTemplateType((String) demandTypeMap.get(templateGoods.getTemplateID()));
                }
            }
        }
        return data;
    }

    /**
     * Estimate-mode selection: a single request covers all chosen templates, with their IDs sent
     * comma-joined; the joined names and IDs are kept for the event.
     */
    private void queryEstimateTemplates(List<PurchaseTemplate> templates) {
        StringJoiner tn = new StringJoiner(",");
        StringJoiner tis = new StringJoiner(",");

        for (PurchaseTemplate pt : templates) {
            tn.add(pt.getTemplateName());
            tis.add(pt.getTemplateID().toString());
        }

        TemplateInfo para = new TemplateInfo();
        // Both arrival dates come from the first template only, so an empty templates list throws
        // IndexOutOfBoundsException here, before any request starts.
        para.setArrivalDate(templates.get(0).getArrivalDate());
        para.setNextArrivalDate(templates.get(0).getNextArrivalDate());
        para.setTemplateIDs(tis.toString());

        mGoodsService.queryEstimateTemplateAndDetail(
                UserConfig.getOrgID(), UserConfig.getShopID(), para
        )
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> {
                    view.showLoading();
                })
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<BaseData<PurchaseTemplate>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseData<PurchaseTemplate> data) {
                        List<Goods> gs = new ArrayList<>();
                        // Flattens the goods of every returned template and skips templates
                        // without records; each goods gets the request's arrival date and source
                        // template type "0".
                        for (PurchaseTemplate pt : data.getRecords()) {
                            if (CommonUitls.isCollectionEmpty(pt.getRecords())) {
                                continue;
                            }
                            for (Goods g : pt.getRecords()) {
                                g.setArrivalDate(para.getArrivalDate());
                                g.setSourceTemplateType("0");
                            }
                            gs.addAll(pt.getRecords());
                        }

                        // Only when every template came back empty does the user see the no-items
                        // dialog, and the screen then stays open.
                        if (CommonUitls.isCollectionEmpty(gs)) {
                            view.showDialog(
                                    UseCaseException.newBuilder().setMsg("所选模板没有此门店可用品项").create()
                            );
                            return;
                        }
                        AddGoodsEvent event = new AddGoodsEvent();
                        event.setTemplates(tn.toString());
                        event.setTemplateIDs(tis.toString());
                        event.setArrivalDate(para.getArrivalDate());
                        event.setGoodsList(gs);
                        // Posting the event sticky keeps it for a subscriber that registers after
                        // this screen has gone back.
                        EventBus.getDefault().postSticky(event);
                        view.goBack();
                    }
                });
    }

    /**
     * Delivery-schedule listing: loads the organisation's templates for today's date, formatted by
     * CalendarUtils.formatRequestDate.
     */
    private void loadTemplatesOnDate() {
        mGoodsService.loadTemplateListOnDate(
                UserConfig.getOrgID(), CalendarUtils.formatRequestDate(new Date())
        )
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> {
                    view.showLoading();
                })
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<BaseData<PurchaseTemplate>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseData<PurchaseTemplate> data) {
                        // Unlike loadOrderTemplates, an empty record list goes to the view without
                        // any message.
                        view.showTemplates(data.getRecords());
                    }
                });
    }

    /**
     * Delivery-schedule selection: each template becomes its own TemplateInfo with its own ID and
     * arrival dates, so the query is per template rather than using one shared date.
     */
    private void loadGoodsForTemplates(List<PurchaseTemplate> templates) {
        List<TemplateInfo> tis = new ArrayList<>();
        StringJoiner tn = new StringJoiner(",");
        StringJoiner tis2 = new StringJoiner(",");
        for (PurchaseTemplate template : templates) {
            TemplateInfo ti = new TemplateInfo();
            ti.setTemplateID(template.getTemplateID());
            ti.setArrivalDate(template.getArrivalDate());
            ti.setNextArrivalDate(template.getNextArrivalDate());
            tis.add(ti);

            tn.add(template.getTemplateName());
            tis2.add(template.getTemplateID().toString());
        }

        mGoodsService.queryTemplateByTemplateIDAndOrderDate(
                UserConfig.getOrgID(), tis
        )
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> {
                    view.showLoading();
                })
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<BaseData<Goods>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseData<Goods> data) {
                        if (CommonUitls.isCollectionEmpty(data.getRecords())) {
                            view.showDialog(
                                    UseCaseException.newBuilder().setMsg("所选模板没有此门店可用品项").create()
                            );
                            return;
                        }
                        // Every returned goods is marked with source template type "0" before
                        // posting.
                        for (Goods g : data.getRecords()) {
                            g.setSourceTemplateType("0");
                        }
                        AddGoodsEvent event = new AddGoodsEvent();
                        // The event's arrival date is taken from the first template, so templates
                        // must not be empty.
                        event.setArrivalDate(templates.get(0).getArrivalDate());
                        event.setTemplates(tn.toString());
                        event.setTemplateIDs(tis2.toString());
                        event.setGoodsList(data.getRecords());
                        EventBus.getDefault().postSticky(event);
                        view.goBack();
                    }
                });
    }

    /**
     * Order-template listing, filtered by whether ordering is bill-controlled and by the view's
     * bill category.
     */
    private void loadOrderTemplates() {
        mGoodsService.queryTemplate(UserConfig.getOrgID(), "",
                false, BillControlManager.isOrderControlled(), view.getBillCategory()
        )
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> {
                    view.showLoading();
                })
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<BaseData<PurchaseTemplate>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseData<PurchaseTemplate> data) {
                        // For an empty list the message mentions the delivery schedule and order
                        // control when estimateMode or the schedule flag is set, and otherwise
                        // asks the user to check that templates were added; the view still
                        // receives an empty list.
                        if (CommonUitls.isCollectionEmpty(data.getRecords())) {
                            view.showDialog(UseCaseException
                                    .newBuilder()
                                    .setMsg((estimateMode || UserConfig.isDeliverySchedule()) ?
                                            "客官~根据配送班表/订货控制今天没有可用订货模板，如需紧急订货请联系配送中心业务人员！" :
                                            "客官~没有可用订货模板，请检查是否添加！")
                                    .create());
                            view.showTemplates(new ArrayList<>());
                            return;
                        }
                        view.showTemplates(data.getRecords());
                    }
                });
    }

    /**
     * Default selection chains two requests: the template goods without prices for today, then the
     * shop's own goods for those goods IDs, with GoodsTemplateMapper copying template fields onto
     * them; scheduling and loading wrap the whole chain.
     */
    private void loadGoodsWithoutPrice(final List<PurchaseTemplate> templates) {
        StringJoiner tn = new StringJoiner(",");
        StringJoiner tis = new StringJoiner(",");
        final Map<String, String> demandTypeMap = new HashMap<>();
        for (PurchaseTemplate pt : templates) {
            tn.add(pt.getTemplateName());
            tis.add(pt.getTemplateID().toString());

            // Demand types are keyed by the template ID's string form.
            demandTypeMap.put(String.valueOf(pt.getTemplateID()), pt.getDemandType());
        }

        mGoodsService.queryTemplateByTemplateIDNoPrice(
                UserConfig.getOrgID(), tis.toString(), CalendarUtils.formatRequestDate(new Date())
        ).flatMap(baseData -> {
            // Goods ID to template goods; if two templates share a goods ID, the later record
            // replaces the earlier one.
            final Map<Long, Goods> goodsMap = new HashMap<>();
            for (Goods g : baseData.getRecords()) {
                goodsMap.put(g.getGoodsID(), g);
            }
            // Goods IDs are comma-joined for the search-key query, e.g. goods 12 and 34 become
            // "12,34".
            final String ids = CommonUitls.joinWith(baseData.getRecords(), ",", g -> g.getGoodsID());

            return mGoodsService.queryShopGoodsBySearchKey(ids)
                    .map(new GoodsTemplateMapper(goodsMap, demandTypeMap));
        })
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> {
                    view.showLoading();
                })
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<BaseData<Goods>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseData<Goods> data) {
                        // An empty shop-goods result shows the no-items dialog and keeps the
                        // screen open.
                        if (CommonUitls.isCollectionEmpty(data.getRecords())) {
                            view.showDialog(
                                    UseCaseException
                                            .newBuilder()
                                            .setMsg("所选模板没有此门店可用品项")
                                            .create()
                            );
                            return;
                        }

                        AddGoodsEvent event = new AddGoodsEvent();
                        event.setArrivalDate(templates.get(0).getArrivalDate());
                        event.setTemplates(tn.toString());
                        event.setTemplateIDs(tis.toString());
                        event.setGoodsList(data.getRecords());

                        EventBus.getDefault().postSticky(event);
                        view.goBack();
                    }

                });
    }

    @Override
    public void setBillControl(boolean billControl) {
        // Must be called before selectTemplate for the estimate path to take effect.
        this.estimateMode = billControl;
    }

    @Override
    public void register(TemplateContract.ITemplateView iTemplateView) {
        CommonUitls.checkNotNull(iTemplateView);
        this.view = iTemplateView;
    }

    @Override
    public void selectTemplate(final List<PurchaseTemplate> templates) {
        // The delivery schedule flag takes precedence, so estimateMode is ignored while it is set.
        if (UserConfig.isDeliverySchedule()) {
            loadGoodsForTemplates(templates);
        } else if (estimateMode) {
            queryEstimateTemplates(templates);
        } else {
            loadGoodsWithoutPrice(templates);
        }
    }

    @Override
    public void start() {
        // Checks the same flag as selectTemplate, so listing and selection stay in the same mode.
        if (UserConfig.isDeliverySchedule()) {
            loadTemplatesOnDate();
        } else {
            loadOrderTemplates();
        }
    }
}
