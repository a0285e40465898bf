/*
 * Holds one composable lambda that draws PointsBlock from fixed sample values: a Season at stage
 * KNOCKOUT_ROUNDS_STARTED with every boolean flag, every EnabledModules entry and every
 * PhasesEnabled entry set to true, a SeasonLeaderboard with late-prediction flags both false, a
 * PointsBreakdown, and an empty callback. The Box around it reads the elevation background color
 * from Theme each time it composes, fills a rectangle with that color and pads the block by 16dp
 * on every side.
 */
package com.bradara.calmetra.bracket.core.screens.home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.bracket.core.model.EnabledModules
import com.bradara.calmetra.bracket.core.model.PhasesEnabled
import com.bradara.calmetra.bracket.core.model.PointsBreakdown
import com.bradara.calmetra.bracket.core.model.PredictedTooLateOn
import com.bradara.calmetra.bracket.core.model.Season
import com.bradara.calmetra.bracket.core.model.SeasonLeaderboard
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

/**
 * Because this is an object, its val is built once and the same lambda instance is shared by every
 * caller rather than created anew on each use. Being internal, it is reachable only from within
 * its own module.
 */
internal object ComposableSingletonsPointsBlockKt {

    // Sample points block on the elevation background; the (String) -> Unit argument is not used
    val `lambda$1502662260`: @Composable ((String) -> Unit) -> Unit = {
        val backgroundColor = Theme.colors.elevation.background
        Box(
            modifier = Modifier.background(color = backgroundColor, shape = RectangleShape).padding(16.dp),
            content = {
                PointsBlock(
                    Season(
                        0,
                        10,
                        Season.Stage.KNOCKOUT_ROUNDS_STARTED,
                        "",
                        true,
                        true,
                        true,
                        true,
                        EnabledModules(
                            true,
                            true,
                            true,
                            true,
                            true,
                            true
                        ),
                        PhasesEnabled(
                            true,
                            true,
                            true
                        )
                    ),
                    SeasonLeaderboard(
                        0,
                        12,
                        12,
                        18,
                        null,
                        PredictedTooLateOn(
                            false,
                            false
                        ),
                        ""
                    ),
                    PointsBreakdown(
                        0,
                        12,
                        11,
                        15,
                        0,
                        80,
                        5,
                        24,
                        null,
                        0,
                        0,
                        0,
                        0
                    ),
                    {}
                )
            }
        )
    }
}
