/*
 * Describes one playable item: the player's MediaItem together with optional ad settings (IMA
 * CSAI, Velnodex SSAI, global ad settings), Mux and Conviva metrics, and display and start
 * options. All fields are final and are set by the constructor, which SourceBuilder.build calls.
 * SourceBuilder's copy constructor turns a Source back into an editable builder. The constructor
 * fills contentType from the media URI and MIME type when it is given -1 or 4. getAdType reads the
 * ad fields in a fixed order to pick the ad path. Equality and hashing compare values.
 */
package com.alletec.doris.entity;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alletec.doris.analytics.conviva.ConvivaData;
import com.alletec.doris.analytics.mux.MuxData;
import com.alletec.doris.common.ad.AdGlobalSettings;

import es.lorretec.media3.common.MediaItem;
import es.lorretec.media3.common.util.Util;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * A reference for source URLs to play video.
 */
public class Source {

    /**
     * Marker type with no methods; ImaCsaiProperties, ImaDaiProperties, AmtSsaiProperties and
     * YoSsaiProperties implement it.
     */
    public interface AdProperties {
    }

    /**
     * Mux metrics settings for the source; both parts may be null, and equality compares both by
     * value, with null matching null.
     */
    public static final class MuxProperties {

        public final @Nullable MuxData muxData;
        public final @Nullable String playerName;

        public MuxProperties(final @Nullable MuxData muxData, final @Nullable String playerName) {
            this.muxData = muxData;
            this.playerName = playerName;
        }

        @Override
        public final boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }

            if (obj instanceof MuxProperties) {
                final MuxProperties other = (MuxProperties) obj;

                return Util.areEqual(muxData, other.muxData) && Util.areEqual(playerName, other.playerName);
            }

            return false;
        }

        @Override
        public final int hashCode() {
            int result = muxData != null ? muxData.hashCode() : 0;
            result = 31 * result + (playerName != null ? playerName.hashCode() : 0);
            // The extra 31*31 factor scales the combined value: for muxData null and playerName
            // "x" (hash 120), result is 120, then 115320.
            result = 31 * 31 * result;
            return result;
        }
    }

    /**
     * Conviva metrics settings; convivaData is required, and equals and hashCode both delegate to
     * it.
     */
    public static final class ConvivaProperties {

        public final @NonNull ConvivaData convivaData;

        public ConvivaProperties(final @NonNull ConvivaData convivaData) {
            this.convivaData = convivaData;
        }

        @Override
        public final boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            // Because the class is final, comparing getClass() accepts the same non-null objects
            // that an instanceof check would.
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ConvivaProperties other = (ConvivaProperties) obj;

            // Relies on convivaData being non-null, as its annotation requires; a null value would
            // throw here.
            return this.convivaData.equals(other.convivaData);
        }

        @Override
        public final int hashCode() {
            // Objects.hash of one value gives 31 plus that value's hash, so hashing follows equals
            // on convivaData.
            return Objects.hash(convivaData);
        }
    }

    /**
     * Source Id.
     */
    public final @Nullable String mediaId;
    /**
     * Player media item.
     */
    public final @NonNull MediaItem mediaItem;
    /**
     * IMA CSAI properties.
     */
    public final @Nullable ImaCsaiProperties imaCsai;
    /**
     * Velnodex properties.
     */
    public final @Nullable YoSsaiProperties yoSsai;
    /**
     * Mux properties for metrics.
     */
    public final @Nullable MuxProperties mux;
    /**
     * Conviva properties for metrics.
     */
    public final @Nullable ConvivaProperties conviva;
    /**
     * User defined global ad settings.
     */
    public final @Nullable AdGlobalSettings adGlobalSettings;
    /**
     * The asset content type.
     */
    public final int contentType;
    /**
     * Is this source live.
     */
    public final boolean isLive;
    /**
     * The title of the source.
     */
    public final @Nullable String title;
    /**
     * The poster URI of the source.
     */
    public final @Nullable Uri posterUri;
    /**
     * The subtitles of the source.
     */
    public final @NonNull List subtitles;
    /**
     * The start position of the source.
     */
    public final long startPositionMs;
    /**
     * True if this source should automatically start playing once loaded, false otherwise.
     */
    public final boolean autoplay;
    /**
     * Session ID.
     */
    public final @Nullable String sessionId;
    /**
     * Source channelName
     */
    public final @Nullable String channelName;
    /**
     * Seek preview thumbnails (VTT) and a stored offline DRM key (Base64). No builder of this
     * version sets them: they stay empty.
     */
    public final @NonNull List<Uri> thumbnails = Collections.emptyList();
    /**
     * BIF file of the seek bar's preview thumbnails.
     */
    public final @Nullable Uri bifUri;
    public final @Nullable String offlineKey = null;



    /**
     * Contract constructor.
     */
    public Source(final @Nullable String mediaId,
                  final @NonNull MediaItem mediaItem,
                  final @Nullable ImaCsaiProperties imaCsaiProperties,
                  final @Nullable YoSsaiProperties yoSsaiProperties,
                  final @Nullable Source.MuxProperties mux, final @Nullable Source.ConvivaProperties conviva,
                  final @Nullable AdGlobalSettings adGlobalSettings,
                  final int assetContentType, final boolean isLive,
                  final @Nullable String title, final @Nullable Uri posterUri, final @NonNull List subtitles,
                  final long startPositionMs, final boolean autoplay, final @Nullable String sessionId, final @Nullable String channelName,
                  final @Nullable Uri bifUri
    ) {

        // Arguments are stored without checks; only contentType and subtitles are transformed.
        // Inferring the type for -1 or 4 reads mediaItem.localConfiguration, so that must be
        // non-null; SourceBuilder.build asserts this before calling.
        this.mediaId = mediaId;
        this.mediaItem = mediaItem;
        this.imaCsai = imaCsaiProperties;
        this.yoSsai = yoSsaiProperties;
        this.mux = mux;
        this.conviva = conviva;

        this.adGlobalSettings = adGlobalSettings;

        // Guess the content type from the media item when the given type is -1 or 4.
        this.contentType =
                assetContentType == -1 || assetContentType == 4
                        ? Util.inferContentTypeForUriAndMimeType(mediaItem.localConfiguration.uri, mediaItem.localConfiguration.mimeType)
                        : assetContentType;

        this.isLive = isLive;
        this.title = title;
        this.posterUri = posterUri;
        // unmodifiableList wraps the given list without copying it, so later changes to the
        // caller's list, such as SourceBuilder's subtitles, show through this field.
        this.subtitles = Collections.unmodifiableList(subtitles);
        this.startPositionMs = startPositionMs;
        this.autoplay = autoplay;
        this.sessionId = sessionId;
        this.channelName = channelName;
        this.bifUri = bifUri;
    }

    /**
     * Returns ad type based on stream type
     *
     * @return ad type.
     */
    public static @Nullable AdType getAdType(final @Nullable Source source) {
        // Checks run in priority order: Velnodex, then an IMA live ad tag, then the media item's ads
        // field. A source matching several gets the first type, and a null source or one matching
        // none gives null.
        if (source != null) {
            if (source.yoSsai != null)
                return AdType.YO_SSAI;

            // A live ad tag is enough here; the on-demand adTagUri is not read.
            if (source.imaCsai != null && source.imaCsai.liveAdTagUri != null)
                return AdType.IMA_CSAI_LIVE;

            // SourceBuilder.build adds this ads configuration only for an adTagUri without a live
            // tag, so an IMA on-demand source lands here; this check requires localConfiguration
            // to be non-null.
            if (source.mediaItem.localConfiguration.adsConfiguration != null)
                return AdType.IMA_CSAI;
        }

        return null;
    }

    @Override
    public final boolean equals(@Nullable Object that) {
        if (this == that) {
            return true;
        }

        if (that instanceof Source) {
            final Source other = (Source) that;

            // Fields are compared by value, with null matching null; autoplay is boxed only for
            // the comparison, which gives the same result as ==.
            return Util.areEqual(this.mediaId, other.mediaId)
                    && this.mediaItem.equals(other.mediaItem)
                    && Util.areEqual(this.imaCsai, other.imaCsai)
                    && Util.areEqual(this.yoSsai, other.yoSsai)
                    && Util.areEqual(this.mux, other.mux)
                    && Util.areEqual(this.conviva, other.conviva)
                    && Util.areEqual(this.adGlobalSettings, other.adGlobalSettings)
                    && this.contentType == other.contentType
                    && this.isLive == other.isLive
                    && Util.areEqual(this.title, other.title)
                    && Util.areEqual(this.posterUri, other.posterUri)
                    && Util.areEqual(this.subtitles, other.subtitles)
                    && this.startPositionMs == other.startPositionMs
                    && Boolean.valueOf(this.autoplay).equals(other.autoplay)
                    && Util.areEqual(this.sessionId, other.sessionId)
                    && Util.areEqual(this.channelName, other.channelName);
        }

        // Non-Source objects and null end here, since instanceof is false for null.
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the same fields that equals compares, so equal sources hash equally; the mixed
        // 31 and 31*31 multipliers only change how values spread.
        int result = mediaId != null ? mediaId.hashCode() : 0;
        result = 31 * 31 * result + mediaItem.hashCode();
        result = 31 * result + (imaCsai != null ? imaCsai.hashCode() : 0);
        result = 31 * 31 * result + (yoSsai != null ? yoSsai.hashCode() : 0);
        result = 31 * 31 * result + (mux != null ? mux.hashCode() : 0);
        result = 31 * result + (conviva != null ? conviva.hashCode() : 0);
        result = 31 * result + (adGlobalSettings != null ? adGlobalSettings.hashCode() : 0);
        result = 31 * result + contentType;
        result = 31 * result + (isLive ? 1 : 0);
        result = 31 * 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (posterUri != null ? posterUri.hashCode() : 0);
        result = 31 * result + subtitles.hashCode();
        // Folds the long's two halves together: the builder default -1 gives 0xFFFFFFFF00000000
        // after the XOR, which casts to int 0.
        result = 31 * result + (int) (startPositionMs ^ (startPositionMs >>> 32));
        result = 31 * 31 * result + (autoplay ? 1 : 0);
        result = 31 * result + (sessionId != null ? sessionId.hashCode() : 0);
        result = 31 * result + (channelName != null ? channelName.hashCode() : 0);
        return result;
    }

}
