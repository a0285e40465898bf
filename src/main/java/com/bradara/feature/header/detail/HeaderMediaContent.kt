/*
 * Sealed base for header media kinds; by default it has no edge color and fading is not dismissed
 * on scroll.
 */
package com.bradara.feature.header.detail

sealed class HeaderMediaContent {
    open val dismissFaddingOnScroll: Boolean
        get() = false
    open val faddingEdgeColor: Int?
        get() = null
}
