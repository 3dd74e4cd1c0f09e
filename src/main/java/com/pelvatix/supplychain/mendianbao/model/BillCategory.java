/*
 * A name-code pair with Lombok accessors; the empty constructor leaves both null for deserializers
 * or setters.
 */
package com.pelvatix.supplychain.mendianbao.model;

import lombok.Data;

/**
 * 订货单类别：名称与编码。
 */
@Data
public class BillCategory {
    private String name;
    private String code;

    public BillCategory() {
    }

    public BillCategory(String name, String code) {
        this.name = name;
        this.code = code;
    }
}
