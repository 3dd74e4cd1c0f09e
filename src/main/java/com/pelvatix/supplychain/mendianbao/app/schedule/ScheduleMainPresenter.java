/*
 * Loads a paged crew schedule, lets the view edit single work entries, and sends all edits back in
 * one request. register must come first, because every load and callback calls the view without a
 * null check. start loads the schedule types and jobs once. refresh and loadMore fetch schedule
 * pages for the view's date range, with pageNo as the last loaded page and nextPage as the page
 * being requested. Loaded crews get a map of their work entries by date, applyDetail changes those
 * entries in place, and save serializes the whole stored list.
 */
package com.pelvatix.supplychain.mendianbao.app.schedule;

import android.text.TextUtils;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.mendianbao.model.CrewSchedule;
import com.pelvatix.supplychain.mendianbao.model.ScheduleDetail;
import com.pelvatix.supplychain.mendianbao.model.ScheduleJob;
import com.pelvatix.supplychain.mendianbao.model.WorkDetail;
import com.pelvatix.supplychain.mendianbao.source.HomeRepository;
import com.pelvatix.supplychain.mendianbao.source.IHomeSource;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

public class ScheduleMainPresenter implements ScheduleMainContract.ISchedulePresenter {
    /**
     * Stays true until start actually loads, so a start call made while UserConfig.isRight() is
     * false does not use up the one-time load.
     */
    private boolean firstLoad = true;

    private List<CrewSchedule> crewSchedules;
    private List<ScheduleJob> scheduleJobs;

    private IHomeSource homeSource;
    private ScheduleMainContract.IScheduleView view;

    /**
     * pageNo only moves on a successful load. If a request fails, the next loadMore asks for the
     * same page again: with pageNo at 2, loadMore requests 3, an error leaves pageNo at 2, and the
     * retry requests 3.
     */
    private int pageNo = 1;
    private int nextPage = pageNo;

    private ScheduleMainPresenter() {
        homeSource = HomeRepository.getInstance();
    }

    /**
     * Adds to each crew a map from work date to its WorkDetail for date-keyed lookup; if two
     * entries share a date, the later one in the list wins, and a crew with no entries gets an
     * empty map. A null or empty input yields a new empty list.
     */
    private List<CrewSchedule> attachDetailMaps(List<CrewSchedule> crewSchedules) {
        if (CommonUitls.isCollectionEmpty(crewSchedules))
            return new ArrayList<>();
        for (CrewSchedule crewSchedule : crewSchedules) {
            Map<String, WorkDetail> detailMap = new HashMap<>();
            if (!CommonUitls.isCollectionEmpty(crewSchedule.getWorkDateList()))
                for (WorkDetail detail : crewSchedule.getWorkDateList()) {
                    detailMap.put(detail.getWorkDate(), detail);
                }
            crewSchedule.setDetailMap(detailMap);
        }
        return crewSchedules;
    }

    public static ScheduleMainPresenter newInstance() {
        return new ScheduleMainPresenter();
    }

    private void loadSchedules() {
        // the requested page becomes the current one only after a successful load
        FormBody body = new FormBody.Builder()
                .add("startDate", view.getStartDate())
                .add("endDate", view.getEndDate())
                .add("queryMonth", "")
                .add("groupID", String.valueOf(UserConfig.getGroupID()))
                .add("orderType", "personal")
                .add("jobs", "")
                .add("orgID", String.valueOf(UserConfig.getOrgID()))
                .add("pageNo", String.valueOf(nextPage))
                .add("pageSize", String.valueOf(20))
                .build();
        homeSource.queryCrewSchedules(body, new Callback<List<CrewSchedule>>() {
            @Override
            public void onLoaded(List<CrewSchedule> crewSchedules) {
                if (!view.isActive()) return;
                view.onRefreshComplete();
                pageNo = nextPage;
                // Page 1 replaces the stored list and later pages are appended to it, so
                // getSchedules and save see every loaded page.
                List<CrewSchedule> page = attachDetailMaps(crewSchedules);
                if (pageNo == 1 || ScheduleMainPresenter.this.crewSchedules == null)
                    ScheduleMainPresenter.this.crewSchedules = new ArrayList<>(page);
                else
                    ScheduleMainPresenter.this.crewSchedules.addAll(page);
                // The second argument tells the view to append rather than replace. The third
                // reports that more may exist, and it is true only when the page holds exactly the
                // page size of 20, so a last page of exactly 20 still reports more.
                view.showSchedules(page, pageNo != 1, page.size() == 20);
            }

            @Override
            public void onError(UseCaseException e) {
                if (view.isActive()) {
                    view.onRefreshComplete();
                    view.showDialog(e);
                }
            }
        });
    }

    @Override
    public void loadMore() {
        // Derived from pageNo, not from the previous nextPage, so repeated loadMore calls made
        // before a response all request the same page.
        nextPage = pageNo;
        nextPage++;
        loadSchedules();
    }

    @Override
    public void save() {
        // Nothing is sent when no schedules are loaded.
        if (CommonUitls.isCollectionEmpty(getSchedules())) return;
        String orderData = JsonUtils.toJson(getSchedules());
        // Every occurrence of the text workDateList in the JSON is replaced, which sends each
        // crew's entry list under the key orderDatas. The edits made by applyDetail are included
        // because getSchedules returns the stored list itself.
        FormBody body = new FormBody.Builder()
                .add("orgID", String.valueOf(UserConfig.getOrgID()))
                .add("groupID", String.valueOf(UserConfig.getGroupID()))
                .add("operator", UserConfig.getUserName())
                .add("orderDatas", orderData.replace("workDateList", "orderDatas"))
                .build();

        // The loading indicator is hidden in both callbacks, but only while the view is still
        // active.
        view.showLoading();
        homeSource.editWorkOrder(body, new Callback<Object>() {
            @Override
            public void onError(UseCaseException e) {
                if (view.isActive()) {
                    view.hideLoading();
                    view.showDialog(e);
                }
            }

            @Override
            public void onLoaded(Object o) {
                if (view.isActive()) {
                    view.hideLoading();
                    view.exitEditMode();
                }
            }
        });
    }

    @Override
    public void loadScheduleTypes() {
        homeSource.queryScheduleDetails(new Callback<List<ScheduleDetail>>() {
            @Override
            public void onLoaded(List<ScheduleDetail> scheduleDetails) {
                if (view.isActive()) view.setScheduleTypes(scheduleDetails);
            }

            @Override
            public void onError(UseCaseException e) {
                if (view.isActive()) view.showDialog(e);
            }
        });
    }

    public void loadJobs() {
        homeSource.queryScheduleJobs(new Callback<List<ScheduleJob>>() {
            @Override
            public void onLoaded(List<ScheduleJob> scheduleJobs) {
                if (!view.isActive()) return;
                if (CommonUitls.isCollectionEmpty(scheduleJobs)) {
                    ScheduleMainPresenter.this.scheduleJobs = new ArrayList<>();
                } else {
                    ScheduleMainPresenter.this.scheduleJobs = scheduleJobs;
                    // A non-empty job list gets one extra entry with id -1 appended at its end,
                    // and the list received from the source is modified in place. An empty or null
                    // result is stored as an empty list without that entry.
                    ScheduleMainPresenter.this.scheduleJobs.add(new ScheduleJob("-1", "全部岗位"));
                }
            }

            @Override
            public void onError(UseCaseException e) {
                if (view.isActive()) view.showDialog(e);
            }
        });
    }

    @Override
    public void register(ScheduleMainContract.IScheduleView view) {
        CommonUitls.checkNotNull(view);
        this.view = view;
    }

    @Override
    public void applyDetail(WorkDetail curDetail, CrewSchedule curCrew, ScheduleDetail mDetail) {
        // A missing entry, or one whose flag is the text false, cannot be edited, and the view
        // shows a toast instead.
        if (curDetail == null || TextUtils.equals("false", curDetail.getFlag())) {
            view.showToast("当前日期不可编辑");
        } else {
            // The clearing type only acts on an entry that has a workId; otherwise there is
            // nothing to clear, so the entry is left as it is and changeFlag is not set.
            if (TextUtils.equals("清除", mDetail.getAlias())) {
                if (TextUtils.isEmpty(curDetail.getWorkId())) return;
            }
            // Copies the chosen type into the entry and marks it changed. For the clearing type
            // the alias becomes null, while sum, color, workId and type still come from that type.
            curDetail.setAlias(TextUtils.equals("清除", mDetail.getAlias()) ? null : mDetail.getAlias());
            curDetail.setSum(mDetail.getSum());
            curDetail.setColor(mDetail.getColor());
            curDetail.setWorkId(mDetail.getWorkId());
            curDetail.setChangeFlag("true");
            curDetail.setType(mDetail.getType());
        }
    }

    @Override
    public void refresh() {
        // Resets both counters so the request asks for page 1, and a success then replaces the
        // stored list rather than appending to it.
        pageNo = 1;
        nextPage = pageNo;
        loadSchedules();
    }

    @Override
    public List<CrewSchedule> getSchedules() {
        // Returns the stored list itself when it has items, so changes to its entries are what
        // save sends; otherwise it returns a new empty list, never null.
        return !CommonUitls.isCollectionEmpty(crewSchedules) ? crewSchedules : new ArrayList<>();
    }

    @Override
    public void start() {
        // Loads only the types and jobs; schedules are loaded through refresh.
        if (UserConfig.isRight() && firstLoad) {
            firstLoad = false;
            loadScheduleTypes();
            loadJobs();
        }
    }

    @Override
    public List<ScheduleJob> getJobs() {
        return !CommonUitls.isCollectionEmpty(scheduleJobs) ? scheduleJobs : new ArrayList<>();
    }
}
