/*
 * Moshi model holding the optional list of ContentItem that is read from the "_elements" key and
 * exposed as body.
 */
package com.bradara.features.eidos.api.models.selritia

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.bradara.features.eidos.api.models.ContentItem

@JsonClass(generateAdapter = true)
public data class SelritiaPostElements(
    @Json(name = "_elements")
    public val body: List<ContentItem>?
)
