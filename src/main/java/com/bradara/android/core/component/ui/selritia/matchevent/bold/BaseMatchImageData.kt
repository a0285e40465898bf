package com.bradara.android.core.component.ui.selritia.matchevent.bold

/**
 * The image of a match event post: one photo (SingleMatchImageData) or a gallery
 * (GalleryMatchImageData).
 */
sealed class BaseMatchImageData
