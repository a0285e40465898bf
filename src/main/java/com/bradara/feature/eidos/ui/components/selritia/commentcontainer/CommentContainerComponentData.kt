/*
 * Groups what one reporter comment shows: untyped tags, an optional title and header, untyped body
 * components, and an optional footer with publication time and like/dislike data.
 */
package com.bradara.feature.eidos.ui.components.selritia.commentcontainer

import com.bradara.feature.common.components.likeDislike.LikeDislikeButtonData
import com.bradara.feature.eidos.ui.components.selritia.reporterheader.MatchReporterHeaderData
import java.util.Date

data class CommentContainerComponentData(
    val tags: ArrayList<*>,
    val title: String?,
    val isStarReporter: Boolean,
    val headerData: MatchReporterHeaderData?,
    val bodyComponents: List<*>,
    val footerData: FooterData?
) {

    data class FooterData(
        val publicationTimeDate: Date,
        val likeDislikeData: LikeDislikeButtonData?
    )
}
