package com.bradara.feature.common.datamodels.general

import android.os.Parcelable
import com.bradara.feature.common.datamodels.clublogo.ClubLogoSize
import kotlinx.parcelize.Parcelize

/**
 * The URLs of one image in its three sizes; any of them may be missing.
 */
@Parcelize
data class ImageUrls(
    val large: String? = null,
    val medium: String? = null,
    val small: String? = null,
) : Parcelable {

    fun isNotEmpty(): Boolean = large != null || medium != null || small != null

    /**
     * The URL for [size], else the nearest size that is there (a larger one first).
     */
    fun getKeyForSize(size: ClubLogoSize): String? = when (size) {
        ClubLogoSize.L -> large ?: medium ?: small
        ClubLogoSize.M -> medium ?: large ?: small
        ClubLogoSize.S -> small ?: medium ?: large
    }

    companion object {
        val EMPTY = ImageUrls()
    }
}
