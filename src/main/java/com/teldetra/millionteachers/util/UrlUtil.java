/*
 * Only the text after the first '?' is read; anything after '#' is dropped, pairs are split on
 * '&', and keys and values are kept as written, with no percent-decoding.
 */
package com.teldetra.millionteachers.util;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Splits a URL's query string into its parameters.
 */
public class UrlUtil {

    public static class UrlEntity {
        /** Query parameters in order; null when the URL has no query string. */
        public Map<String, String> params;
    }

    public static UrlEntity parse(String url) {
        UrlEntity entity = new UrlEntity();
        if (url == null) {
            return entity;
        }
        int q = url.indexOf('?');
        // A URL such as "page?" has nothing to parse, so params stays null, as it does when there
        // is no '?' at all.
        if (q < 0 || q == url.length() - 1) {
            return entity;
        }
        String query = url.substring(q + 1);
        int hash = query.indexOf('#');
        if (hash >= 0) {
            query = query.substring(0, hash);
        }
        // From here params is non-null even if no pair survives: "a?#x" gives an empty map.
        entity.params = new LinkedHashMap<>();
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            if (eq < 0) {
                // For "a?x=1&y&x=2", the map is {x=2, y=""}: a bare key gets "", and a repeated
                // key takes its last value but keeps its first place.
                entity.params.put(pair, "");
            } else {
                entity.params.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return entity;
    }
}
