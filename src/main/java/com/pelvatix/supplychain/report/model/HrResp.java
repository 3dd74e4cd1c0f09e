/*
 * Holds three lists that share one row type, HrRespItem, whose seven fields are all Strings. Lists
 * and rows are plain storage: getters return the stored references, and setters replace them
 * without copying or checks.
 */
package com.pelvatix.supplychain.report.model;

import java.util.List;

public class HrResp {
    /**
     * All three lists start null, so a reader must handle a list that was never set separately
     * from an empty one.
     */
    private List<HrRespItem> empList;
    private List<HrRespItem> salaryList;
    private List<HrRespItem> workList;

    public static class HrRespItem {
        /**
         * count and rate are Strings like the rest, so any arithmetic needs parsing first and
         * fails on null or non-numeric text.
         */
        private String count;
        private String info;
        private String mostOrg;
        private String over;
        /**
         * over and over1 are separate fields with no link in this class, so setting one leaves the
         * other unchanged.
         */
        private String over1;
        private String rate;
        private String type;

        public String getCount() {
            return this.count;
        }

        public String getInfo() {
            return this.info;
        }

        public String getMostOrg() {
            return this.mostOrg;
        }

        public String getOver() {
            return this.over;
        }

        public String getOver1() {
            return this.over1;
        }

        public String getRate() {
            return this.rate;
        }

        public String getType() {
            return this.type;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public void setMostOrg(String mostOrg) {
            this.mostOrg = mostOrg;
        }

        public void setOver(String over) {
            this.over = over;
        }

        public void setOver1(String over1) {
            this.over1 = over1;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    public List<HrRespItem> getEmpList() {
        return this.empList;
    }

    public List<HrRespItem> getSalaryList() {
        return this.salaryList;
    }

    public List<HrRespItem> getWorkList() {
        return this.workList;
    }

    public void setEmpList(List<HrRespItem> empList) {
        this.empList = empList;
    }

    public void setSalaryList(List<HrRespItem> salaryList) {
        this.salaryList = salaryList;
    }

    public void setWorkList(List<HrRespItem> workList) {
        this.workList = workList;
    }
}
