/*
 * Declares what the audit report screen and its presenter each provide. The screen calls loadAll
 * once per period change. The presenter sends each part's result back through its own bind method
 * and keeps the activity and top-dish data for the screen to read on demand.
 */
package com.pelvatix.supplychain.report.audit;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;
import com.pelvatix.supplychain.base.bean.CrmResp;
import com.pelvatix.supplychain.report.model.AssessmentResp;
import com.pelvatix.supplychain.report.model.BusinessAbNormalResp;
import com.pelvatix.supplychain.report.model.BusinessDetailResp;
import com.pelvatix.supplychain.report.model.CostDetailResp;
import com.pelvatix.supplychain.report.model.FsAbnormalResp;
import com.pelvatix.supplychain.report.model.FsDetailResp;
import com.pelvatix.supplychain.report.model.FsTopNResp;
import com.pelvatix.supplychain.report.model.HrResp;

import java.util.List;

/**
 * Contract between the audit report screen and its presenter; isDay ("1" day, "2" week, "3"
 * month) is handed back with each result that is shown per period.
 */
interface AuditReportContract {
    interface IAuditReportPresenter extends IPresenter<IAuditReportView> {
        /**
         * Read by the screen only when the activities label is tapped. The screen opens no window
         * when this list is empty.
         */
        List<CrmResp.ActivityBean> getActivities();

        /**
         * Feeds the top-dishes window for both the most-sold and the popular list.
         */
        FsTopNResp getFsTopN();

        /**
         * startDate and endDate come from the screen as yyyyMMdd, and endDate is always today.
         */
        void loadAll(String isDay, String startDate, String endDate);
    }

    interface IAuditReportView extends ILoadView {
        void bindAssessment(AssessmentResp resp, String isDay);

        void bindBusinessAbnormal(BusinessAbNormalResp resp);

        void bindBusinessDetail(BusinessDetailResp resp, String isDay);

        void bindCostDetail(CostDetailResp resp);

        void bindCrmActivities(CrmResp resp, String isDay);

        /**
         * Updates only the activity count label. The member card's contents arrive through
         * bindCrmActivities instead.
         */
        void bindActivities(CrmResp resp);

        void bindFsAbnormal(FsAbnormalResp resp);

        void bindFsDetail(FsDetailResp resp, String isDay);

        void bindHrData(HrResp resp, String type);
    }
}
