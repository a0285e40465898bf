/*
 * Builds a CoreUiResources object that turns each UI asset getter into a resource id looked up by
 * name through one ResourcesLocator, created from the given context and theme identifiers. Most
 * getters go through a private helper. It tries the named drawable first. If that is missing, it
 * tries an optional fallback drawable name, and otherwise uses the id of "default_background",
 * which is resolved once when the object is built. Other getters return null when the drawable
 * lookup yields 0, resolve raw or mipmap resources without any substitution, or chain to another
 * getter. Apart from the default background, every lookup runs when its getter is called, using
 * the shared locator.
 */
package com.bradara.theme

import android.content.Context
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.panenka.ResourceType
import com.bradara.feature.core.panenka.ResourcesLocator

/**
 * Null entries in themeIdentifiers are dropped before the locator is built. The returned object
 * keeps this locator and the context behind it for as long as the object is held.
 */
fun getCoreUiResources(
    context: Context,
    themeIdentifiers: List<String?>
): CoreUiResources {
    // For example, a list of [null, "x"] reaches the locator as ["x"], and an empty or all-null
    // list reaches it as an empty list.
    val locator = ResourcesLocator(context, themeIdentifiers.filterNotNull())
    // The lambda delays the drawable lookup until getGoalCelebrationLottieBackground is called,
    // and it repeats the lookup on each call. Its result is returned as is, so a missing resource
    // is not replaced by the default background id.
    val goalCelebrationLottieBackground: () -> Int = {
        locator.findResourceId(ResourceType.DRAWABLE, "goal_celebration_lottie_background", null, false)
    }
    // Because this is captured eagerly, each helper call that falls through to its default reuses
    // this one value. If "default_background" itself resolves to 0, helpers with no fallback
    // return 0.
    val defaultBackgroundId = locator.getDrawableId("default_background", null)

    // Every member of this anonymous object closes over locator and defaultBackgroundId from the
    // enclosing function.
    return object : CoreUiResources {

        // Resolves the named drawable; if it is missing, resolves the fallback drawable
        // when one is given, otherwise returns the default id.
        private fun getDrawableId(
            name: String,
            list: List<String?>? = null,
            fallbackName: String? = null,
            defaultId: Int = defaultBackgroundId,
        ): Int {
            // Nulls are removed from list just as they are from the theme identifiers. A null list
            // stays null and is passed to the locator as null.
            val id = locator.getDrawableId(name, list?.filterNotNull())
            // An id of 0 is treated as "not found"; any other value is returned immediately.
            if (id != 0) return id
            // When a fallback name is given, its result is returned even if it is 0, so defaultId
            // is never consulted on this branch. For example, if celebration_placeholder_02 and
            // celebration_placeholder are both missing, the call returns whatever findResourceId
            // gives, not the default background.
            return if (fallbackName != null) {
                // The fallback goes through findResourceId rather than getDrawableId. It uses the
                // same null-filtered list and passes false as the last flag.
                locator.findResourceId(ResourceType.DRAWABLE, fallbackName, list?.filterNotNull(), false)
            } else {
                // This is reached only when the named drawable is 0 and no fallback name is given.
                // For example, a missing podcast_header_background yields defaultBackgroundId.
                defaultId
            }
        }

        override fun getPodcastHeaderBackground() =
            getDrawableId("podcast_header_background")

        override fun getPlayerDetailHeaderBackground() =
            getDrawableId("playerdetail_header_background")

        override fun getGoalLeftFoot() =
            getDrawableId("goal_left_foot")

        override fun getHospitalityAccessHeaderBackground() =
            getDrawableId("hospitalityacess_header_background")

        override fun getComparisonHeaderBackground() =
            getDrawableId("comparison_header_background")

        override fun getMomentsHeaderBackground() =
            getDrawableId("moments_header_background")

        override fun getPollsComponentBackground() =
            getDrawableId("polls_component_background")

        override fun getTicketingLogo() =
            getDrawableId("ticketing_logo")

        override fun getSplashScreenCompetitionLogo() =
            getDrawableId("splashscreen_competition_logo")

        override fun getRegularHeader() =
            getDrawableId("regular_header")

        override fun getStandingsHeaderBackground() =
            getDrawableId("standings_header_background")

        override fun getGoalRightFoot() =
            getDrawableId("goal_right_foot")

        override fun getWinnerCardBackground() =
            getDrawableId("winner_card_background")

        // takeIf maps an id of 0 to null, so callers of this getter see null instead of the
        // default background.
        override fun getAlviroEmptyBackTape() =
            locator.getDrawableId("alviro_empty_back_tape", null).takeIf { it != 0 }

        override fun getTargetedBackground() =
            locator.getDrawableId("targeted_background", null).takeIf { it != 0 }

        override fun getCelebrationPlaceholder() =
            getDrawableId("celebration_placeholder")

        // A missing numbered placeholder falls back to the unnumbered celebration_placeholder
        // drawable.
        override fun getCelebrationPlaceholder02() =
            getDrawableId("celebration_placeholder_02", fallbackName = "celebration_placeholder")

        // A missing info_panel_logo chains to getCompetitionLogo(null). If competition_logo is
        // also 0, the chain ends at defaultBackgroundId, so this getter never returns null.
        override fun getInfoPanelLogo() =
            locator.getDrawableId("info_panel_logo", null).let { if (it != 0) it else getCompetitionLogo(null) }

        override fun getTeamTopScorerHeaderBackground() =
            getDrawableId("teamtopscorer_header_background")

        override fun getMiniCardLineup() =
            getDrawableId("minicard_lineup")

        override fun getSplashScreenCompetitionLogoAnimated() =
            locator.getDrawableId("splashscreen_competition_logo_animated", null).takeIf { it != 0 }

        override fun getStatsHubHeaderBackground() =
            getDrawableId("statshub_header_background")

        override fun getMatchDetailHeaderBackground() =
            getDrawableId("matchdetail_header_background")

        // This is a mipmap lookup with the last flag set to true, and its result is returned
        // unchanged, with no 0 check or default.
        override fun getLauncherIcon() =
            locator.findResourceId(ResourceType.MIPMAP, "ic_launcher", null, true)

        override fun getFantasyBottomNavInactiveIcon() =
            getDrawableId("fantasy_bottom_nav_inactive_icon")

        override fun getTopScorerCardFallback() =
            getDrawableId("topscorer_card_fallback")

        override fun getStatsGoalHead() =
            getDrawableId("stats_goal_head")

        override fun getPotmCardBackground() =
            getDrawableId("potm_card_background")

        override fun getEventCompanionHostCityBackground() =
            locator.getDrawableId("event_companion_host_city_background", null).takeIf { it != 0 }

        override fun getFollowingHeaderBackground() =
            getDrawableId("following_header_background")

        override fun getMatchesHeaderBackground() =
            getDrawableId("matches_header_background")

        override fun getEmptyPodcastIcon() =
            getDrawableId("empty_podcast_icon")

        // Same fallback chain as the other numbered placeholders: first the numbered drawable,
        // then celebration_placeholder.
        override fun getCelebrationPlaceholder04() =
            getDrawableId("celebration_placeholder_04", fallbackName = "celebration_placeholder")

        override fun getArticlesTopTipLevel3() =
            locator.getDrawableId("articles_toptip_level_3", null).takeIf { it != 0 }

        override fun getOnboardingNotificationsSectionBackground() =
            getDrawableId("onboardingnotifications_section_background")

        override fun getMatchdayTitle() =
            locator.getDrawableId("matchday_title", null).takeIf { it != 0 }

        override fun getSpectatorCardBackground() =
            locator.getDrawableId("spectator_card_background", null).takeIf { it != 0 }

        override fun getFantasyBottomNavActiveIcon() =
            getDrawableId("fantasy_bottom_nav_active_icon")

        override fun getArticlesTopTipLevel2() =
            locator.getDrawableId("articles_toptip_level_2", null).takeIf { it != 0 }

        override fun getClubLogoPlaceholderSoft() =
            getDrawableId("club_logo_placeholder_soft")

        override fun getTicketingStadium() =
            locator.getDrawableId("ticketing_stadium", null).takeIf { it != 0 }

        override fun getInTheZoneCardBackground() =
            getDrawableId("inthezone_card_background")

        override fun getSplashScreenBigContentBackgroundNoTrophy() =
            locator.getDrawableId("splashscreenbig_content_background_no_trophy", null).takeIf { it != 0 }

        override fun getAlviroEmptyFrontTape() =
            locator.getDrawableId("alviro_empty_front_tape", null).takeIf { it != 0 }

        override fun getEmptyGoal() =
            getDrawableId("empty_goal")

        override fun getAlviroBackTape() =
            locator.getDrawableId("alviro_back_tape", null).takeIf { it != 0 }

        override fun getFavouriteCard() =
            getDrawableId("favourite_card")

        override fun getHistorySeasonHubBackground() =
            getDrawableId("bg_history_season_hub")

        override fun getPlayerRankingMask() =
            getDrawableId("player_ranking_mask")

        override fun getUserProfileHeaderBackground() =
            getDrawableId("userprofile_header_background")

        override fun getPlayerRankingCardBackground() =
            getDrawableId("playerranking_card_background")

        // The caller's list is forwarded to the helper, which drops its nulls. Because
        // fallbackName is explicitly null, a missing competition_logo resolves to
        // defaultBackgroundId.
        override fun getCompetitionLogo(list: List<String?>?) =
            getDrawableId("competition_logo", list, fallbackName = null)

        override fun getAlviroEmptyCard() =
            locator.getDrawableId("alviro_empty_card", null).takeIf { it != 0 }

        override fun getCelebrationPlaceholder03() =
            getDrawableId("celebration_placeholder_03", fallbackName = "celebration_placeholder")

        override fun getPitchIcon() =
            getDrawableId("ic_pitch")

        override fun getShareLineupsSectionBackground() =
            getDrawableId("sharelineups_section_background")

        override fun getAlviroCardNoTicket() =
            getDrawableId("alviro_card_no_ticket")

        // This uses the same resource name as getTeamTopScorerHeaderBackground, so both getters
        // return the same id.
        override fun getAlternativeTeamTopScorerHeaderBackground() =
            getDrawableId("teamtopscorer_header_background")

        override fun getMoreMenuSectionBackground() =
            getDrawableId("moremenu_section_background")

        override fun getSplashScreenBigContentBackground() =
            getDrawableId("splashscreenbig_content_background")

        override fun getInTheZoneHeaderBackground() =
            getDrawableId("in_the_zone_header_background")

        // This uses the same name again, so all three team top scorer header getters resolve to
        // one id.
        override fun getSecondaryTeamTopScorerHeaderBackground() =
            getDrawableId("teamtopscorer_header_background")

        // This resolves the same name as getArticlesFallbackComponentBackground, so the two return
        // identical ids.
        override fun getAlternativeArticlesFallbackComponentBackground() =
            getDrawableId("articlesfallback_component_background")

        override fun getAdcPlaceholder() =
            getDrawableId("adc_placeholder")

        override fun getHighlightsLoginSectionBackground() =
            getDrawableId("highlightslogin_section_background")

        override fun getUefaTvInactiveIcon() =
            getDrawableId("uefa_tv_inactive")

        override fun getMmlSectionBackground() =
            getDrawableId("mml_section_background")

        override fun getNoStatsAvailable() =
            getDrawableId("no_stats_available")

        override fun getCelebrationPlaceholder05() =
            getDrawableId("celebration_placeholder_05", fallbackName = "celebration_placeholder")

        override fun getAlviroFrontTape() =
            locator.getDrawableId("alviro_front_tape", null).takeIf { it != 0 }

        override fun getHospitalityHeaderBackground() =
            getDrawableId("hospitality_header_background")

        override fun getCelebrationPlaceholder07() =
            getDrawableId("celebration_placeholder_07", fallbackName = "celebration_placeholder")

        override fun getRegularScrollHeaderBackground() =
            getDrawableId("regularscroll_header_background")

        override fun getBracketTrophy() =
            getDrawableId("bracket_trophy")

        override fun getHomeFeedBackground() =
            getDrawableId("home_feed_background")

        override fun getUefaTvActiveIcon() =
            getDrawableId("uefa_tv_active")

        override fun getHomeFeedHeaderBackground() =
            getDrawableId("homefeed_header_background")

        // Lookup happens in two steps. First the named drawable is tried, with 0 mapped to null.
        // On null, a second drawable is looked up via findResourceId, and its result is returned
        // without a further check.
        override fun getTopScorerTrophyFallback() =
            locator.getDrawableId("topscorer_trophy_fallback", null).takeIf { it != 0 }
                ?: locator.findResourceId(ResourceType.DRAWABLE, "alipay_top_scorer", null, false)

        override fun getOwnGoalsFor() =
            getDrawableId("own_goals_for")

        override fun getAlviroCard() =
            getDrawableId("alviro_card")

        override fun getEventCompanionHeaderBackground() =
            getDrawableId("event_companion_header_background")

        override fun getHublotWatch() =
            getDrawableId("hublot_watch")

        override fun getEventAlviroLoginBackground() =
            locator.getDrawableId("event_alviro_login_background", null).takeIf { it != 0 }

        override fun getTicketingHeaderDecoration() =
            getDrawableId("bg_ticketing_header_decoration")

        override fun getOnboardingTermsSectionBackground() =
            getDrawableId("onboardingterms_section_background")

        // getRawId looks up a raw resource rather than a drawable. The result is passed through
        // unchanged, with no 0 check or default.
        override fun getGoalCelebrationLottieFront() =
            locator.getRawId("goal_celebration_lottie_front", null)

        override fun getLineupsPitchSectionBackground() =
            getDrawableId("lineupspitch_section_background")

        override fun getOnboardingGdprLogos() =
            getDrawableId("onboarding_gdpr_logos")

        override fun getAudioPlaceholder() =
            getDrawableId("audio_placeholder")

        override fun getMiniCardStats() =
            getDrawableId("minicard_stats")

        override fun getArticlesFallbackComponentBackground() =
            getDrawableId("articlesfallback_component_background")

        override fun getEventCompanionOnboardingLoginBackground() =
            getDrawableId("event_companion_onboarding_login_background")

        override fun getStatsDetailHeaderBackground() =
            getDrawableId("statsdetail_header_background")

        override fun getFootballStandsIcon() =
            getDrawableId("ic_football_stands")

        override fun getHublotCardBackground() =
            getDrawableId("hublot_card_background")

        override fun getGoalCelebrationBackground() =
            getDrawableId("goal_celebration_background")

        // This is a raw lookup like the other getRawId getters, and a missing name is not
        // replaced.
        override fun getGoalCelebrationLottieBack2() =
            locator.getRawId("goal_celebration_lottie_back_2", null)

        // This delegates to the lambda built before the object, so the drawable lookup runs again
        // on every call.
        override fun getGoalCelebrationLottieBackground() =
            goalCelebrationLottieBackground()

        override fun getPotmCardMask() =
            getDrawableId("potm_card_mask")

        override fun getOnboardingNotificationsSectionForeground() =
            getDrawableId("onboardingnotifications_section_foreground")

        // This is a raw lookup that returns whatever getRawId reports for the name.
        override fun getGoalCelebrationLottieBack1() =
            locator.getRawId("goal_celebration_lottie_back_1", null)

        override fun getPlayerRankingHeaderBackground() =
            getDrawableId("playerranking_header_background")

        override fun getOnboardingTeamHeaderBackground() =
            getDrawableId("onboardingteam_header_background")

        override fun getTicketingCategoriesBackground() =
            getDrawableId("ticketing_categories_background")

        override fun getTeamDetailHeaderBackground() =
            getDrawableId("teamdetail_header_background")

        override fun getGoalOther() =
            getDrawableId("goal_other")

        override fun getClubLogoPlaceholder() =
            getDrawableId("club_logo_placeholder")

        override fun getDrawCardFallback() =
            getDrawableId("draw_card_fallback")

        // This is a raw lookup with no fallback; the locator's result is returned directly.
        override fun getGoalCelebrationLottieExplosion() =
            locator.getRawId("goal_celebration_lottie_explosion", null)

        // Same two-step chain as the other numbered placeholders: first
        // celebration_placeholder_06, then celebration_placeholder, whose result is returned as
        // is.
        override fun getCelebrationPlaceholder06() =
            getDrawableId("celebration_placeholder_06", fallbackName = "celebration_placeholder")
    }
}
