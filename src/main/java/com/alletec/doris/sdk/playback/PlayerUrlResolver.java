/*
 * Second step of the VOD and live lookups. Given the detail response, it requests stream info from
 * the response's player callback URL and maps it with VideoDetailMapper into a combined detail, or
 * fails with an IOException when the detail is empty. Kind 0 expects LiveData and any other kind
 * expects VodData; a response of the other type throws ClassCastException.
 */
package com.alletec.doris.sdk.playback;

import com.alletec.doris.sdk.playback.internal.HttpResponse;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import java.io.IOException;

public final class PlayerUrlResolver implements Function<HttpResponse.BaseVideo, Observable<?>> {

    public final int kind;

    public final PlaybackServiceImpl service;

    public PlayerUrlResolver(PlaybackServiceImpl service, int kind) {
        this.kind = kind;
        this.service = service;
    }

    @Override
    public final Observable<?> apply(HttpResponse.BaseVideo baseVideo) {
        switch (kind) {
            case 0:
                HttpResponse.LiveData liveData = (HttpResponse.LiveData) baseVideo;
                Observable<?> observable;
                if (HttpResponse.LiveData.isEmpty(liveData)) {
                    observable = Observable.error(new IOException("Unexpected request with empty live data"));
                } else {
                    String playerUrl = liveData.playerUrlCallback;
                    // make sure the callback url asks for dvr
                    if (playerUrl.indexOf("dvr=") <= 0) {
                        String suffix = playerUrl.indexOf("?") > 0 ? "&" : "?";
                        playerUrl = playerUrl + suffix + "dvr=true";
                    }
                    // Mapper kind 1 builds a LiveDetail.
                    observable = service.service.getLiveStreamInfo(playerUrl)
                            .map(new VideoDetailMapper(liveData, 1));
                }
                return observable;
            default:
                HttpResponse.VodData vodData = (HttpResponse.VodData) baseVideo;
                return HttpResponse.VodData.isEmpty(vodData) ? Observable.error(new IOException("Unexpected request with empty vod data")) : service.service.getVodStreamInfo(vodData.playerUrlCallback).map(new VideoDetailMapper(vodData, 0));
        }
    }
}
