package com.belsaren.businessmvvm.data.bean;

/**
 * Reply to the study-source page's init and module requests; code "0" means success.
 */
public class StudyMaterialInitBean {
    private String code;

    public String getCode() {
        return code;
    }
}
