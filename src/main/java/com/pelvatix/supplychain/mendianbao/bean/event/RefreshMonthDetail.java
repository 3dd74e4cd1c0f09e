/*
 * Carries one public date string, which stays null until a caller assigns it.
 */
package com.pelvatix.supplychain.mendianbao.bean.event;

public class RefreshMonthDetail {

    public String date;
}
