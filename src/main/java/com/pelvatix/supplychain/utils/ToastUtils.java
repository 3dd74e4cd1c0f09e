/*
 * Adds nothing, and its private constructor means no instance is ever made.
 */
package com.pelvatix.supplychain.utils;

/**
 * supplychain.util.ToastUtils under this package's name.
 */
public class ToastUtils extends com.pelvatix.supplychain.util.ToastUtils {
    private ToastUtils() {
    }
}
