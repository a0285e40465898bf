/*
 * Holds the primary and secondary messages, each mapping a Language to its text.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Translation(

    val primaryMessage: Map<Language, String>,
    val secondaryMessage: Map<Language, String>
)
