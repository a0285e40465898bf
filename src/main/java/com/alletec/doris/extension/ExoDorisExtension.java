package com.alletec.doris.extension;

import com.alletec.doris.DorisPlayerOutput;
import com.alletec.doris.ExoDoris;
import com.alletec.doris.entity.Source;
import com.alletec.doris.service.ServiceContainer;
import com.alletec.doris.source.DorisMediaSourceFactory;

import es.lorretec.media3.common.C;
import es.lorretec.media3.common.Timeline;

/**
 * A interface that adds processing to extend functionality of {@link ExoDoris}.
 */
public interface ExoDorisExtension {
    /**
     * Returns a {@link DorisMediaSourceFactory} to be used for constructing media sources.
     *
     * @param mediaSourceFactory A {@link DorisMediaSourceFactory} used to create {@link MediaSource} instances
     *                           for data sources.
     * @return The {@link DorisMediaSourceFactory} to be used for constructing media sources.
     */
    default DorisMediaSourceFactory decorateSourceFactory(DorisMediaSourceFactory mediaSourceFactory) {
        // By default the factory passes through unchanged.
        return mediaSourceFactory;
    }

    /**
     * Called to wrap instance of {@link com.alletec.doris.DorisPlayerOutput}.
     * New instance of {@link com.alletec.doris.DorisPlayerOutput} should pass all {@link Player} and
     * {@link ExoPlayer} methods to the underlying wrapped instance.
     *
     * @param input wrapped instance of {@link com.alletec.doris.DorisPlayerOutput}.
     * @return New instance of {@link com.alletec.doris.DorisPlayerOutput}
     * that wraps input {@link com.alletec.doris.DorisPlayerOutput}.
     */
    default DorisPlayerOutput wrapPlayerOutput(DorisPlayerOutput input) {
        // By default no wrapping is done, so the caller keeps the same output instance.
        return input;
    }

    /**
     * Returns adjusted for playback position.
     * <p>If this method returns {@code C.TIME_UNSET}, processing is skipped and
     * the value passed to the method is considered as a result.</p>
     *
     * @param position desired position to be adjusted for ads.
     * @return adjusted position for excluding ads from it.
     */
    default long getAdjustedPosition(long position) {
        // This value is C.TIME_UNSET (Long.MIN_VALUE + 1). Returning it means the caller keeps the
        // position it passed in.
        return C.TIME_UNSET;
    }

    /**
     * Returns duration of an ad in progress.
     *
     * @return actual duration of the ad in progress.
     */
    default long getAdDuration() {
        // C.TIME_UNSET here means the ad duration is unknown.
        return C.TIME_UNSET;
    }

    /**
     * Called to reset an associated extension.
     */
    default void reset() {
        // no-op
    }

    /**
     * Called when {@link ExoDoris} was resumed.
     */
    default void resume() {
        // no-op
    }

    /**
     * Called when {@link ExoDoris} was paused.
     *
     * @return True if it handles the pause, otherwise false.
     */
    default boolean onPause() {
        // Returning false leaves pause handling to the caller.
        return false;
    }

    /**
     * Called when a source needs to be loaded.
     *
     * @param source    The {@link Source} to be loaded.
     * @param autoStart Specifies if source should start with playing.
     */
    default void loadSource(Source source, boolean autoStart) {
        // no-op
    }

    /**
     * Called when {@link ExoDoris} is asked to play.
     *
     * @return True if it handles the play, otherwise false.
     */
    default boolean onPlay() {
        return false;
    }

    /**
     * Called when {@link ExoDoris} is asked to seek.
     *
     * @param position the content position asked for.
     * @return True if it handles the seek, otherwise false.
     */
    default boolean onSeek(long position) {
        return false;
    }

    /**
     * Called when {@link ExoDoris} replaces or releases the extension.
     */
    default void release() {
        // no-op
    }

    /**
     * Called when a new source has been set.
     *
     * @param source The {@link Source} set.
     */
    default void onSource(Source source) {
        // no-op
    }

    /**
     * Returns true when an ad is playing at exact position.
     *
     * @param position position to check.
     */
    default boolean isAdAt(long position) {
        // By default no position is treated as an ad.
        return false;
    }

    /**
     * Returns true when an ad is playing.
     */
    default boolean isPlayingAd() {
        // By default no ad is ever reported as playing.
        return false;
    }

    /**
     * Returns true if playback should be blocked.
     */
    default boolean shouldBlockPlayback() {
        // By default playback is never blocked.
        return false;
    }

    /**
     * Updates extension with current timeline;
     */
    default void updateTimeline(Timeline timeline) {
        // no-op
    }

    /**
     * A provider creates one extension for each source.
     */
    interface Provider {
        /**
         * Creates an extension using specified source.
         *
         * @param doris     consumer.
         * @param container service container.
         * @param source    source to be used.
         * @return Extension for the source.
         */
        ExoDorisExtension create(ExoDoris doris, ServiceContainer container, Source source);
    }

    interface Callback {

    }
}
