package com.garvafen.app.weeklycomment.selectphoto;

/**
 * One picture of the album picker. imageId "-100" (with the same path values) marks the camera
 * tile of ImageGridActivity.
 */
public class ImageItem {
    public String imageId;
    public String thumbnailPath;
    public String imagePath;
    public boolean isSelected = false;
}
