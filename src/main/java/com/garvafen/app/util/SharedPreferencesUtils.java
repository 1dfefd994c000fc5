package com.garvafen.app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;

/**
 * Reads objects kept in a SharedPreferences file as Base64 text of their Java serialization (for
 * example the avatar and nickname of a chat contact under its account, in "chat_info").
 */
public class SharedPreferencesUtils {

    /** The object stored under key in the preferences file fileName, or null when there is none or it cannot be read. */
    public static Object getObject(Context context, String key, String fileName) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        String value = sp.getString(key, null);
        if (value == null) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.DEFAULT)));
            try {
                return in.readObject();
            } finally {
                in.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
