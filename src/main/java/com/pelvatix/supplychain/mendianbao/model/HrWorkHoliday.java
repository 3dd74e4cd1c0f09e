/*
 * A date and a holiday name, both text, with Lombok accessors.
 */
package com.pelvatix.supplychain.mendianbao.model;

import lombok.Data;

/**
 * 考勤节假日。
 */
@Data
public class HrWorkHoliday {
    private String workDate;
    private String holidayName;
}
