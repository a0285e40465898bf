/*
 * The single-image form of BaseMatchImageData, beside GalleryMatchImageData; only the caption is
 * optional.
 */
package com.bradara.android.core.component.ui.selritia.matchevent.bold

import com.bradara.android.core.component.ui.imageview.AspectRatioImageViewModelImpl

data class SingleMatchImageData(
    val aspectRatioImageViewModel: AspectRatioImageViewModelImpl,
    val imageUrl: String,
    val photoId: String,
    val caption: String?,
) : BaseMatchImageData()
