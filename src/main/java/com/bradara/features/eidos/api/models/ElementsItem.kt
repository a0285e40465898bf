package com.bradara.features.eidos.api.models

import com.bradara.feature.core.utils.htmlToTrimmedText
import com.squareup.moshi.JsonClass

/**
 * One element of a document, such as its summary, read by ElementsItemJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class ElementsItem(
    val type: Type,
    val html: String,
) {
    /** The element's html as plain, trimmed text. */
    val text: String
        get() = html.htmlToTrimmedText()

    enum class Type {
        SUMMARY,
        ALTERNATE_SUMMARY,
    }
}
