/*
 * Runs a purchase inspection screen. It loads a bill and its detail lines from the server, adds
 * scanned quantities to matching lines, checks the lines and submits the inspection. It also loads
 * and submits the split batches of a single line. The bill and detail list are shared mutable
 * state that the scan, format, split and submit methods all read or change in place. So register
 * must come before start, and the load that start triggers must succeed before those methods have
 * data. Every Retrofit callback returns early once the view is inactive, while the barcode lookup
 * is disposed with the view's lifecycle owner instead.
 */
package com.pelvatix.supplychain.mendianbao.app.inspection.scan;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.http.RetrofitServiceFactory;
import com.pelvatix.supplychain.base.model.HttpResult;
import com.pelvatix.supplychain.base.model.PurchaseBill;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.base.provider.IGoodsService;
import com.pelvatix.supplychain.mendianbao.app.inspection.UnitSelectWindow;
import com.pelvatix.supplychain.mendianbao.bean.evaluate.CheckResponseBean;
import com.pelvatix.supplychain.mendianbao.http.APIService;
import com.pelvatix.supplychain.mendianbao.http.ScmCallback;
import com.pelvatix.supplychain.mendianbao.model.HttpRecords;
import com.pelvatix.supplychain.mendianbao.model.PurchaseCheckDetail;
import com.pelvatix.supplychain.mendianbao.model.PurchaseCheckReq;
import com.pelvatix.supplychain.mendianbao.model.PurchaseCheckResp;
import com.pelvatix.supplychain.mendianbao.model.voucher.SplitCheckBean;
import com.pelvatix.supplychain.mendianbao.model.voucher.SplitCheckResp;
import com.pelvatix.supplychain.mendianbao.util.GoodsUtils;
import com.pelvatix.supplychain.mendianbao.util.MessUtils;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ScanVoucherFlowPresenter implements ScanVoucherFlowContract.IScanVoucherFlowPresenter {

    /**
     * Holds the whole last successful query response, from which bill and details are taken.
     */
    private PurchaseCheckResp checkResp;

    /**
     * Bill header and its detail lines, replaced together on each successful load; these same
     * objects go to the view and into the submit request, so in-place edits show in both.
     */
    private PurchaseBill bill;
    private List<PurchaseCheckDetail> details;

    private ScanVoucherFlowContract.IScanVoucherFlowView view;

    /**
     * Starts true so the first start call loads data; it is then cleared so later calls do
     * nothing.
     */
    private boolean started = true;
    /**
     * Filled during construction by the ARouter injector; it is package-visible so that injector
     * can assign it.
     */
    @Autowired(name = "/basic/goods")
    IGoodsService mGoodsService;

    /**
     * Only reachable through newInstance; injecting here sets mGoodsService before any barcode
     * query can use it.
     */
    private ScanVoucherFlowPresenter() {
        ARouter.getInstance().inject(this);
    }

    public static ScanVoucherFlowPresenter newInstance() {
        return new ScanVoucherFlowPresenter();
    }

    /**
     * Combines the loaded bill, the view's check number and supply id, and org and group ids from
     * UserConfig, so bill must already be loaded; the voucher date is today's formatted date
     * unless the caller overwrites it, as submitCheck does.
     */
    private PurchaseCheckReq buildCheckRequest() {
        PurchaseCheckReq checkReq = new PurchaseCheckReq();
        checkReq.setAllotID(bill.getAllotID());
        checkReq.setAllotName(bill.getAllotName());
        checkReq.setBillOrVoucher(view.getCheckNo());
        checkReq.setDistributionID(UserConfig.getDemandOrgID());
        checkReq.setDemandID(UserConfig.getOrgID());
        checkReq.setDemandName(UserConfig.getOrgName());
        checkReq.setDemandType("0");
        checkReq.setBillID(view.getSupplyId());
        checkReq.setGroupID(UserConfig.getGroupID());
        checkReq.setBillRemark(bill.getBillRemark());
        checkReq.setSupplierName(bill.getSupplierName());
        checkReq.setSupplierID(bill.getSupplierID());
        checkReq.setBillNo(bill.getBillNo());
        checkReq.setVoucherDate(CalendarUtils.formatDate(new Date()));
        return checkReq;
    }

    /**
     * The query key is the view's supply id, check number and order id; the loading indicator is
     * hidden in both callbacks.
     */
    public void loadCheckData() {

        PurchaseBill condition = new PurchaseBill();
        condition.setBillID(view.getSupplyId());
        condition.setBillOrVoucher(view.getCheckNo());
        condition.setAllotID(view.getOrderId());

        view.showLoading();
        RetrofitServiceFactory.create(APIService.class)
                .queryPurchaseCheck(condition, UserConfig.accessToken())
                .enqueue(new ScmCallback<PurchaseCheckResp>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        if (!view.isActive()) return;
                        view.hideLoading();
                        view.showDialog(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<PurchaseCheckResp> result) {
                        if (!view.isActive()) return;
                        view.hideLoading();
                        // A missing result, data, header or detail list ends silently, leaving any
                        // earlier bill and details in place.
                        if (result == null || result.getData() == null
                                || result.getData().getRecord() == null || result.getData().getRecords() == null)
                            return;
                        checkResp = result.getData();
                        bill = checkResp.getRecord();
                        details = checkResp.getRecords();

                        // When the check number is "1" and the bill's checked flag is "2", every
                        // line gets the same voucher and checked values so lines follow the bill's
                        // state.
                        if (TextUtils.equals(view.getCheckNo(), "1")
                                && TextUtils.equals(bill.getChecked(), "2")
                                && !CommonUitls.isEmpty(details)) {
                            for (PurchaseCheckDetail detail : details) {
                                detail.setBillOrVoucher("1");
                                detail.setChecked("2");
                            }
                        }

                        boolean isPurchaseOrder = UserConfig.isPurchaseShowOrder();
                        if (!CommonUitls.isEmpty(details))
                            for (PurchaseCheckDetail detail : details) {
                                // The server's delivery quantity is kept in the copy field before
                                // split lines replace it with their inspection quantity.
                                detail.setDeliveryNumCopy(detail.getDeliveryNum());
                                if (TextUtils.equals(detail.getSplited(), "1"))
                                    detail.setDeliveryNum(detail.getInspectionNum());
                                // In order-display mode with a nonzero extfield4, goodsNum is
                                // transNum divided by extfield4 at scale 2, e.g. 10 / 4 gives 2.5,
                                // and orderUnitper takes the extfield4 value.
                                if (isPurchaseOrder && detail.getExtfield4() != 0) {
                                    detail.setGoodsNum(CommonUitls.divideWithScale(detail.getTransNum(), detail.getExtfield4(), 2).doubleValue());
                                    detail.setOrderUnitper(detail.getExtfield4());
                                }
                            }

                        view.showCheckDetails(bill, details);
                    }
                });

    }

    /**
     * Only the first call loads; calling loadCheckData directly is the way to reload later.
     */
    @Override
    public void start() {
        if (!started) return;
        started = false;
        loadCheckData();
    }

    public List<PurchaseCheckDetail> getDetails() {
        return details;
    }

    public PurchaseBill getBill() {
        return bill;
    }

    /**
     * Picks lines whose scan-confirm flag is exactly "1"; details must already be loaded.
     */
    public ArrayList<PurchaseCheckDetail> getScanConfirmedDetails() {
        ArrayList<PurchaseCheckDetail> list = new ArrayList<>();
        for (PurchaseCheckDetail detail : details) {
            if (TextUtils.equals("1", detail.getScanConfirm()))
                list.add(detail);
        }
        return list;
    }

    /**
     * Reads a space-separated scan: only when the first space sits past index 3 is the first field
     * taken as goods code and the third as scan quantity, e.g. "A1234 x 5" gives code "A1234" and
     * 5; otherwise the returned detail carries no code or quantity.
     */
    private PurchaseCheckDetail parseScanInput(String input) {
        PurchaseCheckDetail detail = new PurchaseCheckDetail();
        if (input.contains(" ") && input.indexOf(" ") > 3) {
            String[] arr = input.split(" ");
            detail.setGoodsCode(arr[0]);
            detail.setScanNum(CommonUitls.parseDouble(arr[2]));
        }

        return detail;
    }

    /**
     * Empty input and an empty or unloaded list are each reported with a toast before any parsing.
     */
    public void confirmScanCode(String data) {
        if (TextUtils.isEmpty(data)) {
            view.showToast("该品项不存在");
            return;
        }

        if (CommonUitls.isEmpty(details)) {
            view.showToast("验货列表为空");
            return;
        }

        PurchaseCheckDetail scan = parseScanInput(data);

        boolean confirmed = false;
        for (PurchaseCheckDetail detail : details) {
            // Matching is by goods code and stops at the first hit, so if two lines share a code
            // only the first one is counted.
            if (!TextUtils.equals(detail.getGoodsCode(), scan.getGoodsCode())) continue;

            // A first scan marks the line "2" and sets its quantity to the scanned amount; later
            // scans add to it, e.g. 3 then 2 gives 5.
            double num = scan.getScanNum();
            if (TextUtils.isEmpty(detail.getScanConfirm()))
                detail.setScanConfirm("2");
            else
                num = CommonUitls.add(num, detail.getScanNum()).doubleValue();

            detail.setScanNum(num);
            view.showGoodsDetail(detail);
            confirmed = true;
            break;
        }

        if (!confirmed)
            view.showToast("该品项不在验货列表");
    }

    /**
     * Must be called before start and before any method that touches the view.
     */
    @Override
    public void register(ScanVoucherFlowContract.IScanVoucherFlowView view) {
        this.view = view;
    }

    /**
     * Does nothing when no lines are loaded; otherwise it checks each line and stops at the first
     * failure, so at most one toast is shown.
     */
    public void submitCheck() {
        if (CommonUitls.isEmpty(details)) return;
        boolean allRight = true;
        for (PurchaseCheckDetail detail : details) {
            //跳过多批次、已拆分、收货数量为0或代理规则为0的明细
            if (TextUtils.equals(detail.getIsMultiBatch(), "1")
                    || TextUtils.equals(detail.getSplited(), "1")
                    || detail.getDeliveryNum() == 0
                    || TextUtils.equals(detail.getAgentRules(), "0")
            ) {
                // Skipped lines are still sent with the request below; they just bypass these
                // checks.
                continue;
            }
            // Only for check number "1": shelf-life lines need a production date other than empty
            // or "0", and batch lines need a batch number.
            if (TextUtils.equals(view.getCheckNo(), "1")) {
                if (TextUtils.equals(detail.getIsShelfLife(), "1")
                        && (TextUtils.isEmpty(detail.getProductionDate())
                        || TextUtils.equals(detail.getProductionDate(), "0"))) {
                    allRight = false;
                    view.showToast(detail.getGoodsName() + "的生产日期不能为空！");
                    break;
                }
                if (TextUtils.equals(detail.getIsBatch(), "1")
                        && (TextUtils.isEmpty(detail.getBatchNumber()))) {
                    allRight = false;
                    view.showToast(detail.getGoodsName() + "的批次号不能为空！");
                    break;
                }
            }
            // Lines without an auxiliary unit need no auxiliary-quantity check.
            if (TextUtils.isEmpty(detail.getAuxiliaryUnit())) continue;

            //收货数量和副数量校验
            if (BigDecimal.valueOf(detail.getDeliveryNum()).compareTo(BigDecimal.ZERO) == 0) {
                //收货数量为0,副数量必须为0
                if (BigDecimal.valueOf(detail.getAuxiliaryNum()).compareTo(BigDecimal.ZERO) == 0)
                    continue;
                // A zero delivery quantity with a nonzero auxiliary quantity stops the submit.
                allRight = false;
                view.showToast(detail.getGoodsName() + "的收货数量为0辅助数量应为0！");
                break;
            }

            //收货数量非0,副数量不能为0
            if (BigDecimal.valueOf(detail.getAuxiliaryNum()).compareTo(BigDecimal.ZERO) == 0) {
                // A nonzero delivery quantity needs a nonzero auxiliary quantity, e.g. delivery 5
                // with auxiliary 0 stops the submit here.
                allRight = false;
                view.showToast(detail.getGoodsName() + "的收货数量非0辅助数量不能为0！");
                break;
            }
        }
        if (!allRight) return;
        PurchaseCheckReq checkReq = buildCheckRequest();
        // The voucher date that buildCheckRequest set is replaced with the view's remark text.
        checkReq.setVoucherDate(view.getRemark());
        // The full loaded list is sent, edited in place by scans and splits.
        checkReq.setPurchaseDetail(details);
        view.showLoading();
        RetrofitServiceFactory.create(APIService.class)
                .submitPurchaseCheck(checkReq, UserConfig.accessToken())
                .enqueue(new ScmCallback<CheckResponseBean>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        if (!view.isActive()) return;
                        view.hideLoading();
                        view.showDialog(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<CheckResponseBean> result) {
                        if (!view.isActive()) return;
                        view.hideLoading();
                        // The response data goes to the view together with the current bill.
                        view.showCheckResult(bill, result.getData());
                    }
                });
    }

    /**
     * Fetches the split batches of one line by group id and billDetailID.
     */
    public void loadSplitBatches(final PurchaseCheckDetail checkDetail) {
        BaseReq req = BaseReq.newBuilder()
                .put("groupID", UserConfig.getGroupID())
                .put("billDetailID", checkDetail.getBillDetailID())
                .create();

        view.showLoading();
        RetrofitServiceFactory.create(APIService.class)
                .querySplitCheck(req, UserConfig.accessToken())
                .enqueue(new ScmCallback<HttpRecords<SplitCheckBean>>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        if (!view.isActive()) return;
                        view.hideLoading();
                        view.showDialog(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<HttpRecords<SplitCheckBean>> result) {
                        if (!view.isActive()) return;
                        view.hideLoading();
                        if (result == null || result.getData() == null)
                            return;
                        List<SplitCheckBean> list = result.getData().getRecords();
                        // Lines in amount mode update the split view already shown; other lines
                        // open it with the fetched batches.
                        if (MessUtils.isAmountMode(checkDetail)) {
                            view.updateSplitCheck(checkDetail, list);
                        } else {
                            view.showSplitCheck(checkDetail, list);
                        }
                    }
                });

    }

    /**
     * The trimmed barcode is looked up for the current org; loading shows on subscribe and is
     * hidden in doFinally, which runs on success, error or disposal when the view's lifecycle
     * ends.
     */
    public void queryGoodsByBarcode(String barcode) {
        mGoodsService.queryShopGoodsByBarcode(UserConfig.getOrgID(), barcode.trim())
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new DefaultObserver<BaseData<Goods>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseData<Goods> data) {
                        if (data == null || CommonUitls.isEmpty(data.getRecords())) {
                            view.showToast("没有找到品项信息!");
                            return;
                        }
                        // Only the first matching goods record is used, and it is checked against
                        // the current detail list.
                        confirmGoodsScan(data.getRecords().get(0), details);
                    }

                });
    }

    /**
     * Works like confirmScanCode, but matches lines by goods id and takes the quantity from the
     * goods record; it stops at the first matching line.
     */
    private void confirmGoodsScan(Goods goods, List<PurchaseCheckDetail> details) {

        if (CommonUitls.isEmpty(details)) {
            view.showToast("验货列表为空");
            return;
        }

        boolean confirmed = false;
        for (PurchaseCheckDetail detail : details) {
            if (detail.getGoodsID() != goods.getGoodsID()) continue;

            double num = GoodsUtils.getScanQuantity(goods);
            if (TextUtils.isEmpty(detail.getScanConfirm()))
                detail.setScanConfirm("2");
            else
                num = CommonUitls.add(num, detail.getScanNum()).doubleValue();

            detail.setScanNum(num);
            view.showGoodsDetail(detail);
            confirmed = true;
            break;
        }

        if (!confirmed)
            view.showToast("该品项不在验货列表");

    }

    /**
     * Scales a quantity for display: base-unit mode returns it unchanged; otherwise it is
     * multiplied by extfield4 in order-display mode or by unitper, e.g. 2 with unitper 6 shows 12;
     * a zero factor leaves it unchanged.
     */
    public String formatQuantity(double quantity, PurchaseCheckDetail detail) {
        if (UnitSelectWindow.isBaseUnit())
            return CommonUitls.formatNumber(quantity);
        if (UserConfig.isPurchaseShowOrder()) {
            if (!CommonUitls.isZero(detail.getExtfield4()))
                return CommonUitls.formatNumber(CommonUitls.multiply(quantity, detail.getExtfield4()).doubleValue());
            else
                return CommonUitls.formatNumber(quantity);
        } else {
            if (!CommonUitls.isZero(detail.getUnitper()))
                return CommonUitls.formatNumber(CommonUitls.multiply(quantity, detail.getUnitper()).doubleValue());
            else
                return CommonUitls.formatNumber(quantity);
        }
    }

    /**
     * Divides where formatQuantity multiplies: the scanned quantity is divided by extfield4 or
     * unitper, e.g. 12 with unitper 6 shows 2; base-unit mode or a zero factor shows it unchanged.
     */
    public String formatScanNum(PurchaseCheckDetail detail) {
        if (UnitSelectWindow.isBaseUnit())
            return CommonUitls.formatNumber(detail.getScanNum());
        if (UserConfig.isPurchaseShowOrder()) {
            if (!CommonUitls.isZero(detail.getExtfield4()))
                return CommonUitls.formatNumber(CommonUitls.divide(detail.getScanNum(), detail.getExtfield4()).doubleValue());
            else
                return CommonUitls.formatNumber(detail.getScanNum());
        } else {
            if (!CommonUitls.isZero(detail.getUnitper()))
                return CommonUitls.formatNumber(CommonUitls.divide(detail.getScanNum(), detail.getUnitper()).doubleValue());
            else
                return CommonUitls.formatNumber(detail.getScanNum());
        }
    }

    /**
     * An empty batch list is refused with a toast before any request is sent.
     */
    public void submitSplit(final PurchaseCheckDetail checkDetail, List<SplitCheckBean> submitList) {
        if (CommonUitls.isEmpty(submitList)) {
            view.showToast("拆分数据不能为空");
            return;
        }

        view.showLoading();
        RetrofitServiceFactory.create(APIService.class)
                .submitSplitCheck(submitList, UserConfig.accessToken())
                .enqueue(new ScmCallback<SplitCheckResp>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        if (!view.isActive()) return;
                        view.hideLoading();
                        view.showDialog(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<SplitCheckResp> result) {
                        if (!view.isActive()) return;
                        view.hideLoading();
                        if (result == null) return;
                        SplitCheckResp data = result.getData();

                        // Marking the line split makes submitCheck skip its checks and makes later
                        // loads use the inspection quantity as the delivery quantity.
                        checkDetail.setDeliveryNum(data.getInspectionNum());
                        checkDetail.setSplited("1");

                        checkDetail.setAuxiliaryNum(data.getInspectionAuxiliaryNum());

                        // Amount-mode lines take the server's inspection amount.
                        if (MessUtils.isAmountMode(checkDetail)) {
                            checkDetail.setDeliveryAmount(data.getInspectionAmount());
                        } else {
                            // Other lines get quantity times delivery price at scale 8, rounded
                            // half-up with trailing zeros stripped, e.g. 3 × 2.335 gives 7.005.
                            checkDetail.setDeliveryAmount(BigDecimal.valueOf(checkDetail.getDeliveryNum())
                                    .multiply(BigDecimal.valueOf(checkDetail.getDeliveryPrice()))
                                    .setScale(8, RoundingMode.HALF_UP)
                                    .stripTrailingZeros()
                                    .doubleValue());
                        }

                        // The line was changed in place, so the view only needs to redraw.
                        view.refreshList();
                    }
                });
    }

}
