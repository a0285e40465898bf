/*
 * Wraps one required map of strings, read and written under the JSON key name.
 */
package com.bradara.feature.playerranking.api.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Translations(val `name`: Map<String, String>)
