package com.bradara.feature.common.datamodels.clublogo

import android.os.Parcelable
import com.bradara.feature.common.datamodels.general.ImageUrls
import kotlinx.parcelize.Parcelize

/**
 * A club's logo: the URLs the team data gives, and alternate URLs (built from a logo URL format)
 * that are shown instead whenever there are any.
 */
@Parcelize
data class ClubLogoData(
    val originalUrls: ImageUrls,
    val imageUrlsAlt: ImageUrls = ImageUrls.EMPTY,
) : Parcelable {

    companion object {
        val EMPTY = ClubLogoData(ImageUrls.EMPTY)

        /** A logo from its URLs; a size without a URL of its own takes the next larger one. */
        fun of(largeUrl: String?, mediumUrl: String? = largeUrl, smallUrl: String? = mediumUrl): ClubLogoData =
            ClubLogoData(ImageUrls(largeUrl, mediumUrl, smallUrl))
    }
}
