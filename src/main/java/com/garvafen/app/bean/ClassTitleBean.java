/*
 * Groups one heading with two lists of ClassListBean, one for picture books and one for grammar,
 * plus one hide flag for each of the two lists.
 */
package com.garvafen.app.bean;

import java.util.List;

/**
 * 一级列表  用来表示一级目录
 */
public class ClassTitleBean {
    private String title;  //一级标题
    /**
     * Both hide flags start false until a setter runs.
     */
    private boolean isHiddenGraClass;
    private boolean isHiddenPicClass;

    private List<ClassListBean> pictrueBooksList; //绘本列表
    private List<ClassListBean> grammarClassList; //语法列表

    public List<ClassListBean> getGrammarClassList() {
        return grammarClassList;
    }

    public boolean getHiddenGraClass() {
        return isHiddenGraClass;
    }

    public boolean getHiddenPicClass() {
        return isHiddenPicClass;
    }

    public List<ClassListBean> getPictrueBooksList() {
        return pictrueBooksList;
    }

    public String getTitle() {
        return title;
    }

    public void setGrammarClassList(List<ClassListBean> grammarClassList) {
        this.grammarClassList = grammarClassList;
    }

    /**
     * Takes a boxed Boolean but stores a primitive, so passing null throws NullPointerException on
     * unboxing; setHiddenPicClass behaves the same way.
     */
    public void setHiddenGraClass(Boolean hiddenGraClass) {
        isHiddenGraClass = hiddenGraClass;
    }

    public void setHiddenPicClass(Boolean hiddenPicClass) {
        isHiddenPicClass = hiddenPicClass;
    }

    public void setPictrueBooksList(List<ClassListBean> pictrueBooksList) {
        this.pictrueBooksList = pictrueBooksList;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
