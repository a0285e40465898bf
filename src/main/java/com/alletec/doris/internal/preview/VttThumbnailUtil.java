package com.alletec.doris.internal.preview;

/**
 * Url helpers for thumbnail tracks.
 */
public final class VttThumbnailUtil {
    private VttThumbnailUtil() {
    }

    /**
     * A sprite reference without its leading "./" and "/" parts, so that it can be appended to a
     * base path that ends with "/": "/thumbs/a.jpg" and "./thumbs/a.jpg" give "thumbs/a.jpg".
     */
    public static String toRelativeUrl(String url) {
        String relative = url;
        while (relative.startsWith("./") || relative.startsWith("/")) {
            relative = relative.substring(relative.startsWith("/") ? 1 : 2);
        }
        return relative;
    }
}
