// Stand-in for the okhttputils library (com.zhy.http.okhttp): builds a GET request, the params going into the query.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * Only URL and params here; the library's builder also takes headers, a tag and an id.
 */
public class GetBuilder {

    private String mUrl;
    private final Map<String, String> mParams = new LinkedHashMap<>();

    public GetBuilder url(String url) {
        mUrl = url;
        return this;
    }

    public GetBuilder addParams(String key, String value) {
        mParams.put(key, value);
        return this;
    }

    public RequestCall build() {
        HttpUrl.Builder url = HttpUrl.get(mUrl).newBuilder();
        for (Map.Entry<String, String> param : mParams.entrySet()) {
            url.addQueryParameter(param.getKey(), param.getValue());
        }
        return new RequestCall(new Request.Builder().url(url.build()).get().build());
    }
}
