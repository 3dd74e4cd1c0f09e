/*
 * Holds seven count fields named for not-checked, absent, normal, sick, late, matter and sum. Each
 * is kept as a String with a plain getter and setter.
 */
package com.pelvatix.supplychain.mendianbao.model;

public class HRCheckStats {

    /**
     * Counts are Strings, so any arithmetic needs parsing first, and a missing or non-numeric
     * value will fail to parse.
     */
    private String noCheckNum;
    private String absentNum;
    private String normalNum;
    private String sickNum;
    private String lateNum;
    /**
     * sumNum is stored as given; nothing here adds up the other counts or checks it against them.
     */
    private String sumNum;
    private String matterNum;

    public String getAbsentNum() {
        return absentNum;
    }

    public String getLateNum() {
        return lateNum;
    }

    public String getMatterNum() {
        return matterNum;
    }

    public String getNoCheckNum() {
        return noCheckNum;
    }

    public String getNormalNum() {
        return normalNum;
    }

    public String getSickNum() {
        return sickNum;
    }

    public String getSumNum() {
        return sumNum;
    }

    public void setAbsentNum(String absentNum) {
        this.absentNum = absentNum;
    }

    public void setLateNum(String lateNum) {
        this.lateNum = lateNum;
    }

    public void setMatterNum(String matterNum) {
        this.matterNum = matterNum;
    }

    public void setNoCheckNum(String noCheckNum) {
        this.noCheckNum = noCheckNum;
    }

    public void setNormalNum(String normalNum) {
        this.normalNum = normalNum;
    }

    public void setSickNum(String sickNum) {
        this.sickNum = sickNum;
    }

    public void setSumNum(String sumNum) {
        this.sumNum = sumNum;
    }
}
