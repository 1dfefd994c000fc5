package com.garvafen.app.bean;

/**
 * Wraps one week of the study material for a pager card; the reference is fixed at construction.
 */
public class WeeksCardItem {

    private StudyMaterialWeeksBean.DataBean.WeekListBean lessonBean;

    public WeeksCardItem(StudyMaterialWeeksBean.DataBean.WeekListBean lessonBean) {
        this.lessonBean = lessonBean;
    }

    public StudyMaterialWeeksBean.DataBean.WeekListBean getLessonBean() {
        return lessonBean;
    }
}
