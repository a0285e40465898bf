/*
 * Builds the centred info line for a match: the match date always comes first, and the round and
 * leg follow only when the model has them, each after a dot divider. MatchInfo lays out the row,
 * and MatchInfoText gives every item the same secondary colour, centred alignment and body style.
 */
package com.bradara.feature.match.ui.match.center

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import com.bradara.android.core.component.ui.compose.player.DotDivider
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.match.center.models.MatchInfoUiModel

@Composable
fun MatchInfoText(
    modifier: Modifier,
    text: String,
) {
    Text(
        text = text,
        modifier = modifier,
        color = UefaTheme.colors.neutral.text02,
        textAlign = TextAlign.Center,
        style = UefaTheme.typography.s_150_System,
    )
}

@Composable
fun MatchInfo(
    modifier: Modifier,
    model: MatchInfoUiModel,
) {
    Row(
        modifier = modifier
            .padding(vertical = UefaTheme.sizes.spacing.l),
        horizontalArrangement = Arrangement.spacedBy(UefaTheme.sizes.spacing.s, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The date needs no divider before it because it always comes first.
        MatchInfoText(
            modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.xs),
            model.matchDate.resolveComposable()
        )
        // Each divider is drawn only with the text that follows it, so a missing round leaves no
        // stray dot. For example, a date and a leg with no round give "date · leg".
        if (model.round != null) {
            DotDivider(color = UefaTheme.colors.neutral.text02)
            MatchInfoText(
                modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.xs),
                text = model.round
            )
        }
        if (model.leg != null) {
            DotDivider(color = UefaTheme.colors.neutral.text02)
            MatchInfoText(
                modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.xs),
                text = model.leg
            )
        }
    }
}
