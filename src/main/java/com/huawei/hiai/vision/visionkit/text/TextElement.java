/*
 * The smallest unit of recognized text, held in the element list of TextLine. Gson reads its
 * string, probability, bounding rectangle and corner points from JSON. It has no child list;
 * corner points are copied on get and set, and the rectangle is held by reference.
 */
package com.huawei.hiai.vision.visionkit.text;

import android.graphics.Point;

import com.google.gson.annotations.SerializedName;
import com.huawei.hiai.vision.visionkit.common.BoundingBox;

/**
 * 检测图像的文本单元(Block)数据
 *
 *
 */
public class TextElement {
    @SerializedName("value")
    private String value = null;
    @SerializedName("probability")
    private float probability = 0.0f;
    @SerializedName("elementRect")
    private BoundingBox elementRect = null;
    /**
     * Filled by Gson without cloning; the getter still returns a copy, so callers never receive
     * this array itself.
     */
    @SerializedName("cornerPoints")
    private Point[] cornerPoints = null;

    /**
     * 获取文本区域的4个角的坐标点，保持原图方向。
     *
     * @return 文本区域的4个角的坐标点，保持原图方向。
     */
    public Point[] getCornerPoints() {
        if (cornerPoints == null) {
            return null;
        }
        return cornerPoints.clone();
    }

    /**
     * 获取文字单元在图像中的位置信息，保持原图方向。
     *
     * @return 文字单元在图像中的位置信息，保持原图方向。
     */
    public BoundingBox getElementRect() {
        return elementRect;
    }

    /**
     * 获取文字单元置信度(0 - 1)，模型给出的比较绝对的概率值
     *
     * @return 文字单元置信度(0 - 1)，模型给出的比较绝对的概率值
     */
    public float getProbability() {
        return probability;
    }

    /**
     * 获取文本块数据
     *
     * @return 文本块数据
     */
    public String getValue() {
        return value;
    }

    /**
     * 设置文本区域的4个角的坐标点，保持原图方向。
     *
     * @param cornerPoints 文本区域的4个角的坐标点，保持原图方向。
     */
    public void setCornerPoints(Point[] cornerPoints) {
        // Copies only the array. The Point objects stay shared with the caller, so mutating a
        // Point afterwards changes this element's corners too.
        this.cornerPoints = cornerPoints == null ? null : cornerPoints.clone();
    }

    /**
     * 设置文字单元在图像中的位置信息，保持原图方向。
     *
     * @param elementRect 文字单元在图像中的位置信息，保持原图方向。
     */
    public void setElementRect(BoundingBox elementRect) {
        this.elementRect = elementRect;
    }

    /**
     * 设置文字单元置信度(0 - 1)，模型给出的比较绝对的概率值
     *
     * @param probability 文字单元置信度(0 - 1)，模型给出的比较绝对的概率值
     */
    public void setProbability(float probability) {
        this.probability = probability;
    }

    /**
     * 设置文本块数据
     *
     * @param value 文本块数据
     */
    public void setValue(String value) {
        this.value = value;
    }
}
