/*
 * Header media for a single image URL, animated by default with a nullable 7000 duration; fading
 * is dismissed on scroll unless overridden.
 */
package com.bradara.feature.header.detail

internal data class ImageUrlMediaHeaderContent(val imageUrl: String, val animated: Boolean = true, val animationDuration: Int? = 7000, override val faddingEdgeColor: Int? = null, override val dismissFaddingOnScroll: Boolean = true) : HeaderMediaContent()
