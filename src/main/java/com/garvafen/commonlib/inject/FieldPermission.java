/*
 * Field annotation kept at runtime that pairs one required PermissionType with a required tms
 * string.
 */
package com.garvafen.commonlib.inject;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 注解权限类型，每添加一个字段，注册一个权限
 */
@Target({ElementType.FIELD })
@Retention(RetentionPolicy.RUNTIME)
public @interface FieldPermission {
    PermissionType value();
    String tms();
}
