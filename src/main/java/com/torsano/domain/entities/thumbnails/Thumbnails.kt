package com.torsano.domain.entities.thumbnails

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Thumbnail urls of a story or clip in three sizes.
 */
@Parcelize
@Serializable
data class Thumbnails(
    val small: String = "",
    val medium: String = "",
    val large: String = "",
) : Parcelable {
    companion object {
        val EMPTY = Thumbnails()
    }
}
