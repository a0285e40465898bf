/*
 * Loads one gallery page by id and returns its model as GalleryDetailModel.
 */
package com.bradara.features.eidos.api.source

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.features.eidos.api.IEidosApi
import com.bradara.features.eidos.api.models.GalleryDetailModel

internal suspend fun IEidosApi.fetchGalleryDetail(galleryId: String): GalleryDetailModel? {
    return try {
        this.getGalleryPage(galleryId).let { response ->
            (response as NetworkResponse.Success).body.model as GalleryDetailModel
        }
    } catch (ex: Throwable) {
        // Null on any exception, including a non-success response or a model of another type.
        null
    }
}
