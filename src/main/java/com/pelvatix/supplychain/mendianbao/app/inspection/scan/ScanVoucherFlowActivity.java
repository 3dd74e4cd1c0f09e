/*
 * Drives a screen for checking goods received against one purchase bill by scanning them,
 * confirming each item's count, batch number and production date, and then submitting the
 * inspection. A presenter registered in onCreate holds the bill and its detail list. It calls back
 * through the view contract methods here, such as showCheckDetails, showGoodsDetail,
 * showCheckResult and showSplitCheck. The path runs from scanner result to presenter lookup, then
 * to the goods card, to scanConfirm writing into the shared detail object, and finally to
 * commitInspection, submitCheck and showCheckResult. That last step posts sticky refresh events
 * and finishes. EventBus is registered only between onStart and onStop, so sticky
 * UpdateCheckDetail events sent while stopped are delivered on the next start.
 */
package com.pelvatix.supplychain.mendianbao.app.inspection.scan;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.cardview.widget.CardView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.dialog.TipsDialog;
import com.pelvatix.supplychain.base.model.PurchaseBill;
import com.pelvatix.supplychain.base.util.DialogUtils;
import com.pelvatix.supplychain.base.util.RightUtils;
import com.pelvatix.supplychain.base.widget.ClearEditText;
import com.pelvatix.supplychain.base.widget.DateDialog;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.inspection.UnitSelectWindow;
import com.pelvatix.supplychain.mendianbao.app.inspection.detail.PurchaseAdapter;
import com.pelvatix.supplychain.mendianbao.app.inspection.scan.list.ScanVoucherFlowListActivity;
import com.pelvatix.supplychain.mendianbao.app.orderpurchase.check.GoodsDetailCheckActivity;
import com.pelvatix.supplychain.mendianbao.app.orderpurchase.check.SplitCheckDialog;
import com.pelvatix.supplychain.mendianbao.app.orderpurchase.evaluate.EvaluationActivity;
import com.pelvatix.supplychain.mendianbao.bean.evaluate.CheckResponseBean;
import com.pelvatix.supplychain.mendianbao.bean.evaluate.EvalWrapperBean;
import com.pelvatix.supplychain.mendianbao.bean.event.InspectionEvent;
import com.pelvatix.supplychain.mendianbao.bean.event.InspectionListEvent;
import com.pelvatix.supplychain.mendianbao.bean.event.RefreshScanList;
import com.pelvatix.supplychain.mendianbao.bean.event.refresh.RefreshMyPurchaseOrder;
import com.pelvatix.supplychain.mendianbao.bean.event.refresh.RefreshMyPurchaseOrderDetail;
import com.pelvatix.supplychain.mendianbao.bean.event.update.UpdateCheckDetail;
import com.pelvatix.supplychain.mendianbao.dialog.scan.ScanDialog;
import com.pelvatix.supplychain.mendianbao.model.PurchaseCheckDetail;
import com.pelvatix.supplychain.mendianbao.model.voucher.SplitCheckBean;
import com.pelvatix.supplychain.mendianbao.util.MessUtils;
import com.pelvatix.supplychain.mendianbao.util.PriceUtils;
import com.pelvatix.supplychain.mendianbao.util.buriedpoint.BuriedPointUtil;
import com.pelvatix.supplychain.mendianbao.widget.NumberWatcher;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ScanVoucherFlowActivity extends BaseLoadActivity implements ScanVoucherFlowContract.IScanVoucherFlowView {

    /**
     * Created and registered in onCreate before any other lifecycle callback uses it; getDetails
     * and getScanConfirmedDetails on it are the source for every count and list shown here.
     */
    private ScanVoucherFlowPresenter presenter;

    @BindView(R.id.txt_order_supply)
    TextView mTxtOrderSupply;//供应商

    @BindView(R.id.txt_order_no)
    TextView mTxtOrderNo;//单号

    @BindView(R.id.txt_order_arrive)
    TextView mTxtOrderArrive;//到货日期

    @BindView(R.id.txt_purchase_amount)
    TextView mTxtPurchaseAmount;//采购金额

    @BindView(R.id.txt_inspection_amount)
    TextView mTxtInspectionAmount;//验货金额

    @BindView(R.id.txt_delivery_amount)
    TextView mTxtDeliveryAmount;//发货金额

    @BindView(R.id.txt_inspection_good_num)
    TextView mInspectionGoodNum;//验货商品数

    @BindView(R.id.edt_inspection_num)
    ClearEditText mEditInspectionNum;//当前验货数量

    @BindView(R.id.txt_purchase)
    TextView mTxtPurchase;//采购

    @BindView(R.id.txt_send)
    TextView mTxtSend;//发货

    @BindView(R.id.txt_inspection_unit)
    TextView mTxtInspectionUnit;//已验货数量的单位

    @BindView(R.id.img_platform_supply)
    ImageView mImgPlatformSupply;//是否是平台供货

    @BindView(R.id.txt_bill_remark)
    TextView mTxtBillRemark;//业务备注

    @BindView(R.id.txt_create_by)
    TextView mTxtCreateBy;//CreateBy

    @BindView(R.id.txt_goods_name_and_des)
    TextView mTxtGoodsNameAndDes;

    @BindView(R.id.lLayout_remark)
    LinearLayout mLLayoutRemark;

    @BindView(R.id.card_view)
    CardView mCardView;

    @BindView(R.id.edt_batch)
    EditText mEdtBatch;

    @BindView(R.id.layout_product_date)
    RelativeLayout mLayoutProductDate;

    @BindView(R.id.layout_batch)
    RelativeLayout mLayoutBatch;

    @BindView(R.id.txt_shelf_date)
    TextView mTxtShelfDate;

    @BindView(R.id.toolbar)
    ToolbarNew mToolbar;

    /**
     * Identifiers and modes copied from intent extras in onCreate; each extra key must match the
     * ones written by startWithCheckInType.
     */
    private Long billId;
    private String billType;
    /**
     * The chained assignment sets both billId and allotId to 0 before onCreate overwrites them, so
     * the long getters below never unbox a null.
     */
    private Long allotId = billId = 0L;
    private String billFrom;
    private BuriedPointUtil buriedPointUtil;
    private String deliveryAmount;
    /**
     * The detail currently shown in the goods card; it is null until showGoodsDetail first runs,
     * and scanConfirm and the quantity watcher write straight into it.
     */
    private PurchaseCheckDetail checkDetail;
    private String checkInType;

    @Override
    public long getOrderId() {
        // Reported to the presenter through the view contract; the value is the allot id extra,
        // not the bill id.
        return allotId;
    }

    @Override
    public void showSaveSuccess() {

        showToast("保存成功");
        // The adapter exists only after the purchase list popup has been opened once, so a save
        // before that just shows the toast.
        if (purchaseAdapter != null) {
            purchaseAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public long getSupplyId() {
        // Returns the bill id extra under the contract's supply-id name.
        return billId;
    }

    @Override
    public String getCheckNo() {
        // A missing or empty bill type defaults to "1". Values "2" and "3" lock batch and date
        // editing elsewhere in this class.
        return TextUtils.isEmpty(billType) ? "1" : billType;
    }

    @Override
    public String getRemark() {
        // Formatting today as yyyy.MM.dd and parsing it back drops the time of day. The result is
        // today's date as eight digits, yyyyMMdd, or null if the parse fails.
        Date date = CalendarUtils.parse(CalendarUtils.format(new Date(), "yyyy.MM.dd"), "yyyy.MM.dd");
        return date != null ? CalendarUtils.format(date, "yyyyMMdd") : null;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_voucher_flow);
        ButterKnife.bind(this);
        presenter = ScanVoucherFlowPresenter.newInstance();
        presenter.register(this);
        billId = getIntent().getLongExtra("intent_bill_id", 0L);
        billType = getIntent().getStringExtra("intent_bill_type");
        allotId = getIntent().getLongExtra("intent_allot_id", 0L);
        billFrom = getIntent().getStringExtra("intent_bill_from");
        checkInType = getIntent().getStringExtra("CHECK_IN_TYPE");
        deliveryAmount = getIntent().getStringExtra("txtDeliveryAmount");
        // Starts a timing record that onDestroy ends; showCheckResult adds the bill id and item
        // count to it in between.
        buriedPointUtil = new BuriedPointUtil("2");
        buriedPointUtil.startRecord();
        initToolbar();
        // The scanner opens at once, so the user starts scanning without an extra tap.
        openScanner();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        buriedPointUtil.endRecord();
    }

    @Subscribe(sticky = true)
    public void onEvent(UpdateCheckDetail event) {
        // Removing the sticky event keeps it from being delivered again the next time onStart
        // re-registers.
        EventBus.getDefault().removeStickyEvent(event);
        PurchaseCheckDetail detail = event.getDetail();
        List<PurchaseCheckDetail> list = presenter.getDetails();
        // The matching entry is found through the list's equals-based indexOf, so the event's
        // object need not be the same instance. An unmatched or null entry is ignored.
        int index = list.indexOf(detail);
        if (index < 0) {
            return;
        }
        PurchaseCheckDetail item = list.get(index);
        if (item == null) {
            return;
        }

        // Only these seven fields are copied onto the presenter's own instance, so other fields of
        // the incoming detail are dropped.
        item.setAuxiliaryNum(detail.getAuxiliaryNum());
        item.setDeliveryAmount(detail.getDeliveryAmount());
        item.setDetailRemark(detail.getDetailRemark());
        item.setDeliveryPrice(detail.getDeliveryPrice());
        item.setDeliveryNum(detail.getDeliveryNum());
        item.setProductionDate(detail.getProductionDate());
        item.setBatchNumber(detail.getBatchNumber());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The guard avoids registering twice, because onStart runs again each time the screen
        // returns to the foreground.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        presenter.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Relies on checkDetail having been set by showGoodsDetail. Batch is required only when
     * isBatch is "1", and production date only when isShelfLife is "1".
     */
    public void scanConfirm(View view) {
        if (TextUtils.equals(checkDetail.getAgentRules(), "0") &&
                !TextUtils.equals(getCheckNo(), "2") &&
                !TextUtils.equals(getCheckNo(), "3")) {
            // 代理规则为0且单据类型不是2、3时，不校验批次号和生产日期
        } else {
            if (TextUtils.equals("1", checkDetail.getIsBatch()) && TextUtils.isEmpty(mEdtBatch.getText().toString().trim())) {
                showToast("请输入批次号");
                return;
            }

            if (TextUtils.equals("1", checkDetail.getIsShelfLife()) && TextUtils.isEmpty(mTxtShelfDate.getText().toString().trim())) {
                showToast("请选择生产日期");
                return;
            }
        }

        // On success the card is hidden, and the typed batch and picked date are stored on the
        // detail. The detail is marked confirmed with scanConfirm "1", which is what
        // getScanConfirmedDetails counts. The scanned count then becomes the check quantity.
        mCardView.setVisibility(View.GONE);
        checkDetail.setBatchNumber(mEdtBatch.getText().toString().trim());
        checkDetail.setProductionDate(mTxtShelfDate.getText().toString().trim());
        checkDetail.setScanConfirm("1");
        UnitSelectWindow.setCheckNum(checkDetail, checkDetail.getScanNum());
        updateGoodsNumText(presenter.getDetails());
    }

    /**
     * Click handler bound from the layout; it goes through the same permission and confirmation
     * path as the popup's check-in button.
     */
    public void setCommit(View v) {
        commitInspection();
    }

    /**
     * Rebuilt each time the purchase list popup opens; showSaveSuccess refreshes it after a save.
     */
    private PurchaseAdapter purchaseAdapter;

    public void showPurchaseListPopWindow() {
        PurchasePopupWindow purchaseListPopWindow = new PurchasePopupWindow(this, new PurchasePopupWindow.PopClickListener() {
            @Override
            public void onStartCheckin() {
                commitInspection();
            }
        });


        // A new adapter is filled with the presenter's detail list, so a row tap opens that exact
        // detail object for editing. The split-batch tap asks the presenter to load batches, which
        // come back through showSplitCheck.
        purchaseAdapter = new PurchaseAdapter();
        purchaseAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            PurchaseCheckDetail item = purchaseAdapter.getItem(position);
            if (item == null) {
                return;
            }
            if (view.getId() == R.id.parent_group) {
                GoodsDetailCheckActivity.start(this, item, getCheckNo(), presenter.getBill().getPurchaseSupplierType());
            } else if (view.getId() == R.id.txt_agentRules12Split) {
                presenter.loadSplitBatches(item);
            }
        });
        purchaseAdapter.setOnChangeListener(new PurchaseAdapter.OnChangeListener() {
            @Override
            public void onChanged() {

            }

            @Override
            public void onDetailChanged(PurchaseCheckDetail item) {

            }
        });
        // Rows are editable whenever store-delivery quantity editing is enabled. Otherwise they
        // are editable for every bill type except "2".
        purchaseAdapter.setEditable(UserConfig.isStoreDeliveryModifyNum() ? true : !TextUtils.equals(getCheckNo(), "2"));
        purchaseAdapter.setNewData(presenter.getDetails());
        purchaseListPopWindow.setAdapter(purchaseAdapter);
        purchaseListPopWindow.showAtLocation(mInspectionGoodNum.getRootView(), Gravity.BOTTOM, 0, 3);
    }

    private void commitInspection() {
        // Without the inspection right only a notice is shown. With it, an empty detail list stops
        // at a toast, and otherwise the user must confirm before submitCheck runs.
        if (!RightUtils.checkRight("mendianbao.yanhuo.check")) {
            DialogUtils.showDialog(this, "无权限", "您没有门店宝验货入库的权限", "确定", new TipsDialog.OnClickListener() {
                @Override
                public void onItem(TipsDialog dialog, int i) {
                    dialog.dismiss();
                }
            });
        } else {
            if (CommonUitls.isEmpty(presenter.getDetails())) {
                showToast("暂无数据");
                return;
            }
            TipsDialog.newBuilder(this)
                    .setTitle("提示")
                    .setMessage("是否确定验货入库？")
                    .setButton((dialog, index) -> {
                        dialog.dismiss();
                        // Index 1 is the second button label, "确定"; index 0 ("取消") only closes the
                        // dialog.
                        if (index == 1) {
                            presenter.submitCheck();
                        }
                    }, "取消", "确定")
                    .create().show();
        }
    }

    /**
     * QR-code mode is chosen only by the exact check-in type passed to startWithCheckInType; any
     * other value, including null, means normal scan mode.
     */
    private boolean isQrCodeMode() {
        return TextUtils.equals("scan_checkin_qrcode", checkInType);
    }

    private void confirmExit() {
        TipsDialog.newBuilder(this)
                .setTitle("提示")
                .setMessage("是否确定退出？")
                .setButton((dialog, index) -> {
                    dialog.dismiss();
                    if (index == 1) {
                        finish();
                    }
                }, "取消", "确定")
                .create().show();
    }

    private void initToolbar() {
        mToolbar.setTitle(isQrCodeMode() ? "扫二维码验货" : "扫码验货");
        mToolbar.showLeft(view -> {
            // Leaving with no confirmed items exits at once. Once any item is confirmed, the user
            // must confirm before the screen finishes and drops that unsaved work.
            if (CommonUitls.isEmpty(presenter.getScanConfirmedDetails())) {
                finish();
            } else {
                confirmExit();
            }
        });
        // Each change to the quantity field is normalised by presenter.formatQuantity for the
        // current detail and stored as its scan count. Nothing is stored while no detail is shown.
        mEditInspectionNum.addTextChangedListener(new NumberWatcher(value -> {
            if (checkDetail != null) {
                checkDetail.setScanNum(Double.parseDouble(presenter.formatQuantity(value, checkDetail)));
            }
        }));
    }

    public void showScanDialog(View view) {
        openScanner();
    }

    private ScanDialog scanDialog;

    private void openScanner() {
        // The dialog and its listener are built once and reused, so later calls only show it
        // again.
        if (scanDialog == null) {
            scanDialog = new ScanDialog(this);
            scanDialog.setOnScanResultListener(code -> {
                // Codes are routed by check-in type: plain scans look the goods up by barcode, and
                // QR scans are confirmed as codes. Any other type ignores the result.
                if ("scan_checkin".equals(checkInType)) {
                    presenter.queryGoodsByBarcode(code);
                } else if ("scan_checkin_qrcode".equals(checkInType)) {
                    presenter.confirmScanCode(code);
                }
            });
        }
        scanDialog.show();
    }

    public void showShelfDate(View view) {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog = new DateDialog(this, calendar, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The picker's month is zero-based, as Calendar.set expects, so it is passed
                // through unchanged. The date is shown as yyyyMMdd, the same text scanConfirm
                // stores as the production date.
                Calendar calendar1 = Calendar.getInstance();
                calendar1.set(year, month, dayOfMonth);
                mTxtShelfDate.setText(CalendarUtils.format(calendar1.getTime(), "yyyyMMdd"));
            }
        });
        // Capping the picker at the current moment keeps a production date from being set in the
        // future.
        dialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
        dialog.show();
    }

    public static void start(Context context, Long billId, String type, Long allotId, String fromBillClass, String txtDeliveryAmount) {
        // Defaults to ordinary barcode check-in; use startWithCheckInType for QR-code mode.
        startWithCheckInType(context, billId, type, allotId, fromBillClass, txtDeliveryAmount, "scan_checkin");
    }

    public static void startWithCheckInType(Context context, Long billId, String type, Long allotId, String fromBillClass, String txtDeliveryAmount, String checkInType) {
        Intent intent = new Intent(context, ScanVoucherFlowActivity.class);
        intent.putExtra("intent_bill_id", billId);
        intent.putExtra("intent_bill_type", type);
        intent.putExtra("intent_allot_id", allotId);
        intent.putExtra("intent_bill_from", fromBillClass);
        intent.putExtra("txtDeliveryAmount", txtDeliveryAmount);
        intent.putExtra("CHECK_IN_TYPE", checkInType);
        context.startActivity(intent);
    }

    @Override
    public void showCheckDetails(PurchaseBill purchaseBill, List<PurchaseCheckDetail> list) {
        // Fills the bill header once the presenter has loaded the bill. The bill date arrives as
        // yyyyMMdd and is shown as yyyy.MM.dd.
        mTxtOrderSupply.setText(purchaseBill.getSupplierName());
        mTxtCreateBy.setText(purchaseBill.getBillCreateBy());
        mTxtOrderNo.setText(purchaseBill.getBillNo());
        mTxtOrderArrive.setText(CalendarUtils.format(CalendarUtils.parse(purchaseBill.getBillDate(), "yyyyMMdd"), "yyyy.MM.dd"));
        // The remark row is only ever made visible here; a bill without a remark leaves it as the
        // layout set it.
        if (!TextUtils.isEmpty(purchaseBill.getBillRemark())) {
            mLLayoutRemark.setVisibility(View.VISIBLE);
            mTxtBillRemark.setText(purchaseBill.getBillRemark());
        }
        mTxtPurchaseAmount.setText(PriceUtils.formatPrice(purchaseBill.getTotalPrice()));
        // The delivery amount is the text passed in by the caller through the intent, not a value
        // from the loaded bill.
        mTxtDeliveryAmount.setText(deliveryAmount);
        // A bill whose checked flag is "2" shows a dash placeholder instead of an inspection
        // amount.
        if (TextUtils.equals(purchaseBill.getChecked(), "2")) {
            mTxtInspectionAmount.setText("— —");
        } else {
            mTxtInspectionAmount.setText(PriceUtils.formatPrice(purchaseBill.getTotalInspectionAmount()));
        }
        updateGoodsNumText(list);
    }

    /**
     * Builds the confirmed/unconfirmed summary. It then colours as many trailing characters as the
     * total item count has digits. For example, with 5 items and 2 confirmed, the text is " 已确认 2
     * 未确认 3", the total "5" has one digit, and only the final "3" is coloured. An empty list gives
     * " 已确认 0 未确认 0" with the last "0" coloured.
     */
    private void updateGoodsNumText(List<PurchaseCheckDetail> list) {
        int confirmedCount = 0;
        String num;
        if (CommonUitls.isEmpty(list)) {
            num = String.format(" 已确认 %s 未确认 %s", confirmedCount, confirmedCount);
        } else {
            confirmedCount = presenter.getScanConfirmedDetails().size();
            num = String.format(" 已确认 %s 未确认 %s", confirmedCount, (list.size() - confirmedCount));
            // confirmedCount is reused here to hold the total item count; only its digit count is
            // read below, to size the span.
            confirmedCount = list.size();
        }

        String txt_total_goods = "" + confirmedCount;
        SpannableString spannableText = new SpannableString(num);
        spannableText.setSpan(new ForegroundColorSpan(0xFFFF953F), num.length() - txt_total_goods.length(), num.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mInspectionGoodNum.setText(spannableText);
    }

    @Override
    public void showGoodsDetail(PurchaseCheckDetail item) {
        // checkDetail is assigned before the quantity field is set, because setText fires the
        // NumberWatcher, which writes the scan count back into whichever detail is current.
        mCardView.setVisibility(View.VISIBLE);
        this.checkDetail = item;
        String goodsName = checkDetail.getGoodsName();
        String desc = checkDetail.getGoodsDesc();
        SpannableString spannableString;
        if (TextUtils.isEmpty(desc)) {
            spannableString = MessUtils.getTwoColorText(goodsName, " ", Color.parseColor("#FFFFFF"), Color.parseColor("#FFFFFF"));
        } else {
            spannableString = MessUtils.getTwoColorText(goodsName, "\t(" + desc + ")", Color.parseColor("#FFFFFF"), Color.parseColor("#FFFFFF"));
        }


        mTxtGoodsNameAndDes.setText(spannableString);
        String labelPurchase;
        // The purchase label uses the order unit or the purchase unit, depending on the user
        // setting.
        if (UserConfig.isPurchaseShowOrder()) {
            labelPurchase = String.format("%s", checkDetail.getOrderUnit());
        } else {
            labelPurchase = String.format("%s", checkDetail.getPurchaseUnit());
        }

        mTxtPurchase.setText("采购 " + CommonUitls.formatNumber(checkDetail.getGoodsNum()) + labelPurchase);
        mTxtSend.setText("发货 " + checkDetail.getTransNum() + checkDetail.getStandardUnit());

        // The quantity can be edited only when store-delivery quantity editing is on and the user
        // holds the update right. Otherwise the field shows the presenter's formatted scan count
        // read-only.
        mEditInspectionNum.setEnabled(UserConfig.isStoreDeliveryModifyNum() && RightUtils.checkRight("mendianbao.yanhuo.update"));
        mEditInspectionNum.setText(presenter.formatScanNum(checkDetail) + "");
        mTxtInspectionUnit.setText("当前验货数量(" + UnitSelectWindow.getCheckUnit(checkDetail) + ")");
        // Puts the cursor after the prefilled quantity so typing appends to it.
        mEditInspectionNum.setSelection(mEditInspectionNum.getText().toString().length());

        mEdtBatch.setText(checkDetail.getBatchNumber());
        mTxtShelfDate.setText(checkDetail.getProductionDate());
        // The batch and production-date rows appear only for goods flagged "1" for batch or shelf
        // life.
        if (TextUtils.equals("1", checkDetail.getIsBatch())) {
            mLayoutBatch.setVisibility(View.VISIBLE);
        } else {
            mLayoutBatch.setVisibility(View.GONE);
        }
        if (TextUtils.equals("1", checkDetail.getIsShelfLife())) {
            mLayoutProductDate.setVisibility(View.VISIBLE);
        } else {
            mLayoutProductDate.setVisibility(View.GONE);
        }
        // Controls are re-enabled first because the same views are reused for each scanned item.
        // Without this reset, a lock from a previous item would carry over.
        mEdtBatch.setEnabled(true);
        mTxtShelfDate.setEnabled(true);
        mLayoutProductDate.setClickable(true);
        // Agent rule "0" locks batch and date input, matching scanConfirm, which then skips their
        // validation unless the bill type is "2" or "3".
        if (TextUtils.equals(checkDetail.getAgentRules(), "0")) {
            mEdtBatch.setEnabled(false);
            mTxtShelfDate.setEnabled(false);
            mLayoutProductDate.setClickable(false);
        }
        //单据类型为2或3时，批次号和生产日期只能显示不能修改
        if (TextUtils.equals(getCheckNo(), "2") || TextUtils.equals(getCheckNo(), "3")) {
            mEdtBatch.setEnabled(false);
            mTxtShelfDate.setEnabled(false);
            mLayoutProductDate.setClickable(false);
        }
    }

    @Override
    public void showCheckResult(PurchaseBill purchaseBill, CheckResponseBean checkResponseBean) {
        // The item count logged is the presenter's full detail list, or 0 when it is empty.
        int size = CommonUitls.isEmpty(presenter.getDetails()) ? 0 : presenter.getDetails().size();
        buriedPointUtil.recordCheck(String.valueOf(purchaseBill.getBillID()), size);
        // Without a logged-in user the method returns before the toast, the refresh events and
        // finish, so the screen stays open.
        if (UserConfig.getUser() == null) {
            return;
        }


        // The evaluation screen opens only when feedback is enabled and the bill's bill-or-voucher
        // flag is not "2". An empty or "0" supplier type is sent as "2".
        if (UserConfig.isOpenFeedBack() && !"2".equals(purchaseBill.getBillOrVoucher())) {
            String supplierType = purchaseBill.getPurchaseSupplierType();
            if (TextUtils.isEmpty(supplierType) || "0".equals(supplierType)) {
                supplierType = "2";
            }
            EvaluationActivity.start(this, 0, new EvalWrapperBean.Builder()
                    .setGroupId(String.valueOf(UserConfig.getGroupID()))
                    .setDemandID(String.valueOf(UserConfig.getDemandOrgID()))
                    .setOrgID(String.valueOf(UserConfig.getOrgID()))
                    .setBillType("1")
                    .setBillId(checkResponseBean.getVoucherIDs())
                    .setSupplyType(supplierType)
                    .setSupplyName(purchaseBill.getSupplierName())
                    .setSupplyId(String.valueOf(purchaseBill.getSupplierID()))
                    .build());
        }
        showToast("验货成功");
        // Sticky events reach the screens that opened this one even if they are not registered
        // yet. The bill-from value picks which set is posted: purchase-order refreshes for
        // "PUTCHASE", a scan-list refresh when launched from the scan list, and inspection
        // refreshes otherwise.
        if (TextUtils.equals("PUTCHASE", billFrom)) {
            EventBus.getDefault().postSticky(new RefreshMyPurchaseOrder(presenter.getBill().getBillStatus()));
            EventBus.getDefault().postSticky(new RefreshMyPurchaseOrderDetail());
        }
        if (TextUtils.equals(ScanVoucherFlowListActivity.class.getSimpleName(), billFrom)) {
            EventBus.getDefault().postSticky(new RefreshScanList());
        } else {
            EventBus.getDefault().postSticky(new InspectionEvent());
            EventBus.getDefault().postSticky(new InspectionListEvent());
        }
        // RESULT_OK tells a caller that used startActivityForResult that the inspection was
        // submitted.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showSplitCheck(PurchaseCheckDetail detail, List<SplitCheckBean> batches) {
        // When the presenter returns no batches, a single batch is built from the detail itself.
        // It covers the full delivered quantity, so the dialog always has at least one row to
        // split.
        if (CommonUitls.isEmpty(batches)) {
            batches = new ArrayList<>();
            SplitCheckBean batch = new SplitCheckBean();
            batch.setAssistUnit(detail.getAuxiliaryUnit());
            batch.setAuxiliaryNum(String.valueOf(detail.getAuxiliaryNum()));
            batch.setGoodsID(String.valueOf(detail.getGoodsID()));
            batch.setStandardUnit(detail.getStandardUnit());
            batch.setProductionDate(detail.getProductionDate());
            batch.setBillDetailID(String.valueOf(detail.getBillDetailID()));
            batch.setGoodsCode(detail.getGoodsCode());
            batch.setGoodsName(detail.getGoodsName());
            batch.setGoodsNum(String.valueOf(detail.getDeliveryNum()));
            batch.setBatchNumber(detail.getBatchNumber());
            batch.setGoodsDesc(detail.getGoodsDesc());
            batch.setSendPrice(detail.getTaxPrice());
            // BigDecimal.valueOf goes through each double's decimal string, so 0.1 × 3 gives 0.3
            // rather than 0.30000000000000004. The product is rounded half-up to 8 places and
            // trailing zeros are dropped, so 3 × 2.5 gives 7.5.
            double amount = BigDecimal.valueOf(detail.getDeliveryNum())
                    .multiply(BigDecimal.valueOf(detail.getTaxPrice()))
                    .setScale(8, RoundingMode.HALF_UP)
                    .stripTrailingZeros()
                    .doubleValue();
            batch.setSendAmount(amount);
            batches.add(batch);
        }
        // Confirming the dialog hands the edited batch list to presenter.submitSplit for this
        // detail.
        new SplitCheckDialog(this, batches, list -> {
            presenter.submitSplit(detail, list);
        }, detail).show();
    }

    @Override
    public void updateSplitCheck(PurchaseCheckDetail item, List<SplitCheckBean> batches) {
        // Reopens the split dialog with batches supplied by the presenter as they are, with no
        // default batch built when the list is empty.
        new SplitCheckDialog(this, batches, list -> {
            presenter.submitSplit(item, list);
        }, item).show();
    }
}
