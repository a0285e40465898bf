/*
 * Wraps a map of analytics values and turns the known keys into a Mux CustomerVideoData. A value
 * is copied only when it has the expected type, so a missing or mistyped entry leaves that field
 * unset instead of failing.
 */
package com.alletec.doris.analytics.mux;

import com.mux.stats.sdk.core.model.CustomerVideoData;

import java.util.HashMap;
import java.util.Objects;

/**
 * Custom MuxData analytics.
 */
public class MuxData {

    /**
     * Must not be null, because equals and buildCustomerData call it directly.
     */
    public final HashMap<String, Object> params;

    public MuxData(HashMap<String, Object> params) {
        this.params = params;
    }

    @Override
    public final boolean equals(Object obj) {
        // Any MuxData or subclass instance with an equal map counts as equal, and hashCode hashes
        // that same map, so equal objects hash alike.
        return obj != null
                && MuxData.class.isAssignableFrom(obj.getClass())
                && params.equals(((MuxData) obj).params);
    }

    public final CustomerVideoData buildCustomerData(String s) {
        CustomerVideoData customerVideoData = new CustomerVideoData();

        // Optional: the video title.
        String videoTitle = asString(params.get("videoTitle"));
        if (videoTitle != null) {
            customerVideoData.setVideoTitle(videoTitle);
        }

        // Optional: the video ID.
        String videoId = asString(params.get("videoId"));
        if (videoId != null) {
            customerVideoData.setVideoId(videoId);
        }

        // Optional. The series that the video belongs to.
        String videoSeries = asString(params.get("videoSeries"));
        if (videoSeries != null) {
            customerVideoData.setVideoSeries(videoSeries);
        }

        // Optional. The duration of the video.
        Long videoDuration;
        Object videoDurationObj = params.get("videoDuration");
        // Accepts a Long or a Double. A Double is truncated, so 95.8 becomes 95, while an Integer
        // or String value leaves the duration unset.
        if (videoDurationObj instanceof Long) {
            videoDuration = (Long) videoDurationObj;
        } else if (videoDurationObj instanceof Double) {
            videoDuration = ((Double) videoDurationObj).longValue();
        } else {
            videoDuration = null;
        }
        if (videoDuration != null) {
            customerVideoData.setVideoDuration(videoDuration);
        }

        // Optional. Whether the video is live.
        Boolean videoIsLive;
        Object videoIsLiveObj = params.get("videoIsLive");
        // Only a real Boolean is used; a string such as "true" is ignored.
        if (videoIsLiveObj instanceof Boolean) {
            videoIsLive = (Boolean) videoIsLiveObj;
        } else {
            videoIsLive = null;
        }
        if (videoIsLive != null) {
            customerVideoData.setVideoIsLive(videoIsLive);
        }

        // Optional - Stream type.
        String videoStreamType = asString(params.get("videoStreamType"));
        if (videoStreamType != null) {
            customerVideoData.setVideoStreamType(videoStreamType);
        }

        // Optional: the CDN name.
        String videoCdn = asString(params.get("videoCdn"));
        if (videoCdn != null) {
            customerVideoData.setVideoCdn(videoCdn);
        }

        // Optional: the source given by the caller.
        if (s != null) {
            // When the caller's s is not null, it becomes the source URL.
            customerVideoData.setVideoSourceUrl(s);
        }

        return customerVideoData;
    }

    /**
     * Returns the value only when it is a String, so both 42 and null give null.
     */
    public static String asString(Object obj) {
        return obj instanceof String ? (String) obj : null;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(params);
    }
}
