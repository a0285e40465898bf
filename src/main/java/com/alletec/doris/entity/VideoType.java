package com.alletec.doris.entity;

/**
 * Video types that can be played back through the player.
 */
public enum VideoType {
    LIVE,
    LIVE_WITH_DVR,
    VOD,
    UNKNOWN;

    /**
     * Returns whether this type is live or not.
     *
     * @return true if this type is live, false otherwise.
     */
    public boolean isLive() {
        // LIVE_WITH_DVR also counts as live. VOD and UNKNOWN do not.
        return this == LIVE || this == LIVE_WITH_DVR;
    }
}
