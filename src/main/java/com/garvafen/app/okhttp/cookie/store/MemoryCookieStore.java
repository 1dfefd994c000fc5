/*
 * Keeps cookies in a map from host name to a list, and both methods are synchronized on the store.
 * add replaces same-named cookies for the host. get removes expired cookies from the stored list
 * while it copies the ones that match the URL into a new list.
 */
package com.garvafen.app.okhttp.cookie.store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Cookie store kept in memory for the life of the process; a cookie with the same name replaces
 * the older one, expired cookies are dropped when read.
 */
public class MemoryCookieStore implements CookieStore {
    /**
     * Keyed by the exact request host, so cookies saved under one host are never looked up for
     * another, even when their domain attribute would cover it.
     */
    private final Map<String, List<Cookie>> allCookies = new HashMap<>();

    @Override
    public synchronized void add(HttpUrl url, List<Cookie> cookies) {
        List<Cookie> old = allCookies.get(url.host());
        if (old == null) {
            old = new ArrayList<>();
            allCookies.put(url.host(), old);
        }
        for (Cookie cookie : cookies) {
            Iterator<Cookie> it = old.iterator();
            while (it.hasNext()) {
                // Only names are compared, so a new cookie with the same name but a different path
                // or domain still replaces the old one.
                if (it.next().name().equals(cookie.name())) {
                    it.remove();
                }
            }
            old.add(cookie);
        }
    }

    @Override
    public synchronized List<Cookie> get(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        List<Cookie> cookies = allCookies.get(url.host());
        if (cookies != null) {
            long now = System.currentTimeMillis();
            Iterator<Cookie> it = cookies.iterator();
            while (it.hasNext()) {
                Cookie c = it.next();
                // Expired cookies are deleted from the store while reading, not just skipped.
                if (c.expiresAt() < now) {
                    it.remove();
                } else if (c.matches(url)) {
                    result.add(c);
                }
            }
        }
        return result;
    }
}
