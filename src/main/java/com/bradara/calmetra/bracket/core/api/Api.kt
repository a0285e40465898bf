package com.bradara.calmetra.bracket.core.api

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

val json = Json {
    configureJson(this)
}

private fun configureJson(builder: JsonBuilder) = with(builder) {
    encodeDefaults = true
    g = true
    k = true
    // Extra server fields are skipped instead of failing decoding.
    ignoreUnknownKeys = true
    explicitNulls = false
}
