/*
 * Builds the query for a cost difference lookup: a yyyyMMdd date range, goods ids and shops, all
 * as strings. getDefault fills shops with the user's org id and covers the current month up to
 * today, leaving goodsIDs null.
 */
package com.pelvatix.supplychain.mendianbao.model;

import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.util.DateUtils;

import java.util.Calendar;

public class CostDiffReq {
    private String beginDate; // yyyyMMdd
    private String endDate; // yyyyMMdd
    private String goodsIDs;
    private String shops;

    public static CostDiffReq getDefault(){
        // One Calendar serves both dates: it is formatted for endDate first and only then moved to
        // day 1, so swapping the steps would make both dates the first of the month. On the 17th
        // the range runs from the 1st to the 17th; on the 1st both dates are equal.
        Calendar nowCalendar = Calendar.getInstance();
        CostDiffReq costDiffReq = new CostDiffReq();
        costDiffReq.setShops(String.valueOf(UserConfig.getOrgID()));
        costDiffReq.setEndDate(DateUtils.format(nowCalendar.getTime(),"yyyyMMdd"));

        nowCalendar.set(Calendar.DAY_OF_MONTH,1);
        costDiffReq.setBeginDate(DateUtils.format(nowCalendar.getTime(),"yyyyMMdd"));
        return costDiffReq;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getGoodsIDs() {
        return goodsIDs;
    }

    public String getShops() {
        return shops;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setGoodsIDs(String goodsIDs) {
        this.goodsIDs = goodsIDs;
    }

    public void setShops(String shops) {
        this.shops = shops;
    }
}
