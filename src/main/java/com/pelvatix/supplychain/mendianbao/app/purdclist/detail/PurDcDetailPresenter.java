/*
 * Drives the detail screen of one purchase bill: it loads the bill header and its goods rows, lets
 * the view add, edit and drop rows, and sends update, audit, process, reject and delete requests
 * for that bill. start calls loadPurchase once, and its response fills mPurchase and mDetails,
 * which later calls read and change in place before showing the list again. Added goods are priced
 * by one of two requests, chosen by the bill's supplier type. An update failure can carry rows
 * that are then marked as not editable. register must be called first, since every path talks to
 * mView.
 */
package com.pelvatix.supplychain.mendianbao.app.purdclist.detail;

import android.text.TextUtils;

import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.bean.DistributionPricesReq;
import com.pelvatix.supplychain.base.bean.DistributionPricesRes;
import com.pelvatix.supplychain.base.bean.PurchasePricesRes;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.http.BaseResp;
import com.pelvatix.supplychain.base.http.RetrofitServiceFactory;
import com.pelvatix.supplychain.base.model.HttpResult;
import com.pelvatix.supplychain.base.model.PurchaseBill;
import com.pelvatix.supplychain.base.model.bill.PurchaseDetail;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.mendianbao.http.APIService;
import com.pelvatix.supplychain.mendianbao.http.ScmCallback;
import com.pelvatix.supplychain.mendianbao.http.NewApiServiceProvider;
import com.pelvatix.supplychain.mendianbao.model.Bill;
import com.pelvatix.supplychain.mendianbao.model.CheckBill;
import com.pelvatix.supplychain.mendianbao.model.HttpRecords;
import com.pelvatix.supplychain.mendianbao.model.PurchaseAuditReq;
import com.pelvatix.supplychain.mendianbao.model.PurchasePricesReq;
import com.pelvatix.supplychain.mendianbao.model.RejectReason;
import com.pelvatix.supplychain.mendianbao.model.purchase.PurchaseReq;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.JsonUtils;
import com.pelvatix.supplychain.util.StringJoiner;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PurDcDetailPresenter implements PurDcDetailContract.IPurDcDetailPresenter {

    /**
     * Null until the first successful loadPurchase response; addGoods returns early while it is
     * null, but processOrder, queryRejectReason and auditOrder read it without a check.
     */
    private PurchaseBill mPurchase;
    /**
     * Same list object that is shown in the view; removeEmptyDetails, mergeDetails and the
     * edit-flag updates change it in place and then show it again.
     */
    private List<PurchaseDetail> mDetails;

    /**
     * Set by register and used by every request and callback; the Retrofit callbacks skip all view
     * work when isActive() is false.
     */
    private PurDcDetailContract.IPurDcDetailView mView;

    /**
     * Bill key given at creation; deleteOrder, rejectOrder and loadPurchase send it directly,
     * while the other requests take the ID from mPurchase.
     */
    private long mBillId;

    /**
     * Lets start trigger loadPurchase once per presenter instance; later start calls do nothing.
     */
    private boolean isFirstLoad = true;

    private PurDcDetailPresenter(long billId) {
        mBillId = billId;
    }

    /**
     * Only way to build the presenter, binding it to a single bill for its whole life.
     */
    public static PurDcDetailPresenter newInstance(long billId) {

        return new PurDcDetailPresenter(billId);
    }

    @Override
    public void deleteOrder() {
        // The delete request carries the single bill ID, as a string, in the IDs field.
        CheckBill params = new CheckBill();
        params.setBillIDs(String.valueOf(mBillId));
        mView.showLoading();
        RetrofitServiceFactory
                .create(APIService.class)
                .deleteCheckBills(params, UserConfig.accessToken())
                .enqueue(new ScmCallback<Object>() {
                    @Override
                    public void onError(UseCaseException e) {
                        // A response can arrive after the view is gone; isActive stops every view
                        // call then, including hiding the loading indicator.
                        if (!mView.isActive()) {
                            return;
                        }
                        mView.hideLoading();
                        mView.showDialog(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<Object> result) {
                        if (!mView.isActive()) {
                            return;
                        }
                        mView.hideLoading();

                        // A successful delete ends by calling showApprovalDialog, after loading is
                        // hidden.
                        mView.showApprovalDialog();
                    }
                });
    }

    @Override
    public void processOrder() {
        // billID and billIDs both carry the same bill ID.
        BaseReq paramsPrinter = BaseReq.newBuilder()
                .put("billID", mPurchase.getBillID())
                .put("billIDs", mPurchase.getBillID())
                .create();
        // Loading is shown on subscribe and hidden in doFinally, which runs after either success
        // or failure; SuccessCheckFunction checks the response before onSuccess sees it.
        NewApiServiceProvider.getNewApiService()
                .processBill(paramsPrinter)
                .compose(ApiScheduler.getObservableScheduler())
                .map(SuccessCheckFunction.INSTANCE)
                .doOnSubscribe(disposable -> mView.showLoading())
                .doFinally(mView::hideLoading)
                .subscribe(new DefaultObserver<Object>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        mView.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(Object data) {
                        // After a successful process the view switches to its empty state.
                        mView.showEmptyView();
                    }
                });
    }

    @Override
    public void rejectOrder(String reason) {
        // Reject builds its request from mBillId, not mPurchase, so it does not depend on
        // loadPurchase having finished.
        Bill params = new Bill();
        params.setBillID(mBillId);
        params.setReason(reason);
        RetrofitServiceFactory.create(APIService.class)
                .rejectPurchaseBillByBill(params, UserConfig.accessToken())
                .enqueue(new ScmCallback<Object>() {
                    @Override
                    public void onError(UseCaseException e) {
                        if (!mView.isActive()) {
                            return;
                        }
                        mView.hideLoading();
                        mView.showDialog(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<Object> result) {
                        if (!mView.isActive()) {
                            return;
                        }
                        mView.hideLoading();
                        mView.showDeleteDialog();
                    }
                });
    }

    @Override
    public void queryRejectReason() {
        // isAllot is "0" when UserConfig.isDistribution() is true, otherwise "1".
        BaseReq paramsPrinter = BaseReq.newBuilder()
                .put("billID", mPurchase.getBillID())
                .put("isAllot", UserConfig.isDistribution() ? "0" : "1")
                .create();
        NewApiServiceProvider.getNewApiService()
                .queryRejectPurchaseBillReason(paramsPrinter)
                .map(SuccessCheckFunction.INSTANCE)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> mView.showLoading())
                .doFinally(mView::hideLoading)
                .subscribe(new DefaultObserver<BaseResp<BaseData<RejectReason>>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        mView.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseResp<BaseData<RejectReason>> resp) {
                        // With no reject record the action buttons are shown; otherwise a dialog
                        // shows the reason from the first record, and any further records are not
                        // shown.
                        if (resp == null || resp.getData() == null || CommonUitls.isEmpty(resp.getData().getRecords())) {
                            mView.showActionButtons();
                        } else {
                            mView.showDialog(new UseCaseException("驳回", resp.getData().getRecords().get(0).getReason()));
                        }
                    }
                });
    }

    @Override
    public void register(PurDcDetailContract.IPurDcDetailView view) {
        // checkNotNull guards against a null view; the presenter keeps this reference for all
        // later calls.
        CommonUitls.checkNotNull(view);
        mView = view;
    }

    @Override
    public void addGoods(String sourceTemplateName, String sourceTemplateID, Collection<Goods> goods) {
        // Without a loaded bill there is no supplier or allot data to copy onto new rows, so the
        // call does nothing.
        if (mPurchase == null) {
            return;
        }
        if (CommonUitls.isEmpty(goods)) {
            return;
        }
        // The template name and ID are overwritten only when an ID is supplied; an empty ID keeps
        // the bill's current template.
        if (!TextUtils.isEmpty(sourceTemplateID)) {
            mPurchase.setSourceTemplate(sourceTemplateName);
            mPurchase.setSourceTemplateID(sourceTemplateID);
        }
        List<PurchaseDetail> details = new ArrayList<>();
        StringJoiner goodIDArr = new StringJoiner(",");
        // Each goods item becomes a new detail row stamped with the bill's supplier, allot and org
        // values, and its ID joins a comma list, e.g. goods 11 and 12 give "11,12".
        for (Goods good : goods) {
            PurchaseDetail detail = PurchaseDetail.createByGoods(good);
            detail.setSupplierID(String.valueOf(mPurchase.getSupplierID()));
            detail.setSupplierName(mPurchase.getSupplierName());
            detail.setAllotName(mPurchase.getAllotName());
            detail.setAllotID(String.valueOf(mPurchase.getAllotID()));
            detail.setOrgCode(mPurchase.getOrgCode());
            details.add(detail);
            goodIDArr.add(String.valueOf(good.getGoodsID()));
        }
        // A purchaseSupplierType of "1" prices the rows through the distribution-price request;
        // any other value, including null, uses the supplier agreement-price request with the
        // joined IDs.
        if (TextUtils.equals(mPurchase.getPurchaseSupplierType(), "1")) {
            loadDistributionPrices(details);
        } else {
            loadSupplierPrices(goodIDArr, details);
        }
    }

    @Override
    public void removeEmptyDetails() {
        // Removing through the iterator drops rows during the walk without a
        // ConcurrentModificationException; rows whose quantity isZero accepts go, e.g. quantities
        // 3, 0, 5 leave two rows.
        Iterator<PurchaseDetail> iterator = mDetails.iterator();
        while (iterator.hasNext()) {
            PurchaseDetail detail = iterator.next();
            if (CommonUitls.isZero(detail.getGoodsNum())) {
                iterator.remove();
            }
        }
        mView.showGoodsList(mDetails);
    }

    @Override
    public void updateDetail(PurchaseDetail detail) {
        // The row is found by equals, so detail may be a separate copy; its eight fields are
        // written into the stored object so the list keeps the same instances. detail must equal a
        // row in mDetails.
        int i = mDetails.indexOf(detail);
        PurchaseDetail oldDetail = mDetails.get(i);
        if (oldDetail == null) {
            return;
        }
        oldDetail.setAllotID(detail.getAllotID());
        oldDetail.setAllotName(detail.getAllotName());
        oldDetail.setGoodsNum(detail.getGoodsNum());
        oldDetail.setDetailRemark(detail.getDetailRemark());
        oldDetail.setTransNum(detail.getTransNum());
        oldDetail.setTaxPrice(detail.getTaxPrice());
        oldDetail.setTaxAmount(detail.getTaxAmount());
        oldDetail.setExtfield1(detail.getExtfield1());
        mView.showGoodsList(mDetails);
    }

    @Override
    public void loadPurchase() {

        // Only the bill ID is set on the query; the response carries the header as getRecord and
        // the rows as getRecords.
        PurchaseBill purchase = new PurchaseBill();
        purchase.setBillID(mBillId);
        mView.showLoading();
        RetrofitServiceFactory
                .create(APIService.class)
                .queryPurchaseBillDetail(purchase, UserConfig.accessToken())
                .enqueue(new ScmCallback<HttpRecords<PurchaseDetail>>() {
                    @Override
                    public void onError(UseCaseException e) {
                        if (!mView.isActive()) {
                            return;
                        }
                        mView.hideLoading();
                        mView.showDialog(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<HttpRecords<PurchaseDetail>> result) {
                        if (!mView.isActive()) {
                            return;
                        }
                        mView.hideLoading();
                        // An empty row list counts as no data: the dialog is shown and mPurchase
                        // and mDetails keep their earlier values, which are null on the first
                        // load.
                        if (result == null || result.getData() == null || CommonUitls.isEmpty(result.getData().getRecords())) {
                            mView.showDialog(new UseCaseException("001", "获取数据为空，请重新获取"));
                        } else {
                            mPurchase = result.getData().getRecord();
                            // mDetails is the response's own list, so later in-place edits and
                            // merges change that list.
                            mDetails = result.getData().getRecords();
                            mView.showPurchase(mPurchase);
                            mView.showGoodsList(mDetails);
                        }
                    }
                });
    }

    @Override
    public PurchaseBill getPurchase() {

        return mPurchase;
    }

    @Override
    public void updateOrder() {
        // A null or empty row list blocks the update with an error dialog.
        if (CommonUitls.isEmpty(mDetails)) {
            mView.showDialog(new UseCaseException(UseCaseException.Level.ERROR, "001", "请添加品项"));
            return;
        }

        // checkAllGoodsNum has already cleared the edit flag on zero-quantity rows; the update is
        // not sent and any open dialog is dismissed.
        if (!checkAllGoodsNum()) {
            mView.dismissDialog();
            return;
        }
        // The request sends the header and the current row list together.
        PurchaseReq params = new PurchaseReq();
        params.setPurchase(mPurchase);
        params.setPurchaseDetail(mDetails);

        mView.showLoading();
        RetrofitServiceFactory.create(APIService.class)
                .updatePurchaseBill(params, UserConfig.accessToken())
                .enqueue(new ScmCallback<HttpRecords<PurchaseDetail>>() {
                    @Override
                    public void onError(UseCaseException e) {
                        if (!mView.isActive()) {
                            return;
                        }
                        mView.hideLoading();
                        // Failures go through handleFailure, which may mark rows from the server's
                        // error data instead of only showing a dialog.
                        handleFailure(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<HttpRecords<PurchaseDetail>> result) {
                        if (!mView.isActive()) {
                            return;
                        }
                        mView.hideLoading();
                        // A successful update closes the page.
                        mView.finishPage();
                    }
                });
    }

    @Override
    public void start() {
        if (isFirstLoad) {
            isFirstLoad = false;
            loadPurchase();
        }
    }

    /**
     * Sets each row's edit flag from its quantity and reports whether every row is non-zero, e.g.
     * quantities 2, 0 give flags true, false and return false. It does not redraw the list.
     */
    private boolean checkAllGoodsNum() {
        boolean allValid = true;
        for (PurchaseDetail detail : mDetails) {
            if (CommonUitls.isZero(detail.getGoodsNum())) {
                detail.setEdit(false);
                allValid = false;
            } else {
                detail.setEdit(true);
            }
        }
        return allValid;
    }

    private void loadDistributionPrices(List<PurchaseDetail> details) {
        if (CommonUitls.isEmpty(details)) {
            return;
        }

        // Each row becomes one price query item that pairs the bill's allot, allot type, date and
        // demand values with the row's goods and category IDs.
        DistributionPricesReq req = new DistributionPricesReq();

        List<DistributionPricesReq.ListBean> records = new ArrayList<>();
        for (PurchaseDetail detail : details) {
            DistributionPricesReq.ListBean item = new DistributionPricesReq.ListBean();
            item.setAllotID(String.valueOf(mPurchase.getAllotID()));
            item.setAllotType(mPurchase.getAllotType());
            item.setBillDate(mPurchase.getBillDate());
            item.setDemandID(String.valueOf(mPurchase.getDemandID()));
            item.setGoodsCateogyID(String.valueOf(detail.getGoodsCategoryID()));
            item.setGoodsID(String.valueOf(detail.getGoodsID()));
            records.add(item);
        }
        req.setList(records);

        mView.showLoading();
        RetrofitServiceFactory.create(APIService.class)
                .queryDistributionPrices(req, UserConfig.accessToken())
                .enqueue(new DistributionPriceCallback(details));
        // Rows are merged and shown before prices return; the callback writes prices into these
        // same objects and merges again to redraw. mergeDetails trims details in place, so rows
        // equal to existing ones also leave the callback's list.
        mergeDetails(details);
    }

    private void loadSupplierPrices(StringJoiner goodIDArr, List<PurchaseDetail> details) {
        PurchasePricesReq params = new PurchasePricesReq();
        params.setGoodsIDs(goodIDArr.toString());
        // Prices are asked for today's date in yyyyMMdd form, and the org ID from UserConfig fills
        // both the demand and shop IDs.
        params.setDate(CalendarUtils.format(new Date(), "yyyyMMdd"));
        params.setDemandID(UserConfig.getOrgID());
        params.setShopID(UserConfig.getOrgID());
        params.setSupplierID(mPurchase.getSupplierID());
        mView.showLoading();

        RetrofitServiceFactory.create(APIService.class)
                .queryPurchaseAgreePrices(params, UserConfig.accessToken())
                .enqueue(new SupplierPriceCallback(details));
        mergeDetails(details);
    }

    /**
     * removeAll changes the caller's list: rows equal to ones already shown leave details, so they
     * are not added twice or priced later by a callback holding that list. Example: shown A, B
     * plus new A, C leave details as C and the list as A, B, C.
     */
    private void mergeDetails(List<PurchaseDetail> details) {
        details.removeAll(mDetails);
        mDetails.addAll(details);
        mView.showGoodsList(mDetails);
    }

    private void checkRules(List<PurchaseDetail> details, boolean isPurchase) {
        if (CommonUitls.isEmpty(details)) {
            return;
        }

        List<PurchaseDetail> noSetRulesItems = new ArrayList<>();
        List<PurchaseDetail> inHouseItems = new ArrayList<>();
        List<PurchaseDetail> storageItems = new ArrayList<>();
        List<PurchaseDetail> itemsWithoutAgreementPrice = new ArrayList<>();
        List<PurchaseDetail> itemsWithoutSendPrice = new ArrayList<>();

        // Send types "1", "2" and "3" are the agent rules checked against referPrice.
        List<String> allSendTypes = new ArrayList<>(3);
        allSendTypes.add("1");
        allSendTypes.add("2");
        allSendTypes.add("3");

        for (PurchaseDetail detail : details) {

            // Each row lands in at most one rules list: no rules set, agent rule "2", or agent
            // rule "3"; rows with other rule values go in none.
            if (!detail.getExistRules()) {
                noSetRulesItems.add(detail);

            } else if (detail.getExistRules() && TextUtils.equals(detail.getAgentRules(), "2")) {
                inHouseItems.add(detail);

            } else if (detail.getExistRules() && TextUtils.equals(detail.getAgentRules(), "3")) {
                storageItems.add(detail);
            }

            // Separately, a row with agent rule "1" to "3" and referPrice other than 1 joins the
            // agreement-price list, and one with rule "0" or "1" and referPremiumPrice "1" joins
            // the send-price list. Example: rules set, rule "2", referPrice 0 joins both the
            // rule-"2" list and the agreement-price list.
            if ((allSendTypes.contains(detail.getAgentRules()) && detail.getReferPrice() != 1)) {
                itemsWithoutAgreementPrice.add(detail);

            } else if ((TextUtils.equals("0", detail.getAgentRules()) || TextUtils.equals("1", detail.getAgentRules())) &&
                    TextUtils.equals("1", detail.getReferPremiumPrice())) {
                itemsWithoutSendPrice.add(detail);
            }
        }

        // isPurchase picks which lists are reported, the two price lists or the three rules lists;
        // each non-empty list opens its own dialog, so several can appear in turn.
        if (isPurchase) {
            if (!CommonUitls.isEmpty(itemsWithoutAgreementPrice)) {
                mView.showDialog(itemsWithoutAgreementPrice, "不符合要求\n以下品项没有设置供应商协议价\n");
            }
            if (!CommonUitls.isEmpty(itemsWithoutSendPrice)) {
                mView.showDialog(itemsWithoutSendPrice, "不符合要求\n以下品项没有设置配送协议价\n");
            }
        } else {
            if (!CommonUitls.isEmpty(noSetRulesItems)) {
                mView.showDialog(noSetRulesItems, "不符合要求\n以下品项没有设置配送规则\n");
            }
            if (!CommonUitls.isEmpty(inHouseItems)) {
                mView.showDialog(inHouseItems, "不符合要求\n请检查您的品项是否在配送中心设置了相关出库、直发的配送规则\n");
            }
            if (!CommonUitls.isEmpty(storageItems)) {
                mView.showDialog(storageItems, "不符合要求\n以下品项配送方式为入库，不能被采购\n");
            }
        }
    }

    /**
     * Rows found in errors by equals become non-editable and all others editable, then the list is
     * redrawn; a null list leaves every flag as it was.
     */
    private void updateEditFlags(List<PurchaseDetail> errors) {
        if (errors == null) {
            return;
        }
        for (PurchaseDetail detail : mDetails) {
            detail.setEdit(errors.indexOf(detail) == -1);
        }
        mView.showGoodsList(mDetails);
    }

    // Maps server error codes to the offending goods so they can be marked in the list
    private void handleFailure(UseCaseException e) {
        // Without a tag there is no server result to inspect, so the error goes straight to a
        // dialog; any other tag must be an HttpResult or the cast throws.
        if (e.getTag() == null) {
            mView.showDialog(e);
            return;
        }
        HttpResult httpResult = (HttpResult) e.getTag();
        // For this code the rows in the error data are marked non-editable, and since the branch
        // does not return, the generic error dialog at the end is also shown.
        if ("0011611100040001".equals(httpResult.getCode()) && httpResult.getData() != null) {
            HttpRecords<PurchaseDetail> errors = (HttpRecords<PurchaseDetail>) httpResult.getData();
            for (PurchaseDetail detail : mDetails) {
                detail.setEdit(!errors.getRecords().contains(detail));
            }
            mView.showGoodsList(mDetails);
        } else if ("0011611100020008".equals(httpResult.getCode())) {
            List<PurchaseDetail> errors = null;
            try {
                // Here the message text itself is parsed as a JSON list of rows; a parse failure
                // is swallowed and leaves errors null.
                errors = JsonUtils.parseList(httpResult.getMsg(), PurchaseDetail.class);
            } catch (Exception ignore) {
            }
            if (CommonUitls.isEmpty(errors)) {
                // An unparsable or empty list shows the raw message with no rows.
                mView.showDialog(new ArrayList(), httpResult.getMsg());
            } else {
                updateEditFlags(errors);
                mView.showDialog(errors, "不符合要求");
            }
            return;
        } else if ("0011611100050011".equals(httpResult.getCode()) && httpResult.getData() != null) {
            HttpRecords<PurchaseDetail> errors = (HttpRecords<PurchaseDetail>) httpResult.getData();
            // isPurchase true makes checkRules report the agreement-price and send-price lists for
            // these rows before they are marked.
            checkRules(errors.getRecords(), true);
            updateEditFlags(errors.getRecords());
            return;
        } else if ("0011611100050008".equals(httpResult.getCode()) && httpResult.getData() != null) {
            HttpRecords<PurchaseDetail> errors = (HttpRecords<PurchaseDetail>) httpResult.getData();
            // isPurchase false makes checkRules report the three rules lists instead.
            checkRules(errors.getRecords(), false);
            updateEditFlags(errors.getRecords());
            return;
        }
        // Any other code, or a matching code with null data, ends with the plain error dialog.
        mView.showDialog(e);
    }

    @Override
    public void auditOrder() {
        // With no logged-in user the audit is not sent.
        if (UserConfig.getUser() == null) {
            return;
        }
        // The audit carries the bill header fields, the user's check levels and every current row.
        PurchaseAuditReq params = new PurchaseAuditReq();
        params.setAllotID(mPurchase.getAllotID());
        params.setAuditStep(mPurchase.getAuditStep());
        params.setBillID(mPurchase.getBillID());
        params.setCheckLevels(UserConfig.getCheckLevels());
        params.setPurchaseSupplierType(mPurchase.getPurchaseSupplierType());
        params.setSupplierID(mPurchase.getSupplierID());
        params.setSupplierName(mPurchase.getSupplierName());
        params.setPurchaseDetail(mDetails);
        RetrofitServiceFactory.create(APIService.class)
                .checkPurchaseBill(params, UserConfig.accessToken())
                .enqueue(new ScmCallback<Object>() {
                    @Override
                    public void onError(UseCaseException e) {
                        if (!mView.isActive()) {
                            return;
                        }
                        mView.hideLoading();
                        mView.showDialog(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<Object> result) {
                        if (!mView.isActive()) {
                            return;
                        }
                        mView.hideLoading();
                        // A successful audit hides the edit button.
                        mView.hideEditButton();
                    }
                });
    }

    /**
     * Applies supplier agreement prices to the rows from one addGoods call, then merges them into
     * the shown list.
     */
    private class SupplierPriceCallback extends ScmCallback<HttpRecords<PurchasePricesRes>> {

        private List<PurchaseDetail> details;

        SupplierPriceCallback(List<PurchaseDetail> details) {
            this.details = details;
        }

        @Override
        public void onError(UseCaseException e) {
            if (!mView.isActive()) {
                return;
            }
            mView.hideLoading();
            mView.showDialog(e);
        }

        @Override
        public void onSuccess(HttpResult<HttpRecords<PurchasePricesRes>> result) {
            if (!mView.isActive()) {
                return;
            }
            mView.hideLoading();
            // details can be empty when mergeDetails dropped every row as already shown; then no
            // price is applied.
            if (CommonUitls.isEmpty(details)) {
                return;
            }
            if (result == null || result.getData() == null || result.getData().getRecords() == null) {
                mView.showDialog(new UseCaseException("001", "获取价格失败，请重新添加"));
                return;
            }

            // Prices are keyed by the response's goods ID; a later record with the same ID
            // replaces an earlier one, and a lookup matches only when both IDs box to equal
            // objects, so a Long key never matches an Integer.
            Map<Object, PurchasePricesRes> priceMap = new HashMap<>();
            for (PurchasePricesRes priceRes : result.getData().getRecords()) {
                priceMap.put(priceRes.getGoodsID(), priceRes);
            }
            for (PurchaseDetail detail : details) {
                PurchasePricesRes priceRes = priceMap.get(detail.getGoodsID());
                // Rows with no matching price keep the values createByGoods gave them.
                if (priceRes == null) {
                    continue;
                }
                detail.setTaxPrice(priceRes.getPrice());
                detail.setReferPrice(priceRes.getReferPrice());
            }
            mergeDetails(details);
        }
    }

    /**
     * Applies distribution prices, supplier choice and delivery rules to the rows from one
     * addGoods call, then merges them into the shown list.
     */
    private class DistributionPriceCallback extends ScmCallback<HttpRecords<DistributionPricesRes>> {

        private List<PurchaseDetail> details;

        DistributionPriceCallback(List<PurchaseDetail> details) {
            this.details = details;
        }

        @Override
        public void onError(UseCaseException e) {
            if (!mView.isActive()) {
                return;
            }
            mView.hideLoading();
            mView.showDialog(e);
        }

        @Override
        public void onSuccess(HttpResult<HttpRecords<DistributionPricesRes>> result) {
            if (!mView.isActive()) {
                return;
            }
            mView.hideLoading();
            // Same empty-list case as in the supplier callback.
            if (CommonUitls.isEmpty(details)) {
                return;
            }
            if (result == null || result.getData() == null || result.getData().getRecords() == null) {
                mView.showDialog(new UseCaseException("001", "获取价格失败，请重新添加"));
                return;
            }

            Map<Long, DistributionPricesRes> priceMap = new HashMap<>();
            for (DistributionPricesRes priceRes : result.getData().getRecords()) {
                // Goods IDs arrive as strings and become Long keys; a non-numeric ID throws
                // NumberFormatException.
                priceMap.put(Long.valueOf(priceRes.getGoodsID()), priceRes);
            }
            for (PurchaseDetail detail : details) {
                DistributionPricesRes priceRes = priceMap.get(detail.getGoodsID());
                if (priceRes == null) {
                    continue;
                }
                // An empty tax price keeps the row's current price, and a null referPrice keeps
                // its current flag.
                if (!TextUtils.isEmpty(priceRes.getTaxPrice())) {
                    detail.setTaxPrice(Double.parseDouble(priceRes.getTaxPrice()));
                }
                if (priceRes.getReferPrice() != null)
                    detail.setReferPrice(priceRes.getReferPrice());
                // Agent rule "0" takes the supplier from the bill; any other rule takes it from
                // the price record.
                if (TextUtils.equals("0", priceRes.getAgentRules())) {
                    detail.setSupplierID(String.valueOf(mPurchase.getSupplierID()));
                    detail.setSupplierName(mPurchase.getSupplierName());
                } else {
                    detail.setSupplierID(priceRes.getSupplierID());
                    detail.setSupplierName(priceRes.getSupplierName());
                }
                // These fields are copied as given, even when null; checkRules later reads
                // agentRules, existRules and referPremiumPrice.
                detail.setReferPremiumPrice(priceRes.getReferPremiumPrice());
                detail.setAgentRules(priceRes.getAgentRules());
                detail.setExistRules(priceRes.getExistRules());
                detail.setHouseName(priceRes.getHouseName());
                detail.setHouseID(priceRes.getHouseID());
                detail.setToDemandID(priceRes.getDemandID());
            }
            mergeDetails(details);
        }
    }
}
