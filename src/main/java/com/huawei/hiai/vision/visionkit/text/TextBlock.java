/*
 * One block of recognized text inside Text: its string, a list of TextLine children, a bounding
 * box, corner points and a probability, all filled by Gson from the matching JSON keys. Only the
 * corner point array is copied on get and set; the line list and the bounding box are held by
 * reference.
 */
package com.huawei.hiai.vision.visionkit.text;

import android.graphics.Point;

import com.google.gson.annotations.SerializedName;
import com.huawei.hiai.vision.visionkit.common.BoundingBox;

import java.util.List;

/**
 * 检测图像的文本行(Line)数据
 *
 *
 */
public class TextBlock {
    @SerializedName("boundingBox")
    private BoundingBox boundingBox = null;
    /**
     * 文本行集合
     */
    @SerializedName("textLines")
    private List<TextLine> textLines = null;
    /**
     * 文本行数据
     */
    @SerializedName("value")
    private String value = null;
    /**
     * 文本区域的4个角的坐标点，保持原图方向。
     */
    @SerializedName("cornerPoints")
    private Point[] cornerPoints = null;
    /**
     * 文本行置信度(0 - 1)，模型给出的比较绝对的概率值
     */
    @SerializedName("probability")
    private float probability = 0.0f;

    /**
     * Returns the stored BoundingBox itself. It stays null when the JSON had no boundingBox key
     * and setBoundingBox was never called.
     */
    public BoundingBox getBoundingBox() {
        return boundingBox;
    }

    /**
     * 获取文本区域的4个角的坐标点，保持原图方向。
     *
     * @return 文本区域的4个角的坐标点，保持原图方向。
     */
    public Point[] getCornerPoints() {
        // A null array gives null. Otherwise the result is a new array of the same Point objects,
        // so reassigning an element of the result does not touch this block.
        if (cornerPoints == null) {
            return null;
        }
        return cornerPoints.clone();
    }

    /**
     * 获取文本行置信度(0 - 1)，模型给出的比较绝对的概率值
     *
     * @return 文本行置信度(0 - 1)，模型给出的比较绝对的概率值
     */
    public float getProbability() {
        return probability;
    }

    /**
     * 获取文本行集合
     *
     * @return 文本行集合
     */
    public List<TextLine> getTextLines() {
        return textLines;
    }

    /**
     * 获取文本行数据
     *
     * @return 文本行数据
     */
    public String getValue() {
        return value;
    }

    public void setBoundingBox(BoundingBox boundingBox) {
        this.boundingBox = boundingBox;
    }

    /**
     * 设置文本区域的4个角的坐标点，保持原图方向。
     *
     * @param cornerPoints 文本区域的4个角的坐标点，保持原图方向。
     */
    public void setCornerPoints(Point[] cornerPoints) {
        // Copies the array so that later reassignment of the caller's entries is not seen here;
        // null clears the stored points.
        this.cornerPoints = cornerPoints == null ? null : cornerPoints.clone();
    }

    /**
     * 设置文本行置信度(0 - 1)，模型给出的比较绝对的概率值
     *
     * @param probability 文本行置信度(0 - 1)，模型给出的比较绝对的概率值
     */
    public void setProbability(float probability) {
        this.probability = probability;
    }

    /**
     * 设置文本行集合
     *
     * @param textLines 文本行集合
     */
    public void setTextLines(List<TextLine> textLines) {
        this.textLines = textLines;
    }

    /**
     * 设置文本行数据
     *
     * @param value 文本行数据
     */
    public void setValue(String value) {
        this.value = value;
    }
}
