/*
 * Attendance dictionaries as lists of code-value pairs; only salary methods are mapped, each with
 * Lombok accessors.
 */
package com.pelvatix.supplychain.mendianbao.model;

import lombok.Data;

import java.util.List;

/**
 * 考勤字典：计薪方式等。
 */
@Data
public class HrDict {
    private List<SalaryMethodBean> salaryMethod;

    /**
     * 计薪方式。
     */
    @Data
    public static class SalaryMethodBean {
        private String itemCode;
        private String itemValue;
    }
}
