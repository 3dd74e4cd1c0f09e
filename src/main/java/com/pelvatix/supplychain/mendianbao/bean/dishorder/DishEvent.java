/*
 * Declares an empty class with no fields or methods.
 */
package com.pelvatix.supplychain.mendianbao.bean.dishorder;

public class DishEvent {
}
