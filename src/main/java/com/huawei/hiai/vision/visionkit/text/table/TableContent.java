/*
 * One table from a Table result: its body as a list of TableCell, header and footer strings and an
 * integer id, all read by Gson from JSON.
 */
package com.huawei.hiai.vision.visionkit.text.table;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TableContent {
    @SerializedName("body")
    private List<TableCell> mBody;
    @SerializedName("footer")
    private String mFooter;
    @SerializedName("header")
    private String mHeader;
    /**
     * Defaults to 0 when the JSON has no id key.
     */
    @SerializedName("id")
    private int mId;

    public List<TableCell> getBody() {
        return mBody;
    }

    public String getFooter() {
        return mFooter;
    }

    public String getHeader() {
        return mHeader;
    }

    public int getId() {
        return mId;
    }

    public void setmBody(List<TableCell> body) {
        this.mBody = body;
    }

    public void setmFooter(String mFooter) {
        this.mFooter = mFooter;
    }

    public void setmHeader(String mHeader) {
        this.mHeader = mHeader;
    }

    public void setmId(int id) {
        this.mId = id;
    }
}
