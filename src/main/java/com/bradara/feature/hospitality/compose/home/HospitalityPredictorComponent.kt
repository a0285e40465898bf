/*
 * Shows the predictor game for one match inside the hospitality feed, always in the UCL predictor
 * theme whatever the match, padded with theme spacing on the start, end and bottom sides only.
 */
package com.bradara.feature.hospitality.compose.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.hospitality.compose.models.HospitalityPredictorItem
import com.bradara.hospitality.predictor.core.PredictorScreen
import com.bradara.hospitality.predictor.ucl.HospitalityPredictorThemeUCL

@Composable
internal fun HospitalityPredictorComponent(model: HospitalityPredictorItem) {
    // With no top padding, the predictor sits directly under whatever the feed places above it.
    Box(
        modifier = Modifier
            .background(color = Color.Transparent, shape = RectangleShape)
            .wrapContentSize()
            .padding(
                start = UefaTheme.sizes.spacing.l,
                end = UefaTheme.sizes.spacing.l,
                bottom = UefaTheme.sizes.spacing.m,
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // The item's match id goes through toInt before it reaches the screen, and the unnamed
        // third argument is always passed as null.
        PredictorScreen(
            theme = HospitalityPredictorThemeUCL,
            matchId = model.matchId.toInt(),
            null,
        )
    }
}
