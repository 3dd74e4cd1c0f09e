/*
 * Empty marker interface implemented by the push service, manager and connection classes.
 */
package com.pelvatix.supplychain.push;

public interface IPushManager {
}
