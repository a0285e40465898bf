package com.alletec.doris.chromecast

import com.alletec.doris.entity.SeekInterval

/**
 * Configuration for the player SDK to be used by the cast SDK
 *
 * Note: A SeekInterval instance should be explicitly provided for either LIVE or VOD,
 * even if a value of 0 is required.
 *
 * @property seekIntervalVod The seek step for VOD streams
 * @property seekIntervalLive The seek step for LIVE streams
 *
 */
data class CastPlayerSettings(
    var seekIntervalVod: SeekInterval,
    var seekIntervalLive: SeekInterval
) {
    /**
     * @hide
     */
    class Builder {
        /**
         * Both intervals start as a default SeekInterval() until assigned.
         */
        var seekInterval: SeekInterval = SeekInterval()
        var seekIntervalLive: SeekInterval = SeekInterval()
    }
}
