/*
 * Lombok-generated accessors and toString wrap three float figures: prepaid amount, paid amount
 * and day index.
 */
package com.pelvatix.supplychain.base.bean;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description:    概览
 */
@Getter
@Setter
@ToString
public class BusinessData {
    private float prePaidAmount;
    private float paidAmount;
    private float dayIndex;
}
