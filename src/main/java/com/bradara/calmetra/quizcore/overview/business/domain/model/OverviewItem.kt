/*
 * Models the fixed set of cards an overview list can hold; each subtype passes its
 * OverviewCardEnum tag to the base constructor, so code can branch on type, and only QuizItemItem
 * and LeaderBoardModel carry data.
 */
package com.bradara.calmetra.quizcore.overview.business.domain.model

import android.os.Parcelable
import com.bradara.calmetra.quizcore.leaderboard.business.domain.model.LeaderBoardTopRankingModel
import com.bradara.calmetra.quizcore.overview.presentation.items.QuizCardData
import kotlinx.parcelize.Parcelize

sealed class OverviewItem(val type: OverviewCardEnum) : Parcelable {

    @Parcelize
    data class QuizItemItem(
        val cardItem: QuizCardData,
    ) : OverviewItem(type = OverviewCardEnum.QUIZCARD)

    /**
     * The data-less cards are singleton objects, so each has one shared instance.
     */
    @Parcelize
    object NOTHING : OverviewItem(type = OverviewCardEnum.NOTHING)

    @Parcelize
    data class LeaderBoardModel(
        val leaderBoardRankingModel: List<LeaderBoardTopRankingModel>,
    ) : OverviewItem(type = OverviewCardEnum.LEADERBAORD)

    @Parcelize
    object NotificationItem : OverviewItem(type = OverviewCardEnum.NOTIFICATION_CARD)

    @Parcelize
    object AD_BANNER : OverviewItem(type = OverviewCardEnum.AD_BANNER)

    @Parcelize
    object SocialShare : OverviewItem(type = OverviewCardEnum.SOCIAL_SHARE)

    @Parcelize
    object Sponsor : OverviewItem(type = OverviewCardEnum.SPONSOR)
}
