/*
 * Immutable row model for a home section header. It holds the title, the link and the "more"
 * label, and reports the title row type to the list. getLink and getMoreText return the same
 * fields as getUrl and getLabel.
 */
package com.garvafen.app.home.summaryitem;

/**
 * 首页模块标题栏（CardFactory.TYPE_TITLE，由 SectionTitleHolder 显示）：标题、“更多”文字和点“更多”后跳转的链接。
 * materialType 是“更多”列表的素材类型，新闻、单词等模块传 -1。
 */
public class SectionHeaderItem implements HomeSummaryItem {

    /** 标题栏的行类型，与 CardFactory.TYPE_TITLE 相同 */
    public static final int TITLE = 2;

    private final int materialType;
    private final String url;
    private final String title;
    private final String label;

    public SectionHeaderItem(int materialType, String url, String title, String label) {
        this.materialType = materialType;
        // A null link is stored as an empty string, so getUrl and getLink never return null; title
        // and label may stay null.
        this.url = url == null ? "" : url;
        this.title = title;
        this.label = label;
    }

    public int getMaterialType() {
        return materialType;
    }

    public String getUrl() {
        return url;
    }

    public String getLink() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    /**
     * “更多”按钮上的文字，为空时不显示“更多”和箭头。
     */
    public String getLabel() {
        return label;
    }

    public String getMoreText() {
        return label;
    }

    @Override
    public int getType() {
        return TITLE;
    }
}
