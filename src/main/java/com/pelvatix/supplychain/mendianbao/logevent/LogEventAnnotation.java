/*
 * Marks fields and methods; CLASS retention keeps it in class files but not readable through
 * runtime reflection.
 */
package com.pelvatix.supplychain.mendianbao.logevent;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(value = {ElementType.FIELD, ElementType.METHOD})
public @interface LogEventAnnotation {
}
