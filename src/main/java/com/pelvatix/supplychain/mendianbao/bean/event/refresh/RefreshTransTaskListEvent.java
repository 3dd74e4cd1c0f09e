/*
 * Carries two date strings; both stay null unless set through the Lombok setters.
 */
package com.pelvatix.supplychain.mendianbao.bean.event.refresh;

import lombok.Data;

/**
 * 刷新运输任务列表的事件；起止日期为空时列表沿用当前日期。
 */
@Data
public class RefreshTransTaskListEvent {
    private String startDate;
    private String endDate;
}
