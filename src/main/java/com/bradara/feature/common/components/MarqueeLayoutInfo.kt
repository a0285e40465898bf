package com.bradara.feature.common.components

/**
 * The measured widths of a marquee: its content and the space it scrolls in.
 */
data class MarqueeLayoutInfo(
    val contentWidth: Int,
    val containerWidth: Int,
)
