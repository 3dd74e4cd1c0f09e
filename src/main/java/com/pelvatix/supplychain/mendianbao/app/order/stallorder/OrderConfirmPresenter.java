/*
 * Drives the order-confirmation screen. It fetches the goods of the chosen bills, submits them as
 * one new bill, and turns each kind of server rejection into a dialog. The caller registers a
 * view, sets bill IDs with loadBills and calls start, and the first start runs loadGoods.
 * loadGoods fills billIDs, details and traceID from the server. generateOrder later sends those
 * three fields with a bill header built from UserConfig, and its callback hides loading, reports
 * success, or picks a dialog by error code. Every callback uses the registered view without a null
 * check, so register must come first.
 */
package com.pelvatix.supplychain.mendianbao.app.order.stallorder;

import android.text.TextUtils;

import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.http.RetrofitServiceFactory;
import com.pelvatix.supplychain.base.model.HttpResult;
import com.pelvatix.supplychain.base.util.TraceIDUtils;
import com.pelvatix.supplychain.mendianbao.http.APIService;
import com.pelvatix.supplychain.mendianbao.http.ScmCallback;
import com.pelvatix.supplychain.mendianbao.http.NewApiServiceProvider;
import com.pelvatix.supplychain.mendianbao.model.Bill;
import com.pelvatix.supplychain.mendianbao.model.BillDetail;
import com.pelvatix.supplychain.mendianbao.model.CheckBill;
import com.pelvatix.supplychain.mendianbao.model.HttpRecords;
import com.pelvatix.supplychain.mendianbao.model.StallBillData;
import com.pelvatix.supplychain.mendianbao.model.bill.BillReqFailTipItem;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.JsonUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;

public class OrderConfirmPresenter implements OrderConfirmContract.IStallDetailGoodsPresenter {
    private OrderConfirmContract.IStallDetailGoodsView view;
    /**
     * Goods rows from the last loadGoods success. generateOrder sends them unchanged as the bill
     * details, so they stay null until a load succeeds or if the server returned no records.
     */
    private List<BillDetail> details;
    /**
     * Trace ID sent with the submit request. It is null until loadGoods succeeds and is replaced
     * after each failed submit, so a retry goes out under a new ID.
     */
    private String traceID;
    /**
     * Set by loadBills, then overwritten by the IDs the server returns from loadGoods. It is sent
     * with both the goods query and the submit.
     */
    private String billIDs;
    /**
     * Lets start load goods only once per presenter, so later start calls keep the list already
     * loaded.
     */
    private boolean firstLoad = true;

    public static OrderConfirmPresenter create() {
        return new OrderConfirmPresenter();
    }

    @Override
    public void generateOrder(String purchaseType) {
        CheckBill checkBill = new CheckBill();
        Bill bill = new Bill();

        // Bill status: a single-shop account always sends 4. Otherwise it sends 3 when central
        // audit is on and 4 when it is off. Group ID and creator are set only in the
        // non-single-shop case.
        if (UserConfig.isOnlyShop()) {
            bill.setBillStatus(4);
        } else {
            bill.setGroupID(UserConfig.getGroupID());
            if (UserConfig.isUseAuditByCenter()) {
                bill.setBillStatus(3);
            } else {
                bill.setBillStatus(4);
            }

            bill.setBillCreateBy(UserConfig.getUserId());
        }

        // The demand side comes from the demand org in UserConfig and the allot side from the
        // user's own org. The date is today as yyyyMMdd, and the remark is read from the view at
        // submit time.
        bill.setBillCategory(purchaseType);
        bill.setDemandType(0);
        bill.setDemandID(UserConfig.getDemandOrgID());
        bill.setDemandName(UserConfig.getDemandOrgName());
        bill.setAllotID(UserConfig.getOrgID());
        bill.setAllotName(UserConfig.getOrgName());
        bill.setBillDate(CalendarUtils.format(new Date(), "yyyyMMdd"));
        bill.setBillType(0);
        bill.setSourceTemplate("");
        bill.setBillRemark(view.getRemark());

        // Details and bill IDs are the ones loadGoods stored, so calling generateOrder before
        // goods have loaded sends null details.
        checkBill.setBill(bill);
        checkBill.setDetails(this.details);
        checkBill.setBillIDs(this.billIDs);


        Call<HttpResult<HttpRecords<BillDetail>>> httpCall = null;
        // The endpoint follows the same single-shop test as the status above, so the two must stay
        // in agreement.
        if (UserConfig.isOnlyShop()) {
            httpCall = RetrofitServiceFactory.create(APIService.class)
                    .addOneShopGroupBill(checkBill, UserConfig.accessToken(), traceID);

        } else {
            httpCall = RetrofitServiceFactory.create(APIService.class)
                    .addShopGroupBill(checkBill, UserConfig.accessToken(), traceID);
        }

        if (httpCall == null) return;
        // Loading is shown only once a request is built, and the callback is responsible for
        // hiding it.
        view.showLoading();
        httpCall.enqueue(new AddShopBillHttpCallBack());
    }

    private class AddShopBillHttpCallBack extends ScmCallback<HttpRecords<BillDetail>> {

        @Override
        public void onSuccess(HttpResult<HttpRecords<BillDetail>> response) {
            // A view that is no longer active gets no updates at all, not even hideLoading.
            if (!view.isActive()) return;
            view.hideLoading();
            view.onSubmitSuccess();
        }

        @Override
        public void onError(UseCaseException e) {
            // The trace ID is renewed before the active check, so the next submit uses a fresh ID
            // even if the screen has gone.
            traceID = TraceIDUtils.getTraceID();
            if (!view.isActive()) return;
            view.hideLoading();
            // For this code the message is parsed as a JSON array of items whose goodsName holds
            // the item and the reason joined by colons. If it parses to nothing, flow falls
            // through the code checks below and ends in showDialog.
            if ("0101010000".equals(e.getCode())) {
                List<BillReqFailTipItem> billReqFailTipItems = JsonUtils.parseArray(e.getMsg(), BillReqFailTipItem.class);
                if (!CommonUitls.isCollectionEmpty(billReqFailTipItems)) {

                    List<String[]> stringList = new ArrayList<>();
                    for (BillReqFailTipItem billReqFailTipItem : billReqFailTipItems) {


                        String goodsName = billReqFailTipItem.getGoodsName();

                        if (TextUtils.isEmpty(goodsName)) {
                            continue;
                        }

                        // 按冒号拆分品项与原因
                        String[] temp = goodsName.split(":");

                        // split drops trailing empty strings. A name made only of colons therefore
                        // gives an empty array and is skipped, and "A:" gives a single part.
                        if (temp.length == 0) continue;

                        String[] splitResult = null;
                        // Each row becomes [item, reason]: "A" gives [A, ""], ":A" gives [A, ""],
                        // "A:B" gives [A, B], ":A:B" gives [A, B], and "A:B:C" keeps only [A, B].
                        if (1 == temp.length) {
                            splitResult = new String[]{temp[0], ""};

                        } else if (2 == temp.length) {
                            if (TextUtils.isEmpty(temp[0])) {
                                splitResult = new String[]{temp[1], ""};

                            } else {
                                splitResult = new String[]{temp[0], temp[1]};
                            }
                        } else {
                            if (TextUtils.isEmpty(temp[0])) {
                                splitResult = new String[]{temp[1], temp[2]};
                            } else {
                                splitResult = new String[]{temp[0], temp[1]};
                            }
                        }

                        stringList.add(splitResult);
                    }
                    // Returning here skips every dialog choice below.
                    view.showGridDialog("不符合要求", new String[]{"品项", "原因"}, stringList);
                    return;
                }
            }

            // These three codes carry the rejected rows in the exception tag, read as the raw
            // HttpResult of this call.
            if ("0011611100020023".equals(e.getCode())
                    || "0011611100020001".equals(e.getCode())
                    || "0011611100020010".equals(e.getCode())) {

                // The cast assumes the tag holds this call's response type. A missing tag, missing
                // data or empty records all leave an empty list.
                HttpResult<HttpRecords<BillDetail>> errorResponse = (HttpResult<HttpRecords<BillDetail>>) e.getTag();


                List<BillDetail> errorBillAdds = null;
                if (errorResponse != null && errorResponse.getData() != null && !CommonUitls.isCollectionEmpty(errorResponse.getData().getRecords())) {
                    errorBillAdds = errorResponse.getData().getRecords();
                } else {
                    errorBillAdds = new ArrayList<>();
                }

                // Non-empty rows go to a grid dialog titled with the server message. An empty list
                // goes to showGoodsDialog with the code and message instead.
                if (!CommonUitls.isCollectionEmpty(errorBillAdds)) {
                    // Only the inventory code gets a reason column; the other two codes list goods
                    // names alone.
                    boolean isInventoryNotEnough = "0011611100020023".equals(e.getCode());
                    List<String[]> showedItems = new ArrayList<>();
                    for (BillDetail errorBillAdd : errorBillAdds) {

                        if (!isInventoryNotEnough) {
                            showedItems.add(new String[]{errorBillAdd.getGoodsName()});
                            continue;
                        }

                        String currInv;
                        try {
                            // Quantities print without trailing zeros: "12.500" shows as 12.5, and
                            // "100.00" shows as 100 through toPlainString. Any zero such as "0.00"
                            // is forced to plain 0. Null or unparsable text falls back to the raw
                            // value.
                            BigDecimal bigDecimal = new BigDecimal(errorBillAdd.getStockBalanceNum());

                            if (BigDecimal.ZERO.compareTo(bigDecimal) == 0) {
                                bigDecimal = BigDecimal.ZERO;
                            }

                            currInv = bigDecimal.stripTrailingZeros().toPlainString();
                        } catch (NumberFormatException | NullPointerException ex) {
                            currInv = errorBillAdd.getStockBalanceNum();
                        }

                        String orderQuantity;
                        try {
                            // The goods number goes through String.valueOf first, so a value whose
                            // text is 3.0 prints as 3. If parsing fails, the raw value is
                            // concatenated instead.
                            BigDecimal bigDecimal = new BigDecimal(String.valueOf(errorBillAdd.getGoodsNum()));

                            if (BigDecimal.ZERO.compareTo(bigDecimal) == 0) {
                                bigDecimal = BigDecimal.ZERO;
                            }

                            orderQuantity = bigDecimal.stripTrailingZeros().toPlainString();
                        } catch (NumberFormatException | NullPointerException ex) {
                            orderQuantity = "" + errorBillAdd.getGoodsNum();
                        }

                        StringBuilder msg = new StringBuilder("库存余量不足")
                                .append("，当前库存为")
                                .append(currInv)
                                .append("，采购量为")
                                .append(orderQuantity);
                        showedItems.add(new String[]{errorBillAdd.getGoodsName(), msg.toString()});
                    }

                    // The title row must match the row width built above: two columns for the
                    // inventory code, one column otherwise.
                    String[] tableTitle = isInventoryNotEnough
                            ? new String[]{"品项", "原因"}
                            : new String[]{"品项"};
                    //不符合要求报错
                    view.showGridDialog(e.getMsg(), tableTitle, showedItems);
                } else {
                    view.showGoodsDialog(e.getCode(), e.getMsg(), errorBillAdds);
                }
            } else if ("000107".equals(e.getCode())) {
                view.onSubmitSuccess();
            } else if (TextUtils.equals(e.getCode(), "0011611100020046")) {
                // A check failure gets its own view method and receives only the message.
                view.showCheckFailure(e.getMsg());
            } else {
                // Every other code goes to the generic error dialog, including the first code when
                // its items don't parse.
                view.showDialog(e);
            }


        }
    }

    @Override
    public void register(OrderConfirmContract.IStallDetailGoodsView loadView) {
        CommonUitls.checkNotNull(loadView);
        // Every callback dereferences this view without a null check, so it must be registered
        // before any request is made.
        view = (OrderConfirmContract.IStallDetailGoodsView) loadView;
    }

    public void loadGoods() {
        // Asks the server for the goods of the stored bill IDs. The response passes through
        // Precondition.checkSuccess and then getData, so onSuccess receives only the
        // StallBillData. Loading shows on subscribe and hides in doFinally, which runs on success,
        // error or disposal. Unlike the submit callback, nothing here checks whether the view is
        // active.
        BaseReq<String, Object> req = BaseReq.newBuilder()
                .put("billIDs", billIDs).create();
        NewApiServiceProvider.getNewApiService()
                .queryShopGroupBill(req)
                .map(Precondition::checkSuccess)
                .map(Precondition::getData)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<StallBillData>() {
                    @Override
                    protected void onSuccess(StallBillData data) {
                        // The server's bill IDs and a new trace ID replace the stored ones before
                        // the list is shown, so a later generateOrder sends what was loaded. A
                        // null records list is shown as empty but stored as null.
                        billIDs = data.getBillIDs();
                        traceID = TraceIDUtils.getTraceID();
                        details = data.getRecords();
                        view.showGoodsList(details == null ? new ArrayList<>() : details);
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }
                });
    }

    @Override
    public void loadBills(String billIDs) {
        // Only stores the IDs; nothing loads until start runs loadGoods. After the first start, a
        // new value is fetched only if loadGoods is called directly.
        this.billIDs = billIDs;
    }

    @Override
    public void start() {
        if (firstLoad) {
            firstLoad = false;
            loadGoods();
        }
    }

    private class QueryBillHttpCallBack extends ScmCallback<HttpRecords<BillDetail>> {

        @Override
        public void onSuccess(HttpResult<HttpRecords<BillDetail>> response) {
            if (!view.isActive()) return;
            view.hideLoading();
            if (response.getData() != null && response.getData().getRecords() != null) {
                details = response.getData().getRecords();
                billIDs = "";
                view.showGoodsList(details);
            } else {
                view.showGoodsList(new ArrayList<>());
            }
        }

        @Override
        public void onError(UseCaseException e) {
            if (!view.isActive()) return;
            view.hideLoading();
            view.showDialog(e);
        }
    }
}
