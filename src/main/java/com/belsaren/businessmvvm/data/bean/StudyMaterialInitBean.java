package com.belsaren.businessmvvm.data.bean;

import java.util.List;

/**
 * Reply to the study-source page's init and module requests; code "0" means success. The init
 * request (studyMaterial_weeks) fills current_week_id and week_list, a module request
 * (studyMaterial_materials) fills list.
 */
public class StudyMaterialInitBean {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int current_week_id;
        private List<WeekBean> week_list;
        private List<StudyMaterialInitList> list;

        public int getCurrent_week_id() {
            return current_week_id;
        }

        public List<WeekBean> getWeek_list() {
            return week_list;
        }

        public List<StudyMaterialInitList> getList() {
            return list;
        }
    }

    public static class WeekBean {
        private String name;
        private int week_id;

        public String getName() {
            return name;
        }

        public int getWeek_id() {
            return week_id;
        }
    }
}
