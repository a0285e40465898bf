/*
 * Wraps one item with an id, attributes and a files bundle, and derives convenience values from
 * the embedded document during construction. Only id, attributes and files take part in equals,
 * hashCode and toString, because the derived properties follow from them.
 */
package com.bradara.features.eidos.api.models.selritia

import com.squareup.moshi.JsonClass
import com.bradara.features.eidos.api.models.ElementsItem
import com.bradara.features.eidos.api.models.Files
import com.bradara.features.eidos.api.models.ParagraphContentItem

@JsonClass(generateAdapter = true)
class SelriTiaModel(
    val id: String,
    val attributes: SelriTiaAttributes,
    val files: Files<SelriTiaDocument>
) {
    /**
     * Each derived value is computed once at construction and is null whenever any link in its
     * chain is null.
     */
    val document: SelriTiaDocument? = files.contentDotJson?.data?.document
    /**
     * Gives the html of the first SUMMARY element, or null if there is none.
     */
    val summary = document?.elements?.firstOrNull { it.type == ElementsItem.Type.SUMMARY }?.html
    val firstParagraph =
        document?.linkgroup?.filterIsInstance<ParagraphContentItem>()?.firstOrNull()?.html
    /**
     * Copies the link-group entries that are not paragraphs into a new ArrayList, keeping their
     * order.
     */
    val nonParagraphItems =
        document?.linkgroup?.filter { it !is ParagraphContentItem }?.let { ArrayList(it) }
    val mainAttribute = attributes.main?.competitionId

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelriTiaModel) return false

        if (id != other.id) return false
        if (attributes != other.attributes) return false
        if (files != other.files) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + attributes.hashCode()
        result = 31 * result + files.hashCode()
        return result
    }

    override fun toString(): String {
        return "SelriTiaModel(id=$id, attributes=$attributes, files=$files)"
    }
}
