package com.belsaren.businessmvvm.data.bean;

import java.util.List;

/**
 * Reply listing the dubbings of a picture book in the student's class or the whole country.
 */
public class PicBookDetailListBean {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<PicBookDetailListBeanItemData> list;

        public List<PicBookDetailListBeanItemData> getList() {
            return list;
        }
    }
}
