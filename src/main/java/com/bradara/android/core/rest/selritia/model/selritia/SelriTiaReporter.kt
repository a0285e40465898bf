/*
 * Parcelable reporter entry; role is a var and can change after creation, and @Json maps the keys
 * displayname and Images.
 */
package com.bradara.android.core.rest.selritia.model.selritia

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelriTiaReporter(
    val id: String,
    @Json(name = "displayname")
    val displayName: String,
    var role: String?,
    @Json(name = "Images")
    val images: AuthorImages?
): Parcelable
