/*
 * Holds the state of one delivery bill screen and makes the backend calls for it. The goods list
 * lives in the adapter built by getGoodsAdapter, so that method must run before mergeGoods,
 * updateGoodsList, submitBill, returnBill or getVoucherDetailIds, which all read the field
 * directly. The callback-based calls do nothing once the view is inactive, while loadDictionaries,
 * submitBill and auditBill use RxJava chains on the API service. currentBill, set by loadBill or
 * returnBill, is the bill that deleteBill and auditBill act on. register must be called first.
 */
package com.pelvatix.supplychain.mendianbao.app.delivery.add;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.dialog.TipsDialog;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.http.BaseResp;
import com.pelvatix.supplychain.base.model.supply.DeliverBean;
import com.pelvatix.supplychain.base.model.user.UserInfo;
import com.pelvatix.supplychain.mendianbao.http.NewApiServiceProvider;
import com.pelvatix.supplychain.mendianbao.model.delivery.AddDeliveryBill;
import com.pelvatix.supplychain.mendianbao.model.delivery.AddDeliveryModel;
import com.pelvatix.supplychain.mendianbao.model.delivery.DeliveryOrder;
import com.pelvatix.supplychain.mendianbao.model.delivery.DeliveryOrderGoods;
import com.pelvatix.supplychain.mendianbao.model.delivery.DeliveryResp;
import com.pelvatix.supplychain.mendianbao.model.scrap.InsertDictionaryReq;
import com.pelvatix.supplychain.mendianbao.model.scrap.QueryDictionaryRes;
import com.pelvatix.supplychain.mendianbao.source.HomeRepository;
import com.pelvatix.supplychain.mendianbao.source.IHomeSource;
import com.pelvatix.supplychain.util.CommonUitls;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AddDeliveryPresenter implements AddDeliveryContract.IAddDeliveryPresenter {

    /**
     * Set by register; every other method uses it without a null check.
     */
    public AddDeliveryContract.IAddDeliveryView view;
    /**
     * The supplier list from the last query, kept so that loadDeliverBeans(true) can reuse it
     * instead of querying again.
     */
    private List<DeliverBean> deliverBeans;
    private DeliveryGoodsAdapterNew goodsAdapter;
    /**
     * The bill last loaded by loadBill or created by returnBill; while it is null, deleteBill and
     * auditBill return at once.
     */
    private DeliveryOrder currentBill;
    private int billStatus = 1; // 单据状态：1-新建，2-审核
    /**
     * The records from the last successful loadDictionaries; generateItemCode reads their codes so
     * that a new item gets a code not yet taken.
     */
    private List<QueryDictionaryRes.Dictionary> dictionaries = new ArrayList<>();

    /**
     * Both fields hold the same singleton, once typed as the repository and once as the source
     * interface.
     */
    private HomeRepository repository;
    IHomeSource homeSource;

    public AddDeliveryPresenter() {
        this.repository = HomeRepository.getInstance();
        this.homeSource = HomeRepository.getInstance();
    }

    public static AddDeliveryPresenter newInstance() {
        return new AddDeliveryPresenter();
    }

    /**
     * Starts at the number of distinct existing codes plus one and counts up until the formatted
     * code is free. For example, codes th01, th04 and th05 give size 3, so it tries th04, then
     * th05, and returns th06; an empty set gives th01.
     */
    @SuppressLint("DefaultLocale")
    private String generateItemCode() {
        Set<String> codeSet = new HashSet<>();
        for (QueryDictionaryRes.Dictionary dictionary : dictionaries) {
            codeSet.add(dictionary.getItemCode());
        }

        int i = CommonUitls.isCollectionEmpty(codeSet) ? 1 : codeSet.size() + 1;
        String itemCode = String.format("th%02d", i);
        while (codeSet.contains(itemCode)) {
            itemCode = String.format("th%02d", ++i);
        }
        return itemCode;
    }

    @Override
    public void mergeGoods(List<DeliveryOrderGoods> results) {
        List<DeliveryOrderGoods> data = goodsAdapter.getData();
        if (!CommonUitls.isCollectionEmpty(results)) {
            // Removing before adding replaces entries that DeliveryOrderGoods.equals treats as
            // equal. Re-picked goods therefore move to the end of the list instead of appearing
            // twice.
            data.removeAll(results);
            data.addAll(results);
        }

        // The summary total is the sum of the tax amounts; rows of 12.5 and 7.5 give 2 items and
        // 20.0.
        double sum = 0d;
        for (DeliveryOrderGoods datum : data) {
            sum += datum.getTaxAmount();
        }

        view.setHasGoods(true);
        view.showGoodsSummary(data.size(), sum);
        goodsAdapter.replaceData(data);
    }

    @Override
    public int getGoodsCount() {
        List<DeliveryOrderGoods> data = goodsAdapter.getData();
        return CommonUitls.isCollectionEmpty(data) ? 0 : data.size();
    }

    @Override
    public void loadDeliverBeans(boolean changeSuppliers) {
        // Queries the server when nothing is cached or when a default supplier is wanted;
        // otherwise the cached list is shown at once.
        if (CommonUitls.isCollectionEmpty(deliverBeans) || !changeSuppliers) {
            // Only the group ID varies; the other filter values are fixed.
            UserInfo userInfo = new UserInfo();
            userInfo.setGroupID(UserConfig.getGroupID());
            userInfo.setIsActive(1);
            userInfo.setOrgDuty("store");
            userInfo.setOrgTypeIDs("4");
            view.showLoading();
            repository.queryDeliverBeans(userInfo, new Callback<List<DeliverBean>>() {
                @Override
                public void onLoaded(List<DeliverBean> data) {
                    // A result that arrives after the view has gone is dropped, including the
                    // hideLoading call.
                    if (!view.isActive()) {
                        return;
                    }
                    view.hideLoading();
                    deliverBeans = data;
                    if (!CommonUitls.isCollectionEmpty(deliverBeans)) {
                        if (!changeSuppliers) {
                            // The default is the supplier whose org ID equals the demand org ID as
                            // a string, so demand org 1001 matches "1001". If none matches, the
                            // first supplier is used.
                            DeliverBean defaultDeliverBean = null;
                            for (DeliverBean deliverBean : deliverBeans) {
                                if (deliverBean.getOrgID().equals(String.valueOf(UserConfig.getDemandOrgID()))) {
                                    defaultDeliverBean = deliverBean;
                                    break;
                                }
                            }
                            view.setDefaultDeliver(defaultDeliverBean == null ? deliverBeans.get(0) : defaultDeliverBean);
                        } else {
                            view.showDeliverBeans(deliverBeans);
                        }
                    } else {
                        // An empty or null result only shows a toast, and the cached list becomes
                        // that empty result.
                        view.showToast("供应商列表为空");
                    }
                }

                @Override
                public void onError(UseCaseException e) {
                    if (!view.isActive()) {
                        return;
                    }
                    view.hideLoading();
                    view.showDialog(e);
                }
            });

            return;
        }

        view.showDeliverBeans(deliverBeans);
    }

    @Override
    public void loadDictionaries() {
        BaseReq<String, Object> query = BaseReq.newBuilder()
                .put("itemType", "19")
                .put("pageSize", "")
                .put("pageNo", 1)
                .put("isActive", "0")
                .put("groupID", UserConfig.getGroupID())
                .create();
        // checkSuccess and then getData unwrap the response. doOnSubscribe and doFinally show and
        // hide the loading state on both success and failure. AutoDispose ends the subscription
        // with the view's lifecycle owner.
        NewApiServiceProvider.getNewApiService().queryDictionaryList(query)
                .compose(ApiScheduler.getObservableScheduler())
                .map(Precondition::checkSuccess)
                .map(Precondition::getData)
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new DefaultObserver<QueryDictionaryRes>() {
                    @Override
                    protected void onSuccess(QueryDictionaryRes res) {
                        view.showDictionaries(res.getRecords());
                        // Cached after it is shown, so generateItemCode works from the same codes
                        // the user sees.
                        dictionaries = res.getRecords();
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }
                });
    }

    @Override
    public void loadBill(String billId) {
        UserInfo info = new UserInfo();
        info.setGroupID(UserConfig.getGroupID());
        // billId must be a decimal long; any other string, null included, throws
        // NumberFormatException before a request is made.
        info.setBillID(Long.valueOf(billId));
        info.setRejectFlag("1");

        view.showLoading();
        repository.queryDeliveryOrder(info, new Callback<DeliveryOrder>() {
            @Override
            public void onLoaded(DeliveryOrder data) {
                if (!view.isActive()) return;
                view.hideLoading();
                // The bill is shown and stored even when data is null.
                view.showBill(data);
                currentBill = data;
                boolean hasGoods = false;
                if (data != null && !CommonUitls.isCollectionEmpty(data.getRecords())) {
                    hasGoods = true;

                    List<DeliveryOrderGoods> records = data.getRecords();
                    for (DeliveryOrderGoods record : records) {
                        // 验收数量赋值给进货数量的字段
                        record.setGoodsNum(record.getInspectionNum());

                        // Tax amount is recomputed from the inspected quantity, so 3 units at 4.50
                        // give 13.5; summaries and later submissions then use inspected
                        // quantities.
                        record.setTaxAmount(CommonUitls.multiply(record.getGoodsNum().doubleValue(),
                                record.getTaxPrice().doubleValue()).doubleValue());
                    }

                    // billStatus changes only when the bill has goods; a bill without goods keeps
                    // the previous status.
                    billStatus = data.getBillStatus();
                    // Replaces the adapter's contents, so goods merged earlier are discarded.
                    goodsAdapter.replaceData(records);
                } else {
                    view.showToast("客官,暂无数据哦");
                }
                view.setHasGoods(hasGoods);
            }

            @Override
            public void onError(UseCaseException e) {
                if (!view.isActive()) {
                    return;
                }
                view.showDialog(e);
                view.hideLoading();
            }
        });
    }

    @Override
    public void start() {
    }

    @Override
    public void register(AddDeliveryContract.IAddDeliveryView view) {
        // Every other method relies on view being set here.
        CommonUitls.checkNotNull(view);
        this.view = view;
    }

    @Override
    public void submitBill(AddDeliveryBill bill) {
        AddDeliveryModel model = new AddDeliveryModel();
        model.setBill(bill);
        model.setGroupID(UserConfig.getGroupID());
        // Details are the adapter's live list, so they carry every merge, update and deletion made
        // so far; unlike returnBill, an empty list is sent as it is.
        model.setDetails(goodsAdapter.getData());

        // Success only notifies the view; the response body is not read.
        NewApiServiceProvider.getNewApiService().addDeliveryBill(model)
                .map(Precondition::checkSuccess)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<DeliveryResp>() {
                    @Override
                    protected void onSuccess(DeliveryResp resp) {
                        view.onSubmitSuccess();
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }
                });
    }

    @Override
    public String[] getVoucherDetailIds() {
        List<DeliveryOrderGoods> data = goodsAdapter.getData();
        // Returns null, not an empty array, when there are no rows.
        if (CommonUitls.isCollectionEmpty(data)) return null;

        String[] ids = new String[data.size()];
        // One string per row in adapter order, so rows with voucher detail IDs 7 and 9 give {"7",
        // "9"}.
        for (int i = 0, size = ids.length; i < size; i++) {
            ids[i] = String.valueOf(data.get(i).getVoucherDetailID());
        }

        return ids;
    }

    @Override
    public DeliveryGoodsAdapterNew getGoodsAdapter() {
        // Built once with no data; later calls return the same instance, which every presenter
        // method then shares.
        if (goodsAdapter == null) {
            goodsAdapter = new DeliveryGoodsAdapterNew(null);
            goodsAdapter.setOnItemClickListener((adapter, view, position) -> {
                // The lambda's view parameter shadows the field, so this.view refers to the
                // presenter's view. The row, its position and billStatus go to the detail screen
                // as extras.
                Intent intent = new Intent(this.view.getContext(), DeliveryGoodsDetailActivity.class);
                intent.putExtra("goodsDetail", (DeliveryOrderGoods) adapter.getItem(position));
                intent.putExtra("position", position);
                intent.putExtra("billStatus", billStatus);
                this.view.startActivity(intent);
            });

            goodsAdapter.setOnItemLongClickListener((adapter, view, position) -> {
                // Deleting by long-press is offered only while billStatus is 1; in any other
                // status it returns false, so the press is not consumed.
                if (billStatus != 1) return false;
                TipsDialog.newBuilder(this.view.getActivity())
                        .setMessage("确认删除该品项？")
                        .setButton((dialog, btnPosition) -> {
                            dialog.dismiss();
                            // Index 0 is the first button label; only the second button goes on to
                            // delete the row.
                            if (btnPosition == 0) return;
                            goodsAdapter.remove(position);
                            goodsAdapter.notifyDataSetChanged();

                            // Recomputes the summary after the removal; once the list is empty,
                            // only setHasGoods(false) is called and the summary is not refreshed.
                            List<DeliveryOrderGoods> data = goodsAdapter.getData();
                            if (data == null || data.size() == 0) {
                                this.view.setHasGoods(false);
                            } else {
                                this.view.setHasGoods(true);
                                double sum = 0d;
                                for (DeliveryOrderGoods datum : data) {
                                    sum += datum.getTaxAmount();
                                }
                                this.view.showGoodsSummary(data.size(), sum);
                            }
                            // Every confirmed deletion disables submit.
                            this.view.setSubmitEnabled(false);
                        }, "取消", "确定")
                        .create().show();
                return true;
            });
        }

        return goodsAdapter;
    }

    @Override
    public void returnBill(AddDeliveryBill bill) {
        AddDeliveryModel model = new AddDeliveryModel();
        model.setBill(bill);
        model.setGroupID(UserConfig.getGroupID());
        model.setDetails(goodsAdapter.getData());

        // An empty goods list is rejected locally, with a toast and no request.
        if (CommonUitls.isCollectionEmpty(model.getDetails())) {
            view.showToast("退货品项不能为空！");
            return;
        }

        view.showLoading();
        repository.updateRejectBill(model, new Callback<Object>() {
            @Override
            public void onError(UseCaseException e) {
                if (!view.isActive()) {
                    return;
                }
                view.showDialog(e);
                view.hideLoading();
            }

            @Override
            public void onLoaded(Object data) {
                if (!view.isActive()) {
                    return;
                }
                view.hideLoading();
                currentBill = new DeliveryOrder();
                // The server's reply is read as the new bill ID through toString, so 12345 becomes
                // 12345L; a reply that is not numeric throws NumberFormatException.
                currentBill.setBillID(Long.valueOf(data.toString()));
                // Builds currentBill locally with status 1 from the submitted header and the
                // current rows, so deleteBill and auditBill can act on it without reloading.
                currentBill.setBillStatus(1);
                currentBill.setBillDate(bill.getBillDate());
                currentBill.setBillRemark(bill.getBillRemark());
                currentBill.setAllotID(bill.getAllotID());
                currentBill.setAllotName(bill.getAllotName());
                currentBill.setDemandID(bill.getDemandID());
                currentBill.setReason(bill.getReason());
                currentBill.setReasonID(bill.getReasonID());
                currentBill.setDemandName(bill.getDemandName());
                // The bill's records are the adapter's live list.
                currentBill.setRecords(goodsAdapter.getData());

                view.showNewBill(currentBill);
            }
        });
    }

    @Override
    public void addDictionaryItem(String itemValue) {
        InsertDictionaryReq req = new InsertDictionaryReq();
        // The code depends on the dictionaries loaded earlier; if loadDictionaries has not
        // succeeded, the list is empty and th01 is used. Item type 19 matches the type that
        // loadDictionaries queries.
        req.setItemCode(generateItemCode());
        req.setItemType(19);
        req.setItemValue(itemValue);

        homeSource.insertDictionary(req, new Callback<Object>() {
            @Override
            public void onLoaded(Object data) {
                if (!view.isActive()) return;
                view.hideLoading();
                view.onDictionaryAdded(itemValue);
            }

            @Override
            public void onError(UseCaseException e) {
                if (!view.isActive()) return;
                view.hideLoading();
                TextUtils.equals("001", e.getCode());
                view.showDialog(e);
            }
        });
    }

    @Override
    public void deleteBill() {
        // Does nothing until a bill has been loaded or returned.
        if (currentBill == null) return;
        UserInfo info = new UserInfo();
        info.setGroupID(UserConfig.getGroupID());
        info.setBillIDs(currentBill.getBillID());
        view.showLoading();
        repository.deleteRejectBills(info, new Callback<Object>() {
            @Override
            public void onError(UseCaseException e) {
                if (!view.isActive()) return;
                view.showDialog(e);
                view.hideLoading();
            }

            @Override
            public void onLoaded(Object data) {
                if (!view.isActive()) return;
                view.hideLoading();
                view.onDeleteSuccess();
            }
        });
    }

    @Override
    public void updateGoodsList(List<DeliveryOrderGoods> records, String action) {
        // Any action other than "update" removes the matching rows.
        boolean update = "update".equals(action);
        List<DeliveryOrderGoods> data = goodsAdapter.getData();
        for (DeliveryOrderGoods item : records) {
            String goodsCode = item.getGoodsCode();
            for (int i = 0; i < data.size(); i++) {
                // Only the first row with the same goods code is changed because of the break,
                // which also keeps the removal inside the index loop consistent. Incoming records
                // with no match are ignored. For example, rows A, B, C with B removed give A, C.
                if (goodsCode.equals(data.get(i).getGoodsCode())) {
                    if (update) {
                        data.set(i, item);
                    } else {
                        data.remove(i);
                    }
                    break;
                }
            }
        }

        int goodsCount;
        double totalPrice = 0;
        // An empty list calls setHasGoods(false) and then shows 0 items and 0.0; a non-empty list
        // does not call setHasGoods.
        if ((goodsCount = data.size()) == 0) {
            view.setHasGoods(false);
        } else {
            for (DeliveryOrderGoods datum : data) {
                totalPrice += datum.getTaxAmount();
            }
        }

        view.showGoodsSummary(goodsCount, totalPrice);

        goodsAdapter.replaceData(data);
    }

    @Override
    public void auditBill() {
        if (currentBill == null) return;
        UserInfo info = new UserInfo();
        info.setGroupID(UserConfig.getGroupID());
        info.setBillIDs(currentBill.getBillID());
        // The audit sends currentBill's ID with status "2" and demand type 0.
        info.setDemandType(0);
        info.setBillStatus("2");

        NewApiServiceProvider.getNewApiService().auditReject(info)
                .map(Precondition::checkSuccess)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<BaseResp<Object>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        // This error code gets a dialog that cannot be cancelled, showing a fixed
                        // heading followed by the server's message; all other errors go to
                        // showDialog.
                        if (e.getCode().equals("01001001001")) {
                            TipsDialog.newBuilder(view.getActivity())
                                    .setMessage("以下明细行未上传附件，请上传后再审核。\n" + e.getMsg())
                                    .setCancelable(false)
                                    .setButton((dialog, position) -> dialog.dismiss(), "确定")
                                    .create().show();
                        } else {
                            view.showDialog(e);
                        }
                    }

                    @Override
                    protected void onSuccess(BaseResp<Object> resp) {
                        view.onAuditSuccess();
                    }
                });
    }
}
