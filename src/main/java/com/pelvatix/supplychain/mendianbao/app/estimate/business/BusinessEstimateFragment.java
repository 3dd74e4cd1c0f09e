/*
 * Shows one daily business-estimate metric, chosen by the type argument, for a selected week or
 * month as a line chart, a fixed date column, a horizontally scrolled data table and a summary
 * row. The presenter is created in onCreate and started in onCreateView once the views exist; it
 * answers through showEstimate, which feeds the chart, both adapters and the summary from the same
 * day list, and through saveSuccess. The week or month mode is held only as the text of typeText,
 * and the period as the text of dateText; every picker rewrites them, calls updateSelectDate and
 * then asks the presenter for the new period. Editing runs markEditableDays, then per-row text
 * watchers that write into the day beans and collect them in editedList, then saveEdits. These
 * edit steps cast the host to BusinessEstimateActivity to switch its edit and history states.
 */
package com.pelvatix.supplychain.mendianbao.app.estimate.business;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.pelvatix.supplychain.App;
import com.pelvatix.supplychain.base.BaseLoadFragment;
import com.pelvatix.supplychain.base.widget.CustomLineChart;
import com.pelvatix.supplychain.base.widget.DateWindow;
import com.pelvatix.supplychain.base.widget.DateYearMonthWindow;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.BusinessDayEstimate;
import com.pelvatix.supplychain.mendianbao.widget.BusinessEstimateMarkerView;
import com.pelvatix.supplychain.mendianbao.widget.BusinessEstimateTypeWindow;
import com.pelvatix.supplychain.mendianbao.widget.SyncHorizontalScrollView;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 营业预估内容页
 */
public class BusinessEstimateFragment extends BaseLoadFragment implements BusinessEstimateFragmentContract.IMyOrderPurchaseView, View.OnClickListener {
  private BusinessEstimateFragmentContract.IMyOrderPurchasePresenter presenter;
  /**
   * Fixed for the fragment's life from the TYPE_TAG argument, or -1 when it is absent; every type
   * branch in labels, rows, summary, chart and marker reads it, and values outside 1 to 4 match
   * none of them.
   */
  private int type;//1 营业额 2：客流 3：单数 4：单均
  private RecyclerView dataList;
  private RecyclerView dateList;
  private BusinessEstimateTypeWindow typeWindow;
  private DateWindow dateWindow;
  private DateYearMonthWindow monthWindow;
  private TextView dateText;
  private TextView typeText;
  private RelativeLayout selectTimeLayout;
  private CustomLineChart lineChart;
  private DataAdapter dataAdapter;
  private DateAdapter dateAdapter;
  /**
   * Kept as a field because markEditableDays scrolls it; initView links it to the title and
   * summary scroll views.
   */
  private SyncHorizontalScrollView contentScroll;
  /**
   * 被修改后的数据
   */
  private List<BusinessDayEstimate.BusinessDayEstimateListBean> editedList;

  /**
   * Works out the end of the shown period from dateText and typeText and switches the host between
   * history and editable states; any open edit is ended first, so changing the period or
   * re-showing the fragment always leaves edit mode.
   */
  private void updateSelectDate() {

    // Returns quietly when called before initView has bound the views, for example from
    // onHiddenChanged.
    if (dateText == null) return;
    if (typeText == null) return;

    Date date = null;
    // Week mode parses the yyyy.MM.dd start and shifts it with CalendarUtils.getOffsetDate(…, 0,
    // 7); month mode parses yyyy.M and takes that month's end date.
    if (TextUtils.equals("按周预估", typeText.getText().toString())) {
      date = CalendarUtils.getOffsetDate(CalendarUtils.parse(dateText.getText().toString(), "yyyy.MM.dd"), 0, 7);
    } else if (TextUtils.equals("按月预估", typeText.getText().toString())) {
      date = CalendarUtils.getMonthEndDate(CalendarUtils.parse(dateText.getText().toString(), "yyyy.M"));
    }

    // Neither label matched, so there is no period to judge and the edit state is left as it is.
    if (date == null) return;

    ((BusinessEstimateActivity) getActivity()).finishEdit();

    if (getActivity() instanceof BusinessEstimateActivity) {
      // A negative difference means the period ended before now, so the whole period is
      // historical; an end still ahead of now, even by a moment, counts as current or future.
      if (date.getTime() - Calendar.getInstance().getTime().getTime() < 0) {
        ((BusinessEstimateActivity) getActivity()).showHistoryState();//历史周期
      } else {
        ((BusinessEstimateActivity) getActivity()).showEditableState();//当前或未来周期
      }
    }

  }

  @Override
  public void showToast(String message) {
    // Uses the application context, so getContext() must be non-null, meaning the fragment is
    // attached.
    ToastUtils.showToast(getContext().getApplicationContext(), message);
  }

  /**
   * With nothing collected it leaves edit mode and rebinds the table with the presenter's own
   * list, replacing the list markEditableDays built from CommonUitls.copy; otherwise the collected
   * days go to the presenter, which reports back through saveSuccess.
   */
  public void saveEdits() {
    if (CommonUitls.isEmpty(editedList)) {
      showToast("您没有修改任何信息，不用保存");
      ((BusinessEstimateActivity) getActivity()).finishEdit();
      if (presenter.getEstimate() != null) {
        dataAdapter.refresh(presenter.getEstimate().getBusinessDayEstimateList());
      }
    } else {
      presenter.saveEstimates(editedList);
    }
  }

  /**
   * Builds the editable view from CommonUitls.copy of the presenter's estimate, so typed values go
   * into that copy's beans; the table is rebound to the copy and the presenter's list is not what
   * the watchers write into.
   */
  public void markEditableDays() {
    BusinessDayEstimate forecastEstimate = CommonUitls.copy(presenter.getEstimate());
    if (dataAdapter != null && forecastEstimate != null && !CommonUitls.isEmpty(forecastEstimate.getBusinessDayEstimateList())) {

      // The same list object is reused across edit sessions, and InputTextWatcher adds to this
      // field, so it must exist before any editable row is bound below.
      if (editedList != null) {
        editedList.clear();
      } else {
        editedList = new ArrayList<>();
      }

      if (getActivity() instanceof BusinessEstimateActivity) {
        ((BusinessEstimateActivity) getActivity()).startEdit();
      }

      // Only days whose yyyyMMdd date parses to an instant later than now are flagged; all others
      // keep whatever edit flag the copy carried.
      for (BusinessDayEstimate.BusinessDayEstimateListBean bean : forecastEstimate.getBusinessDayEstimateList()) {
        //将每天的时间和当前时间进行比较，大于当前时间的设为可编辑
        if (CalendarUtils.parse(bean.getEstimateDate(), "yyyyMMdd").getTime() - Calendar.getInstance().getTime().getTime() > 0) {
          bean.setEdit(true);
        }
      }

      // Type 1 shows the extra day-index column, so the content scrolls to 540 for it and to 270
      // for the other types; the linked title and summary scrolls are tied to this one in
      // initView.
      contentScroll.smoothScrollTo(type == 1 ? 540 : 270, 0);
      // Rebinding to the copy makes onBindViewHolder attach watchers to the flagged rows.
      dataAdapter.refresh(forecastEstimate.getBusinessDayEstimateList());
    } else {
      // Also reached when dataAdapter is still null, that is before the first showEstimate.
      showToast("暂时没有数据");
    }
  }

  /**
   * Table rows, one per day, whose columns depend on type; it holds the list reference it is given
   * rather than a copy, so edits to beans show on the next bind.
   */
  class DataAdapter extends RecyclerView.Adapter<DataAdapter.DataViewHolder> {
    private List<BusinessDayEstimate.BusinessDayEstimateListBean> items;
    private LayoutInflater inflater;

    DataAdapter(Context context, List<BusinessDayEstimate.BusinessDayEstimateListBean> items) {
      this.items = items;
      inflater = LayoutInflater.from(context);
    }


    @NonNull
    @Override
    public DataViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      return new DataViewHolder(inflater.inflate(R.layout.item_bussiness_estimate_data, parent, false));
    }

    public void refresh(List<BusinessDayEstimate.BusinessDayEstimateListBean> items) {
      this.items = items;
      notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(@NonNull DataViewHolder holder, int position) {
      // Rows are recycled, and the previous binding's watcher is kept in the EditText tag;
      // removing it before any setText stops that watcher from writing the new day's value into
      // the old day's bean or adding it to editedList.
      BusinessDayEstimate.BusinessDayEstimateListBean bean = items.get(position);
      if (holder.adjustEdit.getTag() != null) {
        holder.adjustEdit.removeTextChangedListener((TextWatcher) holder.adjustEdit.getTag());
      }

      if (TextUtils.isEmpty(bean.getWeather())) {
        holder.weatherText.setVisibility(View.GONE);
      } else {
        holder.weatherText.setVisibility(View.VISIBLE);
        holder.weatherText.setText(bean.getWeather());
      }

      if (TextUtils.isEmpty(bean.getSevent())) {
        holder.eventText.setVisibility(View.GONE);
      } else {
        holder.eventText.setVisibility(View.VISIBLE);
        holder.eventText.setText(bean.getSevent());
      }

      // The field is enabled only for days flagged by markEditableDays, so outside edit mode every
      // row is read-only.
      holder.adjustEdit.setEnabled(bean.isEdit());

      // Types 1 and 4 are money values and use formatMoney; types 2 and 3 are counts shown with
      // zero decimals.
      if (1 == type) {
        holder.dayIndexText.setText(CommonUitls.formatMoney(bean.getDayIndex()));
        holder.estimateText.setText(CommonUitls.formatMoney(bean.getTurnoverEstimate()));
        holder.lastYearText.setText(CommonUitls.formatMoney(bean.getTurnoverLastYear()));
        holder.adjustEdit.setText(CommonUitls.formatMoney(bean.getTurnoverDdjust()));
      } else if (2 == type) {
        // The day-index column belongs only to type 1; since type never changes for the fragment,
        // it is hidden here and never shown again.
        holder.dayIndexText.setVisibility(View.GONE);
        holder.estimateText.setText(CommonUitls.formatDecimal(bean.getGuestNumEstimate(), 0));
        holder.lastYearText.setText(CommonUitls.formatDecimal(bean.getGuestNumLastYear(), 0));
        holder.adjustEdit.setText(CommonUitls.formatDecimal(bean.getGuestNumDdjust(), 0));
      } else if (3 == type) {
        holder.dayIndexText.setVisibility(View.GONE);
        holder.estimateText.setText(CommonUitls.formatDecimal(bean.getOrderNumEstimate(), 0));
        // Type 3 fills the last-year column from the order count field, as its summary row does.
        holder.lastYearText.setText(CommonUitls.formatDecimal(bean.getOrderNumLastYear(), 0));
        holder.adjustEdit.setText(CommonUitls.formatDecimal(bean.getOrderNumDdjust(), 0));
      } else if (4 == type) {
        holder.dayIndexText.setVisibility(View.GONE);
        holder.estimateText.setText(CommonUitls.formatMoney(bean.getOrderCostAvgEstimate()));
        holder.lastYearText.setText(CommonUitls.formatMoney(bean.getOrderCostAvgLastYear()));
        holder.adjustEdit.setText(CommonUitls.formatMoney(bean.getOrderCostAvgDdjust()));
      }

      // Listeners are attached only after the setText calls above, so filling the field on bind is
      // not recorded as an edit.
      if (bean.isEdit()) {
        holder.adjustEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
          @Override
          public void onFocusChange(View v, boolean hasFocus) {
            // A field showing "0" is emptied on focus so typing replaces it; otherwise the cursor
            // goes to the end. Emptying fires the watcher, which stores "0" and adds the day to
            // editedList.
            if (hasFocus && TextUtils.equals(holder.adjustEdit.getText(), "0")) {
              holder.adjustEdit.setText("");
            } else if (hasFocus && !TextUtils.equals(holder.adjustEdit.getText(), "0")) {
              holder.adjustEdit.setSelection(holder.adjustEdit.getText().length());
            }
          }
        });
        // A fresh watcher per binding captures this row's bean; storing it as the tag lets the
        // next bind remove it.
        InputTextWatcher inputWatcher = new InputTextWatcher(bean);
        holder.adjustEdit.setTag(inputWatcher);
        holder.adjustEdit.addTextChangedListener(inputWatcher);
      }

    }

    @Override
    public int getItemCount() {
      // A null list gives zero rows instead of failing.
      return items == null ? 0 : items.size();
    }

    class DataViewHolder extends RecyclerView.ViewHolder {

      EditText adjustEdit;
      TextView weatherText;
      TextView eventText;
      TextView dayIndexText;
      TextView estimateText;
      TextView lastYearText;

      DataViewHolder(View itemView) {
        super(itemView);
        adjustEdit = itemView.findViewById(R.id.edt_adjust_estimate);
        weatherText = itemView.findViewById(R.id.txt_weather);
        eventText = itemView.findViewById(R.id.txt_event);
        dayIndexText = itemView.findViewById(R.id.txt_day_index);
        estimateText = itemView.findViewById(R.id.txt_estimate);
        lastYearText = itemView.findViewById(R.id.txt_last_year);
      }
    }

    /**
     * 输入框值变化监听
     */
    class InputTextWatcher implements TextWatcher {
      /**
       * The day bean this watcher writes into; it is the bean bound when the watcher was created.
       */
      private BusinessDayEstimate.BusinessDayEstimateListBean bean;

      InputTextWatcher(BusinessDayEstimate.BusinessDayEstimateListBean bean) {
        this.bean = bean;
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // An invalid value loses its last character, e.g. "12a" becomes "12"; the delete fires
        // afterTextChanged again, which re-checks and stores the shorter text, so this pass
        // returns without storing anything.
        if (!CommonUitls.isValidNumber(s.toString()) && s.length() - 1 >= 0) {
          s.delete(s.length() - 1, s.length());
          ToastUtils.showWarning(App.context, "请输入正确的数值");
          return;
        }
        String value = s.toString();
        // An emptied field is stored as "0", never as an empty string.
        if (TextUtils.isEmpty(value)) {
          value = "0";
        }

        // Only the adjust field matching the fragment's type is written.
        if (1 == type) {
          bean.setTurnoverDdjust(value);
        } else if (2 == type) {
          bean.setGuestNumDdjust(value);
        } else if (3 == type) {
          bean.setOrderNumDdjust(value);
        } else if (4 == type) {
          bean.setOrderCostAvgDdjust(value);
        }

        // The isAdd flag keeps each bean in editedList at most once; typing "1", "12", "123" adds
        // it on the first change, and later changes update the same bean in place, so the list
        // holds the last value.
        if (!bean.isAdd()) {
          bean.setAdd(true);
          editedList.add(bean);
        }
      }
    }

  }

  /**
   * Left-hand fixed column, one row per day with a short date and a holiday label; it is bound to
   * the same list as the table so the rows line up.
   */
  class DateAdapter extends RecyclerView.Adapter<DateAdapter.DateViewHolder> {
    private List<BusinessDayEstimate.BusinessDayEstimateListBean> items;
    private LayoutInflater inflater;

    DateAdapter(Context context, List<BusinessDayEstimate.BusinessDayEstimateListBean> items) {
      this.items = items;
      inflater = LayoutInflater.from(context);
    }


    @NonNull
    @Override
    public DateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      return new DateViewHolder(inflater.inflate(R.layout.item_bussiness_estimate_date, parent, false));
    }

    public void refresh(List<BusinessDayEstimate.BusinessDayEstimateListBean> items) {
      this.items = items;
      notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull DateViewHolder holder, int position) {
      BusinessDayEstimate.BusinessDayEstimateListBean bean = items.get(position);
      holder.dateText.setText(CalendarUtils.toShortDate(bean.getEstimateDate()));
      // Holiday code "1" and an empty code hide the label; codes "2" to "5" map to the labels
      // below; any other code shows the label with empty text.
      if ("1".equals(bean.getHoliday())) {
        holder.holidayText.setVisibility(View.GONE);
      } else if (TextUtils.isEmpty(bean.getHoliday())) {
        holder.holidayText.setVisibility(View.GONE);
      } else {
        holder.holidayText.setVisibility(View.VISIBLE);
        String holiday = "";
        switch (bean.getHoliday()) {
          case "2":
            holiday = "周末";
            break;
          case "3":
            holiday = "双休日";
            break;
          case "4":
            holiday = "法定假日";
            break;
          case "5":
            holiday = "特殊假日";
            break;
          default:
            holiday = "";
            break;
        }
        holder.holidayText.setText(holiday);
      }
    }

    @Override
    public int getItemCount() {
      return items == null ? 0 : items.size();
    }

    class DateViewHolder extends RecyclerView.ViewHolder {

      TextView dateText;
      TextView holidayText;

      DateViewHolder(View itemView) {
        super(itemView);
        dateText = itemView.findViewById(R.id.txt_date);
        holidayText = itemView.findViewById(R.id.txt_holiday);
      }
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // The presenter is created and registered before any view exists; its start call is delayed to
    // onCreateView so results find the views ready.
    super.onCreate(savedInstanceState);
    presenter = BusinessEstimateFragmentPresenter.newInstance();
    presenter.register(this);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_business_estimate, container, false);
    // A missing argument finishes the activity, but initView and presenter.start still run with
    // type -1.
    type = getArguments().getInt("TYPE_TAG", -1);
    if (type == -1) {
      getActivity().finish();
      showToast("没有数据");
    }
    initView();
    presenter.start();

    return rootView;
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    if (!hidden) {
      updateSelectDate();
    }
  }

  /**
   * A response without days or without a summary is ignored, so the previous chart and rows stay
   * on screen.
   */
  @Override
  public void showEstimate(BusinessDayEstimate response) {
    if (response == null) return;
    if (CommonUitls.isEmpty(response.getBusinessDayEstimateList())) return;
    if (response.getBusinessDayEstimateSum() == null) return;
    setChartData(response.getBusinessDayEstimateList());

    // Adapters are created on the first valid response and refreshed afterwards; both receive the
    // same list so date and data rows match position by position.
    if (dataAdapter == null) {
      dataAdapter = new DataAdapter(getContext(), response.getBusinessDayEstimateList());
      dataList.setAdapter(dataAdapter);
    } else {
      dataAdapter.refresh(response.getBusinessDayEstimateList());
    }

    if (dateAdapter == null) {
      dateAdapter = new DateAdapter(getContext(), response.getBusinessDayEstimateList());
      dateList.setAdapter(dateAdapter);
    } else {
      dateAdapter.refresh(response.getBusinessDayEstimateList());
    }

    setSummary(response);
  }


  @Override
  public void saveSuccess() {
    // The toast and leaving edit mode happen only when the host is BusinessEstimateActivity.
    if (getActivity() instanceof BusinessEstimateActivity) {
      showToast("修改成功");
      ((BusinessEstimateActivity) getActivity()).finishEdit();
    }
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.txt_show_type) {
      showTypeWindow();
    } else if (v.getId() == R.id.txt_select_date) {
      if (TextUtils.equals("按月预估", typeText.getText().toString())) {
        showMonthPicker();
      } else if (TextUtils.equals("按周预估", typeText.getText().toString())) {
        showDatePicker();
      }
    }
  }

  /**
   * Both lists get the same 2-pixel bottom gap per row, keeping date rows and data rows at equal
   * heights.
   */
  private class LineItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      super.getItemOffsets(outRect, view, parent, state);
      // Adds a 2-pixel gap below every row and no other offset.
      outRect.set(0, 0, 0, 2);
    }
  }

  private void initView() {
    lineChart = rootView.findViewById(R.id.line_chart);
    initChart(lineChart, unitSuffix());

    dateList = (RecyclerView) findView(R.id.list_date);
    // With nested scrolling off, the two lists move with their enclosing scroll container rather
    // than scrolling on their own, which keeps them side by side.
    dateList.setNestedScrollingEnabled(false);
    dateList.addItemDecoration(new LineItemDecoration());
    dateList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    dataList = (RecyclerView) findView(R.id.list_data);
    dataList.setNestedScrollingEnabled(false);
    dataList.addItemDecoration(new LineItemDecoration());
    dataList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

    contentScroll = (SyncHorizontalScrollView) findView(R.id.scroll_content);
    // Fling is turned off for the content scroll only.
    contentScroll.setFling(false);
    SyncHorizontalScrollView titleScroll = (SyncHorizontalScrollView) findView(R.id.scroll_title);
    SyncHorizontalScrollView summaryScroll = (SyncHorizontalScrollView) findView(R.id.scroll_sum);
    // Each of the three scroll views gets the other two as partners, so the title, content and
    // summary are linked whichever one the user drags.
    contentScroll.setScrollView(titleScroll);
    contentScroll.setSecondScrollView(summaryScroll);
    titleScroll.setScrollView(contentScroll);
    titleScroll.setSecondScrollView(summaryScroll);
    summaryScroll.setScrollView(contentScroll);
    summaryScroll.setSecondScrollView(titleScroll);

    dateText = (TextView) findView(R.id.txt_select_date);
    // Starts in the week format with today's date; updateSelectDate and the pickers parse this
    // text back, so it must stay in yyyy.MM.dd or yyyy.M.
    dateText.setText(CalendarUtils.format(new Date(), "yyyy.MM.dd"));
    dateText.setOnClickListener(this);
    typeText = (TextView) findView(R.id.txt_show_type);
    typeText.setOnClickListener(this);

    selectTimeLayout = (RelativeLayout) findView(R.id.rlayout_select_time);

    setEstimateLabels();
  }


  /**
   * The type is stored under TYPE_TAG, the key onCreateView reads.
   */
  public static BusinessEstimateFragment newInstance(int type) {

    Bundle args = new Bundle();
    args.putInt("TYPE_TAG", type);
    BusinessEstimateFragment fragment = new BusinessEstimateFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * The window is built once and reused; its listener reads the current texts when an item is
   * picked. The local type shadows the field: here 1 requests a week and 2 a month, matching the
   * codes the pickers pass to requestEstimate.
   */
  private void showTypeWindow() {
    if (typeWindow == null) {
      typeWindow = new BusinessEstimateTypeWindow(getActivity(), 1);
      typeWindow.setItemSelect(new BusinessEstimateTypeWindow.OnItemSelect() {
        @Override
        public void onItemSelect(int action) {
          int type = 1;
          Date calendar = null;
          // Picking the mode already shown does nothing; switching to week reparses the yyyy.M
          // text and rewrites it as yyyy.MM.dd.
          if (action == 1 && !TextUtils.equals("按周预估", typeText.getText().toString())) {
            type = 1;
            calendar = CalendarUtils.parse(dateText.getText().toString(), "yyyy.M");
            dateText.setText(CalendarUtils.format(calendar, "yyyy.MM.dd"));
            typeText.setText("按周预估");
            // The texts are updated before this call because updateSelectDate reads both of them.
            updateSelectDate();
            presenter.requestEstimate(type, calendar);
          } else if (action == 2 && !TextUtils.equals("按月预估", typeText.getText().toString())) {
            // Switching to month reparses the yyyy.MM.dd text and rewrites it as yyyy.M, so only
            // its year and month are shown.
            type = 2;
            calendar = CalendarUtils.parse(dateText.getText().toString(), "yyyy.MM.dd");
            dateText.setText(CalendarUtils.format(calendar, "yyyy.M"));
            typeText.setText("按月预估");
            updateSelectDate();
            presenter.requestEstimate(type, calendar);
          }
        }
      });
    }

    // Shown below the time selector, aligned to the end.
    typeWindow.showAsDropDownFix(selectTimeLayout, Gravity.END);
  }

  /**
   * The window is built once, so its starting month is set from dateText only on the first
   * opening; later openings keep the last selection.
   */
  private void showMonthPicker() {
    if (monthWindow == null) {
      monthWindow = new DateYearMonthWindow(getActivity());
      monthWindow.setCalendar(CalendarUtils.parse(dateText.getText().toString(), "yyyy.M"));
      monthWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
          // Only a selection that differs from the shown text updates the text, re-judges the
          // period and requests month data, so closing without a change causes no request.
          if (!TextUtils.equals(CalendarUtils.formatDate(monthWindow.getSelectCalendar(), "yyyy.M"), dateText.getText().toString())) {
            dateText.setText(CalendarUtils.formatDate(monthWindow.getSelectCalendar(), "yyyy.M"));
            updateSelectDate();
            presenter.requestEstimate(2, monthWindow.getSelectCalendar());
          }
        }
      });
    }
    monthWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
  }

  /**
   * Fills the summary row from the sum bean with the same field choice and formatting as each
   * type's rows.
   */
  private void setSummary(BusinessDayEstimate response) {
    BusinessDayEstimate.BusinessDayEstimateSumBean sumBean = response.getBusinessDayEstimateSum();
    if (sumBean == null) return;

    if (1 == type) {
      setText(R.id.txt_day_index_sum, CommonUitls.formatMoney(sumBean.getDayIndex()));
      setText(R.id.txt_estimate_sum, CommonUitls.formatMoney(sumBean.getTurnoverEstimate()));
      setText(R.id.txt_last_year_sum, CommonUitls.formatMoney(sumBean.getTurnoverLastYear()));
      setText(R.id.txt_adjust_estimate_sum, CommonUitls.formatMoney(sumBean.getTurnoverDdjust()));
    } else if (2 == type) {
      setVisible(R.id.txt_day_index_sum, false);
      setText(R.id.txt_estimate_sum, CommonUitls.formatDecimal(sumBean.getGuestNumEstimate(), 0));
      setText(R.id.txt_last_year_sum, CommonUitls.formatDecimal(sumBean.getGuestNumLastYear(), 0));
      setText(R.id.txt_adjust_estimate_sum, CommonUitls.formatDecimal(sumBean.getGuestNumDdjust(), 0));
    } else if (3 == type) {
      setVisible(R.id.txt_day_index_sum, false);
      setText(R.id.txt_estimate_sum, CommonUitls.formatDecimal(sumBean.getOrderNumEstimate(), 0));
      setText(R.id.txt_last_year_sum, CommonUitls.formatDecimal(sumBean.getOrderNumLastYear(), 0));
      setText(R.id.txt_adjust_estimate_sum, CommonUitls.formatDecimal(sumBean.getOrderNumDdjust(), 0));
    } else if (4 == type) {
      setVisible(R.id.txt_day_index_sum, false);
      setText(R.id.txt_estimate_sum, CommonUitls.formatMoney(sumBean.getOrderCostAvgEstimate()));
      setText(R.id.txt_last_year_sum, CommonUitls.formatMoney(sumBean.getOrderCostAvgLastYear()));
      setText(R.id.txt_adjust_estimate_sum, CommonUitls.formatMoney(sumBean.getOrderCostAvgDdjust()));
    }

  }

  /**
   * 设置指标名称
   */
  private void setEstimateLabels() {
    // Type 1 shows three headers including the budget column; the other types hide that column's
    // header as their rows do.
    if (1 == type) {
      setText(R.id.txt_day_index, "预算营业额");
      setText(R.id.txt_estimate, "预估营业额");
      setText(R.id.txt_adjust_estimate, "调整营业额");
    } else if (2 == type) {
      setVisible(R.id.txt_day_index, false);
      setText(R.id.txt_estimate, "预估客流");
      setText(R.id.txt_adjust_estimate, "调整客流");
    } else if (3 == type) {
      setVisible(R.id.txt_day_index, false);
      setText(R.id.txt_estimate, "预估单数");
      setText(R.id.txt_adjust_estimate, "调整单数");
    } else if (4 == type) {
      setVisible(R.id.txt_day_index, false);
      setText(R.id.txt_estimate, "预估单均");
      setText(R.id.txt_adjust_estimate, "调整单均");
    }
  }

  /**
   * Same pattern as the month picker, with yyyy.MM.dd text and request code 1 for a week.
   */
  private void showDatePicker() {
    if (dateWindow == null) {
      dateWindow = new DateWindow(getActivity());
      dateWindow.setCalendar(CalendarUtils.parse(dateText.getText().toString(), "yyyy.MM.dd"));
      dateWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
          // Only a day different from the shown one triggers the update and the request.
          if (!TextUtils.equals(CalendarUtils.formatDate(dateWindow.getSelectCalendar(), "yyyy.MM.dd"), dateText.getText().toString())) {
            dateText.setText(CalendarUtils.formatDate(dateWindow.getSelectCalendar(), "yyyy.MM.dd"));
            updateSelectDate();
            presenter.requestEstimate(1, dateWindow.getSelectCalendar());
          }
        }
      });
    }
    dateWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
  }

  /**
   * 设置图表数据
   */
  private void setChartData(List<BusinessDayEstimate.BusinessDayEstimateListBean> beans) {
    // Clears the chart first, so the data sets below are built fresh. The x axis runs from 0 to
    // the day count, e.g. seven days give 0 to 7, with each whole value labelled by
    // XAxisValueFormatter.
    if (CommonUitls.isEmpty(beans)) return;

    lineChart.clear();
    lineChart.getXAxis().setValueFormatter(new XAxisValueFormatter(beans));
    lineChart.getXAxis().setAxisMaximum(beans.size());

    // Must run before createDataSet, which reads the prepared entries from the presenter by label.
    presenter.fillEntries(beans, type);

    List<ILineDataSet> dataSets = new ArrayList<>();
    // The labels are lookup keys for every type, not display names; only type 1 adds the budget
    // series, so other types draw two lines.
    if (type == 1) {//营业额指标需要预算营业额
      dataSets.add(createDataSet(beans, type, "预算营业额"));
    }
    dataSets.add(createDataSet(beans, type, "预估营业额"));
    dataSets.add(createDataSet(beans, type, "去年同期"));

    LineData data = new LineData(dataSets);
    data.setValueFormatter(new IValueFormatter() {
      @Override
      public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return CommonUitls.formatFloat(value);
      }
    });
    lineChart.setData(data);

    // Leaves 30 percent headroom above the largest value, with a floor of 10: a maximum of 1000
    // gives 1300, and a maximum of 5 gives 6.5, raised to 10.
    double max = ((LineData) lineChart.getData()).getYMax();
    float maxValue = (float) (max * 1.3);
    maxValue = maxValue < 10 ? 10 : maxValue;
    lineChart.getAxisLeft().setAxisMaximum(maxValue);

    // The bottom of the y axis is the smallest data value with no margin.
    lineChart.getAxisLeft().setAxisMinimum(((LineData) lineChart.getData()).getYMin());

    // Equal minimum and maximum fix the window at 6 x units, and the view is then moved to the
    // last day so the latest days show first.
    lineChart.setVisibleXRangeMaximum(6);
    lineChart.setVisibleXRangeMinimum(6);

    lineChart.moveViewToX(beans.size() - 1);

  }

  /**
   * Entries come from the presenter by label and the display name from
   * presenter.selectCompareType. A new styled set is built while the chart holds no data or at
   * most two sets; otherwise the existing set with that name, matched ignoring case, gets the new
   * entries.
   */
  private LineDataSet createDataSet(List<BusinessDayEstimate.BusinessDayEstimateListBean> beans, int type, String label) {
    List<Entry> entries = presenter.getEntry(label);
    String dataSetName = presenter.selectCompareType(beans, type, label);

    LineDataSet dataSet = null;
    if (lineChart.getData() == null || ((LineData) lineChart.getData()).getDataSetCount() <= 2) {
      dataSet = new LineDataSet(entries, dataSetName);
      dataSet.setDrawHighlightIndicators(false);
      // Stays -1 for a label outside the three shown.
      int color = -1;
      switch (label) {
        case "去年同期":
          color = 0xff06f6ff;
          break;
        case "预估营业额":
          color = 0xffffb77d;
          break;
        case "预算营业额":
          color = 0xffdedede;
          break;
      }

      dataSet.setColor(color);
      dataSet.setCircleColor(color);
      dataSet.setCircleRadius(3f);
      dataSet.setDrawCircleHole(false);
      dataSet.setDrawValues(false);
      dataSet.setValueTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));
      dataSet.setDrawFilled(false);
      dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
      // The fill line is the chart's y minimum; filling is switched off above.
      dataSet.setFillFormatter(new IFillFormatter() {
        @Override
        public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
          return dataProvider.getYChartMin();
        }
      });

    } else {
      // Looks the set up by its display name, not by the label key.
      dataSet = (LineDataSet) ((LineData) lineChart.getData()).getDataSetByLabel(dataSetName, true);
      dataSet.setValues(entries);
    }

    return dataSet;
  }

  /**
   * 初始化图表
   *
   * @param chart 图表
   * @param unit  图表数据单位
   */
  private void initChart(LineChart chart, String unit) {
    // Called once from initView with the unit from unitSuffix, shown as the y-axis description;
    // type is already read by then.
    chart.setDrawGridBackground(true);
    chart.setGridBackgroundColor(0xff0a85cb);
    chart.setDrawBorders(false);

    chart.getDescription().setEnabled(false);

    chart.setDragEnabled(true);
    chart.setDragDecelerationEnabled(false);

    chart.setScaleEnabled(true);

    YAxis rightAxis = chart.getAxisRight();
    rightAxis.setEnabled(false);

    Legend l = chart.getLegend();
    l.setEnabled(true);
    l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
    l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
    l.setForm(Legend.LegendForm.CIRCLE);
    l.setTextColor(0xffffffff);
    l.setTextSize(10f);

    chart.setNoDataText("暂时无数据");

    chart.setXYDesc("", unit, 9f, 0xffffffff);
    chart.setExtraBottomOffset(10f);
    chart.setExtraTopOffset(10f);
    chart.setExtraLeftOffset(10f);

    final BusinessEstimateMarkerView markerView = new BusinessEstimateMarkerView(getContext(), R.layout.view_markview_content);
    markerView.setBackgroundColor(0xe6ffffff);
    markerView.setCallBack(new BusinessEstimateMarkerView.CallBack() {
      @Override
      public void onCallBack(float xValue, String dateString) {
        // The marker reads the presenter's estimate, not the copy being edited.
        if (presenter.getEstimate() == null) return;
        if (CommonUitls.isEmpty(presenter.getEstimate().getBusinessDayEstimateList())) return;

        List<BusinessDayEstimate.BusinessDayEstimateListBean> beans = presenter.getEstimate().getBusinessDayEstimateList();
        // The x value is truncated to a day index, e.g. 2.0 selects the third day; indices past
        // the list end show nothing new.
        int index = (int) xValue;
        if (index >= beans.size()) return;
        showMarkerContent(markerView, beans.get(index));

      }
    });
    chart.setMarker(markerView);
    markerView.setChartView(chart);

    XAxis xAxis = chart.getXAxis();
    xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

    xAxis.setDrawGridLines(false);
    xAxis.setDrawAxisLine(false);
    // Granularity 1 keeps labels on whole values, the only ones XAxisValueFormatter can map to a
    // day.
    xAxis.setGranularity(1f);
    xAxis.setTextSize(7f);
    xAxis.setTextColor(0xffffffff);

    YAxis leftAxis = chart.getAxisLeft();
    leftAxis.setDrawGridLines(false);
    leftAxis.setDrawAxisLine(false);
    // No extra space under the lowest value, matching the axis minimum set in setChartData.
    leftAxis.setSpaceBottom(0);
    leftAxis.setTextSize(9f);
    leftAxis.setTextColor(0xffffffff);


  }

  /**
   * Maps an x value to that day's short date using the list passed from setChartData.
   */
  private static class XAxisValueFormatter implements IAxisValueFormatter {

    private List<BusinessDayEstimate.BusinessDayEstimateListBean> beans;

    XAxisValueFormatter(List<BusinessDayEstimate.BusinessDayEstimateListBean> beans) {
      this.beans = beans;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {

      // Without days the raw number is shown.
      if (CommonUitls.isEmpty(beans)) return String.valueOf(value);

      // Values outside the list give a blank label, e.g. the axis end at 7 with seven days.
      if (value < 0 || value >= beans.size()) return "";

      return CalendarUtils.toShortDate(beans.get((int) value).getEstimateDate());

    }
  }

  /**
   * Unit shown beside the y axis: money for types 1 and 4, people for 2, orders for 3, and an
   * empty string for any other type.
   */
  private String unitSuffix() {
    if (type == 1) {//营业额
      return "元";
    } else if (type == 2) {//客流
      return "人";
    } else if (type == 3) {//单数
      return "单";
    } else if (type == 4) {//单均
      return "元";
    }

    return "";
  }

  /**
   * Fills the one shared marker view for the touched day; only type 1 fills the day-index line,
   * and the other types hide it.
   */
  private void showMarkerContent(BusinessEstimateMarkerView view, BusinessDayEstimate.BusinessDayEstimateListBean bean) {
    if (type == 1) {//营业额
      view.getTxtDayIndex().setText(String.format("预算营业额：%s", CommonUitls.formatMoney(bean.getDayIndex())));
      view.getTxtEstimate().setText(String.format("预估营业额：%s", CommonUitls.formatMoney(bean.getTurnoverEstimate())));
      view.getTxtLastYear().setText(String.format("去年同期：%s", CommonUitls.formatMoney(bean.getTurnoverLastYear())));
    } else if (type == 2) {//客流
      view.getTxtDayIndex().setVisibility(View.GONE);
      view.getTxtEstimate().setText(String.format("预估客流：%s", CommonUitls.formatDecimal(bean.getGuestNumEstimate(), 0)));
      view.getTxtLastYear().setText(String.format("去年同期：%s", CommonUitls.formatDecimal(bean.getGuestNumLastYear(), 0)));
    } else if (type == 3) {//单数
      view.getTxtDayIndex().setVisibility(View.GONE);
      view.getTxtEstimate().setText(String.format("预估单数：%s", CommonUitls.formatDecimal(bean.getOrderNumEstimate(), 0)));
      view.getTxtLastYear().setText(String.format("去年同期：%s", CommonUitls.formatDecimal(bean.getOrderNumLastYear(), 0)));
    } else if (type == 4) {//单均
      view.getTxtDayIndex().setVisibility(View.GONE);
      view.getTxtEstimate().setText(String.format("预估单均：%s", CommonUitls.formatMoney(bean.getOrderCostAvgEstimate())));
      view.getTxtLastYear().setText(String.format("去年同期：%s", CommonUitls.formatMoney(bean.getOrderCostAvgLastYear())));
    }
  }
}
