package com.bradara.android.core.rest.selritia.model.posts

import android.text.TextUtils
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.bradara.feature.core.utils.htmlformat.toSpanned
import com.bradara.features.eidos.api.models.BasePost

/**
 * Its adapter is ComposerPostJsonAdapter. Text is the only constructor argument; id and
 * publicationDate are set on BasePost afterwards.
 */
@JsonClass(generateAdapter = true)
data class ComposerPost(
    @Json(name = "Text") var text: String
) : BasePost() {

    /**
     * Not part of equals, hashCode or serialization. It makes the stripping run once per instance.
     */
    @Transient
    private var validated: Boolean = false

    /**
     * This changes text in place, so after the first call text holds the stripped string.
     */
    override fun isValid(): Boolean {
        if(!validated) {

            // Cuts from the first startSegment to the first endSegment after it, inclusive. Every copy of
            // that span is then removed, e.g. "a<script>x</script>b" becomes "ab". The loop stops
            // once either marker is gone or no endSegment follows the startSegment.
            fun String.stripSegment(startSegment: String, endSegment: String): String {
                var result = this
                while (result.contains(startSegment) && result.contains(endSegment)) {
                    val start = result.indexOf(startSegment)
                    val end = result.indexOf(endSegment, start)
                    if (end < 0) break
                    result = result.replace(
                        result.substring(
                            start,
                            end + endSegment.length
                        ), ""
                    )
                }

                return result
            }

            // strip twitter
            text = text.stripSegment("<blockquote class=\"twitter-tweet\"", "</blockquote>")
            // strip instagram
            text = text.stripSegment("<blockquote class=\"instagram-media\"", "</blockquote>")
            // strip scripts
            text = text.stripSegment("<script", "</script>")
            // strip iframe
            text = text.stripSegment("<iframe", "iframe>")
            // trim
            text = text.trim { it <= ' ' }

            // The HTML form is only used for this check, and text keeps its markup. Markup that
            // renders to nothing, e.g. "<p> </p>", empties text so the post counts as invalid.
            if (!TextUtils.isEmpty(text)) {
                // de-html formatted text
                val fromHtml = text.toSpanned().toString()
                // trim again
                if (TextUtils.isEmpty(fromHtml.trim { it <= ' ' })) {
                    text = ""
                }
            }

            // This is set even when text ended up empty, so later calls just recheck the length.
            validated = true
        }

        return text.isNotEmpty()
    }
}
