/*
 * Dish query parameters with Lombok accessors; isActive defaults to 1 and pageNo to -1.
 */
package com.pelvatix.supplychain.mendianbao.bean.dishorder;

import lombok.Data;

@Data
public class ChildDishRequestData {
    private Long shopID;
    private Integer isActive = 1;
    private String isSetFood;
    private Integer pageNo = -1;
    private Long groupID;

}
