package com.pelvatix.supplychain.base.bean;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description:    crm概览
 */
@Getter
@Setter
@ToString
public class CustomerData {
    // 新增会员
    private double newlyCustomer;
    // 会员总数
    private double customerTotal;
    // 新增储值
    private double newlySaveMoney;
    // 储值总金额
    private double saveMoneyTotal;
    // 新增消费
    private double newlyConsumption;
    // 消费总金额
    private double consumptionTotal;
    // 新增积分
    private double newlyPoint;
    // 积分总数
    private double pointTotal;
}
