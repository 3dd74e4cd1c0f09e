/*
 * Holds one pending-check entry: its CheckType, a count text, a description, an enabled flag, a
 * route path, a date range and a house ID. Lombok @Data generates the getters, setters, equals,
 * hashCode and toString, including for the package-private rotePath. With both constructors
 * declared, no no-argument constructor exists.
 */
package com.pelvatix.supplychain.mendianbao.widget.invcheck;

import lombok.Data;

@Data
public   class InvCheckBean {
    private CheckType checkType;
    private String itemNum;
    private String itemDesc;
    private boolean enable;
    String rotePath;
    private String startDate;
    private String endDate;
    private String houseID;


    public InvCheckBean(CheckType checkType, String itemNum, String itemDesc, boolean enable, String rotePath, String startDate, String endDate, String houseID) {
        this.checkType = checkType;
        this.itemNum = itemNum;
        this.itemDesc = itemDesc;
        this.enable = enable;
        this.rotePath = rotePath;
        this.startDate = startDate;
        this.endDate = endDate;
        this.houseID = houseID;
    }
    /**
     * Sets only the count and description; the other reference fields stay null and enable stays
     * false.
     */
    public  InvCheckBean(String itemNum,String itemDesc){
        this.itemNum=itemNum;
        this.itemDesc=itemDesc;

    }



    /**
     * Each constant carries a Chinese display text returned by getDesc.
     */
    public enum CheckType {
        ToVerified("待审核单据"),
        ToCheck("待验货单据"),
        ToRefund("待处理统配退货申请"),
        ToDistributeDiff("待处理配送差异"),
        ToCheckScrap("待报损单据"),
        ToCheckMeal("员工餐待审核单据"),
        TransWaitOtherStore("店间调拨待其他门店处理"),
        DaySettle("日结sass联动"),
        NoSubtracted("未扣库加工入库单"),
        UnSubmitBill("待审核订货单");
        private final String desc;

        CheckType(String desc) {
            this.desc = desc;
        }

        public String getDesc() {
            return desc;
        }
    }
}
