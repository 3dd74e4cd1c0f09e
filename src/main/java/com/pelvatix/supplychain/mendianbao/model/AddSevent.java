/*
 * Holds one record for a shop: recordDate, reportDate, summaryType, weather, the temperature
 * figures and their effect values, plus a list of SeventsBean tags. Every top-level field is a
 * String, so temperatures and effects pass through with no numeric checks. Each SeventsBean pairs
 * a tagName and a tagValue with an int tagEffect.
 */
package com.pelvatix.supplychain.mendianbao.model;

import java.util.List;

public class AddSevent {
    /**
     * Both dates are Strings with no format enforced here.
     */
    private String recordDate;
    private String reportDate;
    /**
     * Null until setSevents is called. The getter returns the stored list itself.
     */
    private List<SeventsBean> sevents;
    private String shopID;
    private String summaryType;
    private String tempEffect;
    /**
     * tempMax and tempMin are Strings, so nothing here ensures tempMin is not above tempMax; parse
     * them before comparing.
     */
    private String tempMax;
    private String tempMin;
    private String weather;
    private String weatherEffect;

    public String getRecordDate() {
        return this.recordDate;
    }

    public String getReportDate() {
        return this.reportDate;
    }

    public List<SeventsBean> getSevents() {
        return this.sevents;
    }

    public String getShopID() {
        return this.shopID;
    }

    public String getSummaryType() {
        return this.summaryType;
    }

    public String getTempEffect() {
        return this.tempEffect;
    }

    public String getTempMax() {
        return this.tempMax;
    }

    public String getTempMin() {
        return this.tempMin;
    }

    public String getWeather() {
        return this.weather;
    }

    public String getWeatherEffect() {
        return this.weatherEffect;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }

    public void setReportDate(String reportDate) {
        this.reportDate = reportDate;
    }

    public void setSevents(List<SeventsBean> sevents) {
        this.sevents = sevents;
    }

    public void setShopID(String shopID) {
        this.shopID = shopID;
    }

    public void setSummaryType(String summaryType) {
        this.summaryType = summaryType;
    }

    public void setTempEffect(String tempEffect) {
        this.tempEffect = tempEffect;
    }

    public void setTempMax(String tempMax) {
        this.tempMax = tempMax;
    }

    public void setTempMin(String tempMin) {
        this.tempMin = tempMin;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public void setWeatherEffect(String weatherEffect) {
        this.weatherEffect = weatherEffect;
    }

    public static class SeventsBean {
        /**
         * Unlike the String tempEffect and weatherEffect above, tagEffect is an int, and it reads
         * as 0 when never set.
         */
        private int tagEffect;
        private String tagName;
        private String tagValue;

        public int getTagEffect() {
            return this.tagEffect;
        }

        public String getTagName() {
            return this.tagName;
        }

        public String getTagValue() {
            return this.tagValue;
        }

        public void setTagEffect(int tagEffect) {
            this.tagEffect = tagEffect;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }

        public void setTagValue(String tagValue) {
            this.tagValue = tagValue;
        }
    }
}
