/*
 * Declares the drawable ids that make up one competition theme. CompetitionTheme gets its instance
 * from getResourcesForIds using the same identifier list it turns into its theme, so every getter
 * answers for that list. The @DrawableRes marks let lint check that these Ints are used where
 * drawable ids are expected. A new Int getter must be given an id by every implementation, since
 * it promises a value for each theme.
 */
package com.bradara.feature.core.hilt

import androidx.annotation.DrawableRes

/**
 * Drawable resource ids of one competition theme (the theme identifiers that
 * UefaUiResourcesProvider.getResourcesForIds was given); the getters that return Int? give null
 * when the theme has no such drawable.
 */
interface CoreUiResources {
    @DrawableRes
    fun getPodcastHeaderBackground(): Int

    @DrawableRes
    fun getPlayerDetailHeaderBackground(): Int

    /**
     * Goes with getGoalRightFoot and getGoalOther; all three are non-null, so each theme supplies
     * all three.
     */
    @DrawableRes
    fun getGoalLeftFoot(): Int

    @DrawableRes
    fun getHospitalityAccessHeaderBackground(): Int

    @DrawableRes
    fun getComparisonHeaderBackground(): Int

    @DrawableRes
    fun getMomentsHeaderBackground(): Int

    @DrawableRes
    fun getPollsComponentBackground(): Int

    @DrawableRes
    fun getTicketingLogo(): Int

    @DrawableRes
    fun getSplashScreenCompetitionLogo(): Int

    @DrawableRes
    fun getRegularHeader(): Int

    @DrawableRes
    fun getStandingsHeaderBackground(): Int

    @DrawableRes
    fun getGoalRightFoot(): Int

    @DrawableRes
    fun getWinnerCardBackground(): Int

    /**
     * The four tape getters (back, front and their empty forms) are nullable, as is
     * getAlviroEmptyCard. getAlviroCard and getAlviroCardNoTicket are not, so a theme can give
     * cards without tapes.
     */
    @DrawableRes
    fun getAlviroEmptyBackTape(): Int?

    @DrawableRes
    fun getTargetedBackground(): Int?

    @DrawableRes
    fun getCelebrationPlaceholder(): Int

    /**
     * One of a numbered set with getCelebrationPlaceholder and 03 to 07, all non-null; nothing
     * here says which one a screen picks.
     */
    @DrawableRes
    fun getCelebrationPlaceholder02(): Int

    @DrawableRes
    fun getInfoPanelLogo(): Int

    @DrawableRes
    fun getTeamTopScorerHeaderBackground(): Int

    @DrawableRes
    fun getMiniCardLineup(): Int

    /**
     * Nullable, unlike getSplashScreenCompetitionLogo, which every theme must supply, so the
     * static logo is available whenever this returns null.
     */
    @DrawableRes
    fun getSplashScreenCompetitionLogoAnimated(): Int?

    @DrawableRes
    fun getStatsHubHeaderBackground(): Int

    @DrawableRes
    fun getMatchDetailHeaderBackground(): Int

    @DrawableRes
    fun getLauncherIcon(): Int

    /**
     * Paired with getFantasyBottomNavActiveIcon; both are non-null, so every theme supplies both
     * states.
     */
    @DrawableRes
    fun getFantasyBottomNavInactiveIcon(): Int

    @DrawableRes
    fun getTopScorerCardFallback(): Int

    @DrawableRes
    fun getStatsGoalHead(): Int

    @DrawableRes
    fun getPotmCardBackground(): Int

    /**
     * Nullable, while getEventCompanionHeaderBackground and
     * getEventCompanionOnboardingLoginBackground are not.
     */
    @DrawableRes
    fun getEventCompanionHostCityBackground(): Int?

    @DrawableRes
    fun getFollowingHeaderBackground(): Int

    @DrawableRes
    fun getMatchesHeaderBackground(): Int

    @DrawableRes
    fun getEmptyPodcastIcon(): Int

    @DrawableRes
    fun getCelebrationPlaceholder04(): Int

    /**
     * Nullable together with getArticlesTopTipLevel2.
     */
    @DrawableRes
    fun getArticlesTopTipLevel3(): Int?

    @DrawableRes
    fun getOnboardingNotificationsSectionBackground(): Int

    @DrawableRes
    fun getMatchdayTitle(): Int?

    @DrawableRes
    fun getSpectatorCardBackground(): Int?

    @DrawableRes
    fun getFantasyBottomNavActiveIcon(): Int

    @DrawableRes
    fun getArticlesTopTipLevel2(): Int?

    @DrawableRes
    fun getClubLogoPlaceholderSoft(): Int

    @DrawableRes
    fun getTicketingStadium(): Int?

    @DrawableRes
    fun getInTheZoneCardBackground(): Int

    /**
     * Nullable, unlike getSplashScreenBigContentBackground, which every theme must supply.
     */
    @DrawableRes
    fun getSplashScreenBigContentBackgroundNoTrophy(): Int?

    @DrawableRes
    fun getAlviroEmptyFrontTape(): Int?

    @DrawableRes
    fun getEmptyGoal(): Int

    @DrawableRes
    fun getAlviroBackTape(): Int?

    @DrawableRes
    fun getFavouriteCard(): Int

    @DrawableRes
    fun getHistorySeasonHubBackground(): Int

    /**
     * Goes with getPlayerRankingCardBackground and getPlayerRankingHeaderBackground, like
     * getPotmCardMask with getPotmCardBackground.
     */
    @DrawableRes
    fun getPlayerRankingMask(): Int

    @DrawableRes
    fun getUserProfileHeaderBackground(): Int

    @DrawableRes
    fun getPlayerRankingCardBackground(): Int

    /**
     * The only getter that takes an argument. Both the list and its entries may be null, and the
     * implementation decides how they map to a logo, yet it must still return an id.
     */
    @DrawableRes
    fun getCompetitionLogo(list: List<String?>?): Int

    @DrawableRes
    fun getAlviroEmptyCard(): Int?

    @DrawableRes
    fun getCelebrationPlaceholder03(): Int

    @DrawableRes
    fun getPitchIcon(): Int

    @DrawableRes
    fun getShareLineupsSectionBackground(): Int

    @DrawableRes
    fun getAlviroCardNoTicket(): Int

    /**
     * One of three team top scorer header backgrounds, with the plain and secondary forms; all
     * three are non-null.
     */
    @DrawableRes
    fun getAlternativeTeamTopScorerHeaderBackground(): Int

    @DrawableRes
    fun getMoreMenuSectionBackground(): Int

    @DrawableRes
    fun getSplashScreenBigContentBackground(): Int

    @DrawableRes
    fun getInTheZoneHeaderBackground(): Int

    @DrawableRes
    fun getSecondaryTeamTopScorerHeaderBackground(): Int

    /**
     * Paired with getArticlesFallbackComponentBackground; both are non-null.
     */
    @DrawableRes
    fun getAlternativeArticlesFallbackComponentBackground(): Int

    @DrawableRes
    fun getAdcPlaceholder(): Int

    @DrawableRes
    fun getHighlightsLoginSectionBackground(): Int

    /**
     * Paired with getUefaTvActiveIcon; both are non-null.
     */
    @DrawableRes
    fun getUefaTvInactiveIcon(): Int

    @DrawableRes
    fun getMmlSectionBackground(): Int

    @DrawableRes
    fun getNoStatsAvailable(): Int

    @DrawableRes
    fun getCelebrationPlaceholder05(): Int

    @DrawableRes
    fun getAlviroFrontTape(): Int?

    @DrawableRes
    fun getHospitalityHeaderBackground(): Int

    @DrawableRes
    fun getCelebrationPlaceholder07(): Int

    @DrawableRes
    fun getRegularScrollHeaderBackground(): Int

    @DrawableRes
    fun getBracketTrophy(): Int

    @DrawableRes
    fun getHomeFeedBackground(): Int

    @DrawableRes
    fun getUefaTvActiveIcon(): Int

    @DrawableRes
    fun getHomeFeedHeaderBackground(): Int

    /**
     * Nullable, unlike getTopScorerCardFallback.
     */
    @DrawableRes
    fun getTopScorerTrophyFallback(): Int?

    @DrawableRes
    fun getOwnGoalsFor(): Int

    @DrawableRes
    fun getAlviroCard(): Int

    @DrawableRes
    fun getEventCompanionHeaderBackground(): Int

    @DrawableRes
    fun getHublotWatch(): Int

    @DrawableRes
    fun getEventAlviroLoginBackground(): Int?

    @DrawableRes
    fun getTicketingHeaderDecoration(): Int

    @DrawableRes
    fun getOnboardingTermsSectionBackground(): Int

    /**
     * Part of the goal celebration set with the Back1, Back2, Background and Explosion getters and
     * getGoalCelebrationBackground; all of them are non-null.
     */
    @DrawableRes
    fun getGoalCelebrationLottieFront(): Int

    @DrawableRes
    fun getLineupsPitchSectionBackground(): Int

    @DrawableRes
    fun getOnboardingGdprLogos(): Int

    @DrawableRes
    fun getAudioPlaceholder(): Int

    @DrawableRes
    fun getMiniCardStats(): Int

    @DrawableRes
    fun getArticlesFallbackComponentBackground(): Int

    @DrawableRes
    fun getEventCompanionOnboardingLoginBackground(): Int

    @DrawableRes
    fun getStatsDetailHeaderBackground(): Int

    @DrawableRes
    fun getFootballStandsIcon(): Int

    @DrawableRes
    fun getHublotCardBackground(): Int

    @DrawableRes
    fun getGoalCelebrationBackground(): Int

    @DrawableRes
    fun getGoalCelebrationLottieBack2(): Int

    @DrawableRes
    fun getGoalCelebrationLottieBackground(): Int

    @DrawableRes
    fun getPotmCardMask(): Int

    /**
     * Pairs with getOnboardingNotificationsSectionBackground; both are non-null.
     */
    @DrawableRes
    fun getOnboardingNotificationsSectionForeground(): Int

    @DrawableRes
    fun getGoalCelebrationLottieBack1(): Int

    @DrawableRes
    fun getPlayerRankingHeaderBackground(): Int

    @DrawableRes
    fun getOnboardingTeamHeaderBackground(): Int

    @DrawableRes
    fun getTicketingCategoriesBackground(): Int

    @DrawableRes
    fun getTeamDetailHeaderBackground(): Int

    @DrawableRes
    fun getGoalOther(): Int

    /**
     * Paired with getClubLogoPlaceholderSoft; both are non-null.
     */
    @DrawableRes
    fun getClubLogoPlaceholder(): Int

    @DrawableRes
    fun getDrawCardFallback(): Int

    @DrawableRes
    fun getGoalCelebrationLottieExplosion(): Int

    @DrawableRes
    fun getCelebrationPlaceholder06(): Int
}
