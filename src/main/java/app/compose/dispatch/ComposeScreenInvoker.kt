/*
 * Re-runs one of thirty composable calls, chosen by id, using up to three captured arguments and
 * an int. It is invoked with a Composer and changed flags. The secondary constructors either fix
 * the id and place their parameters into the first, second and third slots, or let the caller pass
 * any id. In invoke, each branch casts the slots back to its target's parameter types, so the
 * values stored must match the branch for that id. Most branches pass capturedChanged with bit 0
 * set through updateChangedFlags, a few forward it as a plain argument, and id 16 lays out its
 * content inline.
 */
package app.compose.dispatch

import androidx.compose.animation.core.Easing
import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.DslConstraintSet
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

import com.bradara.android.core.component.ui.compose.animations.AnimatedFloatValues
import com.bradara.android.core.component.ui.compose.eventcompanionscreen.matches.Content
import com.bradara.android.core.component.ui.compose.eventcompanionscreen.matches.EventCompanionMatchesStateModel
import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel
import com.bradara.feature.common.datamodels.eventcompanion.EventCompanionCity
import com.bradara.feature.core.hilt.CompetitionTheme
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.draw.result.DrawResultScreen
import com.bradara.feature.draw.result.IDrawResultViewModel
import com.bradara.feature.draw.ui.DrawCardConstraintLambda
import com.bradara.feature.draw.ui.DrawCardData
import com.bradara.feature.eidos.selritia.multimatch.MultiMatchSelriTiaArgs
import com.bradara.feature.eidos.selritia.multimatch.MultiMatchSelritiaScreen
import com.bradara.feature.eidos.selritia.multimatch.MultiMatchSelritiaScreenViewModel
import com.bradara.feature.eidos.ui.components.ArticleHeaderMediaContent
import com.bradara.feature.eidos.ui.components.ArticleRelatedMatch
import com.bradara.feature.eidos.ui.components.components.playersComparisonRow
import com.bradara.feature.eidos.ui.data.HeaderMediaContentItem
import com.bradara.feature.eidos.ui.data.PlayerData
import com.bradara.feature.eidos.ui.data.RelatedMatchItem
import com.bradara.feature.eventcompanion.subscreens.CityGrid
import com.bradara.feature.eventcompanion.ui.components.onboarding.models.TicketsScreenTranslations
import com.bradara.feature.eventcompanion.ui.components.settings.EcSettingsToolbarComponent
import com.bradara.feature.eventcompanion.ui.components.settings.EcSettingsHostCityComponent
import com.bradara.feature.eventcompanion.ui.components.settings.EcSettingsMultiHostCitiesComponent
import com.bradara.feature.eventcompanion.ui.components.settings.TicketsList
import com.bradara.feature.eventcompanion.ui.components.settings.models.EcSettingsMultiHostCities
import com.bradara.feature.eventcompanion.ui.components.settings.models.EcYourMatchesUiModel
import com.bradara.feature.homefeed.ui.BarometerEvolutionCard
import com.bradara.feature.homefeed.ui.DrawCard
import com.bradara.feature.homefeed.ui.PromoCard
import com.bradara.feature.homefeed.ui.SimpleMatchCard
import com.bradara.feature.homefeed.ui.models.BarometerEvolutionCardUiModel
import com.bradara.feature.homefeed.ui.models.DrawCardUiModel
import com.bradara.feature.homefeed.ui.models.HFMatchCardUiModel
import com.bradara.feature.homefeed.ui.models.PromoCardUiModel
import com.bradara.feature.lineups.presentation.model.LineUpStatus
import com.bradara.feature.lineups.presentation.ui.LineUpContent
import com.bradara.feature.lineups.presentation.viewModel.LineUpViewModel
import com.bradara.feature.permissions.viewModel.INotificationPermissionViewModel
import com.bradara.feature.stats.comparison.components.header.HeaderSlotMiniComponent
import com.bradara.feature.stats.comparison.components.header.model.StatsComparisonItemPosition
import com.bradara.feature.stats.comparison.components.model.StatsComparisonItemUiModel

/**
 * Restart callback shared by several composables: [id] selects the composable that is invoked
 * again with the captured arguments [first], [second] and [third].
 *
 * [capturedChanged] holds the caller's changed flags; for some targets it is the default mask
 * or a plain int argument instead.
 */
class ComposeScreenInvoker private constructor(
    val id: Int,
    val capturedChanged: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
) : Function2<Any?, Any?, Unit> {

    /**
     * Fixes id 16. That branch takes its flags from the second invoke argument rather than from
     * capturedChanged, so the value stored here is kept but never read there.
     */
    constructor(
        capturedChanged: Int,
        first: CompetitionLabelUiModel,
        second: DrawCardData,
        third: () -> Unit,
    ) : this(16, capturedChanged, first, second, third)

    /**
     * Fixes id 7; the tooltip state goes in first and the MutableState in second, even though
     * capturedChanged is the last parameter here.
     */
    constructor(
        first: TooltipState,
        second: MutableState<*>,
        third: ComposableLambdaImpl,
        capturedChanged: Int,
    ) : this(7, capturedChanged, first, second, third)

    /**
     * Fixes id 1 and stores the default argument, not changed, as capturedChanged; branch 1
     * forwards it after the composer.
     */
    constructor(
        first: Modifier,
        second: ContextMenuColors,
        third: Function1<*, *>,
        changed: Int,
        default: Int,
    ) : this(1, default, first, second, third)

    /**
     * Fixes id 4, the text context menu provider branch.
     */
    constructor(
        first: Modifier,
        second: ProvidableCompositionLocal<*>,
        third: ComposableLambdaImpl,
        capturedChanged: Int,
    ) : this(4, capturedChanged, first, second, third)

    /**
     * Fixes id 17. capturedChanged here is a plain Int that the branch passes as the screen's
     * third argument, while the slot named third holds the nullable Int.
     */
    constructor(
        first: MultiMatchSelriTiaArgs,
        second: MultiMatchSelritiaScreenViewModel,
        capturedChanged: Int,
        third: Int?,
        changed: Int,
    ) : this(17, capturedChanged, first, second, third)

    /**
     * The id comes last and is not checked, so any id outside 0 to 28 reaches the PromoCard
     * branch.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        capturedChanged: Int,
        id: Int,
    ) : this(id, capturedChanged, first, second, third)

    /**
     * Used by the list-taking branches 13, 21 and 25. For id 13 the list must be an ArrayList,
     * because that branch casts to one. For ids 13 and 25, capturedChanged is a plain Int
     * argument.
     */
    constructor(
        first: List<*>,
        capturedChanged: Int,
        second: Any?,
        third: Any?,
        changed: Int,
        id: Int,
    ) : this(id, capturedChanged, first, second, third)

    /**
     * Fixes id 9, whose target takes a three-argument function and two one-argument callbacks.
     */
    constructor(
        first: Function3<*, *, *, *>,
        second: Function1<*, *>,
        third: Function1<*, *>,
        capturedChanged: Int,
    ) : this(9, capturedChanged, first, second, third)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerArg: Any?, changedArg: Any?) {
        // Any composerArg that is not a Composer throws ClassCastException here, before a branch
        // is chosen.
        val composer = composerArg as Composer
        // No branch checks the types first. A value stored under one id but read by another fails
        // its cast at recomposition time.
        when (id) {
// Setting bit 0 is applied before updateChangedFlags; for example, capturedChanged 6 becomes 7.
0 -> LineUpContent(
    first as LineUpStatus,
    second as LineUpViewModel,
    third as CompetitionTheme,
    composer,
    updateChangedFlags(1 or capturedChanged),
)
// The flags are the constant updateChangedFlags(1), and capturedChanged travels as the separate
// trailing argument.
1 -> androidx.compose.foundation.contextmenu.b(
    first as Modifier,
    second as ContextMenuColors,
    third as Function1<Any?, Unit>,
    composer,
    updateChangedFlags(1),
    capturedChanged,
)
// Uses the same slot types as id 1 but in the other order: colors first, modifier second.
2 -> androidx.compose.foundation.contextmenu.a(
    first as ContextMenuColors,
    second as Modifier,
    third as ComposableLambdaImpl,
    composer,
    updateChangedFlags(capturedChanged or 1),
)
// The third slot is a callback with no arguments.
3 -> androidx.compose.foundation.text.contextmenu.internal.c(
    first as TextContextMenuSession,
    second as TextContextMenuDataProvider,
    third as Function0<Unit>,
    composer,
    updateChangedFlags(capturedChanged or 1),
)
4 -> androidx.compose.foundation.text.contextmenu.provider.a(
    first as Modifier,
    second as ProvidableCompositionLocal<*>,
    third as ComposableLambdaImpl,
    composer,
    updateChangedFlags(capturedChanged or 1),
)
5 -> androidx.compose.foundation.text.selection.a(
    first as OffsetProvider,
    second as Alignment,
    third as ComposableLambdaImpl,
    composer,
    updateChangedFlags(capturedChanged or 1),
)
6 -> androidx.compose.material3.a(
    first as SnackbarData,
    second as Modifier,
    third as Function3<Any?, Any?, Any?, Unit>,
    composer,
    updateChangedFlags(capturedChanged or 1),
)
// MutableState is cast to MutableState<Boolean> without a check, so its content type is not
// verified at this point.
7 -> androidx.compose.material3.internal.c(
    first as TooltipState,
    second as MutableState<Boolean>,
    third as ComposableLambdaImpl,
    composer,
    updateChangedFlags(capturedChanged or 1),
)
// Calls the captured composable lambda directly, with second and third as its two arguments. Here
// bit 0 is ORed after updateChangedFlags rather than inside it.
8 -> (first as ComposableLambdaImpl).invoke(
    second,
    third,
    composer,
    updateChangedFlags(capturedChanged) or 1,
)
// Built by the Function3/Function1/Function1 constructor, which fixes this id.
9 -> androidx.compose.ui.viewinterop.b(
    first as Function3<Any?, Any?, Any?, Any?>,
    second as Function1<Any?, Unit>,
    third as Function1<Any?, Unit>,
    composer,
    updateChangedFlags(capturedChanged or 1),
)
// first is passed on without a cast, so this slot accepts any value, including null.
10 -> androidx.lifecycle.compose.b(
    first,
    second as LifecycleOwner,
    third as Function1<Any?, Any?>,
    composer,
    updateChangedFlags(capturedChanged or 1),
)
11 -> androidx.lifecycle.compose.c(
    first as LifecycleOwner,
    second as LifecycleResumePauseEffectScope,
    third as Function1<Any?, Any?>,
    composer,
    updateChangedFlags(capturedChanged or 1),
)
12 -> HeaderSlotMiniComponent(
    first as Modifier,
    second as StatsComparisonItemUiModel,
    third as StatsComparisonItemPosition,
    composer,
    updateChangedFlags(capturedChanged or 1),
)
// capturedChanged is forwarded as an ordinary Int after the list. The flags are a fixed constant
// rather than being derived from capturedChanged.
13 -> AnimatedFloatValues(
    first as ArrayList<Any?>,
    capturedChanged,
    second as Easing,
    third as ComposableLambdaImpl,
    composer,
    updateChangedFlags(14380465),
)
14 -> Content(
    first as EventCompanionMatchesStateModel,
    second as UefaUiResourcesProvider,
    third as Function1<Any?, Unit>,
    composer,
    updateChangedFlags(capturedChanged or 1),
)
// The callback in the second slot sits between the two view models, matching the target's
// parameter order.
15 -> DrawResultScreen(
    first as IDrawResultViewModel,
    second as Function1<Any?, Unit>,
    third as INotificationPermissionViewModel,
    composer,
    updateChangedFlags(capturedChanged or 1),
)
16 -> {
    val competitionUiModel = first as CompetitionLabelUiModel
    val drawCardUiModel = second as DrawCardData
    val onClickCard = third as () -> Unit
    // Only this branch reads changedArg, and it must be an Int.
    val changed = changedArg as Int
    // Lays the card out only when the composer cannot skip this group.
    if (composer.A(changed and 1, (changed and 3) != 2)) {
        // The content lambda captures the three values cast above, so each restart lays out the
        // card again with the arguments stored when this invoker was built.
        ConstraintLayout(
            constraintSet = DslConstraintSet(DrawCardConstraintLambda(0)),
            modifier = Modifier.fillMaxSize(),
            content = {
                com.bradara.feature.draw.ui.DrawCardConstraintLayoutContent(
                    competitionUiModel = competitionUiModel,
                    drawCardUiModel = drawCardUiModel,
                    onClickCard = onClickCard,
                )
            },
        )
    } else {
        // Skipping leaves the layout composed earlier for this group in place.
        composer.skipToGroupEnd()
    }
}
// capturedChanged becomes the third argument and third the nullable Int fourth, matching how the
// MultiMatch constructor fills the slots.
17 -> MultiMatchSelritiaScreen(
    first as MultiMatchSelriTiaArgs,
    second as MultiMatchSelritiaScreenViewModel,
    capturedChanged,
    third as Int?,
    composer,
    updateChangedFlags(1),
)
18 -> ArticleHeaderMediaContent(
    first as HeaderMediaContentItem,
    second as Function3<Any?, Any?, Any?, Unit>,
    third as Function9<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Unit>,
    composer,
    updateChangedFlags(capturedChanged or 1),
)
19 -> ArticleRelatedMatch(
    first as RelatedMatchItem,
    second as Function3<Any?, Any?, Any?, Unit>,
    third as Function1<Any?, Unit>,
    composer,
    updateChangedFlags(capturedChanged or 1),
)
20 -> playersComparisonRow(
    first as PlayerData,
    second as PlayerData,
    third as Function3<Any?, Any?, Any?, Unit>,
    composer,
    updateChangedFlags(capturedChanged or 1),
)
// first may be any List; the type of its elements is not checked here.
21 -> CityGrid(
    first as List<Any?>,
    second as EventCompanionCity,
    third as Function1<Any?, Unit>,
    composer,
    updateChangedFlags(capturedChanged or 1),
)
22 -> EcSettingsMultiHostCitiesComponent(
    first as EcSettingsMultiHostCities,
    second as Function0<Unit>,
    third as Function0<Unit>,
    composer,
    updateChangedFlags(capturedChanged or 1),
)
// Both callback slots are no-argument functions, as in id 22.
23 -> EcSettingsHostCityComponent(
    first as EventCompanionCity,
    second as Function0<Unit>,
    third as Function0<Unit>,
    composer,
    updateChangedFlags(capturedChanged or 1),
)
// The slots are passed in swapped order: second, a callback, goes first and first, a
// State<Boolean>, goes second. The creator must therefore store them that way round.
24 -> EcSettingsToolbarComponent(
    second as Function0<Unit>,
    first as State<Boolean>,
    third as Function0<Unit>,
    composer,
    updateChangedFlags(capturedChanged or 1),
)
// As with id 13, capturedChanged is passed as a plain Int after the list and the flags are fixed
// at updateChangedFlags(1). Unlike id 13, the list may be any List.
25 -> TicketsList(
    first as List<Any?>,
    capturedChanged,
    second as TicketsScreenTranslations,
    third as EcYourMatchesUiModel.EcSettingTranslations,
    composer,
    updateChangedFlags(1),
)
26 -> BarometerEvolutionCard(
    first as Modifier,
    second as BarometerEvolutionCardUiModel,
    third as Function0<Unit>,
    composer,
    updateChangedFlags(capturedChanged or 1),
)
// The model must be the simple match card subtype, not just any HFMatchCardUiModel.
27 -> SimpleMatchCard(
    first as Modifier,
    second as HFMatchCardUiModel.HFSimpleMatchCardUiModel,
    third as Function1<Any?, Unit>,
    composer,
    updateChangedFlags(capturedChanged or 1),
)
// The callback here takes two arguments. Any id not matched up to this point falls to the
// PromoCard branch that follows.
28 -> DrawCard(
    first as Modifier,
    second as DrawCardUiModel,
    third as Function2<Any?, Any?, Unit>,
    composer,
    updateChangedFlags(capturedChanged or 1),
)
else -> PromoCard(
    first as Modifier,
    second as PromoCardUiModel,
    third as Function3<Any?, Any?, Any?, Unit>,
    composer,
    updateChangedFlags(capturedChanged or 1),
)
        }
    }
}
