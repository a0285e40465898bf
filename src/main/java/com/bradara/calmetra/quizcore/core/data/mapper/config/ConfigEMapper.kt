package com.bradara.calmetra.quizcore.core.data.mapper.config

import com.bradara.calmetra.quizcore.core.business.domain.model.config.Config
import com.bradara.calmetra.quizcore.core.business.domain.model.config.TypeTrackingKey
import com.bradara.calmetra.quizcore.core.business.domain.model.config.toEntity
import com.bradara.calmetra.quizcore.core.data.model.config.ConfigE
import com.bradara.calmetra.quizcore.core.data.model.config.Endpoints
import com.bradara.calmetra.quizcore.core.data.model.config.SocialShareModelE
import com.bradara.calmetra.quizcore.core.data.model.config.TypeTrackingKeyE
import com.bradara.calmetra.quizcore.core.data.model.config.toDomain
import com.bradara.calmetra.quizcore.core.data.model.entity.EntityMapper
import com.bradara.calmetra.quizcore.core.data.model.entity.ScoreBoardResultMessageE
import com.bradara.calmetra.quizcore.core.data.model.entity.toDomain
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The class has no fields and an empty injected constructor, so the single scoped instance carries
 * no state from one conversion to the next and can be shared by any number of callers.
 */
@Singleton
class ConfigEMapper @Inject constructor() : EntityMapper<ConfigE, Config> {
    /**
     * Every missing value becomes a default: an empty string, list or map, 0 or false. The result
     * never carries nulls for these fields, and this method never returns null even though the
     * signature allows it.
     */
    override fun toDomain(entity: ConfigE): Config? {
        return Config(
            baseUrl = entity.baseDomain.orEmpty(),
            translationUrl = entity.endpoints?.translationsUrl.orEmpty(),
            loginUrl = entity.endpoints?.loginUrl.orEmpty(),
            userDetailUrl = entity.endpoints?.userDetailsUrl.orEmpty(),
            applyFiftyFiftyBoosterUrl = entity.endpoints?.quizApplyFiftyFiftyBoosterUrl.orEmpty(),
            quizGameQuestionUrl = entity.endpoints?.quizGameQuestionUrl.orEmpty(),
            applyVarBoosterUrl = entity.endpoints?.quizApplyVarBoosterUrl.orEmpty(),
            quizScoredCardUrl = entity.endpoints?.quizScoredCardUrl.orEmpty(),
            gameDetailsUrl = entity.endpoints?.gameDetailsUrl.orEmpty(),
            quizStartGameUrl = entity.endpoints?.quizStartGameUrl.orEmpty(),
            quizGameQuestionUrlV3 = entity.endpoints?.quizGameQuestionUrlV3.orEmpty(),
            quizStartGameUrlV3 = entity.endpoints?.quizStartGameUrlV3.orEmpty(),
            scoreBoardResultMessageList = entity.scoreBoardResultMessageList?.map { it.toDomain() }
                ?: emptyList(),
            scoreBoardResultByAttemptMessageList = entity.scoreBoardResultByAttemptMessageList?.map { it.toDomain() }
                ?: emptyList(),
            quizCardBannerUrl = entity.endpoints?.quizCardBannerUrl.orEmpty(),
            quizGameSettleUrl = entity.endpoints?.quizGameSettleUrl.orEmpty(),
            leaderboardUserRankingUrl = entity.endpoints?.leaderboardUserRankingUrl.orEmpty(),
            leaderboardTopRankingUrl = entity.endpoints?.leaderboardTopRankingUrl.orEmpty(),
            landingPageQuizCardUrl = entity.endpoints?.landingPageQuizCardUrl.orEmpty(),
            leaderboardSelfUserRankingUrl = entity.endpoints?.leaderboardSelfUserRankingUrl.orEmpty(),
            leaderboardRankingUrl = entity.endpoints?.leaderboardRankingUrl.orEmpty(),
            confettiJsonUrl = if (!entity.confettiUrl.orEmpty().contains(entity.baseDomain.orEmpty())) entity.baseDomain + entity.confettiUrl
              .orEmpty() else  entity.confettiUrl.orEmpty(),
            adBanner = entity.adBanner ?: mapOf(),
            socialShareModel = entity.socialShareModel?.mapValues { it.value.toDomain() } ?: mapOf(),
            socialShareGameSpecific = entity.socialShareGameSpecific?.mapValues { it.value.toDomain() } ?: mapOf(),
            leaderBoardPagingPerPage = entity.leaderBoardPagingPerPage ?: 0,
            leaderBoardPagingPerPageForGuest = entity.leaderBoardPagingPerPageForGuest ?: 0,
            leaderboardMaxPointLength = entity.leaderboardMaxPointLength ?: 0,
            leaderboardMaxRankLength = entity.leaderboardMaxRankLength ?: 0,
            pageTrackConstant = entity.packTrackConstant ?: mapOf(),
            guestUserLeaderBoardTopRankingUrl = entity.endpoints?.guestUserLeaderBoardTopRankingUrl.orEmpty(),
            guestUserOverViewLeaderBoardUrl = entity.endpoints?.guestUserOverViewLeaderBoardUrl.orEmpty(),
            guestUserLeaderBoardRankingUrl = entity.endpoints?.guestUserLeaderBoardRankingUrl.orEmpty(),
            quizGameStatusUrl = entity.endpoints?.quizGameStatusUrl.orEmpty(),
            landingPageQuizCardUrl2 = entity.endpoints?.landingPageQuizCardUrl2.orEmpty(),
            landingPageQuizCardPointUrl = entity.endpoints?.landingPageQuizCardPointUrl.orEmpty(),
            landingPageItems = entity.landingPageItems?.map { it.toDomain() } ?: emptyList(),
            quizTypeTrackingKey = entity.quizTypeTrackingKey?: mapOf(),
            dynamicQuizTypeTrackingKey = entity.dynamicQuizTypeTrackingKey?.mapValues {
                // Each dynamic tracking entry keeps its map key, and a null event name becomes an
                // empty string instead of passing null into the domain model.
                val quizTypeEvent = it.value.trackingKeyQuizTypeEvent.orEmpty()
                // The event action follows the same rule, so an entry with only one of the two
                // strings set still produces a TypeTrackingKey with both strings filled.
                val quizTypeEventAction = it.value.trackingKeyQuizTypeEventAction.orEmpty()
                // This entry is built inline and not through an extension mapper.
                // quizTypeTrackingKey above is different: the entity's own map is passed through
                // unchanged, or an empty map when it is absent.
                TypeTrackingKey(
                    trackingKeyQuizTypeEvent = quizTypeEvent,
                    trackingKeyQuizTypeEventAction = quizTypeEventAction
                )
            }?: mapOf(),
            molStartGameCardUrl = entity.endpoints?.molStartGameCardUrl.orEmpty(),
            molQuestionGameCardUrl = entity.endpoints?.molQuestionGameCardUrl.orEmpty(),
            molScoreCardUrl = entity.endpoints?.molScoreCardUrl.orEmpty(),
            leaderboardRankingUrlV2 = entity.endpoints?.leaderboardRankingUrlV2.orEmpty(),
            leaderboardSelfUserRankingUrlV2  = entity.endpoints?.leaderboardSelfUserRankingUrlV2.orEmpty(),
            leaderboardTopRankingUrlV2  = entity.endpoints?.leaderboardTopRankingUrlV2.orEmpty(),
            leaderboardUserRankingUrlV2  = entity.endpoints?.leaderboardUserRankingUrlV2.orEmpty(),
            guestUserLeaderBoardRankingUrlV2  = entity.endpoints?.guestUserLeaderBoardRankingUrlV2.orEmpty(),
            guestUserLeaderBoardTopRankingUrlV2  = entity.endpoints?.guestUserLeaderBoardTopRankingUrlV2.orEmpty(),
            guestUserOverViewLeaderBoardUrlV2  = entity.endpoints?.guestUserOverViewLeaderBoardUrlV2.orEmpty(),
            guestUserLeaderBoardRankingUrlV3 = entity.endpoints?.guestUserLeaderBoardRankingUrlV3.orEmpty(),
            guestUserLeaderBoardTopRankingUrlV3 = entity.endpoints?.guestUserLeaderBoardTopRankingUrlV3.orEmpty(),
            guestUserOverViewLeaderBoardUrlV3 = entity.endpoints?.guestUserOverViewLeaderBoardUrlV3.orEmpty(),
            leaderboardTopRankingUrlV3 = entity.endpoints?.leaderboardTopRankingUrlV3.orEmpty(),
            leaderboardUserRankingUrlV3 = entity.endpoints?.leaderboardUserRankingUrlV3.orEmpty(),
            leaderboardRankingUrlV3 = entity.endpoints?.leaderboardRankingUrlV3.orEmpty(),
            userQuizDetails = entity.endpoints?.userQuizDetails.orEmpty(),
            quizStartGameUrlV4 = entity.endpoints?.quizStartGameUrlV4.orEmpty(),
            quizGameQuestionUrlV4 = entity.endpoints?.quizGameQuestionUrlV4.orEmpty(),
            quizApplyFiftyFiftyBoosterUrl2 = entity.endpoints?.quizApplyFiftyFiftyBoosterUrl2.orEmpty(),
            quizApplyVarBoosterUrl2 = entity.endpoints?.quizApplyVarBoosterUrl2.orEmpty(),
            landingPageQuizCardUrl3 = entity.endpoints?.landingPageQuizCardUrl3.orEmpty(),
            quizGameQuestionUrlV5 = entity.endpoints?.quizGameQuestionUrlV5.orEmpty(),
            quizStartGameUrlV5 = entity.endpoints?.quizStartGameUrlV5.orEmpty(),
            leaderboardUserRankingUrlV4 = entity.endpoints?.leaderboardUserRankingUrlV4.orEmpty(),
            leaderboardSelfUserRankingUrlV4 = entity.endpoints?.leaderboardSelfUserRankingUrlV4.orEmpty(),
            isShowNotificationCard = entity.isShowNotificationCard ?: false,
            isShowKebabMenu = entity.isShowKebabMenu ?: false,
            landingPageQuizCardUrl4 = entity.endpoints?.landingPageQuizCardUrl4.orEmpty(),
            leaderboardRankingUrlV5 = entity.endpoints?.leaderboardRankingUrlV5.orEmpty(),
            leaderboardTopRankingUrlV5 = entity.endpoints?.leaderboardTopRankingUrlV5.orEmpty(),
            landingPageQuizCardPointUrlV3 = entity.endpoints?.landingPageQuizCardPointUrlV3.orEmpty(),
            leaderboardTopRankingUrlV6 = entity.endpoints?.leaderboardRankingUrlV6.orEmpty(),
            leaderboardInfo = entity.endpoints?.leaderboardInfo.orEmpty(),
            leaderboardSelfUserRankingUrlV5 = entity.endpoints?.leaderboardSelfUserRankingUrlV5.orEmpty()
        )
    }

    override fun toEntity(domain: Config): ConfigE {
        return ConfigE(
            baseDomain = domain.baseUrl,
            null,
            null,
            endpoints = Endpoints(
                loginUrl = domain.loginUrl,
                quizApplyFiftyFiftyBoosterUrl = domain.applyFiftyFiftyBoosterUrl,
                quizApplyVarBoosterUrl = domain.applyVarBoosterUrl,
                quizGameQuestionUrl = domain.quizGameQuestionUrl,
                quizGameQuestionUrlV3 = domain.quizGameQuestionUrlV3,
                quizScoredCardUrl = domain.quizScoredCardUrl,
                quizStartGameUrl = domain.quizStartGameUrl,
                quizStartGameUrlV3 = domain.quizStartGameUrlV3,
                translationsUrl = domain.translationUrl,
                userDetailsUrl = domain.userDetailUrl,
                gameDetailsUrl = domain.gameDetailsUrl,
                quizCardBannerUrl = domain.quizCardBannerUrl,
                quizGameSettleUrl = domain.quizGameSettleUrl,
                leaderboardUserRankingUrl = domain.leaderboardUserRankingUrl,
                leaderboardTopRankingUrl = domain.leaderboardTopRankingUrl,
                landingPageQuizCardUrl = domain.landingPageQuizCardUrl,
                leaderboardSelfUserRankingUrl = domain.leaderboardSelfUserRankingUrl,
                leaderboardRankingUrl = domain.leaderboardRankingUrl,
                guestUserLeaderBoardTopRankingUrl = domain.guestUserLeaderBoardTopRankingUrl,
                guestUserOverViewLeaderBoardUrl = domain.guestUserOverViewLeaderBoardUrl,
                guestUserLeaderBoardRankingUrl = domain.guestUserLeaderBoardRankingUrl,
                quizGameStatusUrl = domain.quizGameStatusUrl,
                molStartGameCardUrl = domain.molStartGameCardUrl.orEmpty(),
                molQuestionGameCardUrl = domain.molQuestionGameCardUrl.orEmpty(),
                landingPageQuizCardUrl2 = domain.landingPageQuizCardUrl2,
                landingPageQuizCardPointUrl = domain.landingPageQuizCardPointUrl,
                molScoreCardUrl = domain.molScoreCardUrl,
                leaderboardRankingUrlV2 = domain.leaderboardRankingUrlV2,
                leaderboardSelfUserRankingUrlV2 = domain.leaderboardSelfUserRankingUrlV2,
                leaderboardTopRankingUrlV2 = domain.leaderboardTopRankingUrlV2,
                leaderboardUserRankingUrlV2 = domain.leaderboardUserRankingUrlV2,
                guestUserLeaderBoardRankingUrlV2 = domain.guestUserLeaderBoardRankingUrlV2,
                guestUserLeaderBoardTopRankingUrlV2 = domain.guestUserLeaderBoardTopRankingUrlV2,
                guestUserOverViewLeaderBoardUrlV2 = domain.guestUserOverViewLeaderBoardUrlV2,
                guestUserLeaderBoardRankingUrlV3 = domain.guestUserLeaderBoardRankingUrlV3,
                guestUserLeaderBoardTopRankingUrlV3 = domain.guestUserLeaderBoardTopRankingUrlV3,
                guestUserOverViewLeaderBoardUrlV3 = domain.guestUserOverViewLeaderBoardUrlV3,
                leaderboardTopRankingUrlV3 = domain.leaderboardTopRankingUrlV3,
                leaderboardUserRankingUrlV3 = domain.leaderboardUserRankingUrlV3,
                leaderboardRankingUrlV3 = domain.leaderboardRankingUrlV3,
                userQuizDetails = domain.userQuizDetails,
                quizStartGameUrlV4 = domain.quizStartGameUrlV4,
                quizGameQuestionUrlV4 = domain.quizGameQuestionUrlV4,
                quizApplyFiftyFiftyBoosterUrl2 = domain.quizApplyFiftyFiftyBoosterUrl2,
                quizApplyVarBoosterUrl2 = domain.quizApplyVarBoosterUrl2,
                landingPageQuizCardUrl3 = domain.landingPageQuizCardUrl3,
                quizGameQuestionUrlV5 = domain.quizGameQuestionUrlV5,
                quizStartGameUrlV5 = domain.quizStartGameUrlV5,
                leaderboardUserRankingUrlV4 = domain.leaderboardUserRankingUrlV4,
                leaderboardSelfUserRankingUrlV4 = domain.leaderboardSelfUserRankingUrlV4,
                leaderboardRankingUrlV5 = domain.leaderboardRankingUrlV5,
                landingPageQuizCardPointUrlV3 = domain.landingPageQuizCardPointUrlV3,
                landingPageQuizCardUrl4 = domain.landingPageQuizCardUrl4,
                leaderboardTopRankingUrlV5 = domain.leaderboardTopRankingUrlV5,
                leaderboardRankingUrlV6 = domain.leaderboardTopRankingUrlV6,
                leaderboardInfo = domain.leaderboardInfo,
                leaderboardSelfUserRankingUrlV5 = domain.leaderboardSelfUserRankingUrlV5

                ),
            emptyList(),
            null,
            "1.0",
            null,
            scoreBoardResultMessageList = domain.scoreBoardResultMessageList.map {
                // Score board messages are copied field by field inline instead of through an
                // extension. A field added to ScoreBoardResultMessageE must therefore be set here
                // and in the by-attempt list below.
                ScoreBoardResultMessageE(
                    description = it.description,
                    heading = it.heading,
                    maxScore = it.maxScore,
                    minScore = it.minScore,
                    showConfetti = it.showConfetti
                )
            },
            scoreBoardResultByAttemptMessageList = domain.scoreBoardResultByAttemptMessageList.map {
                // This is the same five-field copy as the list above. Each list maps independently
                // and keeps its order and size.
                ScoreBoardResultMessageE(
                    description = it.description,
                    heading = it.heading,
                    maxScore = it.maxScore,
                    minScore = it.minScore,
                    showConfetti = it.showConfetti
                )
            },
            confettiUrl = domain.confettiJsonUrl,
            adBanner = domain.adBanner,
            socialShareModel = domain.socialShareModel?.mapValues {
                // Each social share value becomes a SocialShareModelE with the four copied fields
                // and keeps its domain key. The safe call passes null through if the domain map is
                // null.
                SocialShareModelE(
                    loadLink = it.value.loadLink,
                    loadText = it.value.loadText,
                    modalDesc = it.value.modalDesc,
                    modalTitle = it.value.modalTitle
                )
            },
            socialShareGameSpecific = domain.socialShareGameSpecific?.mapValues {
                // Game-specific share entries use the same four-field copy, so a change to
                // SocialShareModelE has to be made in both blocks.
                SocialShareModelE(
                    loadLink = it.value.loadLink,
                    loadText = it.value.loadText,
                    modalDesc = it.value.modalDesc,
                    modalTitle = it.value.modalTitle
                )
            },
            leaderBoardPagingPerPageForGuest = domain.leaderBoardPagingPerPageForGuest,
            leaderBoardPagingPerPage = domain.leaderBoardPagingPerPage,
            leaderboardMaxPointLength = domain.leaderboardMaxPointLength,
            leaderboardMaxRankLength = domain.leaderboardMaxRankLength,
            packTrackConstant = domain.pageTrackConstant,
            landingPageItems = domain.landingPageItems.map { model -> model.toEntity() },
            quizTypeTrackingKey = domain.quizTypeTrackingKey,
            dynamicQuizTypeTrackingKey = domain.dynamicQuizTypeTrackingKey.mapValues {
                TypeTrackingKeyE(
                    trackingKeyQuizTypeEvent = it.value.trackingKeyQuizTypeEvent.orEmpty(),
                    trackingKeyQuizTypeEventAction = it.value.trackingKeyQuizTypeEventAction.orEmpty()
                )
            },
            isShowNotificationCard = domain.isShowNotificationCard,
            isShowKebabMenu = domain.isShowKebabMenu,
        )
    }
}
