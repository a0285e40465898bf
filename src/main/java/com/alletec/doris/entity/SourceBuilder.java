package com.alletec.doris.entity;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alletec.doris.common.ad.AdGlobalSettings;

import es.lorretec.media3.common.MediaItem;
import es.lorretec.media3.common.util.Assertions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builds new {@link Source}.
 */
public final class SourceBuilder {
    public static final Uri CSAI_SILENCE_URI = Uri.parse("https://dummy.com/dummy/csai-silence.m3u8");
    /**
     * Media source type.
     */
    public final int contentType;
    /**
     * Subtitle list model container.
     */
    public final @NonNull List subtitles;
    /**
     * The start position of the source.
     */
    public long startPositionMs;
    /**
     * Source Id.
     */
    public @Nullable String mediaId;
    /**
     * MediaItem builder to be passed to player.
     */
    public @Nullable MediaItem.Builder mediaItemBuilder;
    /**
     * IMA CSAI properties.
     */
    public @Nullable ImaCsaiProperties imaCsai;
    /***
     * Yo SSAI properties.
     */
    public @Nullable YoSsaiProperties yoSsai;

    /**
     * Mux properties for metrics.
     */
    public @Nullable Source.MuxProperties mux;
    /**
     * Conviva properties for metrics.
     */
    public @Nullable Source.ConvivaProperties conviva;
    /**
     * User defined global ad settings for ads.
     */
    public @Nullable AdGlobalSettings adGlobalSettings;
    /**
     * Is content LIVE or not.
     */
    public boolean isLive;
    /**
     * Title of video, optional.
     */
    public @Nullable String title;
    /**
     * Poster URI of video, optional.
     */
    public @Nullable Uri posterUri;
    /**
     * True if this source should automatically start playing once loaded, false otherwise.
     */
    public boolean autoplay;
    /**
     * ID.
     */
    public @Nullable String sessionId;
    /**
     * Source channelName
     */
    public @Nullable String channelName;
    /**
     * BIF file of the seek bar's preview thumbnails, optional.
     */
    public @Nullable Uri bifUri;
    /**
     * Defines if Builder#build() called or not.
     */
    public boolean built;

    /**
     * Crate new SourceBuilder from {@code source}.
     *
     * @param source to create new builder of it.
     */
    public SourceBuilder(final @NonNull Source source) {
        this.mediaId = source.mediaId;
        // The list is copied into a mutable ArrayList, even when empty.
        this.subtitles = new ArrayList<>(source.subtitles);

        // Starts from the existing media item, keeping its URI and any ads configuration.
        this.mediaItemBuilder = source.mediaItem.buildUpon();
        // Requires localConfiguration to be non-null, otherwise this line throws before the
        // comparison is made.
        if (source.mediaItem.localConfiguration.uri.toString().equals(source.mediaItem.mediaId)) {
            // Sources whose media id equals the media URI keep that media id as it is.
        }

        this.imaCsai = source.imaCsai;
        this.yoSsai = source.yoSsai;
        this.mux = source.mux;
        this.conviva = source.conviva;
        this.adGlobalSettings = source.adGlobalSettings;
        // Copies the type Source already resolved, so build() passes it through unchanged unless
        // it is -1 or 4.
        this.contentType = source.contentType;

        this.isLive = source.isLive;
        this.title = source.title;
        this.posterUri = source.posterUri;
        this.startPositionMs = source.startPositionMs;
        this.autoplay = source.autoplay;
        this.sessionId = source.sessionId;
        this.channelName = source.channelName;
        this.bifUri = source.bifUri;

        // A builder made from a source starts unbuilt, so build() can run once.
        built = false;
    }

    /**
     * Create a new SourceBuilder.
     */
    public SourceBuilder() {
        // -1 tells the Source constructor to derive the content type from the media item.
        this.contentType = -1;
        this.subtitles = new ArrayList<>();
        this.startPositionMs = -1L;
    }

    /**
     * Get exist or create new MediaItem builder.
     *
     * @return a MediaItem builder object.
     */
    public final @NonNull MediaItem.Builder getMediaItemBuilder() {
        // Created lazily and kept, so setMediaUri and build() share one builder.
        if (mediaItemBuilder == null) {
            mediaItemBuilder = new MediaItem.Builder();
        }

        return mediaItemBuilder;
    }

    /**
     * Build Source object.
     *
     * @return a new Source object.
     */
    public final @NonNull Source build() {
        final MediaItem.Builder mediaItemBuilder = getMediaItemBuilder();

        // An ads configuration is attached only when there is an ad tag and no live ad tag. With a
        // live tag, getAdType reports IMA_CSAI_LIVE instead.
        final Uri adTagUri = imaCsai != null ? imaCsai.adTagUri : null;
        if (adTagUri != null && imaCsai.liveAdTagUri == null) {
            final MediaItem.AdsConfiguration.Builder adsConfigurationBuilder = new MediaItem.AdsConfiguration.Builder(adTagUri);

            // Replaces any ads configuration the builder already had. When the condition fails, an
            // existing one is left in place.
            mediaItemBuilder.setAdsConfiguration(adsConfigurationBuilder.build());
        }

        final @NonNull MediaItem mediaItem = mediaItemBuilder.build();

        // The condition holds only on the first build and when the built media item has a local
        // configuration. built is set only after this check.
        Assertions.checkState(!built && mediaItem.localConfiguration != null);
        built = true;

        return new Source(
                mediaId,
                mediaItem,
                imaCsai,
                yoSsai,
                mux,
                conviva,
                adGlobalSettings,
                contentType,
                isLive,
                title,
                posterUri,
                subtitles,
                startPositionMs,
                autoplay,
                sessionId,
                channelName,
                bifUri
        );
    }

    /**
     * Set an Media Uri.
     *
     * @param mediaUri to be assigned to the {@link #mediaItemBuilder}.
     */
    public final void setMediaUri(final @Nullable String mediaUri) {
        // Checks the same built flag as build().
        Assertions.checkState(!built);
        final MediaItem.Builder mediaItemBuilder = getMediaItemBuilder();
        // A null mediaUri clears the URI.
        mediaItemBuilder.setUri(mediaUri == null ? null : Uri.parse(mediaUri));
    }
}
