/*
 * Member-less marker for parameters and type uses. With SOURCE retention it is dropped after
 * compilation and cannot be read by reflection.
 */
package com.garvafen.commonlib.inject;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.PARAMETER, ElementType.TYPE_PARAMETER, ElementType.TYPE_USE})
public @interface ParamTypeAnnotation {
}
