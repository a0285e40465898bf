/*
 * Header media content that shows a fallback image described by a FallbackDefinition.
 */
package com.bradara.feature.header.detail

data class Fallback(
        @JvmField val fallback: FallbackDefinition,
        override val faddingEdgeColor: Int? = null,
        override val dismissFaddingOnScroll: Boolean = false
) : HeaderMediaContent()
