/*
 * Creates or edits one production-in voucher, starting from the signed-in shop as house and today
 * as date. Sticky EventBus events then fill it: a MachiningInEvent turns it into an edit of that
 * voucher, and an AddGoodsEvent adds picked goods as rows. The details list is at once the
 * adapter's data and the model's payload, so quantities typed into rows are what save sends. save
 * checks the rows, then either adds with this screen's trace ID or updates by voucher ID, closing
 * on success.
 */
package com.pelvatix.supplychain.mendianbao.app.machiningin.add;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.model.HttpResult;
import com.pelvatix.supplychain.base.model.event.AddGoodsEvent;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.base.model.user.UserOrg;
import com.pelvatix.supplychain.base.util.TraceIDUtils;
import com.pelvatix.supplychain.base.widget.DateDialog;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.data.goods.GoodsActivity;
import com.pelvatix.supplychain.mendianbao.app.voucherlist.VoucherType;
import com.pelvatix.supplychain.mendianbao.bean.MachiningInEvent;
import com.pelvatix.supplychain.mendianbao.model.AddVoucherDetail;
import com.pelvatix.supplychain.mendianbao.model.AddVoucherModel;
import com.pelvatix.supplychain.mendianbao.model.VoucherItemDetail;
import com.pelvatix.supplychain.mendianbao.model.VoucherPriceListBean;
import com.pelvatix.supplychain.mendianbao.source.HomeRepository;
import com.pelvatix.supplychain.mendianbao.util.ITextWatcher;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 新增加工入库: a production-in voucher of the shop, its date, remark and the goods made with their
 * quantities. Opened from a voucher's detail (a sticky MachiningInEvent) it edits that voucher.
 */
public class MachiningInAddActivity extends BaseLoadActivity {

    /**
     * Handed by reference to the adapter and to the saved model, so it is only ever changed in
     * place, followed by notifyDataSetChanged.
     */
    private final List<AddVoucherDetail> details = new ArrayList<>();
    private GoodsAdapter adapter;
    private UserOrg house;
    private Date voucherDate = new Date();
    /**
     * Null while adding; set by the MachiningInEvent, and non-null is what makes save update
     * instead of add.
     */
    private VoucherItemDetail.RecordBean voucher;
    private EditText remarkEdit;
    /**
     * Taken once per screen instance, so repeated saves of a new voucher carry the same trace ID.
     */
    private final String traceId = TraceIDUtils.getTraceID();

    @Override
    public String getPageName() {
        return "新增加工入库";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_machiningin_add);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("新增加工入库");
        toolbar.showLeft(v -> finish());
        remarkEdit = findView(R.id.edt_remark);
        house = UserOrg.createByShop(UserConfig.getShop());
        RecyclerView list = findView(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GoodsAdapter();
        adapter.bindToRecyclerView(list);
        adapter.setNewData(details);
        setOnClickListener(R.id.txt_add_goods, v -> GoodsActivity.startWithFilter(this, false, false));
        setOnClickListener(R.id.rl_date, v -> pickDate());
        setOnClickListener(R.id.btn_commit, v -> save());
        // Registered last in onCreate because sticky events already posted are delivered at
        // registration, and their handlers use the toolbar, remarkEdit and adapter set up above.
        EventBus.getDefault().register(this);
        showHeader();
    }

    private void showHeader() {
        setText(R.id.txt_house_name, house.getOrgName());
        setText(R.id.txt_date, CalendarUtils.formatDate(voucherDate, "yyyy.MM.dd"));
    }

    /**
     * The voucher a detail screen hands over for editing.
     */
    @Subscribe(sticky = true)
    public void onEvent(MachiningInEvent event) {
        // Removed on receipt so the same voucher is not delivered again to a later registration.
        EventBus.getDefault().removeStickyEvent(event);
        voucher = event.getDetails();
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("编辑加工入库");
        house = new UserOrg();
        house.setOrgID(Long.valueOf(voucher.getHouseID()));
        house.setOrgName(voucher.getHouseName());
        voucherDate = CalendarUtils.parseDate(voucher.getVoucherDate(), "yyyyMMdd");
        remarkEdit.setText(voucher.getVoucherRemark());
        details.addAll(CommonUitls.nullToEmpty(event.getList()));
        adapter.notifyDataSetChanged();
        showHeader();
    }

    /**
     * Picked goods join the list once; those already in it keep their quantity.
     */
    @Subscribe(sticky = true)
    public void onEvent(AddGoodsEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        for (Goods goods : event.getGoodsList()) {
            boolean present = false;
            // Compares by goodsID against every row, including rows added earlier in this loop:
            // with rows 5 and 7 and a pick of 7, 9 and 9, only one row 9 is added and row 7 keeps
            // its typed quantity.
            for (AddVoucherDetail detail : details) present |= detail.getGoodsID() == goods.getGoodsID();
            if (!present) details.add(AddVoucherDetail.createAddVoucherDetail(goods));
        }
        adapter.notifyDataSetChanged();
    }

    private void pickDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(voucherDate);
        DateDialog.newBuilder(this).calendar(calendar)
                .onDateSetListener((dialog, year, month, dayOfMonth) -> {
                    Calendar cal = Calendar.getInstance();
                    // cal starts at the current moment and set changes only year, month and day,
                    // so voucherDate keeps the current time of day; save formats only the day.
                    cal.set(year, month, dayOfMonth);
                    voucherDate = cal.getTime();
                    showHeader();
                })
                .create()
                .show();
    }

    private void save() {
        // Checks stop at the first problem: no rows at all, then the first row with a zero
        // quantity, named in the toast.
        if (details.isEmpty()) {
            showToast("请添加品项");
            return;
        }
        for (AddVoucherDetail detail : details) {
            // A blank or non-numeric entry was stored as 0 by the row's watcher, so it fails here
            // as well.
            if (CommonUitls.isZero(detail.getGoodsNum())) {
                showToast(detail.getGoodsName() + ": 未输入数量");
                return;
            }
        }
        AddVoucherModel model = new AddVoucherModel();
        model.setDemandType("0");
        model.setDemandID(String.valueOf(UserConfig.getOrgID()));
        model.setDemandName(UserConfig.getOrgName());
        model.setGroupID(String.valueOf(UserConfig.getGroupID()));
        model.setVoucherType(VoucherType.PRODUCT_IN.getValue());
        model.setVoucherDate(CalendarUtils.formatDate(voucherDate, "yyyyMMdd"));
        model.setVoucherRemark(remarkEdit.getText().toString().trim());
        model.setHouseID(String.valueOf(house.getOrgID()));
        model.setHouseName(house.getOrgName());
        model.setVoucherStatus("1");
        model.setDetails(details);
        showLoading();
        // Only an add carries the trace ID; an update is identified by the voucher ID instead.
        if (voucher == null) {
            model.setTraceID(traceId);
            HomeRepository.getInstance().addVoucher(model, new Callback<HttpResult<VoucherPriceListBean>>() {
                @Override
                public void onLoaded(HttpResult<VoucherPriceListBean> result) {
                    onSaved();
                }

                @Override
                public void onError(UseCaseException e) {
                    onFailed(e);
                }
            });
        } else {
            model.setVoucherID(voucher.getVoucherID());
            HomeRepository.getInstance().updateVoucher(model, new Callback<HttpResult<Object>>() {
                @Override
                public void onLoaded(HttpResult<Object> result) {
                    onSaved();
                }

                @Override
                public void onError(UseCaseException e) {
                    onFailed(e);
                }
            });
        }
    }

    private void onSaved() {
        // Returns before touching views when the screen is no longer active, so a late reply does
        // nothing.
        if (!isActive()) return;
        hideLoading();
        showToast("保存成功");
        // When opened from the voucher list, finishing returns there and its onResume reloads,
        // showing the saved voucher.
        finish();
    }

    private void onFailed(UseCaseException e) {
        if (!isActive()) return;
        hideLoading();
        showDialog(e);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so no event is delivered to this screen after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * One goods row with its quantity typed in.
     */
    static class GoodsAdapter extends BaseQuickAdapter<AddVoucherDetail, BaseViewHolder> {
        GoodsAdapter() {
            super(R.layout.item_machiningin_add_goods);
        }

        @Override
        protected void convert(BaseViewHolder helper, AddVoucherDetail item) {
            helper.setText(R.id.txt_goods_name, item.getGoodsName())
                    .setText(R.id.txt_goods_unit, item.getStandardUnit());
            EditText num = helper.getView(R.id.edt_goods_num);
            // Row views are recycled, so the watcher the last bind left on this EditText is
            // fetched from its tag and removed before setText; otherwise setText would overwrite
            // the quantity of the item bound before, and watchers would pile up.
            Object old = num.getTag(R.id.purchase_edit_watcher);
            if (old != null) num.removeTextChangedListener((ITextWatcher) old);
            // A zero quantity shows as an empty field, so a new row starts blank instead of 0.
            num.setText(CommonUitls.isZero(item.getGoodsNum()) ? "" : CommonUitls.formatNumber(item.getGoodsNum()));
            // Empty or invalid text stores 0: "1.5" stores 1.5, while "abc" or "" stores 0, which
            // save then rejects.
            ITextWatcher watcher = (Editable s) -> item.setGoodsNum(
                    TextUtils.isEmpty(s) || !CommonUitls.isValidNumber(s.toString()) ? 0 : Double.parseDouble(s.toString()));
            num.addTextChangedListener(watcher);
            num.setTag(R.id.purchase_edit_watcher, watcher);
        }
    }
}
