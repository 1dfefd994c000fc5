package com.garvafen.app.weeklycomment.selectphoto;

import java.util.List;

/**
 * One album (MediaStore bucket) of the picker: its name, its pictures and how many it holds.
 */
public class ImageBucket {
    public int count = 0;
    public String bucketName;
    public List<ImageItem> imageList;
}
