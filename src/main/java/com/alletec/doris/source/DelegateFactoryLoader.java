/*
 * Creates one media source factory per content type on first use and caches it, keyed by the
 * C.CONTENT_TYPE constant. Each setter stores its value and pushes it to every factory already
 * cached, while getMediaSourceFactory applies the stored values to each new factory before caching
 * it, so factories made before and after a setter call share the same settings. The data source
 * factory is handled differently: changing it empties the cache, so later calls rebuild factories
 * with the new one.
 */
package com.alletec.doris.source;

import es.lorretec.media3.common.C;
import es.lorretec.media3.datasource.DataSource;
import es.lorretec.media3.exoplayer.dash.DashMediaSource;
import es.lorretec.media3.exoplayer.drm.DrmSessionManagerProvider;
import es.lorretec.media3.exoplayer.hls.HlsMediaSource;
import es.lorretec.media3.exoplayer.smoothstreaming.SsMediaSource;
import es.lorretec.media3.exoplayer.source.MediaSource;
import es.lorretec.media3.exoplayer.source.ProgressiveMediaSource;
import es.lorretec.media3.exoplayer.upstream.CmcdConfiguration;
import es.lorretec.media3.exoplayer.upstream.LoadErrorHandlingPolicy;
import es.lorretec.media3.extractor.DefaultExtractorsFactory;
import es.lorretec.media3.extractor.ExtractorsFactory;
import es.lorretec.media3.extractor.text.SubtitleParser;

import java.util.HashMap;
import java.util.Map;

/**
 * Gives the served Media3 media source factory for each content type (DASH, SmoothStreaming, HLS,
 * progressive), one per type, each with the settings given here (Media3's own loader is private
 * to its DefaultMediaSourceFactory).
 */
public final class DelegateFactoryLoader {
    /**
     * Used only by the progressive factory; setJpegExtractorFlags changes this same instance.
     */
    private final ExtractorsFactory extractorsFactory;
    /**
     * Each factory is built with the data source factory current at that time;
     * setDataSourceFactory clears the map when that changes.
     */
    private final Map<Integer, MediaSource.Factory> factories = new HashMap<>();
    private DataSource.Factory dataSourceFactory;
    private SubtitleParser.Factory subtitleParserFactory;
    /**
     * Defaults to true and is applied to every new factory.
     */
    private boolean parseSubtitlesDuringExtraction = true;
    /**
     * This field, the load error policy and the CMCD factory are null until set;
     * getMediaSourceFactory skips null values, so new factories keep their own defaults.
     */
    private DrmSessionManagerProvider drmSessionManagerProvider;
    private LoadErrorHandlingPolicy loadErrorHandlingPolicy;
    private CmcdConfiguration.Factory cmcdConfigurationFactory;

    public DelegateFactoryLoader(ExtractorsFactory extractorsFactory, SubtitleParser.Factory subtitleParserFactory) {
        this.extractorsFactory = extractorsFactory;
        this.subtitleParserFactory = subtitleParserFactory;
    }

    /** Clears the factories made so far, which were made with the former data source factory. */
    public void setDataSourceFactory(DataSource.Factory dataSourceFactory) {
        // This is a reference comparison, so passing the same instance again keeps the cached
        // factories.
        if (dataSourceFactory != this.dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
            factories.clear();
        }
    }

    public void setJpegExtractorFlags(int flags) {
        // Flags only take effect on a DefaultExtractorsFactory; any other extractors factory
        // ignores them without notice.
        if (extractorsFactory instanceof DefaultExtractorsFactory) {
            ((DefaultExtractorsFactory) extractorsFactory).setJpegExtractorFlags(flags);
        }
    }

    public void setDrmSessionManagerProvider(DrmSessionManagerProvider drmSessionManagerProvider) {
        this.drmSessionManagerProvider = drmSessionManagerProvider;
        // Factories created later pick up the value in getMediaSourceFactory.
        for (MediaSource.Factory factory : factories.values()) {
            factory.setDrmSessionManagerProvider(drmSessionManagerProvider);
        }
    }

    public void setLoadErrorHandlingPolicy(LoadErrorHandlingPolicy loadErrorHandlingPolicy) {
        this.loadErrorHandlingPolicy = loadErrorHandlingPolicy;
        for (MediaSource.Factory factory : factories.values()) {
            factory.setLoadErrorHandlingPolicy(loadErrorHandlingPolicy);
        }
    }

    public void setSubtitleParserFactory(SubtitleParser.Factory subtitleParserFactory) {
        this.subtitleParserFactory = subtitleParserFactory;
        for (MediaSource.Factory factory : factories.values()) {
            factory.setSubtitleParserFactory(subtitleParserFactory);
        }
    }

    public void setParseSubtitlesDuringExtraction(boolean parseSubtitlesDuringExtraction) {
        this.parseSubtitlesDuringExtraction = parseSubtitlesDuringExtraction;
        for (MediaSource.Factory factory : factories.values()) {
            factory.experimentalParseSubtitlesDuringExtraction(parseSubtitlesDuringExtraction);
        }
    }

    public void setCmcdConfigurationFactory(CmcdConfiguration.Factory cmcdConfigurationFactory) {
        this.cmcdConfigurationFactory = cmcdConfigurationFactory;
        for (MediaSource.Factory factory : factories.values()) {
            factory.setCmcdConfigurationFactory(cmcdConfigurationFactory);
        }
    }

    public int[] getSupportedTypes() {
        // These are the same four types that getMediaSourceFactory can build.
        return new int[] {C.CONTENT_TYPE_DASH, C.CONTENT_TYPE_SS, C.CONTENT_TYPE_HLS, C.CONTENT_TYPE_OTHER};
    }

    /** The factory for the content type, made on first use; an unknown type throws. */
    public MediaSource.Factory getMediaSourceFactory(int contentType) throws ClassNotFoundException {
        // A cached factory is returned without reapplying settings; the setters have already
        // pushed any change to it.
        MediaSource.Factory factory = factories.get(contentType);
        if (factory != null) {
            return factory;
        }
        switch (contentType) {
            case C.CONTENT_TYPE_DASH:
                factory = new DashMediaSource.Factory(dataSourceFactory);
                break;
            case C.CONTENT_TYPE_SS:
                factory = new SsMediaSource.Factory(dataSourceFactory);
                break;
            case C.CONTENT_TYPE_HLS:
                factory = new HlsMediaSource.Factory(dataSourceFactory);
                break;
            case C.CONTENT_TYPE_OTHER:
                factory = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory);
                break;
            default:
                // Any other type, for example C.CONTENT_TYPE_RTSP, ends here and nothing is
                // cached.
                throw new ClassNotFoundException("no media source factory for content type " + contentType);
        }
        // These two settings are applied unconditionally, unlike the three optional ones below.
        factory.setSubtitleParserFactory(subtitleParserFactory);
        factory.experimentalParseSubtitlesDuringExtraction(parseSubtitlesDuringExtraction);
        if (drmSessionManagerProvider != null) {
            factory.setDrmSessionManagerProvider(drmSessionManagerProvider);
        }
        if (loadErrorHandlingPolicy != null) {
            factory.setLoadErrorHandlingPolicy(loadErrorHandlingPolicy);
        }
        if (cmcdConfigurationFactory != null) {
            factory.setCmcdConfigurationFactory(cmcdConfigurationFactory);
        }
        // Cached, so every later call for this type returns this same instance until the data
        // source factory changes.
        factories.put(contentType, factory);
        return factory;
    }
}
