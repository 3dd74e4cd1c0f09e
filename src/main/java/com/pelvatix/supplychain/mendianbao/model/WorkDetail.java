/*
 * Holds one scheduling entry as text: the date, shift id, name, type, colour, change flag, notes
 * and two totals, each exposed through a plain getter and setter.
 */
package com.pelvatix.supplychain.mendianbao.model;

/**
 * @描述 排班详情
 */
public class WorkDetail {
    /**
     * The constant is a String, so comparisons against a field such as workId or type need equals
     * rather than ==. Nothing in this class compares against it itself.
     */
    public static final String WORK_LEAVE = "-3"; // 休息
    private String alias; // 备注
    private String changeFlag; // 异动标识
    private String color; // 班次颜色
    private String flag;
    private String name; // 班次名称
    /**
     * The totals are Strings, so they stay null until set and must be parsed before any
     * arithmetic.
     */
    private String sum;
    private String sumRest;
    private String type; // 班次类型
    /**
     * The date is free text, and no format is enforced when it is set.
     */
    private String workDate;
    private String workId; // 班次id

    public String getAlias() {
        return alias;
    }

    public String getChangeFlag() {
        return changeFlag;
    }

    public String getColor() {
        return color;
    }

    public String getFlag() {
        return flag;
    }

    public String getName() {
        return name;
    }

    public String getSum() {
        return sum;
    }

    public String getSumRest() {
        return sumRest;
    }

    public String getType() {
        return type;
    }

    public String getWorkDate() {
        return workDate;
    }

    public String getWorkId() {
        return workId;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setChangeFlag(String changeFlag) {
        this.changeFlag = changeFlag;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public void setSumRest(String sumRest) {
        this.sumRest = sumRest;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWorkDate(String workDate) {
        this.workDate = workDate;
    }

    public void setWorkId(String workId) {
        this.workId = workId;
    }
}
