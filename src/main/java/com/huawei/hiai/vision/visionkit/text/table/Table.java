/*
 * Gson-mapped list of detected tables plus a separately stored count. The count comes from the
 * table_count key and is not derived from the list's size.
 */
package com.huawei.hiai.vision.visionkit.text.table;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Table {
    @SerializedName("table")
    private List<TableContent> mTable;
    @SerializedName("table_count")
    private int mTableCount;

    public List<TableContent> getTableContent() {
        return mTable;
    }

    public int getTableCount() {
        return mTableCount;
    }

    public void setmTable(List<TableContent> mTable) {
        this.mTable = mTable;
    }

    public void setmTableCount(int mTableCount) {
        this.mTableCount = mTableCount;
    }
}
