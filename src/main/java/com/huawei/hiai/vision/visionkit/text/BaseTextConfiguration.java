/*
 * Holds the options for one text detection request: engine type, detection level, original image
 * size and an optional region of interest, each mapped by Gson to a JSON key. The setters for
 * engine type, level and region check their input. On bad input they log a warning through CVLog,
 * return false and keep the earlier value. The image size setters accept any int. Gson fills
 * fields directly by reflection, so values read from JSON skip these checks.
 */
package com.huawei.hiai.vision.visionkit.text;

import android.graphics.Rect;

import com.google.gson.annotations.SerializedName;
import com.huawei.hiai.vision.visionkit.common.CVLog;

/**
 * 文本检测配置选项（内部类）
 *
 *
 */
public class BaseTextConfiguration {
    private static final String TAG = "TextConfiguration";

    /**
     * 检测区域：文本块(Block)
     */
    public static final int TEXT_LEVEL_BLOCK = 0;
    /**
     * 检测区域：文本行(Line)
     */
    public static final int TEXT_LEVEL_LINE = 1;
    /**
     * 检测区域：文字单元(Element)
     */
    public static final int TEXT_LEVEL_CHAR = 2;
    /**
     * 检测区域：文本块(Block)，同TEXT_LEVEL_BLOCK
     */
    public static final int TEXT_LEVAL_BLOCK = 0;
    /**
     * 检测区域：文本行(Line)，同TEXT_LEVEL_LINE
     */
    public static final int TEXT_LEVAL_LINE = 1;
    /**
     * 检测区域：文字单元(Element)，同TEXT_LEVEL_CHAR
     */
    public static final int TEXT_LEVAL_CHAR = 2;
    /**
     * Protected, so subclasses can assign it without going through setEngineType; it holds 0 until
     * a value is set.
     */
    @SerializedName("engine_type")
    protected int mEngineType;
    @SerializedName("width")
    private int mOriImageWidth;
    @SerializedName("height")
    private int mOriImageHeight;
    /**
     * Null means no region is set. A non-null value is the caller's own Rect instance, because
     * setROI stores the reference rather than a copy.
     */
    @SerializedName("roi")
    private Rect mROI = null;
    // 默认的检测粒度为文本行
    @SerializedName("level")
    private int mLevel = TEXT_LEVEL_LINE;

    /**
     * 获取引擎类型
     *
     * @return 引擎类型
     */
    public int getEngineType() {
        return mEngineType;
    }

    /**
     * 获取检测区域：文本块|文本行|文字单元
     *
     * @return 检测区域：文本块|文本行|文字单元
     */
    public int getLevel() {
        return mLevel;
    }

    /**
     * 获取检测图像高(内部使用)
     *
     * @return 检测图像高(内部使用)
     */
    public int getOriImageHeight() {
        return mOriImageHeight;
    }

    /**
     * 获取检测图像宽(内部使用)
     *
     * @return 检测图像宽(内部使用)
     */
    public int getOriImageWidth() {
        return mOriImageWidth;
    }

    /**
     * 获取检测区域的坐标
     *
     * @return 检测区域的坐标
     */
    public Rect getROI() {
        return mROI;
    }

    /**
     * 设置引擎类型
     *
     * @param engineType 引擎类型
     * @return 执行结果：正常执行返回true，非法参数返回false
     */
    public boolean setEngineType(int engineType) {
        // Only the six listed values are accepted. Any other value, 0 included, is logged and
        // rejected, and mEngineType keeps its earlier value.
        if (engineType != 196609
                && engineType != 196610
                && engineType != 196611
                && engineType != 196612
                && engineType != 196614
                && engineType != 196613) {
            CVLog.w(TAG, "engineType is invalid.");
            return false;
        }
        mEngineType = engineType;
        return true;
    }

    /**
     * 设置检测区域：文本块|文本行|文字单元
     *
     * @param level 检测区域：文本块|文本行|文字单元
     * @return 执行结果：正常执行返回true，非法参数返回false
     */
    public boolean setLevel(int level) {
        // Accepts 0 to 2 inclusive; the LEVAL constants used here equal the LEVEL ones. For
        // example, setLevel(3) returns false and the level stays at its default TEXT_LEVEL_LINE
        // (1).
        if (level < TEXT_LEVAL_BLOCK || level > TEXT_LEVAL_CHAR) {
            CVLog.w(TAG, "level is invalid.");
            return false;
        }
        mLevel = level;
        return true;
    }

    /**
     * 设置检测图像高(内部使用)
     *
     * @param height 检测图像高
     */
    public void setOriImageHeight(int height) {
        mOriImageHeight = height;
    }

    /**
     * 设置检测图像宽(内部使用)
     *
     * @param width 检测图像宽
     */
    public void setOriImageWidth(int width) {
        mOriImageWidth = width;
    }

    /**
     * 设置检测区域的坐标
     *
     * @param roi 检测区域的坐标
     * @return 执行结果：正常执行返回true，非法参数返回false
     */
    public boolean setROI(Rect roi) {
        // A null roi skips every check and clears the region. A non-null rectangle needs
        // non-negative left and top and strictly positive width and height, judged only against
        // its own edges: Rect(0, 0, 10, 10) passes, while Rect(5, 0, 5, 10) fails because right
        // equals left.
        if (roi != null) {
            if (roi.left < 0 || roi.right <= roi.left) {
                CVLog.w(TAG, "roi is invalid.");
                return false;
            }
            if (roi.top < 0 || roi.bottom <= roi.top) {
                CVLog.w(TAG, "roi is invalid.");
                return false;
            }
        }
        mROI = roi;
        return true;
    }
}
