/*
 * Permission kinds that FieldPermission.value selects, one per tagged field.
 */
package com.garvafen.commonlib.inject;

/**
 * 权限注册枚举，持续添加项目需要的权限够权限列表
 */

public enum PermissionType {

    P_STO , P_MIC , P_CAM
}
