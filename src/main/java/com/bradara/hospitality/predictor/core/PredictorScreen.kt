package com.bradara.hospitality.predictor.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import com.bradara.calmetra.ui.shared.theme.core.ThemeConfig
import com.bradara.hospitality.predictor.core.viewmodel.MainViewModel

/**
 * The predictor card of one match: [matchId] is the match the card loads and opens (the id that
 * LocalPredictions hands to the card). Without a [model] the card takes the host activity's view
 * model, as HospitalityPredictorCard does.
 */
@Composable
fun PredictorScreen(
    theme: ThemeConfig,
    matchId: Int,
    model: MainViewModel? = null,
) {
    CompositionLocalProvider(LocalPredictions provides matchId) {
        if (model == null) HospitalityPredictorCard(theme, 0) else HospitalityPredictorCard(theme, 0, model)
    }
}
