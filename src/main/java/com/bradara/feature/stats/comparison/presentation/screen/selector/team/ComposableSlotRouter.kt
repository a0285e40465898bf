/*
 * Routes one three-argument call to one of many rendering or binding functions, chosen by the
 * fixed slot number, so one Function3 class can serve many call sites. Slots 0 to 4 build their
 * content inline: slot 0 draws a thin coloured spacer strip, and slots 1 to 4 each draw the same
 * list divider. Slots 5 to 28 cast the arguments to the types their target expects and forward
 * them. Any other slot falls through to the standings page content. Most targets take a scope or
 * value, a Composer and an Int change mask, but slot 15 and slots 25 to 27 take other argument
 * shapes.
 */
package com.bradara.feature.stats.comparison.presentation.screen.selector.team

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.landeLia.components.SubListDivider
import com.bradara.calmetra.bracket.core.screens.dialogs.points_breakdown.recomposeHeaderImage
import com.bradara.calmetra.bracket.core.screens.dialogs.questions.renderItem
import com.bradara.calmetra.bracket.core.screens.home.invokeLambda
import com.bradara.calmetra.bracket.core.screens.home.questionsIcon
import com.bradara.calmetra.bracket.core.ui.statusContent
import com.bradara.calmetra.bracket.core.ui.groups.renderGroupStatus
import com.bradara.calmetra.predictor.core.snackbarTooltip
import com.bradara.calmetra.predictor.core.model.PredictionStruct
import com.bradara.calmetra.predictor.core.screens.rankRowContent
import com.bradara.calmetra.predictor.core.screens.dialogs.renderMmPrompt
import com.bradara.calmetra.predictor.core.screens.dialogs.renderMrPrompt
import com.bradara.calmetra.predictor.core.screens.friends_predictions.ignorePredictionChange
import com.bradara.calmetra.predictor.core.screens.predictions.renderMatchHeader
import com.bradara.calmetra.predictor.core.screens.predictions.match.drawBasicResourceImage
import com.bradara.calmetra.predictor.core.screens.predictions.match.drawResourceImage
import com.bradara.calmetra.predictor.core.screens.predictions.match.showAdvancedTooltip
import com.bradara.calmetra.predictor.core.screens.predictions.match.showBasicTooltip
import com.bradara.calmetra.predictor.core.screens.predictions.match.advanced.arrowIconContent
import com.bradara.calmetra.predictor.core.screens.predictions.match.advanced.boosterIconContent
import com.bradara.calmetra.predictor.core.screens.predictions.match.advanced.mirroredArrowIconContent
import com.bradara.calmetra.uclfantasy.business.domain.overview.EotSliderUiModel
import com.bradara.calmetra.uclfantasy.business.domain.overview.ScoreData
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemOvPromoCardBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutOvMdStatusScoreItemBinding
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders.MatchStatusCardViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders.SeasonPointCardViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders.eot.EotPromoSliderViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.shimmerPlaceholderContent
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.standingPageContent
import com.bradara.calmetra.uclfantasy.invokeBaseFeatureCardContent

/**
 * The slot is set at construction, so an instance always takes the same branch. An argument of the
 * wrong type for that slot fails its cast only when invoke runs, not when the instance is created.
 */
class ComposableSlotRouter(
    val slot: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Slots 0 to 4 ignore p1 and return Unit; every other slot returns whatever its target
     * function returns.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (slot) {
            0 -> {
                val composer = p2 as Composer
                // The check below passes bit 0 of changed, plus whether bits 0 and 4 together
                // differ from the pattern 16. For example, changed = 16 makes the second argument
                // false, while changed = 17 or changed = 0 makes it true.
                val changed = p3 as Int
                // Skip the body when nothing changed and recomposition can be skipped
                if (composer.A(changed and 1, (changed and 0x11) != 16)) {
                    // The background is applied before the height, so the ui03 colour fills
                    // exactly the xs3 spacing height. Both theme values are read through the same
                    // composer.
                    Spacer(
                        composer,
                        Modifier
                            .background(
                                color = UefaTheme.colors(composer).neutral.ui03,
                                shape = RectangleShape
                            )
                            .height(UefaTheme.sizes(composer).spacing.xs3)
                    )
                } else {
                    // This branch runs when the check returns false, and no spacer is emitted in
                    // this pass.
                    composer.l()
                }
                Unit
            }

            1 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                // Slots 1 to 4 run the same check and emit the same SubListDivider with a zero
                // mask, so they differ only in the slot number the caller holds.
                if (composer.A(changed and 1, (changed and 0x11) != 16)) {
                    SubListDivider(composer, 0)
                } else {
                    composer.l()
                }
                Unit
            }

            2 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.A(changed and 1, (changed and 0x11) != 16)) {
                    SubListDivider(composer, 0)
                } else {
                    composer.l()
                }
                Unit
            }

            3 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.A(changed and 1, (changed and 0x11) != 16)) {
                    SubListDivider(composer, 0)
                } else {
                    composer.l()
                }
                Unit
            }

            4 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.A(changed and 1, (changed and 0x11) != 16)) {
                    SubListDivider(composer, 0)
                } else {
                    composer.l()
                }
                Unit
            }

            // From here on, each slot casts p1 to its target's leading parameter type, p2 to
            // Composer and p3 to the Int mask. A mismatched or null argument makes that cast
            // throw.
            5 -> recomposeHeaderImage(p1 as Int, p2 as Composer, p3 as Int)
            6 -> renderItem(p1 as LazyItemScope, p2 as Composer, p3 as Int)
            7 -> invokeLambda(p1 as Int, p2 as Composer, p3 as Int)
            8 -> questionsIcon(p1 as Int, p2 as Composer, p3 as Int)
            9 -> statusContent(p1 as (Any?) -> Unit, p2 as Composer, p3 as Int)
            10 -> renderGroupStatus(p1 as AnimatedVisibilityScope, p2 as Composer, p3 as Int)
            11 -> snackbarTooltip(p1 as SnackbarData, p2 as Composer, p3 as Int)
            12 -> rankRowContent(p1 as LazyItemScope, p2 as Composer, p3 as Int)
            13 -> renderMmPrompt(p1 as Int, p2 as Composer, p3 as Int)
            14 -> renderMrPrompt(p1 as Int, p2 as Composer, p3 as Int)
            // Slot 15 takes no Composer: p2 must be a String and p3 a nullable Int, so this is the
            // only slot that accepts null for p3.
            15 -> ignorePredictionChange(p1 as PredictionStruct, p2 as String, p3 as Int?)
            16 -> renderMatchHeader(p1 as String, p2 as Composer, p3 as Int)
            17 -> drawResourceImage(p1 as Int, p2 as Composer, p3 as Int)
            18 -> drawBasicResourceImage(p1 as Int, p2 as Composer, p3 as Int)
            19 -> showAdvancedTooltip(p1 as SnackbarData, p2 as Composer, p3 as Int)
            20 -> showBasicTooltip(p1 as SnackbarData, p2 as Composer, p3 as Int)
            21 -> arrowIconContent(p1 as BoxScope, p2 as Composer, p3 as Int)
            22 -> boosterIconContent(p1 as BoxScope, p2 as Composer, p3 as Int)
            23 -> mirroredArrowIconContent(p1 as BoxScope, p2 as Composer, p3 as Int)
            24 -> invokeBaseFeatureCardContent(p1 as BoxScope, p2 as Composer, p3 as Int)
            // Slots 25 and 26 both bind an Int and ScoreData into the same score-row binding type.
            // They differ only in which view holder's function handles the row.
            25 -> MatchStatusCardViewHolder.bindScoreRow(
                p1 as Int,
                p2 as UclfantasyLayoutOvMdStatusScoreItemBinding,
                p3 as ScoreData
            )

            26 -> SeasonPointCardViewHolder.bindScoreRow(
                p1 as Int,
                p2 as UclfantasyLayoutOvMdStatusScoreItemBinding,
                p3 as ScoreData
            )

            // Binds a promo card row from an EotSliderUiModel into its item binding, with p1 cast
            // to Int.
            27 -> EotPromoSliderViewHolder.bindPromoCardRow(
                p1 as Int,
                p2 as UclfantasyItemOvPromoCardBinding,
                p3 as EotSliderUiModel
            )

            // Any slot above 28, or any negative slot, skips every branch above and reaches the
            // else branch, which casts p1 to Boolean.
            28 -> shimmerPlaceholderContent(p1 as BoxScope, p2 as Composer, p3 as Int)
            else -> standingPageContent(p1 as Boolean, p2 as Composer, p3 as Int)
        }
    }
}
