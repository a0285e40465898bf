/*
 * Defines a closed set of article tracking payloads that can travel in Android Parcels; its one
 * case carries event companion guide data, including a stadium name mapping.
 */
package com.bradara.feature.core.tracking

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface ArticleTrackingData : Parcelable {

    @Parcelize
    data class EventCompanionGuide(
        val articleId: String,
        val competitionId: String,
        val stadiumPostfix: String,
        val pageSection: String?,
        val stadiumTrackingNameMapping: Map<String, String>,
        val activeCityName: String,
    ) : ArticleTrackingData
}
