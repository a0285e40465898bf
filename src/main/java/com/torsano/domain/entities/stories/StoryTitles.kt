package com.torsano.domain.entities.stories

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A story's titles: the internal name, and the long and short ones shown to users.
 */
@Parcelize
data class StoryTitles(
    val internal: String,
    val longDisplay: String,
    val shortDisplay: String,
) : Parcelable {
    companion object {
        val EMPTY = StoryTitles("", "", "")
    }
}
