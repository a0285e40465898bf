/*
 * Translated coach names, each stored as a map whose values may be null. The firstName and
 * countryName maps themselves may be absent.
 */
package com.bradara.feature.common.api.competition.models

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class CoachTranslations(
    val shortName: Map<String, String?>,
    val name: Map<String, String?>,
    val firstName: Map<String, String?>?,
    val lastName: Map<String, String?>,
    val countryName: Map<String, String?>?,
) : Parcelable
