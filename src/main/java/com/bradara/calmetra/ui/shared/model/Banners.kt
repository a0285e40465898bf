/*
 * Holds three optional banners deserialized with kotlinx.serialization, mapping the JSON keys
 * content_top, content_bottom and promotion to shorter properties.
 */
package com.bradara.calmetra.ui.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Banners(
    @SerialName("content_top")
    val top: Banner?,

    @SerialName("content_bottom")
    val bottom: Banner?,

    @SerialName("promotion")
    val promotion: Banner?
)
