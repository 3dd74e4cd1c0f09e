/*
 * Has no fields or methods, so an instance carries meaning only through its type.
 */
package com.pelvatix.supplychain.mendianbao.bean.event.update;

public class UpdateVoucherEvent {
}
