/*
 * Response bean extending BaseResp that adds three string fields and a nested DATA holder whose
 * records list carries group id, bill number and bill status per entry. getData overrides the
 * BaseResp method to return the nested DATA type, and toString folds all four values into one
 * line.
 */
package com.pelvatix.supplychain.mendianbao.model.pay;

import com.pelvatix.supplychain.base.http.BaseResp;

import java.util.List;

public class SeparateVaildateResp extends BaseResp {
    private DATA data;
    /**
     * String-typed, like uncheckedNum and allBillsNum; callers using them as numbers must parse
     * them and handle null.
     */
    private String isHaveInventoryBills;
    private String uncheckedNum;
    private String allBillsNum;

    public String getAllBillsNum() {
        return allBillsNum;
    }

    @Override
    public DATA getData() {
        return data;
    }

    public String getIsHaveInventoryBills() {
        return isHaveInventoryBills;
    }

    public String getUncheckedNum() {
        return uncheckedNum;
    }

    public void setAllBillsNum(String allBillsNum) {
        this.allBillsNum = allBillsNum;
    }

    public void setData(DATA data) {
        this.data = data;
    }

    public void setIsHaveInventoryBills(String isHaveInventoryBills) {
        this.isHaveInventoryBills = isHaveInventoryBills;
    }

    public void setUncheckedNum(String uncheckedNum) {
        this.uncheckedNum = uncheckedNum;
    }

    @Override
    public String toString() {
        // DATA declares no toString, so the data part prints as the default class name and hash
        // rather than its records.
        return "SeparateVaildateResp(uncheckedNum=" + this.getUncheckedNum() + ", allBillsNum=" + this.getAllBillsNum() + ", isHaveInventoryBills=" + this.getIsHaveInventoryBills() + ", data=" + this.getData() + ")";
    }

    public static class DATA {
        /**
         * Starts null; with no records set, getRecords returns null rather than an empty list.
         */
        private List<record_> records;

        public List<record_> getRecords() {
            return records;
        }

        public void setRecords(List<record_> records) {
            this.records = records;
        }

        public static class record_ {
            private String groupID;
            private String billNo;
            private String billStatus;

            public String getBillNo() {
                return billNo;
            }

            public String getBillStatus() {
                return billStatus;
            }

            public String getGroupID() {
                return groupID;
            }

            public void setBillNo(String billNo) {
                this.billNo = billNo;
            }

            public void setBillStatus(String billStatus) {
                this.billStatus = billStatus;
            }

            public void setGroupID(String groupID) {
                this.groupID = groupID;
            }
        }
    }
}
