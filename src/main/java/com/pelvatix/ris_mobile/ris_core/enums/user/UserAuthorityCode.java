/*
 * Enumerates user permission codes, each constant carrying one dotted string under the
 * "chain.ris." prefix, which getValue returns. Some codes extend a parent code by one more
 * segment, so a feature's sub-permissions share its text as a prefix. For example, ORDER_QUERY is
 * "chain.ris.posdingdanchaxun", and ORDER_QUERY_RETURN adds ".return" to it.
 */
package com.pelvatix.ris_mobile.ris_core.enums.user;

import com.pelvatix.ris_mobile.ris_base.util.HasValue;

import org.jetbrains.annotations.NotNull;

/**
 * 用户权限代码枚举类
 *
 */
public enum UserAuthorityCode implements HasValue<java.lang.String> {
    CHANGE_NUM("chain.ris.posgailiang"),
    DELETE_LINE("chain.ris.posshanhang"),
    GOOD_DISCOUNT("chain.ris.posdanpinyouhui"),
    ORDER_DISCOUNT("chain.ris.poszhengdanyouhui"),
    HANG_ORDER("chain.ris.posguadan"),
    EXTRACT_ORDER("chain.ris.postidan"),
    ORDER_CANCEL("chain.ris.poszhengdanquxiao"),
    MEMBER_PAYMENT("chain.ris.poshuiyuanzhifu"),
    /**
     * MEMBER_PAYMENT_ADD is MEMBER_PAYMENT's code with ".addmember" appended.
     */
    MEMBER_PAYMENT_ADD("chain.ris.poshuiyuanzhifu.addmember"),
    BANK_CARD_PAYMENT("chain.ris.posyinhangka"),
    COUPON_PAYMENT("chain.ris.posyouhuiquan"),
    MANUAL_RECORD("chain.ris.posshoudongbulu"),
    OPEN_CASH_BOX("chain.ris.poskaiqianxiang"),
    ORDER_QUERY("chain.ris.posdingdanchaxun"),
    /**
     * The six ORDER_QUERY_* codes each add one segment to ORDER_QUERY's code; ORDER_QUERY_DETAIL
     * ends in ".query".
     */
    ORDER_QUERY_DETAIL("chain.ris.posdingdanchaxun.query"),
    ORDER_QUERY_RETURN("chain.ris.posdingdanchaxun.return"),
    ORDER_QUERY_STOCK("chain.ris.posdingdanchaxun.stockup"),
    ORDER_QUERY_USE("chain.ris.posdingdanchaxun.writeoff"),
    ORDER_QUERY_CANCEL("chain.ris.posdingdanchaxun.cancel"),
    ORDER_QUERY_EXAMINE("chain.ris.posdingdanchaxun.examine"),
    HOME_FUNCTION_MORE("chain.ris.posgengduo"),
    HOME_FUNCTION_MORE_EDIT("chain.ris.posgengduo.editshortcuts"),
    COMMUTE("chain.ris.posjiaojieban"),
    RESERVE_FUND("chain.ris.posbeiyongjin"),
    REPAIR_LAST_ORDER("chain.ris.posbudashangdan"),
    SYNCHRONIZE_DATA("chain.ris.postongbushuju"),
    UPDATE_VERSION("chain.ris.posjianchagengxin"),
    SETTING("chain.ris.posbenjishezhi"),
    ORDER_REMARK("chain.ris.poszhengdanbeizhu"),
    /**
     * The four MEMBER_QUERY* codes share the poshuiyuanchaxun segment, but unlike ORDER_QUERY, no
     * constant holds that segment alone.
     */
    MEMBER_QUERY("chain.ris.poshuiyuanchaxun.query"),
    MEMBER_QUERY_ADD("chain.ris.poshuiyuanchaxun.add"),
    MEMBER_QUERY_DETAIL("chain.ris.poshuiyuanchaxun.details"),
    MEMBER_QUERY_PAYMENT("chain.ris.poshuiyuanchaxun.membertransactioninquiry"),
    /**
     * The four PRINTER_* codes share the posdayinjiguanli segment, and again no constant holds
     * that segment on its own.
     */
    PRINTER_QUERY("chain.ris.posdayinjiguanli.query"),
    PRINTER_ADD("chain.ris.posdayinjiguanli.add"),
    PRINTER_EDIT("chain.ris.posdayinjiguanli.edit"),
    PRINTER_DELETE("chain.ris.posdayinjiguanli.delete"),
    SHELF_LABEL_PRINTER("chain.ris.poshuojiaqiandayin"),
    MEAL_CARD("chain.ris.postcanka"),
    /**
     * This DAY_SUMMARY is a permission code and is separate from OrgParamsType.DAY_SUMMARY, whose
     * value is a store setting key.
     */
    DAY_SUMMARY("chain.ris.posrijie"),
    INTEGRAL_EXCHANGE("chain.ris.posjifenduihuan"),
    GIVE_TRY_EAT("chain.ris.posshichizengsong"),
    SERVICE_FEE("chain.ris.posfuwufei");

    @NotNull
    private final String value;

    /**
     * Stores the permission code given in each constant's declaration.
     */
    UserAuthorityCode(String value) {
        this.value = value;
    }

    @java.lang.Override()
    @NotNull
    public java.lang.String getValue() {
        return value;
    }
}
