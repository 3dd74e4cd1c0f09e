/*
 * Response wrapper whose BaseResp payload is a list of BillNumsBean entries. Each entry pairs a
 * bill status with its num count, maxDate and a dateFlag boolean, all filled from the response by
 * their setters.
 */
package com.pelvatix.supplychain.mendianbao.model;

import com.pelvatix.supplychain.base.http.BaseResp;

import java.util.List;

/**
 * num 数量
 * maxDate 最大日期
 */
public class BillNumsResp extends BaseResp<List<BillNumsResp.BillNumsBean>> {

    /**
     * Static nested class, so a JSON mapper can create entries without an enclosing BillNumsResp
     * instance.
     */
    static public class BillNumsBean {
        private int num;
        private String billStatus;
        private String maxDate;
        private boolean dateFlag;

        public int getNum() {
            return num;
        }

        public String getBillStatus() {
            return billStatus;
        }

        public String getMaxDate() {
            return maxDate;
        }

        public boolean isDateFlag() {
            return dateFlag;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setBillStatus(String billStatus) {
            this.billStatus = billStatus;
        }

        public void setMaxDate(String maxDate) {
            this.maxDate = maxDate;
        }

        public void setDateFlag(boolean dateFlag) {
            this.dateFlag = dateFlag;
        }

        @Override
        public String toString() {
            return "BillNumsResp.BillNumsBean(num=" + this.getNum() + ", billStatus=" + this.getBillStatus() + ", maxDate=" + this.getMaxDate() + ", dateFlag=" + this.isDateFlag() + ")";
        }
    }

    /**
     * Prints only the class name and leaves out the payload list, so logging a response shows none
     * of its entries.
     */
    @Override
    public String toString() {
        return "BillNumsResp()";
    }
}
