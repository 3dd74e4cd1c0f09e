/*
 * Runtime-retained annotation for classes that marks a page for tracing with a required id and an
 * optional single key or key array.
 */
package com.pelvatix.supplychain.base.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface TracePage {
  String id();

  String key() default "";

  String[] keys() default {};
}
