package com.example.android.uamp.media.extensions

import com.bradara.features.eidos.api.models.ArticleDetailDocument
import com.bradara.features.eidos.api.models.ArticleDetailModel
import com.bradara.features.eidos.api.models.ContentItem
import com.bradara.features.eidos.api.models.ExtraContentItem
import com.bradara.features.eidos.api.models.LinkContentItem

// Href of the first link inside the first extra content item of the article, if any.
fun ArticleDetailModel.streamUrl(): String? {
    // Null when files data, content, an extra item, a link item or its href is missing; the inner
    // returns exit streamUrl directly.
    return this.data.files.contentDotJson?.let {
        (it.data.document as ArticleDetailDocument).content?.firstOrNull { it.type == ContentItem.Type.EXTRA }?.let { item ->
            return (item as? ExtraContentItem)?.data?.firstOrNull {
                it?.type == ContentItem.Type.LINK
            }?.let { linkItem ->
                return (linkItem as? LinkContentItem)?.attributes?.href
            }
        }
        return null
    }
}

// The same link for a podcast node's document.
fun ArticleDetailDocument.streamUrl(): String? =
    (content?.firstOrNull { it.type == ContentItem.Type.EXTRA } as? ExtraContentItem)?.data
        ?.firstOrNull { it?.type == ContentItem.Type.LINK }
        ?.let { (it as? LinkContentItem)?.attributes?.href }
