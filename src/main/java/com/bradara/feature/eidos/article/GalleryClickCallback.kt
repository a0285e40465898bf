/*
 * Function object that passes a gallery tap's context, position and item to the navigation
 * listener's onClickGallery handler.
 */
package com.bradara.feature.eidos.article

import android.content.Context
import com.bradara.feature.eidos.ui.data.GalleryItem

internal class GalleryClickCallback(private val receiver: ArticleNavigationListener) :
    (Context, Int, GalleryItem) -> Unit {
    override fun invoke(context: Context, position: Int, itemData: GalleryItem) =
        receiver.onClickGallery(context, position, itemData)
}
