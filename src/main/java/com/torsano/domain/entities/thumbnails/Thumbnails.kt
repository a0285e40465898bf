package com.torsano.domain.entities.thumbnails

import android.os.Parcelable
import com.torsano.domain.ThumbnailSize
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
    /** The url of the given size. */
    fun getThumbnail(size: ThumbnailSize): String = when (size) {
        ThumbnailSize.SMALL -> small
        ThumbnailSize.MEDIUM -> medium
        ThumbnailSize.LARGE -> large
    }

    companion object {
        val EMPTY = Thumbnails()
    }
}
