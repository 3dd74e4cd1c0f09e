/*
 * Declares no fields or methods, so an instance carries nothing but its type.
 */
package com.pelvatix.supplychain.mendianbao.model.utility;

public class UtilityEvent {
}
