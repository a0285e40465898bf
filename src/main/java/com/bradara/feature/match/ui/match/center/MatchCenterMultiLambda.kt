/*
 * Bundles a type selector and two captured values into one object that can be invoked with three
 * or five arguments, casting each untyped argument to what its branch needs. The three-argument
 * composable invoke switches on type: 0 lays out the expanded match header, and any other value
 * renders prediction options from the captured prediction struct and predicted winner. The
 * five-argument invoke never reads type. It builds a form guide card from its captured view holder
 * and model and reports it as a card click.
 */
package com.bradara.feature.match.ui.match.center

import androidx.compose.runtime.Composable
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.ui.card.FormGuideCardViewHolder
import com.bradara.feature.core.tracking.card.CardClickTracker
import com.bradara.feature.match.ui.match.center.models.MatchHeaderUiModel
import com.bradara.features.datacard.data.formguide.model.MatchFormGuideModel
import com.bradara.calmetra.predictor.core.model.PredictedData
import com.bradara.calmetra.predictor.core.model.PredictionStruct
import com.bradara.calmetra.predictor.core.screens.dialogs.match_scores.renderOptions

/**
 * Shared content for several callbacks: type 0 renders the match header, type 1 the prediction
 * options, any other type tracks a click on a form guide card.
 */
class MatchCenterMultiLambda(
    val type: Int,
    val lambda1: Any,
    val lambda2: Any
) {
    @Composable
    operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (type) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val minHeightMeasured = p2 as (Int) -> Unit
                @Suppress("UNCHECKED_CAST")
                val collapsibleHeightMeasured = p3 as (Int) -> Unit
                // The two measured-height callbacks are wrapped in lambdas that forward each
                // measured Int to the functions passed as p2 and p3.
                @Suppress("UNCHECKED_CAST")
                MatchHeaderExpandedComponent(
                    p1 as Float,
                    lambda1 as MatchHeaderUiModel?,
                    lambda2 as (String, String) -> Unit,
                    { minHeightMeasured(it) },
                    { collapsibleHeightMeasured(it) }
                )
                // Returns Unit so this branch satisfies the Any return type, while the other
                // branch returns whatever renderOptions yields.
                return Unit
            }

            else -> {
                // These casts are nullable, so null arguments pass through, but a value of another
                // type throws ClassCastException.
                return renderOptions(
                    predictionStruct = lambda1 as PredictionStruct?,
                    predictedWinner = lambda2 as Int?,
                    predictedData = p1 as PredictedData?,
                    homeTeam = p2 as Boolean?,
                    awayTeam = p3 as Boolean?
                )
            }
        }
    }

    /**
     * Every cast here is non-null, so a null or mistyped captured value or argument throws before
     * any tracking happens.
     */
    operator fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?): Any {
        val formGuideCardViewHolder = lambda1 as FormGuideCardViewHolder
        val matchFormGuideModel = lambda2 as MatchFormGuideModel
        val matchId = p1 as String
        val homeTeamName = p2 as String
        val awayTeamName = p3 as String
        val formGuideTeamUI = p4 as Boolean
        val isExpandBalloon = p5 as Boolean
        // The switcher competition from the core configuration is used only when the form guide
        // model has no competition id.
        val competitionId = matchFormGuideModel.competitionId
            ?: UefaCoreConfiguration.getInstance().switcherCompetition.competitionId
        CardClickTracker.trackCardClick(
            card = formGuideCardViewHolder.tracking.buildFormGuideCard(
                null,
                matchId,
                competitionId,
                homeTeamName,
                awayTeamName,
                if (formGuideTeamUI) {
                    // formGuideTeamUI chooses the side and isExpandBalloon chooses the action. For
                    // example, true and false give "home expand", and false and true give "away
                    // collapse".
                    if (isExpandBalloon) "home collapse" else "home expand"
                } else {
                    if (isExpandBalloon) "away collapse" else "away expand"
                }
            )
        )
        return Unit
    }
}
