package com.alletec.doris.sdk.playback.internal;

import java.util.List;
import java.util.Map;

/**
 * The playback API's answers as HttpService receives them (Gson fills the public fields by name).
 * Each isEmpty treats null, and an answer without the field that it is used for, as empty.
 */
public final class HttpResponse {

    private HttpResponse() {
    }

    private static boolean isBlank(String value) {
        return value == null || value.isEmpty();
    }

    /** The answer of the init call. */
    public static final class Init {
    }

    /** The answer of the one-time-pin exchange: the pin and the anchor it is tied to. */
    public static final class Otp {
        public String pin;
        public String anchor;
    }

    /** The tokens of a signed-in or guest user. */
    public static class Credential {
        public String authorisationToken;
        public String refreshToken;

        public static boolean isEmpty(Credential credential) {
            return credential == null || isBlank(credential.authorisationToken);
        }
    }

    /** What a VOD and a live event share: the id, the ad set-up and where to ask for streams. */
    public static class BaseVideo {
        public int id;
        public String title;
        public String description;
        public String thumbnailUrl;
        public String playerUrlCallback;
        public AdsConfiguration adsConfiguration;
    }

    public static final class VodData extends BaseVideo {
        public long duration;
        /** The BIF file of the seek bar's preview thumbnails. */
        public String thumbnailsPreview;

        public static boolean isEmpty(VodData data) {
            return data == null || isBlank(data.playerUrlCallback);
        }
    }

    public static final class LiveData extends BaseVideo {
        public boolean audioOnly;

        public static boolean isEmpty(LiveData data) {
            return data == null || isBlank(data.playerUrlCallback);
        }
    }

    public static final class AdsConfiguration {
        public AdUnit[] adUnits;
    }

    /** One ad slot: CSAI with a tag URL, or SSAI with parameters for the ad manifest. */
    public static final class AdUnit {
        public String insertionType;
        public String adProvider;
        public String adFormat;
        public String adTagUrl;
        public Map<String, String>[] adManifestParams;
    }

    /** The stream choices of a VOD: HLS, DASH and Widevine HLS, plus its annotation tracks. */
    public static final class VodStreamInfo {
        public PlaybackData[] hls;
        public PlaybackData[] dash;
        public PlaybackData[] hlsWidevine;
        public Annotations annotations;
        public Watermark watermark;
        public List<SkipMarker> skipMarkers;

        public static boolean isEmpty(VodStreamInfo info) {
            return info == null || (isNullOrEmpty(info.hls) && isNullOrEmpty(info.dash) && isNullOrEmpty(info.hlsWidevine));
        }
    }

    /** The stream choices of a live event. */
    public static final class LiveStreamInfo {
        public PlaybackData[] hls;
        public PlaybackData[] dash;
        public PlaybackData[] hlsWidevine;

        public static boolean isEmpty(LiveStreamInfo info) {
            return info == null || (isNullOrEmpty(info.hls) && isNullOrEmpty(info.dash) && isNullOrEmpty(info.hlsWidevine));
        }
    }

    private static boolean isNullOrEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    /** The VTT files of a VOD's chapter titles and preview thumbnails. */
    public static final class Annotations {
        public String titles;
        public String thumbnails;
    }

    /** The image laid over a VOD, where it stands and how much of the player's width it takes. */
    public static final class Watermark {
        public String imageUrl;
        public String position;
        public WatermarkDisplay display;
    }

    public static final class WatermarkDisplay {
        public String dimension;
        public float percentage;
    }

    /** A part of a VOD that can be skipped (an intro, the credits). */
    public static final class SkipMarker {
        public long startTimeMs;
        public long stopTimeMs;
        public String skipMarkerType;
    }

    /** One stream: its URL, DRM, side-loaded subtitles and ads. */
    public static final class PlaybackData {
        public String url;
        public DrmInfo drm;
        public Subtitle[] subtitles;
        public Ads ads;

        public static boolean isEmpty(PlaybackData data) {
            return data == null || isBlank(data.url);
        }
    }

    public static final class DrmInfo {
        public String url;
        public String jwtToken;
        public String[] keySystems;

        public static boolean isEmpty(DrmInfo drm) {
            return drm == null || isBlank(drm.url);
        }
    }

    public enum SubtitleFormats {
        vtt,
        srt
    }

    public static final class Subtitle {
        public SubtitleFormats format;
        public String url;
        public String language;
    }

    /** Which ad system serves the stream's ads, and the VMAP of a VOD's ad breaks. */
    public static final class Ads {
        public String provider;
        public String providerType;
        public String vmapUrl;
    }

    /**
     * The answer to a beacon: status -1 marks one made on the device; heartbeatInterval is the
     * seconds to the next beacon, progress the position that was reported.
     */
    public static final class Beacon {
        public int status;
        public int heartbeatInterval;
        public int progress;

        public Beacon(int status, int heartbeatInterval) {
            this.status = status;
            this.heartbeatInterval = heartbeatInterval;
        }

        public Beacon setProgress(int progress) {
            this.progress = progress;
            return this;
        }
    }

    /** The videos before and after one in its playlist, watchlist or season. */
    public static final class AdjacencyPlaylist {
        public List<AdjacentVod> precedingVods;
        public List<AdjacentVod> followingVods;
    }

    public static final class AdjacentVod {
        public int id;
        public String title;
        public String thumbnailUrl;
        public String streamType;
        public Long duration;
    }
}
