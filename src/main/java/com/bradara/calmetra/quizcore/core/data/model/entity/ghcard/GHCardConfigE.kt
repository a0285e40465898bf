package com.bradara.calmetra.quizcore.core.data.model.entity.ghcard

import com.bradara.calmetra.quizcore.core.business.domain.model.ghcard.GHCardConfigModel
import com.google.gson.annotations.SerializedName

/**
 * The gaming hub card's config feed: the card's texts, its picture, where its translations are
 * and the tournament it belongs to.
 */
data class GHCardConfigE(
    @SerializedName("cardBody") val cardBody: String?,
    @SerializedName("cardButton") val cardButton: String?,
    @SerializedName("cardImageUrl") val cardImageUrl: String?,
    @SerializedName("cardTransUrl") val cardTransUrl: String?,
    @SerializedName("cardTitle") val cardTitle: String?,
    @SerializedName("TourId") val tourId: Int?,
)

/** Missing texts become empty and a missing tournament 0. */
fun GHCardConfigE.toDomain(): GHCardConfigModel = GHCardConfigModel(
    cardBody = cardBody.orEmpty(),
    cardButton = cardButton.orEmpty(),
    cardImageUrl = cardImageUrl.orEmpty(),
    cardTransUrl = cardTransUrl.orEmpty(),
    cardTitle = cardTitle.orEmpty(),
    TourId = tourId ?: 0,
)
