/*
 * The schedule view supplies the week range and shows pages of crew schedules, the shift types and
 * the end of a save. The presenter pages crew schedules, loads the shift types, applies a type to
 * a day and saves the changes.
 */
package com.pelvatix.supplychain.mendianbao.app.schedule;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.mendianbao.model.CrewSchedule;
import com.pelvatix.supplychain.mendianbao.model.ScheduleDetail;
import com.pelvatix.supplychain.mendianbao.model.ScheduleJob;
import com.pelvatix.supplychain.mendianbao.model.WorkDetail;
import java.util.List;

/**
 * Contract between the screen and its presenter.
 */
public interface ScheduleMainContract {

    interface IScheduleView extends ILoadView {
        String getStartDate();
        String getEndDate();
        void onRefreshComplete();
        /**
         * The schedules arrive as an Object, which the view casts to a List<CrewSchedule>; append
         * tells it to add a page rather than replace the rows.
         */
        void showSchedules(Object schedules, boolean append, boolean hasMore);
        void exitEditMode();
        void setScheduleTypes(List<ScheduleDetail> scheduleDetails);
    }

    interface ISchedulePresenter extends IPresenter<IScheduleView> {
        void loadMore();
        void save();
        void loadScheduleTypes();
        /**
         * curDetail is null when that person has no shift on the day tapped.
         */
        void applyDetail(WorkDetail curDetail, CrewSchedule curCrew, ScheduleDetail mDetail);
        void refresh();
        List<CrewSchedule> getSchedules();
        List<ScheduleJob> getJobs();
    }
}
