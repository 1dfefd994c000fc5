/*
 * Top level of a recognized text result that Gson builds from JSON: the full string, a list of
 * TextBlock entries, a bounding box, four corner points and a probability. Each TextBlock holds
 * TextLine objects, and each TextLine holds TextElement objects. Corner points are copied on both
 * set and get, while the list and the bounding box are shared by reference.
 */
package com.huawei.hiai.vision.visionkit.text;

import android.graphics.Point;

import com.google.gson.annotations.SerializedName;
import com.huawei.hiai.vision.visionkit.common.BoundingBox;

import java.util.List;

/**
 * 检测图像的文本块(Block)数据
 *
 *
 */
public class Text {
    @SerializedName("value")
    private String value = null;
    @SerializedName("blocks")
    private List<TextBlock> blocks = null;
    @SerializedName("textRect")
    private BoundingBox textRect = null;
    /**
     * Gson writes this array directly, so only arrays passed through setCornerPoints are copied on
     * the way in.
     */
    @SerializedName("cornerPoints")
    private Point[] cornerPoints = null;
    @SerializedName("probability")
    private float probability = 0.0f;

    /**
     * 获取文本块数据
     *
     * @return 文本块数据
     */
    public List<TextBlock> getBlocks() {
        // Returns the stored list itself, so changes the caller makes to it show up here.
        return blocks;
    }

    /**
     * 获取文本区域的4个角的坐标点，保持原图方向。
     *
     * @return 文本区域的4个角的坐标点，保持原图方向。
     */
    public Point[] getCornerPoints() {
        // Returns a shallow copy. Replacing an entry in the returned array leaves this object
        // unchanged, but changing the x of a returned Point also changes the stored Point, since
        // clone copies only references.
        if (cornerPoints == null) {
            return null;
        }
        return cornerPoints.clone();
    }

    /**
     * 获取文本块置信度(0 - 1)，模型给出的比较绝对的概率值
     *
     * @return 文本块置信度(0 - 1)，模型给出的比较绝对的概率值
     */
    public float getProbability() {
        return probability;
    }

    /**
     * 获取文本块在图像中的位置信息，保持原图方向。
     *
     * @return 文本块在图像中的位置信息，保持原图方向。
     */
    public BoundingBox getTextRect() {
        return textRect;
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
     * 设置文本块数据
     *
     * @param blocks 文本块数据
     */
    public void setBlocks(List<TextBlock> blocks) {
        this.blocks = blocks;
    }

    /**
     * 设置文本区域的4个角的坐标点，保持原图方向。
     *
     * @param cornerPoints 文本区域的4个角的坐标点，保持原图方向。
     */
    public void setCornerPoints(Point[] cornerPoints) {
        this.cornerPoints = cornerPoints == null ? null : cornerPoints.clone();
    }

    /**
     * 设置文本块置信度(0 - 1)，模型给出的比较绝对的概率值
     *
     * @param probability 文本块置信度(0 - 1)，模型给出的比较绝对的概率值
     */
    public void setProbability(float probability) {
        this.probability = probability;
    }

    /**
     * 设置文本块在图像中的位置信息，保持原图方向。
     *
     * @param textRect 文本块在图像中的位置信息，保持原图方向。
     */
    public void setTextRect(BoundingBox textRect) {
        this.textRect = textRect;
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
