/*
 * Screen for filling in a reject bill. It shows the header (date, supplier, reason, remark) and
 * one row per goods item, where the reject quantity is typed in. onCreate reads the bill id and
 * annex list from the Intent, builds the views, creates RejectBillAddPresenter and loads the bill
 * when an id is present. The presenter pushes results back through showBillDetail, showReasons and
 * onSubmitSuccess, and reads the user's input through the getters. Sticky EventBus events from
 * other screens replace the annexes, hand a bill's goods to the presenter, or merge one edited
 * item into the list. The toolbar search filters the presenter's bill records locally and restores
 * them when the search closes.
 */
package com.pelvatix.supplychain.mendianbao.app.rejectbill.add;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.githang.statusbar.StatusBarCompat;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.widget.SimpleDecoration;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.order.image.OrderImagePreviewActivity;
import com.pelvatix.supplychain.mendianbao.app.rejectbill.RejectBillListActivity;
import com.pelvatix.supplychain.mendianbao.app.rejectbill.detail.RejectBillGoodsDetailActivity;
import com.pelvatix.supplychain.mendianbao.app.wms.in.receiveprocess.detail.ScanReceiveProcessDetailActivity;
import com.pelvatix.supplychain.mendianbao.bean.event.AnnexUpdateEvent;
import com.pelvatix.supplychain.mendianbao.bean.event.refresh.RefreshHrList;
import com.pelvatix.supplychain.mendianbao.bean.rejectbill.RejectBillResp;
import com.pelvatix.supplychain.mendianbao.model.delivery.DeliveryOrderGoods;
import com.pelvatix.supplychain.mendianbao.model.scrap.QueryDictionaryRes;
import com.pelvatix.supplychain.mendianbao.model.voucher.AppendixData;
import com.pelvatix.supplychain.mendianbao.util.FastClickCheckUtil;
import com.pelvatix.supplychain.mendianbao.widget.AddCancelSelectPopupWindow;
import com.pelvatix.supplychain.mendianbao.widget.MainOnVoiceClickListener;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.ToastUtils;
import com.pelvatix.supplychain.util.Utils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RejectBillAddActivity extends BaseLoadActivity implements RejectBillAddContract.IRisInventoryView {

    private ToolbarNew toolbar;
    private TextView reasonView;
    private TextView billDateView;
    private TextView supplierNameView;
    private EditText remarkEdit;
    private ListAdapter adapter;

    /**
     * Never null after onCreate, and replaced wholesale by AnnexUpdateEvent.
     */
    private List<AppendixData.Info> annexList;
    private String billId;
    /**
     * Holds the search stream while the search bar is open. It is disposed when the bar closes and
     * in onDestroy.
     */
    private Disposable searchDisposable;

    /**
     * Built on the first showReasons call and reused after that.
     */
    private AddCancelSelectPopupWindow<QueryDictionaryRes.Dictionary> reasonPopup;
    private RejectBillAddPresenter presenter;

    /**
     * The extra keys "billID" and "list" must match the ones onCreate reads. An absent or empty
     * bill id skips loading an existing bill.
     */
    public static void start(Context context, String billId, ArrayList<AppendixData.Info> annexList) {
        Intent starter = new Intent(context, RejectBillAddActivity.class);
        starter.putExtra("billID", billId);
        starter.putParcelableArrayListExtra("list", annexList);
        context.startActivity(starter);
    }

    private void initView() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.showLeft(v -> finish());
        toolbar.showRightSearch();
        // Wraps the current annex list in an AppendixData so the preview screen shows what this
        // bill carries right now.
        toolbar.showSecondRight(R.drawable.base_annex_new, v -> {
            AppendixData appendixData = new AppendixData();
            appendixData.setChainAppendixDetail(annexList);

            OrderImagePreviewActivity.startPreview(this, appendixData, null, true);
        });
        toolbar.setOnSearchBarChangeListener(active -> {
            // The title and bottom sections are hidden while searching, leaving the list visible.
            setVisible(R.id.linear_title, !active);
            setVisible(R.id.linear_bottom, !active);
            if (active) {
                setupSearch();
            } else {
                // Closing the search stops the filter stream and then puts back the full record
                // list, since search replaced the adapter's data with a subset.
                if (searchDisposable != null && !searchDisposable.isDisposed()) {
                    searchDisposable.dispose();
                }
                if (adapter != null && presenter.getRejectBill() != null) {
                    adapter.setNewData(presenter.getRejectBill().getRecords());
                    updateGoodsCount();
                }
            }
        });
        toolbar.setOnVoiceClickListener(new MainOnVoiceClickListener(this));

        billDateView = findViewById(R.id.txt_billDate);
        supplierNameView = findViewById(R.id.txt_supplierName);
        reasonView = findViewById(R.id.txt_reason);
        // The reasons come back asynchronously through showReasons.
        reasonView.setOnClickListener(v -> presenter.loadReasons());

        remarkEdit = findViewById(R.id.txt_billRemark);
        setOnClickListener(R.id.btn_save, v -> {
            // Submits only when FastClickCheckUtil, given a 1000 ms window, does not report a fast
            // click.
            if (!FastClickCheckUtil.isFastClick(v, 1000L)) {
                presenter.submit();
            }
        });

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        SimpleDecoration itemDecoration = new SimpleDecoration(Color.parseColor("#26979797"), AutoSizeUtils.dp2px(this, 1));
        itemDecoration.setLineMargin(AutoSizeUtils.dp2px(this, 10), 0, AutoSizeUtils.dp2px(this, 10), 0);
        recyclerView.addItemDecoration(itemDecoration);
        // Every accepted quantity edit calls updateGoodsCount, so the total stays current while
        // the user types.
        adapter = new ListAdapter(this::updateGoodsCount);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The lambda's adapter parameter shadows the field, so the field is reached through
            // this.adapter. The onEvent(DeliveryOrderGoods) handler merges an item that is posted
            // back.
            DeliveryOrderGoods item = this.adapter.getItem(position);
            if (item == null) {
                return;
            }

            RejectBillGoodsDetailActivity.start(this, item, true);
        });
    }

    /**
     * Counts rows whose quantity is below zero, so null and zero quantities are left out. With
     * quantities -2, 0, null and -0.5 the label reads 共2种商品.
     */
    private void updateGoodsCount() {
        List<DeliveryOrderGoods> goods = adapter.getData();
        int countf = 0;
        if (!CommonUitls.isCollectionEmpty(goods)) {
            // Reject quantities are kept as negative numbers
            for (DeliveryOrderGoods goods1 : goods) {
                if (null != goods1.getGoodsNumber() && goods1.getGoodsNumber() < 0) {
                    countf++;
                }
            }
        }
        setText(R.id.txt_goodsNumber, "共" + countf + "种商品");
    }

    private void setupSearch() {
        // Emits the search text on every change, and the 500 ms debounce makes the filter run only
        // after typing pauses.
        searchDisposable = Observable
                .<String>create(emitter -> toolbar.getSearchView().addTextChangedListener(new EmitterTextWatcher(emitter)))
                .debounce(500, TimeUnit.MILLISECONDS)
                .map(key -> {
                    List<DeliveryOrderGoods> goods = new ArrayList<>();
                    // Gives an empty result while no bill has been loaded.
                    if (presenter.getRejectBill() == null) {
                        return goods;
                    }
                    List<DeliveryOrderGoods> allGoods = presenter.getRejectBill().getRecords();
                    if (CommonUitls.isCollectionEmpty(allGoods)) {
                        return goods;
                    }
                    for (DeliveryOrderGoods item : allGoods) {
                        // A null goods name or code never matches.
                        if ((item.getGoodsName() != null && item.getGoodsName().contains(key))
                                || (item.getGoodsCode() != null && item.getGoodsCode().contains(key))) {
                            goods.add(item);
                        }
                    }
                    return goods;
                })
                .compose(ApiScheduler.getObservableScheduler())
                .subscribe(list -> adapter.setNewData(list));
    }

    @Override
    public String getRemark() {
        // The remark is trimmed, so whitespace alone reads as an empty string.
        return remarkEdit.getText().toString().trim();
    }

    @Override
    public void showBillDetail(RejectBillResp bill) {
        // The bill date arrives as yyyyMMdd and is shown as yyyy-MM-dd.
        billDateView.setText(CalendarUtils.formatDate(CalendarUtils.parseDate(bill.getBillDate(), "yyyyMMdd"), "yyyy-MM-dd"));
        supplierNameView.setText(bill.getSupplierName());
        // The bill's existing reason is stored as the view tag, so getSelectedReason returns it
        // until the user picks another.
        QueryDictionaryRes.Dictionary dictionary = new QueryDictionaryRes.Dictionary();
        dictionary.setItemValue(bill.getReason());
        dictionary.setItemID(bill.getReasonID());
        reasonView.setTag(dictionary);
        reasonView.setText(bill.getReason());
        remarkEdit.setText(bill.getBillRemark());
        adapter.setNewData(bill.getRecords());
        updateGoodsCount();
    }

    @Override
    public void showReasons(List<QueryDictionaryRes.Dictionary> reasons) {
        // The select listener sets both the text and the tag, keeping what is shown and what is
        // submitted in step.
        if (reasonPopup == null) {
            reasonPopup = new AddCancelSelectPopupWindow<>(this);
            reasonPopup.setSelectListener((data, position) -> {
                reasonView.setText(data.getItemValue());
                reasonView.setTag(data);
            });
        }
        reasonPopup.refreshListView(reasons);
        reasonPopup.showAtLocation(reasonView, Gravity.END, 0, 0);
    }

    @Override
    public void onSubmitSuccess(boolean addNew) {
        showToast("操作成功");
        EventBus.getDefault().post(new RefreshHrList());
        if (addNew) {
            RejectBillListActivity.start(this);
        } else {
            finish();
        }
    }

    @Override
    public List<DeliveryOrderGoods> getGoods() {
        // These are the adapter's current rows with the negative quantities the row watchers set.
        // While the search is active they are only the filtered rows.
        return adapter.getData();
    }

    @Override
    public QueryDictionaryRes.Dictionary getSelectedReason() {
        // Stays null until a bill is shown or a reason is picked.
        if (reasonView.getTag() != null) {
            return (QueryDictionaryRes.Dictionary) reasonView.getTag();
        } else {
            return null;
        }
    }

    @Override
    public List<AppendixData.Info> getAnnexList() {
        return annexList;
    }

    @Override
    public String getBillId() {
        return billId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reject_bill_add);
        billId = getIntent().getStringExtra("billID");
        // Falls back to an empty list, so the annex preview and getAnnexList never see null.
        annexList = getIntent().getParcelableArrayListExtra("list");
        if (annexList == null) {
            annexList = new ArrayList<>();
        }

        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#EAEDF2"));
        initView();

        presenter = RejectBillAddPresenter.newInstance(this);

        if (!TextUtils.isEmpty(getBillId())) {
            // Only an existing bill is loaded; without an id the screen starts empty.
            presenter.loadRejectBill();
        }
        // Registered last because sticky events are delivered during register, and their handlers
        // use the presenter and the adapter.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus and stops the search stream if it is still running.
        EventBus.getDefault().unregister(this);
        if (searchDisposable != null && !searchDisposable.isDisposed()) {
            searchDisposable.dispose();
        }
    }

    @Subscribe(sticky = true)
    public void onEvent(AnnexUpdateEvent event) {
        // Removing the sticky event consumes it, so a later registration does not receive it
        // again.
        EventBus.getDefault().removeStickyEvent(event);
        annexList = event.getAnnex();
    }

    @Subscribe(sticky = true)
    public void onEvent(RejectBillResp bill) {
        EventBus.getDefault().removeStickyEvent(bill);
        presenter.loadGoods(bill);
    }

    @Subscribe(sticky = true)
    public void onEvent(DeliveryOrderGoods goodsItem) {
        EventBus.getDefault().removeStickyEvent(goodsItem);
        // Updates the first row with the same goods id, copying its quantity, auxiliary number and
        // remark. When no row matches, the list is left as it was but is still redrawn and
        // recounted.
        List<DeliveryOrderGoods> list = adapter.getData();
        if (CommonUitls.isCollectionEmpty(list)) {
            return;
        }
        for (DeliveryOrderGoods item : list) {
            if (item.getGoodsID().equals(goodsItem.getGoodsID())) {
                item.setGoodsNumber(goodsItem.getGoodsNumber());
                item.setAuxiliaryNum(goodsItem.getAuxiliaryNum());
                item.setDetailRemark(goodsItem.getDetailRemark());
                break;
            }
        }
        adapter.notifyDataSetChanged();
        updateGoodsCount();
    }


    /**
     * Adapter for the goods rows, with an editable quantity field in each row that writes straight
     * back into its item.
     */
    private static class ListAdapter extends BaseQuickAdapter<DeliveryOrderGoods, BaseViewHolder> {

        private final boolean hideGoodsCode;
        private final RejectNumChangerListener changeListener;

        public interface RejectNumChangerListener {
            void onNumberChanged();
        }

        public ListAdapter(RejectNumChangerListener listener) {
            super(R.layout.item_reject_bill_add);
            changeListener = listener;
            // Read once when the adapter is built, so a later change to UserConfig does not reach
            // rows already bound.
            hideGoodsCode = UserConfig.isZhouHeiYa();
        }

        private String formatPrice(double originalPrice) {
            // Prices show as the money symbol followed by the price to at most 2 decimals, or as
            // "*" when prices are hidden.
            return UserConfig.isShowPrice() ?
                    UserConfig.getMoneySymbol() + CommonUitls.formatTrimmedNumber(originalPrice, 2) :
                    "*";
        }

        private String formatQuantity(DeliveryOrderGoods item) {
            // Shows the inspected quantity and the quantity still open to apply for, both to 2
            // decimals in the standard unit.
            return "验货：" + CommonUitls.formatTrimmedNumber(item.getGoodsNum(), 2) + item.getStandardUnit() + " " +
                    "可申请：" + CommonUitls.formatTrimmedNumber(item.getRemainNumber(), 2) + item.getStandardUnit();
        }

        @Override
        protected void convert(BaseViewHolder helper, DeliveryOrderGoods item) {
            helper.setText(R.id.txt_goodsName, ScanReceiveProcessDetailActivity.formatGoodsName(item.getGoodsName(), item.getGoodsDesc()))
                    .setText(R.id.txt_goodsCode, item.getGoodsCode())
                    .setGone(R.id.txt_goodsCode, hideGoodsCode)
                    .setText(R.id.txt_taxPrice, formatPrice(item.getTaxPrice().doubleValue()) + "/" + item.getStandardUnit())
                    .setText(R.id.txt_goodsNum, formatQuantity(item))
                    .setText(R.id.txt_standardUnit, item.getStandardUnit());

            EditText edtNuber = helper.getView(R.id.edt_goodsNumber);
            edtNuber.setInputType(UserConfig.getInputType(item.isWeight()));
            // Bound views are recycled, so the watcher left by the previous item is removed first.
            // Otherwise the setText below would run it and write this text into that item.
            if (edtNuber.getTag(R.id.edt_goodsNumber) != null) {
                edtNuber.removeTextChangedListener((TextWatcher) edtNuber.getTag(R.id.edt_goodsNumber));
            }

            // The stored quantity is negative, so its absolute value is shown. Setting the text
            // before the new watcher is attached keeps this display from writing back.
            edtNuber.setText(CommonUitls.formatCurrencyDouble(Math.abs(CommonUitls.roundToDouble(item.getGoodsNumber(), 2))));

            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Text that is not a valid amount loses its last character and shows a
                    // warning. The delete makes Android call afterTextChanged again on the
                    // shortened text.
                    if ((!CommonUitls.isValidAmount(s.toString())) && (s.length() - 1) >= 0) {
                        s.delete(s.length() - 1, s.length());
                        ToastUtils.showWarning(Utils.getContext(), "请输入正确的数值");
                        return;
                    }
                    // Blocks amounts above the remaining quantity. With 5 remaining, typing 56
                    // gives 56 > 5, so the 6 is removed and the field goes back to 5.
                    if (CommonUitls.parseYuanAmount(s.toString()) > CommonUitls.roundToDouble(item.getRemainNumber(), 2)) {
                        ToastUtils.showError(mContext, "申请数量不能超过可申请数量");
                        if ((s.length() - 1) >= 0) {
                            s.delete(s.length() - 1, s.length());
                        }
                        return;
                    }
                    // Store the entered quantity as a negative number
                    item.setGoodsNumber(Math.abs(CommonUitls.parseYuanAmount(s.toString())) * -1.00);
                    // Lets the screen recount the goods label after an accepted edit.
                    if (null != changeListener) {
                        changeListener.onNumberChanged();
                    }
                }
            };

            edtNuber.addTextChangedListener(watcher);
            // The watcher is kept in a tag keyed by the field's id so the next bind can find it
            // and remove it.
            edtNuber.setTag(R.id.edt_goodsNumber, watcher);

            edtNuber.setEnabled(true);
            helper.getView(R.id.linear_num).setEnabled(true);

            edtNuber.setHint("申请数量");
        }
    }

}
