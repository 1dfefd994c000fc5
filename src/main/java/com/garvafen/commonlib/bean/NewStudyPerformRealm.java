package com.garvafen.commonlib.bean;

import io.realm.RealmObject;

/**
 * Realm record of a started study of one material for one student: the material (or grammar
 * part) id, the start time, the material_statistics_id the server returned for the start report,
 * and the end time. The screens look it up by studentId to send the end report with the stored
 * start time, then delete it.
 */
public class NewStudyPerformRealm extends RealmObject {
    private String studentId;
    private int new_material_id;
    private long start_time;
    private String material_statistics_id;
    private int videoLessonPartStudyId;
    private long end_endTime;

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public int getNew_material_id() {
        return new_material_id;
    }

    public void setNew_material_id(int new_material_id) {
        this.new_material_id = new_material_id;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public String getMaterial_statistics_id() {
        return material_statistics_id;
    }

    public void setMaterial_statistics_id(String material_statistics_id) {
        this.material_statistics_id = material_statistics_id;
    }

    public int getVideoLessonPartStudyId() {
        return videoLessonPartStudyId;
    }

    public void setVideoLessonPartStudyId(int videoLessonPartStudyId) {
        this.videoLessonPartStudyId = videoLessonPartStudyId;
    }

    public long getEnd_endTime() {
        return end_endTime;
    }
}
