/*
 * Pairs a member statistics result with a member rate bean so the two travel as one object; either
 * may be null until its setter is called.
 */
package com.pelvatix.supplychain.mendianbao.model.business;

public class CombineBean {
    private MemberReq memberReq;
    private MemberDataRateBean memberDataRateBean;

    public MemberDataRateBean getMemberDataRateBean() {
        return memberDataRateBean;
    }

    public MemberReq getMemberReq() {
        return memberReq;
    }

    /**
     * Returns this, so a caller can write new
     * CombineBean().setMemberReq(r).setMemberDataRateBean(b) in one expression.
     */
    public CombineBean setMemberDataRateBean(MemberDataRateBean memberDataRateBean) {
        this.memberDataRateBean = memberDataRateBean;
        return this;
    }

    public CombineBean setMemberReq(MemberReq memberReq) {
        this.memberReq = memberReq;
        return this;
    }
}
