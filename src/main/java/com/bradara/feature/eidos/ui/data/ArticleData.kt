/*
 * Bundles a loaded article with its optional related match and photo gallery, plus an untyped
 * comparison map.
 */
package com.bradara.feature.eidos.ui.data

import com.bradara.features.eidos.api.models.legacy.Article
import com.bradara.features.eidos.api.models.legacy.photogallery.PhotoGallery

data class ArticleData(
    val article: Article,
    val relatedMatch: RelatedMatchItem?,
    val photoGallery: PhotoGallery?,
    val playersStatisticsMapComparisonMap: Map<*, *>
)
