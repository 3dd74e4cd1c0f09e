/*
 * Builds a request that carries accountID, groupID, a source code and a list of name/value
 * records. source starts at "21" unless setSource replaces it. Each RecordsBean pairs one
 * paramName with one paramValues string.
 */
package com.pelvatix.supplychain.mendianbao.model;

import java.util.List;

public class AccountPageInfoReq {

    private String accountID;
    private String groupID;
    private List<RecordsBean> records;
    /**
     * Set to the string "21" on each new instance, so a request that never calls setSource still
     * carries that value.
     */
    private String source = "21";

    public String getAccountID() {
        return accountID;
    }

    public String getGroupID() {
        return groupID;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public String getSource() {
        return source;
    }

    public void setAccountID(String accountID) {
        this.accountID = accountID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public static class RecordsBean {
        /**
         * String constants exposed for callers; nothing in this class reads them itself.
         */
        public static final String FUNCTION = "function";
        public static final String SMALL_TOOLS = "smallTools";

        private String paramName;
        private String paramValues;

        public RecordsBean() {
        }

        /**
         * Builds a record in one step, for example new RecordsBean(RecordsBean.FUNCTION, values).
         * The no-argument constructor leaves both fields null.
         */
        public RecordsBean(String paramName, String paramValues) {
            this.paramName = paramName;
            this.paramValues = paramValues;
        }

        public String getParamName() {
            return paramName;
        }

        public String getParamValues() {
            return paramValues;
        }

        public void setParamName(String paramName) {
            this.paramName = paramName;
        }

        public void setParamValues(String paramValues) {
            this.paramValues = paramValues;
        }

        @Override
        public String toString() {
            // Wraps both values in single quotes, so a null field prints as 'null'.
            return "RecordsBean{" +
                    "paramName='" + paramName + '\'' +
                    ", paramValues='" + paramValues + '\'' +
                    '}';
        }
    }
}
