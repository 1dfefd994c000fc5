// Stand-in for the Chivox speech evaluation SDK's com.chivox.cube.pattern.RefText: the reference of an open answer: a text and the accepted answers.
package com.chivox.cube.pattern;

import java.util.List;

public class RefText {
    private final String text;
    private final Pron[] prons;
    private final List<LmText> lmTexts;
    private final String keywords;
    private final String qid;

    public RefText(String text, Pron[] prons, List<LmText> lmTexts, String keywords, String qid) {
        this.text = text;
        this.prons = prons;
        this.lmTexts = lmTexts;
        this.keywords = keywords;
        this.qid = qid;
    }

    public String getText() {
        return text;
    }

    public List<LmText> getLmTexts() {
        return lmTexts;
    }
}
