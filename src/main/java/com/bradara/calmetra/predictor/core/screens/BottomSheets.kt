package com.bradara.calmetra.predictor.core.screens

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

/**
 * modal only decides back-press handling here. closable and fill are left for the host to read.
 */
sealed class BottomSheets(
    val closable: Boolean,
    private val modal: Boolean,
    val fill: Boolean
) {
    @Composable
    fun Render(params: Any? = null, hide: () -> Unit, openArticle: (String) -> Unit) {
        // Action to run once the sheet is hidden; a non-null value requests hiding
        var hideAction by remember { mutableStateOf<(() -> Unit)?>(null) }
        // Remembered so these lambdas keep the same instance across recompositions.
        val hideThen: (() -> Unit) -> Unit = remember { { action -> hideAction = action } }
        // Hides with no follow-up action.
        val hideSheet: () -> Unit = remember { { hideThen {} } }
        // Back is handled only for modal sheets, and stops once a hide is pending, so repeated
        // presses don't issue another request.
        BackHandler(modal && hideAction == null) { hideSheet() }
        // Keyed on hideAction, so the effect runs once per new request. hide() runs before the
        // continuation, so the follow-up happens after the sheet is hidden.
        LaunchedEffect(hideAction) {
            hideAction?.let { action ->
                hide()
                action()
            }
        }

        // Only Confirmation gets hideThen, so it can run its own follow-up after hiding. The
        // others get plain hideSheet or no hide at all.
        when (this) {
            is Prompt -> com.bradara.calmetra.predictor.core.screens.dialogs.Prompt(params)
            is Confirmation -> com.bradara.calmetra.predictor.core.screens.dialogs.Confirmation(params, hideThen)
            is ScoringSystem -> com.bradara.calmetra.predictor.core.screens.dialogs.ScoringSystem(params = params, openArticle = openArticle, hide = hideSheet)
            is TotalScores -> com.bradara.calmetra.predictor.core.screens.dialogs.TotalScores()
            is Prediction -> com.bradara.calmetra.predictor.core.screens.dialogs.Prediction(params, hideSheet)
            is SecondaryPredictionTeam -> com.bradara.calmetra.predictor.core.screens.dialogs.SecondaryPredictionTeam(params, hideSheet)
            is SecondaryPredictionPlayer -> com.bradara.calmetra.predictor.core.screens.dialogs.SecondaryPredictionPlayer(params, hideSheet)
            is Booster -> com.bradara.calmetra.predictor.core.screens.dialogs.Booster(params)
            is MatchScores -> com.bradara.calmetra.predictor.core.screens.dialogs.MatchScores(params)
            is Share -> com.bradara.calmetra.predictor.core.screens.dialogs.Share(params, hideSheet)
            is SaveImage -> com.bradara.calmetra.predictor.core.screens.dialogs.SaveImage(params, hideSheet)
            is LeagueAction -> com.bradara.calmetra.predictor.core.screens.dialogs.LeagueAction(params, hideSheet)
            is LeagueShare -> com.bradara.calmetra.predictor.core.screens.dialogs.LeagueShare(params)
            is LeagueJoin -> com.bradara.calmetra.predictor.core.screens.dialogs.LeagueJoin(params, hideSheet)
            is Notifications -> com.bradara.calmetra.predictor.core.screens.dialogs.Notifications(params)
        }
    }

    /**
     * The only non-modal sheet, so a back press never hides it.
     */
    data object Prompt : BottomSheets(closable = false, modal = false, fill = false)

    data object Confirmation : BottomSheets(closable = true, modal = true, fill = false)

    data object ScoringSystem : BottomSheets(closable = true, modal = true, fill = true)

    data object TotalScores : BottomSheets(closable = true, modal = true, fill = true)

    data object Prediction : BottomSheets(closable = true, modal = true, fill = false)

    data object SecondaryPredictionTeam : BottomSheets(closable = true, modal = true, fill = false)

    data object SecondaryPredictionPlayer : BottomSheets(closable = true, modal = true, fill = true)

    data object Booster : BottomSheets(closable = true, modal = true, fill = true)

    data object MatchScores : BottomSheets(closable = true, modal = true, fill = false)

    data object Share : BottomSheets(closable = true, modal = true, fill = false)

    data object SaveImage : BottomSheets(closable = true, modal = true, fill = false)

    data object LeagueAction : BottomSheets(closable = true, modal = true, fill = false)

    data object LeagueShare : BottomSheets(closable = true, modal = true, fill = false)

    data object LeagueJoin : BottomSheets(closable = true, modal = true, fill = false)

    data object Notifications : BottomSheets(closable = true, modal = true, fill = false)
}
