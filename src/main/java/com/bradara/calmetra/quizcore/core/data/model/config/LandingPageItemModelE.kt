package com.bradara.calmetra.quizcore.core.data.model.config

import com.bradara.calmetra.quizcore.core.business.domain.model.config.LandingPageItemModel
import com.google.gson.annotations.SerializedName

/**
 * One item of the config's landing page (an overview card slot) as the feed sends it.
 */
data class LandingPageItemModelE(
    @SerializedName("displayTitle") val displayTitle: String,
    @SerializedName("enabled") val enabled: Boolean,
    @SerializedName("itemId") val itemId: Int,
    @SerializedName("order") val order: Int,
    @SerializedName("visible") val visible: Boolean,
)

/** Copies the item field by field. */
fun LandingPageItemModelE.toDomain(): LandingPageItemModel =
    LandingPageItemModel(displayTitle = displayTitle, enabled = enabled, itemId = itemId, order = order, visible = visible)
