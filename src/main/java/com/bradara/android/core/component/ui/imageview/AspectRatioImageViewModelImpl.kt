package com.bradara.android.core.component.ui.imageview

/**
 * The size of an image whose view keeps the image's aspect ratio (width by height).
 */
data class AspectRatioImageViewModelImpl(
    val width: Int,
    val height: Int,
)
