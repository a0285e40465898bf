/*
 * Parcelable holder of two String-to-String maps, the second nullable, serialized through its
 * Moshi adapter.
 */
package com.bradara.feature.match.api.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class PersonTranslations(
    val name: Map<String, String>,
    val countryName: Map<String,String>?
) : Parcelable
