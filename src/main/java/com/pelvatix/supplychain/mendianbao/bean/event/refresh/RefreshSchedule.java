package com.pelvatix.supplychain.mendianbao.bean.event.refresh;

/**
 * 刷新考勤
 */
public class RefreshSchedule {

}
