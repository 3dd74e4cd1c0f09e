/*
 * Drives the scan check-in screen by finding a scanned or barcoded item in the caller's check-in
 * list and asking the view to show it. It also sends the list either as a new check-in voucher or
 * as a batch of line edits. register must run first, because every path reports to checkInView.
 * setSupplyInfo must run before commitCheckIn, because buildVoucherReq reads the stored supply and
 * flag. Remote results arrive through Callback objects or through an RxJava observer bound to the
 * view owner's lifecycle.
 */
package com.pelvatix.supplychain.mendianbao.app.scancode.scancheckin;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.base.model.supply.ShopSupply;
import com.pelvatix.supplychain.base.provider.IGoodsService;
import com.pelvatix.supplychain.mendianbao.model.CheckInVoucherReq;
import com.pelvatix.supplychain.mendianbao.model.ShopCheckIn;
import com.pelvatix.supplychain.mendianbao.model.ShopCheckInEdit;
import com.pelvatix.supplychain.mendianbao.model.ShopCheckInEditReq;
import com.pelvatix.supplychain.mendianbao.source.HomeRepository;
import com.pelvatix.supplychain.mendianbao.source.IHomeSource;
import com.pelvatix.supplychain.mendianbao.util.GoodsUtils;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ScanCheckInPresenter implements ScanCheckInContract.IScanCheckInPresenter {

    /**
     * Package-private and non-final so the generated ARouter injector can assign it; it is null
     * until the constructor's inject call.
     */
    @Autowired(name = "/basic/goods")
    IGoodsService mGoodsService;

    private IHomeSource homeSource;
    private ScanCheckInContract.IScanCheckInView checkInView;

    private ShopSupply shopSupply;

    private String checkedFlag;

    /**
     * Private, so instances come from newInstance; the inject call here is what gives
     * queryGoodsByBarcode a goods service.
     */
    private ScanCheckInPresenter() {
        this.homeSource = HomeRepository.getInstance();
        ARouter.getInstance().inject(this);
    }

    public static ScanCheckInPresenter newInstance() {
        return new ScanCheckInPresenter();
    }

    /**
     * Nothing is checked here. buildVoucherReq dereferences shopSupply, so commitCheckIn needs a
     * non-null supply set first.
     */
    @Override
    public void setSupplyInfo(ShopSupply shopSupply, String checkedFlag) {
        this.shopSupply = shopSupply;
        this.checkedFlag = checkedFlag;
    }

    @Override
    public void register(ScanCheckInContract.IScanCheckInView view) {
        CommonUitls.checkNotNull(view);
        checkInView = view;
    }

    @Override
    public void start() {

    }

    /**
     * Looks for the entry with the same goods ID and shows the first match with a unit ratio of 1.
     * A null item or a missing match only shows a toast.
     */
    @Override
    public void highlightCheckIn(List<ShopCheckIn> checkInList, ShopCheckIn checkIn) {
        if (checkIn == null) {
            checkInView.showToast("该品项不存在");
            return;
        }
        boolean existInList = false;
        for (ShopCheckIn checkInItem : checkInList) {
            // Goods IDs are boxed, so they are compared through longValue; == on the Long objects
            // would compare references.
            if (checkInItem.getGoodsID().longValue() == checkIn.getGoodsID().longValue()) {
                existInList = true;
                checkInView.showGoods(checkInItem, false, 1);
                break;
            }
        }
        if (!existInList) {
            checkInView.showToast("该品项不在验货列表");
        }
    }

    @Override
    public void queryGoodsByBarcode(List<ShopCheckIn> checkInList, String barcode) {
        // Loading shows on subscribe and is hidden in doFinally after success, failure or
        // disposal. AutoDispose ends the subscription with the owner's lifecycle, so callbacks do
        // not reach a finished screen.
        mGoodsService.queryShopGoodsByBarcode(Long.valueOf(UserConfig.getOrgID()), barcode)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> checkInView.showLoading())
                .doFinally(checkInView::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(checkInView.getOwner())))
                .subscribe(new DefaultObserver<BaseData<Goods>>() {

                    @Override
                    protected void onFailure(UseCaseException e) {
                        checkInView.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseData<Goods> goodsBaseData) {
                        // A null response and an empty record list get the same toast, so
                        // checkGoodsInList is only reached with at least one record.
                        if (goodsBaseData == null || CommonUitls.isEmpty(goodsBaseData.getRecords())) {
                            checkInView.showToast("没有找到品项信息!");
                        } else {
                            checkGoodsInList(goodsBaseData, checkInList);
                        }
                    }

                });
    }

    /**
     * Only the first returned record is used. Its goods ID is matched against the list, and its
     * unit ratio from GoodsUtils becomes showGoods' third argument.
     */
    private void checkGoodsInList(BaseData<Goods> goodsBaseData, List<ShopCheckIn> checkInList) {
        if (CommonUitls.isEmpty(goodsBaseData.getRecords())) {
            checkInView.showToast("该品项不存在");
            return;
        }
        boolean existInList = false;
        for (ShopCheckIn checkIn : checkInList) {
            if (checkIn.getGoodsID().longValue() == goodsBaseData.getRecords().get(0).getGoodsID()) {
                existInList = true;
                double ratio = GoodsUtils.getUnitRatio(goodsBaseData.getRecords().get(0));
                checkInView.showGoods(checkIn, false, ratio);
                break;
            }
        }
        if (!existInList) {
            checkInView.showToast("该品项不在验货列表");
        }

    }

    /**
     * An empty code only shows a toast; otherwise the parsed code is matched by goods code, and
     * only a full label's price is taken from the scan.
     */
    @Override
    public void updateCheckInByCode(List<ShopCheckIn> allCheckIns, String scanCode) {
        // TextUtils.isEmpty covers both null and the empty string, so parseScanCode never sees
        // either.
        if (TextUtils.isEmpty(scanCode)) {
            checkInView.showToast("该品项不存在");
            return;
        }

        ShopCheckIn shopCheckIn = parseScanCode(scanCode);

        boolean existInList = false;
        for (ShopCheckIn checkIn : allCheckIns) {
            if (shopCheckIn.getGoodsCode().equals(checkIn.getGoodsCode())) {
                existInList = true;
                checkIn.setGoodsCode(checkIn.getGoodsCode());
                checkIn.setGoodsName(checkIn.getGoodsName());
                checkIn.setInspectionNum(checkIn.getInspectionNum());
                checkIn.setFH_Num(checkIn.getFH_Num());
                // The scan text equals the parsed code only in the bare-code branch. For example,
                // "ABCD1 Apple 2.5 8" yields code "ABCD1", which differs, so price 8 is copied; a
                // bare "ABCD1" keeps the item's price.
                if (!scanCode.equals(shopCheckIn.getGoodsCode())) {
                    checkIn.setInspectionPrice(shopCheckIn.getInspectionPrice());
                }
                // The matched item's standard unit is overwritten with the same fixed unit string
                // that parseScanCode gives full labels.
                checkIn.setStandardUnit("斤");
                // The third argument is the scanned quantity, 2.5 in the example above; for a bare
                // code it is whatever a new ShopCheckIn holds by default.
                checkInView.showGoods(checkIn, false, shopCheckIn.getInspectionNum());
                break;
            }
        }
        if (!existInList) {
            checkInView.showToast("该品项不在验货列表");
        }
    }

    // "code name quantity price" separated by spaces, otherwise the whole text is the goods code
    private ShopCheckIn parseScanCode(String barcode) {
        // A space must exist after position 3, so "ab 1 2" falls through to the bare-code branch.
        // The split form needs four parts and numeric quantity and price, otherwise the whole text
        // is taken as the goods code.
        if (barcode.contains(" ") && barcode.indexOf(" ") > 3 && barcode.split(" ").length >= 4) {
            ShopCheckIn checkIn = new ShopCheckIn();
            String[] parts = barcode.split(" ");
            checkIn.setGoodsCode(parts[0]);
            checkIn.setGoodsName(parts[1]);
            try {
                checkIn.setInspectionNum(Double.parseDouble(parts[2]));
                // FH_Num receives the same scanned quantity as the inspection number.
                checkIn.setFH_Num(Double.parseDouble(parts[2]));
                checkIn.setInspectionPrice(Double.parseDouble(parts[3]));
            } catch (NumberFormatException e) {
                // Any unparsable number falls back to the bare-code form. "ABCD1 Apple 2.5 x" gets
                // goods code "ABCD1 Apple 2.5 x", which only matches an item carrying that whole
                // text as its code.
                ShopCheckIn codeOnly = new ShopCheckIn();
                codeOnly.setGoodsCode(barcode);
                return codeOnly;
            }
            checkIn.setStandardUnit("斤");// default
            return checkIn;
        } else {
            ShopCheckIn checkIn = new ShopCheckIn();
            checkIn.setGoodsCode(barcode);
            return checkIn;
        }
    }

    @Override
    public void commitCheckIn(List<ShopCheckIn> checkInList) {
        // The spinner is hidden in a callback only while the view is active. buildVoucherReq runs
        // before the request and rewrites quantities and amounts on the caller's items.
        checkInView.showLoading();
        homeSource.checkInVoucher(buildVoucherReq(checkInList), new Callback() {
            @Override
            public void onError(UseCaseException e) {
                if (checkInView.isActive()) {
                    checkInView.hideLoading();
                    checkInView.showDialog(e);
                }
            }

            @Override
            public void onLoaded(Object o) {
                if (checkInView.isActive()) {
                    checkInView.hideLoading();
                    checkInView.showToast("入库成功");
                    checkInView.showCheckinSuccess();
                }
            }
        });
    }

    /**
     * Turns each edited item into one edit entry and sends them all in a single request; success
     * calls onCheckInConfirm instead of the voucher success path.
     */
    @Override
    public void saveCheckInEdits(ArrayList<ShopCheckIn> checkInEdits) {
        ShopCheckInEditReq editReq = new ShopCheckInEditReq();
        for (ShopCheckIn checkIn : checkInEdits) {
            ShopCheckInEdit edit = new ShopCheckInEdit();
            edit.setBillDetailID(checkIn.getBillDetailID());
            edit.setVoucherDetailID(checkIn.getVoucherDetailID());
            edit.setDetailRemark(checkIn.getDetailRemark());
            // Each item's check-in number is what is sent as the inspection number.
            edit.setInspectionNum(checkIn.getCheckinNum());
            edit.setInspectionAuxiliaryNum(checkIn.getInspectionAuxiliaryNum());
            edit.setInspectionPrice(checkIn.getInspectionPrice());
            // BigDecimal.valueOf uses each double's shortest decimal form, so 0.1 × 3 gives an
            // amount of 0.3 rather than the 0.30000000000000004 of a double product.
            BigDecimal n1 = BigDecimal.valueOf(edit.getInspectionNum());
            BigDecimal n2 = BigDecimal.valueOf(edit.getInspectionPrice());
            edit.setInspectionAmount(n1.multiply(n2).doubleValue());
            editReq.addEdit(edit);
        }
        // An empty list still sends a request, with no edits added.
        checkInView.showLoading();
        homeSource.editShopCheckIn(editReq, new Callback() {
            @Override
            public void onError(UseCaseException e) {
                if (checkInView.isActive()) {
                    checkInView.hideLoading();
                    checkInView.showDialog(e);
                }
            }

            @Override
            public void onLoaded(Object o) {
                if (checkInView.isActive()) {
                    checkInView.hideLoading();
                    checkInView.onCheckInConfirm();
                }
            }
        });
    }

    private CheckInVoucherReq buildVoucherReq(List<ShopCheckIn> checkInList) {
        CheckInVoucherReq voucherReq = CheckInVoucherReq.getDefault();
        // The supply type picks the flag and supplier fields. 0 gives flag 2 with the demand side
        // as supplier, 1 gives flag 0 with the supplier fields, and 2 gives flag 1 with the demand
        // side; other types keep getDefault's values.
        if (shopSupply.getSupplierType() == 0) {
            voucherReq.setFlag(2);
            voucherReq.setSupplierID(shopSupply.getDemandID());
            voucherReq.setSupplierName(shopSupply.getDemandName());
        } else if (shopSupply.getSupplierType() == 1) {
            voucherReq.setFlag(0);
            voucherReq.setSupplierID(shopSupply.getSupplierID());
            voucherReq.setSupplierName(shopSupply.getSupplierName());
        } else if (shopSupply.getSupplierType() == 2) {
            voucherReq.setFlag(1);
            voucherReq.setSupplierID(shopSupply.getDemandID());
            voucherReq.setSupplierName(shopSupply.getDemandName());
        }
        voucherReq.setDemandType(shopSupply.getDemandType());
        voucherReq.setGroupID(UserConfig.getGroupID());
        voucherReq.setDemandID(UserConfig.getOrgID());
        voucherReq.setDemandName(UserConfig.getOrgName());
        voucherReq.setIsExistStall(UserConfig.isExistStall() ? 1 : 0);
        voucherReq.setVoucherDate(CalendarUtils.formatDate(new Date()));
        voucherReq.setIsChecked(checkedFlag);

        // The caller's items are modified in place: inspection number takes the check-in number
        // and amount becomes number × price, e.g. 4 × 2.5 = 10. Then the list itself becomes the
        // request body.
        for (ShopCheckIn checkIn : checkInList) {
            checkIn.setInspectionNum(checkIn.getCheckinNum());
            checkIn.setInspectionAmount(CommonUitls.multiply(checkIn.getInspectionNum(), checkIn.getInspectionPrice()).doubleValue());
        }
        voucherReq.setReqParams(checkInList);
        voucherReq.setDistributionID(UserConfig.getDemandOrgID());
        return voucherReq;
    }
}
