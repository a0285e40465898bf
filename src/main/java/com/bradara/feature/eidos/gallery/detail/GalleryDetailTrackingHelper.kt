/*
 * Builds the screen tracking definition for one gallery photo and labels the page by that photo's
 * id, so a photoId of 42 gives the suffix photo/42/. currentIndex must lie within galleryList, or
 * the list lookup throws.
 */
package com.bradara.feature.eidos.gallery.detail

import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.features.eidos.api.models.gallery.GalleryPhotoItem

internal object GalleryDetailTrackingHelper {
    fun createScreenTracking(
        galleryList: List<GalleryPhotoItem>,
        currentIndex: Int,
        competition: Competition
    ): ScreenTrackingDefinition {
        val photoId = galleryList[currentIndex].photoId
        val pageLabel = "photo/$photoId/"

        return ScreenTrackingDefinition(
            "photo",
            "free photo",
            "gallery",
            photoId,
            competition = competition,
            screenNameSuffix = pageLabel
        )
    }
}
