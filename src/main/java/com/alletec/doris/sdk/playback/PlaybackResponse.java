/*
 * Pairs a video's metadata with its stream info in two immutable holders, one for VOD and one for
 * live; the outer class only groups them.
 */
package com.alletec.doris.sdk.playback;

import com.alletec.doris.sdk.playback.internal.HttpResponse;

/**
 * A video's data together with the stream info that its player URL callback answered.
 */
public final class PlaybackResponse {

    /**
     * Private, so the grouping class itself is never created.
     */
    private PlaybackResponse() {
    }

    /**
     * Built once both the VOD data and its stream info have been fetched.
     */
    public static final class VodDetail {
        public final HttpResponse.VodData data;
        public final HttpResponse.VodStreamInfo streamInfo;

        public VodDetail(HttpResponse.VodData data, HttpResponse.VodStreamInfo streamInfo) {
            this.data = data;
            this.streamInfo = streamInfo;
        }
    }

    /**
     * The live counterpart of VodDetail.
     */
    public static final class LiveDetail {
        public final HttpResponse.LiveData data;
        public final HttpResponse.LiveStreamInfo streamInfo;

        public LiveDetail(HttpResponse.LiveData data, HttpResponse.LiveStreamInfo streamInfo) {
            this.data = data;
            this.streamInfo = streamInfo;
        }
    }
}
