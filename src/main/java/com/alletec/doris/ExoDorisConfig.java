package com.alletec.doris;

/**
 * Settings of the Doris player, one instance for the process. A manifest that answers 404 more
 * than minRetries times in two minutes stops playback (maxRetries while an error is being
 * retried); useCustomHlsExtractor gives HLS sources Doris's own extractor settings.
 */
public final class ExoDorisConfig {
    private static final ExoDorisConfig INSTANCE = new ExoDorisConfig();

    public int minRetries = 3;
    public int maxRetries = 10;
    public boolean useCustomHlsExtractor = true;

    public static ExoDorisConfig getInstance() {
        return INSTANCE;
    }
}
