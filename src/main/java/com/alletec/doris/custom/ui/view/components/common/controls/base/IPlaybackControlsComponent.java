package com.alletec.doris.custom.ui.view.components.common.controls.base;

/**
 * Interface for the playback controls component.
 */
public interface IPlaybackControlsComponent {

    /**
     * Output commands from the playback controls.
     */
    interface Output {
        /**
         * Every output callback defaults to a no-op, so listeners override only the ones they
         * need. Input commands likewise do nothing unless an implementation overrides them.
         */
        default void onPlay() {
        }
        default void onPause() {
        }
        /** A tap-to-seek run starts. */
        default void onSeekBegin() {
        }
        /** offset: the run's whole offset so far; shift: this tap's step (negative backwards). */
        default void onSeekUpdate(long offset, long shift) {
        }
        default void onSeekEnd() {
        }
    }

    /**
     * Input commands to the playback controls.
     */
    interface Input {

        /**
         * Play the player.
         */
        default void play() {
            // do nothing
        }

        /**
         * Pause the player.
         */
        default void pause() {
            // do nothing
        }

        /**
         * Seek the player to a particular spot.
         *
         * @param timeMs The time to seek at.
         */
        default void seekTo(long timeMs) {
            // do nothing
        }

        /**
         * Skip to next content in playlist
         */
        default void skipNext() {
            // do nothing
        }

        /**
         * Sets whether the player should be considered to be scrubbing or not.
         *
         * @param scrubbing when user is scrubbing (dragging the scrubber)
         */
        default void setScrubbing(boolean scrubbing) {
        }

        /**
         * Enable or disable playback controls
         */
        default void setControlsEnabled(boolean enabled) {
            // do nothing
        }
    }

}
