package com.bradara.features.eidos.api.models

import com.bradara.feature.core.utils.htmlToTrimmedText
import com.squareup.moshi.JsonClass

/**
 * One entry of a document's head group, such as its headline, read by HeadItemJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class HeadItem(
    val type: Type,
    val html: String,
) {
    /** The entry's html as plain, trimmed text. */
    val text: String
        get() = html.htmlToTrimmedText()

    enum class Type {
        HEADLINE,
        ALTERNATE_HEADLINE,
    }
}
