/*
 * A dish category entry that adds a food category ID to the base order-dish fields. Its equality
 * also compares the inherited fields.
 */
package com.pelvatix.supplychain.mendianbao.bean.dishorder;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class ParentDishBean extends BaseOrderDishBean {

    Long foodCategoryID;

}
