/*
 * Declares an empty class with no fields or methods.
 */
package com.pelvatix.supplychain.utility.model;

public class UtilityEvent {
}
