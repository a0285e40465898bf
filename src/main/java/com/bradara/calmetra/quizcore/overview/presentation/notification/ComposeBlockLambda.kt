/*
 * Bundles many small behaviours into one three-argument function object. A kind number picks the
 * branch, three values fixed at construction supply its state, and the three call arguments carry
 * what the caller passes at run time. Kinds 0 to 6 and 14 forward to composable content, 13 builds
 * clickable caveat text, and any other number draws a league draw team cell. Kinds 7 to 12 turn an
 * app link output, optional tracking params and a boolean flag into navigation to the matching
 * screen. Callers must store values in the exact order each branch casts them, or invoke fails
 * with a ClassCastException.
 */
package com.bradara.calmetra.quizcore.overview.presentation.notification

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.fragment.app.Fragment
import com.bradara.android.core.component.ui.compose.verticalmediacard.VerticalMediaCard
import com.bradara.android.core.component.ui.compose.verticalmediacard.VerticalMediaCardModel
import com.bradara.android.videoplayer.model.VideoParams
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.FeedItemTeaser
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.navigation.DrawDetailFragmentParams
import com.bradara.feature.core.navigation.HomeOpener
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.NotificationSettingsOpener
import com.bradara.feature.core.navigation.ProfileOpener
import com.bradara.feature.core.navigation.TeamsHubOpener
import com.bradara.feature.core.navigation.links.TrackingParams
import com.bradara.feature.core.navigation.onboarding.OnboardingFlowManager
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.remotesettings.data.CalendarPlaceholderCaveat
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.draw.DrawDetailOpener
import com.bradara.feature.draw.ui.league.resultHomeAwayCombinationForPot.BaseTeamDrawLeage
import com.bradara.feature.draw.ui.league.resultHomeAwayCombinationForPot.LeagueDrawTeam
import com.bradara.feature.draw.ui.league.resultHomeAwayCombinationForPot.PlayingField
import com.bradara.feature.draw.ui.league.resultHomeAwayCombinationForPot.clubLogoButton
import com.bradara.feature.draw.ui.league.resultHomeAwayCombinationForPot.playingFieldIcon
import com.bradara.feature.draw.ui.league.resultHomeAwayCombinationForPot.teamNameLabel
import com.bradara.feature.eidos.video.VideosOpener
import com.bradara.feature.match.ui.bracket.LearnMoreClickHandler
import com.bradara.feature.match.ui.bracket.PopupState
import com.bradara.calmetra.uclfantasy.business.domain.sponsors.Sponsor
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.DialogFragmentWrapper
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.SeasonRecapCardViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.invokePlayerCardContent
import com.bradara.calmetra.uclfantasy.framework.ui.league.LeagueShareGraphicContract
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.LeagueDashboardUiState
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.headerItems
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.inviteFriendItem
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.leagueStatsContent
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.md_stats.model.LeagueMDStatsCardUiModel
import com.bradara.calmetra.uclfantasy.framework.ui.matches.compose.matchScreenContent
import com.bradara.ucl.applinker.AppLinkerOutput
import com.bradara.ucl.applinker.PushNotificationAppLinkerOutput
import com.bradara.ucl.applinker.UniversalLinkAppLinkerOutput
import com.bradara.ucl.helper.LinkHelper
import com.bradara.ucl.ui.webview.InAppBrowserFragment
import com.bradara.ucl.ui.webview.InAppBrowserFragmentBuilder
import dagger.Lazy

/**
 * Holds the branch number and three captured values, which are read only inside invoke. What each
 * slot holds depends entirely on kind: the same slot holds a list in one kind and an
 * OnboardingFlowManager in another. Nothing checks kind against the values at construction, so a
 * mismatch only shows up when invoke casts them.
 */
class ComposeBlockLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Builds a kind 2 instance with the list stored first and the holder second. Branch 2 swaps
     * them back when it calls composeBottomSheet, so the two orders must be kept in step.
     */
    constructor(holder: SeasonRecapCardViewHolder, list: List<*>, text: String) : this(
        2,
        list,
        holder,
        text
    )

    /**
     * Evaluates the branch chosen by kind and returns its result: link and text branches return
     * Unit, while forwarding branches return whatever the called function returns. For the
     * composable branches, p1 is the receiver or first parameter, p2 the Composer and p3 the Int
     * flags, all passed through unchanged.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Kinds 0 to 14 each have their own branch, and every other value, negative or larger,
        // falls into the team cell branch at the end.
        return when (kind) {
            0 -> {
                // The list, a no-argument callback and a two-string callback come from the
                // captured slots, while the ColumnScope comes from the caller.
                invokeBottomSheetContent(
                    first as List<*>,
                    second as Function0<Unit>,
                    third as Function2<String, String, Unit>,
                    p1 as ColumnScope,
                    p2 as Composer,
                    p3 as Int,
                )
            }

            1 -> {
                // All three captured values must be strings, and they are passed in their stored
                // order ahead of the column scope.
                invokePlayerCardContent(
                    first as String,
                    second as String,
                    third as String,
                    p1 as ColumnScope,
                    p2 as Composer,
                    p3 as Int,
                )
            }

            2 -> {
                // Takes the captured holder and list in swapped slot order, and receives a
                // DialogFragmentWrapper as the first call argument rather than a layout scope.
                SeasonRecapCardViewHolder.composeBottomSheet(
                    second as SeasonRecapCardViewHolder,
                    first as List<*>,
                    third as String,
                    p1 as DialogFragmentWrapper,
                    p2 as Composer,
                    p3 as Int,
                )
            }

            3 -> {
                // A lazy list item whose sponsor, callback and dashboard state come from the
                // captured slots and whose item scope comes from the caller.
                headerItems(
                    first as Sponsor,
                    second as Function1<*, *>,
                    third as LeagueDashboardUiState,
                    p1 as LazyItemScope,
                    p2 as Composer,
                    p3 as Int,
                )
            }

            4 -> {
                // Has the same lazy item shape as kind 3, but with the dashboard state first and
                // the share graphic state second.
                inviteFriendItem(
                    first as LeagueDashboardUiState,
                    second as LeagueShareGraphicContract.State,
                    third as Function1<*, *>,
                    p1 as LazyItemScope,
                    p2 as Composer,
                    p3 as Int,
                )
            }

            5 -> {
                // In this branch the first call argument is PaddingValues rather than a scope.
                leagueStatsContent(
                    first as TopAppBarScrollBehavior,
                    second as LeagueMDStatsCardUiModel,
                    third as Function1<*, *>,
                    p1 as PaddingValues,
                    p2 as Composer,
                    p3 as Int,
                )
            }

            6 -> {
                // The observed state comes first, and the third slot is a mutable boolean state
                // handed to matchScreenContent.
                matchScreenContent(
                    first as State<*>,
                    second as Function1<*, *>,
                    third as MutableState<Boolean>,
                    p1 as ColumnScope,
                    p2 as Composer,
                    p3 as Int,
                )
            }

            // Onboarding link
            7 -> {
                // In kinds 7 to 12, p1, p2 and p3 are always the app linker output, nullable
                // tracking params and a boolean flag, while the captured slots hold the openers
                // the branch needs.
                val hasOnboardingFlowManager = first as OnboardingFlowManager
                val homeOpener = second as HomeOpener
                val navigator = third as Navigator
                val appLinkerOutput = p1 as AppLinkerOutput
                val trackingParams = p2 as TrackingParams?
                val greedOThree = p3 as Boolean
                // Both flags are written before openOnboarding is called: onboarding is marked
                // skipped and the home feed is marked hidden.
                hasOnboardingFlowManager.skipped = true
                homeOpener.isHomeFeedVisible = false
                navigator.openOnboarding()
                // Unit is given explicitly so the when yields a value for invoke's Any? result.
                Unit
            }

            // Web link: opened in the in-app browser or by an external app
            8 -> {
                // Reads the same call arguments as kind 7. Here the third slot is a Lazy
                // LinkHelper, which is resolved only on the fallback path.
                val hasOnboardingFlowManager = first as OnboardingFlowManager
                val navigator = second as Navigator
                val linkHelperInline = third as Lazy<LinkHelper>
                val appLinkerOutput = p1 as AppLinkerOutput
                val trackingParams = p2 as TrackingParams?
                val isAlwaysInAppBrowser = p3 as Boolean
                // The target address comes from the "url" key of the push data or of the universal
                // link query params. If that key is missing, the whole branch does nothing and
                // returns Unit.
                val uri = when (appLinkerOutput) {
                    is PushNotificationAppLinkerOutput -> appLinkerOutput.link.data["url"]
                    is UniversalLinkAppLinkerOutput -> appLinkerOutput.universalLink.queryParams["url"]
                } as String?

                uri?.let {
                    // Built before the try, though only the external route uses it.
                    val externalIntent = Intent(Intent.ACTION_VIEW, Uri.parse(it))
                    try {
                        // Set only when a url exists, and before tracking or navigation, so it
                        // stays set even when opening fails and the custom tab fallback runs.
                        hasOnboardingFlowManager.skipped = true

                        // Clicks are tracked only when tracking params were supplied.
                        trackingParams?.let { params ->
                            GlobalTrackerHelper.Click.track(params.clickableText, params.url)
                        }
                        // The flag selects the in-app browser fragment; otherwise the intent is
                        // handed to startExternalIntent.
                        if (isAlwaysInAppBrowser) {
                            // Arguments come from the builder for this url, and then two display
                            // options are switched off: the title with url, and the action
                            // buttons.
                            val browserArguments: Bundle = InAppBrowserFragmentBuilder(it).arguments
                            browserArguments.putBoolean("SHOW_TITLE_AND_URL", false)
                            browserArguments.putBoolean("SHOW_ACTIONS", false)
                            val inAppBrowser: Fragment = InAppBrowserFragment()
                            inAppBrowser.arguments = browserArguments
                            // The fragment is attached through the navigator rather than started
                            // as an activity.
                            navigator.attachFragment(inAppBrowser)
                        } else {
                            navigator.startExternalIntent(externalIntent)
                        }
                    } catch (e: ActivityNotFoundException) {
                        // An ActivityNotFoundException raised anywhere in the try, such as when no
                        // app can handle the view intent, falls back to a custom tab with the same
                        // url and tracking params.
                        linkHelperInline.get().openInCustomTab(it, trackingParams)
                    }
                }
                Unit
            }

            // Draw link: a given round, or else the closest draw of the season
            9 -> {
                // The slot order differs from the other link kinds, with the navigator first and
                // the onboarding manager second.
                val navigator = first as Navigator
                val onboardingFlowManager = second as OnboardingFlowManager
                val drawDetailOpener = third as DrawDetailOpener
                val appLinkerOutput = p1 as AppLinkerOutput
                val trackingParams = p2 as TrackingParams?
                val isFromAppLink = p3 as Boolean

                // The competition id is taken straight from the linker output for both link types.
                val competitionId = appLinkerOutput.competitionId
                // Push links keep the round under "id" and universal links under "roundId". Any
                // other output type throws NoWhenBranchMatchedException.
                val roundId = when {
                    appLinkerOutput is PushNotificationAppLinkerOutput ->
                        appLinkerOutput.link.data["id"]

                    appLinkerOutput is UniversalLinkAppLinkerOutput ->
                        appLinkerOutput.universalLink.params["roundId"]

                    else -> throw NoWhenBranchMatchedException()
                } as String?
                val seasonYear = when (appLinkerOutput) {
                    is PushNotificationAppLinkerOutput -> appLinkerOutput.link.data["seasonYear"]
                    is UniversalLinkAppLinkerOutput -> appLinkerOutput.universalLink.params["seasonYear"]
                } as String? ?: "current"

                // With the flag set, the navigator first moves to home content; the draw detail is
                // opened afterwards in either case.
                if (isFromAppLink) navigator.navigateToContentDefault(CoreContent.Type.HOME)
                onboardingFlowManager.skipped = true

                // A round id selects that round; without one, the closest draw is requested. The
                // season year falls back to "current", so a universal link carrying neither
                // roundId nor seasonYear yields ClosestDraw("current", competitionId).
                val drawDetailParams = if (roundId != null) {
                    DrawDetailFragmentParams(
                        round = DrawDetailFragmentParams.Round(
                            roundId,
                            seasonYear,
                            competitionId
                        )
                    )
                } else {
                    DrawDetailFragmentParams(
                        closestDraw = DrawDetailFragmentParams.ClosestDraw(
                            seasonYear,
                            competitionId
                        )
                    )
                }
                drawDetailOpener.openDrawDetail(drawDetailParams)
                Unit
            }

            // Video link
            10 -> {
                // The third slot is a Lazy whose value is cast to RSRepository at each use, and
                // get is called only when the link carries a competition slug.
                val onboardingFlowManager = first as OnboardingFlowManager
                val videosOpener = second as VideosOpener
                val lazy = third as Lazy<*>
                val appLinkerOutput = p1 as AppLinkerOutput
                val trackingParams = p2 as TrackingParams?
                val isFromAppLink = p3 as Boolean
                // Push links already carry a subtype, while universal link "type" values are
                // mapped to FeedItemTeaser subtypes. Either way, the result is turned into text
                // for videoCategory.
                val type = when (appLinkerOutput) {
                    is PushNotificationAppLinkerOutput -> appLinkerOutput.link.subType
                    is UniversalLinkAppLinkerOutput -> appLinkerOutput.universalLink.params.let {
                        // Two spellings both reach Trendsetters, "showtime" maps to Skills, and
                        // "well-travelled" becomes the text "Well Travelled". Any other value
                        // passes through unchanged, so "goals" stays "goals", and a missing type
                        // becomes the text "null" after toString.
                        when (it["type"] as String?) {
                            "skills" -> FeedItemTeaser.SubType.Skills
                            "assists" -> FeedItemTeaser.SubType.Assists
                            "trendsettes", "trendsetters" -> FeedItemTeaser.SubType.Trendsetters
                            "showtime" -> FeedItemTeaser.SubType.Skills
                            "saves" -> FeedItemTeaser.SubType.Saves
                            "fresh-picks" -> FeedItemTeaser.SubType.Talents
                            "matchday-moments" -> FeedItemTeaser.SubType.Moments
                            "next-level-teamwork" -> FeedItemTeaser.SubType.Teamwork
                            "well-travelled" -> "Well Travelled"
                            else -> it["type"]
                        }
                    }
                }.toString()

                // Push links carry the video id under "id" and universal links under "videoId".
                val id = when (appLinkerOutput) {
                    is PushNotificationAppLinkerOutput -> appLinkerOutput.link.data["id"]
                    is UniversalLinkAppLinkerOutput -> appLinkerOutput.universalLink.params["videoId"]
                } as String?

                val competitionSlug = when (appLinkerOutput) {
                    is PushNotificationAppLinkerOutput -> appLinkerOutput.link.data["competitionSlug"]
                    is UniversalLinkAppLinkerOutput -> appLinkerOutput.universalLink.params["competitionSlug"]
                } as String?
                val phaseSlug = competitionSlug?.let {
                    (lazy.get() as RSRepository).getPhaseBySlug(it)
                }

                // The slug is looked up twice in the repository, once for the phase and once for
                // the competition. Both results are null when the link has no slug.
                val competition = competitionSlug?.let {
                    (lazy.get() as RSRepository).getCompetitionBySlug(it)
                }
                // The repository's competition id takes precedence, and the linker output's id is
                // used only when no competition was found.
                val competitionId = competition?.competitionId ?: appLinkerOutput.competitionId
                // There is no fallback here: without a matched competition, competitionCode stays
                // null.
                val competitionCode = competition?.competitionCode

                // Set before playback is requested.
                onboardingFlowManager.skipped = true

                // Only the category, id, competition and phase come from the link. Autoplay and
                // full screen are off, and every other field is null.
                videosOpener.playVideo(
                    VideoParams(
                        videoTitle = null,
                        videoSubTitle = null,
                        competitionId = competitionId,
                        competitionCode = competitionCode,
                        phaseCompetitionSlug = phaseSlug,
                        teamSlug = null,
                        videoIdKey = id,
                        assetUUID = null,
                        mediaConfiguration = null,
                        mediaSource = null,
                        isAutoPlay = false,
                        isFullScreen = false,
                        videoCategory = type,
                        locale = null,
                        videoPlayerSlot = null,
                        videoHash = null,
                        shortsInitialVideoIndex = null
                    )
                )
                Unit
            }

            // Profile link: opens the profile, then its notification settings
            11 -> {
                // The slots hold the onboarding manager, the profile opener and the notification
                // settings opener, in that order.
                val hasOnboardingFlowManager = first as OnboardingFlowManager
                val profileOpener = second as ProfileOpener
                val notificationSettingsOpener = third as NotificationSettingsOpener
                val appLinkerOutput = p1 as AppLinkerOutput
                val trackingParams = p2 as TrackingParams?
                val isAlwaysInAppBrowser = p3 as Boolean

                val competitionId = appLinkerOutput.competitionId

                hasOnboardingFlowManager.skipped = true

                // The profile is opened first and notification settings second, both for the
                // linker output's competition id.
                profileOpener.openProfile(competitionId)
                notificationSettingsOpener.openNotificationSettings(competitionId)
                Unit
            }

            // Teams hub link
            12 -> {
                val hasOnboardingFlowManager = first as OnboardingFlowManager
                val teamsHubOpener = second as TeamsHubOpener
                // As in kind 10, the Lazy is cast to RSRepository only when a competition slug is
                // present.
                val lazy = third as Lazy<*>
                val appLinkerOutput = p1 as AppLinkerOutput
                val trackingParams = p2 as TrackingParams?
                val isAlwaysInAppBrowser = p3 as Boolean

                val competitionSlug = when (appLinkerOutput) {
                    is PushNotificationAppLinkerOutput -> appLinkerOutput.link.data["competitionSlug"]
                    is UniversalLinkAppLinkerOutput -> appLinkerOutput.universalLink.params["competitionSlug"]
                } as String?
                val phaseSlug = competitionSlug?.let {
                    (lazy.get() as RSRepository).getPhaseBySlug(it)
                }
                val competition = competitionSlug?.let {
                    (lazy.get() as RSRepository).getCompetitionBySlug(it)
                }
                // Only the code is passed on. A slug the repository can't resolve gives
                // openTeamsHub a null code, and with no slug both arguments are null.
                val competitionCode = competition?.competitionCode

                hasOnboardingFlowManager.skipped = true
                teamsHubOpener.openTeamsHub(competitionCode, phaseSlug)
                Unit
            }

            // Caveat text with an optional "learn more" link
            13 -> {
                // Not a link branch: the captured slots hold the popup state, a link click
                // callback and the caveat.
                val popupState = first as PopupState
                val onLinkClick = second as Function1<*, *>
                val caveat = third as CalendarPlaceholderCaveat
                val textStyle = UefaTheme.typography.xs_130_System
                val annotatedLearnMoreText = buildAnnotatedString {
                    withStyle(SpanStyle(color = UefaTheme.colors.neutral.text01)) {
                        // A trailing space separates the description from the link title. For
                        // example, the description "Dates may change" is 16 characters, plus the
                        // space, so the link title starts at offset 17.
                        append("${LanguageHelper.getLocalized(caveat.description)} ")
                    }
                    // Without a description link, the text ends after the description and no
                    // annotation is pushed.
                    if (caveat.descriptionLink == null) return@buildAnnotatedString
                    // Left open, so the annotation covers the link title up to the end of the text
                    pushStringAnnotation(
                        tag = "LearnMore",
                        annotation = caveat.descriptionLink!!.articleUrl
                    )
                    // The title uses the same colour as the description and differs only by its
                    // underline.
                    withStyle(
                        SpanStyle(
                            color = UefaTheme.colors.neutral.text01,
                            textDecoration = TextDecoration.Underline
                        )
                    ) {
                        append(LanguageHelper.getLocalized(caveat.descriptionLink!!.title))
                    }
                }
                // remember keeps one handler until the text, popup state or callback changes.
                // Because remember is composable, this branch has to be invoked from within a
                // composition.
                val clickHandler = remember(
                    annotatedLearnMoreText,
                    popupState,
                    onLinkClick
                ) {
                    // The handler receives the same annotated text object that ClickableText
                    // draws, so click offsets reported by ClickableText index into this text.
                    LearnMoreClickHandler(
                        annotatedLearnMoreText,
                        popupState,
                        onLinkClick,
                        2
                    )
                }

                ClickableText(
                    text = annotatedLearnMoreText,
                    style = textStyle,
                    onClick = clickHandler
                )
                Unit
            }

            // Vertical media card grid item
            14 -> {
                // The three captured slots are passed as the modifier, the card model and the play
                // click callback.
                VerticalMediaCard(
                    modifier = first as Modifier,
                    model = second as VerticalMediaCardModel,
                    onPlayableClick = third as Function1<String, Unit>
                )
            }

            // Team logo with an optional playing field icon, above the team name
            else -> {
                // This is the fallback for every kind not listed above. The captured slots hold a
                // draw team entry, a logo click callback and an optional field icon.
                val leage = first as BaseTeamDrawLeage
                val onLogoClick = second as (String) -> Unit
                val fieldIcon = third as PlayingField?
                if (leage !is LeagueDrawTeam)
                    // Entries that aren't a LeagueDrawTeam draw nothing and return Unit.
                    return Unit

                // After the check above, the smart cast makes team a LeagueDrawTeam.
                val team = leage

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The field icon is placed at the logo's bottom end corner. It is drawn after
                    // the logo, so it sits on top of it.
                    Box(
                        contentAlignment = Alignment.BottomEnd
                    ) {
                        team.clubLogoButton(
                            onLogoClick = onLogoClick
                        )

                        // No icon is drawn when the field is null.
                        fieldIcon?.playingFieldIcon()
                    }

                    // The team name sits below the logo, separated by the theme's small top
                    // spacing.
                    teamNameLabel(
                        modifier = Modifier.padding(top = UefaTheme.sizes.spacing.s),
                        teamName = team.teamName.asString()
                    )
                }
            }
        }
    }

}
