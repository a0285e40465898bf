/*
 * Describes one feed item decoded by a generated Moshi adapter, with a validity check on its
 * required text fields.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.bradara.feature.common.datamodels.general.Validatable
import com.bradara.feature.common.datamodels.general.Validator
import java.util.Date

@JsonClass(generateAdapter = true)
data class EidosContentFeedItem(
    @Json(name = "id")
    val id: String,
    @Json(name = "firstPublicationDate")
    val publicationDate: Date?,
    @Json(name = "images")
    val images: List<EidosImage>? = null,
    @Json(name = "kind")
    val kind: String? = null,
    @Json(name = "mediaDuration")
    val mediaDuration: Int? = null,
    @Json(name = "mediaType")
    val mediaType: String? = null,
    @Json(name = "section")
    val section: String? = null,
    val contentScoring: String? = null,
    @Json(name = "sponsors")
    val sponsors: List<String>? = null,
    @Json(name = "title")
    val title: String,
    @Json(name = "mediaWidth")
    val mediaWidth: String? = null,
    @Json(name = "mediaHeight")
    val mediaHeight: String? = null,
    @Json(name = "webReference")
    val webReference: String? = null
) : Validatable {
    /**
     * Only id and title are checked, each through Validator.nonEmpty; publicationDate and the
     * optional fields do not affect the result.
     */
    override fun isValid(): Boolean {
        return Validator.nonEmpty(id) && Validator.nonEmpty(title)
    }
}
