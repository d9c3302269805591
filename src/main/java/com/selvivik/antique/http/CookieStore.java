/*
 * Declares the operations a cookie store offers: saving one or many OkHttp cookies per URL,
 * reading them back per URL or all together, loading, and removing one, per-URL or all.
 */
package com.selvivik.antique.http;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public interface CookieStore {

    //保存cookie
    void saveCookie(HttpUrl httpUrl,Cookie cookie);

    //保存cookie列表
    void saveCookie(HttpUrl httpUrl,List<Cookie> cookies);

    //获取对应URL的Cookie
    List<Cookie> getCookie(HttpUrl httpUrl);

    List<Cookie> getAllCookie();

    //清空指定url的cookie
    boolean removeCookie(HttpUrl httpUrl,Cookie cookie);

    //清空指定url的所有cookie
    boolean removeCookie(HttpUrl httpUrl);

    //清空所有cookie
    boolean removeAllCookie();

    //加载cookie
    List<Cookie> loadCookie(HttpUrl httpUrl);
}
