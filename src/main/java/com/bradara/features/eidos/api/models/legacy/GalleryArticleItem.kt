/*
 * Holds a gallery block of an article: an untyped list of images and an optional sponsor.
 * Equality, hashing and toString all cover those two values.
 */
package com.bradara.features.eidos.api.models.legacy

import com.bradara.features.eidos.api.models.gallery.GallerySponsorData

class GalleryArticleItem(
    images: ArrayList<*>,
    val sponsor: GallerySponsorData?
) : ArticleItem(ArticleItem.Type.GALLERY){
    /**
     * This is a read-only List view of the caller's ArrayList. It is the same object, so later
     * changes made through the caller's list show here and change equality and hash.
     */
    val images: List<*> = images

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GalleryArticleItem) return false

        if (images != other.images) return false
        if (sponsor != other.sponsor) return false

        return true
    }

    override fun hashCode(): Int {
        var result = images.hashCode()
        // A null sponsor adds 0, which matches equals, where two null sponsors count as equal.
        result = 31 * result + (sponsor?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GalleryArticleItem(images=$images, sponsor=$sponsor)"
    }
}
