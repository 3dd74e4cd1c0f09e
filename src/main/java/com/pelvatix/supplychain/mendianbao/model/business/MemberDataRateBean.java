/*
 * Lists member metrics, each with its rate and dimension name and a second same-period rate and
 * dimension name, all as text.
 */
package com.pelvatix.supplychain.mendianbao.model.business;

import lombok.Data;

import java.util.List;

/**
 * 会员数据对比。
 */
@Data
public class MemberDataRateBean {
    private List<InfoListBean> infoList;

    /**
     * 一项会员数据与同比、环比。
     */
    @Data
    public static class InfoListBean {
        private String name;
        private String rate;
        private String dimensionName;
        private String sameRate;
        private String sameDimensionName;
    }
}
