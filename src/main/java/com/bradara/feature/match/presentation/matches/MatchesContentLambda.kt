/*
 * Runs one of several blocks of code, chosen by the integer kind, using six captured values and
 * the three call arguments p1, p2 and p3. Kinds 0, 1 and 2 build Compose content directly, taking
 * p2 as the Composer and p3 as the changed flags, and ignore p1. Kinds 3 to 9 pass all nine values
 * to another function, reordered into the order that function expects. Kind 10 and every other
 * kind treat p1 as an AppLinkerOutput and open a screen. Each captured slot must hold the type its
 * kind casts it to, or invoke throws ClassCastException.
 */
package com.bradara.feature.match.presentation.matches

import android.content.Context
import android.os.Bundle
import androidx.compose.animation.OutlinedHelpers
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material.k2
import androidx.compose.material3.SheetState
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.viewbinding.ViewBinding
import com.bradara.android.core.component.ui.compose.Dependencies
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.navigation.LoginManagerProvider
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.RegCampaignConstants
import com.bradara.feature.core.navigation.onboarding.OnboardingFlowManager
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.tracking.card.TrackingConfig
import com.bradara.feature.inthezone.data.isInTheZoneEnabled
import com.bradara.feature.inthezone.presentation.InTheZoneOpener
import com.bradara.feature.match.presentation.bracket.BracketScreenComponent
import com.bradara.feature.match.ui.match.data.MatchesState
import com.bradara.feature.match.ui.match.data.MatchesTab
import com.bradara.feature.menu.MenuCallbackDispatcher
import com.bradara.feature.playerranking.PlayerRankingOpener
import com.bradara.feature.podcast.components.AudioShowData
import com.bradara.feature.podcast.presentation.AudioPlayerContent
import com.bradara.feature.podcast.presentation.ControlsActions
import com.bradara.feature.podcast.presentation.ControlsCallbackLambda
import com.bradara.feature.podcast.presentation.model.AudioPlayerCopies
import com.bradara.feature.presentation.main.UefaTvOpener
import com.bradara.feature.presentation.model.UefaTvContentModel
import com.bradara.feature.presentation.video.UefaTvVideoOpener
import com.bradara.feature.ticketing.TicketingScreenAction
import com.bradara.feature.ticketing.ui.TicketCategories
import com.bradara.feature.ticketing.viewmodel.TicketingViewModel
import com.bradara.feature.uefatv.components.model.UefaTvContentType
import com.bradara.calmetra.bracket.core.screens.BottomSheetDispatcher
import com.bradara.calmetra.bracket.core.screens.leagues.handleDeepLink
import com.bradara.calmetra.bracket.core.ui.ToastDispatcher
import com.bradara.calmetra.bracket.core.util.DeepLinking
import com.bradara.calmetra.predictor.core.screens.renderTabRow
import com.bradara.calmetra.predictor.core.theme.Params
import com.bradara.calmetra.predictor.core.ui.renderDropdownItems
import com.bradara.calmetra.predictor.core.util.TrackingData
import com.bradara.calmetra.predictor.core.viewmodel.MainViewModel
import com.bradara.calmetra.uclfantasy.business.domain.analytics.EventName
import com.bradara.calmetra.uclfantasy.business.domain.config.TogglerValue
import com.bradara.calmetra.uclfantasy.business.domain.feature_card.FeatureCard
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.EOTCardContent
import com.bradara.calmetra.uclfantasy.framework.ui.league.invite.InviteYourFriendBottomSheetFragment
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.team.FragmentTeamFilterSortPopupHelper
import com.bradara.calmetra.uclfantasy.framework.ui.splash.filterTabsContent
import com.bradara.ucl.applinker.AppLinkerOutput
import com.bradara.ucl.applinker.PushNotificationAppLinkerOutput
import com.bradara.ucl.applinker.UniversalLinkAppLinkerOutput
import com.bradara.ucl.applinker.links.LinkActionHandler2
import com.bradara.ucl.applinker.links.PlayerRankingLink
import com.bradara.ucl.helper.calmetra.CalmeTraHelper
import com.bradara.ucl.ui.playerranking.PlayerRankingSubscreenMapper
import dagger.Lazy
import kotlinx.coroutines.CoroutineScope

/**
 * Shared three-argument lambda body; [kind] selects which captured block runs.
 */
@Suppress("UNCHECKED_CAST")
class MatchesContentLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
    val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Sets kind 2. The parameters are listed with fifth before fourth, but they are passed by
     * name, so fourth still holds the TrackingConfig and fifth the id string that branch 2 reads.
     */
    constructor(
        first: Context,
        second: CoreUiResources,
        third: TicketingViewModel,
        fifth: String,
        fourth: TrackingConfig,
        sixth: String
    ) : this(first, second, third, fourth, fifth, sixth, 2)

    /**
     * Sets kind 3. The MutableState is listed fifth but stored in first, which is the slot the
     * deep-link branch reads it from.
     */
    constructor(
        second: ToastDispatcher,
        fifth: String,
        third: Function1<*, *>,
        fourth: BottomSheetDispatcher,
        first: MutableState<*>,
        sixth: Function2<*, *, *>
    ) : this(first, second, third, fourth, fifth, sixth, 3)

    /**
     * Sets kind 5. The third parameter is the predictor BottomSheetDispatcher, not the bracket one
     * imported at the top, and branch 5 casts to that same predictor type.
     */
    constructor(
        second: Params,
        third: com.bradara.calmetra.predictor.core.screens.BottomSheetDispatcher,
        fourth: TrackingData,
        fifth: MainViewModel,
        sixth: Function1<*, *>,
        first: MutableState<*>
    ) : this(first, second, third, fourth, fifth, sixth, 5)

    /**
     * The caller passes kind, and only second, third and fifth are typed as String. first, fourth
     * and sixth accept anything, so the casts in the chosen branch are the only type check.
     */
    constructor(
        fifth: String,
        first: Any?,
        second: String,
        third: String,
        fourth: Any?,
        sixth: Any?,
        kind: Int
    ) : this(first, second, third, fourth, fifth, sixth, kind)

    /**
     * Sets kind 9. The two MutableIntState values go to third and fifth and the MutableState goes
     * to first, matching the argument order used by filterTabsContent in branch 9.
     */
    constructor(
        second: List<*>,
        third: MutableIntState,
        fourth: Function1<*, *>,
        first: MutableState<*>,
        fifth: MutableIntState,
        sixth: Function3<*, *, *, *>
    ) : this(first, second, third, fourth, fifth, sixth, 9)

    /**
     * Kinds 0, 1 and 2, kind 10 and the fallback return Unit. Kinds 3 to 9 return whatever the
     * delegated function returns. No constructor in this class sets kinds 0, 1, 4, 6, 7, 8 or 10,
     * so those kinds come from the primary constructor or the general one.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val selectedTab = first as State<*>
                val onFixtures = second as ComposableLambdaImpl
                val onStandings = third as ComposableLambdaImpl
                val dependencies = fourth as Dependencies
                val competitionCode = fifth as String
                val themePhase = sixth as ThemeCompetitionPhase
                val composer = p2 as Composer
                val changed = p3 as Int
                // Content is built only when composer.A returns true. Two worked cases: with
                // changed = 0x10, the second argument is (0x10 and 0x11) = 16, so it becomes false
                // and the first argument is 0. With changed = 0x11, the second argument is 17,
                // which is not 16, so it is true.
                if (composer.A(changed and 1, (changed and 0x11) != 16)) {
                    // Only the selectedTab field of the MatchesState chooses the content. Any
                    // MatchesTab value other than the three handled here reaches the else branch,
                    // which throws the value returned by k2.v.
                    when ((selectedTab.value as MatchesState).selectedTab) {
                        MatchesTab.FIXTURES_AND_RESULTS -> {
                            composer.q(1309413518)
                            // The fixtures and standings content comes from captured lambdas, and
                            // each is invoked with 0 as its changed flags.
                            onFixtures.invoke(composer, 0)
                            composer.n()
                        }
                        MatchesTab.STANDINGS -> {
                            composer.q(1309415494)
                            onStandings.invoke(composer, 0)
                            composer.n()
                        }
                        MatchesTab.BRACKET -> {
                            composer.q(1309418795)
                            // The bracket is built here, not from a captured lambda. The
                            // competition theme is resolved from competitionCode and themePhase
                            // with no brand theme, and the resources for that theme are passed to
                            // BracketScreenComponent. Both leading arguments are null.
                            BracketScreenComponent(
                                null,
                                null,
                                dependencies.resourcesProvider.getCompetitionResources(
                                    dependencies.themeProvider.get().competitionTheme(
                                        competitionCode = competitionCode,
                                        brandTheme = null,
                                        phase = themePhase
                                    )
                                ),
                                composer,
                                0
                            )
                            composer.n()
                        }
                        else -> throw k2.v(composer, 1309411210)
                    }
                } else {
                    // When composer.A returns false, no content is built and only composer.l()
                    // runs. The same holds in branches 1 and 2.
                    composer.l()
                }
                return Unit
            }
            1 -> {
                val audioShow = first as State<*>
                val controlsActions = second as ControlsActions
                val copies = third as AudioPlayerCopies
                val scope = fourth as CoroutineScope
                val sheetState = fifth as SheetState
                val onDismiss = sixth as Function0<Unit>
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.A(changed and 1, (changed and 0x11) != 16)) {
                    // The modifier chain clips to a rounded shape sized by the theme's
                    // roundCorners value. It then paints a brush over the elevation background and
                    // elevation01 colours, then adds semantics.
                    val modifier = SizeKt.c.clip(
                        RoundedCornerShapeKt.b(UefaTheme.dimensions(composer).roundCorners.l)
                    )
                    val colors = listOf(
                        UefaTheme.colors(composer).elevation.background,
                        UefaTheme.colors(composer).elevation.elevation01
                    )
                    val modifier1 = modifier.background(Brush.Companion.f(colors, 0.0f, 0.0f, 14))
                    // The semantics block MenuCallbackDispatcher(11) is created and handed to
                    // composer.B only when composer.G returns the Composer.Companion.a value.
                    // Otherwise the object G returned is used as it is.
                    var semanticsProperties = composer.G()
                    val empty = Composer.Companion.a
                    if (semanticsProperties == empty) {
                        semanticsProperties = MenuCallbackDispatcher(11)
                        composer.B(semanticsProperties)
                    }
                    val modifier2 = modifier1.semantics(
                        false,
                        semanticsProperties as SemanticsPropertyReceiver.() -> Unit
                    )
                    // Box layout node hosting the player content
                    val measurePolicy = BoxKt.d(Alignment.Companion.a, false)
                    val compositeKeyHash = composer.d().hashCode()
                    val localMap = composer.f()
                    val materializedModifier = ComposedModifierKt.d(composer, modifier2)
                    val nodeConstructor = ComposeUiNode.Companion.b
                    // If composer.x() returns null, ComposablesKt.b() is called and a
                    // NullPointerException is thrown, so the Box is never built.
                    if (composer.x() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.k()
                    // When composer.v() is true, nodeConstructor is passed to K. Otherwise g() is
                    // called instead.
                    if (composer.v()) {
                        composer.K(nodeConstructor)
                    } else {
                        composer.g()
                    }
                    // The Box node receives its measure policy and local map first, then the
                    // composite key hash step, and the materialized modifier last.
                    Updater.b(composer, measurePolicy, ComposeUiNode.Companion.f)
                    Updater.b(composer, localMap, ComposeUiNode.Companion.e)
                    val setCompositeKeyHash = ComposeUiNode.Companion.g
                    // rememberAndApply runs when composer.v() is true or when the value from G
                    // differs from compositeKeyHash. When neither holds, the hash step is skipped.
                    if (composer.v() || composer.G() != compositeKeyHash) {
                        OutlinedHelpers.rememberAndApply(setCompositeKeyHash, compositeKeyHash, composer, compositeKeyHash)
                    }
                    Updater.b(composer, materializedModifier, ComposeUiNode.Companion.d)
                    // With no show, the null branch calls q and n with a different constant than
                    // the non-null branch, and no player content is emitted inside the Box.
                    val show = audioShow.value as AudioShowData?
                    if (show == null) {
                        composer.q(1472457481)
                        composer.n()
                    } else {
                        composer.q(1472457482)
                        // The dismiss callback is rebuilt when any check on scope, sheetState or
                        // onDismiss is true, or when G returns the Composer.Companion.a value.
                        // ControlsCallbackLambda receives kind 2 together with all three values.
                        val invalid = composer.I(scope) or composer.p(sheetState) or composer.p(onDismiss)
                        var dismissAction = composer.G()
                        if (invalid || dismissAction == empty) {
                            dismissAction = ControlsCallbackLambda(2, scope, sheetState, onDismiss)
                            composer.B(dismissAction)
                        }
                        // AudioPlayerContent is called with the show, its controls, the copy texts
                        // and the dismiss callback, and with 8 as its flags.
                        AudioPlayerContent(show, controlsActions, copies, dismissAction as Function0<Unit>, composer, 8)
                        composer.n()
                    }
                    // composer.h() runs after either show branch, so it runs whether or not the
                    // player was emitted.
                    composer.h()
                } else {
                    composer.l()
                }
                return Unit
            }
            2 -> {
                val context = first as Context
                val resources = second as CoreUiResources
                val viewModel = third as TicketingViewModel
                val ticketingId = fifth as String
                val trackingConfig = fourth as TrackingConfig
                val ticketingSource = sixth as String
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.A(changed and 1, (changed and 0x11) != 16)) {
                    // The card's title, subtitle and button text are read from string resources on
                    // every pass through this block. The icon and background come from
                    // CoreUiResources.
                    val title = context.getString(com.bradara.euro2016.R.string.ticketing_categories_card_title)
                    val subtitle = context.getString(com.bradara.euro2016.R.string.ticketing_categories_card_subtitle)
                    val buttonText = context.getString(com.bradara.euro2016.R.string.ticketing_categories_card_button_text)
                    val icon = resources.ticketingCategoriesIcon()
                    val background = resources.ticketingCategoriesBackground()
                    // The click action is rebuilt when any of the five checks on viewModel,
                    // ticketingId, trackingConfig, context or ticketingSource is true, or when G
                    // returns the Composer.Companion.a value. Otherwise the stored
                    // TicketingScreenAction is reused.
                    val invalid = composer.I(viewModel) or composer.p(ticketingId) or composer.I(trackingConfig) or
                        composer.I(context) or composer.p(ticketingSource)
                    var onClick = composer.G()
                    if (invalid || onClick == Composer.Companion.a) {
                        onClick = TicketingScreenAction(viewModel, ticketingId, trackingConfig, context, ticketingSource)
                        composer.B(onClick)
                    }
                    TicketCategories(title, subtitle, buttonText, icon, background, onClick as Function0<Unit>, composer, 0)
                } else {
                    composer.l()
                }
                return Unit
            }
            // This branch does not compose anything. p1 is the DeepLinking segment, p2 a string
            // and p3 a callback, and they follow the six captured values.
            3 -> return handleDeepLink(
                second as ToastDispatcher,
                fifth as String,
                third as Function1<Any?, Unit>,
                fourth as BottomSheetDispatcher,
                first as MutableState<*>,
                sixth as Function2<Any?, Any?, Unit>,
                p1 as DeepLinking.Segment,
                p2 as String,
                p3 as Function0<Unit>
            )
            // Kind 4 expects the PagerState in first and two State values in second and sixth. p1
            // is the enclosing BoxScope.
            4 -> return renderTabRow(
                first as PagerState,
                second as State<*>,
                third as MainViewModel,
                fourth as CoroutineScope,
                fifth as TrackingData,
                sixth as State<*>,
                p1 as BoxScope,
                p2 as Composer,
                p3 as Int
            )
            // The ColumnScope in p1 is the scope in which renderDropdownItems runs.
            5 -> return renderDropdownItems(
                second as Params,
                third as com.bradara.calmetra.predictor.core.screens.BottomSheetDispatcher,
                fourth as TrackingData,
                fifth as MainViewModel,
                sixth as Function1<Any?, Unit>,
                first as MutableState<*>,
                p1 as ColumnScope,
                p2 as Composer,
                p3 as Int
            )
            // In kind 6, fourth must be a String and first an EndOfSeasonCard. The composable runs
            // inside the BoxScope given as p1.
            6 -> return EOTCardContent(
                fifth as String,
                first as FeatureCard.EndOfSeasonCard,
                second as String,
                third as String,
                fourth as String,
                sixth as Function0<Unit>,
                p1 as BoxScope,
                p2 as Composer,
                p3 as Int
            )
            // In kind 7, fourth must be the InviteYourFriendBottomSheetFragment itself, with p1
            // the LazyItemScope of the list item.
            7 -> return InviteYourFriendBottomSheetFragment.inviteItemContent(
                fifth as String,
                first as String,
                second as String,
                third as String,
                fourth as InviteYourFriendBottomSheetFragment,
                sixth as State<*>,
                p1 as LazyItemScope,
                p2 as Composer,
                p3 as Int
            )
            // Kind 8 is not composable. p1 is an Int, p2 the ViewBinding being bound and p3 the
            // TogglerValue.
            8 -> return FragmentTeamFilterSortPopupHelper.bindToggler(
                first as Function0<Unit>,
                second as Function3<Any?, Any?, Any?, Unit>,
                third as FragmentTeamFilterSortPopupHelper,
                fourth as EventName,
                fifth as Bundle,
                sixth as Function1<Any?, Unit>,
                p1 as Int,
                p2 as ViewBinding,
                p3 as TogglerValue
            )
            // filterTabsContent receives the tab list and its states, with the ColumnScope passed
            // as p1.
            9 -> return filterTabsContent(
                second as List<*>,
                third as MutableIntState,
                fourth as Function1<Any?, Unit>,
                first as MutableState<*>,
                fifth as MutableIntState,
                sixth as Function3<Any?, Any?, Any?, Unit>,
                p1 as ColumnScope,
                p2 as Composer,
                p3 as Int
            )
            10 -> {
                val onboardingFlowManager = first as OnboardingFlowManager
                val rsRepository = second as Lazy<RSRepository>
                val inTheZoneOpener = third as InTheZoneOpener
                val subscreenMapper = fourth as PlayerRankingSubscreenMapper
                val playerRankingLink = fifth as PlayerRankingLink
                val playerRankingOpener = sixth as PlayerRankingOpener
                val output = p1 as AppLinkerOutput
                // The launched-from-link flag is set before any link parameter is read. It
                // therefore stays set even when a later step throws.
                onboardingFlowManager.setLaunchedFromLink(true)
                // A push notification supplies tab from its data map, and a universal link
                // supplies it from its parameters. Any other AppLinkerOutput throws
                // NoWhenBranchMatchedException.
                val tab = when (output) {
                    is PushNotificationAppLinkerOutput -> output.notification.data["tab"]
                    is UniversalLinkAppLinkerOutput -> output.link.parameters["tab"]
                    else -> throw NoWhenBranchMatchedException()
                }
                val competitionSlug = when (output) {
                    is PushNotificationAppLinkerOutput -> output.notification.data["competitionSlug"]
                    is UniversalLinkAppLinkerOutput -> output.link.parameters["competitionSlug"]
                    else -> throw NoWhenBranchMatchedException()
                }
                // Without a competitionSlug, no lookup is made and competition stays null.
                val competition = if (competitionSlug != null) {
                    rsRepository.get().getCompetitionBySlug(competitionSlug)
                } else {
                    null
                }
                // Example: a link whose slug matches a competition uses that competition's id.
                // With no slug, or a slug that getCompetitionBySlug does not resolve, the id falls
                // back to output.competitionId.
                val competitionId = competition?.competitionId ?: output.competitionId
                // If In The Zone is enabled for the resolved competition, it opens instead of
                // player ranking, and tab is not used.
                if (rsRepository.get().isInTheZoneEnabled(competitionId)) {
                    inTheZoneOpener.open()
                } else {
                    val subscreens = subscreenMapper.map(competitionId)
                    // Example: for subscreens [A, B, C] and a tab that maps to B, index is 1. If
                    // the tab maps to no entry, index is -1.
                    val index = if (subscreens.any { it == playerRankingLink.toSubscreen(tab) }) {
                        subscreens.indexOf(playerRankingLink.toSubscreen(tab))
                    } else {
                        -1
                    }
                    // The competition code is null whenever no competition was resolved from the
                    // slug, even when output.competitionId supplied the id.
                    playerRankingOpener.open(index, competition?.competitionCode)
                }
                return Unit
            }
            else -> {
                val uefaTvOpener = first as UefaTvOpener
                val videoOpener = second as UefaTvVideoOpener
                val onboardingFlowManager = third as OnboardingFlowManager
                val loginManagerProvider = fourth as LoginManagerProvider
                val competitionSwitcher = fifth as Lazy<CompetitionSwitcher>
                val navigator = sixth as Navigator
                val output = p1 as AppLinkerOutput
                // videoId and playlistId are read the same way as in kind 10, and an unknown
                // output type throws here.
                val videoId = when (output) {
                    is PushNotificationAppLinkerOutput -> output.notification.data["videoId"]
                    is UniversalLinkAppLinkerOutput -> output.link.parameters["videoId"]
                    else -> throw NoWhenBranchMatchedException()
                }
                val playlistId = when (output) {
                    is PushNotificationAppLinkerOutput -> output.notification.data["playlistId"]
                    is UniversalLinkAppLinkerOutput -> output.link.parameters["playlistId"]
                    else -> throw NoWhenBranchMatchedException()
                }
                // The main screen is opened first on every call, before any video and whether or
                // not either id is present.
                uefaTvOpener.open()
                // videoId takes priority. Example: a link carrying both ids opens the video as
                // VIDEO, and the playlist id is ignored.
                if (videoId != null) {
                    videoOpener.open(UefaTvContentModel(videoId, UefaTvContentType.VIDEO))
                } else if (playlistId != null) {
                    videoOpener.open(UefaTvContentModel(playlistId, UefaTvContentType.PLAYLIST))
                }
                // In this branch, the launched-from-link flag is set after the screens are opened,
                // whereas kind 10 sets it first.
                onboardingFlowManager.setLaunchedFromLink(true)
                // Navigation to registration happens only when no user is logged in and the link
                // carried a video or playlist id. A plain link opens the screen without this step.
                if (!loginManagerProvider.isLoggedIn() && (playlistId != null || videoId != null)) {
                    val campaignParams = CalmeTraHelper.regCampaignParams(
                        RegCampaignConstants.UEFA_TV,
                        competitionSwitcher.get().getSelectedCompetition()
                    )
                    // The campaign parameters pair the UEFA_TV campaign constant with the
                    // currently selected competition, read through the lazy CompetitionSwitcher.
                    navigator.navigate(LinkActionHandler2(campaignParams, 1))
                }
                return Unit
            }
        }
    }
}
