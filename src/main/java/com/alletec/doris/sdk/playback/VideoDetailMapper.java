/*
 * Combines a stored detail response with the stream info emitted after it into one
 * PlaybackResponse detail. Kind 0 casts to VOD types and builds a VodDetail; any other kind builds
 * a LiveDetail from live types.
 */
package com.alletec.doris.sdk.playback;

import com.alletec.doris.sdk.playback.internal.HttpResponse;

import io.reactivex.rxjava3.functions.Function;

public final class VideoDetailMapper implements Function {

    public final int kind;

    public final HttpResponse.BaseVideo video;

    public VideoDetailMapper(HttpResponse.BaseVideo baseVideo, int kind) {
        this.kind = kind;
        this.video = baseVideo;
    }

    @Override
    public final Object apply(Object streamInfo) {

        switch (kind) {
            case 0:
                HttpResponse.VodData vodData = (HttpResponse.VodData) video;
                // A stream info of the wrong type for this kind throws ClassCastException inside
                // map, which fails the Observable.
                HttpResponse.VodStreamInfo vodStreamInfo = (HttpResponse.VodStreamInfo) streamInfo;
                return new PlaybackResponse.VodDetail(vodData, vodStreamInfo);

            default:
                HttpResponse.LiveData liveData = (HttpResponse.LiveData) video;
                return new PlaybackResponse.LiveDetail(liveData, (HttpResponse.LiveStreamInfo) streamInfo);
        }
    }
}
