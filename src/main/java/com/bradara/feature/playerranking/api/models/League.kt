/*
 * Describes a league read from JSON. Every field except translations may be absent and then
 * defaults to null.
 */
package com.bradara.feature.playerranking.api.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class League(
    val age: String? = null,
    val countryCode: String? = null,
    val id: String? = null,
    val region: String? = null,
    val sex: String? = null,
    val sportsType: String? = null,
    val teamCategory: String? = null,
    val translations: Translations,
    val type: String? = null
) {
    /**
     * Returns id, computed on first read and cached for later reads.
     */
    val lazyValue: String? by lazy { id }
}
