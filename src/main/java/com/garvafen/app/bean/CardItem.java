/*
 * Wraps one GrammarTreasureLessonBean that is fixed at construction and exposed through a getter,
 * with no setter to replace it.
 */
package com.garvafen.app.bean;

public class CardItem {

    private GrammarTreasureLessonBean lessonBean;

    public CardItem(GrammarTreasureLessonBean lessonBean) {
        this.lessonBean = lessonBean;
    }

    public GrammarTreasureLessonBean getLessonBean() {
        return lessonBean;
    }
}
