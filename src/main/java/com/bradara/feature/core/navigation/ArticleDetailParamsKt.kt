/*
 * Maps media card params onto article detail params, copying the article and competition ids and
 * rebuilding the tracking data; every other option keeps its Builder default.
 */
package com.bradara.feature.core.navigation

import com.bradara.android.core.component.ui.compose.verticalmediacard.VerticalMediaCardParams
import com.bradara.feature.core.tracking.ArticleTrackingData

fun VerticalMediaCardParams.toArticleDetailParams(): ArticleDetailParams {
    val builder = ArticleDetailParams.Builder()
    builder.articleId = articleId
    builder.competitionId = competitionId
    // Always set, even when trackingData is null. The strings then become empty and pageSection
    // stays null.
    builder.articleTrackingData = ArticleTrackingData.EventCompanionGuide(
        articleId = trackingData?.articleId.orEmpty(),
        competitionId = trackingData?.competitionId.orEmpty(),
        stadiumPostfix = trackingData?.stadiumPostfix.orEmpty(),
        pageSection = trackingData?.pageSection,
        stadiumTrackingNameMapping = trackingData?.stadiumTrackingNameMapping.orEmpty(),
        activeCityName = trackingData?.activeCityName.orEmpty(),
    )
    // For example, the result always has showHeader true and hideBanner false, since this function
    // sets neither.
    return builder.build()
}
