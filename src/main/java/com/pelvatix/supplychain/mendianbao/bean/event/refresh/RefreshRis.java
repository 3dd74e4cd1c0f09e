/*
 * No fields or methods, so an instance carries nothing but its type.
 */
package com.pelvatix.supplychain.mendianbao.bean.event.refresh;

public class RefreshRis {

}
