/*
 * Holds an attribute record read from JSON by Moshi. publicationDate, main and competitions are
 * required and non-null, and every other property is nullable. The JSON keys firstPublicationDate
 * and masterStoryUuid map to publicationDate and parentId.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class Attributes(
    @Json(name = "firstPublicationDate") val publicationDate: Date,
    val main: MainAttributes,
    val webReference:String?,
    val language:String?,
    val footballEntities:List<FootballEntity>?,
    val mediaInfo:MediaInfo?,
    @Json(name = "masterStoryUuid") val parentId: String?,
    val hideMainPhoto:Boolean?,
    val hideFromApp:Boolean?,
    val sponsor:String?,
    val sponsors:List<Sponsor>?,
    val competitions:List<String>,
    val switchOffAds:Boolean?,
    val hashtags: List<String>?
){
    @JsonClass(generateAdapter = true)
    data class Sponsor(
        val sponsorCode: String
    )
}
