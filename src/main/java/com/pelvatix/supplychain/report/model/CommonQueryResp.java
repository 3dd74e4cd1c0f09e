/*
 * Wraps the rows of a generic comparison report, each row pairing a subject for one organisation
 * with its current and previous values as text. It is a plain holder, and dataSource stays null
 * until it is set.
 */
package com.pelvatix.supplychain.report.model;

import java.util.List;

public class CommonQueryResp {

    private List<DataSourceBean> dataSource;

    public List<DataSourceBean> getDataSource() {
        return dataSource;
    }

    public void setDataSource(List<DataSourceBean> dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * Keeps both numbers as strings, so any comparison or arithmetic between currentNum and preNum
     * has to parse them first.
     */
    public static class DataSourceBean {

        private String currentNum;
        private String orgName;
        private String preNum;
        private String subject;

        public String getCurrentNum() {
            return currentNum;
        }

        public String getOrgName() {
            return orgName;
        }

        public String getPreNum() {
            return preNum;
        }

        public String getSubject() {
            return subject;
        }

        public void setCurrentNum(String currentNum) {
            this.currentNum = currentNum;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public void setPreNum(String preNum) {
            this.preNum = preNum;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }
    }
}
