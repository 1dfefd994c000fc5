package com.garvafen.app.widget;

/**
 * Kinds of the in-video question window, the values held by ToefSubjectWindowBean.windowType.
 */
public class WindowStyle {
    /** Read-aloud question scored by the speech engine. */
    public static final int WINDOW_CHIVOX = 1;
    /** Choice question with text options. */
    public static final int WINDOW_CHOOSE = 2;
    /** Result page shown when the questions are done. */
    public static final int WINDOW_SHOW_RESULT = 3;
    /** Choice question with image options. */
    public static final int WINDOW_RESOULT_CHOOSE_IMG = 4;
}
