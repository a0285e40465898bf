package com.bradara.feature.eidos.article

import android.content.Context
import com.bradara.feature.eidos.ui.data.GalleryItem

/**
 * Forwards all three arguments to onClickGallery unchanged.
 */
internal class GalleryClickCallback(private val receiver: ArticleNavigationListener) :
    (Context, Int, GalleryItem) -> Unit {
    override fun invoke(p1: Context, p2: Int, p3: GalleryItem) =
        receiver.onClickGallery(p1, p2, p3)
}
