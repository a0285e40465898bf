/*
 * Renders one of many Compose UI bodies from a single Function3, where kind picks the body and
 * captured1 to captured3 hold the values fixed at construction. invoke always treats p2 as the
 * Composer, but p1 and p3 change meaning from kind to kind. Many branches follow the same steps.
 * They test the incoming flags with composer.A, which gives them a branch that only calls
 * composer.l(). They build callback objects, but only when a composer.p or composer.I check
 * returns true or composer.G() yields Composer.Empty, and hand each new object to composer.B. They
 * then call a shared component. Kinds 18, 27 and 28 use private helpers here, and other kinds
 * forward straight to functions elsewhere.
 */
package app.compose.wrappers

import android.content.Context
import android.view.View
import android.view.Window
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.gestures.ThreeValueSupplier
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.foundation.text.ClickableTextKt
import androidx.compose.material.AndroidMenu_androidKt
import androidx.compose.material.k2
import androidx.compose.material3.ProgressIndicatorKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.AlphaKt
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.semantics.SemanticsModifierKt
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.window.DialogWindowProvider
import callbacks.CallbackLambdas
import com.google.accompanist.pager.PagerState
import com.google.android.gms.cast.framework.CastSession
import com.bradara.android.core.component.ui.compose.competition.FilterModel
import com.bradara.android.core.component.ui.compose.competition.HorizontalButtonsListComponent
import com.bradara.android.core.component.ui.compose.donutchart.basechart.DonutChartItemData
import com.bradara.android.core.component.ui.compose.donutchart.donutchartbig.DonutChartBigContent
import com.bradara.android.core.component.ui.compose.donutchart.donutchartbig.DonutChartBigData
import com.bradara.android.core.component.ui.compose.drawable.loadPainter
import com.bradara.android.core.history.components.HistoryComponentsLambdas
import com.bradara.android.core.history.presentation.hub.HistoryHubScreenDataModel
import com.bradara.android.core.history.presentation.hub.HistoryHubViewModel
import com.bradara.android.videoplayer.MiniPlayerCallbacks
import com.bradara.android.videoplayer.ui.compose.CloseButton
import com.bradara.android.videoplayer.viewmodel.MiniPlayerViewModel
import com.bradara.euro2016.R
import com.bradara.feature.common.components.appbar.CollapsibleAppBar
import com.bradara.feature.common.components.appbar.ScrollableAppBar
import com.bradara.feature.common.components.tabs.MainTabRowComponent
import com.bradara.feature.common.components.tabs.TabRowComponent
import com.bradara.feature.common.datamodels.eventcompanion.EventCompanionCity
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.general.RsTab
import com.bradara.feature.common.datamodels.infoprompt.InfoPromptDataModel
import com.bradara.feature.core.ads.components.AdsComponentsLambdas
import com.bradara.feature.core.ads.service.AdsServiceLambdas
import com.bradara.feature.core.navigation.TabUiModel
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.draw.pots.IPotsScreenViewModel
import com.bradara.feature.draw.pots.PotsLambdas
import com.bradara.feature.draw.pots.PotsScreenState
import com.bradara.feature.eventcompanion.subscreens.HostCityItem
import com.bradara.feature.eventcompanion.ui.components.onboarding.models.TicketsScreenTranslations
import com.bradara.feature.alviro.benefits.BenefitDetailScaffold
import com.bradara.feature.alviro.ui.models.AlviRoDetailBenefitData
import com.bradara.feature.homefeed.ui.HFHublotCardComponent
import com.bradara.feature.homefeed.ui.HomeFeedLambdas
import com.bradara.feature.homefeed.ui.models.HublotCardModel
import com.bradara.feature.homefeed.ui.models.HublotCountdownData
import com.bradara.feature.match.presentation.center.MatchCenterLambdas
import com.bradara.feature.match.presentation.matches.IFixturesAndResultsViewModel
import com.bradara.feature.match.presentation.matches.MatchesScreenViewModel
import com.bradara.feature.match.ui.bracket.BracketLambdas
import com.bradara.feature.match.ui.bracket.PopupState
import com.bradara.feature.match.ui.bracket.data.BracketViewUiModel
import com.bradara.feature.match.ui.data.LoadingState
import com.bradara.feature.match.ui.match.data.MatchesPagingState
import com.bradara.feature.match.ui.match.data.MatchesState
import com.bradara.feature.match.ui.match.data.MatchesTab
import com.bradara.feature.permissions.component.PermissionsComponentLambdas
import com.bradara.feature.standings.compose.all.AllStandingsLambdas
import com.bradara.feature.standings.compose.all.model.AllStandingsDataModel
import com.bradara.feature.standings.presentation.all.AllStandingsHubScreen
import com.bradara.feature.standings.presentation.all.IAllStandingsComposeHubViewModel
import com.bradara.feature.stats.common.models.StatsCardData
import com.bradara.feature.stats.common.models.TopPerformersCardModel
import com.bradara.feature.stats.common.ui.StatsCardComponent
import com.bradara.feature.stats.common.ui.StatsPhaseDropDownSelectorData
import com.bradara.feature.landeLia.LandeLiaLambdas
import com.bradara.features.infoprompt.InfoPromptBottomSheet
import com.bradara.features.infoprompt.InfoPromptLambdas
import com.bradara.calmetra.bracket.core.model.Question
import com.bradara.calmetra.bracket.core.model.QuestionWithData
import com.bradara.calmetra.bracket.core.screens.BottomSheetDispatcher
import com.bradara.calmetra.bracket.core.screens.HomeKt
import com.bradara.calmetra.bracket.core.screens.Overlays
import com.bradara.calmetra.bracket.core.screens.QuestionsKt
import com.bradara.calmetra.bracket.core.screens.home.QuestionsPointsKt
import com.bradara.calmetra.bracket.core.ui.ScreenContainerKt
import com.bradara.calmetra.bracket.core.util.Screen
import com.bradara.calmetra.bracket.core.viewmodel.MainViewModel
import com.bradara.calmetra.predictor.core.model.LeagueWithLeaderboard
import com.bradara.calmetra.predictor.core.screens.leagues.PrivateShareKt
import com.bradara.calmetra.quizcore.gamequiz.business.domain.model.QuestionAnswerModel
import com.bradara.calmetra.quizcore.gamequiz.paresentation.game.QuizGameScreenKt
import com.bradara.calmetra.quizcore.gamequiz.paresentation.game.UserDetailsCardScreenKt
import me.onebone.toolbar.CollapsingToolbarScaffoldState
import me.onebone.toolbar.CollapsingToolbarScope

// Shared composable lambda body; [kind] selects which captured content is rendered.
class ComposeLambdaWrapper(
    val kind: Int,
    val captured1: Any?,
    val captured2: Any?,
    val captured3: Any?,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Builds a kind 7 instance. cityName goes into captured2 and translations into captured3, the
     * reverse of the parameter order, because that is the slot layout the kind 7 branch casts
     * back.
     */
    constructor(
        toolbarState: CollapsingToolbarScaffoldState,
        translations: TicketsScreenTranslations,
        cityName: String,
    ) : this(7, toolbarState, cityName, translations)

    /**
     * Body for kind 18. captured1 is the InfoPromptDataModel, captured2 the click callback and
     * captured3 a three-argument dismiss callback. The content is a Box that holds
     * InfoPromptBottomSheet, with an optional logo image emitted after it, so the logo draws above
     * the sheet inside the Box.
     */
    private fun modalBottomSheetContent(
        scope: ColumnScope,
        composer: Composer,
        changed: Int,
    ): Any {
        val dataModel = captured1 as InfoPromptDataModel
        val onClick = captured2 as () -> Unit
        val onDismiss = captured3 as Function3<Any?, Any?, Any?, Unit>

        // Worked flag test: changed = 16 gives changed and 0x11 = 16, so the second argument is
        // false. changed = 17 gives 17, so it is true. The low bit, changed and 1, is passed next
        // to it.
        if (composer.A(changed and 1, (changed and 0x11) != 16)) {
            val view = composer.y(AndroidCompositionLocals_androidKt.f) as View
            // This is a safe cast. If the view's parent is not a DialogWindowProvider, provider
            // and window are both null and the whole window branch is skipped.
            val provider = view.parent as? DialogWindowProvider
            val window: Window? = provider?.window
            // Each branch passes its own integer to composer.q, 1419470436 or 1419470437. Both
            // then reach the single composer.n() below, so the calls stay paired whether or not a
            // window exists.
            if (window == null) {
                composer.q(1419470436)
            } else {
                composer.q(1419470437)
                // Bitwise or, unlike ||, runs both composer.I checks every time. The window lambda
                // is rebuilt when either check returns true or when the read-back value is
                // Composer.Empty.
                val inputsChanged = composer.I(window) or composer.I(view)
                var windowEffect = composer.G()
                if (inputsChanged || windowEffect === Composer.Empty) {
                    // LandeLiaLambdas with selector 2 captures the window and the view. The stored
                    // instance is read back through composer.G() on later passes until a check
                    // returns true.
                    windowEffect = LandeLiaLambdas(2, window, view)
                    composer.B(windowEffect)
                }
                // The cast to () -> Unit relies on the slot holding the object that composer.B
                // stored above, or the LandeLiaLambdas created on this pass.
                composer.i(windowEffect as () -> Unit)
            }
            composer.n()

            // Emits the Box node that hosts the sheet content
            val modifier = BackgroundKt.b(SizeKt.x(SizeKt.e(Modifier, 1.0f), 3), Color.n, RectangleShape)
            // This measure policy and the modifier built above, with SizeKt.e at 1.0f, SizeKt.x at
            // 3 and a Color.n background in RectangleShape, are the inputs for the node emitted
            // below.
            val measurePolicy = BoxKt.d(Alignment.Companion.a, false)
            // keyHash comes from composer.d(). Further down it is compared with the value from
            // composer.G(), so rememberAndApply runs only when they differ or when composer.v() is
            // true.
            val keyHash = composer.d().hashCode()
            val localMap = composer.f()
            val materializedModifier = ComposedModifierKt.d(composer, modifier)
            val factory = ComposeUiNode.Companion.b
            // If composer.x() returns null, ComposablesKt.b() is called and a NullPointerException
            // is thrown, so the node steps below never run in that case.
            if (composer.x() == null) {
                ComposablesKt.b()
                throw NullPointerException()
            }
            composer.k()
            // composer.v() chooses between composer.K(factory) and composer.g(). The four Updater
            // steps after it run on both paths.
            if (composer.v()) {
                composer.K(factory)
            } else {
                composer.g()
            }
            // The setters run in a fixed order: measure policy, locals map, key hash, then the
            // materialized modifier. Each is paired with a different ComposeUiNode.Companion
            // member.
            Updater.b(composer, measurePolicy, ComposeUiNode.Companion.f)
            Updater.b(composer, localMap, ComposeUiNode.Companion.e)
            val setKeyHash = ComposeUiNode.Companion.g
            // This short-circuits. When composer.v() is true the read-back comparison is skipped
            // and rememberAndApply always runs.
            if (composer.v() || composer.G() != keyHash) {
                androidx.compose.animation.OutlinedHelpers.rememberAndApply(setKeyHash, keyHash, composer, keyHash)
            }
            Updater.b(composer, materializedModifier, ComposeUiNode.Companion.d)

            val title = dataModel.title
            val centerTitle = dataModel.centerTitle
            val description = dataModel.description
            // hasLogo only records whether logoId is non-null. The image itself is drawn after the
            // sheet, from the same field.
            val hasLogo = dataModel.logoId != null
            val firstButton = dataModel.firstButton
            // The three checks are joined with bitwise or so that every one runs. If any of them
            // returns true for onClick, onDismiss or the data model, the first-button handler is
            // rebuilt.
            val firstInputsChanged = composer.p(onClick) or composer.p(onDismiss) or composer.I(dataModel)
            var onFirstButtonClick = composer.G()
            if (firstInputsChanged || onFirstButtonClick === Composer.Empty) {
                // Selector 0 builds the first-button handler and selector 1, below, the second.
                // Both InfoPromptLambdas capture the same three objects.
                onFirstButtonClick = InfoPromptLambdas(onClick, onDismiss, dataModel, 0)
                composer.B(onFirstButtonClick)
            }
            val secondButtonText = dataModel.secondButtonText
            // The same three checks are repeated for the second handler, because each stored value
            // lives in its own slot and is tested on its own.
            val secondInputsChanged = composer.p(onClick) or composer.p(onDismiss) or composer.I(dataModel)
            var onSecondButtonClick = composer.G()
            if (secondInputsChanged || onSecondButtonClick === Composer.Empty) {
                onSecondButtonClick = InfoPromptLambdas(onClick, onDismiss, dataModel, 1)
                composer.B(onSecondButtonClick)
            }
            // The flags argument is 0. Both handlers are cast from the values read back or just
            // created, so the types depend on the slot contents staying consistent.
            InfoPromptBottomSheet(
                title, centerTitle, description, hasLogo, firstButton, onFirstButtonClick as () -> Unit,
                secondButtonText, onSecondButtonClick as () -> Unit, composer, 0
            )

            val logoId = dataModel.logoId
            // A null logoId passes -659556524 to composer.q and draws nothing. A non-null value
            // passes -659556523 and draws the image. Both paths end at the composer.n() after the
            // branch.
            if (logoId == null) {
                composer.q(-659556524)
            } else {
                composer.q(-659556523)
                // The logo modifier uses sizes 164 and 94 through SizeKt.o and SizeKt.j, then
                // BoxScopeInstance.g with Alignment.Companion.b.
                val logoModifier = BoxScopeInstance.g(SizeKt.j(SizeKt.o(Modifier, 164f), 94f), Alignment.Companion.b)
                // logoId.toInt() turns the stored id into the Int that loadPainter takes. The
                // content description is null and the flag values are 48 and 120.
                ImageKt.a(loadPainter(composer, logoId.toInt()), null, logoModifier, null, null, 0.0f, null, composer, 48, 120)
            }
            composer.n()
            // composer.h() comes after the logo branch, matching the one composer.k() made before
            // node creation, so both the sheet and the logo sit between those two calls.
            composer.h()
        } else {
            // When the flag test is false, composer.l() is the only call made and the method still
            // returns Unit.
            composer.l()
        }
        return Unit
    }

    /**
     * Kind 27. Forwards captured1 as a QuestionAnswerModel and captured2 and captured3 as
     * one-argument callbacks, with the ColumnScope, composer and flags unchanged, and returns
     * whatever questionCardContent returns.
     */
    private fun quizAnswerContent(
        scope: ColumnScope,
        composer: Composer,
        changed: Int,
    ): Any {
        return QuizGameScreenKt.questionCardContent(
            captured1 as QuestionAnswerModel,
            captured2 as Function1<Any?, Unit>,
            captured3 as Function1<Any?, Unit>,
            scope,
            composer,
            changed
        )
    }

    /**
     * Kind 28. Here p1 arrives as a Boolean rather than a scope. It is forwarded with the captured
     * list, callback and MutableState to answersListContent.
     */
    private fun quizListContent(
        showBottomSheet: Boolean,
        composer: Composer,
        changed: Int,
    ): Any {
        return QuizGameScreenKt.answersListContent(
            captured1 as List<*>,
            captured2 as Function1<Any?, Unit>,
            captured3 as MutableState<*>,
            showBottomSheet,
            composer,
            changed
        )
    }

    /**
     * Casts are unchecked. A kind paired with captures of other types throws ClassCastException at
     * its first cast. p1 is ignored by kinds 0 and 3 to 5 and by others that use no scope. p3 is
     * cast to Int only where flags are read. Any kind outside 0 to 28, negatives included, reaches
     * the final branch, userDetailsCardContent.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        return when (kind) {
            0 -> {
                // Kind 0. A donut chart whose item values are replaced by the animated list that
                // arrives in p1.
                val items = captured1 as List<DonutChartItemData>
                val title = captured2 as String
                val subtitle = captured3 as String
                val animated = p1 as List<Float>
                val composer = p2 as Composer
                // Each item takes the animated value at the same index, so p1 must hold at least
                // items.size entries or the lookup throws IndexOutOfBoundsException. Extra entries
                // are ignored. Example: three items with animated [0.2, 0.5, 1.0] give item 0 the
                // value 0.2, item 1 0.5 and item 2 1.0.
                val animatedItems = items.mapIndexed { index, item ->
                    DonutChartItemData.withAnimatedValue(item, animated[index])
                }
                DonutChartBigContent(DonutChartBigData(animatedItems, title, subtitle), composer, 0)
                Unit
            }

            1 -> {
                val content = captured1 as ComposableLambdaImpl
                val progressState = captured2 as MutableFloatState
                val offsetState = captured3 as MutableFloatState
                val composer = p2 as Composer
                // The first argument is the complement of the progress: progressState 0.25 passes
                // 0.75, and 1.0 passes 0.0. The second argument comes from offsetState.a(), and
                // the flags argument is 0.
                content.invoke(1 - progressState.value, offsetState.a(), composer, 0)
                Unit
            }

            2 -> {
                // Kind 2. An app bar for the history hub inside a collapsing toolbar, with its
                // title taken from the data model's string resource.
                val dataModel = captured1 as HistoryHubScreenDataModel
                val toolbarState = captured2 as CollapsingToolbarScaffoldState
                val viewModel = captured3 as HistoryHubViewModel
                val scope = p1 as CollapsingToolbarScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val title = StringResources_androidKt.c(composer, dataModel.titleRes)
                val iconRes = dataModel.iconRes
                val viewModelChanged = composer.I(viewModel)
                var onClick = composer.G()
                // The click handler, HistoryComponentsLambdas selector 4, is rebuilt only when
                // composer.I(viewModel) returns true or the slot is Composer.Empty.
                if (viewModelChanged || onClick === Composer.Empty) {
                    onClick = HistoryComponentsLambdas(viewModel, 4)
                    composer.B(onClick)
                }
                // Flags example: changed = 6 gives (6 and 0xe) = 6, and adding 0x6000 gives
                // 0x6006. The trailing 176 is a second flags value, and true, null, null and null
                // fill the remaining arguments.
                ScrollableAppBar(
                    scope, toolbarState, title, iconRes, true, null, null, onClick as () -> Unit, null, composer,
                    (changed and 0xe) or 0x6000, 176
                )
                Unit
            }

            3 -> {
                val callbacks = captured1 as MiniPlayerCallbacks
                // Kind 3. castSession may be null, and it is still passed to composer.I and
                // captured in the close handler.
                val castSession = captured2 as CastSession?
                val viewModel = captured3 as MiniPlayerViewModel
                val composer = p2 as Composer
                val inputsChanged = composer.I(callbacks) or composer.I(castSession) or composer.I(viewModel)
                var onClose = composer.G()
                if (inputsChanged || onClose === Composer.Empty) {
                    // ThreeValueSupplier with selector 4 captures callbacks, session and view
                    // model and becomes CloseButton's click handler.
                    onClose = ThreeValueSupplier(4, callbacks, castSession, viewModel)
                    composer.B(onClose)
                }
                CloseButton(null, onClose as () -> Unit, composer, 0)
                Unit
            }

            4 -> {
                val filters = captured1 as List<FilterModel>
                val screenState = captured2 as MutableState<PotsScreenState>
                val viewModel = captured3 as IPotsScreenViewModel
                val composer = p2 as Composer
                val changed = p3 as Int
                // Kind 4 runs the same flag test as kind 18. When it is false, only composer.l()
                // is called.
                if (composer.A(changed and 1, (changed and 0x11) != 16)) {
                    // A Spacer comes first, sized through SizeKt.g from the theme's spacing.m.
                    SpacerKt.a(composer, SizeKt.g(Modifier, UefaTheme.dimens(composer).spacing.m))
                    // With no stored selection, the first filter's id is used. If the selection is
                    // null and filters is empty, first() throws NoSuchElementException.
                    val selectedFilterId = screenState.value.selectedFilterId ?: filters.first().id
                    val contentPadding = PaddingKt.a(UefaTheme.dimens(composer).spacing.m, 2, 0.0f)
                    val viewModelChanged = composer.I(viewModel)
                    var onFilterSelected = composer.G()
                    if (viewModelChanged || onFilterSelected === Composer.Empty) {
                        // PotsLambdas with selector 1 wraps the view model and is handed to the
                        // button list as its one-argument selection callback.
                        onFilterSelected = PotsLambdas(viewModel, 1)
                        composer.B(onFilterSelected)
                    }
                    // Flag values are 0 and 25 (binary 11001). The other arguments are null, 0L
                    // and null, plus the computed padding.
                    HorizontalButtonsListComponent(
                        null, filters, selectedFilterId, 0L, null, contentPadding,
                        onFilterSelected as Function1<Any?, Unit>, composer, 0, 25
                    )
                } else {
                    composer.l()
                }
                Unit
            }

            5 -> {
                val city = captured1 as EventCompanionCity
                // Kind 5. selectedCity may be null. The city, the current selection and the
                // callback are passed on unchanged to HostCityItem.
                val selectedCity = captured2 as EventCompanionCity?
                val onCitySelected = captured3 as Function1<Any?, Unit>
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.A(changed and 1, (changed and 0x11) != 16)) {
                    // The item modifier applies SizeKt.g with 140 and then PaddingKt.f with the
                    // theme's spacing.s.
                    HostCityItem(
                        PaddingKt.f(SizeKt.g(Modifier, 140f), UefaTheme.dimens(composer).spacing.s),
                        city, selectedCity, onCitySelected, composer, 0
                    )
                } else {
                    composer.l()
                }
                Unit
            }

            6 -> {
                // Kind 6. A collapsible app bar whose title and subtitle come straight from the
                // captured strings.
                val toolbarState = captured1 as CollapsingToolbarScaffoldState
                val title = captured2 as String
                val subtitle = captured3 as String
                val scope = p1 as CollapsingToolbarScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // Only changed and 0xe is forwarded. Example: changed = 0x17 passes 0x6.
                CollapsibleAppBar(
                    scope, toolbarState, title, subtitle, UefaTheme.colors(composer).elevation.background, composer,
                    changed and 0xe
                )
                Unit
            }

            7 -> {
                // Kind 7 reads the slot layout set by the secondary constructor: captured2 holds
                // the city name and captured3 the translations.
                val toolbarState = captured1 as CollapsingToolbarScaffoldState
                val translations = captured3 as TicketsScreenTranslations
                val cityName = captured2 as String
                val scope = p1 as CollapsingToolbarScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // Example: titleTemplate "Tickets for %s" with cityName "Paris" becomes "Tickets
                // for Paris". The replace is case-sensitive, since the false argument is
                // ignoreCase, and it replaces every "%s". That result, "\n" and titleSuffix go to
                // k2.n.
                CollapsibleAppBar(
                    scope, toolbarState,
                    k2.n(translations.titleTemplate.replace("%s", cityName, false), "\n", translations.titleSuffix),
                    translations.subtitle, UefaTheme.colors(composer).elevation.background, composer, changed and 0xe
                )
                Unit
            }

            8 -> {
                // Kind 8. Wraps BenefitDetailScaffold with the captured benefit, toolbar state and
                // back callback.
                val benefit = captured1 as AlviRoDetailBenefitData
                val toolbarState = captured2 as CollapsingToolbarScaffoldState
                val onBack = captured3 as () -> Unit
                val scope = p1 as CollapsingToolbarScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // Flags example: changed = 4 gives (4 and 0xe) = 4, and adding 0x40 gives 0x44.
                BenefitDetailScaffold(scope, benefit, toolbarState, null, onBack, composer, (changed and 0xe) or 0x40)
                Unit
            }

            9 -> {
                // Kind 9. An image of the add-to-wallet drawable that runs a click handler.
                val onAddToWallet = captured1 as Function1<Any?, Unit>
                val context = captured2 as Context
                val tooltipState = captured3 as MutableState<Boolean>
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.A(changed and 1, (changed and 0x11) != 16)) {
                    // The image modifier is sized through SizeKt.g from spacing.l, then clipped to
                    // a rounded shape built from roundCorners.l.
                    val modifier = ClipKt.a(
                        SizeKt.g(Modifier, UefaTheme.dimens(composer).spacing.l),
                        RoundedCornerShapeKt.b(UefaTheme.dimens(composer).roundCorners.l)
                    )
                    val inputsChanged = composer.p(onAddToWallet) or composer.I(context)
                    var onClick = composer.G()
                    if (inputsChanged || onClick === Composer.Empty) {
                        // ThreeValueSupplier with selector 11 captures the wallet callback, the
                        // context and the tooltip state. Only the first two go through the change
                        // checks.
                        onClick = ThreeValueSupplier(11, onAddToWallet, context, tooltipState)
                        composer.B(onClick)
                    }
                    // ClickableKt.d gets 15, the clipped modifier, null, the handler and false.
                    // AlphaKt.a then applies 0.3 on top of the clickable modifier.
                    val clickableModifier = AlphaKt.a(ClickableKt.d(15, modifier, null, onClick as () -> Unit, false), 0.3f)
                    // The painter is loaded from R.drawable.add_to_google_wallet with a null
                    // content description and flags 48 and 120.
                    ImageKt.a(
                        PainterResources_androidKt.a(R.drawable.add_to_google_wallet, composer, 0), null,
                        clickableModifier, null, null, 0.0f, null, composer, 48, 120
                    )
                } else {
                    composer.l()
                }
                Unit
            }

            10 -> {
                // Kind 10. A Column holding a card with a Spacer below it.
                val cardModifier = captured1 as Modifier
                val cardModel = captured2 as HublotCardModel
                val countdownState = captured3 as MutableState<HublotCountdownData?>
                val composer = p2 as Composer
                // AdsComponentsLambdas(18) has no captured inputs, so the only test is
                // Composer.Empty. It is created on the first pass and read back after that.
                var semanticsBlock = composer.G()
                if (semanticsBlock === Composer.Empty) {
                    semanticsBlock = AdsComponentsLambdas(18)
                    composer.B(semanticsBlock)
                }
                val columnModifier = SemanticsModifierKt.a(Modifier, semanticsBlock as Function1<Any?, Unit>)

                // Emits the Column node that hosts the card
                val measurePolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.m, composer, 0)
                // This follows the same node steps as the Box in modalBottomSheetContent, here for
                // a Column measured with Arrangement.c and Alignment.Companion.m.
                val keyHash = composer.d().hashCode()
                val localMap = composer.f()
                val materializedModifier = ComposedModifierKt.d(composer, columnModifier)
                val factory = ComposeUiNode.Companion.b
                if (composer.x() == null) {
                    ComposablesKt.b()
                    throw NullPointerException()
                }
                composer.k()
                if (composer.v()) {
                    composer.K(factory)
                } else {
                    composer.g()
                }
                Updater.b(composer, measurePolicy, ComposeUiNode.Companion.f)
                Updater.b(composer, localMap, ComposeUiNode.Companion.e)
                val setKeyHash = ComposeUiNode.Companion.g
                if (composer.v() || composer.G() != keyHash) {
                    androidx.compose.animation.OutlinedHelpers.rememberAndApply(setKeyHash, keyHash, composer, keyHash)
                }
                Updater.b(composer, materializedModifier, ComposeUiNode.Companion.d)

                // The caller's cardModifier is clipped to a shape from roundCorners.m, then given
                // SizeKt.g 80f and SizeKt.e 1.0f. countdownState.value is read at this point and
                // may be null.
                HFHublotCardComponent(
                    SizeKt.e(
                        SizeKt.g(
                            ClipKt.a(cardModifier, RoundedCornerShapeKt.b(UefaTheme.dimens(composer).roundCorners.m)),
                            80f
                        ),
                        1.0f
                    ),
                    cardModel, countdownState.value, composer, 0
                )
                // The Spacer gets two backgrounds in a row: first the theme's elevation
                // background, then Color.i. The later background in a modifier chain draws over
                // the earlier one.
                SpacerKt.a(
                    composer,
                    BackgroundKt.b(
                        BackgroundKt.b(
                            SizeKt.g(Modifier, UefaTheme.dimens(composer).spacing.m),
                            UefaTheme.colors(composer).elevation.background, RectangleShape
                        ),
                        Color.i, RectangleShape
                    )
                )
                // composer.h() follows the Spacer, so both the card and the Spacer are emitted
                // inside the Column.
                composer.h()
                Unit
            }

            11 -> {
                // Kind 11. A tab row placed in a collapsing toolbar, with titles taken from the
                // captured tab models.
                val tabs = captured1 as List<TabUiModel>
                val onTabSelected = captured2 as Function1<Any?, Unit>
                val selectedIndexState = captured3 as State<*>
                val scope = p1 as CollapsingToolbarScope
                val composer = p2 as Composer
                val alignment = Alignment.Companion.g
                // The modifier goes through CollapsingToolbarScope.d with Alignment.Companion.g
                // passed twice, then null and 12.
                val modifier = CollapsingToolbarScope.d(scope, SizeKt.e(Modifier, 1.0f), alignment, alignment, null, 12)
                val titles = tabs.map { it.title }
                // The state may hold any Number. Example: Long 2L becomes 2. A non-numeric value
                // throws ClassCastException.
                val selectedIndex = (selectedIndexState.value as Number).toInt()
                // contentColor and selectedColor both use brand.accent01, and dividerColor is
                // Color.n.
                val contentColor = UefaTheme.colors(composer).brand.accent01
                val backgroundColor = UefaTheme.colors(composer).elevation.elevation01
                val selectedColor = UefaTheme.colors(composer).brand.accent01
                val textColor = UefaTheme.colors(composer).neutral.text01
                val dividerColor = Color.n
                val callbackChanged = composer.p(onTabSelected)
                var onSelect = composer.G()
                if (callbackChanged || onSelect === Composer.Empty) {
                    // MatchCenterLambdas with selector 1 wraps onTabSelected and is rebuilt only
                    // when composer.p on the callback returns true.
                    onSelect = MatchCenterLambdas(onTabSelected, 1)
                    composer.B(onSelect)
                }
                // Flag values are 196608 (0x30000), 0 and 768 (0x300). null and 0L fill the two
                // slots before the callback.
                TabRowComponent(
                    modifier, selectedIndex, titles, contentColor, backgroundColor, dividerColor, selectedColor,
                    textColor, null, 0L, onSelect as Function1<Any?, Unit>, composer, 196608, 0, 768
                )
                Unit
            }

            12 -> {
                // Kind 12. A paged matches list inside a BoxWithConstraintsScope, with up to three
                // progress indicators drawn over it.
                val listState = captured1 as LazyListState
                val pagingState = captured2 as MatchesPagingState
                val viewModel = captured3 as IFixturesAndResultsViewModel
                val scope = p1 as BoxWithConstraintsScope
                val composer = p2 as Composer
                var changed = p3 as Int
                // When bits 2 and 4 (mask 6) are both clear, the result of composer.p(scope)
                // decides the fill: 4 if true, 2 if false. Example: changed = 0 with true becomes
                // 4. changed = 2 stays 2.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.p(scope)) 4 else 2)
                }
                // Mask 0x13 against 18. changed = 18 gives false. changed = 22 gives 22 and 0x13 =
                // 18, also false. changed = 20 gives 16, which is true.
                if (composer.A(changed and 1, (changed and 0x13) != 18)) {
                    val modifier = BackgroundKt.b(Modifier, UefaTheme.colors(composer).elevation.background, RectangleShape)
                        .p0(SizeKt.c)
                    val startPadding = UefaTheme.dimens(composer).spacing.m
                    val endPadding = UefaTheme.dimens(composer).spacing.m
                    // The bottom padding is 90% of scope.h(): 600 gives 540. The top padding is a
                    // fixed 50, and start and end both use spacing.m.
                    val bottomPadding = scope.h() * 0.9f
                    val contentPadding = PaddingValuesImpl(startPadding, 50f, endPadding, bottomPadding)
                    val inputsChanged = composer.I(pagingState) or composer.I(viewModel)
                    var listContent = composer.G()
                    if (inputsChanged || listContent === Composer.Empty) {
                        // AdsServiceLambdas with selector 17 captures the paging state and view
                        // model and becomes the lazy list's content builder. It is rebuilt when
                        // either check returns true.
                        listContent = AdsServiceLambdas(17, pagingState, viewModel)
                        composer.B(listContent)
                    }
                    LazyDslKt.a(
                        modifier, listState, contentPadding, null, null, null, false, null,
                        listContent as Function1<Any?, Unit>, composer, 0, 504
                    )
                    // There are three indicators, each with its own condition: the main loading
                    // state, previous-page loading and next-page loading.
                    val loadingState = pagingState.loadingState
                    val loading = LoadingState.LOADING
                    // While the main state is LOADING, one indicator is drawn at
                    // Alignment.Companion.e. The previous and next conditions below both need
                    // IDLE, so neither of them shows in that case.
                    if (loadingState == loading) {
                        composer.q(489826833)
                        ProgressIndicatorKt.a(
                            scope.g(Modifier, Alignment.Companion.e), Color.g, 0.0f, 0L, 0, 0.0f, composer, 48, 60
                        )
                    } else {
                        // All three else branches pass the same integer, 479301062, and each
                        // branch is followed by its own composer.n().
                        composer.q(479301062)
                    }
                    composer.n()
                    // When the main state is IDLE, the previous-page indicator
                    // (Alignment.Companion.b) and the next-page indicator (Alignment.Companion.h)
                    // are checked separately, so both can appear in the same pass.
                    if (pagingState.previousLoadingState == loading && loadingState == LoadingState.IDLE) {
                        composer.q(490151310)
                        ProgressIndicatorKt.a(
                            scope.g(Modifier, Alignment.Companion.b), Color.g, 0.0f, 0L, 0, 0.0f, composer, 48, 60
                        )
                    } else {
                        composer.q(479301062)
                    }
                    composer.n()
                    if (pagingState.nextLoadingState == loading && loadingState == LoadingState.IDLE) {
                        composer.q(490477771)
                        ProgressIndicatorKt.a(
                            scope.g(Modifier, Alignment.Companion.h), Color.g, 0.0f, 0L, 0, 0.0f, composer, 48, 60
                        )
                    } else {
                        composer.q(479301062)
                    }
                    composer.n()
                } else {
                    composer.l()
                }
                Unit
            }

            13 -> {
                // Kind 13. A main tab row for the matches screen, with each tab title worked out
                // from repository content.
                val matchesState = captured1 as MutableState<MatchesState>
                val onTabSelected = captured2 as Function1<Any?, Unit>
                val viewModel = captured3 as MatchesScreenViewModel
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                var changed = p3 as Int
                // The flags get the same fill and mask test as in kind 12, before the tab row is
                // considered.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.p(scope)) 4 else 2)
                }
                if (composer.A(changed and 1, (changed and 0x13) != 18)) {
                    // The row is drawn only when there is more than one tab and showTabs is true.
                    // A single tab or hidden tabs pass only -1600597094 to composer.q.
                    if (matchesState.value.tabs.size > 1 && matchesState.value.showTabs) {
                        composer.q(-1597198564)
                        val modifier = SizeKt.e(Modifier, 1.0f)
                        val backgroundColor = Color.n
                        val selectedIndex = matchesState.value.selectedTabIndex
                        // The titles are recomputed on every pass that reaches this point, with a
                        // repository lookup for every tab.
                        val titles = matchesState.value.tabs.map { tab: MatchesTab ->
                            val rsRepository = viewModel.rsRepository
                            val context = viewModel.context
                            val selectedCompetitionId = viewModel.competitionId
                            // When viewModel.competitionId is null, the id of the current
                            // competition from competitionRepository is used instead.
                            val competitionId = selectedCompetitionId
                                ?: viewModel.competitionRepository.getCurrentCompetition().competitionId
                            when (tab) {
                                // Uses the remote content's title for MATCHES_DRAWS, and the
                                // bundled string resource when the content or its title is null.
                                MatchesTab.FIXTURES_AND_RESULTS ->
                                    rsRepository.getContent(CoreContent.Type.MATCHES_DRAWS, competitionId)?.title
                                        ?: context.getString(R.string.core_lib_matches_fixtures_and_results_tab_title)

                                MatchesTab.BRACKET -> {
                                    val content = rsRepository.getContent(CoreContent.Type.MATCHES_DRAWS, competitionId)
                                    // Takes the title of the first tab whose type is RsTab.BRACKET
                                    // and localizes it through LanguageHelper. It falls back to
                                    // the string resource when any step yields null.
                                    val title = content?.tabs?.firstOrNull { it.type == RsTab.BRACKET }?.title
                                    LanguageHelper.getLocalized(title)
                                        ?: context.getString(R.string.core_lib_matches_bracket_tab_title)
                                }

                                MatchesTab.STANDINGS -> {
                                    // The standings lookup passes selectedCompetitionId, which may
                                    // be null, to getCompetition rather than the fallback id
                                    // computed above.
                                    val standingsCompetitionId =
                                        rsRepository.getCompetition(selectedCompetitionId).competitionId
                                    val content = rsRepository.getContent(CoreContent.Type.STANDINGS, standingsCompetitionId)
                                    val leagueFormat = content?.standingsLeagueFormat
                                    // An enabled league format picks the club-men title. A null
                                    // content, a null format or a disabled format picks the
                                    // general standings title.
                                    if (leagueFormat != null && leagueFormat.enabled) {
                                        context.getString(R.string.all_standings_title_club_men)
                                    } else {
                                        context.getString(R.string.core_lib_all_standings_title)
                                    }
                                }
                            }
                        }
                        val inputsChanged = composer.p(onTabSelected) or composer.p(matchesState) or composer.I(viewModel)
                        var onSelect = composer.G()
                        if (inputsChanged || onSelect === Composer.Empty) {
                            // CallbackLambdas with selector 28 captures the callback, the state
                            // and the view model. It is rebuilt when any of the three checks
                            // returns true.
                            onSelect = CallbackLambdas(28, onTabSelected, matchesState, viewModel)
                            composer.B(onSelect)
                        }
                        // Flags example: changed = 4 gives (4 and 0xe) = 4, and adding 0x1b0 gives
                        // 0x1b4.
                        MainTabRowComponent(
                            scope, modifier, backgroundColor, selectedIndex, titles,
                            onSelect as Function1<Any?, Unit>, composer, (changed and 0xe) or 0x1b0
                        )
                    } else {
                        composer.q(-1600597094)
                    }
                    composer.n()
                } else {
                    composer.l()
                }
                Unit
            }

            14 -> {
                // Kind 14. A clickable tooltip text: the description in one style, then a
                // "LearnMore"-tagged link text in a second style.
                val popupState = captured1 as PopupState
                val onLearnMore = captured2 as Function1<Any?, Unit>
                val translations = captured3 as BracketViewUiModel.TooltipsTranslations
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.A(changed and 1, (changed and 0x11) != 16)) {
                    composer.q(-7736525)
                    val builder = AnnotatedString.Builder()
                    val bodyStyleIndex = builder.l(SpanStyle(color = UefaTheme.colors(composer).neutral.text02))
                    // The try/finally makes sure the index returned by builder.l always reaches
                    // builder.i, even if appending the description throws.
                    try {
                        builder.f(translations.description)
                        builder.g(" ")
                    } finally {
                        builder.i(bodyStyleIndex)
                    }
                    val learnMoreLink = translations.learnMoreLink
                    // A null learnMoreLink is passed as an empty string together with the
                    // "LearnMore" tag.
                    builder.k("LearnMore", learnMoreLink ?: "")
                    composer.q(-7726478)
                    // The link style uses the same text02 color as the body and adds
                    // TextDecoration.c.
                    val linkStyleIndex = builder.l(
                        SpanStyle(color = UefaTheme.colors(composer).neutral.text02, textDecoration = TextDecoration.c)
                    )
                    try {
                        builder.g(StringResources_androidKt.c(composer, R.string.bracket_learn_more))
                    } finally {
                        builder.i(linkStyleIndex)
                    }
                    composer.n()
                    builder.h()
                    // The AnnotatedString from builder.m() is both rendered and captured by the
                    // click handler, so both work on the same text.
                    val text = builder.m()
                    composer.n()
                    val textStyle = UefaTheme.typography(composer).xs_130_System
                    // text is one of the checked inputs, so a new AnnotatedString object on a
                    // later pass can rebuild the handler.
                    val inputsChanged = composer.p(text) or composer.p(popupState) or composer.p(onLearnMore)
                    var onClick = composer.G()
                    if (inputsChanged || onClick === Composer.Empty) {
                        onClick = BracketLambdas(text, popupState, onLearnMore, 0)
                        composer.B(onClick)
                    }
                    // BracketLambdas with selector 0 is the one-argument click callback. The flag
                    // values are 0 and 122.
                    ClickableTextKt.a(
                        text, null, textStyle, false, 0, 0, null, onClick as Function1<Any?, Unit>, composer, 0, 122
                    )
                } else {
                    composer.l()
                }
                Unit
            }

            15 -> {
                // Kind 15. The standings hub header, drawn inside a ColumnScope.
                val standingsState = captured1 as MutableState<AllStandingsDataModel>
                val viewModel = captured2 as IAllStandingsComposeHubViewModel
                val pagerState = captured3 as PagerState
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                var changed = p3 as Int
                // The flags get the same fill and mask test as kind 12 before the header is
                // considered.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.p(scope)) 4 else 2)
                }
                if (composer.A(changed and 1, (changed and 0x13) != 18)) {
                    // The header is drawn only when loading has finished and showHeader is true.
                    // Otherwise only 1101976692 is passed to composer.q.
                    if (!standingsState.value.isLoading && standingsState.value.showHeader) {
                        composer.q(1107276576)
                        // Flags example: changed = 4 gives 0x44. The trailing 8 and the 0.0f are
                        // fixed arguments.
                        AllStandingsHubScreen(
                            scope, standingsState.value, viewModel, pagerState, 0.0f, composer,
                            (changed and 0xe) or 0x40, 8
                        )
                    } else {
                        composer.q(1101976692)
                    }
                    composer.n()
                } else {
                    composer.l()
                }
                Unit
            }

            16 -> {
                // Kind 16. A dropdown menu built from phase options, with header rows and item
                // rows grouped by phaseId.
                val options = captured1 as List<StatsPhaseDropDownSelectorData>
                val selected = captured2 as StatsPhaseDropDownSelectorData
                val onSelect = captured3 as Function1<Any?, Unit>
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.A(changed and 1, (changed and 0x11) != 16)) {
                    val optionsChanged = composer.p(options)
                    var groups = composer.G()
                    if (optionsChanged || groups === Composer.Empty) {
                        // groupBy keeps keys in the order they first appear and keeps the original
                        // order inside each group. Example: phaseIds [A, A, B, A] give [[A, A, A],
                        // [B]]. The result is stored until composer.p(options) returns true.
                        groups = options.groupBy { it.phaseId }.values
                        composer.B(groups)
                    }
                    // Each group and each row is wrapped by its own composer.q and composer.n
                    // calls, using fixed integers.
                    for (group in groups as Collection<List<StatsPhaseDropDownSelectorData>>) {
                        composer.q(344044647)
                        for (option in group) {
                            // Header rows use width argument 294, true as the third argument,
                            // ThreeValueSupplier 23 and AllStandingsLambdas 2. Item rows use 264,
                            // false, 24 and 1.
                            if (option is StatsPhaseDropDownSelectorData.StatsPhaseDropDownSelectorHeader) {
                                composer.q(-977522668)
                                val modifier = BackgroundKt.b(
                                    SizeKt.b(SizeKt.g(Modifier, 49f), 294f, 0.0f, 2),
                                    UefaTheme.colors(composer).elevation.elevation01, RectangleShape
                                )
                                val selectedChanged = composer.I(selected)
                                // Headers check selected first and then combine it. The inputs are
                                // the same three as in the item branch, only listed in a different
                                // order.
                                val inputsChanged = composer.I(option) or selectedChanged or composer.p(onSelect)
                                var onClick = composer.G()
                                if (inputsChanged || onClick === Composer.Empty) {
                                    onClick = ThreeValueSupplier(23, selected, option, onSelect)
                                    composer.B(onClick)
                                }
                                // The row content is wrapped through ComposableLambdaKt.c with the
                                // fixed integer 1685757697. The flag values are 196608 and 24.
                                AndroidMenu_androidKt.b(
                                    onClick as () -> Unit, modifier, true, null,
                                    ComposableLambdaKt.c(1685757697, composer, AllStandingsLambdas(2, option, selected)),
                                    composer, 196608, 24
                                )
                                composer.n()
                            } else {
                                // Any subtype other than header or item throws the value returned
                                // by k2.v.
                                if (option !is StatsPhaseDropDownSelectorData.StatsPhaseDropDownSelectorItem) {
                                    throw k2.v(composer, -724271075)
                                }
                                composer.q(-974716083)
                                val modifier = BackgroundKt.b(
                                    SizeKt.b(SizeKt.g(Modifier, 49f), 264f, 0.0f, 2),
                                    UefaTheme.colors(composer).elevation.elevation01, RectangleShape
                                )
                                val inputsChanged = composer.I(selected) or composer.I(option) or composer.p(onSelect)
                                var onClick = composer.G()
                                if (inputsChanged || onClick === Composer.Empty) {
                                    onClick = ThreeValueSupplier(24, selected, option, onSelect)
                                    composer.B(onClick)
                                }
                                AndroidMenu_androidKt.b(
                                    onClick as () -> Unit, modifier, false, null,
                                    ComposableLambdaKt.c(-1814699016, composer, AllStandingsLambdas(1, option, selected)),
                                    composer, 196608, 28
                                )
                                composer.n()
                            }
                        }
                        composer.n()
                    }
                } else {
                    composer.l()
                }
                Unit
            }

            17 -> {
                // Kind 17. A top-performers stats card that gets three callbacks, all driven by
                // the same event function.
                val cardModel = captured1 as TopPerformersCardModel
                val cardData = captured2 as StatsCardData
                val onCardEvent = captured3 as Function6<Any?, Any?, Any?, Any?, Any?, Any?, Unit>
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.A(changed and 1, (changed and 0x11) != 16)) {
                    val title = cardModel.title
                    // The header text is resolved during composition through getText(composer).
                    val header = cardData.header.getText(composer)
                    val gender = cardModel.gender
                    val items = cardData.items
                    val cardColor = UefaTheme.colors(composer).elevation.elevation02
                    // Each callback is checked against the same three inputs but kept in its own
                    // slot. Selector 25 is the no-argument card click, HomeFeedLambdas 25 the
                    // two-argument item click and PermissionsComponentLambdas 10 the one-argument
                    // tab click.
                    val clickInputsChanged = composer.p(onCardEvent) or composer.I(cardModel) or composer.I(cardData)
                    var onClick = composer.G()
                    if (clickInputsChanged || onClick === Composer.Empty) {
                        onClick = ThreeValueSupplier(25, onCardEvent, cardModel, cardData)
                        composer.B(onClick)
                    }
                    val itemInputsChanged = composer.p(onCardEvent) or composer.I(cardModel) or composer.I(cardData)
                    var onItemClick = composer.G()
                    if (itemInputsChanged || onItemClick === Composer.Empty) {
                        onItemClick = HomeFeedLambdas(25, onCardEvent, cardModel, cardData)
                        composer.B(onItemClick)
                    }
                    val tabInputsChanged = composer.p(onCardEvent) or composer.I(cardModel) or composer.I(cardData)
                    var onTabClick = composer.G()
                    if (tabInputsChanged || onTabClick === Composer.Empty) {
                        onTabClick = PermissionsComponentLambdas(10, onCardEvent, cardModel, cardData)
                        composer.B(onTabClick)
                    }
                    // Flag values are 113246208 (0x6C00000) and 17. The card gets 0.0f, false and
                    // false as fixed arguments.
                    StatsCardComponent(
                        null, header, gender, title, 0.0f, items, cardColor, false, false,
                        onClick as () -> Unit, onItemClick as Function2<Any?, Any?, Unit>,
                        onTabClick as Function1<Any?, Unit>, composer, 113246208, 17
                    )
                } else {
                    composer.l()
                }
                Unit
            }

            // Kind 18 runs the local bottom-sheet helper, which reads all three captures itself.
            18 -> modalBottomSheetContent(p1 as ColumnScope, p2 as Composer, p3 as Int)

            // Kind 19. Here p1 is a () -> Unit and not a scope, and captured3 is a State.
            19 -> HomeKt.bottomSheetContent(
                captured1 as BottomSheetDispatcher,
                captured2 as () -> Unit,
                captured3 as State<*>,
                p1 as () -> Unit,
                p2 as Composer,
                p3 as Int
            )

            // Kind 20. captured2 is passed on without a cast, and p1 is an
            // AnimatedVisibilityScope.
            20 -> Overlays.animatedContent(
                captured1 as Overlays,
                captured2,
                captured3 as () -> Unit,
                p1 as AnimatedVisibilityScope,
                p2 as Composer,
                p3 as Int
            )

            // Kind 21. A question with its data, a no-argument callback and a one-argument
            // callback, inside a ColumnScope.
            21 -> QuestionsKt.questionContent(
                captured1 as QuestionWithData,
                captured2 as () -> Unit,
                captured3 as Function1<Any?, Unit>,
                p1 as ColumnScope,
                p2 as Composer,
                p3 as Int
            )

            // Kind 22. captured2 is a nullable Int that is passed through as it is.
            22 -> QuestionsPointsKt.questionPointsContent(
                captured1 as Question,
                captured2 as Int?,
                captured3 as () -> Unit,
                p1 as ColumnScope,
                p2 as Composer,
                p3 as Int
            )

            // Kind 23 uses the bracket MainViewModel and Screen types, and captured3 is an Array
            // of Pairs.
            23 -> ScreenContainerKt.screenContent(
                captured1 as MainViewModel,
                captured2 as Screen,
                captured3 as Array<Pair<*, *>>,
                p1 as BoxScope,
                p2 as Composer,
                p3 as Int
            )

            // Kind 24. A league with its leaderboard, plus one- and three-argument callbacks,
            // inside a ColumnScope.
            24 -> PrivateShareKt.privateShareContent(
                captured1 as LeagueWithLeaderboard,
                captured2 as Function1<Any?, Unit>,
                captured3 as Function3<Any?, Any?, Any?, Unit>,
                p1 as ColumnScope,
                p2 as Composer,
                p3 as Int
            )

            // Kind 25. Actions for the predictor screen container, inside a RowScope.
            25 -> com.bradara.calmetra.predictor.core.ui.ScreenContainerKt.actionsContent(
                captured1 as Function2<Any?, Any?, Unit>,
                captured2 as com.bradara.calmetra.predictor.core.viewmodel.MainViewModel,
                captured3 as Function1<Any?, Unit>,
                p1 as RowScope,
                p2 as Composer,
                p3 as Int
            )

            // Kind 26 mirrors kind 23 but uses the predictor MainViewModel and Screen types, which
            // have the same names in a different package.
            26 -> com.bradara.calmetra.predictor.core.ui.ScreenContainerKt.screenContent(
                captured1 as com.bradara.calmetra.predictor.core.viewmodel.MainViewModel,
                captured2 as com.bradara.calmetra.predictor.core.util.Screen,
                captured3 as Array<Pair<*, *>>,
                p1 as BoxScope,
                p2 as Composer,
                p3 as Int
            )

            // Kind 27 forwards to the local quiz answer helper.
            27 -> quizAnswerContent(p1 as ColumnScope, p2 as Composer, p3 as Int)

            // Kind 28 forwards to the local answers-list helper, with p1 cast to Boolean.
            28 -> quizListContent(p1 as Boolean, p2 as Composer, p3 as Int)

            else -> UserDetailsCardScreenKt.userDetailsCardContent(
                captured1 as () -> Unit,
                captured2 as State<*>,
                captured3 as State<*>,
                p1 as Modifier,
                p2 as Composer,
                p3 as Int
            )
        }
    }
}
