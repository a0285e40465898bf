/*
 * Holds a photo block of an article with four required strings: image url, credits, caption and
 * image id. All three overrides cover the four fields in the same order.
 */
package com.bradara.features.eidos.api.models.legacy

class PhotoArticleItem(
    val imageUrl: String,
    val credits: String,
    val caption: String,
    val imageId: String
) : ArticleItem(Type.PHOTO) {

    override fun hashCode(): Int {
        // All four fields are non-null, so no null branch is needed. The hash mixes them by factor
        // 31 in declaration order.
        var result = imageUrl.hashCode()
        result = 31 * result + credits.hashCode()
        result = 31 * result + caption.hashCode()
        result = 31 * result + imageId.hashCode()
        return result
    }

    override fun toString(): String {
        return "PhotoArticleItem(imageUrl=$imageUrl, credits=$credits, caption=$caption, imageId=$imageId)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhotoArticleItem) return false
        if (imageUrl != other.imageUrl) return false
        if (credits != other.credits) return false
        if (caption != other.caption) return false
        // The id is compared as well. The same url and text with a different imageId makes a
        // distinct item.
        if (imageId != other.imageId) return false
        return true
    }
}
