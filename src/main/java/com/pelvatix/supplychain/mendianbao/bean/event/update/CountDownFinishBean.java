/*
 * Declares an empty class with no fields or methods, so an instance carries only its type.
 */
package com.pelvatix.supplychain.mendianbao.bean.event.update;

public class CountDownFinishBean {
}
