package com.torsano.remote.dtos

import kotlinx.serialization.Serializable

/**
 * Whether a story or page has been seen; value is what analytics reports.
 */
@Serializable
enum class ReadState(val value: String) {
    READ("READ"),
    UNREAD("UNREAD"),
}
