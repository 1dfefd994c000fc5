package com.garvafen.app.okhttp.cookie.store;

/**
 * A cookie jar that exposes its store.
 */
public interface HasCookieStore {
    CookieStore getCookieStore();
}
