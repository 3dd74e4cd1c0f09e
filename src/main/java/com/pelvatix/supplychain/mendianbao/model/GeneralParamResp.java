/*
 * Holds a response made of a list of parameter entries. Each entry keeps six string fields: group,
 * level, shop, parameter name, parameter values and scope. The outer class only wraps the list,
 * and the nested bean carries the data with a plain getter and setter for each field.
 */
package com.pelvatix.supplychain.mendianbao.model;

import java.util.List;

public class GeneralParamResp {


    /**
     * Stays null until setParameters is called, because no empty list is created here, so readers
     * must check for null before iterating.
     */
    private List<ParametersBean> parameters;

    public List<ParametersBean> getParameters() {
        return parameters;
    }

    public void setParameters(List<ParametersBean> parameters) {
        this.parameters = parameters;
    }

    public static class ParametersBean {
        private String groupID;
        private String level;
        private String shopID;
        private String paramName;
        private String paramValues;
        private String scope;

        public ParametersBean() {
        }

        /**
         * Fills only name, values and scope; groupID, level and shopID stay null until their
         * setters run.
         */
        public ParametersBean(String paramName, String paramValues, String scope) {
            this.paramName = paramName;
            this.paramValues = paramValues;
            this.scope = scope;
        }

        public String getGroupID() {
            return groupID;
        }

        public String getLevel() {
            return level;
        }

        public String getParamName() {
            return paramName;
        }

        public String getParamValues() {
            return paramValues;
        }

        public String getScope() {
            return scope;
        }

        public String getShopID() {
            return shopID;
        }

        public void setGroupID(String groupID) {
            this.groupID = groupID;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setParamName(String paramName) {
            this.paramName = paramName;
        }

        public void setParamValues(String paramValues) {
            this.paramValues = paramValues;
        }

        public void setScope(String scope) {
            this.scope = scope;
        }

        public void setShopID(String shopID) {
            this.shopID = shopID;
        }
    }
}
