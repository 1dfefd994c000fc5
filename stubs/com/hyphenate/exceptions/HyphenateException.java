// Stand-in for the Hyphenate chat SDK's com.hyphenate.exceptions.HyphenateException: a failed chat call.
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {
    public HyphenateException(String message) {
        super(message);
    }
}
