/*
 * Parcelable model for the small author image URL, read from the JSON key "SMALL"; it is null when
 * the key is absent.
 */
package com.bradara.android.core.rest.selritia.model.selritia

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class AuthorImages(
    @Json(name = "SMALL") val smallImageUrl: String? = null
) : Parcelable
