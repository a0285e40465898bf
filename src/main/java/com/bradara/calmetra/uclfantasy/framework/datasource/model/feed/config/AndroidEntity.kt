/*
 * Models a JSON config block for Gson, binding each property to the key named in its
 * @SerializedName; every field is nullable, so a missing key leaves it null.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.config

import com.google.gson.annotations.SerializedName

data class AndroidEntity(
@SerializedName("heading")
val heading: String?,
@SerializedName("ImgVersion")
val imgVersion: Double?,
@SerializedName("linkText")
val linkText: String?,
@SerializedName("showLink")
val showLink: Boolean?,
@SerializedName("subHeading1")
val subHeading1: String?,
@SerializedName("subHeading2")
val subHeading2: String?,
@SerializedName("uri")
val uri: String?,
@SerializedName("subHeading3")
val subHeading3: String?
)
