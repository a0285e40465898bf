/*
 * Converts the parsed landing page payload into its domain model by mapping each quiz card and
 * each leaderboard entry one by one.
 */
package com.bradara.calmetra.quizcore.overview.data.model

import com.bradara.calmetra.quizcore.leaderboard.data.model.toDomain
import com.bradara.calmetra.quizcore.overview.business.domain.model.LandingPageModel

fun LandingPageModelE.toDomain(currentUserId: String?):  LandingPageModel {
    val quizCardListDomain = this.quizCardList?.map { it.toDomain() }?: emptyList()
    // Only the leaderboard mapping receives currentUserId; a null list in either field becomes an
    // empty list, so the domain model never holds null lists.
    val leaderBoardTopRankingDomain = this.leaderBoardTopRanking?.map { it.toDomain(currentUserId) }?: emptyList()
    return LandingPageModel(
        quizCardList = quizCardListDomain,
        leaderBoardTopRanking = leaderBoardTopRankingDomain
    )
}
