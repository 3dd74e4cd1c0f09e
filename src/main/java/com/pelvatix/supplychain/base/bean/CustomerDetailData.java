/*
 * Lombok-generated accessors and toString wrap a report date string and two float figures.
 */
package com.pelvatix.supplychain.base.bean;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class CustomerDetailData {
    private String reportDate;
    private float customer;
    private float consumeAmt;
}
