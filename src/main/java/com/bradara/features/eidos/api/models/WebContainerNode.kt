package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WebContainerNode(
    val id: String,
    val title: String,
    val description: String,
    val attributes: ArticleDetailNodeAttributes,
    val files: com.bradara.features.eidos.api.models.Files<ArticleDetailDocument>,
    val sys: NodesSys
) {
    /**
     * These vals are computed once at construction. Each is null when any link in its chain is
     * null; leadPhoto is also null when mediagroup is empty.
     */
    val leadPhoto = this.files.contentDotJson?.data?.document?.mediagroup?.firstOrNull()

    val document = this.files.contentDotJson?.data?.document

    val bodyItems = this.document?.content

    val date = attributes.publicationDate

    val label: String = this.attributes.main.subType.orEmpty()

    val summary = document?.elements?.firstOrNull { it.type == ElementsItem.Type.SUMMARY }?.text

    /**
     * This getter is recomputed on every access, unlike the vals above.
     */
    val alternateSummary
        get() = document?.elements?.firstOrNull { it.type == ElementsItem.Type.ALTERNATE_SUMMARY }?.text
            ?: summary.orEmpty()

    /**
     * Returns the first linkgroup entry whose type is VIDEO or GALLERY. Otherwise it
     * returns the first mediagroup item, or null.
     */
    fun getMainContentItem(): ContentItem? {
        if (document != null) {
            val first =
                document?.linkgroup?.firstOrNull {
                    it.attributes.type in listOf(
                        LinkContenItemType.VIDEO,
                        LinkContenItemType.GALLERY)
                }
            if (first != null) {
                return first
            }
        }
        return document?.mediagroup?.firstOrNull()
    }
}
