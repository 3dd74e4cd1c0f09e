/*
 * Generic response wrapper whose records list holds elements of type T, alongside code, message,
 * success flag and item IDs.
 */
package com.pelvatix.supplychain.mendianbao.bean.dishorder;

import java.util.List;

import lombok.Data;

@Data
public class CostResponse<T> {

    private String msg;
    private List<String> itemID;
    private String code;
    private List<T> records;
    private Boolean success;

}
