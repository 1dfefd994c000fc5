/*
 * Method annotation kept at runtime that lists view ids (default {-1}), required statics strings,
 * and type and sId arrays that default to {0}.
 */
package com.garvafen.commonlib.inject;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 点击事件注解
 */
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface ClickInject {

    int[] viewId() default -1;

    String[] statics() ;

    int[] type() default 0;

    int[] sId() default {0};
}
