/*
 * Holds an ad's click-through URL and its click tracking and custom click URL lists. Missing
 * values become an empty string or empty lists, so callers need no null checks, and toString
 * renders the non-empty parts as bullet lines.
 */
package com.velnodex.admanagement;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class VideoClicks {
    public final String clickThroughUrl;
    public final List<String> clickTrackingUrls;
    public final List<String> customClickUrls;

    public VideoClicks() {
        this.clickThroughUrl = "";
        this.clickTrackingUrls = Collections.emptyList();
        this.customClickUrls = Collections.emptyList();
    }

    public VideoClicks(String clickThroughUrl, ArrayList<String> clickTrackingUrls, ArrayList<String> customClickUrls) {
        this.clickThroughUrl = TextUtils.isEmpty(clickThroughUrl) ? "" : clickThroughUrl;
        // unmodifiableList wraps the caller's list instead of copying it, so later changes to that
        // ArrayList show here, but this class cannot change it.
        this.clickTrackingUrls = (clickTrackingUrls == null) ? Collections.emptyList() : Collections.unmodifiableList(clickTrackingUrls);
        this.customClickUrls = (customClickUrls == null) ? Collections.emptyList() : Collections.unmodifiableList(customClickUrls);
    }

    @Override
    public String toString() {
        // Empty parts add nothing, so an instance from the no-argument constructor prints an empty
        // string.
        StringBuilder builder = new StringBuilder();

        if (!TextUtils.isEmpty(clickThroughUrl)) {
            builder.append("\n* Click-through Url: ");
            builder.append(clickThroughUrl);
        }
        if (!clickTrackingUrls.isEmpty()) {
            for (String url : clickTrackingUrls) {
                builder.append("\n* Click tracking Url: ");
                builder.append(url);
            }
        }
        if (!customClickUrls.isEmpty()) {
            for (String url : customClickUrls) {
                builder.append("\n* Custom click Url: ");
                builder.append(url);
            }
        }

        return builder.toString();
    }
}
