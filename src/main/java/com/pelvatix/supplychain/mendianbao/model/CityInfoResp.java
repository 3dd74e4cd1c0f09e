/*
 * Carries one city record as a mutable bean whose every field is a String, with one getter and one
 * setter per field and no logic between them. Values go in through the setters and come out
 * unchanged through the getters. A field that was never set reads as null, and nothing here
 * parses, trims or validates the text.
 */
package com.pelvatix.supplychain.mendianbao.model;

public class CityInfoResp {
    /**
     * The background image start and end dates are kept as raw text, so ordering or range checks
     * need parsing by the caller. Comparing the raw Strings gives time order only when both share
     * one fixed-width format.
     */
    private String backgroundImageEndDate;
    private String backgroundImagePath;
    private String backgroundImageStartDate;
    /**
     * The three fields ending in DivHtml hold markup as plain text, and this class neither escapes
     * nor checks it.
     */
    private String cityDivHtml;
    private String cityHomePageGoToUrl;
    private String cityHomePageUrl;
    /**
     * This is stored as one String even though it is named as a list, so any splitting into
     * keywords happens outside this class.
     */
    private String cityHotSearchKeywordLst;
    private String cityID;
    private String cityName;
    private String cityRigthDivHtml;
    private String cityTopDivHtml;
    /**
     * isActive and isHot are Strings, not booleans, so callers must compare text.
     * Boolean.parseBoolean returns false for anything other than a case-insensitive "true",
     * including "1".
     */
    private String isActive;
    private String isHot;
    private String provinceID;
    private String provinceName;
    private String py;
    private String regionCode;
    private String regionName;
    /**
     * sortIndex is text, so sorting on the raw value puts "10" before "9" because String
     * comparison goes character by character. Parse it to a number first to get numeric order.
     */
    private String sortIndex;
    private String timeZoneOff8;
    private String weatherInfo;

    public String getBackgroundImageEndDate() {
        return backgroundImageEndDate;
    }

    public String getBackgroundImagePath() {
        return backgroundImagePath;
    }

    public String getBackgroundImageStartDate() {
        return backgroundImageStartDate;
    }

    public String getCityDivHtml() {
        return cityDivHtml;
    }

    public String getCityHomePageGoToUrl() {
        return cityHomePageGoToUrl;
    }

    public String getCityHomePageUrl() {
        return cityHomePageUrl;
    }

    public String getCityHotSearchKeywordLst() {
        return cityHotSearchKeywordLst;
    }

    public String getCityID() {
        return cityID;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityRigthDivHtml() {
        return cityRigthDivHtml;
    }

    public String getCityTopDivHtml() {
        return cityTopDivHtml;
    }

    public String getIsActive() {
        return isActive;
    }

    public String getIsHot() {
        return isHot;
    }

    public String getProvinceID() {
        return provinceID;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getPy() {
        return py;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getSortIndex() {
        return sortIndex;
    }

    public String getTimeZoneOff8() {
        return timeZoneOff8;
    }

    public String getWeatherInfo() {
        return weatherInfo;
    }

    public void setBackgroundImageEndDate(String backgroundImageEndDate) {
        this.backgroundImageEndDate = backgroundImageEndDate;
    }

    public void setBackgroundImagePath(String backgroundImagePath) {
        this.backgroundImagePath = backgroundImagePath;
    }

    public void setBackgroundImageStartDate(String backgroundImageStartDate) {
        this.backgroundImageStartDate = backgroundImageStartDate;
    }

    public void setCityDivHtml(String cityDivHtml) {
        this.cityDivHtml = cityDivHtml;
    }

    public void setCityHomePageGoToUrl(String cityHomePageGoToUrl) {
        this.cityHomePageGoToUrl = cityHomePageGoToUrl;
    }

    public void setCityHomePageUrl(String cityHomePageUrl) {
        this.cityHomePageUrl = cityHomePageUrl;
    }

    public void setCityHotSearchKeywordLst(String cityHotSearchKeywordLst) {
        this.cityHotSearchKeywordLst = cityHotSearchKeywordLst;
    }

    public void setCityID(String cityID) {
        this.cityID = cityID;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * The accessor names define the bean property names, so renaming this pair changes the key
     * that a reflection-based mapper reads and writes for cityRigthDivHtml.
     */
    public void setCityRigthDivHtml(String cityRigthDivHtml) {
        this.cityRigthDivHtml = cityRigthDivHtml;
    }

    public void setCityTopDivHtml(String cityTopDivHtml) {
        this.cityTopDivHtml = cityTopDivHtml;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public void setIsHot(String isHot) {
        this.isHot = isHot;
    }

    public void setProvinceID(String provinceID) {
        this.provinceID = provinceID;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setPy(String py) {
        this.py = py;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public void setSortIndex(String sortIndex) {
        this.sortIndex = sortIndex;
    }

    public void setTimeZoneOff8(String timeZoneOff8) {
        this.timeZoneOff8 = timeZoneOff8;
    }

    public void setWeatherInfo(String weatherInfo) {
        this.weatherInfo = weatherInfo;
    }
}
