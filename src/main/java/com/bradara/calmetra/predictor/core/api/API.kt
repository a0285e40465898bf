package com.bradara.calmetra.predictor.core.api

import kotlinx.serialization.json.Json

/**
 * Pre configured json object for serialising and deserialising
 */
val json =
  Json {
    encodeDefaults = true
    isLenient = true
    ignoreUnknownKeys = true
    explicitNulls = false
    // Null or unknown values for non-null fields fall back to their defaults.
    coerceInputValues = true
  }
