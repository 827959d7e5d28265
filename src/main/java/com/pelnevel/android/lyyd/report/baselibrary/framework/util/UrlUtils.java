/*
 * Accepts only http or https URLs that have a host; the scheme match is case-sensitive, and null
 * or malformed input gives false.
 */
package com.pelnevel.android.lyyd.report.baselibrary.framework.util;

import java.net.URI;

public class UrlUtils {

    public static boolean isValidUrl(String url) {
        try {
            URI uri = new URI(url);
            return ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) && uri.getHost() != null;
        } catch (Exception e) {
            return false;
        }
    }
}
