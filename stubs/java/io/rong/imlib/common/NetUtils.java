// Stand-in for RongCloud IM core (io.rong.imlib.common, not served): the HTTP helpers of the
// project's translation extension. The stand-in's servers are local, so addresses without a scheme
// get http.
package io.rong.imlib.common;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class NetUtils {
    private NetUtils() {
    }

    public static boolean isHttpsEnable() {
        return false;
    }

    public static HttpURLConnection createURLConnection(String url) throws IOException {
        return (HttpURLConnection) new URL(url).openConnection();
    }

    /** server and path joined by exactly one "/". */
    public static String formatServerAddress(String server, String path) {
        String s = server.endsWith("/") ? server.substring(0, server.length() - 1) : server;
        String p = path.startsWith("/") ? path.substring(1) : path;
        return s + "/" + p;
    }
}
