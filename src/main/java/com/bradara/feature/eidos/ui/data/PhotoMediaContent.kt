/*
 * Article media variant for a single photo; only imageUrl is required.
 */
package com.bradara.feature.eidos.ui.data

data class PhotoMediaContent(
    val imageUrl: String,
    val imageId: String?,
    val caption: String?,
    val source: String?,
) : ArticleMediaContent()
