package com.bradara.features.eidos.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LinkContentItemAttributes(
    @Json(name = "data-id") val id: String?,
    @Json(name = "emk-class") val type: LinkContenItemType?,
    @Json(name = "href") val href: String?
) {
    // Returns the href without its leading "/" if it starts with one.
    fun stripLeadingSlash(): String? {
        // A null href gives "null" here, which never equals "/", so null is returned. Example:
        // "/news/1" becomes "news/1"; only one slash is removed.
        if (href?.firstOrNull().toString() == "/") {
            return href?.substring(1)
        }
        return href
    }
}
