package com.hyphenate.easeui;

/**
 * Keys shared by the chat screens.
 */
public class EaseConstant {
    /** Intent extra: the chat account of the user to chat with. */
    public static final String EXTRA_USER_ID = "userId";
}
