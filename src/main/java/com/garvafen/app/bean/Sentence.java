package com.garvafen.app.bean;

/**
 * One line of the scrolling notice text: its position in the list and the text shown.
 */
public class Sentence {
    private int index;
    private String name;

    public Sentence(int index, String name) {
        this.index = index;
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
