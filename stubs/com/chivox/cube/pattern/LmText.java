// Stand-in for the Chivox speech evaluation SDK's com.chivox.cube.pattern.LmText: one expected answer text with its weight.
package com.chivox.cube.pattern;

public class LmText {
    private final String text;
    private final String weight;

    public LmText(String text, String weight) {
        this.text = text;
        this.weight = weight;
    }

    public String getText() {
        return text;
    }
}
