/*
 * One recognized line of text, between TextBlock and TextElement: its string, corner points,
 * probability, bounding rectangle and the list of TextElement children, each bound by Gson to a
 * JSON key. Corner points are cloned on every get and set. The element list and the rectangle pass
 * by reference, so callers that change them change this line.
 */
package com.huawei.hiai.vision.visionkit.text;

import android.graphics.Point;

import com.google.gson.annotations.SerializedName;
import com.huawei.hiai.vision.visionkit.common.BoundingBox;

import java.util.List;

/**
 * 检测图像的文本单元(Element)数据
 *
 *
 */
public class TextLine {
    @SerializedName("value")
    private String value = null;
    @SerializedName("cornerPoints")
    private Point[] cornerPoints = null;
    @SerializedName("probability")
    private float probability = 0.0f;
    @SerializedName("lineRect")
    private BoundingBox lineRect = null;
    /**
     * Null until it is set or the JSON includes an elements key; an empty JSON array yields an
     * empty list rather than null.
     */
    @SerializedName("elements")
    private List<TextElement> elements = null;

    /**
     * 获取文本区域的4个角的坐标点，保持原图方向。
     *
     * @return 文本区域的4个角的坐标点，保持原图方向。
     */
    public Point[] getCornerPoints() {
        // Each call allocates a fresh array, so two calls return distinct arrays holding the same
        // Point objects.
        if (cornerPoints == null) {
            return null;
        }
        return cornerPoints.clone();
    }

    /**
     * 获取文字单元集合
     *
     * @return 文字单元集合
     */
    public List<TextElement> getElements() {
        return elements;
    }

    /**
     * 获取文本行在图像中的位置信息，保持原图方向。
     *
     * @return 文本行在图像中的位置信息，保持原图方向。
     */
    public BoundingBox getLineRect() {
        return lineRect;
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
     * 获取文本行数据
     *
     * @return 文本行数据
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
        // Null stays null; any other array is cloned. A caller that later sets its own array's
        // first entry to another Point does not alter this line.
        this.cornerPoints = cornerPoints == null ? null : cornerPoints.clone();
    }

    /**
     * 设置文字单元集合
     *
     * @param elements 文字单元集合
     */
    public void setElements(List<TextElement> elements) {
        this.elements = elements;
    }

    /**
     * 设置文本行在图像中的位置信息，保持原图方向。
     *
     * @param lineRect 文本行在图像中的位置信息，保持原图方向。
     */
    public void setLineRect(BoundingBox lineRect) {
        this.lineRect = lineRect;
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
     * 设置文本行数据
     *
     * @param value 文本行数据
     */
    public void setValue(String value) {
        this.value = value;
    }
}
