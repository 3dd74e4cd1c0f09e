/*
 * Drives an order bill screen: it collects goods lines, checks their quantities, fills in the bill
 * header from the logged-in org's configuration, sends the bill to one of several endpoints, and
 * turns the server's answer into a table, a dialog or a finished screen. Lines enter through
 * addDetails, setDetails and updateDetail, each of which ends in showBillAndDetails. That method
 * shows the header and then calls resetBill, which may fetch distribution prices and stock
 * balances before it shows the list. Every submit and update call runs validateGoodsNums first,
 * and their callbacks decode rejected goods in the same way. After a successful new submission,
 * event bus events are posted and the bill is cleared.
 */
package com.pelvatix.supplychain.mendianbao.app.bill;

import android.text.TextUtils;

import com.pelvatix.supplychain.base.IView;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.bean.DistributionPricesRes;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.http.RetrofitServiceFactory;
import com.pelvatix.supplychain.base.model.HttpResult;
import com.pelvatix.supplychain.base.model.template.PurchaseTemplate;
import com.pelvatix.supplychain.base.model.template.TemplateDetail;
import com.pelvatix.supplychain.base.model.user.UserOrg;
import com.pelvatix.supplychain.base.util.ElkLog;
import com.pelvatix.supplychain.base.util.OperationLog;
import com.pelvatix.supplychain.mendianbao.bean.BuriedPointBean;
import com.pelvatix.supplychain.mendianbao.bean.event.refresh.RefreshHomeSum;
import com.pelvatix.supplychain.mendianbao.http.APIService;
import com.pelvatix.supplychain.mendianbao.http.ScmCallback;
import com.pelvatix.supplychain.mendianbao.http.NewApiServiceProvider;
import com.pelvatix.supplychain.mendianbao.model.Bill;
import com.pelvatix.supplychain.mendianbao.model.BillDetail;
import com.pelvatix.supplychain.mendianbao.model.BillReq;
import com.pelvatix.supplychain.mendianbao.model.HasDetailsResp;
import com.pelvatix.supplychain.mendianbao.model.HttpRecords;
import com.pelvatix.supplychain.mendianbao.model.StockBalanceReq;
import com.pelvatix.supplychain.mendianbao.model.StockBalanceResp;
import com.pelvatix.supplychain.mendianbao.model.Template;
import com.pelvatix.supplychain.mendianbao.model.TemplateRelation;
import com.pelvatix.supplychain.mendianbao.model.bill.BillReqFailTipItem;
import com.pelvatix.supplychain.mendianbao.standardmain.order.detailflow.cart.BillCartDetailPresenter;
import com.pelvatix.supplychain.mendianbao.util.GoodsUtils;
import com.pelvatix.supplychain.mendianbao.util.SearchTask;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.JsonUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * Presenter for a text-style order bill. It keeps the bill header in `bill` and its goods in
 * `billDetails`, and reports every network result to `txtBillView`. Each callback returns early when the
 * view is no longer active, so a response that arrives after the screen has closed never touches
 * it.
 */
public class TxtBillPresenter extends BaseBillPresenter implements BillContract.ITxtBillPresenter {
    /**
     * Guards start() so the one-time setup (check-in or showing a restored bill) runs only on the
     * first call; it is set to false before that work begins.
     */
    protected boolean firstStart2 = true;
    /**
     * Set by register, which the constructor calls; every view update in this class goes through
     * this reference.
     */
    private BillContract.ITxtBillView txtBillView;
    /**
     * Holds the running search so that the next searchGoods call can cancel it before it starts a
     * new one.
     */
    private SearchTask<BillDetail> searchTask;

    /**
     * register casts the view to ITxtBillView, so the view passed in must implement that interface
     * or construction fails with a ClassCastException.
     */
    private TxtBillPresenter(BillContract.ITxtBillView view) {
        super(view);
        register(view);
    }

    public static TxtBillPresenter newInstance(BillContract.ITxtBillView view) {
        return new TxtBillPresenter(view);
    }

    /**
     * For each incoming line that equals an existing line (indexOf uses equals) and has a
     * non-empty templateID, copies the five template fields onto the existing line. Quantities and
     * other fields stay as they are. Example: the stored line A has templateID t1 and the incoming
     * A has t2, so the stored A takes t2's template info. A null or empty list returns at once.
     */
    private void syncTemplateInfo(List<BillDetail> data) {
        if (CommonUitls.isCollectionEmpty(data)) return;
        for (BillDetail e : data) {
            int i = billDetails.indexOf(e);
            if (i != -1 && !TextUtils.isEmpty(e.getTemplateID())) {
                billDetails.get(i).setSourceTemplateType(e.getSourceTemplateType());
                billDetails.get(i).setSourceTemplate(e.getSourceTemplate());
                billDetails.get(i).setSourceTemplateID(e.getSourceTemplateID());
                billDetails.get(i).setTemplateID(e.getTemplateID());
                billDetails.get(i).setTemplateName(e.getTemplateName());
            }
        }
    }

    /**
     * Copies only goods identity and unit fields; quantities, remarks and dates are not carried
     * into the template.
     */
    private TemplateDetail toTemplateDetail(BillDetail bill) {
        TemplateDetail templateInfo = new TemplateDetail();
        templateInfo.setGoodsID(bill.getGoodsID());
        templateInfo.setGoodsName(bill.getGoodsName());
        templateInfo.setGoodsDesc(bill.getGoodsDesc());
        templateInfo.setGoodsCode(bill.getGoodsCode());
        templateInfo.setStandardUnit(bill.getStandardUnit());
        templateInfo.setOrderUnit(bill.getOrderUnit());
        templateInfo.setUnitper(bill.getUnitper());
        return templateInfo;
    }

    /**
     * Visits every line without stopping early, so each line's edit flag is refreshed:
     * zero-quantity lines are marked not editable and all other lines editable. Returns false if
     * any line has a zero quantity, and true for an empty list.
     */
    private boolean validateGoodsNums() {
        boolean isValidate = true;
        for (BillDetail b : billDetails) {
            if (CommonUitls.isZero(b.getGoodsNum())) {
                b.setEdit(false);
                isValidate = false;
            } else {
                b.setEdit(true);
            }
        }
        return isValidate;
    }

    /**
     * Header template fields come from each line's templateID and templateName, not from the
     * source-template fields the update methods use. Duplicates are dropped while the first-seen
     * order is kept, so lines with IDs t1, t2, t1 pass the list [t1, t2] to joinToString.
     */
    private void sendNewBill() {
        List<String> tempName = new ArrayList<>();
        List<String> s = new ArrayList<>();
        for (BillDetail b : billDetails) {
            if (!s.contains(b.getTemplateID()))
                s.add(b.getTemplateID());
            if (!tempName.contains(b.getTemplateName()))
                tempName.add(b.getTemplateName());
        }
        getBill().setSourceTemplate(CommonUitls.joinToString(tempName, ","));
        getBill().setSourceTemplateID(CommonUitls.joinToString(s, ","));
        getBill().setAllotID(UserConfig.getOrgID());
        getBill().setAllotName(UserConfig.getOrgName());
        BillReq req = new BillReq();
        req.setDetails(billDetails);
        Call<HttpResult<HttpRecords<BillDetail>>> call;
        // A single-shop org orders for itself, so demand is its own org. Otherwise demand comes
        // from the configured demand org. Both endpoints also receive the bill's traceID.
        if (UserConfig.isOnlyShop()) {
            ElkLog.log(new OperationLog(TxtBillFragment.TAG, "提交订货单-单店"));
            getBill().setDemandID(UserConfig.getOrgID());
            getBill().setDemandName(UserConfig.getOrgName());
            req.setBill(getBill());
            call = RetrofitServiceFactory
                    .create(APIService.class)
                    .addOneShopBill(req, UserConfig.accessToken(), getBill().getTraceID());
        } else {
            ElkLog.log(new OperationLog(TxtBillFragment.TAG, "提交订货单-门店"));
            getBill().setDemandID(UserConfig.getDemandOrgID());
            getBill().setDemandName(UserConfig.getDemandOrgName());
            req.setBill(getBill());
            call = RetrofitServiceFactory
                    .create(APIService.class)
                    .addBill(req, UserConfig.accessToken(), getBill().getTraceID());
        }
        // Loading is shown before the call is queued; SubmitHttpCallBack hides it on either
        // outcome while the view is active.
        txtBillView.showLoading();
        call.enqueue(new SubmitHttpCallBack());
    }

    @Override
    public void updateOneShopBill() {
        ElkLog.log(new OperationLog(TxtBillFragment.TAG, "更新订货单-单店"));
        // With no bill loaded the call does nothing, and no loading or message is shown.
        if (bill == null) return;
        // A zero-quantity line stops the update and asks the view to confirm. validateGoodsNums
        // has already marked those lines not editable.
        if (!validateGoodsNums()) {
            txtBillView.showZeroNumConfirm();
            return;
        }
        BillReq req = new BillReq();
        // For a single shop, both allot and demand are the user's own org, and the existing bill
        // object is changed in place.
        bill.setAllotID(UserConfig.getOrgID());
        bill.setAllotName(UserConfig.getOrgName());
        bill.setDemandID(UserConfig.getOrgID());
        bill.setDemandName(UserConfig.getOrgName());
        bill.setDemandType(0);
        List<String> templateName = new ArrayList<>();
        List<String> s = new ArrayList<>();
        // Unlike submit, updates build the header from sourceTemplateID and sourceTemplate, which
        // syncTemplateInfo or a restored bill supply. Duplicates are dropped in first-seen order.
        for (BillDetail b : billDetails) {
            if (!s.contains(b.getSourceTemplateID()))
                s.add(b.getSourceTemplateID());
            if (!templateName.contains(b.getSourceTemplate()))
                templateName.add(b.getSourceTemplate());
        }
        bill.setSourceTemplate(CommonUitls.joinToString(templateName, ","));
        bill.setSourceTemplateID(CommonUitls.joinToString(s, ","));
        req.setBill(bill);
        req.setDetails(billDetails);
        txtBillView.showLoading();
        RetrofitServiceFactory
                .create(APIService.class)
                .updateOneShopBill(req, UserConfig.accessToken())
                .enqueue(new ScmCallback<Object>() {
                    @Override
                    public void onError(UseCaseException e) {
                        // Once the screen is inactive the response is dropped, and loading is not
                        // hidden.
                        if (!txtBillView.isActive()) return;
                        txtBillView.hideLoading();
                        ElkLog.log(new OperationLog(TxtBillFragment.TAG, "更新订货单-单店-失败", e.getTraceID()));
                        // Code 0101010000 carries a JSON list in the message. Each goodsName is
                        // split on colons into an item/reason row. Worked cases: "A:too many"
                        // gives [A, too many]; ":B:late" gives ["", B, late], and the empty head
                        // is skipped to give [B, late]; ":B" gives [B, ""]; "A:b:c" keeps [A, b].
                        // String.split drops trailing empties, so "A:" gives [A, ""] and ":" gives
                        // an empty array, which is skipped.
                        if ("0101010000".equals(e.getCode())) {
                            List<BillReqFailTipItem> failTipItemList = JsonUtils.parseList(e.getMsg(), BillReqFailTipItem.class);
                            if (!CommonUitls.isCollectionEmpty(failTipItemList)) {
                                List<String[]> rows = new ArrayList<>();
                                for (BillReqFailTipItem item : failTipItemList) {
                                    String input = item.getGoodsName();
                                    if (TextUtils.isEmpty(input)) continue;
                                    String[] split = input.split(":");
                                    if (split.length == 0) continue;
                                    String[] row;
                                    if (1 == split.length) {
                                        row = new String[]{split[0], ""};
                                    } else if (2 == split.length) {
                                        row = TextUtils.isEmpty(split[0]) ? new String[]{split[1], ""} : new String[]{split[0], split[1]};
                                    } else {
                                        row = TextUtils.isEmpty(split[0]) ? new String[]{split[1], split[2]} : new String[]{split[0], split[1]};
                                    }
                                    rows.add(row);
                                }
                                txtBillView.showTable("不符合要求", new String[]{"品项", "原因"}, rows);
                                // Returning here keeps a second dialog from stacking on the table.
                                // If the parsed list is empty, the tag-based handling below runs
                                // instead.
                                return;
                            }
                        }
                        // Falls back to records carried in the response body. The raw casts are
                        // unchecked, so a null data map, a wrong type or a non-list "records" all
                        // end in the catch, which shows the plain error dialog.
                        if (e.getTag() != null && e.getTag() instanceof HttpResult) {
                            try {
                                HttpResult result = (HttpResult) e.getTag();
                                Map<String, Object> data = (Map<String, Object>) result.getData();
                                Object o = data.get("records");
                                // Thrown on purpose to route a missing or malformed "records"
                                // value into the catch fallback.
                                if (!(o instanceof List)) throw new RuntimeException();
                                List<Map<String, Object>> mapList = (List<Map<String, Object>>) o;
                                if (!CommonUitls.isCollectionEmpty(mapList)) {
                                    List<String[]> rows = new ArrayList<>();
                                    for (Map<String, Object> map : mapList) {
                                        // Each record is read as a map, and its goodsCode and
                                        // goodsName become the two cells; a missing key gives a
                                        // null cell.
                                        rows.add(new String[]{(String) map.get("goodsCode"), (String) map.get("goodsName")});
                                    }
                                    txtBillView.showTable("不符合要求\n" + e.getMsg(), new String[]{"编码", "品项"}, rows);
                                } else {
                                    txtBillView.showDialog(e);
                                }
                            } catch (Exception ignore) {
                                txtBillView.showDialog(e);
                            }
                        } else {
                            txtBillView.showDialog(e);
                        }
                    }

                    @Override
                    public void onSuccess(HttpResult<Object> result) {
                        if (!txtBillView.isActive()) return;
                        ElkLog.log(new OperationLog(TxtBillFragment.TAG, "更新订货单-单店-成功", result.getTraceID()));
                        txtBillView.hideLoading();
                        // On success the view closes and notifies its caller; the presenter's
                        // state is not cleared here, unlike after a new submission.
                        txtBillView.finishAndNotify();
                    }
                });
    }

    /**
     * Builds a fresh Bill instead of changing `bill`, so only the copied header fields are sent
     * and any field not copied keeps Bill's default value.
     */
    @Override
    public void updateStallBill() {
        ElkLog.log(new OperationLog(TxtBillFragment.TAG, "更新订货单-档口"));
        if (bill == null) return;
        if (!validateGoodsNums()) {
            txtBillView.showZeroNumConfirm();
            return;
        }

        BillReq req = new BillReq();
        Bill newBill = new Bill();
        req.setBill(newBill);
        req.setDetails(billDetails);
        // The allot side stays as stored on the existing bill (the org chosen when it was
        // created), while demand comes from configuration and the shop is the user's own org.
        newBill.setAllotName(bill.getAllotName());
        newBill.setAllotID(bill.getAllotID());
        newBill.setDemandType(0);
        newBill.setDemandID(UserConfig.getDemandOrgID());
        newBill.setDemandName(UserConfig.getDemandOrgName());
        newBill.setShopID(String.valueOf(UserConfig.getOrgID()));
        newBill.setShopName(UserConfig.getOrgName());
        newBill.setBillDate(bill.getBillDate());
        newBill.setBillRemark(bill.getBillRemark());
        newBill.setBillCategory(bill.getBillCategory());
        newBill.setBillType(bill.getBillType());
        newBill.setBillID(bill.getBillID());
        newBill.setBillNo(bill.getBillNo());
        newBill.setBillStatus(bill.getBillStatus());

        List<String> tempName = new ArrayList<>();
        List<String> s = new ArrayList<>();
        for (BillDetail b : billDetails) {
            if (!s.contains(b.getSourceTemplateID()))
                s.add(b.getSourceTemplateID());
            if (!tempName.contains(b.getSourceTemplate()))
                tempName.add(b.getSourceTemplate());
        }
        newBill.setSourceTemplate(CommonUitls.joinToString(tempName, ","));
        newBill.setSourceTemplateID(CommonUitls.joinToString(s, ","));
        txtBillView.showLoading();
        // Error handling matches updateOneShopBill: first code 0101010000 rows, then records from
        // the response tag, then a plain dialog.
        RetrofitServiceFactory.create(APIService.class).updateMulityDepartBill(req, UserConfig.accessToken()).enqueue(new ScmCallback<Object>() {
            @Override
            public void onError(UseCaseException e) {
                if (!txtBillView.isActive()) return;
                txtBillView.hideLoading();
                ElkLog.log(new OperationLog(TxtBillFragment.TAG, "更新订货单-档口-失败", e.getTraceID()));
                // Same colon-split decoding as above: the item comes from the first non-empty
                // leading part and the reason from the part after it.
                if ("0101010000".equals(e.getCode())) {
                    List<BillReqFailTipItem> failTipItemList = JsonUtils.parseList(e.getMsg(), BillReqFailTipItem.class);
                    if (!CommonUitls.isCollectionEmpty(failTipItemList)) {
                        List<String[]> rows = new ArrayList<>();
                        for (BillReqFailTipItem item : failTipItemList) {
                            String input = item.getGoodsName();
                            if (TextUtils.isEmpty(input)) continue;
                            String[] split = input.split(":");
                            if (split.length == 0) continue;
                            String[] row;
                            if (1 == split.length) {
                                row = new String[]{split[0], ""};
                            } else if (2 == split.length) {
                                row = TextUtils.isEmpty(split[0]) ? new String[]{split[1], ""} : new String[]{split[0], split[1]};
                            } else {
                                row = TextUtils.isEmpty(split[0]) ? new String[]{split[1], split[2]} : new String[]{split[0], split[1]};
                            }
                            rows.add(row);
                        }
                        txtBillView.showTable("不符合要求", new String[]{"品项", "原因"}, rows);
                        return;
                    }
                }
                // Any failure while reading the tagged records, including a missing data map,
                // falls back to the plain dialog.
                if (e.getTag() != null && e.getTag() instanceof HttpResult) {
                    try {
                        HttpResult result = (HttpResult) e.getTag();
                        Map<String, Object> data = (Map<String, Object>) result.getData();
                        Object o = data.get("records");
                        if (!(o instanceof List)) throw new RuntimeException();
                        List<Map<String, Object>> mapList = (List<Map<String, Object>>) o;
                        if (!CommonUitls.isCollectionEmpty(mapList)) {
                            List<String[]> rows = new ArrayList<>();
                            for (Map<String, Object> map : mapList) {
                                rows.add(new String[]{(String) map.get("goodsCode"), (String) map.get("goodsName")});
                            }
                            txtBillView.showTable("不符合要求\n" + e.getMsg(), new String[]{"编码", "品项"}, rows);
                        } else {
                            txtBillView.showDialog(e);
                        }
                    } catch (Exception ignore) {
                        txtBillView.showDialog(e);
                    }
                } else {
                    txtBillView.showDialog(e);
                }
            }

            @Override
            public void onSuccess(HttpResult<Object> result) {
                if (!txtBillView.isActive()) return;
                ElkLog.log(new OperationLog(TxtBillFragment.TAG, "更新订货单-档口-成功", result.getTraceID()));
                txtBillView.hideLoading();
                txtBillView.finishAndNotify();
            }
        });
    }


    @Override
    public void searchGoods(String key) {
        // Only the latest search is kept; the earlier task is asked to cancel before a new one is
        // built.
        if (searchTask != null) searchTask.cancel(true);
        // The task searches the billDetails list referenced at this moment and sends its matches
        // to showSearchResults. The third matcher is switched on and uses the bill keyword rule in
        // GoodsUtils.
        searchTask = new SearchTask<>(billDetails, txtBillView::showSearchResults, new SearchTask.OnCompareWrapper<BillDetail>() {
            @Override
            public boolean isThirdMatchEnabled() {
                return true;
            }

            @Override
            public boolean matchesThird(BillDetail item, String key) {
                return GoodsUtils.matchesBillKeyword(item, key);
            }
        });
        searchTask.execute(key);
    }

    /**
     * Updates the bill for a store. This differs from `updateOneShopBill` only in that demand comes
     * from the configured demand org, and in that the result goes to UpdateBillCallback.
     */
    @Override
    public void updateBill() {
        ElkLog.log(new OperationLog(TxtBillFragment.TAG, "更新订货单-门店"));
        // Same guards as the other updates: no bill means no action, and a zero quantity asks the
        // view to confirm.
        if (bill == null) return;
        if (!validateGoodsNums()) {
            txtBillView.showZeroNumConfirm();
            return;
        }
        BillReq req = new BillReq();
        bill.setAllotID(UserConfig.getOrgID());
        bill.setAllotName(UserConfig.getOrgName());
        // Store bills take demand from the configured demand org, while allot is the user's own
        // org.
        bill.setDemandID(UserConfig.getDemandOrgID());
        bill.setDemandName(UserConfig.getDemandOrgName());
        bill.setDemandType(0);
        List<String> templateName = new ArrayList<>();
        List<String> s = new ArrayList<>();
        // The header template fields are taken from the source-template fields, with duplicates
        // dropped in first-seen order.
        for (BillDetail b : billDetails) {
            if (!s.contains(b.getSourceTemplateID()))
                s.add(b.getSourceTemplateID());
            if (!templateName.contains(b.getSourceTemplate()))
                templateName.add(b.getSourceTemplate());
        }
        bill.setSourceTemplate(CommonUitls.joinToString(templateName, ","));
        bill.setSourceTemplateID(CommonUitls.joinToString(s, ","));
        req.setBill(bill);
        req.setDetails(billDetails);
        txtBillView.showLoading();
        RetrofitServiceFactory
                .create(APIService.class)
                .updateBillDetail(req, UserConfig.accessToken())
                .enqueue(new UpdateBillCallback());
    }

    @Override
    public void submit() {
        // The empty check comes before quantity validation, so an empty bill gets the no-items
        // message rather than a zero-quantity prompt.
        if (isEmpty()) {
            txtBillView.showDialog(new UseCaseException(UseCaseException.Level.ERROR, "提示", "没有选择品项"));
            return;
        }
        if (!validateGoodsNums()) {
            txtBillView.showZeroNumConfirm();
            return;
        }
        // Header fields and the endpoint are chosen inside sendNewBill according to whether the
        // org is a single shop.
        sendNewBill();
    }

    @Override
    public void addDetails(List<BillDetail> details) {
        // Template info from incoming duplicates is copied onto the stored lines first. The
        // caller's list is then stripped of those duplicates, so stored lines keep their
        // quantities. Example: stored [A(2)], incoming [A(0), B] ends as [A(2), B], and A carries
        // the incoming template info.
        syncTemplateInfo(details);
        details.removeAll(billDetails);
        billDetails.addAll(details);
        // Showing the bill re-runs resetBill, so stock balances are fetched again for the new set
        // of lines.
        showBillAndDetails();
    }

    public void clearBill() {
        // Resets everything a new bill depends on; SubmitHttpCallBack calls it after a successful
        // submission.
        billDetails.clear();
        bill = null;
        orgIds.clear();
        typeCodes.clear();
    }

    @Override
    public void submitStallBill(UserOrg org) {
        if (isEmpty()) {
            txtBillView.showDialog(new UseCaseException(UseCaseException.Level.ERROR, "提示", "没有选择品项"));
            return;
        }
        if (!validateGoodsNums()) {
            txtBillView.showZeroNumConfirm();
            return;
        }
        // For a stall bill, allot is the org picked by the user, demand is the configured demand
        // org, and the shop is the user's own org.
        getBill().setAllotID(org.getOrgID());
        getBill().setAllotName(org.getOrgName());
        getBill().setDemandID(UserConfig.getDemandOrgID());
        getBill().setDemandName(UserConfig.getDemandOrgName());
        getBill().setDemandType(0);
        getBill().setShopID(String.valueOf(UserConfig.getOrgID()));
        getBill().setShopName(UserConfig.getOrgName());

        List<String> tempName = new ArrayList<>();
        List<String> s = new ArrayList<>();
        // Like sendNewBill, new stall bills use templateID and templateName; duplicates are
        // dropped in first-seen order.
        for (BillDetail b : billDetails) {
            if (!s.contains(b.getTemplateID()))
                s.add(b.getTemplateID());
            if (!tempName.contains(b.getTemplateName()))
                tempName.add(b.getTemplateName());
        }
        getBill().setSourceTemplate(CommonUitls.joinToString(tempName, ","));
        getBill().setSourceTemplateID(CommonUitls.joinToString(s, ","));
        BillReq req = new BillReq();
        req.setBill(getBill());
        req.setDetails(billDetails);
        txtBillView.showLoading();
        // Passes the bill's traceID, as sendNewBill does, and shares its result handling.
        RetrofitServiceFactory
                .create(APIService.class)
                .addMulityDepartBill(req, UserConfig.accessToken(), getBill().getTraceID())
                .enqueue(new SubmitHttpCallBack());
    }

    @Override
    public void removeDetail(BillDetail detail) {
        // Matching uses equals. A detail that is not in the list removes nothing, but the view is
        // still refreshed.
        int index = billDetails.indexOf(detail);
        if (index >= 0) {
            billDetails.remove(index);
        }
        showBillAndDetails();
    }

    /**
     * Lines contained in the given list become not editable and all other lines editable, so this
     * overwrites the flags set by validateGoodsNums. A null list makes contains throw a
     * NullPointerException; the callbacks call it inside try blocks for this reason.
     */
    public void disableDetails(List<BillDetail> items) {
        for (BillDetail item : billDetails) {
            boolean should = items.contains(item);
            item.setEdit(!should);
        }
        txtBillView.showGoodsList(billDetails);
    }

    @Override
    public void removeEmptyDetails() {
        // Builds a new list rather than removing in place, so billDetails then points to a
        // different list object than before.
        List<BillDetail> temp = new ArrayList<>();
        for (BillDetail b : billDetails) {
            if (!CommonUitls.isZero(b.getGoodsNum())) {
                temp.add(b);
            }
        }
        billDetails = temp;
        // Only the list is redrawn here; resetBill is not run, so stock figures are not fetched
        // again.
        txtBillView.showGoodsList(billDetails);
    }

    @Override
    public void restoreBill(Bill bill) {
        // The restored flag makes the first start() show this bill instead of running the check-in
        // query.
        restored = true;
        this.bill = bill;
        // The presenter works directly on the bill's own records list, so edits to lines also
        // change the restored bill's list.
        billDetails = bill.getRecords();
    }

    @Override
    public void updateDetail(BillDetail detail) {
        // The detail must equal a stored line: indexOf returns -1 otherwise, and get(-1) throws
        // IndexOutOfBoundsException. Only quantity, remark, execute date, transfer number and the
        // edit flag are copied; the stored line keeps its other fields.
        BillDetail d = billDetails.get(billDetails.indexOf(detail));
        d.setGoodsNum(detail.getGoodsNum());
        d.setDetailRemark(detail.getDetailRemark());
        d.setBillExecuteDate(detail.getBillExecuteDate());
        d.setTransNum(detail.getTransNum());
        d.setEdit(detail.isEdit());
        showBillAndDetails();
    }

    /**
     * The header is drawn first; resetBill then draws the list, either at once or after the stock
     * query finishes.
     */
    public void showBillAndDetails() {
        txtBillView.showBill(bill);
        resetBill();
    }

    @Override
    public void resetBill() {
        // Stock is skipped when stock display is off, no bill exists, no allot org is set (allotID
        // 0) or there are no lines. In those cases the stock values are cleared and the list is
        // shown without a network call.
        if (!UserConfig.isAllotBillShowStock() || bill == null || bill.getAllotID() == 0 || CommonUitls.isCollectionEmpty(billDetails)) {
            BillCartDetailPresenter.applyStockBalance(null, billDetails);
            txtBillView.showGoodsList(billDetails);
            return;
        }
        // Chains two requests: distribution prices for the lines, queried with the allot org and
        // bill date, then a stock balance query for the warehouses those prices name.
        BillCartDetailPresenter.fetchDistributionPrices(billDetails, String.valueOf(bill.getAllotID()), bill.getBillDate())
                .flatMap(res -> {
                    List<DistributionPricesRes> records = res.getRecords();
                    if (!CommonUitls.isCollectionEmpty(records)) {
                        // only goods with distribution rules have a stock to query
                        Iterator<DistributionPricesRes> iter = records.iterator();
                        while (iter.hasNext()) {
                            DistributionPricesRes s = iter.next();
                            // A null existRules counts as false. Example: g1 true, g2 null, g3
                            // false leaves only g1 to query.
                            if (s.getExistRules() == null || !s.getExistRules()) {
                                iter.remove();
                            }
                        }
                    }
                    // When no goods are left, throwing ends the stream with an error instead of
                    // sending an empty stock query, so the failure path clears stock and shows the
                    // list.
                    if (CommonUitls.isCollectionEmpty(records)) {
                        throw new UseCaseException();
                    }
                    StockBalanceReq req = new StockBalanceReq();
                    req.setBillType("0");
                    List<StockBalanceReq.GoodsBean> goodsList = new ArrayList<>();
                    for (DistributionPricesRes e : records) {
                        // Each request entry pairs a goods ID with the warehouse and agent rules
                        // returned by the price query for it.
                        StockBalanceReq.GoodsBean goodsBean = new StockBalanceReq.GoodsBean(e.getAgentRules(), e.getGoodsID(), e.getHouseID());
                        goodsList.add(goodsBean);
                    }
                    req.setHouseGoodsList(goodsList);
                    return NewApiServiceProvider.getNewApiService().queryStockBalance(req);
                })
                .compose(ApiScheduler.getObservableScheduler())
                .map(Precondition::checkSuccess)
                .map(Precondition::getData)
                .doOnSubscribe(disposable -> txtBillView.showLoading())
                .doFinally(txtBillView::hideLoading)
                .subscribe(new DefaultObserver<StockBalanceResp>() {
                    @Override
                    protected void onSuccess(StockBalanceResp data) {
                        BillCartDetailPresenter.applyStockBalance(data.getStockBalanceMap(), billDetails);
                        txtBillView.showGoodsList(billDetails);
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        // On any failure the stock values are cleared rather than left stale, and
                        // the list is still shown.
                        BillCartDetailPresenter.applyStockBalance(null, billDetails);
                        txtBillView.showGoodsList(billDetails);
                    }
                });
    }

    public void checkInStart() {
        // The check-in query runs only when configuration asks for it; otherwise start() shows
        // nothing more on a fresh bill.
        if (!UserConfig.isNeedCheckIn()) return;
        BaseReq<String, Object> req = BaseReq.newBuilder()
                .put("billType", 0)
                .put("groupID", String.valueOf(UserConfig.getGroupID()))
                .put("orgID", UserConfig.getOrgID())
                .put("orgName", UserConfig.getOrgName())
                .create();
        NewApiServiceProvider.getNewApiService().getHasDetailDateV3(req)
                .compose(ApiScheduler.getObservableScheduler())
                .map(Precondition::checkSuccess)
                .map(Precondition::getData)
                .doOnSubscribe(disposable -> txtBillView.showLoading())
                .doFinally(txtBillView::hideLoading)
                .subscribe(new DefaultObserver<BaseData<HasDetailsResp>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        txtBillView.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseData<HasDetailsResp> data) {
                        // An empty result shows nothing; the view only gets a detail list when
                        // there are records.
                        if (!CommonUitls.isCollectionEmpty(data.getRecords())) {
                            txtBillView.showDetailList(data.getRecords());
                        }
                    }
                });
    }

    @Override
    public void setDetails(List<BillDetail> details) {
        // Unlike addDetails, incoming lines replace the stored ones: equal lines are removed and
        // the new ones appended, so [A, B, C] set with [B'] becomes [A, C, B'].
        syncTemplateInfo(details);
        billDetails.removeAll(details);
        billDetails.addAll(details);
        showBillAndDetails();
    }

    @Override
    public void register(IView view) {
        // The null check runs before the cast, so a null view fails here and not on first use.
        CommonUitls.checkNotNull(view);
        txtBillView = (BillContract.ITxtBillView) view;
    }

    @Override
    public void start() {
        // The superclass start runs on every call; the code below runs only on the first.
        super.start();
        if (!firstStart2) return;
        firstStart2 = false;
        // A fresh bill only runs the check-in query; the header and list are drawn later as lines
        // are added.
        if (!restored) {
            checkInStart();
            return;
        }
        showBillAndDetails();
        // A restored bill also shows its category and the execute-date hint alongside the header
        // and lines.
        txtBillView.showBillCategory(getBill().getBillCategoryName());
        txtBillView.showExecuteDateHint();
    }

    /**
     * Saves the current lines as a new template for this org under the given name.
     */
    @Override
    public void saveTemplate(String templateName) {
        Template template = new Template();
        PurchaseTemplate purchaseTemplateInfo = new PurchaseTemplate();
        // The template type is the number 1, and its demand type is the string "1", unlike the
        // numeric demandType 0 set on bills.
        purchaseTemplateInfo.setTemplateType(1);
        purchaseTemplateInfo.setTemplateName(templateName);
        purchaseTemplateInfo.setDemandID(UserConfig.getOrgID());
        purchaseTemplateInfo.setActionBy(UserConfig.getUserId());
        purchaseTemplateInfo.setDemandType("1");
        template.setChainGoodsTemplate(purchaseTemplateInfo);
        // Each line becomes a template detail through toTemplateDetail, so the template stores
        // goods and units but no quantities.
        for (BillDetail d : billDetails) {
            template.addTemplateDetail(toTemplateDetail(d));
        }
        TemplateRelation relationInfo = new TemplateRelation();
        // A single relation links the template to the user's own org.
        relationInfo.setDemandID(UserConfig.getOrgID());
        relationInfo.setDemandName(UserConfig.getOrgName());
        template.addTemplateRelation(relationInfo);
        Call<HttpResult<Object>> call = RetrofitServiceFactory
                .create(APIService.class)
                .saveTemplate(template, UserConfig.accessToken());
        txtBillView.showLoading();
        call.enqueue(new ScmCallback<Object>() {
            @Override
            public void onError(UseCaseException e) {
                if (!txtBillView.isActive()) return;
                txtBillView.hideLoading();
                txtBillView.showDialog(e);
            }

            @Override
            public void onSuccess(HttpResult<Object> result) {
                if (!txtBillView.isActive()) return;
                txtBillView.hideLoading();
                // Success is reported through the view's error dialog with a message; the screen
                // stays open and the bill is unchanged.
                txtBillView.showDialog(new UseCaseException(UseCaseException.Level.ERROR, "提示", "模板保存成功"));
            }
        });
    }

    /**
     * Handles updateBill's result. It adds a branch for code 0011611100020008, and marks the
     * rejected lines not editable before showing them.
     */
    private class UpdateBillCallback extends ScmCallback<HttpRecords<BillDetail>> {

        @Override
        public void onError(UseCaseException e) {
            if (!txtBillView.isActive()) return;
            txtBillView.hideLoading();
            ElkLog.log(new OperationLog(TxtBillFragment.TAG, "更新订货单-门店-失败", e.getTraceID()));
            // Same colon-split decoding of code 0101010000 as the other callbacks; a non-empty
            // result ends handling with the item/reason table.
            if ("0101010000".equals(e.getCode())) {
                List<BillReqFailTipItem> failTipItemList = JsonUtils.parseList(e.getMsg(), BillReqFailTipItem.class);
                if (!CommonUitls.isCollectionEmpty(failTipItemList)) {
                    List<String[]> rows = new ArrayList<>();
                    for (BillReqFailTipItem item : failTipItemList) {
                        String input = item.getGoodsName();
                        if (TextUtils.isEmpty(input)) continue;
                        String[] split = input.split(":");
                        if (split.length == 0) continue;
                        String[] row;
                        if (1 == split.length) {
                            row = new String[]{split[0], ""};
                        } else if (2 == split.length) {
                            row = TextUtils.isEmpty(split[0]) ? new String[]{split[1], ""} : new String[]{split[0], split[1]};
                        } else {
                            row = TextUtils.isEmpty(split[0]) ? new String[]{split[1], split[2]} : new String[]{split[0], split[1]};
                        }
                        rows.add(row);
                    }
                    txtBillView.showTable("不符合要求", new String[]{"品项", "原因"}, rows);
                    return;
                }
            }
            // For code 0011611100020008 the message is parsed as a list of bill lines, the
            // matching stored lines are marked not editable, and they are listed in a dialog. Any
            // exception falls back to the plain error dialog, and handling always ends here.
            if ("0011611100020008".equals(e.getCode())) {
                try {
                    List<BillDetail> items = JsonUtils.parseList(e.getMsg(), BillDetail.class);
                    disableDetails(items);
                    txtBillView.showDialog(items, "不符合要求\n");
                } catch (Exception ignore) {
                    txtBillView.showDialog(e);
                }
                return;
            }
            if (e.getTag() != null && e.getTag() instanceof HttpResult) {
                try {
                    HttpResult<HttpRecords<BillDetail>> result = (HttpResult<HttpRecords<BillDetail>>) e.getTag();
                    // A null records list makes disableDetails throw, which leads to the catch and
                    // the plain dialog, so the else branch below is reached only with an empty,
                    // non-null list.
                    disableDetails(result.getData().getRecords());
                    if (!CommonUitls.isCollectionEmpty(result.getData().getRecords())) {
                        List<String[]> rows = new ArrayList<>();
                        for (BillDetail item : result.getData().getRecords()) {
                            rows.add(new String[]{item.getGoodsCode(), item.getGoodsName()});
                        }
                        txtBillView.showTable("不符合要求\n" + e.getMsg(), new String[]{"编码", "品项"}, rows);
                    } else {
                        txtBillView.showDialog(result.getData().getRecords(), e.getMsg() + "\n");
                    }
                } catch (Exception ignore) {
                    txtBillView.showDialog(e);
                }
            } else {
                txtBillView.showDialog(e);
            }
        }

        @Override
        public void onSuccess(HttpResult<HttpRecords<BillDetail>> result) {
            if (!txtBillView.isActive()) return;
            ElkLog.log(new OperationLog(TxtBillFragment.TAG, "更新订货单-门店-成功", result.getTraceID()));
            txtBillView.hideLoading();
            txtBillView.finishAndNotify();
        }
    }

    /**
     * Handles results of both new-bill submissions (sendNewBill and submitStallBill). The tables
     * here have a single item column.
     */
    private class SubmitHttpCallBack extends ScmCallback<HttpRecords<BillDetail>> {
        @Override
        public void onError(UseCaseException e) {
            if (!txtBillView.isActive()) return;
            ElkLog.log(new OperationLog(TxtBillFragment.TAG, "提交订货单-失败", e.getTraceID()));
            txtBillView.hideLoading();
            if ("0101010000".equals(e.getCode())) {
                List<BillReqFailTipItem> failTipItemList = JsonUtils.parseList(e.getMsg(), BillReqFailTipItem.class);
                if (!CommonUitls.isCollectionEmpty(failTipItemList)) {
                    List<String[]> rows = new ArrayList<>();
                    for (BillReqFailTipItem item : failTipItemList) {
                        String input = item.getGoodsName();
                        if (TextUtils.isEmpty(input)) continue;
                        String[] split = input.split(":");
                        if (split.length == 0) continue;
                        String[] row;
                        if (1 == split.length) {
                            row = new String[]{split[0], ""};
                        } else if (2 == split.length) {
                            row = TextUtils.isEmpty(split[0]) ? new String[]{split[1], ""} : new String[]{split[0], split[1]};
                        } else {
                            row = TextUtils.isEmpty(split[0]) ? new String[]{split[1], split[2]} : new String[]{split[0], split[1]};
                        }
                        rows.add(row);
                    }
                    txtBillView.showTable("不符合要求", new String[]{"品项", "原因"}, rows);
                    return;
                }
            }
            if ("0011611100020008".equals(e.getCode())) {
                try {
                    List<BillDetail> items = JsonUtils.parseList(e.getMsg(), BillDetail.class);
                    // Rejected lines are marked not editable before they are shown, so the user
                    // can see which ones to change.
                    disableDetails(items);
                    if (!CommonUitls.isCollectionEmpty(items)) {
                        List<String[]> rows = new ArrayList<>();
                        for (BillDetail item : items) {
                            rows.add(new String[]{item.getGoodsName()});
                        }
                        txtBillView.showTable("不符合要求\n" + e.getMsg(), new String[]{"品项"}, rows);
                    } else {
                        txtBillView.showDialog(items, "不符合要求\n");
                    }
                } catch (Exception ignore) {
                    txtBillView.showDialog(e);
                }
                return;
            }
            if (e.getTag() != null && e.getTag() instanceof HttpResult) {
                try {
                    HttpResult<HttpRecords<BillDetail>> result = (HttpResult<HttpRecords<BillDetail>>) e.getTag();
                    // As in UpdateBillCallback, a null records list throws inside disableDetails
                    // and falls back to the plain dialog.
                    disableDetails(result.getData().getRecords());
                    if (!CommonUitls.isCollectionEmpty(result.getData().getRecords())) {
                        List<String[]> rows = new ArrayList<>();
                        for (BillDetail item : result.getData().getRecords()) {
                            rows.add(new String[]{item.getGoodsName()});
                        }
                        txtBillView.showTable("不符合要求\n" + e.getMsg(), new String[]{"品项"}, rows);
                    } else {
                        txtBillView.showDialog(result.getData().getRecords(), e.getMsg() + "\n");
                    }
                } catch (Exception ignore) {
                    txtBillView.showDialog(e);
                }
            } else {
                txtBillView.showDialog(e);
            }
        }

        @Override
        public void onSuccess(HttpResult<HttpRecords<BillDetail>> result) {
            if (!txtBillView.isActive()) return;
            ElkLog.log(new OperationLog(TxtBillFragment.TAG, "提交订货单-成功", result.getTraceID()));
            txtBillView.hideLoading();
            // The line count is read before clearBill empties billDetails; moving clearBill
            // earlier would record zero.
            BuriedPointBean pointBean = new BuriedPointBean();
            pointBean.setBillID(result.getBillID());
            pointBean.setQuantity(String.valueOf(billDetails.size()));
            // Sticky events stay on the bus, so subscribers that register later still receive the
            // home refresh and the bill statistics.
            EventBus.getDefault().postSticky(new RefreshHomeSum());
            EventBus.getDefault().postSticky(pointBean);
            txtBillView.showMessage(result.getBillID());
            // Clearing last lets the screen start a new bill after the message with the new bill
            // ID is shown.
            clearBill();
        }
    }
}
