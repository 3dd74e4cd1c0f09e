/*
 * Holds a delivery template's plan for a set of stores and works out, from the current clock time,
 * when an order will be delivered. Each static helper turns the current time into an HHmm integer
 * and picks the first window in timeList whose begin and end bound it. That window's arriveDays
 * offsets today's date and its estimateTime gives the hour. With no plan, no windows or no match,
 * the date helpers fall back to one day ahead, while getEstimateTime looks for the next window to
 * start.
 */
package com.pelvatix.supplychain.base.model.user;

import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * 每日预计配送信息
 */


public class BillPlan {
    private String dateData; //日期数据
    private long distributionID;
    private long templateID;  //配送模板ID
    private String orgIDs; //店铺
    private String billCategory; //单据品类
    /**
     * Order matters because the first matching window wins, and getEstimateTime may reorder this
     * list.
     */
    private List<TimeBean> timeList;

    public static Date getBillExecuteDate(BillPlan plan){
        Date cur = new Date();
        if (plan == null) return CalendarUtils.addDays(cur, 1);//默认第二天到货
        if (plan.timeList == null || plan.timeList.isEmpty()) return CalendarUtils.addDays(cur, 1);//默认第二天到货
        // For example 14:35 gives 1435, which is compared numerically against each window's
        // beginTime and endTime strings.
        int curTime = CommonUitls.parseIntOrZero(CalendarUtils.formatDate(cur, "HHmm"));
        TimeBean target = null;
        for (TimeBean bean : plan.timeList) {
            // Both ends are inclusive: a 0900 to 1500 window with arriveDays 2 matches at 1435 and
            // yields today plus two days.
            if (curTime >= CommonUitls.parseIntOrZero(bean.beginTime) && curTime <= CommonUitls.parseIntOrZero(bean.endTime)) {
                target =  bean;
                break;
            }
        }
        return target == null ? CalendarUtils.addDays(cur, 1): CalendarUtils.addDays(cur, target.arriveDays);
    }

    public static String getBillExecuteDateStr(BillPlan plan){
        // Produces only the date part, using the same window lookup as getBillExecuteDate.
        return CalendarUtils.toDateString(getBillExecuteDate(plan));
    }

    public static String getBillExecuteDateTimeStr(BillPlan plan){
        Date cur = new Date();
        // A null plan and an empty list share one fallback: tomorrow's date string with 000000
        // appended as a midnight time.
        if (plan == null || plan.timeList == null || plan.timeList.isEmpty()) return CalendarUtils.toDateString(CalendarUtils.addDays(cur, 1)) + "000000"; //默认第二天到货

        int curTime = CommonUitls.parseIntOrZero(CalendarUtils.formatDate(cur, "HHmm"));
        TimeBean target = null;
        for (TimeBean bean : plan.timeList) {
            if (curTime >= CommonUitls.parseIntOrZero(bean.beginTime) && curTime <= CommonUitls.parseIntOrZero(bean.endTime)) {
                target =  bean;
                break;
            }
        }
        if (target == null) return CalendarUtils.toDateString(CalendarUtils.addDays(cur, 1)) + "000000";
        StringBuilder builder = new StringBuilder();
        builder.append(CalendarUtils.toDateString(CalendarUtils.addDays(cur, target.arriveDays)));
        // The window's estimateTime, such as 1030, plus 00 seconds completes the stamp, so the
        // date is followed by 103000.
        builder.append(target.getEstimateTime()).append("00");
        return builder.toString();
    }

    public static String getEstimateTime(BillPlan plan){
        Date curDate = new Date();
        // Returned for a null plan or an empty window list.
        String estimateTime = "0000";
        if(plan == null) return estimateTime;
        if (plan.timeList == null || plan.timeList.isEmpty()) return estimateTime;
        //转化时间
        int curTime = CommonUitls.parseIntOrZero(CalendarUtils.formatDate(curDate, "HHmm"));
        List<TimeBean> list = plan.timeList;
        //判断当前时间在某个时间内，直接返回
        for (TimeBean bean : list) {
            if (curTime >= CommonUitls.parseIntOrZero(bean.beginTime) && curTime <= CommonUitls.parseIntOrZero(bean.endTime)) {
                return bean.getEstimateTime();
            }
        }
        TimeBean target = null;
        //否则进行时间排序，选择下一个配送时间点
        Collections.sort(list, (o1, o2) -> o1.beginTime.compareTo(o2.beginTime));

        for (TimeBean bean : list) {
            // Takes the first window starting at or after now; at 1600 with windows starting 0900
            // and 1800, the 1800 window is chosen.
            if (curTime <= CommonUitls.parseIntOrZero(bean.beginTime)) {
                target = bean;
                break;
            }
        }
        // If every window has already started, the latest-starting one is used; 00 is returned
        // only when that last list element is null.
        return target == null ? (target = list.get(list.size() - 1)) == null ? "00" : target.getEstimateTime(): target.getEstimateTime();
    }

    public static class TimeBean {
        private String beginTime;
        private String endTime;
        /**
         * Whole days added to today's date when this window matches.
         */
        private int arriveDays;
        /**
         * HHmm text used as the delivery time and appended to date strings.
         */
        private String estimateTime;


        public int getArriveDays() {
            return arriveDays;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getEstimateTime() {
            return estimateTime;
        }

        public void setArriveDays(int arriveDays) {
            this.arriveDays = arriveDays;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setEstimateTime(String estimateTime) {
            this.estimateTime = estimateTime;
        }
    }


    public String getBillCategory() {
        return billCategory;
    }

    public String getDateData() {
        return dateData;
    }

    public long getDistributionID() {
        return distributionID;
    }

    public String getOrgIDs() {
        return orgIDs;
    }

    public long getTemplateID() {
        return templateID;
    }

    public List<TimeBean> getTimeList() {
        return timeList;
    }

    public void setBillCategory(String billCategory) {
        this.billCategory = billCategory;
    }

    public void setDateData(String dateData) {
        this.dateData = dateData;
    }

    public void setDistributionID(long distributionID) {
        this.distributionID = distributionID;
    }

    public void setOrgIDs(String orgIDs) {
        this.orgIDs = orgIDs;
    }

    public void setTemplateID(long templateID) {
        this.templateID = templateID;
    }

    public void setTimeList(List<TimeBean> timeList) {
        this.timeList = timeList;
    }

    @Override
    public String toString() {
        return "BillPlan(" +
                "dateData=" + getDateData() +
                ", distributionID=" + getDistributionID() +
                ", templateID=" + getTemplateID() +
                ", orgIDs=" + getOrgIDs() +
                ", billCategory=" + getBillCategory() +
                ", timeList=" + getTimeList() +
                ")";
    }
}
