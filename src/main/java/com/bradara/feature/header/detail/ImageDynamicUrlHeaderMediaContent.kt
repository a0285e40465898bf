/*
 * Header media whose foreground and background are both URLs; unlike the base, fading is dismissed
 * on scroll by default.
 */
package com.bradara.feature.header.detail

internal data class ImageDynamicUrlHeaderMediaContent(
    val foregroundUrl: String,
    val backgroundUrl: String,
    override val faddingEdgeColor: Int?,
    override val dismissFaddingOnScroll: Boolean = true
) : HeaderMediaContent()
