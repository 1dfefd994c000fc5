package com.garvafen.app.http.cookie;

import com.garvafen.app.okhttp.cookie.store.CookieStore;
import com.garvafen.app.okhttp.cookie.store.HasCookieStore;
import com.garvafen.app.okhttp.cookie.store.MemoryCookieStore;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Cookie jar of the OkHttp client: keeps the cookies of each response in the given store and
 * sends the matching ones with each request.
 */
public class CookieJarInterceptor implements CookieJar, HasCookieStore {
    private final CookieStore cookieStore;

    public CookieJarInterceptor(MemoryCookieStore cookieStore) {
        this.cookieStore = cookieStore;
    }

    @Override
    public CookieStore getCookieStore() {
        return cookieStore;
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        cookieStore.add(url, cookies);
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        return cookieStore.get(url);
    }
}
