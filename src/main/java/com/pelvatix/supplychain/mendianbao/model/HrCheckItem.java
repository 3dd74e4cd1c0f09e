/*
 * Holds one row with number, job, name and employee ID, plus a list of DetailsBean entries. Each
 * entry covers one work date with a colour, display text, an edit flag and a nested ResultBean
 * carrying colour, remarks and summary. All three levels are plain beans with getters and setters
 * and no logic, so data goes in only through the setters.
 */
package com.pelvatix.supplychain.mendianbao.model;

import java.util.List;

public class HrCheckItem {

    private String number;
    private String job;
    private String name;
    private String employeeId;
    /**
     * Stays null until setDetails is called, and nothing sorts the entries or checks their
     * workDate values for duplicates.
     */
    private List<DetailsBean> details;

    public List<DetailsBean> getDetails() {
        return details;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public String getJob() {
        return job;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public void setDetails(List<DetailsBean> details) {
        this.details = details;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * This is a static nested class, so it can be created without an HrCheckItem instance.
     */
    public static class DetailsBean {

        private String bgColor;
        private String workDate;
        /**
         * Stays null until setResult runs, so readers must check it before calling its getters.
         */
        private ResultBean result;
        private String infoShow;
        /**
         * editFlag is kept as a String, not a boolean, so no conversion to true or false is done
         * here.
         */
        private String editFlag;

        public String getBgColor() {
            return bgColor;
        }

        public String getEditFlag() {
            return editFlag;
        }

        public String getInfoShow() {
            return infoShow;
        }

        public ResultBean getResult() {
            return result;
        }

        public String getWorkDate() {
            return workDate;
        }

        public void setBgColor(String bgColor) {
            this.bgColor = bgColor;
        }

        public void setEditFlag(String editFlag) {
            this.editFlag = editFlag;
        }

        public void setInfoShow(String infoShow) {
            this.infoShow = infoShow;
        }

        public void setResult(ResultBean result) {
            this.result = result;
        }

        public void setWorkDate(String workDate) {
            this.workDate = workDate;
        }

        /**
         * Holds its three values as Strings, and color is stored as given with no format check.
         */
        public static class ResultBean {

            private String color;
            private String remarks;
            private String summary;

            public String getColor() {
                return color;
            }

            public String getRemarks() {
                return remarks;
            }

            public String getSummary() {
                return summary;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }
        }
    }
}
