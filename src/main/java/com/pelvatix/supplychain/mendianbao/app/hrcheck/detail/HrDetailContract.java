/*
 * Declares the two sides of the attendance detail screen. The view supplies the employee id and
 * work date and shows what the presenter loads. The presenter keeps the detail, work orders and
 * holidays it fetched and takes the edited detail back for saving.
 */
package com.pelvatix.supplychain.mendianbao.app.hrcheck.detail;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.mendianbao.model.HrWorkDetail;
import com.pelvatix.supplychain.mendianbao.model.HrWorkHoliday;
import com.pelvatix.supplychain.mendianbao.model.HrWorkOrder;

import java.util.List;

/**
 * Contract between the attendance detail screen and its presenter: one employee's work on one day, its work orders and holidays.
 */
public interface HrDetailContract {
    interface IHrDetailView extends ILoadView {
        String getEmployeeId();

        String getWorkDate();

        void onSaveSuccess();

        void showWorkOrder(HrWorkOrder order);

        /**
         * Fills the whole form from a stored detail, including the work order, late minutes,
         * remark and holiday text.
         */
        void showEditDetail(HrWorkDetail workDetail);

        void showDetail(HrWorkDetail detail);

        void showHoliday(HrWorkHoliday holiday);
    }

    interface IHrDetailPresenter extends IPresenter<IHrDetailView> {
        List<HrWorkOrder> getWorkOrderList();

        void submitDetail(HrWorkDetail workDetail);

        HrWorkDetail getDetail();

        List<HrWorkHoliday> getHolidayList();

        /**
         * The view calls this right after a work order is picked and shown.
         */
        void loadWorkDetail(String workId);

        /**
         * The view calls this when the holiday list is tapped while empty.
         */
        void loadHolidayList();
    }
}
