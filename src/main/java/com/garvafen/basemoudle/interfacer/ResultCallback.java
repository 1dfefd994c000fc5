package com.garvafen.basemoudle.interfacer;

/**
 * Both overloads are abstract, so every implementer must provide both.
 */
public interface ResultCallback {
    /**
     * @param arg1 此处可以是String Boolean 或其他对象；
     */
    void OnBackResult(Object arg1, Object arg2);

    void OnBackResult(boolean status, String sid, String code);
}
