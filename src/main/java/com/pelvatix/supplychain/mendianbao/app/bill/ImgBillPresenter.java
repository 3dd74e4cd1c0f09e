/*
 * Drives an order screen where goods are picked from image lists, either by third-level goods
 * category or by purchase template, and then sent as a bill. The loaders fetch a list through the
 * repository or APIService and select its first entry. That selection turns the fetched goods or
 * template lines into BillDetail rows, caches them per ID in detailCache and hands them to the
 * view. The view adds and removes chosen rows in the inherited billDetails list, and submit or
 * submitStallBill checks that list, fills the bill header from UserConfig or a chosen org, and
 * sends it. Most async callbacks return early once the view is no longer active.
 * SubmitHttpCallBack turns a server rejection into a table or dialog and marks the rejected rows
 * disabled.
 */
package com.pelvatix.supplychain.mendianbao.app.bill;

import android.text.TextUtils;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.IView;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.http.RetrofitServiceFactory;
import com.pelvatix.supplychain.base.model.HttpResult;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.base.model.goods.GoodsCategory;
import com.pelvatix.supplychain.base.model.goods.TemplateInfo;
import com.pelvatix.supplychain.base.model.template.ImgTemplateDetailRes;
import com.pelvatix.supplychain.base.model.template.PurchaseTemplate;
import com.pelvatix.supplychain.base.model.user.Demand;
import com.pelvatix.supplychain.base.model.user.UserInfo;
import com.pelvatix.supplychain.base.model.user.UserOrg;
import com.pelvatix.supplychain.mendianbao.bean.event.refresh.RefreshHomeSum;
import com.pelvatix.supplychain.mendianbao.http.APIService;
import com.pelvatix.supplychain.mendianbao.http.ScmCallback;
import com.pelvatix.supplychain.mendianbao.model.BillDetail;
import com.pelvatix.supplychain.mendianbao.model.BillReq;
import com.pelvatix.supplychain.mendianbao.model.HttpRecords;
import com.pelvatix.supplychain.mendianbao.model.TemplateDeliveryReq;
import com.pelvatix.supplychain.mendianbao.model.bill.BillReqFailTipItem;
import com.pelvatix.supplychain.mendianbao.model.shopmall.QueryGoodsReq;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.JsonUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * Presenter for the image-based bill screen; it keeps the view, the last fetched templates and the
 * per-ID cache of built rows, and relies on the base class for the bill, billDetails, typeCodes,
 * orgIds and the repository.
 */
public class ImgBillPresenter extends BaseBillPresenter implements BillContract.IImgBillPresenter {

    /**
     * Set only through register, which the constructor calls, so every method below may
     * dereference it.
     */
    private BillContract.IImgBillView imgBillView;
    /**
     * Last template list returned by loadImgTemplates or loadTemplateList; each of those loaders
     * replaces it on success.
     */
    private List<PurchaseTemplate> templates;
    /**
     * Maps a category ID or a template ID to the rows built for it, so reselecting the same ID
     * shows the stored rows without another request; only loadCategories clears it.
     */
    private Map<Long, List<BillDetail>> detailCache;

    /**
     * The constructor is private, so instances come only from this factory.
     */
    public static ImgBillPresenter create(BillContract.IImgBillView view) {
        return new ImgBillPresenter(view);
    }

    /**
     * The view is registered right after the super constructor, because every callback reads
     * imgBillView.
     */
    private ImgBillPresenter(BillContract.IImgBillView view) {
        super(view);
        this.register(view);
        this.detailCache = new HashMap<>();
    }

    /**
     * Builds one non-editing row per goods item, caches the list under the given ID and shows it;
     * the execute date is filled only when delivery scheduling is off, otherwise rows keep
     * whatever date createBillDetail gave them.
     */
    private void loadGoodsDetails(Long categoryID, List<Goods> goods) {
        List<BillDetail> imgBillDetails = new ArrayList<>();
        for (Goods goods1 : goods) {
            BillDetail detail = BillDetail.createBillDetail(goods1);
            detail.setEdit(false);
            detail.setGoodsImgPath(goods1.getGoodsImgPath());

            if (!UserConfig.isDeliverySchedule()) {
                detail.setBillExecuteDate(getExecuteDateText());
            }
            imgBillDetails.add(detail);
        }
        // Stored before display, so a later selectCategory or applyTemplate with the same ID hits
        // the cache and reuses these same row objects.
        detailCache.put(categoryID, imgBillDetails);

        imgBillView.showGoodsList(imgBillDetails);
    }

    /**
     * Clears the held bill and calls getBill again; SubmitHttpCallBack runs this after each
     * accepted submission.
     */
    @Override
    public void resetBill() {
        this.bill = null;
        this.getBill();
    }

    /**
     * Same steps as loadGoodsDetails, but the rows come from image template details instead of
     * goods items.
     */
    private void loadTemplateDetails(Long tid, List<ImgTemplateDetailRes> imgTemplateDetails) {
        List<BillDetail> imgBillDetails = new ArrayList<>();
        for (ImgTemplateDetailRes res : imgTemplateDetails) {
            BillDetail detail = BillDetail.createBillDetail(res);
            detail.setEdit(false);
            detail.setGoodsImgPath(res.getGoodsImgPath());
            if (!UserConfig.isDeliverySchedule()) {
                detail.setBillExecuteDate(getExecuteDateText());
            }
            imgBillDetails.add(detail);
        }
        detailCache.put(tid, imgBillDetails);
        imgBillView.showGoodsList(imgBillDetails);
    }

    // Collects the third-level categories and selects the first one found.
    private List<GoodsCategory> flattenCategories(List<GoodsCategory> categories) {
        List<GoodsCategory> cats = new ArrayList<>();

        if (CommonUitls.isCollectionEmpty(categories)) {
            return cats;
        }

        for (GoodsCategory cat : categories) {
            List<GoodsCategory> gcs = cat.getChilds();

            if (CommonUitls.isCollectionEmpty(gcs)) {
                continue;
            }

            for (GoodsCategory gc : gcs) {
                List<GoodsCategory> gcChilds = gc.getChilds();

                if (CommonUitls.isCollectionEmpty(gcChilds)) {
                    continue;
                }

                cats.addAll(gcChilds);
            }
        }

        // Selecting inside the flatten step means each call also starts loading goods for the
        // first category; loadCategories calls this method twice.
        if (!CommonUitls.isCollectionEmpty(cats)) {
            this.selectCategory(cats.get(0));
        }

        return cats;
    }


    /**
     * Disables every selected row found in the given list and enables the rest; the match goes
     * through contains, so it depends on how BillDetail defines equality.
     */
    private void updateEnabledDetails(List<BillDetail> details) {
        for (BillDetail d : billDetails) {
            d.setEnable(!details.contains(d));
        }

        imgBillView.refreshGoods();
    }

    /**
     * Loops over every row without stopping early, so each zero-quantity row is disabled and each
     * other row is re-enabled in one pass; an empty list passes.
     */
    private boolean checkGoodsNum() {
        boolean checkPass = true;
        for (BillDetail detail : billDetails) {
            if (CommonUitls.isZero(detail.getGoodsNum())) {
                detail.setEnable(false);
                checkPass = false;
            } else {
                detail.setEnable(true);
            }
        }

        return checkPass;
    }

    /**
     * Fills the bill header, then picks the endpoint: a single-shop user is its own demand org and
     * uses addOneShopBill, anyone else uses the configured demand org and addBill. The trace ID is
     * sent with both requests.
     */
    private void submitBill() {
        this.getBill().setAllotID(UserConfig.getOrgID());
        this.getBill().setAllotName(UserConfig.getOrgName());
        // The template codes and IDs gathered by addFilterIds are joined with commas, so a bill
        // built from two templates carries both.
        this.getBill().setSourceTemplate(CommonUitls.joinToString(typeCodes, ","));
        this.getBill().setSourceTemplateID(CommonUitls.joinToString(orgIds, ","));

        BillReq billReq = new BillReq();
        billReq.setDetails(billDetails);
        Call<HttpResult<HttpRecords<BillDetail>>> call;

        // The demand fields have to be set before billReq.setBill, since both branches attach the
        // bill only after filling them.
        if (UserConfig.isOnlyShop()) {
            this.getBill().setDemandID(UserConfig.getOrgID());
            this.getBill().setDemandName(UserConfig.getOrgName());
            billReq.setBill(getBill());

            call = RetrofitServiceFactory
                    .create(APIService.class)
                    .addOneShopBill(billReq, UserConfig.accessToken(), getBill().getTraceID());
        } else {
            this.getBill().setDemandID(UserConfig.getDemandOrgID());
            this.getBill().setDemandName(UserConfig.getDemandOrgName());
            billReq.setBill(getBill());

            call = RetrofitServiceFactory
                    .create(APIService.class)
                    .addBill(billReq, UserConfig.accessToken(), getBill().getTraceID());
        }

        // Loading is shown before enqueue; SubmitHttpCallBack hides it on either outcome while the
        // view is active.
        imgBillView.showLoading();
        call.enqueue(new SubmitHttpCallBack());
    }

    @Override
    public List<BillDetail> getBillDetails() {
        return billDetails;
    }

    /**
     * Quantities and the edit flag are reset on each row before the list is emptied, because the
     * row objects can still be shown afterwards, for instance from the goods lists kept in
     * detailCache when the view passed those instances to addDetail.
     */
    @Override
    public void clearSelection() {
        for (BillDetail detail : billDetails) {
            detail.setEdit(false);
            detail.setGoodsNum(0.0);
            detail.setTransNum(0.0);
        }

        billDetails.clear();

        imgBillView.refreshGoods();
    }

    /**
     * Requests the demand org's templates of type 1 directly through APIService, then applies the
     * first one as an image template.
     */
    @Override
    public void loadImgTemplates() {
        PurchaseTemplate pt = new PurchaseTemplate();
        pt.setDemandID(UserConfig.getOrgID());
        pt.setTemplateType(1);
        Call<HttpResult<HttpRecords<PurchaseTemplate>>> call = RetrofitServiceFactory
                .create(APIService.class)
                .queryTemplateByDemand(pt, UserConfig.accessToken());

        imgBillView.showLoading();
        call.enqueue(new ScmCallback<HttpRecords<PurchaseTemplate>>() {
            @Override
            public void onSuccess(HttpResult<HttpRecords<PurchaseTemplate>> result) {
                if (!imgBillView.isActive()) {
                    return;
                }

                imgBillView.hideLoading();
                // An empty template list is reported in a dialog and nothing is applied; otherwise
                // the first template is loaded before the list is shown.
                templates = result.getData().getRecords();

                if (CommonUitls.isCollectionEmpty(templates)) {
                    imgBillView.showDialog(new UseCaseException("", "没有获取到品项模板，请检查是否添加"));
                } else {
                    applyImgTemplate(templates.get(0));
                    imgBillView.showTemplates(templates);
                }
            }

            @Override
            public void onError(UseCaseException e) {
                if (!imgBillView.isActive()) {
                    return;
                }
                imgBillView.hideLoading();
                imgBillView.showDialog(e);
            }
        });
    }

    @Override
    public void loadTemplateList() {
        PurchaseTemplate pt = new PurchaseTemplate();
        pt.setDemandID(UserConfig.getOrgID());
        pt.setOrderDate(CalendarUtils.formatDate(new Date()));

        imgBillView.showLoading();
        repository.queryPurchaseTemplates(pt, new Callback<List<PurchaseTemplate>>() {
            @Override
            public void onLoaded(List<PurchaseTemplate> purchaseTemplates) {
                if (!imgBillView.isActive()) {
                    return;
                }
                imgBillView.hideLoading();
                templates = purchaseTemplates;

                if (CommonUitls.isCollectionEmpty(templates)) {
                    imgBillView.showDialog(new UseCaseException("", "没有获取到品项模板，请检查是否添加"));
                } else {
                    applyTemplate(templates.get(0));
                    imgBillView.showTemplates(templates);
                }
            }

            @Override
            public void onError(UseCaseException e) {
                if (!imgBillView.isActive()) {
                    return;
                }
                imgBillView.hideLoading();
                imgBillView.showDialog(e);
            }
        });
    }

    @Override
    public void submit() {
        if (this.isEmpty()) {
            imgBillView.showDialog(new UseCaseException(UseCaseException.Level.ERROR, "提示", "没有选择品项"));
            return;
        }

        if (!checkGoodsNum()) {
            imgBillView.showZeroNumConfirm();
            return;
        }

        submitBill();
    }

    @Override
    public void selectCategory(GoodsCategory category) {
        if (detailCache.containsKey(category.getCategoryID())) {
            imgBillView.showGoodsList(detailCache.get(category.getCategoryID()));

            return;
        }

        QueryGoodsReq queryGoods = new QueryGoodsReq();
        queryGoods.setCategoryIDs(category.getCategoryID().toString());
        queryGoods.setCategoryLevel(category.getCategoryLevel());
        queryGoods.setSearchKey("");
        queryGoods.setPageNo(String.valueOf(1));
        // Page 1 with a page size of 9999 fetches the whole category in one response.
        queryGoods.setPageSize(String.valueOf(9999));
        queryGoods.setGroupID(String.valueOf(UserConfig.getGroupID()));
        queryGoods.setDemandID(UserConfig.getOrgID());
        // The distribution org follows the same rule as submitBill: the user's own org for a
        // single shop, the demand org otherwise.
        long distributionID = UserConfig.isOnlyShop() ? UserConfig.getOrgID() : UserConfig.getDemandOrgID();
        queryGoods.setDistributionID(distributionID);
        queryGoods.setDemandType(UserConfig.getOrgTypeID());
        queryGoods.setIsActive("1");
        queryGoods.setIsNeedImage("1");
        queryGoods.setIsOrdered("1");

        imgBillView.showLoading();
        repository.queryGoodsList(queryGoods, new Callback<HttpRecords<Goods>>() {
            @Override
            public void onLoaded(HttpRecords<Goods> goodsHttpRecords) {
                if (!imgBillView.isActive()) {
                    return;
                }
                imgBillView.hideLoading();
                // An empty or missing result shows an empty list but is not cached, so the next
                // selection of this category queries again.
                if (goodsHttpRecords == null || CommonUitls.isCollectionEmpty(goodsHttpRecords.getRecords())) {
                    imgBillView.showGoodsList(new ArrayList<BillDetail>());
                } else {
                    loadGoodsDetails(category.getCategoryID(), goodsHttpRecords.getRecords());
                }

            }

            @Override
            public void onError(UseCaseException e) {
                imgBillView.hideLoading();
                imgBillView.showDialog(e);
            }
        });
    }

    @Override
    public void applyTemplate(PurchaseTemplate template) {
        if (detailCache.containsKey(template.getTemplateID())) {
            imgBillView.showGoodsList(detailCache.get(template.getTemplateID()));

            return;
        }

        this.addFilterIds(template.getTemplateName(), template.getTemplateID().toString());
        TemplateDeliveryReq req = new TemplateDeliveryReq();
        req.setDemandID(UserConfig.getOrgID());
        TemplateInfo info = new TemplateInfo();
        info.setTemplateID(template.getTemplateID());
        info.setArrivalDate(template.getArrivalDate());
        req.addTemplateInfo(info);

        imgBillView.showLoading();
        repository.queryTemplateDeliveryGoods(req, new Callback<List<Goods>>() {
            @Override
            public void onLoaded(List<Goods> goods) {
                if (!imgBillView.isActive()) {
                    return;
                }
                imgBillView.hideLoading();
                // Rows are cached under the template ID in the same map as category rows.
                loadGoodsDetails(template.getTemplateID(), goods);
            }

            @Override
            public void onError(UseCaseException e) {
                if (!imgBillView.isActive()) {
                    return;
                }
                imgBillView.hideLoading();
                imgBillView.showDialog(e);
            }
        });
    }

    @Override
    public void removeDetail(BillDetail detail) {
        if (billDetails.contains(detail)) {
            billDetails.remove(detail);
        }
    }

    @Override
    public void applyImgTemplate(PurchaseTemplate template) {
        if (detailCache.containsKey(template.getTemplateID())) {
            imgBillView.showGoodsList(detailCache.get(template.getTemplateID()));

            return;
        }

        this.addFilterIds(template.getTemplateName(), template.getTemplateID().toString());
        PurchaseTemplate pt = new PurchaseTemplate();
        pt.setDemandID(UserConfig.getOrgID());
        pt.setTemplateID(template.getTemplateID());
        Call<HttpResult<HttpRecords<ImgTemplateDetailRes>>> call = RetrofitServiceFactory
                .create(APIService.class)
                .queryTemplateDetailAndImg(pt, UserConfig.accessToken());
        imgBillView.showLoading();
        call.enqueue(new ScmCallback<HttpRecords<ImgTemplateDetailRes>>() {
            @Override
            public void onSuccess(HttpResult<HttpRecords<ImgTemplateDetailRes>> result) {
                if (!imgBillView.isActive()) {
                    return;
                }
                imgBillView.hideLoading();
                List<ImgTemplateDetailRes> details = result.getData().getRecords();
                loadTemplateDetails(template.getTemplateID(), details);
            }

            @Override
            public void onError(UseCaseException e) {
                if (!imgBillView.isActive()) {
                    return;
                }
                imgBillView.hideLoading();
                imgBillView.showDialog(e);
            }
        });
    }

    @Override
    public void submitStallBill(UserOrg org) {
        // The same checks as submit run before submitting, so nothing is sent when the bill
        // is empty or any line has zero quantity.
        if (this.isEmpty()) {
            imgBillView.showDialog(new UseCaseException(UseCaseException.Level.ERROR, "提示", "没有选择品项"));
            return;
        }

        if (!checkGoodsNum()) {
            imgBillView.showZeroNumConfirm();
            return;
        }

        // Unlike submitBill, the allot side is the org passed in, while the demand side is always
        // the configured demand org, with demand type 0 and the current org recorded as the shop.
        this.getBill().setAllotID(org.getOrgID());
        this.getBill().setAllotName(org.getOrgName());

        this.getBill().setDemandID(UserConfig.getDemandOrgID());
        this.getBill().setDemandName(UserConfig.getDemandOrgName());
        this.getBill().setDemandType(0);
        this.getBill().setShopID(String.valueOf(UserConfig.getOrgID()));
        this.getBill().setShopName(UserConfig.getOrgName());
        this.getBill().setSourceTemplate(CommonUitls.joinToString(typeCodes, ","));
        this.getBill().setSourceTemplateID(CommonUitls.joinToString(orgIds, ","));

        BillReq billReq = new BillReq();
        billReq.setBill(this.getBill());
        billReq.setDetails(billDetails);

        // This path always posts to addMulityDepartBill, whatever isOnlyShop returns, and shares
        // SubmitHttpCallBack with submitBill.
        Call<HttpResult<HttpRecords<BillDetail>>> call = RetrofitServiceFactory
                .create(APIService.class)
                .addMulityDepartBill(billReq, UserConfig.accessToken(), this.getBill().getTraceID());
        imgBillView.showLoading();
        call.enqueue(new SubmitHttpCallBack());
    }

    @Override
    public void removeEmptyDetails() {
        for (Iterator<BillDetail> itr = billDetails.iterator(); itr.hasNext(); ) {
            BillDetail detail = itr.next();
            if (CommonUitls.isZero(detail.getGoodsNum())) {
                detail.setEdit(false);
                detail.setEnable(true);
                itr.remove();
            }
        }

        imgBillView.refreshGoods();
    }

    @Override
    public void addDetail(BillDetail detail) {
        if (!billDetails.contains(detail)) {
            billDetails.add(detail);
        }
    }

    @Override
    public void register(IView view) {
        CommonUitls.checkNotNull(view);
        imgBillView = (BillContract.IImgBillView) view;
    }

    @Override
    public void loadCategories() {
        UserInfo info = new UserInfo();
        info.setFlag("0");
        info.setDistributionID(UserConfig.getDemandOrgID());
        info.setDemandID(UserConfig.getOrgID());
        List<Demand> demands = new ArrayList<>();
        Demand d = new Demand();
        d.setDemandID(UserConfig.getOrgID());
        d.setDemandType(UserConfig.getOrgTypeID());
        demands.add(d);

        info.setDemandInfo(demands);
        imgBillView.showLoading();
        repository.queryGoodsCategories(info, new Callback<List<GoodsCategory>>() {
            @Override
            public void onLoaded(List<GoodsCategory> goodsGategories) {
                if (!imgBillView.isActive()) {
                    return;
                }

                imgBillView.hideLoading();
                // Clearing the cache here means rows built before this reload are fetched again on
                // their next selection.
                detailCache.clear();
                imgBillView.refreshGoods();
                // Each of the two flattenCategories calls also runs selectCategory on the first
                // third-level category.
                if (CommonUitls.isCollectionEmpty(flattenCategories(goodsGategories))) {
                    imgBillView.showDialog(new UseCaseException("", "没有获取到品项小分类，请检查是否添加"));
                } else {
                    imgBillView.showCategories(flattenCategories(goodsGategories));
                }
            }

            @Override
            public void onError(UseCaseException e) {
                if (!imgBillView.isActive()) {
                    return;
                }
                imgBillView.hideLoading();
                imgBillView.showDialog(e);
            }
        });
    }


    /**
     * Handles the reply to all three bill submissions: success resets the bill, and an error picks
     * a rejection format by code or by the attached tag.
     */
    private class SubmitHttpCallBack extends ScmCallback<HttpRecords<BillDetail>> {

        @Override
        public void onSuccess(HttpResult<HttpRecords<BillDetail>> billDetailHttpRecordsHttpResult) {
            if (!imgBillView.isActive()) {
                return;
            }
            imgBillView.hideLoading();
            // Posted sticky, so a RefreshHomeSum subscriber that registers later still receives
            // the latest one.
            EventBus.getDefault().postSticky(new RefreshHomeSum());
            imgBillView.showMessage(billDetailHttpRecordsHttpResult.getBillID());
            resetBill();
        }

        @Override
        public void onError(UseCaseException ex) {
            if (!imgBillView.isActive()) {
                return;
            }
            imgBillView.hideLoading();
            // When the parsed list is empty, control falls through to the checks below, where the
            // tag branch may still handle it.
            if ("0101010000".equals(ex.getCode())) {
                // The message holds the rejected goods as "name:reason" entries
                List<BillReqFailTipItem> billReqFailTipItemList = JsonUtils.parseList(ex.getMsg(), BillReqFailTipItem.class);
                if (!CommonUitls.isCollectionEmpty(billReqFailTipItemList)) {
                    List<String[]> rows = new ArrayList<>();
                    for (BillReqFailTipItem billReqFailTipItem : billReqFailTipItemList) {
                        String goodsName = billReqFailTipItem.getGoodsName();
                        if (TextUtils.isEmpty(goodsName)) continue;
                        // Maps each entry to a two-column row: "Apple:sold out" gives Apple and
                        // sold out, ":Apple" gives Apple and an empty reason, ":Apple:sold out"
                        // gives Apple and sold out, and "Apple:x:y" keeps only the first two
                        // parts. Because split drops trailing empty strings, "Apple:" has length 1
                        // and ":" has length 0, which the check skips.
                        String[] goodsNames = goodsName.split(":");
                        if (goodsNames.length == 0) continue;
                        String[] row;
                        if (1 == goodsNames.length) {
                            row = new String[]{goodsNames[0], ""};
                        } else if (2 == goodsNames.length) {
                            if (TextUtils.isEmpty(goodsNames[0])) {
                                row = new String[]{goodsNames[1], ""};
                            } else {
                                row = new String[]{goodsNames[0], goodsNames[1]};
                            }
                        } else {
                            if (TextUtils.isEmpty(goodsNames[0])) {
                                row = new String[]{goodsNames[1], goodsNames[2]};
                            } else {
                                row = new String[]{goodsNames[0], goodsNames[1]};
                            }
                        }
                        rows.add(row);
                    }
                    // The table is shown even when every entry was skipped and rows is empty.
                    String[] header = {"品项", "原因"};
                    imgBillView.showTable("不符合要求", header, rows);
                    return;
                }
            }

            // For this code the message holds the rejected rows as a JSON list; they are disabled
            // in the selection, then listed by name with the raw message appended to the title.
            if ("0011611100020008".equals(ex.getCode())) {
                List<BillDetail> details = new ArrayList<>();
                try {
                    details = JsonUtils.parseList(ex.getMsg(), BillDetail.class);
                    updateEnabledDetails(details);
                    if (CommonUitls.isCollectionEmpty(details)) {
                        // An empty list still goes to the dialog form of the view.
                        imgBillView.showDialog(details, "不符合要求\n");
                    } else {
                        List<String[]> rows = new ArrayList<>();
                        for (BillDetail billDetail : details) {
                            rows.add(new String[]{billDetail.getGoodsName()});
                        }
                        imgBillView.showTable("不符合要求\n" + ex.getMsg(), new String[]{"品项"}, rows);
                    }
                    return;
                } catch (Exception exception) {
                    // falls back to the generic error dialog below
                }
            } else if (ex.getTag() != null && ex.getTag() instanceof HttpResult) {
                try {
                    HttpResult<HttpRecords<BillDetail>> httpResult = (HttpResult<HttpRecords<BillDetail>>) ex.getTag();
                    // The returned records mark the rejected rows disabled before they are shown,
                    // just as in the branch above.
                    updateEnabledDetails(httpResult.getData().getRecords());
                    if (CommonUitls.isCollectionEmpty(httpResult.getData().getRecords())) {
                        imgBillView.showDialog(httpResult.getData().getRecords(), ex.getMsg() + '\n');
                    } else {
                        List<String[]> rows = new ArrayList<>();
                        for (BillDetail billDetail : httpResult.getData().getRecords()) {
                            rows.add(new String[]{billDetail.getGoodsName()});
                        }
                        imgBillView.showTable("不符合要求\n" + ex.getMsg(), new String[]{"品项"}, rows);
                    }
                    return;
                } catch (Exception e) {
                    // falls back to the generic error dialog below
                }

            }
            // Reached for any other code, or when parsing or casting in the branches above fails.
            imgBillView.showDialog(ex);
        }
    }
}
