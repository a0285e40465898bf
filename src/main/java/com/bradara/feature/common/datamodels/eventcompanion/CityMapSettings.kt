/*
 * Holds map display settings that can move between Android components as a Parcelable and through
 * kotlinx.serialization; top-level fields default to null, so missing keys still decode.
 */
package com.bradara.feature.common.datamodels.eventcompanion

import android.os.Parcelable
import com.bradara.feature.common.datamodels.general.MapDisplayMode
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Data class CityMapSettings for the EventCompanion module
 */
@Parcelize
@Serializable
data class CityMapSettings(
    val type: MapDisplayMode? = null,
    val additionalUrl: String? = null,
    val illustratedCategoriesList: List<IllustratedCategory>? = null
) : Parcelable {

    /**
     * Category and image URL are required; only the zoom level may be missing.
     */
    @Parcelize
    @Serializable
    data class IllustratedCategory(
        val category: String,
        val imageUrl: String,
        val zoomLevel: String? = null
    ) : Parcelable
}
