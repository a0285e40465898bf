package com.alletec.doris.source;

import android.content.Context;
import android.net.Uri;

import androidx.constraintlayout.compose.a_2;

import app.media.subtitle.SubtitleExtractorsFactory;

import com.alletec.doris.ExoDorisConfig;
import com.alletec.doris.custom.ui.view.components.SimplePlayerView;
import com.alletec.doris.entity.SourceBuilder;
import com.google.common.collect.ImmutableList;
import com.bradara.ucl.di.startup.initializer.DispatchAdapter;

import es.lorretec.media3.common.C;
import es.lorretec.media3.common.Format;
import es.lorretec.media3.common.MediaItem;
import es.lorretec.media3.common.MimeTypes;
import es.lorretec.media3.common.endeavor.ExoConfig;
import es.lorretec.media3.common.util.Assertions;
import es.lorretec.media3.common.util.Log;
import es.lorretec.media3.common.util.Util;
import es.lorretec.media3.datasource.DataSource;
import es.lorretec.media3.datasource.DataSpec;
import es.lorretec.media3.exoplayer.dash.DashMediaSource;
import es.lorretec.media3.exoplayer.dash.manifest.DashManifestParser;
import es.lorretec.media3.exoplayer.drm.DrmSessionManagerProvider;
import es.lorretec.media3.exoplayer.drm.HttpMediaDrmCallback;
import es.lorretec.media3.exoplayer.hls.DefaultHlsExtractorFactory;
import es.lorretec.media3.exoplayer.hls.HlsMediaSource;
import es.lorretec.media3.exoplayer.source.DefaultMediaSourceFactory;
import es.lorretec.media3.exoplayer.source.MediaSource;
import es.lorretec.media3.exoplayer.source.MediaSourceFactory;
import es.lorretec.media3.exoplayer.source.MergingMediaSource;
import es.lorretec.media3.exoplayer.source.ProgressiveMediaSource;
import es.lorretec.media3.exoplayer.source.SilenceMediaSource;
import es.lorretec.media3.exoplayer.source.SingleSampleMediaSource;
import es.lorretec.media3.exoplayer.source.ads.AdsLoader;
import es.lorretec.media3.exoplayer.source.ads.AdsMediaSource;
import es.lorretec.media3.exoplayer.upstream.CmcdConfiguration;
import es.lorretec.media3.exoplayer.upstream.LoadErrorHandlingPolicy;
import es.lorretec.media3.extractor.DefaultExtractorsFactory;
import es.lorretec.media3.extractor.text.DefaultSubtitleParserFactory;
import es.lorretec.media3.extractor.text.SubtitleParser;

import java.util.List;
import java.util.Objects;

/**
 * Media source factory that picks a per-content-type factory from the delegate loader, then adds
 * sidecar subtitles, clipping and ads on top. Several settings are kept both here and in the
 * loader, because the subtitle and HLS sources built here read the local copies.
 */
@SuppressWarnings("NullAway")
public final class DorisMediaSourceFactory implements MediaSourceFactory {

    public final Context context;
    public final DataSource.Factory dataSourceFactory;
    public final DefaultMediaSourceFactory.DelegateFactoryLoader delegateFactoryLoader;

    /**
     * All live defaults start unset. They only fill fields the item leaves unset, so as
     * constructed they change nothing.
     */
    public final long defaultTargetOffsetMs;
    public final long defaultMinOffsetMs;
    public final long defaultMaxOffsetMs;

    public final float defaultMaxPlaybackSpeed;
    public final float defaultMinPlaybackSpeed;

    public boolean parseSubtitlesDuringExtraction;
    public SubtitleParser.Factory subtitleParserFactory;
    public LoadErrorHandlingPolicy loadErrorHandlingPolicy;

    public final KidHlsEventListener kidHlsEventListener;
    public DefaultHlsExtractorFactory hlsExtractorFactory;
    public DorisDrmSessionManagerProvider drmSessionManagerProvider;
    /**
     * Ads are inserted only when both this and playerView are non-null.
     */
    public a_2 adsLoaderProvider;
    public SimplePlayerView playerView;    //for ad's

    /**
     * Creates a new instance with the given context and {@link DataSource.Factory}.
     *
     * @param context           Any {@link Context}. The context will be retained indefinitely and thus must not be
     *                          an activity, otherwise the activity will be leaked. The application context is fine.
     * @param dataSourceFactory A {@link DataSource.Factory}.
     */
    public DorisMediaSourceFactory(Context context, DataSource.Factory dataSourceFactory) {
        this.context = context;
        this.dataSourceFactory = dataSourceFactory;
        // One parser factory instance goes to both the loader and the field, so the HLS extractor
        // path and the loader parse subtitles the same way.
        SubtitleParser.Factory subtitleParserFactory = new DefaultSubtitleParserFactory();
        this.subtitleParserFactory = subtitleParserFactory;
        delegateFactoryLoader = new DefaultMediaSourceFactory.DelegateFactoryLoader(new DefaultExtractorsFactory(), subtitleParserFactory);

        // The loader needs its data source factory before getMediaSourceFactory is first called.
        delegateFactoryLoader.setDataSourceFactory(dataSourceFactory);

        defaultMinPlaybackSpeed = C.RATE_UNSET;
        defaultMaxPlaybackSpeed = C.RATE_UNSET;
        defaultTargetOffsetMs = C.TIME_UNSET;
        defaultMinOffsetMs = C.TIME_UNSET;
        defaultMaxOffsetMs = C.TIME_UNSET;

        parseSubtitlesDuringExtraction = true;

        kidHlsEventListener = new KidHlsEventListener();
    }

    @Override
    public MediaSource createMediaSource(MediaItem mediaItem) {
        Objects.requireNonNull(mediaItem.b);
        String extension = mediaItem.b.b;

        if (Objects.equals(mediaItem.b.a.getScheme(), "ssai")) {
            throw new NullPointerException();
        }

        if (Objects.equals(extension, "application/x-image-uri")) {
            throw new NullPointerException();
        }

        @C.ContentType
        int type = Util.P(mediaItem.b.a, extension);

        if (mediaItem.b.i != C.TIME_UNSET) {
            // Read JPEG files as images.
            delegateFactoryLoader.setJpegExtractorFlags(1);
        }

        MediaSource.Factory mediaSourceFactory;
        try {
            // The interface method cannot throw a checked exception, so a missing module class
            // becomes an IllegalStateException.
            mediaSourceFactory = delegateFactoryLoader.getMediaSourceFactory(type);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }

        // Runs only for the first HLS item. Once hlsExtractorFactory is non-null this block is
        // skipped, so later changes to the config flag have no effect. The cast relies on the
        // loader returning an HlsMediaSource.Factory for HLS.
        if (hlsExtractorFactory == null && type == C.CONTENT_TYPE_HLS) {
            if (ExoDorisConfig.getInstance().useCustomHlsExtractor) {
                hlsExtractorFactory = new DefaultHlsExtractorFactory(0, false);
                ((HlsMediaSource.Factory) mediaSourceFactory).setExtractorFactory(hlsExtractorFactory);
                mediaSourceFactory.setSubtitleParserFactory(subtitleParserFactory);
                mediaSourceFactory.experimentalParseSubtitlesDuringExtraction(parseSubtitlesDuringExtraction);
            }
        }

        // Only live fields the item leaves unset are replaced by the defaults. The item is rebuilt
        // only when the result differs, so an item needing no change is passed on as is.
        MediaItem.LiveConfiguration.Builder liveConfigBuilder =
            mediaItem.c.a();

        if (mediaItem.c.a == C.TIME_UNSET) {
            liveConfigBuilder.a = defaultTargetOffsetMs;
        }
        if (mediaItem.c.d == C.RATE_UNSET) {
            liveConfigBuilder.d = defaultMinPlaybackSpeed;
        }
        if (mediaItem.c.e == C.RATE_UNSET) {
            liveConfigBuilder.e = defaultMaxPlaybackSpeed;
        }

        if (mediaItem.c.b == C.TIME_UNSET) {
            liveConfigBuilder.b = defaultMinOffsetMs;
        }

        if (mediaItem.c.c == C.TIME_UNSET) {
            liveConfigBuilder.c = defaultMaxOffsetMs;
        }

        MediaItem.LiveConfiguration liveConfig = new MediaItem.LiveConfiguration(liveConfigBuilder);
        if (!liveConfig.equals(mediaItem.c)) {
            MediaItem.Builder mediaItemBuilder = mediaItem.a();
            mediaItemBuilder.m = liveConfig.a();
            mediaItem = mediaItemBuilder.a();
        }

        MediaItem.LocalConfiguration localConfiguration = mediaItem.b;

        // The DRM provider is created on first use, registered with the loader and reused for
        // later items.
        HttpMediaDrmCallback mediaDrmCallback = null;
        if (drmSessionManagerProvider == null) {
            drmSessionManagerProvider = new DorisDrmSessionManagerProvider(context);
            drmSessionManagerProvider.drmEventListener = null;
            delegateFactoryLoader.setDrmSessionManagerProvider(drmSessionManagerProvider);
        }
        if (ExoConfig.getInstance().drmManifestParsing) {
            // mediaDrmCallback is read only after get(mediaItem) has run for this item.
            drmSessionManagerProvider.get(mediaItem);
            mediaDrmCallback = drmSessionManagerProvider.mediaDrmCallback;

            // The DASH manifest parser is wrapped only when a DRM callback exists.
            if (mediaDrmCallback != null && type == C.CONTENT_TYPE_DASH) {
                ((DashMediaSource.Factory) mediaSourceFactory).setManifestParser(new DrmDashManifestParser(new DashManifestParser(), new DispatchAdapter(15, mediaItem.b.c.a, mediaDrmCallback)));
            }
        }

        MediaSource mediaSource = mediaSourceFactory.createMediaSource(mediaItem);
        // One listener instance is shared across sources. keyRequestSet is reset so the key header
        // is derived again from each new HLS source's playlist.
        if (mediaDrmCallback != null && type == C.CONTENT_TYPE_HLS) {
            kidHlsEventListener.playlistTracker = ((HlsMediaSource) mediaSource).getPlaylistTracker();
            kidHlsEventListener.drmCallback = mediaDrmCallback;
            kidHlsEventListener.keyRequestSet = false;
            kidHlsEventListener.playlistTracker.addListener(kidHlsEventListener);
        }

        // Slot 0 holds the main source and slot i + 1 holds subtitle i, so two subtitle entries
        // give an array of three merged sources.
        List<MediaItem.SubtitleConfiguration> subtitleConfigurations = localConfiguration.g;
        if (!subtitleConfigurations.isEmpty()) {
            MediaSource[] mediaSources = new MediaSource[1 + subtitleConfigurations.size()];
            mediaSources[0] = mediaSource;
            for (int i = 0; i < subtitleConfigurations.size(); i++) {
                // Parsing during extraction goes through a progressive source with a format built
                // from the subtitle entry; otherwise the entry is loaded as a single sample.
                if (parseSubtitlesDuringExtraction) {
                    Format.Builder formatBuilder = new Format.Builder();
                    formatBuilder.l = MimeTypes.p(subtitleConfigurations.get(i).b);
                    formatBuilder.d = subtitleConfigurations.get(i).c;
                    formatBuilder.e = subtitleConfigurations.get(i).d;
                    formatBuilder.f = subtitleConfigurations.get(i).e;
                    formatBuilder.b = subtitleConfigurations.get(i).f;
                    formatBuilder.a = subtitleConfigurations.get(i).g;
                    Format format = new Format(formatBuilder);

                    SubtitleExtractorsFactory subtitleExtractorsFactory = new SubtitleExtractorsFactory(this, format);

                    ProgressiveMediaSource.Factory factory =
                        new ProgressiveMediaSource.Factory(dataSourceFactory, subtitleExtractorsFactory);
                    // A null policy leaves the factory's own default in place.
                    if (loadErrorHandlingPolicy != null) {
                        factory.setLoadErrorHandlingPolicy(loadErrorHandlingPolicy);
                    }

                    String subtitleUri = subtitleConfigurations.get(i).a.toString();
                    MediaItem.Builder subtitleItemBuilder = new MediaItem.Builder();
                    subtitleItemBuilder.b = subtitleUri == null ? null : Uri.parse(subtitleUri);
                    mediaSources[i + 1] = factory.createMediaSource(subtitleItemBuilder.a());
                } else {
                    SingleSampleMediaSource.Factory factory =
                        new SingleSampleMediaSource.Factory(dataSourceFactory);
                    if (loadErrorHandlingPolicy != null) {
                        factory.setLoadErrorHandlingPolicy(loadErrorHandlingPolicy);
                    }
                    mediaSources[i + 1] =
                        factory.createMediaSource(subtitleConfigurations.get(i), C.TIME_UNSET);
                }
            }
            mediaSource = new MergingMediaSource(mediaSources);
        }

        // Clipping is applied after merging, so the main source and subtitles are clipped
        // together.
        mediaSource = DefaultMediaSourceFactory.maybeClipMediaSource(mediaItem, mediaSource);

        MediaItem.AdsConfiguration adsConfiguration = localConfiguration.d;
        // Every missing piece of ad setup falls back to returning the content without ads.
        if (adsConfiguration == null) {
            return mediaSource;
        }
        Uri adTagUri = adsConfiguration.a;
        a_2 adsLoaderProvider = this.adsLoaderProvider;
        SimplePlayerView playerView = this.playerView;
        if (adsLoaderProvider == null || playerView == null) {
            Log.h("DorisMediaSourceFactory", "Playing media without ads. Configure ad support by calling setAdsLoaderProvider and setAdViewProvider.");
            return mediaSource;
        }
        AdsLoader adsLoader = adsLoaderProvider.getAdsLoader(adsConfiguration);
        if (adsLoader == null) {
            Log.h("DorisMediaSourceFactory", "Playing media without ads, as no AdsLoader was provided.");
            return mediaSource;
        }

        MediaSource adMediaSource = mediaSource;
        // For the silence URI, ads wrap a 3,000,000 µs (3 s) silence source instead of the
        // content.
        if (SourceBuilder.SILENCE_URI.equals(mediaItem.b.a)) {
            adMediaSource = new SilenceMediaSource(3000000);
        }

        DataSpec adTagDataSpec = new DataSpec(adTagUri);

        // The ads id combines the item value, the content Uri checked at the top and the ad tag
        // URI.
        ImmutableList<Object> list = ImmutableList.of(mediaItem.a, mediaItem.b.a, adTagUri);

        return new AdsMediaSource(adMediaSource, adTagDataSpec, list, this, adsLoader, playerView);
    }

    /**
     * Only the loader's content types are reported. Subtitle merging and ads do not add types.
     */
    @Override
    public int[] getSupportedTypes() {
        return delegateFactoryLoader.getSupportedTypes();
    }

    @Override
    public MediaSource.Factory setDrmSessionManagerProvider(
        DrmSessionManagerProvider drmSessionManagerProvider) {
        // A null provider fails the assertion. The provider goes to the loader only, not to
        // drmSessionManagerProvider.
        Assertions.d(
            drmSessionManagerProvider,
            "MediaSource.Factory#setDrmSessionManagerProvider no longer handles null by"
                + " instantiating a new DefaultDrmSessionManagerProvider. Explicitly construct and pass"
                + " an instance in order to retain the old behavior.");
        delegateFactoryLoader.setDrmSessionManagerProvider(drmSessionManagerProvider);
        return this;
    }

    @Override
    public MediaSource.Factory setLoadErrorHandlingPolicy(
        LoadErrorHandlingPolicy loadErrorHandlingPolicy) {
        Assertions.d(
            loadErrorHandlingPolicy,
            "MediaSource.Factory#setLoadErrorHandlingPolicy no longer handles null by"
                + " instantiating a new DefaultLoadErrorHandlingPolicy. Explicitly construct and pass an"
                + " instance in order to retain the old behavior.");
        // The policy is kept here too, because subtitle sources built in createMediaSource use it
        // directly.
        this.loadErrorHandlingPolicy = loadErrorHandlingPolicy;
        delegateFactoryLoader.setLoadErrorHandlingPolicy(loadErrorHandlingPolicy);
        return this;
    }


    @Override
    public MediaSource.Factory setSubtitleParserFactory(SubtitleParser.Factory subtitleParserFactory) {
        // Kept locally for the custom HLS extractor path, which sets it on the HLS factory itself.
        this.subtitleParserFactory = Objects.requireNonNull(subtitleParserFactory);
        delegateFactoryLoader.setSubtitleParserFactory(subtitleParserFactory);
        return this;
    }

    /**
     * Sets whether subtitle parsing should happen during extraction.
     *
     * @param parseDuringExtraction Whether to parse during extraction.
     * @return This factory, for convenience.
     */
    @Override
    public MediaSource.Factory experimentalParseSubtitlesDuringExtraction(
            boolean parseDuringExtraction) {
        // The local flag also chooses the subtitle source type and the HLS subtitle setting in
        // createMediaSource.
        this.parseSubtitlesDuringExtraction = parseDuringExtraction;
        delegateFactoryLoader.setParseSubtitlesDuringExtraction(parseDuringExtraction);
        return this;
    }

    @Override
    public MediaSource.Factory setCmcdConfigurationFactory(CmcdConfiguration.Factory cmcdConfigurationFactory) {
        Objects.requireNonNull(cmcdConfigurationFactory);
        delegateFactoryLoader.setCmcdConfigurationFactory(cmcdConfigurationFactory);
        return this;
    }
}
