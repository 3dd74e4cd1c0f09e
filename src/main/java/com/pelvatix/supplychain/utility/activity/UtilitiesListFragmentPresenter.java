/*
 * Loads utility cost payouts for one week or one year, and keeps the meter lists and chart points
 * that the list screen shows. Each load prebuilds empty day or month slots and queries
 * UtilityHomeSource. It then merges the response into those slots by record date before handing
 * them to the adapter and view. Each load replaces the slot list, so a callback whose slots are no
 * longer current is ignored. register must come before getAdapter or any load, since both use the
 * view.
 */
package com.pelvatix.supplychain.utility.activity;

import com.github.mikephil.charting.data.Entry;
import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.model.user.UserInfo;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.utility.model.UtilitiesMeter;
import com.pelvatix.supplychain.utility.model.UtilitiesMeterList;
import com.pelvatix.supplychain.utility.model.UtilitiesPayOut;
import com.pelvatix.supplychain.utility.model.UtilitiesPayOutList;
import com.pelvatix.supplychain.utility.model.UtilityInData;
import com.pelvatix.supplychain.utility.source.IUtilityHomeSource;
import com.pelvatix.supplychain.utility.source.UtilityHomeSource;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UtilitiesListFragmentPresenter implements UtilitiesListFragmentContract.IUtilitiesListFragmentPresenter {
    /**
     * Set by register; getAdapter and every load callback read it.
     */
    private UtilitiesListFragmentContract.IUtilitiesListFragmentView view;
    private UtilitiesAdapter adapter;
    /**
     * Last response that was shown; a null response leaves it at its earlier value.
     */
    private UtilitiesPayOutList result;
    private IUtilityHomeSource source;
    /**
     * Current slot list; each load swaps in a new list, and callbacks compare their captured list
     * by identity to drop stale responses.
     */
    private List<UtilitiesPayOut> payOuts = new ArrayList<>();
    /**
     * Both stay at 1 until loadData sets them; costType picks the chart title and detail target,
     * and displayMode decides whether item clicks open a detail.
     */
    private int displayMode = 1;
    private int costType = 1;
    private String chartTitle;

    /**
     * Rebuilt in place by setChartData with one point per payout: cost here, business amount in
     * businessEntries.
     */
    private List<Entry> entries = new ArrayList<>();
    private List<Entry> businessEntries = new ArrayList<>();

    /**
     * Index 0 of each list is the all-meters entry with ID -1; loadMeters treats a size above 1 as
     * already loaded.
     */
    private List<UtilitiesMeter> waterMeters = new ArrayList<>();
    private List<UtilitiesMeter> electricMeters = new ArrayList<>();
    private List<UtilitiesMeter> gasMeters = new ArrayList<>();

    /**
     * Seeds each meter list with its all-meters entry: i of 0, 1 and 2 map to the water, electric
     * and gas lists.
     */
    private UtilitiesListFragmentPresenter() {
        for (int i = 0; i < 3; i++) {
            UtilitiesMeter meter = new UtilitiesMeter();
            if (i == 0) {
                meter.setMeterName("全部水表");
                meter.setMeterID("-1");
                waterMeters.add(meter);
            } else if (i == 1) {
                meter.setMeterName("全部电表");
                meter.setMeterID("-1");
                electricMeters.add(meter);
            } else {
                meter.setMeterName("全部燃气表");
                meter.setMeterID("-1");
                gasMeters.add(meter);
            }
        }
        source = UtilityHomeSource.getInstance();
    }

    public static UtilitiesListFragmentPresenter newInstance() {
        return new UtilitiesListFragmentPresenter();
    }

    @Override
    public UtilitiesAdapter getAdapter() {
        // Built on the first call with a null list and reused afterwards; it needs a registered
        // view for its context.
        if (adapter == null) {
            adapter = new UtilitiesAdapter(view.getContext(), null, displayMode);
            adapter.setOnItemClickListener(new UtilitiesDetailAdapter.OnItemClickListener() {
                @Override
                public void onEditClick(UtilitiesPayOut payOut, int position) {

                }

                @Override
                public void onDeleteClick(UtilitiesPayOut payOut, int position) {

                }

                @Override
                public void onItemClick(UtilitiesPayOut payOut, int position) {
                    // Only display mode 1 opens a detail, using the last load's cost type and the
                    // clicked slot's record date; year mode 2 ignores clicks.
                    if (displayMode == 1) {
                        view.showDetail(costType, payOut.getRecordDate());
                    }
                }

                @Override
                public void onItemLongClick(UtilitiesPayOut payOut, int position) {

                }
            });
        }
        return adapter;
    }

    @Override
    public UtilitiesPayOutList getPayOutList() {
       return result;
    }

    @Override
    public void loadData(int type, String meterNames, Date date, int displayMode) {
        // Stored before the query so later clicks and chart titles follow the latest request.
        this.costType = type;
        this.displayMode = displayMode;
        if (displayMode == 2) {
            loadYearData(type, meterNames, date);
        } else {
            loadWeekData(type, meterNames,date);
        }
    }

    private void loadWeekData(int type, String meterNames, Date date) {
        UtilityInData data = new UtilityInData();
        data.setShopIDs(UserConfig.getShopID());
        data.setGroupID(UserConfig.getGroupID());
        data.setCostType(type);
        data.setMeterNames(meterNames);

        // one empty slot per day, filled in from the response
        payOuts = new ArrayList<>();
        final List<UtilitiesPayOut> slots = payOuts;
        // i runs 1 to 7 through CalendarUtils.getWeekDate; day 1 sets the query start date and day
        // 7 the end date, each as a yyyyMMdd string that also keys that day's slot.
        for (int i = 1; i < 8; i++) {
            Date dayOfWeek = CalendarUtils.getWeekDate(date, 0, i);
            if (i == 1) {
                data.setStartDate(CalendarUtils.format(dayOfWeek, "yyyyMMdd"));
            } else if (i == 7) {
                data.setEndDate(CalendarUtils.format(dayOfWeek, "yyyyMMdd"));
            }
            payOuts.add(new UtilitiesPayOut(CalendarUtils.format(dayOfWeek, "yyyyMMdd")));
        }

        source.queryWeekPayOutList(data, new Callback<UtilitiesPayOutList>() {
            @Override
            public void onLoaded(UtilitiesPayOutList payOutList) {
                if (!view.isActive()) return;
                // a newer load has replaced the slots; its own callback will show the result
                if (slots != payOuts) return;
                // Runs only for the current load, so a stale response leaves the loading indicator
                // to the newer one.
                view.hideLoading();
                if (payOutList == null) {
                    view.showToast("没有数据");
                    adapter.refresh(null);
                    view.showPayOutList(null);
                    return;
                }

                List<UtilitiesPayOut> payOutList1 = payOutList.getYearUtilitiesPayOutList();
                mergePayOuts(payOutList1);
                // The slot list, not the raw response list, becomes the shown list, so days or
                // months without data still appear as empty slots.
                payOutList.setYearUtilitiesPayOutList(payOuts);

                result = payOutList;

                adapter.setType(displayMode);
                adapter.refresh(payOutList.getYearUtilitiesPayOutList());
                view.showPayOutList(result);
            }

            @Override
            public void onError(UseCaseException e) {
                if (!view.isActive()) return;
                view.hideLoading();
                view.showDialog(e);
            }
        });
    }

    /**
     * Replaces the first slot whose record date equals a response item's date; items matching no
     * slot are dropped. In year mode the slots are "1" to "12": an item dated "3" replaces index
     * 2, while one dated "03" or "13" is discarded.
     */
    private void mergePayOuts(List<UtilitiesPayOut> payOutList1) {
        if (payOutList1 == null) return;
        for (int i = 0; i < payOutList1.size(); i++) {
            UtilitiesPayOut payOut = payOutList1.get(i);
            for (int j = 0; j < payOuts.size(); j++) {
                UtilitiesPayOut payOut1 = payOuts.get(j);
                if (payOut.getRecordDate().equals(payOut1.getRecordDate())) {
                    payOuts.set(j, payOut);
                    break;
                }
            }
        }
    }

    private void loadYearData(int type, String meterNames, Date date) {
        UtilityInData data = new UtilityInData();
        data.setShopIDs(UserConfig.getShopID());
        data.setGroupID(UserConfig.getGroupID());
        data.setCostType(type);
        data.setMeterNames(meterNames);
        // The query takes only the year of date, as a string.
        data.setMakeYear("" + CalendarUtils.getYear(date));

        // one empty slot per month, filled in from the response
        payOuts = new ArrayList<>();
        final List<UtilitiesPayOut> slots = payOuts;
        for (int i = 1; i < 13; i++) {
            payOuts.add(new UtilitiesPayOut("" + i));
        }

        source.queryYearPayOutList(data, new Callback<UtilitiesPayOutList>() {
            @Override
            public void onLoaded(UtilitiesPayOutList payOutList) {
                if (!view.isActive()) return;
                // Both loads reassign payOuts, so a week response that arrives after a year load
                // has started stops here, and the reverse also holds.
                if (slots != payOuts) return;
                view.hideLoading();
                if (payOutList == null) {
                    view.showToast("没有数据");
                    adapter.refresh(null);
                    view.showPayOutList(null);
                    return;
                }

                List<UtilitiesPayOut> payOutList1 = payOutList.getYearUtilitiesPayOutList();
                mergePayOuts(payOutList1);
                payOutList.setYearUtilitiesPayOutList(payOuts);

                result = payOutList;

                adapter.setType(displayMode);
                adapter.refresh(payOutList.getYearUtilitiesPayOutList());
                view.showPayOutList(result);
            }

            @Override
            public void onError(UseCaseException e) {
                if (!view.isActive()) return;
                view.hideLoading();
                view.showDialog(e);
            }
        });
    }

    @Override
    public void start() {

    }

    @Override
    public void register(UtilitiesListFragmentContract.IUtilitiesListFragmentView target) {
        CommonUitls.checkNotNull(target);
        view = target;
    }

    @Override
    public void setChartData(List<UtilitiesPayOut> data, int type) {
        // Clearing in place keeps lists already returned by getEntry current; each point's x is
        // the item's index in data.
        entries.clear();
        businessEntries.clear();
        for (int i = 0; i < data.size(); i++) {
            // Cost is turned into a string before rounding, while the business amount goes to the
            // same helper as it is.
            entries.add(new Entry(i, CommonUitls.parseFloatTo2Decimals("" + data.get(i).getCost())));

            businessEntries.add(new Entry(i, CommonUitls.parseFloatTo2Decimals(data.get(i).getBusiness())));
        }
    }

    @Override
    public void loadMeters(int type, boolean showError) {
        // meters of this type were already loaded besides the "all" entry
        if ((type == 1 && waterMeters.size() > 1) || (type == 2 && electricMeters.size() > 1)
                || (type == 3 && gasMeters.size() > 1)) {
            // With showError set, a cached hit still hides loading and refreshes the meter list as
            // a fetch would; without it the call does nothing.
            if (showError) {
                if (!view.isActive()) return;
                view.hideLoading();
                view.refreshMeterList();
            }
            return;
        }

        UserInfo userInfo = new UserInfo();
        userInfo.setGroupID(UserConfig.getGroupID());
        userInfo.setShopID(UserConfig.getShopID());
        userInfo.setMeterType(type);
        source.queryMeterList(userInfo, new Callback<UtilitiesMeterList>() {
            @Override
            public void onLoaded(UtilitiesMeterList responseMeters) {
                if (!view.isActive()) return;
                view.hideLoading();
                // A null or empty response leaves only the all-meters entry, so the next call
                // queries again.
                if (responseMeters == null || CommonUitls.isCollectionEmpty(responseMeters.getUtilitiesMeterList())) {
                    if (showError) {
                        view.showToast("客官，暂无数据哦");
                    }
                    return;
                }

                List<UtilitiesMeter> meters = responseMeters.getUtilitiesMeterList();
                // Walks backwards so that removals do not shift indices not yet visited, dropping
                // null meters and meters whose shop ID differs from the configured one.
                for (int i = meters.size() - 1; i >= 0 ; i--) {
                    UtilitiesMeter meter = meters.get(i);
                    if (meter == null || meter.getShopID() != userInfo.getShopID()) {
                        meters.remove(i);
                    }
                }

                if (CommonUitls.isCollectionEmpty(meters)) {
                    if (showError) {
                        view.showToast("客官，暂无数据哦");
                    }
                    return;
                }

                // Fetched meters go after the all-meters entry; for a type outside 1 to 3 they are
                // kept nowhere.
                if (type == 1) {
                    waterMeters.addAll(meters);
                } else if (type == 2) {
                    electricMeters.addAll(meters);
                } else if (type == 3) {
                    gasMeters.addAll(meters);
                }
                // showError also gates refreshMeterList, so a silent call only fills the cache.
                if (showError) {
                    view.refreshMeterList();
                }
            }

            @Override
            public void onError(UseCaseException e) {
                if (!view.isActive()) return;
                view.hideLoading();
                view.showDialog(e);
            }
        });
    }

    @Override
    public List<UtilitiesMeter> getMeters(int type) {
        // Returns the live list, so meters that loadMeters appends later show up in it; any type
        // other than 1, 2 or 3 falls back to water.
        if (type == 1) return waterMeters;
        if (type == 2) return electricMeters;
        if (type == 3) return gasMeters;
        return waterMeters;
    }

    @Override
    public List<Entry> getEntry(String type) {
        // Key 营业额 returns business points and 金额 returns cost points; any other key gets a new
        // empty list.
        switch (type) {
            case "营业额":
                return businessEntries == null ? new ArrayList<Entry>() : businessEntries;
            case "金额":
                return entries == null ? new ArrayList<Entry>() : entries;
            default:
                return new ArrayList<>();
        }
    }

    @Override
    public String getChartTitle(String type) {
        // 营业额 uses the key as the title. 金额 picks water or electric by costType 1 or 2, and any
        // other value gives gas. Other keys keep the previous title, which is null before the
        // first matching call.
        switch (type) {
            case "营业额":
                chartTitle = type;
                break;
            case "金额":
                if (costType == 1) chartTitle = "水表金额";
                else if (costType == 2) chartTitle = "电表金额";
                else chartTitle = "燃气表金额";
                break;
        }
        return chartTitle;
    }
}
