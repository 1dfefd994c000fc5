package com.belsaren.businessmvvm.data.bean;

/**
 * Reply to a study statistics report; data.material_statistics_id is kept with the local study
 * record and sent back with the end report.
 */
public class StatisticsBean {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int material_statistics_id;

        public int getMaterial_statistics_id() {
            return material_statistics_id;
        }
    }
}
