package com.garvafen.app.weeklycomment.selectphoto;

import android.os.Environment;

/**
 * Storage place of the picker: photos taken from ImageGridActivity are written under SDPATH.
 */
public class FileUtils {

    public static String SDPATH = Environment.getExternalStorageDirectory() + "/garvafen/photo/";
}
