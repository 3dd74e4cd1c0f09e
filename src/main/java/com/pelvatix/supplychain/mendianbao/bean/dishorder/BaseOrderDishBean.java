/*
 * Base dish entry carrying a name and a selection state that starts as STATUS_UN_SELECT;
 * setStatusSelect stores any int without checking it against the four STATUS constants.
 */
package com.pelvatix.supplychain.mendianbao.bean.dishorder;

public class BaseOrderDishBean {

  public static final int STATUS_SELECT = 1;//选中状态
  public static final int STATUS_BELOW_SELECT = 2;//被上级菜品选中状态
  public static final int STATUS_ABOVE_SELECT = 3;//被子级选中
  public static final int STATUS_UN_SELECT = 4;//未选中状态

  public BaseOrderDishBean(String name) {
    this.name = name;
  }

  public BaseOrderDishBean() {

  }

  private int statusSelect = STATUS_UN_SELECT;

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  /**
   * Package-private, so same-package code can set it without the setter.
   */
  String name;

  public int getStatusSelect() {
    return statusSelect;
  }

  public void setStatusSelect(int statusSelect) {
    this.statusSelect = statusSelect;
  }
}
