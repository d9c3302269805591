/*
 * Keeps cookies across restarts. Every call rebuilds the host's map from preferences, changes it,
 * and writes the whole set back. Reads drop expired entries, so expiry is applied lazily and each
 * save also prunes old cookies. Cookies are keyed by name, domain and path, so a later cookie with
 * the same three values replaces the earlier one.
 */
package com.selvivik.antique.http;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

//cookie保存在SharedPreferences里，按host存放，每条为Cookie.toString()的文本
public class SPCookieStore implements CookieStore {

    private SharedPreferences prefs;

    public SPCookieStore(Context context) {
        prefs = context.getSharedPreferences("cookie_prefs", Context.MODE_PRIVATE);
    }

    //读取host下未过期的cookie
    private Map<String, Cookie> read(String host) {
        Map<String, Cookie> map = new LinkedHashMap<>();
        // A made-up http url for the host lets Cookie.parse restore each stored line. Matching is
        // still done against the real request url in loadCookie.
        HttpUrl url = new HttpUrl.Builder().scheme("http").host(host).build();
        for (String text : prefs.getStringSet(host, Collections.<String>emptySet())) {
            Cookie cookie = Cookie.parse(url, text);
            if (cookie != null && cookie.expiresAt() > System.currentTimeMillis()) {
                map.put(key(cookie), cookie);
            }
        }
        return map;
    }

    private void write(String host, Map<String, Cookie> map) {
        // A fresh set is built because Android requires that a set returned by getStringSet not be
        // changed in place. apply saves asynchronously.
        Set<String> set = new HashSet<>();
        for (Cookie cookie : map.values()) {
            set.add(cookie.toString());
        }
        prefs.edit().putStringSet(host, set).apply();
    }

    private String key(Cookie cookie) {
        return cookie.name() + "@" + cookie.domain() + cookie.path();
    }

    @Override
    public void saveCookie(HttpUrl httpUrl, Cookie cookie) {
        saveCookie(httpUrl, Collections.singletonList(cookie));
    }

    @Override
    public void saveCookie(HttpUrl httpUrl, List<Cookie> cookies) {
        Map<String, Cookie> map = read(httpUrl.host());
        for (Cookie cookie : cookies) {
            //过期的cookie表示删除
            if (cookie.expiresAt() > System.currentTimeMillis()) {
                map.put(key(cookie), cookie);
            } else {
                map.remove(key(cookie));
            }
        }
        write(httpUrl.host(), map);
    }

    @Override
    public List<Cookie> getCookie(HttpUrl httpUrl) {
        return new ArrayList<>(read(httpUrl.host()).values());
    }

    @Override
    public List<Cookie> getAllCookie() {
        List<Cookie> list = new ArrayList<>();
        // Every key in this preferences file is treated as a host name.
        for (String host : prefs.getAll().keySet()) {
            list.addAll(read(host).values());
        }
        return list;
    }

    @Override
    public boolean removeCookie(HttpUrl httpUrl, Cookie cookie) {
        Map<String, Cookie> map = read(httpUrl.host());
        boolean removed = map.remove(key(cookie)) != null;
        write(httpUrl.host(), map);
        return removed;
    }

    @Override
    public boolean removeCookie(HttpUrl httpUrl) {
        // Reports whether the host had any stored entry, even one that has expired.
        boolean had = prefs.contains(httpUrl.host());
        prefs.edit().remove(httpUrl.host()).apply();
        return had;
    }

    @Override
    public boolean removeAllCookie() {
        prefs.edit().clear().apply();
        return true;
    }

    @Override
    public List<Cookie> loadCookie(HttpUrl httpUrl) {
        List<Cookie> list = new ArrayList<>();
        for (Cookie cookie : read(httpUrl.host()).values()) {
            // matches applies the request's domain, path and secure checks, so some cookies stored
            // for the host may not be sent.
            if (cookie.matches(httpUrl)) {
                list.add(cookie);
            }
        }
        return list;
    }
}
