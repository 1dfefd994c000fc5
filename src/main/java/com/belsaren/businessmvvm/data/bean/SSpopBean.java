package com.belsaren.businessmvvm.data.bean;

/**
 * Reply to the study-source unit popup request; code "0" means success.
 */
public class SSpopBean {
    private String code;

    public String getCode() {
        return code;
    }
}
