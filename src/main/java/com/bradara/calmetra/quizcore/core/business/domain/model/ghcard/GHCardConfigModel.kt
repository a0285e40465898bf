/*
 * Holds one card's title, body, button text, image URL, link URL and integer TourId; Parcelize
 * makes it passable in Android Bundles.
 */
package com.bradara.calmetra.quizcore.core.business.domain.model.ghcard

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GHCardConfigModel(
    val cardBody: String,
    val cardButton: String,
    val cardImageUrl: String,
    val cardTransUrl: String,
    val cardTitle: String,
    val TourId: Int
) : Parcelable
