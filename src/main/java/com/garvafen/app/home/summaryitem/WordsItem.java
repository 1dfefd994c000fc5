/*
 * Wraps a list of word entries as one summary row typed WORDS, returning the list exactly as
 * passed.
 */
package com.garvafen.app.home.summaryitem;

import com.garvafen.app.bean.BLHomeSummaryBottomBean;

import java.util.ArrayList;
import java.util.List;

public class WordsItem implements HomeSummaryItem{

    /**
     * The empty default is always overwritten in the constructor, so a null argument leaves this
     * null.
     */
    private List<BLHomeSummaryBottomBean.DataBean.WordsBean.ListBean> words = new ArrayList<>();
    public WordsItem(List<BLHomeSummaryBottomBean.DataBean.WordsBean.ListBean> words) {
        this.words = words;
    }
    public List<BLHomeSummaryBottomBean.DataBean.WordsBean.ListBean> getWords() {
        return words;
    }

    @Override
    public int getType() {
        return HomeSummaryItem.WORDS;
    }
}
