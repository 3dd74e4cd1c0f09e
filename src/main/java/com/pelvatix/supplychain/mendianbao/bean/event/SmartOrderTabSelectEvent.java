/*
 * Empty class with no data; an instance carries only its type.
 */
package com.pelvatix.supplychain.mendianbao.bean.event;

public class SmartOrderTabSelectEvent {
}
