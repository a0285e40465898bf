/*
 * Header media cycling through several image URLs. It is animated by default with a 7000 duration,
 * does not loop, must be given an edge color, and keeps fading on scroll.
 */
package com.bradara.feature.header.detail

internal data class ImageShowMediaHeaderContent(val imageUrls: ArrayList<String>, val animated: Boolean = true, val animationDuration: Int = 7000, val loop: Boolean = false, val description : String? = null, override val faddingEdgeColor: Int?, override val dismissFaddingOnScroll: Boolean = false) : HeaderMediaContent()
