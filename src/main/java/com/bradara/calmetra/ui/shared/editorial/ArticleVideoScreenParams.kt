package com.bradara.calmetra.ui.shared.editorial

import kotlinx.serialization.Serializable

/**
 * What an article's video screen needs: the video, the title to show, its competition and the
 * sponsor code for tracking. Serializable, so a fragment can carry it in its arguments.
 */
@Serializable
data class ArticleVideoScreenParams(
    val videoId: String,
    val screenTitle: String?,
    val competitionId: String?,
    val sponsorCode: String?,
)
