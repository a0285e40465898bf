/*
 * Article media variant holding a gallery's image URLs in a mutable list.
 */
package com.bradara.feature.eidos.ui.data

import java.util.ArrayList

data class PhotoGalleryContent(
    val imageUrlsList: ArrayList<String>,
) : ArticleMediaContent()
