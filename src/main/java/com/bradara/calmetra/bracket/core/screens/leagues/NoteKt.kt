/*
 * Draws a full-width information banner: a circled "i" mark beside a text resource about how
 * points are calculated. Both the mark and the text use the muted text04 color on a support02
 * background, so the banner reads as a secondary note rather than content.
 */
package com.bradara.calmetra.bracket.core.screens.leagues

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.bradara.calmetra.bracket.core.R
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun Note() {
    // The background is applied before the padding, so the fill also covers the 24dp and 12dp
    // insets. The 16dp spacing separates the mark from the text.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = Theme.colors.support.support02,
                shape = RectangleShape
            )
            .padding(horizontal = 24.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A fixed 28dp box with a 1.5dp circular border forms the badge. contentAlignment centres
        // the glyph inside the circle whatever the font size.
        Box(
            modifier = Modifier
                .size(28.dp)
                .border(
                    width = 1.5.dp,
                    color = Theme.colors.neutral.text04,
                    shape = CircleShape
                ),
            contentAlignment = Alignment.Center
        ) {
            // The glyph is a literal rather than a string resource, so it stays the same in every
            // locale.
            Text(
                text = "i",
                style = Theme.typography.SB.copy(color = Theme.colors.neutral.text04)
            )
        }

        // The message wraps within the width left after the badge and the spacing.
        Text(
            text = stringResource(R.string.gh_bracket_leagues_note_points_calculation),
            style = Theme.typography.SR.copy(color = Theme.colors.neutral.text04)
        )
    }
}
