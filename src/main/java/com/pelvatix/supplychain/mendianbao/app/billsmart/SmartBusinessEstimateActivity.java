/*
 * Shows the server's per-day turnover estimates for a smart-order run and lets the user edit each
 * day's adjustment before going on. initData reads the dates, templates and bill category from the
 * intent and asks the presenter to load. The presenter then calls showTurnOverData, which shows
 * the bottom bar and fills the adapter. Edits are written straight into the TurnOverData items, so
 * the adapter's list is the working state. On Next that list is either saved through the presenter
 * or, if unchanged, skipped straight to navigateNext. The template types pick the next screen,
 * which gets the same extras.
 */
package com.pelvatix.supplychain.mendianbao.app.billsmart;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.App;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.LineItemDecoration;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.MDBApp;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.TabStatus;
import com.pelvatix.supplychain.mendianbao.model.procurement.TurnOverData;
import com.pelvatix.supplychain.mendianbao.model.smartorder.TemplateDelivery;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.ToastUtils;
import com.pelvatix.supplychain.util.Utils;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class SmartBusinessEstimateActivity extends BaseLoadActivity implements SmartBusinessEstimateContract.ISmartBusinessEstimateView,View.OnClickListener {
    private SmartBusinessEstimateContract.ISmartBusinessEstimatePresenter presenter;
    private RecyclerView listRecycler;
    private BusinessEstimateAdapter adapter;
    private String billCategory;
    private String endDate;
    private String executeDate;
    private String startDate;
    private ArrayList<TemplateDelivery> templates;

    /**
     * Binds one row per day: the weekday and date come from the yyyyMMdd estimate date, the
     * estimate is shown to two decimals, and the adjustment field is editable and tied to the
     * row's item.
     */
    private static class BusinessEstimateAdapter extends BaseQuickAdapter<TurnOverData,BaseViewHolder> {
        public BusinessEstimateAdapter(@Nullable List<TurnOverData> list) {
            super(R.layout.item_smart_business_estimate,list);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder,final TurnOverData item) {

            // The estimate date is parsed as yyyyMMdd twice. Once for the weekday name, and once
            // to show it again with dots between year, month and day.
            baseViewHolder.setText(R.id.txt_week,CalendarUtils.getWeekName(CalendarUtils.parse(item.getEstimateDate(),"yyyyMMdd")));
            baseViewHolder.setText(R.id.txt_date,CalendarUtils.format(CalendarUtils.parse(item.getEstimateDate(),"yyyyMMdd"),"yyyy.MM.dd"));
            baseViewHolder.setText(R.id.txt_estimate,CommonUitls.formatScale(item.getTurnoverEstimate(),2));
            EditText adjustTxt = (EditText) baseViewHolder.getView(R.id.cet_adjust);
                // Drop the watcher of a recycled view before setting the new text
                if (adjustTxt.getTag() instanceof TextWatcher) {
                    adjustTxt.removeTextChangedListener((TextWatcher) adjustTxt.getTag());
                }
                // The previous watcher is already removed, so this setText cannot write the
                // recycled row's old text into the new item.
                adjustTxt.setText(CommonUitls.formatScale(item.getTurnoverDdjust(),2));
                // Each edit is written back into this row's item. The instance is kept as the
                // view's tag so the next bind of this view can find it and remove it.
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void afterTextChanged(Editable editable) {
                        // When the text is not a valid number and not empty, the last typed
                        // character is dropped and a toast is shown. That deletion changes the
                        // Editable again, which re-runs this callback on the shorter text.
                        if (!CommonUitls.isValidNumber(editable.toString()) && editable.length() - 1 >= 0) {
                            editable.delete(editable.length() - 1,editable.length());
                            ToastUtils.showToast(App.context,"请输入正确的数值");
                            return;
                        }
                        String adjust = editable.toString().trim();
                        // A cleared field is stored as the adjustment "0", never as an empty
                        // string.
                        if (TextUtils.isEmpty(adjust)) {
                            adjust = "0";
                        }
                        item.setTurnoverDdjust(adjust);
                    }

                    @Override
                    public void beforeTextChanged(CharSequence charSequence,int start,int count,int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence,int start,int before,int count) {

                    }
                };
                adjustTxt.addTextChangedListener(watcher);
                // The tag must hold this watcher, or the check at the top of convert cannot detach
                // it when the view is recycled.
                adjustTxt.setTag(watcher);
        }
    }

    /**
     * Reads the extras passed by the previous step and starts the first load. The presenter must
     * already be registered, because loading calls showLoading on this view.
     */
    private void initData() {
        startDate = getIntent().getStringExtra("startDate");
        endDate = getIntent().getStringExtra("endDate");
        executeDate = getIntent().getStringExtra("executeDate");
        // The template list must be present: both template-type checks iterate it with no null
        // check.
        templates = getIntent().getParcelableArrayListExtra("template");
        billCategory = getIntent().getStringExtra("billCategory");
        presenter.loadEstimates(startDate,endDate,executeDate);
    }

    private void initView() {
        ToolbarNew toolbar = (ToolbarNew) findView(R.id.toolbar);
        // The voucher-flow setting chooses between two title texts. The same switch picks the
        // first tab's labels.
        toolbar.setTitle(UserConfig.isVoucherFlow()?"智能采购":"智能订货");
        toolbar.showLeft(this);
        listRecycler = (RecyclerView) findView(R.id.rv_list);
        listRecycler.setLayoutManager(new LinearLayoutManager(this));
        listRecycler.addItemDecoration(new LineItemDecoration(AutoSizeUtils.dp2px(Utils.getContext(), 1f)));
        // The bottom bar with Next stays hidden until showTurnOverData delivers data.
        setVisible(R.id.rlayout_bottom_parent,false);
        setOnClickListener(R.id.btn_next,this);
        initTitleTabs();
        // The adapter starts empty; showTurnOverData replaces its data.
        adapter = new BusinessEstimateAdapter(new ArrayList<TurnOverData>());
        listRecycler.setAdapter(adapter);
    }

    /**
     * Forwards the same run extras, plus both template-type flags, to the food estimate step.
     */
    private void startFoodEstimate() {
        Intent intent = new Intent(this,SmartFoodEstimateActivity.class);
        intent.putParcelableArrayListExtra("template",templates);
        intent.putExtra("startDate",startDate);
        intent.putExtra("endDate",endDate);
        intent.putExtra("executeDate",executeDate);
        intent.putExtra("billCategory",billCategory);
        intent.putExtra("hasThousandAmount",hasThousandAmount());
        intent.putExtra("hasFoodEstimate",hasFoodEstimate());
        startActivity(intent);
    }

    /**
     * True if any template has order template type 2. The loop never stops early, but only the
     * presence of such a template matters.
     */
    private boolean hasThousandAmount() {
        boolean thousandAmountExist = false;
        for (TemplateDelivery template : templates) {
            if (template.getOrderTemplateType() == 2) {
                thousandAmountExist = true;
            }
        }
        return thousandAmountExist;
    }

    private void initTitleTabs() {
        RecyclerView tabRecycler = (RecyclerView) findView(R.id.rv_title);
        tabRecycler.setLayoutManager(new LinearLayoutManager(this,0,false));
        List<TabStatus> tabStatuses = new ArrayList<>();
        // Three step tabs are built in a fixed order; their booleans are handed unchanged to
        // SmartStatusAdapter.
        tabStatuses.add(UserConfig.isVoucherFlow()?new TabStatus("采购到货日期","请选择采购模版",false,false):new TabStatus("订货到货日期","请选择订货模版",false,false));
        tabStatuses.add(new TabStatus("计算营业额","系统预估营业额，调整营业额",true,true));
        tabStatuses.add(new TabStatus("loading...","系统计算中，请稍后...",false,true));
        tabRecycler.setAdapter(new SmartStatusAdapter(tabStatuses));
    }

    /**
     * Compares each row's current adjustment string with the showDate snapshot that the presenter
     * took from the loaded adjustment. The comparison is on text, so if "100.00" was loaded and
     * "100" is typed, it counts as changed.
     */
    private boolean hasAdjustedTurnover() {
        List<TurnOverData> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            TurnOverData turnOverData = data.get(i);
            if (!turnOverData.getShowDate().equals(turnOverData.getTurnoverDdjust())) {
                return true;
            }
        }
        return false;
    }

    /**
     * A save happens only when something changed. The presenter calls navigateNext after a
     * successful save, so both branches end in the same navigation.
     */
    private void onNextClicked() {
        if (hasAdjustedTurnover()) {
            presenter.saveEstimates(startDate,endDate,adapter.getData());
        } else {
            navigateNext();
        }
    }

    /**
     * Only the run extras are passed here, without the template-type flags.
     */
    private void startOrderDetail() {
        Intent intent = new Intent(this,SmartOrderDetailActivity.class);
        intent.putParcelableArrayListExtra("template",templates);
        intent.putExtra("startDate",startDate);
        intent.putExtra("endDate",endDate);
        intent.putExtra("executeDate",executeDate);
        intent.putExtra("billCategory",billCategory);
        startActivity(intent);
    }

    private void startThousandAmount() {
        Intent intent = new Intent(this,SmartThousandAmountActivity.class);
        intent.putParcelableArrayListExtra("template",templates);
        intent.putExtra("startDate",startDate);
        intent.putExtra("endDate",endDate);
        intent.putExtra("executeDate",executeDate);
        intent.putExtra("billCategory",billCategory);
        intent.putExtra("hasFoodEstimate",hasFoodEstimate());
        intent.putExtra("hasThousandAmount",hasThousandAmount());
        startActivity(intent);
    }

    /**
     * The order of checks matters. The thousand-amount screen wins whenever isYiHeTang is set or a
     * type-2 template exists, even if a type-4 template also exists. The food estimate comes next,
     * and order detail is the fallback.
     */
    @Override
    public void navigateNext() {
        if ((UserConfig.isYiHeTang()) || (hasThousandAmount())) {
            startThousandAmount();
        } else if (hasFoodEstimate()) {
            startFoodEstimate();
        } else {
            startOrderDetail();
        }
    }

    /**
     * True if any template has order template type 4. The presenter also calls this to decide how
     * it prepares loaded and saved records.
     */
    @Override
    public boolean hasFoodEstimate() {
        boolean hasFoodEstimate = false;
        for (TemplateDelivery template : templates) {
            if (template.getOrderTemplateType() == 4) {
                hasFoodEstimate = true;
            }
        }
        return hasFoodEstimate;
    }

    @Override
    public void onClick(View view) {
        // img_left closes the screen. btn_next runs the save-or-navigate step.
        int id = view.getId();
        if (id == R.id.img_left) {
            finish();
        } else if (id == R.id.btn_next) {
            onNextClicked();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_smart_business_estimate);
        MDBApp.addActivity(this);
        // The presenter is created and registered before initView and initData, because initData
        // starts a load that calls back into this view.
        presenter = SmartBusinessEstimatePresenter.create();
        presenter.register(this);
        initView();
        initData();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads on return from a later screen so that the rows and their showDate snapshots
        // match what the server now holds.
        presenter.loadEstimates(startDate,endDate,executeDate);
    }

    @Override
    public void showTurnOverData(List<TurnOverData> list) {
        setVisible(R.id.rlayout_bottom_parent,true);
        // The adapter keeps these same objects, so row edits change the list that saveEstimates
        // later receives.
        adapter.setNewData(list);
    }
}
