/*
 * Maps environments to API hosts and picks the stream a player should use from a video's stream
 * info. selectVodStream and selectLiveStream apply the same order: Widevine HLS when DRM is
 * wanted, then plain HLS, then DASH. Each step delegates to selectPlayback, which returns the
 * first entry whose DRM state matches the request, paired with its MIME type.
 */
package com.alletec.doris.sdk.playback;

import android.annotation.SuppressLint;
import android.util.Pair;

import androidx.media3.common.MimeTypes;

import com.alletec.doris.sdk.playback.internal.HttpResponse;

import java.util.Arrays;

@SuppressLint("DefaultLocale")
public class PlaybackServicePolicy {

    public static String baseUrl(ApiConfig.Env env) {
        // DEVELOPMENT and any unlisted value share the dev host; a null env throws from the
        // switch.
        switch (env) {
            case PRODUCTION:
                return "https://dce-frontoffice.imggaming.com";
            case STAGING:
                return "https://dce-frontoffice-stag.imggaming.com";
            case QA:
                return "https://dce-frontoffice-qa.imggaming.com";
            case DEVELOPMENT:
            default:
                return "https://dce-frontoffice-dev.imggaming.com";
        }
    }

    public static Pair<String, HttpResponse.PlaybackData> selectPlayback(String mimeType, boolean drm, boolean nonDrmIfKeyIsEmpty, HttpResponse.PlaybackData... playbackArray) {
        // Returns null for a null array and also when no entry matches. Null entries are skipped.
        if (playbackArray == null) {
            return null;
        }
        for (HttpResponse.PlaybackData playbackData : playbackArray) {
            if (playbackData == null) {
                continue;
            }
            // An entry counts as DRM only when both it and its drm info are non-empty.
            boolean hasDrm = false;
            if (!HttpResponse.PlaybackData.isEmpty(playbackData) && !HttpResponse.DrmInfo.isEmpty(playbackData.drm)) {
                // has DRM available
                if (playbackData.drm.keySystems == null || playbackData.drm.keySystems.length == 0) {
                    // With no key systems listed, nonDrmIfKeyIsEmpty decides: true treats the
                    // entry as clear content, false treats it as DRM.
                    hasDrm = !nonDrmIfKeyIsEmpty;
                } else {
                    hasDrm = Arrays.asList(playbackData.drm.keySystems).contains("WIDEVINE");
                }
            }
            // Matches when hasDrm equals drm. For example, drm false with a Widevine entry skips
            // that entry and keeps looking.
            if ((drm && hasDrm) || (!drm && !hasDrm)) {
                return Pair.create(mimeType, playbackData);
            }
        }
        return null;
    }

    public static Pair<String, HttpResponse.PlaybackData> selectVodStream(boolean drm, HttpResponse.VodStreamInfo streamInfo) {
        if (HttpResponse.VodStreamInfo.isEmpty(streamInfo)) {
            return null;
        }

        Pair<String, HttpResponse.PlaybackData> pair = null;
        if (drm) {
            // The hlsWidevine lookup passes false, so an entry with DRM info but no key systems
            // still counts as DRM here.
            pair = PlaybackServicePolicy.selectPlayback(MimeTypes.APPLICATION_M3U8, true, false, streamInfo.hlsWidevine);
        }
        // fall back to hls
        if (pair == null) {
            // Also reached when DRM is not wanted. Here an empty key system list counts as clear
            // content.
            pair = PlaybackServicePolicy.selectPlayback(MimeTypes.APPLICATION_M3U8, drm, true, streamInfo.hls);
        }
        // then fall back to dash
        if (pair == null) {
            pair = PlaybackServicePolicy.selectPlayback(MimeTypes.APPLICATION_MPD, drm, false, streamInfo.dash);
        }
        return pair;
    }

    public static Pair<String, HttpResponse.PlaybackData> selectLiveStream(boolean drm, HttpResponse.LiveStreamInfo streamInfo) {
        if (HttpResponse.LiveStreamInfo.isEmpty(streamInfo)) {
            return null;
        }

        Pair<String, HttpResponse.PlaybackData> pair = null;
        if (drm) {
            pair = PlaybackServicePolicy.selectPlayback(MimeTypes.APPLICATION_M3U8, true, false, streamInfo.hlsWidevine);
        }
        // fall back to hls
        if (pair == null) {
            pair = PlaybackServicePolicy.selectPlayback(MimeTypes.APPLICATION_M3U8, drm, true, streamInfo.hls);
        }
        // then fall back to dash
        if (pair == null) {
            pair = PlaybackServicePolicy.selectPlayback(MimeTypes.APPLICATION_MPD, drm, false, streamInfo.dash);
        }
        return pair;
    }
}
