/*
 * Turns one two-argument lambda (Composer, changed Int) into seven different composables, choosing
 * the body by the `type` stored at construction. Each constructor places its arguments into the
 * untyped fields first to fifth plus flag. Each branch of invoke casts those fields back to the
 * types it expects, so what a field holds depends entirely on `type`. Types 0 and 4 have no
 * secondary constructor and must be built through the primary one. Most branches call one
 * composable and return Unit; types 3 and 5 build their UI here, and the else branch returns its
 * callee's own result.
 */
package com.bradara.feature.audiodescriptive.ui.components

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.node.ComposeUiNode
import androidx.navigation.NavController
import com.google.accompanist.pager.PagerState
import com.bradara.feature.audiodescriptive.ui.models.AudioDescriptiveCopies
import com.bradara.feature.common.components.header.GlobalHeaderKt
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarAction
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.draw.ui.league.DrawLeagueCardHeaderRowKt
import com.bradara.feature.draw.ui.league.resultHomeAwayCombinationForPot.BaseDrawLeagueResultCardData
import com.bradara.feature.hospitality.presentation.screen.registration.HospitalityRegistrationViewModel
import com.bradara.feature.hospitality.presentation.screen.registration.passtype.HospitalityPassTypeScreenKt
import com.bradara.feature.match.ui.match.data.MatchItem
import com.bradara.feature.match.ui.match.matchunit.horizontal.MatchItemTranslations
import com.bradara.feature.match.ui.match.matchunit.vertical.MatchUnitSizeMVerticalComponentKt
import com.bradara.feature.permissions.viewModel.INotificationPermissionViewModel
import com.bradara.feature.pollgames.screens.PollGamesHomeScreenKt
import com.bradara.feature.pollgames.ui.models.PollInfo
import com.bradara.feature.pollgames.ui.models.PollgamesStatusLabelUiModel
import com.bradara.feature.simulator.presentation.SimulatorPresentationCallback
import com.bradara.feature.standings.compose.all.model.AllStandingsDataModel
import com.bradara.feature.standings.presentation.all.AllStandingsHubAction
import com.bradara.feature.standings.presentation.all.IAllStandingsComposeHubViewModel
import com.bradara.calmetra.predictor.core.GameCardKt
import com.bradara.calmetra.predictor.core.model.MatchWithData
import sharedlambdas.SharedComposableLambda

// One class serves several composable lambdas; `type` selects which one runs.
class AudioDescriptiveLambda2(
    @Suppress("UNUSED_PARAMETER") ignored: Int,
    @JvmField val type: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val flag: Boolean,
) : Function2<Any?, Any?, Any?> {

    /**
     * Builds type 5, the standings header. state goes to first, resources to second, viewModel to
     * third, selectionId to fourth and pagerState to fifth, which is the order branch 5 casts them
     * back in.
     */
    constructor(
        state: MutableState<*>,
        resources: CoreUiResources,
        flag: Boolean,
        viewModel: IAllStandingsComposeHubViewModel,
        selectionId: String,
        pagerState: PagerState,
    ) : this(0, 5, state, resources, viewModel, selectionId, pagerState, flag)

    /**
     * Builds type 3, the match unit. onClick is stored in fourth and translations in fifth,
     * swapped against the parameter order. Branch 3 reads them back the same swapped way, so both
     * places must change together.
     */
    constructor(
        modifier: Modifier,
        flag: Boolean,
        theme: Theme,
        matchItem: MatchItem,
        translations: MatchItemTranslations,
        onClick: Function1<*, *>,
    ) : this(0, 3, modifier, theme, matchItem, onClick, translations, flag)

    /**
     * Builds type 2. The trailing Int is neither stored nor forwarded, and flag always lands in
     * the flag field whatever its parameter position.
     */
    constructor(
        navController: NavController,
        viewModel: HospitalityRegistrationViewModel,
        text: String,
        flag: Boolean,
        firstAction: Function0<*>,
        secondAction: Function0<*>,
        @Suppress("UNUSED_PARAMETER") ignored: Int,
    ) : this(0, 2, navController, viewModel, text, firstAction, secondAction, flag)

    /**
     * Builds type 1. permissionViewModel goes to second and modifier to third, and the trailing
     * Int is dropped.
     */
    constructor(
        teamData: BaseDrawLeagueResultCardData.MainTeamData,
        flag: Boolean,
        permissionViewModel: INotificationPermissionViewModel,
        modifier: Modifier,
        firstCallback: Function1<*, *>,
        secondCallback: Function1<*, *>,
        @Suppress("UNUSED_PARAMETER") ignored: Int,
    ) : this(0, 1, teamData, permissionViewModel, modifier, firstCallback, secondCallback, flag)

    /**
     * Builds type 6. No case in invoke matches 6, so it runs in the else branch. The three states
     * land in second, third and fifth, with action in fourth.
     */
    constructor(
        match: MatchWithData,
        flag: Boolean,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        action: Function0<*>,
        thirdState: MutableState<*>,
    ) : this(0, 6, match, firstState, secondState, action, thirdState, flag)

    /**
     * For every type p1 must be the Composer and p2 an Int. Field casts use `as`, so a field of
     * the wrong class for the stored type throws ClassCastException when invoke runs, not at
     * construction.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (type) {
            0 -> {
                val options = first as List<*>
                val selected = second as List<*>
                // This nullable cast lets third hold null, unlike every other field cast in this
                // branch.
                val index = third as Int?
                val onItemClicked = fourth as Function1<*, *>
                val copies = fifth as AudioDescriptiveCopies
                val composer = p1 as Composer
                // p2 is only cast, so a value that is not an Int still throws, but its value is
                // not forwarded. The callee instead receives RecomposeScopeImplKt.a(1) as its last
                // argument.
                p2 as Int
                val changed = RecomposeScopeImplKt.a(1)
                AudioDescriptiveContentComponentKt.AudioDescriptiveItems(
                    options, selected, index, onItemClicked, copies, flag, composer, changed,
                )
                return Unit
            }
            1 -> {
                val teamData = first as BaseDrawLeagueResultCardData.MainTeamData
                val permissionViewModel = second as INotificationPermissionViewModel
                val modifier = third as Modifier
                val firstCallback = fourth as Function1<*, *>
                val secondCallback = fifth as Function1<*, *>
                val composer = p1 as Composer
                p2 as Int
                // As in type 0, the incoming p2 is discarded and RecomposeScopeImplKt.a(1) is
                // passed instead.
                val changed = RecomposeScopeImplKt.a(1)
                DrawLeagueCardHeaderRowKt.DrawLeagueCardHeaderRow(
                    teamData, flag, permissionViewModel, modifier, firstCallback, secondCallback, composer, changed,
                )
                return Unit
            }
            2 -> {
                val navController = first as NavController
                val viewModel = second as HospitalityRegistrationViewModel
                val text = third as String
                val firstAction = fourth as Function0<*>
                val secondAction = fifth as Function0<*>
                val composer = p1 as Composer
                p2 as Int
                // Same rule again: the incoming changed value is replaced by
                // RecomposeScopeImplKt.a(1), and flag is passed right after text.
                val changed = RecomposeScopeImplKt.a(1)
                HospitalityPassTypeScreenKt.HospitalityPassTypeScreen(
                    navController, viewModel, text, flag, firstAction, secondAction, composer, changed,
                )
                return Unit
            }
            3 -> {
                val baseModifier = first as Modifier
                val theme = second as Theme
                val matchItem = third as MatchItem
                val translations = fifth as MatchItemTranslations
                val onClick = fourth as Function1<*, *>
                val composer = p1 as Composer
                val changed = p2 as Int
                // The body runs only when composer.A returns true. Its second argument is true
                // unless the low two bits of changed equal 2: changed = 6 gives 6 and 3 = 2, so
                // false, while changed = 1 gives 1, so true. When A returns false only composer.l
                // is called and nothing is emitted.
                if (composer.A(changed and 1, (changed and 3) != 2)) {
                    val modifier = SizeKt.x(SizeKt.e(baseModifier, 1.0f), 3)
                    val rectangleShape = RectangleShapeKt.a
                    val shape: Shape
                    // flag selects the clip shape: true keeps the plain rectangle and false builds
                    // a rounded shape. Each arm makes its own composer.q call with a different
                    // fixed key, paired with composer.n.
                    if (flag) {
                        composer.q(934494728)
                        composer.n()
                        shape = rectangleShape
                    } else {
                        composer.q(-1095409578)
                        // Both non-zero radius arguments come from roundCorners.l, once through
                        // this local and once read inline, so they are always equal. The first two
                        // values are fixed at 0.
                        val bottomStartRadius = UefaTheme.dimensions(composer).roundCorners.l
                        shape = RoundedCornerShapeKt.d(
                            0.0f, 0.0f, UefaTheme.dimensions(composer).roundCorners.l, bottomStartRadius, 3,
                        )
                        composer.n()
                    }
                    // The modifier is clipped to the chosen shape before the primary background is
                    // applied, so the background follows that shape. The 0L, 0 and 8 arguments are
                    // fixed.
                    MatchUnitSizeMVerticalComponentKt.MatchUnit(
                        BackgroundKt.b(ClipKt.a(modifier, shape), theme.colors.background.primary, rectangleShape),
                        matchItem.matchData,
                        translations,
                        0L,
                        onClick,
                        composer,
                        0,
                        8,
                    )
                    // The divider is built only when flag is true, the same case that gave the
                    // rectangular clip. Each arm makes one composer.q call, matched by the single
                    // composer.n after this if.
                    if (flag) {
                        // Divider line drawn below the match unit
                        composer.q(-1094980941)
                        // Divider modifier: SizeKt.e with 1.0f, then SizeKt.g with 1.0f, the
                        // elevation background, and finally spacing.m passed to PaddingKt.h
                        // together with 0.0f and 2.
                        val dividerModifier = PaddingKt.h(
                            BackgroundKt.b(
                                SizeKt.g(SizeKt.e(Modifier.Companion.a, 1.0f), 1.0f),
                                UefaTheme.colors(composer).elevation.background,
                                rectangleShape,
                            ),
                            UefaTheme.dimensions(composer).spacing.m,
                            0.0f,
                            2,
                        )
                        val policy = BoxKt.d(Alignment.Companion.a, false)
                        // The hashCode of composer.d() is taken before the node sequence starts.
                        // It is compared against composer.G() at the key-hash step below.
                        val hashCode = composer.d().hashCode()
                        val localMap = composer.f()
                        val materialized = ComposedModifierKt.d(composer, dividerModifier)
                        val constructor = ComposeUiNode.Companion.b
                        // If composer.x() returns null, ComposablesKt.b() is called and a
                        // NullPointerException is thrown, so nothing after this check runs.
                        if (composer.x() == null) {
                            ComposablesKt.b()
                            throw NullPointerException()
                        }
                        composer.k()
                        // composer.v() decides between composer.K(constructor) and composer.g().
                        // The same v() check is used again at the key-hash step.
                        if (composer.v()) {
                            composer.K(constructor)
                        } else {
                            composer.g()
                        }
                        // The policy, the local map and later the materialized modifier are each
                        // passed to Updater.b with a different ComposeUiNode.Companion member. All
                        // of these calls sit between composer.k() and composer.h() in a fixed
                        // order.
                        Updater.b(composer, policy, ComposeUiNode.Companion.f)
                        Updater.b(composer, localMap, ComposeUiNode.Companion.e)
                        val setKeyHash = ComposeUiNode.Companion.g
                        // rememberAndApply runs when composer.v() is true or composer.G() differs
                        // from the captured hashCode; otherwise it is skipped.
                        if (composer.v() || composer.G() != hashCode) {
                            androidx.compose.animation.OutlinedHelpers.rememberAndApply(setKeyHash, hashCode, composer, hashCode)
                        }
                        Updater.b(composer, materialized, ComposeUiNode.Companion.d)
                        // The inner box uses SizeKt.c with the neutral.ui03 colour. composer.h()
                        // then ends the sequence that started at composer.k().
                        BoxKt.a(
                            BackgroundKt.b(SizeKt.c, UefaTheme.colors(composer).neutral.ui03, rectangleShape),
                            composer,
                            0,
                        )
                        composer.h()
                    } else {
                        composer.q(-1096829688)
                    }
                    composer.n()
                } else {
                    composer.l()
                }
                return Unit
            }
            4 -> {
                val modifier = first as Modifier
                val title = second as String
                val subtitle = third as String
                val sponsor = fourth as PollInfo.PollgameSponsorModel
                val statusLabel = fifth as PollgamesStatusLabelUiModel
                val composer = p1 as Composer
                // Same pattern as types 0 to 2: p2 is cast and dropped, and flag is passed after
                // statusLabel.
                p2 as Int
                val changed = RecomposeScopeImplKt.a(1)
                PollGamesHomeScreenKt.Header(modifier, title, subtitle, sponsor, statusLabel, flag, composer, changed)
                return Unit
            }
            5 -> {
                val state: State<*> = first as MutableState<*>
                val resources = second as CoreUiResources
                val viewModel = third as IAllStandingsComposeHubViewModel
                val selectionId = fourth as String
                val pagerState = fifth as PagerState
                val composer = p1 as Composer
                val changed = p2 as Int
                // Same composer.A check as type 3; on false only composer.l runs.
                if (composer.A(changed and 1, (changed and 3) != 2)) {
                    // state.value is cast to AllStandingsDataModel on each of its four reads, so
                    // any other value class throws ClassCastException. When isHeaderVisible is
                    // false, only the composer.q and composer.n pair runs.
                    if ((state.value as AllStandingsDataModel).isHeaderVisible) {
                        composer.q(-1464931698)
                        val title = (state.value as AllStandingsDataModel).title
                        val logo: Int = resources.headerLogoRes()
                        // actions always holds exactly one ToolbarAction.Profile, built from the
                        // model's profile.
                        val actions = listOf(ToolbarAction.Profile((state.value as AllStandingsDataModel).profile))
                        val hasBackButton = (state.value as AllStandingsDataModel).hasBackButton
                        // The header action is kept in the composer slot. The value from
                        // composer.G() is reused unless composer.I(viewModel) is true or the value
                        // equals Composer.Companion.a. In either of those cases a new
                        // AllStandingsHubAction(viewModel, 1) is created and passed to composer.B.
                        val viewModelChanged = composer.I(viewModel)
                        var rememberedAction = composer.G()
                        val empty = Composer.Companion.a
                        if (viewModelChanged || rememberedAction == empty) {
                            rememberedAction = AllStandingsHubAction(viewModel, 1)
                            composer.B(rememberedAction)
                        }
                        val headerAction = rememberedAction as Function0<*>
                        // This uses `or`, not `||`, so both composer.I(viewModel) and
                        // composer.p(selectionId) are evaluated on every pass. A new
                        // SimulatorPresentationCallback(5, viewModel, selectionId) is made when
                        // either returns true or the slot value equals the empty marker.
                        val callbackChanged = composer.I(viewModel) or composer.p(selectionId)
                        var rememberedCallback = composer.G()
                        if (callbackChanged || rememberedCallback == empty) {
                            rememberedCallback = SimulatorPresentationCallback(5, viewModel, selectionId)
                            composer.B(rememberedCallback)
                        }
                        val headerCallback = rememberedCallback as Function1<*, *>
                        // The header content is a composable lambda with a fixed integer key,
                        // wrapping SharedComposableLambda(15, state, viewModel, pagerState).
                        val content = ComposableLambdaKt.c(
                            -1337571730,
                            composer,
                            SharedComposableLambda(15, state, viewModel, pagerState),
                        )
                        // flag is the sixth argument, next to hasBackButton. title, logo and
                        // actions come from the values read above, and the trailing 0, 48 and 585
                        // are fixed.
                        GlobalHeaderKt.GlobalHeaderWithColor(
                            null, title, logo, 0L, hasBackButton, flag, false, actions, headerAction, null,
                            headerCallback, content, composer, 0, 48, 585,
                        )
                    } else {
                        composer.q(-1469300652)
                    }
                    composer.n()
                } else {
                    composer.l()
                }
                return Unit
            }
            else -> {
                // Reached for type 6 and any other value not matched above. Unlike the other
                // branches it passes the incoming changed value through and returns whatever
                // gameCardMatchContent returns instead of Unit.
                val match = first as MatchWithData
                val firstState = second as MutableState<*>
                val secondState = third as MutableState<*>
                val action = fourth as Function0<*>
                val thirdState = fifth as MutableState<*>
                val composer = p1 as Composer
                val changed = p2 as Int
                return GameCardKt.gameCardMatchContent(
                    match, flag, firstState, secondState, action, thirdState, composer, changed,
                )
            }
        }
    }
}
