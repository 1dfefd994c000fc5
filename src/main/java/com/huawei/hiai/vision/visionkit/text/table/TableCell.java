/*
 * One table cell as Gson reads it: its box coordinates, the words recognized in it, and its start
 * and end row and column indices. The getters and the setm-prefixed setters hand lists over by
 * reference.
 */
package com.huawei.hiai.vision.visionkit.text.table;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TableCell {
    @SerializedName("box_coordinate")
    private List<TableBoxCoordinate> mTableBoxCoordinate;
    @SerializedName("word")
    private List<String> mWords;
    /**
     * The four index fields default to 0 when the JSON omits them; the setters store any int as
     * given.
     */
    @SerializedName("end_col")
    private int mEndColumn;
    @SerializedName("end_row")
    private int mEndRow;
    @SerializedName("start_col")
    private int mStartColumn;
    @SerializedName("start_row")
    private int mStartRow;

    public List<TableBoxCoordinate> getBox() {
        return mTableBoxCoordinate;
    }

    public int getEndColumn() {
        return mEndColumn;
    }

    public int getEndRow() {
        return mEndRow;
    }

    public int getStartColumn() {
        return mStartColumn;
    }

    public int getStartRow() {
        return mStartRow;
    }

    /**
     * Returns the word list stored from the word key, or null when that key was absent and
     * setmWords was never called.
     */
    public List<String> getWord() {
        return mWords;
    }

    public void setmEndColumn(int mEndColumn) {
        this.mEndColumn = mEndColumn;
    }

    public void setmEndRow(int mEndRow) {
        this.mEndRow = mEndRow;
    }

    public void setmStartColumn(int mStartColumn) {
        this.mStartColumn = mStartColumn;
    }

    public void setmStartRow(int mStartRow) {
        this.mStartRow = mStartRow;
    }

    public void setmTableBoxCoordinate(List<TableBoxCoordinate> mTableBoxCoordinate) {
        this.mTableBoxCoordinate = mTableBoxCoordinate;
    }

    public void setmWords(List<String> mWords) {
        this.mWords = mWords;
    }
}
