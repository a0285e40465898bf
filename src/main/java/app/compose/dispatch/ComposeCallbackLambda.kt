/*
 * Provides one Function2 class that stands in for many different callbacks, picking its branch
 * from the kind number fixed at construction. Each invoke casts target, p1 and p2 to the types
 * that branch expects. It then either renders a screen or component with the Composer passed as
 * p1, or updates state such as a pull-refresh value, a pointer offset or a popup's alignment. Most
 * branches return Unit, but kind 5 returns whatever the text inclusion strategy produces. Any kind
 * outside 0 to 28 falls to the popup branch, and an argument of the wrong type fails with a
 * ClassCastException at its cast.
 */
package app.compose.dispatch

import android.content.Context
import android.graphics.RectF
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SnapshotMutableFloatStateImpl
import androidx.compose.runtime.SnapshotMutableStateImpl
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectHelper_androidKt
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.text.TextInclusionStrategy
import coil.compose.SingletonAsyncImagePainterKt
import com.bradara.android.core.component.ui.compose.sponsored.BarometerEvolutionCard
import com.bradara.android.core.component.ui.compose.tag.TagButton
import com.bradara.android.core.component.ui.compose.tag.TagDefinition
import com.bradara.android.core.history.components.HistoryStandingsComponent
import com.bradara.android.core.history.components.HistoryStatisticsComponent
import com.bradara.android.core.history.components.StatisticsItemRow
import com.bradara.android.core.history.presentation.hub.HistoryHubScreen
import com.bradara.android.core.history.presentation.hub.HistoryHubViewModel
import com.bradara.android.core.history.presentation.season.HistorySeasonHubScreen
import com.bradara.android.core.history.presentation.season.HistorySeasonHubVewModel
import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryStandingsCardViewModel
import com.bradara.android.core.ui.card.statistics.viewmodel.StatisticsItemRowViewModel
import com.bradara.android.core.ui.card.statistics.viewmodel.StatisticsViewModel
import com.bradara.feature.browser.InAppBrowserScreen
import com.bradara.feature.browser.InAppBrowserViewModel
import com.bradara.feature.coefficients.components.composable.CoefficientsUiDivider
import com.bradara.feature.coefficients.components.model.CoefficientsExtraSlotDividerDataModel
import com.bradara.feature.coefficients.presentation.CoefficientsNavigationScreen
import com.bradara.feature.coefficients.presentation.CoefficientsScreenViewModel
import com.bradara.feature.common.components.emotivegoalcelebration.GradientBackground
import com.bradara.feature.core.utils.htmlformat.HtmlToSpannedConverter
import com.bradara.feature.eidos.gallery.detail.GalleryDetailScreen
import com.bradara.feature.eidos.gallery.detail.GalleryDetailViewModel
import com.bradara.feature.eidos.gallery.screen.GalleryScreen
import com.bradara.feature.eidos.gallery.screen.GalleryViewModel
import com.bradara.feature.eventcompanion.subscreens.ECOSubScreen
import com.bradara.feature.eventcompanion.subscreens.LocationPermissionContent
import com.bradara.feature.eventcompanion.ui.components.settings.EcSettingsHeaderComponent
import com.bradara.feature.eventcompanion.ui.components.settings.models.EcSettingsHeaderUiModel
import com.bradara.feature.eventcompanion.ui.components.settings.models.EcSettingsPageUiState
import com.bradara.feature.header.detail.FallbackDefinition
import com.bradara.feature.header.detail.FallbackImage
import com.bradara.feature.homefeed.ui.models.BarometerEvolutionCardUiModel
import com.bradara.feature.homefeed.ui.models.TopScorerCardUiModel
import com.bradara.feature.lineups.components.PlayerGoalsRow
import com.bradara.feature.lineups.data.PlayerGoals
import com.bradara.feature.lineups.presentation.ui.ThemedLineUpScreen
import com.bradara.feature.lineups.presentation.viewModel.LineUpViewModel
import com.bradara.feature.match.presentation.matchinfo.MatchInfoScreen
import com.bradara.feature.match.ui.bracket.PopupState
import com.bradara.feature.match.ui.matchinfo.MatchInfoComponentData
import com.bradara.feature.pollgames.screens.PrizePanelScreen
import com.bradara.feature.topscorer.RenderTopScorerCard
import com.bradara.ucl.ui.calmetra.PrizeBottomSheetFragment
import com.bradara.ucl.ui.history.HistoryHubFragment
import com.bradara.ucl.ui.history.HistorySeasonHubFragment
import kotlin.jvm.internal.Ref

// Dispatches to one of several two-argument callbacks, selected by [kind]
public class ComposeCallbackLambda(public val target: Any?, public val kind: Int) : Function2<Any?, Any?, Any?> {
    /**
     * The middle Int is accepted and dropped, so ComposeCallbackLambda(t, 5, 3) behaves exactly
     * like ComposeCallbackLambda(t, 3).
     */
    public constructor(target: Any?, ignored: Int, kind: Int) : this(target, kind)

    /**
     * Render branches either ignore p2 and pass a constant through updateChangedFlags, or, in
     * kinds 1, 23, 25 and 26, read p2 as an Int of changed bits; state branches use both arguments
     * as plain values.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            // Kinds 0, 16 and 28 pass updateChangedFlags(9) while the other fixed-flag branches
            // pass updateChangedFlags(1), so keep each branch's own constant when editing it.
            ThemedLineUpScreen(target as LineUpViewModel, p1 as Composer, updateChangedFlags(9))
            Unit
        }
        1 -> {
            val fragment = target as PrizeBottomSheetFragment
            val composer = p1 as Composer
            val changed = p2 as Int
            // composer.A receives the low bit of changed and whether its low two bits differ from
            // 2: changed = 2 gives (0, false), changed = 3 gives (1, true) and changed = 0 gives
            // (0, true); when it returns false the branch calls only composer.l and renders no
            // panel.
            if (composer.A(changed and 1, (changed and 3) != 2)) {
                val prizeViewModel = fragment.prizeViewModel
                val pollGamesViewModel = fragment.pollGamesViewModel
                val arguments = fragment.arguments
                // competitionId is null both when the fragment has no arguments Bundle and when
                // the Bundle lacks the ARG_COMPETITION_ID key.
                val competitionId = arguments?.getString("ARG_COMPETITION_ID")
                val changedInstance = composer.I(fragment)
                var callback = composer.G()
                // A new ActionLambda(fragment, 1) is built and handed to composer.B only when
                // composer.I reports true for the fragment or composer.G returned
                // Composer.Companion.a; otherwise the value returned by composer.G is passed on as
                // is.
                if (changedInstance || callback == Composer.Companion.a) {
                    callback = ActionLambda(fragment, 1)
                    composer.B(callback)
                }
                PrizePanelScreen(prizeViewModel, pollGamesViewModel, competitionId, callback as () -> Unit, composer, 72)
            } else {
                composer.l()
            }
            Unit
        }
        2 -> {
            (target as InfiniteTransition).a(p1 as Composer, updateChangedFlags(1))
            Unit
        }
        3 -> {
            val longRef = target as Ref.LongRef
            val change = p1 as PointerInputChange
            val offset = p2 as Offset
            // change.a() runs before the offset is recorded, and the Offset's a field is written
            // into the shared LongRef so anything holding the same ref sees the latest value.
            change.a()
            longRef.element = offset.a
            Unit
        }
        4 -> {
            val state = target as PullRefreshState
            (state.e as SnapshotMutableFloatStateImpl).r(p1 as Float)
            Unit
        }
        5 -> {
            val strategy = target as TextInclusionStrategy
            // Unlike the other branches, this one yields the result of strategy.a, after both
            // RectF arguments are passed through RectHelper_androidKt.e.
            strategy.a(RectHelper_androidKt.e(p1 as RectF), RectHelper_androidKt.e(p2 as RectF))
        }
        6 -> {
            TagButton(target as TagDefinition, p1 as Composer, updateChangedFlags(1))
            Unit
        }
        7 -> {
            CoefficientsUiDivider(target as CoefficientsExtraSlotDividerDataModel, p1 as Composer, updateChangedFlags(1))
            Unit
        }
        8 -> {
            (target as HistoryHubFragment).ScreenContent(p1 as Composer, updateChangedFlags(1))
            Unit
        }
        9 -> {
            (target as HistorySeasonHubFragment).ScreenContent(p1 as Composer, updateChangedFlags(1))
            Unit
        }
        10 -> {
            HistoryStandingsComponent(target as HistoryStandingsCardViewModel, p1 as Composer, updateChangedFlags(1))
            Unit
        }
        11 -> {
            HistoryStatisticsComponent(target as StatisticsViewModel, p1 as Composer, updateChangedFlags(1))
            Unit
        }
        12 -> {
            StatisticsItemRow(target as StatisticsItemRowViewModel, p1 as Composer, updateChangedFlags(1))
            Unit
        }
        13 -> {
            HistoryHubScreen(target as HistoryHubViewModel, p1 as Composer, updateChangedFlags(1))
            Unit
        }
        14 -> {
            HistorySeasonHubScreen(target as HistorySeasonHubVewModel, p1 as Composer, updateChangedFlags(1))
            Unit
        }
        15 -> {
            InAppBrowserScreen(target as InAppBrowserViewModel, p1 as Composer, updateChangedFlags(1))
            Unit
        }
        16 -> {
            CoefficientsNavigationScreen(target as CoefficientsScreenViewModel, p1 as Composer, updateChangedFlags(9))
            Unit
        }
        17 -> {
            GradientBackground(target as Color, p1 as Composer, updateChangedFlags(1))
            Unit
        }
        18 -> {
            GalleryDetailScreen(target as GalleryDetailViewModel, p1 as Composer, updateChangedFlags(1))
            Unit
        }
        19 -> {
            GalleryScreen(target as GalleryViewModel, p1 as Composer, updateChangedFlags(1))
            Unit
        }
        20 -> {
            // The cast to Function3 is unchecked, since its type arguments are erased at runtime,
            // so a target of the wrong shape fails only when invoke is called.
            val openLink = target as Function3<Context, String, String, Any?>
            val context = p1 as Context
            val url = p2 as String
            // The label is looked up by the exact URL string in HtmlToSpannedConverter.urlLabels.
            val label = HtmlToSpannedConverter.urlLabels[url]
            // A URL with no entry in the map is passed on with an empty label instead of null.
            openLink.invoke(context, url, label ?: "")
            Unit
        }
        21 -> {
            LocationPermissionContent(target as ECOSubScreen.LocationPermissionScreen, p1 as Composer, updateChangedFlags(1))
            Unit
        }
        22 -> {
            EcSettingsHeaderComponent(target as EcSettingsHeaderUiModel, p1 as Composer, updateChangedFlags(1))
            Unit
        }
        23 -> {
            val state = target as EcSettingsPageUiState
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.A(changed and 1, (changed and 3) != 2)) {
                val iconResId = state.iconResId
                composer.q(-1590083944)
                val model = state.iconResId
                composer.F(1998134191)
                // The painter is built from state.iconResId, the same value read into iconResId
                // above.
                val painter = SingletonAsyncImagePainterKt.a(model, composer, 8)
                composer.N()
                // The icon is drawn at a fixed size of 20 through SizeKt.p on an empty Modifier.
                ImageKt.a(painter, null, SizeKt.p(Modifier.Companion.a, 20f), null, null, 0.0f, null, composer, 432, 120)
                composer.n()
            } else {
                composer.l()
            }
            Unit
        }
        24 -> {
            FallbackImage(target as FallbackDefinition, p1 as Composer, updateChangedFlags(1))
            Unit
        }
        25 -> {
            val model = target as BarometerEvolutionCardUiModel
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.A(changed and 1, (changed and 3) != 2)) {
                val value = model.value
                val label = model.competitionLabel
                // With a null competitionLabel the card gets a null logo, false for the display
                // flag and a null name, so only value is always supplied.
                BarometerEvolutionCard(value, label?.competitionLogo, label?.shouldDisplayCompetitionLabel ?: false, label?.competitionName, composer, 0)
            } else {
                composer.l()
            }
            Unit
        }
        26 -> {
            val model = target as TopScorerCardUiModel
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.A(changed and 1, (changed and 3) != 2)) {
                val value = model.value
                val label = model.competitionLabel
                // This mirrors kind 25 but also passes model.data between the logo and the display
                // flag.
                RenderTopScorerCard(value, label?.competitionLogo, model.data, label?.shouldDisplayCompetitionLabel ?: false, label?.competitionName, composer, 0)
            } else {
                composer.l()
            }
            Unit
        }
        27 -> {
            PlayerGoalsRow(target as PlayerGoals, p1 as Composer, updateChangedFlags(1))
            Unit
        }
        28 -> {
            MatchInfoScreen(target as MatchInfoComponentData, p1 as Composer, updateChangedFlags(9))
            Unit
        }
        else -> {
            // This branch takes every kind not matched above, including negative numbers and
            // anything above 28.
            val popupState = target as PopupState
            val alignment = p1 as Alignment.Horizontal
            val booleanValue = p2 as Boolean
            (popupState.alignmentState as SnapshotMutableStateImpl<Alignment.Horizontal>).value = alignment
            (popupState.flagState as SnapshotMutableStateImpl<Boolean>).value = !booleanValue
            Unit
        }
    }
}
