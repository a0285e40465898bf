/*
 * Builds media sources for media items by taking a per-type factory from a delegate loader, then
 * wrapping the result with subtitles, clipping and ads. createMediaSource rejects some items,
 * fills unset live values from factory defaults, and sets up DRM and HLS or DASH extras before
 * creating the content source. Side-loaded subtitles are merged beside it, the merged source is
 * clipped, and it is wrapped for ad insertion when ads are configured and set up. Setters keep
 * their value here for createMediaSource and also forward it to the loader.
 */
package com.alletec.doris.source;

import android.content.Context;
import android.net.Uri;

import app.media.subtitle.SubtitleExtractorsFactory;

import com.alletec.doris.ExoDorisConfig;
import com.alletec.doris.custom.ui.view.components.SimplePlayerView;
import com.alletec.doris.entity.SourceBuilder;
import com.google.common.collect.ImmutableList;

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
import es.lorretec.media3.exoplayer.source.ClippingMediaSource;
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

@SuppressWarnings("NullAway")
public final class DorisMediaSourceFactory implements MediaSourceFactory {

    /**
     * Kept for the lifetime of the factory and handed to the DRM provider that createMediaSource
     * creates on first use.
     */
    public final Context context;
    /**
     * Used both by the loader and directly for the side-loaded subtitle sources built in
     * createMediaSource.
     */
    public final DataSource.Factory dataSourceFactory;
    public final DelegateFactoryLoader delegateFactoryLoader;

    /**
     * The live defaults below are always unset here, so they only fill fields the item leaves
     * unset with the same unset marker.
     */
    public final long defaultTargetOffsetMs;
    public final long defaultMinOffsetMs;
    public final long defaultMaxOffsetMs;

    public final float defaultMaxPlaybackSpeed;
    public final float defaultMinPlaybackSpeed;

    /**
     * Chooses the subtitle branch in createMediaSource: true builds progressive sources with
     * subtitle extractors, false builds single-sample sources.
     */
    public boolean parseSubtitlesDuringExtraction;
    public SubtitleParser.Factory subtitleParserFactory;
    public LoadErrorHandlingPolicy loadErrorHandlingPolicy;

    /**
     * One listener shared by all items; createMediaSource overwrites its DRM callback and resets
     * its flag for each HLS item that has a callback.
     */
    public final KidHlsEventListener kidHlsEventListener;
    /**
     * Null until the first HLS item created while the custom-extractor flag is on; once set, later
     * HLS items skip that setup.
     */
    public DefaultHlsExtractorFactory hlsExtractorFactory;
    /**
     * Created lazily in createMediaSource, or taken from setDrmSessionManagerProvider when the
     * caller passes this type.
     */
    public DorisDrmSessionManagerProvider drmSessionManagerProvider;
    public AdsLoader.Provider adsLoaderProvider;
    public SimplePlayerView playerView;    //for ad's
    /**
     * True once the caller has set a provider, so the lazily created provider is not pushed to the
     * loader over it.
     */
    private boolean drmSessionManagerProviderSet;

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
        // The same parser factory instance goes to the loader and to this class's field, so both
        // start out in agreement.
        SubtitleParser.Factory subtitleParserFactory = new DefaultSubtitleParserFactory();
        this.subtitleParserFactory = subtitleParserFactory;
        delegateFactoryLoader = new DelegateFactoryLoader(new DefaultExtractorsFactory(), subtitleParserFactory);

        // The loader needs the data source factory before it can build any per-type factory.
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
        // Throws NullPointerException for an item with no local configuration, that is, one built
        // without a URI.
        Objects.requireNonNull(mediaItem.localConfiguration);
        String extension = mediaItem.localConfiguration.mimeType;

        // Items with an ssai scheme are rejected here with a NullPointerException before any
        // source is built.
        if (Objects.equals(mediaItem.localConfiguration.uri.getScheme(), "ssai")) {
            throw new NullPointerException();
        }

        if (Objects.equals(extension, "application/x-image-uri")) {
            throw new NullPointerException();
        }

        // A set MIME type decides the content type; without one, the type is inferred from the
        // URI.
        @C.ContentType
        int type = Util.inferContentTypeForUriAndMimeType(mediaItem.localConfiguration.uri, extension);

        // The flag is set on the shared loader and never cleared here, so items created after an
        // image item also get it.
        if (mediaItem.localConfiguration.imageDurationMs != C.TIME_UNSET) {
            // Read JPEG files as images.
            delegateFactoryLoader.setJpegExtractorFlags(1);
        }

        MediaSource.Factory mediaSourceFactory;
        try {
            // The loader reports a missing per-type factory class with a checked exception, which
            // the interface method cannot throw, so it is rethrown unchecked.
            mediaSourceFactory = delegateFactoryLoader.getMediaSourceFactory(type);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }

        // The cast below holds because the type is HLS. The item's subtitle parser and extraction
        // flag are applied to that factory along with the extractor factory.
        if (hlsExtractorFactory == null && type == C.CONTENT_TYPE_HLS) {
            if (ExoDorisConfig.getInstance().useCustomHlsExtractor) {
                hlsExtractorFactory = new DefaultHlsExtractorFactory(0, false);
                ((HlsMediaSource.Factory) mediaSourceFactory).setExtractorFactory(hlsExtractorFactory);
                mediaSourceFactory.setSubtitleParserFactory(subtitleParserFactory);
                mediaSourceFactory.experimentalParseSubtitlesDuringExtraction(parseSubtitlesDuringExtraction);
            }
        }

        MediaItem.LiveConfiguration.Builder liveConfigBuilder =
            mediaItem.liveConfiguration.buildUpon();

        // Only fields the item leaves unset take the factory defaults; fields the item sets are
        // kept.
        if (mediaItem.liveConfiguration.targetOffsetMs == C.TIME_UNSET) {
            liveConfigBuilder.setTargetOffsetMs(defaultTargetOffsetMs);
        }
        if (mediaItem.liveConfiguration.minPlaybackSpeed == C.RATE_UNSET) {
            liveConfigBuilder.setMinPlaybackSpeed(defaultMinPlaybackSpeed);
        }
        if (mediaItem.liveConfiguration.maxPlaybackSpeed == C.RATE_UNSET) {
            liveConfigBuilder.setMaxPlaybackSpeed(defaultMaxPlaybackSpeed);
        }

        if (mediaItem.liveConfiguration.minOffsetMs == C.TIME_UNSET) {
            liveConfigBuilder.setMinOffsetMs(defaultMinOffsetMs);
        }

        if (mediaItem.liveConfiguration.maxOffsetMs == C.TIME_UNSET) {
            liveConfigBuilder.setMaxOffsetMs(defaultMaxOffsetMs);
        }

        MediaItem.LiveConfiguration liveConfig = liveConfigBuilder.build();
        // The item is rebuilt only when some value changed, so an unchanged item is passed on as
        // given.
        if (!liveConfig.equals(mediaItem.liveConfiguration)) {
            MediaItem.Builder mediaItemBuilder = mediaItem.buildUpon();
            mediaItemBuilder.setLiveConfiguration(liveConfig);
            mediaItem = mediaItemBuilder.build();
        }

        // Read from the possibly rebuilt item; rebuilding changes only the live configuration.
        MediaItem.LocalConfiguration localConfiguration = mediaItem.localConfiguration;

        // The DRM provider is created on first use, registered with the loader unless the caller
        // set one, and reused for later items.
        HttpMediaDrmCallback mediaDrmCallback = null;
        // If the caller set a provider of another type, this field stays null and a provider is
        // still created here for its DRM callback, but the loader keeps the caller's.
        if (drmSessionManagerProvider == null) {
            drmSessionManagerProvider = new DorisDrmSessionManagerProvider(context);
            if (!drmSessionManagerProviderSet) {
                delegateFactoryLoader.setDrmSessionManagerProvider(drmSessionManagerProvider);
            }
        }
        if (ExoConfig.getInstance().drmManifestParsing) {
            // The provider is asked for the item's session manager before its mediaDrmCallback
            // field is read; the callback may stay null, which skips the DASH and HLS steps.
            drmSessionManagerProvider.get(mediaItem);
            mediaDrmCallback = drmSessionManagerProvider.mediaDrmCallback;

            if (mediaDrmCallback != null && type == C.CONTENT_TYPE_DASH) {
                ((DashMediaSource.Factory) mediaSourceFactory).setManifestParser(new DrmDashManifestParser(new DashManifestParser(), manifest -> {
                    // The parsed manifest's key IDs would go to the DRM callback as the X-DRM-INFO
                    // key request header, whose format stands nowhere: nothing is sent.
                }));
            }
        }

        // Created after the DASH manifest parser is swapped in, so the new parser applies to this
        // source.
        MediaSource mediaSource = mediaSourceFactory.createMediaSource(mediaItem);
        if (mediaDrmCallback != null && type == C.CONTENT_TYPE_HLS) {
            // Served Media3's HlsMediaSource does not expose its playlist tracker, so the listener
            // gets no tracker and sees no playlist.
            kidHlsEventListener.drmCallback = mediaDrmCallback;
            // Reset so that a key found for an earlier item does not stop the listener from
            // looking again for this one.
            kidHlsEventListener.keyRequestSet = false;
        }

        List<MediaItem.SubtitleConfiguration> subtitleConfigurations = localConfiguration.subtitleConfigurations;
        if (!subtitleConfigurations.isEmpty()) {
            // Slot 0 holds the content and subtitle i goes to slot i + 1; with two subtitles the
            // array has three slots.
            MediaSource[] mediaSources = new MediaSource[1 + subtitleConfigurations.size()];
            mediaSources[0] = mediaSource;
            for (int i = 0; i < subtitleConfigurations.size(); i++) {
                if (parseSubtitlesDuringExtraction) {
                    Format.Builder formatBuilder = new Format.Builder();
                    // The subtitle's MIME type, language, flags, label and id travel in this
                    // Format to the extractors factory; the subtitle item built below carries only
                    // the URI.
                    formatBuilder.setSampleMimeType(MimeTypes.normalizeMimeType(subtitleConfigurations.get(i).mimeType));
                    formatBuilder.setLanguage(subtitleConfigurations.get(i).language);
                    formatBuilder.setSelectionFlags(subtitleConfigurations.get(i).selectionFlags);
                    formatBuilder.setRoleFlags(subtitleConfigurations.get(i).roleFlags);
                    formatBuilder.setLabel(subtitleConfigurations.get(i).label);
                    formatBuilder.setId(subtitleConfigurations.get(i).id);
                    Format format = formatBuilder.build();

                    SubtitleExtractorsFactory subtitleExtractorsFactory = new SubtitleExtractorsFactory(this, format);

                    ProgressiveMediaSource.Factory factory =
                        new ProgressiveMediaSource.Factory(dataSourceFactory, subtitleExtractorsFactory);
                    // A policy is applied only when the caller set one; otherwise each factory
                    // keeps its own default.
                    if (loadErrorHandlingPolicy != null) {
                        factory.setLoadErrorHandlingPolicy(loadErrorHandlingPolicy);
                    }

                    String subtitleUri = subtitleConfigurations.get(i).uri.toString();
                    MediaItem.Builder subtitleItemBuilder = new MediaItem.Builder();
                    subtitleItemBuilder.setUri(subtitleUri == null ? null : Uri.parse(subtitleUri));
                    mediaSources[i + 1] = factory.createMediaSource(subtitleItemBuilder.build());
                } else {
                    SingleSampleMediaSource.Factory factory =
                        new SingleSampleMediaSource.Factory(dataSourceFactory);
                    if (loadErrorHandlingPolicy != null) {
                        factory.setLoadErrorHandlingPolicy(loadErrorHandlingPolicy);
                    }
                    // A duration of C.TIME_UNSET leaves the subtitle's length unknown to the
                    // single-sample source.
                    mediaSources[i + 1] =
                        factory.createMediaSource(subtitleConfigurations.get(i), C.TIME_UNSET);
                }
            }
            mediaSource = new MergingMediaSource(mediaSources);
        }

        // Clipping is applied after merging, so content and subtitles are clipped together.
        mediaSource = maybeClipMediaSource(mediaItem, mediaSource);

        MediaItem.AdsConfiguration adsConfiguration = localConfiguration.adsConfiguration;
        if (adsConfiguration == null) {
            return mediaSource;
        }
        Uri adTagUri = adsConfiguration.adTagUri;
        AdsLoader.Provider adsLoaderProvider = this.adsLoaderProvider;
        SimplePlayerView playerView = this.playerView;
        // Ads need both the loader provider and the view; without either, the item plays as plain
        // content.
        if (adsLoaderProvider == null || playerView == null) {
            Log.w("DorisMediaSourceFactory", "Playing media without ads. Configure ad support by calling setAdsLoaderProvider and setAdViewProvider.");
            return mediaSource;
        }
        AdsLoader adsLoader = adsLoaderProvider.getAdsLoader(adsConfiguration);
        if (adsLoader == null) {
            Log.w("DorisMediaSourceFactory", "Playing media without ads, as no AdsLoader was provided.");
            return mediaSource;
        }

        MediaSource adMediaSource = mediaSource;
        // When the content URI is the CSAI silence marker, a silent source of fixed length stands
        // in for the content under the ads.
        if (SourceBuilder.CSAI_SILENCE_URI.equals(mediaItem.localConfiguration.uri)) {
            adMediaSource = new SilenceMediaSource(3000000);
        }

        DataSpec adTagDataSpec = new DataSpec(adTagUri);

        // Unless the item gives its own ads id, the ads id combines the item value, the content
        // Uri checked at the top and the ad tag URI.
        Object list = adsConfiguration.adsId != null
            ? adsConfiguration.adsId
            : ImmutableList.of(mediaItem.mediaId, mediaItem.localConfiguration.uri, adTagUri);

        // This factory is passed as the ad media source factory, so ad media items are built
        // through createMediaSource too.
        return new AdsMediaSource(adMediaSource, adTagDataSpec, list, this, adsLoader, playerView);
    }

    /**
     * Wraps the source in a ClippingMediaSource when the item asks for a start or end other than
     * the whole stream, as Media3's own factory does.
     */
    private static MediaSource maybeClipMediaSource(MediaItem mediaItem, MediaSource mediaSource) {
        MediaItem.ClippingConfiguration clipping = mediaItem.clippingConfiguration;
        // A fully unset clipping configuration leaves the source unwrapped.
        if (clipping.equals(MediaItem.ClippingConfiguration.UNSET)) {
            return mediaSource;
        }
        return new ClippingMediaSource.Builder(mediaSource)
            .setStartPositionUs(clipping.startPositionUs)
            .setEndPositionUs(clipping.endPositionUs)
            .setEnableInitialDiscontinuity(!clipping.startsAtKeyFrame)
            .setAllowDynamicClippingUpdates(clipping.relativeToLiveWindow)
            .setRelativeToDefaultPosition(clipping.relativeToDefaultPosition)
            .build();
    }

    @Override
    public int[] getSupportedTypes() {
        // The supported content types are whatever the delegate loader reports.
        return delegateFactoryLoader.getSupportedTypes();
    }

    @Override
    public MediaSource.Factory setDrmSessionManagerProvider(
        DrmSessionManagerProvider drmSessionManagerProvider) {
        // A null provider fails the assertion. The provider goes to the loader, and to
        // drmSessionManagerProvider only when it is a DorisDrmSessionManagerProvider.
        Assertions.checkNotNull(
            drmSessionManagerProvider,
            "MediaSource.Factory#setDrmSessionManagerProvider no longer handles null by"
                + " instantiating a new DefaultDrmSessionManagerProvider. Explicitly construct and pass"
                + " an instance in order to retain the old behavior.");
        delegateFactoryLoader.setDrmSessionManagerProvider(drmSessionManagerProvider);
        // Set even for providers of other types, so createMediaSource never registers its own
        // provider with the loader afterwards.
        drmSessionManagerProviderSet = true;
        if (drmSessionManagerProvider instanceof DorisDrmSessionManagerProvider) {
            this.drmSessionManagerProvider = (DorisDrmSessionManagerProvider) drmSessionManagerProvider;
        }
        return this;
    }

    @Override
    public MediaSource.Factory setLoadErrorHandlingPolicy(
        LoadErrorHandlingPolicy loadErrorHandlingPolicy) {
        Assertions.checkNotNull(
            loadErrorHandlingPolicy,
            "MediaSource.Factory#setLoadErrorHandlingPolicy no longer handles null by"
                + " instantiating a new DefaultLoadErrorHandlingPolicy. Explicitly construct and pass an"
                + " instance in order to retain the old behavior.");
        // Kept here as well because the subtitle factories built in createMediaSource read it
        // directly.
        this.loadErrorHandlingPolicy = loadErrorHandlingPolicy;
        delegateFactoryLoader.setLoadErrorHandlingPolicy(loadErrorHandlingPolicy);
        return this;
    }


    @Override
    public MediaSource.Factory setSubtitleParserFactory(SubtitleParser.Factory subtitleParserFactory) {
        // Kept here because createMediaSource applies it to the HLS factory when it installs the
        // custom extractor factory.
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
        // Stored here to pick the subtitle branch in createMediaSource, and forwarded so the
        // per-type factories match.
        this.parseSubtitlesDuringExtraction = parseDuringExtraction;
        delegateFactoryLoader.setParseSubtitlesDuringExtraction(parseDuringExtraction);
        return this;
    }

    @Override
    public MediaSource.Factory setCmcdConfigurationFactory(CmcdConfiguration.Factory cmcdConfigurationFactory) {
        // Passing null throws NullPointerException; the configuration goes only to the loader.
        Objects.requireNonNull(cmcdConfigurationFactory);
        delegateFactoryLoader.setCmcdConfigurationFactory(cmcdConfigurationFactory);
        return this;
    }

    /**
     * Sets the ads loader provider and the player view that ads show in; ads are inserted only
     * when both are set.
     */
    public DorisMediaSourceFactory setLocalAdInsertionComponents(AdsLoader.Provider adsLoaderProvider, SimplePlayerView playerView) {
        // Null for either disables ads; createMediaSource reads both on each call, so a change
        // applies to items created afterwards.
        this.adsLoaderProvider = adsLoaderProvider;
        this.playerView = playerView;
        return this;
    }
}
