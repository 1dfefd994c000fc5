// Stand-in for VideoItem of the app's customized EaseUI image picker (com.hyphenate.easeui.imagepicker, not
// served): one picked video as the picker returns it in the "extra_result_items" list.
package com.hyphenate.easeui.imagepicker.bean;

import java.io.Serializable;

public class VideoItem implements Serializable {
    /** Local file path of the video. */
    public String path;
    /** Duration in milliseconds. */
    public long timeLong;
    /** File size in bytes. */
    public long size;
}
