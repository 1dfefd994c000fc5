package com.garvafen.commonlib.bean;

import io.realm.RealmObject;

/**
 * Realm record saying that all resource files of one video course (video_course_id) are
 * downloaded, so the course screens do not fetch them again.
 */
public class ToefVideoDownRealm extends RealmObject {
    private int video_course_id;
    private boolean downloaded;

    public int getVideo_course_id() {
        return video_course_id;
    }

    public void setVideo_course_id(int video_course_id) {
        this.video_course_id = video_course_id;
    }

    public boolean isDownloaded() {
        return downloaded;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }
}
