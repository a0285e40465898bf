/*
 * Holds a player's keyed string maps for names, positions and country, parsed from JSON by Moshi
 * and passed between Android components as a Parcelable.
 */
package com.bradara.feature.common.api.competition.models

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * shortName, name and lastName must be non-null maps, and the other four may be null.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class PlayerTranslations(
    val shortName: Map<String, String>,
    val name: Map<String, String>,
    val firstName: Map<String, String>?,
    val lastName: Map<String, String>,
    val fieldPosition: Map<String, String>?,
    val nationalFieldPosition: Map<String, String>?,
    val countryName: Map<String, String>?,
) : Parcelable
