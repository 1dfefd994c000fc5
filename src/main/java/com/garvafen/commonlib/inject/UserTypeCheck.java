/*
 * Method annotation kept at runtime that carries one required UserType for reflection to read.
 */
package com.garvafen.commonlib.inject;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 用于检查用户的类型
 */
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface UserTypeCheck {
    UserType value();
}
