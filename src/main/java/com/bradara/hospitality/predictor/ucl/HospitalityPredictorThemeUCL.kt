package com.bradara.hospitality.predictor.ucl

import androidx.compose.ui.unit.dp
import com.bradara.calmetra.ui.shared.theme.core.Resources
import com.bradara.calmetra.ui.shared.theme.core.ThemeConfig
import com.bradara.calmetra.ui.shared.theme.ucl.theme
import com.bradara.hospitality.predictor.core.theme.Drawables
import com.bradara.hospitality.predictor.core.theme.Params

/**
 * The hospitality predictor in the Champions League look: the shared UCL theme, the predictor's
 * own drawables (the UCL predictor logo) and its params. The game id only names the game in the
 * requests' User-Agent; competition 1 is the Champions League, as in the other UCL games. The card
 * is as high as the More or Less card beside it on the hospitality home.
 */
val HospitalityPredictorThemeUCL: ThemeConfig = ThemeConfig(
    theme = theme,
    params = Params(
        competitionId = 1,
        gameId = "hospitality-predictor",
        trackingName = "hospitality predictor",
        cardSize = 120.dp,
    ),
    resources = Resources(drawables = Drawables()),
)
