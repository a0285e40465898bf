/*
 * Looks up the season's header teaser and, when one exists, loads the full photo gallery by the
 * teaser's id. The flow emits that gallery once, or null when there is no teaser or no gallery.
 */
package com.bradara.android.core.history.service

import android.content.Context
import com.bradara.features.eidos.api.models.legacy.photogallery.PhotoGallery
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun HistoryService.loadSeasonHubHeaderInfo(seasonId: Int, context: Context): Flow<PhotoGallery?> = flow {
    val gallery = contentProvider
        .loadSeasonHubHeaderInfo(seasonId)?.let { photoGalleryTeaser ->
            eidosRepository.loadGalleryById(photoGalleryTeaser.id)
        }

    emit(gallery)
}
