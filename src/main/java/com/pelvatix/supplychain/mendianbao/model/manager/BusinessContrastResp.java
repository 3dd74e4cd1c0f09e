/*
 * Carries a list of comparison entries, each made only of string fields: a name, a value, a rate,
 * a dimension name and their "same" counterparts. No logic runs here; BusinessDetailResp reuses
 * the same entry type for its own list.
 */
package com.pelvatix.supplychain.mendianbao.model.manager;

import java.util.List;

public class BusinessContrastResp {

    /**
     * Null until set, so callers must check before iterating.
     */
    private List<BusinessContrastBean> infoList;


    public List<BusinessContrastBean> getInfoList() {
        return infoList;
    }

    public void setInfoList(List<BusinessContrastBean> infoList) {
        this.infoList = infoList;
    }

    /**
     * Every field is a String, including rate and value, so any number formatting comes from the
     * payload and nothing here parses or checks it.
     */
    public static class BusinessContrastBean {

        private String rate;
        private String value;
        private String dimensionName;
        private String sameRate;
        private String sameDimensionName;
        private String name;

        public String getDimensionName() {
            return dimensionName;
        }

        public String getName() {
            return name;
        }

        public String getRate() {
            return rate;
        }

        public String getSameDimensionName() {
            return sameDimensionName;
        }

        public String getSameRate() {
            return sameRate;
        }

        public String getValue() {
            return value;
        }

        public void setDimensionName(String dimensionName) {
            this.dimensionName = dimensionName;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public void setSameDimensionName(String sameDimensionName) {
            this.sameDimensionName = sameDimensionName;
        }

        public void setSameRate(String sameRate) {
            this.sameRate = sameRate;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
