/*
 * Converts the general MapSettings model into CityMapSettings, copying each field across and
 * rebuilding the nested category list one element at a time.
 */
@file:JvmName("CityMapSettingsKt")

package com.bradara.feature.common.datamodels.eventcompanion

import com.bradara.feature.common.datamodels.general.MapSettings

//  Extension function to convert from the generic MapSettings type to the specific type
fun MapSettings?.toCityMapSettings(): CityMapSettings? {
    // A null receiver returns null rather than an empty CityMapSettings.
    return this?.let { settings ->
        CityMapSettings(
            type = settings.type,
            additionalUrl = settings.additionalUrl,
            illustratedCategoriesList = settings.illustratedCategoriesList?.map {
                // A null category list stays null, and an empty list maps to an empty list.
                CityMapSettings.IllustratedCategory(
                    category = it.category,
                    imageUrl = it.imageUrl,
                    zoomLevel = it.zoomLevel
                )
            }
        )
    }
}
