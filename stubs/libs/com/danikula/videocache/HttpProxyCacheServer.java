package com.danikula.videocache;

import android.content.Context;

/**
 * Stand-in for AndroidVideoCache (not served by any registry): no local caching proxy runs here,
 * so a media URL is used as it is given.
 */
public class HttpProxyCacheServer {
    public HttpProxyCacheServer(Context context) {
    }

    /** The URL to load the media from: here the original URL itself. */
    public String getProxyUrl(String url) {
        return url;
    }
}
