package com.teldetra.millionteachers.api;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.teldetra.millionteachers.util.UserBeanCacheHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit client of the app's backend. The base URL is the system property
 * "millionteachers.baseUrl" (default http://127.0.0.1:8080/, must end with "/"); when the property
 * changes, the next getInstance() builds a new client for it. Requests to the backend carry the
 * stored login token as header "auth_identity" and the cookies the backend set, which are kept
 * as "name=value;name=value" under the user-cache key "mycookie" (CookIeUtil hands them to the web
 * pages).
 */
public class HttpMethods {

    private static final String BASE_URL_PROPERTY = "millionteachers.baseUrl";
    private static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/";
    private static final String COOKIE_KEY = "mycookie";

    private static HttpMethods sInstance;

    private final String baseUrl;
    private final Retrofit retrofit;

    private HttpMethods(String baseUrl) {
        this.baseUrl = baseUrl;
        final String host = HttpUrl.get(baseUrl).host();
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        String token = UserBeanCacheHelper.getToken();
                        // The token goes to the backend only, not to other hosts (e.g. downloads).
                        if (!TextUtils.isEmpty(token) && request.url().host().equals(host)) {
                            request = request.newBuilder().header("auth_identity", token).build();
                        }
                        return chain.proceed(request);
                    }
                })
                .cookieJar(new StoredCookieJar(host))
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                // Call.enqueue callbacks touch views: they run on the main thread, as Retrofit does on the phone
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    public static synchronized HttpMethods getInstance() {
        String url = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        if (sInstance == null || !sInstance.baseUrl.equals(url)) {
            sInstance = new HttpMethods(url);
        }
        return sInstance;
    }

    public <T> T getApi(Class<T> service) {
        return retrofit.create(service);
    }

    /**
     * Keeps the backend's cookies in the user cache, by name; an expired cookie removes its name.
     */
    private static class StoredCookieJar implements CookieJar {
        private final String host;

        StoredCookieJar(String host) {
            this.host = host;
        }

        @Override
        public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            if (!url.host().equals(host) || cookies.isEmpty()) {
                return;
            }
            synchronized (StoredCookieJar.class) {
                Map<String, String> stored = read();
                for (Cookie cookie : cookies) {
                    if (cookie.expiresAt() < System.currentTimeMillis()) {
                        stored.remove(cookie.name());
                    } else {
                        stored.put(cookie.name(), cookie.value());
                    }
                }
                StringBuilder sb = new StringBuilder();
                for (Map.Entry<String, String> e : stored.entrySet()) {
                    if (sb.length() > 0) {
                        sb.append(';');
                    }
                    sb.append(e.getKey()).append('=').append(e.getValue());
                }
                UserBeanCacheHelper.saveString(COOKIE_KEY, sb.toString());
            }
        }

        @Override
        public List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> cookies = new ArrayList<>();
            if (!url.host().equals(host)) {
                return cookies;
            }
            synchronized (StoredCookieJar.class) {
                for (Map.Entry<String, String> e : read().entrySet()) {
                    Cookie cookie = Cookie.parse(url, e.getKey() + "=" + e.getValue());
                    if (cookie != null) {
                        cookies.add(cookie);
                    }
                }
            }
            return cookies;
        }

        private static Map<String, String> read() {
            Map<String, String> stored = new LinkedHashMap<>();
            String s = UserBeanCacheHelper.getString(COOKIE_KEY);
            if (!TextUtils.isEmpty(s)) {
                for (String pair : s.split(";")) {
                    int i = pair.indexOf('=');
                    if (i > 0) {
                        stored.put(pair.substring(0, i).trim(), pair.substring(i + 1).trim());
                    }
                }
            }
            return stored;
        }
    }
}
