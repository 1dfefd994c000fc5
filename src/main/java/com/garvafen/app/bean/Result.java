package com.garvafen.app.bean;

import com.google.gson.Gson;

/**
 * The code and message that every server reply carries; Gson fills it from the reply, so the field
 * names are the JSON keys.
 */
public class Result {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * True when the reply text carries one of the token-invalid codes (20000, 20001, 20002) that
     * ServerApi.handleErrorCode treats as a lost session. Text that is not such a reply gives false.
     */
    public static boolean needReLogin(String res) {
        if (res == null || res.isEmpty()) return false;
        try {
            Result result = new Gson().fromJson(res, Result.class);
            return result != null && (result.code == 20000 || result.code == 20001 || result.code == 20002);
        } catch (Exception e) {
            return false;
        }
    }
}
