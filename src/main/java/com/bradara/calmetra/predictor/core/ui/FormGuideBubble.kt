/*
 * Draws a 20dp circular badge for one form-guide result, with a short label centred inside it. The
 * outcome picks both the fill colour and the label, using two parallel `when` branches over the
 * same three-way split: WIN, LOSS, and everything else. The fill colour and text style come from
 * the shared `Theme`.
 */
package com.bradara.calmetra.predictor.core.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import com.bradara.calmetra.predictor.core.R
import com.bradara.calmetra.predictor.core.model.FormGuideItem
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun FormGuideBubble(item: FormGuideItem) {
    // Only WIN and LOSS get support colours; any other outcome, draw included, falls to the
    // neutral ui02 fill.
    val backgroundColor =
        when (item.outcome) {
            FormGuideItem.Outcome.WIN -> Theme.colors.support.support01
            FormGuideItem.Outcome.LOSS -> Theme.colors.support.support04
            else -> Theme.colors.neutral.ui02
        }

    Box(
        modifier =
            Modifier
                .size(20.dp)
                .background(backgroundColor, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        // The label mirrors the colour choice, so any outcome that is neither WIN nor LOSS shows
        // the draw string on the neutral fill.
        val outcome =
            when (item.outcome) {
                FormGuideItem.Outcome.WIN -> stringResource(id = R.string.gh_predictor_match_guide_win)
                FormGuideItem.Outcome.LOSS -> stringResource(id = R.string.gh_predictor_match_guide_loss)
                else -> stringResource(id = R.string.gh_predictor_match_guide_draw)
            }

        // A line height of 1.em makes the line box as tall as the font, so the centred Box centres
        // the glyphs rather than extra leading.
        Text(
            text = outcome,
            style = Theme.typography.XS2.copy(color = Color.White, fontWeight = FontWeight.Medium, lineHeight = 1.em),
        )
    }
}
