/*
 * Builds smart-order bills from suggested quantities and submits them. loadSuggestBills asks the
 * home repository for suggestions for the chosen templates, tags each returned line with its
 * template's source type and hands the result to the view. submitPurchase sends a freshly built
 * purchase bill through an Rx pipeline. submitOrder reuses the presenter's own bill field and
 * sends it through one of two Retrofit endpoints, with a callback that matches the endpoint.
 * register must be called before any load or submit, because every path calls the view without a
 * null check.
 */
package com.pelvatix.supplychain.mendianbao.app.billsmart;

import android.text.TextUtils;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.http.BaseResp;
import com.pelvatix.supplychain.base.http.RetrofitServiceFactory;
import com.pelvatix.supplychain.base.model.HttpResult;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.base.util.TraceIDUtils;
import com.pelvatix.supplychain.mendianbao.bean.BuriedPointBean;
import com.pelvatix.supplychain.mendianbao.http.APIService;
import com.pelvatix.supplychain.mendianbao.http.ScmCallback;
import com.pelvatix.supplychain.mendianbao.http.NewApiServiceProvider;
import com.pelvatix.supplychain.mendianbao.model.Bill;
import com.pelvatix.supplychain.mendianbao.model.HttpRecords;
import com.pelvatix.supplychain.mendianbao.model.delivery.AddDeliveryBill;
import com.pelvatix.supplychain.mendianbao.model.smartorder.EstimateAddDepartmentBillReq;
import com.pelvatix.supplychain.mendianbao.model.smartorder.SuggestBillNumsByTemplatesReq;
import com.pelvatix.supplychain.mendianbao.model.smartorder.SuggestBillNumsByTemplatesRes;
import com.pelvatix.supplychain.mendianbao.model.smartorder.SuggestBillNumsByTemplatesRes.SuggestBillNumsByTemplate;
import com.pelvatix.supplychain.mendianbao.model.smartorder.TemplateDelivery;
import com.pelvatix.supplychain.mendianbao.source.HomeRepository;
import com.pelvatix.supplychain.mendianbao.source.IHomeSource;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.JsonUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class SmartOrderDetailPresenter implements SmartOrderDetailContract.ISmartOrderDetailPresenter {
    private IHomeSource homeSource;
    private SmartOrderDetailContract.ISmartOrderDetailView view;
    /**
     * Created in the constructor and reused by every submitOrder call, so its trace ID stays the
     * same until ShopCallback succeeds and replaces it; StallCallback and submitPurchase never
     * reset it.
     */
    private Bill bill;//采购单，主表信息
    public static SmartOrderDetailPresenter newInstance() {
        return new SmartOrderDetailPresenter();
    }

    /**
     * Prepares the bill here so submitOrder can write into it without a null check.
     */
    private SmartOrderDetailPresenter() {
        homeSource = HomeRepository.getInstance();
       getOrCreateBill();
    }

    @Override
    public void register(SmartOrderDetailContract.ISmartOrderDetailView view) {
        // Fails fast on a null view, since later calls use view unguarded.
        CommonUitls.checkNotNull(view);
        this.view = view;
    }

    @Override
    public void start() {

    }

    @Override
    public void loadSuggestBills(String billDate, final String billExecuteDate, ArrayList<TemplateDelivery> templateId) {
        SuggestBillNumsByTemplatesReq req = new SuggestBillNumsByTemplatesReq();
        req.setBillDate(billDate);
        req.setBillExecuteDate(billExecuteDate);
        // Each flag is sent as the string "1" or "0"; in the branch below exactly one of
        // isPurchase and isOrdered is set to "1".
        req.setDeliverySchedule(UserConfig.isDeliverySchedule() ? "1" : "0");
        if (UserConfig.isVoucherFlow() &&  !UserConfig.isPurchaseShowOrder()) {//凭证流
            req.setIsPurchase("1");
        } else {
            req.setIsOrdered("1");
        }
        req.setShopID(UserConfig.getShopID());
        req.setGroupID(UserConfig.getGroupID());
        req.setDemandID(UserConfig.getOrgID());
        req.setTemplateDelivery(templateId);
        view.showLoading();
        // Maps template ID text to its source type, so response lines, which carry the ID as a
        // string, can be matched; for example a TemplateDelivery with ID 7 is stored under "7". A
        // line whose ID is absent from the request gets a null type.
        final Map<String, String> templateTypeMap = new HashMap<>();
        if (!CommonUitls.isEmpty(templateId)) {
            for (TemplateDelivery s : templateId) {
                templateTypeMap.put(String.valueOf(s.getTemplateID()), s.getSourceTemplateType());
            }
        }
        homeSource.suggestBillNumsByTemplates(req, new Callback<List<SuggestBillNumsByTemplatesRes>>() {
            @Override
            public void onLoaded(List<SuggestBillNumsByTemplatesRes> obj) {
                // Stops if the view has gone inactive, which also leaves the loading indicator as
                // it is.
                if (!view.isActive()) return;
                view.hideLoading();

                List<SuggestBillNumsByTemplate> res = new ArrayList<>();
                // Flattens the records of every response into one list before tagging; an empty or
                // null response skips tagging, and the view still receives obj.
                if (!CommonUitls.isEmpty(obj)) {
                    for (SuggestBillNumsByTemplatesRes r : obj) {
                        res.addAll(r.getRecords());
                    }
                }
                if (!CommonUitls.isEmpty(res)) {
                    for (SuggestBillNumsByTemplate s : res) {
                        s.setSourceTemplateType(templateTypeMap.get(s.getTemplateID()));
                        s.setSourceTemplate(s.getTemplateID());
                        s.setSourceTemplateID(s.getTemplateName());
                    }
                }
                view.showSuggestBills(obj);
            }

            @Override
            public void onError(UseCaseException e) {
                if (!view.isActive()) return;
                view.hideLoading();
                view.showDialog(e);
            }
        });
    }

    @Override
    public void submitPurchase(List<SuggestBillNumsByTemplate> suggestBills,
                               String demandOrgID,
                               String billCategory,
                               String isCheckDeliveryFee) {
        EstimateAddDepartmentBillReq req = new EstimateAddDepartmentBillReq();
        Bill bill = new Bill();
        bill.setIsCheckDeliveryFee(isCheckDeliveryFee);
        req.setBill(bill);

        bill.setTraceID(TraceIDUtils.getTraceID());
        bill.setDemandType(0);
        bill.setDemandID(UserConfig.getDemandOrgID());
        bill.setDemandName(UserConfig.getDemandOrgName());
        bill.setShopID(String.valueOf(UserConfig.getOrgID()));
        bill.setShopName(UserConfig.getOrgName());
        bill.setBillDate(CalendarUtils.formatDate(new Date()));
        bill.setBillCategory(billCategory);
        bill.setBillType(2);
        // Copies each line's category ID, name and code into its goods-category fields, changing
        // the items in the caller's list.
        if (!CommonUitls.isEmpty(suggestBills)) {
            for (SuggestBillNumsByTemplate s : suggestBills) {
                s.setSourceTemplate(s.getTemplateName());
                s.setGoodsCategoryID(s.getCategoryID());
                s.setGoodsCategoryName(s.getCategoryName());
                s.setGoodsCategoryCode(s.getCategoryCode());
                UserConfig.isPurchaseShowOrder();
            }
        }
        req.setDetails(suggestBills);
        NewApiServiceProvider.getNewApiService().estimateAddPurchaseBill(req)
                .map(ResponseCheckFunction.instance)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<BaseResp<BaseData<AddDeliveryBill>>>() {
                    @Override
                    protected void onFailure(UseCaseException error) {
                        // Routes failures by error code: the first code shows the error message as
                        // a delivery-fee tip. The next two read the record list from the error's
                        // tag and show it with a prefix, returning silently when the tag, its data
                        // or its records are missing. Any other code gets the generic dialog.
                        if (TextUtils.equals(error.getCode(), "0011611100020042")) {//判断需要押货货配送费
                            view.showDeliveryFeeTips(error.getMsg());
                        } else if (TextUtils.equals(error.getCode(), "00100020023")) {
                            BaseResp<BaseData<AddDeliveryBill>> res = (BaseResp<BaseData<AddDeliveryBill>>) error.getTag();
                            if (res == null || res.getData() == null || CommonUitls.isEmpty(res.getData().getRecords())) return;
                            view.showDeliveryReasons(res.getData().getRecords(), "", "00100020023");
                        } else if ("0011611100050011".equals(error.getCode())) {//报价为0
                            BaseResp<BaseData<AddDeliveryBill>> res = (BaseResp<BaseData<AddDeliveryBill>>) error.getTag();
                            if (res == null || res.getData() == null || CommonUitls.isEmpty(res.getData().getRecords())) return;
                            view.showDeliveryReasons(res.getData().getRecords(), "存在报价为0的品项：\n", "0011611100050011");
                        } else {
                            view.showDialog(error);
                        }
                    }

                    @Override
                    protected void onSuccess(BaseResp<BaseData<AddDeliveryBill>> data) {
                        // Builds a tracking event: quantity is the number of submitted lines (3
                        // lines give "3") and billID comes from the first returned record, or ""
                        // when no records come back. postSticky keeps the event for subscribers
                        // that register later.
                        BuriedPointBean buriedPointBean = new BuriedPointBean();
                        if (!CommonUitls.isEmpty(suggestBills)) {
                            buriedPointBean.setQuantity(String.valueOf(suggestBills.size()));
                        }
                        if (data != null && data.getData() != null && !CommonUitls.isEmpty(data.getData().getRecords())) {
                            buriedPointBean.setBillID(String.valueOf(data.getData().getRecords().get(0).getBillID()));
                        } else {
                            buriedPointBean.setBillID("");
                        }
                        EventBus.getDefault().postSticky(buriedPointBean);
                        view.onSubmitSuccess();
                    }
                });
    }

    @Override
    public void submitOrder(List<SuggestBillNumsByTemplate> suggestBills, String billExecuteDate, String billCategory) {
        EstimateAddDepartmentBillReq req = new EstimateAddDepartmentBillReq();
        bill.setBillCategory(billCategory);
        bill.setBillDate(CalendarUtils.formatDate(new Date()));
        req.setDetails(suggestBills);
        req.setGroupID(UserConfig.getGroupID());

        Set<String> templateIds = new HashSet<>();
        Set<String> templateNames = new HashSet<>();
        for (SuggestBillNumsByTemplate s : suggestBills) {
            s.setBillExecuteDate(billExecuteDate);
            if (!TextUtils.isEmpty(s.getTemplateID())) {
                templateIds.add(s.getTemplateID());
            }
            if (!TextUtils.isEmpty(s.getTemplateName())) {
                templateNames.add(s.getTemplateName());
            }
        }
        bill.setSourceTemplate(CommonUitls.join(templateNames, ","));
        bill.setSourceTemplateID(CommonUitls.join(templateIds, ","));

        view.showLoading();
        Call<HttpResult<HttpRecords<Goods>>> call;
        ScmCallback callback;
        // With a stall, the bill carries shop fields and goes to estimateAddDepartmentBill;
        // otherwise it carries allot fields and goes to addDepartmentBill. Both send the access
        // token and the bill's trace ID.
        if (UserConfig.isExistStall()) {
            bill.setShopName(UserConfig.getOrgName());
            bill.setShopID(String.valueOf(UserConfig.getOrgID()));
            req.setBill(bill);
            call = RetrofitServiceFactory.create(APIService.class).estimateAddDepartmentBill(req, UserConfig.accessToken(), bill.getTraceID());
            callback = new StallCallback();
        } else {
            bill.setAllotID(UserConfig.getOrgID());
            bill.setAllotName(UserConfig.getOrgName());
            req.setBill(bill);
            call = RetrofitServiceFactory.create(APIService.class).addDepartmentBill(req, UserConfig.accessToken(), bill.getTraceID());
            callback = new ShopCallback();
        }
        call.enqueue(callback);
    }

    /**
     * On success, clears the bill and builds a new one so the next submit starts with a new trace
     * ID.
     */
    private class ShopCallback extends ScmCallback<HttpRecords<Goods>> {

        @Override
        public void onError(UseCaseException error) {
            if (!view.isActive()) return;
            view.hideLoading();
            showError(error);
        }

        @Override
        public void onSuccess(HttpResult<HttpRecords<Goods>> data) {
            if (view.isActive()) {
                view.hideLoading();
                bill = null;
                getOrCreateBill();
                view.onSubmitSuccess();
            }
        }

    }

    /**
     * Treats a response as successful only when isSuccess is true and the code is "000"; on
     * success it leaves the bill unchanged.
     */
    private class StallCallback extends ScmCallback<HttpRecords<Goods>> {
        @Override
        public void onError(UseCaseException error) {
            if (!view.isActive()) return;
            view.hideLoading();
            showError(error);
        }

        @Override
        public boolean isResultSuccess(HttpResult<HttpRecords<Goods>> data) {
            return data.isSuccess() && TextUtils.equals("000", data.getCode());
        }

        @Override
        public void onSuccess(HttpResult<HttpRecords<Goods>> data) {
            if (view.isActive()) {
                view.hideLoading();
                view.onSubmitSuccess();
            }
        }
    }

    /**
     * Without a tag, shows the generic dialog. Otherwise it casts the tag to the response type and
     * shows records for two codes. For the third code it parses goods from the message JSON; a
     * parse failure leaves an empty list, so the dialog still appears.
     */
    private void showError(UseCaseException error) {
        if (error.getTag() == null) {
            view.showDialog(error);
        } else {
            HttpResult<HttpRecords<Goods>> tag = (HttpResult<HttpRecords<Goods>>) error.getTag();
            if ("0011611100020001".equals(tag.getCode()) && tag.getData().getRecords() != null) {
                view.showDialog(tag.getData().getRecords(), "您有品项没有设置配送规则！\n请联系配送中心管理员，设置该品项的配送规则后添加订货单：\n");
            } else if ("0011611100020010".equals(tag.getCode()) && tag.getData().getRecords() != null) {
                view.showDialog(tag.getData().getRecords(), "存在报价为0的品项：\n");
            } else if ("0011611100020008".equals(tag.getCode())){//不符合要求
                List<Goods> records = new ArrayList<>();
                try {
                    records = JsonUtils.parseList(tag.getMsg(), Goods.class);
                } catch (Exception e) {
                }
                view.showDialog(records, "不符合要求\n");
            } else {
                view.showDialog(error);
            }
        }
    }

    /**
     * Builds the bill lazily with bill type 0, while submitPurchase uses type 2. The yyyyMMdd date
     * set here is replaced by submitOrder, which formats the date again before sending.
     */
    private Bill getOrCreateBill() {
        if (bill == null) {
            bill = new Bill();
            bill.setTraceID(TraceIDUtils.getTraceID());
            bill.setBillType(0);
            bill.setBillDate(CalendarUtils.format(new Date(), "yyyyMMdd"));
            bill.setDemandType(0);
            bill.setDemandID(UserConfig.getDemandOrgID());
            bill.setDemandName(UserConfig.getDemandOrgName());
        }
        return bill;
    }
}
