/*
 * Tags a type with one screen-name string; runtime retention keeps it readable by reflection while
 * the app runs.
 */
package com.pelvatix.supplychain.base.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The name of a screen as the user knows it; BaseActivity.getPageName reads it.
 */
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface PageName {
    String value();
}
