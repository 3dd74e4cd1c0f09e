/*
 * Builds a transfer-out voucher. The shop's own org is the default sending side, and the user
 * picks the receiving org and the date, adds goods, and commits. Added goods arrive as a sticky
 * AddGoodsEvent, and their cost prices are requested from the presenter, which returns the full
 * row list through showDetails. Rows are edited on TransferOutDetailActivity and come back as a
 * sticky UpdateHouseGoodsEvent keyed by position. A receiving org different from the sending one
 * must be chosen before goods can be added or the voucher saved.
 */
package com.pelvatix.supplychain.mendianbao.app.warehouse.transfer;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.dialog.TipsDialog;
import com.pelvatix.supplychain.base.model.event.AddGoodsEvent;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.base.model.user.UserOrg;
import com.pelvatix.supplychain.base.widget.DateWindow;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.data.goods.GoodsActivity;
import com.pelvatix.supplychain.mendianbao.app.voucherlist.VoucherType;
import com.pelvatix.supplychain.mendianbao.app.voucherlist.detail.VoucherDetailActivity;
import com.pelvatix.supplychain.mendianbao.bean.event.refresh.RefreshVoucherList;
import com.pelvatix.supplychain.mendianbao.bean.event.update.UpdateHouseGoodsEvent;
import com.pelvatix.supplychain.mendianbao.model.AddVoucherDetail;
import com.pelvatix.supplychain.mendianbao.model.AddVoucherModel;
import com.pelvatix.supplychain.mendianbao.model.scrap.QueryDictionaryRes;
import com.pelvatix.supplychain.util.CalendarUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 调拨出库: goods sent out of one of the shop's houses to another organisation, each at the cost
 * price the back end gives for the day; a row opens to set its reason and remark.
 */
public class TransferOutActivity extends BaseLoadActivity implements TransferOutContract.ITransferOutView {

    /**
     * The rows shown and sent on commit; adapter positions index into this list, so it and the
     * adapter's data must stay in step.
     */
    List<AddVoucherDetail> voucherDetails = new ArrayList<>();
    List<Goods> goodsList = new ArrayList<>();
    TransferOutListAdapterNew adapter;
    RecyclerView goodsRecyclerView;
    TextView initAddText;
    /**
     * Defaults to today; it is used for the displayed date and, as yyyyMMdd, for the cost-price
     * lookup and the voucher.
     */
    Date voucherDate = new Date();
    DateWindow dateWindow;
    TextView dateText;

    private TransferOutViewPresenter presenter;
    /**
     * Starts as the shop in onCreate and is never set to null afterwards; the org picker can
     * replace it.
     */
    private UserOrg outOrg;
    /**
     * Null until chosen; adding goods and committing are refused while it is null.
     */
    private UserOrg inOrg;
    private EditText remarkEdit;

    @Override
    public String getPageName() {
        return "调拨出库";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_out);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("调拨出库");
        toolbar.showLeft(v -> finish());
        toolbar.showRightTxt("添加", v -> addGoods());
        remarkEdit = findView(R.id.cet_remark);
        dateText = findView(R.id.txt_date_name);
        initAddText = findView(R.id.txt_init_add);
        goodsRecyclerView = findView(R.id.rList_goods);
        goodsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TransferOutListAdapterNew(VoucherType.TRANSFER_OUT.getValue());
        adapter.bindToRecyclerView(goodsRecyclerView);
        // Totals are recomputed on the adapter's focus-change callback, so typed quantities appear
        // in the sum.
        adapter.setOnFocusChangedListener(this::refreshTotal);
        // A long press asks to confirm deleting the goods; the dialog's buttons go to
        // TransferOutActivityClosure, which is given the row position.
        adapter.setOnItemLongClickListener((a, view, position) -> {
            TipsDialog.newBuilder(this)
                    .setMessage("确认删除该商品？")
                    .setButton(new TransferOutActivityClosure(this, position), "取消", "确定")
                    .create()
                    .show();
            return true;
        });
        adapter.setOnItemClickListener((a, view, position) -> {
            Intent intent = new Intent(this, TransferOutDetailActivity.class);
            // The row is passed as a serialized copy together with its position; the edited copy
            // returns through UpdateHouseGoodsEvent.
            intent.putExtra("goodsDetail", voucherDetails.get(position));
            intent.putExtra("position", position);
            startActivity(intent);
        });

        // The sending side starts as the logged-in shop.
        outOrg = UserOrg.createByShop(UserConfig.getShop());
        setText(R.id.txt_house_name, outOrg.getOrgName());
        dateText.setText(CalendarUtils.format(voucherDate, "yyyy.MM.dd"));
        dateWindow = new DateWindow(this);
        dateWindow.setOnDismissListener(new TransferOutActivityClosure5(this));
        // These handlers read presenter only when clicked, which is after onCreate has assigned it
        // further down.
        setOnClickListener(R.id.rLayout_house, v -> presenter.loadOutOrgs());
        setOnClickListener(R.id.rLayout_inorg, v -> presenter.loadInOrgs(true));
        setOnClickListener(R.id.rLayout_date, v -> {
            dateWindow.setCalendar(voucherDate);
            dateWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        });
        setOnClickListener(R.id.txt_init_add, v -> addGoods());
        setOnClickListener(R.id.btn_commit, v -> commit());

        presenter = TransferOutViewPresenter.create();
        presenter.register(this);
        presenter.setFirstLoad(true);
        presenter.loadMonthRange();
        // Registered last because sticky events are delivered during register, and onEvent needs
        // presenter and outOrg to be set already.
        EventBus.getDefault().register(this);
    }

    private void addGoods() {
        // The receiving org is required first because the cost-price lookup for new goods needs
        // its ID.
        if (inOrg == null) {
            showToast("请选择调入机构");
            return;
        }
        GoodsActivity.startWithFilter(this, false, false);
    }

    @Subscribe(sticky = true)
    public void onEvent(AddGoodsEvent event) {
        // Removed first so the same selection is not delivered again on a later registration.
        EventBus.getDefault().removeStickyEvent(event);
        // A copy is extended, so the shown list changes only when the presenter answers through
        // showDetails.
        List<AddVoucherDetail> details = new ArrayList<>(voucherDetails);
        for (Goods goods : event.getGoodsList()) {
            boolean present = false;
            // Goods whose ID is already a row are skipped; for example, rows for IDs 5 and 9 plus
            // an event with 9 and 12 add only 12.
            for (AddVoucherDetail detail : voucherDetails) present |= detail.getGoodsID() == goods.getGoodsID();
            if (present) continue;
            goodsList.add(goods);
            details.add(AddVoucherDetail.createAddVoucherDetail(goods));
        }
        // Sends the extended copy with both org IDs and the date in yyyyMMdd form.
        presenter.loadCostPrices(details, outOrg.getOrgID(), inOrg.getOrgID(), CalendarUtils.format(voucherDate, "yyyyMMdd"));
    }

    /**
     * A row changed on its detail screen takes that row's place.
     */
    @Subscribe(sticky = true)
    public void onEvent(UpdateHouseGoodsEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        // Positions outside the list are dropped, such as the -1 the detail screen uses when it
        // got no position, or a row deleted meanwhile.
        if (event.mPosition < 0 || event.mPosition >= voucherDetails.size()) return;
        voucherDetails.set(event.mPosition, event.mCurrentDetail);
        adapter.replaceData(voucherDetails);
        refreshTotal();
    }

    /**
     * The number of goods and what they are sent at.
     */
    void refreshTotal() {
        // Sums the absolute send price times the quantity, counting a blank price as 0; for
        // example, "-2.5" × 4 plus "3" × 1 gives 13.00, rounded half up to two places.
        BigDecimal total = BigDecimal.ZERO;
        for (AddVoucherDetail detail : voucherDetails) {
            BigDecimal price = TextUtils.isEmpty(detail.getSendPrice()) ? BigDecimal.ZERO : new BigDecimal(detail.getSendPrice()).abs();
            total = total.add(price.multiply(BigDecimal.valueOf(detail.getGoodsNum())));
        }
        setText(R.id.txt_goods_number, String.format("共%d种商品", voucherDetails.size()));
        setText(R.id.txt_total, UserConfig.getPriceWithSymbol(total.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()));
    }

    private void commit() {
        if (inOrg == null) {
            showToast("请选择调入机构");
            return;
        }
        if (voucherDetails.isEmpty()) {
            showToast("请添加品项");
            return;
        }
        // Runs after the local guards, so the presenter never checks an empty list or a voucher
        // without a receiving org.
        if (!presenter.checkDetails(voucherDetails)) return;
        AddVoucherModel model = new AddVoucherModel();
        // The string codes set below are the same for every voucher from this screen; the demand
        // side is the logged-in org, and the allot side is the chosen receiving org.
        model.setDemandType("0");
        model.setDemandID(String.valueOf(UserConfig.getOrgID()));
        model.setDemandName(UserConfig.getOrgName());
        model.setDistributionID(String.valueOf(UserConfig.getDemandOrgID()));
        model.setGroupID(String.valueOf(UserConfig.getGroupID()));
        model.setVoucherType(VoucherType.TRANSFER_OUT.getValue());
        model.setVoucherDate(CalendarUtils.format(voucherDate, "yyyyMMdd"));
        model.setVoucherRemark(remarkEdit.getText().toString().trim());
        model.setHouseID(String.valueOf(outOrg.getOrgID()));
        model.setHouseName(outOrg.getOrgName());
        model.setAllotID(String.valueOf(inOrg.getOrgID()));
        model.setAllotName(inOrg.getOrgName());
        model.setVoucherStatus("1");
        model.setIsNeedCar("0");
        model.setDetails(voucherDetails);
        presenter.commitVoucher(model);
    }

    private interface OnPicked {
        void onPicked(UserOrg org);
    }

    /**
     * Names are listed in the same order as orgs, so the tapped index maps straight back to the
     * chosen org.
     */
    private void pickOrg(List<UserOrg> orgs, OnPicked picked) {
        String[] names = new String[orgs.size()];
        for (int i = 0; i < names.length; i++) names[i] = orgs.get(i).getOrgName();
        new AlertDialog.Builder(this).setItems(names, (dialog, which) -> picked.onPicked(orgs.get(which))).show();
    }

    /**
     * Called with the saved voucher's ID; it can be opened to be audited.
     */
    @Override
    public void showVoucherSaved(String voucherId) {
        // Posted sticky so a voucher list opened later still refreshes.
        EventBus.getDefault().postSticky(new RefreshVoucherList());
        TipsDialog.newBuilder(this)
                .setMessage("保存单据成功")
                .setButton((dialog, which) -> {
                    dialog.dismiss();
                    // which is the index of the tapped button: 1 opens the saved voucher for
                    // audit, and either choice then closes this screen.
                    if (which == 1) {
                        Intent intent = new Intent(this, VoucherDetailActivity.class);
                        intent.putExtra("voucherID", voucherId);
                        intent.putExtra("voucherType", VoucherType.TRANSFER_OUT.getValue());
                        startActivity(intent);
                    }
                    finish();
                }, "返回", "去审核")
                .setCancelable(false)
                .create()
                .show();
    }

    /**
     * Called with the reason just added to the dictionary.
     */
    @Override
    public void showDictionaryItemAdded(String item) {
        showToast("已添加：" + item);
    }

    @Override
    public void showOutOrgs(List<UserOrg> orgs) {
        pickOrg(orgs, org -> {
            // Compared by ID; an org equal to the receiving side is refused and the old sending
            // side is kept.
            if (inOrg != null && inOrg.getOrgID().equals(org.getOrgID())) {
                showToast("调出和调入机构不能相同");
                return;
            }
            outOrg = org;
            setText(R.id.txt_house_name, org.getOrgName());
        });
    }

    @Override
    public void showInOrgs(List<UserOrg> orgs) {
        pickOrg(orgs, org -> {
            // outOrg needs no null check because onCreate sets it.
            if (outOrg.getOrgID().equals(org.getOrgID())) {
                showToast("调出和调入机构不能相同");
                return;
            }
            inOrg = org;
            setText(R.id.txt_inorg_name, org.getOrgName());
        });
    }

    @Override
    public void finishAfterSave() {
        EventBus.getDefault().postSticky(new RefreshVoucherList());
        finish();
    }

    @Override
    public void showDetails(List<AddVoucherDetail> details, boolean editMode) {
        // The presenter's list itself becomes the shown list, by reference, so later edits by the
        // adapter act on it.
        voucherDetails = details;
        adapter.replaceData(voucherDetails);
        // An empty list hides the recycler and shows the add prompt in its place.
        goodsRecyclerView.setVisibility(voucherDetails.isEmpty() ? View.GONE : View.VISIBLE);
        initAddText.setVisibility(voucherDetails.isEmpty() ? View.VISIBLE : View.GONE);
        refreshTotal();
    }

    /**
     * Reasons are chosen on a row's detail screen.
     */
    @Override
    public void showDictionaries(List<QueryDictionaryRes.Dictionary> dictionaries) {
    }

    @Override
    public void highlightItem(int position, String errMsg) {
        // Redraws all rows, scrolls to the failing one and names its goods in the toast.
        adapter.notifyDataSetChanged();
        goodsRecyclerView.scrollToPosition(position);
        showToast(voucherDetails.get(position).getGoodsName() + "：" + errMsg);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before the activity is destroyed so the bus keeps no reference to it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
