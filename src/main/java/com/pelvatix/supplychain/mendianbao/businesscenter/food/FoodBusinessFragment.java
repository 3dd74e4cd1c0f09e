/*
 * Shows a ranked table of per-food sales figures for the current shop and date range, with filters
 * and sortable columns. The fragment answers the presenter's questions about eat type, focus mode,
 * focused food names and dates taken from the host activity. It receives results through showList,
 * which sorts them on an IO thread by the selected header column and its arrow, then hands the
 * list to the adapter. Changing either radio group or receiving a FoodInfoBean event reloads from
 * the presenter, while a header click only re-sorts the data already shown.
 */
package com.pelvatix.supplychain.mendianbao.businesscenter.food;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.base.BaseLazyFragment;
import com.pelvatix.supplychain.base.GlobalPreference;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.greendao.FoodInfoBean;
import com.pelvatix.supplychain.base.widget.SimpleDecoration;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.businesscenter.BusinessCenterActivity;
import com.pelvatix.supplychain.mendianbao.businesscenter.food.add.FoodAddBusinessActivity;
import com.pelvatix.supplychain.mendianbao.standardmain2.view.ManagerBusinessDataView;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.JsonUtils;
import com.pelvatix.supplychain.util.LogUtil;
import com.pelvatix.supplychain.util.ViewUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FoodBusinessFragment extends BaseLazyFragment implements FoodBusinessContract.IMemberFragmentView {

    private RadioButton allTypeRadio;

    private RadioButton takeoutRadio;
    private RadioButton inRadio;

    private TextView saleNumText;
    private ImageView saleNumArrow;
    private TextView foodAmountText;
    private ImageView foodAmountArrow;
    private TextView paidAmountText;
    private ImageView paidAmountArrow;
    private TextView clickRateText;
    private ImageView clickRateArrow;

    private ImageView focusImage;

    private TextView emptyText;

    /**
     * Maps the eat-type radios to the byType value the presenter sends: "1" for takeout, "2" for
     * the in radio, and "0" when neither is checked.
     */
    @Override
    public String getBusinessType() {
        if (takeoutRadio.isChecked()) {
            return "1";
        }
        if (inRadio.isChecked()) {
            return "2";
        }
        return "0";
    }

    @Override
    public String getFocusFoodNames() {
        // Focused foods are stored per group and shop
        String foodFocusJson = GlobalPreference.getParam("FOOD_FOCUS_" + UserConfig.getGroupID() + UserConfig.getShopID(), "");
        // The key joins the group and shop IDs with no separator; an absent or empty preference
        // yields "", which the presenter treats as no focused foods.
        if (!TextUtils.isEmpty(foodFocusJson)) {
            List<FoodInfoBean> foodFocus = JsonUtils.parseList(foodFocusJson, FoodInfoBean.class);
            // Joins each stored bean's getValue, not its food name, with commas; for example
            // values A and B give "A,B", which is sent as foodNameLst.
            return CommonUitls.joinWith(foodFocus, ",", FoodInfoBean::getValue);
        }
        return "";
    }

    @Override
    public boolean isFocusMode() {
        // Any checked type other than the all radio counts as focus mode, so the presenter then
        // filters by the focused names.
        return !allTypeRadio.isChecked();
    }

    @Override
    public String getBeginDate() {
        // Dates come from the host when it is a BusinessCenterActivity; otherwise begin and end
        // both fall back to today as formatted by CalendarUtils, giving a one-day range.
        if (getActivity() instanceof BusinessCenterActivity) {
            return ((BusinessCenterActivity) getActivity()).getBeginDate();
        }
        return CalendarUtils.formatDate(new Date());
    }

    @Override
    public String getEndDate() {
        if (getActivity() instanceof BusinessCenterActivity) {
            return ((BusinessCenterActivity) getActivity()).getEndDate();
        }
        return CalendarUtils.formatDate(new Date());
    }

    /**
     * Binds one FoodInfoBean per item_business_food row; adapter positions include the header
     * added in initViews, so data rows start at position 1.
     */
    private static class ListAdapter extends BaseQuickAdapter<FoodInfoBean, BaseViewHolder> {
        /**
         * The pattern has no grouping separator and two fixed decimals: 1234.5 formats as
         * ¥1234.50, and 0 as ¥0.00.
         */
        private final DecimalFormat moneyFormat = new DecimalFormat("¥###0.00");
        private final NumberFormat percentFormat = NumberFormat.getPercentInstance();

        public ListAdapter() {
            super(R.layout.item_business_food);
            // Raising the minimum fraction digits also raises the maximum, so in an English-style
            // locale 0.1234 formats as 12.34% rather than 12%.
            percentFormat.setMinimumFractionDigits(2);
        }

        /**
         * Appends the unit in full-width parentheses, then shrinks it to 80% and greys only that
         * suffix, from name.length() to the end. An empty unit leaves a zero-length span, so the
         * name shows plainly. name must be non-null, because its length marks where the span
         * starts.
         */
        private SpannableString buildNameSpan(String name, String unit) {
            SpannableString spannableString = new SpannableString(name + (TextUtils.isEmpty(unit) ? "" : "（" + unit + "）"));
            spannableString.setSpan(new RelativeSizeSpan(0.8f), name.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#757D90")), name.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        }

        @Override
        protected void convert(BaseViewHolder helper, FoodInfoBean item) {
            // The header occupies position 0, so positions 1, 2 and 3 are the first three data
            // rows and get the rank one to three badges.
            if (helper.getAdapterPosition() == 1) {
                helper.setImageResource(R.id.img_rank, R.drawable.ic_food_rank_first);
            } else if (helper.getAdapterPosition() == 2) {
                helper.setImageResource(R.id.img_rank, R.drawable.ic_food_rank_second);
            } else if (helper.getAdapterPosition() == 3) {
                helper.setImageResource(R.id.img_rank, R.drawable.ic_food_rank_third);
            }
            // BaseViewHolder.setGone(id, visible) shows the view when passed true. The last
            // setGone in the chain below overrides this call and hides the badge for positions
            // above 3, so a recycled holder may keep an old drawable but never shows it.
            helper.setGone(R.id.img_rank, true);

            helper.setText(R.id.txt_foodName, buildNameSpan(item.getFoodName(), item.getUnit()))
                    .setText(R.id.txt_saleNum, CommonUitls.formatCompact(item.getSaleNum()))
                    .setText(R.id.txt_paidAmount, ManagerBusinessDataView.toSpannable(moneyFormat.format(item.getPaidAmount())))
                    .setText(R.id.txt_foodAmount, ManagerBusinessDataView.toSpannable(moneyFormat.format(item.getFoodAmount())))
                    .setText(R.id.txt_click_rate, percentFormat.format(item.getClickRate()))
                    .setText(R.id.txt_saleNumRate, "（" + percentFormat.format(item.getSaleNumRate()) + "）")
                    .setText(R.id.txt_paidAmountRate, "（" + percentFormat.format(item.getPaidAmountRate()) + "）")
                    .setText(R.id.txt_foodAmountRate, "（" + percentFormat.format(item.getFoodAmountRate()) + "）")
                    .setGone(R.id.img_rank, helper.getAdapterPosition() <= 3);
        }
    }

    private ListAdapter listAdapter;

    public static FoodBusinessFragment newInstance() {
        return new FoodBusinessFragment();
    }

    @Override
    protected void initData() {
        // Also reached from onEvent, so any posted FoodInfoBean reloads the list with the current
        // filters.
        presenter.loadData();
    }

    @Override
    protected View initViews(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_business_food, container, false);

        focusImage = rootView.findViewById(R.id.img_food_focus);
        // Opens FoodAddBusinessActivity; the type listener below shows this icon only while the
        // focus type is checked.
        focusImage.setOnClickListener(v -> FoodAddBusinessActivity.start(requireContext()));

        RadioGroup typeRadioGroup = rootView.findViewById(R.id.rg_type);
        allTypeRadio = rootView.findViewById(R.id.rb_type_all);
        // Reloads first, then swaps the empty view. In focus mode it shows the add prompt, opens
        // FoodAddBusinessActivity on tap and shows the focus icon; any other type restores the
        // plain no-data look and clears the click. emptyText is assigned further down in
        // initViews, so this relies on the listener not firing before then.
        typeRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            presenter.loadData();
            if (checkedId == R.id.rb_type_focus) {
                emptyText.setText("点击添加关注菜品");
                emptyText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_business_food_empty, 0, 0);
                emptyText.setOnClickListener(v -> FoodAddBusinessActivity.start(requireContext()));
                focusImage.setVisibility(View.VISIBLE);
            } else {
                emptyText.setText("暂无数据");
                emptyText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.base_ic_empty, 0, 0);
                emptyText.setOnClickListener(null);
                focusImage.setVisibility(View.GONE);
            }
        });

        RadioGroup eatTypeRadioGroup = rootView.findViewById(R.id.rg_eat_type);
        takeoutRadio = rootView.findViewById(R.id.rb_eat_type_takeout);
        inRadio = rootView.findViewById(R.id.rb_eat_type_in);
        // Any eat-type change reloads, and getBusinessType reads the new radio state during that
        // call.
        eatTypeRadioGroup.setOnCheckedChangeListener((group, checkedId) -> presenter.loadData());


        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        listAdapter = new ListAdapter();

        // The adapter shows this view whenever its data is empty; the text starts as the no-data
        // message, and the type listener swaps it later.
        View emptyView = LayoutInflater.from(requireContext()).inflate(R.layout.empty_business_food, recyclerView, false);
        emptyText = emptyView.findViewById(R.id.txt_add);
        emptyText.setText("暂无数据");
        emptyText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.baking_ic_empty, 0, 0);
        listAdapter.setEmptyView(emptyView);

        View titleView = LayoutInflater.from(getContext()).inflate(R.layout.view_business_food_title, recyclerView, false);
        saleNumText = titleView.findViewById(R.id.txt_saleNum);
        saleNumArrow = titleView.findViewById(R.id.img_arrow_saleNum);
        foodAmountText = titleView.findViewById(R.id.txt_foodAmount);
        foodAmountArrow = titleView.findViewById(R.id.img_arrow_foodAmount);
        paidAmountText = titleView.findViewById(R.id.txt_paidAmount);
        paidAmountArrow = titleView.findViewById(R.id.img_arrow_paidAmount);
        clickRateText = titleView.findViewById(R.id.txt_clickRate);
        clickRateArrow = titleView.findViewById(R.id.img_arrow_clickRate);
        // The sale-number column starts selected, so the first list is sorted by sale number in
        // whatever direction its arrow has in the layout.
        saleNumText.setSelected(true);

        // Each of the four header listeners follows one pattern. Clicking the already selected
        // column flips its arrow between 0 (ascending) and 180 (descending), while clicking
        // another column selects it at 180, so it starts descending. The other three columns are
        // deselected and their arrows hidden, leaving a single selected column. The data already
        // in the adapter is re-sorted without a reload. Example: switching to this column turns
        // sale numbers 3, 7, 5 into 7, 5, 3, and a second click gives 3, 5, 7.
        titleView.findViewById(R.id.linear_saleNum).setOnClickListener(v -> {
            if (saleNumText.isSelected()) {
                saleNumArrow.setRotation(saleNumArrow.getRotation() != 0 ? 0 : 180);
            } else {
                saleNumArrow.setRotation(180);
                saleNumText.setSelected(true);
            }
            saleNumArrow.setVisibility(View.VISIBLE);
            foodAmountText.setSelected(false);
            foodAmountArrow.setVisibility(View.GONE);
            paidAmountText.setSelected(false);
            paidAmountArrow.setVisibility(View.GONE);
            clickRateText.setSelected(false);
            clickRateArrow.setVisibility(View.GONE);

            // Passes the adapter's own list, so sortList reorders it in place before setNewData.
            showList(listAdapter.getData());
        });

        // Food amount column, with the same toggle as the sale-number header.
        titleView.findViewById(R.id.linear_foodAmount).setOnClickListener(v -> {
            if (foodAmountText.isSelected()) {
                foodAmountArrow.setRotation(foodAmountArrow.getRotation() != 0 ? 0 : 180);
            } else {
                foodAmountArrow.setRotation(180);
                foodAmountText.setSelected(true);
            }
            foodAmountArrow.setVisibility(View.VISIBLE);
            saleNumText.setSelected(false);
            saleNumArrow.setVisibility(View.GONE);
            paidAmountText.setSelected(false);
            paidAmountArrow.setVisibility(View.GONE);
            clickRateText.setSelected(false);
            clickRateArrow.setVisibility(View.GONE);

            showList(listAdapter.getData());
        });

        // Paid amount column, with the same toggle.
        titleView.findViewById(R.id.linear_paidAmount).setOnClickListener(v -> {
            if (paidAmountText.isSelected()) {
                paidAmountArrow.setRotation(paidAmountArrow.getRotation() != 0 ? 0 : 180);
            } else {
                paidAmountArrow.setRotation(180);
                paidAmountText.setSelected(true);
            }
            paidAmountArrow.setVisibility(View.VISIBLE);
            saleNumText.setSelected(false);
            saleNumArrow.setVisibility(View.GONE);
            foodAmountText.setSelected(false);
            foodAmountArrow.setVisibility(View.GONE);
            clickRateText.setSelected(false);
            clickRateArrow.setVisibility(View.GONE);

            showList(listAdapter.getData());
        });

        // Click rate column, with the same toggle.
        titleView.findViewById(R.id.linear_clickRate).setOnClickListener(v -> {
            if (clickRateText.isSelected()) {
                clickRateArrow.setRotation(clickRateArrow.getRotation() != 0 ? 0 : 180);
            } else {
                clickRateArrow.setRotation(180);
                clickRateText.setSelected(true);
            }
            clickRateArrow.setVisibility(View.VISIBLE);
            saleNumText.setSelected(false);
            saleNumArrow.setVisibility(View.GONE);
            foodAmountText.setSelected(false);
            foodAmountArrow.setVisibility(View.GONE);
            paidAmountText.setSelected(false);
            paidAmountArrow.setVisibility(View.GONE);

            showList(listAdapter.getData());
        });

        // Draws a 0.5 dp divider between rows, inset 10 dp on the left and right.
        SimpleDecoration decoration = new SimpleDecoration(Color.parseColor("#E7E7EC"), ViewUtils.dpToPx(requireContext(), 0.5f));
        int margin = ViewUtils.dpToPx(requireContext(), 10);
        decoration.setLineMargin(margin, 0, margin, 0);
        recyclerView.addItemDecoration(decoration);

        recyclerView.setAdapter(listAdapter);
        // The header is added after setAdapter and takes adapter position 0, which the rank badges
        // in ListAdapter.convert depend on.
        listAdapter.addHeaderView(titleView);

        return rootView;
    }

    // Sorts by the selected column; an arrow at rotation 0 means ascending order
    private List<FoodInfoBean> sortList(List<FoodInfoBean> data) {
        // Null or empty input returns null. RxJava 2 rejects a null result from map in showList,
        // so an empty list ends in the error handler, which also leaves the adapter empty.
        if (CommonUitls.isCollectionEmpty(data)) {
            return null;
        }

        Comparator<FoodInfoBean> sort;
        if (saleNumText.isSelected()) {
            // Each comparator reads the arrow rotation at compare time: at 0 Double.compare runs
            // in ascending order, and otherwise the operands are swapped for descending.
            sort = (o1, o2) -> {
                if (saleNumArrow.getRotation() == 0) {
                    return Double.compare(o1.getSaleNum(), o2.getSaleNum());
                } else {
                    return Double.compare(o2.getSaleNum(), o1.getSaleNum());
                }
            };
        } else if (foodAmountText.isSelected()) {
            sort = (o1, o2) -> {
                if (foodAmountArrow.getRotation() == 0) {
                    return Double.compare(o1.getFoodAmount(), o2.getFoodAmount());
                } else {
                    return Double.compare(o2.getFoodAmount(), o1.getFoodAmount());
                }
            };
        } else if (paidAmountText.isSelected()) {
            sort = (o1, o2) -> {
                if (paidAmountArrow.getRotation() == 0) {
                    return Double.compare(o1.getPaidAmount(), o2.getPaidAmount());
                } else {
                    return Double.compare(o2.getPaidAmount(), o1.getPaidAmount());
                }
            };
        } else if (clickRateText.isSelected()) {
            sort = (o1, o2) -> {
                if (clickRateArrow.getRotation() == 0) {
                    return Double.compare(o1.getClickRate(), o2.getClickRate());
                } else {
                    return Double.compare(o2.getClickRate(), o1.getClickRate());
                }
            };
        } else {
            // With no column selected, the list keeps the order it arrived in.
            return data;
        }

        // Sorts the passed list in place and returns that same list.
        Collections.sort(data, sort);
        return data;
    }

    /**
     * Created in onCreate, before initViews wires up the listeners that call it.
     */
    private FoodBusinessContract.IMemberFragmentPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        presenter = FoodBusinessPresenter.create(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(FoodInfoBean item) {
        initData();
    }

    @Override
    public void showList(List<FoodInfoBean> items) {
        // Sorting runs on an IO thread and the adapter is updated on the main thread. The loading
        // indicator shows on subscribe and hides after either success or error.
        Observable.just(items)
                .map(this::sortList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading())
                .doFinally(this::hideLoading)
                .subscribe(it -> {
                    listAdapter.setNewData(it);
                }, throwable -> {
                    // Any failure, including the null produced by sorting an empty list, is logged
                    // and leaves the adapter with no data, so the empty view shows.
                    LogUtil.log("ZYS", throwable.getMessage());
                    listAdapter.setNewData(null);
                });
    }
}
