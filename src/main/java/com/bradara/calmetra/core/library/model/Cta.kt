package com.bradara.calmetra.core.library.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Call-to-action data.
 *
 * @property appId Target app identifier.
 * @property override Override flag.
 * @property title CTA label.
 */
@JsonClass(generateAdapter = true)
data class Cta(
    @param:Json(name = "app_id") val appId: String,
    @param:Json(name = "override") val override: Boolean,
    @param:Json(name = "title") val title: String,
)
