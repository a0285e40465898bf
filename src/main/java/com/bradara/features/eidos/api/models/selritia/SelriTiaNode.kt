/*
 * Models one decoded node and, at construction, derives values from its nested parts: the lead
 * photo and promo link from the content.json document under files, and the hide flag and hashtags
 * from attributes. Equality, hashing and toString use only the three constructor properties.
 */
package com.bradara.features.eidos.api.models.selritia

import com.squareup.moshi.JsonClass
import com.bradara.features.eidos.api.models.LinkContenItemType
import com.bradara.features.eidos.api.models.LinkContentItem
import com.bradara.features.eidos.api.models.PhotoContentItem

@JsonClass(generateAdapter = true)
class SelriTiaNode(
    val sys: SelriTiaNodeSys?,
    val attributes: SelriTiaNodeAttributes?,
    val files: SelriTiaNodeFiles?
) {

    /**
     * Null if any step of the chain is null or mediagroup is empty; otherwise its first element.
     */
    val leadPhoto: PhotoContentItem? = files?.contentDotJson?.data?.document?.mediagroup?.firstOrNull()

    /**
     * Non-link items are dropped first; for content [photo, link of another type, PROMO_REF link]
     * the third item is chosen.
     */
    val promoLink: LinkContentItem? =
        files?.contentDotJson?.data?.document?.content?.filterIsInstance<LinkContentItem>()
            ?.firstOrNull { it.attributes.type == LinkContenItemType.PROMO_REF }

    val hideFromApp: Boolean? = attributes?.hideFromApp

    /**
     * Empty rather than null when attributes or its hashtags is missing, unlike hideFromApp which
     * stays nullable.
     */
    val hashtags : List<String> = attributes?.hashtags ?: emptyList()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelriTiaNode) return false
        if (sys != other.sys) return false
        if (attributes != other.attributes) return false
        if (files != other.files) return false
        return true
    }

    override fun hashCode(): Int {
        var result = sys?.hashCode() ?: 0
        result = 31 * result + (attributes?.hashCode() ?: 0)
        result = 31 * result + (files?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SelriTiaNode(sys=$sys, attributes=$attributes, files=$files)"
    }
}
