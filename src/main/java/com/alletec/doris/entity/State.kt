package com.alletec.doris.entity

/**
 * The player's state, as DorisPlayerEvent.StateChanged reports it.
 */
enum class State {
    UNKNOWN,
    LOADING,
    PREPARED,
    STARTED,
    STARTED_PLAYING,
    PLAYING,
    RESUMED,
    PAUSED,
    BUFFERING,
    ENDED,
    COMPLETED,
}
