package com.garvafen.commonlib.inject;

/**
 * 用户的类型
 */

public enum UserType {
    P_USER_OFFICAL,           //正式用户
    P_USER_UNOFFICAL,        //非正式用户
    P_USER_VISITOR,          //游客用户
    /**
     * Matched when getSchool_type() equals "2".
     */
    P_SCHOOL_TEST,           //教育卡校版
    /**
     * Matched when getSchool_type() equals "1".
     */
    P_SCHOOL_SIMPLE    ,     //教育卡精简版
}
