/*
 * Fieldless marker class; an instance carries nothing beyond its type.
 */
package com.pelvatix.supplychain.mendianbao.bean.event.refresh;

public class RefreshCheckList {
}
