/*
 * Plain data holder for one dish record, with Lombok @Data generating getters, setters, equals,
 * hashCode and toString from every field; the wrapper-typed fields stay null until set.
 */
package com.pelvatix.supplychain.mendianbao.bean.dishorder;

import lombok.Data;

@Data
public class ChildDishBean {
    private String actionTime;
    private String isImported;
    private Integer isDiscount;
    private Long bookID;
    private String unitKey;
    private String foodKey;
    private Long itemID;
    private String foodName;
    private Integer onlineTsPrice;
    private Integer price;
    private String foodOnlineCategoryName;
    private Integer vipPrice;
    private Integer onlineWmPrice;
    private Long sourceFoodID;
    private String isTempSetFood;
    private Integer foodEstimateCost;
    private Integer onlineZtPrice;
    private Integer prePrice;
    private Long tagIDs;
    private Long foodID;
    private String foodCategoryName;
    private Integer isSetFood;
    private String foodOnlineCategoryID;
    private String unit;
    private Long foodCategoryID;
    private Integer foodIsActive;
    private String foodMnemonicCode;
    private Integer wdPrice;
    private String foodCode;
    private String isTempFood;
    /**
     * Primitive long, so a new bean starts at 0 rather than null.
     */
    private long foodNumber;
    /**
     * For these is-prefixed boolean fields Lombok generates isSelect()/setSelect() and
     * isOrderDishSelect()/setOrderDishSelect(); both flags start false.
     */
    private boolean isSelect = false;
    private boolean isOrderDishSelect = false;
}
