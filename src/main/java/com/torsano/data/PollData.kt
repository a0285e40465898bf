/*
 * Holds a poll's chosen answer id in a state flow, null until set; EMPTY is one instance shared by
 * all users.
 */
package com.torsano.data

import kotlinx.coroutines.flow.MutableStateFlow

internal data class PollData(
    val answerId: MutableStateFlow<String?>
) {
    companion object {
        /**
         * Empty poll data.
         */
        @JvmField
        val EMPTY: PollData = PollData(
            MutableStateFlow(null)
        )

    }
}
