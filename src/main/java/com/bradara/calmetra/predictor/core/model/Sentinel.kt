package com.bradara.calmetra.predictor.core.model

import kotlinx.serialization.Serializable

/**
 * The sync sentinel: f is the fingerprint of the data (a change means the data changed), s the
 * sync state that sets how often the sentinel is asked again.
 */
@Serializable
data class Sentinel(
    val f: String,
    val s: Int
) {
    /** The sync states; delay is the seconds until the next poll, null when polling stops. */
    enum class Type(val s: Int, val delay: Long?) {
        INIT(-1, 0),
        STOPPED(0, null),
        LOW_FREQUENCY(1, 60),
        HIGH_FREQUENCY(2, 15)
    }
}
