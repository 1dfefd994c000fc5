package com.garvafen.commonlib.inject;

/**
 * 注入行为类型
 */

public enum InjectKind {

    /** 检索权限 */
    P_PERMISSION,
    /** 检索用户类型 */
    P_USER_TYPE,
    /** 检索教育卡版本 */
    P_USER_SCHOOL,
    /**点击上报*/
    P_CLICK
}
