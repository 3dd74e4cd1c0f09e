/*
 * Runs a two-step dish ordering screen. In step one the user sets the arrival date and order type
 * and edits how many of each chosen dish to order. In step two the cost-allotment entries appear
 * as tabs above an editable list of raw materials, and the bottom button submits the order. The
 * activity only draws views and forwards input: a presenter from OrderDishPresenter.getInstance is
 * attached in onCreate, detached and released in onDestroy, and calls back through the
 * OrderDishView methods to switch steps. Quantities typed into rows are written straight into the
 * row beans by per-row text watchers, and a DishEvent on EventBus redraws step one.
 */
package com.pelvatix.supplychain.mendianbao.app.dishorder;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.dialog.TipsDialog;
import com.pelvatix.supplychain.base.util.DialogUtils;
import com.pelvatix.supplychain.base.util.RightUtils;
import com.pelvatix.supplychain.base.widget.DateDialog;
import com.pelvatix.supplychain.base.widget.SingleSelectWindow;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.shopcheck.ShopSupplyActivity;
import com.pelvatix.supplychain.mendianbao.bean.dishorder.ChildDishBean;
import com.pelvatix.supplychain.mendianbao.bean.dishorder.CostAllotRecordBean;
import com.pelvatix.supplychain.mendianbao.bean.dishorder.DishEvent;
import com.pelvatix.supplychain.mendianbao.bean.dishorder.RawMaterial;
import com.pelvatix.supplychain.mendianbao.model.HasDetailsResp;
import com.pelvatix.supplychain.mendianbao.model.scrap.QueryDictionaryRes;
import com.pelvatix.supplychain.mendianbao.util.compresshelper.StringUtil;
import com.pelvatix.supplychain.mendianbao.widget.ordercheck.OrderCheckDialog;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.ToastUtils;
import com.pelvatix.supplychain.util.Utils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OrderDishActivity extends BaseLoadActivity implements OrderDishContact.OrderDishView {


    @BindView(R.id.toolbar)
    ToolbarNew toolbar;
    @BindView(R.id.orderDateTv)
    TextView orderDateTv;
    @BindView(R.id.arriveDateTv)
    TextView arriveDateTv;
    @BindView(R.id.orderTypeTv)
    TextView orderTypeTv;
    @BindView(R.id.nextStepTv)
    TextView nextStepTv;
    @BindView(R.id.selectDishTv)
    TextView selectDishTv;
    @BindView(R.id.selectedDishRv)
    RecyclerView selectedDishRv;
    @BindView(R.id.billInfoLl)
    LinearLayout billInfoLl;
    @BindView(R.id.allotRv)
    RecyclerView allotRv;
    @BindView(R.id.rawRv)
    RecyclerView rawRv;
    @BindView(R.id.preStepTv)
    TextView preStepTv;
    @BindView(R.id.twoStepTv)
    TextView twoStepTv;
    @BindView(R.id.processLl)
    LinearLayout processLl;

    /**
     * Obtained from OrderDishPresenter.getInstance rather than built here, so onDestroy calls
     * attachView(null) to drop the presenter's reference to this screen.
     */
    OrderDishContact.OrderDishPresenter presenter;
    /**
     * Built on the first showOrderTypes call and reused on every later tap.
     */
    SingleSelectWindow<QueryDictionaryRes.Dictionary> orderTypeWindow;
    SelectedDishAdapter selectedDishAdapter;
    RawMaterialAdapter rawMaterialAdapter;
    AllotAdapter allotAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_dish);
        ButterKnife.bind(this);
        initToolbar();
        presenter = OrderDishPresenter.getInstance();
        // Attached before the two loads below, so any view callback they trigger can reach this
        // activity.
        presenter.attachView(this);
        // Passing true picks the first order type at start-up, unlike the tap on the order type,
        // which passes false to list them.
        presenter.loadOrderTypes(true);
        presenter.queryHasDetailDates();
        // Runs after the presenter is obtained, because initView reads presenter.getOrderDate and
        // getArriveDate.
        initView();
        // Paired with unregister in onDestroy; while registered, onEvent receives each DishEvent.
        EventBus.getDefault().register(this);
    }

    private void initView() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        Calendar rightNowCalendar = Calendar.getInstance();
        String orderDate = CalendarUtils.format(presenter.getOrderDate(), "yyyy-MM-dd");
        orderDateTv.setText(orderDate);
        String arriveDate = CalendarUtils.format(presenter.getArriveDate(), "yyyy-MM-dd");
        arriveDateTv.setText(arriveDate);
        // Each tap resets the shared rightNowCalendar to the current arrival date, so the dialog
        // opens there. The order date is set as the earliest day that can be picked.
        arriveDateTv.setOnClickListener(v -> {
            Calendar minDateCalendar = Calendar.getInstance();
            minDateCalendar.setTime(presenter.getOrderDate());
            rightNowCalendar.setTime(presenter.getArriveDate());
            DateDialog.newBuilder(OrderDishActivity.this)
                    .calendar(rightNowCalendar)
                    .minDate(minDateCalendar.getTimeInMillis())
                    .onDateSetListener((view, year, month, dayOfMonth) -> {
                        // Calendar.getInstance carries the current time of day; only year, month
                        // and day are replaced by the picked values.
                        Calendar c = Calendar.getInstance();
                        c.set(year, month, dayOfMonth);
                        Date time = c.getTime();
                        presenter.setArriveDate(time);
                        arriveDateTv.setText(CalendarUtils.format(presenter.getArriveDate(), "yyy-MM-dd"));
                    }).create().show();
        });
        orderTypeTv.setOnClickListener(v -> {
            presenter.loadOrderTypes(false);
        });
        selectDishTv.setOnClickListener(v -> {
            Intent intent = new Intent(OrderDishActivity.this, DishSelectActivity.class);
            startActivity(intent);
        });
        // showAllotRecords swaps this listener for submitOrder in step two, and showSelectedDishes
        // restores queryCostCards.
        nextStepTv.setOnClickListener(v -> {
            presenter.queryCostCards();
        });
        // INVISIBLE rather than GONE keeps the button's space in the layout while step one has no
        // previous step.
        preStepTv.setVisibility(View.INVISIBLE);
    }

    private void initToolbar() {
        toolbar.setTitle("菜品订货");
        // The plus icon opens the same dish picker as selectDishTv.
        toolbar.showRight(R.drawable.dsh_tianjia, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OrderDishActivity.this, DishSelectActivity.class);
                startActivity(intent);
            }
        });
        // Button labels map to pos in order: 0 is "取消" and only dismisses, 1 is "确定" and closes
        // the screen without saving.
        toolbar.getImgLeft().setOnClickListener(view -> {
            TipsDialog.newBuilder(OrderDishActivity.this)
                    .setButton(new TipsDialog.OnClickListener() {
                        @Override
                        public void onItem(TipsDialog dialog, int pos) {
                            if (pos == 0) {
                                dialog.dismiss();
                            } else if (pos == 1) {
                                finish();
                            }
                        }
                    }, "取消", "确定")
                    .setMessage("客官~您还有未保存的订单,是否确定退出？")
                    .create().show();
        });
    }

    /**
     * Empty state of step one: only the pick-dishes prompt and the add icon stay shown, and every
     * list is hidden.
     */
    @Override
    public void showNoDishSelected() {
        selectDishTv.setVisibility(View.VISIBLE);
        toolbar.getImgRight().setVisibility(View.VISIBLE);
        selectedDishRv.setVisibility(View.GONE);
        allotRv.setVisibility(View.GONE);
        rawRv.setVisibility(View.GONE);
        preStepTv.setVisibility(View.GONE);
        nextStepTv.setText("下一步");
    }

    /**
     * On "确定" (p == 1) the count is zeroed and the bean handed to removeDish, then
     * presenter.showSelectedDishes redraws step one from the presenter's list. On "取消" the dialog
     * only closes.
     */
    public void confirmDeleteDish(ChildDishBean bean, int position) {
        TipsDialog.newBuilder(this).setMessage("您确定要删除" + bean.getFoodName() + "吗？")
                .setButton(new TipsDialog.OnClickListener() {
                    @Override
                    public void onItem(TipsDialog dialog, int p) {
                        dialog.dismiss();
                        if (p == 1) {
                            bean.setFoodNumber(0L);
                            presenter.removeDish(bean);
                            presenter.showSelectedDishes();
                        }
                    }
                }, "取消", "确定").create().show();
    }

    @Override
    public void showOrderType(QueryDictionaryRes.Dictionary dictionary) {
        orderTypeTv.setText(dictionary.getItemValue());
    }

    @Override
    public void showError(UseCaseException exception) {
        // Back or outside taps close the dialog only when the exception has no follow-up action.
        // Otherwise the user must press "知道了", which dismisses first and then runs the action.
        TipsDialog.newBuilder(this).setTitle(exception.getCode())
                .setMessage(exception.getMsg()).setCancelable(exception.getAction() == null)
                .setMessageListener(v -> {
                    // Tapping the message copies the order number to the clipboard
                    if (!TextUtils.isEmpty(exception.getPayOrderNo())) {
                        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        if (cmb != null) {
                            cmb.setPrimaryClip(ClipData.newPlainText("Label", exception.getPayOrderNo()));
                            ToastUtils.showSuccess(getApplicationContext(), "单号复制成功");
                        }
                    }
                })
                .setButton((dialog, which) -> {
                    dialog.dismiss();
                    if (exception.getAction() != null) {
                        exception.getAction().onFunc();
                    }
                }, "知道了")
                .create().show();
    }

    @Override
    public void complete() {
        finish();
    }

    @Override
    public void showBillDetails(List<HasDetailsResp> hasDetails) {
        // Not cancelable, so the dialog closes only through an item tap, which opens
        // ShopSupplyActivity.
        OrderCheckDialog dialog = new OrderCheckDialog(this, hasDetails);
        dialog.setOnItemClickListener(resp -> {
            dialog.dismiss();
            Intent intent = new Intent(this, ShopSupplyActivity.class);
            startActivity(intent);
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Switches to step two. It hides the bill info and the dish list, shows the allotment tabs and
     * raw materials, and marks the second step in the progress bar.
     */
    @Override
    public void showAllotRecords(List<CostAllotRecordBean> beans) {
        toolbar.getImgRight().setVisibility(View.INVISIBLE);
        twoStepTv.setTextColor(getResources().getColor(R.color.white));
        twoStepTv.setBackground(getResources().getDrawable(R.drawable.round_tv_blue_bg));
        billInfoLl.setVisibility(View.GONE);
        selectDishTv.setVisibility(View.GONE);
        selectedDishRv.setVisibility(View.GONE);
        allotRv.setVisibility(View.VISIBLE);
        rawRv.setVisibility(View.VISIBLE);
        processLl.setBackground(getResources().getDrawable(R.drawable.order_dish_two_step));
        // Each adapter is created on the first entry to step two and only given new data on later
        // entries.
        if (allotAdapter == null) {
            allotAdapter = new AllotAdapter(beans);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            allotRv.setLayoutManager(layoutManager);
            allotRv.setAdapter(allotAdapter);
        } else {
            allotAdapter.updateData(beans);
        }
        if (rawMaterialAdapter == null) {
            // The raw-material list starts with the records of the first allotment entry; tapping
            // another tab in AllotAdapter swaps them.
            rawMaterialAdapter = new RawMaterialAdapter(beans.get(0).getRecords());
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            rawRv.setLayoutManager(layoutManager);
            rawRv.setAdapter(rawMaterialAdapter);
        } else {
            rawMaterialAdapter.updateData(beans.get(0).getRecords());
        }
        preStepTv.setVisibility(View.VISIBLE);
        preStepTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going back asks the presenter to redraw step one, which lands in
                // showSelectedDishes.
                presenter.showSelectedDishes();
            }
        });

        nextStepTv.setText("完成");
        // In this step the bottom button submits the order instead of moving on.
        nextStepTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.submitOrder();
            }
        });
    }

    @Override
    public void showSelectedDishes(List<ChildDishBean> dishes) {
        // Restores the step-one look. It also re-binds the bottom button to queryCostCards,
        // because showAllotRecords pointed it at submitOrder.
        toolbar.getImgRight().setVisibility(View.VISIBLE);
        twoStepTv.setTextColor(Color.parseColor("#0085B8"));
        twoStepTv.setBackground(getResources().getDrawable(R.drawable.round_tv_white_bg));
        billInfoLl.setVisibility(View.VISIBLE);
        processLl.setBackground(getResources().getDrawable(R.drawable.order_dish_one_step));
        allotRv.setVisibility(View.GONE);
        rawRv.setVisibility(View.GONE);
        selectedDishRv.setVisibility(View.VISIBLE);
        preStepTv.setVisibility(View.INVISIBLE);
        nextStepTv.setText("下一步");
        nextStepTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.queryCostCards();
            }
        });
        // With no dishes the method returns before any adapter is created or updated, and the pick
        // prompt shows instead of the list.
        if (CommonUitls.isEmpty(dishes)) {
            selectDishTv.setVisibility(View.VISIBLE);
            selectedDishRv.setVisibility(View.GONE);
            return;
        }
        // The first non-empty call creates and installs the adapter; every call, this one
        // included, then passes the list through updateData.
        if (selectedDishAdapter == null) {
            selectedDishAdapter = new SelectedDishAdapter(dishes);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            selectedDishRv.setLayoutManager(layoutManager);
            selectedDishRv.setAdapter(selectedDishAdapter);
        }
        selectedDishAdapter.updateData(dishes);
        selectDishTv.setVisibility(View.GONE);
    }

    @Override
    public void showOrderTypes(List<QueryDictionaryRes.Dictionary> orderTypes) {
        // The window is built from the list of the first call; its selection is forwarded to
        // presenter.selectOrderType.
        if (orderTypeWindow == null) {
            orderTypeWindow = new SingleSelectWindow<>(this, orderTypes, QueryDictionaryRes.Dictionary::getItemValue);
            orderTypeWindow.setOnSingleSelectListener(presenter::selectOrderType);
        }
        orderTypeWindow.showAsDropDownFix(orderTypeTv, Gravity.END);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching before release keeps the shared presenter from calling back into this finished
        // activity.
        presenter.attachView(null);
        presenter.release();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(DishEvent event) {
        // EventBus keeps a sticky event until it is removed, so clearing it here stops the same
        // DishEvent from reaching a later sticky subscriber again.
        EventBus.getDefault().removeStickyEvent(event);
        presenter.showSelectedDishes();
    }

    /**
     * Shows the chosen dishes with an editable count per row; edits go straight into each
     * ChildDishBean.
     */
    class SelectedDishAdapter extends RecyclerView.Adapter<SelectedHolder> {

        List<ChildDishBean> dishes;

        public SelectedDishAdapter(List<ChildDishBean> dishes) {
            this.dishes = dishes;
        }

        @NonNull
        @Override
        public SelectedHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new SelectedHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_child_dish_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull SelectedHolder holder, int position) {
            ChildDishBean bean = dishes.get(position);
            holder.dishNameTv.setText(bean.getFoodName());
            holder.unitTv.setText("(" + bean.getUnit() + ")");
            String foodNum = String.valueOf(bean.getFoodNumber());
            holder.foodUnitTv.setText(bean.getUnit());
            // A recycled holder still carries the watcher of the bean it showed before. Removing
            // it keeps setText below from writing this row's count into that old bean. The new
            // watcher is added only after setText, so the initial text is not echoed back.
            if (holder.foodNumEt.getTag() != null)
                holder.foodNumEt.removeTextChangedListener(((NumberWatcher) holder.foodNumEt.getTag()));
            // A negative count is the cleared marker and shows as an empty field; for example -1
            // shows "" and 3 shows "3".
            if (bean.getFoodNumber() < 0) {
                holder.foodNumEt.setText("");
            } else
                holder.foodNumEt.setText(foodNum);
            // Empty text stores -1 as the cleared marker; any other text has already passed
            // CommonUitls.isNumber in NumberWatcher, which also lets a decimal or an overlong
            // number through: Long.parseLong refuses those with a warning and the count stays.
            NumberWatcher watcher = new NumberWatcher(new OnNumberChangedListener() {
                @Override
                public void onTextChanged(String text) {
                    if (StringUtil.isEmpty(text)) {
                        bean.setFoodNumber(-1L);
                    } else {
                        try {
                            bean.setFoodNumber(Long.parseLong(text));
                        } catch (NumberFormatException e) {
                            ToastUtils.showWarning(Utils.getContext(), "请输入正确的数值");
                        }
                    }
                }
            });
            holder.foodNumEt.addTextChangedListener(watcher);
            holder.foodNumEt.setTag(watcher);
            // The divider is hidden under the last row only.
            if (position == dishes.size() - 1) {
                holder.lineView.setVisibility(View.INVISIBLE);
            } else holder.lineView.setVisibility(View.VISIBLE);
            // A long press on the row asks whether to delete that dish.
            holder.wrapperView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    confirmDeleteDish(bean, position);
                    return true;
                }
            });
        }

        /**
         * Replaces the list reference and redraws every row.
         */
        public void updateData(List<ChildDishBean> dishes) {
            this.dishes = dishes;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return dishes.size();
        }
    }

    class SelectedHolder extends RecyclerView.ViewHolder {

        TextView dishNameTv;
        TextView unitTv;
        EditText foodNumEt;
        View lineView;
        ViewGroup wrapperView;
        TextView foodUnitTv;

        public SelectedHolder(@NonNull View itemView) {
            super(itemView);
            dishNameTv = itemView.findViewById(R.id.dishNameTv);
            unitTv = itemView.findViewById(R.id.unitTv);
            foodNumEt = itemView.findViewById(R.id.foodNumTv);
            lineView = itemView.findViewById(R.id.lineView);
            wrapperView = itemView.findViewById(R.id.selectDishWrapperCl);
            foodUnitTv = itemView.findViewById(R.id.foodUnitTv);
        }
    }

    /**
     * Only afterTextChanged acts: it accepts numeric or empty text and trims anything else one
     * character at a time.
     */
    class NumberWatcher implements TextWatcher {

        private OnNumberChangedListener listener;

        public NumberWatcher(OnNumberChangedListener listener) {
            this.listener = listener;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // s.length() - 1 < 0 holds only for empty text, so clearing the field reaches the
            // listener as "". Deleting from s in the else branch fires afterTextChanged again on
            // the shorter text: typing "12a" becomes "12", and then the listener receives "12".
            if (CommonUitls.isNumber(s.toString()) || s.length() - 1 < 0) {
                if (listener != null) listener.onTextChanged(s.toString());
            } else {
                // Drop the last typed character when the text is not a valid number
                s.delete(s.length() - 1, s.length());
                ToastUtils.showWarning(Utils.getContext(), "请输入正确的数值");
            }
        }
    }

    /**
     * Receives only text that NumberWatcher let through: empty, or accepted by
     * CommonUitls.isNumber.
     */
    interface OnNumberChangedListener {
        void onTextChanged(String text);
    }

    /**
     * Horizontal tabs, one per cost-allotment entry; the selected flag in each bean decides which
     * tab is highlighted.
     */
    class AllotAdapter extends RecyclerView.Adapter<AllotHolder> {
        List<CostAllotRecordBean> allots;

        public AllotAdapter(List<CostAllotRecordBean> allots) {
            this.allots = allots;
        }

        @NonNull
        @Override
        public AllotHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new AllotHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_allot_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull AllotHolder holder, int position) {
            CostAllotRecordBean item = allots.get(position);
            holder.nameTv.setText(item.getAllotName());
            // A selected tab gets the highlight colour and a visible underline; every other tab is
            // grey with its underline hidden.
            if (item.isSelected()) {
                holder.nameTv.setTextColor(Color.parseColor("#14B9F9"));
                holder.lineView.setVisibility(View.VISIBLE);
            } else {
                holder.nameTv.setTextColor(Color.parseColor("#6D7382"));
                holder.lineView.setVisibility(View.INVISIBLE);
            }
            holder.nameTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // After a tap only the tapped entry is flagged selected, and
                    // notifyDataSetChanged redraws every tab's colour and underline.
                    clearSelection();
                    item.setSelected(true);
                    notifyDataSetChanged();
                    // The raw-material list below switches to the records of the tapped entry.
                    rawMaterialAdapter.updateData(allots.get(position).getRecords());
                }
            });
        }

        private void clearSelection() {
            for (CostAllotRecordBean item : allots) {
                item.setSelected(false);
            }
        }

        public void updateData(List<CostAllotRecordBean> allots) {
            this.allots = allots;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return allots.size();
        }
    }

    class AllotHolder extends RecyclerView.ViewHolder {
        TextView nameTv;
        View lineView;

        public AllotHolder(@NonNull View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.allotNameTv);
            lineView = itemView.findViewById(R.id.allotLineView);
        }
    }

    /**
     * Raw-material rows whose goodsNum is a double; -1.0 marks a field the user cleared.
     */
    class RawMaterialAdapter extends RecyclerView.Adapter<RawMaterialHolder> {
        List<RawMaterial> rawMaterials;

        int selectedPosition = 0;

        public RawMaterialAdapter(List<RawMaterial> rawMaterials) {
            if (!CommonUitls.isEmpty(rawMaterials)) {
                for (RawMaterial item : rawMaterials) {
                    // A count of zero is replaced by the suggested amount, for example goodsNum 0
                    // with suggestOrderNum 2.5 shows 2.5. A cleared value of -1 is not zero and
                    // stays empty.
                    if (item.getGoodsNum() == 0) {
                        item.setGoodsNum(item.getSuggestOrderNum());
                    }
                }
            }
            this.rawMaterials = rawMaterials;
        }

        @NonNull
        @Override
        public RawMaterialHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RawMaterialHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cost_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RawMaterialHolder holder, int position) {
            RawMaterial item = rawMaterials.get(position);
            // Same watcher swap as in the dish rows, so the recycled view's old watcher cannot
            // write into another item.
            if (holder.foodNumEt.getTag() != null)
                holder.foodNumEt.removeTextChangedListener(((NumberWatcher) holder.foodNumEt.getTag()));
            holder.foodUnitTv.setText(item.getOrderUnit());
            holder.dishNameTv.setText(item.getGoodsName());
            holder.descTv.setText(item.getGoodsDesc());
            // The requirement is shown in the standard unit, while the suggestion and the editable
            // count use the order unit.
            holder.needNumTv.setText("需求量 " + CommonUitls.formatNumber(item.getNeedNum())+item.getStandardUnit());
            holder.adviceNumTv.setText("参考订货量 " + CommonUitls.formatDouble(item.getSuggestOrderNum())+item.getOrderUnit());
            if (item.getGoodsNum() < 0) holder.foodNumEt.setText("");
            else
                holder.foodNumEt.setText(CommonUitls.formatScale(item.getGoodsNum(), 8));
            // Empty text stores -1.0; any other text was already accepted by NumberWatcher and is
            // parsed into goodsNum.
            NumberWatcher watcher = new NumberWatcher(text -> {
                if (StringUtil.isEmpty(text)) item.setGoodsNum(-1.0);
                else
                    item.setGoodsNum(Double.parseDouble(text));
            });
            holder.foodNumEt.addTextChangedListener(watcher);
            holder.foodNumEt.setTag(watcher);
            if (position == rawMaterials.size() - 1) {
                holder.lineView.setVisibility(View.INVISIBLE);
            } else holder.lineView.setVisibility(View.VISIBLE);
        }

        /**
         * Applies the same zero-to-suggestion default as the constructor on each update. A row
         * that holds 0 when its tab is shown again gets the suggested amount.
         */
        public void updateData(List<RawMaterial> rawMaterials) {
            this.rawMaterials = rawMaterials;
            if (!CommonUitls.isEmpty(rawMaterials)) {
                for (RawMaterial item : rawMaterials) {
                    if (item.getGoodsNum() == 0) {
                        item.setGoodsNum(item.getSuggestOrderNum());
                    }
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return rawMaterials.size();
        }
    }

    class RawMaterialHolder extends RecyclerView.ViewHolder {

        TextView dishNameTv;
        TextView descTv;
        TextView needNumTv;
        TextView adviceNumTv;
        EditText foodNumEt;
        View lineView;
        TextView foodUnitTv;

        public RawMaterialHolder(@NonNull View itemView) {
            super(itemView);
            dishNameTv = itemView.findViewById(R.id.dishNameTv);
            descTv = itemView.findViewById(R.id.descTv);
            needNumTv = itemView.findViewById(R.id.needNumTv);
            adviceNumTv = itemView.findViewById(R.id.adviceNumTv);
            foodNumEt = itemView.findViewById(R.id.foodNumTv);
            lineView = itemView.findViewById(R.id.lineView);
            foodUnitTv = itemView.findViewById(R.id.foodUnitTv);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, not only at creation. Without the right, the dialog's only
        // button closes both the dialog and the screen.
        if (!RightUtils.checkRight("mendianbao.caipindinghuo.add")) {
            DialogUtils.showDialog(this, "无权限", "您没有菜品订货权限",
                    "确定", new TipsDialog.OnClickListener() {
                        @Override
                        public void onItem(TipsDialog dialog, int pos) {
                            dialog.dismiss();
                            finish();
                        }
                    });
        }
    }
}
