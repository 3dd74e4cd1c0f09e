/*
 * One employee-day of attendance as text fields, colors and edit flag included, with Lombok
 * accessors.
 */
package com.pelvatix.supplychain.mendianbao.model;

import lombok.Data;

/**
 * 考勤列表的一行：员工某日的考勤结果。
 */
@Data
public class HrListItem {
    private String employeeId;
    private String name;
    private String workDate;
    private String remarks;
    private String color;
    private String bgColor;
    private String editFlag;
}
