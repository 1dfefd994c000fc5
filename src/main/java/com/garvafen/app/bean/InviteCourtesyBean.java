/*
 * Holds one invitation template: an int type, a url, four lines of text, a path and an int
 * template id, each written by the parser through its setter. Implementing Serializable lets an
 * instance also be written with Java serialization, so any field added later should be
 * serializable too.
 */
package com.garvafen.app.bean;

/**
 * Filled from the server's JSON by JsonParser (parseInviteCourtesyArray).
 * InviteCourtesyActivity hands its templates to SettingNewInviteActivity serialized (StringUtils2.toJson).
 */
public class InviteCourtesyBean implements java.io.Serializable {
    private int type;
    private String url;
    /**
     * The four text lines start as the empty string, so a getter returns "" rather than null for a
     * line the parser never sets. Passing null to a setter replaces that default with null.
     */
    private String wordDes1 = "";
    private String wordDes2 = "";
    private String wordDes3 = "";
    private String wordDes4 = "";
    private String path;
    private int templetId;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getWordDes1() {
        return wordDes1;
    }

    public void setWordDes1(String wordDes1) {
        this.wordDes1 = wordDes1;
    }

    public String getWordDes2() {
        return wordDes2;
    }

    public void setWordDes2(String wordDes2) {
        this.wordDes2 = wordDes2;
    }

    public String getWordDes3() {
        return wordDes3;
    }

    public void setWordDes3(String wordDes3) {
        this.wordDes3 = wordDes3;
    }

    public String getWordDes4() {
        return wordDes4;
    }

    public void setWordDes4(String wordDes4) {
        this.wordDes4 = wordDes4;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setTempletId(int templetId) {
        this.templetId = templetId;
    }
}
